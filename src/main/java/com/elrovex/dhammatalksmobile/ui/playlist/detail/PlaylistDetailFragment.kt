package com.elrovex.dhammatalksmobile.ui.playlist.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.databinding.FragmentPlaylistDetailBinding
import com.elrovex.dhammatalksmobile.mapper.TalkMapper
import app.offline.DbTalkRepository
import app.offline.LocalFileStorage
import app.offline.OfflineTalkRepository
import app.offline.TalkSyncRepository
import app.playlist3.PlaylistDetailViewModel
import app.playlist3.PlaylistNoTalkObserver
import app.playlist3.PlaylistTalkListObserver
import com.elrovex.dhammatalksmobile.ui.swipe.TalkSwipeCallback
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel
import kotlinx.coroutines.Dispatchers

/**
 * PlaylistDetailFragment
 *
 * This fragment displays the full list of talks belonging to a playlist.
 *
 * Responsibilities:
 * - Shows all talks inside a playlist
 * - Handles swipe-to-delete functionality
 * - Opens external links related to talks
 *
 * This fragment uses two ViewModels:
 * 1. [PlaylistDetailViewModel] → handles playlist-specific logic
 * 2. [YearViewModel] → shared with the activity
 */
class PlaylistDetailFragment : Fragment() {

    private var _binding: FragmentPlaylistDetailBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Access outside that window throws.
     */
    val binding get() = _binding!!

    /**
     * Shared ViewModel scoped to the Activity.
     */
    private val activityViewModel: YearViewModel by activityViewModels()

    /**
     * ViewModel responsible for playlist-specific data (talk list, playlist metadata).
     *
     * The factory requires:
     * - The activity-scoped ViewModel
     * - Playlist ID (from navigation arguments)
     * - Database (for repositories)
     * - Mapper for converting database entities into domain models
     * - Repository for managing talk syncing logic
     * - Repository for offline talks
     */
    val viewModel: PlaylistDetailViewModel by viewModels {
        // Evaluated once, on first access to viewModel. The same offlineTalkRepository instance
        // goes both to TalkSyncRepository and to the factory, so the two share one repository.
        val fileStorage = LocalFileStorage(requireActivity().applicationContext)
        val database = (requireActivity().application as DhammaTalksApplication).getDatabase()
        val offlineTalkRepository = OfflineTalkRepository(
            Dispatchers.IO,
            fileStorage,
            DbTalkRepository(database),
            database
        )
        // requireArguments() throws if the fragment has no arguments, and getLong() yields 0 when
        // selectedPlaylistId is absent, so a missing ID reaches the factory as 0 rather than
        // failing.
        PlaylistDetailViewModel.Factory(
            activityViewModel,
            requireArguments().getLong("selectedPlaylistId"), // Playlist ID passed via navigation
            database,
            TalkMapper(),
            TalkSyncRepository(offlineTalkRepository, database),
            offlineTalkRepository
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPlaylistDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed view. The observers are
        // bound to viewLifecycleOwner and stop with it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * =====================================================
         * TALK LIST SETUP
         * =====================================================
         */

        val talkRecyclerView = binding.talkList

        /**
         * Set layoutManager programmatically.
         */
        talkRecyclerView.layoutManager = LinearLayoutManager(talkRecyclerView.context)

        /**
         * Adapter handles:
         * - Displaying talks
         * - Clicking talks
         * - Removing talks from playlist
         */
        val talkListAdapter = PlaylistDetailAdapter(
            emptyList(),
            onItemClick = viewModel::handleItemClick, // Handles list item actions
            onRemoveFromPlaylist = viewModel::onRemoveTalk // Removes talk from playlist
        )

        // Starts with an empty list. Talks arrive through the talkListState observer, which casts
        // this adapter back to PlaylistDetailAdapter.
        talkRecyclerView.adapter = talkListAdapter

        /**
         * =====================================================
         * RECYCLER STATE OBSERVER
         * =====================================================
         */

        viewModel.talkListState.observe(viewLifecycleOwner) { talks ->
            (talkRecyclerView.adapter as PlaylistDetailAdapter).updateTalks(talks)
        }

        /**
         * =====================================================
         * SWIPE TO DELETE (REMOVE FROM PLAYLIST)
         * =====================================================
         *
         * Uses ItemTouchHelper to enable swipe gestures.
         */

        val itemTouchHelper = ItemTouchHelper(
            TalkSwipeCallback(talkRecyclerView.adapter as PlaylistDetailAdapter, requireContext())
        )

        // The callback gets the same adapter instance that the talkListState observer updates.
        itemTouchHelper.attachToRecyclerView(talkRecyclerView)

        /**
         * =====================================================
         * LIVE DATA OBSERVERS
         * =====================================================
         */

        // Show the empty state when the playlist has no talks.
        viewModel.noTalks.observe(viewLifecycleOwner) { noTalks ->
            binding.noTalkText.visibility = if (noTalks) View.VISIBLE else View.GONE
        }

        // Show the playlist name as the screen title.
        viewModel.playlistName.observe(viewLifecycleOwner) { name ->
            requireActivity().title = name
        }

        // Open a talk's link.
        viewModel.linkUrl.observe(viewLifecycleOwner, PlaylistNoTalkObserver(this, 1))

        // Open a talk's PDF.
        viewModel.pdfUrl.observe(viewLifecycleOwner, PlaylistTalkListObserver(this, 1))

        // Show messages from the ViewModel.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens a URL using an Android intent.
     *
     * Handles exceptions safely in case no app can handle the link. Shows a Snackbar when no matching apps are found on devices.
     *
     * @param link URL to open
     */
    fun openLink(link: String) {
        // Uri.parse() does not validate the string, so an unusable link only fails at
        // startActivity() below.
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Catching Exception covers ActivityNotFoundException when no app handles the URI, plus
        // anything else startActivity() throws. requireView() in the handler needs the view to
        // still exist, which holds for calls made from the observers above.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            val view = requireView()
            Snackbar.make(
                view,
                view.resources.getText(R.string.not_able_to_open_link),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
