package com.elrovex.dhammatalksmobile.models.remote;

import g8.k_2;
import g8.p_2;
import g8.u_2;
import g8.x_2;

import h8.b_2;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteErrorJsonAdapter extends k_2<RemoteError> {

    /**
     * Case 0 reads code and case 1 reads message, matching this order, so change both together.
     */
    private final p_2.a_2 options =
            p_2.a_2.a("code", "message");

    private final k_2<String> stringAdapter;

    public RemoteErrorJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One adapter serves both fields, since each is a required string.
        this.stringAdapter =
                moshi.d(String.class, SetsKt.emptySet(), "code");
    }

    @Override
    public RemoteError a(p_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.d();

        String code = null;
        String message = null;

        while (reader.C()) {
            switch (reader.S(options)) {
                case -1:
                    // unknown name, skip
                    reader.T();
                    reader.a0();
                    break;

                case 0:
                    // An explicit null for either key fails at that key, and a repeated key keeps
                    // its last value.
                    String codeValue = stringAdapter.a(reader);
                    if (codeValue == null) {
                        throw b_2.l("code", "code", reader);
                    }
                    code = codeValue;
                    break;

                case 1:
                    String messageValue = stringAdapter.a(reader);
                    if (messageValue == null) {
                        throw b_2.l("message", "message", reader);
                    }
                    message = messageValue;
                    break;

                default:
                    break;
            }
        }

        reader.z();

        // code is checked before message, so an error object missing both reports code.
        if (code == null) {
            throw b_2.f("code", "code", reader);
        }

        if (message == null) {
            throw b_2.f("message", "message", reader);
        }

        return new RemoteError(code, message);
    }

    @Override
    public void c(u_2 writer, RemoteError value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Both keys are always written, and a null value is rejected beforehand with
        // NullPointerException.
        writer.d();
        writer.D("code");
        stringAdapter.c(writer, value.code);

        writer.D("message");
        stringAdapter.c(writer, value.message);

        writer.C();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RemoteError)";
    }
}
