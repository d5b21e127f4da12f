/*
 * Exposes the single FrameLayout of an empty summary layout so callers can reach it directly; with
 * no model, nothing here changes that view after construction.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptySummaryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout emptySummaryLayout;

    public EmptySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout emptySummaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptySummaryLayout = emptySummaryLayout;
    }
}
