// Stand-in for the capture SDK's scroll-container state (its capture engine is not in this
// tree): only the members that the built SDK files call.
package com.lanvotro.instrument.internal;

import android.view.View;

/** The state of a scroll container; scrollTracked marks one whose scroll depth is tracked. */
public class ScrollViewState extends ViewState {
    public boolean scrollTracked;

    public ScrollViewState(View view) {
        super(view);
    }
}
