package com.elrovex.dhammatalksmobile.models.remote;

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

public final class FindByLinksRequestJsonAdapter extends k_2<FindByLinksRequest> {
    private final p_2.a_2 options = p_2.a_2.a("links");
    private final k_2<List<String>> listOfStringAdapter;

    public FindByLinksRequestJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.listOfStringAdapter = moshi.d(
                b0_2.e(List.class, String.class),
                SetsKt.emptySet(),
                "links"
        );
    }

    @Override
    public FindByLinksRequest a(p_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.d();
        List<String> links = null;

        while (reader.C()) {
            // Only index 0 assigns a field, and a repeated links key keeps its last list.
            int i2 = reader.S(options);
            if (i2 == -1) {
                reader.T();
                reader.a0();
                continue;
            }
            if (i2 == 0) {
                links = listOfStringAdapter.a(reader);
                // An explicit null for links fails here, but an empty array passes because only
                // null is checked.
                if (links == null) throw b_2.l("links", "links", reader);
                continue;
            }
        }
        reader.z();

        // An object without a links key fails once the whole object has been read.
        if (links == null) throw b_2.f("links", "links", reader);
        return new FindByLinksRequest(links);
    }

    @Override
    public void c(u_2 writer, FindByLinksRequest value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // links is always written, even when the list is empty.
        writer.d();
        writer.D("links");
        listOfStringAdapter.c(writer, value_.links);
        writer.C();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FindByLinksRequest)";
    }
}
