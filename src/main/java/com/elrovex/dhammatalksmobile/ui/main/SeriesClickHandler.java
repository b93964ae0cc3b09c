/*
 * A bound function reference to MainViewModel whose invoke maps a clicked grid position to a
 * series and publishes a navigation bundle for it.
 */
package com.elrovex.dhammatalksmobile.ui.main;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import java.util.List;

import app.talks.ui.TalkSeriesUI;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

import viewmodel.MainViewModel;

public final class SeriesClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        final int position = ((Number) p1).intValue();

        final MainViewModel viewModel = (MainViewModel) this.receiver;
        List<TalkSeriesUI> series = viewModel.series.getValue();
        // A null series list is ignored, and getOrNull returns null for a position outside the
        // list, so position 5 with three series does nothing.
        if (series != null) {
            final TalkSeriesUI item = CollectionsKt.getOrNull(series, position);
            if (item != null) {
                // The "seriesId" key is the same key SeriesTalkFragment reads from its arguments.
                viewModel.seriesNavigation.setValue(BundleKt.bundleOf(new Pair[]{new Pair<>("label", item.seriesName), new Pair<>("seriesId", item.seriesId)}));
            }
        }
        return Unit.INSTANCE;
    }


    public SeriesClickHandler(final Object object) {
        super(1, object, MainViewModel.class, "handleSeriesClick", "handleSeriesClick$app_release(I)V", 0);
    }

}
