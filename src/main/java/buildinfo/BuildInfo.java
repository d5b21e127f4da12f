package buildinfo;

/**
 * Build facts of the signals SDK that it reports once it is ready.
 */
public final class BuildInfo {

    /** The kind of build: this app ships the release build. */
    public static final String DESCRIPTION = "release";

    private BuildInfo() {
    }
}
