/*
 * Binds a ReminderItemViewModel to a layout of a FrameLayout root holding a CXRemarkPanel, and
 * pushes five LiveData values into the panel: its visibility, title and content, plus two enum
 * values that PaymentBindingAdapters turns into padding and style. setViewModel, invalidateAll and
 * the LiveData callbacks routed through onFieldChange record what changed as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Every read or write of the bits holds the instance lock, while the views are updated
 * outside it.
 */
package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.BR;

public class PaymentLayoutReminderItemBindingImpl extends PaymentLayoutReminderItemBinding {

    /**
     * Both stay null: the layout has no included layouts and no extra views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit map: 0x1 displayReminderPurpose, 0x2 isItemVisible, 0x4 reminderTitle, 0x8
     * reminderContent and 0x10 displayReminderType (LiveData slots 0 to 4), 0x20 the view model
     * variable, 0x40 full invalidation. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public PaymentLayoutReminderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views to collect; the other constructor reads them as bindings[0]
        // and bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutReminderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each LiveData that executeBindings
        // registers with updateLiveDataRegistration(0..4).
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The views were found through their tags, which are cleared here now that the fields hold
        // them; invalidateAll then schedules the first full bind.
        this.crpReminderPanel.setTag(null);
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40 is part of every mask in executeBindings, so
                // any other bits it drops are rebound anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, because the layout has no child bindings to
        // ask.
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
        // Only the viewModel id is handled. A value that is not a ReminderItemViewModel throws
        // ClassCastException at the cast, and any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.ReminderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.ReminderItemViewModel ViewModel) {
        // A null view model is allowed: executeBindings then drops all five LiveData
        // registrations, passes null title, content and enums, and hides the panel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model makes all five LiveData be read again.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of the viewModel property first, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings.
        // Returning true tells the caller a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderPurpose>) object, fieldId);
            case 1 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFooterChanged((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderType>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (displayReminderPurpose). Only a BR._all notification marks bit 0x1; any other field
     * id is ignored and returns false.
     */
    public final boolean onHeaderChanged(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderPurpose> ViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (reminderContent): marks 0x8, which leads to setRemarkPanelContent on the next pass.
     */
    public final boolean onContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (displayReminderType): marks 0x10, which reapplies setRemarkItemTypeStyle.
     */
    public final boolean onFooterChanged(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderType> ViewModelFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (reminderTitle): marks 0x4.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (isItemVisible): marks 0x2, which recomputes the panel's visibility.
     */
    private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderPurpose> ViewModelDisplayReminderPurpose = null;
        com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderPurpose ViewModelDisplayReminderPurposeValue = null;
        int ViewModelIsItemVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsItemVisible = null;
        java.lang.Boolean ViewModelIsItemVisibleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelReminderTitle = null;
        java.lang.String ViewModelReminderTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelReminderContent = null;
        java.lang.String ViewModelReminderContentValue = null;
        com.jallenex.mobile.payment.viewModel.ReminderItemViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderType> ViewModelDisplayReminderType = null;
        com.jallenex.mobile.payment.viewModel.ReminderItemViewModel.ReminderType ViewModelDisplayReminderTypeValue = null;

        // 0x7f covers all seven bits, and each nested block tests its own slot bit plus 0x20 and
        // 0x40. Example: a title change sets only 0x4, so 0x64 matches and 0x61, 0x62, 0x68 and
        // 0x70 do not. Only the title is read again and set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.displayReminderPurpose
                        ViewModelDisplayReminderPurpose = ViewModel.getDisplayReminderPurpose();
                    }
                    // Registering on every pass moves observation to whichever LiveData the
                    // current view model returns, or drops it when that is null.
                    updateLiveDataRegistration(0, ViewModelDisplayReminderPurpose);


                    if (ViewModelDisplayReminderPurpose != null) {
                        // read ViewModel.displayReminderPurpose.getValue()
                        ViewModelDisplayReminderPurposeValue = ViewModelDisplayReminderPurpose.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.isItemVisible
                        ViewModelIsItemVisible = ViewModel.isItemVisible();
                    }
                    updateLiveDataRegistration(1, ViewModelIsItemVisible);


                    // safeUnbox below turns a missing LiveData or a null value into false, so the
                    // panel is GONE unless the value is exactly true.
                    if (ViewModelIsItemVisible != null) {
                        // read ViewModel.isItemVisible.getValue()
                        ViewModelIsItemVisibleValue = ViewModelIsItemVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isItemVisible.getValue())
                    boolean viewModelIsItemVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsItemVisibleValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsItemVisibleGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isItemVisible.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelIsItemVisibleViewVISIBLEViewGONE = ((viewModelIsItemVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.reminderTitle
                        ViewModelReminderTitle = ViewModel.getReminderTitle();
                    }
                    // Slot 2 must match the case in onFieldChange that routes to onTitleChanged.
                    updateLiveDataRegistration(2, ViewModelReminderTitle);


                    if (ViewModelReminderTitle != null) {
                        // read ViewModel.reminderTitle.getValue()
                        ViewModelReminderTitleValue = ViewModelReminderTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.reminderContent
                        ViewModelReminderContent = ViewModel.getReminderContent();
                    }
                    updateLiveDataRegistration(3, ViewModelReminderContent);


                    if (ViewModelReminderContent != null) {
                        // read ViewModel.reminderContent.getValue()
                        ViewModelReminderContentValue = ViewModelReminderContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.displayReminderType
                        ViewModelDisplayReminderType = ViewModel.getDisplayReminderType();
                    }
                    updateLiveDataRegistration(4, ViewModelDisplayReminderType);


                    if (ViewModelDisplayReminderType != null) {
                        // read ViewModel.displayReminderType.getValue()
                        ViewModelDisplayReminderTypeValue = ViewModelDisplayReminderType.getValue();
                    }
            }
        }
        // The setters use the same masks as the reads above, so a view is only written when its
        // value was just computed. When the view model is null the values stay null and the
        // visibility stays GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            this.crpReminderPanel.setVisibility(ViewModelIsItemVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.crpReminderPanel.setRemarkPanelContent(ViewModelReminderContentValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.crpReminderPanel.setRemarkPanelTitle(ViewModelReminderTitleValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Purpose and type go through the adapter statics rather than panel setters, and each
            // receives null when the view model or its value is missing.
            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.setRemarkItemPaddingByPurpose(this.crpReminderPanel, ViewModelDisplayReminderPurposeValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.setRemarkItemTypeStyle(this.crpReminderPanel, ViewModelDisplayReminderTypeValue);
        }
    }
}
