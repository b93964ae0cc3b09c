/*
 * Shows a list of talks, chosen by a boolean argument, with a year dropdown, playlist picking,
 * loading state and error messages. onCreateView inflates the binding. onViewCreated then connects
 * the recycler view, the year adapter and LiveData observers to the list view model. That view
 * model is built lazily from repositories over the application database, the activity-scoped year
 * view model and the parent-scoped pager view model. The binding is usable only between
 * onCreateView and onDestroyView, and the arguments must be set, as newInstance does, before the
 * list view model is first read.
 */
package app.talnorel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.databinding.FragmentTalnorelListBinding
import app.offline.DbTalkRepository
import app.offline.LocalFileStorage
import app.offline.OfflineTalkRepository
import app.offline.TalkSyncRepository
import app.playlist.TalnoRelViewPagerViewModel
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel
import kotlinx.coroutines.Dispatchers

class TalkListFragment : Fragment() {

    private var _binding: FragmentTalnorelListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because the
     * backing field is null outside that window.
     */
    val binding get() = _binding!!

    /**
     * Lazy so the activity is only needed on first use, once the fragment is attached; the cast
     * fails if the application is not a DhammaTalksApplication.
     */
    private val database by lazy { (requireActivity().application as DhammaTalksApplication).database }

    /**
     * Scoped to the parent fragment so sibling fragments under the same parent share one pager
     * view model. requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val pagerViewModel by viewModels<TalnoRelViewPagerViewModel>(ownerProducer = { requireParentFragment() }, factoryProducer = {
        TalnoRelViewPagerViewModel.TalnoRelViewModelFactory(database, DbTalkRepository(database)) })


    /**
     * The factory runs on first access. It needs the fragment attached, its arguments set and a
     * parent fragment for pagerViewModel. yearViewModel is declared below but is a delegate
     * resolved at that moment, so the declaration order does not matter.
     */
    val listViewModel by viewModels<TalnoRelListViewModel>(factoryProducer = {
        val applicationContext = requireContext().applicationContext
        val fileStorage = LocalFileStorage(applicationContext)
        val offlineTalkRepository = OfflineTalkRepository(Dispatchers.IO, fileStorage, DbTalkRepository(database), database)
        TalnoRelListViewModel.Factory(
            requireArguments().getBoolean(IS_SHORT_MORNING_TALK_ARGUMENT),
            yearViewModel,
            pagerViewModel,
            offlineTalkRepository,
            TalkSyncRepository(offlineTalkRepository, database),
            database
        )
    })

    private val yearViewModel: YearViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTalnorelListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself stays, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //Widget Initiation
        val recyclerViewTalkList: RecyclerView = binding.talkList

        // Recycler View List
        recyclerViewTalkList.layoutManager = LinearLayoutManager(recyclerViewTalkList.context)
        // Starts with no items; the talkMediator observer fills the list.
        recyclerViewTalkList.adapter = TalkListAdapter(listOf(), listViewModel::handleItemClick)

        // Select List of Talk
        listViewModel.talkMediator.observe(viewLifecycleOwner, TalkListObserver(recyclerViewTalkList, 0))

        // Backed by a mutable list because clear and addAll below would throw
        // UnsupportedOperationException on a fixed-size list.
        val yearAdapter = ArrayAdapter<String>(requireContext(), R.layout.year_item, mutableListOf<String>())
        // If the text field is missing or is not an AutoCompleteTextView, no adapter or click
        // listener is set and no error is raised.
        binding.yearSelector.editText?.let { (it as? AutoCompleteTextView)?.let { autoCompleteTextView ->
            autoCompleteTextView.setAdapter(yearAdapter)
            autoCompleteTextView.onItemClickListener = ItemClickListener(this) } }

        listViewModel.years.observe(viewLifecycleOwner) { years ->
            yearAdapter.clear()
            // Replaces every entry on each emission, so the year 2015 appears as the entry "2015".
            yearAdapter.addAll(years.map { it.toString() }) }
        listViewModel.selectedYear.observe(viewLifecycleOwner, FragmentObserver(this, 0))

        listViewModel.pdfUrl.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        // Opens the playlist picker; TalnorelViewPagerFragment adds the selected talk to the picked playlist.
        listViewModel.pickPlaylist.observe(viewLifecycleOwner) { it?.let {
            // Resets the value before navigating so the request is consumed once. The null this
            // posts is skipped by let, and a recreated view does not navigate again.
            listViewModel.pickPlaylist.value = null
            NavHostFragment.findNavController(this).navigate(R.id.action_talnorelViewPagerFragment_to_playlistFragment, bundleOf("forSelectingPlaylist" to true)) } }

        listViewModel.loading.observe(viewLifecycleOwner, FragmentObserver(this, 2))

        // The emitted value is a string resource id, resolved through resources.
        listViewModel.error.observe(viewLifecycleOwner) { it?.let { Snackbar.make(requireView(), resources.getText(it), Snackbar.LENGTH_LONG).show() } }

    }

    fun openLink(link: String) {
        val uri: Uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // startActivity throws ActivityNotFoundException when no app can handle the URI; any
        // exception here is shown as a short snackbar instead.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            val view = requireView()
            Snackbar.make(view, view.resources.getText(R.string.not_able_to_open_link), Snackbar.LENGTH_SHORT).show() }
    }


    companion object {

        const val IS_SHORT_MORNING_TALK_ARGUMENT = "isShortMorningTalk"

        /**
         * Sets the argument that the list view model factory reads with requireArguments.
         */
        fun newInstance(isShortMorningTalk: Boolean) = TalkListFragment().apply {
            arguments = bundleOf(IS_SHORT_MORNING_TALK_ARGUMENT to isShortMorningTalk) }
    }


}
