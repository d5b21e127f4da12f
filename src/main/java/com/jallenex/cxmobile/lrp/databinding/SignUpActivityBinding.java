/*
 * Binds a SignUpHeaderViewModel onto the sign-up scaffold: the title above the bar, the toolbar
 * title, the progress-steps size and localized back-button descriptions. The constructors map the
 * layout into a 20-slot array, pass the views to the superclass and schedule a full rebind.
 * setViewModel and the three LiveData callbacks only set bits in mDirtyFlags under the instance
 * lock. executeBindings takes and clears the mask, re-reads and re-observes only the sources whose
 * own bit, the view-model bit 0x8 or the invalidate bit 0x10 is set, and then writes those values
 * into the views.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import localization.LocalizedStrings;

public class SignUpActivityBinding extends LrpScaffoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions go to slots 6 to 19; slots 0 to 5 are the tagged views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.colHolder, 6);
        sViewsWithIds.put(R.id.vpImage, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 9);
        sViewsWithIds.put(R.id.layoutContent, 10);
        sViewsWithIds.put(R.id.llContainer, 11);
        sViewsWithIds.put(R.id.textTitleBelowBar, 12);
        sViewsWithIds.put(R.id.textTitleBelowBarHolder, 13);
        sViewsWithIds.put(R.id.statusBarView, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.nsvContent, 16);
        sViewsWithIds.put(R.id.llFragment, 17);
        sViewsWithIds.put(R.id.container, 18);
        sViewsWithIds.put(R.id.rlProgressHolder, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SignUpActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19, the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public SignUpActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // 3 is the number of observable local fields, matching the ids 0 to 2 used with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (com.jallenex.mobile.uicomponent.CxProgressSteps) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the binding tags on the views that carry expressions, slots 0 to 5.
        this.imageToolBarBack.setTag(null);
        this.ivBack.setTag(null);
        this.lrpProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitleAboveBar.setTag(null);
        this.textToolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every write condition (0x19, 0x1a, 0x1c and the
                // content-description check), so it alone refreshes everything.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.SignUpHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.SignUpHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the three LiveData masks but not in the content-description check, so
            // a new view model does not reapply the back-button descriptions.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId maps to bit 1 shifted left by the id; for example id 1 (totalStep) sets
        // 0x2, which runs the 0x1a section and ends in setProgressSize.
        switch (localFieldId) {
            case 0 :
                return onTitleAboveBarChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onProgressSizeChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onToolbarTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the field; returning true makes the base class
     * request a rebind.
     */
    public final boolean onTitleAboveBarChanged(androidx.lifecycle.MutableLiveData<String> ViewModelMainPageTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressSizeChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelTotalStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps changes that arrive during binding for the next pass.
            mDirtyFlags = 0;
        }
        com.jallenex.cxmobile.lrp.viewmodel.SignUpHeaderViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<String> viewModelMainPageTitle = null;
        androidx.lifecycle.LiveData<Integer> viewModelTotalStep = null;
        int viewModelTotalStepValue = 0;
        androidx.lifecycle.LiveData<String> viewModelToolbarTitle = null;
        java.lang.String viewModelToolbarTitleValue = null;
        java.lang.String viewModelMainPageTitleValue = null;

        // 0x1f covers bits 0 to 4, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 + 0x8 + 0x1, the main page title bit plus the view-model and invalidate
            // bits.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainPageTitle
                        viewModelMainPageTitle = viewModel.getMainPageTitle();
                    }
                    // Moves the observer for local field 0 to the current LiveData, or drops it
                    // when the view model is null.
                    updateLiveDataRegistration(0, viewModelMainPageTitle);


                    // read viewModel.mainPageTitle.getValue()
                    viewModelMainPageTitleValue = viewModelMainPageTitle != null ? viewModelMainPageTitle.getValue() : null;
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalStep
                        viewModelTotalStep = viewModel.getTotalStep();
                    }
                    updateLiveDataRegistration(1, viewModelTotalStep);


                    // read viewModel.totalStep.getValue()
                    viewModelTotalStepValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalStep != null ? viewModelTotalStep.getValue() : null);
                }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
                    updateLiveDataRegistration(2, viewModelToolbarTitle);


                    // read viewModel.toolbarTitle.getValue()
                    viewModelToolbarTitleValue = viewModelToolbarTitle != null ? viewModelToolbarTitle.getValue() : null;
                }
        }
        // The descriptions depend only on the invalidate bit, so they are set on the first bind or
        // after invalidateAll, and only when the SDK check reports level 4 or higher.
        if ((dirtyFlags & 0x10L) != 0 && getBuildSdkInt() >= 4) {

            // Both back buttons get the same localized string, looked up by key on each such pass.
            this.imageToolBarBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));
            this.ivBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only when totalStep, the view model or the full invalidate is dirty.
            this.lrpProgressBar.setProgressSize(viewModelTotalStepValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleAboveBar, viewModelMainPageTitleValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textToolbarTitle, viewModelToolbarTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainPageTitle
        flag 1 (0x2L): viewModel.totalStep
        flag 2 (0x4L): viewModel.toolbarTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
