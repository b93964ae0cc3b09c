package com.elrovex.dhammatalksmobile.ui.playlist

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts the navigation graph in a plain activity, starting at the given destination. */
class PlaylistHost(start: Int, args: android.os.Bundle) {
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val host = NavHostFragment()
    val db = (RuntimeEnvironment.getApplication() as DhammaTalksApplication).database

    init {
        // The host gets its own container, as in the app, so that a snackbar finds the content frame above it.
        val container = android.widget.FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph).apply { startDestination = start }
        host.navController.setGraph(graph, args)
        idle()
    }

    val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the database threads and the main looper run until the condition holds (5 s at most). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(condition())
    }

    /** Swipes a row as the list's ItemTouchHelper would report it. */
    fun swipe(list: RecyclerView, position: Int) {
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
    }

    companion object {
        fun playlists(forSelecting: Boolean) = PlaylistHost(R.id.playlistFragment, bundleOf("forSelectingPlaylist" to forSelecting))
    }
}
