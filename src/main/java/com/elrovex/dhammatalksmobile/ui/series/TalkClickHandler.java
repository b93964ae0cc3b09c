/*
 * A bound function reference to TalkListViewModel whose invoke turns a clicked list position into
 * a playback request on the shared YearViewModel.
 */
package com.elrovex.dhammatalksmobile.ui.series;

import kotlin.collections.ArraysKt;

import java.util.List;

import app.talks.ui.PlaybackCommand;
import app.talks.ui.TalkSummary;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

import talklist.TalkListViewModel;

import com.elrovex.dhammatalksmobile.ui.year.YearViewModel;

public final class TalkClickHandler extends FunctionReferenceImpl implements Function1 {

    public TalkClickHandler(final Object object) {
        super(1, object, TalkListViewModel.class, "handleTalkClick", "handleTalkClick$app_release(I)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        final int position = ((Number) p1).intValue();

        final TalkListViewModel viewModel = (TalkListViewModel) this.receiver;
        List<TalkSummary> talks = viewModel.talks.getValue();
        // A null talks list does nothing, and neither does a position outside the list, such as 4
        // in a list of four.
        if (talks != null) {
            final TalkSummary item = CollectionsKt.getOrNull(talks, position);
            if (item != null) {
                YearViewModel yearViewModel = viewModel.yearViewModel;

                String name = item.name;
                String streamingLink = item.streamingLink;
                // The description joins series title and subtitle with " - ", and a missing
                // subtitle becomes "". Title "Retreat" with subtitle "Part 1" gives "Retreat -
                // Part 1", and with no subtitle gives "Retreat - " with the separator kept; the -1
                // limit means nothing is truncated.
                String[] parts = new String[2];
                parts[0] = item.seriesTitle;
                parts[1] = item.subtitle != null ? item.subtitle : "";
                String description = CollectionsKt.joinToString(ArraysKt.asList(parts), " - ", "", "", -1, "...", null);

                // PlaybackCommand takes the streaming link first, then the talk name, then the
                // built description.
                yearViewModel.play(new PlaybackCommand(streamingLink, name, description));
            }
        }

        return Unit.INSTANCE;
    }
}
