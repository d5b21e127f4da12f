package app.serialization;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

/**
 * Use the Jackson JSON library to serialize objects into JSON strings.
 */
public class JacksonSerializer implements Serializer {

    private ObjectMapper mapper;

    /**
     * Construct an instance of the Jackson ObjectMapper class.
     */
    public JacksonSerializer() {
        // SNAKE_CASE writes a property such as firstName under the key first_name.
        this.mapper = new ObjectMapper()
                .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
    }

    /**
     * Serialize an object into a JSON string.
     * @param payload the object to serialize
     * @param <T> type of the generic object
     * @return the JSON representation of the input payload
     * @throws PayloadSerializationException if there's an exception while serializing
     */
    @Override
    public <T> String serialize(T payload) {
        // Null properties are dropped from the output. This is set on the shared mapper at each
        // call, so it applies to every later use of it.
        this.mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        try {
            return this.mapper.writeValueAsString(payload);
        } catch (JsonProcessingException exception) {
            // The Jackson error is kept as the cause, so callers see one exception type.
            throw new PayloadSerializationException("Unable to serialize payload", exception);
        }
    }
}
