package com.elrovex.dhammatalksmobile.models;

import a0.k_2;

import androidx.fragment.app.q0_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import t0.d_2;

@JsonClass(generateAdapter = true)
public final class TalkSeriesTalk {

    public final String id;
    public final String link;
    public final String title;

    public TalkSeriesTalk(String id, String title, @Json(name = "url") String link) {
        d_2.g(id, "id");
        d_2.g(title, "title");
        d_2.g(link, "link");
        this.id = id;
        this.title = title;
        this.link = link;
    }

    /**
     * copy has no defaults, so every field must be passed, including the ones that stay the same.
     */
    public final TalkSeriesTalk copy(String id, String title, @Json(name = "url") String link) {
        d_2.g(id, "id");
        d_2.g(title, "title");
        d_2.g(link, "link");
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
        return d_2.b(this.id, talkSeriesTalk.id) && d_2.b(this.title, talkSeriesTalk.title) && d_2.b(this.link, talkSeriesTalk.link);
    }

    @Override
    public int hashCode() {
        // All three fields are dereferenced, so none of them may be null.
        return this.link.hashCode() + q0_2.a(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = k_2.e("TalkSeriesTalk(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(')');
        return builder.toString();
    }
}
