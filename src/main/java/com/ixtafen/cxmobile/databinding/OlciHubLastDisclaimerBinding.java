/*
 * Fills a static disclaimer block with a title and body text, looked up by message key from
 * MessageHandler. It has no variables and no observables. The only dirty bit is 1, set by
 * invalidateAll, so the texts are set on the first bind and again after each full invalidation.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class OlciHubLastDisclaimerBinding extends DisclaimerLayoutBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    public OlciHubLastDisclaimerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public OlciHubLastDisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 container, 1 title and 2 content; the observable slot count is zero.
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1], (LinearLayout) bindings[0]);

        this.dirtyFlags = -1L;

        this.ctvDisclaimerContent.setTag(null);
        this.ctvDisclaimerTitle.setTag(null);
        this.llDisclaimerContainer.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        // Accepts every variable id and stores nothing, as no view here reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // No observables are ever registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both messages are looked up again on each such pass, so text changes in MessageHandler
        // appear only after invalidateAll.
        if ((1L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.ctvDisclaimerContent, MessageHandler.getMessage("olci.hubPage.disclaimer.content"));
            TextViewBindingAdapter.setText(this.ctvDisclaimerTitle, MessageHandler.getMessage("olci.hubPage.disclaimer.title"));
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}
