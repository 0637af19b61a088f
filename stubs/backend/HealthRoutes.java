// Part of the back end's stand-in (see BackendStub): the member's health. Each health test's results
// (member "healthTests", by the test's path name) and which tests the member can see, with the
// center's titles for them; the weighings (member "weighings", also read by HomeRoutes' current
// weight): their history, removal, and new ones from a manual record or from the scale; the health
// devices that sync daily activity (their days and last sync); and the avatar: a Base64 image upload,
// then the uploaded file set as the member's photo (uploads are served back under /files/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class HealthRoutes {

    /** The permission's flags and titles by the test's path name (biophysical: the weighings). */
    private static final String[][] TESTS = {
            {"biophysical", "BiophysicalTest", "Biophysical"}, {"blood-pressure", "BloodPressure", "BloodPressure"},
            {"cooper", "CooperTest", "CooperTest"}, {"flexibility", "FlexibilityTest", "FlexibilityTest"},
            {"measurements", "MeasurementTest", "MeasurementTest"}, {"torrono", "Torrono", "Torrono"},
            {"parq-11", "ParQ11", "ParQ"}, {"rockport", "RockTest", "RockTest"}, {"strength", "StrengthTest", "StrengthTest"},
            {"tracing", "TrackingNotes", "Tracking"}, {"v02", "VO2", "VO2"}, {"nutritional-analysis", null, "Analysis"}};

    private final BackendStub b;
    /** Uploaded files by their path under /files/. */
    private final Map<String, byte[]> files = new HashMap<>();

    HealthRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "/api/members/health-tests/([a-z0-9-]+)/(\\d+)", (ex, m) -> test(ex, m.group(1), Integer.parseInt(m.group(2))));
        b.route("GET", "/api/members/(\\d+)/health-graphics-permission", (ex, m) -> permission(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/members/(\\d+)/weight-history/(\\d+)", (ex, m) -> weightHistory(ex, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        b.route("DELETE", "/api/members/(\\d+)/weight-history/(\\d+)", (ex, m) -> removeWeighing(ex, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        b.route("POST", "/api/members/(\\d+)/weight/manual", (ex, m) -> manualWeight(ex, Integer.parseInt(m.group(1))));
        b.route("POST", "/api/weighings", (ex, m) -> scaleWeight(ex));
        b.route("POST", "/api/members/health/devices", (ex, m) -> registerDevice(ex));
        b.route("GET", "/api/members/health/devices/([^/]+)/last-sync", (ex, m) -> lastSync(ex, m.group(1)));
        b.route("POST", "/api/members/health/devices/([^/]+)/days", (ex, m) -> days(ex, m.group(1)));
        b.route("POST", "/api/utilities/base64-upload", (ex, m) -> upload(ex));
        b.route("POST", "/api/members/avatar", (ex, m) -> avatar(ex));
        b.route("GET", "/files/(.+)", (ex, m) -> file(ex, m.group(1)));
    }

    /** The member of the path, when the request's token is that member's; else answers 401 and gives null. */
    private JsonObject self(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null || member.get("id").getAsInt() != memberId) {
            b.error(ex, 401, 10, "Session expired");
            return null;
        }
        if (!member.has("weighings")) member.add("weighings", new JsonArray());
        return member;
    }

    private void test(HttpExchange ex, String kind, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject tests = member.getAsJsonObject("healthTests");
        if (tests == null || !tests.has(kind)) {
            b.error(ex, 404, 404, "No " + kind + " test");
            return;
        }
        b.send(ex, 200, tests.get(kind));
    }

    /** A test is shown when the member has a result for it (biophysical: a weighing); titles are the center's. */
    private void permission(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject tests = member.has("healthTests") ? member.getAsJsonObject("healthTests") : new JsonObject();
        JsonObject titles = b.center(member.get("centerId").getAsInt()).getAsJsonObject("healthTestTitles");
        JsonObject r = new JsonObject();
        for (String[] t : TESTS) {
            boolean has = t[0].equals("biophysical") ? member.getAsJsonArray("weighings").size() > 0 : tests.has(t[0]);
            if (t[1] != null) r.addProperty("isActive" + t[1], has);
            r.addProperty("title" + t[2], BackendStub.str(titles, t[0]));
        }
        b.send(ex, 200, r);
    }

    private static String describeImc(double imc) {
        return imc <= 0 ? "" : imc < 18.5 ? "Bajo peso" : imc < 25 ? "Normal" : imc < 30 ? "Sobrepeso" : "Obesidad";
    }

    /** The latest weighings first, at most count of them. */
    private void weightHistory(HttpExchange ex, int memberId, int count) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : member.getAsJsonArray("weighings")) all.add(e.getAsJsonObject());
        all.sort((x, y) -> BackendStub.str(y, "dateScale").compareTo(BackendStub.str(x, "dateScale")));
        JsonArray list = new JsonArray();
        for (JsonObject w : all.subList(0, Math.min(count, all.size()))) {
            JsonObject o = w.deepCopy();
            o.addProperty("dateScaleUTC", BackendStub.str(w, "dateScale") + "Z");
            o.addProperty("imcDescription", describeImc(w.has("imc") ? w.get("imc").getAsDouble() : 0));
            for (String k : new String[]{"adiposityDescription", "massBoneDescription", "massFatDescription", "massMuscleDescription", "tmbDescription", "waterDescription"}) {
                if (!o.has(k)) o.addProperty(k, "");
            }
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("aaData", list);
        r.addProperty("iTotalDisplayRecords", list.size());
        r.addProperty("iTotalRecords", all.size());
        r.addProperty("sEcho", 1);
        b.send(ex, 200, r);
    }

    /** Keeps the member's weight (personal data) at the latest weighing's. */
    private static void syncWeight(JsonObject member) {
        JsonObject latest = null;
        for (JsonElement e : member.getAsJsonArray("weighings")) {
            JsonObject w = e.getAsJsonObject();
            if (latest == null || BackendStub.str(w, "dateScale").compareTo(BackendStub.str(latest, "dateScale")) > 0) latest = w;
        }
        if (latest != null) member.add("weight", latest.get("weight"));
    }

    private void removeWeighing(HttpExchange ex, int memberId, int weighingId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonArray weighings = member.getAsJsonArray("weighings");
        for (JsonElement e : weighings) {
            if (e.getAsJsonObject().get("id").getAsInt() == weighingId) {
                weighings.remove(e);
                syncWeight(member);
                b.send(ex, 200, new JsonObject());
                return;
            }
        }
        b.error(ex, 404, 404, "No weighing " + weighingId);
    }

    /** "2026-12-01T08:00:00.000Z" or "2026-12-01" as the weighings keep dates (yyyy-MM-ddTHH:mm:ss). */
    private static String date(String given) {
        if (given == null || given.length() < 10) return java.time.LocalDateTime.now(ZoneOffset.UTC).withNano(0).toString();
        String d = given.length() >= 19 ? given.substring(0, 19) : given.substring(0, 10) + "T00:00:00";
        return d.replace(' ', 'T');
    }

    private JsonObject addWeighing(JsonObject member, JsonObject w) {
        int id = 0;
        for (JsonElement e : member.getAsJsonArray("weighings")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        w.addProperty("id", id + 1);
        double weight = w.get("weight").getAsDouble();
        double height = member.getAsJsonObject("settings").getAsJsonObject("personalData").get("height").getAsDouble();
        if (!w.has("imc") || w.get("imc").getAsDouble() <= 0) {
            w.addProperty("imc", height > 0 ? Math.round(weight / Math.pow(height / 100, 2) * 10) / 10.0 : 0.0);
        }
        if (!w.has("assessment") || BackendStub.str(w, "assessment").isEmpty() || BackendStub.str(w, "assessment").equals("0")) {
            w.addProperty("assessment", describeImc(w.get("imc").getAsDouble()));
        }
        for (String k : new String[]{"adiposity", "dailyCalories", "massBone", "massFat", "massMuscle", "tmd", "water"}) {
            if (!w.has(k)) w.addProperty(k, 0.0);
        }
        for (String k : new String[]{"ageMetabolica", "physicalValuation"}) {
            if (!w.has(k)) w.addProperty(k, 0);
        }
        if (!w.has("scaleJSON")) w.addProperty("scaleJSON", "");
        member.getAsJsonArray("weighings").add(w);
        syncWeight(member);
        return w;
    }

    /** A weighing recorded by hand: date, weight, height, imc, fat and muscle mass (weighingType 2). */
    private void manualWeight(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        if (!body.has("weight") || body.get("weight").getAsDouble() <= 0) {
            b.error(ex, 400, 400, "A weight is required");
            return;
        }
        if (body.has("height") && body.get("height").getAsInt() > 0) {
            member.getAsJsonObject("settings").getAsJsonObject("personalData").addProperty("height", body.get("height").getAsDouble());
        }
        JsonObject w = new JsonObject();
        w.addProperty("dateScale", date(BackendStub.str(body, "date")));
        w.add("weight", body.get("weight"));
        for (String k : new String[]{"imc", "massFat", "massMuscle"}) {
            if (body.has(k)) w.add(k, body.get(k));
        }
        w.addProperty("weighingType", 2);
        addWeighing(member, w);
        b.send(ex, 200, new JsonObject());
    }

    /** A weighing from the scale: {accessToken, idCentro, Medida} with the scale's Spanish keys. */
    private void scaleWeight(HttpExchange ex) throws IOException {
        JsonObject body = BackendStub.readBody(ex);
        JsonObject member = null;
        for (JsonElement e : b.state.getAsJsonArray("members")) {
            if (BackendStub.str(body, "accessToken").equals(BackendStub.str(e.getAsJsonObject(), "accessToken"))) member = e.getAsJsonObject();
        }
        JsonObject m = body.getAsJsonObject("Medida");
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        if (m == null || !m.has("Peso") || m.get("Peso").getAsDouble() <= 0) {
            b.error(ex, 400, 400, "A weight is required");
            return;
        }
        if (!member.has("weighings")) member.add("weighings", new JsonArray());
        String[][] keys = {{"Peso", "weight"}, {"MasaOsea", "massBone"}, {"IMC", "imc"}, {"EdadMetabolica", "ageMetabolica"},
                {"MasaMagra", "massMuscle"}, {"Agua", "water"}, {"CaloriasDiarias", "dailyCalories"}, {"MasaGrasa", "massFat"},
                {"Adiposidad", "adiposity"}, {"ValoracionFisica", "physicalValuation"}, {"TMB", "tmd"}, {"Valoracion", "assessment"},
                {"BasculaJSON", "scaleJSON"}, {"TipoPesaje", "weighingType"}};
        JsonObject w = new JsonObject();
        w.addProperty("dateScale", date(BackendStub.str(m, "Fecha")));
        for (String[] k : keys) {
            if (m.has(k[0]) && !m.get(k[0]).isJsonNull()) w.add(k[1], m.get(k[0]));
        }
        addWeighing(member, w);
        b.send(ex, 200, new JsonObject());
    }

    private static JsonObject devices(JsonObject member) {
        if (!member.has("healthDevices")) member.add("healthDevices", new JsonObject());
        return member.getAsJsonObject("healthDevices");
    }

    private void registerDevice(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        String id = BackendStub.str(BackendStub.readBody(ex), "idDevice");
        if (id.isEmpty()) {
            b.error(ex, 400, 400, "idDevice is required");
            return;
        }
        if (!devices(member).has(id)) devices(member).add(id, new JsonObject());
        b.send(ex, 200, new JsonObject());
    }

    /** lastSyncDate: the latest day synced; syncDate: the latest one synced after it was over (complete). */
    private void lastSync(HttpExchange ex, String device) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject days = devices(member).has(device) ? devices(member).getAsJsonObject(device) : new JsonObject();
        String last = null, complete = null;
        for (Map.Entry<String, JsonElement> e : days.entrySet()) {
            if (last == null || e.getKey().compareTo(last) > 0) last = e.getKey();
            String syncedOn = BackendStub.str(e.getValue().getAsJsonObject(), "syncedOn");
            if (syncedOn.compareTo(e.getKey()) > 0 && (complete == null || e.getKey().compareTo(complete) > 0)) complete = e.getKey();
        }
        JsonObject r = new JsonObject();
        r.addProperty("lastSyncDate", last);
        r.addProperty("syncDate", complete);
        b.send(ex, 200, r);
    }

    /** Keeps each day's steps, distance, minutes, heart rate, sleep and calories (the newest wins). */
    private void days(HttpExchange ex, String device) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        if (!devices(member).has(device)) devices(member).add(device, new JsonObject());
        JsonObject days = devices(member).getAsJsonObject(device);
        for (JsonElement e : BackendStub.readJson(ex).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            String day = BackendStub.str(d, "day");
            if (day.length() < 10) continue;
            d.addProperty("syncedOn", LocalDate.now(ZoneOffset.UTC).toString());
            days.add(day.substring(0, 10), d);
        }
        b.send(ex, 200, new JsonObject());
    }

    /** Stores a Base64 image (PNG or JPEG) and answers where it went: {uri, name, folder, type}. */
    private void upload(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        String value = BackendStub.str(BackendStub.readBody(ex), "value");
        if (value.contains(",")) value = value.substring(value.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
        boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        if (!png && !jpeg) {
            b.error(ex, 400, 400, "Not a PNG or JPEG image");
            return;
        }
        String folder = "avatars/" + member.get("id").getAsInt() + "/";
        String name = UUID.randomUUID() + (png ? ".png" : ".jpg");
        files.put(folder + name, bytes);
        JsonObject r = new JsonObject();
        r.addProperty("uri", base(ex) + folder + name);
        r.addProperty("name", name);
        r.addProperty("folder", folder);
        r.addProperty("type", png ? "image/png" : "image/jpeg");
        b.send(ex, 200, r);
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "localhost:8085" : host) + "/files/";
    }

    /** Sets an uploaded file (folder + name) as the member's photo and answers its address. */
    private void avatar(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        String path = BackendStub.str(BackendStub.readBody(ex), "value");
        if (!files.containsKey(path) || !path.startsWith("avatars/" + member.get("id").getAsInt() + "/")) {
            b.error(ex, 404, 404, "No uploaded file " + path);
            return;
        }
        String url = base(ex) + path;
        member.getAsJsonObject("settings").getAsJsonObject("personalData").addProperty("photo", url);
        JsonObject r = new JsonObject();
        r.addProperty("value", url);
        b.send(ex, 200, r);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] bytes = files.get(path);
        if (bytes == null) {
            b.error(ex, 404, 404, "No file " + path);
            return;
        }
        b.send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }
}
