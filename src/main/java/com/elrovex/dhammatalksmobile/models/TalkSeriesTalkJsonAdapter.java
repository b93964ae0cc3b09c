/*
 * Converts TalkSeriesTalk to and from JSON objects keyed id, title and url, where url carries the
 * link field. Reading stores each known key's value, rejects explicit nulls and skips unknown
 * keys. After the object closes it requires all three keys. Writing emits the three keys in a
 * fixed order through one shared String adapter.
 */
package com.elrovex.dhammatalksmobile.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TalkSeriesTalkJsonAdapter extends JsonAdapter<TalkSeriesTalk> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public TalkSeriesTalkJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 2 is the JSON key url, and it fills the link field.
        this.options = JsonReader.Options.of("id", "title", "url");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
    }

    @Override
    public TalkSeriesTalk fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        String title = null;
        String link = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 means an unmatched name that selectName left unread, so the name is skipped
            // before its value. Index 0 reaches the final else and fills id.
            if (index == -1) {
                // Unknown property: skip its name and value
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    String titleValue = this.stringAdapter.fromJson(reader);
                    if (titleValue == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    title = titleValue;
                } else if (index == 2) {
                    String linkValue = this.stringAdapter.fromJson(reader);
                    if (linkValue == null) {
                        // The error names both the field link and the JSON key url, so
                        // {"id":"a","title":"b","url":null} fails here with both names.
                        throw Util.unexpectedNull("link", "url", reader);
                    }
                    link = linkValue;
                } else {
                    continue;
                }
            } else {
                String idValue = this.stringAdapter.fromJson(reader);
                if (idValue == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
                id = idValue;
            }
        }
        reader.endObject();
        // Checks run in the order id, title, url, so an object missing all three reports only id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (link != null) {
            return new TalkSeriesTalk(id, title, link);
        }
        throw Util.missingProperty("link", "url", reader);
    }

    @Override
    public void toJson(JsonWriter writer, TalkSeriesTalk talkSeriesTalk) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null talk fails at once, so nullable slots need this adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(talkSeriesTalk, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, talkSeriesTalk.id);
        writer.name("title");
        this.stringAdapter.toJson(writer, talkSeriesTalk.title);
        // The link is written under url rather than link, so the output round-trips through
        // fromJson.
        writer.name("url");
        this.stringAdapter.toJson(writer, talkSeriesTalk.link);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TalkSeriesTalk)";
    }
}
