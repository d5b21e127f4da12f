package app.timing.smoothing;

public abstract class HashUtils {
    public static final int combineHash(int i, Object obj) {
        // The same 31-multiplier step that ContentHashMap uses; a null object counts as 0.
        return (obj != null ? obj.hashCode() : 0) + (i * 31);
    }
}
