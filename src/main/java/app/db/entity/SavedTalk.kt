package app.db.entity

/** A talk saved for a download or a playlist: a row of the Talk table (id, name, transcribeLink, year, month, day, streamingLink, collection). */
data class SavedTalk(
    @JvmField val talkId: String,
    @JvmField val talkTitle: String,
    @JvmField val transcribeLink: String?,
    @JvmField val year: Int?,
    @JvmField val month: Int?,
    @JvmField val day: Int?,
    @JvmField val streamingLink: String,
    @JvmField val collection: String,
)
