package app.db.entity

/** A talk's place in a playlist: a row of the PlaylistTalkCrossRef table (playlistId, id, order). */
data class PlaylistItem(@JvmField val playlistId: Long, @JvmField val talkId: String, @JvmField val order: Int)
