// Stand-in for the capture SDK's list state (its capture engine is not in this tree): only the
// members that the built SDK files call.
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * The state of a list: its item count, the first and last visible positions, the scroll axis and
 * the size of one item along it (sizeHint, in pixels; 0 when unknown).
 */
public class ListViewState extends ScrollViewState {
    public int itemCount;
    public int firstVisible;
    public int lastVisible;
    public int sizeHint;
    public boolean vertical = true;

    public ListViewState(View view) {
        super(view);
    }
}
