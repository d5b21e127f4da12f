// Stand-in for the capture SDK's view-bounds base (its capture engine is not in this tree): only
// the members that the built SDK files call.
package com.lanvotro.instrument.internal;

/** The size recorded for a view, in pixels. */
public class ViewBounds {
    protected int width;
    protected int height;
}
