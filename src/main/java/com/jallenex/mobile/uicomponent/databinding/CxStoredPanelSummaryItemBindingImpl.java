/*
 * Concrete binding for cx_stored_panel_summary_item that pushes a StoredTDSummaryViewModel into
 * the row's views and routes row clicks back to it. setSummaryvm and the observers registered
 * through updateRegistration set bits in mDirtyFlags. requestRebind later runs executeBindings,
 * which snapshots and clears those bits and updates only the view groups whose masks overlap them.
 * Observer slots are 0 for storedTDCategory, 1 for storedTDLocaleAbbr, 2 for storedTDCommonInfo
 * and 3 for the model itself, and passes re-register slots 0 to 2 against whatever objects the
 * model currently holds. The category value decides clickability and which of tvLocale and the
 * icon is shown.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel;

public class CxStoredPanelSummaryItemBindingImpl extends CxStoredPanelSummaryItemBinding implements com.jallenex.mobile.uicomponent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views that need no binding expression are looked up by id; the other six
        // slots, including root slot 0, are found by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.rlSummaryLocaleIcon, 6);
        sViewsWithIds.put(R.id.llCxTextInputFieldInputArea, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Click listener with id 1, the sourceId later passed to _internalCallbackOnClick; it is the
     * only listener this binding routes there.
     */
    private final View.OnClickListener mCallback5;

    public CxStoredPanelSummaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root RelativeLayout, 1 to 5 are bound views, and 6 and 7 come from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CxStoredPanelSummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Tags that mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.cetCxTextInputFieldEditText.setTag(null);
        this.ctvCxTextInputFieldRemark.setTag(null);
        this.ctvCxTextInputFieldTitle.setTag(null);
        this.ivImageSolleBexInBookingIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocale.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jallenex.mobile.uicomponent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full refresh; because every mask in executeBindings includes 0x10,
                // every view group is rewritten on the next pass.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.summaryvm == variableId) {
            setSummaryvm((StoredTDSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryvm(@Nullable StoredTDSummaryViewModel Summaryvm) {
        // Moves the slot 3 observer from the previous model to this one, or drops it when the
        // model is null, before the field is replaced.
        updateRegistration(3, Summaryvm);
        this.mSummaryvm = Summaryvm;
        synchronized(this) {
            // 0x8 is covered by masks 0x18, 0x1d and 0x1e, so a new model refreshes texts,
            // category-driven views and the locale text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.summaryvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; each handler below returns true
        // only for BR._all, so notifications naming a specific property id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryvmStoredTDCommonInfoStoredTDCategory((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSummaryvmStoredTDCommonInfoStoredTDLocaleAbbr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSummaryvmStoredTDCommonInfo((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo) object, fieldId);
            case 3 :
                return onChangeSummaryvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredTDCommonInfoStoredTDCategory(androidx.databinding.ObservableField<java.lang.Integer> SummaryvmStoredTDCommonInfoStoredTDCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 only reaches mask 0x1d, so a category change re-evaluates visibility and
                // clickability but leaves the texts alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredTDCommonInfoStoredTDLocaleAbbr(androidx.databinding.ObservableField<java.lang.String> SummaryvmStoredTDCommonInfoStoredTDLocaleAbbr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 only reaches mask 0x1e, so only the locale text is updated.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredTDCommonInfo(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo SummaryvmStoredTDCommonInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 reaches both 0x1d and 0x1e, since a replaced StoredTDCommonInfo may
                // carry different category and locale fields.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel Summaryvm, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared under the lock, so changes arriving while views are
            // updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setSummaryvm runs
        // concurrently.
        StoredTDSummaryViewModel summaryv = mSummaryvm;
        Drawable summaryvLocaleTextViewDrawable = null;
        String summaryvSummaryContent = null;
        String summaryvSummaryTitle = null;
        String summaryvSummaryRemark = null;
        boolean summaryvSummaryTitleEmpty = false;
        boolean summaryvSummaryRemarkEmpty = false;
        int summaryvSummaryTitleVisibility = 0;
        int summaryvSummaryRemarkVisibility = 0;
        StoredTDCommonInfo summaryvStoredTDCommonInfo = null;
        ObservableField<Integer> summaryvStoredTDCommonInfoStoredTDCategory = null;
        int summaryvStoredTDCommonInfoStoredTDCategoryValue = 0;
        boolean storedTDCategoryIs6 = false;
        boolean storedTDCategoryIs5 = false;
        boolean itemClickable = false;
        int ivImageSolleBexInBookingIconVisibility = 0;
        int tvLocaleVisibility = 0;
        ObservableField<String> summaryvStoredTDCommonInfoStoredTDLocaleAbbr = null;
        String summaryvStoredTDCommonInfoStoredTDLocaleAbbrValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Texts and the locale background come from model getters, so they are refreshed only
            // for 0x8 (a new model or a whole-model change) or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (summaryv != null) {
                        // read summaryv.localeTextViewDrawable
                        summaryvLocaleTextViewDrawable = summaryv.getLocaleTextViewDrawable();
                        // read summaryv.summaryContent
                        summaryvSummaryContent = summaryv.getSummaryContent();
                        // read summaryv.summaryTitle
                        summaryvSummaryTitle = summaryv.getSummaryTitle();
                        // read summaryv.summaryRemark
                        summaryvSummaryRemark = summaryv.getSummaryRemark();
                    }

                    // TextUtils.isEmpty treats null as empty, so with no model or a null title the
                    // title view becomes GONE; the same holds for the remark.
                    summaryvSummaryTitleEmpty = TextUtils.isEmpty(summaryvSummaryTitle);
                    summaryvSummaryRemarkEmpty = TextUtils.isEmpty(summaryvSummaryRemark);

                if((dirtyFlags & 0x18L) != 0) {
                    if(summaryvSummaryTitleEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(summaryvSummaryRemarkEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    summaryvSummaryTitleVisibility = ((summaryvSummaryTitleEmpty) ? (View.GONE) : (View.VISIBLE));
                    summaryvSummaryRemarkVisibility = ((summaryvSummaryRemarkEmpty) ? (View.GONE) : (View.VISIBLE));
            }

                // StoredTDCommonInfo is read whenever any bit is set, because both blocks below
                // need it and slot 2 must follow the current instance.
                if (summaryv != null) {
                    // read summaryv.storedTDCommonInfo
                    summaryvStoredTDCommonInfo = summaryv.getStoredTDCommonInfo();
                }
                // Re-registering with a null object removes the observer, so a model without
                // common info stops notifying through slot 2.
                updateRegistration(2, summaryvStoredTDCommonInfo);

            if ((dirtyFlags & 0x1dL) != 0) {

                    if (summaryvStoredTDCommonInfo != null) {
                        // read summaryv.storedTDCommonInfo.storedTDCategory
                        summaryvStoredTDCommonInfoStoredTDCategory = summaryvStoredTDCommonInfo.storedTDCategory;
                    }
                    // Slot 0 is pointed at the current storedTDCategory field, so a field from a
                    // replaced StoredTDCommonInfo stops being observed.
                    updateRegistration(0, summaryvStoredTDCommonInfoStoredTDCategory);

                    // read summaryv.storedTDCommonInfo.storedTDCategory.get()
                    summaryvStoredTDCommonInfoStoredTDCategoryValue = ViewDataBinding.safeUnbox(summaryvStoredTDCommonInfoStoredTDCategory != null ? summaryvStoredTDCommonInfoStoredTDCategory.get() : null);

                    // safeUnbox above turned a null field or null value into 0, which matches
                    // neither 5 nor 6.
                    storedTDCategoryIs6 = summaryvStoredTDCommonInfoStoredTDCategoryValue == 6;
                    storedTDCategoryIs5 = summaryvStoredTDCommonInfoStoredTDCategoryValue == 5;

                if((dirtyFlags & 0x1dL) != 0) {
                    if(storedTDCategoryIs6) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(storedTDCategoryIs5) {
                            dirtyFlags |= 0x1040L;
                    }
                    else {
                            dirtyFlags |= 0x820L;
                    }
                }

                    // the row is clickable unless the category is 6
                    itemClickable = !storedTDCategoryIs6;
                    // Example: category 5 gives tvLocale GONE, icon VISIBLE and a clickable row;
                    // category 6 gives tvLocale VISIBLE, icon GONE and a non-clickable row; 0 or
                    // any other value shows the locale, hides the icon and stays clickable.
                    tvLocaleVisibility = ((storedTDCategoryIs5) ? (View.GONE) : (View.VISIBLE));
                    ivImageSolleBexInBookingIconVisibility = ((storedTDCategoryIs5) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (summaryvStoredTDCommonInfo != null) {
                        // read summaryv.storedTDCommonInfo.storedTDLocaleAbbr
                        summaryvStoredTDCommonInfoStoredTDLocaleAbbr = summaryvStoredTDCommonInfo.storedTDLocaleAbbr;
                    }
                    // Slot 1 follows the current storedTDLocaleAbbr; a null field leaves the
                    // locale text null.
                    updateRegistration(1, summaryvStoredTDCommonInfoStoredTDLocaleAbbr);

                    if (summaryvStoredTDCommonInfoStoredTDLocaleAbbr != null) {
                        // read summaryv.storedTDCommonInfo.storedTDLocaleAbbr.get()
                        summaryvStoredTDCommonInfoStoredTDLocaleAbbrValue = summaryvStoredTDCommonInfoStoredTDLocaleAbbr.get();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Guarded by 0x10 alone, so this runs on the first pass and after invalidateAll, not
            // on model or field changes.
            ViewBinder.maskControl(this.cetCxTextInputFieldEditText, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.cetCxTextInputFieldEditText, summaryvSummaryContent);
            TextViewBindingAdapter.setText(this.ctvCxTextInputFieldRemark, summaryvSummaryRemark);
            this.ctvCxTextInputFieldRemark.setVisibility(summaryvSummaryRemarkVisibility);
            TextViewBindingAdapter.setText(this.ctvCxTextInputFieldTitle, summaryvSummaryTitle);
            this.ctvCxTextInputFieldTitle.setVisibility(summaryvSummaryTitleVisibility);
            // The model's drawable becomes tvLocale's background; a null drawable clears it.
            ViewBindingAdapter.setBackground(this.tvLocale, summaryvLocaleTextViewDrawable);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.ivImageSolleBexInBookingIcon.setVisibility(ivImageSolleBexInBookingIconVisibility);
            // Installs mCallback5 and then sets clickability from the category, so category 6
            // leaves the listener in place but the row not clickable.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback5, itemClickable);
            this.tvLocale.setVisibility(tvLocaleVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.tvLocale, summaryvStoredTDCommonInfoStoredTDLocaleAbbrValue);
        }
    }

    /**
     * sourceId is not checked because mCallback5 is the only listener routed here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // summaryv
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel summaryv = mSummaryvm;
        // summaryv != null
        boolean summaryvJavaLangObjectNull = false;



        // The model was read into a local first, so a concurrent setSummaryvm(null) cannot null it
        // between this check and the call; with no model the click is ignored.
        summaryvJavaLangObjectNull = (summaryv) != (null);
        if (summaryvJavaLangObjectNull) {


            summaryv.onStoredSummaryItemClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
