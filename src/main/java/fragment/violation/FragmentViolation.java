/*
 * Base unchecked exception for fragment violations, keeping the fragment and the message.
 */
package fragment.violation;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolation extends RuntimeException {

    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
