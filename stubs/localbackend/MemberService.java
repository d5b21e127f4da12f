/*
 * Part of the stand-in of the app's back end (see LocalBackend): the member services. It answers
 * the member's profile calls under "profile-mobile/" (memberAccountDetail, cobrandCard,
 * travelProfile) and the nominees under "benefit-mobile/" from the member data files,
 * data/members/<member number>.json, for the member that the request names (its body's
 * memberIdOrUsername / memberNumber, else the member number in the bearer token's claims).
 * A member number without a file gets the service's "not found". Under "mobile-lrp/" it finds a
 * member's membership by family name, date of birth and email (retrieveMembership), and runs the
 * sign-up: the duplicate check of a mobile number or email against the members, one-time codes sent
 * to an email address or mobile number (kept in a mailbox that a member reads with sentCode) and their
 * verification (only the code sent, under its reference), and the enrolment, which gives a new member
 * number (Green tier, its mobile number verified) kept for the run from the verified mobile number's correlation id. For the auth
 * stand-in's step-up and verify journeys it sends a code to a member's contact on file or to a new one
 * (contactOf, sendTo), and for its sign-in by mobile number a code to that number, if a member has it on
 * file (sendToMobile). A member's new email address or mobile number (add/updateMbr{Email,Mobile}SetUp,
 * with the code sent there) replaces the one on file for the run; the one on file confirmed again
 * becomes a sign-in id. The older password reset (enquirePinResetInfo, requestPinReset, verifyResetPinLrp,
 * resetPinLrp) finds the member, sends a four-digit code to a contact on file once the date of birth matches, and takes
 * the new password after that code; signInMember tells the auth stand-in whose sign-in id an identifier is.
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MemberService {

    /** The last one-time code sent to each email address or mobile number ("<country code>--<number>"). */
    private static final Map<String, String> MAILBOX = new ConcurrentHashMap<>();

    private final File members;
    /** The codes sent, by reference: [address, code prefix, code]. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** Verified mobile numbers by correlation id; the members enrolled in this run, and those changed in it, by number. */
    private final Map<String, String> verified = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> enrolled = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> changed = new ConcurrentHashMap<>();
    /** The older password reset: where each member's code went (empty once verified). */
    private final Map<String, String> resets = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();
    /** The running stand-in's members (the auth stand-in's journeys send their codes to their contacts). */
    private static volatile MemberService running;

    private MemberService(File dataDir) {
        this.members = new File(dataDir, "members");
    }

    static void register(LocalBackend backend) {
        MemberService service = new MemberService(backend.dataDir());
        running = service;
        backend.route("/profile-mobile/", service::profile);
        backend.route("/benefit-mobile/", service::benefit);
        backend.route("/mobile-lrp/", service::lrp);
    }

    /** The one-time code last sent to this email address or mobile number ("852--91234567"), as its owner reads it; null when none. */
    public static String sentCode(String address) {
        return MAILBOX.get(address.toLowerCase());
    }

    /** This member's contact on file ("mobilePhoneNumber", as "852--91234567", or "emailAddress"); null when none. */
    public static String contactOf(String memberNumber, String field) throws IOException {
        JsonObject member = running == null ? null : running.memberOf(memberNumber);
        return member == null ? null : LocalBackend.first(member.get("profile"), field);
    }

    /** Sends a six-digit code to this email address or mobile number; the address. */
    public static String sendTo(String address) {
        MAILBOX.put(address.toLowerCase(), String.format("%06d", new java.util.Random().nextInt(1000000)));
        return address;
    }

    /** Sends a six-digit code to this mobile number ("852--62345678"); the number of the member who has it on file, or null. */
    public static String sendToMobile(String mobile) throws IOException {
        for (JsonObject member : running.allMembers()) {
            if (mobile.equals(LocalBackend.first(member.get("profile"), "mobilePhoneNumber"))) {
                sendTo(mobile);
                return LocalBackend.first(member.get("profile"), "memberNumber");
            }
        }
        return null;
    }

    private LocalBackend.Answer lrp(LocalBackend.Request request) throws IOException {
        String resource = resource(request.path);
        JsonObject body = request.body;
        String email = LocalBackend.first(body, "emailAddress");
        String mobile = LocalBackend.first(body, "countryCode") + "--" + LocalBackend.first(body, "phoneNumber");
        if ("checkMobileOrEmailDuplicate".equals(resource)) {
            boolean byEmail = email != null && !email.isEmpty();
            for (JsonObject member : allMembers()) {
                JsonElement profile = member.get("profile");
                if (byEmail ? email.equalsIgnoreCase(LocalBackend.first(profile, "emailAddress"))
                        : mobile.equals(LocalBackend.first(profile, "mobilePhoneNumber"))) {
                    return error(500, byEmail ? "LRP_DUPLICATE_EMAIL" : "LRP_DUPLICATE_MOBILE", byEmail
                            ? "This email address is already used by another member. Sign in, or use another email address."
                            : "This mobile number is already used by another member. Sign in, or use another mobile number.");
                }
            }
            JsonObject answer = ok();
            answer.addProperty("duplicateIndicator", "N");
            return new LocalBackend.Answer(200, answer.toString());
        }
        if ("getNonMemberEmailOTP".equals(resource) || "getNonMemberMobileOTP".equals(resource)) {
            String address = (resource.contains("Email") ? email : mobile).toLowerCase();
            String reference = java.util.UUID.randomUUID().toString();
            String prefix = resource.contains("Email") ? String.valueOf((char) ('A' + random.nextInt(26))) + (char) ('A' + random.nextInt(26)) : "";
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(reference, new String[] {address, prefix, code});
            MAILBOX.put(address, code);
            JsonObject answer = ok();
            answer.addProperty("referenceId", reference);
            answer.addProperty("codePrefix", prefix);
            answer.addProperty("invocationCounts", 1);
            return new LocalBackend.Answer(200, answer.toString());
        }
        if ("verifyNonMemberEmailOTP".equals(resource) || "verifyNonMemberMobileOTP".equals(resource)) {
            boolean byEmail = resource.contains("Email");
            String[] sent = codes.get(String.valueOf(LocalBackend.first(body, "referenceId")));
            boolean passed = sent != null && sent[0].equals((byEmail ? email : mobile).toLowerCase())
                    && sent[2].equals(LocalBackend.first(body, "token"));
            JsonObject answer = ok();
            answer.addProperty("referenceId", LocalBackend.first(body, "referenceId"));
            answer.addProperty("verifyState", passed ? (byEmail ? "Passed" : "VALID") : "INVALID");
            if (passed && !byEmail) {
                String correlation = java.util.UUID.randomUUID().toString();
                verified.put(correlation, sent[0]);
                answer.addProperty("correlationId", correlation);
            }
            return new LocalBackend.Answer(200, answer.toString());
        }
        if ("ccsiNonMemberEnrolmentCall".equals(resource)) {
            String number = verified.remove(String.valueOf(LocalBackend.first(body, "correlationId")));
            if (number == null) {
                return error(500, "LRP_MOBILE_NOT_VERIFIED", "Please verify your mobile number.");
            }
            String memberNumber = String.valueOf(3456789000L + enrolled.size());
            enrolled.put(memberNumber, newMember(memberNumber, body, number));
            JsonObject answer = ok();
            answer.addProperty("memberNumber", memberNumber);
            answer.addProperty("state", java.util.UUID.randomUUID().toString());
            answer.addProperty("token", java.util.UUID.randomUUID().toString());
            return new LocalBackend.Answer(200, answer.toString());
        }
        if (resource != null && resource.matches("(add|update)Mbr(Email|Mobile)SetUp")) {
            return setUp(resource.contains("Email"), body);
        }
        if (resource != null && resource.matches("enquirePinResetInfo|requestPinReset|verifyResetPinLrp|resetPinLrp")) {
            return pinReset(resource, body);
        }
        if ("retrieveMembership".equals(resource)) {
            JsonObject member = find(LocalBackend.first(request.body, "familyName"), LocalBackend.first(request.body, "dob"),
                    LocalBackend.first(request.body, "emailAddress"));
            if (member == null) {
                return notFound();
            }
            JsonObject answer = new JsonObject();
            answer.add("errors", new com.google.gson.JsonArray());
            answer.addProperty("statusCode", "");
            answer.addProperty("emailAddress", LocalBackend.first(member.get("profile"), "emailAddress"));
            return new LocalBackend.Answer(200, answer.toString());
        }
        return null;
    }

    /**
     * The older password reset: the member named by number, email or mobile number (any on file); its contacts to send a code to;
     * a code sent to the chosen one once the date of birth matches; that code's check; then the new password.
     */
    private LocalBackend.Answer pinReset(String resource, JsonObject body) throws IOException {
        String id = LocalBackend.first(body, "memberIdOrUsername");
        String email = LocalBackend.first(body, "emailAddress");
        String mobile = LocalBackend.first(body, "mobilePhoneCountryCode") + "--" + LocalBackend.first(body, "mobilePhoneNumber");
        JsonObject member = null;
        for (JsonObject candidate : allMembers()) {
            JsonElement profile = candidate.get("profile");
            if (id != null ? id.equals(LocalBackend.first(profile, "memberNumber")) : email != null
                    ? email.equalsIgnoreCase(LocalBackend.first(profile, "emailAddress")) : mobile.equals(LocalBackend.first(profile, "mobilePhoneNumber"))) {
                member = candidate;
            }
        }
        if (member == null) {
            return notFound();
        }
        JsonElement profile = member.get("profile");
        String number = LocalBackend.first(profile, "memberNumber");
        String emailOnFile = LocalBackend.first(profile, "emailAddress");
        String mobileOnFile = LocalBackend.first(profile, "mobilePhoneNumber");
        JsonObject answer = ok();
        answer.addProperty("memberId", number);
        if ("enquirePinResetInfo".equals(resource)) {
            com.google.gson.JsonArray options = new com.google.gson.JsonArray();
            if (mobileOnFile != null) {
                String[] parts = mobileOnFile.split("--");
                options.add(object("deliveryType", "SMS", "mobilePhoneCountryCode", parts[0], "mobilePhoneNumber", parts[parts.length - 1]));
            }
            if (emailOnFile != null) {
                options.add(object("deliveryType", "Email", "emailAddress", emailOnFile));
            }
            answer.add("otpOptions", options);
            answer.addProperty("mobilePhoneVerifiedIndicator", "true".equals(LocalBackend.first(profile, "verifiedIndicator")) ? "Y" : "N");
        } else if ("requestPinReset".equals(resource)) {
            String[] birth = String.valueOf(LocalBackend.first(profile, "birthDate")).split("-");
            String dob = String.valueOf(LocalBackend.first(body, "dob"));
            if (birth.length != 3 || !(dob.equals(birth[0] + birth[1] + birth[2]) || dob.equals(birth[2] + birth[1] + birth[0]))) {
                return error(400, "LRP_DOB_MISMATCH", "The date of birth does not match our records.");
            }
            String address = "Email".equalsIgnoreCase(LocalBackend.first(body, "channel")) ? emailOnFile : mobileOnFile;
            MAILBOX.put(address.toLowerCase(), String.format("%04d", random.nextInt(10000)));
            resets.put(number, address);
        } else if ("verifyResetPinLrp".equals(resource)) {
            String pin = LocalBackend.first(body, "pin");
            if (pin == null || resets.get(number) == null || !pin.equals(sentCode(resets.get(number)))) {
                return error(400, "LRP_INVALID_OTP", "The verification code is incorrect.");
            }
            resets.put(number, "");
        } else if (!"".equals(resets.remove(number))) {
            return error(400, "LRP_OTP_NOT_VERIFIED", "Please verify your identity first.");
        }
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The member whose sign-in id this is (membership number, or an email address or mobile number "85291234567" marked as one); null when none. */
    public static String signInMember(String id) throws IOException {
        for (JsonObject member : running.allMembers()) {
            JsonElement profile = member.get("profile");
            String number = LocalBackend.first(profile, "memberNumber");
            if (id.equals(number) || id.equalsIgnoreCase(LocalBackend.first(profile, "emailAddress")) && "true".equals(LocalBackend.first(profile, "loginEmailIndicator"))
                    || id.equals(String.valueOf(LocalBackend.first(profile, "mobilePhoneNumber")).replace("--", ""))
                    && "true".equals(LocalBackend.first(profile, "loginMobileIndicator"))) {
                return number;
            }
        }
        return null;
    }

    /** A new Green member from the enrolment request's details and the verified mobile number. */
    private static JsonObject newMember(String memberNumber, JsonObject body, String mobile) {
        String title = LocalBackend.first(body, "title");
        String family = LocalBackend.first(body, "familyName");
        String given = LocalBackend.first(body, "givenName");
        String email = LocalBackend.first(body, "emailAddress");
        String dob = String.valueOf(LocalBackend.first(body, "dateOfBirth"));
        String birth = dob.length() == 8 ? dob.substring(4) + "-" + dob.substring(2, 4) + "-" + dob.substring(0, 2) : dob;
        JsonObject record = object("memberNumber", memberNumber, "currentTierCode", "GR", "tierName", "Green",
                "membershipCardTierName", "GREEN", "joinDate", java.time.LocalDate.now().toString(), "currentMembershipStatus", "A",
                "countryCode", LocalBackend.first(body, "countryOfResidence"), "birthDate", birth);
        record.add("memberName", object("title", title, "familyName", family, "givenName", given,
                "embossedName", family + " " + given, "namingConvention", "FG"));
        record.addProperty("isAdult", true);
        JsonObject account = JsonParser.parseString("{\"mpoClubPts\":{\"mpoClubPtsBalance\":0,\"mpoClubPtsNextTier\":300},"
                + "\"pointsDifference\":300,\"totalMilesAvailable\":0}").getAsJsonObject();
        record.add("account", account);
        JsonObject profile = new JsonObject();
        profile.add("customerRecord", record);
        profile.add("customerEmailAddressInfo", list("customerEmailAddressRecord", object("emailAddress", email)));
        JsonObject phone = object("mobilePhoneNumber", mobile);
        phone.addProperty("verifiedIndicator", true);
        profile.add("customerMobilePhoneInfo", list("customerMobilePhoneRecord", phone));
        profile.addProperty("hashKey", "member-" + memberNumber);
        JsonObject member = new JsonObject();
        member.add("profile", profile);
        member.add("cobrandCard", list("coBrandCardList"));
        JsonObject details = object("memberID", memberNumber, "title", title, "familyName", family, "givenName", given,
                "dateOfBirth", birth, "email", email);
        JsonObject travel = new JsonObject();
        travel.add("memberDetails", details);
        member.add("travelProfile", travel);
        member.add("nominees", list("nomineeRecord"));
        return member;
    }

    private static JsonObject object(String... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }

    private static JsonObject list(String name, JsonObject... items) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        JsonObject object = new JsonObject();
        object.add(name, array);
        return object;
    }

    /** The members of the data files and those enrolled in this run, as changed in this run. */
    private java.util.List<JsonObject> allMembers() throws IOException {
        java.util.List<JsonObject> all = new java.util.ArrayList<>(enrolled.values());
        all.addAll(changed.values());
        File[] files = members.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files == null ? new File[0] : files) {
            if (!changed.containsKey(file.getName().replace(".json", ""))) {
                all.add(JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject());
            }
        }
        return all;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.add("errors", new com.google.gson.JsonArray());
        answer.addProperty("statusCode", "");
        return answer;
    }

    private static LocalBackend.Answer error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("errors", new com.google.gson.JsonArray());
        answer.getAsJsonArray("errors").add(error);
        answer.addProperty("statusCode", String.valueOf(status));
        return new LocalBackend.Answer(status, answer.toString());
    }

    /** The member with this family name, date of birth (its digits, day or year first) and email; null when none. */
    private JsonObject find(String familyName, String dob, String email) throws IOException {
        File[] files = members.listFiles((dir, name) -> name.endsWith(".json"));
        if (familyName == null || dob == null || email == null || files == null) {
            return null;
        }
        for (File file : files) {
            JsonObject member = JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject();
            JsonElement profile = member.get("profile");
            String[] birth = String.valueOf(LocalBackend.first(profile, "birthDate")).split("-");
            boolean born = birth.length == 3 && (dob.equals(birth[0] + birth[1] + birth[2]) || dob.equals(birth[2] + birth[1] + birth[0]));
            if (born && familyName.equalsIgnoreCase(LocalBackend.first(profile, "familyName"))
                    && email.equalsIgnoreCase(LocalBackend.first(profile, "emailAddress"))) {
                return member;
            }
        }
        return null;
    }

    private LocalBackend.Answer profile(LocalBackend.Request request) throws IOException {
        String resource = resource(request.path);
        if (resource == null) {
            return null;
        }
        JsonObject member = member(request);
        if (member == null) {
            return notFound();
        }
        switch (resource) {
            case "memberAccountDetail": {
                JsonObject answer = new JsonObject();
                answer.add("errors", new com.google.gson.JsonArray());
                answer.add("profile", member.get("profile"));
                answer.addProperty("statusCode", "");
                answer.addProperty("expiryTime", System.currentTimeMillis() / 1000 + 3600);
                return new LocalBackend.Answer(200, answer.toString());
            }
            case "cobrandCard":
            case "travelProfile":
                return new LocalBackend.Answer(200, member.get(resource).toString());
            default:
                return null;
        }
    }

    private LocalBackend.Answer benefit(LocalBackend.Request request) throws IOException {
        if (!request.path.contains("/redemptionGroup/nominees")) {
            return null;
        }
        JsonObject member = member(request);
        return member == null ? notFound() : new LocalBackend.Answer(200, member.get("nominees").toString());
    }

    /** The resource of /<service>/<version>/<resource>/<locale>, or null. */
    private static String resource(String path) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        return parts.length >= 3 ? parts[2] : null;
    }

    /** The member the request names: its body's or query's member number, else the bearer token's; null when none has a file. */
    private JsonObject member(LocalBackend.Request request) throws IOException {
        String number = LocalBackend.first(request.body, "memberIdOrUsername");
        if (number == null || number.isEmpty()) {
            number = LocalBackend.first(request.body, "memberNumber");
        }
        java.util.regex.Matcher query = java.util.regex.Pattern.compile("(?:^|&)memberNumber=(\\d+)").matcher(request.query);
        if ((number == null || number.isEmpty()) && query.find()) {
            number = query.group(1);
        }
        if (number == null || number.isEmpty()) {
            number = tokenMember(request.headers.getFirst("Authorization"));
        }
        return memberOf(number);
    }

    /** The member with this number, as kept for the run; null when none has a file. */
    private JsonObject memberOf(String number) throws IOException {
        if (number != null && changed.containsKey(number)) {
            return changed.get(number);
        }
        if (number != null && enrolled.containsKey(number)) {
            return enrolled.get(number);
        }
        File file = new File(members, number + ".json");
        return number != null && number.matches("\\d+") && file.isFile()
                ? JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject() : null;
    }

    /**
     * A member's new email address or mobile number, with the code sent there (or, none given, the one on file
     * confirmed again, which becomes a sign-in id), kept for the run; a code that was not sent gets "incorrect".
     */
    private LocalBackend.Answer setUp(boolean email, JsonObject body) throws IOException {
        String number = LocalBackend.first(body, "memberNumber");
        JsonObject member = memberOf(number);
        if (member == null) {
            return notFound();
        }
        String given = email ? LocalBackend.first(body, "emailAddress") : LocalBackend.first(body, "phoneNumber");
        boolean onFile = given == null || given.isEmpty();
        String address = email ? (onFile ? LocalBackend.first(body, "oldEmailAddress") : given)
                : onFile ? LocalBackend.first(body, "oldCountryCode") + "--" + LocalBackend.first(body, "oldPhoneNumber")
                : LocalBackend.first(body, "countryCode") + "--" + given;
        String token = LocalBackend.first(body, email ? "loginEmailOtpToken" : "loginMobileOtpToken");
        if (token == null || !(token.equals(sentCode(address)) || token.equals(sentCode(address.replace("--", ""))))) {
            return error(400, "LRP_INVALID_OTP", "The verification code is incorrect.");
        }
        String info = email ? "customerEmailAddressInfo" : "customerMobilePhoneInfo";
        String list = email ? "customerEmailAddressRecord" : "customerMobilePhoneRecord";
        JsonObject profile = member.getAsJsonObject("profile");
        if (!profile.has(info) || profile.getAsJsonObject(info).getAsJsonArray(list).isEmpty()) {
            profile.add(info, list(list, new JsonObject()));
        }
        JsonObject record = profile.getAsJsonObject(info).getAsJsonArray(list).get(0).getAsJsonObject();
        if (email) {
            record.addProperty("emailAddress", address);
        } else {
            String[] parts = address.split("--");
            record.addProperty("mobilePhoneNumber", address);
            record.addProperty("pureCountryCode", parts[0]);
            record.addProperty("purePhoneNumber", parts.length > 1 ? parts[1] : "");
            record.addProperty("verifiedIndicator", true);
        }
        if (onFile) {
            record.addProperty(email ? "loginEmailIndicator" : "loginMobileIndicator", true);
        }
        changed.put(number, member);
        JsonObject answer = ok();
        answer.addProperty("memberNumber", number);
        answer.addProperty("newEmailAddress", email ? address : "");
        answer.addProperty("loginIDIndicator", onFile ? "Y" : "N");
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The memberNumber claim of a bearer JWT, or null. */
    static String tokenMember(String authorization) {
        if (authorization == null) {
            return null;
        }
        String[] parts = authorization.replaceFirst("^Bearer ", "").split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            JsonElement claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return LocalBackend.first(claims, "memberNumber");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalBackend.Answer notFound() {
        return new LocalBackend.Answer(404, "{\"errors\":[{\"code\":\"LRP_MEMBER_NOT_FOUND\",\"message\":\"Member not found\"}],\"statusCode\":\"404\"}");
    }
}
