package app.serialization;

/**
 * Every implementation shown here writes snake_case keys.
 */
public interface Serializer {
    /**
     * Serialize an object into a JSON string.
     * @param payload the object to serailize
     * @param <T> type of the generic object
     * @return the JSON representation of the payload object
     * @throws PayloadSerializationException if an error occurs during serialization
     */
    public <T> String serialize(T payload) throws PayloadSerializationException;
}
