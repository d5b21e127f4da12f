/*
 * Walks a view hierarchy to find the view a touch lands on. visitView checks each view's bounds,
 * visibility and alpha, scans children topmost first through sortedChildren, and stores the first
 * matching view in a shared ClickTarget, which makes the enclosing calls return. Block, include
 * and exclude lists from TapTargetList shape what matches. resolveTarget runs the walk and falls
 * back to the last visible view seen.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility to traverse view hierarchy
 * For finding view related to a given motion action
 */
public final class ViewTraverser {

  private SdkContext settings;
  private PageInstrumenter registry;
  private TapTargetList filters;

  public ViewTraverser(SdkContext s, PageInstrumenter r, TapTargetList f) {
    settings = s;
    registry = r;
    filters = f;
  }

  /**
   * A view matches when it is visible and clickable, a group with a visible background, a list
   * item or on the include list, or when it is a tracked Compose view; the exclude list then
   * vetoes the match.
   */
  private void visitView(View root, ClickTarget target, int[] location) {
    final TouchPoint point = target.getPoint();
    if (root == null) {
      return;
    }
    final boolean contain = containsPoint(root, point, location);
    // Views with alpha of 0.15 or lower are treated as invisible.
    final boolean visible = contain && root.getVisibility() == View.VISIBLE && root.getAlpha() > 0.15;
    final boolean blocked = visible && matchesFilter(root, filters.blockIds, filters.blockClasses);
    boolean clickable = false;
    if (visible) {
      // Each visible view overwrites the fallback, so it ends up as the last visible view visited.
      target.setFallbackView(root);
      if (Config.textCapture) {
        boolean off = ActivityUtils.verbose;
      }
      if (root instanceof ViewGroup) {
        ViewGroup vg = (ViewGroup) root;
        // During a list gesture, a list view claims the target itself and its children are not
        // scanned.
        if (point.isListGesture() && root instanceof AbsListView) {
          target.setTarget(root);
        }
        if (target.getCurrentView() != null) {
          return;
        }
        if (!blocked) { // Don't scan children if the viewGroup itself matches the block list
          for (View v : sortedChildren(vg)) {
            visitView(v, target, location);
            // Stop once a child has resolved the target
            if (target.getCurrentView() != null) {
              return;
            }
          }
        }
        // A group is tested only after none of its children matched, so deeper views win.
        clickable = root.isClickable() || hasVisibleBackground(root);
      }
    }
    final ViewParent aux = root.getParent();
    final boolean isListItem = aux instanceof AbsListView;
    // When a registry is set, every visible direct child of a list view is reported to it, whether
    // it matches or not.
    if (visible && isListItem && registry != null) {
      registry.recordListItem(root, (AbsListView) aux);
    }
    final boolean listItem = isListItem || ActivityUtils.isListItem(root);
    boolean found = clickable;
    if (!clickable) {
      if (visible) {
        if (root.isClickable() || listItem) {
          found = true;
        } else {
          // Views explicitly listed as targets
          if (matchesFilter(root, filters.includeIds, filters.includeClasses)) {
            found = true;
          }
        }
      }
    } else {
      found = true;
    }
    boolean success = found;
    if (!success) { // Compose views may be tracked as targets themselves
      if (ActivityUtils.isComposeView(root) && settings.isComposeEnabled() && settings.getComposeRegistry() != null && settings.getComposeRegistry().isTracked(root)) {
        success = true;
      }
    }
    if (success) {
      // The exclusion list overrides a match
      success = !matchesFilter(root, filters.excludeIds, filters.excludeClasses);
    }
    if (success) {
      target.setTarget(root);
    }
  }

  /**
   * Returns the children from last to first, with positive Z children moved ahead of any lower
   * ones; for A (z 0), B (z 4), C (z 2) the order is B, C, A.
   */
  private static ArrayList<View> sortedChildren(ViewGroup vg) {
    int count = vg.getChildCount();
    final ArrayList<View> list = new ArrayList<View>(count);
    // reverse order visit
    while (--count >= 0) {
      View next = vg.getChildAt(count);
      if (next.getZ() > 0) {
        int size = 0;
        while (size < list.size()) {
          if (list.get(size).getZ() < next.getZ()) {
            break;
          }
          size += 1;
        }
        list.add(size, next);
      } else {
        list.add(next);
      }
    }
    return list;
  }

  /**
   * The last argument becomes the searchAncestors flag of the new ClickTarget.
   */
  public final ClickTarget resolveTarget(View hitRoot, TouchPoint point, int[] location, boolean touchListener20210224) {
    ClickTarget target = new ClickTarget(point, touchListener20210224);
    if (hitRoot != null) {
      visitView(hitRoot, target, location);
    }
    if (target.getCurrentView() == null) {
      // fall back to the last visible view that was visited
      target.setTarget(target.getFallbackView());
    }
    return target;
  }

  private static boolean hasVisibleBackground(View v) {
    boolean found = v.getBackground() != null;
    if (found && v.getBackground() instanceof ColorDrawable) {
      // a fully transparent color background does not count
      ColorDrawable color = (ColorDrawable) v.getBackground();
      return color.getColor() != 0;
    }
    return found;
  }

  /**
   * The bounds checks are strict, so a point on the left or top edge is outside; c receives the
   * view's screen position as a side effect.
   */
  public static boolean containsPoint(View v, TouchPoint point, int[] c) {
    v.getLocationOnScreen(c);
    return c[0] < point.x && c[1] < point.y && point.x < c[0] + v.getWidth() && point.y < c[1] + v.getHeight();
  }

  /**
   * An empty list never matches; ids are compared by id name and classes by simple class name.
   */
  private static boolean matchesFilter(View view, List<String> idFilter, List<String> classFilter) {
    return (!idFilter.isEmpty() && idFilter.contains(StringUtils.getIdName(view))) ||
            (!classFilter.isEmpty() && classFilter.contains(view.getClass().getSimpleName()));
  }
}
