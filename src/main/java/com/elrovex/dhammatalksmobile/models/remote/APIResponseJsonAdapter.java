package com.elrovex.dhammatalksmobile.models.remote;

import g8.k_2;
import g8.p_2;
import g8.u_2;
import g8.x_2;

import h8.b_2;

import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes APIResponse for exactly one body type, given as the single entry of types.
 */
public final class APIResponseJsonAdapter<BodyType> extends k_2<APIResponse<BodyType>> {
    private final p_2.a_2 options = p_2.a_2.a("statusCode", "body", "error");
    private final k_2<Integer> intAdapter;
    private final k_2<BodyType> bodyAdapter;
    private final k_2<RemoteError> errorAdapter;

    public APIResponseJsonAdapter(x_2 moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // A request with no type argument or with several, such as types.length 0 or 2, fails here
        // before any adapter is looked up.
        if (types.length != 1) {
            throw new IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [BodyType], but received " + types.length);
        }
        this.intAdapter = moshi.d(Integer.TYPE, SetsKt.emptySet(), "statusCode");
        this.bodyAdapter = moshi.d(types[0], SetsKt.emptySet(), "body");
        this.errorAdapter = moshi.d(RemoteError.class, SetsKt.emptySet(), "error");
    }

    @Override
    public APIResponse<BodyType> a(p_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.d();
        Integer statusCode = null;
        BodyType body = null;
        RemoteError error = null;

        // A key that appears twice keeps its last value, and any index other than 0 to 2 leaves
        // every field unchanged.
        while (reader.C()) {
            int i2 = reader.S(options);
            if (i2 == -1) {
                reader.T();
                reader.a0();
                continue;
            }
            if (i2 == 0) {
                statusCode = intAdapter.a(reader);
                // An explicit null for statusCode fails at that key, while body and error accept
                // null.
                if (statusCode == null) throw b_2.l("statusCode", "statusCode", reader);
                continue;
            }
            if (i2 == 1) {
                body = bodyAdapter.a(reader);
                continue;
            }
            if (i2 == 2) {
                error = errorAdapter.a(reader);
                continue;
            }
        }
        reader.z();

        // statusCode is the only required key; a missing body or error leaves that field null.
        if (statusCode == null) throw b_2.f("statusCode", "statusCode", reader);
        return new APIResponse<>(statusCode, body, error);
    }

    @Override
    public void c(u_2 writer, APIResponse<BodyType> value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // All three names are written on every call, even when body or error is null.
        writer.d();
        writer.D("statusCode");
        intAdapter.c(writer, value_.statusCode);

        writer.D("body");
        bodyAdapter.c(writer, value_.body);

        writer.D("error");
        errorAdapter.c(writer, value_.error);

        writer.C();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(APIResponse)";
    }
}
