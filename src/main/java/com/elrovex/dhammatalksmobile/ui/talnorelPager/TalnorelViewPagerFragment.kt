/*
 * Hosts a two-tab pager and adds the talk selected in its view model to a playlist chosen on
 * another screen. The playlist id arrives as a fragment result on the parent fragment manager. The
 * view model runs the insert in its own scope and reports outcomes through its message LiveData,
 * which this fragment shows as a snackbar. The view model and the database are both created
 * lazily, so they are first built after the fragment is attached.
 */
package com.elrovex.dhammatalksmobile.ui.talnorelPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.databinding.FragmentTalnorelViewPagerBinding
import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase
import app.offline.DbTalkRepository
import app.playlist.TalnoRelViewPagerViewModel
import talkpager.TalnorelPagerAdapter
import kotlinx.coroutines.launch

class TalnorelViewPagerFragment : Fragment() {

    /**
     * Null outside the span from onCreateView to onDestroyView; clearing it there keeps the
     * destroyed view hierarchy from being held.
     */
    private var binding: FragmentTalnorelViewPagerBinding? = null

    private val talnorelViewModel: TalnoRelViewPagerViewModel by viewModels {
        TalnoRelViewPagerViewModel.TalnoRelViewModelFactory(
            db = database,
            repository = DbTalkRepository(database)
        )
    }
    private val database: AppDatabase by lazy {
        (requireActivity().application as DhammaTalksApplication).database
    }

    companion object{
        const val defaultPosition = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the currently selected talk to the playlist picked by the user (the picker is a destination
        // beside this fragment, so its result comes through the fragment manager they share)
        parentFragmentManager.setFragmentResultListener("selectedPlaylistId", this){key,bundle->
            if (key=="selectedPlaylistId"){
                // A value of -1 stands for a missing id. Either that or a null selected talk turns
                // the result into a no-op.
                bundle.getLong("selectedPlaylistId", -1L).let {
                    // The selected talk is read when the result arrives, not when the picker was
                    // opened.
                    val currentTalk = talnorelViewModel.selectedTalk
                    if (it != -1L && currentTalk!= null){
                        talnorelViewModel.viewModelScope.launch {
                            with(talnorelViewModel){
                                addTalkToPlaylist(it, currentTalk)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_talnorel_view_pager, container, false)
        binding = FragmentTalnorelViewPagerBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            viewPager.adapter = TalnorelPagerAdapter(this@TalnorelViewPagerFragment)

            // Position 0 is titled Playlist and position 1 All Talks; any other position would
            // show NONE.
            val tabLayoutMediator = TabLayoutMediator(tab, viewPager,) { tab, position ->
                tab.text = when (position){
                    0 -> "Playlist"
                    1 -> "All Talks"
                    else -> "NONE"
                }
            }

            tabLayoutMediator.attach()
            // Moves the tab indicator to the pager's current page, with no offset, once the tabs
            // are attached.
            tab.setScrollPosition(viewPager.currentItem, 0f, true, true)
        }

        talnorelViewModel.message.observe(viewLifecycleOwner) { message ->
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }
    }


}
