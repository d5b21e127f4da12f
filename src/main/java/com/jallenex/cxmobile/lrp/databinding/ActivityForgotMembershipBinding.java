/*
 * Copies state from a VerifyInfoViewModel into the views of the forgot-membership screen: a back
 * icon, an untyped View, the toolbar title and a page title. Three LiveData values are observed
 * through local field slots 0–2, and each change sets a bit in mDirtyFlags. A new view model sets
 * bit 3 and a full invalidate sets bit 4. executeBindings takes and clears those bits, re-reads
 * only the LiveData whose masks match, then pushes the results into the views. The constructor
 * runs invalidateAll so the first pass binds everything.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.VerifyInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import resources.ResourceDrawables;
import localization.LocalizedStrings;

public class ActivityForgotMembershipBinding extends ForgotMembershipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes; it is always read and written while synchronized on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final View mboundView3;

    /**
     * Locates the layout's 12 views into an array. Ids listed in sViewsWithIds fill indices 5–11;
     * the other views are found by their binding tags.
     */
    public ActivityForgotMembershipBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public ActivityForgotMembershipBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 passed to ViewDataBinding is the number of observable slots handled in
        // onFieldChange. Setting mDirtyFlags to -1 is replaced at once by invalidateAll, which
        // keeps only the full-rebind bit.
        super(dataBindingComponent, view, 3, (AppBarLayout) objArr[5], (CollapsingToolbarLayout) objArr[6], (FrameLayout) objArr[10], (ImageView) objArr[1], (NestedScrollView) objArr[9], (CustomTextView) objArr[2], (Toolbar) objArr[8], (CustomTextView) objArr[4], (View) objArr[11], (ViewPager2) objArr[7]);
        this.mDirtyFlags = -1L;
        // Resets to null the tags of the views that were located by tag, now that they are held in
        // fields.
        this.ivIconBack.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag(null);
        View view2 = (View) objArr[3];
        this.mboundView3 = view2;
        view2.setTag(null);
        this.textToolbarTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and clear happen under the lock, so a change arriving mid-pass sets a new bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerifyInfoViewModel verifyInfoViewModel = this.mViewModel;
        String str = null;
        String str2 = null;
        Drawable drawable = null;
        boolean z = false;
        // Bits 0-2 mark the observed LiveData fields, bit 3 the view model, bit 4 a full rebind
        if ((31 & j) != 0) {
            // 25 is bits 0, 3 and 4, so this LiveData is re-read when it changed, when the model
            // was replaced, or on a full rebind. Registering it in slot 0 replaces any previous
            // observer in that slot. For example, after only onTitleChanged, j is 1, so just this
            // branch and the tvTitle update run.
            if ((j & 25) != 0) {
                LiveData<String> title = verifyInfoViewModel != null ? verifyInfoViewModel.getToolbarTitle() : null;
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    str = (String) title.getValue();
                }
            }
            // 26 swaps bit 0 for bit 1: slot 1 feeds the toolbar title text.
            if ((j & 26) != 0) {
                LiveData<String> toolbarTitle = verifyInfoViewModel != null ? verifyInfoViewModel.getToolbarTitle() : null;
                updateLiveDataRegistration(1, toolbarTitle);
                if (toolbarTitle != null) {
                    str2 = (String) toolbarTitle.getValue();
                }
            }
            if ((j & 28) != 0) {
                LiveData<Boolean> isHeaderCollapsed = verifyInfoViewModel != null ? verifyInfoViewModel.isHeaderCollapsed() : null;
                updateLiveDataRegistration(2, isHeaderCollapsed);
                // A null model, null LiveData or null value all unbox to false. The header then
                // counts as expanded, so the default back icon is used and both views are hidden.
                boolean safeUnbox = ViewDataBinding.safeUnbox(isHeaderCollapsed != null ? (Boolean) isHeaderCollapsed.getValue() : null);
                if ((j & 28) != 0) {
                    j |= safeUnbox ? 320 : 160;
                }
                z = safeUnbox;
                // A collapsed header picks the light back drawable; otherwise the standard
                // navigation back icon is used.
                drawable = ResourceDrawables.getDrawable(this.ivIconBack.getContext(), z ? R.drawable.component_back_light : R.drawable.ic_nav_back);
            }
        }
        // The accessibility label is localized text that does not depend on the model, so it is
        // set only on a full rebind (bit 4).
        if ((j & 16) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivIconBack.setContentDescription(LocalizedStrings.getString("cxmobileAccessibility.backbutton"));
        }
        if ((j & 28) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIconBack, drawable);
            // 0 and 8 are View.VISIBLE and View.GONE: the view and the toolbar title show only
            // while the header is collapsed.
            this.mboundView3.setVisibility(z ? 0 : 8);
            this.textToolbarTitle.setVisibility(z ? 0 : 8);
        }
        if ((j & 26) != 0) {
            TextViewBindingAdapter.setText(this.textToolbarTitle, str2);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit from the constructor, means
            // executeBindings still has work to do.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because bit 4 alone selects every branch in
            // executeBindings; each mask includes 16.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onTitleChanged((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onToolbarTitleChanged((MutableLiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onLightBackChanged((MutableLiveData) obj, i2);
    }

    public final boolean onTitleChanged(MutableLiveData<String> mutableLiveData, int i) {
        // LiveData changes arrive with BR._all; any other field id is ignored and no rebind
        // follows.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onToolbarTitleChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onLightBackChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable is recognized; false tells the caller that any other id is
        // not part of this layout.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((VerifyInfoViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable VerifyInfoViewModel verifyInfoViewModel) {
        this.mViewModel = verifyInfoViewModel;
        synchronized (this) {
            // Bit 3 is in all three LiveData masks. The next pass therefore re-reads and
            // re-registers every LiveData against the new model, or clears the registrations when
            // the model is null.
            this.mDirtyFlags |= 8;
        }
        // Observers of the @Bindable property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // There are no included layouts. sViewsWithIds maps layout ids to array indices 5–11, for
        // views that are referenced but not bound to data.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.vpImage, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.nsvContent, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.vContentMask, 11);
    }
}
