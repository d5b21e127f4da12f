/*
 * Binds a passenger seat-selection screen to a MibeNiaViewModel. The view model drives a
 * call-to-action button's disabled state and label, left and right arrow images that step between
 * passengers, and the adapter of a ViewPager2 of passenger tabs. Setting the view model, or a
 * change in one of its registered observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set. Observables are held in numbered slots, so onFieldChange can map each notification back to
 * its bit, and the two nested listeners forward arrow clicks to the view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.adapter.SeatMapPaxTabAdapter;
import app.mibenia.MibeNiaViewModel;

/**
 * Adds no public views of its own; the two arrow images live in private fields, and all other
 * views are typed fields supplied to the base class.
 */
public class ActivityOlciMibeNiaSelectionBinding extends SeatSelectionBinding3  {

    /**
     * No included layout is resolved through this table, so mapBindings gets null; the status bar
     * view at bindings[5] is bound by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expressions to their array slots, so mapBindings places
     * the header, tab row, seat pager and divider at indices 5 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.layPaxTab, 6);
        sViewsWithIds.put(R.id.vpSeatSelection, 7);
        sViewsWithIds.put(R.id.vDivider, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Right arrow image taken from bindings[3]; it receives the next-passenger listener and the
     * right visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    private PaxLeftArrowClickListener leftArrowListener;
    private PaxRightArrowClickListener rightArrowListener;

    public ActivityOlciMibeNiaSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId cases 0 to 3 in
        // onFieldChange. The status bar entry is bound only when its view exists, else the base
        // class gets null.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (bindings[5] != null) ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.jallenex.mobile.olss.ui.NoScrollViewPager) bindings[7]
            );
        // Tags on the bound views are cleared once mapBindings has used them to locate the views.
        this.ctaPreference.setTag(null);
        this.llSeatSelection.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.vpPaxTab.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing is shown from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * mapBindings walks the root and fills a 9-entry array, indices 0 to 8, which the other
     * constructor casts into typed views.
     */
    public ActivityOlciMibeNiaSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the all-ones starting value. Bit 0x20 alone is
                // enough because it lies in every mask executeBindings tests (0x31, 0x30, 0x32,
                // 0x34 and 0x20), so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; the included status bar binding is not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.activityViewModel == variableId) {
            setActivityViewModel((MibeNiaViewModel) variable);
        }
        else if (BR.isMaskingTabLayout == variableId) {
            setIsMaskingTabLayout((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable MibeNiaViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x31, 0x30, 0x32 and 0x34, so a new view model makes
            // executeBindings re-read and re-register every value derived from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activityViewModel);
        super.requestRebind();
    }
    @Override
    public void setIsMaskingTabLayout(@Nullable ObservableBoolean IsMaskingTabLayout) {
        // Only stores the observable; no dirty bit is set, no rebind is requested and no observer
        // is registered for slot 3 here.
        this.mIsMaskingTabLayout = IsMaskingTabLayout;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelCtaButtonEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelLeftArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelRightArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIsMaskingTabLayout((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActivityViewModelCtaButtonEnable(androidx.databinding.ObservableField<java.lang.Boolean> ActivityViewModelCtaButtonEnable, int fieldId) {
        // Only whole-object notifications (BR._all) mark bit 0x1; any other property id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActivityViewModelLeftArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityViewModelLeftArrowVisible, int fieldId) {
        // LiveData emissions arrive with BR._all, so each new value sets 0x2 and refreshes the
        // left arrow's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActivityViewModelRightArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityViewModelRightArrowVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMaskingTabLayout(ObservableBoolean IsMaskingTabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean activityViewModelCtaButtonEnableDisabled = false;
        LiveData<java.lang.Boolean> activityViewModelLeftArrowVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> activityViewModelCtaButtonEnable = null;
        boolean activityViewModelLeftArrowVisibleGetValueBoolean = false;
        int activityViewModelLeftArrowVisibleViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> activityViewModelRightArrowVisible = null;
        java.lang.Boolean activityViewModelRightArrowVisibleGetValueJavaLangObjectNull = null;
        SeatMapPaxTabAdapter activityViewModelPaxTabAdapter = null;
        boolean activityViewModelRightArrowVisibleGetValueJavaLangObjectNullInstanceofJavaLangBooleanSafeUnbox = false;
        PaxLeftArrowClickListener activityViewModelLeftArrowClickActivityViewModelJavaLangObjectNullValue = null;
        MibeNiaViewModel activityViewModel = mActivityViewModel;
        int rightArrowVisibilityViewVISIBLEViewGONE = 0;
        PaxRightArrowClickListener activityViewModelRightArrowClickActivityViewModelJavaLangObjectNullValue = null;

        // 0x37 covers bits 0, 1, 2, 4 and 5, so the view model is read only on a full bind, a new
        // view model, or a change in one of its three observables.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (activityViewModel != null) {
                        // read activityViewModel.ctaButtonEnable
                        activityViewModelCtaButtonEnable = activityViewModel.ctaButtonEnable;
                    }
                    // Registering even null swaps the slot-0 observer to the current field or
                    // removes it, so a replaced view model's old field stops reporting.
                    updateRegistration(0, activityViewModelCtaButtonEnable);


                    // With no view model or a null get(), the value stays at its initial false;
                    // the negation below then yields true, so the button is disabled by default.
                    if (activityViewModelCtaButtonEnable != null) {
                        // read activityViewModel.ctaButtonEnable.get()
                        activityViewModelCtaButtonEnableDisabled = activityViewModelCtaButtonEnable.get();
                    }


                    // read !(activityViewModel.ctaButtonEnable.get())
                    activityViewModelCtaButtonEnableDisabled = !safeUnbox(activityViewModelCtaButtonEnableDisabled);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (activityViewModel != null) {
                        // read activityViewModel.leftArrowVisible
                        activityViewModelLeftArrowVisible = activityViewModel.isShowPaxLeftArrow();
                    }
                    // Slot 1 is re-pointed to the current LiveData, or cleared when the view model
                    // is absent.
                    updateLiveDataRegistration(1, activityViewModelLeftArrowVisible);


                    // A null LiveData or a null value unboxes to false, which makes the left arrow
                    // GONE.
                    if (activityViewModelLeftArrowVisible != null) {
                        // read activityViewModel.leftArrowVisible.getValue()
                        activityViewModelLeftArrowVisibleGetValueBoolean = safeUnbox(activityViewModelLeftArrowVisible.getValue());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(activityViewModelLeftArrowVisibleGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (activityViewModel.leftArrowVisible.getValue()) ? (View.VISIBLE) : (View.GONE)
                    activityViewModelLeftArrowVisibleViewVISIBLEViewGONE = ((activityViewModelLeftArrowVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Without a view model the adapter and both listeners stay null, so the arrows lose
            // their click listeners and the pager loses its adapter.
            if ((dirtyFlags & 0x30L) != 0 && activityViewModel != null) {

                        // read activityViewModel.paxTabAdapter
                        activityViewModelPaxTabAdapter = activityViewModel.getPaxTabAdapter();

                        if (leftArrowListener == null) {
                            leftArrowListener = new PaxLeftArrowClickListener();
                        }
                        activityViewModelLeftArrowClickActivityViewModelJavaLangObjectNullValue = leftArrowListener;


                        // bind returns null only for a null view model; it is non-null here, so
                        // the shared listener itself is returned.
                        activityViewModelLeftArrowClickActivityViewModelJavaLangObjectNullValue = activityViewModelLeftArrowClickActivityViewModelJavaLangObjectNullValue.bind(activityViewModel);

                        if (rightArrowListener == null) {
                            rightArrowListener = new PaxRightArrowClickListener();
                        }
                        activityViewModelRightArrowClickActivityViewModelJavaLangObjectNullValue = rightArrowListener;


                        activityViewModelRightArrowClickActivityViewModelJavaLangObjectNullValue = activityViewModelRightArrowClickActivityViewModelJavaLangObjectNullValue.bind(activityViewModel);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (activityViewModel != null) {
                        // read activityViewModel.rightArrowVisible
                        activityViewModelRightArrowVisible = activityViewModel.isShowPaxRightArrow();
                    }
                    // Slot 2 follows the right-arrow LiveData the same way slot 1 follows the left
                    // one.
                    updateLiveDataRegistration(2, activityViewModelRightArrowVisible);


                    if (activityViewModelRightArrowVisible != null) {
                        // read activityViewModel.rightArrowVisible.getValue()
                        activityViewModelRightArrowVisibleGetValueJavaLangObjectNull = activityViewModelRightArrowVisible.getValue();
                    }


                    // read safeUnbox(activityViewModel.rightArrowVisible.getValue())
                    activityViewModelRightArrowVisibleGetValueJavaLangObjectNullInstanceofJavaLangBooleanSafeUnbox = safeUnbox(activityViewModelRightArrowVisibleGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x34L) != 0) {
                    if(activityViewModelRightArrowVisibleGetValueJavaLangObjectNullInstanceofJavaLangBooleanSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (activityViewModelRightArrowVisibleGetValueJavaLangObjectNullInstanceofJavaLangBooleanSafeUnbox) ? (View.VISIBLE) : (View.GONE)
                    rightArrowVisibilityViewVISIBLEViewGONE = ((activityViewModelRightArrowVisibleGetValueJavaLangObjectNullInstanceofJavaLangBooleanSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the negated flag: ctaButtonEnable true passes false, so the button is
            // enabled.
            com.jallenex.mobile.uicomponent.CXCtaButton.setDisable(this.ctaPreference, activityViewModelCtaButtonEnableDisabled);
        }
        // Bit 0x20 is set only by invalidateAll, so the label and the arrow content descriptions
        // are written on full binds only.
        if ((dirtyFlags & 0x20L) != 0) {

            // The label is looked up from the localized strings under the key common.save.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaPreference, localization.LocalizedStrings.getLocalizedString("common.save"));
            // Content descriptions are set only when the build SDK check passes.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
                this.mboundView3.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setOnClickListener(activityViewModelLeftArrowClickActivityViewModelJavaLangObjectNullValue);
            this.mboundView3.setOnClickListener(activityViewModelRightArrowClickActivityViewModelJavaLangObjectNullValue);
            // The passenger tab pager takes the view model's adapter, or null when there is no
            // view model.
            this.vpPaxTab.setAdapter(activityViewModelPaxTabAdapter);
        }
        // Visibility is written only when the left-arrow data or the view model changed, or on a
        // full bind.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(activityViewModelLeftArrowVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setVisibility(rightArrowVisibilityViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class PaxRightArrowClickListener implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this value, so it relies on bind having received a non-null view
         * model, which is the only case in which executeBindings attaches the listener.
         */
        private MibeNiaViewModel value;
        /**
         * Returning null for a null view model lets setOnClickListener clear the arrow's listener.
         */
        public PaxRightArrowClickListener bind(MibeNiaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectNextPax(arg0); 
        }
    }
    /**
     * Listener for the left arrow; each click moves to the previous passenger.
     */
    public static class PaxLeftArrowClickListener implements android.view.View.OnClickListener{
        private MibeNiaViewModel value;
        /**
         * Same contract as the right-arrow bind: null in gives null out, which detaches the
         * listener.
         */
        public PaxLeftArrowClickListener bind(MibeNiaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPreviousPax(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.ctaButtonEnable
        flag 1 (0x2L): activityViewModel.leftArrowVisible
        flag 2 (0x4L): activityViewModel.rightArrowVisible
        flag 3 (0x8L): isMaskingTabLayout
        flag 4 (0x10L): activityViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): activityViewModel.leftArrowVisible.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): activityViewModel.leftArrowVisible.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): activityViewModel.rightArrowVisible.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): activityViewModel.rightArrowVisible.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
