/*
 * Fills a profile detail layout from a StoredTDDetailViewModel: header, title and footer strings,
 * field labels, eight values read through getStoredTDCommonInfo(), an icon Drawable, and two click
 * areas that call back into the view model. Observable sources are registered in 25 numbered
 * slots. When one reports a whole-value change, onFieldChange sets the matching bit in mDirtyFlags
 * and a rebind is requested. executeBindings later takes and clears those bits under the object
 * lock, re-reads only the sources whose masks intersect them, and then pushes the values into
 * views. Bit 0x2000000, set by invalidateAll, is part of every mask and forces a full pass, which
 * is also the only pass that attaches the click listeners.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

/**
 * Implementing the Listener interface lets each callback OnClickListener built in the constructor
 * hand its click, tagged with a source id, to _internalCallbackOnClick.
 */
public class CxStoredPanelDetailProfileLayoutBindingImpl extends CxStoredPanelDetailProfileLayoutBinding implements com.jallenex.mobile.uicomponent.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout embeds no other binding layouts, so mapBindings has nothing to
     * include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots of the bindings array, for views that mapBindings must find by ID
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        sViewsWithIds = new android.util.SparseIntArray();
        // The header container goes to slot 26 and ivDocuments to slot 27. Both sit past the 0–25
        // range used by tagged views, and the array is sized 28 in the constructor to hold them.
        sViewsWithIds.put(R.id.headerTextContainer, 26);
        sViewsWithIds.put(R.id.ivDocuments, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundView field holds the tagged view at the bindings index in its name; for example,
     * mboundView19 is bindings[19]. These views have no ID-based field, and executeBindings writes
     * text into them.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView10;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView11;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView12;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView13;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView14;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView15;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView16;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView17;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView18;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView19;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView20;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView23;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView7;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView8;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener newClickListener;
    /**
     * Forwards clicks with source id 1 to _internalCallbackOnClick, which calls onDocumentsClick.
     * It is attached to mboundView22 during a full bind, while newClickListener (id 2) goes on
     * rlFooterContainer.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and returns a 28-slot array of views. Slots 0–25 are
     * filled from binding tags and slots 26 and 27 from sViewsWithIds; the private constructor
     * then casts the slots into fields.
     */
    public CxStoredPanelDetailProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CxStoredPanelDetailProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 passed on is the number of observable slots, matching cases 0 to 24 of
        // onFieldChange; the remaining arguments are views that the base class keeps as fields.
        super(bindingComponent, root, 25
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[25]
            );
        // The binding tags served only as markers for mapBindings to locate each view, so they are
        // cleared once the lookup is done. Slots 26 and 27 were found by ID, carry no such tag and
        // are not touched.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlFooterContainer.setTag(null);
        this.tvHeaderInfo.setTag(null);
        this.tvHeaderName.setTag(null);
        this.tvUseNew.setTag(null);
        // Stores this binding on the root view so it can be retrieved again from that view.
        setRootTag(root);
        // listeners
        newClickListener = new com.jallenex.mobile.uicomponent.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the full bind it schedules is
        // what attaches them to their views.
        mCallback1 = new com.jallenex.mobile.uicomponent.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with the full-refresh bit set, so every view gets its initial
        // value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because bit 0x2000000 is in every mask
                // used by executeBindings. For example, 0x2000000 & 0x2010001 is nonzero, so the
                // dobFieldTitle block runs and mboundView19 is refreshed.
                mDirtyFlags = 0x2000000L;
        }
        // Asks the framework to run executeBindings later instead of binding during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the change handlers and executeBindings use,
            // so a bit set from another thread is seen. Any nonzero value means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.detailvm is recognised. Any other id returns false so the caller can tell the
        // variable was not taken, and an object of the wrong type fails at the cast.
        if (BR.detailvm == variableId) {
            setDetailvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailvm(@Nullable com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel Detailvm) {
        // Registers the view model in slot 16, replacing any earlier one, so its whole-object
        // change notices reach onFieldChange case 16. Passing null drops the registration.
        updateRegistration(16, Detailvm);
        this.mDetailvm = Detailvm;
        synchronized(this) {
            // Bit 0x10000 is in every read mask, so a new view model makes executeBindings re-read
            // every field and the common info object. The click listeners are not reattached, but
            // they read mDetailvm at click time.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding that its detailvm property changed, before the rebind
        // is queued.
        notifyPropertyChanged(BR.detailvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case casts to the
        // type registered in that slot. A true result makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailvmDobFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailvmExpiryDateFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailvmProfileDetailFooter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailvmFamilyNameFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetailvmSolleBexNumFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDDOB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDetailvmSolleBexTypeFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDetailvmProfileDocumentsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDetailvmGenderFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDetailvmProfileDetailHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDetailvmStoredDetailTitleContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDetailvmGetStoredTDCommonInfo((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo) object, fieldId);
            case 14 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDGivenName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDetailvmProfileDetailImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 16 :
                return onChangeDetailvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel) object, fieldId);
            case 17 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDFamilyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDExpiryDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeDetailvmGivenNameFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeDetailvmNationalityFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeDetailvmProfileDocumentNew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDNationality((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeDetailvmProfileDetailTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slot ids outside 0–24 are never registered here, so they report no change.
        return false;
    }
    private boolean onChangeDetailvmDobFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmDobFieldTitle, int fieldId) {
        // Only a whole-value change marks bit 0x1; BR._all is the id an ObservableField sends from
        // set. That bit makes the next bind re-read dobFieldTitle into mboundView19, while other
        // property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmExpiryDateFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmExpiryDateFieldTitle, int fieldId) {
        // Bit 0x2 reruns the expiryDateFieldTitle block (mask 0x2010002) and refreshes
        // mboundView15.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmProfileDetailFooter(androidx.databinding.ObservableField<java.lang.String> DetailvmProfileDetailFooter, int fieldId) {
        // Bit 0x4 reruns the profileDetailFooter block and rewrites mboundView21.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmFamilyNameFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmFamilyNameFieldTitle, int fieldId) {
        // Bit 0x8 refreshes mboundView5 from familyNameFieldTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmSolleBexNumFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmSolleBexNumFieldTitle, int fieldId) {
        // Bit 0x10 refreshes mboundView11 from solleBexNumFieldTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDType(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDType, int fieldId) {
        // Bit 0x20 falls inside the common info guard 0x28f6260 and sub-mask 0x2012020. As a
        // result, getStoredTDCommonInfo() is called again, and then only storedTDType is re-read
        // into mboundView10.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDDOB(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDDOB, int fieldId) {
        // Bit 0x40 re-reads storedTDDOB through getStoredTDCommonInfo() and writes it to
        // mboundView20.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmSolleBexTypeFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmSolleBexTypeFieldTitle, int fieldId) {
        // Bit 0x80 refreshes mboundView9 from solleBexTypeFieldTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmProfileDocumentsTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmProfileDocumentsTitle, int fieldId) {
        // Bit 0x100 refreshes mboundView23 from profileDocumentsTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDNumber(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDNumber, int fieldId) {
        // Bit 0x200 re-reads storedTDNumber under the common info guard and writes it to
        // mboundView12.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGenderFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmGenderFieldTitle, int fieldId) {
        // Bit 0x400 refreshes mboundView17 from genderFieldTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmProfileDetailHeader(androidx.databinding.ObservableField<java.lang.String> DetailvmProfileDetailHeader, int fieldId) {
        // Bit 0x800 refreshes mboundView1 from profileDetailHeader.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmStoredDetailTitleContent(androidx.databinding.ObservableField<java.lang.String> DetailvmStoredDetailTitleContent, int fieldId) {
        // Bit 0x1000 refreshes tvHeaderName from storedDetailTitleContent.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfo(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo DetailvmGetStoredTDCommonInfo, int fieldId) {
        // Bit 0x2000 is in all eight common info sub-masks. A whole change of the
        // StoredTDCommonInfo object therefore re-reads and re-registers every one of its fields,
        // so the fields of a replaced object are picked up.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDGivenName(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDGivenName, int fieldId) {
        // Bit 0x4000 re-reads storedTDGivenName and writes it to mboundView8.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmProfileDetailImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> DetailvmProfileDetailImage, int fieldId) {
        // Bit 0x8000 re-reads profileDetailImage and sets the drawable on ivIcon; a null value
        // sets a null drawable.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel Detailvm, int fieldId) {
        // This is the same bit setDetailvm sets. A whole-object notice from the view model
        // therefore has the same effect as binding it again: every field beneath it is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDFamilyName(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDFamilyName, int fieldId) {
        // Bit 0x20000 re-reads storedTDFamilyName under the common info guard and writes it to
        // mboundView6.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDGender(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDGender, int fieldId) {
        // Bit 0x40000 re-reads storedTDGender and writes it to mboundView18.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDExpiryDate(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDExpiryDate, int fieldId) {
        // Bit 0x80000 re-reads storedTDExpiryDate and writes it to mboundView16.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGivenNameFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmGivenNameFieldTitle, int fieldId) {
        // Bit 0x100000 refreshes mboundView7 from givenNameFieldTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmNationalityFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmNationalityFieldTitle, int fieldId) {
        // Bit 0x200000 refreshes mboundView13 from nationalityFieldTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmProfileDocumentNew(androidx.databinding.ObservableField<java.lang.String> DetailvmProfileDocumentNew, int fieldId) {
        // Bit 0x400000 refreshes tvUseNew from profileDocumentNew.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDNationality(androidx.databinding.ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDNationality, int fieldId) {
        // Bit 0x800000 re-reads storedTDNationality under the common info guard and writes it to
        // mboundView14.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmProfileDetailTitle(androidx.databinding.ObservableField<java.lang.String> DetailvmProfileDetailTitle, int fieldId) {
        // Bit 0x1000000, the highest field slot, refreshes tvHeaderInfo from profileDetailTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change reported while this
        // method runs sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a missing view model or field leaves the view set to null text or
        // a null drawable rather than keeping its old value.
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDNumberGet = null;
        java.lang.String detailvmStoredDetailTitleContentGet = null;
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDExpiryDateGet = null;
        java.lang.String detailvmDobFieldTitleGet = null;
        java.lang.String detailvmProfileDetailFooterGet = null;
        java.lang.String detailvmSolleBexTypeFieldTitleGet = null;
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDDOBGet = null;
        android.graphics.drawable.Drawable detailvmProfileDetailImageGet = null;
        java.lang.String detailvmGenderFieldTitleGet = null;
        java.lang.String detailvmSolleBexNumFieldTitleGet = null;
        // Copying mDetailvm once keeps every read in this pass on the same view model, even if
        // setDetailvm runs meanwhile.
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel detailvm = mDetailvm;
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDTypeGet = null;
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDGivenNameGet = null;
        java.lang.String detailvmProfileDetailTitleGet = null;
        java.lang.String detailvmExpiryDateFieldTitleGet = null;
        java.lang.String detailvmProfileDetailHeaderGet = null;
        java.lang.String detailvmFamilyNameFieldTitleGet = null;
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDNationalityGet = null;
        java.lang.String detailvmNationalityFieldTitleGet = null;
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDFamilyNameGet = null;
        java.lang.String detailvmGetStoredTDCommonInfoStoredTDGenderGet = null;
        java.lang.String detailvmGivenNameFieldTitleGet = null;
        java.lang.String detailvmProfileDocumentNewGet = null;
        java.lang.String detailvmProfileDocumentsTitleGet = null;
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo detailvmGetStoredTDCommonInfo = null;

        // 0x3ffffff covers all 26 defined bits. With none set, no source is read, and no guard in
        // the write phase matches either.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // For example, after setDetailvm the flags hold 0x10000, and 0x2010001 & 0x10000 is
            // nonzero. This block therefore reads dobFieldTitle from the new view model even
            // though bit 0x1 was never set.
            if ((dirtyFlags & 0x2010001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmDobFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.dobFieldTitle
                        detailvmDobFieldTitle = detailvm.dobFieldTitle;
                    }
                    // Points slot 0 at the current field object, moving the listener if the view
                    // model now holds a different ObservableField and dropping it when the field
                    // is null. Every block below does the same for its own slot.
                    updateRegistration(0, detailvmDobFieldTitle);
                    if (detailvmDobFieldTitle != null) {
                        detailvmDobFieldTitleGet = detailvmDobFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2010002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmExpiryDateFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.expiryDateFieldTitle
                        detailvmExpiryDateFieldTitle = detailvm.expiryDateFieldTitle;
                    }
                    updateRegistration(1, detailvmExpiryDateFieldTitle);
                    if (detailvmExpiryDateFieldTitle != null) {
                        detailvmExpiryDateFieldTitleGet = detailvmExpiryDateFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2010004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmProfileDetailFooter = null;
                    if (detailvm != null) {
                        // read Detailvm.profileDetailFooter
                        detailvmProfileDetailFooter = detailvm.profileDetailFooter;
                    }
                    updateRegistration(2, detailvmProfileDetailFooter);
                    if (detailvmProfileDetailFooter != null) {
                        detailvmProfileDetailFooterGet = detailvmProfileDetailFooter.get();
                    }
            }
            if ((dirtyFlags & 0x2010008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmFamilyNameFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.familyNameFieldTitle
                        detailvmFamilyNameFieldTitle = detailvm.familyNameFieldTitle;
                    }
                    updateRegistration(3, detailvmFamilyNameFieldTitle);
                    if (detailvmFamilyNameFieldTitle != null) {
                        detailvmFamilyNameFieldTitleGet = detailvmFamilyNameFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2010010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmSolleBexNumFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.solleBexNumFieldTitle
                        detailvmSolleBexNumFieldTitle = detailvm.solleBexNumFieldTitle;
                    }
                    updateRegistration(4, detailvmSolleBexNumFieldTitle);
                    if (detailvmSolleBexNumFieldTitle != null) {
                        detailvmSolleBexNumFieldTitleGet = detailvmSolleBexNumFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2010080L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmSolleBexTypeFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.solleBexTypeFieldTitle
                        detailvmSolleBexTypeFieldTitle = detailvm.solleBexTypeFieldTitle;
                    }
                    updateRegistration(7, detailvmSolleBexTypeFieldTitle);
                    if (detailvmSolleBexTypeFieldTitle != null) {
                        detailvmSolleBexTypeFieldTitleGet = detailvmSolleBexTypeFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2010100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmProfileDocumentsTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.profileDocumentsTitle
                        detailvmProfileDocumentsTitle = detailvm.profileDocumentsTitle;
                    }
                    updateRegistration(8, detailvmProfileDocumentsTitle);
                    if (detailvmProfileDocumentsTitle != null) {
                        detailvmProfileDocumentsTitleGet = detailvmProfileDocumentsTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2010400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmGenderFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.genderFieldTitle
                        detailvmGenderFieldTitle = detailvm.genderFieldTitle;
                    }
                    updateRegistration(10, detailvmGenderFieldTitle);
                    if (detailvmGenderFieldTitle != null) {
                        detailvmGenderFieldTitleGet = detailvmGenderFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2010800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmProfileDetailHeader = null;
                    if (detailvm != null) {
                        // read Detailvm.profileDetailHeader
                        detailvmProfileDetailHeader = detailvm.profileDetailHeader;
                    }
                    updateRegistration(11, detailvmProfileDetailHeader);
                    if (detailvmProfileDetailHeader != null) {
                        detailvmProfileDetailHeaderGet = detailvmProfileDetailHeader.get();
                    }
            }
            if ((dirtyFlags & 0x2011000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmStoredDetailTitleContent = null;
                    if (detailvm != null) {
                        // read Detailvm.storedDetailTitleContent
                        detailvmStoredDetailTitleContent = detailvm.storedDetailTitleContent;
                    }
                    updateRegistration(12, detailvmStoredDetailTitleContent);
                    if (detailvmStoredDetailTitleContent != null) {
                        detailvmStoredDetailTitleContentGet = detailvmStoredDetailTitleContent.get();
                    }
            }
            // For example, a change to storedTDNationality sets bit 0x800000, and 0x28f6260 &
            // 0x800000 is nonzero, so getStoredTDCommonInfo() is called and slot 13 refreshed. Of
            // the sub-blocks, only 0x2812000 then matches, so mboundView14 is the only common info
            // view rewritten.
            if ((dirtyFlags & 0x28f6260L) != 0) {
                    // With no view model, getStoredTDCommonInfo() is not called and the common
                    // info local stays null, so all eight common info views receive null.
                    if (detailvm != null) {
                        // read Detailvm.getStoredTDCommonInfo()
                        detailvmGetStoredTDCommonInfo = detailvm.getStoredTDCommonInfo();
                    }
                    // Registering the common info object in slot 13 lets its whole-object changes
                    // reach onFieldChange case 13. If getStoredTDCommonInfo() returns null, all of
                    // its fields stay null.
                    updateRegistration(13, detailvmGetStoredTDCommonInfo);


                    // Each sub-block repeats the read pattern one level down, taking an
                    // ObservableField from the common info object instead of from the view model.
                    if ((dirtyFlags & 0x2012020L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDType = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDType
                                detailvmGetStoredTDCommonInfoStoredTDType = detailvmGetStoredTDCommonInfo.storedTDType;
                            }
                            updateRegistration(5, detailvmGetStoredTDCommonInfoStoredTDType);
                            if (detailvmGetStoredTDCommonInfoStoredTDType != null) {
                                detailvmGetStoredTDCommonInfoStoredTDTypeGet = detailvmGetStoredTDCommonInfoStoredTDType.get();
                            }
                    }
                    if ((dirtyFlags & 0x2012040L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDDOB = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDDOB
                                detailvmGetStoredTDCommonInfoStoredTDDOB = detailvmGetStoredTDCommonInfo.storedTDDOB;
                            }
                            updateRegistration(6, detailvmGetStoredTDCommonInfoStoredTDDOB);
                            if (detailvmGetStoredTDCommonInfoStoredTDDOB != null) {
                                detailvmGetStoredTDCommonInfoStoredTDDOBGet = detailvmGetStoredTDCommonInfoStoredTDDOB.get();
                            }
                    }
                    if ((dirtyFlags & 0x2012200L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDNumber = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDNumber
                                detailvmGetStoredTDCommonInfoStoredTDNumber = detailvmGetStoredTDCommonInfo.storedTDNumber;
                            }
                            updateRegistration(9, detailvmGetStoredTDCommonInfoStoredTDNumber);
                            if (detailvmGetStoredTDCommonInfoStoredTDNumber != null) {
                                detailvmGetStoredTDCommonInfoStoredTDNumberGet = detailvmGetStoredTDCommonInfoStoredTDNumber.get();
                            }
                    }
                    if ((dirtyFlags & 0x2016000L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDGivenName = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDGivenName
                                detailvmGetStoredTDCommonInfoStoredTDGivenName = detailvmGetStoredTDCommonInfo.storedTDGivenName;
                            }
                            updateRegistration(14, detailvmGetStoredTDCommonInfoStoredTDGivenName);
                            if (detailvmGetStoredTDCommonInfoStoredTDGivenName != null) {
                                detailvmGetStoredTDCommonInfoStoredTDGivenNameGet = detailvmGetStoredTDCommonInfoStoredTDGivenName.get();
                            }
                    }
                    if ((dirtyFlags & 0x2032000L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDFamilyName = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDFamilyName
                                detailvmGetStoredTDCommonInfoStoredTDFamilyName = detailvmGetStoredTDCommonInfo.storedTDFamilyName;
                            }
                            updateRegistration(17, detailvmGetStoredTDCommonInfoStoredTDFamilyName);
                            if (detailvmGetStoredTDCommonInfoStoredTDFamilyName != null) {
                                detailvmGetStoredTDCommonInfoStoredTDFamilyNameGet = detailvmGetStoredTDCommonInfoStoredTDFamilyName.get();
                            }
                    }
                    if ((dirtyFlags & 0x2052000L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDGender = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDGender
                                detailvmGetStoredTDCommonInfoStoredTDGender = detailvmGetStoredTDCommonInfo.storedTDGender;
                            }
                            updateRegistration(18, detailvmGetStoredTDCommonInfoStoredTDGender);
                            if (detailvmGetStoredTDCommonInfoStoredTDGender != null) {
                                detailvmGetStoredTDCommonInfoStoredTDGenderGet = detailvmGetStoredTDCommonInfoStoredTDGender.get();
                            }
                    }
                    if ((dirtyFlags & 0x2092000L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDExpiryDate = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDExpiryDate
                                detailvmGetStoredTDCommonInfoStoredTDExpiryDate = detailvmGetStoredTDCommonInfo.storedTDExpiryDate;
                            }
                            updateRegistration(19, detailvmGetStoredTDCommonInfoStoredTDExpiryDate);
                            if (detailvmGetStoredTDCommonInfoStoredTDExpiryDate != null) {
                                detailvmGetStoredTDCommonInfoStoredTDExpiryDateGet = detailvmGetStoredTDCommonInfoStoredTDExpiryDate.get();
                            }
                    }
                    if ((dirtyFlags & 0x2812000L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> detailvmGetStoredTDCommonInfoStoredTDNationality = null;
                            if (detailvmGetStoredTDCommonInfo != null) {
                                // read Detailvm.getStoredTDCommonInfo().storedTDNationality
                                detailvmGetStoredTDCommonInfoStoredTDNationality = detailvmGetStoredTDCommonInfo.storedTDNationality;
                            }
                            updateRegistration(23, detailvmGetStoredTDCommonInfoStoredTDNationality);
                            if (detailvmGetStoredTDCommonInfoStoredTDNationality != null) {
                                detailvmGetStoredTDCommonInfoStoredTDNationalityGet = detailvmGetStoredTDCommonInfoStoredTDNationality.get();
                            }
                    }
            }
            // profileDetailImage is the only Drawable source. Its mask 0x2018000 is reused in the
            // write phase to set ivIcon.
            if ((dirtyFlags & 0x2018000L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> detailvmProfileDetailImage = null;
                    if (detailvm != null) {
                        // read Detailvm.profileDetailImage
                        detailvmProfileDetailImage = detailvm.profileDetailImage;
                    }
                    updateRegistration(15, detailvmProfileDetailImage);
                    if (detailvmProfileDetailImage != null) {
                        detailvmProfileDetailImageGet = detailvmProfileDetailImage.get();
                    }
            }
            if ((dirtyFlags & 0x2110000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmGivenNameFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.givenNameFieldTitle
                        detailvmGivenNameFieldTitle = detailvm.givenNameFieldTitle;
                    }
                    updateRegistration(20, detailvmGivenNameFieldTitle);
                    if (detailvmGivenNameFieldTitle != null) {
                        detailvmGivenNameFieldTitleGet = detailvmGivenNameFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2210000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmNationalityFieldTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.nationalityFieldTitle
                        detailvmNationalityFieldTitle = detailvm.nationalityFieldTitle;
                    }
                    updateRegistration(21, detailvmNationalityFieldTitle);
                    if (detailvmNationalityFieldTitle != null) {
                        detailvmNationalityFieldTitleGet = detailvmNationalityFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0x2410000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmProfileDocumentNew = null;
                    if (detailvm != null) {
                        // read Detailvm.profileDocumentNew
                        detailvmProfileDocumentNew = detailvm.profileDocumentNew;
                    }
                    updateRegistration(22, detailvmProfileDocumentNew);
                    if (detailvmProfileDocumentNew != null) {
                        detailvmProfileDocumentNewGet = detailvmProfileDocumentNew.get();
                    }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detailvmProfileDetailTitle = null;
                    if (detailvm != null) {
                        // read Detailvm.profileDetailTitle
                        detailvmProfileDetailTitle = detailvm.profileDetailTitle;
                    }
                    updateRegistration(24, detailvmProfileDetailTitle);
                    if (detailvmProfileDetailTitle != null) {
                        detailvmProfileDetailTitleGet = detailvmProfileDetailTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2018000L) != 0) {
            // Writes start only after all reads, so every view gets a value from the same flag
            // snapshot. Each guard repeats its read mask, so a view is written exactly when its
            // value was re-read in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, detailvmProfileDetailImageGet);
        }
        if ((dirtyFlags & 0x2010800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailvmProfileDetailHeaderGet);
        }
        if ((dirtyFlags & 0x2012020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, detailvmGetStoredTDCommonInfoStoredTDTypeGet);
        }
        if ((dirtyFlags & 0x2010010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, detailvmSolleBexNumFieldTitleGet);
        }
        if ((dirtyFlags & 0x2012200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, detailvmGetStoredTDCommonInfoStoredTDNumberGet);
        }
        if ((dirtyFlags & 0x2210000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, detailvmNationalityFieldTitleGet);
        }
        if ((dirtyFlags & 0x2812000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, detailvmGetStoredTDCommonInfoStoredTDNationalityGet);
        }
        if ((dirtyFlags & 0x2010002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, detailvmExpiryDateFieldTitleGet);
        }
        if ((dirtyFlags & 0x2092000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, detailvmGetStoredTDCommonInfoStoredTDExpiryDateGet);
        }
        if ((dirtyFlags & 0x2010400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, detailvmGenderFieldTitleGet);
        }
        if ((dirtyFlags & 0x2052000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, detailvmGetStoredTDCommonInfoStoredTDGenderGet);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, detailvmDobFieldTitleGet);
        }
        if ((dirtyFlags & 0x2012040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, detailvmGetStoredTDCommonInfoStoredTDDOBGet);
        }
        if ((dirtyFlags & 0x2010004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, detailvmProfileDetailFooterGet);
        }
        // Only the full-refresh bit attaches the listeners, so they are set once per invalidateAll
        // rather than on each field change. A new view model needs no reattachment, because the
        // callback reads mDetailvm when clicked.
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Clicks on mboundView22 go through mCallback1 (id 1) to onDocumentsClick, and clicks
            // on rlFooterContainer go through newClickListener (id 2) to onNewClick.
            this.mboundView22.setOnClickListener(mCallback1);
            this.rlFooterContainer.setOnClickListener(newClickListener);
        }
        if ((dirtyFlags & 0x2010100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, detailvmProfileDocumentsTitleGet);
        }
        if ((dirtyFlags & 0x2010008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailvmFamilyNameFieldTitleGet);
        }
        if ((dirtyFlags & 0x2032000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailvmGetStoredTDCommonInfoStoredTDFamilyNameGet);
        }
        if ((dirtyFlags & 0x2110000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailvmGivenNameFieldTitleGet);
        }
        if ((dirtyFlags & 0x2016000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, detailvmGetStoredTDCommonInfoStoredTDGivenNameGet);
        }
        if ((dirtyFlags & 0x2010080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, detailvmSolleBexTypeFieldTitleGet);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderInfo, detailvmProfileDetailTitleGet);
        }
        if ((dirtyFlags & 0x2011000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderName, detailvmStoredDetailTitleContentGet);
        }
        if ((dirtyFlags & 0x2410000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseNew, detailvmProfileDocumentNewGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback OnClickListener in the constructor: 2 for the
        // footer container and 1 for mboundView22. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // detailvm != null
                boolean detailvmJavaLangObjectNull = false;
                // detailvm
                com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel detailvm = mDetailvm;



                // The null check runs on the local copy, so the call below goes to the same object
                // that was checked. With no view model bound, the click is dropped.
                detailvmJavaLangObjectNull = (detailvm) != (null);
                if (detailvmJavaLangObjectNull) {


                    // The clicked view is passed to the view model unchanged.
                    detailvm.onNewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // detailvm != null
                boolean detailvmJavaLangObjectNull = false;
                // detailvm
                com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel detailvm = mDetailvm;



                // Same guard as case 2: without a view model, the documents click is ignored.
                detailvmJavaLangObjectNull = (detailvm) != (null);
                if (detailvmJavaLangObjectNull) {


                    // onDocumentsClick receives the clicked view as its argument.
                    detailvm.onDocumentsClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailvm.dobFieldTitle
        flag 1 (0x2L): detailvm.expiryDateFieldTitle
        flag 2 (0x4L): detailvm.profileDetailFooter
        flag 3 (0x8L): detailvm.familyNameFieldTitle
        flag 4 (0x10L): detailvm.solleBexNumFieldTitle
        flag 5 (0x20L): detailvm.getStoredTDCommonInfo().storedTDType
        flag 6 (0x40L): detailvm.getStoredTDCommonInfo().storedTDDOB
        flag 7 (0x80L): detailvm.solleBexTypeFieldTitle
        flag 8 (0x100L): detailvm.profileDocumentsTitle
        flag 9 (0x200L): detailvm.getStoredTDCommonInfo().storedTDNumber
        flag 10 (0x400L): detailvm.genderFieldTitle
        flag 11 (0x800L): detailvm.profileDetailHeader
        flag 12 (0x1000L): detailvm.storedDetailTitleContent
        flag 13 (0x2000L): detailvm.getStoredTDCommonInfo()
        flag 14 (0x4000L): detailvm.getStoredTDCommonInfo().storedTDGivenName
        flag 15 (0x8000L): detailvm.profileDetailImage
        flag 16 (0x10000L): detailvm
        flag 17 (0x20000L): detailvm.getStoredTDCommonInfo().storedTDFamilyName
        flag 18 (0x40000L): detailvm.getStoredTDCommonInfo().storedTDGender
        flag 19 (0x80000L): detailvm.getStoredTDCommonInfo().storedTDExpiryDate
        flag 20 (0x100000L): detailvm.givenNameFieldTitle
        flag 21 (0x200000L): detailvm.nationalityFieldTitle
        flag 22 (0x400000L): detailvm.profileDocumentNew
        flag 23 (0x800000L): detailvm.getStoredTDCommonInfo().storedTDNationality
        flag 24 (0x1000000L): detailvm.profileDetailTitle
        flag 25 (0x2000000L): null
    flag mapping end*/
}
