// Part of the back end's stand-in (see BackendStub): the real-time booking hub that the app joins
// with the SignalR Java client (url_base_signalr + hubs/booking/{center}). It speaks SignalR's
// negotiate step and JSON hub protocol over long polling, the one transport it offers, keeps a queue
// of outgoing records per connection, and lets the booking routes push the hub's events to the
// connections of a member (the client sends the member's access token as its Authorization header).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class BookingHub {

    /** SignalR's record separator: every JSON record of the hub protocol ends with it. */
    private static final char RS = '\u001e';
    private static final String PING = "{\"type\":6}" + RS;

    private static final class Connection {
        final String authorization;
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean polled;
        volatile boolean open = true;

        Connection(String authorization) {
            this.authorization = authorization;
        }
    }

    private final BackendStub b;
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    BookingHub(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("POST", "/hubs/booking/([^/]+)/negotiate", (ex, m) -> negotiate(ex));
        b.unlockedRoute("GET", "/hubs/booking/([^/]+)", (ex, m) -> poll(ex));
        b.unlockedRoute("POST", "/hubs/booking/([^/]+)", (ex, m) -> receive(ex));
        b.unlockedRoute("DELETE", "/hubs/booking/([^/]+)", (ex, m) -> close(ex));
    }

    /** Sends an invocation of the client's handler `target` to every open connection of the member with this token. */
    void push(String memberToken, String target, JsonElement argument) {
        JsonObject invocation = new JsonObject();
        invocation.addProperty("type", 1);
        invocation.addProperty("target", target);
        JsonArray arguments = new JsonArray();
        arguments.add(argument);
        invocation.add("arguments", arguments);
        for (Connection c : connections.values()) {
            if (memberToken.equals(c.authorization)) c.out.add(b.gson.toJson(invocation) + RS);
        }
    }

    private void negotiate(HttpExchange ex) throws IOException {
        String token = UUID.randomUUID().toString();
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        connections.put(token, new Connection(authorization == null ? "" : authorization));
        JsonObject transport = new JsonObject();
        transport.addProperty("transport", "LongPolling");
        JsonArray formats = new JsonArray();
        formats.add("Text");
        transport.add("transferFormats", formats);
        JsonArray transports = new JsonArray();
        transports.add(transport);
        JsonObject answer = new JsonObject();
        answer.addProperty("connectionId", UUID.randomUUID().toString());
        answer.addProperty("connectionToken", token);
        answer.addProperty("negotiateVersion", 1);
        answer.add("availableTransports", transports);
        b.send(ex, 200, answer);
    }

    private Connection connection(HttpExchange ex) {
        String id = AccountRoutes.query(ex).get("id");
        return id == null ? null : connections.get(id);
    }

    /** A long poll: answers at once the first time, then with what is queued, or a ping after ten seconds. */
    private void poll(HttpExchange ex) throws IOException {
        Connection c = connection(ex);
        if (c == null || !c.open) {
            ex.sendResponseHeaders(204, -1);
            return;
        }
        StringBuilder body = new StringBuilder();
        if (c.polled) {
            try {
                String record = c.out.poll(10, TimeUnit.SECONDS);
                if (record == null) {
                    body.append(PING);
                } else {
                    body.append(record);
                    for (String more = c.out.poll(); more != null; more = c.out.poll()) body.append(more);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        c.polled = true;
        if (!c.open) {
            ex.sendResponseHeaders(204, -1);
            return;
        }
        text(ex, body.toString());
    }

    /** What the client sends: the handshake (answered with an empty record), pings, and its close record. */
    private void receive(HttpExchange ex) throws IOException {
        Connection c = connection(ex);
        if (c == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String record : body.split(String.valueOf(RS))) {
            if (record.isBlank()) continue;
            JsonObject message = JsonParser.parseString(record).getAsJsonObject();
            if (message.has("protocol")) {
                c.out.add("{}" + RS);
            } else if (message.has("type") && message.get("type").getAsInt() == 7) {
                c.open = false;
            }
        }
        text(ex, "");
    }

    private void close(HttpExchange ex) throws IOException {
        String id = AccountRoutes.query(ex).get("id");
        Connection c = id == null ? null : connections.remove(id);
        if (c != null) c.open = false;
        ex.sendResponseHeaders(c == null ? 404 : 202, -1);
    }

    private static void text(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
