/*
 * Writes a ParcelPair into an Android Parcel, rewinds, reads it back through the typed
 * readParcelable overload, and expects the string first element and the null second element to
 * come back unchanged.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelPairTest {
    @Test
    public void survivesAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new ParcelPair("a", null), 0);
        // Reading starts at the current position, which writing left at the end of the data, so it
        // must be reset to offset zero first.
        parcel.setDataPosition(0);
        ParcelPair pair = parcel.readParcelable(ParcelPair.class.getClassLoader(), ParcelPair.class);
        assertEquals("a", pair.first);
        assertNull(pair.second);
    }
}
