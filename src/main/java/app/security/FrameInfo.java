/*
 * Immutable holder for one frame's index, timestamp, width, height, scale, offset and status. All
 * of them have getters except width.
 */
package app.security;

public class FrameInfo {

    private final int index;
    private final int width;
    private final int height;
    private final float scale;
    private final float offset;
    private final int status;
    private final long timestamp;

    /**
     * The constructor takes timestamp second, before width and height, which differs from the
     * field order.
     */
    public FrameInfo(int index, long timestamp, int width, int height, float scale, float offset, int status) {
        this.index = index;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.offset = offset;
        this.status = status;
        this.timestamp = timestamp;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public int getIndex() {
        return index;
    }

    public float getOffset() {
        return offset;
    }

    public float getScale() {
        return scale;
    }

    public int getHeight() {
        return height;
    }

    public int getStatus() {
        return status;
    }

}
