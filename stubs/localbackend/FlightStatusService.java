/*
 * Part of the stand-in of the app's back end (see LocalBackend): the flight status service
 * "flightstatus-mobile/". It answers GET v1/flightstatus/<date>/<D|A> by flight number
 * (flightNumber=) or by route (origin=, destination=) from the daily timetable in
 * data/flightstatus-mobile/v1/timetable.json: the flights that match, departing (D) or arriving (A)
 * on the requested date, with their scheduled times on that date (also given as the latest times).
 * No match: an empty flight list.
 * Other calls (odPairs) are left to the data files.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

final class FlightStatusService {
    private final File timetable;

    private FlightStatusService(File dataDir) {
        timetable = new File(dataDir, "flightstatus-mobile/v1/timetable.json");
    }

    static void register(LocalBackend backend) {
        backend.route("/flightstatus-mobile/v1/flightstatus/", new FlightStatusService(backend.dataDir())::answer);
    }

    private LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        // /flightstatus-mobile/v1/flightstatus/<date>/<D|A>
        String[] parts = request.path.replaceAll("^/+|/+$", "").split("/");
        if (parts.length != 5) {
            return null;
        }
        LocalDate date = LocalDate.parse(parts[3]);
        boolean departing = !"A".equals(parts[4]);
        Map<String, String> query = new HashMap<>();
        for (String pair : request.query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonArray flights = new JsonArray();
        for (JsonElement e : JsonParser.parseString(LocalBackend.read(timetable)).getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            boolean match = query.containsKey("flightNumber")
                    ? t.get("flightNo").getAsString().equalsIgnoreCase(query.get("flightNumber"))
                    : t.get("origin").getAsString().equals(query.get("origin")) && t.get("destination").getAsString().equals(query.get("destination"));
            if (match) {
                LocalDate departureDate = departing ? date : date.minusDays(t.get("days").getAsInt());
                flights.add(flight(t, departureDate));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("flights", flights);
        answer.addProperty("lastUpdateTime", ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")));
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The timetable's flight on the given departure date: its one leg, both ends with their scheduled times. */
    private static JsonObject flight(JsonObject t, LocalDate departureDate) {
        JsonObject departure = end(t.get("origin").getAsString(), t.get("departureTerminal").getAsString(), departureDate + "T" + t.get("departure").getAsString());
        JsonObject arrival = end(t.get("destination").getAsString(), t.get("arrivalTerminal").getAsString(),
                departureDate.plusDays(t.get("days").getAsInt()) + "T" + t.get("arrival").getAsString());
        JsonObject leg = new JsonObject();
        leg.add("departure", departure);
        leg.add("arrival", arrival.deepCopy());
        leg.add("status", t.get("status"));
        leg.add("statusCondition", t.get("statusCondition"));
        leg.add("descriptionMsg", t.get("descriptionMsg"));
        leg.add("adviceToPassengers", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject flight = new JsonObject();
        String flightNo = t.get("flightNo").getAsString();
        flight.addProperty("operatingAirline", flightNo.substring(0, 2));
        flight.addProperty("operatingFlightNo", flightNo.substring(2));
        flight.add("status", t.get("status"));
        flight.add("statusCondition", t.get("statusCondition"));
        flight.addProperty("noOfStop", 0);
        flight.add("departure", departure.deepCopy());
        flight.add("arrival", arrival);
        flight.add("legs", legs);
        return flight;
    }

    private static JsonObject end(String airport, String terminal, String time) {
        JsonObject scheduleTime = new JsonObject();
        scheduleTime.addProperty("date", time);
        JsonObject latest = scheduleTime.deepCopy();
        latest.addProperty("source", "Scheduled");
        JsonObject end = new JsonObject();
        end.addProperty("airport", airport);
        end.addProperty("terminal", terminal);
        end.add("scheduleTime", scheduleTime);
        end.add("latestUpdatedTime", latest);
        return end;
    }
}
