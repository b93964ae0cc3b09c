/*
 * Shows a bottom sheet for naming a new playlist. Tapping add passes the typed name to the view
 * model, any edit clears the input's error, and the sheet dismisses itself when playlistAdded
 * emits. The view binding is only valid between onCreateView and onDestroyView.
 */
package com.elrovex.dhammatalksmobile.ui.playlist.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.databinding.AddPlaylistFragmentBinding

class AddPlaylistFragment : BottomSheetDialogFragment() {

    private var _binding: AddPlaylistFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * The factory runs lazily on first access, so requireActivity is only reached after the
     * fragment is attached.
     */
    private val viewModel: AddPlaylistViewModel by viewModels {
        AddPlaylistViewModel.Factory(
            (requireActivity().application as DhammaTalksApplication).getDatabase()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AddPlaylistFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle creation of playlist.
        binding.addButton.setOnClickListener {
            // The text is passed exactly as typed, including empty input; no check happens here.
            viewModel.addPlaylist(binding.nameEditText.text.toString())
        }

        // Remove error if a user types.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Setting an empty error after every edit clears any error message that is
                // showing.
                binding.nameInputLayout.error = ""
            }

        })

        // Close the sheet once the playlist has been added.
        viewModel.playlistAdded.observe(viewLifecycleOwner) {
            // Observing with viewLifecycleOwner stops this callback once the view is destroyed.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance stays alive.
        _binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
