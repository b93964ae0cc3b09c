/*
 * Shows the stored playlists in a list and lets the user pick, remove or add one. The view model
 * is built from the fragment's forSelectingPlaylist argument and the application database. It
 * exposes the playlists, two visibility flags and the selected playlist as LiveData, which
 * onViewCreated observes. Row clicks and item actions only look up the playlist at that position
 * and hand it to the view model.
 */
package com.elrovex.dhammatalksmobile.ui.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.databinding.FragmentPlaylistBinding
import playlist.PlaylistListAdapter
import app.playlist2.PlaylistObserver
import app.playlist2.PlaylistViewModel
import swipe.SwipeToDeleteCallback
import kotlinx.coroutines.launch

class PlaylistFragment : Fragment() {

    lateinit var binding: FragmentPlaylistBinding

    /**
     * Read from the arguments on first use, which is when the view model factory runs.
     * requireArguments throws if the fragment was opened without arguments, and a missing key
     * reads as false.
     */
    val forSelectingPlaylist by lazy {
        requireArguments().getBoolean("forSelectingPlaylist")
    }

    val viewModel: PlaylistViewModel by viewModels{
        PlaylistViewModel.Factory(
            forSelectingPlaylist,
            (requireActivity().application as DhammaTalksApplication).database
        )
    }

    companion object{
        const val defaultPosition = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_playlist, container, false)
        // Set here and read in onViewCreated, so nothing may touch it before onCreateView has run.
        binding = FragmentPlaylistBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val recyclerView = binding.playlistList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter starts empty, and rows arrive only through the playlists observer below.
        recyclerView.adapter =
            PlaylistListAdapter(
                emptyList(),
                onItemClick = {pos->
                    viewModel.playlists.value?.let { playlist ->
                        playlist.getOrNull(pos)?.let {
                            viewModel.mutableSelectedPlaylist.value=it

                        }
                    }
                },
                onItemAction = {pos -> viewModel.playlists.value?.let {playlist ->
                    playlist.getOrNull(pos)?.let {
                        // Launched in the view model's scope, so the removal is not cancelled when
                        // this view is destroyed.
                        viewModel.viewModelScope.launch { viewModel.removePlaylist(it) }
                    }
                }
                })

        viewModel.playlists.observe(viewLifecycleOwner) { playlists ->
            (recyclerView.adapter as PlaylistListAdapter).submitList(playlists)
        }
        // The cast relies on the adapter set above, so the observer and the swipe handler work on
        // the same PlaylistListAdapter instance.
        ItemTouchHelper(SwipeToDeleteCallback(recyclerView.adapter as PlaylistListAdapter, requireContext())).apply {
            attachToRecyclerView(recyclerView)
        }

        binding.addButton.setOnClickListener {
            findNavController().navigate(R.id.action_playlistFragment_to_addPlaylistFragment)
        }

        viewModel.isEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.noPlayListText.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }

        viewModel.hasItems.observe(viewLifecycleOwner) { hasItems ->
            binding.playlistListHolder.visibility = if (hasItems) View.VISIBLE else View.GONE
        }

        // Hands the picked playlist back to the fragment that asked for it
        viewModel.selectedPlaylist.observe(viewLifecycleOwner, PlaylistObserver(this, 1))

    }




}
