/*
 * Shows one series: its description text and a list of its talks. Two view models are involved: a
 * YearViewModel in the activity's store, shared with other fragments of that activity, and a
 * TalkListViewModel in this fragment's store. The TalkListViewModel is built from the "seriesId"
 * argument and the shared model. Both are created lazily: onViewCreated's getViewModel() call
 * creates the talk list model, and its factory in turn forces the shared model first. Talk clicks
 * go through TalkClickHandler to playback on the shared model.
 */
package com.elrovex.dhammatalksmobile.ui.series;

import androidx.viewbinding.ViewBindings;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import events.FragmentEventObserver;

import app.playlist3.ListChangedObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import seriesbinding.TalkSeriesDetailsBinding;

import talklist.TalkAdapter;
import talklist.TalkListViewModel;

import com.elrovex.dhammatalksmobile.ui.year.YearViewModel;

public final class SeriesTalkFragment extends Fragment {

    public final Lazy talkListViewModel;
    /**
     * Activity-scoped, so this same YearViewModel instance reaches TalkListViewModel through its
     * factory and is also reachable by other fragments using the activity store.
     */
    public final Lazy sharedViewModel;

    public TalkSeriesDetailsBinding binding;

    public SeriesTalkFragment() {
        sharedViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(YearViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityViewModelFactoryProvider(this)
        );

        final class TalkListFactoryProducer extends Lambda implements Function0 {
            TalkListFactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // requireArguments() throws IllegalStateException if the fragment has no
                // arguments, while an arguments bundle that lacks "seriesId" yields an empty id
                // instead.
                String id = SeriesTalkFragment.this.requireArguments().getString("seriesId");
                if (id == null) {
                    id = "";
                }
                // Building the factory forces the shared view model, so the fragment must be
                // attached to its activity when getViewModel() is first called.
                YearViewModel parent = (YearViewModel) SeriesTalkFragment.this.sharedViewModel.getValue();
                Resources resources = SeriesTalkFragment.this.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                return new TalkListViewModel.Factory(id, parent, resources);
            }
        }
        TalkListFactoryProducer talkListFactoryProvider = new TalkListFactoryProducer();
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        // Kept in this fragment's own store, so the talk list for this series survives view
        // recreation but not the fragment.
        talkListViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TalkListViewModel.class), new OwnerViewModelStoreProvider(ownerLazy), talkListFactoryProvider);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_talk_series_details, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.description;
        // missingId tracks the id being looked up so that a failed lookup names it; a missing
        // talk_list, say, reports talk_list.
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.talk_list;
            RecyclerView talkList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.talk_list);
            if (talkList != null) {
                // Throws ClassCastException unless the layout root is a NestedScrollView.
                NestedScrollView root = (NestedScrollView) view;
                binding = new TalkSeriesDetailsBinding(root, description, talkList);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references once the view is gone; onViewCreated relies on onCreateView
        // setting binding again.
        binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        TalkSeriesDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        RecyclerView list = binding.talkList;
        // The adapter starts with an empty list and the talks observer then feeds it the view
        // model's list; item clicks arrive as positions at TalkClickHandler.
        list.setAdapter(new TalkAdapter(CollectionsKt.emptyList(), new TalkClickHandler(getViewModel())));
        getViewModel().talks.observe(getViewLifecycleOwner(), new ListChangedObserver(list, 1));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // Makes links inside the description text respond to taps.
        binding.description.setMovementMethod(new LinkMovementMethod());

        // Observed with the view lifecycle owner, so the observer is removed along with the view.
        getViewModel().description.observe(getViewLifecycleOwner(), new FragmentEventObserver(this, 19));
    }


    public final TalkListViewModel getViewModel() {
        return (TalkListViewModel) talkListViewModel.getValue();
    }

}
