/*
 * Keeps the Compose views that have been registered without holding them in memory. The
 * WeakHashMap uses views only as keys, so collected views drop out on their own, and registering a
 * view twice stores it once. getVisibleViews builds a fresh list of the registered views that pass
 * both E0() and isShown().
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;

public final class ComposeViewRegistry {
    private final WeakHashMap<AndroidComposeView, Void> views = new WeakHashMap<>();

    public final List<AndroidComposeView> getVisibleViews() {
        Iterable<AndroidComposeView> registeredViews = CollectionsKt.filterNotNull(this.views.keySet());
        ArrayList arrayList = new ArrayList();
        for (Object next : registeredViews) {
            AndroidComposeView androidComposeView = (AndroidComposeView) next;
            if (androidComposeView.E0() && androidComposeView.isShown()) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public final void register(AndroidComposeView androidComposeView) {
        this.views.put(androidComposeView, null);
    }
}
