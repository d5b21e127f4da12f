/*
 * Binds a baggage-allowance row (a LinearLayout root and two text views) to an
 * MmbPassengerBaggageViewModel through three LiveData properties registered at ids 0 to 2:
 * totalBaggage, mpoCardRes and displayPaxName. Each id owns one dirty bit, bit 3 stands for the
 * view model and bit 4 for a full refresh, and every group mask includes bits 3 and 4.
 * executeBindings takes and clears the flags, reads only the dirty LiveData values, and then
 * updates visibility, HTML text, an end drawable and the name text.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.MmbPassengerBaggageViewModel;

public class ItemAncillaryBaggageAllowanceSharedWavierBinding extends AncillaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;

    public ItemAncillaryBaggageAllowanceSharedWavierBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are tagged: the root and the two text views at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAncillaryBaggageAllowanceSharedWavierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData sources, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is part of the 0x19, 0x1a and 0x1c masks, so
                // every view is rewritten.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.MmbPassengerBaggageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MmbPassengerBaggageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in all three group masks, so a new view model re-reads and re-registers all
            // three LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n is the LiveData registered as n in executeBindings. Case 0 (totalBaggage) sets
        // 0x1, case 1 (mpoCardRes) sets 0x2, and case 2 (displayPaxName) sets 0x4, whatever the
        // handler names say.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSecondaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryTextChanged(androidx.lifecycle.MutableLiveData<String> LiveDataPrimaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<Integer> LiveDataCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(androidx.lifecycle.MutableLiveData<String> LiveDataSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        java.lang.String viewModelDisplayPaxNameGet = null;
        boolean viewModelTotalBaggageGetEmpty = false;
        java.lang.String viewModelTotalBaggageGet = null;
        android.graphics.drawable.Drawable viewModelMpoCardResDrawable = null;
        android.graphics.drawable.Drawable viewModelMpoCardResDrawableEnd = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplayPaxName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMpoCardRes = null;
        int viewModelMpoCardResGet = 0;
        boolean viewModelMpoCardResGtInteger0 = false;
        int viewModelTotalBaggageViewGONEViewVISIBLE = 0;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.MmbPassengerBaggageViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalBaggage = null;

        // 0x1f covers bits 0 to 4. The branch bits 0x20 to 0x100 can only be set inside this
        // block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the totalBaggage bit plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelTotalBaggage = viewModel.getTotalBaggage();
                }
                updateLiveDataRegistration(0, viewModelTotalBaggage);
                if (viewModelTotalBaggage != null) {
                    viewModelTotalBaggageGet = viewModelTotalBaggage.getValue();
                }
                // A null or empty totalBaggage gives GONE. For example, "" hides mboundView1,
                // while any non-empty text shows it.
                viewModelTotalBaggageGetEmpty = TextUtils.isEmpty(viewModelTotalBaggageGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTotalBaggageGetEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                viewModelTotalBaggageViewGONEViewVISIBLE = viewModelTotalBaggageGetEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelMpoCardRes = viewModel.getMpoCardRes();
                }
                updateLiveDataRegistration(1, viewModelMpoCardRes);
                // safeUnbox maps a null Integer to 0. Without a value, the resource id counts as
                // not positive and no drawable is loaded.
                viewModelMpoCardResGet = ViewDataBinding.safeUnbox(viewModelMpoCardRes != null ? viewModelMpoCardRes.getValue() : null);
                viewModelMpoCardResGtInteger0 = viewModelMpoCardResGet > 0;
                if((dirtyFlags & 0x1aL) != 0) {
                    // The 0x100 bit set here is what the later getDrawable block tests in this
                    // same pass. For example, an id of 0 or below sets 0x80 instead, so
                    // getDrawable is never called with it.
                    if(viewModelMpoCardResGtInteger0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelDisplayPaxName = viewModel.getDisplayPaxName();
                }
                updateLiveDataRegistration(2, viewModelDisplayPaxName);
                if (viewModelDisplayPaxName != null) {
                    viewModelDisplayPaxNameGet = viewModelDisplayPaxName.getValue();
                }
            }
        }
        // the drawable is only loaded when the resource id is positive
        if ((dirtyFlags & 0x100L) != 0) {
            viewModelMpoCardResDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelMpoCardResGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When the id is not positive, the end drawable is null, which removes any icon shown
            // earlier.
            viewModelMpoCardResDrawableEnd = viewModelMpoCardResGtInteger0 ? viewModelMpoCardResDrawable : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(viewModelTotalBaggageViewGONEViewVISIBLE);
            // Visibility is set before the text. The text goes through
            // TextViewBindings.bindHyperlinkHtml rather than a plain setText.
            TextViewBindings.bindHyperlinkHtml(this.mboundView1, viewModelTotalBaggageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView2 takes its end drawable and its text from separate groups, so a change in
            // mpoCardRes leaves the pax name text untouched, and the reverse.
            TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelMpoCardResDrawableEnd);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayPaxNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.totalBaggage
        flag 1 (0x2L): viewModel.mpoCardRes
        flag 2 (0x4L): viewModel.displayPaxName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.totalBaggage is not empty
        flag 6 (0x40L): viewModel.totalBaggage is empty
        flag 7 (0x80L): viewModel.mpoCardRes <= 0
        flag 8 (0x100L): viewModel.mpoCardRes > 0
    flag mapping end*/
}
