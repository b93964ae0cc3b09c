// Stands in for media3's Format: its sample MIME type.
package f2;

public final class o_2 {
    public final String sampleMimeType;

    public o_2(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
