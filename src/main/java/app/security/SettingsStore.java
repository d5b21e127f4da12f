package app.security;

/** Process-wide settings of the sensor SDK: whether the collection script has loaded. */
public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    private Boolean scriptLoaded = Boolean.FALSE;

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setScriptLoaded(Boolean loaded) {
        scriptLoaded = loaded;
    }
}
