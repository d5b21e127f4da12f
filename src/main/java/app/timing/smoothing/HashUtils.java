/*
 * combineHash(h, o) returns h*31 plus o's hash, or h*31 plus 0 when o is null.
 */
package app.timing.smoothing;

public abstract class HashUtils {
    public static final int combineHash(int currentHash, Object objectToHash) {
        return (objectToHash != null ? objectToHash.hashCode() : 0) + (currentHash * 31);
    }
}
