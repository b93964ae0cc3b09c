package com.elrovex.dhammatalksmobile.ui.year

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talks.ui.PlaybackCommand

/**
 * Shared by the activity and its screens: a talk handed over here is played by MainActivity.
 */
class YearViewModel : ViewModel() {
    /** The stream or downloaded file to play; MainActivity hands it to the player, then clears it. */
    val talkToPlay = MutableLiveData<String?>()

    /** The talk last handed over, for its title and description. */
    val playing = MutableLiveData<PlaybackCommand>()

    fun play(command: PlaybackCommand) {
        playing.value = command
        talkToPlay.value = command.link
    }
}
