/*
 * Tests TextAppearance and FontCallback. TextAppearance is built from a style and holds its size,
 * colour and font family, and updateDrawState copies them onto a TextPaint, delivering the
 * typeface through a callback. FontCallback applies a typeface to a TextView through a
 * TextHelperFontHolder. The first test expects Headline1 under the app theme to give a 96 sp light
 * sans-serif with letter spacing, and the paint to receive that size, that colour and the
 * delivered typeface. The second expects a failed fetch to apply the fallback typeface, and a
 * cancelled callback to ignore a font that arrives later.
 */
package app.textappearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.google.android.material.resources.TextAppearanceFontCallback;

import com.elrovex.dhammatalksmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import text.TextHelper;
import text.TextHelperFontHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAppearanceTest {

    @Test
    public void styleGivesSizeColourAndFontToThePaint() {
        // Wrapping the application in the app theme lets the style's theme-dependent attributes
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DhammaTalks);
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline1);
        // 96 sp is converted to pixels with the display's metrics; the 0.01 tolerance absorbs
        // float rounding.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 96, context.getResources().getDisplayMetrics());
        assertEquals(size, appearance.textSize, 0.01f);
        assertEquals("sans-serif-light", appearance.fontFamily);
        assertTrue(appearance.hasLetterSpacing);

        TextPaint paint = new TextPaint();
        // A one-element array lets the anonymous callback pass the typeface back to the test.
        Typeface[] delivered = new Typeface[1];
        appearance.updateDrawState(context, paint, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrievalFailed(int reason) {
            }

            @Override
            public void onFontRetrieved(Typeface typeface, boolean fallbackUsed) {
                delivered[0] = typeface;
            }
        });
        assertEquals(size, paint.getTextSize(), 0.01f);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
        assertNotNull(delivered[0]);
        // The paint must hold the very typeface the callback received.
        assertSame(delivered[0], paint.getTypeface());
    }

    @Test
    public void fontCallbackAppliesTheFontUntilCancelled() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        FontCallback callback = new FontCallback(new TextHelperFontHolder(new TextHelper(view)), Typeface.SERIF);
        // When retrieval fails, the SERIF fallback given at construction is applied to the view.
        callback.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, view.getTypeface());
        // Once cancelled is set, a later MONOSPACE must not replace SERIF.
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.SERIF, view.getTypeface());
    }
}
