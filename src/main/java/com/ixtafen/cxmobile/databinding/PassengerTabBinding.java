/*
 * Binds a passenger tab header to a PassengerTabViewModel. The header has a notice text whose
 * visibility follows isPaxTabExistError and whose text follows paxTabNotifyMessage, plus a
 * container, a list layout and a RecyclerView held by the superclass. setViewModel and the two
 * observable handlers each set a bit in mDirtyFlags (error 0x1, message 0x2, model 0x4) and
 * request a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits and
 * updates the notice only for the groups their masks hit.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtafen.cxmobile.R;

public class PassengerTabBinding extends PassengerTabBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The list layout and the RecyclerView are located by view id into slots 2 and 3, not by
        // tag, so the constructor clears tags only on slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCxPaxTabListLayout, 2);
        sViewsWithIds.put(R.id.rvCxPaxTabs, 3);
    }

    public PassengerTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PassengerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding listens to, registration ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.ctvCxPaxTabNotifyMessage.setTag(null);
        this.llCxPaxTabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A new model sets 0x4, which is in both masks 0xd and 0xe. The next pass therefore rereads
     * both observables of the new model and moves both registrations to them. A null model leaves
     * the notice GONE with null text. The id sent to notifyPropertyChanged is the same 156 that
     * setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.olci.viewModel.PassengerTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Assigned rather than ORed, since 0x8 is in every mask and so forces both groups to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Only id 156 is handled; any other id returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.olci.viewModel.PassengerTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local field 0 is the error flag and 1 is the message, matching the ids given to
     * updateRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaxTabExistError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPaxTabNotifyMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an observable sends from set, marks bit 0x1 and asks
     * for a rebind.
     */
    public final boolean onChangeViewModelIsPaxTabExistError(androidx.databinding.ObservableBoolean ViewModelIsPaxTabExistError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPaxTabNotifyMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelPaxTabNotifyMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: isPaxTabExistError.set(true) leads to onFieldChange(0, ..., 0), which sets bit 0x1.
     * On the next pass, 0x1 & 0xd is nonzero, so the pass reads true and makes the notice VISIBLE.
     * 0x1 & 0xe is zero, so the text is left untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsPaxTabExistErrorCtvCxPaxTabNotifyMessageAndroidVisibilityVISIBLEViewModelIsPaxTabExistErrorCtvCxPaxTabNotifyMessageAndroidVisibilityGONE1 = 0;
        androidx.databinding.ObservableBoolean viewModelIsPaxTabExistError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaxTabNotifyMessage = null;
        java.lang.String viewModelPaxTabNotifyMessageGet = null;
        com.jallenex.mobile.module.olci.viewModel.PassengerTabViewModel viewModel = mViewModel;
        boolean viewModelIsPaxTabExistErrorGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPaxTabExistError
                        viewModelIsPaxTabExistError = viewModel.isPaxTabExistError;
                    }
                    updateRegistration(0, viewModelIsPaxTabExistError);

                if (viewModelIsPaxTabExistError != null) {
                    // read viewModel.isPaxTabExistError.get()
                    viewModelIsPaxTabExistErrorGet = viewModelIsPaxTabExistError.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsPaxTabExistErrorGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    // read viewModel.isPaxTabExistError.get() ? View.VISIBLE : View.GONE
                    viewModelIsPaxTabExistErrorCtvCxPaxTabNotifyMessageAndroidVisibilityVISIBLEViewModelIsPaxTabExistErrorCtvCxPaxTabNotifyMessageAndroidVisibilityGONE1 = ((viewModelIsPaxTabExistErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.paxTabNotifyMessage
                        viewModelPaxTabNotifyMessage = viewModel.paxTabNotifyMessage;
                    }
                    updateRegistration(1, viewModelPaxTabNotifyMessage);

                if (viewModelPaxTabNotifyMessage != null) {
                    // read viewModel.paxTabNotifyMessage.get()
                    viewModelPaxTabNotifyMessageGet = viewModelPaxTabNotifyMessage.get();
                }
            }
        }
        // Visibility and text are written on separate masks, so a message change alone does not
        // touch visibility, and the text can be updated while the notice stays GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.ctvCxPaxTabNotifyMessage.setVisibility(viewModelIsPaxTabExistErrorCtvCxPaxTabNotifyMessageAndroidVisibilityVISIBLEViewModelIsPaxTabExistErrorCtvCxPaxTabNotifyMessageAndroidVisibilityGONE1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCxPaxTabNotifyMessage, viewModelPaxTabNotifyMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
