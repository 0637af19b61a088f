// Part of the back end's stand-in (see BackendStub): sign-in, the account list of stored tokens,
// password reset and change, the e-mail check, the centers open to sign-up, sign-up itself, the
// verification e-mail, sign-out, the member's centers, language, personal data, data download, account
// deletion, the data-protection answer, notices, the scale profile and the member's permission switches, all on BackendStub's in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {

    private final BackendStub b;

    AccountRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("POST", "/api/members/login", (ex, m) -> login(ex));
        b.route("POST", "/api/members/accounts", (ex, m) -> accounts(ex));
        b.route("POST", "/api/members/password/reset", (ex, m) -> resetPassword(ex));
        b.route("POST", "/api/password/change", (ex, m) -> changePassword(ex));
        b.route("GET", "/api/members/exists-email", (ex, m) -> existsEmail(ex));
        b.route("GET", "/api/center/sign-up-centers", (ex, m) -> signUpCenters(ex));
        b.route("POST", "/api/members/sign-up", (ex, m) -> signUp(ex));
        b.route("POST", "/api/members/verify-email/resend", (ex, m) -> resendVerification(ex));
        b.route("POST", "/api/logout", (ex, m) -> logout(ex));
        b.route("GET", "/api/members/(\\d+)/centers", (ex, m) -> centers(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/members/languages", (ex, m) -> b.send(ex, 200, b.state.get("languages")));
        b.route("PUT", "/api/members/(\\d+)/language", (ex, m) -> changeLanguage(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/members/(\\d+)/personal-data", (ex, m) -> personalData(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/members/(\\d+)/data-download", (ex, m) -> dataDownload(ex, Integer.parseInt(m.group(1))));
        b.route("DELETE", "/api/members/me", (ex, m) -> deleteMe(ex));
        b.route("POST", "/api/members/(\\d+)/lopd", (ex, m) -> acceptLopd(ex, Integer.parseInt(m.group(1))));
        b.route("PUT", "/api/members/(\\d+)/scale-config", (ex, m) -> scaleConfig(ex, Integer.parseInt(m.group(1))));
        b.route("POST", "/api/members/(\\d+)/push-notifications", (ex, m) -> notices(ex, Integer.parseInt(m.group(1))));
        b.route("PUT", "/api/members/properties/(\\d+)/permission", (ex, m) -> permission(ex, Integer.parseInt(m.group(1))));
    }

    private JsonArray members() {
        return b.state.getAsJsonArray("members");
    }

    /** One entry of a login answer: the member's account with the center it belongs to. */
    private JsonObject account(JsonObject member) {
        JsonObject center = b.center(member.get("centerId").getAsInt());
        JsonArray centers = new JsonArray();
        if (center != null) centers.add(centerData(center));
        JsonObject a = new JsonObject();
        a.add("centers", centers);
        a.addProperty("codeLanguage", BackendStub.str(member, "language"));
        a.addProperty("idUser", member.get("id").getAsInt());
        a.addProperty("lastname", BackendStub.str(member, "lastName"));
        a.addProperty("name", BackendStub.str(member, "name"));
        a.addProperty("photoURL", BackendStub.str(member.getAsJsonObject("settings").getAsJsonObject("personalData"), "photo"));
        a.addProperty("publicToken", center == null ? "" : BackendStub.str(center, "publicToken"));
        a.addProperty("token", BackendStub.str(member, "accessToken"));
        return a;
    }

    private static JsonObject centerData(JsonObject center) {
        JsonObject c = new JsonObject();
        c.addProperty("id", center.get("id").getAsInt());
        c.addProperty("name", BackendStub.str(center, "name"));
        c.addProperty("address", BackendStub.str(center, "address"));
        c.addProperty("publicToken", BackendStub.str(center, "publicToken"));
        return c;
    }

    private void login(HttpExchange ex) throws IOException {
        JsonObject body = BackendStub.readBody(ex);
        String email = BackendStub.str(body, "nickname");
        String password = BackendStub.str(body, "password");
        JsonArray accounts = new JsonArray();
        for (JsonElement e : members()) {
            JsonObject member = e.getAsJsonObject();
            if (BackendStub.str(member, "email").equalsIgnoreCase(email) && BackendStub.str(member, "password").equals(password)) {
                accounts.add(account(member));
            }
        }
        if (accounts.size() == 0) {
            b.error(ex, 401, 1125, "Incorrect e-mail or password");
        } else {
            b.send(ex, 200, accounts);
        }
    }

    private void accounts(HttpExchange ex) throws IOException {
        JsonElement tokens = BackendStub.readJson(ex);
        JsonArray accounts = new JsonArray();
        if (tokens.isJsonArray()) {
            for (JsonElement t : tokens.getAsJsonArray()) {
                for (JsonElement e : members()) {
                    if (t.getAsString().equals(BackendStub.str(e.getAsJsonObject(), "accessToken"))) accounts.add(account(e.getAsJsonObject()));
                }
            }
        }
        b.send(ex, 200, accounts);
    }

    private void resetPassword(HttpExchange ex) throws IOException {
        String user = BackendStub.str(BackendStub.readBody(ex), "email");
        JsonObject member = b.member(user);
        if (member == null) {
            b.error(ex, 404, 1125, "No member with e-mail " + user);
            return;
        }
        member.addProperty("passwordResetRequested", true);
        b.send(ex, 200, new JsonObject());
    }

    /** The old password comes Base64-encoded under passOld, the new one under passNew; a temporary one needs no old password. */
    private void changePassword(HttpExchange ex) throws IOException {
        JsonObject body = BackendStub.readBody(ex);
        JsonObject member = null;
        for (JsonElement e : members()) {
            if (BackendStub.str(body, "accessToken").equals(BackendStub.str(e.getAsJsonObject(), "accessToken"))) member = e.getAsJsonObject();
        }
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        // A temporary password is replaced without the old one (the forced change sends the new one twice).
        boolean temporary = member.getAsJsonObject("settings").getAsJsonObject("memberPermission").get("isTemporalPassword").getAsBoolean();
        boolean changed = temporary || decode(BackendStub.str(body, "passOld")).equals(BackendStub.str(member, "password"));
        if (changed) {
            member.addProperty("password", decode(BackendStub.str(body, "passNew")));
            member.getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("isTemporalPassword", false);
        }
        JsonObject result = new JsonObject();
        result.addProperty("resultado", String.valueOf(changed));
        JsonObject d = new JsonObject();
        d.addProperty("Id", 0);
        d.addProperty("Result", changed ? 1 : 0);
        d.addProperty("__type", "ChangePassword");
        d.addProperty("d", b.gson.toJson(result));
        JsonObject response = new JsonObject();
        response.add("d", d);
        b.send(ex, 200, response);
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private void existsEmail(HttpExchange ex) throws IOException {
        String email = query(ex).getOrDefault("email", "");
        if (b.member(email) != null) {
            b.error(ex, 409, 5303, "The e-mail " + email + " is already registered");
        } else {
            b.send(ex, 200, new JsonObject());
        }
    }

    private void signUpCenters(HttpExchange ex) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("centers")) {
            JsonObject center = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("id", center.get("id").getAsInt());
            c.addProperty("name", BackendStub.str(center, "name"));
            c.addProperty("publicToken", BackendStub.str(center, "publicToken"));
            c.addProperty("publicLOPDUrl", BackendStub.str(center, "publicLOPDUrl"));
            JsonObject regional = center.getAsJsonObject("regionalConfiguration");
            c.add("regionalConfiguration", regional);
            c.addProperty("idRegionalConfiguration", regional == null ? 0 : regional.get("id").getAsInt());
            list.add(c);
        }
        b.send(ex, 200, list);
    }

    /** Creates the member in the center of the given public token; the e-mail waits for verification. */
    private void signUp(HttpExchange ex) throws IOException {
        String publicToken = query(ex).getOrDefault("publicToken", "");
        JsonObject data = BackendStub.readBody(ex);
        JsonObject center = null;
        for (JsonElement e : b.state.getAsJsonArray("centers")) {
            if (publicToken.equals(BackendStub.str(e.getAsJsonObject(), "publicToken"))) center = e.getAsJsonObject();
        }
        String email = BackendStub.str(data, "email");
        if (center == null) {
            b.error(ex, 404, 404, "No center with public token " + publicToken);
            return;
        }
        if (b.member(email) != null) {
            b.error(ex, 409, 5303, "The e-mail " + email + " is already registered");
            return;
        }
        int id = 0;
        for (JsonElement e : members()) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        id++;
        JsonObject member = new JsonObject();
        member.addProperty("id", id);
        member.addProperty("centerId", center.get("id").getAsInt());
        member.addProperty("name", BackendStub.str(data, "name"));
        member.addProperty("lastName", BackendStub.str(data, "lastName"));
        member.addProperty("email", email);
        member.addProperty("password", BackendStub.str(data, "password"));
        member.addProperty("accessToken", UUID.randomUUID().toString());
        member.addProperty("language", "es");
        member.addProperty("emailVerified", false);
        JsonObject personal = new JsonObject();
        personal.addProperty("id", id);
        personal.addProperty("name", BackendStub.str(data, "name"));
        personal.addProperty("lastName", BackendStub.str(data, "lastName"));
        personal.addProperty("email", email);
        personal.add("gender", data.get("gender"));
        personal.add("height", data.get("height"));
        personal.addProperty("birthdate", BackendStub.str(data, "birthday"));
        personal.addProperty("photo", "");
        personal.addProperty("token", UUID.randomUUID().toString());
        JsonObject permission = new JsonObject();
        permission.addProperty("canBook", true);
        permission.addProperty("isTemporalPassword", false);
        JsonObject acceptance = new JsonObject();
        JsonObject terms = data.getAsJsonObject("terms");
        acceptance.addProperty("isAcceptedLOPD", terms != null && terms.get("isAcceptedLOPD").getAsBoolean());
        JsonObject preference = new JsonObject();
        preference.add("terms", acceptance);
        if (data.has("preference")) preference.add("notifications", data.get("preference"));
        JsonObject settings = new JsonObject();
        settings.add("personalData", personal);
        settings.add("memberPermission", permission);
        settings.add("memberPreference", preference);
        member.add("settings", settings);
        members().add(member);

        JsonArray centers = new JsonArray();
        centers.add(centerData(center));
        JsonObject response = new JsonObject();
        response.add("signUpCenters", centers);
        response.addProperty("codeLanguage", "es");
        response.addProperty("idUser", id);
        response.addProperty("publicToken", publicToken);
        response.addProperty("token", BackendStub.str(member, "accessToken"));
        b.send(ex, 200, response);
    }

    private void resendVerification(HttpExchange ex) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        int sent = member.has("verificationEmailsSent") ? member.get("verificationEmailsSent").getAsInt() : 0;
        member.addProperty("verificationEmailsSent", sent + 1);
        b.send(ex, 200, new JsonObject());
    }

    /** Ends the session: the device's push token is forgotten. */
    private void logout(HttpExchange ex) throws IOException {
        JsonObject body = BackendStub.readBody(ex);
        for (JsonElement e : members()) {
            JsonObject member = e.getAsJsonObject();
            if (BackendStub.str(body, "accessToken").equals(BackendStub.str(member, "accessToken"))) {
                if (BackendStub.str(body, "token").equals(BackendStub.str(member, "pushToken"))) member.remove("pushToken");
                b.send(ex, 200, new JsonObject());
                return;
            }
        }
        b.error(ex, 401, 10, "Session expired");
    }

    /** The centers of every account that shares the member's e-mail. */
    private void centers(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberById(memberId);
        if (member == null) {
            b.error(ex, 404, 1125, "Member " + memberId + " not found");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : members()) {
            JsonObject other = e.getAsJsonObject();
            if (BackendStub.str(other, "email").equalsIgnoreCase(BackendStub.str(member, "email"))) {
                JsonObject center = b.center(other.get("centerId").getAsInt());
                if (center != null) list.add(centerData(center));
            }
        }
        b.send(ex, 200, list);
    }

    /** The member of the path, when the request's token is that member's; else answers 401 and gives null. */
    private JsonObject self(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null || member.get("id").getAsInt() != memberId) {
            b.error(ex, 401, 10, "Session expired");
            return null;
        }
        return member;
    }

    private void changeLanguage(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        int id = BackendStub.readBody(ex).get("value").getAsInt();
        for (JsonElement e : b.state.getAsJsonArray("languages")) {
            JsonObject language = e.getAsJsonObject();
            if (language.get("id").getAsInt() == id) {
                member.addProperty("language", BackendStub.str(language, "codeLanguage"));
                member.getAsJsonObject("settings").getAsJsonObject("personalData").addProperty("language", id);
                b.send(ex, 200, new JsonObject());
                return;
            }
        }
        b.error(ex, 404, 404, "No language " + id);
    }

    private void personalData(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject personal = member.getAsJsonObject("settings").getAsJsonObject("personalData");
        JsonObject measurements = new JsonObject();
        measurements.add("height", personal.get("height"));
        measurements.addProperty("weight", member.has("weight") ? member.get("weight").getAsDouble() : 0.0);
        JsonObject data = new JsonObject();
        // The app reads the birth date as a date-time (yyyy-MM-dd'T'HH:mm:ss); the member's holds the day.
        data.addProperty("birthdate", BackendStub.str(personal, "birthdate").substring(0, 10) + "T00:00:00");
        data.addProperty("email", BackendStub.str(member, "email"));
        data.add("gender", personal.get("gender"));
        data.addProperty("id", memberId);
        data.addProperty("lastName", BackendStub.str(member, "lastName"));
        data.add("measurements", measurements);
        data.addProperty("name", BackendStub.str(member, "name"));
        b.send(ex, 200, data);
    }

    /** The member's data are to be sent by e-mail: the request is recorded. */
    private void dataDownload(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        member.addProperty("dataDownloadRequested", true);
        b.send(ex, 200, new JsonObject());
    }

    private void deleteMe(HttpExchange ex) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        members().remove(member);
        b.send(ex, 200, new JsonObject());
    }

    /** The answer to the data-protection notice after sign-in: whether the member accepted it (the notices have their own route). */
    private void acceptLopd(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        boolean want = BackendStub.readBody(ex).get("wantPreference").getAsBoolean();
        JsonObject preference = member.getAsJsonObject("settings").getAsJsonObject("memberPreference");
        preference.getAsJsonObject("terms").addProperty("isAcceptedLOPD", want);
        b.send(ex, 200, new JsonObject());
    }

    /** The scale's profile (birth date, height, gender, activity level) is the member's personal data. */
    private void scaleConfig(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        JsonObject personal = member.getAsJsonObject("settings").getAsJsonObject("personalData");
        for (String key : new String[]{"birthdate", "height", "gender", "activityLevel"}) {
            if (body.has(key)) personal.add(key, body.get(key));
        }
        b.send(ex, 200, new JsonObject());
    }

    private void notices(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject preference = member.getAsJsonObject("settings").getAsJsonObject("memberPreference");
        if (!preference.has("notifications")) preference.add("notifications", new JsonObject());
        preference.getAsJsonObject("notifications").add("wantPreference", BackendStub.readBody(ex).get("wantPreference"));
        b.send(ex, 200, new JsonObject());
    }

    private void permission(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        member.getAsJsonObject("settings").getAsJsonObject("memberPermission").add(BackendStub.str(body, "propertyName"), body.get("propertyValue"));
        b.send(ex, 200, new JsonObject());
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> values = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return values;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) values.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
