// Part of the back end's stand-in (see BackendStub): the member's training. A member's workouts
// ("workouts": header id, template, sessions by week and day, and exercise details by part with
// their series) are answered as WorkoutSession; validating exercises marks them done, and a session
// done (dated) when all its exercises are; exercises are cancelled, added, replaced and deleted;
// series are added, edited and deleted, with observations and execution type; an exercise's history
// lists the series of its earlier sessions. The calendar lists the completed sessions and the logged
// activities and sports ("activityLog") between two dates. Templates come from the center's
// "workoutTemplates"; assigning one builds a new workout from it. Exercises come from the center's
// catalog ("exercises"), activities and sports from "activities" and "sports".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TreeSet;

final class TrainingRoutes {

    private static final String[] PARTS = {"warmUpPart", "mainPart", "calmDownPart"};
    /** Exercise types as the app tells them apart: 5 to 7 the catalog's (5 by series and repetitions), 13 sports, any other a center class. */
    private static final int TYPE_ACTIVITY = 1, TYPE_SPORT = 13, TYPE_SERIES = 5;

    private final BackendStub b;

    TrainingRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        String user = "/api/workout/users/(\\d+)", workout = user + "/workouts/(\\d+)", exercise = workout + "/exercises/(\\d+)";
        b.route("GET", user + "/sessions/summary", (ex, m) -> summary(ex, id(m.group(1))));
        b.route("GET", "/api/workout/members/(\\d+)/resume", (ex, m) -> resume(ex, id(m.group(1))));
        b.route("GET", workout + "/sessions/(\\d+)", (ex, m) -> session(ex, id(m.group(1)), id(m.group(2)), id(m.group(3))));
        b.route("PUT", user + "/validate", (ex, m) -> validate(ex, id(m.group(1))));
        b.route("POST", workout + "/sessions/(\\d+)/cancel", (ex, m) -> cancel(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3))));
        b.route("POST", workout + "/exercises/delete", (ex, m) -> delete(ex, id(m.group(1)), id(m.group(2))));
        b.route("POST", workout + "/exercises", (ex, m) -> add(ex, id(m.group(1)), id(m.group(2))));
        b.route("PUT", workout + "/exercises", (ex, m) -> replace(ex, id(m.group(1)), id(m.group(2))));
        b.route("GET", exercise + "/series/extended", (ex, m) -> series(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3))));
        b.route("POST", exercise + "/series/delete", (ex, m) -> deleteSeries(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3))));
        b.route("POST", exercise + "/series", (ex, m) -> saveSeries(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3)), false));
        b.route("PUT", exercise + "/series", (ex, m) -> saveSeries(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3)), true));
        b.route("PUT", exercise + "/series/execution-type", (ex, m) -> detailField(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3)), "idExecutionExercise", "serieExecutionType"));
        b.route("PUT", exercise + "/series/observations", (ex, m) -> detailField(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3)), "observations", "observations"));
        b.route("GET", exercise + "/history", (ex, m) -> history(ex, id(m.group(1)), id(m.group(2)), Long.parseLong(m.group(3))));
        b.route("GET", user + "/calendar", (ex, m) -> calendar(ex, id(m.group(1))));
        b.route("GET", user + "/calendar/(\\d+)/observations", (ex, m) -> observations(ex, id(m.group(1)), Long.parseLong(m.group(2))));
        b.route("POST", user + "/activities", (ex, m) -> logActivity(ex, id(m.group(1)), false));
        b.route("PUT", user + "/activities", (ex, m) -> logActivity(ex, id(m.group(1)), true));
        b.route("GET", "/api/booking/activities-and-sports", (ex, m) -> activitiesAndSports(ex));
        b.route("GET", "/api/workout/exercises", (ex, m) -> exercisesByMuscle(ex));
        b.route("GET", "/api/workout/templates", (ex, m) -> templates(ex));
        b.route("GET", "/api/workout/templates/(\\d+)/session", (ex, m) -> template(ex, id(m.group(1))));
        b.route("POST", "/api/services/routines/assign", (ex, m) -> assign(ex));
    }

    private static int id(String s) {
        return Integer.parseInt(s);
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double dbl(JsonObject o, String key) {
        return set(o, key) ? o.get(key).getAsDouble() : 0.0;
    }

    private static boolean set(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** The member of the path, when the request's token is that member's; else answers 401 and gives null. */
    private JsonObject self(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null || member.get("id").getAsInt() != memberId) {
            b.error(ex, 401, 10, "Session expired");
            return null;
        }
        return ensure(member);
    }

    private static JsonObject ensure(JsonObject member) {
        if (!member.has("workouts")) member.add("workouts", new JsonArray());
        if (!member.has("activityLog")) member.add("activityLog", new JsonArray());
        return member;
    }

    private JsonObject center(JsonObject member) {
        return b.center(member.get("centerId").getAsInt());
    }

    private static JsonObject byId(JsonArray list, String key, long id) {
        if (list != null) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member's workout of that header; else answers 404 and gives null. */
    private JsonObject workout(HttpExchange ex, JsonObject member, int header) throws IOException {
        JsonObject w = byId(member.getAsJsonArray("workouts"), "idWorkoutHeader", header);
        if (w == null) b.error(ex, 404, 1001, "No workout " + header);
        return w;
    }

    /** The workout's exercise detail of that id; else answers 404 and gives null. */
    private JsonObject detail(HttpExchange ex, JsonObject workout, long detailId) throws IOException {
        JsonObject d = workout == null ? null : byId(workout.getAsJsonArray("exercises"), "idExerciseDetail", detailId);
        if (d == null && workout != null) b.error(ex, 404, 404, "No exercise " + detailId);
        return d;
    }

    private static long nextId(JsonObject member) {
        long max = 90000;
        for (JsonElement w : member.getAsJsonArray("workouts")) {
            for (JsonElement d : w.getAsJsonObject().getAsJsonArray("exercises")) max = Math.max(max, d.getAsJsonObject().get("idExerciseDetail").getAsLong());
        }
        for (JsonElement a : member.getAsJsonArray("activityLog")) max = Math.max(max, a.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    private static String hms(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** An exercise as the app reads it: the detail with its catalog exercise, activity or sport. */
    private JsonObject exercise(JsonObject center, int header, JsonObject d) {
        JsonObject cat = byId(center.getAsJsonArray("exercises"), "id", num(d, "idExercise"));
        JsonObject activity = num(d, "idActivity") > 0 ? byId(center.getAsJsonArray("activities"), "id", num(d, "idActivity")) : null;
        JsonObject sport = num(d, "idSport") > 0 ? byId(center.getAsJsonArray("sports"), "id", num(d, "idSport")) : null;
        JsonObject execution = byId(center.getAsJsonArray("executions"), "id", Math.max(1, num(d, "idExecutionExercise")));
        JsonObject e = new JsonObject();
        int type = activity != null ? TYPE_ACTIVITY : sport != null ? TYPE_SPORT : num(cat, "idTypeWorkout");
        String name = activity != null ? BackendStub.str(activity, "name") : sport != null ? BackendStub.str(sport, "name") : BackendStub.str(cat, "title");
        int duration = num(d, "timeDuration");
        int seconds = duration > 0 ? duration : num(d, "numberSerie") * (45 + num(d, "timeRestSeconds"));
        int done = 0;
        for (JsonElement s : d.getAsJsonArray("series")) done += num(s.getAsJsonObject(), "duration");
        double mets = cat == null ? 5 : num(cat, "mets");
        e.addProperty("averageHeartRate", dbl(d, "averageHeartRate"));
        e.addProperty("averageSpeed", dbl(d, "averageSpeed"));
        e.addProperty("caloriesConsumption", Math.round(mets * 60 * seconds / 3600.0 * 10) / 10.0);
        e.addProperty("caloriesPerHour", (int) Math.round(mets * 60));
        e.addProperty("circuitLaps", num(d, "circuitLaps"));
        e.addProperty("colorExecution", BackendStub.str(execution, "color"));
        e.add("dateCancelation", d.get("dateCancelation"));
        e.add("dateCompleted", d.get("dateCompleted"));
        e.add("dateValidation", d.get("dateCompleted"));
        e.addProperty("distance", num(d, "distance"));
        e.addProperty("distanceClimbed", 0.0);
        e.addProperty("execution", BackendStub.str(execution, "name"));
        e.addProperty("exercise", name);
        e.addProperty("exerciseDescription", activity != null ? BackendStub.str(activity, "description") : BackendStub.str(cat, "description"));
        e.addProperty("frecuencyObjetive", 0);
        e.addProperty("groupMuscle", BackendStub.str(cat, "groupMuscle"));
        e.addProperty("groupMuscleSet", BackendStub.str(cat, "groupMuscleSet"));
        e.addProperty("heartRate", num(d, "heartRate"));
        e.addProperty("idActivity", num(d, "idActivity"));
        e.addProperty("idExecutionExercise", Math.max(1, num(d, "idExecutionExercise")));
        e.addProperty("idExercise", num(d, "idExercise"));
        e.addProperty("idExerciseDetail", d.get("idExerciseDetail").getAsLong());
        e.addProperty("idGroupMuscle", num(cat, "idGroupMuscle"));
        e.addProperty("idGroupMuscleSet", num(cat, "idGroupMuscle"));
        e.addProperty("idPartWorkout", num(d, "idPartWorkout"));
        e.addProperty("idScaleBorg", num(cat, "idScaleBorg"));
        e.addProperty("idScaleDificulty", activity != null ? num(activity, "idScaleDificulty") : num(cat, "idScaleBorg"));
        e.addProperty("idSport", num(d, "idSport"));
        e.addProperty("idTypeWorkout", type);
        e.addProperty("idWorkoutHeader", header);
        e.addProperty("isCircuit", set(d, "isCircuit") && d.get("isCircuit").getAsBoolean());
        e.addProperty("isCompleted", d.get("isCompleted").getAsBoolean());
        e.addProperty("maxHeartRate", num(d, "maxHeartRate"));
        e.addProperty("maxSpeed", num(d, "maxSpeed"));
        e.addProperty("mets", (int) mets);
        e.addProperty("minHeartRate", num(d, "minHeartRate"));
        e.addProperty("numberDay", num(d, "numberDay"));
        e.addProperty("numberRepetition", BackendStub.str(d, "numberRepetition"));
        e.addProperty("numberSerie", num(d, "numberSerie"));
        e.addProperty("numberWeek", num(d, "numberWeek"));
        e.add("observations", d.get("observations"));
        e.addProperty("order", num(d, "order"));
        e.addProperty("platform", 0);
        e.add("reasonCancelation", d.get("reasonCancelation"));
        e.addProperty("rhythm", "");
        e.add("roomMachineInfo", new JsonArray());
        e.addProperty("satisfaction", num(d, "satisfaction"));
        e.addProperty("scaleBorg", "");
        e.addProperty("timeDuration", duration);
        e.addProperty("timeDurationFormat", hms(duration));
        e.addProperty("timeDurationMade", done > 0 ? done : d.get("isCompleted").getAsBoolean() ? duration : 0);
        e.addProperty("timeRestFormat", hms(num(d, "timeRestSeconds")));
        e.addProperty("timeRestSeconds", num(d, "timeRestSeconds"));
        e.addProperty("typeWorkout", activity != null ? "Actividad" : sport != null ? "Deporte" : BackendStub.str(cat, "typeWorkout"));
        e.addProperty("urlExercise", cat == null ? "" : BackendStub.str(cat.getAsJsonObject("image"), "url"));
        e.add("urlExerciseImageAlternative", JsonNull.INSTANCE);
        e.add("urlExerciseImageSecondaryAlternative", JsonNull.INSTANCE);
        e.add("urlExerciseVideo", cat == null ? JsonNull.INSTANCE : cat.get("urlVideo"));
        e.add("urlExerciseVideoAlternative", JsonNull.INSTANCE);
        e.addProperty("vatios", 0);
        e.addProperty("weight", d.get("weightKg").getAsDouble());
        e.addProperty("weightKg", d.get("weightKg").getAsDouble());
        e.addProperty("weightTestStrength", "");
        e.addProperty("idCircuit", num(d, "idCircuit"));
        return e;
    }

    private static boolean inSession(JsonObject d, JsonObject s) {
        return num(d, "numberWeek") == num(s, "numberSessionWeek") && num(d, "numberDay") == num(s, "numberSessionDay");
    }

    /** A session with its exercises split by part; sessionState 1 once it is dated complete. */
    private JsonObject session(JsonObject center, JsonObject workout, JsonObject s) {
        int header = workout.get("idWorkoutHeader").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("idWorkoutHeader", header);
        o.addProperty("numberSession", num(s, "numberSession"));
        o.addProperty("numberSessionDay", num(s, "numberSessionDay"));
        o.addProperty("numberSessionWeek", num(s, "numberSessionWeek"));
        o.addProperty("sessionState", set(s, "dateCompleted") ? 1 : 0);
        o.addProperty("dateCompleted", BackendStub.str(s, "dateCompleted"));
        for (int p = 0; p < PARTS.length; p++) {
            JsonArray list = new JsonArray();
            for (JsonElement e : workout.getAsJsonArray("exercises")) {
                JsonObject d = e.getAsJsonObject();
                if (inSession(d, s) && num(d, "idPartWorkout") == p + 1) list.add(exercise(center, header, d));
            }
            o.add(PARTS[p], list);
        }
        return o;
    }

    private JsonObject template(JsonObject center, int templateId) {
        return byId(center.getAsJsonObject("workoutTemplates").getAsJsonArray("templates"), "id", templateId);
    }

    /** The workout as WorkoutSession; sessionNumber > 0 keeps only that session (when there is one). */
    private JsonObject workoutSession(JsonObject center, JsonObject workout, int sessionNumber) {
        JsonObject tpl = template(center, num(workout, "idTemplate"));
        JsonObject objective = tpl == null ? null : byId(center.getAsJsonObject("workoutTemplates").getAsJsonArray("objectives"), "idObjective", num(tpl, "idObjective"));
        JsonObject borg = tpl == null ? null : byId(center.getAsJsonObject("workoutTemplates").getAsJsonArray("scaleBorgs"), "idScaleBorg", num(tpl, "idScaleBorg"));
        JsonArray sessions = new JsonArray();
        TreeSet<Integer> weeks = new TreeSet<>();
        JsonArray all = workout.getAsJsonArray("sessions");
        boolean known = byId(all, "numberSession", sessionNumber) != null;
        for (JsonElement e : all) {
            JsonObject s = e.getAsJsonObject();
            weeks.add(num(s, "numberSessionWeek"));
            if (!known || num(s, "numberSession") == sessionNumber) sessions.add(session(center, workout, s));
        }
        JsonArray resumen = new JsonArray();
        for (int week : weeks) {
            int count = 0;
            for (JsonElement e : all) if (num(e.getAsJsonObject(), "numberSessionWeek") == week) count++;
            JsonObject r = new JsonObject();
            r.addProperty("totalSession", count);
            r.addProperty("weekNumber", week);
            resumen.add(r);
        }
        JsonObject w = new JsonObject();
        w.addProperty("idObjetive", num(tpl, "idObjective"));
        w.addProperty("idScaleBorg", num(tpl, "idScaleBorg"));
        w.addProperty("idWorkoutHeader", workout.get("idWorkoutHeader").getAsInt());
        w.addProperty("imageGoalBackground", BackendStub.str(objective, "pictureName"));
        w.addProperty("objetive", BackendStub.str(objective, "objective"));
        w.addProperty("objetiveDescription", BackendStub.str(tpl, "description"));
        w.add("resumenWeeks", resumen);
        w.addProperty("scaleBorg", BackendStub.str(borg, "scaleBorg"));
        w.add("sessions", sessions);
        w.addProperty("staffAsigned", BackendStub.str(workout, "staffAsigned"));
        w.addProperty("totalSession", all.size());
        w.add("urlImageGoalBackground", objective == null ? JsonNull.INSTANCE : objective.get("backgroundPictureUrl"));
        w.add("executions", center.getAsJsonArray("executions"));
        return w;
    }

    private JsonObject current(JsonObject member) {
        JsonArray list = member.getAsJsonArray("workouts");
        return list.size() == 0 ? null : list.get(list.size() - 1).getAsJsonObject();
    }

    /** The current workout's figures: sessions in all and validated. */
    private JsonObject resumeData(JsonObject center, JsonObject workout) {
        JsonObject tpl = template(center, num(workout, "idTemplate"));
        JsonObject objective = tpl == null ? null : byId(center.getAsJsonObject("workoutTemplates").getAsJsonArray("objectives"), "idObjective", num(tpl, "idObjective"));
        int validated = 0;
        for (JsonElement s : workout.getAsJsonArray("sessions")) if (set(s.getAsJsonObject(), "dateCompleted")) validated++;
        JsonObject r = new JsonObject();
        r.addProperty("countTotalSessions", workout.getAsJsonArray("sessions").size());
        r.addProperty("countValidatedSessions", validated);
        r.addProperty("goal", BackendStub.str(objective, "objective"));
        r.addProperty("idGoal", num(objective, "idObjective"));
        r.addProperty("idWorkoutHeader", workout.get("idWorkoutHeader").getAsInt());
        r.addProperty("imageGoal", BackendStub.str(objective, "pictureName"));
        r.addProperty("imageGoalBackground", BackendStub.str(objective, "pictureName"));
        r.addProperty("nameWorkout", BackendStub.str(tpl, "description"));
        r.add("urlImageGoal", objective == null ? JsonNull.INSTANCE : objective.get("pictureUrl"));
        r.add("urlImageGoalBackground", objective == null ? JsonNull.INSTANCE : objective.get("backgroundPictureUrl"));
        r.addProperty("description", BackendStub.str(objective, "description"));
        return r;
    }

    private void resume(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject workout = current(member);
        if (workout == null) {
            b.error(ex, 404, 1001, "No training plan assigned");
            return;
        }
        b.send(ex, 200, resumeData(center(member), workout));
    }

    private void summary(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject workout = current(member);
        if (workout == null) {
            b.error(ex, 404, 1001, "No training plan assigned");
            return;
        }
        JsonArray sessions = new JsonArray();
        for (JsonElement e : workout.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            int total = 0, made = 0;
            for (JsonElement x : workout.getAsJsonArray("exercises")) {
                JsonObject d = x.getAsJsonObject();
                if (!inSession(d, s)) continue;
                int seconds = num(d, "timeDuration") + num(d, "numberSerie") * num(d, "timeRestSeconds");
                total += seconds;
                if (d.get("isCompleted").getAsBoolean()) made += seconds;
            }
            JsonObject o = new JsonObject();
            o.add("idWorkoutHeader", workout.get("idWorkoutHeader"));
            o.addProperty("numberSession", num(s, "numberSession"));
            o.addProperty("numberSessionDay", num(s, "numberSessionDay"));
            o.addProperty("numberSessionWeek", num(s, "numberSessionWeek"));
            o.addProperty("sessionState", set(s, "dateCompleted") ? 1 : 0);
            o.addProperty("totalTimeSession", hms(total));
            o.addProperty("totalTimeSessionMade", hms(made));
            o.addProperty("totalTimeSessionSecondsMade", made);
            o.add("dateCompleted", s.get("dateCompleted"));
            sessions.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("memberWorkoutResume", resumeData(center(member), workout));
        r.add("memberWorkoutSessions", sessions);
        b.send(ex, 200, r);
    }

    /** The path names a workout and its session number, or (as the plan's session screen asks) a week and a day of the current workout. */
    private void session(HttpExchange ex, int memberId, int header, int sessionNumber) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonArray workouts = member.getAsJsonArray("workouts");
        if (byId(workouts, "idWorkoutHeader", header) == null && workouts.size() > 0) {
            JsonObject current = workouts.get(workouts.size() - 1).getAsJsonObject();
            for (JsonElement e : current.getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                if (num(s, "numberSessionWeek") == header && num(s, "numberSessionDay") == sessionNumber) {
                    b.send(ex, 200, workoutSession(center(member), current, num(s, "numberSession")));
                    return;
                }
            }
        }
        JsonObject workout = workout(ex, member, header);
        if (workout != null) b.send(ex, 200, workoutSession(center(member), workout, sessionNumber));
    }

    /** Dates every session whose exercises are all done or cancelled (or, when asked, those of the given exercises). */
    private static void closeSessions(JsonObject workout, JsonArray touched, boolean force) {
        for (JsonElement e : workout.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (set(s, "dateCompleted")) continue;
            boolean all = true, hit = false;
            for (JsonElement x : workout.getAsJsonArray("exercises")) {
                JsonObject d = x.getAsJsonObject();
                if (!inSession(d, s)) continue;
                if (touched.contains(d.get("idExerciseDetail"))) hit = true;
                if (!d.get("isCompleted").getAsBoolean() && !set(d, "dateCancelation")) all = false;
            }
            if (hit && (all || force)) s.addProperty("dateCompleted", now());
        }
    }

    /** Marks exercises done (or not); answers the workout of the exercises, or that of statWorkout. */
    private void validate(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        JsonObject found = null;
        for (JsonElement v : body.getAsJsonArray("exercisesToValidate")) {
            JsonObject item = v.getAsJsonObject();
            for (JsonElement w : member.getAsJsonArray("workouts")) {
                JsonObject d = byId(w.getAsJsonObject().getAsJsonArray("exercises"), "idExerciseDetail", item.get("id").getAsLong());
                if (d == null) continue;
                found = w.getAsJsonObject();
                boolean done = item.get("isCompleted").getAsBoolean();
                d.addProperty("isCompleted", done);
                if (done) d.addProperty("dateCompleted", now());
                else d.add("dateCompleted", JsonNull.INSTANCE);
                if (done) d.add("satisfaction", body.get("satisfaction"));
            }
        }
        if (found == null && body.has("statWorkout") && body.get("statWorkout").isJsonObject()) {
            found = byId(member.getAsJsonArray("workouts"), "idWorkoutHeader", num(body.getAsJsonObject("statWorkout"), "idWorkoutHeader"));
        }
        if (found == null) {
            b.error(ex, 404, 404, "No such exercises");
            return;
        }
        JsonArray ids = new JsonArray();
        for (JsonElement v : body.getAsJsonArray("exercisesToValidate")) ids.add(v.getAsJsonObject().get("id"));
        closeSessions(found, ids, body.has("mustValidateCurrentSession") && body.get("mustValidateCurrentSession").getAsBoolean());
        b.send(ex, 200, workoutSession(center(member), found, 0));
    }

    /** Cancels one exercise detail (idWorkoutDetail, else the path's id) with its reason. */
    private void cancel(HttpExchange ex, int memberId, int header, long pathId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        long detailId = body.has("idWorkoutDetail") ? body.get("idWorkoutDetail").getAsLong() : pathId;
        JsonObject workout = workout(ex, member, header);
        JsonObject d = detail(ex, workout, detailId);
        if (d == null) return;
        d.addProperty("dateCancelation", now());
        d.addProperty("reasonCancelation", String.valueOf(num(body, "reason")));
        JsonArray ids = new JsonArray();
        ids.add(detailId);
        closeSessions(workout, ids, false);
        b.send(ex, 200, new JsonObject());
    }

    private void delete(HttpExchange ex, int memberId, int header) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject workout = workout(ex, member, header);
        if (workout == null) return;
        for (JsonElement e : BackendStub.readJson(ex).getAsJsonArray()) {
            JsonObject d = byId(workout.getAsJsonArray("exercises"), "idExerciseDetail", e.getAsJsonObject().get("id").getAsLong());
            if (d != null) workout.getAsJsonArray("exercises").remove(d);
        }
        b.send(ex, 200, workoutSession(center(member), workout, 0));
    }

    /** Adds exercises, activities or sports to a session (by week and day) at the end of their part. */
    private void add(HttpExchange ex, int memberId, int header) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject workout = workout(ex, member, header);
        if (workout == null) return;
        JsonObject center = center(member);
        for (JsonElement e : BackendStub.readJson(ex).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject cat = byId(center.getAsJsonArray("exercises"), "id", num(a, "idExercise"));
            if (cat == null && byId(center.getAsJsonArray("activities"), "id", num(a, "idActivity")) == null
                    && byId(center.getAsJsonArray("sports"), "id", num(a, "idSport")) == null) {
                b.error(ex, 404, 404, "No such exercise, activity or sport");
                return;
            }
            int order = 0;
            for (JsonElement x : workout.getAsJsonArray("exercises")) {
                JsonObject d = x.getAsJsonObject();
                if (num(d, "numberWeek") == num(a, "numberWeek") && num(d, "numberDay") == num(a, "numberDay")) order = Math.max(order, num(d, "order"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("idExerciseDetail", nextId(member));
            d.addProperty("idExercise", num(a, "idExercise"));
            d.addProperty("idActivity", num(a, "idActivity"));
            d.addProperty("idSport", num(a, "idSport"));
            d.addProperty("idPartWorkout", set(a, "idPartWorkout") ? num(a, "idPartWorkout") : 3);
            d.addProperty("numberWeek", num(a, "numberWeek"));
            d.addProperty("numberDay", num(a, "numberDay"));
            d.addProperty("order", order + 1);
            d.addProperty("numberSerie", cat != null && num(cat, "idTypeWorkout") == TYPE_SERIES ? 3 : 1);
            d.addProperty("numberRepetition", cat != null && num(cat, "idTypeWorkout") == TYPE_SERIES ? "12" : "");
            d.addProperty("weightKg", 0.0);
            d.addProperty("timeRestSeconds", cat != null && num(cat, "idTypeWorkout") == TYPE_SERIES ? 60 : 0);
            d.addProperty("timeDuration", num(a, "timeDuration"));
            d.addProperty("distance", num(a, "distance"));
            d.addProperty("isCompleted", false);
            d.add("dateCompleted", JsonNull.INSTANCE);
            d.add("observations", a.get("observation"));
            d.addProperty("idExecutionExercise", 1);
            d.add("series", new JsonArray());
            workout.getAsJsonArray("exercises").add(d);
        }
        b.send(ex, 200, new JsonObject());
    }

    /** Replaces the exercise of a detail (or, with replaceAll, of every detail with the same exercise). */
    private void replace(HttpExchange ex, int memberId, int header) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject workout = workout(ex, member, header);
        if (workout == null) return;
        JsonObject body = BackendStub.readBody(ex);
        JsonObject old = body.getAsJsonObject("exercisesToBeReplace");
        int newId = num(body, "newIdExercise");
        if (byId(center(member).getAsJsonArray("exercises"), "id", newId) == null) {
            b.error(ex, 404, 404, "No exercise " + newId);
            return;
        }
        JsonObject target = detail(ex, workout, old.get("id").getAsLong());
        if (target == null) return;
        boolean all = body.has("replaceAll") && body.get("replaceAll").getAsBoolean();
        int oldId = num(target, "idExercise");
        for (JsonElement e : workout.getAsJsonArray("exercises")) {
            JsonObject d = e.getAsJsonObject();
            if (d == target || (all && oldId > 0 && num(d, "idExercise") == oldId && !d.get("isCompleted").getAsBoolean())) {
                d.addProperty("idExercise", newId);
                d.addProperty("idActivity", 0);
                d.addProperty("idSport", 0);
            }
        }
        b.send(ex, 200, workoutSession(center(member), workout, 0));
    }

    private JsonObject detailOf(HttpExchange ex, int memberId, int header, long detailId) throws IOException {
        JsonObject member = self(ex, memberId);
        return member == null ? null : detail(ex, workout(ex, member, header), detailId);
    }

    private void series(HttpExchange ex, int memberId, int header, long detailId) throws IOException {
        JsonObject d = detailOf(ex, memberId, header, detailId);
        if (d == null) return;
        JsonArray series = d.getAsJsonArray("series");
        // An exercise with no sets recorded holds its planned ones (not performed yet), which the member then records.
        for (int i = 1, planned = series.size() == 0 ? Math.max(1, num(d, "numberSerie")) : 0; i <= planned; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", detailId * 10 + i);
            s.addProperty("idDetail", detailId);
            s.addProperty("numberSeries", i);
            s.addProperty("numberRepetition", BackendStub.str(d, "numberRepetition"));
            s.addProperty("load", d.get("weightKg").getAsDouble());
            s.addProperty("weight", d.get("weightKg").getAsDouble());
            s.addProperty("rest", num(d, "timeRestSeconds"));
            s.addProperty("duration", num(d, "timeDuration"));
            s.addProperty("distance", num(d, "distance"));
            s.addProperty("pulse", 0);
            s.addProperty("rhythm", "");
            s.addProperty("datePerformed", "");
            series.add(s);
        }
        JsonObject r = new JsonObject();
        r.add("observation", d.get("observations"));
        r.add("memberWorkoutDetails", series);
        b.send(ex, 200, r);
    }

    /** Adds series (new ids, numbered after the last) or edits them by id; answers the exercise's series. */
    private void saveSeries(HttpExchange ex, int memberId, int header, long detailId, boolean update) throws IOException {
        JsonObject d = detailOf(ex, memberId, header, detailId);
        if (d == null) return;
        JsonArray series = d.getAsJsonArray("series");
        for (JsonElement e : BackendStub.readJson(ex).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("idDetail", detailId);
            for (String k : new String[]{"distance", "duration", "load", "weight", "pulse", "rest"}) if (!set(s, k)) s.addProperty(k, 0);
            for (String k : new String[]{"numberRepetition", "rhythm"}) if (!set(s, k)) s.addProperty(k, "");
            if (!set(s, "datePerformed") || BackendStub.str(s, "datePerformed").isEmpty()) s.addProperty("datePerformed", now());
            if (update) {
                JsonObject old = byId(series, "id", num(s, "id"));
                if (old == null) {
                    b.error(ex, 404, 404, "No series " + num(s, "id"));
                    return;
                }
                series.set(indexOf(series, old), s);
            } else {
                long max = detailId * 10;
                for (JsonElement x : series) max = Math.max(max, x.getAsJsonObject().get("id").getAsLong());
                s.addProperty("id", max + 1);
                s.addProperty("numberSeries", series.size() + 1);
                series.add(s);
            }
        }
        b.send(ex, 200, series);
    }

    private static int indexOf(JsonArray list, JsonObject o) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == o) return i;
        return -1;
    }

    private void deleteSeries(HttpExchange ex, int memberId, int header, long detailId) throws IOException {
        JsonObject d = detailOf(ex, memberId, header, detailId);
        if (d == null) return;
        JsonArray series = d.getAsJsonArray("series");
        for (JsonElement e : BackendStub.readJson(ex).getAsJsonArray()) {
            JsonObject old = byId(series, "id", num(e.getAsJsonObject(), "id"));
            if (old != null) series.remove(old);
        }
        for (int i = 0; i < series.size(); i++) series.get(i).getAsJsonObject().addProperty("numberSeries", i + 1);
        b.send(ex, 200, new JsonObject());
    }

    private void detailField(HttpExchange ex, int memberId, int header, long detailId, String field, String bodyKey) throws IOException {
        JsonObject d = detailOf(ex, memberId, header, detailId);
        if (d == null) return;
        d.add(field, BackendStub.readBody(ex).get(bodyKey));
        b.send(ex, 200, new JsonObject());
    }

    /** The series done in the workout's completed details of the same exercise (the path names a detail or a catalog exercise). */
    private void history(HttpExchange ex, int memberId, int header, long exerciseId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject workout = workout(ex, member, header);
        if (workout == null) return;
        JsonObject given = byId(workout.getAsJsonArray("exercises"), "idExerciseDetail", exerciseId);
        long catalogId = given != null ? num(given, "idExercise") : exerciseId;
        JsonArray list = new JsonArray();
        for (JsonElement e : workout.getAsJsonArray("exercises")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "idExercise") != catalogId || !d.get("isCompleted").getAsBoolean()) continue;
            for (JsonElement s : d.getAsJsonArray("series")) {
                JsonObject h = s.getAsJsonObject().deepCopy();
                h.add("dateCompleted", d.get("dateCompleted"));
                h.remove("datePerformed");
                list.add(h);
            }
        }
        b.send(ex, 200, list);
    }

    private static String day(JsonElement date) {
        return date == null || date.isJsonNull() || date.getAsString().length() < 10 ? "" : date.getAsString().substring(0, 10);
    }

    /** Completed sessions and logged activities whose day lies in [start, end]. */
    private void calendar(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        String start = AccountRoutes.query(ex).getOrDefault("start", ""), end = AccountRoutes.query(ex).getOrDefault("end", "");
        if (start.length() < 10 || end.length() < 10) {
            b.error(ex, 400, 400, "start and end are required");
            return;
        }
        start = start.substring(0, 10);
        end = end.substring(0, 10);
        JsonObject center = center(member);
        TreeSet<String> dates = new TreeSet<>();
        JsonArray workouts = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("workouts")) {
            JsonObject workout = e.getAsJsonObject();
            JsonObject w = workoutSession(center, workout, 0);
            JsonArray sessions = new JsonArray();
            for (JsonElement s : workout.getAsJsonArray("sessions")) {
                String day = day(s.getAsJsonObject().get("dateCompleted"));
                if (!day.isEmpty() && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                    dates.add(day);
                    sessions.add(session(center, workout, s.getAsJsonObject()));
                }
            }
            w.add("sessions", sessions);
            if (sessions.size() > 0) workouts.add(w);
        }
        JsonArray logged = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("activityLog")) {
            JsonObject a = e.getAsJsonObject();
            String day = day(a.get("dateCompleted"));
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            dates.add(day);
            JsonObject d = new JsonObject();
            d.add("idExerciseDetail", a.get("id"));
            for (String k : new String[]{"idExercise", "idActivity", "idSport", "distance"}) d.addProperty(k, num(a, k));
            d.addProperty("idPartWorkout", 2);
            d.addProperty("numberSerie", 1);
            d.addProperty("weightKg", 0.0);
            d.addProperty("timeDuration", num(a, "duration"));
            d.addProperty("isCompleted", true);
            d.add("dateCompleted", a.get("dateCompleted"));
            d.add("observations", a.get("observation"));
            d.add("series", new JsonArray());
            JsonObject s = new JsonObject();
            s.addProperty("idWorkoutHeader", -1);
            s.addProperty("numberSession", 0);
            s.addProperty("numberSessionDay", 0);
            s.addProperty("numberSessionWeek", 0);
            s.addProperty("sessionState", 1);
            s.add("dateCompleted", a.get("dateCompleted"));
            JsonArray main = new JsonArray();
            main.add(exercise(center, -1, d));
            s.add("warmUpPart", new JsonArray());
            s.add("mainPart", main);
            s.add("calmDownPart", new JsonArray());
            logged.add(s);
        }
        if (logged.size() > 0) {
            JsonObject w = new JsonObject();
            w.addProperty("idObjetive", 0);
            w.addProperty("idScaleBorg", 0);
            w.addProperty("idWorkoutHeader", -1);
            w.addProperty("imageGoalBackground", "");
            w.addProperty("objetive", "");
            w.addProperty("objetiveDescription", "");
            w.add("resumenWeeks", new JsonArray());
            w.addProperty("scaleBorg", "");
            w.add("sessions", logged);
            w.addProperty("staffAsigned", "");
            w.addProperty("totalSession", logged.size());
            w.add("executions", center.getAsJsonArray("executions"));
            workouts.add(w);
        }
        // The calendar's dates are UTC with a trailing Z, as the app reads them.
        JsonArray days = new JsonArray();
        for (String d : dates) days.add(d + "T00:00:00Z");
        for (JsonElement w : workouts) {
            for (JsonElement e : w.getAsJsonObject().getAsJsonArray("sessions")) {
                JsonElement date = e.getAsJsonObject().get("dateCompleted");
                if (date != null && date.isJsonPrimitive() && !date.getAsString().endsWith("Z")) e.getAsJsonObject().addProperty("dateCompleted", date.getAsString() + "Z");
            }
        }
        JsonObject r = new JsonObject();
        r.add("datesWithInformation", days);
        r.add("workouts", workouts);
        b.send(ex, 200, r);
    }

    /** The observation of a logged activity, or of a workout's exercise detail. */
    private void observations(HttpExchange ex, int memberId, long id) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject found = byId(member.getAsJsonArray("activityLog"), "id", id);
        String text = found == null ? null : BackendStub.str(found, "observation");
        for (JsonElement w : member.getAsJsonArray("workouts")) {
            JsonObject d = byId(w.getAsJsonObject().getAsJsonArray("exercises"), "idExerciseDetail", id);
            if (d != null) text = BackendStub.str(d, "observations");
        }
        if (text == null) {
            b.error(ex, 404, 404, "No calendar entry " + id);
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("observation", text);
        b.send(ex, 200, r);
    }

    /** Logs an activity, sport or exercise done outside the plan (POST), or edits a logged one by id (PUT). */
    private void logActivity(HttpExchange ex, int memberId, boolean update) throws IOException {
        JsonObject member = self(ex, memberId);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        JsonArray log = member.getAsJsonArray("activityLog");
        JsonObject entry;
        if (update) {
            entry = set(body, "id") ? byId(log, "id", body.get("id").getAsLong()) : null;
            if (entry == null) {
                b.error(ex, 404, 404, "No logged activity " + BackendStub.str(body, "id"));
                return;
            }
        } else {
            JsonObject center = center(member);
            if (byId(center.getAsJsonArray("activities"), "id", num(body, "idActivity")) == null
                    && byId(center.getAsJsonArray("sports"), "id", num(body, "idSport")) == null
                    && byId(center.getAsJsonArray("exercises"), "id", num(body, "idExercise")) == null) {
                b.error(ex, 404, 404, "No such activity, sport or exercise");
                return;
            }
            entry = new JsonObject();
            entry.addProperty("id", nextId(member));
            for (String k : new String[]{"idExercise", "idActivity", "idSport"}) entry.addProperty(k, num(body, k));
            log.add(entry);
        }
        if (body.has("observation")) entry.add("observation", body.get("observation"));
        if (set(body, "dateCompleted")) entry.add("dateCompleted", body.get("dateCompleted"));
        if (!entry.has("dateCompleted")) entry.addProperty("dateCompleted", now() + "Z");
        entry.addProperty("duration", num(body, "duration"));
        entry.addProperty("distance", num(body, "distance"));
        b.send(ex, 200, new JsonObject());
    }

    private void activitiesAndSports(HttpExchange ex) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        JsonObject center = center(member);
        JsonArray activities = new JsonArray();
        for (JsonElement e : center.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("isDeleted") || !a.get("isDeleted").getAsBoolean()) activities.add(a);
        }
        JsonObject r = new JsonObject();
        r.add("activities", activities);
        r.add("sports", center.getAsJsonArray("sports"));
        b.send(ex, 200, r);
    }

    /** The catalog's exercises of a workout type (5 strength, 6 cardio, 7 mobility), which the app sends as "muscle" (0 or none: all). */
    private void exercisesByMuscle(HttpExchange ex) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        int muscle = Integer.parseInt(AccountRoutes.query(ex).getOrDefault("muscle", "0"));
        JsonArray list = new JsonArray();
        for (JsonElement e : center(member).getAsJsonArray("exercises")) {
            JsonObject c = e.getAsJsonObject();
            if (muscle != 0 && num(c, "idTypeWorkout") != muscle) continue;
            JsonObject o = c.deepCopy();
            o.remove("mets");
            o.remove("idTypeWorkout");
            o.remove("typeWorkout");
            o.addProperty("idPriority", 1);
            o.addProperty("tagTitle", 0);
            o.addProperty("tagDescription", 0);
            o.add("imageSecondary", JsonNull.INSTANCE);
            o.add("urlVideoCustom", JsonNull.INSTANCE);
            list.add(o);
        }
        b.send(ex, 200, list);
    }

    private void templates(HttpExchange ex) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        JsonObject all = center(member).getAsJsonObject("workoutTemplates").deepCopy();
        for (JsonElement t : all.getAsJsonArray("templates")) t.getAsJsonObject().remove("sessions");
        b.send(ex, 200, all);
    }

    /** Builds a workout from a template: its sessions and their exercise details, none done. */
    private JsonObject build(JsonObject member, JsonObject tpl, int header) {
        long id = nextId(member);
        JsonArray sessions = new JsonArray(), exercises = new JsonArray();
        int n = 0;
        for (JsonElement e : tpl.getAsJsonArray("sessions")) {
            JsonObject ts = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("numberSession", ++n);
            s.add("numberSessionWeek", ts.get("numberSessionWeek"));
            s.add("numberSessionDay", ts.get("numberSessionDay"));
            s.add("dateCompleted", JsonNull.INSTANCE);
            sessions.add(s);
            int order = 0;
            for (int p = 0; p < PARTS.length; p++) {
                for (JsonElement x : ts.getAsJsonArray(PARTS[p])) {
                    JsonObject step = x.getAsJsonObject();
                    JsonObject d = new JsonObject();
                    d.addProperty("idExerciseDetail", id++);
                    d.addProperty("idExercise", num(step, "idExercise"));
                    d.addProperty("idActivity", 0);
                    d.addProperty("idSport", 0);
                    d.addProperty("idPartWorkout", p + 1);
                    d.add("numberWeek", ts.get("numberSessionWeek"));
                    d.add("numberDay", ts.get("numberSessionDay"));
                    d.addProperty("order", ++order);
                    d.addProperty("numberSerie", set(step, "numberSerie") ? num(step, "numberSerie") : 1);
                    d.addProperty("numberRepetition", BackendStub.str(step, "numberRepetition"));
                    d.addProperty("weightKg", set(step, "weightKg") ? step.get("weightKg").getAsDouble() : 0.0);
                    d.addProperty("timeRestSeconds", num(step, "timeRestSeconds"));
                    d.addProperty("timeDuration", num(step, "timeDuration"));
                    d.addProperty("distance", 0);
                    d.addProperty("isCompleted", false);
                    d.add("dateCompleted", JsonNull.INSTANCE);
                    d.add("observations", JsonNull.INSTANCE);
                    d.addProperty("idExecutionExercise", 1);
                    d.add("series", new JsonArray());
                    exercises.add(d);
                }
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("idWorkoutHeader", header);
        w.add("idTemplate", tpl.get("id"));
        w.addProperty("staffAsigned", "");
        w.addProperty("dateAssigned", now());
        w.add("sessions", sessions);
        w.add("exercises", exercises);
        return w;
    }

    /** A template's sessions as a WorkoutSession (header 0: not assigned yet). */
    private void template(HttpExchange ex, int templateId) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        ensure(member);
        JsonObject tpl = template(center(member), templateId);
        if (tpl == null) {
            b.error(ex, 404, 404, "No template " + templateId);
            return;
        }
        b.send(ex, 200, workoutSession(center(member), build(member, tpl, 0), 0));
    }

    /** Assigns a template as the member's new current workout (body: accessToken, idCentro, idRutina). */
    private void assign(HttpExchange ex) throws IOException {
        JsonObject body = BackendStub.readBody(ex);
        JsonObject member = null;
        for (JsonElement e : b.state.getAsJsonArray("members")) {
            if (BackendStub.str(body, "accessToken").equals(BackendStub.str(e.getAsJsonObject(), "accessToken"))) member = e.getAsJsonObject();
        }
        if (member == null) member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        ensure(member);
        JsonObject tpl = template(center(member), num(body, "idRutina"));
        if (tpl == null) {
            b.error(ex, 404, 404, "No template " + num(body, "idRutina"));
            return;
        }
        int header = 5000;
        for (JsonElement w : member.getAsJsonArray("workouts")) header = Math.max(header, num(w.getAsJsonObject(), "idWorkoutHeader"));
        member.getAsJsonArray("workouts").add(build(member, tpl, header + 1));
        b.send(ex, 200, new JsonObject());
    }
}
