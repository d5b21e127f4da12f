/*
 * Picks the view under a touch. The search starts from the last clickable target when that still
 * contains the point, or else from the given root, and the result is then filtered for marked
 * views, list gestures, list items and Compose views.
 */
package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import java.lang.ref.WeakReference;

/**
 * Resolves the touch target for a touch event
 */
public final class TouchTargetResolver {

  private ViewTraverser traverser;
  private ComposeHitTester nestedResolver;
  private PageInstrumenter registry;
  private SdkContext settings;
  private WeakReference<View> lastTarget;

  public TouchTargetResolver(ViewTraverser t, ComposeHitTester y, PageInstrumenter r, SdkContext s) {
    traverser = t;
    nestedResolver = y;
    registry = r;
    settings = s;
    lastTarget = new WeakReference<>(null);
  }

  public final TouchTarget resolve(View rootView, MotionEvent event, TouchPoint point, boolean global) {
    final int[] location = new int[]{0, 0};
    // containsPoint fills the location array, and the traversal then reuses it.
    if (lastTarget != null && lastTarget.get() != null && ViewTraverser.containsPoint(lastTarget.get(), point, location) && StringUtils.isReusable(lastTarget.get())) {
      rootView = lastTarget.get();
    }
    final ClickTarget target = traverser.resolveTarget(rootView, point, location, global);
    final View found = target.getCurrentView();
    if (found != null) {
      ViewEvent ele = (ViewEvent) PageInstrumenter.getElements().get(found.hashCode());
      // A marked element suppresses the touch, and lastTarget keeps its previous value in this
      // case.
      if (ele != null && ele.marked) {
        return null;
      }
    }
    if (found != null) {
      // A non-clickable hit clears the reuse root, so the next touch searches from the root again.
      lastTarget = new WeakReference<View>(target.isClickable() ? found : null);
    }
    if (target.isActionable()) {
      if (found instanceof AbsListView && point.isListGesture()) {
        AbsListView listView = (AbsListView) found;
        registry.recordListGesture(listView, point.getGestureType());
        return null;
      } else {
        if (ActivityUtils.isListItem(found)) {
          return null;
        } else if (ActivityUtils.isComposeView(found)) {
          // A Compose hit is resolved again inside its node tree.
          return nestedResolver.hitTestNode(found, event, point, global);
        }
      }
    }
    return target;
  }
}
