// Part of the back end's stand-in (see BackendStub): the timetable, bookings with numbered seats,
// cancellations, the waiting list, favourite activities, the member's reservations, the diary's agenda
// and the access to online classes, on BackendStub's in-memory state. The center's classes are weekly ("classes":
// a day of the week and a time); each date's session gets the id class * 100000 + (epoch day -
// 20000), so any date of the timetable can be booked. Outcomes reach the app through the booking
// hub: scheduleBookingBooked / scheduleBookingCanceled then onConnectedAsync, or scheduleBookingError.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

final class BookingRoutes {

    private static final DateTimeFormatter PATH_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final BackendStub b;

    BookingRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "/api/booking/calendar/(\\d{4}/\\d{2}/\\d{2})/(\\d{4}/\\d{2}/\\d{2})", (ex, m) -> calendar(ex, m.group(1), m.group(2)));
        b.route("GET", "/api/booking/activities/(\\d+)/places", (ex, m) -> places(ex, Integer.parseInt(m.group(1))));
        b.route("POST", "/api/booking/activities/(\\d+)/book", (ex, m) -> book(ex, Integer.parseInt(m.group(1))));
        b.route("POST", "/api/booking/activities/(\\d+)/cancel", (ex, m) -> cancel(ex, Integer.parseInt(m.group(1))));
        b.route("POST", "/api/booking/waiting-list", (ex, m) -> joinWaitingList(ex));
        b.route("DELETE", "/api/booking/waiting-list/(\\d+)", (ex, m) -> leaveWaitingList(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/booking/favorite-activities", (ex, m) -> favourites(ex));
        b.route("POST", "/api/booking/favorite-activities/(\\d+)", (ex, m) -> addFavourite(ex, Integer.parseInt(m.group(1))));
        b.route("DELETE", "/api/booking/favorite-activities/(\\d+)", (ex, m) -> removeFavourite(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/booking/members/(\\d+)/reservations", (ex, m) -> reservations(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/members/(\\d+)/schedules", (ex, m) -> agenda(ex, Integer.parseInt(m.group(1))));
        b.route("POST", "/api/booking/branches/(\\d+)/access/(\\d+)", (ex, m) -> access(ex, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
    }

    private JsonObject centerOf(JsonObject member) {
        return b.center(member.get("centerId").getAsInt());
    }

    private static int sessionId(int classId, LocalDate date) {
        return classId * 100000 + (int) (date.toEpochDay() - 20000);
    }

    private static LocalDate sessionDate(int sessionId) {
        return LocalDate.ofEpochDay(sessionId % 100000 + 20000);
    }

    private JsonObject weeklyClass(JsonObject center, int sessionId) {
        if (center == null || !center.has("classes")) return null;
        for (JsonElement e : center.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == sessionId / 100000
                    && c.get("dayOfWeek").getAsInt() == sessionDate(sessionId).getDayOfWeek().getValue()) return c;
        }
        return null;
    }

    private JsonObject activity(JsonObject center, int activityId) {
        for (JsonElement e : center.getAsJsonArray("activities")) {
            if (e.getAsJsonObject().get("id").getAsInt() == activityId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The bookings of a session, oldest first. */
    private JsonArray bookings(JsonObject center, int sessionId) {
        JsonArray result = new JsonArray();
        for (JsonElement e : BackendStub.list(center, "bookings")) {
            if (e.getAsJsonObject().get("scheduleId").getAsInt() == sessionId) result.add(e);
        }
        return result;
    }

    private JsonObject booking(JsonObject center, int sessionId, int memberId) {
        for (JsonElement e : bookings(center, sessionId)) {
            if (e.getAsJsonObject().get("memberId").getAsInt() == memberId) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject waiting(JsonObject center, int sessionId, int memberId) {
        for (JsonElement e : BackendStub.list(center, "waitingList")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("idSchedule").getAsInt() == sessionId && w.get("idMember").getAsInt() == memberId) return w;
        }
        return null;
    }

    private static LocalDateTime start(JsonObject weekly, LocalDate date) {
        return date.atTime(LocalTime.parse(BackendStub.str(weekly, "timeStart")));
    }

    /**
     * A session as the app's Schedule, with the member's booking state (0 past, 1 open, 2 full, 3 booked, 12 a booked online
     * class open for access, 14 waiting list, 15 full with the center's waiting list open to join).
     */
    private JsonObject schedule(JsonObject center, JsonObject weekly, LocalDate date, JsonObject member) {
        int id = sessionId(weekly.get("id").getAsInt(), date);
        int memberId = member.get("id").getAsInt();
        JsonObject activity = activity(center, weekly.get("activityId").getAsInt());
        int booked = bookings(center, id).size();
        int capacity = weekly.get("capacity").getAsInt();
        JsonObject mine = booking(center, id, memberId);
        boolean past = start(weekly, date).isBefore(LocalDateTime.now());
        JsonObject rules = center.getAsJsonObject("bookingPermission");
        LocalDateTime accessFrom = start(weekly, date).minusMinutes(rules.get("amountMinutesToAccessWithBookingFrom").getAsInt());
        int state;
        String text;
        if (mine != null && weekly.get("streaming").getAsBoolean() && LocalDateTime.now().isAfter(accessFrom)
                && LocalDateTime.now().isBefore(date.atTime(LocalTime.parse(BackendStub.str(weekly, "timeEnd"))))) {
            state = 12;
            text = "Acceder";
        } else if (mine != null) {
            state = 3;
            text = "Reservada";
        } else if (waiting(center, id, memberId) != null) {
            state = 14;
            text = "En lista de espera";
        } else if (past) {
            state = 0;
            text = "Finalizada";
        } else if (booked >= capacity && rules.get("isActiveWaitQueue").getAsBoolean()) {
            state = 15;
            text = "Lista de espera";
        } else if (booked >= capacity) {
            state = 2;
            text = "Completa";
        } else {
            state = 1;
            text = "Reservar";
        }
        JsonObject info = new JsonObject();
        info.addProperty("bookedPlaces", booked);
        info.addProperty("idSchedule", id);
        info.addProperty("isAccessOpen", mine != null && !past);
        info.addProperty("isCustomAccessConfiguration", false);
        info.addProperty("isCustomUrl", false);
        info.add("isNumberedSeat", weekly.get("numberedSeat"));
        info.addProperty("isReservable", state == 1);
        info.add("isStreaming", weekly.get("streaming"));
        info.addProperty("maxSeatOnline", 0);
        info.addProperty("mustStartByStaff", false);
        info.add("seatByRow", weekly.get("seatByRow"));
        info.add("urlStreaming", weekly.get("urlStreaming"));
        info.add("isPayment", weekly.get("isPayment"));
        info.add("amountCredits", weekly.get("amountCredits"));
        JsonObject access = new JsonObject();
        access.addProperty("endTimeAccess", BackendStub.str(weekly, "timeEnd"));
        access.addProperty("isBookingRelease", false);
        access.addProperty("startTimeAccessWithBooking", BackendStub.str(weekly, "timeStart"));
        access.addProperty("startTimeAccessWithOutBooking", BackendStub.str(weekly, "timeStart"));
        access.addProperty("startTimeBookingRelease", "");
        JsonObject s = new JsonObject();
        s.add("accessInfo", new JsonObject());
        JsonObject shownActivity = activity == null ? null : activity.deepCopy();
        if (shownActivity != null) shownActivity.add("urlPhoto", activity.get("photo")); // the app's Activity reads urlPhoto
        s.add("activity", shownActivity);
        s.addProperty("assistants", booked);
        s.add("bookingInfo", info);
        s.addProperty("bookingState", state);
        s.addProperty("bookingStateText", text);
        s.addProperty("capacityAssistant", capacity);
        s.addProperty("currentState", state);
        s.addProperty("duration", activity == null ? 0 : activity.get("durationSeconds").getAsInt() / 60);
        s.addProperty("id", id);
        s.addProperty("publicToken", BackendStub.str(center, "publicToken"));
        s.add("room", weekly.get("room"));
        s.add("scheduleAccess", access);
        s.add("staff", weekly.get("staff"));
        s.addProperty("timeEnd", BackendStub.str(weekly, "timeEnd"));
        s.addProperty("timeStart", BackendStub.str(weekly, "timeStart"));
        return s;
    }

    private JsonArray day(JsonObject center, LocalDate date, JsonObject member, boolean onlyBooked) {
        JsonArray schedules = new JsonArray();
        if (center.has("classes")) {
            java.util.List<JsonElement> classes = new java.util.ArrayList<>(center.getAsJsonArray("classes").asList());
            classes.sort(java.util.Comparator.comparing(c -> LocalTime.parse(BackendStub.str(c.getAsJsonObject(), "timeStart"))));
            for (JsonElement e : classes) {
                JsonObject weekly = e.getAsJsonObject();
                if (weekly.get("dayOfWeek").getAsInt() != date.getDayOfWeek().getValue()) continue;
                if (onlyBooked && booking(center, sessionId(weekly.get("id").getAsInt(), date), member.get("id").getAsInt()) == null) continue;
                schedules.add(schedule(center, weekly, date, member));
            }
        }
        return schedules;
    }

    private void calendar(HttpExchange ex, String from, String to) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerOf(member);
        JsonArray days = new JsonArray();
        for (LocalDate d = LocalDate.parse(from, PATH_DATE); !d.isAfter(LocalDate.parse(to, PATH_DATE)); d = d.plusDays(1)) {
            JsonObject day = new JsonObject();
            day.addProperty("dateProgram", d.toString());
            day.add("schedules", day(center, d, member, false));
            days.add(day);
        }
        JsonObject permission = center.getAsJsonObject("bookingPermission").deepCopy();
        permission.add("canBook", member.getAsJsonObject("settings").getAsJsonObject("memberPermission").get("canBook"));
        JsonObject data = new JsonObject();
        data.add("calendar", days);
        data.add("permission", permission);
        b.send(ex, 200, data);
    }

    /** The seats by rows: 0 free, 1 taken, 2 the member's. */
    private void places(HttpExchange ex, int sessionId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerOf(member);
        JsonObject weekly = weeklyClass(center, sessionId);
        if (weekly == null) {
            b.error(ex, 404, 404, "No session " + sessionId);
            return;
        }
        int perRow = Math.max(1, weekly.get("seatByRow").getAsInt());
        JsonArray rows = new JsonArray();
        JsonArray row = null;
        for (int seat = 1; seat <= weekly.get("capacity").getAsInt(); seat++) {
            if (row == null || row.size() == perRow) {
                row = new JsonArray();
                rows.add(row);
            }
            int state = 0;
            for (JsonElement e : bookings(center, sessionId)) {
                JsonObject bk = e.getAsJsonObject();
                if (bk.has("seat") && bk.get("seat").getAsInt() == seat) state = bk.get("memberId").getAsInt() == member.get("id").getAsInt() ? 2 : 1;
            }
            JsonObject place = new JsonObject();
            place.addProperty("seat", seat);
            place.addProperty("state", state);
            place.addProperty("tag", String.valueOf(seat));
            row.add(place);
        }
        b.send(ex, 200, rows);
    }

    private void bookingError(JsonObject member, int code, String message, JsonObject weekly) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", message);
        if (weekly != null && weekly.get("isPayment").getAsBoolean()) {
            error.addProperty("actionFee", "fee");
            error.addProperty("actionCredits", "credits");
        }
        b.hub.push(BackendStub.str(member, "accessToken"), "scheduleBookingError", new JsonPrimitive(b.gson.toJson(error)));
    }

    private void done(JsonObject member, String event, int sessionId) {
        String token = BackendStub.str(member, "accessToken");
        b.hub.push(token, event, new JsonPrimitive(String.valueOf(sessionId)));
        b.hub.push(token, "onConnectedAsync", new JsonObject());
    }

    /**
     * Accepts the request, then tells the outcome through the hub. A paid class takes its credits when
     * forceBuyWithCredits is set and the member has them; else the hub asks to pay (1120: credits
     * suffice, 1121: they don't).
     */
    private void book(HttpExchange ex, int sessionId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        b.send(ex, 200, new JsonObject());
        JsonObject center = centerOf(member);
        JsonObject weekly = weeklyClass(center, sessionId);
        int memberId = member.get("id").getAsInt();
        if (weekly == null || start(weekly, sessionDate(sessionId)).isBefore(LocalDateTime.now())) {
            bookingError(member, 404, "Esta clase ya no se puede reservar", null);
            return;
        }
        if (booking(center, sessionId, memberId) != null) {
            bookingError(member, 409, "Ya tienes esta clase reservada", null);
            return;
        }
        if (bookings(center, sessionId).size() >= weekly.get("capacity").getAsInt()) {
            bookingError(member, 409, "La clase está completa", null);
            return;
        }
        JsonElement seat = body.get("bookedSeat");
        if (weekly.get("numberedSeat").getAsBoolean()) {
            int wanted = seat == null || seat.isJsonNull() ? 0 : seat.getAsInt();
            if (wanted < 1 || wanted > weekly.get("capacity").getAsInt()) {
                bookingError(member, 400, "Elige una plaza", null);
                return;
            }
            for (JsonElement e : bookings(center, sessionId)) {
                JsonObject other = e.getAsJsonObject();
                if (other.has("seat") && other.get("seat").getAsInt() == wanted) {
                    bookingError(member, 409, "La plaza " + wanted + " está ocupada", null);
                    return;
                }
            }
        }
        if (weekly.get("isPayment").getAsBoolean()) {
            int price = weekly.get("amountCredits").getAsInt();
            int credits = member.has("credits") ? member.get("credits").getAsInt() : 0;
            boolean force = body.has("forceBuyWithCredits") && body.get("forceBuyWithCredits").getAsBoolean();
            if (credits < price) {
                bookingError(member, 1121, "Esta clase cuesta " + price + " créditos y tienes " + credits, weekly);
                return;
            }
            if (!force) {
                bookingError(member, 1120, "Esta clase cuesta " + price + " créditos", weekly);
                return;
            }
            member.addProperty("credits", credits - price);
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("scheduleId", sessionId);
        booking.addProperty("memberId", memberId);
        if (weekly.get("numberedSeat").getAsBoolean()) booking.add("seat", seat);
        BackendStub.list(center, "bookings").add(booking);
        JsonObject queued = waiting(center, sessionId, memberId);
        if (queued != null) BackendStub.list(center, "waitingList").remove(queued);
        done(member, "scheduleBookingBooked", sessionId);
    }

    /** Frees the place; the first of the waiting list in automatic mode takes it, one in notice mode is told. */
    private void cancel(HttpExchange ex, int sessionId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerOf(member);
        JsonObject mine = booking(center, sessionId, member.get("id").getAsInt());
        if (mine == null) {
            b.error(ex, 404, 404, "No booking of session " + sessionId);
            return;
        }
        BackendStub.list(center, "bookings").remove(mine);
        b.send(ex, 200, new JsonObject());
        done(member, "scheduleBookingCanceled", sessionId);
        for (JsonElement e : BackendStub.list(center, "waitingList")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("idSchedule").getAsInt() != sessionId) continue;
            JsonObject next = b.memberById(w.get("idMember").getAsInt());
            if (next == null) continue;
            if (w.get("bookingWaitType").getAsInt() == 0) {
                JsonObject booking = new JsonObject();
                booking.addProperty("scheduleId", sessionId);
                booking.addProperty("memberId", next.get("id").getAsInt());
                if (mine.has("seat")) booking.add("seat", mine.get("seat"));
                BackendStub.list(center, "bookings").add(booking);
                BackendStub.list(center, "waitingList").remove(w);
                done(next, "scheduleBookingBooked", sessionId);
            } else {
                JsonObject push = new JsonObject();
                int id = 1;
                for (JsonElement n : BackendStub.list(next, "notifications")) id = Math.max(id, n.getAsJsonObject().get("idPush").getAsInt() + 1);
                push.addProperty("dateSent", LocalDateTime.now().withNano(0).toString());
                push.addProperty("idPush", id);
                push.addProperty("isRead", false);
                push.addProperty("message", "Hay una plaza libre en tu clase del " + sessionDate(sessionId));
                BackendStub.list(next, "notifications").add(push);
            }
            break;
        }
    }

    /** Joins the waiting list of a full session (bookingWaitType 0 books on its own, 1 notifies); the entry's id is the session's. */
    private void joinWaitingList(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject body = BackendStub.readBody(ex);
        int sessionId = body.get("idSchedule").getAsInt();
        JsonObject center = centerOf(member);
        JsonObject weekly = weeklyClass(center, sessionId);
        int memberId = member.get("id").getAsInt();
        if (weekly == null || bookings(center, sessionId).size() < weekly.get("capacity").getAsInt()) {
            b.error(ex, 409, 409, "La clase tiene plazas libres");
            return;
        }
        if (booking(center, sessionId, memberId) != null) {
            b.error(ex, 409, 409, "Ya tienes esta clase reservada");
            return;
        }
        JsonObject entry = waiting(center, sessionId, memberId);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("idSchedule", sessionId);
            entry.addProperty("idMember", memberId);
            BackendStub.list(center, "waitingList").add(entry);
        }
        entry.add("bookingWaitType", body.get("bookingWaitType"));
        b.send(ex, 200, new JsonObject());
    }

    private void leaveWaitingList(HttpExchange ex, int sessionId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerOf(member);
        JsonObject entry = waiting(center, sessionId, member.get("id").getAsInt());
        if (entry == null) {
            b.error(ex, 404, 404, "Not in the waiting list of session " + sessionId);
            return;
        }
        BackendStub.list(center, "waitingList").remove(entry);
        b.send(ex, 200, new JsonObject());
    }

    private JsonObject favourite(int activityId, int memberId) {
        JsonObject f = new JsonObject();
        f.addProperty("idActivity", activityId);
        f.addProperty("idMember", memberId);
        return f;
    }

    private void favourites(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement id : BackendStub.list(member, "favoriteActivities")) list.add(favourite(id.getAsInt(), member.get("id").getAsInt()));
        b.send(ex, 200, list);
    }

    private void addFavourite(HttpExchange ex, int activityId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonArray ids = BackendStub.list(member, "favoriteActivities");
        if (!ids.contains(new JsonPrimitive(activityId))) ids.add(activityId);
        b.send(ex, 200, favourite(activityId, member.get("id").getAsInt()));
    }

    private void removeFavourite(HttpExchange ex, int activityId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        BackendStub.list(member, "favoriteActivities").remove(new JsonPrimitive(activityId));
        b.send(ex, 200, new JsonObject());
    }

    /** The member's booked sessions by date, newest first (order=desc) or oldest first, from "start", at most "length" dates. */
    private void reservations(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerOf(member);
        java.util.TreeSet<LocalDate> dates = new java.util.TreeSet<>();
        for (JsonElement e : BackendStub.list(center, "bookings")) {
            if (e.getAsJsonObject().get("memberId").getAsInt() == memberId) dates.add(sessionDate(e.getAsJsonObject().get("scheduleId").getAsInt()));
        }
        java.util.Map<String, String> q = AccountRoutes.query(ex);
        java.util.List<LocalDate> ordered = new java.util.ArrayList<>("desc".equals(q.get("order")) ? dates.descendingSet() : dates);
        int from = Math.min(Integer.parseInt(q.getOrDefault("start", "0")), ordered.size());
        int to = Math.min(from + Integer.parseInt(q.getOrDefault("length", "100")), ordered.size());
        JsonArray items = new JsonArray();
        for (LocalDate d : ordered.subList(from, to)) {
            JsonObject item = new JsonObject();
            item.addProperty("dateProgram", d.toString());
            item.add("schedules", day(center, d, member, true));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("aaData", items);
        data.add("extra", center.getAsJsonObject("bookingPermission"));
        data.addProperty("iTotalDisplayRecords", items.size());
        data.addProperty("iTotalRecords", dates.size());
        data.addProperty("sEcho", 0);
        b.send(ex, 200, data);
    }

    /** Entering an online class: only with a booking of it. */
    private void access(HttpExchange ex, int sessionId, int memberId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerOf(member);
        if (booking(center, sessionId, memberId) == null) {
            b.error(ex, 403, 7034, "Reserva la clase para entrar");
            return;
        }
        b.send(ex, 200, new JsonObject());
    }

    /** The diary's agenda: the member's booked classes from today on (action 3), scheduled induction tasks (action 2) and other
     *  appointments with the staff (InductionRoutes' "staffAssignTasks"): a service (action 1), a web activity (4) when it has an
     *  online "url", or a video consultation (5) when it is a "videoCall" (its room is ChatRoutes'), by date. */
    private void agenda(HttpExchange ex, int memberId) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject center = centerOf(member);
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement e : BackendStub.list(center, "bookings")) {
            JsonObject bk = e.getAsJsonObject();
            int sessionId = bk.get("scheduleId").getAsInt();
            JsonObject weekly = weeklyClass(center, sessionId);
            if (bk.get("memberId").getAsInt() != memberId || weekly == null || sessionDate(sessionId).isBefore(LocalDate.now())) continue;
            JsonObject activity = activity(center, weekly.get("activityId").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("action", 3);
            item.addProperty("date", InductionRoutes.utc(center, start(weekly, sessionDate(sessionId)).toString() + ":00"));
            item.addProperty("id", sessionId);
            item.addProperty("idAction", sessionId);
            item.addProperty("duration", activity.get("durationSeconds").getAsInt() / 60);
            item.add("name", activity.get("name"));
            JsonObject staff = weekly.getAsJsonObject("staff");
            item.addProperty("staff", staff == null ? null : BackendStub.str(staff, "name") + " " + BackendStub.str(staff, "lastName"));
            item.add("room", weekly.getAsJsonObject("room").get("room"));
            item.add("description", activity.get("description"));
            items.add(item);
        }
        for (JsonElement e : BackendStub.list(member, "onboardingTasks")) {
            JsonObject task = e.getAsJsonObject();
            String when = BackendStub.str(task, "dateTimeScheduled");
            if (when.isEmpty() || LocalDateTime.parse(when).toLocalDate().isBefore(LocalDate.now())) continue;
            JsonObject item = new JsonObject();
            item.addProperty("action", 2);
            item.addProperty("date", InductionRoutes.utc(center, when));
            item.add("id", task.get("idMemberGroupTask"));
            item.add("idAction", task.get("idTask"));
            item.add("duration", task.get("duration"));
            item.add("name", task.get("name"));
            item.add("description", task.get("description"));
            items.add(item);
        }
        for (JsonElement e : BackendStub.list(center, "staffAssignTasks")) {
            JsonObject a = e.getAsJsonObject();
            String when = BackendStub.str(a, "dateTime");
            boolean induction = false;
            for (JsonElement t : BackendStub.list(member, "onboardingTasks")) induction |= t.getAsJsonObject().get("idTask").getAsInt() == a.get("idTask").getAsInt();
            if (a.get("memberId").getAsInt() != memberId || induction || LocalDateTime.parse(when).toLocalDate().isBefore(LocalDate.now())) continue;
            JsonObject item = new JsonObject();
            item.addProperty("action", a.has("url") ? 4 : a.has("videoCall") ? 5 : 1);
            item.addProperty("date", InductionRoutes.utc(center, when));
            item.add("id", a.get("idTask"));
            item.add("idAction", a.get("idStaffAssignTask"));
            item.add("duration", a.get("duration"));
            item.add("name", a.get("name"));
            for (JsonElement s : BackendStub.list(center, "taskStaff")) {
                JsonObject staff = s.getAsJsonObject().getAsJsonObject("staff");
                if (staff.get("id").getAsInt() == a.get("idStaff").getAsInt()) item.addProperty("staff", BackendStub.str(staff, "name") + " " + BackendStub.str(staff, "lastName"));
            }
            if (a.has("url")) item.add("url", a.get("url"));
            items.add(item);
        }
        items.sort(java.util.Comparator.comparing(i -> BackendStub.str(i, "date")));
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        b.send(ex, 200, list);
    }
}
