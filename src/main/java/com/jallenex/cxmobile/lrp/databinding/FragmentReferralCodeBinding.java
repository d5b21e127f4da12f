/*
 * Wires a ReferralCodeViewModel to the referral-code screen's continue button, text field,
 * subtitle, skip link and tooltip. Five LiveData values are observed in slots 0–4 and set dirty
 * bits 0–4; a new view model sets bit 5 and a full invalidate sets bit 6. The referral code is
 * two-way: executeBindings writes the LiveData into the field, and
 * cxtfReferralCodetextFieldTextChanged writes field edits back into the same MutableLiveData.
 * Fixed localized texts and the inverse listener are installed only on a full rebind.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.ReferralCodeViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;
import localization.LocalizedStrings;

public class FragmentReferralCodeBinding extends ReferralCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inverse listener for the text field; it is attached to the field only when bit 6 is
     * processed.
     */
    private InverseBindingListener cxtfReferralCodetextFieldTextChanged;
    private long mDirtyFlags;

    public FragmentReferralCodeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // sViewsWithIds is null, so all six views are found by binding tag and fill indices 0–5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public FragmentReferralCodeBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 passed to ViewDataBinding matches the five LiveData slots dispatched in
        // onFieldChange.
        super(dataBindingComponent, view, 5, (CXCtaButton) objArr[5], (CXLrpTextField) objArr[2], (CustomTextView) objArr[1], (CXLrpLink) objArr[4], (LinearLayout) objArr[0], (CXLrpTooltip) objArr[3]);
        this.cxtfReferralCodetextFieldTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text and stores it in the model's referralCode. If the
                // model or its LiveData is null, the edit is not stored.
                String textFieldInputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(FragmentReferralCodeBinding.this.cxtfReferralCode);
                ReferralCodeViewModel referralCodeViewModel = FragmentReferralCodeBinding.this.mViewModel;
                if (referralCodeViewModel != null) {
                    MutableLiveData<String> referralCode = referralCodeViewModel.getReferralCode();
                    if (referralCode != null) {
                        referralCode.setValue(textFieldInputText);
                    }
                }
            }
        };
        // The -1 is replaced straight away by invalidateAll, which keeps only bit 6.
        this.mDirtyFlags = -1;
        // Here the tags are set to string resource values rather than cleared. Four views share
        // the content tag, the subtitle and the container get their own tags, and only the
        // tooltip's tag is cleared.
        this.cxbtnContinue.setTag(this.cxbtnContinue.getResources().getString(R.string.transition_content_tag));
        this.cxtfReferralCode.setTag(this.cxtfReferralCode.getResources().getString(R.string.transition_content_tag));
        this.cxtvSubTitle.setTag(this.cxtvSubTitle.getResources().getString(R.string.transition_subtitle_tag));
        this.doNotHaveReferralCodeLink.setTag(this.doNotHaveReferralCodeLink.getResources().getString(R.string.transition_content_tag));
        this.llContainer.setTag(this.llContainer.getResources().getString(R.string.transition_container_tag));
        this.ttReferralCode.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        boolean z;
        String str4;
        boolean z2;
        boolean z3;
        TextFieldListener textFieldListener;
        // The flags are taken and cleared together, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReferralCodeViewModel referralCodeViewModel = this.mViewModel;
        // Bits 0-4 mark the observed LiveData fields, bit 5 the view model, bit 6 a full rebind
        if ((127 & j) != 0) {
            // Each mask is one LiveData bit plus bits 5 and 6. For example, 97 is 64+32+1, so the
            // loading state is re-read after its own change, a model swap or a full rebind.
            if ((j & 97) != 0) {
                LiveData<Boolean> showCtaLoading = referralCodeViewModel != null ? referralCodeViewModel.getMShowCtaLoading() : null;
                updateLiveDataRegistration(0, showCtaLoading);
                // A null model, LiveData or value unboxes to false, so the button shows no loading
                // animation by default.
                z2 = ViewDataBinding.safeUnbox(showCtaLoading != null ? (Boolean) showCtaLoading.getValue() : null);
            } else {
                z2 = false;
            }
            if ((j & 98) != 0) {
                LiveData<Boolean> referralCodeError = referralCodeViewModel != null ? referralCodeViewModel.isReferralCodeError() : null;
                updateLiveDataRegistration(1, referralCodeError);
                z3 = ViewDataBinding.safeUnbox(referralCodeError != null ? (Boolean) referralCodeError.getValue() : null);
            } else {
                z3 = false;
            }
            if ((j & 100) != 0) {
                LiveData<String> notifyMessage = referralCodeViewModel != null ? referralCodeViewModel.getReferralCodeErrorMessage() : null;
                updateLiveDataRegistration(2, notifyMessage);
                if (notifyMessage != null) {
                    str4 = (String) notifyMessage.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            // 96 is bits 5 and 6 only. The input listener comes from a plain getter, not observed,
            // so it is refreshed only on a model swap or a full rebind, and it stays null with no
            // model.
            if ((j & 96) == 0 || referralCodeViewModel == null) {
                textFieldListener = null;
            } else {
                textFieldListener = referralCodeViewModel.getReferralCodeInputListener();
            }
            if ((j & 104) != 0) {
                LiveData<String> referralCodeTips = referralCodeViewModel != null ? referralCodeViewModel.getReferralCodeTips() : null;
                updateLiveDataRegistration(3, referralCodeTips);
                if (referralCodeTips != null) {
                    str = (String) referralCodeTips.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 112 is 64+32+16 (slot 4). The inverse listener writes this same LiveData, so a user
            // edit marks bit 4 and is read back here.
            if ((j & 112) != 0) {
                LiveData<String> referralCode = referralCodeViewModel != null ? referralCodeViewModel.getReferralCode() : null;
                updateLiveDataRegistration(4, referralCode);
                if (referralCode != null) {
                    str2 = (String) referralCode.getValue();
                    // z always ends up equal to z2; every branch copies it before it is applied to
                    // the button.
                    z = z2;
                } else {
                    z = z2;
                    str2 = null;
                }
            } else {
                z = z2;
                str2 = null;
            }
        } else {
            // No relevant bit is set, so every value keeps its empty default; the apply steps
            // below test the same masks and do not run.
            str2 = null;
            z3 = false;
            str4 = null;
            textFieldListener = null;
            z = false;
            str = null;
        }
        // Bit 6 alone sets the fixed localized texts and attaches the inverse listener, since
        // neither needs model data. For example, after only onErrorChanged, j is 2, so this block
        // is skipped and only setTextFieldIsError runs.
        if ((j & 64) != 0) {
            CXCtaButton.setText(this.cxbtnContinue, LocalizedStrings.getString("newSignUp.referralCode.btnNext"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfReferralCode, this.cxtfReferralCodetextFieldTextChanged);
            this.cxtfReferralCode.setTextFieldTitle(LocalizedStrings.getString("newSignUp.referralCode.inputField"));
            TextViewBindingAdapter.setText(this.cxtvSubTitle, LocalizedStrings.getString("newSignUp.referralCode.desc"));
            this.doNotHaveReferralCodeLink.setLinkContent(LocalizedStrings.getString("newSignUp.referralCode.btnSkip"));
        }
        if ((j & 97) != 0) {
            CXCtaButton.setShowAnimation(this.cxbtnContinue, z);
        }
        if ((j & 112) != 0) {
            // Pushes the LiveData value into the field; with no model this writes null.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfReferralCode, str2);
        }
        if ((j & 98) != 0) {
            this.cxtfReferralCode.setTextFieldIsError(z3);
        }
        if ((j & 100) != 0) {
            this.cxtfReferralCode.setTextFieldNotifyMessage(str4);
        }
        if ((j & 96) != 0) {
            // With no model, a null listener is passed to the field.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfReferralCode, textFieldListener);
        }
        if ((j & 104) != 0) {
            this.ttReferralCode.setTooltipText(str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits with bit 6 alone, because every mask includes 64 and so
            // selects every branch.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onContinueLoadingChanged((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onErrorChanged((MutableLiveData) obj, i2);
        }
        if (i == 2) {
            return onNotifyMessageChanged((MutableLiveData) obj, i2);
        }
        if (i == 3) {
            return onTooltipTextChanged((MutableLiveData) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onInputTextChanged((MutableLiveData) obj, i2);
    }

    private boolean onContinueLoadingChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Only BR._all, the id used for LiveData changes, marks the bit; other ids are ignored.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onErrorChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onNotifyMessageChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onTooltipTextChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onInputTextChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel != i) {
            // Only the viewModel variable is recognized; any other id returns false.
            return false;
        }
        setViewModel((ReferralCodeViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ReferralCodeViewModel referralCodeViewModel) {
        this.mViewModel = referralCodeViewModel;
        synchronized (this) {
            // Bit 5 is in every mask except the full-rebind-only block. The next pass re-reads all
            // five LiveData, re-fetches the input listener, and re-registers each slot's observer,
            // or clears it when the model is null.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // There are no included layouts and no views located by id; every view comes from its
        // binding tag.
        SparseIntArray sparseIntArray = null;
        sIncludes = null;
        sViewsWithIds = sparseIntArray;
    }
}
