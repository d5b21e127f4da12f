/*
 * Binds a SignInHeaderViewModel to a collapsing-header layout, where two LiveData values set the
 * toolbar title text, the back icon's drawable, and the visibility of the title and of one more
 * bound view. Observer callbacks and setViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and clears them under the lock, then updates just
 * the views whose bits are set. The constructor ends with invalidateAll so the first pass binds
 * everything, including the localized back-button description, which no other bit refreshes.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.jallenex.cxmobile.lrp.viewmodel.SignInHeaderViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import localization.LocalizedStrings;
import resources.ResourceDrawables;

public class ActivityResetPasswordBinding extends ImageGalleryBinding {

    /**
     * Passed to mapBindings; null means no included layouts are mapped into the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 4 to 9 come from these ids, and slots 0
     * to 3 are the tagged views read in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot-3 view that has no field in the base class; its visibility follows the light-back flag
     * together with the toolbar title.
     */
    @NonNull
    private final View mboundView3;
    /**
     * Bits: 1 is the title LiveData, 2 the header-collapsed LiveData, 4 a new view model, and 8 a
     * full invalidation; read and written only while holding this lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.vpImage, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.nsvContent, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.rlProgressHolder, 9);
    }

    public ActivityResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        // The value 2 is the number of observer slots, one for each LiveData registered in
        // executeBindings (slots 0 and 1). The casts must match the slots filled by mapBindings.
        super(bindingComponent, root, 2, (AppBarLayout)bindings[4], (CoordinatorLayout)bindings[0],
                (FrameLayout)bindings[8], (ImageView)bindings[1], (NestedScrollView)bindings[7],
                (RelativeLayout)bindings[9], (CustomTextView)bindings[2], (Toolbar)bindings[6],
                (ViewPager2)bindings[5]);
        // Clearing the tags removes the binding markers from the views once they have been
        // captured.
        this.colHolder.setTag(null);
        this.ivIconBack.setTag(null);
        this.mboundView3 = (View)bindings[3];
        this.mboundView3.setTag(null);
        this.textToolbarTitle.setTag(null);
        this.setRootTag(root);
        // Ensures the first executeBindings pass takes the full-invalidation path.
        this.invalidateAll();
    }

    public ActivityResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array, which the other constructor then
        // casts into view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Only whole-value changes (BR._all) mark bit 2 and return true to request a rebind; other
     * field ids are ignored.
     */
    private boolean onLightBackChange(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onLightBackChange, but marks bit 1 for the title LiveData.
     */
    private boolean onTitleChange(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long data;
        // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            data = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<Boolean> lightBack = null;
        int lightBackViewVisibility = 0;
        LiveData<String> titleLiveData = null;
        String mToolbarTitle = null;
        Drawable mIsLightBack = null;
        Boolean lightBackVal = null;

        final SignInHeaderViewModel mViewModel = this.mViewModel;
        // 0xF matches any of the four bits, so nothing is read when the snapshot is empty.
        if ((data & 0xFL) != 0L) {
            // 0xD is title (1), view model (4) and all (8). For example, a title change sets only
            // bit 1: 1 & 0xD is nonzero so the title is re-read, and 1 & 0xE is zero so the icon
            // is left alone.
            if ((data & 0xDL) != 0L) {
                if (mViewModel != null) {
                    titleLiveData = mViewModel.getToolbarTitle();
                }
                // Registers even when the LiveData is null, which drops the observer left by a
                // previous view model.
                this.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    mToolbarTitle = titleLiveData.getValue();
                }

            }
            // 0xE is header-collapsed (2), view model (4) and all (8).
            if ((data & 0xEL) != 0L) {
                if (mViewModel != null) {
                    lightBack = mViewModel.isHeaderCollapsed();
                }
                this.updateLiveDataRegistration(1, lightBack);
                if(lightBack != null)
                    lightBackVal = lightBack.getValue();
                // safeUnbox turns a null into false, so with no view model or no value the default
                // back icon shows and the title is hidden.
                boolean isLightBack = ViewDataBinding.safeUnbox(lightBackVal);
                if ((data & 0xEL) != 0L) {
                    if (isLightBack) {
                        data |= 0xA0L;
                    } else {
                        data |= 0x50L;
                    }
                }

                // When true, uses component_back_light and View.VISIBLE (0); otherwise uses
                // ic_nav_back and View.GONE (8).
                mIsLightBack = ResourceDrawables.getDrawable(this.ivIconBack.getContext(), isLightBack ? R.drawable.component_back_light : R.drawable.ic_nav_back);
                lightBackViewVisibility = isLightBack ? 0:8;
            }
        }

        // Bit 8 is set only by invalidateAll, so the description is applied once per full
        // invalidation.
        if ((data & 0x8L) != 0L && getBuildSdkInt() >= 4) {
            this.ivIconBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));

        }
        if ((data & 0xEL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIconBack, mIsLightBack);
            this.mboundView3.setVisibility(lightBackViewVisibility);
            this.textToolbarTitle.setVisibility(lightBackViewVisibility);
        }
        if ((data & 0xDL) != 0L) {
            // Takes a null title when there is no view model or the LiveData has no value.
            TextViewBindingAdapter.setText(this.textToolbarTitle, mToolbarTitle);
        }
    }



    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with bit 8 alone. Because 8 is in both 0xD and 0xE, the next pass reads
     * both LiveData values and sets the description.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Bit 4 re-reads both LiveData values and moves both observer registrations to the new view
     * model's instances.
     */
    @Override
    public void setViewModel(@Nullable SignInHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(com.jallenex.cxmobile.lrp.BR.viewModel);
        this.requestRebind();
    }


    /**
     * Dispatches by the slot number given to updateLiveDataRegistration: 0 is the title and 1 is
     * header-collapsed. Unknown slots return false.
     */
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChange((MutableLiveData<String>)object, fieldId);
            case 1:
                return onLightBackChange((MutableLiveData<Boolean>)object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller can tell that
     * the variable was not used.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
            setViewModel((SignInHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
