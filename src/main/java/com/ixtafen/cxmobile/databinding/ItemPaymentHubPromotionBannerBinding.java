/*
 * Binding for a payment hub promotion banner row. It maps a root RelativeLayout, a
 * SimpleDraweeView and a CustomTextView and keeps an ItemViewModel reference, but executeBindings
 * writes nothing to these views and only clears the dirty bits.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.ItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemPaymentHubPromotionBannerBinding extends PromotionBannerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        // The ids put the drawee view in slot 1 and the text view in slot 2; slot 0 is the root,
        // matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.sdvItemPayHubPromotionBanner, 1);

        sViewsWithIds.put(R.id.ctvItemPaymentHubPromotionBanner, 2);

    }



    private long mDirtyFlags = -1;

    public ItemPaymentHubPromotionBannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    public ItemPaymentHubPromotionBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // There is one observable field, slot 0, handled by onViewModelChange.
        super(bindingComponent, root, 1

                , (CustomTextView) bindings[2]

                , (RelativeLayout) bindings[0]

                , (SimpleDraweeView) bindings[1]

        );

        this.rlItemPromotionBanner.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {



        synchronized (this) {

            mDirtyFlags = 0x2L;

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



    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;

        // Only id 156 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (156 == variableId) {

            setPromotionViewModel((ItemViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }



    @Override

    public void setPromotionViewModel(ItemViewModel PromotionViewModel) {

        // Only stores the reference: no dirty bit is set, no property change is sent and no rebind
        // is requested.
        this.mViewModel = PromotionViewModel;

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0 :

                return onViewModelChange((ItemViewModel) object, fieldId);

        }

        return false;

    }

    public final boolean onViewModelChange(ItemViewModel ViewModel, int fieldId) {

        // fieldId 0 marks 0x1 and returns true so the library schedules a pass; other ids return
        // false.
        if (fieldId == 0) {

            synchronized (this) {

                    mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }



    @Override

    public void executeBindings() {

        // With no view writes, the pass only resets mDirtyFlags, so hasPendingBindings reports
        // false afterwards.
        synchronized (this) {

            mDirtyFlags = 0;

        }

    }
}
