/*
 * Part of the stand-in of the app's back end (see LocalBackend): the manage-booking calls of the
 * booking service "olss-mobile/". It keeps the bookings of data/olss-mobile/v4/bookingDetail
 * (<PNR>_<FAMILYNAME>.json) in memory for the run, once the app has retrieved one by its reference
 * and family name, and finds them again by their booking token (header "booking-token"). It answers:
 * the booking detail (by reference and name, or by token; the hub's promotion banners are
 * IfeCatalogService's), and the
 * changes a job makes to a booking (a passenger's contact information, a frequent-flyer programme
 * named by the app's programme list), which the next booking
 * detail shows; contact information without an email address is refused with the service's error
 * (data/olss-mobile/v1/mmbPassengerDetails/email-missing.json); a cancelled upgrade request
 * (digital-voucher-upgrade/cancel) leaves the passengers its entitlements name, and a cancelled
 * upgrade on request (belneLor/cancel) the segment's passengers. A booking's refund: its eligibility
 * (atc-refund-eligibility: cancellable while no passenger is checked in, refundable here when ticketed),
 * under "tsp-mobile/" its breakdown (atcRefundBreakdown: travellers, flights and each passenger type's
 * fare from data/tsp-mobile/v2.3/atcRefundBreakdown/fares.json) and its confirmation
 * (atcRefundConfirmation: the booking's flights cancelled for the run). A disrupted booking's new flights
 * accepted (acceptReBooking: the request's mapping drops the cancelled segments, for the run). A booking's upgrade
 * options (get-digital-voucher-upgrade-options, from data/olss-mobile/v1/get-digital-voucher-upgrade-options/options.json).
 * A segment's seat map (seat-map: the cabin's layout from data/olss-mobile/v1/seat-map/<cabin class>.json, its
 * seats taken by other travellers and by the booking's passengers shown taken) and a seat change (PUT v3/seat: the
 * passengers' seats on the segment kept for the run; a seat not on the map or taken by someone else is refused,
 * data/olss-mobile/v3/seat/seat-taken.json).
 * Other bookings and calls are
 * left to the data files and the other handlers.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class ManageBookingService {
    private static final String TOKEN_PREFIX = "local-booking-token-";

    private final File bookingDir;
    /** The bookings retrieved in this run (emptied when a run's stand-in starts), by reference, with what the jobs changed. */
    private static final Map<String, JsonObject> bookings = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    private final File dataDir;
    /** The frequent-flyer programmes of the app's programme list (translations' common.ffpSelector), read at the first save that names one. */
    private JsonArray programmes;

    private ManageBookingService(File dataDir) {
        this.dataDir = dataDir;
        bookingDir = new File(dataDir, "olss-mobile/v4/bookingDetail");
        bookings.clear();
    }

    static void register(LocalBackend backend) {
        ManageBookingService service = new ManageBookingService(backend.dataDir());
        backend.route("/olss-mobile/", service::answer);
        backend.route("/tsp-mobile/v2.3/atcRefundBreakdown/", service::refundBreakdown);
        backend.route("/tsp-mobile/v2.3/atcRefundConfirmation/", service::confirmRefund);
    }

    private synchronized LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        // /olss-mobile/<version>/<resource>[/<sub>]/<locale>
        String[] parts = request.path.replaceAll("^/+|/+$", "").split("/");
        String resource = parts.length > 2 ? parts[2] : "";
        JsonObject booking = booking(request);
        if (booking == null) {
            return null;
        }
        switch (resource) {
            case "bookingDetail":
                return ok(booking);
            case "retrieve-promotion-banner":
                return null;
            case "mmbPassengerDetails":
                return updatePassenger(booking, request.body);
            case "extraBaggage":
                return extraBaggage(booking);
            case "digital-voucher-upgrade":
                return cancelUpgrade(booking, request.body);
            case "atc-refund-eligibility":
                return refundEligibility(booking);
            case "belneLor":
                return cancelUpgradeOnRequest(booking, LocalBackend.first(request.body, "segmentId"));
            case "acceptReBooking":
                return acceptRebooking(booking, request.body);
            case "get-digital-voucher-upgrade-options":
                return upgradeOptions(booking, request.body);
            case "seat-map":
                return seatMap(booking, request.body);
            case "seat":
                return "PUT".equals(request.method) ? changeSeats(booking, request.body) : null;
            default:
                return null;
        }
    }

    /** The booking a request names: by reference and family name (first retrieve), else by its token. */
    private JsonObject booking(LocalBackend.Request request) throws IOException {
        String pnr = LocalBackend.first(request.body, "pnr");
        String familyName = LocalBackend.first(request.body, "familyName");
        if (pnr != null && familyName != null) {
            return retrieved(pnr, familyName);
        }
        String token = request.headers.getFirst("booking-token");
        JsonObject unretrieved = bookingOfToken(bookingDir, request);
        if (unretrieved != null) {
            // A member's booking (MyTripsService) is found by its token without a retrieve first.
            bookings.putIfAbsent(token.substring(TOKEN_PREFIX.length()), unretrieved);
        }
        return token != null && token.startsWith(TOKEN_PREFIX) ? bookings.get(token.substring(TOKEN_PREFIX.length())) : null;
    }

    /** The booking of reference [pnr] for [familyName] (data file <PNR>_<FAMILYNAME>.json), kept for the run from its first retrieve; null when there is none. */
    private JsonObject retrieved(String pnr, String familyName) throws IOException {
        String key = pnr.toUpperCase();
        File file = new File(bookingDir, key + "_" + familyName.toUpperCase() + ".json");
        if (!bookings.containsKey(key) && file.isFile()) {
            bookings.put(key, JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject());
        }
        JsonObject booking = bookings.get(key);
        return booking != null && file.isFile() ? booking : null;
    }

    /** The booking that the request's booking token names, as kept for the run (else as the data files, <PNR>_<FAMILYNAME>.json in [bookingDir], hold it); null when none. */
    static JsonObject bookingOfToken(File bookingDir, LocalBackend.Request request) throws IOException {
        return bookingOfToken(bookingDir, request.headers.getFirst("booking-token"));
    }

    /** The booking that [token] names, as {@link #bookingOfToken(File, LocalBackend.Request)} finds it. */
    static JsonObject bookingOfToken(File bookingDir, String token) throws IOException {
        if (token == null || !token.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        String pnr = token.substring(TOKEN_PREFIX.length());
        if (bookings.containsKey(pnr)) {
            return bookings.get(pnr);
        }
        File[] files = bookingDir.listFiles((dir, name) -> name.startsWith(pnr + "_") && name.endsWith(".json"));
        return files == null || files.length == 0 ? null : JsonParser.parseString(LocalBackend.read(files[0])).getAsJsonObject();
    }

    /** A passenger's contact information (or frequent-flyer number) changed on every segment. */
    private LocalBackend.Answer updatePassenger(JsonObject booking, JsonObject body) throws IOException {
        String email = body.has("contactInfo") ? LocalBackend.first(body.get("contactInfo"), "address") : null;
        if (body.has("contactInfo") && (email == null || email.trim().isEmpty())) {
            return new LocalBackend.Answer(400, LocalBackend.read(new File(dataDir, "olss-mobile/v1/mmbPassengerDetails/email-missing.json")));
        }
        String passengerId = LocalBackend.first(body, "passengerId");
        for (JsonObject passenger : passengers(booking, passengerId)) {
            if (body.has("contactInfo")) {
                JsonObject contact = body.getAsJsonObject("contactInfo").deepCopy();
                passenger.add("contactInfo", contact);
            }
        }
        for (JsonElement segment : body.has("segments") ? body.getAsJsonArray("segments") : new JsonArray()) {
            JsonObject passenger = passenger(booking, LocalBackend.first(segment, "segmentId"), passengerId);
            if (passenger != null) {
                JsonObject ffp = segment.getAsJsonObject().getAsJsonObject("ffpInfo").deepCopy();
                ffp.addProperty("displayMsg", programmeName(LocalBackend.first(ffp, "companyId")));
                ffp.addProperty("editable", true);
                ffp.addProperty("tierLevel", "");
                passenger.add("ffpInfo", ffp);
            }
        }
        if (body.has("contactInfo")) {
            booking.addProperty("hasMandatoryContactInfo", true);
        }
        return ok(booking);
    }

    /** The name of the frequent-flyer programme [companyId] as the app's programme list (translations' common.ffpSelector) shows it, else the code. */
    private String programmeName(String companyId) throws IOException {
        if (programmes == null) {
            JsonObject translations = JsonParser.parseString(LocalBackend.read(new File(dataDir, "meta-mobile/v1/translations/en_HK.json"))).getAsJsonObject();
            programmes = translations.getAsJsonObject("selectors").getAsJsonArray("common.ffpSelector");
        }
        for (JsonElement programme : programmes) {
            if (programme.getAsJsonObject().get("value").getAsString().equals(companyId)) {
                return programme.getAsJsonObject().get("label").getAsString();
            }
        }
        return companyId;
    }

    /** The upgrade requests of the entitlements' passengers on their segments withdrawn. */
    private static LocalBackend.Answer cancelUpgrade(JsonObject booking, JsonObject body) {
        for (JsonElement entitlement : body.getAsJsonArray("entitlements")) {
            String segmentId = LocalBackend.first(entitlement, "segmentId");
            for (JsonObject passenger : passengers(booking, LocalBackend.first(entitlement, "passengerId"))) {
                if (segmentId.equals(passenger.get("segmentId").getAsString())) {
                    passenger.remove("digitalVoucherRequest");
                }
            }
        }
        return new LocalBackend.Answer(200, "{\"success\":true}");
    }

    /** The upgrades on request of the segment's passengers withdrawn. */
    private static LocalBackend.Answer cancelUpgradeOnRequest(JsonObject booking, String segmentId) {
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            if (segment.getAsJsonObject().get("segmentId").getAsString().equals(segmentId)) {
                for (JsonElement passenger : segment.getAsJsonObject().getAsJsonArray("segmentPassengers")) {
                    passenger.getAsJsonObject().remove("upgradeProgressStatus");
                    passenger.getAsJsonObject().remove("belneLorInfo");
                }
            }
        }
        return new LocalBackend.Answer(200, "{\"cancelled\":true}");
    }

    /** The new flights of a disrupted booking accepted: the mapping's cancelled segments leave it, its accepted ones are kept as plain flights, and the booking is no longer disrupted. */
    private static LocalBackend.Answer acceptRebooking(JsonObject booking, JsonObject body) {
        java.util.Set<String> cancelled = new java.util.HashSet<>();
        java.util.Set<String> accepted = new java.util.HashSet<>();
        for (JsonElement mapping : body.getAsJsonArray("acceptSegmentMapping")) {
            mapping.getAsJsonObject().getAsJsonArray("cancelledSegmentIds").forEach(id -> cancelled.add(id.getAsString()));
            mapping.getAsJsonObject().getAsJsonArray("acceptSegmentIds").forEach(id -> accepted.add(id.getAsString()));
        }
        JsonArray segments = new JsonArray();
        for (JsonElement s : booking.getAsJsonArray("segments")) {
            String id = s.getAsJsonObject().get("segmentId").getAsString();
            if (accepted.contains(id)) {
                s.getAsJsonObject().remove("isProtectedFromDisruption");
                s.getAsJsonObject().remove("rebookInfo");
            }
            if (!cancelled.contains(id)) {
                segments.add(s);
            }
        }
        booking.add("segments", segments);
        booking.remove("isDisrupted");
        booking.remove("disruptionInfo");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("bookingToken", booking.get("bookingToken"));
        return ok(answer);
    }

    /** The upgrades of [booking]: each option while no flight is in the top cabin and it is no staff booking; a member's options only for a request with a member id. */
    private LocalBackend.Answer upgradeOptions(JsonObject booking, JsonObject body) throws IOException {
        JsonObject data = JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/get-digital-voucher-upgrade-options/options.json"))).getAsJsonObject();
        boolean upgradable = !"true".equals(LocalBackend.first(body, "isStaffBooking"));
        for (JsonElement s : booking.getAsJsonArray("segments")) {
            upgradable &= !data.get("topCabin").equals(s.getAsJsonObject().getAsJsonObject("transportInfo").get("cabinClass"));
        }
        String memberId = LocalBackend.first(body, "memberId");
        boolean member = memberId != null && !memberId.isEmpty();
        JsonArray options = new JsonArray();
        for (JsonElement o : data.getAsJsonArray("options")) {
            JsonObject option = o.getAsJsonObject().deepCopy();
            boolean memberOnly = option.remove("memberOnly").getAsBoolean();
            option.addProperty("eligible", upgradable && (member || !memberOnly));
            options.add(option);
        }
        JsonObject voucher = new JsonObject();
        voucher.addProperty("eligible", upgradable && member);
        voucher.add("voucherUpgradePageUrl", data.get("voucherUpgradePageUrl"));
        voucher.add("bookingToken", booking.get("bookingToken"));
        JsonObject answer = new JsonObject();
        answer.add("digitalVoucherUpgradeEligibility", voucher);
        answer.add("options", options);
        return ok(answer);
    }

    /** The seat map of the request's segment for its passengers: the cabin's rows (data/olss-mobile/v1/seat-map/<cabin class>.json), a seat taken by another traveller or held by a passenger of the booking not available. */
    private LocalBackend.Answer seatMap(JsonObject booking, JsonObject body) throws IOException {
        JsonObject segment = segment(booking, LocalBackend.first(body, "segmentID"));
        JsonObject cabin = segment == null ? null : cabin(segment);
        if (cabin == null) {
            return null;
        }
        java.util.Set<String> taken = takenSeats(segment, cabin, null);
        JsonArray rows = new JsonArray();
        JsonArray columns = cabin.getAsJsonArray("columns");
        for (JsonElement r : cabin.getAsJsonArray("rows")) {
            int number = r.getAsInt();
            boolean exit = cabin.getAsJsonArray("exitRows").contains(r);
            JsonArray items = new JsonArray();
            for (JsonElement c : columns) {
                JsonObject item = new JsonObject();
                if (c.getAsString().isEmpty()) {
                    item.addProperty("type", "AISLE");
                } else {
                    String seatNo = number + c.getAsString();
                    item.addProperty("type", "SEAT");
                    item.addProperty("seatNo", seatNo);
                    item.addProperty("status", taken.contains(seatNo) ? "OCCUPIED" : "AVAILABLE");
                    // E: an exit row's seat; else the column's kind (W window, A aisle, R the middle).
                    String kind = LocalBackend.first(cabin.getAsJsonObject("columnTypes"), c.getAsString());
                    item.addProperty("seatAncillaryType", exit ? "E" : kind == null ? "R" : kind);
                    JsonObject chargeable = new JsonObject();
                    chargeable.addProperty("foc", true);
                    item.add("chargeable", chargeable);
                }
                items.add(item);
            }
            JsonObject row = new JsonObject();
            row.addProperty("seatRow", number);
            row.add("items", items);
            rows.add(row);
        }
        JsonObject block = new JsonObject();
        block.addProperty("columnSize", columns.size());
        block.add("rows", rows);
        JsonArray blocks = new JsonArray();
        blocks.add(block);
        JsonObject map = new JsonObject();
        map.add("cabin", cabin.get("cabin"));
        map.add("blocks", blocks);
        JsonArray seatMap = new JsonArray();
        seatMap.add(map);
        JsonArray passengers = new JsonArray();
        for (JsonElement p : body.has("passengers") ? body.getAsJsonArray("passengers") : new JsonArray()) {
            JsonObject passenger = new JsonObject();
            passenger.add("passengerId", p.getAsJsonObject().get("passengerID"));
            passenger.addProperty("displaySeatMap", true);
            passenger.add("hasInfant", p.getAsJsonObject().get("hasInfant"));
            passengers.add(passenger);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("sector", cabin.get("sector"));
        answer.add("passengers", passengers);
        answer.add("seatMap", seatMap);
        answer.add("legend", new JsonArray());
        return ok(answer);
    }

    /** The request's passengers seated on its segment (kept for the run; the booking answered), unless a seat is not on the cabin's map or someone else has it. */
    private LocalBackend.Answer changeSeats(JsonObject booking, JsonObject body) throws IOException {
        JsonObject segment = segment(booking, LocalBackend.first(body, "segmentId"));
        JsonObject cabin = segment == null ? null : cabin(segment);
        if (cabin == null || !body.has("paxSeatDetails")) {
            return null;
        }
        for (JsonElement d : body.getAsJsonArray("paxSeatDetails")) {
            String seatNo = LocalBackend.first(d, "seatNo");
            String passengerId = LocalBackend.first(d, "passengerId");
            if (seatNo == null || !onMap(cabin, seatNo) || takenSeats(segment, cabin, passengerId).contains(seatNo)) {
                return new LocalBackend.Answer(400, LocalBackend.read(new File(dataDir, "olss-mobile/v3/seat/seat-taken.json")));
            }
        }
        JsonObject assigned = JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v3/seat/assigned.json"))).getAsJsonObject();
        for (JsonElement d : body.getAsJsonArray("paxSeatDetails")) {
            JsonObject passenger = passenger(booking, segment.get("segmentId").getAsString(), LocalBackend.first(d, "passengerId"));
            if (passenger != null) {
                JsonObject seat = passenger.getAsJsonObject("seat");
                JsonArray selected = new JsonArray();
                selected.add(LocalBackend.first(d, "seatNo"));
                seat.add("selectedSeat", selected);
                seat.addProperty("displayMessage", LocalBackend.first(d, "seatNo"));
                seat.add("statusCode", assigned.get("statusCode"));
                seat.add("displayStatus", assigned.get("displayStatus"));
            }
        }
        return ok(booking);
    }

    /** The seat layout of [segment]'s cabin class (data/olss-mobile/v1/seat-map/<cabin class>.json), or null when there is none. */
    private JsonObject cabin(JsonObject segment) throws IOException {
        File file = new File(dataDir, "olss-mobile/v1/seat-map/" + segment.getAsJsonObject("transportInfo").get("cabinClass").getAsString() + ".json");
        return file.isFile() ? JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject() : null;
    }

    private static boolean onMap(JsonObject cabin, String seatNo) {
        for (JsonElement r : cabin.getAsJsonArray("rows")) {
            for (JsonElement c : cabin.getAsJsonArray("columns")) {
                if (!c.getAsString().isEmpty() && seatNo.equals(r.getAsInt() + c.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seats of [segment] taken: by other travellers on the flight (the cabin's "taken") and by the booking's passengers other than [passengerId]. */
    private static java.util.Set<String> takenSeats(JsonObject segment, JsonObject cabin, String passengerId) {
        java.util.Set<String> taken = new java.util.HashSet<>();
        cabin.getAsJsonArray("taken").forEach(seat -> taken.add(seat.getAsString()));
        for (JsonElement p : segment.getAsJsonArray("segmentPassengers")) {
            JsonObject passenger = p.getAsJsonObject();
            if (!passenger.get("passengerId").getAsString().equals(passengerId) && passenger.has("seat") && passenger.getAsJsonObject("seat").has("selectedSeat")) {
                passenger.getAsJsonObject("seat").getAsJsonArray("selectedSeat").forEach(seat -> taken.add(seat.getAsString()));
            }
        }
        return taken;
    }

    /** Whether [booking] can be cancelled (no passenger checked in) and refunded here (it is ticketed), under a trace id of its reference. */
    private static LocalBackend.Answer refundEligibility(JsonObject booking) {
        boolean checkedIn = booking.toString().contains("\"checkedIn\":true");
        JsonObject capability = new JsonObject();
        capability.addProperty("canCancel", !checkedIn);
        capability.addProperty("canAtcRefund", booking.has("eTicketNumber"));
        capability.addProperty("canFullRefund", !checkedIn);
        JsonObject answer = new JsonObject();
        answer.addProperty("traceId", "local-refund-" + booking.get("bookingReference").getAsString());
        answer.add("refundCapability", capability);
        return ok(answer);
    }

    /** The refund of the kept booking of the body's reference and family name: its travellers, bounds and each passenger type's fare and taxes (data/tsp-mobile/v2.3/atcRefundBreakdown/fares.json). */
    private synchronized LocalBackend.Answer refundBreakdown(LocalBackend.Request request) throws IOException {
        String pnr = LocalBackend.first(request.body, "pnr");
        String lastName = LocalBackend.first(request.body, "lastName");
        JsonObject booking = pnr == null || lastName == null ? null : retrieved(pnr, lastName);
        if (booking == null) {
            return null;
        }
        JsonObject fares = JsonParser.parseString(LocalBackend.read(new File(dataDir, "tsp-mobile/v2.3/atcRefundBreakdown/fares.json"))).getAsJsonObject();
        String currency = fares.get("currency").getAsString();
        JsonArray travelers = new JsonArray();
        JsonArray bounds = new JsonArray();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement s : booking.getAsJsonArray("segments")) {
            JsonObject segment = s.getAsJsonObject();
            JsonObject transport = segment.getAsJsonObject("transportInfo");
            JsonObject departure = airport(segment.getAsJsonObject("odPair").getAsJsonObject("origin"), transport.get("flightDateTime"));
            JsonObject arrival = airport(segment.getAsJsonObject("odPair").getAsJsonObject("destination"), transport.get("flightArrivalDateTime"));
            JsonObject flight = new JsonObject();
            flight.addProperty("isFlown", false);
            flight.addProperty("flightId", transport.get("transportCode").getAsString());
            flight.add("cabinClass", transport.get("cabinClass"));
            flight.add("displayCabinLabel", transport.get("displayCabinClass"));
            flight.add("departure", departure);
            flight.add("arrival", arrival);
            JsonObject airline = new JsonObject();
            airline.add("code", segment.get("marketCompany"));
            airline.add("flightNumber", segment.get("marketSegmentNo"));
            flight.add("marketingAirline", airline);
            flight.add("operationAirline", airline);
            JsonObject bound = new JsonObject();
            bound.add("airBoundId", segment.get("segmentId"));
            bound.add("departure", departure);
            bound.add("arrival", arrival);
            JsonArray flights = new JsonArray();
            flights.add(flight);
            bound.add("segments", flights);
            bounds.add(bound);
            if (travelers.size() == 0) {
                for (JsonElement p : segment.getAsJsonArray("segmentPassengers")) {
                    JsonObject passenger = p.getAsJsonObject();
                    JsonObject name = new JsonObject();
                    name.add("firstName", passenger.get("givenName"));
                    name.add("lastName", passenger.get("familyName"));
                    name.add("title", passenger.get("title"));
                    JsonObject traveler = new JsonObject();
                    traveler.add("travelerId", passenger.get("passengerId"));
                    traveler.addProperty("ticketNumber", booking.get("eTicketNumber").getAsString() + passenger.get("passengerId").getAsString());
                    traveler.add("name", name);
                    traveler.add("passengerTypeCode", passenger.get("passengerType"));
                    traveler.add("isContactPerson", passenger.get("isPrimaryPassenger"));
                    travelers.add(traveler);
                    counts.merge(passenger.get("passengerType").getAsString(), 1, Integer::sum);
                }
            }
        }
        JsonArray groups = new JsonArray();
        JsonArray allItems = new JsonArray();
        double total = 0;
        for (Map.Entry<String, Integer> type : counts.entrySet()) {
            JsonArray items = new JsonArray();
            double perPax = 0;
            for (JsonElement f : fares.getAsJsonArray(type.getKey())) {
                JsonObject item = f.getAsJsonObject().deepCopy();
                double value = item.get("rawValue").getAsDouble();
                perPax += value;
                item.addProperty("code", currency);
                item.addProperty("value", String.format("%,.2f", value));
                items.add(item);
                JsonObject all = item.deepCopy();
                all.addProperty("rawValue", value * type.getValue());
                all.addProperty("value", String.format("%,.2f", value * type.getValue()));
                allItems.add(all);
            }
            total += perPax * type.getValue();
            JsonObject group = new JsonObject();
            group.addProperty("paxType", type.getKey());
            group.addProperty("count", type.getValue());
            group.add("displayLabel", fares.getAsJsonObject("labels").get(type.getKey()));
            group.add("totalPrice", price(perPax * type.getValue(), currency));
            group.add("perPaxTotal", price(perPax, currency));
            group.add("items", items);
            groups.add(group);
        }
        JsonObject refund = new JsonObject();
        refund.add("totalPrice", price(total, currency));
        refund.add("paymentMethods", fares.get("paymentMethods"));
        refund.add("items", allItems);
        JsonObject answer = new JsonObject();
        answer.addProperty("pnr", pnr.toUpperCase());
        answer.addProperty("tspId", "local-refund-" + pnr.toUpperCase());
        answer.addProperty("isEligibleSplit", travelers.size() > 1);
        answer.add("travelers", travelers);
        answer.add("bounds", bounds);
        answer.addProperty("numberOfFlownSegment", 0);
        answer.add("pelriFen", refund);
        answer.add("refundGroup", groups);
        answer.add("disclaimerMessage", fares.get("disclaimerMessage"));
        return ok(answer);
    }

    /** The refund of the breakdown (its tspId) confirmed: the kept booking's flights are cancelled for the run. */
    private synchronized LocalBackend.Answer confirmRefund(LocalBackend.Request request) {
        String pnr = LocalBackend.first(request.body, "pnr");
        JsonObject booking = pnr == null ? null : bookings.get(pnr.toUpperCase());
        if (booking == null || !("local-refund-" + pnr.toUpperCase()).equals(LocalBackend.first(request.body, "tspId"))) {
            return null;
        }
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            segment.getAsJsonObject().addProperty("status", "CANCELLED");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isRefund", true);
        answer.addProperty("pnr", pnr.toUpperCase());
        answer.addProperty("officeId", "HKG");
        return ok(answer);
    }

    private static JsonObject airport(JsonObject port, JsonElement dateTime) {
        JsonObject airport = new JsonObject();
        airport.add("airportCode", port.get("code"));
        airport.add("airportCityName", port.get("displayName"));
        airport.add("dateTime", dateTime);
        return airport;
    }

    private static JsonObject price(double value, String currency) {
        JsonObject price = new JsonObject();
        price.addProperty("value", String.format("%,.2f", value));
        price.addProperty("code", currency);
        price.addProperty("rawValue", value);
        return price;
    }

    /** The segment [segmentId] of [booking], or null. */
    static JsonObject segment(JsonObject booking, String segmentId) {
        for (JsonElement s : booking.getAsJsonArray("segments")) {
            if (s.getAsJsonObject().get("segmentId").getAsString().equals(segmentId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** The passenger [passengerId] on segment [segmentId] of [booking], or null. */
    static JsonObject passenger(JsonObject booking, String segmentId, String passengerId) {
        JsonObject segment = segment(booking, segmentId);
        for (JsonElement p : segment == null ? new JsonArray() : segment.getAsJsonArray("segmentPassengers")) {
            if (p.getAsJsonObject().get("passengerId").getAsString().equals(passengerId)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The passenger [passengerId] on each segment of [booking]. */
    static Iterable<JsonObject> passengers(JsonObject booking, String passengerId) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            JsonArray passengers = segment.getAsJsonObject().getAsJsonArray("segmentPassengers");
            for (JsonElement passenger : passengers) {
                if (passenger.getAsJsonObject().get("passengerId").getAsString().equals(passengerId)) {
                    found.add(passenger.getAsJsonObject());
                }
            }
        }
        return found;
    }

    /** The extra baggage each passenger of [booking] can buy on each of its journeys (data/olss-mobile/v1/extraBaggage/product.json). */
    private LocalBackend.Answer extraBaggage(JsonObject booking) throws IOException {
        JsonObject product = JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/extraBaggage/product.json"))).getAsJsonObject();
        // Passenger id → journey id → the journey's segment ids.
        Map<String, Map<String, JsonArray>> journeys = new LinkedHashMap<>();
        for (JsonElement s : booking.getAsJsonArray("segments")) {
            JsonObject segment = s.getAsJsonObject();
            for (JsonElement p : segment.getAsJsonArray("segmentPassengers")) {
                journeys.computeIfAbsent(p.getAsJsonObject().get("passengerId").getAsString(), k -> new LinkedHashMap<>())
                        .computeIfAbsent(segment.get("journeyId").getAsString(), k -> new JsonArray()).add(segment.get("segmentId"));
            }
        }
        JsonArray passengers = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> e : journeys.entrySet()) {
            JsonArray segments = new JsonArray();
            for (JsonArray ids : e.getValue().values()) {
                JsonObject segment = new JsonObject();
                segment.add("segmentIds", ids);
                segment.add("product", product);
                segments.add(segment);
            }
            JsonObject passenger = new JsonObject();
            passenger.addProperty("passengerId", e.getKey());
            passenger.add("segments", segments);
            passengers.add(passenger);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("passengers", passengers);
        return ok(answer);
    }

    private static LocalBackend.Answer ok(JsonObject json) {
        return new LocalBackend.Answer(200, json.toString());
    }
}
