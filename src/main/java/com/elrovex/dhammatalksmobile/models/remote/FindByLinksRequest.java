/*
 * Wraps the list of link strings sent in a find-by-links request. Equality and hashing delegate to
 * that list, so two requests with the same links in the same order are equal.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class FindByLinksRequest {
    public final List<String> links;

    public FindByLinksRequest(List<String> links) {
        this.links = links;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FindByLinksRequest)) return false;
        FindByLinksRequest that = (FindByLinksRequest) other;
        if (!Intrinsics.areEqual(links, that.links)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the list directly, with no null guard of its own.
        return links.hashCode();
    }

    @Override
    public String toString() {
        return "FindByLinksRequest(links=" + links + ")";
    }
}
