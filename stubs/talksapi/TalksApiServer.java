// Stands in for the remote talks API (and the host of its audio files), which can't be had here: a small
// HTTP server on 127.0.0.1 (a free port) answering the two calls of app.offline.TalkApi from talks.json beside
// this file, in the API's APIResponse form (statusCode, body, error{code, message}; HTTP 200 whenever the call
// itself was understood), and serving the talks' audio files from audio/.
//   GET  daily/{session}/{year}  that year's "morning" or "evening" talks, in the data file's order
//   POST talks/by-links          {"links": [...]}: the talks once stored under those old https:// links (oldLink),
//                                each with that link as its streamingLink, as the old version knew it
//   GET  audio/{file}            a talk's audio bytes
// Error code "001": an unknown session, a year that is not a number, or a request without links.
// Links in talks.json without a scheme are served relative to the server's base URL.
// Start: TalksApiServer.start() returns the base URL (its threads are daemons, so it ends with the JVM; stop()
// ends it sooner), or `java talksapi.TalksApiServer [seconds]` prints it and stops after that many seconds.
// The data is read from stubs/talksapi under the working directory (the project's root).
package talksapi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TalksApiServer {
    private static final Path DIR = Paths.get("stubs", "talksapi");
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static HttpServer server;

    private TalksApiServer() {
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.sleep(1000L * (args.length > 0 ? Long.parseLong(args[0]) : 3600));
        stop();
    }

    @SuppressWarnings("unchecked")
    public static synchronized String start() throws Exception {
        stop();
        List<Map<String, Object>> talks = (List<Map<String, Object>>) JSON.fromJson(Files.readString(DIR.resolve("talks.json")));
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        s.createContext("/daily/", ex -> {
            String[] path = ex.getRequestURI().getPath().split("/");
            String session = path.length == 4 ? path[2] : "";
            if ((!session.equals("morning") && !session.equals("evening")) || !path[3].matches("\\d{1,9}")) {
                answer(ex, 400, null, "001", "Unknown session or year: " + ex.getRequestURI().getPath());
                return;
            }
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> talk : talks) {
                if (talk.get("session").equals(session) && ((Number) talk.get("year")).intValue() == Integer.parseInt(path[3])) {
                    found.add(served(talk, base, null));
                }
            }
            answer(ex, 200, found, null, null);
        });
        s.createContext("/talks/by-links", ex -> {
            Object request = JSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object links = request instanceof Map ? ((Map<?, ?>) request).get("links") : null;
            if (!(links instanceof List)) {
                answer(ex, 400, null, "001", "The request names no links");
                return;
            }
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> talk : talks) {
                if (((List<?>) links).contains(talk.get("oldLink"))) {
                    found.add(served(talk, base, (String) talk.get("oldLink")));
                }
            }
            answer(ex, 200, found, null, null);
        });
        s.createContext("/audio/", ex -> {
            Path file = DIR.resolve("audio").resolve(ex.getRequestURI().getPath().substring("/audio/".length()));
            boolean known = file.getParent().equals(DIR.resolve("audio")) && Files.isRegularFile(file);
            send(ex, known ? 200 : 404, "audio/mpeg", known ? Files.readAllBytes(file) : new byte[0]);
        });
        // The server's dispatcher thread takes the daemon state of the thread that starts it.
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = s;
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The talk as the API gives it: its API fields, links made absolute, the streaming link replaced if given. */
    private static Map<String, Object> served(Map<String, Object> talk, String base, String streamingLink) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[]{"_id", "year", "month", "day", "streamingLink", "talkTitle", "transcribeLink", "collection"}) {
            Object value = talk.get(key);
            out.put(key, value instanceof Number ? (Object) ((Number) value).intValue() : value);
        }
        for (String key : new String[]{"streamingLink", "transcribeLink"}) {
            if (!((String) out.get(key)).contains("://")) {
                out.put(key, base + out.get(key));
            }
        }
        if (streamingLink != null) {
            out.put("streamingLink", streamingLink);
        }
        return out;
    }

    private static void answer(HttpExchange ex, int statusCode, Object body, String code, String message) throws IOException {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("statusCode", statusCode);
        response.put("body", body);
        response.put("error", code == null ? null : Map.of("code", code, "message", message));
        send(ex, 200, "application/json", JSON.toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
