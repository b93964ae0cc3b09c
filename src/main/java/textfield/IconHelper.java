/*
 * Applies colour tints and long-click behaviour to a text input layout's icon buttons. Each tint
 * goes on the button's current drawable, wrapped and mutated so the change stays off other users
 * of that drawable, and the result is set back on the button.
 */
package textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Tint and listener helpers for the icons of a text input layout.
 */
final class IconHelper {

    /**
     * A null tint list or a null mode leaves that part of the tint as it was. A button with no
     * drawable is left unchanged.
     */
    static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            icon = DrawableCompat.wrap(icon).mutate();
            if (tintList != null) {
                DrawableCompat.setTintList(icon, tintList);
            }
            if (tintMode != null) {
                DrawableCompat.setTintMode(icon, tintMode);
            }
            iconView.setImageDrawable(icon);
        }
    }

    /** Tints a stateful icon with its colour for the layout's current state. */
    static void refreshIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tintList) {
        Drawable icon = iconView.getDrawable();
        if (icon != null && tintList != null && tintList.isStateful()) {
            // This fixes the colour for the layout's current drawable state, for example the
            // focused colour while the layout is focused, and falls back to the default colour.
            // The icon must be refreshed again whenever that state changes.
            int color = tintList.getColorForState(layout.getDrawableState(), tintList.getDefaultColor());
            icon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            iconView.setImageDrawable(icon);
        }
    }

    /** The icon is clickable only with a click listener, and focusable with either listener. */
    static void setLongClickListener(CheckableImageButton iconView, View.OnLongClickListener listener) {
        boolean longClickable = listener != null;
        boolean clickable = iconView.hasOnClickListeners();
        iconView.setOnLongClickListener(listener);
        iconView.setLongClickable(longClickable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setFocusable(clickable || longClickable);
    }
}
