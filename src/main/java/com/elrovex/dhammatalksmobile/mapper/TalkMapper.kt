package com.elrovex.dhammatalksmobile.mapper

import android.content.res.Resources
import app.db.entity.SavedTalk
import app.talks.ui.DailyTalkInternal
import app.talks.ui.TalkSeriesUI
import com.elrovex.dhammatalksmobile.models.TalkSeries

class TalkMapper {
    /** A stored talk as a list's talk; a missing date part or transcript reads as 0 or "". */
    fun toDailyTalk(talk: SavedTalk) = DailyTalkInternal(
        talk.talkId, talk.year ?: 0, talk.month ?: 0, talk.day ?: 0, talk.streamingLink, talk.talkTitle, talk.transcribeLink ?: "", talk.collection, ""
    )

    /** A series as a grid entry; its image names a drawable of the app. */
    fun toTalkSeriesUI(series: TalkSeries, resources: Resources): TalkSeriesUI =
        TalkSeriesUI(resources.getIdentifier(series.image, "drawable", "com.elrovex.dhammatalksmobile"), series.title, series.id)

    /** A talk as its row of the Talk table. */
    fun toSavedTalk(talk: DailyTalkInternal) = SavedTalk(
        talk.talkId, talk.talkTitle, talk.transcribeLink, talk.year, talk.month, talk.day, talk.streamingLink, talk.collection
    )
}
