/*
 * Holds one talk series as read from JSON: an id, a title, a description, an image string and an
 * ordered list of sections, each of which carries its own talks. TalkSeriesJsonAdapter builds
 * instances only from non-null values, but the constructor checks nothing itself. Equality and
 * hashing cover all five fields, so two series parsed from the same JSON compare equal.
 */
package com.elrovex.dhammatalksmobile.models;

import core.DataClassHash;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TalkSeries {
    public final String description;
    public final String id;
    public final String image;
    public final List<TalkSeriesSection> sections;
    public final String title;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalkSeries)) {
            return false;
        }
        TalkSeries talkSeries = (TalkSeries) obj;
        // Intrinsics.areEqual treats two nulls as equal, and the section lists compare element by
        // element through TalkSeriesSection.equals.
        return Intrinsics.areEqual(this.id, talkSeries.id) && Intrinsics.areEqual(this.title, talkSeries.title) && Intrinsics.areEqual(this.description, talkSeries.description) && Intrinsics.areEqual(this.image, talkSeries.image) && Intrinsics.areEqual(this.sections, talkSeries.sections);
    }

    @Override
    public int hashCode() {
        // Calls id.hashCode() and sections.hashCode() directly, so both must be non-null. Title,
        // description and image are folded in between with factor 31, in the same field order that
        // equals compares.
        return this.sections.hashCode() + DataClassHash.fold(this.image, DataClassHash.fold(this.description, DataClassHash.fold(this.title, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TalkSeries(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", sections=");
        builder.append(this.sections);
        builder.append(')');
        return builder.toString();
    }

    public TalkSeries(String id, String title, String description, String image, List<TalkSeriesSection> sections) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.sections = sections;
    }
}
