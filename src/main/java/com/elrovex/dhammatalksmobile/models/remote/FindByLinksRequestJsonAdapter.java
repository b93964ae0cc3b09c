/*
 * Converts between a JSON object holding a "links" array of strings and FindByLinksRequest. The
 * constructor builds a List<String> type and asks Moshi for its adapter once. fromJson skips
 * unknown names and rejects a null or absent links, while toJson writes the single key.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FindByLinksRequestJsonAdapter extends JsonAdapter<FindByLinksRequest> {
    private final JsonReader.Options options = JsonReader.Options.of("links");
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public FindByLinksRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // newParameterizedType describes List<String> at run time, so Moshi supplies a collection
        // adapter whose elements use its String adapter.
        this.listOfStringAdapter = moshi.adapter(
                Types.newParameterizedType(List.class, String.class),
                SetsKt.emptySet(),
                "links"
        );
    }

    @Override
    public FindByLinksRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<String> links = null;

        while (reader.hasNext()) {
            int index = reader.selectName(options);
            // Names other than "links" are skipped together with their values.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            if (index == 0) {
                links = listOfStringAdapter.fromJson(reader);
                // An explicit "links": null fails at once with the reader's path.
                if (links == null) throw Util.unexpectedNull("links", "links", reader);
                continue;
            }
        }
        reader.endObject();

        // Reached only if "links" never appeared, e.g. for an empty object {}.
        if (links == null) throw Util.missingProperty("links", "links", reader);
        return new FindByLinksRequest(links);
    }

    @Override
    public void toJson(JsonWriter writer, FindByLinksRequest value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("links");
        // The list goes through the same collection adapter that fromJson uses.
        listOfStringAdapter.toJson(writer, value.links);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FindByLinksRequest)";
    }
}
