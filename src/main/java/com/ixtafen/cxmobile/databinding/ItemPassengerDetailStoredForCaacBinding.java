/*
 * Binds a stored-detail summary row to a StoredSummaryViewModel: content and remark text, a locale
 * label with a background drawable, and an icon whose visibility, along with the row's
 * clickability, depends on a category number. setSummaryvm registers the view model as observed
 * slot 3. Each bind pass registers the nested StoredTDCommonInfo object and its two
 * ObservableFields as slots 2, 0 and 1, so a change to any of them returns through onFieldChange
 * as a dirty bit. executeBindings then reads only the values whose bits are set and applies them
 * to the views. All dirty-bit updates synchronize on the binding instance.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class ItemPassengerDetailStoredForCaacBinding extends StoredSolleBexSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 8 hold views found by id that have no bound expressions. Slots 1 to 4 are the
        // tagged bound views and slot 0 the root, giving the 9 entries requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlSummaryLocaleIcon, 5);
        sViewsWithIds.put(R.id.llCxTextInputFieldInputArea, 6);
        sViewsWithIds.put(R.id.ctvCxTextInputFieldTitle, 7);
        sViewsWithIds.put(R.id.vDashDivider, 8);
    }

    /**
     * Bits: 0x1 category field, 0x2 locale abbreviation field, 0x4 common-info object, 0x8 view
     * model, 0x10 full invalidation. The constructor's invalidateAll replaces the initial all-ones
     * value with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemPassengerDetailStoredForCaacBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemPassengerDetailStoredForCaacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases of onFieldChange;
        // the casts follow the parent constructor's parameter order.
        super(bindingComponent, root, 4
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[5]
                , (CustomTextView) bindings[1]
                , (View) bindings[8]
        );
        this.cetCxTextInputFieldEditText.setTag(null);
        this.ctvCxTextInputFieldRemark.setTag(null);
        this.ivImageSolleBexInBookingIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocale.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (139 == variableId) {
            // Only id 139 is accepted, and a value of another type makes the cast throw
            // ClassCastException; any other id returns false without changing state.
            setSummaryvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSummaryvm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel Summaryvm) {
        // Registering before storing means replacing the view model drops the listener on the old
        // one; passing null drops it without adding a new one.
        updateRegistration(3, Summaryvm);
        this.mSummaryvm = Summaryvm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 3 is the view model, 2 the common
        // info, and 0 and 1 its category and locale fields. A true result tells the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSummaryvmStoredTDCommonInfoStoredTDCategory((ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeSummaryvmStoredTDCommonInfoStoredTDLocaleAbbr((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSummaryvmStoredTDCommonInfo((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo) object, fieldId);
            case 3:
                return onChangeSummaryvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSummaryvmStoredTDCommonInfoStoredTDCategory(ObservableField<java.lang.Integer> SummaryvmStoredTDCommonInfoStoredTDCategory, int fieldId) {
        // fieldId 0 is the whole-object notification, which ObservableField.set sends;
        // notifications naming a specific property return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeSummaryvmStoredTDCommonInfoStoredTDLocaleAbbr(ObservableField<java.lang.String> SummaryvmStoredTDCommonInfoStoredTDLocaleAbbr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeSummaryvmStoredTDCommonInfo(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo SummaryvmStoredTDCommonInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeSummaryvm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel Summaryvm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing under the lock keeps any change made during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Integer> SummaryvmStoredTDCommonInfoStoredTDCategory = null;
        java.lang.Integer SummaryvmStoredTDCommonInfoStoredTDCategoryGet = null;
        int SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4UnboxSummaryvmStoredTDCommonInfoStoredTDCategoryInt0 = 0;
        boolean SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4GoneInvisible = false;
        java.lang.String SummaryvmStoredTDCommonInfoStoredTDLocaleAbbrGet = null;
        ObservableField<java.lang.String> SummaryvmStoredTDCommonInfoStoredTDLocaleAbbr = null;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel summaryvm = mSummaryvm;
        int SummaryvmStoredTDCommonInfoStoredTDCategoryVisibleGone = 0;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo summaryvmStoredTDCommonInfo = null;
        java.lang.String SummaryvmSummaryRemark = null;
        Drawable SummaryvmLocaleTextViewDrawable = null;
        java.lang.String SummaryvmSummaryContent = null;
        int SummaryvmStoredTDCommonInfoStoredTDCategoryVisibleGone2 = 0;
        boolean SummaryvmIsDEntsSelectViewEntryRemarkDisableCanEdit = false;
        boolean SummaryvmSummaryRemarkIsEmpty = false;
        int SummaryvmSummaryRemarkIsEmptyViewGONEViewVISIBLE = 0;
        boolean SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4 = false;

        // Masks in use: 0x18 covers the view model's own getters, 0x1d the category (every bit but
        // locale) and 0x1e the locale (every bit but category). A change to one observable field
        // therefore rereads only what depends on it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // A null view model leaves the remark null, and TextUtils.isEmpty treats null as
            // empty, so the remark view is hidden; a non-empty remark makes it VISIBLE.
            if ((dirtyFlags & 0x18L) != 0) {
                if (summaryvm != null) {
                    // read Summaryvm.summaryRemark
                    SummaryvmSummaryRemark = summaryvm.getSummaryRemark();
                    // read Summaryvm.LocaleTextViewDrawable
                    SummaryvmLocaleTextViewDrawable = summaryvm.getLocaleTextViewDrawable();
                    // read Summaryvm.summaryContent
                    SummaryvmSummaryContent = summaryvm.getSummaryContent();
                }


                // read TextUtils.isEmpty(Summaryvm.summaryRemark)
                SummaryvmSummaryRemarkIsEmpty = TextUtils.isEmpty(SummaryvmSummaryRemark);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (SummaryvmSummaryRemarkIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read TextUtils.isEmpty(Summaryvm.summaryRemark) ? View.GONE : View.VISIBLE
                SummaryvmSummaryRemarkIsEmptyViewGONEViewVISIBLE = SummaryvmSummaryRemarkIsEmpty ? View.GONE : View.VISIBLE;
            }
            // The common info is reread and re-registered on every pass so the listener follows
            // whatever object the view model currently returns; a null result removes the
            // registration for slot 2.
            if (summaryvm != null) {
                // read Summaryvm.StoredTDCommonInfo
                summaryvmStoredTDCommonInfo = summaryvm.getStoredTDCommonInfo();
            }
            updateRegistration(2, summaryvmStoredTDCommonInfo);


            if ((dirtyFlags & 0x1dL) != 0) {
                if (summaryvmStoredTDCommonInfo != null) {
                    // read Summaryvm.StoredTDCommonInfo.StoredTDCategory
                    SummaryvmStoredTDCommonInfoStoredTDCategory = summaryvmStoredTDCommonInfo.storedTDCategory;
                }
                // Registered even when null, which clears any listener left on a previous category
                // field.
                updateRegistration(0, SummaryvmStoredTDCommonInfoStoredTDCategory);


                // If the field or its value is null, safeUnbox below yields 0, which matches
                // neither 5 nor 6.
                if (SummaryvmStoredTDCommonInfoStoredTDCategory != null) {
                    // read Summaryvm.StoredTDCommonInfo.StoredTDCategory.get()
                    SummaryvmStoredTDCommonInfoStoredTDCategoryGet = SummaryvmStoredTDCommonInfoStoredTDCategory.get();
                }


                // read unbox(Summaryvm.StoredTDCommonInfo.StoredTDCategory.get())
                SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4UnboxSummaryvmStoredTDCommonInfoStoredTDCategoryInt0 = androidx.databinding.ViewDataBinding.safeUnbox(SummaryvmStoredTDCommonInfoStoredTDCategoryGet);
                // read unbox(Summaryvm.StoredTDCommonInfo.StoredTDCategory.get()) == 6
                SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4 = (SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4UnboxSummaryvmStoredTDCommonInfoStoredTDCategoryInt0) == (6);
                // read unbox(Summaryvm.StoredTDCommonInfo.StoredTDCategory.get()) == 5
                SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4GoneInvisible = (SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4UnboxSummaryvmStoredTDCommonInfoStoredTDCategoryInt0) == (5);
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4GoneInvisible) {
                        dirtyFlags |= 0x440L;
                    } else {
                        dirtyFlags |= 0x220L;
                    }
                }


                // read unbox(Summaryvm.StoredTDCommonInfo.StoredTDCategory.get()) != 6
                SummaryvmIsDEntsSelectViewEntryRemarkDisableCanEdit = ((SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4UnboxSummaryvmStoredTDCommonInfoStoredTDCategoryInt0) != (6));

                // category 5 shows the icon and hides the locale label
                SummaryvmStoredTDCommonInfoStoredTDCategoryVisibleGone2 = (SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4GoneInvisible) ? (View.GONE) : (View.VISIBLE);
                // Worked cases: category 5 gives icon VISIBLE, locale GONE, row clickable.
                // Category 6 gives icon GONE, locale VISIBLE, row not clickable. 0, also reached
                // from null, gives icon GONE, locale VISIBLE, row clickable.
                SummaryvmStoredTDCommonInfoStoredTDCategoryVisibleGone = (SummaryvmStoredTDCommonInfoStoredTDCategoryStoredTDCategory4GoneInvisible) ? (View.VISIBLE) : (View.GONE);


            }
            // Mirrors the category step: the locale field is re-registered as slot 1 on each pass,
            // and a null common info or null field leaves the label text null.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (summaryvmStoredTDCommonInfo != null) {
                    // read Summaryvm.StoredTDCommonInfo.StoredTDLocaleAbbr
                    SummaryvmStoredTDCommonInfoStoredTDLocaleAbbr = summaryvmStoredTDCommonInfo.storedTDLocaleAbbr;
                }
                updateRegistration(1, SummaryvmStoredTDCommonInfoStoredTDLocaleAbbr);


                if ((dirtyFlags & 0x1eL) != 0) {
                    if (SummaryvmStoredTDCommonInfoStoredTDLocaleAbbr != null) {
                        // read Summaryvm.StoredTDCommonInfo.StoredTDLocaleAbbr.get()
                        SummaryvmStoredTDCommonInfoStoredTDLocaleAbbrGet = SummaryvmStoredTDCommonInfoStoredTDLocaleAbbr.get();
                    }
                }
            }
        }
        // Text, remark visibility and the locale background come only from the view model's
        // getters. They refresh on a new view model or a full invalidation, but not on changes to
        // the nested observable fields.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.cetCxTextInputFieldEditText, SummaryvmSummaryContent);
            TextViewBindingAdapter.setText(this.ctvCxTextInputFieldRemark, SummaryvmSummaryRemark);
            this.ctvCxTextInputFieldRemark.setVisibility(SummaryvmSummaryRemarkIsEmptyViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.tvLocale, SummaryvmLocaleTextViewDrawable);
        }
        // Applied only on full invalidation, which the constructor triggers; later view-model
        // changes do not repeat these calls.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBinder.maskControl(this.cetCxTextInputFieldEditText, true);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivImageSolleBexInBookingIcon.setContentDescription("TODO");
            }
        }
        // Clickability is set on the root layout, so category 6 makes the whole row not clickable.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.ivImageSolleBexInBookingIcon.setVisibility(SummaryvmStoredTDCommonInfoStoredTDCategoryVisibleGone);
            this.mboundView0.setClickable(SummaryvmIsDEntsSelectViewEntryRemarkDisableCanEdit);
            this.tvLocale.setVisibility(SummaryvmStoredTDCommonInfoStoredTDCategoryVisibleGone2);
        }
        // The locale abbreviation text updates on its own field change even when the category and
        // view model are unchanged.
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.tvLocale, SummaryvmStoredTDCommonInfoStoredTDLocaleAbbrGet);
        }
    }
}
