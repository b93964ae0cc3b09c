/*
 * Converts TalkSeriesSection to and from JSON objects keyed id, title and talks. Reading requires
 * id and talks to be present and non-null. It accepts a missing or null title and leaves it null.
 * Unknown keys are skipped. Writing emits all three keys in a fixed order through separate
 * adapters for id, title and the talk list.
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

public final class TalkSeriesSectionJsonAdapter extends JsonAdapter<TalkSeriesSection> {
    public final JsonAdapter<String> idAdapter;
    /**
     * Indices are 0 id, 1 title and 2 talks, and they must match the branch tests in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> titleAdapter;
    public final JsonAdapter<List<TalkSeriesTalk>> talksAdapter;

    public TalkSeriesSectionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "title", "talks");
        this.idAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        // Title is read through its own String adapter and, unlike id, its result is stored
        // without a null check.
        this.titleAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        this.talksAdapter = moshi.adapter(Types.newParameterizedType(List.class, TalkSeriesTalk.class), SetsKt.emptySet(), "talks");
    }

    @Override
    public TalkSeriesSection fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<TalkSeriesTalk> talks = null;
        String id = null;
        String title = null;
        while (reader.hasNext()) {
            // On -1 the name is still unread, so the else branch must skip the name and then its
            // value.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    String idValue = this.idAdapter.fromJson(reader);
                    if (idValue == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    id = idValue;
                } else if (index == 1) {
                    // A null here is stored as it is, and an absent title keeps the initial null.
                    // So {"id":"a","talks":[]} yields a section whose title is null.
                    title = this.titleAdapter.fromJson(reader);
                } else if (index == 2) {
                    List<TalkSeriesTalk> talksValue = this.talksAdapter.fromJson(reader);
                    if (talksValue == null) {
                        throw Util.unexpectedNull("talks", "talks", reader);
                    }
                    talks = talksValue;
                } else {
                    continue;
                }
            } else {
                // Unknown property: skip its name and value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only id and talks are checked for presence; title has no check, matching its nullable
        // handling above.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (talks != null) {
            return new TalkSeriesSection(id, title, talks);
        }
        throw Util.missingProperty("talks", "talks", reader);
    }

    @Override
    public void toJson(JsonWriter writer, TalkSeriesSection talkSeriesSection) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null section fails at once, so nullable slots need this adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(talkSeriesSection, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, talkSeriesSection.id);
        writer.name("title");
        this.titleAdapter.toJson(writer, talkSeriesSection.title);
        writer.name("talks");
        this.talksAdapter.toJson(writer, talkSeriesSection.talks);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TalkSeriesSection)";
    }
}
