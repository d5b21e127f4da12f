/*
 * Binds an EmptyMessageItem to a no-message placeholder row: a LinearLayout root holding an
 * ImageView and three text views. setViewModel, or setVariable with id 156, stores the item and
 * sets dirty bit 1, while invalidateAll sets bit 2. requestRebind then leads to executeBindings,
 * which copies the item's title, message and formatted timestamp into the three text views. The
 * setters and the binding pass share mDirtyFlags, and after construction they change it only under
 * the instance lock.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.module.messagecenter.viewmodel.EmptyMessageItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemNotificationHubNoMessageBinding2 extends ItemNotificationHubNoMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views in slots 0 to 4 are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    private long mDirtyFlags = -1L;

    public ItemNotificationHubNoMessageBinding2(
            DataBindingComponent DataBindingComponent, View view, Object[] objects) {
        super(DataBindingComponent, view, 0);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) objects[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) objects[4];
        this.mboundView4.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(EmptyMessageItem emptyMessageItem) {
        this.mViewModel = emptyMessageItem;
        // Flags are ORed rather than replaced, so a full rebind (bit 2) that is still pending
        // survives a model change made before the pass runs.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        // Reading and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EmptyMessageItem emptyMessageItem = this.mViewModel;
        // dirty bits: 1 view model, 2 full rebind
        long j2 = j & 3;
        // A null item still clears the texts, because the else branch sets every string to null
        // and the setText calls below run whenever bit 1 or 2 is set. For example, right after
        // construction the flags are 2, so j2 is 2 and, with no item yet, all three views get null
        // text.
        if (j2 != 0 && emptyMessageItem != null) {
            str2 = emptyMessageItem.getMessage();
            str3 = emptyMessageItem.getTitle();
            str = emptyMessageItem.getFormattedTimestamp();
        } else {
            str = str2 = str3 = null;
        }
        if ((j & 2) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
            }
        }
        if (j2 != 0) {
            // The title goes to the first text view, the message to the second and the formatted
            // timestamp to the third.
            TextViewBindingAdapter.setText(this.mboundView2, str3);
            TextViewBindingAdapter.setText(this.mboundView3, str2);
            TextViewBindingAdapter.setText(this.mboundView4, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough here because bit 2 on its own triggers every
            // step executeBindings performs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Any other id returns false to signal it was not handled. A value under 156 that is not
        // an EmptyMessageItem throws ClassCastException.
        if (156 == n) {
            this.setViewModel((EmptyMessageItem) object);
            return true;
        }
        return false;
    }

    public ItemNotificationHubNoMessageBinding2(
            DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
}
