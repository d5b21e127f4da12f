/*
 * Part of the stand-in of the app's back end (see LocalBackend): the meal requests of the booking
 * service "olss-mobile/" (PUT v1/meal). The request's booking token names a booking kept for the run
 * by ManageBookingService; each meal detail of the request (segment, passenger, meal code) becomes
 * that passenger's meal on that segment, named as the passenger's meal choices name it, with the
 * status of data/olss-mobile/v1/meal/requested.json (a code the request leaves empty is the
 * standard meal, "MA", with the status of a meal not yet chosen). The answer is the booking, which the
 * next booking detail shows too. Other requests are left to the other handlers.
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

final class MealService {
    private final File dataDir;

    private MealService(File dataDir) {
        this.dataDir = dataDir;
    }

    static void register(LocalBackend backend) {
        backend.route("/olss-mobile/v1/meal/", new MealService(backend.dataDir())::answer);
    }

    private LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        JsonObject booking = ManageBookingService.bookingOfToken(new File(dataDir, "olss-mobile/v4/bookingDetail"), request);
        if (booking == null || !"PUT".equals(request.method) || !request.body.has("updateMealDetails")) {
            return null;
        }
        JsonObject requested = JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/meal/requested.json"))).getAsJsonObject();
        synchronized (booking) {
            for (JsonElement update : request.body.getAsJsonArray("updateMealDetails")) {
                String segmentId = update.getAsJsonObject().get("segmentId").getAsString();
                for (JsonElement detail : update.getAsJsonObject().getAsJsonArray("mealDetails")) {
                    JsonObject passenger = ManageBookingService.passenger(booking, segmentId, LocalBackend.first(detail, "passengerId"));
                    if (passenger != null) {
                        String code = LocalBackend.first(detail, "mealCode");
                        choose(passenger, code == null || code.isEmpty() ? "MA" : code, requested);
                    }
                }
            }
        }
        return new LocalBackend.Answer(200, booking.toString());
    }

    /** [passenger]'s meal is [code]: its name from the passenger's meal choices, its status requested (or not chosen, for the standard meal). */
    private static void choose(JsonObject passenger, String code, JsonObject requested) {
        JsonObject meal = passenger.getAsJsonObject("meal");
        meal.addProperty("mealCode", code);
        meal.addProperty("displayName", "");
        if (passenger.has("mealSelections")) {
            for (JsonElement choice : passenger.getAsJsonArray("mealSelections")) {
                if (code.equals(LocalBackend.first(choice, "mealCode"))) {
                    meal.add("displayName", choice.getAsJsonObject().get("displayName"));
                }
            }
        }
        JsonObject status = requested.getAsJsonObject("MA".equals(code) ? "notChosen" : "requested");
        meal.add("statusCode", status.get("statusCode"));
        meal.add("displayStatus", status.get("displayStatus"));
    }
}
