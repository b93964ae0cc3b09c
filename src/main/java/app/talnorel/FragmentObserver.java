/*
 * Reacts to three view-model streams of the talk list fragment, chosen by type. A selected year is
 * written into the year dropdown, a PDF URL is opened through a system chooser, and a loading flag
 * shows or hides the progress bar. The URL branch clears the view model's pdfUrl after handling
 * it, and the null it then receives is ignored by the null check.
 */
package app.talnorel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import com.elrovex.dhammatalksmobile.databinding.FragmentTalnorelListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {
    /**
     * 0 for the year, 1 for the PDF URL, any other value for the loading flag.
     */
    public final int type;

    public final TalkListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                TalkListFragment talkListFragment = this.fragment;
                Integer year = (Integer) obj;
                FragmentTalnorelListBinding binding = talkListFragment.getBinding();
                // Throws a NullPointerException if the fragment's binding is null at the time of
                // the update.
                Intrinsics.checkNotNull(binding);
                EditText editText = ((TextInputLayout) binding.yearSelector).getEditText();
                AutoCompleteTextView textView = null;
                if (editText instanceof AutoCompleteTextView) {
                    textView = (AutoCompleteTextView) editText;
                }
                if (textView != null) {
                    // Passing false sets the text without filtering, so the dropdown list does not
                    // open or narrow to the chosen year.
                    textView.setText(String.valueOf(year), false);
                }
                return;
            }
            case 1: {
                TalkListFragment talkListFragment = this.fragment;
                String url = (String) obj;
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Declaring the application/pdf type narrows the chooser to apps that can
                    // display PDFs.
                    intent.setDataAndType(uri, "application/pdf");
                    Intent chooser = Intent.createChooser(intent, "Open with");
                    try {
                        talkListFragment.startActivity(chooser);
                    } catch (Exception unused) {
                        talkListFragment.openLink(url);
                    }
                    // Reset after either path so the same URL is not opened again when LiveData
                    // delivers its last value to the observer anew.
                    talkListFragment.getListViewModel().pdfUrl.setValue(null);
                    return;
                }
                return;
            }
            default: {
                TalkListFragment talkListFragment = this.fragment;
                Boolean loading = (Boolean) obj;
                FragmentTalnorelListBinding binding = talkListFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                View progressBar = (LinearProgressIndicator) binding.progressBar;
                progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    public FragmentObserver(TalkListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
