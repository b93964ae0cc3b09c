/*
 * Converts between a JSON object with the string keys code and message and RemoteError. fromJson
 * accepts the keys in any order and skips unknown names. An explicit null for either key fails at
 * once, and after the object closes the first absent key fails, code before message. toJson writes
 * both keys in fixed order through the single string adapter.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteErrorJsonAdapter extends JsonAdapter<RemoteError> {

    private final JsonReader.Options options =
            JsonReader.Options.of("code", "message");

    /**
     * One String adapter serves both fields; the null checks that make them required are in
     * fromJson.
     */
    private final JsonAdapter<String> stringAdapter;

    public RemoteErrorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter =
                moshi.adapter(String.class, SetsKt.emptySet(), "code");
    }

    @Override
    public RemoteError fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        String code = null;
        String message = null;

        while (reader.hasNext()) {
            // The case numbers follow the order of names in options: code is 0 and message is 1.
            switch (reader.selectName(options)) {
                case -1:
                    // unknown name, skip
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    String codeValue = stringAdapter.fromJson(reader);
                    // An explicit "code": null throws with the reader's path rather than leaving
                    // code null.
                    if (codeValue == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    code = codeValue;
                    break;

                case 1:
                    String messageValue = stringAdapter.fromJson(reader);
                    if (messageValue == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                    message = messageValue;
                    break;

                default:
                    break;
            }
        }

        reader.endObject();

        // Checked before message, so {"message":"x"} reports code as the missing property.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }

        if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        }

        return new RemoteError(code, message);
    }

    @Override
    public void toJson(JsonWriter writer, RemoteError value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused, and the message points callers to the nullSafe wrapper.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("code");
        stringAdapter.toJson(writer, value.code);

        writer.name("message");
        stringAdapter.toJson(writer, value.message);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RemoteError)";
    }
}
