package com.elrovex.dhammatalksmobile.models.remote;

import g8.k_2;
import g8.p_2;
import g8.u_2;
import g8.x_2;

import h8.b_2;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps DailyTalkRemote to a JSON object whose id key is _id.
 */
public final class DailyTalkRemoteJsonAdapter extends k_2<DailyTalkRemote> {

    /**
     * The case numbers in a follow each name's position here, from _id at 0 to fileSha1 at 8, so
     * reorder both together.
     */
    private final p_2.a_2 options =
            p_2.a_2.a(
                    "_id",
                    "year",
                    "month",
                    "day",
                    "streamingLink",
                    "talkTitle",
                    "transcribeLink",
                    "collection",
                    "fileSha1"
            );

    private final k_2<String> stringAdapter;
    private final k_2<Integer> intAdapter;
    /**
     * Used only for fileSha1, the one field the reader accepts as null and the writer may emit as
     * null.
     */
    private final k_2<String> nullableStringAdapter;

    public DailyTalkRemoteJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.d(String.class, SetsKt.emptySet(), "_id");
        this.intAdapter = moshi.d(Integer.TYPE, SetsKt.emptySet(), "year");
        this.nullableStringAdapter = moshi.d(String.class, SetsKt.emptySet(), "fileSha1");
    }

    @Override
    public DailyTalkRemote a(p_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.d();

        String rowId = null;
        Integer year = null;
        Integer month = null;
        Integer day = null;
        String streamingLink = null;
        String talkTitle = null;
        String transcribeLink = null;
        String collection = null;
        String fileSha1 = null;

        // Keys may arrive in any order, and a repeated key keeps its last value.
        while (reader.C()) {
            switch (reader.S(options)) {
                case -1:
                    // unknown name, skip
                    reader.T();
                    reader.a0();
                    break;

                case 0:
                    rowId = stringAdapter.a(reader);
                    if (rowId == null) {
                        throw b_2.l("_id", "_id", reader);
                    }
                    break;

                case 1:
                    // Each required field rejects an explicit JSON null at its own key, before the
                    // rest of the object is read.
                    Integer value1 = intAdapter.a(reader);
                    if (value1 == null) {
                        throw b_2.l("year", "year", reader);
                    }
                    year = value1;
                    break;

                case 2:
                    Integer value2 = intAdapter.a(reader);
                    if (value2 == null) {
                        throw b_2.l("month", "month", reader);
                    }
                    month = value2;
                    break;

                case 3:
                    Integer value3 = intAdapter.a(reader);
                    if (value3 == null) {
                        throw b_2.l("day", "day", reader);
                    }
                    day = value3;
                    break;

                case 4:
                    String value4 = stringAdapter.a(reader);
                    if (value4 == null) {
                        throw b_2.l("streamingLink", "streamingLink", reader);
                    }
                    streamingLink = value4;
                    break;

                case 5:
                    String value5 = stringAdapter.a(reader);
                    if (value5 == null) {
                        throw b_2.l("talkTitle", "talkTitle", reader);
                    }
                    talkTitle = value5;
                    break;

                case 6:
                    String value6 = stringAdapter.a(reader);
                    if (value6 == null) {
                        throw b_2.l("transcribeLink", "transcribeLink", reader);
                    }
                    transcribeLink = value6;
                    break;

                case 7:
                    String value7 = stringAdapter.a(reader);
                    if (value7 == null) {
                        throw b_2.l("collection", "collection", reader);
                    }
                    collection = value7;
                    break;

                case 8:
                    // There is no null check, so an explicit null or an absent key both leave
                    // fileSha1 null.
                    fileSha1 = nullableStringAdapter.a(reader);
                    break;

                default:
                    break;
            }
        }

        // Required fields are checked only after the whole object is read, in declaration order,
        // so when several are missing the error names _id first, then year, and so on.
        reader.z();

        if (rowId == null) {
            throw b_2.f("_id", "_id", reader);
        }

        // year, month and day are checked for presence only, not for range.
        if (year == null) {
            throw b_2.f("year", "year", reader);
        }

        if (month == null) {
            throw b_2.f("month", "month", reader);
        }

        if (day == null) {
            throw b_2.f("day", "day", reader);
        }

        if (streamingLink == null) {
            throw b_2.f("streamingLink", "streamingLink", reader);
        }

        if (talkTitle == null) {
            throw b_2.f("talkTitle", "talkTitle", reader);
        }

        if (transcribeLink == null) {
            throw b_2.f("transcribeLink", "transcribeLink", reader);
        }

        if (collection == null) {
            throw b_2.f("collection", "collection", reader);
        }

        return new DailyTalkRemote(
                rowId,
                year,
                month,
                day,
                streamingLink,
                talkTitle,
                transcribeLink,
                collection,
                fileSha1
        );
    }

    @Override
    public void c(u_2 writer, DailyTalkRemote value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Every key is written on each call, fileSha1 included even when null, so the output
        // always has nine names.
        writer.d();
        writer.D("_id");
        stringAdapter.c(writer, value.rowId);

        writer.D("year");
        intAdapter.c(writer, value.year);

        writer.D("month");
        intAdapter.c(writer, value.month);

        writer.D("day");
        intAdapter.c(writer, value.day);

        writer.D("streamingLink");
        stringAdapter.c(writer, value.streamingLink);

        writer.D("talkTitle");
        stringAdapter.c(writer, value.talkTitle);

        writer.D("transcribeLink");
        stringAdapter.c(writer, value.transcribeLink);

        writer.D("collection");
        stringAdapter.c(writer, value.collection);

        writer.D("fileSha1");
        nullableStringAdapter.c(writer, value.fileSha1);

        writer.C();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DailyTalkRemote)";
    }
}
