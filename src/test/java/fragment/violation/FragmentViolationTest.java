/*
 * Checks the messages of two fragment violations, using one plain Fragment and one FrameLayout
 * shared by both tests. FragmentContainerViolation takes an int case as its third argument: case 1
 * reports a container that is not a FragmentContainerView, and case 0 reports a <fragment> tag.
 * FragmentReuseViolation names the ID the fragment held before.
 */
package fragment.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentViolationTest {
    /**
     * Both violations read this fragment, so each expected message is built from its toString.
     */
    private final Fragment fragment = new Fragment();
    private final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void containerViolationNamesTheCaseByType() {
        // Case 1 gives the wrong-container message; the violation also keeps the fragment it was
        // given.
        FragmentViolation wrongContainer = new FragmentContainerViolation(fragment, container, 1);
        assertSame(fragment, wrongContainer.fragment);
        assertEquals("Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView", wrongContainer.getMessage());
        // Case 0 prints a null container as "null" in its message.
        assertEquals("Attempting to use <fragment> tag to add fragment " + fragment + " to container null",
                new FragmentContainerViolation(fragment, null, 0).getMessage());
        // Case 1 with a null container throws a NullPointerException as soon as it is constructed.
        assertThrows(NullPointerException.class, () -> new FragmentContainerViolation(fragment, null, 1));
    }

    @Test
    public void reuseViolationNamesThePreviousId() {
        assertEquals("Attempting to reuse fragment " + fragment + " with previous ID old",
                new FragmentReuseViolation(fragment, "old").getMessage());
    }
}
