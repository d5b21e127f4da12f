/*
 * Wraps a JSON datafile held either as a raw string or as a parsed map. It converts lazily between
 * the two through a ConfigParser and caches the result. getMap parses the string on first use and
 * toString serializes the map on first use. equals and hashCode compare the parsed maps, so either
 * of them can trigger parsing.
 */
package app.datafile;

import com.optimizely.ab.config.parser.ConfigParser;
import com.optimizely.ab.config.parser.DefaultConfigParser;
import com.optimizely.ab.config.parser.JsonParseException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonDatafile {

    private String payload;
    private Map<String, Object> map;
    private ConfigParser parser;

    private static final Logger logger = LoggerFactory.getLogger(JsonDatafile.class);

    public JsonDatafile(String payload) {

        this(payload, DefaultConfigParser.getInstance());
    }

    public JsonDatafile(String payload, ConfigParser parser) {
        this.payload = payload;
        this.parser = parser;
    }

    public JsonDatafile(Map<String, Object> map) {
        this(map, DefaultConfigParser.getInstance());
    }

    public JsonDatafile(Map<String, Object> map, ConfigParser parser) {
        this.map = map;
        this.parser = parser;
    }

    public Map<String, Object> getMap() {
        // Parses only when no map is cached. After a failed parse the map stays null, so the next
        // call parses again and logs again.
        if (map == null && payload != null) {
            try {
                map = parser.fromJson(payload, Map.class);
            } catch (Exception ex) {
                logger.error("Provided string could not be converted to a dictionary ({})", ex.toString());
            }
        }

        return map;
    }

    @Override
    public boolean equals(Object objTest) {
        if (objTest == null) {
            return false;
        }
        if (getClass() != objTest.getClass()) {
            return false;
        }
        if (objTest == this) {
            return true;
        }
        // A datafile with no usable map equals nothing but itself, not even another datafile whose
        // map is also null.
        if (getMap() == null) {
            return false;
        } else {
            return getMap().equals(((JsonDatafile) objTest).getMap());
        }
    }

    @Override
    public int hashCode() {
        if (getMap() != null) {
            return getMap().hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        if (payload == null && map != null) {
            try {
                payload = parser.toJson(map);
            } catch (JsonParseException ex) {
                logger.error("Provided map could not be converted to a string ({})", ex.toString());
            }
        }

        // Never returns null: with neither a payload nor a map that converts, the result is the
        // empty string.
        return payload != null ? payload : "";
    }
}
