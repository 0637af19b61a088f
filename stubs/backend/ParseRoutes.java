// Part of the back end's stand-in (see BackendStub): the Parse Server the push installation is saved to
// (parse_url_server). It keeps each device's installation (the fields the Parse SDK sends) by objectId,
// creating it on POST and updating it on PUT (creating it too when unknown), and answers as Parse Server does (objectId, createdAt, updatedAt).
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.UUID;

final class ParseRoutes {

    private final BackendStub b;

    ParseRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("POST", "/parse/[^/]+/classes/_Installation", (ex, m) -> save(ex, null));
        b.route("PUT", "/parse/[^/]+/classes/_Installation/([^/]+)", (ex, m) -> save(ex, m.group(1)));
    }

    private void save(HttpExchange ex, String objectId) throws IOException {
        JsonObject installations = b.state.has("installations") ? b.state.getAsJsonObject("installations") : new JsonObject();
        b.state.add("installations", installations);
        String now = Instant.now().toString();
        JsonObject answer = new JsonObject();
        if (objectId == null) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            installations.add(objectId, new JsonObject());
            answer.addProperty("objectId", objectId);
            answer.addProperty("createdAt", now);
        } else if (!installations.has(objectId)) {
            // The device keeps its installation across the stand-in's restarts: an update of an unknown one creates it.
            installations.add(objectId, new JsonObject());
        }
        JsonObject installation = installations.getAsJsonObject(objectId);
        BackendStub.readBody(ex).entrySet().forEach(e -> installation.add(e.getKey(), e.getValue()));
        installation.addProperty("updatedAt", now);
        answer.addProperty("updatedAt", now);
        b.send(ex, answer.has("createdAt") ? 201 : 200, answer);
    }
}
