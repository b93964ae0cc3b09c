/*
 * Holds one server reply: an integer status code, a body of the caller's chosen type and an error
 * object. Equality, hashing and the text form all cover these three fields.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class APIResponse<BodyType> {
    public final int statusCode;
    public final BodyType body;
    public final RemoteError error;

    public APIResponse(int statusCode, BodyType body, RemoteError error) {
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    /**
     * Compares the status codes first, then body and error with a null-tolerant check, so two
     * replies that both lack a body are still equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof APIResponse)) return false;
        APIResponse<?> that = (APIResponse<?>) other;
        if (statusCode != that.statusCode) return false;
        if (!Intrinsics.areEqual(body, that.body)) return false;
        if (!Intrinsics.areEqual(error, that.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 before adding each next field, and a null field adds 0; status 200 with
        // null body and error gives 200, then 6200, then 192200.
        int result = Integer.hashCode(statusCode);
        result = 31 * result + (body == null ? 0 : body.hashCode());
        result = 31 * result + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "APIResponse(statusCode=" + statusCode + ", body=" + body + ", error=" + error + ")";
    }
}
