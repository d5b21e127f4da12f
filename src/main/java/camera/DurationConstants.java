/*
 * Holds four fixed Kotlin durations (1 s, 2 s, 500 ms and 250 ms), built once at class load and
 * shared through a single instance.
 */
package camera;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationConstants {
    /**
     * Each long is Kotlin's packed Duration value, not a millisecond count, so read it only
     * through Duration.
     */
    public static final long ONE_SECOND;
    public static final long TWO_SECONDS;
    public static final long HALF_SECOND;
    public static final long QUARTER_SECOND;
    public static final DurationConstants instance = new DurationConstants();

    static {
        Duration.Companion companion = Duration.Companion;
        DurationUnit unit = DurationUnit.MILLISECONDS;
        ONE_SECOND = DurationKt.toDuration(1000L, unit);
        TWO_SECONDS = DurationKt.toDuration(2000L, unit);
        HALF_SECOND = DurationKt.toDuration(500L, unit);
        QUARTER_SECOND = DurationKt.toDuration(250L, unit);
    }
}
