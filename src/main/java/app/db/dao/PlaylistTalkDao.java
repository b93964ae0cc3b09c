/*
 * Declares coroutine-style reads, inserts and deletes of PlaylistItem rows keyed by a playlist id
 * and a talk id; every method takes a Continuation last and completes it with a list, one item or
 * Unit.
 */
package app.db.dao;

import app.db.entity.PlaylistItem;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PlaylistTalkDao {
    Object getAllTalks(Continuation<? super List<PlaylistItem>> continuation);

    /**
     * Looks up by the String talk id; getTalksForPlaylist goes the other way from a long playlist
     * id.
     */
    Object getPlaylistsForTalk(String talkId, Continuation<? super List<PlaylistItem>> continuation);

    Object delete(PlaylistItem playlistItem, Continuation<? super Unit> continuation);

    Object insertTalks(PlaylistItem[] playlistItems, Continuation<? super Unit> continuation);

    Object getTalksForPlaylist(long playlistId, Continuation<? super List<PlaylistItem>> continuation);

    /**
     * Completes with null when the playlist does not hold the talk.
     */
    Object getPlaylistTalk(long playlistId, String talkId, Continuation<? super PlaylistItem> continuation);
}
