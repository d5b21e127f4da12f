/*
 * Binds a terms-acceptance layout to an OrderReviewViewModel with a two-way checkbox. Values flow
 * from the view model into the views through executeBindings, and user changes to the box flow
 * back through an inverse listener that writes the checked state into the view model's
 * MutableLiveData. Four observed LiveData values, the view model and a full invalidation each own
 * one bit of mDirtyFlags. The slot handlers and setViewModel set bits and request a rebind, and
 * executeBindings reads and clears the mask to refresh only the affected views, while taps on the
 * surrounding row reach the view model through a reused CheckboxClickListener.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class LayoutMmbAncillaryOrderReviewTermsBinding extends com.jallenex.mobile.olss.databinding.AcceptTermsBinding  {

    /**
     * This listener is the inverse half of the checked binding. On a user change it reads
     * cbAcceptTC.isChecked() and stores the result into isTermsChecked(), which triggers slot 0.
     * The rebind then calls CompoundButtonBindingAdapter.setChecked, which leaves an already
     * matching box untouched, so the round trip settles. Nothing is written when there is no view
     * model or its LiveData is null.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener cbAcceptTCandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptTCChecked
            boolean checked = cbAcceptTC.isChecked();
            // localize variables for thread safety
            // viewModel
            com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.acceptTCChecked
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAcceptTCChecked = viewModel.isTermsChecked();
                if (viewModelAcceptTCChecked != null) {
                    viewModelAcceptTCChecked.setValue(checked);
                }
            }
        }
    };
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * vBottomGap is the only view found by id instead of by tag. It lands in slot 5 of the
     * six-slot bindings array and is passed to the superclass as its last view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBottomGap, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This listener is created the first time executeBindings needs it and reused after that, with
     * each new view model swapped in through setValue.
     */
    @Nullable
    private CheckboxClickListener mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener;

    /**
     * mapBindings yields six views indexed by slot, and slot 0, the root LinearLayout, is kept as
     * a local field.
     */
    public LayoutMmbAncillaryOrderReviewTermsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutMmbAncillaryOrderReviewTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (com.jallenex.mobile.uicomponent.CXCheckBox) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[5]
                );
        this.cbAcceptTC.setTag(null);
        this.ctvAcceptTCReminder.setTag(null);
        this.ctvAcceptTCTitle.setTag(null);
        this.llAcceptTC.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This replaces the mask with 0x20 alone. Every mask in executeBindings contains 0x20, so the
     * next pass re-reads all values, and it is the only pass that attaches the checkbox listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only BR.viewModel is handled, and other ids return false. A non-null object of another type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in every mask of executeBindings, so all four LiveData values are re-read
     * and re-registered from the new view model. The row click listener is also rebound, or
     * removed when the view model is null.
     */
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot ids match updateLiveDataRegistration: 0 is the checked state (isTermsChecked), 1 the
     * reminder text (getMTCErrorMsg), 2 the title (getMTCMsg) and 3 the reminder visibility
     * (isTermsShowErrorState). Each handler marks bit 1 << slot only for BR._all and returns true
     * to request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAcceptTCCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onReminderTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onReminderVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onAcceptTCCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAcceptTCChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReminderTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReminderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReminderVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReminderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is taken and cleared under the lock, so changes that land mid-pass remain for the
     * next one. Each view is written only when its own input bit, 0x10 or 0x20 is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel viewModel = mViewModel;
        // 1 while the reminder is shown, else 0
        int viewModelReminderVisibleState = 0;
        java.lang.String viewModelReminderTextGetValue = null;
        boolean viewModelAcceptTCCheckedGetValueBoolean = false;
        java.lang.String viewModelTitleTextGetValue = null;
        CheckboxClickListener viewModelOnCheckboxAreaClickAndroidViewViewOnClickListener = null;
        int viewModelReminderVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Under 0x30, the cached listener is bound to the view model when there is one. With
            // none, the local stays null and the row's click listener is removed at the end of the
            // pass.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCheckboxAreaClick
                        viewModelOnCheckboxAreaClickAndroidViewViewOnClickListener = (((mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener = new CheckboxClickListener()) : mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // A missing view model, LiveData or value unboxes to false, so the box shows as
            // unchecked.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null ? viewModel.acceptTCChecked : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAcceptTCChecked = ((viewModel != null) ? viewModel.isTermsChecked() : null);
                    updateLiveDataRegistration(0, viewModelAcceptTCChecked);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.acceptTCChecked.getValue())
                    viewModelAcceptTCCheckedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptTCChecked != null ? viewModelAcceptTCChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.reminderText : null
                    androidx.lifecycle.LiveData<java.lang.String> viewModelReminderText = ((viewModel != null) ? viewModel.getMTCErrorMsg() : null);
                    updateLiveDataRegistration(1, viewModelReminderText);

                    if (viewModelReminderText != null) {
                        viewModelReminderTextGetValue = viewModelReminderText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.titleText : null
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = ((viewModel != null) ? viewModel.getMTCMsg() : null);
                    updateLiveDataRegistration(2, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            // The shown state drives two views: the checkbox receives 1 or 0 through
            // setCheckboxState, and the reminder text is VISIBLE for 1 and GONE for 0.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.reminderVisible : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReminderVisible = ((viewModel != null) ? viewModel.isTermsShowErrorState() : null);
                    updateLiveDataRegistration(3, viewModelReminderVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reminderVisible.getValue())
                    viewModelReminderVisibleState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReminderVisible != null ? viewModelReminderVisible.getValue() : null) ? 1 : 0;
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelReminderVisibleState != 0) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reminderVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelReminderVisibleViewVISIBLEViewGONE = ((viewModelReminderVisibleState != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAcceptTC, viewModelAcceptTCCheckedGetValueBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.cbAcceptTC.setCheckboxState(viewModelReminderVisibleState);
            this.ctvAcceptTCReminder.setVisibility(viewModelReminderVisibleViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full pass. Passing null as the change listener leaves only
        // the inverse listener that writes back to the view model.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAcceptTC, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAcceptTCandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAcceptTCReminder, viewModelReminderTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The title is set through setHyperLinkText rather than plain setText.
            com.jallenex.mobile.olss.mmb.ancillary.adapter.AncillaryBindingAdapters.setHyperLinkText(this.ctvAcceptTCTitle, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.llAcceptTC.setOnClickListener(viewModelOnCheckboxAreaClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CheckboxClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel value;
        /**
         * Returns null when given null, so the caller ends up with no listener; otherwise it
         * returns itself so it can be passed straight to setOnClickListener.
         */
        public CheckboxClickListener setValue(com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tap and its view to onTermsCheckboxClick on the stored view model. The
         * listener is attached only while that value is non-null.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onTermsCheckboxClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
