/*
 * Binds one stored-card list item to a StoredCardItemViewModel by observing fourteen LiveData
 * slots and pushing their values onto the item's views. Each LiveData change goes through
 * onFieldChange, which ORs one bit into mDirtyFlags and asks for a rebind. setViewModel adds
 * 0x4000 and invalidateAll sets 0x8000. executeBindings takes and clears the flags under the lock,
 * recomputes only the values whose mask overlaps them, re-registers the matching LiveData, then
 * updates the views. Two inverse listeners run the other way, copying text typed into the
 * expiry-date and security-code fields back into the view model, while one cached
 * OnClickListenerImpl forwards taps to the view model.
 */
package com.jallenex.mobile.payment.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.events.ExpiryDateEventListener;
import app.ui.events.SecurityCodeEventListener;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.adapter.PaymentBindingAdapters;
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard;
import com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.R;

import resources.ResourceDrawables;
import localization.LocalizedStrings;

public class PaymentLayoutStoredCardItemBindingImpl extends PaymentLayoutStoredCardItemBinding {

    /**
     * Stays null because the layout's views are all mapped directly, with no included layouts to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for the three views that take no bound value;
     * mapBindings locates them by id and places them at slots 11, 12 and 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.payment.R.id.llStoreCardContainer, 11);
        sViewsWithIds.put(com.jallenex.mobile.payment.R.id.ivCardType, 12);
        sViewsWithIds.put(com.jallenex.mobile.payment.R.id.ivSecurityProvider, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Gets only the fixed localized security title, written in the 0x8000 block.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView10;
    /**
     * Its background colour shows whether the stored card is unavailable; it is driven by bit
     * 0x2000 through slot 13.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Created lazily on the first pass that has a view model, then reused for every later model by
     * calling setValue, so the same instance stays attached to both tappable views.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ctfExpiryDatetextFieldInputTextChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the expiry-date field reports a text change. It reads the field's current
        // text and stores it in getDisplayExpiryDate() with setValue, which LiveData requires on
        // the main thread. If mViewModel or its LiveData is null, the typed text is dropped. The
        // write notifies slot 9, which sets 0x200 and schedules a rebind that writes the same text
        // back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDisplayExpiryDate()
            //         is viewModel.getDisplayExpiryDate().r((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.getTextFieldInputText(ctfExpiryDate);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel viewModel = mViewModel;
            // viewModel.getDisplayExpiryDate()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayExpiryDate = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The model is read once into a local, so a concurrent setViewModel cannot swap it
                // between the null check and this call.
                viewModelDisplayExpiryDate = viewModel.getDisplayExpiryDate();

                if (viewModelDisplayExpiryDate != null) {
                    // read viewModel.getDisplayExpiryDate()
                    // viewModel.getDisplayExpiryDate().r((java.lang.String) callbackArg_0)
                    viewModelDisplayExpiryDate.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors the expiry-date listener for the security-code field. Typed text goes into
     * getDisplaySecurityCode(), which is observed as slot 3, bit 0x8.
     */
    private androidx.databinding.InverseBindingListener ctfSecurityCodetextFieldInputTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDisplaySecurityCode()
            //         is viewModel.getDisplaySecurityCode().r((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.getTextFieldInputText(ctfSecurityCode);
            // localize variables for thread safety
            // viewModel
            com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel viewModel = mViewModel;
            // viewModel.getDisplaySecurityCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplaySecurityCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDisplaySecurityCode = viewModel.getDisplaySecurityCode();

                if (viewModelDisplaySecurityCode != null) {
                    // read viewModel.getDisplaySecurityCode()
                    // viewModel.getDisplaySecurityCode().r((java.lang.String) callbackArg_0)
                    viewModelDisplaySecurityCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 14-slot array, using sViewsWithIds for slots 11 to 13.
     * The count must cover the highest index used by the other constructor, which is 13.
     */
    public PaymentLayoutStoredCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutStoredCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are fixed by position: 1, 7, 8, 4, 5, 6, 2, 12, 13, 9 and 11 go, in that order, to
        // the parent's view fields. Slots 0, 10 and 3 are kept here as mboundView fields.
        super(bindingComponent, root, 14
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.clCardItemSummary.setTag(null);
        this.ctfExpiryDate.setTag(null);
        this.ctfSecurityCode.setTag(null);
        this.ctvCardHolderName.setTag(null);
        this.ctvCardNum.setTag(null);
        this.ctvCardStatus.setTag(null);
        this.ivCardDelete.setTag(null);
        this.llSecurityProvider.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind. Without it, the localized hints, titles and inverse
        // listeners in the 0x8000 block would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x8000 alone falls inside every mask checked in
                // executeBindings, so any pending bits it overwrites are recomputed anyway. It
                // also replaces the -1L the field starts with.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been recorded but executeBindings
            // has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by code that sets variables by id. It returns false for any id other than
     * BR.viewModel so the caller knows this layout does not own that variable. An object of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel ViewModel) {
        // The model is stored before the lock is taken. executeBindings reads mViewModel only
        // after the flags are set, so the new model is used by the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is in every recompute mask except the 0x8000-only block, so the next pass
            // re-reads every LiveData from the new model and moves all observers to it. With a
            // null model every boolean unboxes to false. For example, isItemVisible becomes false,
            // so mboundView0 turns GONE and the tap listeners are cleared.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Each case casts to the LiveData type kept in that slot. An unknown slot returns false,
        // so a newly observed LiveData needs both a registration index and a case here.
        switch (localFieldId) {
            case 0 :
                return onCardSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCardStatusFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onExpiryDateEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSecurityCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onCardVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onExpiryDateStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onExpiryDateMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onSecurityCodeStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onCardStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onExpiryDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onSecurityCodeMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onCardDataChanged((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard>) object, fieldId);
            case 12 :
                return onCardStatusStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onCardUnselectableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, isItemAvailable, sets bit 0x1, which drives the selected or unselected background
     * and the security-provider visibility. Like every handler below, it changes flags only when
     * fieldId equals BR._all; any other id returns false with no rebind.
     */
    private boolean onCardSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsItemAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 observes the same isItemAvailable LiveData as slot 0, whatever the parameter name
     * says. One change to it therefore sets both 0x1 and 0x2, and 0x2 feeds the remark text and
     * the expiry-date visibility.
     */
    public final boolean onCardStatusFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsItemAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, isExpireDateValid, sets 0x4, which leads to
     * PaymentBindingAdapters.setCardExpireDateValidState on the expiry-date field.
     */
    public final boolean onExpiryDateEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpireDateValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the security-code text, sets 0x8. It also fires after
     * ctfSecurityCodetextFieldInputTextChanged writes typed text.
     */
    private boolean onSecurityCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplaySecurityCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, isItemVisible, sets 0x10, which controls the visibility of the whole item root.
     */
    private boolean onCardVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsItemVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the expiry-date layout status, sets 0x20, which is passed to setTextFieldState.
     */
    private boolean onExpiryDateStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExpiryDateState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the expiry-date notify message, sets 0x40.
     */
    private boolean onExpiryDateMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryDateMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the security-code layout status, sets 0x80.
     */
    private boolean onSecurityCodeStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSecurityCodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, isRemarkMsgDisplay, sets 0x100, one of the three inputs to the remark text.
     */
    public final boolean onCardStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRemarkType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, getRemarkType, sets 0x1000. Bits do not follow slot order here: 0x200, 0x400 and
     * 0x800 belong to slots 9, 10 and 11.
     */
    public final boolean onCardStatusStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, isStoredCardUnavailable, sets 0x2000, which selects mboundView3's background
     * colour.
     */
    public final boolean onCardUnselectableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStoredCardUnavailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the expiry-date text, sets 0x200. It also fires after the expiry-date inverse
     * listener writes typed text.
     */
    private boolean onExpiryDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayExpiryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the security-code notify message, sets 0x400.
     */
    private boolean onSecurityCodeMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecurityCodeMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the stored card, sets 0x800, which refreshes both the holder name and the card
     * number.
     */
    private boolean onCardDataChanged(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard> ViewModelStoredCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every block reads this one local, so all values in a pass come from the same model.
        StoredCardItemViewModel viewModel = mViewModel;
        int cardStatus;
        boolean expireDateValid;
        Drawable cardBackground;
        int expiryDateVisibility;
        String displaySecurityCode;
        String expiryDateMessage;
        ExpiryDateEventListener expiryDateEventListener;
        int unavailableColor;
        OnClickListenerImpl onClickListener;
        SecurityCodeEventListener securityCodeEventListener;
        int expiryDateState;
        int securityCodeState;
        String securityCodeMessage;
        boolean cardStatusAvailable;
        String displayCardNum;
        int itemVisibility;
        int securityProviderVisibility;
        String displayHolderName;
        String displayExpiryDate;
        boolean remarkType;
        // 0xffff covers bits 0x1 through 0x8000. Each block below recomputes under the same mask
        // that later applies its result. A default from an else branch is therefore never written
        // to a view, and if no bit is set, no apply block runs.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Listeners are rebuilt only on a model change or a full invalidate; LiveData changes
            // never touch them. With a null model all three stay null, which detaches them from
            // the views.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                securityCodeEventListener = viewModel.getSecurityCodeEventListener();
                expiryDateEventListener = viewModel.getExpiryDateEventListener();
                OnClickListenerImpl clickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                    this.mViewModelOnClickAndroidViewViewOnClickListener = clickListener;
                }
                onClickListener = clickListener.setValue(viewModel);
            } else {
                onClickListener = null;
                securityCodeEventListener = null;
                expiryDateEventListener = null;
            }
            // Runs for a change in slot 0 or for a new model or full invalidate. For example, a
            // pass started only by bit 0x10 skips this block entirely.
            long availableFlags = dirtyFlags & 0xc001L;
            if (availableFlags != 0) {
                LiveData itemAvailableData;
                if (viewModel != null) {
                    itemAvailableData = viewModel.isItemAvailable();
                } else {
                    itemAvailableData = null;
                }
                // Replaces slot 0's observer with one on this LiveData; a null LiveData just
                // removes the old one. Re-registering on every pass is what moves observation from
                // an old model to a new one.
                updateLiveDataRegistration(0, itemAvailableData);
                // safeUnbox turns a null value into false. A LiveData that has not yet been set
                // therefore shows the unselected background and hides the security provider.
                boolean itemAvailable = safeUnbox(itemAvailableData != null ? (Boolean) itemAvailableData.getValue() : null);
                if (availableFlags != 0) {
                    dirtyFlags |= itemAvailable ? 33685504L : 16842752L;
                }
                Context context;
                int backgroundId;
                if (itemAvailable) {
                    context = this.mboundView0.getContext();
                    backgroundId = com.jallenex.mobile.payment.R.drawable.payment_bg_card_selected;
                } else {
                    context = this.mboundView0.getContext();
                    backgroundId = com.jallenex.mobile.payment.R.drawable.payment_bg_card_unselected;
                }
                // Both branches resolve the drawable against the root view's context; only the
                // resource id differs.
                cardBackground = ResourceDrawables.getDrawable(context, backgroundId);
                if (!itemAvailable) {
                    securityProviderVisibility = View.GONE;
                } else {
                    securityProviderVisibility = View.VISIBLE;
                }
            } else {
                cardBackground = null;
                securityProviderVisibility = View.VISIBLE;
            }
            // The remark text takes three inputs: slot 1 availability, slot 8 and slot 12. A
            // change in any one of them re-reads all three so the adapter always gets a consistent
            // set.
            if ((dirtyFlags & 0xd102L) != 0) {
                LiveData itemAvailableData;
                LiveData remarkTypeData;
                LiveData cardStatusData;
                if (viewModel != null) {
                    itemAvailableData = viewModel.isItemAvailable();
                    remarkTypeData = viewModel.isRemarkMsgDisplay();
                    cardStatusData = viewModel.getRemarkType();
                } else {
                    itemAvailableData = null;
                    remarkTypeData = null;
                    cardStatusData = null;
                }
                // Each index must match its case in onFieldChange. Here slot 1 reuses the same
                // isItemAvailable LiveData as slot 0.
                updateLiveDataRegistration(1, itemAvailableData);
                updateLiveDataRegistration(8, remarkTypeData);
                updateLiveDataRegistration(12, cardStatusData);
                Boolean itemAvailableValue = itemAvailableData != null ? (Boolean) itemAvailableData.getValue() : null;
                Boolean remarkTypeValue = remarkTypeData != null ? (Boolean) remarkTypeData.getValue() : null;
                Integer cardStatusValue = cardStatusData != null ? (Integer) cardStatusData.getValue() : null;
                cardStatusAvailable = safeUnbox(itemAvailableValue);
                remarkType = safeUnbox(remarkTypeValue);
                // A null Integer unboxes to 0, the same value used when this block is skipped.
                cardStatus = safeUnbox(cardStatusValue);
                if ((dirtyFlags & 0xc002L) != 0) {
                    dirtyFlags |= cardStatusAvailable ? 524288L : 262144L;
                }
                // The expiry date is hidden only when isItemAvailable is false. A pass started by
                // 0x100 or 0x1000 alone keeps the VISIBLE default, which is never applied because
                // the apply block needs 0xc002.
                if ((dirtyFlags & 0xc002L) != 0 && !cardStatusAvailable) {
                    expiryDateVisibility = View.GONE;
                } else {
                    expiryDateVisibility = View.VISIBLE;
                }
            } else {
                cardStatusAvailable = false;
                remarkType = false;
                cardStatus = 0;
                expiryDateVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                LiveData expireDateValidData;
                if (viewModel != null) {
                    expireDateValidData = viewModel.isExpireDateValid();
                } else {
                    expireDateValidData = null;
                }
                updateLiveDataRegistration(2, expireDateValidData);
                // A null value means false, which is what setCardExpireDateValidState receives.
                expireDateValid = safeUnbox(expireDateValidData != null ? (Boolean) expireDateValidData.getValue() : null);
            } else {
                expireDateValid = false;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData securityCodeData;
                if (viewModel != null) {
                    securityCodeData = viewModel.getDisplaySecurityCode();
                } else {
                    securityCodeData = null;
                }
                updateLiveDataRegistration(3, securityCodeData);
                // A null LiveData or value stays null and is written as null into the
                // security-code field.
                if (securityCodeData != null) {
                    displaySecurityCode = (String) securityCodeData.getValue();
                } else {
                    displaySecurityCode = null;
                }
            } else {
                displaySecurityCode = null;
            }
            long visibleFlags = dirtyFlags & 0xc010L;
            if (visibleFlags != 0) {
                LiveData itemVisibleData;
                if (viewModel != null) {
                    itemVisibleData = viewModel.isItemVisible();
                } else {
                    itemVisibleData = null;
                }
                updateLiveDataRegistration(4, itemVisibleData);
                // Example: isItemVisible holding false gives GONE, and holding true or null...
                // null unboxes to false, so it also gives GONE; only true leaves the item VISIBLE.
                boolean itemVisible = safeUnbox(itemVisibleData != null ? (Boolean) itemVisibleData.getValue() : null);
                if (visibleFlags != 0) {
                    dirtyFlags |= itemVisible ? 2097152L : 1048576L;
                }
                if (!itemVisible) {
                    itemVisibility = View.GONE;
                } else {
                    itemVisibility = View.VISIBLE;
                }
            } else {
                itemVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData expiryDateStateData;
                if (viewModel != null) {
                    expiryDateStateData = viewModel.getExpiryDateLayoutStatus();
                } else {
                    expiryDateStateData = null;
                }
                updateLiveDataRegistration(5, expiryDateStateData);
                // A null layout status becomes state 0 for setTextFieldState.
                expiryDateState = safeUnbox(expiryDateStateData != null ? (Integer) expiryDateStateData.getValue() : null);
            } else {
                expiryDateState = 0;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData expiryDateMessageData;
                if (viewModel != null) {
                    expiryDateMessageData = viewModel.getExpiryDateNotifyMessage();
                } else {
                    expiryDateMessageData = null;
                }
                updateLiveDataRegistration(6, expiryDateMessageData);
                // A null message is passed as null to setTextFieldNotifyMessage.
                if (expiryDateMessageData != null) {
                    expiryDateMessage = (String) expiryDateMessageData.getValue();
                } else {
                    expiryDateMessage = null;
                }
            } else {
                expiryDateMessage = null;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData securityCodeStateData;
                if (viewModel != null) {
                    securityCodeStateData = viewModel.getSecurityCodeLayoutStatus();
                } else {
                    securityCodeStateData = null;
                }
                updateLiveDataRegistration(7, securityCodeStateData);
                // As with the expiry date, a null status becomes state 0.
                securityCodeState = safeUnbox(securityCodeStateData != null ? (Integer) securityCodeStateData.getValue() : null);
            } else {
                securityCodeState = 0;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData expiryDateData;
                if (viewModel != null) {
                    // This is the same MutableLiveData the expiry-date inverse listener writes
                    // into.
                    expiryDateData = viewModel.getDisplayExpiryDate();
                } else {
                    expiryDateData = null;
                }
                updateLiveDataRegistration(9, expiryDateData);
                if (expiryDateData != null) {
                    displayExpiryDate = (String) expiryDateData.getValue();
                } else {
                    displayExpiryDate = null;
                }
            } else {
                displayExpiryDate = null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData securityCodeMessageData;
                if (viewModel != null) {
                    securityCodeMessageData = viewModel.getSecurityCodeNotifyMessage();
                } else {
                    securityCodeMessageData = null;
                }
                updateLiveDataRegistration(10, securityCodeMessageData);
                if (securityCodeMessageData != null) {
                    securityCodeMessage = (String) securityCodeMessageData.getValue();
                } else {
                    securityCodeMessage = null;
                }
            } else {
                securityCodeMessage = null;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                LiveData storedCardData;
                if (viewModel != null) {
                    storedCardData = viewModel.getStoredCard();
                } else {
                    storedCardData = null;
                }
                updateLiveDataRegistration(11, storedCardData);
                PaymentStoredCard card;
                if (storedCardData != null) {
                    card = (PaymentStoredCard) storedCardData.getValue();
                } else {
                    card = null;
                }
                // With no card set, both the holder name and the number are written as null.
                if (card != null) {
                    displayHolderName = card.getDisplayHolderName();
                    displayCardNum = card.getDisplayCardNum();
                } else {
                    displayCardNum = null;
                    displayHolderName = null;
                }
            } else {
                displayCardNum = null;
                displayHolderName = null;
            }
            // 0xe000 is bit 0x2000 plus the two whole-bind bits.
            long unavailableFlags = dirtyFlags & 0xe000L;
            if (unavailableFlags != 0) {
                LiveData unavailableData;
                if (viewModel != null) {
                    unavailableData = viewModel.isStoredCardUnavailable();
                } else {
                    unavailableData = null;
                }
                updateLiveDataRegistration(13, unavailableData);
                boolean cardUnavailable = safeUnbox(unavailableData != null ? (Boolean) unavailableData.getValue() : null);
                if (unavailableFlags != 0) {
                    dirtyFlags |= cardUnavailable ? 8388608L : 4194304L;
                }
                int colorId;
                if (cardUnavailable) {
                    colorId = R.color.cx_un_selectable;
                } else {
                    colorId = R.color.transparent;
                }
                // The colour is resolved against mboundView3's context: the unselectable colour
                // when the card is unavailable, transparent otherwise.
                unavailableColor = getColorFromResource(this.mboundView3, colorId);
            } else {
                unavailableColor = 0;
            }
        } else {
            expiryDateState = 0;
            expiryDateMessage = null;
            displaySecurityCode = null;
            expiryDateVisibility = View.VISIBLE;
            securityCodeState = 0;
            securityCodeMessage = null;
            expireDateValid = false;
            displayHolderName = null;
            displayCardNum = null;
            remarkType = false;
            cardStatus = 0;
            onClickListener = null;
            expiryDateEventListener = null;
            securityCodeEventListener = null;
            displayExpiryDate = null;
            itemVisibility = View.VISIBLE;
            unavailableColor = 0;
            securityProviderVisibility = View.VISIBLE;
            cardStatusAvailable = false;
            cardBackground = null;
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The card summary row and the delete icon share one listener. OnClickListenerImpl
            // receives the tapped view, so the model can tell which one was pressed.
            this.clCardItemSummary.setOnClickListener(onClickListener);
            this.ctfExpiryDate.setTextFieldEventListener(expiryDateEventListener);
            this.ctfSecurityCode.setTextFieldEventListener(securityCodeEventListener);
            this.ivCardDelete.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.ctfExpiryDate.setVisibility(expiryDateVisibility);
        }
        // Only invalidateAll sets this bit; setViewModel's 0x4000 is not in this mask. Hints,
        // titles, the security title and the inverse listeners are therefore attached once per
        // full invalidate, not on each model change.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.ctfExpiryDate.setTextFieldHint(LocalizedStrings.get("payment.frmPaymentOption.expiryDateDefault"));
            // Without this hookup, typed expiry-date text would never reach the view model.
            CXTextField.CxTextFieldBinder.setListener(this.ctfExpiryDate, ctfExpiryDatetextFieldInputTextChanged);
            this.ctfExpiryDate.setTextFieldTitle(LocalizedStrings.get("payment.frmPaymentOption.expiryDateFilled"));
            this.ctfSecurityCode.setTextFieldHint(LocalizedStrings.get("payment.frmPaymentOption.securityCodeDefault"));
            CXTextField.CxTextFieldBinder.setListener(this.ctfSecurityCode, ctfSecurityCodetextFieldInputTextChanged);
            this.ctfSecurityCode.setTextFieldTitle(LocalizedStrings.get("payment.frmPaymentOption.securityCodeFilled"));
            TextViewBindingAdapter.setText(this.mboundView10, LocalizedStrings.get("payment.frmPaymentOption.paymentSecurityTitle"));
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // This is where text written by the inverse listener flows back into the field on the
            // next pass.
            CXTextField.CxTextFieldBinder.setTextFieldInputText(this.ctfExpiryDate, displayExpiryDate);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.ctfExpiryDate.setTextFieldNotifyMessage(expiryDateMessage);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.ctfExpiryDate.setTextFieldState(expiryDateState);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Receives false whenever isExpireDateValid is null or the model is null.
            PaymentBindingAdapters.setCardExpireDateValidState(this.ctfExpiryDate, expireDateValid);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            CXTextField.CxTextFieldBinder.setTextFieldInputText(this.ctfSecurityCode, displaySecurityCode);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.ctfSecurityCode.setTextFieldNotifyMessage(securityCodeMessage);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.ctfSecurityCode.setTextFieldState(securityCodeState);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // Both texts come from the same PaymentStoredCard read in one pass, so they always
            // match.
            TextViewBindingAdapter.setText(this.ctvCardHolderName, displayHolderName);
            TextViewBindingAdapter.setText(this.ctvCardNum, displayCardNum);
        }
        if ((dirtyFlags & 0xd102L) != 0) {
            // Arguments come from slot 12, slot 8 and slot 1 in that order. A skipped input can't
            // reach here, because this runs under the same 0xd102 mask that computed all three.
            PaymentBindingAdapters.setStoreCardRemarkText(this.ctvCardStatus, cardStatus, remarkType, cardStatusAvailable);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Both outputs come from one isItemAvailable read, so the provider row is visible
            // exactly when the selected background is shown.
            this.llSecurityProvider.setVisibility(securityProviderVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, cardBackground);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.mboundView0.setVisibility(itemVisibility);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Wraps the resolved colour in a drawable. When the card is available, transparent
            // leaves mboundView3 with no visible tint.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(unavailableColor));
        }
    }

    /**
     * Holds one model reference at a time. setValue replaces it and returns null for a null model,
     * so views would receive no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private StoredCardItemViewModel value;

        @Override
        public void onClick(View view) {
            // Passes the tapped view straight to the model.
            value.onClick(view);
        }

        public OnClickListenerImpl setValue(StoredCardItemViewModel value) {
            this.value = value;
            // Returning the listener itself lets executeBindings attach and reuse one instance
            // while the model behind it changes.
            return value == null ? null : this;
        }
    }
}
