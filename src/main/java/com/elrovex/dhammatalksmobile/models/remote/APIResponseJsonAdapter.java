/*
 * Turns a JSON object with the keys statusCode, body and error into an APIResponse and back. The
 * constructor receives the concrete type for BodyType and asks Moshi once for three delegate
 * adapters, which both directions then reuse. fromJson accepts keys in any order, drops unknown
 * ones and insists only on statusCode. toJson always writes all three keys in one fixed order.
 */
package com.elrovex.dhammatalksmobile.models.remote;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class APIResponseJsonAdapter<BodyType> extends JsonAdapter<APIResponse<BodyType>> {
    /**
     * Positions 0, 1 and 2 here are the index values that fromJson tests, so reordering these
     * names means changing those tests too.
     */
    private final JsonReader.Options options = JsonReader.Options.of("statusCode", "body", "error");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<BodyType> bodyAdapter;
    private final JsonAdapter<RemoteError> errorAdapter;

    public APIResponseJsonAdapter(Moshi moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // types must hold exactly the one argument for BodyType, e.g. for
        // APIResponse<List<DailyTalkRemote>> types[0] is that List type, which becomes
        // bodyAdapter's target.
        if (types.length != 1) {
            throw new IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [BodyType], but received " + types.length);
        }
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "statusCode");
        this.bodyAdapter = moshi.adapter(types[0], SetsKt.emptySet(), "body");
        this.errorAdapter = moshi.adapter(RemoteError.class, SetsKt.emptySet(), "error");
    }

    @Override
    public APIResponse<BodyType> fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // statusCode is boxed so that null can mean the key has not been seen yet.
        Integer statusCode = null;
        BodyType body = null;
        RemoteError error = null;

        while (reader.hasNext()) {
            int index = reader.selectName(options);
            // An index of -1 means a name outside options, so the name and its whole value are
            // skipped rather than failing on extra server fields.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            if (index == 0) {
                statusCode = intAdapter.fromJson(reader);
                if (statusCode == null) throw Util.unexpectedNull("statusCode", "statusCode", reader);
                continue;
            }
            if (index == 1) {
                // body and error are not checked, so an explicit JSON null or an absent key both
                // leave them null.
                body = bodyAdapter.fromJson(reader);
                continue;
            }
            if (index == 2) {
                error = errorAdapter.fromJson(reader);
                continue;
            }
        }
        reader.endObject();

        // This check runs only after the closing brace is consumed, so a reply with no statusCode
        // fails here with the reader's path.
        if (statusCode == null) throw Util.missingProperty("statusCode", "statusCode", reader);
        return new APIResponse<>(statusCode, body, error);
    }

    @Override
    public void toJson(JsonWriter writer, APIResponse<BodyType> value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused outright, and callers that need null must use the nullSafe
        // wrapper the message names.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("statusCode");
        intAdapter.toJson(writer, value.statusCode);

        writer.name("body");
        bodyAdapter.toJson(writer, value.body);

        writer.name("error");
        errorAdapter.toJson(writer, value.error);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(APIResponse)";
    }
}
