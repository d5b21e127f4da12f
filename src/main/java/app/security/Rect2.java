/*
 * Holds a rectangle's left, top, right and bottom edges plus a flags value, each with its own
 * getter; the fields are set only in the constructor.
 */
package app.security;

public class Rect2 {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int flags;

    public Rect2(int left, int top, int right, int bottom, int flags) {
        this.left = left;
        this.flags = flags;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public int getFlags() {
        return flags;
    }

    public int getLeft() {
        return left;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }
}
