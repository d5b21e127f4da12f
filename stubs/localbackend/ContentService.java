/*
 * Part of the stand-in of the app's back end (see LocalBackend): the content that home, the More
 * menu and the settings read beyond plain data files. The meta service's translations of a second
 * locale (data/meta-mobile/v1/translations/<locale>.json) hold only the keys that locale translates;
 * the answer is the default locale's translations with those put over them, so a language picked in
 * the settings shows its own texts wherever it has them. The price of home's last search (tsp
 * v2/priviVio) is its route's lowest fare in the flight search's data, on the dates the request
 * names. Other requests are left to the data files.
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class ContentService {
    private static final String TRANSLATIONS = "meta-mobile/v1/translations/";

    private final File dataDir;
    /** The communication preferences changed in this run, by member number. */
    private final Map<String, JsonObject> preferences = new HashMap<>();

    private ContentService(File dataDir) {
        this.dataDir = dataDir;
    }

    static void register(LocalBackend backend) {
        ContentService service = new ContentService(backend.dataDir());
        backend.route("/" + TRANSLATIONS, service::translations);
        backend.route("/push-mobile/", service::commsPreferences);
        backend.route("/promotion-mobile/v2/destinations/", service::destinations);
        backend.route("/tsp-mobile/v2/priviVio/", service::lastSearchPrice);
    }

    /** The member's communication preferences, with the selections a POST sends put in; null for the push service's other calls. */
    private synchronized LocalBackend.Answer commsPreferences(LocalBackend.Request request) throws IOException {
        if (!request.path.replaceAll("/+$", "").equals("/push-mobile")) {
            return null;
        }
        String member = String.valueOf(MemberService.tokenMember(request.headers.getFirst("Authorization")));
        JsonObject own = preferences.get(member);
        if (own == null) {
            own = JsonParser.parseString(LocalBackend.read(new File(dataDir, "push-mobile/v1/commsPreferences.json"))).getAsJsonObject();
            preferences.put(member, own);
        }
        if ("POST".equals(request.method) && request.body.has("commsPreferences")) {
            for (JsonElement change : request.body.getAsJsonArray("commsPreferences")) {
                for (JsonElement item : own.getAsJsonArray("commsPreferences")) {
                    JsonObject c = change.getAsJsonObject();
                    JsonObject i = item.getAsJsonObject();
                    if (i.get("requestChannel").equals(c.get("requestChannel")) && i.get("natureCode").equals(c.get("requestNature"))) {
                        i.add("optionCode", c.get("requestSelection"));
                    }
                }
            }
        }
        return new LocalBackend.Answer(200, own.toString());
    }

    /** The origin's destination cards, dated from the request's departureDate (yyyyMMdd); null without one or without the origin's file. */
    private LocalBackend.Answer destinations(LocalBackend.Request request) throws IOException {
        java.util.regex.Matcher date = java.util.regex.Pattern.compile("(?:^|&)departureDate=(\\d{8})").matcher(request.query);
        File file = new File(dataDir, request.path.replaceAll("^/+|/+$", "") + ".json");
        if (!date.find() || !file.isFile()) {
            return null;
        }
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
        java.time.LocalDate departure = java.time.LocalDate.parse(date.group(1), f);
        JsonObject answer = JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject();
        for (JsonElement card : answer.getAsJsonArray("destinationCardList")) {
            JsonObject c = card.getAsJsonObject();
            long stay = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(c.get("date_departure").getAsString(), f),
                    java.time.LocalDate.parse(c.get("date_return").getAsString(), f));
            c.addProperty("date_departure", departure.format(f));
            c.addProperty("date_return", departure.plusDays(stay).format(f));
        }
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The price of home's last search: its route's lowest fare (the flight search's data) on the request's dates; null for a route without flights. */
    private LocalBackend.Answer lastSearchPrice(LocalBackend.Request request) throws IOException {
        File flights = new File(dataDir, "tsp-mobile/v2.3/searchFlightAvailabilities/"
                + LocalBackend.first(request.body, "origin") + "-" + LocalBackend.first(request.body, "destination") + ".json");
        if (!flights.isFile() || !request.body.has("deptDate")) {
            return null;
        }
        JsonObject fare = JsonParser.parseString(LocalBackend.read(flights)).getAsJsonObject()
                .getAsJsonObject("targetCabinFlight").getAsJsonObject("cabinMinPrice");
        JsonObject price = new JsonObject();
        price.add("dateDeparture", request.body.get("deptDate"));
        price.add("dateReturn", request.body.get("returnDate"));
        price.add("totalFare", fare.get("value"));
        price.add("displayPriceForCalender", fare.get("displayPrice"));
        price.add("displayFullPrice", fare.get("displayPrice"));
        price.add("currency", fare.get("code"));
        price.addProperty("isLowest", true);
        com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
        answer.add(price);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** A locale's translations over the default locale's; null (the data file) for the default locale or one without a file. */
    private LocalBackend.Answer translations(LocalBackend.Request request) throws IOException {
        String locale = request.path.replaceAll("^.*/", "");
        File own = new File(dataDir, TRANSLATIONS + locale + ".json");
        if (locale.equals(LocalBackend.DEFAULT_LOCALE) || !locale.matches("[a-z]{2}_[A-Z]{2}") || !own.isFile()) {
            return null;
        }
        JsonObject merged = JsonParser.parseString(LocalBackend.read(new File(dataDir, TRANSLATIONS + LocalBackend.DEFAULT_LOCALE + ".json"))).getAsJsonObject();
        JsonObject overlay = JsonParser.parseString(LocalBackend.read(own)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> part : overlay.entrySet()) {
            JsonObject into = merged.getAsJsonObject(part.getKey());
            for (Map.Entry<String, JsonElement> entry : part.getValue().getAsJsonObject().entrySet()) {
                into.add(entry.getKey(), entry.getValue());
            }
        }
        return new LocalBackend.Answer(200, merged.toString());
    }
}
