/*
 * Keeps one process-wide map from string keys to Processors, each of which turns Settings into a
 * String.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

public final class ProcessorRegistry {

    private static final Map<String, Processor> PROCESSOR_MAP = new HashMap<>();

    /**
     * Returns the live map rather than a copy, so changes made through it alter the registry
     * itself.
     */
    public static Map<String, Processor> getProcessors() {
        return PROCESSOR_MAP;
    }

    /**
     * HashMap.put replaces any Processor already stored under the same key.
     */
    public static void register(String key, Processor processor) {
        PROCESSOR_MAP.put(key, processor);
    }

    public interface Processor {

        String process(Settings settings);
    }
}
