/*
 * Part of the stand-in of the app's back end (see LocalBackend): the booking calls of the flight
 * search service "tsp-mobile/" after the search. The calendar and the flights of a search come from
 * data/tsp-mobile/<version>/<resource>/<origin>-<destination>.json as for the data files, but for the
 * leg the request asks for (a return's inbound once an outbound flight is picked) and with the
 * request's dates. The searches are kept by their trace id (the passengers and the dates), so that
 * the itinerary's pricing (the cart) is computed from the offers picked: each fare of the
 * availability data per adult, plus the departure airport's tax per adult of
 * data/tsp-mobile/v2.3/getItineraryPricing/cart.json, which also holds the cart's fixed parts.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class BookingService {
    private final File dataDir;
    /** The searches of this run by trace id. */
    private final Map<String, JsonObject> searches = new HashMap<>();
    private int carts;

    private BookingService(File dataDir) {
        this.dataDir = dataDir;
    }

    static void register(LocalBackend backend) {
        backend.route("/tsp-mobile/", new BookingService(backend.dataDir())::answer);
    }

    private synchronized LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        // /tsp-mobile/<version>/<resource>[/<sub>]/<locale>
        String[] parts = request.path.replaceAll("^/+|/+$", "").split("/");
        String resource = parts.length > 2 ? parts[2] : "";
        switch (resource) {
            case "calneDor":
                return calendar(parts[1], request.body);
            case "searchFlightAvailabilities":
                searches.put(LocalBackend.first(request.body, "traceId"), request.body);
                return flights(parts[1], request.body);
            case "getItineraryPricing":
                return price(request.body);
            default:
                return null;
        }
    }

    /** The calendar of the request's route, each day with the request's departure and return dates. */
    private LocalBackend.Answer calendar(String version, JsonObject body) throws IOException {
        JsonObject answer = data(version + "/calneDor", LocalBackend.first(body, "origin"), LocalBackend.first(body, "destination"));
        if (answer == null) {
            return null;
        }
        for (JsonElement day : answer.getAsJsonObject("data").getAsJsonArray("calendars")) {
            day.getAsJsonObject().add("departureDate", body.get("departureDate"));
            day.getAsJsonObject().add("returnDate", body.get("returnDate"));
        }
        return ok(answer);
    }

    /** The flights of the leg asked for: the first without picked flights, the next one for each picked flight. */
    private LocalBackend.Answer flights(String version, JsonObject body) throws IOException {
        JsonArray legs = body.getAsJsonArray("flightList");
        String picked = body.has("flightIds") ? body.get("flightIds").getAsString() : "";
        if (legs == null || legs.isEmpty()) {
            return null;
        }
        JsonObject leg = legs.get(Math.min(picked.isEmpty() ? 0 : picked.split(",").length, legs.size() - 1)).getAsJsonObject();
        JsonObject answer = data(version + "/searchFlightAvailabilities", leg.get("origin").getAsString(), leg.get("destination").getAsString());
        if (answer == null) {
            return null;
        }
        return new LocalBackend.Answer(200, answer.toString().replace("{{date}}", leg.get("date").getAsString()));
    }

    /** The cart of the picked offers: their flights, and the price for the search's adults. */
    private LocalBackend.Answer price(JsonObject body) throws IOException {
        JsonObject search = searches.get(LocalBackend.first(body, "traceId"));
        JsonObject template = JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2.3/getItineraryPricing/cart.json"))).getAsJsonObject();
        if (search == null) {
            return null;
        }
        int adults = search.get("adult").getAsInt();
        JsonObject cart = template.getAsJsonObject("cart").deepCopy();
        JsonArray journeys = new JsonArray();
        JsonArray segments = new JsonArray();
        double fare = 0;
        double tax = 0;
        JsonArray taxes = new JsonArray();
        for (JsonElement picked : body.getAsJsonArray("selectedFlights")) {
            JsonObject pick = picked.getAsJsonObject();
            String origin = pick.get("origin").getAsString();
            String destination = pick.get("destination").getAsString();
            String date = null;
            for (JsonElement leg : search.getAsJsonArray("flightList")) {
                if (leg.getAsJsonObject().get("origin").getAsString().equals(origin)) {
                    date = leg.getAsJsonObject().get("date").getAsString();
                }
            }
            JsonObject flights = data("v2.3/searchFlightAvailabilities", origin, destination);
            JsonObject journey = null;
            JsonObject offer = null;
            for (JsonElement j : flights == null ? new JsonArray() : flights.getAsJsonObject("targetCabinFlight").getAsJsonArray("journeyList")) {
                for (JsonElement o : j.getAsJsonObject().getAsJsonObject("cabinOfferDetails").getAsJsonArray("economy")) {
                    if (o.getAsJsonObject().get("airboundId").getAsString().equals(pick.get("airBoundId").getAsString())) {
                        journey = j.getAsJsonObject();
                        offer = o.getAsJsonObject();
                    }
                }
            }
            if (offer == null || date == null) {
                return null;
            }
            fare += offer.getAsJsonObject("price").get("value").getAsDouble();
            JsonObject airportTax = template.getAsJsonObject("taxPerAdult").getAsJsonObject(origin);
            tax += airportTax.get("amount").getAsDouble();
            JsonObject item = new JsonObject();
            item.add("amount", price(airportTax.get("amount").getAsDouble() * adults, "HKD"));
            item.add("taxCode", airportTax.get("code"));
            item.add("taxDetail", airportTax.get("name"));
            taxes.add(item);
            journeys.add(journey(journey, offer, date));
            segments.add(segment(journey, offer, date, template.getAsJsonObject("aircraft")));
        }
        JsonArray passengers = new JsonArray();
        JsonArray ids = new JsonArray();
        for (int i = 1; i <= adults; i++) {
            JsonObject passenger = template.getAsJsonObject("passenger").deepCopy();
            passenger.addProperty("paxRefID", "PAX" + i);
            passengers.add(passenger);
            ids.add("PAX" + i);
        }
        String currency = "HKD";
        JsonObject perAdult = amounts(fare, tax, currency);
        JsonObject breakdown = new JsonObject();
        breakdown.add("paxRefID", ids);
        breakdown.addProperty("paxType", "ADT");
        breakdown.addProperty("paxTypeLabel", "Adult");
        breakdown.addProperty("paxQuantity", adults);
        JsonObject details = amounts(fare * adults, tax * adults, currency);
        details.add("pricePerPaxAmount", perAdult.get("totalAmount"));
        details.add("carrierSurchargeBreakdown", new JsonArray());
        details.add("taxBreakdown", taxes);
        breakdown.add("paymentDetails", details);
        JsonObject total = amounts(fare * adults, tax * adults, currency);
        JsonArray breakdowns = new JsonArray();
        breakdowns.add(breakdown);
        total.add("paymentBreakdown", breakdowns);
        total.addProperty("displayPerPaxType", true);
        cart.addProperty("cartId", "CART-" + (++carts));
        cart.add("paxList", passengers);
        cart.add("journeys", journeys);
        cart.add("segments", segments);
        cart.add("paymentConclusion", total);
        cart.add("airPriceDetails", total);
        cart.addProperty("tripHashValue", "trip-" + carts);
        return ok(cart);
    }

    /** A cart's amounts: the fares, the taxes and their total. */
    private static JsonObject amounts(double fare, double tax, String currency) {
        JsonObject amounts = new JsonObject();
        amounts.add("totalAmount", price(fare + tax, currency));
        amounts.add("baseAmount", price(fare, currency));
        amounts.add("totalTax", price(tax, currency));
        amounts.add("taxAmount", price(tax, currency));
        amounts.add("totalSurcharge", price(0, currency));
        amounts.add("surchargeAmount", price(0, currency));
        amounts.add("totalBaseAndSurcharge", price(fare, currency));
        amounts.add("totalTaxAndSurcharge", price(tax, currency));
        amounts.add("airTransportationCharges", price(fare, currency));
        return amounts;
    }

    static JsonObject price(double value, String currency) {
        JsonObject price = new JsonObject();
        price.addProperty("value", String.format(java.util.Locale.ROOT, "%,.0f", value));
        price.addProperty("code", currency);
        price.addProperty("rawValue", value);
        return price;
    }

    /** The cart's journey of a picked offer, its times on the searched date. */
    private static JsonObject journey(JsonObject journey, JsonObject offer, String date) {
        JsonObject card = journey.getAsJsonObject("flightCardDetails");
        JsonObject fareClass = offer.getAsJsonObject("fareClass");
        JsonObject out = new JsonObject();
        JsonObject conditions = new JsonObject();
        for (String kind : new String[] {"seat", "baggage", "flexibility", "loyalty", "restriction"}) {
            conditions.add(kind, new JsonArray());
        }
        JsonObject tellaTro = new JsonObject();
        tellaTro.add("ADT", conditions);
        out.add("tellaTro", tellaTro);
        out.addProperty("displayCabinLabel", fareClass.get("cabinName").getAsString());
        out.addProperty("cabinType", offer.get("fareClassForBoundSelection").getAsString());
        out.add("journeyID", journey.get("journeyID"));
        out.add("duration", journey.get("duration"));
        JsonArray segmentIds = new JsonArray();
        segmentIds.add(offer.getAsJsonArray("segments").get(0).getAsJsonObject().get("segmentID"));
        out.add("segmentIDs", segmentIds);
        out.add("fareFamilyKey", fareClass.get("code"));
        out.add("arrivalTimeDayDiff", card.get("arrivalTimeDayDiff"));
        out.add("origin", card.get("originCode"));
        out.add("destination", card.get("destinationCode"));
        out.add("hashValue", offer.get("hashValue"));
        out.add("departure", movement("airportCode", card.get("originCode").getAsString(), "dateTime", date, card.get("departureTime").getAsString(), 0));
        out.add("arrival", movement("airportCode", card.get("destinationCode").getAsString(), "dateTime", date, card.get("arrivalTime").getAsString(),
                card.get("arrivalTimeDayDiff").getAsInt()));
        return out;
    }

    private static JsonObject segment(JsonObject journey, JsonObject offer, String date, JsonObject aircraft) {
        JsonObject card = journey.getAsJsonObject("flightCardDetails");
        JsonObject fareClass = offer.getAsJsonObject("fareClass");
        JsonObject segment = offer.getAsJsonArray("segments").get(0).getAsJsonObject();
        String[] flight = card.getAsJsonArray("flightNumberList").get(0).getAsString().split(" ");
        JsonObject out = new JsonObject();
        out.add("segmentID", segment.get("segmentID"));
        out.add("cabinType", offer.get("fareClassForBoundSelection"));
        out.add("cabinDisplayName", fareClass.get("cabinName"));
        out.add("cabinTypeClassName", fareClass.get("cabinName"));
        out.add("cabinClassNameEng", fareClass.get("cabinName"));
        out.add("aircraftTypeCode", aircraft.get("code"));
        out.add("displayAirCraftName", aircraft.get("name"));
        out.add("dayDiff", card.get("arrivalTimeDayDiff"));
        out.add("departure", movement("code", card.get("originCode").getAsString(), "scheduledDateTime", date, card.get("departureTime").getAsString(), 0));
        out.add("arrival", movement("code", card.get("destinationCode").getAsString(), "scheduledDateTime", date, card.get("arrivalTime").getAsString(),
                card.get("arrivalTimeDayDiff").getAsInt()));
        JsonObject carrier = new JsonObject();
        carrier.addProperty("operatingCarrierCode", flight[0]);
        carrier.addProperty("operatingCarrierNumber", flight[1]);
        carrier.addProperty("marketingCarrierCode", flight[0]);
        carrier.addProperty("marketingCarrierNumber", flight[1]);
        carrier.addProperty("displayOperatorName", "");
        out.add("carrierInfo", carrier);
        out.addProperty("hasTransit", false);
        out.add("transitDuration", journey.get("duration").getAsJsonObject().deepCopy());
        out.addProperty("hasStopover", false);
        out.add("stopoverList", new JsonArray());
        out.addProperty("isDiffCabin", false);
        JsonObject family = new JsonObject();
        family.add("fareFullNameEng", fareClass.get("fareName"));
        family.add("fareCabinEng", fareClass.get("cabinName"));
        family.addProperty("fareNameEng", fareClass.get("fareName").getAsString().replace(fareClass.get("cabinName").getAsString(), "").trim());
        family.add("fareCode", fareClass.get("code"));
        out.add("fareFamily", family);
        out.add("rbd", segment.get("rbd"));
        out.add("journeyCabinType", offer.get("fareClassForBoundSelection"));
        return out;
    }

    /** A departure or an arrival: the airport and the local time on the date (plus the days later). */
    private static JsonObject movement(String codeName, String code, String timeName, String date, String time, int daysLater) {
        JsonObject out = new JsonObject();
        out.addProperty(codeName, code);
        out.addProperty("terminal", "1");
        out.addProperty(timeName, java.time.LocalDate.parse(date).plusDays(daysLater) + "T" + time + ":00");
        return out;
    }

    private JsonObject data(String resource, String origin, String destination) throws IOException {
        File file = new File(dataDir, "tsp-mobile/" + resource + "/" + origin + "-" + destination + ".json");
        return origin == null || destination == null || !file.isFile() ? null : JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject();
    }

    private static LocalBackend.Answer ok(JsonObject answer) {
        return new LocalBackend.Answer(200, answer.toString());
    }
}
