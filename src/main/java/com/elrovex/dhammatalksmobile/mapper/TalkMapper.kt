package com.elrovex.dhammatalksmobile.mapper

import android.content.res.Resources
import app.talks.ui.TalkSeriesUI
import com.elrovex.dhammatalksmobile.models.TalkSeries

class TalkMapper {
    /** A series as a grid entry; its image names a drawable of the app. */
    fun toTalkSeriesUI(series: TalkSeries, resources: Resources): TalkSeriesUI =
        TalkSeriesUI(resources.getIdentifier(series.image, "drawable", "com.elrovex.dhammatalksmobile"), series.title, series.id)
}
