/*
 * Immutable playlist row pairing an order number with a DailyTalkInternal and three download-state
 * flags. copy$default derives a changed copy by choosing each field from an argument or from the
 * source according to mask bits, then calls the constructor. equals, hashCode and toString cover
 * all five fields in the same order.
 */
package app.talks.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TalkInPlaylistUI {
    public final int order;
    public final DailyTalkInternal talk;
    public final boolean showDownloadOption;
    public final boolean showDownloadingIndicator;
    public final boolean showDownloadedIndicator;

    // Fields whose bit is set in mask are taken from source.
    public static TalkInPlaylistUI copy$default(TalkInPlaylistUI source, int order, DailyTalkInternal talk, boolean showDownloadOption, boolean showDownloadingIndicator, boolean showDownloadedIndicator, int mask) {
        // Bits follow field order: 1 is order, 2 talk, and 4, 8 and 16 are the three flags. For
        // example, mask 30 keeps the source's talk and flags and takes only the new order.
        if ((mask & 1) != 0) {
            order = source.order;
        }
        if ((mask & 2) != 0) {
            talk = source.talk;
        }
        if ((mask & 4) != 0) {
            showDownloadOption = source.showDownloadOption;
        }
        if ((mask & 8) != 0) {
            showDownloadingIndicator = source.showDownloadingIndicator;
        }
        if ((mask & 16) != 0) {
            showDownloadedIndicator = source.showDownloadedIndicator;
        }
        // The check applies to the merged talk, so copy$default never returns a row whose talk is
        // null; the constructor itself does not check it.
        Intrinsics.checkNotNullParameter(talk, "talk");
        return new TalkInPlaylistUI(order, talk, showDownloadOption, showDownloadingIndicator, showDownloadedIndicator);
    }

    /**
     * No null check here; order, talk and the flags are stored as given.
     */
    public TalkInPlaylistUI(int order, DailyTalkInternal talk, boolean showDownloadOption, boolean showDownloadingIndicator, boolean showDownloadedIndicator) {
        this.order = order;
        this.talk = talk;
        this.showDownloadOption = showDownloadOption;
        this.showDownloadingIndicator = showDownloadingIndicator;
        this.showDownloadedIndicator = showDownloadedIndicator;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalkInPlaylistUI)) {
            return false;
        }
        TalkInPlaylistUI talkInPlaylistUI = (TalkInPlaylistUI) obj;
        // order is compared first, then the talk by its own equals, then each flag in turn.
        if (this.order != talkInPlaylistUI.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talk, talkInPlaylistUI.talk)) {
            return false;
        }
        if (this.showDownloadOption != talkInPlaylistUI.showDownloadOption) {
            return false;
        }
        if (this.showDownloadingIndicator != talkInPlaylistUI.showDownloadingIndicator) {
            return false;
        }
        if (this.showDownloadedIndicator != talkInPlaylistUI.showDownloadedIndicator) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TalkInPlaylistUI(order=");
        sb.append(this.order);
        sb.append(", talk=");
        sb.append(this.talk);
        sb.append(", showDownloadOption=");
        sb.append(this.showDownloadOption);
        sb.append(", showDownloadingIndicator=");
        sb.append(this.showDownloadingIndicator);
        sb.append(", showDownloadedIndicator=");
        sb.append(this.showDownloadedIndicator);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // order times 31 plus the talk's hash is multiplied by 31, then each flag adds 1 or 0 and
        // is multiplied in turn. For order 2, a talk hash of 10 and all flags false: (10 + 62) *
        // 31 = 2232, then 69192, then 2144952. With showDownloadedIndicator true the result is
        // 2144953.
        int result = (this.talk.hashCode() + Integer.hashCode(this.order) * 31) * 31;
        int downloadOption = this.showDownloadOption ? 1 : 0;
        final int withDownloadOption = (result + downloadOption) * 31;
        int downloading = this.showDownloadingIndicator ? 1 : 0;
        final int withDownloading = (withDownloadOption + downloading) * 31;
        final int downloaded = this.showDownloadedIndicator ? 1 : 0;
        return downloaded + withDownloading;
    }
}
