/*
 * Holds one section of a talk series: an id, an optional title and its list of talks. Unlike the
 * series and talk types, this type allows a null title, and equals, hashCode and toString all
 * accept one. hashCode still needs id and talks to be non-null.
 */
package com.elrovex.dhammatalksmobile.models;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TalkSeriesSection {

    public final String id;
    public final String title;
    public final List<TalkSeriesTalk> talks;

    public TalkSeriesSection(String id, String title, List<TalkSeriesTalk> talks) {
        this.id = id;
        this.title = title;
        this.talks = talks;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalkSeriesSection)) {
            return false;
        }
        TalkSeriesSection talkSeriesSection = (TalkSeriesSection) obj;
        // Intrinsics.areEqual treats two null titles as equal, so untitled sections can still
        // match.
        return Intrinsics.areEqual(this.id, talkSeriesSection.id) && Intrinsics.areEqual(this.title, talkSeriesSection.title) && Intrinsics.areEqual(this.talks, talkSeriesSection.talks);
    }

    @Override
    public int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String title = this.title;
        // A null title contributes 0. Example: with id hash h, a null title and talks hash t, the
        // result is (h*31 + 0)*31 + t.
        return this.talks.hashCode() + ((hashCode + (title == null ? 0 : title.hashCode())) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TalkSeriesSection(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", talks=");
        builder.append(this.talks);
        builder.append(')');
        return builder.toString();
    }
}
