// Part of the back end's stand-in (see BackendStub): the induction's tasks and their appointments with the
// center's staff, on BackendStub's in-memory state: the member's onboarding tasks ("onboardingTasks",
// state 0 pending, 1 assigned, 2 done), the task availability, booking an appointment (it assigns the
// task: state 1, dateTimeScheduled set) and its detail and cancellations (they free the task). The
// center's "taskStaff" says who does which tasks (idTask) and their weekly free times; a task's free
// slots on a day are its duration's steps through those times, minus the staff's weekly classes and
// booked appointments ("staffAssignTasks", any member's) and the member's own appointments, from now on.
// Times are kept as the center's wall-clock "yyyy-MM-dd'T'HH:mm:ss" (days "yyyy-MM-dd") and sent as the app reads
// them, in UTC: "yyyy-MM-dd'T'HH:mm:ss'Z'".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

final class InductionRoutes {

    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final BackendStub b;

    InductionRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "/api/members/(\\d+)/onboarding-tasks", (ex, m) -> onboardingTasks(ex, id(m.group(1))));
        // The caller fills category with the staff assignment's (or member group task's) id and month with the task's id.
        b.route("GET", "/api/members/(\\d+)/schedule-tasks", (ex, m) -> scheduledTask(ex, id(m.group(1))));
        b.route("POST", "/api/members/(\\d+)/schedule-tasks", (ex, m) -> book(ex, id(m.group(1))));
        // The caller puts the task's id in the path and the staff assignment's id in the body.
        b.route("PUT", "/api/members/(\\d+)/schedule-tasks/(\\d+)/cancel", (ex, m) -> cancelByBody(ex, id(m.group(1)), id(m.group(2))));
        // The caller fills type with the task's id and category with the day (yyyy-MM-dd, or a UTC date-time).
        b.route("GET", "/api/members/(\\d+)/task-availability", (ex, m) -> availability(ex, id(m.group(1))));
        b.route("GET", "/api/members/(\\d+)/staff-tasks/(\\d+)", (ex, m) -> staffTask(ex, id(m.group(1)), id(m.group(2))));
        b.route("PUT", "/api/members/(\\d+)/staff-tasks/(\\d+)/(\\d+)/cancel", (ex, m) -> cancel(ex, id(m.group(1)), id(m.group(2)), id(m.group(3))));
        b.route("PUT", "/api/members/staff-services/(\\d+)/tasks/(\\d+)/cancel", (ex, m) -> cancel(ex, -1, id(m.group(1)), id(m.group(2))));
    }

    private static int id(String s) {
        return Integer.parseInt(s);
    }

    /** The member of the token, when it is the member of the path (memberId -1: any). */
    private JsonObject member(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return null;
        }
        if (memberId != -1 && member.get("id").getAsInt() != memberId) {
            b.error(ex, 403, 403, "Member " + memberId + " is not the session's");
            return null;
        }
        return member;
    }

    private JsonObject centerOf(JsonObject member) {
        return b.center(member.get("centerId").getAsInt());
    }

    private JsonObject task(JsonObject member, int idTask) {
        for (JsonElement e : BackendStub.list(member, "onboardingTasks")) {
            if (e.getAsJsonObject().get("idTask").getAsInt() == idTask) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject staffEntry(JsonObject center, int staffId) {
        for (JsonElement e : BackendStub.list(center, "taskStaff")) {
            if (e.getAsJsonObject().getAsJsonObject("staff").get("id").getAsInt() == staffId) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject appointment(JsonObject center, int idStaffAssignTask) {
        for (JsonElement e : BackendStub.list(center, "staffAssignTasks")) {
            if (e.getAsJsonObject().get("idStaffAssignTask").getAsInt() == idStaffAssignTask) return e.getAsJsonObject();
        }
        return null;
    }

    private static LocalDateTime time(String s) {
        return LocalDateTime.parse(s.endsWith("Z") ? s.substring(0, s.length() - 1) : s);
    }

    private static String text(LocalDateTime t) {
        return t.format(APP_TIME);
    }

    private static ZoneId zone(JsonObject center) {
        return ZoneId.of(center.getAsJsonObject("settings").getAsJsonObject("timeZone").get("zoneIana").getAsString());
    }

    /** A center's wall-clock time (or day, from its start) as the app reads it: in UTC, with the 'Z'. */
    static String utc(JsonObject center, String local) {
        LocalDateTime t = local.length() == 10 ? LocalDate.parse(local).atStartOfDay() : time(local);
        return text(t.atZone(zone(center)).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()) + "Z";
    }

    private static boolean overlaps(LocalDateTime start, int minutes, LocalDateTime otherStart, int otherMinutes) {
        return start.isBefore(otherStart.plusMinutes(otherMinutes)) && otherStart.isBefore(start.plusMinutes(minutes));
    }

    /** The rooms as the app's Room (capacity defaults to 1). */
    private static JsonArray rooms(JsonObject task) {
        JsonArray rooms = new JsonArray();
        if (task.has("rooms")) {
            for (JsonElement e : task.getAsJsonArray("rooms")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (!r.has("capacity")) r.addProperty("capacity", 1);
                rooms.add(r);
            }
        }
        return rooms;
    }

    private void onboardingTasks(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = member(ex, memberId);
        if (member == null) return;
        JsonArray tasks = new JsonArray();
        for (JsonElement e : BackendStub.list(member, "onboardingTasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.add("rooms", rooms(t));
            for (String date : new String[]{"dateRecommended", "dateValidated", "dateTimeScheduled"}) {
                if (t.has(date) && !t.get(date).isJsonNull()) t.addProperty(date, utc(centerOf(member), t.get(date).getAsString()));
            }
            tasks.add(t);
        }
        b.send(ex, 200, tasks);
    }

    /** Whether the staff member is busy at that time: a weekly class of theirs, or any member's appointment with them. */
    private boolean staffBusy(JsonObject center, int staffId, LocalDateTime start, int minutes) {
        for (JsonElement e : BackendStub.list(center, "classes")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject staff = c.getAsJsonObject("staff");
            if (staff == null || staff.get("id").getAsInt() != staffId || c.get("dayOfWeek").getAsInt() != start.getDayOfWeek().getValue()) continue;
            LocalDateTime from = start.toLocalDate().atTime(LocalTime.parse(BackendStub.str(c, "timeStart")));
            LocalDateTime to = start.toLocalDate().atTime(LocalTime.parse(BackendStub.str(c, "timeEnd")));
            if (start.isBefore(to) && from.isBefore(start.plusMinutes(minutes))) return true;
        }
        for (JsonElement e : BackendStub.list(center, "staffAssignTasks")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("idStaff").getAsInt() == staffId && overlaps(start, minutes, time(BackendStub.str(a, "dateTime")), a.get("duration").getAsInt())) return true;
        }
        return false;
    }

    private boolean memberBusy(JsonObject center, int memberId, LocalDateTime start, int minutes) {
        for (JsonElement e : BackendStub.list(center, "staffAssignTasks")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("memberId").getAsInt() == memberId && overlaps(start, minutes, time(BackendStub.str(a, "dateTime")), a.get("duration").getAsInt())) return true;
        }
        return false;
    }

    /** The free starts of a task with one staff member on a day. */
    private JsonArray freeTimes(JsonObject center, JsonObject entry, JsonObject member, int minutes, LocalDate day) {
        JsonArray times = new JsonArray();
        int staffId = entry.getAsJsonObject("staff").get("id").getAsInt();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : BackendStub.list(entry, "freeTimes")) {
            JsonObject window = e.getAsJsonObject();
            if (window.get("dayOfWeek").getAsInt() != day.getDayOfWeek().getValue()) continue;
            LocalDateTime end = day.atTime(LocalTime.parse(BackendStub.str(window, "to")));
            for (LocalDateTime t = day.atTime(LocalTime.parse(BackendStub.str(window, "from"))); !t.plusMinutes(minutes).isAfter(end); t = t.plusMinutes(minutes)) {
                if (t.isAfter(now) && !staffBusy(center, staffId, t, minutes) && !memberBusy(center, member.get("id").getAsInt(), t, minutes)) times.add(text(t));
            }
        }
        return times;
    }

    private static boolean doesTask(JsonObject entry, int idTask) {
        for (JsonElement t : entry.getAsJsonArray("tasks")) {
            if (t.getAsInt() == idTask) return true;
        }
        return false;
    }

    /** A day's free slots of a task (type), by staff member who does it. */
    private void availability(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = member(ex, memberId);
        if (member == null) return;
        Map<String, String> q = AccountRoutes.query(ex);
        JsonObject task;
        LocalDate day;
        try {
            task = task(member, Integer.parseInt(q.getOrDefault("type", "")));
            day = LocalDate.parse(q.getOrDefault("category", "").substring(0, Math.min(10, q.getOrDefault("category", "").length())));
        } catch (NumberFormatException | DateTimeParseException e) {
            b.error(ex, 400, 400, "type must be a task's id and category a day (yyyy-MM-dd)");
            return;
        }
        if (task == null) {
            b.error(ex, 404, 404, "No induction task " + q.get("type") + " for this member");
            return;
        }
        JsonObject center = centerOf(member);
        int minutes = task.get("duration").getAsInt();
        JsonArray result = new JsonArray();
        for (JsonElement e : BackendStub.list(center, "taskStaff")) {
            JsonObject entry = e.getAsJsonObject();
            if (!doesTask(entry, task.get("idTask").getAsInt())) continue;
            JsonArray times = freeTimes(center, entry, member, minutes, day);
            if (times.isEmpty()) continue;
            JsonObject a = new JsonObject();
            JsonArray sent = new JsonArray();
            for (JsonElement t : times) sent.add(utc(center, t.getAsString()));
            a.add("availableTimes", sent);
            a.addProperty("date", day.toString());
            a.addProperty("duration", minutes);
            a.add("rooms", rooms(task));
            a.add("staff", entry.get("staff"));
            result.add(a);
        }
        b.send(ex, 200, result);
    }

    /** An appointment as the app's GetSheduleTask. */
    private JsonObject detail(JsonObject center, JsonObject appointment) {
        JsonObject member = b.memberById(appointment.get("memberId").getAsInt());
        JsonObject task = member == null ? null : task(member, appointment.get("idTask").getAsInt());
        JsonObject entry = staffEntry(center, appointment.get("idStaff").getAsInt());
        JsonObject t = new JsonObject();
        t.addProperty("code", task == null ? "" : BackendStub.str(task, "code"));
        t.addProperty("color", task == null ? "" : BackendStub.str(task, "color"));
        t.add("id", appointment.get("idTask"));
        t.addProperty("name", task == null ? BackendStub.str(appointment, "name") : BackendStub.str(task, "name"));
        t.addProperty("urlPhoto", "");
        if (task != null && task.has("description")) t.add("description", task.get("description"));
        JsonObject d = new JsonObject();
        d.addProperty("dateTime", utc(center, BackendStub.str(appointment, "dateTime")));
        d.add("idStaffAssignTask", appointment.get("idStaffAssignTask"));
        d.add("rooms", task == null ? new JsonArray() : rooms(task));
        d.add("staff", entry == null ? null : entry.get("staff"));
        d.add("task", t);
        if (entry != null && entry.has("role")) d.add("role", entry.get("role"));
        if (appointment.has("amountCredits")) d.add("amountCredits", appointment.get("amountCredits"));
        return d;
    }

    private JsonObject mine(JsonObject member, int idStaffAssignTask) {
        JsonObject a = appointment(centerOf(member), idStaffAssignTask);
        return a != null && a.get("memberId").getAsInt() == member.get("id").getAsInt() ? a : null;
    }

    private void staffTask(HttpExchange ex, int memberId, int idStaffAssignTask) throws IOException {
        JsonObject member = member(ex, memberId);
        if (member == null) return;
        JsonObject a = mine(member, idStaffAssignTask);
        if (a == null) {
            b.error(ex, 404, 404, "No appointment " + idStaffAssignTask);
            return;
        }
        b.send(ex, 200, detail(centerOf(member), a));
    }

    /** The member's appointment of task "month" whose staff assignment or member group task is "category". */
    private void scheduledTask(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = member(ex, memberId);
        if (member == null) return;
        Map<String, String> q = AccountRoutes.query(ex);
        JsonObject center = centerOf(member);
        for (JsonElement e : BackendStub.list(center, "staffAssignTasks")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("memberId").getAsInt() != memberId || !String.valueOf(a.get("idTask").getAsInt()).equals(q.get("month"))) continue;
            String category = q.get("category");
            if (String.valueOf(a.get("idStaffAssignTask").getAsInt()).equals(category)
                    || (a.has("idMemberGroupTask") && String.valueOf(a.get("idMemberGroupTask").getAsInt()).equals(category))) {
                b.send(ex, 200, detail(center, a));
                return;
            }
        }
        b.error(ex, 404, 404, "No appointment of task " + q.get("month") + " (" + q.get("category") + ")");
    }

    /** Books an appointment for an induction task at one of its free slots, which assigns the task. */
    private void book(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = member(ex, memberId);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        JsonObject center = centerOf(member);
        JsonObject task = body.has("idTask") ? task(member, body.get("idTask").getAsInt()) : null;
        if (task == null || !body.has("idMemberGroupTask") || task.get("idMemberGroupTask").getAsInt() != body.get("idMemberGroupTask").getAsInt()) {
            b.error(ex, 404, 404, "No induction task " + body.get("idTask") + " / " + body.get("idMemberGroupTask") + " for this member");
            return;
        }
        if (task.get("state").getAsInt() == 2) {
            b.error(ex, 409, 409, "La tarea ya está realizada");
            return;
        }
        if (task.get("state").getAsInt() == 1) {
            b.error(ex, 409, 409, "La tarea ya tiene una cita");
            return;
        }
        JsonObject entry = body.has("idStaff") ? staffEntry(center, body.get("idStaff").getAsInt()) : null;
        if (entry == null || !doesTask(entry, task.get("idTask").getAsInt())) {
            b.error(ex, 404, 404, "Nadie del centro con id " + body.get("idStaff") + " hace esta tarea");
            return;
        }
        LocalDateTime when;
        try {
            String given = BackendStub.str(body, "dateTime");
            when = given.endsWith("Z") ? time(given).atOffset(ZoneOffset.UTC).atZoneSameInstant(zone(center)).toLocalDateTime() : time(given);
        } catch (DateTimeParseException e) {
            b.error(ex, 400, 400, "dateTime must be yyyy-MM-dd'T'HH:mm:ss");
            return;
        }
        int minutes = task.get("duration").getAsInt();
        String slot = text(when);
        boolean free = false;
        for (JsonElement t : freeTimes(center, entry, member, minutes, when.toLocalDate())) free |= t.getAsString().equals(slot);
        if (!free) {
            b.error(ex, 409, 409, "Esa hora ya no está libre");
            return;
        }
        // Ids are never reused, so a cancelled appointment's id stays unknown.
        int id = center.has("lastStaffAssignTask") ? center.get("lastStaffAssignTask").getAsInt() + 1 : 1;
        for (JsonElement e : BackendStub.list(center, "staffAssignTasks")) id = Math.max(id, e.getAsJsonObject().get("idStaffAssignTask").getAsInt() + 1);
        center.addProperty("lastStaffAssignTask", id);
        JsonObject a = new JsonObject();
        a.addProperty("idStaffAssignTask", id);
        a.add("memberId", member.get("id"));
        a.add("idTask", task.get("idTask"));
        a.add("idMemberGroupTask", task.get("idMemberGroupTask"));
        a.add("idStaff", entry.getAsJsonObject("staff").get("id"));
        a.addProperty("dateTime", slot);
        a.addProperty("duration", minutes);
        BackendStub.list(center, "staffAssignTasks").add(a);
        task.addProperty("state", 1);
        task.addProperty("dateTimeScheduled", slot);
        task.addProperty("startTime", slot);
        task.addProperty("endTime", text(when.plusMinutes(minutes)));
        b.send(ex, 200, detail(center, a));
    }

    /** Cancels with the staff assignment in the body ({"idStaffAssignTask"}) and the task's id in the path. */
    private void cancelByBody(HttpExchange ex, int memberId, int idTask) throws IOException {
        JsonObject body = BackendStub.readBody(ex);
        if (!body.has("idStaffAssignTask")) {
            if (member(ex, memberId) != null) b.error(ex, 400, 400, "idStaffAssignTask is missing");
            return;
        }
        cancel(ex, memberId, body.get("idStaffAssignTask").getAsInt(), idTask);
    }

    /** Cancels the member's appointment (its task's id must match) and frees its task for a new one. */
    private void cancel(HttpExchange ex, int memberId, int idStaffAssignTask, int idTask) throws IOException {
        JsonObject member = member(ex, memberId);
        if (member == null) return;
        JsonObject a = mine(member, idStaffAssignTask);
        if (a == null || a.get("idTask").getAsInt() != idTask) {
            b.error(ex, 404, 404, "No appointment " + idStaffAssignTask + " of task " + idTask);
            return;
        }
        if (time(BackendStub.str(a, "dateTime")).isBefore(LocalDateTime.now())) {
            b.error(ex, 409, 409, "La cita ya ha pasado");
            return;
        }
        BackendStub.list(centerOf(member), "staffAssignTasks").remove(a);
        JsonObject task = task(member, idTask);
        if (task != null && task.get("state").getAsInt() == 1) {
            task.addProperty("state", 0);
            task.add("dateTimeScheduled", null);
            task.add("startTime", null);
            task.add("endTime", null);
        }
        b.send(ex, 200, new JsonObject());
    }
}
