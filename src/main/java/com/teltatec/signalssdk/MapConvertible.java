package com.teltatec.signalssdk;

import java.util.Map;

/**
 * Implemented by models that can be turned into key/value maps.
 */
public interface MapConvertible {
    /**
     * Creates a map object based on the class properties
     *
     * @return map type of the model
     */
    Map<String, Object> toMap();
}
