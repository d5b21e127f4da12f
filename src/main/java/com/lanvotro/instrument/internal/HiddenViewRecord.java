/*
 * Tracks a view as a marked element with its alpha and visibility; TouchTargetResolver ignores
 * touches that land on marked views.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class HiddenViewRecord extends ViewTracker2 {

  public HiddenViewRecord(View root) {
    super(root);
    this.element = ViewEvent.forView(root);
    this.element.marked = true;
    initialize ();
    this.alpha = root.getAlpha();
    this.invisible = root.getVisibility() != View.VISIBLE;
    refresh (false);
  }
}
