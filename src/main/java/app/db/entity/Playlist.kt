package app.db.entity

/** A playlist: a row of the Playlist table (playlistId, playlistName). An id of 0 lets the database pick one. */
data class Playlist(@JvmField val id: Long, @JvmField val title: String)
