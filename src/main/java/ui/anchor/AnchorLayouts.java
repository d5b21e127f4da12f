/*
 * Holds fixed groups of Anchor positions as public arrays, and declares no methods of its own.
 */
package ui.anchor;

import com.belritra.datacapture.core.common.geometry.Anchor;

public final class AnchorLayouts implements AnchorLayout {

    /**
     * The left and center columns in row order, leaving out every right-side anchor.
     */
    public static final Anchor[] gridAnchors = new Anchor[] {
        Anchor.TOP_LEFT,
        Anchor.TOP_CENTER,
        Anchor.CENTER_LEFT,
        Anchor.CENTER,
        Anchor.BOTTOM_LEFT,
        Anchor.BOTTOM_CENTER
    };

    public static final Anchor[] rightAnchors = new Anchor[] {
        Anchor.TOP_RIGHT,
        Anchor.CENTER_RIGHT,
        Anchor.BOTTOM_RIGHT,
    };

    /**
     * The top row, listed from right to left.
     */
    public static final Anchor[] topAnchors = new Anchor[] {
        Anchor.TOP_RIGHT,
        Anchor.TOP_CENTER,
        Anchor.TOP_LEFT,
    };

    /**
     * Covers the center and bottom rows, six anchors in all.
     */
    public static final Anchor[] bottomAnchors = new Anchor[] {
        Anchor.CENTER_LEFT,
        Anchor.CENTER,
        Anchor.CENTER_RIGHT,
        Anchor.BOTTOM_LEFT,
        Anchor.BOTTOM_CENTER,
        Anchor.BOTTOM_RIGHT,
    };
}
