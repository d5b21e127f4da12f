/*
 * Part of the stand-in of the app's back end (see LocalBackend): the content that home, the More
 * menu and the settings read beyond plain data files. The meta service's translations of a second
 * locale (data/meta-mobile/v1/translations/<locale>.json) hold only the keys that locale translates;
 * the answer is the default locale's translations with those put over them, so a language picked in
 * the settings shows its own texts wherever it has them. Other requests are left to the data files.
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;

final class ContentService {
    private static final String TRANSLATIONS = "meta-mobile/v1/translations/";

    private final File dataDir;

    private ContentService(File dataDir) {
        this.dataDir = dataDir;
    }

    static void register(LocalBackend backend) {
        backend.route("/" + TRANSLATIONS, new ContentService(backend.dataDir())::translations);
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
