package app.serialization;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Use the google gson JSON library to serialize objects into JSON strings.
 */
public class GsonSerializer implements Serializer {
    private Gson gson;

    /**
     * Construct an instance of the google Gson object.
     */
    public GsonSerializer() {
        // Java field names become snake_case keys, e.g. firstName is written as first_name. Null
        // fields are left out, as Gson does by default.
        this.gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    /**
     * Serialize an object into an JSON string.
     * @param payload the object to serialize
     * @param <T> type of the generic object
     * @return the JSON represenation of the input payload
     */
    @Override
    public <T>String serialize(T payload) {
        return gson.toJson(payload);
    }
}
