/*
 * Builds the start area of a TextInputLayout: a horizontal row holding a checkable start icon
 * followed by a prefix text view, configured from the layout's styled attributes. The row stays
 * GONE until the icon is shown or a non-empty, unhidden prefix is set. updateVisibility makes that
 * decision and asks the enclosing layout to lay out again. updatePrefixPadding lines the prefix up
 * with the edit text and reruns whenever the icon's visibility changes and on every measure.
 */
package textfield;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovex.dhammatalksmobile.R;

import app.textappearance.TypedArrayHelper;

@SuppressLint("ViewConstructor")
public class PrefixTextLayout extends LinearLayout {

    public final TextInputLayout textInputLayout;
    public final TextView prefixTextView;
    /**
     * When true, the prefix stays hidden even if set. Changing it directly takes effect only at
     * the next updateVisibility call.
     */
    public boolean textHidden;
    /**
     * Null whenever the text last set was null or empty, which is what updateVisibility tests.
     */
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    /**
     * Both tint fields stay null unless their attributes are present, and they must be set before
     * setStartIconDrawable uses them.
     */
    public PorterDuff.Mode startIconTintMode;
    public ColorStateList startIconTintList;
    /**
     * Kept so that setStartIconOnClickListener can hand the current long-click listener to
     * IconHelper again.
     */
    public OnLongClickListener startIconLongClickListener;

    public PrefixTextLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        this.setVisibility(GONE);
        this.setOrientation(HORIZONTAL);
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        this.startIconView = (CheckableImageButton) LayoutInflater.from(this.getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);

        this.prefixTextView = new AppCompatTextView(this.getContext(), null);
        // On large font scales the icon's end margin is set to 0.
        if(TypedArrayHelper.isLargeFontScale(getContext())){
            MarginLayoutParamsCompat.setMarginEnd(
                    (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);

        // The tint list and mode are read before the drawable, since setStartIconDrawable applies
        // them at once.
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            this.startIconTintList = TypedArrayHelper.getColorStateListFromTint(
                    this.getContext(), attributes,
                    R.styleable.TextInputLayout_startIconTint);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            this.startIconTintMode = ViewUtils
                    .parseTintMode(attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                setStartIconContentDescription(attributes.getText(R.styleable.TextInputLayout_startIconContentDescription));
            }
            startIconView.setCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);

        LayoutParams prefixTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        prefixTextView.setLayoutParams(prefixTextParams);

        ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);

        prefixTextView.setTextAppearance(
                attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixTextView
                    .setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }

        // updateVisibility reads only the icon's visibility and the stored text, so it works
        // before the views are added below.
        setPrefixText(attributes.getText(R.styleable.TextInputLayout_prefixText));

        addView(startIconView);
        addView(prefixTextView);
    }


    public void setStartIconContentDescription(CharSequence contentDescription) {
        // Compares by reference, so an equal text held in a different object is still set again.
        if (startIconView.getContentDescription() != contentDescription) {
            startIconView.setContentDescription(contentDescription);
        }
    }

    public void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // A non-null drawable gets the tint, becomes visible and has its tint refreshed. A null
        // drawable hides the icon and clears both listeners and the content description.
        if (startIconDrawable != null) {
            IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconTint(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    public void setStartIconOnClickListener(OnClickListener listener) {
        // The stored long-click listener is passed to IconHelper again after the click listener
        // changes.
        OnLongClickListener previousOnLongClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(listener);
        IconHelper.setLongClickListener(startIconView, previousOnLongClickListener);
    }

    public void setStartIconOnLongClickListener(OnLongClickListener onLongClickListener) {
        startIconLongClickListener = onLongClickListener;
        startIconView.setOnLongClickListener(null);
        IconHelper.setLongClickListener(startIconView, onLongClickListener);
    }

    public void setStartIconVisible(boolean visible) {
        // Acts only on a change, comparing against VISIBLE, so an INVISIBLE icon counts as hidden
        // and a hidden icon is set to GONE.
        if ((this.startIconView.getVisibility() == VISIBLE) != visible) {
            this.startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    // Pads the prefix text to line up with the edit text.
    public void updatePrefixPadding() {
        final EditText editText = textInputLayout.getEditText();
        // Before the edit text is attached there is nothing to align with, so the padding is left
        // as it is.
        if (editText == null) {
            return;
        }
        // Example: with the icon GONE and an edit-text start padding of 16, the prefix gets 16;
        // with the icon visible it gets 0.
        int startPadding =
                startIconView.getVisibility() == VISIBLE
                        ? 0
                        : ViewCompat.getPaddingStart(editText);
        ViewCompat.setPaddingRelative(
                prefixTextView,
                startPadding,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public void setPrefixText(CharSequence text) {
        this.prefixText = TextUtils.isEmpty(text) ? null : text;
        this.prefixTextView.setText(text);
        this.updateVisibility();
    }

    public final void updateVisibility() {
        final boolean iconVisible = startIconView.getVisibility() == VISIBLE;
        // Example: a prefix set while textHidden is true keeps the prefix view GONE, and the row
        // stays visible only if the icon is.
        final boolean prefixVisible = this.prefixText != null && !this.textHidden;

        // Show the whole layout if at least one of the two views is visible.
        this.setVisibility(iconVisible || prefixVisible ? LinearLayout.VISIBLE : LinearLayout.GONE);
        this.prefixTextView.setVisibility(prefixVisible ? VISIBLE : GONE);
        textInputLayout.requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on each measure so the prefix follows the edit text's current padding.
        updatePrefixPadding();
    }
}
