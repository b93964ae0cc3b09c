/*
 * Holds the error code and message a server reply can carry, and compares and hashes both fields.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RemoteError {
    public final String code;
    public final String message;

    public RemoteError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoteError)) return false;
        RemoteError that = (RemoteError) other;
        if (!Intrinsics.areEqual(code, that.code)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are hashed directly; code "a" and message "b" give 97 × 31 + 98 = 3105.
        int result = code.hashCode();
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RemoteError(code=" + code + ", message=" + message + ")";
    }
}
