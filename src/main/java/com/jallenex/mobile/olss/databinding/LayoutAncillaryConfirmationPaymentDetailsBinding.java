/*
 * Shows a payment card summary with a title, a card holder, a card number and a card icon. The
 * values come from a `PaymentDetailsViewModel` whose four `LiveData` fields are observed through
 * local field ids 0 to 3. A change in the view model or in any observed `LiveData` sets a dirty
 * bit, and `executeBindings` uses those bits to decide which `LiveData` to read again, re-register
 * and apply. The static labels, masking and content description are written only on a full rebind.
 * A true value from the hide-holder `LiveData` hides both card-holder views.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import booking.steps.StepIndicatorBindings;
import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaymentDetailsViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import localization.LocalizedStrings;

public class LayoutAncillaryConfirmationPaymentDetailsBinding extends PaymentCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView ivCardIcon;

    /**
     * Bits 0x1 to 0x8 track the four `LiveData` fields, 0x10 a new view model and 0x20 a full
     * rebind. It starts at -1 until the constructor calls `invalidateAll`.
     */
    private long mDirtyFlags = -1L;
    public LayoutAncillaryConfirmationPaymentDetailsBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // The 4 is the count of observed local fields and matches ids 0 to 3 in `onFieldChange`.
        // Slots: 0 root, 1 payment title, 2 holder title, 3 holder, 4 number title, 5 number, 6
        // card icon.
        super(bindingComponent, root, 4
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[1]
            );
        this.ctvCardHolder.setTag(null);
        this.ctvCardHolderTitle.setTag(null);
        this.ctvCardNumber.setTag(null);
        this.ctvCardNumberTitle.setTag(null);
        this.ctvPaymentTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCardIcon = (ImageView) bindings[6];
        this.ivCardIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutAncillaryConfirmationPaymentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With `sViewsWithIds` null, all 7 slots are found through binding tags on the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every per-field mask in `executeBindings`
                // contains 0x20, so all four `LiveData` are read again as well.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((PaymentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which is part of every per-field mask, so a new view model causes all four
     * `LiveData` to be re-read and their observers moved to the new instances.
     */
    public void setViewModel(@Nullable PaymentDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given in `updateLiveDataRegistration`: 0 hide flag, 1 card
        // number, 2 icon, 3 card holder. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCardNumberLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIconLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCardHolderLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        // Only a whole-value change (`_all`) marks the flag. A true result lets the base class
        // schedule a rebind, while false ignores the event.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCardNumberLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CardNumberLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> IconLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCardHolderLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CardHolderLiveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibleLiveData = null;
        java.lang.String viewModelCardNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIconLiveData = null;
        int viewModelIconLiveDataGetValue = 0;
        boolean viewModelVisibleLiveDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCardNumberLiveData = null;
        java.lang.String viewModelCardHolderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCardHolderLiveData = null;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        PaymentDetailsViewModel viewModel = mViewModel;

        // 0x3f is the union of all six tracked bits. With none of them set, nothing is read and no
        // observer registration changes.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the hide flag (0x1), the view model (0x10) or a full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisibleLiveData = viewModel.getHideHolderName();
                    }
                    // Runs even when the `LiveData` is null, so a removed view model also drops
                    // the old observer on slot 0.
                    updateLiveDataRegistration(0, viewModelVisibleLiveData);


                    if (viewModelVisibleLiveData != null) {
                        // read viewModel.visible.getValue()
                        viewModelVisibleLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelVisibleLiveData.getValue());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelVisibleLiveDataGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Example: `getHideHolderName` holding true gives `GONE` for both holder
                    // views, and false or null gives `VISIBLE`.
                    viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleLiveDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumberLiveData = viewModel.getCardNumber();
                    }
                    updateLiveDataRegistration(1, viewModelCardNumberLiveData);


                    if (viewModelCardNumberLiveData != null) {
                        // read viewModel.cardNumber.getValue()
                        viewModelCardNumberGetValue = viewModelCardNumberLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIconLiveData = viewModel.getCardIconResId();
                    }
                    updateLiveDataRegistration(2, viewModelIconLiveData);


                    if (viewModelIconLiveData != null) {
                        // read viewModel.icon.getValue()
                        viewModelIconLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelIconLiveData.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardHolder
                        viewModelCardHolderLiveData = viewModel.getCardHolderName();
                    }
                    updateLiveDataRegistration(3, viewModelCardHolderLiveData);


                    if (viewModelCardHolderLiveData != null) {
                        // read viewModel.cardHolder.getValue()
                        viewModelCardHolderGetValue = viewModelCardHolderLiveData.getValue();
                    }
            }
        }
        // The holder text and the number text below are set only when their own `LiveData`, the
        // view model or a full rebind is dirty. Otherwise the local value stays null and must not
        // be applied.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCardHolder, viewModelCardHolderGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.ctvCardHolder.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
            this.ctvCardHolderTitle.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        // Static content: the localized labels and masking on the holder and number views are
        // applied only on `invalidateAll`, not on view model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBinder.maskControl(this.ctvCardHolder, true);
            TextViewBindingAdapter.setText(this.ctvCardHolderTitle, LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.paymentDetailsCardholder"));
            ViewBinder.maskControl(this.ctvCardNumber, true);
            TextViewBindingAdapter.setText(this.ctvCardNumberTitle, LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.paymentDetailsCardNumber"));
            TextViewBindingAdapter.setText(this.ctvPaymentTitle, LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.paymentDetailsTitle"));
            if(getBuildSdkInt() >= 4) {
                this.ivCardIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCardNumber, viewModelCardNumberGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The icon id comes from `safeUnbox`, so a null `LiveData` value is passed on as 0.
            StepIndicatorBindings.bindImageResource(this.ivCardIcon, viewModelIconLiveDataGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.cardNumber
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel.cardHolder
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): viewModel.visible.getValue() is false
        flag 7 (0x80L): viewModel.visible.getValue() is true
    flag mapping end*/
}
