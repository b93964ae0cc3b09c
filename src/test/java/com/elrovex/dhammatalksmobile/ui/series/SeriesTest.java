/*
 * Tests the series screens inside the app's navigation graph. The graph is hosted in a bare
 * AppCompatActivity under a plain Application, and its home destination is replaced by an empty
 * Home fragment. A MainViewModel built from the activity's resources and a TalkMapper supplies the
 * series list. Its navigation events go through a FragmentEventObserver, which should open the
 * series talk screen only once. On that screen, tapping a talk publishes a PlaybackCommand on the
 * activity-scoped YearViewModel.
 */
package com.elrovex.dhammatalksmobile.ui.series;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.talks.ui.PlaybackCommand;
import app.talks.ui.TalkSeriesUI;

import com.elrovex.dhammatalksmobile.R;
import com.elrovex.dhammatalksmobile.mapper.TalkMapper;
import com.elrovex.dhammatalksmobile.ui.main.SeriesClickHandler;
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel;

import events.FragmentEventObserver;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import viewmodel.MainViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeriesTest {

    /** Stands at the home destination while MainFragment waits for ListenerBridge. */
    public static class Home extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty frame is enough, since the tests only need the home destination to exist.
            return new FrameLayout(inflater.getContext());
        }
    }

    private AppCompatActivity activity;
    private NavHostFragment host;
    private NavController nav;

    @Before
    public void hostTheGraph() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, so fragments from the graph inflate
        // with the app theme's attributes.
        controller.get().setTheme(R.style.Theme_DhammaTalks);
        activity = controller.setup().get();
        host = new NavHostFragment();
        // The host goes into the content frame and is made the primary navigation fragment, so
        // system back goes to its stack.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        ((FragmentNavigator.Destination) graph.findNode(R.id.mainFragment)).setClassName(Home.class.getName());
        nav.setGraph(graph);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void seriesListComesFromTheDataFile() {
        MainViewModel viewModel = new MainViewModel(activity.getResources(), new TalkMapper());
        // A no-op observer keeps the series LiveData active, so it produces a value that can be
        // read after idling.
        viewModel.series.observeForever(series -> { });
        idle();
        // Order, drawables, titles and ids must match the series data exactly.
        assertEquals(Arrays.asList(
                new TalkSeriesUI(R.drawable.series_still_water, "Still Water", "still-water"),
                new TalkSeriesUI(R.drawable.series_mountain_path, "The Mountain Path", "mountain-path"),
                new TalkSeriesUI(R.drawable.series_evening_lamp, "The Evening Lamp", "evening-lamp")),
                viewModel.series.getValue());
    }

    @Test
    public void seriesTapOpensItsTalksOnce() {
        Fragment home = current();
        MainViewModel viewModel = new MainViewModel(activity.getResources(), new TalkMapper());
        viewModel.series.observeForever(series -> { });
        // The observer is tied to the home fragment's lifecycle, so events reach it only while
        // home is at least started.
        viewModel.navigation.observe(home, new FragmentEventObserver(home, 17));
        idle();

        // Position 1 selects the second series, The Mountain Path, which becomes the label and
        // seriesId arguments.
        new SeriesClickHandler(viewModel).invoke(1);
        idle();

        SeriesTalkFragment series = (SeriesTalkFragment) current();
        assertEquals("The Mountain Path", series.requireArguments().getString("label"));
        assertEquals("mountain-path", series.requireArguments().getString("seriesId"));
        // The talk count and the description are read directly from the fragment's binding.
        assertEquals(2, series.binding.talkList.getAdapter().getItemCount());
        assertEquals("Talks given on a walking retreat.", series.binding.description.getText().toString());

        // Back home, the used event does not open the series again.
        nav.popBackStack();
        idle();
        // A new observer on the fresh home fragment receives the LiveData's latest value again.
        // The destination staying on main shows that the event was already used and is not acted
        // on twice.
        viewModel.navigation.observe(current(), new FragmentEventObserver(current(), 17));
        idle();
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void talkTapPlaysItWithTheJoinedDescription() {
        Bundle args = new Bundle();
        args.putString("label", "Still Water");
        args.putString("seriesId", "still-water");
        // Navigates straight to the talk screen with the same two arguments the series tap
        // supplies.
        nav.navigate(R.id.seriesTalkFragment, args);
        idle();
        RecyclerView list = ((SeriesTalkFragment) current()).binding.talkList;
        // Measuring and laying out at 480 by 2000 binds enough rows for position 2 to have a view
        // holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        // A ViewModelProvider on the same activity returns the instance the fragment published to.
        YearViewModel year = new ViewModelProvider(activity).get(YearViewModel.class);
        // The command's description joins the series label and a second part with " - ".
        assertEquals(new PlaybackCommand("https://talks.example.org/audio/sw-3.mp3", "When the Mind Wanders",
                "Still Water - Going on"), year.getPlaying().getValue());
    }
}
