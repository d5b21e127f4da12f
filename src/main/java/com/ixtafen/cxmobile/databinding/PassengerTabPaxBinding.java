/*
 * Binds a passenger tab's contact summary to a ContactInfoViewModel: a title, a contact number and
 * an email with masking, a completion label, and the visibility of the contact container and the
 * add and show-more icons. Eight LiveData sources each own a slot and a dirty bit. onFieldChange
 * sets the bit, and executeBindings clears the pending bits under the lock, reads only the
 * affected LiveData again, registers its slot again and updates the matching views. Some views
 * depend on two sources, so the pass adds local bits to decide which combined values to compute. A
 * click on the root layout goes through a click callback to the view model's onEditContactClicked.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.module.olci.viewModel.ContactInfoViewModel;

public class PassengerTabPaxBinding extends ContactInfoBinding implements com.ixtafen.cxmobile.generated.callback.ClickCallback.ClickCallbackListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views have ids but no bound values: constraintLayout2 at index 9 and ivPaxTDTab at index
     * 10. They are found by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.constraintLayout2, 9);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ivPaxTDTab, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * mboundView3 is the text view at index 3 that shows the add-details message. Its visibility
     * follows the info-required flag.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    /**
     * The single click listener for the root layout, created in the constructor and attached on
     * the first full rebind.
     */
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits 0x1 to 0x80 mark the eight LiveData slots: number, number mask, email, contact info
     * required, email mask, complete-label visibility, title and info required. 0x100 marks a new
     * view model and 0x200 a full rebind. Starting at -1 sets every bit, so the binding counts as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public PassengerTabPaxBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views, indices 0 to 10, are collected: 0 is the root layout, 3 is mboundView3,
        // and the rest go to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PassengerTabPaxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here matches the eight observable slots, 0 to 7, used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Once the bound views are held in fields, the tags used to find them are cleared.
        this.addIv.setTag(null);
        this.ctvPaxTDText.setTag(null);
        this.ctxContactComplete.setTag(null);
        this.ctxContactEmail.setTag(null);
        this.ctxContactNumber.setTag(null);
        this.ivSTShowMoreRight.setTag(null);
        this.llContactInfoContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtafen.cxmobile.generated.callback.ClickCallback(this, 1);
        // Forces the first executeBindings to run every block, including the fixed texts, the
        // click listener and the content descriptions under 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 103 is the only variable id accepted; any other id returns false and changes nothing.
        if (103 == variableId) {
            setPaxTabContactInfoVM((com.jallenex.mobile.module.olci.viewModel.ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaxTabContactInfoVM(com.jallenex.mobile.module.olci.viewModel.ContactInfoViewModel PaxTabContactInfoVM) {
        this.mPaxTabContactInfoVM = PaxTabContactInfoVM;
        synchronized(this) {
            // 0x100 is in every per-source mask, so a new view model reads all eight LiveData
            // values again. The fixed texts and the click listener are not applied again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings. Slot 5 is the LiveData read
        // from mCompleteLabelVisibility and sets bit 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeContactNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsMaskContactNumber((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContactEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIsContactInfoRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIsMaskContactEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return clearContactInfoRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIsInfoRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContactNumber(androidx.lifecycle.MutableLiveData<java.lang.String> PaxTabContactInfoVMContactNumber, int fieldId) {
        // Only field id 0 marks the bit; other ids return false and schedule nothing. Every
        // handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsMaskContactNumber(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PaxTabContactInfoVMIsMaskContactNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContactEmail(androidx.lifecycle.MutableLiveData<java.lang.String> PaxTabContactInfoVMContactEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsContactInfoRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PaxTabContactInfoVMIsContactInfoRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsMaskContactEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PaxTabContactInfoVMIsMaskContactEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean clearContactInfoRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PaxTabContactInfoVMClearContactInfoRequired, int fieldId) {
        // Sets 0x20, the bit that drives the complete label and the visibility of the email and
        // number rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> PaxTabContactInfoVMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsInfoRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PaxTabContactInfoVMIsInfoRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paxTabContactInfoVMContactNumberGetValue = null;
        java.lang.Boolean paxTabContactInfoVMIsMaskContactNumberGetValue = null;
        boolean paxTabContactInfoVMIsMaskContactNumberGetValueSafeUnbox = false;
        java.lang.String paxTabContactInfoVMContactEmailGetValue = null;
        java.lang.Boolean paxTabContactInfoVMIsContactInfoRequiredGetValue = null;
        boolean paxTabContactInfoVMIsContactInfoRequiredGetValueSafeUnbox = false;
        int paxTabContactInfoVMIsContactInfoRequiredViewVISIBLEViewGONE = 0;
        boolean paxTabContactInfoVMIsContactInfoRequiredNot = false;
        java.lang.Boolean paxTabContactInfoVMIsMaskContactEmailGetValue = null;
        boolean paxTabContactInfoVMIsMaskContactEmailGetValueSafeUnbox = false;
        java.lang.Boolean paxTabContactInfoVMCompleteLabelVisibilityGetValue = null;
        boolean paxTabContactInfoVMCompleteLabelVisibilityGetValueSafeUnbox = false;
        int paxTabContactInfoVMCompleteLabelVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String paxTabContactInfoVMTitleGetValue = null;
        java.lang.Boolean paxTabContactInfoVMIsInfoRequiredGetValue = null;
        boolean paxTabContactInfoVMIsInfoRequiredGetValueSafeUnbox = false;
        int paxTabContactInfoVMIsInfoRequiredViewGONEViewVISIBLE = 0;
        int paxTabContactInfoVMIsInfoRequiredViewVISIBLEViewGONE = 0;
        int ctxContactCompleteVisibility = 0;
        // These hold the current view model's LiveData instances, so each slot can be registered
        // again even when the view model or a field is null.
        LiveData<String> paxTabContactInfoVMContactNumber = null;
        LiveData<Boolean> paxTabContactInfoVMIsMaskContactNumber = null;
        LiveData<String> paxTabContactInfoVMContactEmail = null;
        LiveData<Boolean> paxTabContactInfoVMIsContactInfoRequired = null;
        LiveData<Boolean> paxTabContactInfoVMIsMaskContactEmail = null;
        MutableLiveData<Boolean> paxTabContactInfoVMCompleteLabelVisibility = null;
        LiveData<String> paxTabContactInfoVMTitle = null;
        LiveData<Boolean> paxTabContactInfoVMIsInfoRequired = null;
        ContactInfoViewModel paxTabContactInfoVM = mPaxTabContactInfoVM;

        if ((dirtyFlags & 0x3ffL) != 0) {
            // Mask 0x301 is the number bit plus a new view model or a full rebind; the same mask
            // gates setting ctxContactNumber's text below.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMContactNumber = paxTabContactInfoVM.mContactNumber;
                    }
                // Registering slot 0 against the current view model's LiveData makes later values
                // set bit 0x1. A null view model leaves the text null.
                updateLiveDataRegistration(0, paxTabContactInfoVMContactNumber);

                if (paxTabContactInfoVMContactNumber != null) {
                    paxTabContactInfoVMContactNumberGetValue = paxTabContactInfoVMContactNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMIsMaskContactNumber = paxTabContactInfoVM.mIsMaskContactNumber;
                    }
                updateLiveDataRegistration(1, paxTabContactInfoVMIsMaskContactNumber);

                if (paxTabContactInfoVMIsMaskContactNumber != null) {
                    paxTabContactInfoVMIsMaskContactNumberGetValue = paxTabContactInfoVMIsMaskContactNumber.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a LiveData with no value passes
                // false to maskControl.
                paxTabContactInfoVMIsMaskContactNumberGetValueSafeUnbox = ViewDataBinding.safeUnbox(paxTabContactInfoVMIsMaskContactNumberGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMContactEmail = paxTabContactInfoVM.mContactEmail;
                    }
                updateLiveDataRegistration(2, paxTabContactInfoVMContactEmail);

                if (paxTabContactInfoVMContactEmail != null) {
                    paxTabContactInfoVMContactEmailGetValue = paxTabContactInfoVMContactEmail.getValue();
                }
            }
            // Read when the required flag or the complete-label visibility (0x20) changes, because
            // the complete label depends on both.
            if ((dirtyFlags & 0x328L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMIsContactInfoRequired = paxTabContactInfoVM.mIsContactInfoRequired;
                    }
                updateLiveDataRegistration(3, paxTabContactInfoVMIsContactInfoRequired);

                if (paxTabContactInfoVMIsContactInfoRequired != null) {
                    paxTabContactInfoVMIsContactInfoRequiredGetValue = paxTabContactInfoVMIsContactInfoRequired.getValue();
                }

                paxTabContactInfoVMIsContactInfoRequiredGetValueSafeUnbox = ViewDataBinding.safeUnbox(paxTabContactInfoVMIsContactInfoRequiredGetValue);
            // The narrower mask 0x308 applies because the container's visibility depends only on
            // the required flag, not on the complete-label bit.
            if((dirtyFlags & 0x308L) != 0) {
                if(paxTabContactInfoVMIsContactInfoRequiredGetValueSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x308L) != 0) {
                // Example: required true makes the container VISIBLE; false or null makes it GONE.
                paxTabContactInfoVMIsContactInfoRequiredViewVISIBLEViewGONE = ((paxTabContactInfoVMIsContactInfoRequiredGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                paxTabContactInfoVMIsContactInfoRequiredNot = !paxTabContactInfoVMIsContactInfoRequiredGetValueSafeUnbox;
            // Local bit 0x200000 records that contact info is not required. This triggers the
            // extra read of the complete-label visibility further down.
            if((dirtyFlags & 0x328L) != 0) {
                if(paxTabContactInfoVMIsContactInfoRequiredNot) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            }
            // The email mask has its own bit 0x10 and affects only maskControl on the email view.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMIsMaskContactEmail = paxTabContactInfoVM.mIsMaskContactEmail;
                    }
                updateLiveDataRegistration(4, paxTabContactInfoVMIsMaskContactEmail);

                if (paxTabContactInfoVMIsMaskContactEmail != null) {
                    paxTabContactInfoVMIsMaskContactEmailGetValue = paxTabContactInfoVMIsMaskContactEmail.getValue();
                }

                paxTabContactInfoVMIsMaskContactEmailGetValueSafeUnbox = ViewDataBinding.safeUnbox(paxTabContactInfoVMIsMaskContactEmailGetValue);
            }
            // Read when the complete-label visibility changes (0x20) or on a new view model or
            // full rebind.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMCompleteLabelVisibility = paxTabContactInfoVM.mCompleteLabelVisibility;
                    }
                updateLiveDataRegistration(5, paxTabContactInfoVMCompleteLabelVisibility);

                if (paxTabContactInfoVMCompleteLabelVisibility != null) {
                    paxTabContactInfoVMCompleteLabelVisibilityGetValue = paxTabContactInfoVMCompleteLabelVisibility.getValue();
                }

                paxTabContactInfoVMCompleteLabelVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(paxTabContactInfoVMCompleteLabelVisibilityGetValue);
            if((dirtyFlags & 0x320L) != 0) {
                if(paxTabContactInfoVMCompleteLabelVisibilityGetValueSafeUnbox) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // The logic is inverted: true hides the email and number rows (GONE), while false
                // or null shows them.
                paxTabContactInfoVMCompleteLabelVisibilityViewGONEViewVISIBLE = ((paxTabContactInfoVMCompleteLabelVisibilityGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The title affects only ctvPaxTDText's text; a null value sets null text.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMTitle = paxTabContactInfoVM.mTitle;
                    }
                updateLiveDataRegistration(6, paxTabContactInfoVMTitle);

                if (paxTabContactInfoVMTitle != null) {
                    paxTabContactInfoVMTitleGetValue = paxTabContactInfoVMTitle.getValue();
                }
            }
            // The info-required flag drives three views at once, so both visibility values are
            // computed together.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (paxTabContactInfoVM != null) {
                        paxTabContactInfoVMIsInfoRequired = paxTabContactInfoVM.mIsInfoRequired;
                    }
                updateLiveDataRegistration(7, paxTabContactInfoVMIsInfoRequired);

                if (paxTabContactInfoVMIsInfoRequired != null) {
                    paxTabContactInfoVMIsInfoRequiredGetValue = paxTabContactInfoVMIsInfoRequired.getValue();
                }

                paxTabContactInfoVMIsInfoRequiredGetValueSafeUnbox = ViewDataBinding.safeUnbox(paxTabContactInfoVMIsInfoRequiredGetValue);
            if((dirtyFlags & 0x380L) != 0) {
                if(paxTabContactInfoVMIsInfoRequiredGetValueSafeUnbox) {
                        dirtyFlags |= 0x28000L;
                }
                else {
                        dirtyFlags |= 0x14000L;
                }
            }
                // Example: required true shows addIv and mboundView3 and hides ivSTShowMoreRight;
                // false or null does the reverse.
                paxTabContactInfoVMIsInfoRequiredViewGONEViewVISIBLE = ((paxTabContactInfoVMIsInfoRequiredGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                paxTabContactInfoVMIsInfoRequiredViewVISIBLEViewGONE = ((paxTabContactInfoVMIsInfoRequiredGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Needed when only the required flag changed (bit 0x8). In that case the 0x320 block above
        // did not run, and without this read the combined check below would see false. The read
        // runs only when contact info is not required, the one case where the value matters.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (paxTabContactInfoVM != null) {
                    paxTabContactInfoVMCompleteLabelVisibility = paxTabContactInfoVM.mCompleteLabelVisibility;
                }
            updateLiveDataRegistration(5, paxTabContactInfoVMCompleteLabelVisibility);

                if (paxTabContactInfoVMCompleteLabelVisibility != null) {
                    paxTabContactInfoVMCompleteLabelVisibilityGetValue = paxTabContactInfoVMCompleteLabelVisibility.getValue();
                }

                paxTabContactInfoVMCompleteLabelVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(paxTabContactInfoVMCompleteLabelVisibilityGetValue);
            if((dirtyFlags & 0x320L) != 0) {
                if(paxTabContactInfoVMCompleteLabelVisibilityGetValueSafeUnbox) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Example: not required with visibility true gives VISIBLE; not required with visibility
        // false or null gives GONE.
        if ((dirtyFlags & 0x328L) != 0) {
                // the complete label is only shown while contact info is not required
                boolean completeLabelShown = ((paxTabContactInfoVMIsContactInfoRequiredNot) ? (paxTabContactInfoVMCompleteLabelVisibilityGetValueSafeUnbox) : (false));

                if ((dirtyFlags & 0x328L) != 0) {
                        dirtyFlags |= completeLabelShown ? 0x2000L : 0x1000L;
                }

                ctxContactCompleteVisibility = ((completeLabelShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // addIv and mboundView3 share one value and ivSTShowMoreRight takes the opposite, so
        // exactly one of the two icon states is visible.
        if ((dirtyFlags & 0x380L) != 0) {
            this.addIv.setVisibility(paxTabContactInfoVMIsInfoRequiredViewVISIBLEViewGONE);
            this.ivSTShowMoreRight.setVisibility(paxTabContactInfoVMIsInfoRequiredViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(paxTabContactInfoVMIsInfoRequiredViewVISIBLEViewGONE);
        }
        // This block runs only on a full rebind. The complete-label and add-details texts are
        // looked up by message key through MessageHandler, and the root click listener is attached
        // once.
        if ((dirtyFlags & 0x200L) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.addIv.setContentDescription("TODO");
                this.ivSTShowMoreRight.setContentDescription("TODO");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctxContactComplete, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.hubPage.completeLabel"));
            this.rootLayout.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.hubPage.addDetails"));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPaxTDText, paxTabContactInfoVMTitleGetValue);
        }
        if ((dirtyFlags & 0x328L) != 0) {
            // Uses the combined value from the 0x328 block, so a change to either the required
            // flag or the complete-label flag updates the label.
            this.ctxContactComplete.setVisibility(ctxContactCompleteVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctxContactEmail, paxTabContactInfoVMContactEmailGetValue);
        }
        // The email and number rows share the inverted complete-label visibility, so both hide
        // whenever that flag is true.
        if ((dirtyFlags & 0x320L) != 0) {
            this.ctxContactEmail.setVisibility(paxTabContactInfoVMCompleteLabelVisibilityViewGONEViewVISIBLE);
            this.ctxContactNumber.setVisibility(paxTabContactInfoVMCompleteLabelVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // maskControl receives false when the email mask LiveData is null or has no value.
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctxContactEmail, paxTabContactInfoVMIsMaskContactEmailGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctxContactNumber, paxTabContactInfoVMContactNumberGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctxContactNumber, paxTabContactInfoVMIsMaskContactNumberGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Uses the value computed under 0x308; the 0x328 mask above may also have read the
            // flag, but only this narrower mask sets the container.
            this.llContactInfoContainer.setVisibility(paxTabContactInfoVMIsContactInfoRequiredViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jallenex.mobile.module.olci.viewModel.ContactInfoViewModel paxTabContactInfoVM = mPaxTabContactInfoVM;
        boolean paxTabContactInfoVMJavaLangObjectNull = false;

        // A null view model means the click is ignored. Otherwise onEditContactClicked runs on the
        // instance read once into the local variable, so a view model replaced meanwhile does not
        // change which instance is called.
        paxTabContactInfoVMJavaLangObjectNull = (paxTabContactInfoVM) != (null);
        if (paxTabContactInfoVMJavaLangObjectNull) {
            paxTabContactInfoVM.onEditContactClicked();
        }
    }
}
