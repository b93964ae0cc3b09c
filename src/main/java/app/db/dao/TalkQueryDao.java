package app.db.dao;

import app.db.entity.PlaylistItem;

import java.util.List;

public interface TalkQueryDao {
    Object getAllTalks(g9.d_2<? super List<PlaylistItem>> continuation);

    Object searchTalks(String query, g9.d_2<? super List<PlaylistItem>> continuation);

    Object insertTalk(PlaylistItem playlistItem, g9.d_2<? super d9.i_2> continuation);

    Object insertTalks(PlaylistItem[] playlistItems, g9.d_2<? super d9.i_2> continuation);

    Object getTalksForPlaylist(long playlistId, g9.d_2<? super List<PlaylistItem>> continuation);

    /**
     * talkId is a long here, while TalkDao.getById takes its talkId as a String.
     */
    Object getTalkByIdAndName(long talkId, String name, g9.d_2<? super PlaylistItem> continuation);
}
