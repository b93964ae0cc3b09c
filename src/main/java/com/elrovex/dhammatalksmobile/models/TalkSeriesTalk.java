/*
 * Holds one talk: an id, a title and a link, where the link maps to the JSON key url through the
 * @Json annotation on the constructor parameter. The constructor and copy both reject nulls for
 * all three values, so every instance has non-null fields, which hashCode relies on. copy builds a
 * fresh instance only from the values given and takes none from the current one.
 */
package com.elrovex.dhammatalksmobile.models;

import core.DataClassHash;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TalkSeriesTalk {

    public final String id;
    public final String link;
    public final String title;

    public TalkSeriesTalk(String id, String title, @Json(name = "url") String link) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        this.id = id;
        this.title = title;
        this.link = link;
    }

    /**
     * All three arguments are required and checked, and no value is taken from this instance.
     */
    public final TalkSeriesTalk copy(String id, String title, @Json(name = "url") String link) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        return new TalkSeriesTalk(id, title, link);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalkSeriesTalk)) {
            return false;
        }
        TalkSeriesTalk talkSeriesTalk = (TalkSeriesTalk) obj;
        return Intrinsics.areEqual(this.id, talkSeriesTalk.id) && Intrinsics.areEqual(this.title, talkSeriesTalk.title) && Intrinsics.areEqual(this.link, talkSeriesTalk.link);
    }

    @Override
    public int hashCode() {
        // Hashes id first, then folds in title with factor 31, then adds link's hash, following
        // the field order of equals.
        return this.link.hashCode() + DataClassHash.fold(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TalkSeriesTalk(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(')');
        return builder.toString();
    }
}
