// Stands in for ExoPlayer's ProgressiveMediaPeriod: the facts a seek map sets, and finishing preparation.
package source;

import seek.SeekMap;

public class LoadingPeriod {
    public SeekMap seekMap;
    /** The stream's ICY headers, when it has them. */
    public Object headers;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public Object listener;
    public boolean prepared;

    public void maybeFinishPrepare() {
        if (!prepared && seekMap != null) {
            prepared = true;
        }
    }
}
