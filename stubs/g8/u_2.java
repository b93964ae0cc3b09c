// Stands in for Moshi's JsonWriter, handing on to the served writer.
package g8;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class u_2 {
    public final JsonWriter writer;

    u_2(JsonWriter writer) {
        this.writer = writer;
    }

    public void d() {
        try {
            writer.beginObject();
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public void C() {
        try {
            writer.endObject();
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public void D(String name) {
        try {
            writer.name(name);
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }
}
