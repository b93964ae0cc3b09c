/*
 * Immutable series entry with an integer image id, a required name and a required string id,
 * compared and hashed by value over all three.
 */
package app.talks.ui;

import core.DataClassHash;

import kotlin.jvm.internal.Intrinsics;

public final class TalkSeriesUI {
    public final int imageId;
    public final String seriesName;
    public final String seriesId;

    public TalkSeriesUI(int imageId, String seriesName, String seriesId) {
        Intrinsics.checkNotNullParameter(seriesName, "seriesName");
        // seriesId is checked under the label "id", so a null here reports that name; toString
        // labels it id as well.
        Intrinsics.checkNotNullParameter(seriesId, "id");
        this.imageId = imageId;
        this.seriesName = seriesName;
        this.seriesId = seriesId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalkSeriesUI)) {
            return false;
        }
        TalkSeriesUI talkSeriesUI = (TalkSeriesUI) obj;
        if (this.imageId != talkSeriesUI.imageId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesName, talkSeriesUI.seriesName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesId, talkSeriesUI.seriesId)) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TalkSeriesUI(imageId=");
        sb.append(this.imageId);
        sb.append(", seriesName=");
        sb.append(this.seriesName);
        sb.append(", id=");
        sb.append(this.seriesId);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // imageId times 31 is the starting value for the fold over seriesName, and seriesId's hash
        // is added last.
        return this.seriesId.hashCode() + (DataClassHash.fold(this.seriesName, Integer.hashCode(this.imageId) * 31, 31));
    }
}
