// Part of the back end's stand-in (see BackendStub): the member's diet. After the diet's
// data-protection terms are accepted, a diet is generated from the member's data (Mifflin-St Jeor
// energy need times the activity factor, plus the target's change); each day's menu takes one meal a
// slot from the center's catalog ("meals"), rotating by date, sized to the slot's share of the day's
// calories (a workout day gets 10% more). Meals can be marked eaten and swapped for another of their
// slot; both are kept per date. Each intake's idIntake is its slot's meal type (the app's
// DietIntakeType ids), by which the app marks and swaps it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class DietRoutes {

    /** The day's slots and their share of its calories. */
    private static final String[] SLOTS = {"breakfast", "lunch", "snack", "dinner"};
    private static final double[] SHARES = {0.25, 0.35, 0.10, 0.30};
    /** The slots' meal types, as DietIntakeType numbers them (breakfast, lunch, snack, dinner). */
    private static final int[] TYPES = {1, 3, 4, 6};
    private static final double[] ACTIVITY = {1.2, 1.375, 1.55, 1.725, 1.9};

    private final BackendStub b;

    DietRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("PUT", "/api/center/diet/lopd", (ex, m) -> acceptTerms(ex));
        b.route("POST", "/api/center/diet/generate", (ex, m) -> generate(ex));
        b.route("GET", "/api/center/diet/(\\d{4}-\\d{2}-\\d{2})", (ex, m) -> day(ex, m.group(1)));
        b.route("POST", "/api/center/diet/days/(\\d+)/(\\d{4}-\\d{2}-\\d{2})/intakes/validate", (ex, m) -> validate(ex, Integer.parseInt(m.group(1)), m.group(2)));
        b.route("PUT", "/api/center/diet/days/(\\d+)/(\\d{4}-\\d{2}-\\d{2})/intakes/random", (ex, m) -> swap(ex, Integer.parseInt(m.group(1)), m.group(2)));
    }

    private void acceptTerms(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        member.addProperty("dietTermsAccepted", true);
        b.send(ex, 200, new JsonObject());
    }

    private static boolean termsAccepted(JsonObject member) {
        return member.has("dietTermsAccepted") && member.get("dietTermsAccepted").getAsBoolean();
    }

    private void generate(HttpExchange ex) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        if (!termsAccepted(member)) {
            b.error(ex, 403, 6006, "Acepta las condiciones de la dieta");
            return;
        }
        JsonObject data = BackendStub.readBody(ex);
        // The form sends the birth date as it shows it (dd/MM/yyyy); an ISO date is read as well.
        String birthdate = BackendStub.str(data, "birthdate");
        LocalDate born = birthdate.contains("/") ? LocalDate.parse(birthdate, DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.parse(birthdate.substring(0, 10));
        int age = Period.between(born, LocalDate.now()).getYears();
        double weight = data.get("weight").getAsDouble();
        int height = data.get("height").getAsInt();
        double bmr = 10 * weight + 6.25 * height - 5 * age + (data.get("gender").getAsInt() == 0 ? 5 : -161);
        int level = Math.max(1, Math.min(ACTIVITY.length, data.get("activityLevel").getAsInt()));
        int target = data.get("target").getAsInt();
        int calories = (int) Math.round(bmr * ACTIVITY[level - 1] + (target == 1 ? -500 : target == 3 ? 300 : 0));
        int id = member.get("id").getAsInt();
        JsonObject diet = new JsonObject();
        diet.addProperty("caloriesObjetive", calories);
        diet.addProperty("idDietRest", id * 10 + 1);
        diet.addProperty("idDietWorkout", id * 10 + 2);
        diet.addProperty("idMemberDiet", id);
        member.add("diet", diet);
        member.add("dietDays", new JsonObject());
        b.send(ex, 200, diet);
    }

    private JsonObject dayState(JsonObject member, String date, int dietId) {
        JsonObject days = member.getAsJsonObject("dietDays");
        String key = date + "/" + dietId;
        if (!days.has(key)) {
            JsonObject state = new JsonObject();
            state.add("meals", new JsonArray());
            state.add("eaten", new JsonArray());
            days.add(key, state);
        }
        return days.getAsJsonObject(key);
    }

    private List<JsonObject> meals(JsonObject member, String slot) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject center = b.center(member.get("centerId").getAsInt());
        for (JsonElement e : center.getAsJsonArray("meals")) {
            if (slot.equals(BackendStub.str(e.getAsJsonObject(), "slot"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The meal ids of the day's slots: the swapped ones, else the rotation's. */
    private int[] mealIds(JsonObject member, String date, int dietId) {
        JsonArray chosen = dayState(member, date, dietId).getAsJsonArray("meals");
        int[] ids = new int[SLOTS.length];
        for (int i = 0; i < SLOTS.length; i++) {
            List<JsonObject> options = meals(member, SLOTS[i]);
            ids[i] = i < chosen.size() ? chosen.get(i).getAsInt()
                    : options.get((int) (LocalDate.parse(date).toEpochDay() % options.size())).get("id").getAsInt();
        }
        return ids;
    }

    private JsonObject meal(JsonObject member, int mealId) {
        for (String slot : SLOTS) {
            for (JsonObject m : meals(member, slot)) {
                if (m.get("id").getAsInt() == mealId) return m;
            }
        }
        return null;
    }

    private JsonObject intake(JsonObject meal, int type, int kcals, boolean eaten) {
        JsonObject i = new JsonObject();
        i.addProperty("fats", Math.round(kcals * meal.get("fat").getAsDouble() / 9));
        i.addProperty("hydratos", Math.round(kcals * meal.get("carbs").getAsDouble() / 4));
        i.addProperty("idIntake", type);
        i.addProperty("isValidated", eaten);
        i.addProperty("kcals", kcals);
        i.add("making", meal.get("making"));
        i.add("name", meal.get("name"));
        i.addProperty("proteins", Math.round(kcals * meal.get("protein").getAsDouble() / 4));
        return i;
    }

    private JsonObject diet(JsonObject member, String date, int dietId, double calories) {
        JsonArray eaten = dayState(member, date, dietId).getAsJsonArray("eaten");
        JsonArray intakes = new JsonArray();
        int[] ids = mealIds(member, date, dietId);
        double completed = 0;
        for (int i = 0; i < SLOTS.length; i++) {
            int kcals = (int) Math.round(calories * SHARES[i]);
            boolean done = eaten.contains(new com.google.gson.JsonPrimitive(TYPES[i]));
            if (done) completed += kcals;
            intakes.add(intake(meal(member, ids[i]), TYPES[i], kcals, done));
        }
        JsonObject diet = new JsonObject();
        diet.addProperty("fatPercentage", 30.0);
        diet.addProperty("hydratesPercentage", 50.0);
        diet.addProperty("id", dietId);
        diet.add("intakes", intakes);
        diet.addProperty("kcalsCompleted", completed);
        diet.addProperty("kcalsObjetive", Math.round(calories));
        diet.addProperty("proteinPercentage", 20.0);
        return diet;
    }

    private JsonObject generated(HttpExchange ex, JsonObject member) throws IOException {
        if (!termsAccepted(member)) {
            b.error(ex, 403, 6006, "Acepta las condiciones de la dieta");
            return null;
        }
        if (!member.has("diet")) {
            b.error(ex, 404, 6007, "Aún no tienes dieta");
            return null;
        }
        return member.getAsJsonObject("diet");
    }

    private void day(HttpExchange ex, String date) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        // No diet generated yet: no day, with no error code, which the app reads as "no diet" (an
        // error code is an error to it).
        if (termsAccepted(member) && !member.has("diet")) {
            b.send(ex, 404, "application/json; charset=utf-8", new byte[0]);
            return;
        }
        JsonObject diet = generated(ex, member);
        if (diet == null) return;
        double calories = diet.get("caloriesObjetive").getAsDouble();
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.add("restDiet", diet(member, date, diet.get("idDietRest").getAsInt(), calories));
        day.add("workoutDiet", diet(member, date, diet.get("idDietWorkout").getAsInt(), calories * 1.1));
        b.send(ex, 200, day);
    }

    /** Marks meals of the day eaten or not: a list of {idIntake, isValidated}. */
    private void validate(HttpExchange ex, int dietId, String date) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null || generated(ex, member) == null) return;
        JsonArray eaten = dayState(member, date, dietId).getAsJsonArray("eaten");
        for (JsonElement e : BackendStub.readJson(ex).getAsJsonArray()) {
            JsonElement id = e.getAsJsonObject().get("idIntake");
            eaten.remove(id);
            if (e.getAsJsonObject().get("isValidated").getAsBoolean()) eaten.add(id);
        }
        b.send(ex, 200, new JsonObject());
    }

    /** Swaps the given slot's meal for the next one of the slot in the catalog, and answers with the new intake. */
    private void swap(HttpExchange ex, int dietId, String date) throws IOException {
        JsonObject member = b.sessionMember(ex);
        if (member == null) return;
        JsonObject diet = generated(ex, member);
        if (diet == null) return;
        int type = BackendStub.readBody(ex).get("idIntake").getAsInt();
        int[] ids = mealIds(member, date, dietId);
        for (int i = 0; i < SLOTS.length; i++) {
            if (TYPES[i] != type) continue;
            List<JsonObject> options = meals(member, SLOTS[i]);
            int at = 0;
            while (options.get(at).get("id").getAsInt() != ids[i]) at++;
            ids[i] = options.get((at + 1) % options.size()).get("id").getAsInt();
            JsonArray chosen = new JsonArray();
            for (int id : ids) chosen.add(id);
            JsonObject state = dayState(member, date, dietId);
            state.add("meals", chosen);
            state.getAsJsonArray("eaten").remove(new com.google.gson.JsonPrimitive(type));
            double calories = diet.get("caloriesObjetive").getAsDouble() * (dietId == diet.get("idDietWorkout").getAsInt() ? 1.1 : 1.0);
            b.send(ex, 200, intake(meal(member, ids[i]), type, (int) Math.round(calories * SHARES[i]), false));
            return;
        }
        b.error(ex, 404, 404, "No meal " + type + " on " + date);
    }
}
