package com.elrovex.dhammatalksmobile.models;

import a0.k_2;

import androidx.fragment.app.q0_2;

import com.squareup.moshi.JsonClass;

import java.util.List;

import t0.d_2;

/**
 * The constructor does no null checks. TalkSeriesJsonAdapter rejects a missing or null value for
 * any of the five fields before it calls the constructor.
 */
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
        // Every field is compared, sections included. Two series with the same id but different
        // sections are therefore not equal.
        return d_2.b(this.id, talkSeries.id) && d_2.b(this.title, talkSeries.title) && d_2.b(this.description, talkSeries.description) && d_2.b(this.image, talkSeries.image) && d_2.b(this.sections, talkSeries.sections);
    }

    @Override
    public int hashCode() {
        // id and sections are dereferenced directly, so a series built with either one null throws
        // here.
        return this.sections.hashCode() + q0_2.a(this.image, q0_2.a(this.description, q0_2.a(this.title, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = k_2.e("TalkSeries(id=");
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
