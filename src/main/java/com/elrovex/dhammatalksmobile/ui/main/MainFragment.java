/*
 * Builds the home screen view, fills in the two fixed entries and the series grid, and connects
 * them to a MainViewModel held in this fragment's own ViewModelStore. The constructor only
 * arranges lazy creation. The view model and its factory come into being on the first
 * getViewModel() call, which onViewCreated makes after onCreateView has stored the binding. Series
 * clicks reach the view model through SeriesClickHandler. The fragment then follows the view
 * model's series and navigation LiveData for as long as the view lifecycle lasts.
 */
package com.elrovex.dhammatalksmobile.ui.main;

import androidx.viewbinding.ViewBindings;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ListenerBridge;

import clicks.DispatchingClickListener;
import clicks.ForwardingClickListener;

import com.elrovex.dhammatalksmobile.R;
import com.elrovex.dhammatalksmobile.ui.series.FragmentProvider;
import com.elrovex.dhammatalksmobile.ui.series.OwnerViewModelStoreProvider;
import com.elrovex.dhammatalksmobile.ui.series.StoreOwnerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import decoration.SpacingDecoration;

import events.FragmentEventObserver;

import itembinding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

import mainbinding.FragmentMainBinding;

import com.elrovex.dhammatalksmobile.mapper.TalkMapper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import seriesgrid.SeriesAdapter;

import viewmodel.MainViewModel;

/**
 * Home screen: two fixed entries (daily talks and playlist) above a two-column grid of series. The
 * binding is set only from onCreateView until onDestroyView() clears it.
 */
public final class MainFragment extends Fragment {

    /**
     * Resolved through ViewModelLazy: the first getValue() looks MainViewModel up in the store
     * and, if it is absent, builds it with the factory below. Later calls return the same
     * instance, so it survives view recreation while the fragment lives.
     */
    public final Lazy viewModel;
    public FragmentMainBinding binding;

    public MainFragment() {
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Runs only when the view model must be created, so the fragment has to be
                // attached at that moment or getResources() throws IllegalStateException.
                Resources resources = MainFragment.this.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                TalkMapper talkMapper = new TalkMapper();
                return new MainViewModel.Factory(resources, talkMapper);
            }
        }
        ViewModelFactoryProducer viewModelFactoryProvider = new ViewModelFactoryProducer();
        // FragmentProvider returns this fragment and StoreOwnerProvider casts it to
        // ViewModelStoreOwner, so the view model is scoped to this fragment rather than its
        // activity. Mode NONE does no synchronisation, so this lazy must be read from one thread
        // only.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new OwnerViewModelStoreProvider(ownerLazy), viewModelFactoryProvider);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.fm_daily_favorite_holder;
        // Each lookup first sets missingId to the id it is about to search for, so a failed lookup
        // reports exactly that id. If fm_playlist is absent, for instance, the nesting stops there
        // and the exception names fm_playlist.
        ConstraintLayout holder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fm_daily_favorite_holder);
        if (holder != null) {
            missingId = R.id.fm_daily_favorite_spacer;
            View spacer = ViewBindings.findChildViewById(view, R.id.fm_daily_favorite_spacer);
            if (spacer != null) {
                missingId = R.id.fm_daily_talks;
                View dailyTalksView = ViewBindings.findChildViewById(view, R.id.fm_daily_talks);
                if (dailyTalksView != null) {
                    ItemBinding dailyTalks = ItemBinding.bind(dailyTalksView);
                    missingId = R.id.fm_playlist;
                    View playlistView = ViewBindings.findChildViewById(view, R.id.fm_playlist);
                    if (playlistView != null) {
                        ItemBinding playlist = ItemBinding.bind(playlistView);
                        missingId = R.id.fm_series_recycler_view;
                        RecyclerView seriesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.fm_series_recycler_view);
                        if (seriesList != null) {
                            // The layout root must be a NestedScrollView or this cast throws
                            // ClassCastException.
                            NestedScrollView root = (NestedScrollView) view;
                            binding = new FragmentMainBinding(root, holder, spacer, dailyTalks, playlist, seriesList);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment, which may outlive its view on the back stack,
        // does not keep destroyed views alive.
        binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");


        FragmentMainBinding binding = this.binding;
        // Throws NullPointerException if called outside the window between onCreateView and
        // onDestroyView, when binding is null.
        Intrinsics.checkNotNull(binding);

        ((ImageView) binding.dailyTalks.icon.value).setImageResource(R.drawable.ic_daily_talks);
        binding.dailyTalks.title.setText(getResources().getText(R.string.fm_daily_talk));
        binding.dailyTalks.getRoot().setOnClickListener(new DispatchingClickListener(this, 4));

        ((ImageView) binding.playlist.icon.value).setImageResource(R.drawable.ic_playlist);
        binding.playlist.title.setText(getResources().getText(R.string.fm_playlist));
        binding.playlist.getRoot().setOnClickListener(new ForwardingClickListener(this, 4));

        RecyclerView seriesList = binding.seriesList;
        // The click handler receives the adapter position and turns it into a seriesNavigation
        // bundle on the view model.
        seriesList.setAdapter(new SeriesAdapter(new SeriesClickHandler(getViewModel()), null, 2));
        seriesList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        seriesList.addItemDecoration(new SpacingDecoration(2));

        // Both observers use the view lifecycle owner, so they detach when the view is destroyed
        // and are added afresh for each new view instead of piling up on the fragment.
        getViewModel().series.observe(getViewLifecycleOwner(), new ListenerBridge(binding, 16));
        getViewModel().navigation.observe(getViewLifecycleOwner(), new FragmentEventObserver(this, 17));
    }


    /**
     * The first call creates the view model, so it must come after the fragment is attached; see
     * the factory in the constructor.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

}
