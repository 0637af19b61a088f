// Stands in for the FitnessOne members' back end (every base URL of res/values/strings_api.xml): a small
// HTTP server on loopback, on port 8085, where the app's base URLs point, whose in-memory state is seeded
// from stubs/backend/seed.json (system property backend.seed): two centers of one chain, members with their
// credentials, tokens, settings and data. It serves the member settings and the external-app auto-login
// itself; AccountRoutes sign-in, sign-up and the account's settings; HomeRoutes the center menu,
// notifications, polls, wallet and loyalty; QuestionnaireRoutes the questionnaires and the induction survey;
// BookingRoutes and BookingHub the timetable and bookings with their real-time outcome; ShopRoutes the shop;
// DietRoutes the diet; ChatRoutes the chat's tokens, conversations, professionals and video calls;
// TrainingRoutes the training plans, sessions, series and calendar; HealthRoutes the health tests,
// weighings, activity sync and avatar; InductionRoutes the induction's tasks, their availability and
// appointments; ParseRoutes the Parse Server that the push installation is saved to.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** Paths as the app's endpoint strings name them (relative to url_base_members). */
    final Gson gson = new Gson();
    final JsonObject state;
    private HttpServer server;
    /** The real-time booking hub (SignalR over long polling). */
    final BookingHub hub = new BookingHub(this);

    public BackendStub(String seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(r).getAsJsonObject();
        }
        route("GET", "/api/members/(\\d+)/settings", (ex, m) -> settings(ex, Integer.parseInt(m.group(1))));
        route("POST", "/api/members/external-apps/autologin", (ex, m) -> autoLogin(ex));
        new AccountRoutes(this).register();
        new HomeRoutes(this).register();
        new QuestionnaireRoutes(this).register();
        new BookingRoutes(this).register();
        new ShopRoutes(this).register();
        new DietRoutes(this).register();
        new TrainingRoutes(this).register();
        new HealthRoutes(this).register();
        new ChatRoutes(this).register();
        new InductionRoutes(this).register();
        new ParseRoutes(this).register();
        hub.register();
    }

    public BackendStub() throws IOException {
        this(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    /** Starts on loopback at the given port (0 picks a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    /** The port the app's base URLs name. */
    public static final int PORT = 8085;

    public int start() throws IOException {
        return start(PORT);
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** A member of the state by e-mail (for callers that set up a session). */
    public synchronized JsonObject member(String email) {
        for (JsonElement m : state.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return m.getAsJsonObject();
        }
        return null;
    }

    /** One endpoint: its method, its path pattern and what answers it. */
    interface Handler {
        void answer(HttpExchange ex, Matcher path) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;
        final boolean locked;

        Route(String method, String path, Handler handler, boolean locked) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
            this.locked = locked;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler, true));
    }

    /** A route whose handler runs without the state's lock (it waits, as a long poll does, and locks what it reads). */
    void unlockedRoute(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler, false));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (r.method.equals(method) && m.matches()) {
                    if (r.locked) {
                        synchronized (this) {
                            r.handler.answer(ex, m);
                        }
                    } else {
                        r.handler.answer(ex, m);
                    }
                    return;
                }
            }
            error(ex, 404, 404, "No endpoint " + method + " " + path);
        } catch (RuntimeException e) {
            error(ex, 500, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private synchronized void settings(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = memberById(memberId);
        if (member == null) {
            error(ex, 404, 1125, "Member " + memberId + " not found");
            return;
        }
        String token = ex.getRequestHeaders().getFirst("X-accesstoken");
        if (token == null || !token.equals(member.get("accessToken").getAsString())) {
            error(ex, 401, 10, "Session expired");
            return;
        }
        if (member.has("emailVerified") && !member.get("emailVerified").getAsBoolean()) {
            error(ex, 403, 5317, "E-mail not verified");
            return;
        }
        // The member's own sections, with the center's settings and the member's language beside them.
        JsonObject settings = member.getAsJsonObject("settings").deepCopy();
        JsonObject center = center(member.get("centerId").getAsInt());
        center.getAsJsonObject("settings").entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
        settings.add("regionalConfiguration", center.get("regionalConfiguration"));
        // Whether a push of the member's history is still unread.
        boolean unread = false;
        for (JsonElement n : list(member, "notifications")) unread |= !n.getAsJsonObject().get("isRead").getAsBoolean();
        JsonObject notices = settings.getAsJsonObject("memberPreference").getAsJsonObject("notifications");
        if (notices != null) notices.addProperty("hasPushNotificationPending", unread); // a new sign-up may have none yet
        for (JsonElement language : state.getAsJsonArray("languages")) {
            if (str(language.getAsJsonObject(), "codeLanguage").equals(str(member, "language"))) {
                settings.add("language", language);
            }
        }
        send(ex, 200, settings);
    }

    private synchronized void autoLogin(HttpExchange ex) throws IOException {
        JsonObject body = readBody(ex);
        String apiKey = str(body, "apiKey");
        String token = str(body, "token");
        // The token names a member of a center the key opens (a key is the chain's, shared by its centers); the
        // answer holds every center the key opens where that person (one e-mail) is a member.
        JsonObject owner = null;
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (token.equals(str(member, "externalToken")) && apiKey.equals(str(center(member.get("centerId").getAsInt()), "apiKey"))) owner = member;
        }
        JsonArray centros = new JsonArray();
        if (owner != null) {
            for (JsonElement e : state.getAsJsonArray("members")) {
                JsonObject member = e.getAsJsonObject();
                JsonObject center = center(member.get("centerId").getAsInt());
                if (str(member, "email").equalsIgnoreCase(str(owner, "email")) && apiKey.equals(str(center, "apiKey"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("idCentro", center.get("id").getAsInt());
                    c.addProperty("nombre", str(center, "name"));
                    c.addProperty("address", str(center, "address"));
                    c.addProperty("publicToken", str(center, "publicToken"));
                    c.addProperty("idSocio", member.get("id").getAsInt());
                    c.addProperty("accessToken", str(member, "accessToken"));
                    c.addProperty("idioma", str(member, "language"));
                    centros.add(c);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("Centros", centros);
        JsonObject d = new JsonObject();
        d.addProperty("Id", 0);
        d.addProperty("Result", centros.size() > 0 ? 1 : 0);
        d.addProperty("__type", "AutoLogin");
        d.addProperty("d", gson.toJson(data));
        JsonObject response = new JsonObject();
        response.add("d", d);
        send(ex, 200, response);
    }

    JsonObject memberById(int id) {
        for (JsonElement m : state.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject readBody(HttpExchange ex) throws IOException {
        JsonElement e = readJson(ex);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonElement readJson(HttpExchange ex) throws IOException {
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    /** The member whose access token the request carries (header X-accesstoken, or token), or null. */
    JsonObject memberByToken(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("X-accesstoken");
        if (token == null) token = ex.getRequestHeaders().getFirst("token");
        for (JsonElement m : state.getAsJsonArray("members")) {
            if (token != null && token.equals(str(m.getAsJsonObject(), "accessToken"))) return m.getAsJsonObject();
        }
        return null;
    }

    /** The request's member (see memberByToken); without one, answers 401 and gives null. */
    JsonObject sessionMember(HttpExchange ex) throws IOException {
        JsonObject member = memberByToken(ex);
        if (member == null) error(ex, 401, 10, "Session expired");
        return member;
    }

    /** The array under name in owner, made empty when absent. */
    static JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name)) owner.add(name, new JsonArray());
        return owner.getAsJsonArray(name);
    }

    public JsonObject center(int id) {
        for (JsonElement c : state.getAsJsonArray("centers")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        return null;
    }

    void error(HttpExchange ex, int status, int code, String message) throws IOException {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(err);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        send(ex, status, body);
    }

    void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the bytes as they are, with their content type (JSON, or a file's image). */
    void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the stand-in on its own: java backend.BackendStub */
    public static void main(String[] args) throws IOException {
        int port = new BackendStub().start();
        System.out.println("Back-end stand-in on http://localhost:" + port + "/");
    }
}
