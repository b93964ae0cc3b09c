package app.db.dao;

import app.db.entity.PlaylistWithTalks;
import app.db.entity.Playlist;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface PlaylistDao {
    Object insertPlaylist(Playlist playlist, Continuation<? super Unit> continuation);

    Object deletePlaylist(Playlist playlist, Continuation<? super Unit> continuation);

    /**
     * Takes no continuation and returns Flow directly, unlike the insert, delete and lookup
     * methods.
     */
    Flow<PlaylistWithTalks> getPlaylistWithTalks(long playlistId);

    Flow<List<Playlist>> getPlaylists();

    Object getPlaylistById(long playlistId, Continuation<? super Playlist> continuation);
}
