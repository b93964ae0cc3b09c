/*
 * onCreate wires the navigation host to the action bar and creates the media controller. It
 * mirrors the now-playing command into the player's title and description, and hands talk requests
 * to ListenerBridge. It then starts the old-link migration on a background thread, and onDestroy
 * releases the controller.
 */
package com.elrovex.dhammatalksmobile.ui.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.dispatch.ListenerBridge
import app.offline.RemoteTalkRepository
import app.talks.ui.PlaybackCommand
import app.update.Version4Updater
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.PlayerControlView

/**
 * Hosts the screens in a navigation host above the player controls, and plays what the screens
 * hand to the shared [YearViewModel].
 */
class MainActivity : AppCompatActivity() {
    /**
     * Lazy, so the model comes from the activity-scoped provider on first use, and the same
     * instance returns after rotation.
     */
    val viewModel: YearViewModel by lazy { ViewModelProvider(this).get(YearViewModel::class.java) }
    lateinit var playerControlView: PlayerControlView
    var controller: MediaController? = null
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cast fails if nav_host_fragment is not a NavHostFragment; navController must be set
        // before onSupportNavigateUp runs.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        NavigationUI.setupActionBarWithNavController(this, navController)
        playerControlView = findViewById<PlayerControlView>(R.id.player_control_view)!!
        // No session service runs here: the controller's device connects at once.
        controller = MediaController().apply { notifyAccepted() }
        // With the activity as owner, changes arrive only while it is started, and the observer is
        // dropped when it is destroyed.
        viewModel.playing.observe(this, Observer<PlaybackCommand> {
            findViewById<TextView>(R.id.player_title)?.text = it.title
            findViewById<TextView>(R.id.player_description)?.text = it.description
        })
        viewModel.talkToPlay.observe(this, ListenerBridge(this, 15))
        // Talks and playlist entries still stored under old link ids move to the API's ids
        val db = (application as DhammaTalksApplication).database
        // lifecycleScope cancels this work when the activity is destroyed; onCreate runs again
        // after rotation, so the needVersion4Update check runs on each creation.
        lifecycleScope.launch(Dispatchers.IO) {
            val updater = Version4Updater(db, RemoteTalkRepository(Dispatchers.IO, db))
            if (updater.needVersion4Update()) updater.update()
        }
    }

    override fun onDestroy() {
        controller?.release()
        // Cleared so no later code reaches a released controller.
        controller = null
        super.onDestroy()
    }

    /**
     * navigateUp returns false at the start destination; the default up handling then runs.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
