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
 * Maps TalkSeriesSection to JSON. id and talks are required and non-null, while title may be
 * absent or null.
 */
public final class TalkSeriesSectionJsonAdapter extends k_2 {
    public final k_2<String> idAdapter;
    public final p_2.a_2 options;
    public final k_2<String> titleAdapter;
    public final k_2<List<TalkSeriesTalk>> talksAdapter;

    public TalkSeriesSectionJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name here sets the index compared below: id is 0, title 1 and talks
        // 2.
        this.options = p_2.a_2.a("id", "title", "talks");
        this.idAdapter = moshi.d(String.class, SetsKt.emptySet(), "id");
        this.titleAdapter = moshi.d(String.class, SetsKt.emptySet(), "title");
        this.talksAdapter = moshi.d(b0_2.e(List.class, TalkSeriesTalk.class), SetsKt.emptySet(), "talks");
    }

    @Override
    public Object a(p_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.d();
        List<TalkSeriesTalk> list = null;
        String id = null;
        String title = null;
        while (reader.C()) {
            int index = reader.S(this.options);
            if (index != -1) {
                if (index == 0) {
                    String idValue = this.idAdapter.a(reader);
                    if (idValue == null) {
                        throw b_2.l("id", "id", reader);
                    }
                    id = idValue;
                } else if (index == 1) {
                    // There is no null check here. A JSON null, or no title key at all, leaves
                    // title null and the section is still built.
                    title = this.titleAdapter.a(reader);
                } else if (index == 2) {
                    List<TalkSeriesTalk> talksValue = this.talksAdapter.a(reader);
                    if (talksValue == null) {
                        throw b_2.l("talks", "talks", reader);
                    }
                    list = talksValue;
                } else {
                    continue;
                }
            } else {
                // Unknown property: skip its name and value
                reader.T();
                reader.a0();
            }
        }
        reader.z();
        // A missing id is reported before a missing talks.
        if (id == null) {
            throw b_2.f("id", "id", reader);
        }
        if (list != null) {
            return new TalkSeriesSection(id, title, list);
        }
        throw b_2.f("talks", "talks", reader);
    }

    @Override
    public void c(u_2 writer, Object value) {
        TalkSeriesSection talkSeriesSection = (TalkSeriesSection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(talkSeriesSection, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.D("id");
        this.idAdapter.c(writer, talkSeriesSection.id);
        writer.D("title");
        this.titleAdapter.c(writer, talkSeriesSection.title);
        writer.D("talks");
        this.talksAdapter.c(writer, talkSeriesSection.talks);
        writer.C();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TalkSeriesSection)";
    }
}
