/*
 * Binds the membership-number form of a forgot-password screen to a MembershipNumberViewModel: a
 * text field, a continue button with a loading animation, and the field's error flag and message.
 * Four LiveData values are observed in slots 0 to 3. Each change handler ORs its own dirty bit,
 * 0x1 to 0x8, and setViewModel ORs 0x10. executeBindings takes a snapshot of the bits, re-reads
 * only the LiveData whose bits are set and pushes the values into the views. The inverse listener
 * carries typed text back into the view model, so the text flows both ways.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.viewmodel.BaseMembershipViewModel;
import com.jallenex.cxmobile.lrp.viewmodel.MembershipNumberViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import localization.LocalizedStrings;

public class ForgotOrRetrievePasswordByMembershipFragmentBinding extends ForgotPasswordByMembershipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    // Two-way binding: pushes the typed membership number back into the view model
    private InverseBindingListener cxtfMembershiptextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textFieldInputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfMembership);
            BaseMembershipViewModel mViewModel = ForgotOrRetrievePasswordByMembershipFragmentBinding.this.mViewModel;
            // If the view model or its LiveData is null, the typed text is dropped rather than
            // stored.
            if (mViewModel != null) {
                MutableLiveData<String> mutableLiveData = mViewModel.getMembershipText();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textFieldInputText);
                }
            }
        }
    };

    @Override
    public void setViewModel(MembershipNumberViewModel membershipNumberViewModel) {
        this.mViewModel = membershipNumberViewModel;
        synchronized(this) {
            // 0x10 appears in every per-field mask (0x31, 0x32, 0x34, 0x38, 0x30), so a new view
            // model re-registers and re-reads all four LiveData and the input listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Slot 0 handler: only a whole-object notification (BR._all) marks the loading bit. Other ids
     * return false and do not trigger a rebind.
     */
    private boolean onLoadingChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 handler for the error-state LiveData; it sets bit 0x4 under the same BR._all rule.
     */
    public final boolean onErrorChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        // Copy the bits and clear them under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final MembershipNumberViewModel mViewModel = this.mViewModel;
        boolean bViewModelY;
        LiveData<String> liveData9;
        String f = null;
        boolean b2 = false;
        TextFieldListener<CXLrpTextField> onInputTextChange = null;
        boolean bViewModelO = false;
        String f3 = null;
        // 0x3F covers all six bits; if none is set, no LiveData is read and only the static block
        // below can run.
        if ((mDirtyFlags & 0x3FL) != 0L) {
            // Each mask is one field bit plus 0x10 and 0x20. For example, an error message change
            // (0x8) gives n10 = 0x8, while n6, n8 and n9 stay 0, so only the message is re-read.
            long n6 = mDirtyFlags & 0x31L;
            final long n7 = mDirtyFlags & 0x30L;
            final long n8 = mDirtyFlags & 0x32L;
            long n9 = mDirtyFlags & 0x34L;
            final long n10 = mDirtyFlags & 0x38L;
            if (n6 != 0L) {
                LiveData<Boolean> mutableLiveData = null;
                if (mViewModel != null) {
                    mutableLiveData = mViewModel.isLoading();
                }
                // The slot index passed here must equal the case in onFieldChange that handles
                // this LiveData; a mismatch would route the change to the wrong dirty bit.
                this.updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    final Boolean value = mutableLiveData.getValue();
                    // safeUnbox turns a null Boolean into false, so a missing or unset loading
                    // value stops the animation.
                    bViewModelY = ViewDataBinding.safeUnbox(value);
                } else {
                    bViewModelY = ViewDataBinding.safeUnbox((Boolean) null);
                }
            }
            else {
                bViewModelY = false;
            }
            // onInputTextChange stays null when 0x30 is clear, but the setter that uses it is
            // gated by the same mask, so a stale listener is not cleared by mistake.
            if (n7 != 0L && mViewModel != null) {
                onInputTextChange = mViewModel.getTextFieldListener();
            }
            if (n8 != 0L) {
                LiveData<String> mutableLiveData2 = null;
                if (mViewModel != null) {
                    mutableLiveData2 = mViewModel.getMembershipText();
                }
                this.updateLiveDataRegistration(1, mutableLiveData2);
                if (mutableLiveData2 != null) {
                    f = mutableLiveData2.getValue();
                }
            }
            if (n9 != 0L) {
                LiveData<Boolean> mutableLiveData3 = null;
                if (mViewModel != null) {
                    mutableLiveData3 = mViewModel.getErrorState();
                }
                this.updateLiveDataRegistration(2, mutableLiveData3);
                if (mutableLiveData3 != null) {
                    final Boolean b = mutableLiveData3.getValue();
                    bViewModelO = ViewDataBinding.safeUnbox(b);
                } else {
                    bViewModelO = ViewDataBinding.safeUnbox((Boolean) null);
                }
            }
            // b2 stays false when the error bits are clear; the setTextFieldIsError call is
            // skipped in that case, so the false is never applied.
            b2 = bViewModelO;
            if (n10 != 0L) {
                if (mViewModel != null) {
                    liveData9 = mViewModel.getErrorMessage();
                }
                else {
                    liveData9 = null;
                }
                this.updateLiveDataRegistration(3, liveData9);
                if (liveData9 != null) {
                    f3 = liveData9.getValue();
                }
            }
        }
        else {
            bViewModelY = false;
        }

        // 0x20 is only set by invalidateAll(): static texts and listeners are bound once
        if ((mDirtyFlags & 0x20L) != 0L) {
            CXCtaButton.setText(this.cxbtnSignIn, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA"));
            // Registers the inverse listener, which is what lets typed text reach the membership
            // LiveData.
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfMembership, this.cxtfMembershiptextFieldTextChanged);
            this.cxtfMembership.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.membershipNumber"));
        }
        // Each view update repeats the mask used for reading its value, so a view is touched only
        // when its value was actually recomputed in this pass.
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            CXCtaButton.setShowAnimation(this.cxbtnSignIn, bViewModelY);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfMembership, f);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            this.cxtfMembership.setTextFieldIsError(b2);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            this.cxtfMembership.setTextFieldNotifyMessage(f3);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfMembership, onInputTextChange);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Any bits already pending are replaced, which still
            // refreshes everything because 0x20 is part of every mask above.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object o, final int n) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 membership
        // text, 2 error state, 3 error message. The casts depend on that mapping.
        switch (localFieldId) {
            case 0: {
                return onLoadingChanged((MutableLiveData<Boolean>)o, n);
            }
            case 1: {
                return onInputTextChanged((MutableLiveData<String>)o, n);
            }
            case 2: {
                return onErrorChanged((MutableLiveData<Boolean>)o, n);
            }
            case 3: {
                return onNotifyMessageChanged((MutableLiveData<String>)o, n);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == n) {
            this.setViewModel((MembershipNumberViewModel)o);
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler for the membership text; it sets bit 0x2 only for BR._all.
     */
    public final boolean onInputTextChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 handler for the error message; it sets bit 0x8 only for BR._all.
     */
    public final boolean onNotifyMessageChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public ForgotOrRetrievePasswordByMembershipFragmentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 4 reserves the four LiveData slots. The mapped array holds the text field at index 1
        // and the button at index 2.
        super(dataBindingComponent, view, 4, (CXCtaButton)array[2], (CXLrpTextField)array[1]);
        // The -1 is overwritten at once by invalidateAll, which leaves only 0x20 set for the first
        // pass.
        this.mDirtyFlags = -1L;
        this.cxbtnSignIn.setTag(null);
        this.cxtfMembership.setTag(null);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public ForgotOrRetrievePasswordByMembershipFragmentBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The three slots are the root layout, the text field and the button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
