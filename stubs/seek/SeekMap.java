// Stands in for ExoPlayer's SeekMap and its Unseekable map.
package seek;

/**
 * Lacks getSeekPoints, which ExoPlayer's SeekMap and its Unseekable both have.
 */
public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    final class Unseekable implements SeekMap {
        private final long durationUs;
        public final long startPosition;

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
