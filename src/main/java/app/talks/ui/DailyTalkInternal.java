/*
 * Immutable value holding one talk's id, date fields, links, title, collection and an optional
 * file checksum, compared by value. equals checks all nine fields in declaration order, hashCode
 * mixes the same fields, and toString lists them. The constructor null-checks every reference
 * field except fileSha1, so fileSha1 is the only one that equality and hashing must treat as
 * possibly null.
 */
package app.talks.ui;

import core.DataClassHash;

import kotlin.jvm.internal.Intrinsics;

public final class DailyTalkInternal {
    public final String talkId;
    public final int year;
    public final int month;
    public final int day;
    public final String streamingLink;
    public final String talkTitle;
    public final String transcribeLink;
    public final String collection;
    /**
     * The only field without a null check; hashCode adds 0 for it when it is null.
     */
    public final String fileSha1;

    /**
     * The id parameter is stored as talkId. Year, month and day are stored as given with no range
     * check, so a value such as month 13 is accepted.
     */
    public DailyTalkInternal(String id, int year, int month, int day, String streamingLink, String talkTitle, String transcribeLink, String collection, String fileSha1) {
        // Each check throws with the parameter name, so a null id fails here before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(streamingLink, "streamingLink");
        Intrinsics.checkNotNullParameter(talkTitle, "talkTitle");
        Intrinsics.checkNotNullParameter(transcribeLink, "transcribeLink");
        Intrinsics.checkNotNullParameter(collection, "collection");
        this.talkId = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.streamingLink = streamingLink;
        this.talkTitle = talkTitle;
        this.transcribeLink = transcribeLink;
        this.collection = collection;
        this.fileSha1 = fileSha1;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyTalkInternal)) {
            return false;
        }
        DailyTalkInternal dailyTalkInternal = (DailyTalkInternal) obj;
        if (!Intrinsics.areEqual(this.talkId, dailyTalkInternal.talkId)) {
            return false;
        }
        if (this.year != dailyTalkInternal.year) {
            return false;
        }
        if (this.month != dailyTalkInternal.month) {
            return false;
        }
        if (this.day != dailyTalkInternal.day) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamingLink, dailyTalkInternal.streamingLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talkTitle, dailyTalkInternal.talkTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transcribeLink, dailyTalkInternal.transcribeLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collection, dailyTalkInternal.collection)) {
            return false;
        }
        // Intrinsics.areEqual is used here because fileSha1 may be null.
        if (!Intrinsics.areEqual(this.fileSha1, dailyTalkInternal.fileSha1)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // talkId is labelled "id", matching the constructor parameter rather than the field name.
        StringBuilder sb = new StringBuilder("DailyTalkInternal(id=");
        sb.append(this.talkId);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", streamingLink=");
        sb.append(this.streamingLink);
        sb.append(", talkTitle=");
        sb.append(this.talkTitle);
        sb.append(", transcribeLink=");
        sb.append(this.transcribeLink);
        sb.append(", collection=");
        sb.append(this.collection);
        sb.append(", fileSha1=");
        sb.append(this.fileSha1);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // The integer fields are mixed inline with multiplier 31 before the strings go through
        // DataClassHash.fold. For a talkId hash of 0, year 10, month 5 and day 3, the inline part
        // is ((0*31 + 10)*31 + 5)*31 + 3 = 9768, which is then multiplied by 31 to give 302808 as
        // the starting argument.
        int result = DataClassHash.fold(this.collection, DataClassHash.fold(this.transcribeLink, DataClassHash.fold(this.talkTitle, DataClassHash.fold(this.streamingLink, (Integer.hashCode(this.day) + (Integer.hashCode(this.month) + (Integer.hashCode(this.year) + this.talkId.hashCode() * 31) * 31) * 31) * 31, 31), 31), 31), 31);
        // fileSha1 is added last and outside the fold because it may be null; null contributes 0.
        String str = this.fileSha1;
        return result + (str == null ? 0 : str.hashCode());
    }
}
