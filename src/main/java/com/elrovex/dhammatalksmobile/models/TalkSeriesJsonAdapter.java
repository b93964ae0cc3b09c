package com.elrovex.dhammatalksmobile.models;

import g8.b0_2;
import g8.k_2;
import g8.p_2;
import g8.u_2;
import g8.x_2;

import h8.b_2;

import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps TalkSeries to a JSON object with the keys id, title, description, image and sections. Every
 * key is required and none may be null.
 */
public final class TalkSeriesJsonAdapter extends k_2 {
    public final p_2.a_2 options;
    public final k_2<List<TalkSeriesSection>> sectionsAdapter;
    public final k_2<String> stringAdapter;

    public TalkSeriesJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names sets the case numbers in the read switch, from id at 0 to
        // sections at 4. Reordering the names means renumbering the cases.
        this.options = p_2.a_2.a("id", "title", "description", "image", "sections");
        // This one string adapter serves all four string fields.
        this.stringAdapter = moshi.d(String.class, SetsKt.emptySet(), "id");
        this.sectionsAdapter = moshi.d(b0_2.e(List.class, TalkSeriesSection.class), SetsKt.emptySet(), "sections");
    }

    @Override
    public Object a(p_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.d();
        String id = null;
        String title = null;
        String description = null;
        String image = null;
        List<TalkSeriesSection> list = null;
        while (reader.C()) {
            switch (reader.S(this.options)) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.T();
                    reader.a0();
                    break;
                case 0:
                    String idValue = this.stringAdapter.a(reader);
                    // A JSON null is rejected right away and the error names the key. A key that
                    // never appears is caught after the loop.
                    if (idValue == null) {
                        throw b_2.l("id", "id", reader);
                    }
                    // If a key repeats, the later value overwrites the earlier one.
                    id = idValue;
                    break;
                case 1:
                    String titleValue = this.stringAdapter.a(reader);
                    if (titleValue == null) {
                        throw b_2.l("title", "title", reader);
                    }
                    title = titleValue;
                    break;
                case 2:
                    String descriptionValue = this.stringAdapter.a(reader);
                    if (descriptionValue == null) {
                        throw b_2.l("description", "description", reader);
                    }
                    description = descriptionValue;
                    break;
                case 3:
                    String imageValue = this.stringAdapter.a(reader);
                    if (imageValue == null) {
                        throw b_2.l("image", "image", reader);
                    }
                    image = imageValue;
                    break;
                case 4:
                    List<TalkSeriesSection> sectionsValue = this.sectionsAdapter.a(reader);
                    if (sectionsValue == null) {
                        throw b_2.l("sections", "sections", reader);
                    }
                    list = sectionsValue;
                    break;
            }
        }
        reader.z();
        // The checks run in field order, so when several keys are missing only the first one is
        // reported.
        if (id == null) {
            throw b_2.f("id", "id", reader);
        }
        if (title == null) {
            throw b_2.f("title", "title", reader);
        }
        if (description == null) {
            throw b_2.f("description", "description", reader);
        }
        if (image == null) {
            throw b_2.f("image", "image", reader);
        }
        if (list != null) {
            return new TalkSeries(id, title, description, image, list);
        }
        throw b_2.f("sections", "sections", reader);
    }

    @Override
    public void c(u_2 writer, Object value) {
        TalkSeries talkSeries = (TalkSeries) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null series throws here instead of being written as JSON null.
        Objects.requireNonNull(talkSeries, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All five keys are always written, in the same order the read side numbers them.
        writer.d();
        writer.D("id");
        this.stringAdapter.c(writer, talkSeries.id);
        writer.D("title");
        this.stringAdapter.c(writer, talkSeries.title);
        writer.D("description");
        this.stringAdapter.c(writer, talkSeries.description);
        writer.D("image");
        this.stringAdapter.c(writer, talkSeries.image);
        writer.D("sections");
        this.sectionsAdapter.c(writer, talkSeries.sections);
        writer.C();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TalkSeries)";
    }
}
