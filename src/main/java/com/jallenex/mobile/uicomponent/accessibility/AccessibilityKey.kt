/*
 * Holds a compile-time string key for looking up accessibility text.
 */
package com.jallenex.mobile.uicomponent.accessibility

object AccessibilityKey {
  const val KEY_A11Y_ACTION_CLOSE = "uicomponent.a11y.action.close"
}
