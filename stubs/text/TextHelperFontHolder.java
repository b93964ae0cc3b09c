// Stands in for Material's CancelableFontCallback.ApplyFont as the text helpers implement it: the
// holder of the helper that a loaded font goes to.
package text;

import app.textappearance.FontCallback;

public class TextHelperFontHolder implements FontCallback.FontHolder {
    public final TextHelper helper;

    public TextHelperFontHolder(TextHelper helper) {
        this.helper = helper;
    }
}
