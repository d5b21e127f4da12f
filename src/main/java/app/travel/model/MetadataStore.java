package app.travel.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the metadata the config service sends (translations, airports, airlines, origin and
 * destination pairs...) as JSON files in the app's files folder, one file per data type and
 * locale, named "&lt;DataType&gt;_&lt;locale&gt;.json". A missing or unreadable file reads as null.
 */
public final class MetadataStore {

    private static final String TAG = "MetadataStore";

    private MetadataStore() {
    }

    public static String fileName(DataType dataType, String locale) {
        return dataType.name() + "_" + locale + ".json";
    }

    /**
     * Writes content as JSON under fileName; null content deletes the file.
     */
    public static synchronized void writeToFile(Context context, String fileName, Object content) {
        if (context == null || fileName == null) return;
        File file = new File(context.getFilesDir(), fileName);
        if (content == null) {
            file.delete();
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(content, writer);
        } catch (Exception e) {
            Logger.t(TAG).e("Failed writing " + fileName + ": " + e);
        }
    }

    /**
     * Reads fileName as the given type; null when there is no such file or it can't be parsed.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T readFromFile(Context context, String fileName, Type type) {
        if (context == null || fileName == null || type == null) return null;
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) return null;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return (T) new Gson().fromJson(reader, type);
        } catch (Exception e) {
            Logger.t(TAG).e("Failed reading " + fileName + ": " + e);
            return null;
        }
    }

    public static void saveData(Context context, DataType dataType, String locale, Object content) {
        writeToFile(context, fileName(dataType, locale), content);
    }

    public static LocalizationModel getTranslation(Context context, String locale) {
        return readFromFile(context, fileName(DataType.TRANSLATION, locale), LocalizationModel.class);
    }

    /**
     * Lays the labels and selectors of config over the stored translation of the locale, stores
     * the result as that locale's translation and returns it.
     */
    public static LocalizationModel mergeTranslation(Context context, String locale, LocalizationModel config) {
        LocalizationModel translation = getTranslation(context, locale);
        if (translation == null) translation = new LocalizationModel();
        Map<String, String> labels = new HashMap<>();
        if (translation.getLabels() != null) labels.putAll(translation.getLabels());
        Map<String, List<SelectorModel>> selectors = new HashMap<>();
        if (translation.getSelectors() != null) selectors.putAll(translation.getSelectors());
        if (config != null) {
            if (config.getLabels() != null) labels.putAll(config.getLabels());
            if (config.getSelectors() != null) selectors.putAll(config.getSelectors());
        }
        translation.setLabels(labels);
        translation.setSelectors(selectors);
        saveData(context, DataType.TRANSLATION, locale, translation);
        return translation;
    }

    public static Map<String, MetadataAirlineDetailModel> getAirlines(Context context, String locale) {
        return readFromFile(context, fileName(DataType.AIRLINE, locale),
                new TypeToken<Map<String, MetadataAirlineDetailModel>>() {}.getType());
    }

    public static Map<String, MetadataAirportDetailModel> getAirports(Context context, String locale) {
        return readFromFile(context, fileName(DataType.AIRPORT, locale),
                new TypeToken<Map<String, MetadataAirportDetailModel>>() {}.getType());
    }

    public static Map<String, MetadataDestinationModel> getOdPairs(Context context, String locale) {
        return readFromFile(context, fileName(DataType.ODPAIR, locale),
                new TypeToken<Map<String, MetadataDestinationModel>>() {}.getType());
    }

    public static Map<String, MetadataTravelBubbleModel> getTravelBubbles(Context context, String locale) {
        return readFromFile(context, fileName(DataType.TRAVEL_BUBBLE, locale),
                new TypeToken<Map<String, MetadataTravelBubbleModel>>() {}.getType());
    }

    public static Map<String, Object> getTravelRestrictions(Context context, String locale) {
        return readFromFile(context, fileName(DataType.TRAVEL_RESTRICTION, locale),
                new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static MetadataCountryCodeModel getCountryCodes(Context context, String locale) {
        return readFromFile(context, fileName(DataType.COUNTRY_CODE, locale), MetadataCountryCodeModel.class);
    }

    public static Map<String, Object> getMetaAemData(Context context, String locale) {
        return readFromFile(context, fileName(DataType.META_AEM_DATA, locale),
                new TypeToken<Map<String, Object>>() {}.getType());
    }
}
