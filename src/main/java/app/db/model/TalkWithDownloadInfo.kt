package app.db.model

import app.db.entity.SavedTalk
import app.db.entity.TalkDownloadInfo

/** A talk with its download, null when it has none. */
data class TalkWithDownloadInfo(@JvmField val talk: SavedTalk?, @JvmField val downloadInfo: TalkDownloadInfo?)
