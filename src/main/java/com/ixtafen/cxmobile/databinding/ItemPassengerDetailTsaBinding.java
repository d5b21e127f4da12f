/*
 * Shows a passenger-detail TSA row whose title, top padding and visibility come from a
 * PassengerDetailTsaItemModel. Three dirty bits drive executeBindings: bit 1 when the model's
 * isTsaShow observable changes, bit 2 when setTsaModel supplies a model, and bit 4 from
 * invalidateAll. Title and padding are recomputed only for bits 2 and 4, while visibility is
 * recomputed for any bit, so toggling isTsaShow updates visibility alone. Each pass re-registers
 * the observable as field 0, which keeps the listener on the current model's value.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemPassengerDetailTsaBinding extends PassengerTsaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemPassengerDetailTsaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public ItemPassengerDetailTsaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because exactly one observable, the model's isTsaShow, is watched
        // as field 0.
        super(bindingComponent, root, 1, (CustomTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvTsaBt.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (152 == variableId) {
            this.setTsaModel((PassengerDetailTsaItemModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setTsaModel(@Nullable PassengerDetailTsaItemModel TsaModel) {
        this.mTsaModel = TsaModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the isTsaShow observable, is routed. A true result is what makes the base
        // class schedule a rebind.
        switch(localFieldId) {
            case 0:
                return this.onTsaShowChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTsaShowChanged(ObservableBoolean TsaShow, int fieldId) {
        boolean result;
        switch(fieldId) {
            // Only a fieldId of 0 sets bit 1. Any other id returns false and leaves the row
            // unchanged.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                result = false;
        }

        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean TsaShowJavaLangObjectNull = false;
        String TsaModelTitle = null;
        PassengerDetailTsaItemModel TsaModel = mTsaModel;
        int passengerLayoutRootAndroidVisibility = 0;
        ObservableBoolean TsaShow = null;
        boolean need_padding = false;
        float tsaModelIsNeedTopPaddingAndroidDimenPassengerDetailTsaTopPaddingAndroidDimenPassengerDetailTsaTopPaddingZero = 0.0F;
        // Mask 7 runs this block for any dirty bit. The inner mask 6 limits the title and padding
        // reads to a new model or a full invalidation.
        if ((dirtyFlags & (7L)) != 0) {
            if ((dirtyFlags & (6L)) != 0) {
                // A null model leaves the title null and need_padding false, so the zero padding
                // dimension is chosen.
                if (TsaModel != null) {
                    TsaModelTitle = TsaModel.getTitle();
                    need_padding = TsaModel.isNeedTopPadding();
                }

                if ((dirtyFlags & (6L)) != 0) {
                    if (need_padding) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                tsaModelIsNeedTopPaddingAndroidDimenPassengerDetailTsaTopPaddingAndroidDimenPassengerDetailTsaTopPaddingZero = this.rootLayout.getResources().getDimension(need_padding ? R.dimen.passenger_detail_tsa_top_padding : R.dimen.passenger_detail_tsa_top_padding_zero);
            }

            // isTsaShow is read on every pass, even when only bit 1 is set, so the value always
            // comes from the current model's observable.
            if (TsaModel != null) {
                TsaShow = TsaModel.isTsaShow;
            }

            // Moves the field-0 listener to this observable, so the isTsaShow of a replaced model
            // no longer triggers rebinds.
            this.updateRegistration(0, TsaShow);
            TsaShowJavaLangObjectNull = TsaShow != null ? TsaShow.get() : false;
            if ((dirtyFlags & (7L)) != 0) {
                if (TsaShowJavaLangObjectNull) {
                    dirtyFlags |= (16L);
                } else {
                    dirtyFlags |= (8L);
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a missing or false isTsaShow hides the
            // whole row.
            if (TsaShowJavaLangObjectNull) {
                passengerLayoutRootAndroidVisibility = 0;
            } else {
                passengerLayoutRootAndroidVisibility = 8;
            }
        }

        // Example: a new model with isNeedTopPadding true and isTsaShow false gives dirty 2, so
        // the padding uses passenger_detail_tsa_top_padding, the title is set, and the row is
        // GONE. A later isTsaShow.set(true) gives dirty 1, which skips this block and only makes
        // the row VISIBLE.
        if ((6L & dirtyFlags) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, tsaModelIsNeedTopPaddingAndroidDimenPassengerDetailTsaTopPaddingAndroidDimenPassengerDetailTsaTopPaddingZero);
            TextViewBindingAdapter.setText(this.tvTsaBt, TsaModelTitle);
        }

        if ((7L & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(passengerLayoutRootAndroidVisibility);
        }
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
