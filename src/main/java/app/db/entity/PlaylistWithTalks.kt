package app.db.entity

/** A playlist with the talks its entries point at. */
data class PlaylistWithTalks(@JvmField val playlist: Playlist?, @JvmField val talks: List<SavedTalk>)
