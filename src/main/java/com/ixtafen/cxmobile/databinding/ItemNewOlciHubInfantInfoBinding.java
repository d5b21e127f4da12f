/*
 * Binds one infant passenger row to a PassengerItemViewModel: the name text, its masking, the top
 * alert container and three included layouts for alerts, a notice and a disclaimer. Setting the
 * view model, or a change in one of its observable fields, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock, re-reads only
 * the values whose bits are set, and pushes them to the views. The included bindings share this
 * binding's lifecycle owner and invalidation, and their own pending work runs at the end of each
 * executeBindings pass.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

public class ItemNewOlciHubInfantInfoBinding extends InfantInfoBinding {

    /**
     * Records which included layouts sit inside which parent view. It is filled in the static
     * block and read by mapBindings in the first constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by tag: slot
     * 7 for llInfantTitle and slot 8 for paxTabLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds one bit per pending change. Bits 0x1 to 0x40 follow local field ids 0 to 6 of
     * onFieldChange, 0x80 marks a new view model and 0x100 a full rebind. Each read or write
     * happens inside synchronized(this), so a change flagged while executeBindings runs is not
     * lost between its copy and its reset.
     */
    private long mDirtyFlags;

    public ItemNewOlciHubInfantInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once to collect 9 entries, views and included bindings in
        // slots 0 to 8, which the second constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot mapBindings gave that view: for example, slot 2 is the
     * name text view and slots 4 to 6 are the included bindings. The 7 passed to super is the
     * number of local field ids that onFieldChange handles.
     */
    public ItemNewOlciHubInfantInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7,
            (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.ixtafen.cxmobile.databinding.DisclaimerLayoutBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtafen.cxmobile.databinding.LayoutTopAlertBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixtafen.cxmobile.databinding.NoticeViewBinding) bindings[5]
            , (com.jallenex.mobile.ui.PassengerTabLayout) bindings[8]
            );
        // Starts fully dirty; invalidateAll below then replaces this with the single full-rebind
        // bit 0x100.
        this.mDirtyFlags = -1L;
        // Clears the marker tag by which mapBindings located this view; the same is done for each
        // bound view below.
        this.ctvPaxAdultName.setTag(null);
        // Registers the included binding with this one as its parent; the same is done for all
        // three included layouts.
        setContainedBinding(this.disclaimerLayout);
        this.ivPaxAdultIcon.setTag(null);
        setContainedBinding(this.layoutTopAlert);
        this.llContainerForInfantInfo.setTag(null);
        this.llTopAlertContainer.setTag(null);
        setContainedBinding(this.noticeView);
        setRootTag(root);
        // Schedules the first full bind, which writes every bound view once.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than ORing it in, and 0x100 is part of every mask tested in
     * executeBindings, so the next pass recomputes all values whatever other bits were set. Each
     * included binding is invalidated as well, because its dirty state is kept apart from
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        layoutTopAlert.invalidateAll();
        noticeView.invalidateAll();
        disclaimerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero, checked under the lock, or if
     * any of the three included bindings still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopAlert.hasPendingBindings()) {
            return true;
        }
        if (noticeView.hasPendingBindings()) {
            return true;
        }
        if (disclaimerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the infant view model. Any other id leaves state unchanged and
     * returns false, telling the caller the variable is not bound here; a value of the wrong type
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setInfantViewModel((com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x80 and schedules a rebind. Bit 0x80 is in every mask that
     * reads the view model, so a new model recomputes all derived values. With null, each read
     * falls back to null or false, which hides the notice view, the alert container and the
     * disclaimer.
     */
    @Override
    public void setInfantViewModel(com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel InfantViewModel) {
        this.mInfantViewModel = InfantViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down to each included binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTopAlert.setLifecycleOwner(lifecycleOwner);
        noticeView.setLifecycleOwner(lifecycleOwner);
        disclaimerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable to its handler by the local id given in
     * updateRegistration; for example, id 3 is the view model's isLastPaxItem registered in
     * executeBindings. Returns true only when a dirty bit was set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowNoticeView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutTopAlert((com.ixtafen.cxmobile.databinding.LayoutTopAlertBinding) object, fieldId);
            case 2 :
                return onChangeNoticeView((com.ixtafen.cxmobile.databinding.NoticeViewBinding) object, fieldId);
            case 3 :
                return onChangeIsLastPaxItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePassengerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIsMaskingPassengerName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDisclaimerLayout((com.ixtafen.cxmobile.databinding.DisclaimerLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the observable as a whole and sets bit 0x1, which makes
     * executeBindings re-read showNoticeView; other field ids are ignored and return false. The
     * other handlers follow the same pattern, each with its own bit.
     */
    public final boolean onChangeShowNoticeView(androidx.databinding.ObservableBoolean ShowNoticeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTopAlert(com.ixtafen.cxmobile.databinding.LayoutTopAlertBinding LayoutTopAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoticeView(com.ixtafen.cxmobile.databinding.NoticeViewBinding NoticeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the disclaimer layout's visibility.
     */
    public final boolean onChangeIsLastPaxItem(androidx.databinding.ObservableBoolean IsLastPaxItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads passengerName and resets the name text.
     */
    public final boolean onChangePassengerName(androidx.databinding.ObservableField<java.lang.String> PassengerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-applies maskControl to the name text.
     */
    public final boolean onChangeIsMaskingPassengerName(androidx.databinding.ObservableBoolean IsMaskingPassengerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisclaimerLayout(com.ixtafen.cxmobile.databinding.DisclaimerLayoutBinding DisclaimerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, computes values in a first phase, then writes
     * views in a second, each step guarded by a mask of the bits it depends on. Example: after
     * only passengerName changes, dirtyFlags is 0x10, so only the 0x190 blocks run and only the
     * name text is rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int infantViewModelHasAnyAlertViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> infantViewModelPassengerName = null;
        java.lang.String infantViewModelPassengerNameGet = null;
        boolean infantViewModelIsLastPaxItemGet = false;
        com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel infantViewModel = null;
        boolean infantViewModelHasAnyAlert = false;
        androidx.databinding.ObservableBoolean infantViewModelShowNoticeView = null;
        androidx.databinding.ObservableBoolean infantViewModelIsMaskingPassengerName = null;
        boolean infantViewModelShowNoticeViewGet = false;
        boolean infantViewModelIsMaskingPassengerNameGet = false;
        int infantViewModelShowNoticeViewViewVISIBLEViewGONE = 0;
        int infantViewModelIsLastPaxItemViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean infantViewModelIsLastPaxItem = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if the setter is
        // called meanwhile.
        infantViewModel = mInfantViewModel;
        // only the values whose dirty bits are set are read and re-registered
        if ((dirtyFlags & 0x1b9L) != 0) {
            // Runs when showNoticeView fired (0x1), when the view model is new (0x80), or on a
            // full rebind (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                // read infantViewModel.showNoticeView
                infantViewModelShowNoticeView = ((infantViewModel != null) ? infantViewModel.showNoticeView : null);
                // Listens to the current showNoticeView under local id 0, so its later changes
                // reach onChangeShowNoticeView through case 0 of onFieldChange.
                updateRegistration(0, infantViewModelShowNoticeView);
                if (infantViewModelShowNoticeView != null) {
                    // read infantViewModel.showNoticeView.get()
                    infantViewModelShowNoticeViewGet = infantViewModelShowNoticeView.get();
                }
                if(infantViewModelShowNoticeViewGet) {
                        // Bits 0x200 to 0x4000 record which branch each condition took; they exist
                        // only in the local copy and are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read infantViewModel.showNoticeView.get() ? View.VISIBLE : View.GONE
                infantViewModelShowNoticeViewViewVISIBLEViewGONE = ((infantViewModelShowNoticeViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasAnyAlert() is a method call, not an observable, so it is re-read only when the
            // view model is set or on a full rebind. A change inside the same view model that
            // alters its result does not by itself update the alert container.
            if ((dirtyFlags & 0x180L) != 0) {
                // read infantViewModel.hasAnyAlert()
                infantViewModelHasAnyAlert = (infantViewModel != null) ? infantViewModel.hasAnyAlert() : false;
                if(infantViewModelHasAnyAlert) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read infantViewModel.hasAnyAlert() ? View.VISIBLE : View.GONE
                infantViewModelHasAnyAlertViewVISIBLEViewGONE = ((infantViewModelHasAnyAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read infantViewModel.isLastPaxItem
                infantViewModelIsLastPaxItem = ((infantViewModel != null) ? infantViewModel.isLastPaxItem : null);
                // Registered under id 3, matching case 3 of onFieldChange and bit 0x8.
                updateRegistration(3, infantViewModelIsLastPaxItem);
                if (infantViewModelIsLastPaxItem != null) {
                    // read infantViewModel.isLastPaxItem.get()
                    infantViewModelIsLastPaxItemGet = infantViewModelIsLastPaxItem.get();
                }
                if(infantViewModelIsLastPaxItemGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read infantViewModel.isLastPaxItem.get() ? View.VISIBLE : View.GONE
                infantViewModelIsLastPaxItemViewVISIBLEViewGONE = ((infantViewModelIsLastPaxItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null view model or a null passengerName field leaves the name as null.
            if ((dirtyFlags & 0x190L) != 0) {
                // read infantViewModel.passengerName
                infantViewModelPassengerName = ((infantViewModel != null) ? infantViewModel.passengerName : null);
                updateRegistration(4, infantViewModelPassengerName);
                if (infantViewModelPassengerName != null) {
                    // read infantViewModel.passengerName.get()
                    infantViewModelPassengerNameGet = infantViewModelPassengerName.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read infantViewModel.isMaskingPassengerName
                infantViewModelIsMaskingPassengerName = ((infantViewModel != null) ? infantViewModel.isMaskingPassengerName : null);
                // Registered under id 5; the value read here feeds maskControl for the name text.
                updateRegistration(5, infantViewModelIsMaskingPassengerName);
                if (infantViewModelIsMaskingPassengerName != null) {
                    // read infantViewModel.isMaskingPassengerName.get()
                    infantViewModelIsMaskingPassengerNameGet = infantViewModelIsMaskingPassengerName.get();
                }
            }
        }

        if ((dirtyFlags & 0x190L) != 0) {
            // The text is set only when the name or the view model changed, so other updates do
            // not rewrite it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPaxAdultName, infantViewModelPassengerNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // maskControl receives false when the field or the view model is null.
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctvPaxAdultName, infantViewModelIsMaskingPassengerNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The disclaimer shows only for a row whose isLastPaxItem is true; false or null hides
            // it with GONE.
            this.disclaimerLayout.getRoot().setVisibility(infantViewModelIsLastPaxItemViewVISIBLEViewGONE);
        }
        // Bit 0x100 is set only by invalidateAll, so this block runs once per full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivPaxAdultIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The included alert binding receives the same view model, and its container is
            // visible only when hasAnyAlert() returned true.
            this.layoutTopAlert.setViewModel(infantViewModel);
            this.llTopAlertContainer.setVisibility(infantViewModelHasAnyAlertViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The notice layout's root follows showNoticeView: true gives VISIBLE, false or null
            // gives GONE.
            this.noticeView.getRoot().setVisibility(infantViewModelShowNoticeViewViewVISIBLEViewGONE);
        }
        // Included bindings run their pending work after this pass has handed them current values,
        // so they bind in the same pass.
        executeBindingsOn(layoutTopAlert);
        executeBindingsOn(noticeView);
        executeBindingsOn(disclaimerLayout);
    }

    static {
        // Nine slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root container, holds the notice and disclaimer layouts in slots 5 and 6.
        sIncludes.setIncludes(0, 
            new String[] {"notice_view", "layout_olci_hub_last_disclaimer"},
            new int[] {5, 6},
            new int[] {R.layout.notice_view,
            R.layout.layout_olci_hub_last_disclaimer});
        // Slot 3, the top alert container, holds the alert layout in slot 4.
        sIncludes.setIncludes(3, 
            new String[] {"layout_olci_hub_top_error_and_alert"},
            new int[] {4},
            new int[] {R.layout.layout_olci_hub_top_error_and_alert});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llInfantTitle, 7);
        sViewsWithIds.put(R.id.paxTabLayout, 8);
    }
}
