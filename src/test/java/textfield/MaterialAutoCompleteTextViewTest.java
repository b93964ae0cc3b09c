/*
 * Tests MaterialAutoCompleteTextView and PrefixTextLayout inside a TextInputLayout under the app
 * theme. The first test checks that the field is measured at least as wide as its longest simple
 * item and is still held to an AT_MOST limit. It then checks that showDropDown shows a popup with
 * all three items, and that picking an item sets the text, tells the item-click listener the
 * position and closes the popup. The second test checks that the prefix comes from styled
 * attributes, that an empty prefix hides the whole layout, and that the start icon passes on
 * clicks and long clicks.
 */
package textfield;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.widget.TintTypedArray;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialAutoCompleteTextViewTest {

    @Test
    public void widensToItsItemsShowsThemAndAPickedItemSetsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_DhammaTalks);
        // Touch exploration is switched on in the AccessibilityManager before the field is
        // created, so the whole test runs in that mode.
        shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setTouchExplorationEnabled(true);
        TextInputLayout layout = new TextInputLayout(activity);
        // The field is built with the layout's context, so it uses the same themed context as its
        // parent.
        MaterialAutoCompleteTextView field = new MaterialAutoCompleteTextView(layout.getContext(), null);
        layout.addView(field);
        activity.setContentView(layout);
        String longest = "A year with a long name to measure";
        field.setSimpleItems(new String[] {"2019", longest, "2021"});

        // A reference item is inflated from the same simple-item layout, holding the longest text;
        // measured with no limit, it gives the width the field must reach.
        View item = View.inflate(field.getContext(), R.layout.mtrl_auto_complete_simple_item, null);
        ((android.widget.TextView) item).setText(longest);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With 5000 px allowed, the field has room to widen to its longest item.
        field.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertTrue(field.getMeasuredWidth() >= item.getMeasuredWidth());
        // With only 50 px allowed, the field is held to exactly the limit, even though the item is
        // wider.
        field.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertEquals(50, field.getMeasuredWidth());

        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(field.popup.isShowing());
        assertEquals(3, field.popup.getListView().getCount());
        // A one-element array lets the lambda record the clicked position.
        int[] clicked = {-1};
        field.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        // Position 2 is "2021", the third of the simple items.
        field.popup.performItemClick(2);
        assertEquals("2021", field.getText().toString());
        assertEquals(2, clicked[0]);
        assertFalse(field.popup.isShowing());
    }

    @Test
    public void prefixLayoutShowsItsPrefixHidesWithoutOneAndHandsOnIconPresses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_DhammaTalks);
        TextInputLayout layout = new TextInputLayout(activity);
        // The attribute set gives prefixText "Year " through the TextInputLayout styleable, as the
        // layout would read it from XML.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.prefixText, "Year ").build(),
                R.styleable.TextInputLayout);
        PrefixTextLayout prefix = new PrefixTextLayout(layout, attributes);
        assertEquals(View.VISIBLE, prefix.getVisibility());
        assertEquals(View.VISIBLE, prefix.prefixTextView.getVisibility());
        assertEquals("Year ", prefix.prefixTextView.getText().toString());

        // An empty prefix hides the whole layout with GONE, not only its text view.
        prefix.setPrefixText("");
        assertEquals(View.GONE, prefix.getVisibility());

        // presses[0] counts clicks and presses[1] counts long clicks.
        int[] presses = {0, 0};
        prefix.setStartIconOnClickListener(view -> presses[0]++);
        // The pre-increment makes the listener return true (1 > 0), so performLongClick reports
        // the long click as handled.
        prefix.setStartIconOnLongClickListener(view -> ++presses[1] > 0);
        prefix.startIconView.performClick();
        assertTrue(prefix.startIconView.performLongClick());
        assertArrayEquals(new int[] {1, 1}, presses);
    }
}
