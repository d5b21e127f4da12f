/*
 * Fills in the no-network binding. The constructor maps five views, wraps the included header in
 * its own binding, and requests a rebind. executeBindings runs once per invalidation: it reads the
 * flags under the lock, and when bit 0x1 is set it loads the retry label from the localized string
 * table and applies it with CXCtaButton.setText. Only invalidateAll and executeBindings write the
 * flags, so setVariable and onFieldChange never trigger a pass.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

import localization.LocalizedStringsKt;

public class ActivityNoNetworkConnectionBindingImpl extends ActivityNoNetworkConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header, title and message have fixed slots 2 to 4. Slot 0 is read as the root
        // LinearLayout and slot 1 as the retry button, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noNetworkHeader, 2);
        sViewsWithIds.put(R.id.tvNoNetworkHeader, 3);
        sViewsWithIds.put(R.id.tvNoNetworkMessage, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNoNetworkConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4, all read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoNetworkConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds the included header's root view. It is wrapped with
        // StatusBarBinding.bind, or passed as null if the slot is empty.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1]
            , (bindings[2] != null) ? StatusBarBinding.bind((View) bindings[2]) : null
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            );
        // The tags on the retry button and the root are cleared, and setRootTag then marks the
        // root with this binding.
        this.ctaRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so an invalidateAll that comes
            // during the pass sets them again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextLrpOfflineHandlingNoConnectionPageCTA = null;
        // 0x1 is the only flag. Because the first value is all ones and invalidateAll writes 0x1,
        // every pass applies the text.
        if ((dirtyFlags & 0x1L) != 0) {

            // The key is looked up on each pass rather than cached, so a later invalidateAll reads
            // it again.
            androidTextLrpOfflineHandlingNoConnectionPageCTA = LocalizedStringsKt.getLocalizedString("lrp.offlineHandling.noConnectionPage.CTA");

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaRetry, androidTextLrpOfflineHandlingNoConnectionPageCTA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
