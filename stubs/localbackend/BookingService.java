/*
 * Part of the stand-in of the app's back end (see LocalBackend): the booking calls of the flight
 * search service "tsp-mobile/" after the search. The calendar and the flights of a search come from
 * data/tsp-mobile/<version>/<resource>/<origin>-<destination>.json as for the data files, but for the
 * leg the request asks for (a return's inbound once an outbound flight is picked) and with the
 * request's dates. The searches are kept by their trace id (the passengers and the dates), so that
 * the itinerary's pricing (the cart) is computed from the offers picked: each fare of the
 * availability data per passenger (adults, children and infants, one breakdown per type; the data
 * have adult fares only, which every type pays), plus the departure airport's tax per passenger of
 * data/tsp-mobile/v2.3/getItineraryPricing/cart.json, which also holds the cart's fixed parts.
 * An order is created from a priced cart (createBookingOrder/createPolling, then polling, both JWE)
 * with the passengers and contact of the request; it gets a booking reference and is kept for the
 * run, so that verifyOrder and retrieveOrder (by booking reference and family name) answer from it,
 * its fixed parts from data/tsp-mobile/v2.4/retrieveOrder/order.json.
 * A priced cart offers travel insurance and a hold (premium per passenger and hold fee from cart.json);
 * cart/ancillary/insurance and cart/ancillary/boh add or remove them in the kept cart. The extras of
 * an order (ancillarySelectionsPreview) are previewed per bound from
 * data/tsp-mobile/v2.4/ancillarySelectionsPreview/extras.json; ancillary/baggage and ancillary/seat
 * (on the seat map of data/tsp-mobile/v2/seatMap/cabin.json) change them in the kept order, whose
 * total then takes the extras. sessionManagement/extendSession extends the session of the trace that
 * created a kept order. A multi-city search (v2.4 searchFlightAvailabilities/multiCity and calneDor/multiCity)
 * is answered for the leg after the bounds it names as picked (selectedBound), from the same per-route files,
 * with each journey's flight (segmentsFare, its cabin and meal from the journey's offer) on the leg's date, which the
 * app sends back as that bound's pick; its pricing (v2.4 getItineraryPricing/multiCity) names each bound's flight,
 * date and fare family, and is computed as the other pricing.
 * The fare conditions of an order (getShortTellaTroByOrderId, the confirmation's
 * sheet) are its cart's journeys' conditions.
 * The airport bus (ltms busStation, busSchedule, ancillary/evlarex): a bound arriving at (outbound) or leaving from (inbound)
 * an airport of data/tsp-mobile/v2.4/ltms/<airport>.json is eligible; its stations run between the airport and the city, its
 * schedules leave on the request's date at the file's times, priced per adult; a picked schedule is kept in the order.
 * Promotions: the codes of data/tsp-mobile/v2.3/promotionCodeSuggestions/en_HK.json (also the Book tab's suggestions); a search
 * with a code it doesn't list is refused (TSP_FLT_PRO_4001), a listed one takes its discountPercent off the cart's fares and
 * the cart names it (isOtpRequired: the summary's Continue asks for the contact's phone to be verified). otp-code/request
 * issues a six-digit code and prefix to the phone under a new transaction (read with MemberService.sentCode); otp-code/verify answers
 * whether the code, prefix and phone are those of the transaction.
 * A priced flight from or to an airport in Malaysia (its country in data/meta-mobile/v1/airports/en_HK.json) puts the policy
 * MY-E-Invoice on the cart: the summary asks for Malaysia's e-invoice buyer before the order.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class BookingService {
    private final File dataDir;
    /** The searches of this run by trace id, and the promotion each one's code names (read once, for its pricing too). */
    private final Map<String, JsonObject> searches = new HashMap<>();
    private final Map<String, JsonObject> promotions = new HashMap<>();
    private int carts;
    /** The priced carts of this run by cart id. */
    private final Map<String, JsonObject> priced = new HashMap<>();
    /** Orders being created by trace id, and the orders created by booking reference (kept for the run). */
    private final Map<String, JsonObject> creating = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    /** The phone codes issued (otp-code/request) by transaction: the number, the code's prefix and the code. */
    private final Map<String, String[]> otps = new HashMap<>();
    private final java.util.Random random = new java.util.Random();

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
                // A promotion code the promotions file doesn't list is refused as the search panel shows it.
                String code = LocalBackend.first(request.body, "promotionCode");
                JsonObject promotion = code == null || code.isEmpty() ? null : promotion(code);
                if (code != null && !code.isEmpty() && promotion == null) {
                    return new LocalBackend.Answer(400, "{\"type\": \"B\", \"errors\": [{\"code\": \"TSP_BUSINESS_ERROR-TSP_FLT_PRO_4001\", \"type\": \"B\", \"message\": \"The promotion code is not valid.\"}]}");
                }
                searches.put(LocalBackend.first(request.body, "traceId"), request.body);
                promotions.put(LocalBackend.first(request.body, "traceId"), promotion);
                // A multi-city search (v2.4/.../multiCity) takes each leg's flights from the same per-route files.
                return flights("multiCity".equals(parts[3]) ? "v2.3" : parts[1], request.body);
            case "getItineraryPricing":
                return price(request.body);
            case "cart":
                return parts.length > 4 && "insurance".equals(parts[4]) ? ok(insure(request.body))
                        : parts.length > 4 && "boh".equals(parts[4]) ? ok(hold(request.body)) : null;
            case "createBookingOrder":
                return "createPolling".equals(parts[3]) ? createOrder(request.body) : pollOrder(request.body);
            case "verifyOrder":
                JsonObject verified = order(request.body);
                return verified == null ? notFound() : ok(JsonParser.parseString("{\"isSuccess\": true, \"isOmsOrderCreated\": true, \"omsOrderId\": \"OMS-"
                        + verified.get("pnr").getAsString() + "\"}").getAsJsonObject());
            case "retrieveOrder":
                JsonObject found = order(request.body);
                return found == null ? null : ok(retrieved(found));
            case "ancillarySelectionsPreview":
                JsonObject previewed = order(request.body);
                return previewed == null ? notFound() : ok(preview(previewed));
            case "ltms":
                // The bus calls name the order by its reference only.
                JsonObject bused = orders.get(String.valueOf(LocalBackend.first(request.body, "orderId")));
                return bused == null ? notFound() : ok("busStation".equals(parts[3]) ? busStations(bused) : busSchedules(bused, request.body));
            case "ancillary":
                JsonObject changed = order(request.body);
                return changed == null ? null : "evlarex".equals(parts[3]) ? ok(bus(changed, request.body))
                        : "seat".equals(parts[3]) ? ok(seat(changed, request.body))
                        : "baggage".equals(parts[3]) ? ok(baggage(changed, request.body)) : null;
            case "seatMap":
                JsonObject seated = order(request.body);
                return seated == null ? notFound() : ok(seatMap(seated));
            case "sessionManagement":
                // The session of a booking (the trace that created a kept order) is extended.
                String trace = request.headers.getFirst("x-trace-id");
                boolean kept = orders.values().stream().anyMatch(o -> o.has("trace") && o.get("trace").getAsString().equals(trace));
                return ok(JsonParser.parseString("{\"isSuccess\": " + kept + "}").getAsJsonObject());
            case "getShortTellaTroByOrderId":
                JsonObject paid = order(request.body);
                return paid == null ? notFound() : ok(fareConditions(paid));
            case "otp-code":
                return "request".equals(parts[3]) ? ok(sendOtp(request.body)) : ok(verifyOtp(request.body));
            default:
                return null;
        }
    }

    /** Issues a six-digit code to the request's phone under a new transaction. */
    private JsonObject sendOtp(JsonObject body) {
        String phone = LocalBackend.first(body, "phoneNumber");
        String id = "OTP-" + (otps.size() + 1);
        String prefix = String.valueOf((char) ('A' + random.nextInt(26))) + (char) ('A' + random.nextInt(26)) + (char) ('A' + random.nextInt(26));
        // The six-digit code goes to the phone's mailbox, where its owner reads it (MemberService.sentCode).
        String code = MemberService.sentCode(MemberService.sendTo(phone));
        otps.put(id, new String[] {phone, prefix, code});
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionId", id);
        answer.addProperty("codePrefix", prefix);
        answer.addProperty("method", "SMS");
        return answer;
    }

    /** Whether the code is the one issued under the transaction to that phone; a verified transaction is used up. */
    private JsonObject verifyOtp(JsonObject body) {
        String[] issued = otps.get(LocalBackend.first(body, "transactionId"));
        boolean verified = issued != null && issued[0].equals(LocalBackend.first(body, "phoneNumber"))
                && issued[1].equals(LocalBackend.first(body, "codePrefix")) && issued[2].equals(LocalBackend.first(body, "otpCode"));
        if (verified) {
            otps.remove(LocalBackend.first(body, "transactionId"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("verified", verified);
        return answer;
    }

    /** The promotion of this code in the promotions file (data/tsp-mobile/v2.3/promotionCodeSuggestions); null when it lists none. */
    private JsonObject promotion(String code) throws IOException {
        JsonObject file = JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2.3/promotionCodeSuggestions/en_HK.json"))).getAsJsonObject();
        for (JsonElement p : file.getAsJsonArray("promotions")) {
            if (p.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The calendar of the request's route, each day with the request's departure and return dates. */
    private LocalBackend.Answer calendar(String version, JsonObject body) throws IOException {
        // A multi-city calendar (flightList, selectedBound) is that of the leg after the picked bounds.
        JsonObject leg = body.has("flightList") ? body.getAsJsonArray("flightList").get(Math.min(body.getAsJsonArray("selectedBound").size(),
                body.getAsJsonArray("flightList").size() - 1)).getAsJsonObject() : body;
        JsonObject answer = data(version + "/calneDor", LocalBackend.first(leg, "origin"), LocalBackend.first(leg, "destination"));
        if (answer == null) {
            return null;
        }
        for (JsonElement day : answer.getAsJsonObject("data").getAsJsonArray("calendars")) {
            day.getAsJsonObject().add("departureDate", leg.has("date") ? leg.get("date") : body.get("departureDate"));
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
        // A multi-city search names its picked flights per bound (selectedBound).
        int bounds = body.has("selectedBound") ? body.getAsJsonArray("selectedBound").size() : picked.isEmpty() ? 0 : picked.split(",").length;
        JsonObject leg = legs.get(Math.min(bounds, legs.size() - 1)).getAsJsonObject();
        JsonObject answer = data(version + "/searchFlightAvailabilities", leg.get("origin").getAsString(), leg.get("destination").getAsString());
        if (answer == null) {
            return null;
        }
        // A multi-city search sends the picked journeys' flights back (selectedBound): each journey's flight on the leg's date.
        for (JsonElement j : body.has("selectedBound") ? answer.getAsJsonObject("targetCabinFlight").getAsJsonArray("journeyList") : new JsonArray()) {
            JsonObject card = j.getAsJsonObject().getAsJsonObject("flightCardDetails");
            String[] flight = card.getAsJsonArray("flightNumberList").get(0).getAsString().split(" ");
            JsonObject segment = new JsonObject();
            JsonObject offer = j.getAsJsonObject().getAsJsonObject("cabinOfferDetails").getAsJsonArray("economy").get(0).getAsJsonObject();
            JsonObject offered = offer.getAsJsonArray("segments").get(0).getAsJsonObject();
            segment.add("segmentID", offered.get("segmentID"));
            segment.add("duration", j.getAsJsonObject().get("duration"));
            segment.add("departure", movement("airportCode", card.get("originCode").getAsString(), "dateTime", leg.get("date").getAsString(), card.get("departureTime").getAsString(), 0));
            segment.add("arrival", movement("airportCode", card.get("destinationCode").getAsString(), "dateTime", leg.get("date").getAsString(), card.get("arrivalTime").getAsString(),
                    card.get("arrivalTimeDayDiff").getAsInt()));
            JsonObject carrier = new JsonObject();
            carrier.addProperty("marketingCarrierCode", flight[0]);
            carrier.addProperty("marketingCarrierNumber", flight[1]);
            carrier.addProperty("operatingCarrierCode", flight[0]);
            carrier.addProperty("operatingCarrierNumber", flight[1]);
            carrier.addProperty("carrierType", "FLT");
            carrier.addProperty("displayOperatorName", "");
            segment.add("carrierInfo", carrier);
            JsonObject cabin = new JsonObject();
            cabin.add("cabinTypeCode", offered.get("cabinClass"));
            cabin.add("cabinTypeName", offer.getAsJsonObject("fareClass").get("cabinName"));
            cabin.add("cabinClassNameEng", offer.getAsJsonObject("fareClass").get("cabinName"));
            segment.add("cabinType", cabin);
            segment.addProperty("segmentType", "FLT");
            segment.addProperty("aircraftTypeCode", "");
            segment.addProperty("displayAirCraftName", "");
            segment.add("arrivalTimeDayDiff", card.get("arrivalTimeDayDiff"));
            segment.addProperty("fareBasisCode", "");
            segment.add("fareFamilyCabinType", offered.get("cabinClass"));
            segment.add("stopoverList", new JsonArray());
            segment.add("stopoverInfoList", new JsonArray());
            segment.add("numOfSeats", card.get("minNumOfSeats"));
            // The offer's meal, or none served (the app reads a meal on every flight of a journey).
            segment.add("mealInfo", offered.get("mealInfo").isJsonNull() ? JsonParser.parseString("{\"isAvailable\": false, \"mealType\": \"\", \"desc\": \"\", \"numOfMeal\": 0}") : offered.get("mealInfo"));
            j.getAsJsonObject().getAsJsonArray("segmentsFare").add(segment);
        }
        return new LocalBackend.Answer(200, answer.toString().replace("{{date}}", leg.get("date").getAsString()));
    }

    /** The app's PaxType codes, their labels, the search's field that counts them, and the ages (see paxTypes). */
    private static final Object[][] PAX_TYPES = {{"ADT", "Adult", "adult", 0, 0}, {"CHD", "Child", "child", 2, 12}, {"INF", "Infant", "infant", 0, 2}};

    /**
     * The search's passengers by type (the app's PaxType codes): code, label, count, and for a child or infant the ages (years on
     * the first flight's date) that its date of birth must give, which the cart asks for (travelerRequireInfo).
     */
    private static Object[][] paxTypes(JsonObject search) {
        Object[][] types = new Object[PAX_TYPES.length][];
        for (int i = 0; i < types.length; i++) {
            String field = (String) PAX_TYPES[i][2];
            types[i] = new Object[] {PAX_TYPES[i][0], PAX_TYPES[i][1], search.has(field) ? search.get(field).getAsInt() : 0, PAX_TYPES[i][3], PAX_TYPES[i][4]};
        }
        return types;
    }

    /** The label of a PaxType code (an adult's for any other). */
    private static String paxTypeLabel(String code) {
        for (Object[] type : PAX_TYPES) {
            if (type[0].equals(code)) {
                return (String) type[1];
            }
        }
        return "Adult";
    }

    /**
     * The cart of the picked offers: their flights, and the price for the search's passengers. The data have adult fares only:
     * a child or an infant pays the availability file's fare and the airport's tax as an adult does.
     */
    private LocalBackend.Answer price(JsonObject body) throws IOException {
        JsonObject search = searches.get(LocalBackend.first(body, "traceId"));
        JsonObject template = JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2.3/getItineraryPricing/cart.json"))).getAsJsonObject();
        if (search == null) {
            return null;
        }
        Object[][] types = paxTypes(search);
        int travelers = 0;
        for (Object[] type : types) {
            travelers += (int) type[2];
        }
        JsonObject cart = template.getAsJsonObject("cart").deepCopy();
        JsonArray journeys = new JsonArray();
        JsonArray segments = new JsonArray();
        double fare = 0;
        double tax = 0;
        JsonArray taxes = new JsonArray();
        String departure = null;
        JsonObject airports = JsonParser.parseString(LocalBackend.read(new File(dataDir, "meta-mobile/v1/airports/en_HK.json"))).getAsJsonObject();
        for (JsonElement picked : body.getAsJsonArray("selectedFlights")) {
            JsonObject pick = picked.getAsJsonObject();
            String origin = pick.get("origin").getAsString();
            String destination = pick.get("destination").getAsString();
            // A flight from or to an airport in Malaysia (its country in the airports list): the cart asks for Malaysia's e-invoice.
            for (String port : new String[] {origin, destination}) {
                JsonPrimitive policy = new JsonPrimitive("MY-E-Invoice");
                if (airports.has(port) && "MY".equals(airports.getAsJsonObject(port).getAsJsonObject("country").get("code").getAsString())
                        && !cart.getAsJsonArray("policyInfos").contains(policy)) {
                    cart.getAsJsonArray("policyInfos").add(policy);
                }
            }
            // A multi-city pick (v2.4/.../multiCity) names its bound's flight, date and fare family instead of the offer's id.
            JsonObject picks = pick.has("selectedBounds") ? pick.getAsJsonArray("selectedBounds").get(0).getAsJsonObject() : null;
            String date = picks == null ? null : picks.get("departureDate").getAsString();
            for (JsonElement leg : picks == null ? search.getAsJsonArray("flightList") : new JsonArray()) {
                if (leg.getAsJsonObject().get("origin").getAsString().equals(origin)) {
                    date = leg.getAsJsonObject().get("date").getAsString();
                }
            }
            JsonObject flights = data("v2.3/searchFlightAvailabilities", origin, destination);
            JsonObject journey = null;
            JsonObject offer = null;
            for (JsonElement j : flights == null ? new JsonArray() : flights.getAsJsonObject("targetCabinFlight").getAsJsonArray("journeyList")) {
                for (JsonElement o : j.getAsJsonObject().getAsJsonObject("cabinOfferDetails").getAsJsonArray("economy")) {
                    if (picks == null ? o.getAsJsonObject().get("airboundId").getAsString().equals(pick.get("airBoundId").getAsString())
                            : j.getAsJsonObject().getAsJsonObject("flightCardDetails").getAsJsonArray("flightNumberList").get(0).getAsString().replace(" ", "")
                            .equals(picks.get("flightNumber").getAsString()) && o.getAsJsonObject().getAsJsonObject("fareClass").get("code").getAsString()
                            .equals(pick.get("fareClassCode").getAsString())) {
                        journey = j.getAsJsonObject();
                        offer = o.getAsJsonObject();
                    }
                }
            }
            if (offer == null || date == null) {
                return null;
            }
            departure = departure == null ? date : departure;
            fare += offer.getAsJsonObject("price").get("value").getAsDouble();
            JsonObject airportTax = template.getAsJsonObject("taxPerAdult").getAsJsonObject(origin);
            tax += airportTax.get("amount").getAsDouble();
            JsonObject item = new JsonObject();
            item.add("amount", price(airportTax.get("amount").getAsDouble(), "HKD"));
            item.add("taxCode", airportTax.get("code"));
            item.add("taxDetail", airportTax.get("name"));
            taxes.add(item);
            JsonObject bound = journey(journey, offer, date);
            // The picked fare family's conditions (the summary's fare-conditions sheet) from the template.
            bound.getAsJsonObject("tellaTro").add("ADT", template.getAsJsonObject("fareConditions").get(offer.getAsJsonObject("fareClass").get("code").getAsString()));
            journeys.add(bound);
            segments.add(segment(journey, offer, date, template.getAsJsonObject("aircraft")));
        }
        // The search's promotion takes its discount off the fares; the cart names it (and whether it needs a phone code).
        JsonObject promotion = promotions.get(LocalBackend.first(body, "traceId"));
        if (promotion != null) {
            fare = fare * (100 - promotion.get("discountPercent").getAsInt()) / 100;
            JsonObject named = new JsonObject();
            for (String field : new String[] {"code", "displayCode", "startDate", "endDate", "isOtpRequired"}) {
                named.add(field, promotion.get(field));
            }
            JsonArray type = new JsonArray();
            type.add(promotion.get("promotionType"));
            named.add("type", type);
            named.addProperty("isMember", false);
            named.addProperty("isDisplayedInConfPage", true);
            cart.add("promotion", named);
        }
        JsonArray passengers = new JsonArray();
        JsonArray breakdowns = new JsonArray();
        String currency = "HKD";
        JsonObject perAdult = amounts(fare, tax, currency);
        for (Object[] type : types) {
            int count = (int) type[2];
            if (count == 0) {
                continue;
            }
            JsonArray ids = new JsonArray();
            for (int i = 0; i < count; i++) {
                JsonObject passenger = template.getAsJsonObject("passenger").deepCopy();
                passenger.addProperty("paxRefID", "PAX" + (passengers.size() + 1));
                passenger.addProperty("paxType", (String) type[0]);
                if ((int) type[4] > 0) {
                    java.time.LocalDate day = java.time.LocalDate.parse(departure);
                    JsonObject required = passenger.getAsJsonObject("travelerRequireInfo");
                    required.addProperty("dateOfBirth", true);
                    required.addProperty("dateOfBirthStartDate", day.minusYears((int) type[4]).plusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
                    required.addProperty("dateOfBirthEndDate", day.minusYears((int) type[3]).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
                }
                passengers.add(passenger);
                ids.add(passenger.get("paxRefID"));
            }
            JsonArray typeTaxes = new JsonArray();
            for (JsonElement t : taxes) {
                JsonObject item = t.getAsJsonObject().deepCopy();
                item.add("amount", price(item.getAsJsonObject("amount").get("rawValue").getAsDouble() * count, currency));
                typeTaxes.add(item);
            }
            JsonObject breakdown = new JsonObject();
            breakdown.add("paxRefID", ids);
            breakdown.addProperty("paxType", (String) type[0]);
            breakdown.addProperty("paxTypeLabel", (String) type[1]);
            breakdown.addProperty("paxQuantity", count);
            JsonObject details = amounts(fare * count, tax * count, currency);
            details.add("pricePerPaxAmount", perAdult.get("totalAmount"));
            details.add("carrierSurchargeBreakdown", new JsonArray());
            details.add("taxBreakdown", typeTaxes);
            breakdown.add("paymentDetails", details);
            breakdowns.add(breakdown);
        }
        JsonObject total = amounts(fare * travelers, tax * travelers, currency);
        total.add("paymentBreakdown", breakdowns);
        total.addProperty("displayPerPaxType", true);
        cart.addProperty("cartId", "CART-" + (++carts));
        cart.add("paxList", passengers);
        cart.add("journeys", journeys);
        cart.add("segments", segments);
        cart.add("paymentConclusion", total);
        cart.add("airPriceDetails", total);
        cart.addProperty("tripHashValue", "trip-" + carts);
        // The extras offered with the cart: travel insurance for the search's passengers, the file's premium per adult each (no hold offered).
        JsonObject insurance = template.getAsJsonObject("insurance");
        JsonObject prices = new JsonObject();
        prices.add("totalPrice", price(insurance.get("perAdult").getAsDouble() * travelers, currency));
        prices.add("perTravelerPrice", price(insurance.get("perAdult").getAsDouble(), currency));
        prices.add("perTravelerPriceDetails", new JsonArray());
        prices.add("displayPrice", prices.get("totalPrice"));
        JsonObject offer = new JsonObject();
        offer.add("offerPlanCode", insurance.get("offerPlanCode"));
        offer.add("displayMessages", insurance.get("displayMessages"));
        offer.add("prices", prices);
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonObject offered = new JsonObject();
        offered.addProperty("isEligible", true);
        offered.add("offers", offers);
        JsonObject preview = new JsonObject();
        JsonObject hold = new JsonObject();
        hold.addProperty("isEligible", true);
        hold.add("holdingHours", template.getAsJsonObject("hold").get("hours"));
        JsonObject fee = new JsonObject();
        fee.add("totalPrices", price(template.getAsJsonObject("hold").get("fee").getAsDouble(), currency));
        hold.add("prices", fee);
        preview.add("bookingOnHold", hold);
        preview.add("insurance", offered);
        cart.add("cartAncillaryPreview", preview);
        priced.put("CART-" + carts, cart);
        return ok(cart);
    }

    /** Adds the cart's travel insurance to it or removes it: the cart with its new total (the fares, taxes and the insurance). */
    private JsonObject insure(JsonObject body) {
        JsonObject cart = priced.get(LocalBackend.first(body, "cartId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", cart != null);
        if (cart == null) {
            return answer;
        }
        boolean add = "add".equals(LocalBackend.first(body, "action"));
        cart.addProperty("insuranceSelected", add);
        JsonObject conclusion = cart.getAsJsonObject("paymentConclusion");
        double total = conclusion.getAsJsonObject("totalAmount").get("rawValue").getAsDouble() + (add ? cart.getAsJsonObject("cartAncillaryPreview")
                .getAsJsonObject("insurance").getAsJsonArray("offers").get(0).getAsJsonObject().getAsJsonObject("prices").getAsJsonObject("totalPrice").get("rawValue").getAsDouble() : 0);
        JsonObject detail = new JsonObject();
        detail.add("cartId", cart.get("cartId"));
        detail.add("ancillaries", cart.get("ancillaries"));
        detail.add("bookingOnHold", cart.get("bookingOnHold"));
        JsonObject insurance = new JsonObject();
        insurance.addProperty("isSelected", add);
        detail.add("insurance", insurance);
        JsonObject prices = new JsonObject();
        prices.add("totalPrice", price(total, "HKD"));
        prices.add("airPriceDetails", conclusion);
        prices.add("bohPriceDetails", new JsonObject());
        detail.add("prices", prices);
        answer.add("updatedCartDetail", detail);
        return answer;
    }

    /** Holds the cart's booking (its fee from the preview) or releases it: the cart with its hold and prices. */
    private JsonObject hold(JsonObject body) {
        JsonObject cart = priced.get(LocalBackend.first(body, "cartId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", cart != null);
        if (cart == null) {
            return answer;
        }
        boolean add = "add".equals(LocalBackend.first(body, "action"));
        JsonObject preview = cart.getAsJsonObject("cartAncillaryPreview").getAsJsonObject("bookingOnHold");
        cart.getAsJsonObject("bookingOnHold").addProperty("isSelected", add);
        cart.getAsJsonObject("bookingOnHold").add("holdingHours", preview.get("holdingHours"));
        JsonObject detail = new JsonObject();
        detail.add("cartId", cart.get("cartId"));
        detail.add("ancillaries", cart.get("ancillaries"));
        detail.add("bookingOnHold", cart.get("bookingOnHold"));
        JsonObject prices = new JsonObject();
        prices.add("totalPrice", cart.getAsJsonObject("paymentConclusion").get("totalAmount"));
        prices.add("airPriceDetails", cart.get("paymentConclusion"));
        prices.add("bohPriceDetails", add ? preview.get("prices") : new JsonObject());
        detail.add("prices", prices);
        answer.add("updatedCartDetail", detail);
        return answer;
    }

    /** Starts creating the order of a priced cart for the request's passengers: a new booking reference. */
    private LocalBackend.Answer createOrder(JsonObject body) throws IOException {
        JsonObject cart = priced.get(LocalBackend.first(body, "cartId"));
        JsonArray pax = body.getAsJsonArray("paxList");
        if (cart == null || pax == null || pax.isEmpty()) {
            return notFound();
        }
        JsonObject order = new JsonObject();
        order.addProperty("pnr", String.format(java.util.Locale.ROOT, "NB%04d", orders.size() + creating.size() + 1));
        order.add("cart", cart);
        order.add("paxList", pax);
        order.addProperty("created", java.time.LocalDateTime.now().withNano(0).toString());
        creating.put(LocalBackend.first(body, "traceId"), order);
        JsonArray names = new JsonArray();
        for (JsonElement p : pax) {
            JsonObject name = new JsonObject();
            for (String field : new String[] {"titleName", "surname", "givenName", "paxType", "paxRefID"}) {
                name.add(field, p.getAsJsonObject().get(field));
            }
            name.addProperty("programCode", "");
            name.addProperty("accountNumber", "");
            names.add(name);
        }
        JsonObject answer = new JsonObject();
        answer.add("paxList", names);
        answer.addProperty("pollingType", "CREATE");
        return ok(answer);
    }

    /** The created order of the trace: kept under its booking reference from now on. */
    private LocalBackend.Answer pollOrder(JsonObject body) throws IOException {
        JsonObject order = creating.remove(LocalBackend.first(body, "traceId"));
        if (order == null) {
            return notFound();
        }
        String pnr = order.get("pnr").getAsString();
        order.addProperty("trace", LocalBackend.first(body, "traceId"));
        orders.put(pnr, order);
        JsonObject cart = order.getAsJsonObject("cart");
        JsonObject template = template();
        JsonObject data = new JsonObject();
        data.addProperty("bookingID", pnr);
        data.addProperty("paymentID", "PAY-" + pnr);
        data.addProperty("officeID", "HKGXX08AA");
        for (String field : new String[] {"market", "brand", "salesPort", "ancillaries", "bookingOnHold"}) {
            data.add(field, template.get(field));
        }
        JsonArray journeys = new JsonArray();
        for (JsonElement j : cart.getAsJsonArray("journeys")) {
            JsonObject journey = j.getAsJsonObject().deepCopy();
            journey.add("tellaTro", new JsonArray());
            journeys.add(journey);
        }
        data.add("journeys", journeys);
        data.add("segments", cart.get("segments"));
        data.add("orderCreationDateTime", order.get("created"));
        data.addProperty("paymentTimeLimitDateTime", java.time.LocalDateTime.parse(order.get("created").getAsString()).plusHours(1).toString());
        data.addProperty("displayJourneyFareFamily", true);
        data.add("paymentConclusion", cart.get("paymentConclusion"));
        data.add("prices", prices(cart));
        JsonObject answer = new JsonObject();
        answer.addProperty("pollingStatus", "SUCCESS");
        answer.add("data", data);
        return ok(answer);
    }

    /** The bus data of a bound's airport: the arrival airport of the first bound, the departure airport of a later one; null if it has no bus. */
    private JsonObject busAirport(JsonObject order, JsonObject bound) throws IOException {
        boolean outbound = order.getAsJsonArray("bounds").get(0).getAsJsonObject().get("airBoundId").equals(bound.get("airBoundId"));
        File file = new File(dataDir, "tsp-mobile/v2.4/ltms/" + bound.get(outbound ? "destination" : "origin").getAsString() + ".json");
        return file.isFile() ? JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject() : null;
    }

    /** The bus stations of an order: for each eligible bound its origin and destination stations (airport to city out, city to airport back). */
    private JsonObject busStations(JsonObject kept) throws IOException {
        JsonObject order = retrieved(kept);
        JsonArray bounds = new JsonArray();
        int index = 0;
        for (JsonElement b : order.getAsJsonArray("bounds")) {
            JsonObject bound = b.getAsJsonObject();
            JsonObject bus = busAirport(order, bound);
            String type = index++ == 0 ? "OUTBOUND" : "INBOUND";
            for (String end : bus == null ? new String[0] : new String[] {"ORIGIN", "DESTINATION"}) {
                JsonObject stations = new JsonObject();
                stations.add("id", bound.get("airBoundId"));
                stations.add("origin", bound.get("origin"));
                stations.add("destination", bound.get("destination"));
                stations.addProperty("type", type);
                String date = bound.getAsJsonArray("flights").get(0).getAsJsonObject().getAsJsonObject("departure").get("dateTime").getAsString().substring(0, 10);
                stations.addProperty("startDate", date);
                stations.addProperty("endDate", date);
                stations.addProperty("stationType", end);
                JsonObject district = bus.getAsJsonObject(end.equals("ORIGIN") == type.equals("OUTBOUND") ? "airport" : "city").deepCopy();
                for (JsonElement station : district.getAsJsonArray("stations")) {
                    station.getAsJsonObject().add("lowestPrice", price(bus.get("adultPrice").getAsDouble(), "HKD"));
                }
                JsonArray districts = new JsonArray();
                districts.add(district);
                stations.add("districts", districts);
                bounds.add(stations);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bounds", bounds);
        return answer;
    }

    /** The buses of the request's bounds: from its station on its date at the bound's airport's times, priced for the order's travellers. */
    private JsonObject busSchedules(JsonObject kept, JsonObject body) throws IOException {
        JsonObject order = retrieved(kept);
        JsonArray bounds = new JsonArray();
        for (JsonElement r : body.getAsJsonArray("bounds")) {
            JsonObject asked = r.getAsJsonObject();
            JsonArray schedules = new JsonArray();
            for (JsonElement b : order.getAsJsonArray("bounds")) {
                JsonObject bus = b.getAsJsonObject().get("airBoundId").equals(asked.get("boundId")) ? busAirport(order, b.getAsJsonObject()) : null;
                for (JsonElement time : bus == null ? new JsonArray() : bus.getAsJsonArray("departures")) {
                    schedules.add(busSchedule(order, bus, asked.get("stationId").getAsString() + "_" + asked.get("date").getAsString() + "T" + time.getAsString(), true));
                }
            }
            JsonObject bound = new JsonObject();
            bound.add("id", asked.get("boundId"));
            bound.add("schedules", schedules);
            bounds.add(bound);
        }
        JsonObject answer = new JsonObject();
        answer.add("bounds", bounds);
        return answer;
    }

    /** A bus of the schedule id (station_dateTtime): its times (as the schedule list or the order gives them) and its price for each traveller. */
    private static JsonObject busSchedule(JsonObject order, JsonObject bus, String id, boolean listed) {
        java.time.LocalDateTime departure = java.time.LocalDateTime.parse(id.substring(id.indexOf('_') + 1));
        int minutes = bus.get("minutes").getAsInt();
        double adult = bus.get("adultPrice").getAsDouble();
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", id);
        schedule.addProperty("departureDateTime", listed ? departure.toString().replace('T', ' ') : departure + ":00");
        schedule.addProperty("arrivalDateTime", listed ? departure.plusMinutes(minutes).toString().replace('T', ' ') : departure.plusMinutes(minutes) + ":00");
        schedule.addProperty("arrivalTimeDayDiff", "");
        JsonObject duration = new JsonObject();
        duration.addProperty("day", "0");
        duration.addProperty("hour", String.valueOf(minutes / 60));
        duration.addProperty("min", String.valueOf(minutes % 60));
        duration.addProperty("durationRaw", String.valueOf(minutes));
        duration.addProperty("durationHM", minutes / 60 + "h " + minutes % 60 + "m");
        schedule.add("duration", duration);
        schedule.addProperty("seatQuota", 20);
        JsonArray units = new JsonArray();
        for (JsonElement t : order.getAsJsonArray("travelers")) {
            JsonObject unit = new JsonObject();
            JsonObject traveler = new JsonObject();
            traveler.add("id", t.getAsJsonObject().get("travelerId"));
            traveler.addProperty("passengerTypeCode", "ADT");
            unit.add("traveler", traveler);
            unit.addProperty("isTicketRequired", true);
            unit.add("prices", price(adult, "HKD"));
            units.add(unit);
        }
        JsonObject prices = new JsonObject();
        prices.add("totalPrices", price(adult * units.size(), "HKD"));
        prices.add("unitPrices", units);
        schedule.add("prices", prices);
        return schedule;
    }

    /** Adds (kept by bound in the order) or removes a bus: the answer with the order as it now is. */
    private JsonObject bus(JsonObject order, JsonObject body) throws IOException {
        if (!order.has("buses")) {
            order.add("buses", new JsonObject());
        }
        if ("delete".equals(LocalBackend.first(body, "action"))) {
            order.getAsJsonObject("buses").remove(LocalBackend.first(body, "boundId"));
        } else {
            order.getAsJsonObject("buses").add(LocalBackend.first(body, "boundId"), body.get("scheduleId"));
        }
        JsonObject answer = new JsonObject();
        for (String field : new String[] {"boundId", "action"}) {
            answer.add(field, body.get(field));
        }
        answer.addProperty("stationId", body.get("scheduleId").getAsString().split("_")[0]);
        answer.addProperty("isSuccess", true);
        answer.add("updatedOrderDetail", retrieved(order));
        return answer;
    }

    /** The buses kept in an order as the order names them (evlarex), or null without any. */
    private JsonObject buses(JsonObject order, JsonObject retrieved) throws IOException {
        JsonArray bounds = new JsonArray();
        double total = 0;
        for (JsonElement b : retrieved.getAsJsonArray("bounds")) {
            JsonObject bound = b.getAsJsonObject();
            JsonObject bus = busAirport(retrieved, bound);
            JsonElement id = order.has("buses") ? order.getAsJsonObject("buses").get(bound.get("airBoundId").getAsString()) : null;
            if (bus == null || id == null) {
                continue;
            }
            JsonObject schedule = busSchedule(retrieved, bus, id.getAsString(), false);
            JsonObject kept = new JsonObject();
            kept.add("airBoundId", bound.get("airBoundId"));
            kept.add("origin", bound.get("origin"));
            kept.add("destination", bound.get("destination"));
            kept.addProperty("type", bounds.isEmpty() && bound == retrieved.getAsJsonArray("bounds").get(0) ? "OUTBOUND" : "INBOUND");
            kept.add("busCompany", JsonParser.parseString("{\"code\": \"AL\", \"name\": \"Airport Limousine\"}"));
            JsonArray stations = new JsonArray();
            for (String end : new String[] {"airport", "city"}) {
                for (JsonElement s : bus.getAsJsonObject(end).getAsJsonArray("stations")) {
                    if (s.getAsJsonObject().get("id").getAsString().equals(id.getAsString().split("_")[0])) {
                        JsonObject station = s.getAsJsonObject().deepCopy();
                        station.addProperty("type", "ORIGIN");
                        stations.add(station);
                    }
                }
            }
            kept.add("busStations", stations);
            kept.add("schedule", schedule);
            kept.add("prices", schedule.get("prices"));
            total += schedule.getAsJsonObject("prices").getAsJsonObject("totalPrices").get("rawValue").getAsDouble();
            bounds.add(kept);
        }
        if (bounds.isEmpty()) {
            return null;
        }
        JsonObject evlarex = new JsonObject();
        evlarex.add("totalPrices", price(total, "HKD"));
        evlarex.add("perPassengerTypePrices", new JsonArray());
        evlarex.add("bounds", bounds);
        return evlarex;
    }

    /** The kept order that the request's booking reference (verifyOrder: orderId) and family name name; null when none. */
    private JsonObject order(JsonObject body) {
        JsonObject order = orders.get(String.valueOf(LocalBackend.first(body, body.has("orderId") ? "orderId" : "pnr")));
        String name = LocalBackend.first(body, "lastName");
        return order == null || name == null
                || !order.getAsJsonArray("paxList").get(0).getAsJsonObject().get("surname").getAsString().equalsIgnoreCase(name) ? null : order;
    }

    /** The fare conditions of a kept order (the confirmation's sheet): each bound with its picked fare family's conditions, as the cart priced it. */
    private static JsonObject fareConditions(JsonObject order) {
        JsonArray journeys = new JsonArray();
        for (JsonElement j : order.getAsJsonObject("cart").getAsJsonArray("journeys")) {
            JsonObject journey = new JsonObject();
            for (String field : new String[] {"origin", "destination", "tellaTro"}) {
                journey.add(field, j.getAsJsonObject().get(field));
            }
            journey.add("airBoundId", j.getAsJsonObject().get("journeyID"));
            journeys.add(journey);
        }
        JsonObject answer = new JsonObject();
        answer.add("journeys", journeys);
        return answer;
    }

    /** A kept order as retrieveOrder answers it: its travellers, its bounds (the cart's flights) and prices. */
    private JsonObject retrieved(JsonObject order) throws IOException {
        JsonObject cart = order.getAsJsonObject("cart");
        JsonObject answer = template();
        JsonObject cities = answer.remove("cities").getAsJsonObject();
        answer.add("pnr", order.get("pnr"));
        answer.addProperty("tspId", "TSP-" + order.get("pnr").getAsString());
        JsonArray travelers = new JsonArray();
        for (JsonElement p : order.getAsJsonArray("paxList")) {
            JsonObject pax = p.getAsJsonObject();
            JsonObject name = new JsonObject();
            name.add("title", pax.get("titleName"));
            name.add("rawTitle", pax.get("titleName"));
            name.add("firstName", pax.get("givenName"));
            name.add("lastName", pax.get("surname"));
            JsonObject traveler = new JsonObject();
            traveler.add("travelerId", pax.get("paxRefID"));
            traveler.add("passengerTypeCode", pax.get("paxType"));
            traveler.addProperty("passengerTypeLabel", paxTypeLabel(pax.get("paxType").getAsString()));
            traveler.add("name", name);
            traveler.addProperty("isContactPerson", pax.has("email") && pax.get("email").isJsonObject());
            if (pax.has("email") && pax.get("email").isJsonObject()) {
                JsonObject contact = new JsonObject();
                contact.add("email", pax.get("email").deepCopy());
                contact.getAsJsonObject("email").add("rawAddress", pax.getAsJsonObject("email").get("address"));
                traveler.add("contactDetails", contact);
            }
            travelers.add(traveler);
        }
        answer.add("travelers", travelers);
        JsonArray bounds = new JsonArray();
        for (JsonElement j : cart.getAsJsonArray("journeys")) {
            JsonObject journey = j.getAsJsonObject();
            JsonObject bound = new JsonObject();
            bound.add("airBoundId", journey.get("journeyID"));
            bound.add("origin", journey.get("origin"));
            bound.add("originCityName", cities.get(journey.get("origin").getAsString()));
            bound.add("destination", journey.get("destination"));
            bound.add("destinationCityName", cities.get(journey.get("destination").getAsString()));
            JsonArray flights = new JsonArray();
            for (JsonElement s : cart.getAsJsonArray("segments")) {
                JsonObject segment = s.getAsJsonObject();
                if (!journey.getAsJsonArray("segmentIDs").contains(segment.get("segmentID"))) {
                    continue;
                }
                bound.add("fareFamilyName", segment.getAsJsonObject("fareFamily").get("fareFullNameEng"));
                JsonObject carrier = segment.getAsJsonObject("carrierInfo");
                JsonObject airline = new JsonObject();
                airline.add("code", carrier.get("marketingCarrierCode"));
                airline.add("flightNumber", carrier.get("marketingCarrierNumber"));
                JsonObject flight = new JsonObject();
                flight.add("flightId", segment.get("segmentID"));
                flight.add("cabinClass", segment.get("cabinType"));
                flight.add("displayCabinLabel", segment.get("cabinDisplayName"));
                flight.add("marketingAirline", airline);
                flight.add("operationAirline", airline);
                for (String end : new String[] {"departure", "arrival"}) {
                    JsonObject point = journey.getAsJsonObject(end).deepCopy();
                    point.add("airportCityName", cities.get(point.get("airportCode").getAsString()));
                    point.add("airportFullName", cities.get(point.get("airportCode").getAsString()));
                    flight.add(end, point);
                }
                flight.add("aircraftCode", segment.get("aircraftTypeCode"));
                flight.addProperty("aircraftConfigurationVersion", "");
                flight.add("fareFamilyKey", journey.get("fareFamilyKey"));
                flight.addProperty("carrierType", "");
                flight.add("segmentDuration", journey.get("duration"));
                flight.addProperty("arrivalTimeDayDiff", journey.get("arrivalTimeDayDiff").getAsString());
                flight.addProperty("hasStops", false);
                flight.add("rbd", segment.get("rbd"));
                flight.addProperty("hasTransit", false);
                JsonObject seatPrices = new JsonObject();
                JsonArray seated = new JsonArray();
                JsonObject kept = order.has("seats") ? order.getAsJsonObject("seats").getAsJsonObject(segment.get("segmentID").getAsString()) : null;
                for (Map.Entry<String, JsonElement> taken : kept == null ? new JsonObject().entrySet() : kept.entrySet()) {
                    JsonObject seat = new JsonObject();
                    seat.add("seatNumber", taken.getValue());
                    seat.addProperty("travelerId", taken.getKey());
                    seat.addProperty("type", "REGULAR_SEAT");
                    seat.add("price", price(seatPrice(), "HKD"));
                    seated.add(seat);
                }
                seatPrices.add("travelerPrices", seated);
                for (String field : new String[] {"totalPrice", "totalTax", "totalPriceExclTax"}) {
                    seatPrices.add(field, price(field.equals("totalTax") ? 0 : seated.size() * seatPrice(), "HKD"));
                }
                flight.add("seatPrices", seatPrices);
                flights.add(flight);
            }
            bound.add("flights", flights);
            JsonArray bags = new JsonArray();
            for (JsonElement p : order.getAsJsonArray("paxList")) {
                int pieces = pieces(order, journey.get("journeyID").getAsString(), p.getAsJsonObject().get("paxRefID").getAsString());
                if (pieces > 0) {
                    JsonObject bag = new JsonObject();
                    bag.addProperty("quantity", pieces);
                    bag.add("travelerId", p.getAsJsonObject().get("paxRefID"));
                    bag.add("price", price(pieces * extras().getAsJsonObject("baggage").get("pricePerPiece").getAsDouble(), "HKD"));
                    bags.add(bag);
                }
            }
            JsonObject baggagePrices = new JsonObject();
            baggagePrices.add("travelerPrices", bags);
            bound.add("baggagePrices", baggagePrices);
            bound.add("journeyDuration", journey.get("duration"));
            bound.addProperty("hasTransit", false);
            bound.add("transitAirports", new JsonArray());
            bound.addProperty("isValteTix", false);
            bound.addProperty("ifDisplayJourneyFareFamily", true);
            bounds.add(bound);
        }
        answer.add("bounds", bounds);
        answer.add("prices", prices(cart));
        double bags = baggageTotal(order);
        double seats = 0;
        for (Map.Entry<String, JsonElement> flight : order.has("seats") ? order.getAsJsonObject("seats").entrySet() : new JsonObject().entrySet()) {
            seats += flight.getValue().getAsJsonObject().size() * seatPrice();
        }
        double insured = cart.has("insuranceSelected") && cart.get("insuranceSelected").getAsBoolean() ? cart.getAsJsonObject("cartAncillaryPreview")
                .getAsJsonObject("insurance").getAsJsonArray("offers").get(0).getAsJsonObject().getAsJsonObject("prices").getAsJsonObject("totalPrice").get("rawValue").getAsDouble() : 0;
        JsonObject buses = buses(order, answer);
        double bus = buses == null ? 0 : buses.getAsJsonObject("totalPrices").get("rawValue").getAsDouble();
        answer.add("evlarex", buses);
        if (bags + seats + insured + bus > 0) {
            JsonObject prices = answer.getAsJsonObject("prices");
            prices.add("totalPrice", price(cart.getAsJsonObject("paymentConclusion").getAsJsonObject("totalAmount").get("rawValue").getAsDouble() + bags + seats + insured + bus, "HKD"));
            JsonObject details = JsonParser.parseString("{\"seats\": {\"unitPrice\": []}, \"baggage\": {\"baggageDetail\": \"\"}}").getAsJsonObject();
            details.getAsJsonObject("baggage").add("totalPrice", price(bags, "HKD"));
            details.getAsJsonObject("seats").add("totalPrice", price(seats, "HKD"));
            details.add("totalPrice", price(bags + seats, "HKD"));
            prices.add("travelExtrasDetails", details);
        }
        answer.add("creationDateTime", order.get("created"));
        answer.addProperty("paymentTimeLimit", java.time.LocalDateTime.parse(order.get("created").getAsString()).plusHours(1).toString());
        return answer;
    }

    /** The extras of a kept order that can be picked: per bound its seats and baggage, each passenger's allowance. */
    private JsonObject preview(JsonObject order) throws IOException {
        JsonObject extras = extras().getAsJsonObject("baggage");
        JsonObject answer = new JsonObject();
        JsonObject orderDetail = retrieved(order);
        answer.add("orderDetail", orderDetail);
        JsonArray members = new JsonArray();
        JsonArray seatPreviews = new JsonArray();
        JsonArray baggagePreviews = new JsonArray();
        JsonArray policies = new JsonArray();
        boolean anySeat = false;
        for (JsonElement t : orderDetail.getAsJsonArray("travelers")) {
            JsonObject member = new JsonObject();
            member.add("travelerId", t.getAsJsonObject().get("travelerId"));
            member.addProperty("ffpTierLevel", "");
            member.addProperty("ffpCompanyCode", "");
            members.add(member);
        }
        for (JsonElement b : orderDetail.getAsJsonArray("bounds")) {
            JsonObject bound = b.getAsJsonObject();
            JsonObject seat = leg(bound);
            JsonArray flights = new JsonArray();
            for (JsonElement f : bound.getAsJsonArray("flights")) {
                JsonObject flight = leg(bound);
                flight.add("flightId", f.getAsJsonObject().get("flightId"));
                JsonObject airline = f.getAsJsonObject().getAsJsonObject("marketingAirline");
                flight.addProperty("flightNumber", airline.get("code").getAsString() + " " + airline.get("flightNumber").getAsString());
                int taken = f.getAsJsonObject().getAsJsonObject("seatPrices").getAsJsonArray("travelerPrices").size();
                flight.addProperty("numberOfSelected", taken);
                flight.addProperty("isSelected", taken > 0);
                seat.addProperty("numberOfSelected", seat.get("numberOfSelected").getAsInt() + taken);
                seat.addProperty("isSelected", seat.get("numberOfSelected").getAsInt() > 0);
                anySeat |= taken > 0;
                flights.add(flight);
            }
            seat.add("flights", flights);
            seatPreviews.add(seat);
            JsonObject bag = leg(bound);
            JsonArray travelers = new JsonArray();
            JsonArray benefits = new JsonArray();
            int selected = 0;
            for (JsonElement m : members) {
                String id = m.getAsJsonObject().get("travelerId").getAsString();
                int pieces = pieces(order, bound.get("airBoundId").getAsString(), id);
                selected += pieces;
                JsonObject traveler = new JsonObject();
                traveler.addProperty("travelerId", id);
                traveler.addProperty("numberOfSelected", pieces);
                JsonArray prices = new JsonArray();
                for (int q = 1; q <= extras.get("maxPieces").getAsInt(); q++) {
                    JsonObject option = new JsonObject();
                    option.addProperty("quantity", q);
                    option.add("price", price(q * extras.get("pricePerPiece").getAsDouble(), "HKD"));
                    prices.add(option);
                }
                traveler.add("availableBaggagePrices", prices);
                travelers.add(traveler);
                JsonObject benefit = new JsonObject();
                benefit.addProperty("travelerId", id);
                benefit.addProperty("membershipCheckInBaggageIncluded", 0);
                benefit.add("standardCheckInBaggageIncluded", extras.get("includedPieces"));
                benefits.add(benefit);
            }
            bag.addProperty("numberOfSelected", selected);
            bag.addProperty("isSelected", selected > 0);
            bag.add("travelers", travelers);
            baggagePreviews.add(bag);
            JsonObject policy = new JsonObject();
            policy.add("boundId", bound.get("airBoundId"));
            JsonObject adult = new JsonObject();
            adult.addProperty("travelerType", "ADT");
            adult.addProperty("baggageType", "checked");
            adult.add("quantity", extras.get("includedPieces"));
            adult.addProperty("type", "piece");
            adult.add("restrictions", extras.get("restrictions"));
            JsonArray adults = new JsonArray();
            adults.add(adult);
            policy.add("travelerBaggagePolicies", adults);
            policy.add("baggageBenefits", benefits);
            policies.add(policy);
        }
        double total = baggageTotal(order);
        answer.add("travelerMembership", members);
        JsonObject seats = new JsonObject();
        seats.add("seatPreviews", seatPreviews);
        seats.addProperty("anySelected", anySeat);
        answer.add("seats", seats);
        JsonObject baggage = new JsonObject();
        baggage.add("baggagePreviews", baggagePreviews);
        baggage.add("totalPrice", price(total, "HKD"));
        baggage.add("lowestPrice", price(extras.get("pricePerPiece").getAsDouble(), "HKD"));
        baggage.addProperty("anySelected", total > 0);
        answer.add("baggage", baggage);
        answer.add("baggagePolicies", policies);
        JsonArray busBounds = new JsonArray();
        for (JsonElement b : orderDetail.getAsJsonArray("bounds")) {
            JsonObject busBound = new JsonObject();
            busBound.add("id", b.getAsJsonObject().get("airBoundId"));
            busBound.addProperty("isEligible", busAirport(orderDetail, b.getAsJsonObject()) != null);
            busBounds.add(busBound);
        }
        JsonObject evlarex = new JsonObject();
        evlarex.add("bounds", busBounds);
        answer.add("evlarex", evlarex);
        answer.add("bookingOnHold", JsonParser.parseString("{\"isEligible\": false}"));
        answer.add("insurance", JsonParser.parseString("{\"isEligible\": false, \"offers\": []}"));
        return answer;
    }

    /** A bound's route as the previews name it, available. */
    private static JsonObject leg(JsonObject bound) {
        JsonObject leg = new JsonObject();
        leg.add("boundId", bound.get("airBoundId"));
        for (String field : new String[] {"origin", "originCityName", "destination", "destinationCityName"}) {
            leg.add(field, bound.get(field));
        }
        leg.addProperty("isAvailable", true);
        leg.addProperty("isSelected", false);
        leg.addProperty("numberOfSelected", 0);
        return leg;
    }

    /** Adds, changes or removes a passenger's extra baggage on a bound of the order: the order as it now is. */
    private JsonObject baggage(JsonObject order, JsonObject body) throws IOException {
        String bound = LocalBackend.first(body, "boundId");
        String traveler = LocalBackend.first(body, "travelerId");
        int amount = "delete".equals(LocalBackend.first(body, "action")) ? 0 : body.get("amount").getAsInt();
        if (!order.has("baggage")) {
            order.add("baggage", new JsonObject());
        }
        if (!order.getAsJsonObject("baggage").has(bound)) {
            order.getAsJsonObject("baggage").add(bound, new JsonObject());
        }
        order.getAsJsonObject("baggage").getAsJsonObject(bound).addProperty(traveler, amount);
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", amount);
        answer.addProperty("travelerId", traveler);
        answer.addProperty("boundId", bound);
        answer.add("action", body.get("action"));
        answer.addProperty("isSuccess", true);
        answer.add("updatedOrderDetail", retrieved(order));
        return answer;
    }

    /** The seat map of each flight of the order (data/tsp-mobile/v2/seatMap/cabin.json): a seat taken by another booking, or by another passenger of this one, is unavailable. */
    private JsonObject seatMap(JsonObject order) throws IOException {
        JsonObject cabin = JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2/seatMap/cabin.json"))).getAsJsonObject();
        JsonObject seatPrice = new JsonObject();
        seatPrice.add("amount", cabin.get("price"));
        seatPrice.addProperty("currency", "HKD");
        JsonArray maps = new JsonArray();
        for (JsonElement s : order.getAsJsonObject("cart").getAsJsonArray("segments")) {
            String flight = s.getAsJsonObject().get("segmentID").getAsString();
            JsonObject seats = order.has("seats") && order.getAsJsonObject("seats").has(flight) ? order.getAsJsonObject("seats").getAsJsonObject(flight) : new JsonObject();
            JsonArray hints = new JsonArray();
            for (JsonElement p : order.getAsJsonArray("paxList")) {
                JsonObject hint = new JsonObject();
                hint.add("travelerId", p.getAsJsonObject().get("paxRefID"));
                hint.add("priceHint", seatPrice);
                hints.add(hint);
            }
            JsonObject legend = new JsonObject();
            legend.add("description", cabin.get("legend"));
            legend.addProperty("itemType", "SEAT");
            legend.add("key", cabin.get("seatType"));
            legend.add("travelerPriceHint", hints);
            JsonArray legends = new JsonArray();
            legends.add(legend);
            JsonArray rows = new JsonArray();
            int first = cabin.get("firstRow").getAsInt();
            int last = cabin.get("lastRow").getAsInt();
            for (int row = first; row <= last; row++) {
                JsonArray elements = new JsonArray();
                JsonArray groups = cabin.getAsJsonArray("columns");
                for (int g = 0; g < groups.size(); g++) {
                    if (g > 0) {
                        elements.add(JsonParser.parseString("{\"type\": \"AISLE\", \"span\": 1}"));
                    }
                    for (JsonElement column : groups.get(g).getAsJsonArray()) {
                        String number = row + column.getAsString();
                        boolean free = !cabin.getAsJsonArray("taken").contains(new com.google.gson.JsonPrimitive(number));
                        JsonArray availability = new JsonArray();
                        for (JsonElement p : order.getAsJsonArray("paxList")) {
                            String id = p.getAsJsonObject().get("paxRefID").getAsString();
                            boolean own = seats.has(id) && seats.get(id).getAsString().equals(number);
                            JsonObject one = new JsonObject();
                            one.addProperty("travelerId", id);
                            one.addProperty("status", free && (own || !seats.entrySet().stream().anyMatch(e -> e.getValue().getAsString().equals(number))) ? "AVAILABLE" : "UNAVAILABLE");
                            one.add("price", seatPrice);
                            availability.add(one);
                        }
                        JsonObject seat = new JsonObject();
                        seat.addProperty("type", "SEAT");
                        seat.add("columnDisplayLabel", column);
                        seat.add("columnLocated", column);
                        seat.addProperty("displayColumnLetter", row == first);
                        seat.add("features", new JsonArray());
                        seat.addProperty("overallDisplayStatus", free ? "AVAILABLE" : "UNAVAILABLE");
                        seat.add("seatType", cabin.get("seatType"));
                        seat.add("travelerSpecificAvailability", availability);
                        seat.addProperty("span", 1);
                        elements.add(seat);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("cabinClass", cabin.get("cabinClass"));
                r.add("elements", elements);
                r.addProperty("rowDisplayLabel", String.valueOf(row));
                r.addProperty("xCoordinate", row - first);
                r.addProperty("index", row - first);
                rows.add(r);
            }
            JsonObject section = new JsonObject();
            section.addProperty("name", "Economy");
            section.add("cabinClass", cabin.get("cabinClass"));
            section.addProperty("noBedLayout", true);
            section.addProperty("startRow", first);
            section.addProperty("endRow", last);
            section.addProperty("startIndex", 0);
            section.addProperty("endIndex", last - first);
            StringBuilder layout = new StringBuilder();
            for (JsonElement group : cabin.getAsJsonArray("columns")) {
                layout.append(layout.length() == 0 ? "" : "-").append(group.getAsJsonArray().size());
            }
            section.addProperty("layout", layout.toString());
            section.add("columnHeaders", cabin.get("columns"));
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject map = new JsonObject();
            map.addProperty("transportIdentifier", flight);
            map.add("aircraftType", cabin.get("aircraftType"));
            map.addProperty("aircraftConfig", "");
            map.addProperty("noBedLayout", true);
            map.add("legend", legends);
            map.add("cabinSections", sections);
            map.add("rows", rows);
            map.addProperty("isAvailable", true);
            maps.add(map);
        }
        JsonObject answer = new JsonObject();
        answer.add("seatMap", maps);
        return answer;
    }

    /** Gives a passenger a seat on a flight of the order (add, update), or takes it away (delete): the order as it now is. */
    private JsonObject seat(JsonObject order, JsonObject body) throws IOException {
        String flight = LocalBackend.first(body, "flightId");
        String traveler = LocalBackend.first(body, "travelerId");
        if (!order.has("seats")) {
            order.add("seats", new JsonObject());
        }
        if (!order.getAsJsonObject("seats").has(flight)) {
            order.getAsJsonObject("seats").add(flight, new JsonObject());
        }
        JsonObject seats = order.getAsJsonObject("seats").getAsJsonObject(flight);
        if ("delete".equals(LocalBackend.first(body, "action"))) {
            seats.remove(traveler);
        } else {
            seats.addProperty(traveler, LocalBackend.first(body, "seatNumber"));
        }
        JsonObject answer = new JsonObject();
        answer.add("action", body.get("action"));
        answer.addProperty("flightId", flight);
        answer.addProperty("travelerId", traveler);
        answer.addProperty("isSuccess", true);
        answer.addProperty("retriable", false);
        answer.add("updatedOrderDetail", retrieved(order));
        return answer;
    }

    private double seatPrice() throws IOException {
        return JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2/seatMap/cabin.json"))).getAsJsonObject().get("price").getAsDouble();
    }

    private static int pieces(JsonObject order, String bound, String traveler) {
        JsonObject kept = order.has("baggage") ? order.getAsJsonObject("baggage").getAsJsonObject(bound) : null;
        return kept == null || !kept.has(traveler) ? 0 : kept.get(traveler).getAsInt();
    }

    private double baggageTotal(JsonObject order) throws IOException {
        double total = 0;
        for (Map.Entry<String, JsonElement> bound : order.has("baggage") ? order.getAsJsonObject("baggage").entrySet() : new JsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> pieces : bound.getValue().getAsJsonObject().entrySet()) {
                total += pieces.getValue().getAsInt() * extras().getAsJsonObject("baggage").get("pricePerPiece").getAsDouble();
            }
        }
        return total;
    }

    private JsonObject extras() throws IOException {
        return JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2.4/ancillarySelectionsPreview/extras.json"))).getAsJsonObject();
    }

    /** An order's prices: the cart's total, fares and taxes. */
    private static JsonObject prices(JsonObject cart) {
        JsonObject conclusion = cart.getAsJsonObject("paymentConclusion");
        JsonObject prices = new JsonObject();
        prices.add("totalPrice", conclusion.get("totalAmount"));
        prices.add("totalFare", conclusion.get("baseAmount"));
        prices.add("totalTaxAndSurcharge", conclusion.get("totalTaxAndSurcharge"));
        prices.add("airPriceDetails", conclusion);
        prices.add("bohPriceDetails", new JsonObject());
        return prices;
    }

    private JsonObject template() throws IOException {
        return JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2.4/retrieveOrder/order.json"))).getAsJsonObject();
    }

    private static LocalBackend.Answer notFound() {
        return new LocalBackend.Answer(404, "{\"type\": \"P\", \"errors\": [{\"code\": \"TSP_ORDER_NOT_FOUND\", \"type\": \"P\", \"message\": \"The order was not found.\"}]}");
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
