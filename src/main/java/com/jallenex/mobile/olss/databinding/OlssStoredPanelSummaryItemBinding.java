/*
 * Binds a summary row of a stored-panel screen to a StoredSummaryViewModel and listens to four
 * observables: the view model, its common-info object, and that object's category and
 * locale-abbreviation fields. Each observable has its own dirty bit, and executeBindings
 * recomputes only the view properties that depend on the bits set. The title, remark, content and
 * locale background come from the view model; icon visibility, locale-text visibility and row
 * clickability come from the category; the locale text comes from the abbreviation. A row click is
 * routed through an internal listener back to the view model's onStoredSummaryItemClick.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class OlssStoredPanelSummaryItemBinding extends CxStoredPanelSummaryBinding implements InternalClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with source id 1. Each click ends up in
     * _internalCallbackOnClick, and executeBindings attaches the listener together with the row's
     * clickable state.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Dirty bits are 1 for the category, 2 for the locale abbreviation, 4 for the common info, 8
     * for the view model and 16 for a full invalidation. Each is set by the matching onChange
     * method, setter or invalidateAll, and all are cleared at the start of executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only these two containers are mapped by id, into slots 6 and 7. The other six views, the
        // root included, are found through binding tags.
        sparseIntArray.put(R.id.rlSummaryLocaleIcon, 6);
        sViewsWithIds.put(R.id.llCxTextInputFieldInputArea, 7);
    }

    public OlssStoredPanelSummaryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OlssStoredPanelSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches observable ids 0 to 3 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4, (CustomTextView) bindings[4], (CustomTextView) bindings[5], (CustomTextView) bindings[3], (ImageView) bindings[2], (RelativeLayout) bindings[7], (RelativeLayout) bindings[6], (CustomTextView) bindings[1]);
        this.cetCxTextInputFieldEditText.setTag((Object) null);
        this.ctvCxTextInputFieldRemark.setTag((Object) null);
        this.ctvCxTextInputFieldTitle.setTag((Object) null);
        this.ivImageSolleBexInBookingIcon.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag((Object) null);
        this.tvLocale.setTag((Object) null);
        setRootTag(root);
        this.mCallback9 = new InternalClickListener(this, 1);
        invalidateAll();
    }

    public void setSummaryvm(@Nullable StoredSummaryViewModel summaryvm) {
        // The view model is registered on id 3 before it is stored, so a change notification from
        // it sets bit 8 and triggers a rebind. Passing a new model moves the listener off the old
        // one.
        updateRegistration(3, summaryvm);
        this.mSummaryvm = summaryvm;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.summaryvm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoredSummaryViewModel storedSummaryViewModel = this.mSummaryvm;
        String sActualContent = null;
        String sSummaryTitle = null;
        String sSummaryRemark = null;
        String sLocaleAbbrText = null;
        Drawable drawable = null;
        int visibilityTitle = 0;
        int visibilityRemark = 0;
        int visibilitySolleBexIcon = 0;
        int visibilityLocaleText = 0;
        boolean isClickable = false;
        // Mask 31 is any of the five bits, and the nested masks pick the work. Mask 24 is a view
        // model change or full invalidation; 29 adds the common info and the category; 30 adds the
        // common info and the locale abbreviation.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 24) != 0) {
                // With no view model the texts and drawable stay null, so the title and remark are
                // hidden and the content text is cleared.
                if (storedSummaryViewModel != null) {
                    drawable = storedSummaryViewModel.getLocaleTextViewDrawable();
                    sActualContent = storedSummaryViewModel.getSummaryContent();
                    sSummaryTitle = storedSummaryViewModel.getSummaryTitle();
                    sSummaryRemark = storedSummaryViewModel.getSummaryRemark();
                }
                boolean isSummaryTitleEmpty = TextUtils.isEmpty(sSummaryTitle);
                boolean isSummaryRemarkEmpty = TextUtils.isEmpty(sSummaryRemark);
                if ((dirtyFlags & 24) != 0) {
                    if (isSummaryTitleEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 24) != 0) {
                    if (isSummaryRemarkEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // View.GONE (8) hides an empty title or remark and View.VISIBLE (0) shows a
                // non-empty one; for example, a null remark gives visibility 8.
                visibilityTitle = isSummaryTitleEmpty ? 8 : 0;
                visibilityRemark = isSummaryRemarkEmpty ? 8 : 0;
            }
            StoredSolleBexInfo storedTDCommonInfo = storedSummaryViewModel != null ? storedSummaryViewModel.getStoredTDCommonInfo() : null;
            // The registration is repeated on every pass, so the listener follows whichever
            // common-info object the view model currently returns and is dropped when it returns
            // null.
            updateRegistration(2, storedTDCommonInfo);
            if ((dirtyFlags & 29) != 0) {
                ObservableField<Integer> storedTDCategory;
                if (storedTDCommonInfo != null) {
                    storedTDCategory = storedTDCommonInfo.storedTDCategory;
                } else {
                    storedTDCategory = null;
                }
                updateRegistration(0, storedTDCategory);
                // safeUnbox turns a missing field or value into 0. So without a category the row
                // stays clickable, the locale text shows and the icon is hidden.
                int storedTDCategoryValue = ViewDataBinding.safeUnbox(storedTDCategory != null ? storedTDCategory.get() : null);
                boolean isStoredTDCategorySix = storedTDCategoryValue == 6;
                boolean isStoredTDCategoryFive = storedTDCategoryValue == 5;
                if ((dirtyFlags & 29) != 0) {
                    if (isStoredTDCategorySix) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                if ((dirtyFlags & 29) != 0) {
                    if (isStoredTDCategoryFive) {
                        dirtyFlags |= 4160;
                    } else {
                        dirtyFlags |= 2080;
                    }
                }
                // category 6 disables the click; category 5 shows the icon in place of the locale text
                isClickable = !isStoredTDCategorySix;
                visibilityLocaleText = isStoredTDCategoryFive ? 8 : 0;
                visibilitySolleBexIcon = isStoredTDCategoryFive ? 0 : 8;
            }
            if ((dirtyFlags & 30) != 0) {
                ObservableField<String> storedTDLocaleAbbr;
                if (storedTDCommonInfo != null) {
                    storedTDLocaleAbbr = storedTDCommonInfo.storedTDLocaleAbbr;
                } else {
                    storedTDLocaleAbbr = null;
                }
                // A null field or value leaves the locale text null, which clears tvLocale.
                updateRegistration(1, storedTDLocaleAbbr);
                if (storedTDLocaleAbbr != null) {
                    sLocaleAbbrText = storedTDLocaleAbbr.get();
                }
            }
        }
        if ((24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.cetCxTextInputFieldEditText, sActualContent);
            TextViewBindingAdapter.setText(this.ctvCxTextInputFieldRemark, sSummaryRemark);
            this.ctvCxTextInputFieldRemark.setVisibility(visibilityRemark);
            TextViewBindingAdapter.setText(this.ctvCxTextInputFieldTitle, sSummaryTitle);
            this.ctvCxTextInputFieldTitle.setVisibility(visibilityTitle);
            ViewBindingAdapter.setBackground(this.tvLocale, drawable);
        }
        // Bit 16 is set only by invalidateAll, so the mask control on the content field is applied
        // on a full invalidation and not on model changes.
        if ((16 & dirtyFlags) != 0) {
            ViewBinder.maskControl(this.cetCxTextInputFieldEditText, true);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivImageSolleBexInBookingIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 29) != 0) {
            this.ivImageSolleBexInBookingIcon.setVisibility(visibilitySolleBexIcon);
            // setOnClick attaches the listener and applies the clickable state, so for category 6
            // the row is not clickable.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback9, isClickable);
            this.tvLocale.setVisibility(visibilityLocaleText);
        }
        if ((dirtyFlags & 30) != 0) {
            TextViewBindingAdapter.setText(this.tvLocale, sLocaleAbbrText);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public final boolean onChangeSummaryvmStoredTDCommonInfo(StoredSolleBexInfo solleBexInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 4. Notifications for a single property of
        // the info object return false and cause no rebind.
        if (BR._all != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeSummaryvm(StoredSummaryViewModel summaryvm, int fieldId) {
        if (BR._all != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeSummaryvmStoredTDCommonInfoStoredTDLocaleAbbr(ObservableField<String> observableField, int fieldId) {
        if (BR._all != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeSummaryvmStoredTDCommonInfoStoredTDCategory(ObservableField<Integer> observableField, int fieldId) {
        // ObservableField.set notifies with BR._all, so ordinary updates of the category and
        // abbreviation fields pass this check.
        if (BR._all != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration: 0 is the category, 1 the locale
        // abbreviation, 2 the common info and 3 the view model.
        switch (localFieldId) {
            case 0:
                return onChangeSummaryvmStoredTDCommonInfoStoredTDCategory((ObservableField) object, fieldId);
            case 1:
                return onChangeSummaryvmStoredTDCommonInfoStoredTDLocaleAbbr((ObservableField) object, fieldId);
            case 2:
                return onChangeSummaryvmStoredTDCommonInfo((StoredSolleBexInfo) object, fieldId);
            case 3:
                return onChangeSummaryvm((StoredSummaryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.summaryvm != variableId) {
            return false;
        }
        setSummaryvm((StoredSummaryViewModel) value);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The view model is read at click time, so a click after setSummaryvm(null) does nothing.
        StoredSummaryViewModel vm = this.mSummaryvm;
        if (vm != null) {
            vm.onStoredSummaryItemClick(callbackArg0);
        }
    }
}
