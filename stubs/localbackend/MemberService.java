/*
 * Part of the stand-in of the app's back end (see LocalBackend): the member services. It answers
 * the member's profile calls under "profile-mobile/" (memberAccountDetail, cobrandCard,
 * travelProfile) and the nominees under "benefit-mobile/" from the member data files,
 * data/members/<member number>.json, for the member that the request names (its body's
 * memberIdOrUsername / memberNumber, else the member number in the bearer token's claims).
 * A member number without a file gets the service's "not found". Under "mobile-lrp/" it finds a
 * member's membership by family name, date of birth and email (retrieveMembership).
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class MemberService {

    private final File members;

    private MemberService(File dataDir) {
        this.members = new File(dataDir, "members");
    }

    static void register(LocalBackend backend) {
        MemberService service = new MemberService(backend.dataDir());
        backend.route("/profile-mobile/", service::profile);
        backend.route("/benefit-mobile/", service::benefit);
        backend.route("/mobile-lrp/", service::lrp);
    }

    private LocalBackend.Answer lrp(LocalBackend.Request request) throws IOException {
        if ("retrieveMembership".equals(resource(request.path))) {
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
        File file = new File(members, number + ".json");
        return number != null && number.matches("\\d+") && file.isFile()
                ? JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject() : null;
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
