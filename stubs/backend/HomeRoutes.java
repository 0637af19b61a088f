// Part of the back end's stand-in (see BackendStub): the center's menu, contact details and partner
// apps, the push token, the advert pop-up, the notification history (pages, read marks), polls, the
// wallet, loyalty points, virtual classes, machine QR codes and the member's own QR image, the induction's progress and the latest weighing,
// on BackendStub's in-memory state. The center is the one of the X-idcenter header.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    private final BackendStub b;

    HomeRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "/api/center/options-menu", (ex, m) -> centerPart(ex, "optionsMenu"));
        b.route("GET", "/api/center/contact-details", (ex, m) -> centerPart(ex, "contactDetails"));
        b.route("GET", "/api/members/(\\d+)/external-apps/([^/]+)", (ex, m) -> externalApp(ex, Integer.parseInt(m.group(1)), m.group(2)));
        b.route("POST", "/api/services/push-tokens", (ex, m) -> pushToken(ex));
        b.route("GET", "/api/notifications/centers/(\\d+)/ads", (ex, m) -> ads(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/notifications/history", (ex, m) -> history(ex));
        b.route("PUT", "/api/notifications/read-all", (ex, m) -> readAll(ex));
        b.route("PUT", "/api/notifications/(\\d+)/read", (ex, m) -> read(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/notifications/polls/active", (ex, m) -> activePolls(ex));
        b.route("POST", "/api/notifications/polls/answer", (ex, m) -> answerPoll(ex));
        b.route("PUT", "/api/notifications/polls/(\\d+)/skip", (ex, m) -> skipPoll(ex, Integer.parseInt(m.group(1))));
        b.route("PUT", "/api/notifications/polls/preference", (ex, m) -> pollPreference(ex));
        b.route("GET", "/api/center/wallet", (ex, m) -> wallet(ex));
        b.route("GET", "/api/loyalty/members/(\\d+)/points-rewards", (ex, m) -> points(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/center/virtual-packs", (ex, m) -> centerPart(ex, "virtualPacks"));
        b.route("POST", "/api/integration/lifefitness/members/(\\d+)/qr/([^/]+)", (ex, m) -> qrLogin(ex, Integer.parseInt(m.group(1)), m.group(2)));
        b.route("GET", "/api/members/(\\d+)/qr.png", (ex, m) -> memberQr(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/members/(\\d+)/assistant-progress", (ex, m) -> assistantProgress(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/members/(\\d+)/current-weight", (ex, m) -> currentWeight(ex, Integer.parseInt(m.group(1))));
    }

    private JsonObject requestCenter(HttpExchange ex) {
        String id = ex.getRequestHeaders().getFirst("X-idcenter");
        try {
            return id == null ? null : b.center(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void centerPart(HttpExchange ex, String part) throws IOException {
        if (b.sessionMember(ex) == null) return;
        JsonObject center = requestCenter(ex);
        if (center == null || !center.has(part)) {
            b.error(ex, 404, 404, "No " + part + " for this center");
            return;
        }
        b.send(ex, 200, center.get(part));
    }

    /** The partner app of the member's center with that scheme, with a token made for this member. */
    private void externalApp(HttpExchange ex, int memberId, String scheme) throws IOException {
        JsonObject member = b.memberById(memberId);
        JsonObject center = member == null ? null : b.center(member.get("centerId").getAsInt());
        if (center != null && center.has("externalApps")) {
            for (JsonElement e : center.getAsJsonArray("externalApps")) {
                JsonObject app = e.getAsJsonObject();
                if (scheme.equals(BackendStub.str(app, "scheme"))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("url", BackendStub.str(app, "url"));
                    answer.addProperty("package", BackendStub.str(app, "package"));
                    answer.addProperty("token", BackendStub.str(member, "externalToken"));
                    answer.addProperty("apiKey", BackendStub.str(center, "apiKey"));
                    b.send(ex, 200, answer);
                    return;
                }
            }
        }
        b.error(ex, 404, 404, "No external app " + scheme);
    }

    private void pushToken(HttpExchange ex) throws IOException {
        JsonObject body = BackendStub.readBody(ex);
        for (JsonElement e : b.state.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (BackendStub.str(body, "accessToken").equals(BackendStub.str(member, "accessToken"))) {
                member.addProperty("pushToken", BackendStub.str(body, "token"));
                b.send(ex, 200, new JsonObject());
                return;
            }
        }
        b.error(ex, 401, 10, "Session expired");
    }

    /** The center's advert whose dates hold the given date. */
    private void ads(HttpExchange ex, int centerId) throws IOException {
        JsonObject center = b.center(centerId);
        String date = AccountRoutes.query(ex).getOrDefault("date", "");
        if (center != null && center.has("ads") && !date.isEmpty()) {
            Instant at = Instant.parse(date + "Z");
            for (JsonElement e : center.getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (!at.isBefore(Instant.parse(BackendStub.str(ad, "startData"))) && !at.isAfter(Instant.parse(BackendStub.str(ad, "endDate")))) {
                    b.send(ex, 200, ad);
                    return;
                }
            }
        }
        b.error(ex, 404, 404, "No advert");
    }

    private JsonArray notifications(JsonObject member) {
        if (!member.has("notifications")) member.add("notifications", new JsonArray());
        return member.getAsJsonArray("notifications");
    }

    /** From the offset "page", "perPage" notifications, newest first, grouped by the day they were sent. */
    private void history(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        Map<String, String> q = AccountRoutes.query(ex);
        int offset = Integer.parseInt(q.getOrDefault("page", "0"));
        int limit = Integer.parseInt(q.getOrDefault("perPage", "50"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : notifications(member)) all.add(e.getAsJsonObject());
        all.sort((x, y) -> BackendStub.str(y, "dateSent").compareTo(BackendStub.str(x, "dateSent")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject push : all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))) {
            days.computeIfAbsent(BackendStub.str(push, "dateSent").substring(0, 10), d -> new JsonArray()).add(push);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("dateSent", day.getKey() + "T00:00:00");
            item.add("push", day.getValue());
            list.add(item);
        }
        b.send(ex, 200, list);
    }

    private void readAll(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        for (JsonElement e : notifications(member)) e.getAsJsonObject().addProperty("isRead", true);
        b.send(ex, 200, new JsonObject());
    }

    private void read(HttpExchange ex, int pushId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        for (JsonElement e : notifications(member)) {
            if (e.getAsJsonObject().get("idPush").getAsInt() == pushId) {
                e.getAsJsonObject().addProperty("isRead", true);
                b.send(ex, 200, new JsonObject());
                return;
            }
        }
        b.error(ex, 404, 404, "No notification " + pushId);
    }

    private JsonArray pollsDone(JsonObject member) {
        if (!member.has("pollsDone")) member.add("pollsDone", new JsonArray());
        return member.getAsJsonArray("pollsDone");
    }

    /** The polls of the member's center that the member has neither answered nor skipped; none when polls are off. */
    private void activePolls(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonArray active = new JsonArray();
        JsonObject center = b.center(member.get("centerId").getAsInt());
        JsonElement want = member.getAsJsonObject("settings").getAsJsonObject("memberPermission").get("wantPolls");
        if (center != null && center.has("polls") && (want == null || want.getAsBoolean())) {
            for (JsonElement e : center.getAsJsonArray("polls")) {
                if (!pollsDone(member).contains(e.getAsJsonObject().get("idPoll"))) active.add(e);
            }
        }
        b.send(ex, 200, active);
    }

    private void answerPoll(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        if (!member.has("pollAnswers")) member.add("pollAnswers", new JsonArray());
        member.getAsJsonArray("pollAnswers").add(body);
        pollsDone(member).add(body.get("idPoll"));
        b.send(ex, 200, new JsonObject());
    }

    private void skipPoll(HttpExchange ex, int pollId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        pollsDone(member).add(pollId);
        b.send(ex, 200, new JsonObject());
    }

    private void pollPreference(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        member.getAsJsonObject("settings").getAsJsonObject("memberPermission").add("wantPolls", BackendStub.readBody(ex).get("value"));
        b.send(ex, 200, new JsonObject());
    }

    /** The member's credits and subscription, with the plan the center offers. */
    private void wallet(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = b.center(member.get("centerId").getAsInt());
        JsonObject info = new JsonObject();
        info.addProperty("amountCredits", member.has("credits") ? member.get("credits").getAsInt() : 0);
        JsonObject subscription = new JsonObject();
        if (center != null && center.has("subscription")) subscription.add("subscriptionCenter", center.get("subscription"));
        if (member.has("subscription")) subscription.add("subscriptionMember", member.get("subscription"));
        JsonObject wallet = new JsonObject();
        wallet.add("memberInfo", info);
        wallet.add("subscription", subscription);
        b.send(ex, 200, wallet);
    }

    private void points(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberById(memberId);
        if (member == null) {
            b.error(ex, 404, 1125, "Member " + memberId + " not found");
            return;
        }
        JsonObject center = b.center(member.get("centerId").getAsInt());
        JsonObject rewards = new JsonObject();
        rewards.addProperty("userPoints", member.has("points") ? member.get("points").getAsInt() : 0);
        rewards.addProperty("pointsName", center == null ? "" : BackendStub.str(center, "pointsName"));
        b.send(ex, 200, rewards);
    }

    /** A gym machine's QR code read by the member: the machine's session is opened for that member. */
    private void qrLogin(HttpExchange ex, int memberId, String code) throws IOException {
        JsonObject member = b.memberById(memberId);
        if (member == null) {
            b.error(ex, 404, 1125, "Member " + memberId + " not found");
            return;
        }
        if (!member.has("machineSessions")) member.add("machineSessions", new JsonArray());
        member.getAsJsonArray("machineSessions").add(code);
        b.send(ex, 200, new JsonObject());
    }

    /** The member's own QR (the image at the settings' urlQRCode): a PNG of the personal data's token, made with ZXing. */
    private void memberQr(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberById(memberId);
        if (member == null) {
            b.error(ex, 404, 1125, "Member " + memberId + " not found");
            return;
        }
        String token = BackendStub.str(member.getAsJsonObject("settings").getAsJsonObject("personalData"), "token");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(token, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            b.error(ex, 500, 500, String.valueOf(e));
            return;
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        b.send(ex, 200, "image/png", png.toByteArray());
    }

    /** The induction's progress: the member's onboarding tasks done (state 2) out of all. */
    private void assistantProgress(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberById(memberId);
        if (member == null) {
            b.error(ex, 404, 1125, "Member " + memberId + " not found");
            return;
        }
        int total = 0;
        int done = 0;
        if (member.has("onboardingTasks")) {
            for (JsonElement e : member.getAsJsonArray("onboardingTasks")) {
                total++;
                if (e.getAsJsonObject().get("state").getAsInt() == 2) done++;
            }
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("completedTasks", done);
        // Rounded up from the exact share, as the app's task list rounds its own count (1 of 3 is 34, 3 of 5 is 60).
        progress.addProperty("percentageProgress", total == 0 ? 0 : (int) Math.ceil(done * 100f / total));
        progress.addProperty("totalTasks", total);
        progress.addProperty("name", BackendStub.str(member, "name"));
        b.send(ex, 200, progress);
    }

    /** The member's latest weighing. */
    private void currentWeight(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberById(memberId);
        JsonObject latest = null;
        if (member != null && member.has("weighings")) {
            for (JsonElement e : member.getAsJsonArray("weighings")) {
                JsonObject w = e.getAsJsonObject();
                if (latest == null || BackendStub.str(w, "dateScale").compareTo(BackendStub.str(latest, "dateScale")) > 0) latest = w;
            }
        }
        if (latest == null) {
            b.error(ex, 404, 404, "No weighing");
        } else {
            b.send(ex, 200, latest);
        }
    }
}
