/*
 * Turns a pick in the year dropdown into a year selection on the list view model. The chosen entry
 * is read from the adapter of the AutoCompleteTextView inside the year selector, not from the
 * clicked view, converted to text, parsed as an int and passed to selectAYear. If the field is not
 * an AutoCompleteTextView, has no adapter, or the entry is null, the click is ignored.
 */
package app.talnorel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.android.material.textfield.TextInputLayout;

import com.elrovex.dhammatalksmobile.databinding.FragmentTalnorelListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final TalkListFragment fragment;

    public ItemClickListener(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        TalkListFragment talkListFragment = this.fragment;
        FragmentTalnorelListBinding binding = talkListFragment.getBinding();
        Intrinsics.checkNotNull(binding);
        EditText editText = ((TextInputLayout) binding.yearSelector).getEditText();
        ListAdapter adapter = null;
        AutoCompleteTextView textView;
        if (editText instanceof AutoCompleteTextView) {
            textView = (AutoCompleteTextView) editText;
        } else {
            textView = null;
        }
        if (textView != null) {
            adapter = textView.getAdapter();
        }
        if (adapter != null) {
            Object item = adapter.getItem(position);
            if (item != null) {
                String text = item.toString();
                if (text != null) {
                    // The entry's text must be a plain decimal number such as "2021"; anything
                    // else makes parseInt throw NumberFormatException.
                    int year = Integer.parseInt(text);
                    talkListFragment.getListViewModel().selectAYear(year);
                }
            }
        }
    }
}
