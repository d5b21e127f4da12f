/*
 * Binds a layout whose root LinearLayout holds a notification text view, a remark panel and an
 * included status-bar header to a UoReminderViewModel. The view model's sub-content text and
 * visibility LiveData are observed under local field ids 0 and 2, and the header under id 1. Each
 * change sets a bit in mDirtyFlags. executeBindings swaps those bits out under the lock, reads the
 * LiveData values and updates only the parts whose bits are set. Invalidation, pending checks and
 * the lifecycle owner are passed on to the header, and each pass ends by binding it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class ActivityUoSelectionBinding extends com.jallenex.mobile.olss.databinding.MmbMealNotificationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root, 1 the notification text view, 2 the
        // included header and 3 the remark panel. The indices given to setIncludes and
        // sViewsWithIds must match the bindings[] casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"meal_pre_select_status_bar"},
            new int[] {2},
            new int[] {R.layout.meal_pre_select_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remark panel has no binding expression, so it is found by its view id rather than by
        // a binding tag.
        sViewsWithIds.put(R.id.cxRemarkPanelUoMealContent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityUoSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-entry array indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityUoSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids this binding observes: 0 for the text, 1 for the
        // header and 2 for the visibility flag. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[3]
            , (com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view. The header is registered as
        // contained so it shares this binding's rebind cycle.
        this.ctvNotificationSubContent.setTag(null);
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones starting flags with 0x10 so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full refresh because every mask tested in executeBindings
                // (0x1d, 0x19, 0x1c) includes it. The header keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers use. The header is only asked
            // afterwards, since its state lives in its own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on lets the header's observers follow the same lifecycle as this
        // binding.
        header.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.mmbHub.viewModel.UoReminderViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.olss.mmb.mmbHub.viewModel.UoReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both the text mask 0x19 and the visibility mask 0x1c. The next pass
            // therefore re-reads and re-registers both LiveData of the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or 1 for the header. Any
        // other id is not observed here and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubContentTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHeader((com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding) object, fieldId);
            case 2 :
                return onChangeSubContentVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSubContentTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> subContentTextLiveData, int fieldId) {
        // Only a BR._all notification marks the text dirty. Returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is not in any mask tested by executeBindings. The header is rebound
                    // through executeBindingsOn at the end of every pass either way.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubContentVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> subContentVisibleLiveData, int fieldId) {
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
            // The flags are taken and cleared in one locked step. A change that arrives mid-pass
            // then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.UoReminderViewModel viewModel = mViewModel;
        int subContentVisibility = 0;
        java.lang.String subContentTextLiveDataGet = null;

        // 0x1d is the union of 0x19 and 0x1c. With a null view model both LiveData stay null, so
        // the text becomes null and the view goes GONE.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> subContentTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.subContentTextLiveData
                        subContentTextLiveData = viewModel.getNotificationSubData();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData, or drops
                    // it when that is null. A replaced view model then stops updating this view.
                    updateLiveDataRegistration(0, subContentTextLiveData);
                    if (subContentTextLiveData != null) {
                        // read subContentTextLiveData.getValue()
                        subContentTextLiveDataGet = subContentTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> subContentVisibleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.subContentVisibleLiveData
                        subContentVisibleLiveData = viewModel.isUoBookingBusinessRbd();
                    }
                    updateLiveDataRegistration(2, subContentVisibleLiveData);
                    // a missing value counts as not visible
                    boolean subContentVisibleLiveDataGet = safeUnbox((subContentVisibleLiveData != null) ? subContentVisibleLiveData.getValue() : null);
                    if ((dirtyFlags & 0x1cL) != 0) {
                        // 0x40 and 0x20 record the chosen branch in the local copy only; no later
                        // test in this method reads them.
                        dirtyFlags |= subContentVisibleLiveDataGet ? 0x40L : 0x20L;
                    }
                    if (!subContentVisibleLiveDataGet) {
                        // subContentVisibility starts at 0, which is View.VISIBLE, so only false
                        // changes it. For example, a null getValue() unboxes to false and gives
                        // GONE.
                        subContentVisibility = android.view.View.GONE;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNotificationSubContent, subContentTextLiveDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.ctvNotificationSubContent.setVisibility(subContentVisibility);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subContentTextLiveData
        flag 1 (0x2L): header
        flag 2 (0x4L): subContentVisibleLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
