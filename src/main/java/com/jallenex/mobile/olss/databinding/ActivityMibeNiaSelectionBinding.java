/*
 * Binds a seat-selection screen's remark bar, save button and tab layout to a MibeNiaState view
 * model and an ObservableBoolean, and passes rebinds on to an included status-bar header. Setters
 * and observable callbacks only record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads just the affected observables,
 * re-registers listeners on them and then writes the values into the views. Registration slots 1
 * to 4 tie each observable to the onFieldChange branch that sets its bit, so the slot numbers used
 * in executeBindings and onFieldChange must stay in step.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaState;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.CxRemarkBar;

import model.CtaModel;

public class ActivityMibeNiaSelectionBinding extends SeatSelectionBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bits: 0x1 header, 0x2 message, 0x4 status, 0x8 CTA text, 0x10 masking, 0x40 view model, 0x80 full rebind
    private long mDirtyFlags = -1L;

    static {
        // Six binding slots are used; the root in slot 0 includes the status-bar layout, and that
        // included binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0
                , new String[]{"meal_pre_select_status_bar"}
                , new int[]{4}
                , new int[]{R.layout.meal_pre_select_status_bar});
        sViewsWithIds = new SparseIntArray();
        // The ViewPager is located by its id and stored in slot 5, the last of the six slots
        // mapBindings fills.
        sViewsWithIds.put(R.id.vpSeatSelection, 5);
    }

    public ActivityMibeNiaSelectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityMibeNiaSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots (0 to 4) used by updateRegistration and
        // onFieldChange; the bindings indices match the slots set up in the static block.
        super(bindingComponent, root, 5
                , (CxRemarkBar) bindings[2]
                , (CXCtaButton) bindings[3]
                , (MealPreSelectStatusBarBinding) bindings[4]
                , (LinearLayout) bindings[0]
                , (CXTabLayout) bindings[1]
                , (ViewPager) bindings[5]
        );
        // Clears the tags that mapBindings used to find these views.
        this.cxRemarkBar.setTag(null);
        this.cxSaveCTA.setTag(null);
        // Registers the included header binding as a child of this one.
        setContainedBinding(this.header);
        this.llSeatSelection.setTag(null);
        this.tlSeatSelection.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that the first executeBindings fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 rather than OR-ing it in is enough, because every mask tested in
            // executeBindings includes 0x80, so every view gets refreshed.
            mDirtyFlags = 0x80L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately;
        // executeBindingsOn at the end of executeBindings then runs it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings also count as pending while the included header has changes that are not yet
        // bound.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.ctaModel == variableId) {
            setCtaModel((CtaModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MibeNiaState) variable);
        }
        else if (BR.isMaskingTabLayout == variableId) {
            setIsMaskingTabLayout((ObservableBoolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken; a known
            // id with the wrong type fails with ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCtaModel(@Nullable CtaModel CtaModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mCtaModel = CtaModel;
    }

    @Override
    public void setViewModel(@Nullable MibeNiaState ViewModel) {
        // Setting 0x40 makes the next executeBindings re-read message, status and CTA text, since
        // 0xc2, 0xc4 and 0xc8 all contain 0x40, but not masking, whose mask is 0x90.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setIsMaskingTabLayout(@Nullable ObservableBoolean isMaskingTabLayout) {
        // Slot 4 now listens to the new observable and drops any previous one, so later changes
        // reach onMaskingChanged through onFieldChange.
        updateRegistration(4, isMaskingTabLayout);
        this.mIsMaskingTabLayout = isMaskingTabLayout;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isMaskingTabLayout);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header uses the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the framework
        // that the change needs a rebind.
        switch (localFieldId) {
        case 0 :
            return onHeaderChanged((MealPreSelectStatusBarBinding) object, fieldId);
        case 1 :
            return onMessageChanged((ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onStatusChanged((ObservableInt) object, fieldId);
        case 3 :
            return onCtaTextChanged((ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onMaskingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onHeaderChanged(MealPreSelectStatusBarBinding Header, int fieldId) {
        // Each of these handlers reacts only to BR._all, the id that ObservableField,
        // ObservableInt and ObservableBoolean report on a set, and marks its own bit; any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageChanged(ObservableField<java.lang.String> Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(ObservableInt Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCtaTextChanged(ObservableField<java.lang.String> CtaText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaskingChanged(ObservableBoolean Masking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive while the views
            // are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetMessage = null;
        int viewModelGetStatus = 0;
        java.lang.String viewModelGetCtaText = null;
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaState viewModel = mViewModel;
        boolean maskingGet = false;
        ObservableBoolean isMaskingTabLayout = mIsMaskingTabLayout;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        androidx.databinding.ObservableInt viewModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCtaText = null;

        // 0xc2 means a full rebind, a view model change or a message change; for example, after
        // setViewModel only 0x40 is set, and 0x40 & 0xc2 is nonzero, so the message is re-read.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getRemarkBarText();
                }
                // Called even with null, so the old view model's message listener is dropped when
                // the view model is replaced or cleared.
                updateRegistration(1, viewModelMessage);


            if (viewModelMessage != null) {
                // read viewModel.message.get()
                viewModelGetMessage = viewModelMessage.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getRemarkStatus();
                }
                updateRegistration(2, viewModelStatus);


            if (viewModelStatus != null) {
                // read viewModel.status.get()
                viewModelGetStatus = viewModelStatus.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ctaText
                    viewModelCtaText = viewModel.getCtaBtnText();
                }
                updateRegistration(3, viewModelCtaText);


            if (viewModelCtaText != null) {
                // read viewModel.ctaText.get()
                viewModelGetCtaText = viewModelCtaText.get();
            }
        }
        // Masking depends only on its own observable and on a full rebind, not on the view model.
        if ((dirtyFlags & 0x90L) != 0) {



                if (isMaskingTabLayout != null) {
                    // read isMaskingTabLayout.get()
                    maskingGet = isMaskingTabLayout.get();
                }
        }
        // All values are read first and the views written afterwards; a null view model yields a
        // null message, status 0 and null CTA text.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cxRemarkBar.setMessageSuccess(viewModelGetMessage);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.cxRemarkBar.setStatus(viewModelGetStatus);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxSaveCTA, viewModelGetCtaText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tlSeatSelection, maskingGet);
        }
        // Runs the included header's own pending bindings after this layout's views are updated.
        executeBindingsOn(header);
    }
}
