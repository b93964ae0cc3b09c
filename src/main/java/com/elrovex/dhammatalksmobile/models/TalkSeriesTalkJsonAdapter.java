package com.elrovex.dhammatalksmobile.models;

import g8.k_2;
import g8.p_2;
import g8.u_2;
import g8.x_2;

import h8.b_2;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps TalkSeriesTalk to JSON, with the key url holding link. All three keys are required and none
 * may be null.
 */
public final class TalkSeriesTalkJsonAdapter extends k_2 {
    public final p_2.a_2 options;
    public final k_2<String> stringAdapter;

    public TalkSeriesTalkJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 2 is url, not link. The order here sets the indexes tested in the read loop.
        this.options = p_2.a_2.a("id", "title", "url");
        // This one string adapter is shared by all three fields.
        this.stringAdapter = moshi.d(String.class, SetsKt.emptySet(), "id");
    }

    @Override
    public Object a(p_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.d();
        String id = null;
        String title = null;
        String link = null;
        while (reader.C()) {
            int index = reader.S(this.options);
            if (index == -1) {
                // Unknown property: skip its name and value
                reader.T();
                reader.a0();
            } else if (index != 0) {
                if (index == 1) {
                    String titleValue = this.stringAdapter.a(reader);
                    if (titleValue == null) {
                        throw b_2.l("title", "title", reader);
                    }
                    title = titleValue;
                } else if (index == 2) {
                    String linkValue = this.stringAdapter.a(reader);
                    if (linkValue == null) {
                        // Errors for link carry both the field name link and the JSON name url.
                        throw b_2.l("link", "url", reader);
                    }
                    link = linkValue;
                } else {
                    continue;
                }
            } else {
                String idValue = this.stringAdapter.a(reader);
                if (idValue == null) {
                    throw b_2.l("id", "id", reader);
                }
                id = idValue;
            }
        }
        reader.z();
        // Missing keys are checked in the order id, title, url, and only the first one missing is
        // reported.
        if (id == null) {
            throw b_2.f("id", "id", reader);
        }
        if (title == null) {
            throw b_2.f("title", "title", reader);
        }
        if (link != null) {
            return new TalkSeriesTalk(id, title, link);
        }
        throw b_2.f("link", "url", reader);
    }

    @Override
    public void c(u_2 writer, Object value) {
        TalkSeriesTalk talkSeriesTalk = (TalkSeriesTalk) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(talkSeriesTalk, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.D("id");
        this.stringAdapter.c(writer, talkSeriesTalk.id);
        writer.D("title");
        this.stringAdapter.c(writer, talkSeriesTalk.title);
        // link is written back under url, so the read side can take the output back.
        writer.D("url");
        this.stringAdapter.c(writer, talkSeriesTalk.link);
        writer.C();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TalkSeriesTalk)";
    }
}
