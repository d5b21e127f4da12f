/*
 * Implements Window.Callback by forwarding each declared method, with its arguments and return
 * value unchanged, to a wrapped callback given at construction. Subclasses override only the calls
 * they want to observe and invoke the super method or localCallback to keep normal dispatch.
 * Interface methods not declared here, such as dispatchTouchEvent, must be provided by a concrete
 * subclass.
 */
package com.teltatec.signalssdk;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

public abstract class WindowCallbackWrapper implements Window.Callback {

    /**
     * The wrapped callback; it is final, so for the wrapper's whole lifetime every forward goes to
     * the same target.
     */
    @NonNull
    protected final Window.Callback localCallback;

    public WindowCallbackWrapper(@NonNull Window.Callback callback) {
        // Fails at construction rather than on the first forwarded event; the message refers to
        // the field name localCallback.
        if (callback == null) {
            throw new NullPointerException("localCallback is marked non-null but is null");
        }
        this.localCallback = callback;
    }

    /**
     * Returning the delegate's result unchanged leaves the decision of whether an event was
     * consumed to the wrapped callback.
     */
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return localCallback.dispatchGenericMotionEvent(event);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return localCallback.dispatchKeyEvent(event);
    }

    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return localCallback.dispatchKeyShortcutEvent(event);
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return localCallback.dispatchPopulateAccessibilityEvent(event);
    }

    public boolean dispatchTrackballEvent(MotionEvent event) {
        return localCallback.dispatchTrackballEvent(event);
    }

    public void onActionModeFinished(ActionMode mode) {
        localCallback.onActionModeFinished(mode);
    }

    public void onActionModeStarted(ActionMode mode) {
        localCallback.onActionModeStarted(mode);
    }

    public void onAttachedToWindow() {
        localCallback.onAttachedToWindow();
    }

    public void onContentChanged() {
        localCallback.onContentChanged();
    }

    @SuppressWarnings("deprecation")
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        return localCallback.onCreatePanelMenu(featureId, menu);
    }

    public View onCreatePanelView(int featureId) {
        return localCallback.onCreatePanelView(featureId);
    }

    public void onDetachedFromWindow() {
        localCallback.onDetachedFromWindow();
    }

    @SuppressWarnings("deprecation")
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        return localCallback.onMenuItemSelected(featureId, item);
    }

    @SuppressWarnings("deprecation")
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        return localCallback.onMenuOpened(featureId, menu);
    }

    @SuppressWarnings("deprecation")
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        localCallback.onPanelClosed(featureId, menu);
    }

    @SuppressWarnings("deprecation")
    public boolean onPreparePanel(int featureId, View view, @NonNull Menu menu) {
        return localCallback.onPreparePanel(featureId, view, menu);
    }

    public boolean onSearchRequested() {
        return localCallback.onSearchRequested();
    }

    /**
     * Forwarding attribute changes keeps the wrapped callback informed even when a subclass also
     * reacts to them.
     */
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        localCallback.onWindowAttributesChanged(attrs);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        localCallback.onWindowFocusChanged(hasFocus);
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return localCallback.onWindowStartingActionMode(callback);
    }

    /**
     * onSearchRequested and onWindowStartingActionMode each have two overloads forwarded
     * separately, so a subclass intercepting one must override every overload it needs.
     */
    public boolean onSearchRequested(SearchEvent event) {
        return localCallback.onSearchRequested(event);
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return localCallback.onWindowStartingActionMode(callback, type);
    }
}
