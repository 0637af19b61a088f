// Part of the back end's stand-in (see BackendStub): the chat's side of the members' back end. It
// hands out the Conversations and Video tokens (the identity itself, as the Twilio stand-ins take it:
// "member-{id}", "staff-{id}"; a Video token is JWT-shaped and grants its identity one room), keeps
// the center's conversations between a member and a professional (with their message history, paged
// from the newest), the professional categories, the video room a professional is calling the member
// from ("videoCalls"), and the video room of a booked video consultation (the member's staff
// appointment in "staffAssignTasks", room "VC{idStaffAssignTask}").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

final class ChatRoutes {

    private final BackendStub b;

    ChatRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "/api/chat/auth", (ex, m) -> auth(ex));
        b.route("GET", "/api/chat/conversations", (ex, m) -> conversations(ex));
        b.route("POST", "/api/chat/conversations", (ex, m) -> create(ex));
        b.route("GET", "/api/chat/conversations/([^/]+)", (ex, m) -> conversation(ex, m.group(1)));
        b.route("GET", "/api/chat/channels/([^/]+)/messages", (ex, m) -> messages(ex, m.group(1)));
        b.route("POST", "/api/chat/channels/([^/]+)/messages", (ex, m) -> received(ex, m.group(1)));
        b.route("GET", "/api/chat/professional-categories", (ex, m) -> categories(ex));
        b.route("GET", "/api/chat/video/rooms/active", (ex, m) -> activeRoom(ex));
        b.route("GET", "/api/chat/video/rooms/([^/]+)/token", (ex, m) -> roomToken(ex, m.group(1)));
        b.route("POST", "/api/chat/video/rooms/([^/]+)/cancel", (ex, m) -> cancelRoom(ex, m.group(1)));
        b.route("POST", "/api/chat/scheduled-videocalls/(\\d+)/token", (ex, m) -> scheduledCallToken(ex, Integer.parseInt(m.group(1))));
    }

    private static String identity(JsonObject member) {
        return "member-" + member.get("id").getAsInt();
    }

    /** A Video access token as Twilio's (a JWT, unsigned here) granting the identity the room; the Video stand-in reads both. */
    private static String videoToken(String identity, String room) {
        JsonObject video = new JsonObject();
        video.addProperty("room", room);
        JsonObject grants = new JsonObject();
        grants.addProperty("identity", identity);
        grants.add("video", video);
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", identity);
        payload.add("grants", grants);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // Unlike a Twilio Video access token, which is signed with HS256 under an API key secret
        // and carries iss (the key), sub (the account), jti and exp claims, this one declares alg
        // none, ends in the literal "unsigned" where the signature goes, puts the identity in sub
        // and never expires.
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".unsigned";
    }

    private static JsonObject videoAccess(String identity, String room) {
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", videoToken(identity, room));
        answer.addProperty("identity", identity);
        return answer;
    }

    private JsonObject center(JsonObject member) {
        return b.center(member.get("centerId").getAsInt());
    }

    private JsonObject professional(JsonObject center, int idUser) {
        for (JsonElement c : BackendStub.list(center, "professionalCategories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("staff")) {
                if (s.getAsJsonObject().get("idUser").getAsInt() == idUser) return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject participant(JsonObject professional) {
        JsonObject p = new JsonObject();
        p.add("friendlyName", professional.get("friendlyName"));
        p.add("idCenter", professional.get("idCenter"));
        p.add("idUser", professional.get("idUser"));
        p.addProperty("identity", "staff-" + professional.get("idUser").getAsInt());
        p.add("isOnline", professional.get("isOnline"));
        return p;
    }

    /** A stored conversation as the app's item: the professional is the opponent; new messages are those after the member's last read. */
    private JsonObject item(JsonObject center, JsonObject conversation, JsonObject member) {
        JsonObject professional = professional(center, conversation.get("idStaff").getAsInt());
        JsonArray messages = BackendStub.list(conversation, "messages");
        JsonObject opponent = participant(professional);
        opponent.addProperty("urlPhoto", BackendStub.str(professional, "urlPhoto"));
        opponent.addProperty("lastReadMessageIndex", messages.size() - 1);
        JsonArray participants = new JsonArray();
        participants.add(participant(professional));
        JsonObject me = new JsonObject();
        me.addProperty("friendlyName", BackendStub.str(member, "name") + " " + BackendStub.str(member, "lastName"));
        me.add("idCenter", member.get("centerId"));
        me.add("idUser", member.get("id"));
        me.addProperty("identity", identity(member));
        participants.add(me);
        int read = conversation.has("memberLastRead") ? conversation.get("memberLastRead").getAsInt() : -1;
        JsonObject item = new JsonObject();
        item.addProperty("hasNewMessage", messages.size() - 1 > read);
        item.add("id", conversation.get("id"));
        item.add("idService", conversation.get("idService"));
        if (messages.size() > 0) item.add("lastMessage", messages.get(messages.size() - 1));
        item.add("messages", messages);
        item.add("opponent", opponent);
        item.add("name", professional.get("friendlyName"));
        item.add("participants", participants);
        return item;
    }

    private JsonObject stored(JsonObject center, String id, JsonObject member) {
        for (JsonElement e : BackendStub.list(center, "conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (BackendStub.str(c, "id").equals(id) && c.get("idMember").getAsInt() == member.get("id").getAsInt()) return c;
        }
        return null;
    }

    private void auth(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject auth = new JsonObject();
        // Unlike a Twilio Conversations access token, which is a JWT carrying a chat grant for the
        // service, the accessToken here is just the identity string itself, e.g. "member-7" for
        // member id 7.
        auth.addProperty("accessToken", identity(member));
        auth.addProperty("identity", identity(member));
        b.send(ex, 200, auth);
    }

    private void conversations(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = center(member);
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendStub.list(center, "conversations")) {
            if (e.getAsJsonObject().get("idMember").getAsInt() == member.get("id").getAsInt()) list.add(item(center, e.getAsJsonObject(), member));
        }
        b.send(ex, 200, list);
    }

    /** Opens the conversation with the professional of usersStaff, or answers the one already open. */
    private void create(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = center(member);
        JsonArray staff = BackendStub.readBody(ex).getAsJsonArray("usersStaff");
        int idStaff = staff == null || staff.size() == 0 ? 0 : staff.get(0).getAsJsonObject().get("idUser").getAsInt();
        if (professional(center, idStaff) == null) {
            b.error(ex, 404, 404, "No professional " + idStaff);
            return;
        }
        for (JsonElement e : BackendStub.list(center, "conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("idMember").getAsInt() == member.get("id").getAsInt() && c.get("idStaff").getAsInt() == idStaff) {
                b.send(ex, 200, item(center, c, member));
                return;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "CH" + UUID.randomUUID().toString().replace("-", ""));
        // Every conversation gets the fixed service id "IS1", whereas a Twilio Conversations
        // service SID is "IS" followed by 32 hex digits.
        c.addProperty("idService", "IS1");
        c.add("idMember", member.get("id"));
        c.addProperty("idStaff", idStaff);
        c.add("messages", new JsonArray());
        BackendStub.list(center, "conversations").add(c);
        b.send(ex, 200, item(center, c, member));
    }

    private void conversation(HttpExchange ex, String id) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = center(member);
        JsonObject c = stored(center, id, member);
        if (c == null) {
            b.error(ex, 404, 404, "No conversation " + id);
            return;
        }
        b.send(ex, 200, item(center, c, member));
    }

    /** "limit" messages ending before index indexPage (the newest when absent); nextPage is the index to ask for next. Reading marks them read. */
    private void messages(HttpExchange ex, String id) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject c = stored(center(member), id, member);
        if (c == null) {
            b.error(ex, 404, 404, "No conversation " + id);
            return;
        }
        JsonArray all = BackendStub.list(c, "messages");
        Map<String, String> q = AccountRoutes.query(ex);
        int end = Math.min(Integer.parseInt(q.getOrDefault("indexPage", String.valueOf(all.size()))), all.size());
        int start = Math.max(0, end - Integer.parseInt(q.getOrDefault("limit", "20")));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) page.add(all.get(i));
        c.addProperty("memberLastRead", all.size() - 1);
        JsonObject answer = new JsonObject();
        answer.add("messages", page);
        if (start > 0) answer.addProperty("nextPage", start);
        answer.addProperty("token", q.get("token"));
        b.send(ex, 200, answer);
    }

    /** A message the chat service delivered (the Twilio stand-in): kept in the conversation's history. */
    private void received(HttpExchange ex, String id) throws IOException {
        JsonObject message = BackendStub.readBody(ex);
        for (JsonElement center : b.state.getAsJsonArray("centers")) {
            for (JsonElement e : BackendStub.list(center.getAsJsonObject(), "conversations")) {
                if (BackendStub.str(e.getAsJsonObject(), "id").equals(id)) {
                    BackendStub.list(e.getAsJsonObject(), "messages").add(message);
                    b.send(ex, 200, new JsonObject());
                    return;
                }
            }
        }
        b.error(ex, 404, 404, "No conversation " + id);
    }

    private void categories(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member != null) b.send(ex, 200, BackendStub.list(center(member), "professionalCategories"));
    }

    private JsonObject call(JsonObject member) {
        for (JsonElement e : BackendStub.list(center(member), "videoCalls")) {
            if (e.getAsJsonObject().get("idMember").getAsInt() == member.get("id").getAsInt()) return e.getAsJsonObject();
        }
        return null;
    }

    /** The room a professional is calling the member from. */
    private void activeRoom(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject call = call(member);
        if (call == null) {
            b.error(ex, 404, 404, "No call");
            return;
        }
        JsonObject professional = professional(center(member), call.get("idStaff").getAsInt());
        JsonObject author = participant(professional);
        author.add("lastname", professional.get("lastname"));
        author.add("name", professional.get("name"));
        author.addProperty("urlPhoto", BackendStub.str(professional, "urlPhoto"));
        JsonObject data = new JsonObject();
        data.add("author", author);
        JsonObject room = new JsonObject();
        room.add("expireDate", call.get("expireDate"));
        room.add("id", call.get("room"));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("identity", room);
        b.send(ex, 200, answer);
    }

    private void roomToken(HttpExchange ex, String room) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject call = call(member);
        if (call == null || !BackendStub.str(call, "room").equals(room)) {
            b.error(ex, 404, 404, "No call in room " + room);
            return;
        }
        b.send(ex, 200, videoAccess(identity(member), room));
    }

    /** Skipping or hanging up a call ends it. */
    private void cancelRoom(HttpExchange ex, String room) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject call = call(member);
        if (call != null && BackendStub.str(call, "room").equals(room)) BackendStub.list(center(member), "videoCalls").remove(call);
        b.send(ex, 200, new JsonObject());
    }

    /** Entering a booked video consultation: the member's staff appointment; identity is its room, the token grants it. */
    private void scheduledCallToken(HttpExchange ex, int idStaffAssignTask) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        for (JsonElement e : BackendStub.list(center(member), "staffAssignTasks")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("idStaffAssignTask").getAsInt() == idStaffAssignTask && a.get("memberId").getAsInt() == member.get("id").getAsInt()) {
                String room = "VC" + idStaffAssignTask;
                JsonObject answer = videoAccess(identity(member), room);
                answer.addProperty("identity", room);
                b.send(ex, 200, answer);
                return;
            }
        }
        b.error(ex, 404, 404, "No video consultation " + idStaffAssignTask);
    }
}
