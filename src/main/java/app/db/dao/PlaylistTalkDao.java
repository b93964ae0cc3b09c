package app.db.dao;

import app.db.entity.PlaylistItem;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PlaylistTalkDao {
    Object getAllTalks(Continuation<? super List<PlaylistItem>> continuation);

    Object searchTalks(String query, Continuation<? super List<PlaylistItem>> continuation);

    Object delete(PlaylistItem playlistItem, Continuation<? super Unit> continuation);

    Object insertTalks(PlaylistItem[] playlistItems, Continuation<? super Unit> continuation);

    Object getTalksForPlaylist(long playlistId, Continuation<? super List<PlaylistItem>> continuation);

    /**
     * talkId is a long here, while TalkDownloadDao.getById takes its talkId as a String.
     */
    Object getTalkByIdAndName(long talkId, String name, Continuation<? super PlaylistItem> continuation);
}
