/*
 * Drives four CXRemarkPanel views from a PassengerItemViewModel: for each panel, one observable
 * string supplies its content and one observable boolean shows it as VISIBLE or hides it as GONE,
 * while a single observable listener is handed to all four. setViewModel marks bit 0x200 dirty and
 * invalidateAll marks 0x400. Once executeBindings registers the nine observables in slots 0 to 8,
 * each reports changes through onFieldChange into its own bit, from 0x1 up to 0x100.
 * executeBindings swaps the flags out under the object lock, then rereads and re-registers only
 * the observables whose bit, or 0x200 or 0x400, is set. Finally it updates just the matching panel
 * properties.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OlciHubTopErrorAndAlertBinding extends LayoutTopAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Holds the pending-change bits tested by the masks in executeBindings; -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * bindings[0] is the LinearLayout root, and slots 1 to 4 hold the four panels passed to the
     * superclass; the count of 9 reserves one registration slot for each observable the view model
     * exposes.
     */
    public OlciHubTopErrorAndAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[2]
                , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[3]
                , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[1]
                , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[4]);
        // The root and each panel get a null tag because the tags only served mapBindings to find
        // them; setRootTag then makes the root's tag point at this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rpAdcError.setTag(null);
        this.rpAdcWarning.setTag(null);
        this.rpAqqError.setTag(null);
        this.rpMismatchWarning.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is bit 0x400, which every mask in executeBindings includes, so the next
                // pass rereads all nine observables and rewrites every panel property.
                mDirtyFlags = 1024;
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
        // Any id other than the view model's is refused with false, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 156 is the id of the viewModel variable
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel ViewModel) {
        // Setting bit 0x200 alone refreshes everything, because each mask in executeBindings also
        // contains 0x200; this is how the observables of a replaced view model get re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these case
        // numbers must stay in step with those calls: 0 listener, 1 showAdcAlert, 2
        // adcErrorMessage, 3 mismatchMessage, 4 aqqErrorMessage, 5 adcAlertMessage, 6
        // showAqqError, 7 showMismatchAlert, 8 showAdcError.
        switch (localFieldId) {
            case 0 :
                return onRemarkPanelListenerChange((androidx.databinding.ObservableField<com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener>) object, fieldId);
            case 1 :
                return onShowAdcAlertChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onAdcErrorMessageChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onMismatchMessageChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onAqqErrorMessageChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onAdcAlertMessageChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onShowAqqErrorChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onShowMismatchAlertChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onShowAdcErrorChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is rebound for it.
        return false;
    }
    /**
     * Only a notification with fieldId 0 counts as a change of the held value; it sets bit 0x1 and
     * returns true so a rebind follows, while any other id is ignored.
     */
    private boolean onRemarkPanelListenerChange(androidx.databinding.ObservableField<com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener> ViewModelRemarkPanelListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * These eight handlers follow the same pattern as the listener handler, each setting one bit
     * that doubles per slot: showAdcAlert 0x2, adcErrorMessage 0x4, and so on up to showAdcError
     * at 0x100.
     */
    public final boolean onShowAdcAlertChange(androidx.databinding.ObservableBoolean ViewModelShowAdcAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAdcErrorMessageChange(androidx.databinding.ObservableField<java.lang.String> ViewModelAdcErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMismatchMessageChange(androidx.databinding.ObservableField<java.lang.String> ViewModelMismatchMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAqqErrorMessageChange(androidx.databinding.ObservableField<java.lang.String> ViewModelAqqErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAdcAlertMessageChange(androidx.databinding.ObservableField<java.lang.String> ViewModelAdcAlertMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowAqqErrorChange(androidx.databinding.ObservableBoolean ViewModelShowAqqError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowMismatchAlertChange(androidx.databinding.ObservableBoolean ViewModelShowMismatchAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The showAdcError bit 0x100, together with 0x200 and 0x400, forms mask 0x700, the only mask
     * that governs rpAdcError's visibility.
     */
    public final boolean onShowAdcErrorChange(androidx.databinding.ObservableBoolean ViewModelShowAdcError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means any change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its block runs; every setter below uses a local only
        // under the same mask that computed it, so an uncomputed default never reaches a view.
        androidx.databinding.ObservableField<java.lang.String> viewModelAdcErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMismatchMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAqqErrorMessage = null;
        java.lang.String viewModelAqqErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdcAlertMessage = null;
        com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener viewModelRemarkPanelListenerGet = null;
        boolean viewModelShowAdcAlertGet = false;
        boolean viewModelShowAqqErrorGet = false;
        boolean viewModelShowMismatchAlertGet = false;
        boolean viewModelShowAdcErrorGet = false;
        java.lang.String viewModelMismatchMessageGet = null;
        java.lang.String viewModelAdcErrorMessageGet = null;
        int viewModelShowAdcAlertRpAdcWarningAndroidViewViewGONERpAdcWarningAndroidViewViewVISIBLE = 0;
        java.lang.String viewModelAdcAlertMessageGet = null;
        androidx.databinding.ObservableField<com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener> viewModelRemarkPanelListener = null;
        int viewModelShowAqqErrorRpAqqErrorAndroidViewViewGONERpAqqErrorAndroidViewViewVISIBLE = 0;
        int viewModelShowMismatchAlertRpMismatchWarningAndroidViewViewGONERpMismatchWarningAndroidViewViewVISIBLE = 0;
        int viewModelShowAdcErrorAndroidViewViewGONERpAdcErrorAndroidViewViewVISIBLE = 0;
        com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowAdcError = null;
        androidx.databinding.ObservableBoolean viewModelShowMismatchAlert = null;
        androidx.databinding.ObservableBoolean viewModelShowAqqError = null;
        androidx.databinding.ObservableBoolean viewModelShowAdcAlert = null;

        // 0x7ff covers all eleven bits; each inner mask is one observable's bit plus 0x200 (view
        // model replaced) and 0x400 (full invalidate).
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remarkPanelListener
                            viewModelRemarkPanelListener = viewModel.remarkPanelListener;
                        }
                        // updateRegistration ties slot 0 to whichever observable is current and
                        // drops the previous one; passing null when the view model is null just
                        // removes the registration.
                        updateRegistration(0, viewModelRemarkPanelListener);


                        // A null view model or a null field leaves the listener null, and that
                        // null is then set on all four panels.
                        if (viewModelRemarkPanelListener != null) {
                            // read viewModel.remarkPanelListener.get()
                            viewModelRemarkPanelListenerGet = viewModelRemarkPanelListener.get();
                        }
            }
            // Re-registering slot 1 here is what lets later toggles of showAdcAlert reach
            // onShowAdcAlertChange.
            if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showAdcAlert
                            viewModelShowAdcAlert = viewModel.showAdcAlert;
                        }
                        updateRegistration(1, viewModelShowAdcAlert);


                        if (viewModelShowAdcAlert != null) {
                            // read viewModel.showAdcAlert.get()
                            viewModelShowAdcAlertGet = viewModelShowAdcAlert.get();
                        }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelShowAdcAlertGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                        // Example: showAdcAlert holding true gives View.VISIBLE for rpAdcWarning,
                        // while false, or a missing view model or field, gives View.GONE.
                        viewModelShowAdcAlertRpAdcWarningAndroidViewViewGONERpAdcWarningAndroidViewViewVISIBLE = ((viewModelShowAdcAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adcErrorMessage
                            viewModelAdcErrorMessage = viewModel.adcErrorMessage;
                        }
                        updateRegistration(2, viewModelAdcErrorMessage);


                        if (viewModelAdcErrorMessage != null) {
                            // read viewModel.adcErrorMessage.get()
                            viewModelAdcErrorMessageGet = viewModelAdcErrorMessage.get();
                        }
            }
            // mismatchMessage feeds rpMismatchWarning's content, and a null string is passed
            // through unchanged as that content.
            if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mismatchMessage
                            viewModelMismatchMessage = viewModel.mismatchMessage;
                        }
                        updateRegistration(3, viewModelMismatchMessage);


                        if (viewModelMismatchMessage != null) {
                            // read viewModel.mismatchMessage.get()
                            viewModelMismatchMessageGet = viewModelMismatchMessage.get();
                        }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.aqqErrorMessage
                            viewModelAqqErrorMessage = viewModel.aqqErrorMessage;
                        }
                        updateRegistration(4, viewModelAqqErrorMessage);


                        if (viewModelAqqErrorMessage != null) {
                            // read viewModel.aqqErrorMessage.get()
                            viewModelAqqErrorMessageGet = viewModelAqqErrorMessage.get();
                        }
            }
            // adcAlertMessage goes to rpAdcWarning, not to rpAdcError, which takes its text from
            // adcErrorMessage in the 0x604 block.
            if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adcAlertMessage
                            viewModelAdcAlertMessage = viewModel.adcAlertMessage;
                        }
                        updateRegistration(5, viewModelAdcAlertMessage);


                        if (viewModelAdcAlertMessage != null) {
                            // read viewModel.adcAlertMessage.get()
                            viewModelAdcAlertMessageGet = viewModelAdcAlertMessage.get();
                        }
            }
            // Example: when only showAqqError changes, onShowAqqErrorChange sets 0x40, so
            // dirtyFlags is 0x40 here; only this block and the 0x640 setter below pass, the field
            // is re-registered in slot 6, and rpAqqError's visibility is the only property
            // rewritten.
            if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showAqqError
                            viewModelShowAqqError = viewModel.showAqqError;
                        }
                        updateRegistration(6, viewModelShowAqqError);


                        if (viewModelShowAqqError != null) {
                            // read viewModel.showAqqError.get()
                            viewModelShowAqqErrorGet = viewModelShowAqqError.get();
                        }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelShowAqqErrorGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                        viewModelShowAqqErrorRpAqqErrorAndroidViewViewGONERpAqqErrorAndroidViewViewVISIBLE = ((viewModelShowAqqErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showMismatchAlert, in slot 7, drives rpMismatchWarning's visibility through mask
            // 0x680.
            if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showMismatchAlert
                            viewModelShowMismatchAlert = viewModel.showMismatchAlert;
                        }
                        updateRegistration(7, viewModelShowMismatchAlert);


                        if (viewModelShowMismatchAlert != null) {
                            // read viewModel.showMismatchAlert.get()
                            viewModelShowMismatchAlertGet = viewModelShowMismatchAlert.get();
                        }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelShowMismatchAlertGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                        viewModelShowMismatchAlertRpMismatchWarningAndroidViewViewGONERpMismatchWarningAndroidViewViewVISIBLE = ((viewModelShowMismatchAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showAdcError
                            viewModelShowAdcError = viewModel.showAdcError;
                        }
                        updateRegistration(8, viewModelShowAdcError);


                        if (viewModelShowAdcError != null) {
                            // read viewModel.showAdcError.get()
                            viewModelShowAdcErrorGet = viewModelShowAdcError.get();
                        }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelShowAdcErrorGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                        viewModelShowAdcErrorAndroidViewViewGONERpAdcErrorAndroidViewViewVISIBLE = ((viewModelShowAdcErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The setters reuse the masks from the reading blocks above, so a panel property is
        // written only when the value it depends on was reread in this pass.
        if ((dirtyFlags & 0x604L) != 0) {

            this.rpAdcError.setRemarkPanelContent(viewModelAdcErrorMessageGet);
        }
        // One listener value goes to all four panels, so replacing either the listener field or
        // the view model updates every panel together.
        if ((dirtyFlags & 0x601L) != 0) {

            this.rpAdcError.setRemarkPanelEventListener(viewModelRemarkPanelListenerGet);
            this.rpAdcWarning.setRemarkPanelEventListener(viewModelRemarkPanelListenerGet);
            this.rpAqqError.setRemarkPanelEventListener(viewModelRemarkPanelListenerGet);
            this.rpMismatchWarning.setRemarkPanelEventListener(viewModelRemarkPanelListenerGet);
        }
        // rpAdcError's visibility comes from showAdcError under 0x700, while rpAdcWarning's comes
        // from showAdcAlert under 0x602 below.
        if ((dirtyFlags & 0x700L) != 0) {

            this.rpAdcError.setVisibility(viewModelShowAdcErrorAndroidViewViewGONERpAdcErrorAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.rpAdcWarning.setRemarkPanelContent(viewModelAdcAlertMessageGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.rpAdcWarning.setVisibility(viewModelShowAdcAlertRpAdcWarningAndroidViewViewGONERpAdcWarningAndroidViewViewVISIBLE);
        }
        // rpAqqError takes its text from aqqErrorMessage (0x610) and its visibility from
        // showAqqError (0x640), so a change to the text alone leaves its visibility untouched.
        if ((dirtyFlags & 0x610L) != 0) {

            this.rpAqqError.setRemarkPanelContent(viewModelAqqErrorMessageGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.rpAqqError.setVisibility(viewModelShowAqqErrorRpAqqErrorAndroidViewViewGONERpAqqErrorAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.rpMismatchWarning.setRemarkPanelContent(viewModelMismatchMessageGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.rpMismatchWarning.setVisibility(viewModelShowMismatchAlertRpMismatchWarningAndroidViewViewGONERpMismatchWarningAndroidViewViewVISIBLE);
        }
    }

    /**
     * mapBindings collects the root and the four panels into a five-slot array, indexed as the
     * main constructor expects.
     */
    public OlciHubTopErrorAndAlertBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
