/*
 * On click, asks the fragment's enclosing NavHostFragment for its controller and follows the
 * home-to-daily-talks action.
 */
package clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.elrovex.dhammatalksmobile.R;

/** Type 4: the home screen's daily-talks entry opens the daily talks. */
public final class DispatchingClickListener implements View.OnClickListener {
    private final Fragment fragment;
    private final int type;

    public DispatchingClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The action id resolves from the current destination, so a click after leaving home
        // throws.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_talnorelViewPagerFragment);
    }
}
