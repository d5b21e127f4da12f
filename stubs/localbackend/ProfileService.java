/*
 * Part of the stand-in of the app's back end (see LocalBackend): the member's rewards and benefits.
 * Under "benefit-mobile/" it answers the vouchers summary (members/<member number>/vouchers/summary)
 * from the "vouchers" of the member's data file, data/members/<member number>.json: each group's
 * counts (vouchers, open ones, expiring soon) and the summary's expiring-soon number and latest
 * expiry date are computed from its vouchers. Sharing a voucher (vouchers/share) marks it shared
 * with the nominee named in the request and cancelling (vouchers/share/cancel) marks it open again
 * (a lounge pass moves to the member's "sharedLoungePasses" and back);
 * claiming passes (vouchers/claim) gives each its QR text, signed for the member and the pass. The
 * changes are kept for the run. A member number without a file gets the service's "not found".
 * A Gold Companion nomination (complimentary/validate) is checked against the member's open pass and its signature and
 * the nominee: another member, on file under the names typed; it answers a reference id, else the reason as the service's
 * error. Its confirmation (complimentary/gold/confirm, by reference id) marks the pass used for the nominee.
 * A complimentary Diamond upgrade (complimentary/diamond/confirm) takes the member's own open Diamond pass with its
 * signature and marks it used; any other pass or signature gets the service's error (500).
 * The account details (mobile-lrp getAccountDetails) are the member file's "accountDetails"; a new
 * name in the local language (mobile-lrp updateLocalLanguageName) and a new country of residence
 * (profile-mobile countryOfResidence) are written into them and kept for the run. Two-factor sign-in
 * (mobile-lrp mfaStatus) is their "mfaEnabledStatus" for the member of the request's token; disableMfa
 * sets it to 0. The member's passkeys (mobile-lrp queryPasskeyList) are the member file's "passkeys".
 * Deleting the account (mobile-lrp accountDeletion) answers with the member's number; the member's
 * account calls get "not found" for the rest of the run.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfileService {

    private static final Pattern VOUCHERS = Pattern.compile("^/benefit-mobile/v\\d+/members/(\\d+)/vouchers/(summary|share/cancel|share|claim)(/.*)?$");
    private static final Pattern COMPLIMENTARY = Pattern.compile("^/benefit-mobile/v\\d+/members/(\\d+)/complimentary/(validate|gold/confirm|diamond/confirm)(/.*)?$");
    private static final String[] GROUPS = {"upgradeVouchers", "loungePasses", "sharedLoungePasses", "others", "cathayVouchers",
            "partnerVouchers", "eliteMembershipPrivileges"};

    private final File members;
    /** Each member's vouchers as changed during the run, by member number. */
    private final Map<String, JsonObject> vouchers = new ConcurrentHashMap<>();
    /** Each member's account details as changed during the run, by member number. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Each member's passkeys, by member number; the members deleted in this run. */
    private final Map<String, JsonObject> passkeys = new ConcurrentHashMap<>();
    private final java.util.Set<String> deleted = ConcurrentHashMap.newKeySet();
    /** The nominations validated and not yet confirmed, by reference id. */
    private final Map<String, JsonObject> nominations = new ConcurrentHashMap<>();

    private ProfileService(File dataDir) {
        this.members = new File(dataDir, "members");
    }

    static void register(LocalBackend backend) {
        ProfileService service = new ProfileService(backend.dataDir());
        backend.route("/benefit-mobile/", service::benefit);
        backend.route("/mobile-lrp/", service::account);
        backend.route("/profile-mobile/", service::account);
    }

    private LocalBackend.Answer account(LocalBackend.Request request) throws IOException {
        String[] parts = request.path.replaceAll("^/+", "").split("/");
        String resource = parts.length > 2 ? parts[2] : "";
        if (!resource.matches("getAccountDetails|updateLocalLanguageName|countryOfResidence|mfaStatus|disableMfa|queryPasskeyList|accountDeletion")) {
            return null;
        }
        boolean byToken = resource.matches(".*Mfa|mfa.*|queryPasskeyList|accountDeletion");
        String number = byToken
                ? MemberService.tokenMember(request.headers.getFirst("Authorization"))
                : LocalBackend.first(request.body, "updateLocalLanguageName".equals(resource) ? "memberNumber" : "memberIdOrUsername");
        JsonObject details = deleted.contains(String.valueOf(number)) ? null : kept(accounts, number, "accountDetails");
        if (details == null) {
            return notFound();
        }
        if ("queryPasskeyList".equals(resource)) {
            return new LocalBackend.Answer(200, kept(passkeys, number, "passkeys").toString());
        }
        if ("accountDeletion".equals(resource)) {
            deleted.add(number);
            return new LocalBackend.Answer(200, "{\"errors\":[],\"memberNumber\":\"" + number + "\",\"statusCode\":\"\"}");
        }
        if ("updateLocalLanguageName".equals(resource)) {
            JsonObject local = details.getAsJsonObject("localLanguageCustomerInfo");
            for (Map.Entry<String, JsonElement> field : request.body.getAsJsonObject("localLanguageCustomerInfo").entrySet()) {
                local.add(field.getKey(), field.getValue());
            }
        } else if ("countryOfResidence".equals(resource)) {
            details.addProperty("countryOfResidence", LocalBackend.first(request.body, "countryOfResidence"));
        } else if ("disableMfa".equals(resource)) {
            details.addProperty("mfaEnabledStatus", 0);
        }
        JsonObject answer = "getAccountDetails".equals(resource) ? details.deepCopy() : new JsonObject();
        if (resource.endsWith("Mfa") || resource.startsWith("mfa")) {
            answer.add("mfaEnabledStatus", details.get("mfaEnabledStatus"));
        }
        answer.add("errors", new JsonArray());
        answer.addProperty("statusCode", "");
        return new LocalBackend.Answer(200, answer.toString());
    }

    private LocalBackend.Answer benefit(LocalBackend.Request request) throws IOException {
        Matcher m = VOUCHERS.matcher(request.path);
        Matcher c = COMPLIMENTARY.matcher(request.path);
        if (c.matches()) {
            JsonObject own = kept(vouchers, c.group(1), "vouchers");
            return own == null ? notFound() : "validate".equals(c.group(2)) ? validate(c.group(1), own, request.body)
                    : "diamond/confirm".equals(c.group(2)) ? confirmDiamond(own, request.body) : confirmGold(c.group(1), request.body);
        }
        if (!m.matches()) {
            return null;
        }
        JsonObject own = kept(vouchers, m.group(1), "vouchers");
        if (own == null) {
            return notFound();
        }
        switch (m.group(2)) {
            case "summary":
                return new LocalBackend.Answer(200, summary(own).toString());
            case "share":
                return mark(own, request.body, "SHARED");
            case "claim":
                return claim(own, m.group(1), request.body);
            default:
                return mark(own, request.body, "OPEN");
        }
    }

    /** The member's [part] for the run, read from the member's file the first time; null when the member has no file. */
    private JsonObject kept(Map<String, JsonObject> run, String number, String part) throws IOException {
        JsonObject kept = number == null ? null : run.get(number);
        File file = new File(members, number + ".json");
        if (kept == null && number != null && number.matches("\\d+") && file.isFile()) {
            JsonElement own = JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject().get(part);
            kept = own == null ? new JsonObject() : own.getAsJsonObject();
            run.put(number, kept);
        }
        return kept;
    }

    /** The summary: the member's groups, each with its counts, and the expiring-soon number and latest expiry date. */
    private static JsonObject summary(JsonObject own) {
        JsonObject summary = new JsonObject();
        int expiringSoon = 0;
        String latest = "";
        for (String name : GROUPS) {
            JsonArray groups = own.has(name) ? own.getAsJsonArray(name).deepCopy() : new JsonArray();
            for (JsonElement g : groups) {
                JsonObject group = g.getAsJsonObject();
                int count = 0;
                int open = 0;
                int expiring = 0;
                for (JsonElement v : group.getAsJsonArray("voucherList")) {
                    JsonObject voucher = v.getAsJsonObject();
                    count++;
                    boolean isOpen = "OPEN".equals(LocalBackend.first(voucher, "status"));
                    open += isOpen ? 1 : 0;
                    boolean soon = voucher.has("isExpireSoon") && voucher.get("isExpireSoon").getAsBoolean();
                    expiring += isOpen && soon ? 1 : 0;
                    String expiry = LocalBackend.first(voucher, "expiryDate");
                    if (isOpen && expiry != null && expiry.compareTo(latest) > 0) {
                        latest = expiry;
                    }
                }
                group.addProperty("voucherCount", count);
                group.addProperty("openVoucherCount", open);
                group.addProperty("expireCount", expiring);
                group.addProperty("openExpireCount", expiring);
                expiringSoon += expiring;
            }
            summary.add(name, groups);
        }
        summary.addProperty("expiringSoonNumber", expiringSoon);
        summary.addProperty("latestExpiryDate", latest);
        return summary;
    }

    /** Marks the voucher that the request names (its entitlement id) with [status]; a shared one names the request's nominee.
     *  A shared lounge pass moves to the member's shared passes, no longer sharable; a cancelled share moves it back. */
    private static LocalBackend.Answer mark(JsonObject own, JsonObject body, String status) {
        JsonObject voucher = find(own, LocalBackend.first(body, "entitlementId"));
        if (voucher != null) {
            boolean shared = "SHARED".equals(status);
            move(own, voucher, shared ? "loungePasses" : "sharedLoungePasses", shared ? "sharedLoungePasses" : "loungePasses");
            voucher.addProperty("status", status);
            voucher.remove("beneficiaryInfo");
            voucher.getAsJsonObject("eligibility").remove("whoCanUse");
            if (shared) {
                JsonObject nominee = new JsonObject();
                for (String field : new String[] {"beneficiaryMemberId", "beneficiaryLastName", "beneficiaryFirstName"}) {
                    nominee.addProperty(field, LocalBackend.first(body, field));
                }
                voucher.add("beneficiaryInfo", nominee);
                voucher.getAsJsonObject("eligibility").addProperty("whoCanUse",
                        LocalBackend.first(body, "beneficiaryFirstName") + " " + LocalBackend.first(body, "beneficiaryLastName"));
            }
            return new LocalBackend.Answer(200, "{\"errors\":[],\"statusCode\":\"\"}");
        }
        return new LocalBackend.Answer(400, "{\"errors\":[{\"code\":\"VOUCHER_NOT_FOUND\",\"message\":\"Voucher not found\"}],\"statusCode\":\"400\"}");
    }

    /** Moves [voucher] from a group of [from] into the first group of [to] (made like its group when there is none); sharable only among [to] = loungePasses. */
    private static void move(JsonObject own, JsonObject voucher, String from, String to) {
        for (JsonElement g : own.has(from) ? own.getAsJsonArray(from) : new JsonArray()) {
            if (g.getAsJsonObject().getAsJsonArray("voucherList").remove(voucher)) {
                if (!own.has(to) || own.getAsJsonArray(to).isEmpty()) {
                    JsonObject group = g.getAsJsonObject().deepCopy();
                    group.add("voucherList", new JsonArray());
                    own.add(to, new JsonArray());
                    own.getAsJsonArray(to).add(group);
                }
                own.getAsJsonArray(to).get(0).getAsJsonObject().getAsJsonArray("voucherList").add(voucher);
                voucher.addProperty("sharableToRedemptionNominee", "loungePasses".equals(to));
                return;
            }
        }
    }

    /** Claims the requested passes: each gets its QR text, signed for the member and the pass; an unknown pass gets an error. */
    private static LocalBackend.Answer claim(JsonObject own, String member, JsonObject body) {
        JsonArray codes = new JsonArray();
        for (JsonElement r : body.has("requestedClaimVoucherList") ? body.getAsJsonArray("requestedClaimVoucherList") : new JsonArray()) {
            String id = LocalBackend.first(r, "entitlementId");
            JsonObject code = new JsonObject();
            code.addProperty("entitlementId", id);
            JsonObject voucher = find(own, id);
            if (voucher == null) {
                code.add("errors", JsonParser.parseString("[{\"code\":\"VOUCHER_NOT_FOUND\",\"message\":\"Pass not found\"}]"));
            } else {
                JsonObject qr = voucher.getAsJsonObject("qrText");
                qr.addProperty("signature", Integer.toHexString((member + ":" + id).hashCode()));
                qr.addProperty("origin", LocalBackend.first(r, "origin"));
                code.add("qrText", qr.deepCopy());
            }
            codes.add(code);
        }
        JsonObject answer = new JsonObject();
        answer.add("loungePassQRCodeList", codes);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** Validates a nomination: the member's open pass with its signature, a nominee who is another member on file under
     *  the names typed. Answers a new reference id, else the reason. */
    private LocalBackend.Answer validate(String member, JsonObject own, JsonObject body) throws IOException {
        JsonObject pass = find(own, LocalBackend.first(body, "entitlementId"));
        String nominee = String.valueOf(LocalBackend.first(body, "nomineeNumber"));
        File file = new File(members, nominee + ".json");
        JsonElement name = nominee.matches("\\d+") && file.isFile()
                ? JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject().getAsJsonObject("profile").getAsJsonObject("customerRecord").get("memberName") : null;
        String reason = pass == null || !"OPEN".equals(LocalBackend.first(pass, "status"))
                || !String.valueOf(LocalBackend.first(pass, "signature")).equals(LocalBackend.first(body, "signature"))
                ? "This pass can no longer be used for a nomination"
                : nominee.equals(member) ? "You cannot nominate yourself. Please enter the details of another member"
                : name == null || !LocalBackend.first(name, "familyName").equalsIgnoreCase(LocalBackend.first(body, "nomineeFamilyName"))
                || !LocalBackend.first(name, "givenName").equalsIgnoreCase(LocalBackend.first(body, "nomineeGivenName"))
                ? "The membership number and name do not match our records" : null;
        if (reason != null) {
            return new LocalBackend.Answer(200, "{\"referenceId\":\"\",\"errors\":[{\"code\":\"NOMINATION_NOT_ALLOWED\",\"message\":\"" + reason + "\"}]}");
        }
        String reference = "GN" + Integer.toHexString((member + body).hashCode());
        body.addProperty("member", member);
        nominations.put(reference, body);
        return new LocalBackend.Answer(200, "{\"referenceId\":\"" + reference + "\",\"errors\":[]}");
    }

    /** Confirms the member's validated nomination: its pass is used today for the nominee. */
    private LocalBackend.Answer confirmGold(String member, JsonObject body) {
        JsonObject nomination = nominations.remove(String.valueOf(LocalBackend.first(body, "referenceId")));
        JsonObject pass = nomination == null || !member.equals(nomination.get("member").getAsString()) ? null
                : find(vouchers.get(member), LocalBackend.first(nomination, "entitlementId"));
        if (pass == null) {
            return new LocalBackend.Answer(200, "{\"success\":false,\"errors\":[{\"code\":\"REFERENCE_NOT_FOUND\",\"message\":\"Nomination not found\"}]}");
        }
        pass.addProperty("status", "USED");
        pass.getAsJsonObject("eligibility").addProperty("usedDate", java.time.LocalDate.now().toString());
        JsonObject beneficiary = new JsonObject();
        beneficiary.addProperty("beneficiaryMemberId", LocalBackend.first(nomination, "nomineeNumber"));
        beneficiary.addProperty("beneficiaryLastName", LocalBackend.first(nomination, "nomineeFamilyName"));
        beneficiary.addProperty("beneficiaryFirstName", LocalBackend.first(nomination, "nomineeGivenName"));
        pass.add("beneficiaryInfo", beneficiary);
        return new LocalBackend.Answer(200, "{\"success\":true,\"errors\":[]}");
    }

    /** Confirms the member's Diamond upgrade: the open pass of a Diamond group named by the request, with its signature, is used today. */
    private static LocalBackend.Answer confirmDiamond(JsonObject own, JsonObject body) {
        JsonObject pass = find(own, LocalBackend.first(body, "entitlementId"));
        boolean diamond = false;
        for (JsonElement g : own.has("eliteMembershipPrivileges") ? own.getAsJsonArray("eliteMembershipPrivileges") : new JsonArray()) {
            diamond |= "diamond".equalsIgnoreCase(LocalBackend.first(g, "complimentaryType"))
                    && g.getAsJsonObject().getAsJsonArray("voucherList").contains(pass);
        }
        if (!diamond || !"OPEN".equals(LocalBackend.first(pass, "status"))
                || !String.valueOf(LocalBackend.first(pass, "signature")).equals(LocalBackend.first(body, "signature"))) {
            return new LocalBackend.Answer(500, "{\"success\":false,\"errors\":[{\"code\":\"BEN_ENTITLEMENT_INVALID\",\"message\":\"This pass can no longer be used\"}],\"statusCode\":\"500\"}");
        }
        pass.addProperty("status", "USED");
        pass.getAsJsonObject("eligibility").addProperty("usedDate", java.time.LocalDate.now().toString());
        return new LocalBackend.Answer(200, "{\"success\":true,\"errors\":[]}");
    }

    /** The member's voucher with this entitlement id; null when none. */
    private static JsonObject find(JsonObject own, String id) {
        for (String name : GROUPS) {
            for (JsonElement g : own.has(name) ? own.getAsJsonArray(name) : new JsonArray()) {
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("voucherList")) {
                    if (id != null && id.equals(LocalBackend.first(v, "entitlementId"))) {
                        return v.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static LocalBackend.Answer notFound() {
        return new LocalBackend.Answer(404, "{\"errors\":[{\"code\":\"LRP_MEMBER_NOT_FOUND\",\"message\":\"Member not found\"}],\"statusCode\":\"404\"}");
    }
}
