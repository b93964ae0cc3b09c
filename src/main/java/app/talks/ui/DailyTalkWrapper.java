/*
 * Immutable row model that pairs a DailyTalkInternal with month, talk-count and day texts and
 * three download-state flags. copy$default builds a changed copy by taking each field either from
 * an argument or from the source, chosen bit by bit from a mask, and then goes through the
 * constructor. equals, hashCode and toString cover the same seven fields, so two rows are equal
 * only when the talk and every text and flag match.
 */
package app.talks.ui;

import core.DataClassHash;

import kotlin.jvm.internal.Intrinsics;

public final class DailyTalkWrapper {
    public final String monthText;
    public final String talkCountText;
    public final String dayText;
    public final DailyTalkInternal talk;
    public final boolean showDownloadOption;
    public final boolean showDownloadingIndicator;
    public final boolean showDownloadedIndicator;

    // Fields whose bit is set in mask are taken from source.
    public static DailyTalkWrapper copy$default(DailyTalkWrapper source, String monthText, String talkCountText, String dayText, DailyTalkInternal talk, boolean showDownloadOption, boolean showDownloadingIndicator, boolean showDownloadedIndicator, int mask) {
        // Bits follow field order: 1 is monthText, 2 talkCountText, 4 dayText, 8 talk, and 16, 32
        // and 64 are the three flags. For example, mask 95 (127 without 32) copies everything from
        // source except showDownloadingIndicator, which comes from the argument.
        if ((mask & 1) != 0) {
            monthText = source.monthText;
        }
        if ((mask & 2) != 0) {
            talkCountText = source.talkCountText;
        }
        if ((mask & 4) != 0) {
            dayText = source.dayText;
        }
        if ((mask & 8) != 0) {
            talk = source.talk;
        }
        // A clear bit keeps the argument that was passed in.
        if ((mask & 16) != 0) {
            showDownloadOption = source.showDownloadOption;
        }
        if ((mask & 32) != 0) {
            showDownloadingIndicator = source.showDownloadingIndicator;
        }
        if ((mask & 64) != 0) {
            showDownloadedIndicator = source.showDownloadedIndicator;
        }
        // These checks run on the merged values. So copy$default rejects a null monthText or talk
        // even though the constructor checks only talkCountText and dayText.
        Intrinsics.checkNotNullParameter(monthText, "monthText");
        Intrinsics.checkNotNullParameter(talkCountText, "talkCountText");
        Intrinsics.checkNotNullParameter(dayText, "dayText");
        Intrinsics.checkNotNullParameter(talk, "talk");
        return new DailyTalkWrapper(monthText, talkCountText, dayText, talk, showDownloadOption, showDownloadingIndicator, showDownloadedIndicator);
    }


    /**
     * Only talkCountText and dayText are null-checked here; monthText and talk are stored as
     * given.
     */
    public DailyTalkWrapper(String monthText, String talkCountText, String dayText, DailyTalkInternal talk, boolean showDownloadOption, boolean showDownloadingIndicator, boolean showDownloadedIndicator) {
        Intrinsics.checkNotNullParameter(talkCountText, "talkCountText");
        Intrinsics.checkNotNullParameter(dayText, "dayText");
        this.monthText = monthText;
        this.talkCountText = talkCountText;
        this.dayText = dayText;
        this.talk = talk;
        this.showDownloadOption = showDownloadOption;
        this.showDownloadingIndicator = showDownloadingIndicator;
        this.showDownloadedIndicator = showDownloadedIndicator;
    }

    /**
     * Compares the three texts first, then the nested talk by its own equals, then each flag; the
     * first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DailyTalkWrapper)) {
            return false;
        } else {
            DailyTalkWrapper other = (DailyTalkWrapper) obj;
            if (!Intrinsics.areEqual(this.monthText, other.monthText))
                return false;
            if (!Intrinsics.areEqual(this.talkCountText, other.talkCountText))
                return false;
            if (!Intrinsics.areEqual(this.dayText, other.dayText))
                return false;
            if (!Intrinsics.areEqual(talk, other.talk))
                return false;
            if (showDownloadOption != other.showDownloadOption)
                return false;
            if (showDownloadingIndicator != other.showDownloadingIndicator)
                return false;
            if (showDownloadedIndicator != other.showDownloadedIndicator)
                return false;
        }
        return true;
    }

    public int hashCode() {
        // monthText's hash times 31 is the starting value for folding in talkCountText and then
        // dayText.
        int result = DataClassHash.fold(this.dayText, DataClassHash.fold(this.talkCountText, this.monthText.hashCode() * 31, 31), 31);
        // The talk's own hash is added, and the sum is multiplied by 31 before the flags are mixed
        // in.
        int withTalk = (talk.hashCode() + result) * 31;
        // Each flag adds 1 when true. With a running value X and flags true, false, true, the
        // result is ((X + 1) * 31 + 0) * 31 + 1.
        int downloadOption = showDownloadOption ? 1 : 0;
        final int withDownloadOption = (withTalk + downloadOption) * 31;
        int downloading = showDownloadingIndicator ? 1 : 0;
        final int withDownloading = (withDownloadOption + downloading) * 31;
        final int downloaded = showDownloadedIndicator ? 1 : 0;
        return withDownloading + downloaded;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DailyTalkWrapper(monthText=");
        sb.append(this.monthText);
        sb.append(", talkCountText=");
        sb.append(this.talkCountText);
        sb.append(", dayText=");
        sb.append(this.dayText);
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
}
