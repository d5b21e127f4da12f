/*
 * Finds which Compose layout node lies under a touch on a Compose view. hitTestNode screens out
 * scroll gestures, multi-touch gestures and non-Compose cases. hitTest then converts the
 * MotionEvent into a pointer event and calls LayoutNode's hit-test method on the root node; the
 * constructor finds that method once by reflection. The last entry of the hit result is mapped
 * back to its layout node and wrapped in a ComposeHitInfo, and any failure along the way yields
 * null instead of an exception.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventData;
import androidx.compose.ui.input.pointer.PointerInputEvent;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.Method;
import java.util.Iterator;

@SuppressLint({"UnsafeOptInUsageError"})
public final class ComposeHitTester {
    private final Method hitTestMethod;
    private boolean hasIntParam;
    private final SdkContext owner;

    public ComposeHitTester(SdkContext sdkContext) {
        this.owner = sdkContext;
        this.hitTestMethod = findHitTestMethod();
        Method method = this.hitTestMethod;
        if (method != null) {
            Class[] parameterTypes = method.getParameterTypes();
            // Handles two method shapes: four parameters with an int third get 1 in that slot, and
            // any other shape gets Boolean.TRUE there. The flag stays false when no method was
            // found.
            this.hasIntParam = parameterTypes.length == 4 && parameterTypes[2] == Integer.TYPE;
        }
    }

    private LayoutNode hitTest(MotionEvent motionEvent, AndroidComposeView androidComposeView) {
        if (this.hitTestMethod == null) {
            return null;
        }
        try {
            androidx.compose.ui.node.HitTestResult hitResult = new androidx.compose.ui.node.HitTestResult();
            androidx.compose.ui.input.pointer.MotionEventAdapter eventAdapter = new androidx.compose.ui.input.pointer.MotionEventAdapter();
            PointerInputEvent pointerEvent = eventAdapter.convertToPointerInputEvent$ui_release(motionEvent, androidComposeView);
            if (pointerEvent != null) {
                if (!pointerEvent.getPointers().isEmpty()) {
                    // Only the first pointer is used, and its position is read reflectively as a
                    // boxed Long and passed to the hit test unchanged.
                    Long position = (Long) ReflectionUtils.getFieldValue((PointerInputEventData) pointerEvent.getPointers().iterator().next(), "position");
                    LayoutNode root = androidComposeView.getRoot();
                    Method method = this.hitTestMethod;
                    // A detached root is not hit-tested and gives no node.
                    if (!root.isAttached()) {
                        return null;
                    }
                    if (this.hasIntParam) {
                        method.invoke(root, new Object[]{position, hitResult, 1, Boolean.TRUE});
                    } else {
                        method.invoke(root, new Object[]{position, hitResult, Boolean.TRUE, Boolean.TRUE});
                    }
                    // Walks to the last node the hit test recorded and keeps only that one.
                    Iterator<Modifier.Node> it = hitResult.iterator();
                    Modifier.Node lastNode = null;
                    while (it.hasNext()) {
                        lastNode = it.next();
                    }
                    if (lastNode != null) {
                        NodeCoordinator coordinator$ui_release = lastNode.getCoordinator$ui_release();
                        if (coordinator$ui_release != null) {
                            return coordinator$ui_release.getLayoutNode();
                        }
                    }
                    return null;
                }
            }
            return null;
        } catch (Throwable unused) {
            // Reflection or conversion failures of any kind, including an unexpected method
            // signature, end as no hit.
            return null;
        }
    }

    public final ComposeHitInfo hitTestNode(View view, MotionEvent motionEvent, TouchPoint touchPoint, boolean clickable) {
        // Scroll and multi-touch gestures never produce a tap target.
        if (touchPoint.isScroll() || touchPoint.isMultiTouch()) {
            return null;
        }
        Aggregator aggregator = this.owner.getAggregator();
        if (!ActivityUtils.isComposeView(view) || !this.owner.isComposeEnabled() || aggregator == null) {
            return null;
        }
        LayoutNode hitNode = hitTest(motionEvent, (AndroidComposeView) view);
        if (hitNode != null) {
            return new ComposeHitInfo(hitNode, aggregator, touchPoint, clickable);
        }
        return null;
    }

    private static Method findHitTestMethod() {
        try {
            // The pattern accepts any seven-character suffix after "hitTest-", so one lookup
            // covers names that differ only there. No match, or an error, leaves hitTestMethod
            // null, and then every hit test returns null.
            return ReflectionUtils.findMethod("hitTest-[-_a-zA-Z0-9]{7}\\$ui_release", LayoutNode.class);
        } catch (Throwable unused) {
            return null;
        }
    }
}
