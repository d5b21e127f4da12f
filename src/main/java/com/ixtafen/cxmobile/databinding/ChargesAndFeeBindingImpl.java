/*
 * Binds a charges-and-fee row: a LinearLayout whose background, visibility and title text come
 * from a BelraVexItem view model. Setting the view model, or a change in either of its two
 * LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose inputs changed. Bit 1 marks fare data,
 * bit 2 the background, bit 4 a new view model and bit 8 a full invalidation, so the masks 13
 * (1|4|8) and 14 (2|4|8) pick out the two halves of the work.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ChargesAndFeeBindingImpl extends ChargeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CustomTextView mboundView1;
    /**
     * Pending-change bits. They are read and cleared together under the instance lock, so a change
     * that arrives during executeBindings is kept for the next pass.
     */
    private long mDirtyFlags;

    public ChargesAndFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root row at index 0, the tagged title view at 1, and
        // the amount view at 2, which is found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ChargesAndFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (CustomTextView) bindings[2]);
        // All bits are set until invalidateAll narrows the state to bit 8, which still falls
        // inside every update mask.
        this.mDirtyFlags = -1;
        this.llChargesAndFee.setTag((Object) null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 156 is the only variable id accepted, and it is the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false, so the caller knows
        // nothing was set.
        if (156 == variableId) {
            this.setViewModel((BelraVexItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BelraVexItem PageItemViewModel) {
        this.mViewModel = PageItemViewModel;
        synchronized (this) {
            // Bit 4 lies in both mask 13 and mask 14, so a new view model refreshes the title,
            // visibility and background and re-registers both LiveData sources.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Local field ids are the slots given to updateLiveDataRegistration in executeBindings: 0
        // is the fare data and 1 is the background.
        switch (localFieldId) {
            case 0:
                changed = this.onPageItemChanged((MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = this.onChargesBackgroundChanged((MutableLiveData) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onPageItemChanged(MutableLiveData<BelraVexItem.FareData> localFieldId, int object) {
        // Only field id 0 marks the row dirty; any other id returns false and causes no rebind.
        if (object == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChargesBackgroundChanged(MutableLiveData<Drawable> localFieldId, int object) {
        if (object == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable background = null;

        boolean amountVisible = false;
        BelraVexItem mViewModel = this.mViewModel;
        int isVisibleInt = 0;
        LiveData commonStepsViewModel = null;
        String pageItemViewModelFareTitle = null;

        // 15 is the union of bits 1, 2, 4 and 8; if none is set, nothing is read from the view
        // model.
        if ((flag & 15L) != 0L) {

            // Example: the fare data emits a new value and onFieldChange sets bit 1. 1 & 13 is
            // nonzero but 1 & 14 is zero, so the title and visibility are recomputed while the
            // background is left as it is.
            if ((flag & 13L) != 0L) {

                if (mViewModel != null) {
                    commonStepsViewModel = mViewModel.getFareData();
                }

                // Registering under slot 0 makes later changes of this LiveData come back as
                // onFieldChange with local id 0.
                this.updateLiveDataRegistration(0, commonStepsViewModel);

                BelraVexItem.FareData pageItemViewModel = commonStepsViewModel != null ? (BelraVexItem.FareData) commonStepsViewModel.getValue() : null;
                // If the view model, its LiveData or the value is null, the title stays null and
                // amountVisible stays false.
                if (pageItemViewModel != null) {
                    pageItemViewModelFareTitle = pageItemViewModel.getTitle();
                    amountVisible = pageItemViewModel.isAmountVisible();
                }

                if ((flag & 13L) != 0L) {
                    if (amountVisible) {
                        flag |= 32L;
                    } else {
                        flag |= 16L;
                    }
                }
                // The visibility applies to the whole row. A FareData with isAmountVisible true
                // gives VISIBLE; false or missing data gives GONE.
                isVisibleInt = amountVisible ? View.VISIBLE : View.GONE;

            }

            if ((flag & 14L) != 0L) {

                if (mViewModel != null) {
                    commonStepsViewModel = mViewModel.getBackgroundColor();
                }

                this.updateLiveDataRegistration(1, commonStepsViewModel);

                if (commonStepsViewModel != null) {
                    background = (Drawable) commonStepsViewModel.getValue();
                }
            }
        }

        if ((flag & 14L) != 0L) {
            // Skipped when only the fare data changed, so a background that is already set is not
            // replaced.
            ViewBindingAdapter.setBackground(this.llChargesAndFee, background);
        }

        if ((flag & 13L) != 0L) {
            this.llChargesAndFee.setVisibility(isVisibleInt);
            TextViewBindingAdapter.setText(this.mboundView1, pageItemViewModelFareTitle);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the amount view is looked up by resource id; the root and the title view are found
        // through their binding tags.
        sViewsWithIds.put(R.id.tvAirTransportationChargesAmount, 2);
    }
}
