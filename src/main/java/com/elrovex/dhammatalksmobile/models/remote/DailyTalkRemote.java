/*
 * Represents one talk entry as the server sends it: an identifier, a date split into year, month
 * and day, three text links and titles, a collection name and an optional file hash. Equality
 * compares all nine fields with null-tolerant checks, and the hash mixes the same nine in
 * declaration order. The text form labels rowId as "_id", the JSON key the adapter reads it from.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class DailyTalkRemote {
    /**
     * Read from and written to the JSON key "_id" by DailyTalkRemoteJsonAdapter, which refuses to
     * build an instance without it.
     */
    public final String rowId;
    public final int year;
    public final int month;
    public final int day;
    public final String streamingLink;
    public final String talkTitle;
    public final String transcribeLink;
    public final String collection;
    /**
     * The only field that the adapter lets be absent or null in the JSON.
     */
    public final String fileSha1;

    public DailyTalkRemote(
            String rowId,
            int year,
            int month,
            int day,
            String streamingLink,
            String talkTitle,
            String transcribeLink,
            String collection,
            String fileSha1
    ) {
        this.rowId = rowId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.streamingLink = streamingLink;
        this.talkTitle = talkTitle;
        this.transcribeLink = transcribeLink;
        this.collection = collection;
        this.fileSha1 = fileSha1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DailyTalkRemote)) return false;
        DailyTalkRemote that = (DailyTalkRemote) other;

        if (!Intrinsics.areEqual(rowId, that.rowId)) return false;
        if (year != that.year) return false;
        if (month != that.month) return false;
        if (day != that.day) return false;
        if (!Intrinsics.areEqual(streamingLink, that.streamingLink)) return false;
        if (!Intrinsics.areEqual(talkTitle, that.talkTitle)) return false;
        if (!Intrinsics.areEqual(transcribeLink, that.transcribeLink)) return false;
        if (!Intrinsics.areEqual(collection, that.collection)) return false;
        if (!Intrinsics.areEqual(fileSha1, that.fileSha1)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, so the
        // field order affects the result. A null fileSha1 adds 0 instead of calling hashCode on
        // it.
        int result = rowId.hashCode();
        result = 31 * result + Integer.hashCode(year);
        result = 31 * result + Integer.hashCode(month);
        result = 31 * result + Integer.hashCode(day);
        result = 31 * result + streamingLink.hashCode();
        result = 31 * result + talkTitle.hashCode();
        result = 31 * result + transcribeLink.hashCode();
        result = 31 * result + collection.hashCode();
        result = 31 * result + (fileSha1 == null ? 0 : fileSha1.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Uses "_id" rather than rowId so that logged values line up with the JSON key.
        return "DailyTalkRemote(" +
                "_id=" + rowId + ", " +
                "year=" + year + ", " +
                "month=" + month + ", " +
                "day=" + day + ", " +
                "streamingLink=" + streamingLink + ", " +
                "talkTitle=" + talkTitle + ", " +
                "transcribeLink=" + transcribeLink + ", " +
                "collection=" + collection + ", " +
                "fileSha1=" + fileSha1 + ")";
    }
}
