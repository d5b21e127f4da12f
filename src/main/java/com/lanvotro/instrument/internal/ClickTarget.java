/*
 * Holds the view chosen for a touch and the details read from it. setTarget stores the view,
 * swapping in the fallback view when the given view is null or detached. refreshFields then
 * recomputes the id name, text, type name, path, label, touch position as a percentage of the
 * view's size, styles and flags, and the getters only return these cached values. Labels come from
 * short unmasked text, a sole child's text, the id name or finally the class name.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * A resolved touch target and the details captured from its view
 */
public final class ClickTarget implements TouchTarget {

  private final boolean searchAncestors;
  private final TouchPoint point;

  private View view; // active
  /**
   * Last visible view recorded during traversal; it is used when no better target is set.
   */
  private View fallbackView;

  private String key;
  private String text;
  private String label;
  private String typeName;

  private String path;
  private int xPercent, yPercent;
  private String primaryStyle, secondaryStyle;

  private boolean disabled;
  private boolean clickable;

  public ClickTarget(TouchPoint min1, boolean searchAncestors) {
    this.point = min1;
    this.searchAncestors = searchAncestors;
  }

  /**
   * Priority is the view's own text, then text found by resolveText, then the id name, then the
   * simple class name, so text and typeName must already be set when this runs.
   */
  private String resolveLabel(View from) {
    String label = StringUtils.getIdName(from);
    String text = this.text;
    if (StringUtils.isEmpty(text) && Config.textCapture && StringUtils.isEligible(from)) {
      text = resolveText(from, label);
    }
    if (!StringUtils.isEmpty(text)) {
      label = text;
    }
    if (StringUtils.isEmpty(label)) {
      label = typeName;
    }
    return label;
  }

  @Override
  public final boolean isExcluded(List<String> exclude, List<String> labels) {
    // Without searchAncestors the result is false. With it, the result is true unless the selector
    // is in exclude or the id name of this view or one of up to five ancestors is in labels. The
    // walk stops at the first hit or at a parent that is not a View.
    if (searchAncestors) {
      View _upVisit = view;
      boolean found = exclude.contains(getSelector());
      if (!found && !labels.isEmpty()) {
        int depth = 0; // look a few ancestors up
        while (depth < 6 && _upVisit != null) {
          String idName = StringUtils.getIdName(_upVisit);
          if (!StringUtils.isEmpty(idName)) {
            found = labels.contains(idName);
          }
          if (found || !(_upVisit.getParent() instanceof View)) {
            break;
          }
          _upVisit = (View) _upVisit.getParent();
          depth += 1;
        }
      }
      if (!found) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only text shorter than 50 characters from a tracked, unmasked, unencrypted text view is
   * returned, and an untracked view gives an empty string. For an EditText, a non-null hint
   * replaces the text.
   */
  private static String readText(View view) {
    // masked text views are not read
    String message = "";
    try {
      if (view instanceof TextView) {
        final TextView text = (TextView) view;
        final CharSequence cs = text.getText();
        if (cs != null && cs.length() < 50) {
          ViewEvent ele = PageInstrumenter.trackedViews.get(view.hashCode());
          if (ele instanceof TextViewEvent && !((TextViewEvent) ele).shouldMask() && !((TextViewEvent) ele).shouldEncrypt()) {
            message = cs.toString();
          }
          if (view instanceof EditText) {
            final CharSequence hint = ((EditText) view).getHint();
            if (hint != null) {
              message = hint.toString();
            }
          }
        }
      }
    } catch (Exception e) {
      // reading text is best effort
    }
    return message;
  }

  /**
   * The second argument is the id name passed in by resolveLabel, returned when there is no sole
   * child text; the Compose label is tried only when that is empty too.
   */
  private static String resolveText(View view, String fresh) {
    // Find matching self text or sole child text
    String found = findSoleText(view);
    if (StringUtils.isEmpty(found)) {
      if (!StringUtils.isEmpty(fresh)) {
        return fresh;
      } else {
        if (Config.composeLabels) {
          ViewEvent ele = (ViewEvent) PageInstrumenter.getElements().get(view.hashCode());
          if (ele != null && ele.composeLabel != null) {
            found = ele.composeLabel.getText();
          }
        }
      }
    }
    return found;
  }

  /**
   * Only groups with at most three children are examined. A TextView with one character or less is
   * skipped, and another TextView after a qualifying one makes the result null.
   */
  private static String findSoleText(View view) {
    TextView found = null;
    if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() <= 3) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int j = 0; j < viewGroup.getChildCount(); j += 1) {
        View child = viewGroup.getChildAt(j);
        if (child instanceof TextView) {
          if (found != null) {
            return null; // Multi choice
          }
          found = (TextView) child;
          if (found.getText() == null || found.length() <= 1) {
            found = null;
          }
        }
      }
    }
    if (found != null) {
      String message = ClickTarget.readText(found);
      return message;
    }
    return null;
  }

  @Override
  public final String getId() {
    return key;
  }

  public final void setTarget(View view) {
    this.view = view;
    // A parent that is not a View, as for a root view, counts as detached here.
    if (fallbackView != null && (view == null || !(view.getParent() instanceof View))) {
      this.view = fallbackView;
    }
    refreshFields ();
  }

  @Override
  public final String getPrimaryStyle() {
    return primaryStyle;
  }

  @Override
  public final int getXPercent() {
    return xPercent;
  }

  @Override
  public final int getYPercent() {
    return yPercent;
  }

  private void refreshFields() {
    if (view != null) {
      key = StringUtils.getIdName(view);
      text = readText (view);
      typeName = view.getClass().getSimpleName();
      path = ElementTracker.getPath(view);
      label = resolveLabel(view);
      int coords[] = new int[] { 0, 0};
      view.getLocationOnScreen(coords);
      // Example: touch x 150, view left 100, width 200 gives (50 / 200) * 100 = 25; a zero width
      // yields an infinite or NaN quotient that the int cast turns into an int limit or 0.
      xPercent = (int)(((this.point.x - (float) coords[0]) / (float) view.getWidth()) * 100f);
      yPercent = (int)(((this.point.y - (float) coords[1]) / (float) view.getHeight()) * 100f);
      // Only an EditText can be reported disabled.
      disabled = view instanceof EditText  && !view.isEnabled ();
      // Compose views have no style values.
      if (!ActivityUtils.isComposeView(view)) {
        primaryStyle = StyleSnippets.getPrimary(view);
        secondaryStyle = StyleSnippets.getSecondary(view);
      } else {
        primaryStyle = null;
        secondaryStyle = null;
      }
      // WebViews and Compose views count as clickable even when isClickable is false.
      clickable = view.isClickable() || view instanceof WebView || ActivityUtils.isComposeView(view);
    }
  }

  @Override
  public final boolean isActionable() {
    // A target is actionable only while attached, labelled and not a WebView.
    return view != null && view.getParent() instanceof View && !StringUtils.isEmpty(label) && !(view instanceof WebView);
  }

  @Override
  public final boolean isDisabled() {
    return disabled;
  }

  @Override
  public final Object getTarget() {
    return view;
  }

  @Override
  public final void writeTo(MemberCardMapper card) {
    card.map(view);
  }

  public final View getCurrentView() {
    return view;
  }

  public final View getFallbackView() {
    return fallbackView;
  }

  public final TouchPoint getPoint() {
    return point;
  }

  public final boolean isClickable() {
    return clickable;
  }

  public final void setFallbackView(View view) {
    this.fallbackView = view;
  }

  public final void updateTarget(View view) {
    setTarget(view);
  }

  @Override
  public final String getText2() {
    return text;
  }

  @Override
  public final String getTypeName() {
    return typeName;
  }

  @Override
  public final String getLabel() {
    return label;
  }

  @Override
  public final String getPath() {
    return path;
  }

  @Override
  public final String getSecondaryStyle() {
    return secondaryStyle;
  }
}
