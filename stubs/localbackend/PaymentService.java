/*
 * Part of the stand-in of the app's back end (see LocalBackend): the payment service
 * "payment-mobile/" (payment content, payment info, member miles info, card authorisation with its
 * 3-D Secure challenge) and, under "tsp-mobile/", the order-change polling that follows an
 * authorisation. A card arrives encrypted by the app's card-encryption library for the public key of
 * local.json (cppConfig.cppPublicKey); the stand-in decrypts it with the private half
 * (data/keys/jwe-private.txt) and refuses a number that fails the check-digit test. Billing: an
 * authorisation is refused unless a test's own call sets LocalBackend.payment (AUTHORISED, or
 * CHALLENGE: the answer asks for the issuer's page, and the second authorise carrying the page's
 * result "PaRes=Y" for the challenge's MD is authorised). Authorised payments are kept for the run by order id, so
 * that the polling and the confirmation answer with the booking that was paid. The confirmation's
 * survey is a data file (survey-mobile/v1/getSurvey/...); its submitted answer is taken here.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSAEncrypter;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PaymentService {
    /** Payments of the run by order id: the authorise request as the app sent it, and its state. */
    private final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    /** Open 3-D Secure challenges by their MD value: the order id they belong to. */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    /** The extras' orders of the run by order id: the booking token and the baggage journeys bought. */
    private final Map<String, JsonObject> ancillaryOrders = new ConcurrentHashMap<>();
    private final LocalBackend backend;

    private PaymentService(LocalBackend backend) {
        this.backend = backend;
    }

    static void register(LocalBackend backend) {
        PaymentService service = new PaymentService(backend);
        backend.route("/payment-mobile/", service::payment);
        backend.route("/tsp-mobile/v2.3/orderChange/polling", service::polling);
        // Manage booking's extras (olss-mobile): no booking here is sold in Malaysia, so none takes its e-invoice; the checkout creates the order to pay.
        backend.route("/olss-mobile/v1/mys-einvoice/eligibility/", request -> new LocalBackend.Answer(200,
                "{\"eligibility\": false, \"bookingToken\": \"" + request.headers.getFirst("booking-token") + "\"}"));
        backend.route("/olss-mobile/v1/checkoutCart/", service::checkoutCart);
        // The confirmation's survey answer: the service hands the submitted answer back.
        backend.route("/survey-mobile/v1/submitSurvey/", request -> new LocalBackend.Answer(200, request.body.toString()));
    }

    private LocalBackend.Answer payment(LocalBackend.Request request) throws IOException {
        String path = request.path;
        if (path.startsWith("/payment-mobile/v2/payment-content/")) {
            return new LocalBackend.Answer(200, LocalBackend.read(new File(backend.dataDir(), "payment-mobile/v2/payment-content.json")));
        }
        if (path.matches("/payment-mobile/v1/(nonmember/)?paymentInfo/.*")) {
            return paymentInfo(request);
        }
        if (path.startsWith("/payment-mobile/v1/memberAndMilesInfo/")) {
            return memberAndMilesInfo(request);
        }
        if (path.matches("/payment-mobile/v4/(nonmember/)?paymentAuthorise/.*")) {
            return authorise(request);
        }
        return null;
    }

    /**
     * The extras' checkout: the cart of the request's baggage (each piece count priced from
     * data/olss-mobile/v1/extraBaggage/product.json) and the order created for it, kept by its order id
     * until its payment is authorised, when the booking's passengers get the pieces (for the run).
     */
    private LocalBackend.Answer checkoutCart(LocalBackend.Request request) throws IOException {
        JsonObject product = JsonParser.parseString(LocalBackend.read(new File(backend.dataDir(), "olss-mobile/v1/extraBaggage/product.json"))).getAsJsonObject();
        JsonArray journeys = new JsonArray();
        double total = 0;
        int pieces = 0;
        String currency = "";
        for (com.google.gson.JsonElement j : request.body.getAsJsonArray("productItems")) {
            JsonObject journey = j.getAsJsonObject().deepCopy();
            // The request lists the cart's seat journeys after its baggage ones: a journey with nothing bought is no part of the baggage cart.
            if (journey.getAsJsonArray("passengers").size() == 0) continue;
            for (com.google.gson.JsonElement p : journey.getAsJsonArray("passengers")) {
                JsonObject item = p.getAsJsonObject().getAsJsonObject("productItem");
                for (com.google.gson.JsonElement v : product.getAsJsonArray("productValues")) {
                    if (v.getAsJsonObject().get("value").getAsString().equals(item.get("value").getAsString())) {
                        currency = v.getAsJsonObject().get("currency").getAsString();
                        total += v.getAsJsonObject().get("amount").getAsDouble();
                        pieces++;
                        item.addProperty("amount", v.getAsJsonObject().get("amount").getAsString());
                        item.addProperty("currency", currency);
                        item.addProperty("available", true);
                    }
                }
            }
            journeys.add(journey);
        }
        String token = request.headers.getFirst("booking-token");
        String orderId = "ANC-" + LocalBackend.first(request.body, "rloc") + "-" + (ancillaryOrders.size() + 1);
        JsonObject baggage = new JsonObject();
        baggage.add("journeys", journeys);
        JsonObject cart = new JsonObject();
        cart.addProperty("productItemQuantity", pieces);
        cart.addProperty("currency", currency);
        cart.addProperty("totalPrice", String.valueOf(total));
        cart.add("baggage", baggage);
        cart.addProperty("bookingToken", token);
        JsonObject order = new JsonObject();
        order.addProperty("airlineData", "{}");
        order.addProperty("applicationPaymentCode", "MMB");
        order.addProperty("brand", "CX");
        order.addProperty("market", "HK");
        order.addProperty("salesChannel", "MOBILE");
        order.addProperty("salesPort", "HKG");
        order.addProperty("salesReference", LocalBackend.first(request.body, "rloc"));
        order.addProperty("salesType", "ANCILLARY");
        order.addProperty("tppAppRef", orderId);
        order.addProperty("attemptCount", "1");
        order.addProperty("omsOrderId", orderId);
        JsonObject kept = new JsonObject();
        kept.addProperty("bookingToken", token);
        kept.add("journeys", journeys);
        ancillaryOrders.put(orderId, kept);
        JsonObject answer = new JsonObject();
        answer.add("cartInfo", cart);
        answer.add("orderCreateInfo", order);
        answer.addProperty("bookingToken", token);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The payment options (the cards taken, Google Pay) for an order; its currency must be given. No cards are stored here. */
    private LocalBackend.Answer paymentInfo(LocalBackend.Request request) throws IOException {
        String currency = LocalBackend.first(request.body, "currency");
        if (currency == null || currency.isEmpty()) {
            return error(400, "CPP_VALIDATION_ERROR", "The order's currency is missing.");
        }
        JsonObject info = JsonParser.parseString(LocalBackend.read(new File(backend.dataDir(), "payment-mobile/v1/paymentInfo.json"))).getAsJsonObject();
        info.addProperty("isRetrieveStoredCardSuccess", LocalBackend.first(request.body, "memberId") != null);
        return new LocalBackend.Answer(200, info.toString());
    }

    /** The member part of the payment: the order asked for, with no miles offer (the stand-in has no miles balance). */
    private LocalBackend.Answer memberAndMilesInfo(LocalBackend.Request request) {
        JsonObject answer = new JsonObject();
        JsonObject memberInfo = new JsonObject();
        memberInfo.addProperty("orderId", LocalBackend.first(request.body, "orderId"));
        answer.add("memberInfo", memberInfo);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /**
     * Authorises a card payment: the decrypted card must pass the check-digit test; then the billing
     * setting decides (refused; authorised, with the order-change polling to follow; or a 3-D Secure
     * challenge). A second authorise carrying the challenge's result is authorised when it answers an
     * open challenge.
     */
    private LocalBackend.Answer authorise(LocalBackend.Request request) throws IOException {
        JsonObject body = request.body;
        if (body.has("threeDSResponse") && body.get("threeDSResponse").isJsonObject()) {
            // The challenge's answer: the MD names the open challenge (and its order), PaRes tells whether the payer passed.
            JsonObject result = body.getAsJsonObject("threeDSResponse");
            String challenged = challenges.remove(result.has("MD") ? result.get("MD").getAsString() : "");
            boolean passed = challenged != null && result.has("PaRes") && "Y".equals(result.get("PaRes").getAsString());
            return passed ? authorised(challenged) : refused();
        }
        String orderId = LocalBackend.first(body, "orderID");
        if (orderId == null || orderId.isEmpty()) {
            return error(422, "CPP_VALIDATION_ERROR", "The order is missing.");
        }
        String number = decryptField(LocalBackend.first(body, "encryptedCardNumber"), "number");
        if (number == null || !luhn(number)) {
            return error(422, "CPP_CARD_INVALID", "The card number is not valid.");
        }
        JsonObject paid = body.deepCopy();
        paid.addProperty("cardSummary", number.substring(number.length() - 4));
        payments.put(orderId, paid);
        switch (LocalBackend.payment) {
            case AUTHORISED:
                return authorised(orderId);
            case CHALLENGE:
                String md = UUID.randomUUID().toString();
                challenges.put(md, orderId);
                JsonObject answer = new JsonObject();
                answer.addProperty("statusCode", 200);
                answer.addProperty("resultCode", "REDIRECT");
                answer.addProperty("formAction", "POST");
                String port = request.headers.getFirst("Host");
                answer.addProperty("formTargetUrl", "http://" + port + "/payment-mobile/3ds/challenge");
                JsonObject form = new JsonObject();
                form.addProperty("MD", md);
                form.addProperty("PaReq", orderId);
                form.addProperty("TermUrl", LocalBackend.first(body, "successUrl"));
                answer.add("formAttribute", form);
                return new LocalBackend.Answer(200, answer.toString());
            default:
                return refused();
        }
    }

    private LocalBackend.Answer authorised(String orderId) throws IOException {
        JsonObject paid = payments.get(orderId);
        paid.addProperty("state", "AUTHORISED");
        JsonObject extras = ancillaryOrders.remove(orderId);
        JsonObject extrasPaid = null;
        if (extras != null) {
            addBaggage(extras);
            // The extras' order change (not polled): the booking, the receipt's email, the amount and the card paid with.
            extrasPaid = new JsonObject();
            extrasPaid.addProperty("rloc", LocalBackend.first(paid, "salesReference"));
            extrasPaid.addProperty("email", LocalBackend.first(paid, "email"));
            JsonObject amount = new JsonObject();
            amount.addProperty("value", LocalBackend.first(paid, "amount"));
            amount.addProperty("code", LocalBackend.first(paid, "currency"));
            extrasPaid.add("amount", amount);
            extrasPaid.addProperty("displayTotalAmount", LocalBackend.first(paid, "currency") + " " + LocalBackend.first(paid, "amount"));
            extrasPaid.addProperty("cardHolderName", String.valueOf(LocalBackend.first(paid, "holderName")).replace("null", ""));
            extrasPaid.addProperty("cardNumber", "**** " + paid.get("cardSummary").getAsString());
            extrasPaid.addProperty("paymentOption", LocalBackend.first(paid, "selectedPaymentOption"));
            extrasPaid.add("bookingToken", extras.get("bookingToken"));
        }
        JsonObject polling = new JsonObject();
        polling.addProperty("orderId", orderId);
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("resultCode", "Authorised");
        answer.addProperty("success", true);
        JsonObject pollingRsp = new JsonObject();
        pollingRsp.addProperty("encryptedInboundRequest", encryptForStandIn(polling.toString()));
        answer.add("createOrderChangePollingRsp", pollingRsp);
        answer.add("ancillaryOrderChangeRsp", extrasPaid);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The paid extra pieces on the booking's passengers, on each segment of their journeys, as its baggage allowance shows them. */
    private void addBaggage(JsonObject extras) throws IOException {
        JsonObject booking = ManageBookingService.bookingOfToken(new File(backend.dataDir(), "olss-mobile/v4/bookingDetail"),
                extras.get("bookingToken").getAsString());
        for (com.google.gson.JsonElement j : extras.getAsJsonArray("journeys")) {
            for (com.google.gson.JsonElement p : j.getAsJsonObject().getAsJsonArray("passengers")) {
                int pieces = p.getAsJsonObject().getAsJsonObject("productItem").get("value").getAsInt();
                for (com.google.gson.JsonElement s : booking.getAsJsonArray("segments")) {
                    if (!j.getAsJsonObject().getAsJsonArray("segmentIds").contains(s.getAsJsonObject().get("segmentId"))) {
                        continue;
                    }
                    for (com.google.gson.JsonElement passenger : s.getAsJsonObject().getAsJsonArray("segmentPassengers")) {
                        if (passenger.getAsJsonObject().get("passengerId").equals(p.getAsJsonObject().get("passengerId"))) {
                            JsonObject allowance = passenger.getAsJsonObject().getAsJsonObject("baggageAllowance");
                            allowance.addProperty("displayBaggageAllowance", allowance.get("displayBaggageAllowance").getAsString()
                                    + " + " + pieces + (pieces == 1 ? " piece" : " pieces"));
                        }
                    }
                }
            }
        }
    }

    private static LocalBackend.Answer refused() {
        return error(402, "CPP_AUTH_REFUSED", "The payment was refused.");
    }

    private static LocalBackend.Answer error(int code, String errorCode, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", errorCode);
        error.addProperty("cppErrorCode", errorCode);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return new LocalBackend.Answer(code, answer.toString());
    }

    /** The order change of an authorised payment: the booking reference and the amount paid. */
    private LocalBackend.Answer polling(LocalBackend.Request request) {
        String orderId = LocalBackend.first(request.body, "orderId");
        JsonObject paid = orderId == null ? null : payments.get(orderId);
        JsonObject answer = new JsonObject();
        if (paid == null || !"AUTHORISED".equals(paid.has("state") ? paid.get("state").getAsString() : null)) {
            answer.addProperty("pollingStatus", "FAIL");
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "TSP_ORDER_CHANGE_FAILED");
            error.addProperty("errorMessage", "No authorised payment for this order.");
            answer.add("error", error);
            return new LocalBackend.Answer(200, answer.toString());
        }
        JsonObject data = new JsonObject();
        // The booking reference is the order's PNR, sent as the payment's sales reference.
        data.addProperty("bookingID", paid.has("salesReference") ? paid.get("salesReference").getAsString() : orderId);
        data.addProperty("email", paid.has("shopperEmail") ? paid.get("shopperEmail").getAsString() : "");
        data.addProperty("destinationImageUrl", "");
        JsonObject amount = new JsonObject();
        amount.addProperty("value", paid.has("amount") ? paid.get("amount").getAsString() : "0");
        amount.addProperty("code", paid.has("currency") ? paid.get("currency").getAsString() : "");
        JsonObject card = new JsonObject();
        card.addProperty("cardPostfix", paid.get("cardSummary").getAsString());
        card.addProperty("creditCardVendorCode", paid.has("selectedPaymentOption") ? paid.get("selectedPaymentOption").getAsString() : "");
        JsonObject method = new JsonObject();
        method.add("paymentCard", card);
        JsonObject paymentInfo = new JsonObject();
        paymentInfo.add("amount", amount);
        paymentInfo.addProperty("typeCode", "CC");
        paymentInfo.addProperty("paymentStatusCode", "PAID");
        paymentInfo.add("paymentMethod", method);
        data.add("paymentInfo", paymentInfo);
        answer.addProperty("pollingStatus", "SUCCESS");
        answer.add("data", data);
        return new LocalBackend.Answer(200, answer.toString());
    }

    // ---------------------------------------------------------------- keys

    private RSAPrivateCrtKey privateKey() throws IOException {
        try {
            byte[] der = Base64.getMimeDecoder().decode(LocalBackend.read(new File(backend.dataDir(), "keys/jwe-private.txt")).trim());
            return (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("stand-in key not readable", e);
        }
    }

    /** A token only the stand-in can read: JWE for its own public key, as the app's requests are sent. */
    private String encryptForStandIn(String payload) throws IOException {
        try {
            RSAPrivateCrtKey key = privateKey();
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
            JWEObject object = new JWEObject(new JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM), new Payload(payload));
            object.encrypt(new RSAEncrypter(publicKey));
            return object.serialize();
        } catch (java.security.GeneralSecurityException | com.nimbusds.jose.JOSEException e) {
            throw new IOException("polling token not made", e);
        }
    }

    /**
     * One field of a card as the card-encryption library sends it ("adyenan0_1_1$" + the AES key
     * under RSA + "$" + the 12-byte nonce and the AES-CCM text of {"number": ..., "generationtime": ...}).
     */
    private String decryptField(String encrypted, String name) throws IOException {
        if (encrypted == null || !encrypted.startsWith("adyenan0_1_1$")) {
            return null;
        }
        String[] parts = encrypted.split("\\$");
        try {
            java.security.Provider bc = new org.bouncycastle.jce.provider.BouncyCastleProvider();
            Cipher rsa = Cipher.getInstance("RSA/None/PKCS1Padding", bc);
            rsa.init(Cipher.DECRYPT_MODE, privateKey());
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
            byte[] sealed = Base64.getDecoder().decode(parts[2]);
            Cipher aes = Cipher.getInstance("AES/CCM/NoPadding", bc);
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOf(sealed, 12)));
            byte[] plain = aes.doFinal(sealed, 12, sealed.length - 12);
            return LocalBackend.first(JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)), name);
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
