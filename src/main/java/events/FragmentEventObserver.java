package events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.elrovex.dhammatalksmobile.R;
import com.elrovex.dhammatalksmobile.ui.series.SeriesTalkFragment;

/**
 * Type 17: the home screen's series event (label, seriesId) opens that series, and is emptied so
 * that a view made again over the same view model does not open it again. Type 19: the series
 * screen shows the series' description.
 */
public final class FragmentEventObserver implements Observer<Object> {
    private final Fragment fragment;
    private final int type;

    public FragmentEventObserver(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        if (type == 19) {
            ((SeriesTalkFragment) fragment).binding.description.setText((CharSequence) value);
            return;
        }
        Bundle args = (Bundle) value;
        if (args != null && !args.isEmpty()) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_seriesTalkFragment, new Bundle(args));
            args.clear();
        }
    }
}
