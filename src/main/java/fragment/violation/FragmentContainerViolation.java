/*
 * Builds the message for a fragment violation about its container: type 1 reports a container that
 * is not a FragmentContainerView, and any other type reports a fragment added through the fragment
 * tag.
 */
package fragment.violation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentContainerViolation extends FragmentViolation {

    public FragmentContainerViolation(Fragment fragment, ViewGroup container, int type) {
        super(fragment, message(fragment, container, type));
    }

    private static String message(Fragment fragment,
            ViewGroup container, int type) {
        // Only type 1 checks container for null; the other message prints it as it is.
        if (type == 1) {
            Intrinsics.checkNotNullParameter(container, "container");
            return "Attempting to add fragment " + fragment + " to container "
                    + container + " which is not a FragmentContainerView";
        } else {
            return "Attempting to use <fragment> tag to add fragment "
                    + fragment + " to container " + container;
        }
    }
}
