/*
 * Inserts a playlist by name on the view model's coroutine scope, then posts that name to an
 * observable. A nested factory builds the view model around the database it is given.
 */
package com.elrovex.dhammatalksmobile.ui.playlist.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.db.entity.Playlist
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import kotlinx.coroutines.launch

/** Stores a new playlist (the database picks its id) and then reports it through playlistAdded. */
class AddPlaylistViewModel(private val database: AppDatabase) : ViewModel() {
    private val mutablePlaylistAdded = MutableLiveData<String>()
    val playlistAdded: LiveData<String> = mutablePlaylistAdded

    fun addPlaylist(name: String) {
        viewModelScope.launch {
            database.getPlaylistDao().insertPlaylist(Playlist(0, name))
            // This is set only after the insert call returns, so an insert that throws leaves
            // playlistAdded unchanged.
            mutablePlaylistAdded.value = name
        }
    }

    class Factory(private val database: AppDatabase) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AddPlaylistViewModel(database) as T
    }
}
