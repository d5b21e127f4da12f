/*
 * Binds one list row: the text and visibility of a label text view. The text follows a region
 * label held by a region selector model, and the visibility follows an edit-text-empty flag held
 * by a language selector model. Setters and observable-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock, reads whichever models they point to, re-subscribes to their observable fields
 * and updates only the view properties the set bits cover.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class CountryAndLanguageRegionGroupItemBinding extends ItemCountryAndLanguageRegionGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits of pending work: 0x1 region label changed, 0x2 empty flag changed, 0x4 selector model
     * replaced, 0x8 region model replaced, 0x10 full refresh. Starting at -1 marks every bit dirty
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CountryAndLanguageRegionGroupItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two bound views from the layout; as the next constructor casts them, index 0 is the
        // container and index 1 the label text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CountryAndLanguageRegionGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate these views; invalidateAll then schedules the
        // first full bind.
        this.llLocaleRegion.setTag(null);
        this.tvRegionLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both masks tested in executeBindings (0x16 and 0x19), so the next
            // pass recomputes both visibility and text.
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
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for 130 or 113 fails the cast.
        if (130 == variableId) {
            setSelectorModel((com.jallenex.mobile.viewModel.LanguageSelectorViewModel) variable);
        } else if (113 == variableId) {
            setRegionViewModel((com.jallenex.mobile.viewModel.RegionSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectorModel(com.jallenex.mobile.viewModel.LanguageSelectorViewModel SelectorModel) {
        this.mSelectorModel = SelectorModel;
        synchronized (this) {
            // Only bit 0x4 is set, so the next pass redoes the visibility group (mask 0x16) and
            // leaves the text alone, because its mask 0x19 excludes 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setRegionViewModel(com.jallenex.mobile.viewModel.RegionSelectorViewModel RegionViewModel) {
        this.mRegionViewModel = RegionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // region label field, 1 for the empty flag field. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onRegionLabelChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onIsEditTextEmptyChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onRegionLabelChanged(ObservableField<String> RegionLabel, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }


    public final boolean onIsEditTextEmptyChanged(ObservableField<Boolean> IsEditTextEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;

            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxIsEditTextEmptyViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.viewModel.LanguageSelectorViewModel selectorModel = mSelectorModel;
        com.jallenex.mobile.viewModel.RegionSelectorViewModel regionViewModel = mRegionViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEditTextEmpty = false;
        ObservableField<java.lang.String> regionViewModelRegionLabel = null;
        ObservableField<java.lang.Boolean> selectorModelIsEditTextEmpty = null;
        java.lang.String regionViewModelRegionLabelGet = null;


        if ((dirtyFlags & 0x16L) != 0) {

            if (selectorModel != null) {
                // read LanguageSelectorViewModel.isEditTextEmpty
                selectorModelIsEditTextEmpty = selectorModel.isEditTextEmpty;
            }
            // Re-registers slot 1 on the current model's field, replacing the subscription to a
            // field from an earlier model; a null field leaves the slot unobserved.
            updateRegistration(1, selectorModelIsEditTextEmpty);


            // read androidx.databinding.ViewDataBinding.safeUnbox(LanguageSelectorViewModel.isEditTextEmpty.get())
            androidxDatabindingViewDataBindingSafeUnboxIsEditTextEmpty = ViewDataBinding.safeUnbox(selectorModelIsEditTextEmpty != null ? selectorModelIsEditTextEmpty.get() : null);
            if ((dirtyFlags & 0x16L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsEditTextEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(LanguageSelectorViewModel.isEditTextEmpty.get()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsEditTextEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsEditTextEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x19L) != 0) {

            if (regionViewModel != null) {
                // read RegionSelectorViewModel.regionLabel
                regionViewModelRegionLabel = regionViewModel.regionLabel;
            }
            // Slot 0 follows the region label field the same way, so later set calls on that field
            // reach onRegionLabelChanged.
            updateRegistration(0, regionViewModelRegionLabel);


            if (regionViewModelRegionLabel != null) {
                // read RegionSelectorViewModel.regionLabel.get()
                regionViewModelRegionLabelGet = regionViewModelRegionLabel.get();
            }
        }
        // safeUnbox turns a missing model or a null value into false, so the label is GONE unless
        // the flag is explicitly true. For example, flags 0x4 with a selector model whose field
        // holds true give 0x4 & 0x16 != 0 and VISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {
            this.tvRegionLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEditTextEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegionLabel, regionViewModelRegionLabelGet);
        }
    }
}
