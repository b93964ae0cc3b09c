package app.db.entity

/** A talk's download: a row of the TalkDownloadInfo table. Status 0 is downloading, 1 downloaded, 2 failed. */
data class TalkDownloadInfo(@JvmField val talkId: String, @JvmField val status: Int, @JvmField val fileName: String)
