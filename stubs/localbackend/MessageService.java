/*
 * Part of the stand-in of the app's back end (see LocalBackend): the push service "push-mobile/".
 * It answers the message centre's calls: the messages of a device (v2/messages, from
 * data/push-mobile/v2/messages.json) and of a signed-in member (v2/member/messages, from
 * data/push-mobile/v2/member/messages.json), each with the statuses that updateStatus set in this
 * run (read, deleted: a deleted message is no longer listed); updateStatus accepts every status it
 * is sent. The registration of a device's push token (v2/<locale>/<app>/token) is kept for the run.
 * Other calls are left to the data files.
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

final class MessageService {
    private final File dataDir;
    /** The statuses set in this run, by collection and message id. */
    private final Map<String, String> statuses = new LinkedHashMap<>();
    /** The push tokens registered in this run, by the device's application UUID. */
    private final Map<String, String> tokens = new LinkedHashMap<>();

    private MessageService(File dataDir) {
        this.dataDir = dataDir;
    }

    static void register(LocalBackend backend) {
        backend.route("/push-mobile/", new MessageService(backend.dataDir())::answer);
    }

    private synchronized LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        String path = request.path.replaceAll("^/+|/+$", "");
        switch (path) {
            case "push-mobile/v2/messages":
            case "push-mobile/v2/member/messages":
                return messages(new File(dataDir, path + ".json"), "http://" + request.headers.getFirst("Host"));
            case "push-mobile/v2/messages/updateStatus":
                return updateStatus(request.body);
            default:
                if (path.endsWith("/token") && "POST".equals(request.method)) {
                    tokens.put(String.valueOf(LocalBackend.first(request.body, "applicationUUID")), LocalBackend.first(request.body, "fcmToken"));
                    return new LocalBackend.Answer(200, "{}");
                }
                return null;
        }
    }

    /** The messages of a data file with this run's statuses, deleted ones left out; "{{host}}" in it is this server. */
    private LocalBackend.Answer messages(File file, String host) throws IOException {
        JsonArray data = new JsonArray();
        for (JsonElement e : JsonParser.parseString(LocalBackend.read(file).replace("{{host}}", host)).getAsJsonArray()) {
            JsonObject message = e.getAsJsonObject();
            String status = statuses.get(key(message.get("collectionId").getAsString(), message.get("msgId").getAsString()));
            if (status != null) {
                message.addProperty("status", status);
            }
            if (!"deleted".equals(message.get("status").getAsString())) {
                data.add(message);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("time", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString());
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** Keeps each status it is sent and reports them all accepted. */
    private LocalBackend.Answer updateStatus(JsonObject body) {
        JsonArray success = new JsonArray();
        if (body.has("status")) {
            for (JsonElement e : body.getAsJsonArray("status")) {
                JsonObject s = e.getAsJsonObject();
                statuses.put(key(s.get("collectionId").getAsString(), s.get("id").getAsString()), s.get("status").getAsString());
                success.add(s);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("success", success);
        answer.add("fail", new JsonArray());
        return new LocalBackend.Answer(200, answer.toString());
    }

    private static String key(String collectionId, String msgId) {
        return collectionId + "/" + msgId;
    }
}
