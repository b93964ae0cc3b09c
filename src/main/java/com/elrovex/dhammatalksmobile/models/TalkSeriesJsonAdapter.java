/*
 * Converts TalkSeries to and from JSON objects with the keys id, title, description, image and
 * sections. Reading stores each known key in a local and skips unknown keys. After the closing
 * brace it requires all five keys to have been seen. Writing emits all five keys in a fixed order.
 * The four string fields share one Moshi String adapter, and the section list goes through the
 * Moshi adapter for List<TalkSeriesSection>.
 */
package com.elrovex.dhammatalksmobile.models;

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

public final class TalkSeriesJsonAdapter extends JsonAdapter<TalkSeries> {
    /**
     * Option indices follow the order of the names: 0 id, 1 title, 2 description, 3 image, 4
     * sections. The switch in fromJson depends on that order, so reordering the names means
     * reordering the cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<List<TalkSeriesSection>> sectionsAdapter;
    public final JsonAdapter<String> stringAdapter;

    public TalkSeriesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "title", "description", "image", "sections");
        // One String adapter serves all four string fields. The trailing "id" argument only names
        // the property for Moshi's messages.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.sectionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, TalkSeriesSection.class), SetsKt.emptySet(), "sections");
    }

    @Override
    public TalkSeries fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        String title = null;
        String description = null;
        String image = null;
        List<TalkSeriesSection> sections = null;
        while (reader.hasNext()) {
            // selectName returns the option index for a known key and -1 otherwise. On -1 the name
            // has not been consumed, which is why that case calls skipName before skipValue.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null is rejected here with unexpectedNull, separately from
                    // an absent key, which is only caught after the loop. A repeated key
                    // overwrites the earlier value.
                    String idValue = this.stringAdapter.fromJson(reader);
                    if (idValue == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    id = idValue;
                    break;
                case 1:
                    String titleValue = this.stringAdapter.fromJson(reader);
                    if (titleValue == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    title = titleValue;
                    break;
                case 2:
                    String descriptionValue = this.stringAdapter.fromJson(reader);
                    if (descriptionValue == null) {
                        throw Util.unexpectedNull("description", "description", reader);
                    }
                    description = descriptionValue;
                    break;
                case 3:
                    String imageValue = this.stringAdapter.fromJson(reader);
                    if (imageValue == null) {
                        throw Util.unexpectedNull("image", "image", reader);
                    }
                    image = imageValue;
                    break;
                case 4:
                    List<TalkSeriesSection> sectionsValue = this.sectionsAdapter.fromJson(reader);
                    if (sectionsValue == null) {
                        throw Util.unexpectedNull("sections", "sections", reader);
                    }
                    sections = sectionsValue;
                    break;
            }
        }
        // Presence is checked only after the whole object is consumed, and in field order. So for
        // {"id":"a"} the first failure reported is the missing title, not the missing sections.
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader);
        }
        if (image == null) {
            throw Util.missingProperty("image", "image", reader);
        }
        if (sections != null) {
            return new TalkSeries(id, title, description, image, sections);
        }
        throw Util.missingProperty("sections", "sections", reader);
    }

    @Override
    public void toJson(JsonWriter writer, TalkSeries talkSeries) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null series fails at once, so callers with nullable values must wrap this
        // adapter with nullSafe().
        Objects.requireNonNull(talkSeries, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in the same order as the options list, and every key is always written,
        // so fromJson can read the output back.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, talkSeries.id);
        writer.name("title");
        this.stringAdapter.toJson(writer, talkSeries.title);
        writer.name("description");
        this.stringAdapter.toJson(writer, talkSeries.description);
        writer.name("image");
        this.stringAdapter.toJson(writer, talkSeries.image);
        writer.name("sections");
        this.sectionsAdapter.toJson(writer, talkSeries.sections);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TalkSeries)";
    }
}
