/*
 * Casts an untyped listener to the accessibility services state change listener type; an object of
 * another type raises ClassCastException.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

public final class j2_2 {
    public static AccessibilityManager.AccessibilityServicesStateChangeListener a(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }
}
