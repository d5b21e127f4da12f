/*
 * Binds a CreditCardTipsViewModel to a card-number overlay. Five text views take strings from the
 * model, the close view gets a click listener that calls the model's onCloseClicked, and eight
 * image views are shown or hidden by five ObservableBoolean flags. Setting the model, or a change
 * in any observed flag, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose mask overlaps them. Bits 0x1 to
 * 0x20 belong to the observed fields and the model, and 0x40 means a full refresh.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import app.payment.viewmodels.CreditCardTipsViewModel;

public class ActivityPaymentSummaryCardNumberOverlayBinding2 extends ActivityPaymentSummaryCardNumberOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the overlay container is located by view id; it lands in slot 14 of the bindings
        // array, the slot the second constructor casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCardNumberOverlay, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private CloseClickListener mDataOnCloseAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x40
     * before any binding runs; every later read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPaymentSummaryCardNumberOverlayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots (indices 0 to 14) from the root view; the second
        // constructor reads every slot, with slot 0 as the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityPaymentSummaryCardNumberOverlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots handed to the parent, matching local field ids 0 to 5
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Each captured view's tag is reset to null once the view has been located and stored in
        // its field.
        this.ctvCardNumberContent.setTag(null);
        this.ctvCardNumberOverlayClose.setTag(null);
        this.ctvCardNumberSubContent.setTag(null);
        this.ctvCardNumberSubTitle.setTag(null);
        this.ctvCardNumberTitle.setTag(null);
        this.ivAXIcon.setTag(null);
        this.ivAXSecurity.setTag(null);
        this.ivMasterDebitIcon.setTag(null);
        this.ivMasterIcon.setTag(null);
        this.ivMasterSecurity.setTag(null);
        this.ivVisaDebitIcon.setTag(null);
        this.ivVisaIcon.setTag(null);
        this.ivVisaSecurity.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll marks 0x40 and requests a rebind, so the first executeBindings runs every
        // section, including the content-description one that only 0x40 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing it is enough, because every mask checked in
                // executeBindings includes 0x40, so all views are refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setData or an observed field, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 27 is the only one this binding accepts; any other id returns false and
        // leaves the model untouched.
        if (27 == variableId) {
            setData((CreditCardTipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CreditCardTipsViewModel Data) {
        // Slot 4 observes the model itself, replacing any observer on the previous model, so later
        // whole-model changes arrive through onChangeData.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 is in every mask of executeBindings, so a new model, or null, refreshes all
            // texts, the close listener and every icon's visibility.
            mDirtyFlags |= 0x10L;
        }
        // Notifying id 27 lets observers of this binding's data property learn of the swap.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isSupportMaster, 1
        // isSupportVisa, 2 isSupportVisaDebit, 3 isSupportMasterDebit, 4 the model, 5 isSupportAX;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsSupportMaster((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataIsSupportVisa((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataIsSupportVisaDebit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataIsSupportMasterDebit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeData((CreditCardTipsViewModel) object, fieldId);
            case 5 :
                return onChangeDataIsSupportAX((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataIsSupportMaster(androidx.databinding.ObservableBoolean DataIsSupportMaster, int fieldId) {
        // Only field id 0, the id sent when the whole observable reports a change, sets the bit,
        // and returning true asks for a rebind. Each onChange method below follows this pattern
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataIsSupportVisa(androidx.databinding.ObservableBoolean DataIsSupportVisa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataIsSupportVisaDebit(androidx.databinding.ObservableBoolean DataIsSupportVisaDebit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataIsSupportMasterDebit(androidx.databinding.ObservableBoolean DataIsSupportMasterDebit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(CreditCardTipsViewModel Data, int fieldId) {
        // For the model, only a whole-object change (id 0) marks 0x10; notifications for its
        // individual properties are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataIsSupportAX(androidx.databinding.ObservableBoolean DataIsSupportAX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving during the view
        // updates sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. When it is null, every local below keeps its
        // default (null, false, 0), which blanks the texts, detaches the close listener and hides
        // every icon.
        CreditCardTipsViewModel data = mData;
        java.lang.String dataSubTitle = null;
        int dataIsSupportMasterViewGONEViewVISIBLE = 0;
        int dataIsSupportVisaViewGONEViewVISIBLE = 0;
        int dataIsSupportVisaDebitViewGONEViewVISIBLE = 0;
        CloseClickListener dataOnCloseAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean dataIsSupportMaster = null;
        boolean dataIsSupportMasterGet = false;
        androidx.databinding.ObservableBoolean dataIsSupportVisa = null;
        boolean dataIsSupportVisaGet = false;
        androidx.databinding.ObservableBoolean dataIsSupportVisaDebit = null;
        boolean dataIsSupportVisaDebitGet = false;
        androidx.databinding.ObservableBoolean dataIsSupportMasterDebit = null;
        boolean dataIsSupportMasterDebitGet = false;
        java.lang.String dataTitle = null;
        androidx.databinding.ObservableBoolean dataIsSupportAX = null;
        boolean dataIsSupportAXGet = false;
        int dataIsSupportMasterDebitViewGONEViewVISIBLE = 0;
        int dataIsSupportAXViewGONEViewVISIBLE = 0;
        java.lang.String dataIfPaymentSuccessful = null;
        java.lang.String dataClose = null;
        java.lang.String dataEnterPassword = null;

        // 0x7f covers all seven meaningful bits; when none of them is set, no branch below does
        // anything.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x50 (model swap or full refresh) gates the plain-string reads, since these are
            // ordinary fields with no observer of their own.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (data != null) {
                        // read data.subTitle
                        dataSubTitle = data.mSubTitle;
                        // The listener object is created once and reused. setValue points it at
                        // the current model and returns it, so the same instance goes to the close
                        // view on every rebind.
                        if (mDataOnCloseAndroidViewViewOnClickListener == null) {
                            mDataOnCloseAndroidViewViewOnClickListener = new CloseClickListener();
                        }
                        dataOnCloseAndroidViewViewOnClickListener = mDataOnCloseAndroidViewViewOnClickListener.setValue(data);
                        // read data.title
                        dataTitle = data.mTitle;
                        // read data.ifPaymentSuccessful
                        dataIfPaymentSuccessful = data.mIfPaymentSuccessful;
                        // read data.close
                        dataClose = data.mClose;
                        // read data.enterPassword
                        dataEnterPassword = data.mEnterPassword;
                    }
            }
            // Example: if isSupportMaster flips, onChangeDataIsSupportMaster sets 0x1, so only
            // this 0x51 branch and its view updates run; the texts and the other icons keep their
            // values.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (data != null) {
                        // read data.isSupportMaster
                        dataIsSupportMaster = data.isSupportMaster;
                    }
                    // Registering slot 0 on each pass keeps the observer attached to whichever
                    // field object the model now holds; a null field drops the registration.
                    updateRegistration(0, dataIsSupportMaster);
                    if (dataIsSupportMaster != null) {
                        dataIsSupportMasterGet = dataIsSupportMaster.get();
                    }
                    if ((dirtyFlags & 0x51L) != 0) {
                        if(dataIsSupportMasterGet) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }


                    // true shows the icon; false or a missing field hides it with GONE, which also
                    // removes its space from the layout.
                    dataIsSupportMasterViewGONEViewVISIBLE = ((dataIsSupportMasterGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for isSupportVisa, on slot 1 with bit 0x2 (mask 0x52).
            if ((dirtyFlags & 0x52L) != 0) {

                    if (data != null) {
                        // read data.isSupportVisa
                        dataIsSupportVisa = data.isSupportVisa;
                    }
                    updateRegistration(1, dataIsSupportVisa);
                    if (dataIsSupportVisa != null) {
                        dataIsSupportVisaGet = dataIsSupportVisa.get();
                    }
                    if ((dirtyFlags & 0x52L) != 0) {
                        if(dataIsSupportVisaGet) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }


                    dataIsSupportVisaViewGONEViewVISIBLE = ((dataIsSupportVisaGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isSupportVisaDebit uses slot 2 and bit 0x4 (mask 0x54) and controls only the debit
            // icon.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (data != null) {
                        // read data.isSupportVisaDebit
                        dataIsSupportVisaDebit = data.isSupportVisaDebit;
                    }
                    updateRegistration(2, dataIsSupportVisaDebit);
                    if (dataIsSupportVisaDebit != null) {
                        dataIsSupportVisaDebitGet = dataIsSupportVisaDebit.get();
                    }
                    if ((dirtyFlags & 0x54L) != 0) {
                        if(dataIsSupportVisaDebitGet) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }


                    dataIsSupportVisaDebitViewGONEViewVISIBLE = ((dataIsSupportVisaDebitGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isSupportMasterDebit uses slot 3 and bit 0x8 (mask 0x58) and controls only its debit
            // icon.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (data != null) {
                        // read data.isSupportMasterDebit
                        dataIsSupportMasterDebit = data.isSupportMasterDebit;
                    }
                    updateRegistration(3, dataIsSupportMasterDebit);
                    if (dataIsSupportMasterDebit != null) {
                        dataIsSupportMasterDebitGet = dataIsSupportMasterDebit.get();
                    }
                    if ((dirtyFlags & 0x58L) != 0) {
                        if(dataIsSupportMasterDebitGet) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }


                    dataIsSupportMasterDebitViewGONEViewVISIBLE = ((dataIsSupportMasterDebitGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isSupportAX uses slot 5 and bit 0x20 (mask 0x70), shared by the AX icon and its
            // security image.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.isSupportAX
                        dataIsSupportAX = data.isSupportAX;
                    }
                    updateRegistration(5, dataIsSupportAX);
                    if (dataIsSupportAX != null) {
                        dataIsSupportAXGet = dataIsSupportAX.get();
                    }
                    if ((dirtyFlags & 0x70L) != 0) {
                        if(dataIsSupportAXGet) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    dataIsSupportAXViewGONEViewVISIBLE = ((dataIsSupportAXGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Texts and the close listener are written only on a model swap or a full refresh; the
        // close view both shows dataClose and handles the click.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCardNumberContent, dataEnterPassword);
            this.ctvCardNumberOverlayClose.setOnClickListener(dataOnCloseAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCardNumberOverlayClose, dataClose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCardNumberSubContent, dataIfPaymentSuccessful);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCardNumberSubTitle, dataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCardNumberTitle, dataTitle);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.ivAXIcon.setVisibility(dataIsSupportAXViewGONEViewVISIBLE);
            this.ivAXSecurity.setVisibility(dataIsSupportAXViewGONEViewVISIBLE);
        }
        // Content descriptions depend on no model data, so only bit 0x40 from invalidateAll sets
        // them; a model swap alone never rewrites them.
        if ((dirtyFlags & 0x40L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.ivAXIcon.setContentDescription("TODO");
                this.ivAXSecurity.setContentDescription("TODO");
                this.ivMasterDebitIcon.setContentDescription("TODO");
                this.ivMasterIcon.setContentDescription("TODO");
                this.ivMasterSecurity.setContentDescription("TODO");
                this.ivVisaDebitIcon.setContentDescription("TODO");
                this.ivVisaIcon.setContentDescription("TODO");
                this.ivVisaSecurity.setContentDescription("TODO");
            }
        }
        // Each icon group updates only when its own flag, the model or a full refresh is dirty.
        // Master, Visa and AX each drive an icon plus a security image, and the debit flags drive
        // one icon each.
        if ((dirtyFlags & 0x58L) != 0) {

            this.ivMasterDebitIcon.setVisibility(dataIsSupportMasterDebitViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.ivMasterIcon.setVisibility(dataIsSupportMasterViewGONEViewVISIBLE);
            this.ivMasterSecurity.setVisibility(dataIsSupportMasterViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.ivVisaDebitIcon.setVisibility(dataIsSupportVisaDebitViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.ivVisaIcon.setVisibility(dataIsSupportVisaViewGONEViewVISIBLE);
            this.ivVisaSecurity.setVisibility(dataIsSupportVisaViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
        public static class CloseClickListener implements android.view.View.OnClickListener{
            /**
             * Holds the model that close clicks are forwarded to; it is reassigned on each rebind
             * that reads the model.
             */
            private CreditCardTipsViewModel value;
            /**
             * Returning null for a null model lets the caller pass the result straight to
             * setOnClickListener, which then clears the listener.
             */
            public CloseClickListener setValue(CreditCardTipsViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Hands the clicked view on to the model's onCloseClicked.
                this.value.onCloseClicked(arg0); 
            }
        }
}
