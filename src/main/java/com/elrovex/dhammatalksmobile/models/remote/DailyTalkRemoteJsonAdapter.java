/*
 * Converts between JSON objects and DailyTalkRemote. The constructor fetches three delegate
 * adapters from Moshi once. fromJson walks the object's names in any order, skips unknown ones and
 * throws at once on an explicit null for any field except fileSha1. Once the object is closed, it
 * throws for the first required field that never appeared. toJson writes all nine names in one
 * fixed order, fileSha1 included.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DailyTalkRemoteJsonAdapter extends JsonAdapter<DailyTalkRemote> {

    /**
     * The case numbers in fromJson follow each name's place here, from _id at 0 to fileSha1 at 8, so
     * reorder both together.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of(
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

    /**
     * Shared by the six non-null string fields, _id, streamingLink, talkTitle, transcribeLink and
     * collection among them; their null checks live in fromJson, not in the adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Also a String adapter, but used only for fileSha1, whose reads skip the null check.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public DailyTalkRemoteJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The last argument only names a field for Moshi's error if no adapter can be found; it
        // does not tie the adapter to that one field.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "_id");
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "year");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "fileSha1");
    }

    @Override
    public DailyTalkRemote fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Every local starts null and the ints are boxed, so that after the loop a null means the
        // key never appeared.
        String rowId = null;
        Integer year = null;
        Integer month = null;
        Integer day = null;
        String streamingLink = null;
        String talkTitle = null;
        String transcribeLink = null;
        String collection = null;
        String fileSha1 = null;

        while (reader.hasNext()) {
            // selectName gives the name's position in options, or -1 when it is not listed.
            switch (reader.selectName(options)) {
                case -1:
                    // unknown name, skip
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    // An explicit "_id": null fails here with the reader's path, before any later
                    // field is read.
                    rowId = stringAdapter.fromJson(reader);
                    if (rowId == null) {
                        throw Util.unexpectedNull("_id", "_id", reader);
                    }
                    break;

                case 1:
                    // Read into a temporary and assigned only once it is known to be non-null, so
                    // year never holds a null that came from the input.
                    Integer yearValue = intAdapter.fromJson(reader);
                    if (yearValue == null) {
                        throw Util.unexpectedNull("year", "year", reader);
                    }
                    year = yearValue;
                    break;

                case 2:
                    Integer monthValue = intAdapter.fromJson(reader);
                    if (monthValue == null) {
                        throw Util.unexpectedNull("month", "month", reader);
                    }
                    month = monthValue;
                    break;

                case 3:
                    Integer dayValue = intAdapter.fromJson(reader);
                    if (dayValue == null) {
                        throw Util.unexpectedNull("day", "day", reader);
                    }
                    day = dayValue;
                    break;

                case 4:
                    String streamingLinkValue = stringAdapter.fromJson(reader);
                    if (streamingLinkValue == null) {
                        throw Util.unexpectedNull("streamingLink", "streamingLink", reader);
                    }
                    streamingLink = streamingLinkValue;
                    break;

                case 5:
                    String talkTitleValue = stringAdapter.fromJson(reader);
                    if (talkTitleValue == null) {
                        throw Util.unexpectedNull("talkTitle", "talkTitle", reader);
                    }
                    talkTitle = talkTitleValue;
                    break;

                case 6:
                    String transcribeLinkValue = stringAdapter.fromJson(reader);
                    if (transcribeLinkValue == null) {
                        throw Util.unexpectedNull("transcribeLink", "transcribeLink", reader);
                    }
                    transcribeLink = transcribeLinkValue;
                    break;

                case 7:
                    String collectionValue = stringAdapter.fromJson(reader);
                    if (collectionValue == null) {
                        throw Util.unexpectedNull("collection", "collection", reader);
                    }
                    collection = collectionValue;
                    break;

                case 8:
                    // Stored as read, so both null and absence end up as a null fileSha1.
                    fileSha1 = nullableStringAdapter.fromJson(reader);
                    break;

                default:
                    break;
            }
        }

        // Consumes the closing brace before the checks below, so errors are reported only after
        // the whole object has been read.
        reader.endObject();

        // The checks run in declaration order and only the first failure is thrown; an object
        // holding just _id and year reports month as missing.
        if (rowId == null) {
            throw Util.missingProperty("_id", "_id", reader);
        }

        if (year == null) {
            throw Util.missingProperty("year", "year", reader);
        }

        if (month == null) {
            throw Util.missingProperty("month", "month", reader);
        }

        if (day == null) {
            throw Util.missingProperty("day", "day", reader);
        }

        if (streamingLink == null) {
            throw Util.missingProperty("streamingLink", "streamingLink", reader);
        }

        if (talkTitle == null) {
            throw Util.missingProperty("talkTitle", "talkTitle", reader);
        }

        if (transcribeLink == null) {
            throw Util.missingProperty("transcribeLink", "transcribeLink", reader);
        }

        if (collection == null) {
            throw Util.missingProperty("collection", "collection", reader);
        }

        // Unboxes year, month and day, which the checks above guarantee are non-null.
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
    public void toJson(JsonWriter writer, DailyTalkRemote value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused rather than written as JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("_id");
        stringAdapter.toJson(writer, value.rowId);

        writer.name("year");
        intAdapter.toJson(writer, value.year);

        writer.name("month");
        intAdapter.toJson(writer, value.month);

        writer.name("day");
        intAdapter.toJson(writer, value.day);

        writer.name("streamingLink");
        stringAdapter.toJson(writer, value.streamingLink);

        writer.name("talkTitle");
        stringAdapter.toJson(writer, value.talkTitle);

        writer.name("transcribeLink");
        stringAdapter.toJson(writer, value.transcribeLink);

        writer.name("collection");
        stringAdapter.toJson(writer, value.collection);

        // Written even when null, so the key is always present in the output.
        writer.name("fileSha1");
        nullableStringAdapter.toJson(writer, value.fileSha1);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DailyTalkRemote)";
    }
}
