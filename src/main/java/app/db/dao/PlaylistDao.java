package app.db.dao;

import app.db.entity.PlaylistWithTalks;
import app.db.entity.TalkEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PlaylistDao {
    Object insertPlaylist(TalkEntity talkEntity, Continuation<? super Unit> continuation);

    Object deletePlaylist(TalkEntity talkEntity, Continuation<? super Unit> continuation);

    /**
     * Takes no continuation and returns aa.b_2 directly, unlike the insert, delete and lookup
     * methods.
     */
    aa.b_2<PlaylistWithTalks> getPlaylistWithTalks(long playlistId);

    aa.b_2<List<TalkEntity>> getPlaylists();

    Object getPlaylistById(long playlistId, Continuation<? super TalkEntity> continuation);
}
