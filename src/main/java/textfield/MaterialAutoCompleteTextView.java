/*
 * An auto-complete text field meant for use inside TextInputLayout. It keeps a second, modal
 * dropdown popup in step with its adapter and shows that popup instead of the built-in dropdown
 * while touch exploration is on. The constructor reads styled attributes, builds the popup and can
 * fill the adapter from a string array; setAdapter and setSimpleItems keep the popup's adapter the
 * same as the field's. Clicks in the popup go to DropdownItemClickListener, which writes the text
 * back through setTextFromItem. onMeasure and getHint consult the nearest enclosing
 * TextInputLayout.
 */
package textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.elrovex.dhammatalksmobile.R;

import java.util.Locale;

import attrs.Styleables;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Upper bound on how many adapter rows onMeasure measures when looking for the widest item.
     */
    private static final int MAX_ITEMS_MEASURED = 15;

    public final int itemLayoutRes;
    public final Rect dropdownPadding = new Rect();
    public final ListPopupWindow popup;
    public final AccessibilityManager accessibilityManager;

    public MaterialAutoCompleteTextView(
            Context context,
            AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, Styleables.MATERIAL_AUTO_COMPLETE_TEXT_VIEW, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);

        // When attribute 0 is present and equals 0, the key listener is removed, so typing does
        // not edit the text.
        if (attributes.hasValue(0)) {
            if (attributes.getInt(0, 0) == 0) {
                setKeyListener(null);
            }
        }

        // Read before setSimpleItems runs below, since setSimpleItems builds its ArrayAdapter with
        // this layout.
        itemLayoutRes = attributes.getResourceId(1, R.layout.mtrl_auto_complete_simple_item);

        accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // The popup must exist before setSimpleItems runs, because setAdapter hands the new
        // adapter to it.
        popup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new DropdownItemClickListener(this));

        if (attributes.hasValue(2)) {
            setSimpleItems(attributes.getResourceId(2, 0));
        }

        attributes.recycle();
    }

    public static void setTextFromItem(MaterialAutoCompleteTextView textView, Object item) {
        // Passing false sets the text without running the adapter's filter, so choosing an item
        // does not start a new filtering pass.
        textView.setText(textView.convertSelectionToString(item), false);
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = getTextInputLayout();
        // While the layout's hint is enabled, the enclosing layout's hint is reported instead of this
        // view's own hint.
        if (textInputLayout != null && textInputLayout.isHintEnabled()) {
            return textInputLayout.getHint();
        } else {
            return super.getHint();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        TextInputLayout textInputLayout = getTextInputLayout();
        // An empty hint is set only when the layout's hint is enabled, this view has no hint of
        // its own, and the lowercased manufacturer name equals the string below.
        if (textInputLayout != null
                && textInputLayout.isHintEnabled()
                && super.getHint() == null
                && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only an AT_MOST width is widened; for other modes the size measured by super stands.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            int maxWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout textInputLayout = getTextInputLayout();

            int w = 0;
            if (adapter != null && textInputLayout != null) {
                int itemWidth;
                int itemViewType = 0;
                View itemView = null;
                int itemWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int itemHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                // Measure a window of items around the selected position
                // With no usable selection, this falls back to -1, which Math.max turns into row
                // 0.
                int start = Math.max(0, popup.isShowing() ? popup.getListView().getSelectedItemPosition() : -1);

                // Example: with 40 rows and row 30 selected, end is min(40, 45) = 40 and start
                // becomes 25, so rows 25 to 39 are measured. With 10 rows and none selected, rows
                // 0 to 9 are measured.
                int end = Math.min(adapter.getCount(), start + MAX_ITEMS_MEASURED);
                start = Math.max(0, end - MAX_ITEMS_MEASURED);

                for (int i = start; i < end; i++) {
                    int positionType = adapter.getItemViewType(i);
                    // A row view is handed back to getView as convertView only while the view type
                    // stays the same; a new type starts again from null.
                    if (positionType != itemViewType) {
                        itemViewType = positionType;
                        itemView = null;
                    }
                    itemView = adapter.getView(i, itemView, textInputLayout);
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    itemView.measure(itemWidthMeasureSpec, itemHeightMeasureSpec);
                    itemWidth = itemView.getMeasuredWidth();
                    if (itemWidth > w) {
                        w = itemWidth;
                    }
                }

                Drawable background = popup.getBackground();
                // The popup background's left and right padding is added, so the widest row fits
                // inside the popup's frame.
                if (background != null) {
                    background.getPadding(dropdownPadding);
                    w += dropdownPadding.left + dropdownPadding.right;
                }

                w += textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // Example: measured width 300, widest row plus extras 420 and spec size 400 give
            // min(max(300, 420), 400) = 400. With no adapter or layout, w stays 0 and the measured
            // width is only capped by the spec size.
            setMeasuredDimension(Math.min(Math.max(maxWidth, w), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    /**
     * Walks up the parent chain and returns the nearest TextInputLayout ancestor, or null when the
     * view is not inside one.
     */
    public final TextInputLayout getTextInputLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Reads back getAdapter so the popup shows the same adapter as the field.
        popup.setAdapter(getAdapter());
    }

    public void setSimpleItems(int arrayResource) {
        setSimpleItems(getResources().getStringArray(arrayResource));
    }

    public void setSimpleItems(String[] stringArray) {
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(getContext(), itemLayoutRes, stringArray);
        setAdapter(arrayAdapter);
    }

    @Override
    public void showDropDown() {
        // The manager can be null, and then the built-in dropdown is used.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            popup.show();
        } else {
            super.showDropDown();
        }
    }
}
