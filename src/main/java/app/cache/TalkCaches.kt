package app.cache

import app.db.dao.TalkYearCache

/** The morning and evening year caches, kept for the whole process once a daily list makes them. */
object TalkCaches {
    var morningTalkCache: TalkYearCache? = null
    var eveningTalkCache: TalkYearCache? = null
}
