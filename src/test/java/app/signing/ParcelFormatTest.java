/*
 * Builds objects in the SafeParcel layout, where each object starts with a size header and each
 * field carries an id and a length. It then reads them back with FeatureCreator and
 * ConnectionResult.CREATOR. The tests check that readers match fields by id, not by order, and
 * that they skip ids they don't know. They also check that a Feature without a long version
 * reports its int one, and that certificate objects of different classes compare by their bytes.
 */
package app.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelFormatTest {
    @Test
    public void resultsReadBackFieldByFieldSkippingUnknownFields() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's offset; finishObjectHeader needs it to write the
        // object's total length once all fields are in.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "CLIENT_TELEMETRY", false);
        // Id 7 means nothing to Feature, so the reader must skip it by its length and still find
        // fields 2 and 3 written after it.
        SafeParcelWriter.writeString(parcel, 7, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 2, 4);
        SafeParcelWriter.writeLong(parcel, 3, 9L);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeInt(parcel, 2, 6);
        // Field 5 comes before fields 3 and 4, which would break a reader that relied on field
        // order.
        SafeParcelWriter.writeLong(parcel, 5, 3L);
        SafeParcelWriter.writeParcelable(parcel, 3, intent, 0, false);
        SafeParcelWriter.writeString(parcel, 4, "resolve", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        Feature result = (Feature) new FeatureCreator().createFromParcel(parcel);
        assertEquals("CLIENT_TELEMETRY", result.getName());
        // When both are present, the long 9 from field 3 is the version, not the int 4 from field
        // 2.
        assertEquals(9L, result.getVersion());
        ConnectionResult pending = ConnectionResult.CREATOR.createFromParcel(parcel);
        assertEquals(1, pending.versionCode);
        assertEquals(6, pending.status);
        assertEquals(intent, pending.pendingIntent);
        assertEquals("resolve", pending.message);
        // The position equals the data size, so the two reads consumed their objects whole, the
        // skipped fields included, and nothing was left over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void aFeatureWithoutAVersionGivesItsOldOne() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "CLIENT_TELEMETRY", false);
        SafeParcelWriter.writeInt(parcel, 2, 4);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        assertEquals(4L, ((Feature) new FeatureCreator().createFromParcel(parcel)).getVersion());
    }

    @Test
    public void certificatesAreEqualWhenTheirBytesAre() {
        byte[] bytes = new byte[25];
        Arrays.fill(bytes, (byte) 7);
        // A CopiedCertificate and a PrimaryCertificate built from separate arrays with equal
        // contents compare equal, even though their classes differ.
        assertTrue(new CopiedCertificate(bytes).equals(new PrimaryCertificate(bytes.clone())));
        // Same first 25 bytes, so the same hash, but other bytes.
        assertFalse(new SecondaryCertificate(bytes).equals(new CopiedCertificate(Arrays.copyOf(bytes, 30))));
    }
}
