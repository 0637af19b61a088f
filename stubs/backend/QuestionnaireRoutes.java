// Part of the back end's stand-in (see BackendStub): the member's questionnaires (list with state,
// form, answers sent, saved and updated) and the induction survey, on BackendStub's in-memory state.
// Forms live in the center ("questionnaires", "inductionForm"); a member's copies and answers in the
// member ("questionnaires", "inductionResponses").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

final class QuestionnaireRoutes {

    private final BackendStub b;

    QuestionnaireRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "/api/hs/members/(\\d+)/questionnaires", (ex, m) -> list(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/hs/questionnaires/induction", (ex, m) -> inductionForm(ex));
        b.route("POST", "/api/hs/questionnaires/induction/responses", (ex, m) -> inductionResponses(ex));
        b.route("GET", "/api/hs/questionnaires/(\\d+)", (ex, m) -> form(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/hs/members/(\\d+)/questionnaires/(\\d+)/answers", (ex, m) -> answers(ex, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        b.route("POST", "/api/hs/questionnaires/(\\d+)/answers", (ex, m) -> saveAnswers(ex, Integer.parseInt(m.group(1)), false));
        b.route("PUT", "/api/hs/questionnaires/(\\d+)/answers", (ex, m) -> saveAnswers(ex, Integer.parseInt(m.group(1)), true));
    }

    private JsonObject centerForm(JsonObject member, int idQuestionnaire) {
        JsonObject center = b.center(member.get("centerId").getAsInt());
        if (center == null || !center.has("questionnaires")) return null;
        for (JsonElement e : center.getAsJsonArray("questionnaires")) {
            if (e.getAsJsonObject().getAsJsonObject("form").get("id").getAsInt() == idQuestionnaire) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject assigned(JsonObject member, int idQuestionnaire) {
        if (!member.has("questionnaires")) return null;
        for (JsonElement e : member.getAsJsonArray("questionnaires")) {
            if (e.getAsJsonObject().get("idQuestionnaire").getAsInt() == idQuestionnaire) return e.getAsJsonObject();
        }
        return null;
    }

    /** The questionnaires given to the member, each with its state (created, completed, score). */
    private void list(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonArray list = new JsonArray();
        if (member.get("id").getAsInt() == memberId && member.has("questionnaires")) {
            for (JsonElement e : member.getAsJsonArray("questionnaires")) {
                JsonObject mine = e.getAsJsonObject();
                JsonObject center = centerForm(member, mine.get("idQuestionnaire").getAsInt());
                if (center == null) continue;
                JsonObject item = new JsonObject();
                item.add("completedOn", mine.get("completedOn"));
                item.add("createdOn", mine.get("createdOn"));
                item.add("description", center.get("description"));
                item.addProperty("idMember", memberId);
                item.add("idQuestionnaire", mine.get("idQuestionnaire"));
                item.add("maxScore", center.get("maxScore"));
                item.add("name", center.getAsJsonObject("form").get("name"));
                item.add("score", mine.get("score"));
                list.add(item);
            }
        }
        b.send(ex, 200, list);
    }

    private void form(HttpExchange ex, int idQuestionnaire) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerForm(member, idQuestionnaire);
        if (center == null) {
            b.error(ex, 404, 404, "No questionnaire " + idQuestionnaire);
            return;
        }
        JsonObject form = center.getAsJsonObject("form").deepCopy();
        JsonObject mine = assigned(member, idQuestionnaire);
        if (mine != null) form.add("completedOn", mine.get("completedOn"));
        b.send(ex, 200, form);
    }

    private void answers(HttpExchange ex, int memberId, int idQuestionnaire) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject mine = member.get("id").getAsInt() == memberId ? assigned(member, idQuestionnaire) : null;
        if (mine == null) {
            b.error(ex, 404, 404, "Questionnaire " + idQuestionnaire + " not given to member " + memberId);
            return;
        }
        JsonObject answers = new JsonObject();
        answers.add("id", mine.get("idMemberQuestionnaire"));
        answers.addProperty("idQuestionnaire", idQuestionnaire);
        answers.addProperty("idMember", memberId);
        answers.add("memberResponses", mine.has("responses") ? mine.get("responses") : new JsonArray());
        b.send(ex, 200, answers);
    }

    /**
     * The first save (POST) sends every response; an update (PUT) sends only the changed ones, a removed
     * one marked deleted with its id. Each kept response gets an id; the questionnaire is completed now.
     */
    private void saveAnswers(HttpExchange ex, int idQuestionnaire, boolean update) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject mine = assigned(member, idQuestionnaire);
        if (mine == null) {
            b.error(ex, 404, 404, "Questionnaire " + idQuestionnaire + " not given to this member");
            return;
        }
        JsonArray kept = update && mine.has("responses") ? mine.getAsJsonArray("responses") : new JsonArray();
        int nextId = 1;
        for (JsonElement r : kept) nextId = Math.max(nextId, r.getAsJsonObject().get("id").getAsInt() + 1);
        JsonElement responses = BackendStub.readBody(ex).get("memberResponses");
        if (responses != null && responses.isJsonArray()) {
            for (JsonElement r : responses.getAsJsonArray()) {
                JsonObject response = r.getAsJsonObject();
                JsonElement deleted = response.get("isDeleted");
                int id = response.has("id") ? response.get("id").getAsInt() : 0;
                for (int i = kept.size() - 1; i >= 0 && id != 0; i--) {
                    if (kept.get(i).getAsJsonObject().get("id").getAsInt() == id) kept.remove(i);
                }
                if (deleted != null && deleted.getAsBoolean()) continue;
                if (id == 0) response.addProperty("id", nextId++);
                kept.add(response);
            }
        }
        mine.add("responses", kept);
        mine.addProperty("completedOn", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
        b.send(ex, 200, new JsonObject());
    }

    private void inductionForm(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = b.center(member.get("centerId").getAsInt());
        if (center == null || !center.has("inductionForm")) {
            b.error(ex, 404, 404, "No induction survey");
            return;
        }
        b.send(ex, 200, center.get("inductionForm"));
    }

    private void inductionResponses(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        member.add("inductionResponses", BackendStub.readJson(ex));
        member.getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("isAnsweredOnBoarding", true);
        b.send(ex, 200, new JsonObject());
    }
}
