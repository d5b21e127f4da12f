/*
 * Part of the stand-in of the app's back end (see LocalBackend): the inflight catalogue. The
 * manage-booking hub's promotion banners (olss-mobile v1/retrieve-promotion-banner): the request
 * lists the booking's segments and each segment's passengers; the answer gives every passenger of a
 * segment the banners of the segment's operating carrier (transportInfo.operatingCompany) from
 * data/olss-mobile/v1/retrieve-promotion-banner/banners.json, by segment and passenger index (a
 * banner whose id ends in ".ifecatalog" opens the catalogue). The catalogue's address is the
 * translation "ifecatalog.url" ("{{host}}" in it is this server, see LocalBackend). The catalogue page itself is a plain data file (data/ifecatalog-mobile/v1/catalogue.json).
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

final class IfeCatalogService {
    private final File dataDir;

    private IfeCatalogService(File dataDir) {
        this.dataDir = dataDir;
    }

    static void register(LocalBackend backend) {
        IfeCatalogService service = new IfeCatalogService(backend.dataDir());
        backend.route("/olss-mobile/v1/retrieve-promotion-banner/", service::banners);
    }

    private LocalBackend.Answer banners(LocalBackend.Request request) throws IOException {
        JsonObject byCarrier = JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/retrieve-promotion-banner/banners.json"))).getAsJsonObject();
        JsonArray answer = new JsonArray();
        JsonArray segments = request.body.has("segments") ? request.body.getAsJsonArray("segments") : new JsonArray();
        for (int s = 0; s < segments.size(); s++) {
            JsonObject segment = segments.get(s).getAsJsonObject();
            JsonElement banners = byCarrier.get(String.valueOf(LocalBackend.first(segment, "operatingCompany")));
            JsonArray passengers = segment.has("segmentPassengers") ? segment.getAsJsonArray("segmentPassengers") : new JsonArray();
            for (int p = 0; p < passengers.size() && banners != null; p++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("enquiryID", "banner-" + s + "-" + p);
                entry.addProperty("segmentIndex", s);
                entry.addProperty("segmentPassengerIndex", p);
                entry.add("banners", banners.deepCopy());
                answer.add(entry);
            }
        }
        return new LocalBackend.Answer(200, answer.toString());
    }
}
