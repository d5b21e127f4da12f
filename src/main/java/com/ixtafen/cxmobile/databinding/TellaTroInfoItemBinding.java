/*
 * Binds a FlightSearchResultViewModel into a fare row. The model's fare condition title goes into
 * the text view at slot 2, and one shared listener, forwarding to onFareConditionClick, is
 * attached to both the info icon and that text. setViewModel sets 0x1, invalidateAll sets 0x2, and
 * executeBindings rewrites the text and listeners when either is set. Nothing inside the model is
 * observed, so its later changes reach the views only through another setViewModel or
 * invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightSearchResultViewModel;

public class TellaTroInfoItemBinding extends FaresDescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvFaresDescription has no binding expression. It is found by id at slot 3 and passed to the
     * base class unbound.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvFaresDescription, 3);
    }
    /**
     * Created on the first bind and reused afterwards; each pass points it at the current model.
     */
    private PopUpOverlayClickListener popUpOverlayListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * This slot-2 view receives both the title and the click listener.
     */
    @NonNull
    private final CustomTextView fareMessage;

    public TellaTroInfoItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TellaTroInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[3]
            );
        this.ivInfo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fareMessage = (CustomTextView) bindings[2];
        this.fareMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 156 is the only variable id this layout accepts.
        if (156 == variableId) {
            setViewModel((FlightSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FlightSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightSearchResultViewModel viewModel = mViewModel;
        // 0x3 covers a new model (0x1) or a full rebind (0x2).
        long viewModelDirty = dirtyFlags & 0x3L;
        String viewModelGetFareConditionTitle;
        PopUpOverlayClickListener popUpOverlayListener;

        // The title and listener are read only when a bit is set and the model is non-null.
        // Otherwise both stay null, so the block below clears the text and removes both click
        // handlers.
        if (viewModelDirty != 0 && viewModel != null) {
            viewModelGetFareConditionTitle = viewModel.getFareConditionTitle();
            PopUpOverlayClickListener popUpOverlayListener1 = this.popUpOverlayListener;
            if (popUpOverlayListener1 == null) {
                popUpOverlayListener1 = new PopUpOverlayClickListener();
                this.popUpOverlayListener = popUpOverlayListener1;
            }
            // The model is non-null here, so bindViewModel returns the listener itself, and the
            // same instance goes on both views.
            popUpOverlayListener = popUpOverlayListener1.bindViewModel(viewModel);
        } else {
            viewModelGetFareConditionTitle = null;
            popUpOverlayListener = null;
        }
        if (viewModelDirty != 0) {
            this.ivInfo.setOnClickListener(popUpOverlayListener);
            TextViewBindingAdapter.setText(this.fareMessage, viewModelGetFareConditionTitle);
            this.fareMessage.setOnClickListener(popUpOverlayListener);
        }
        // The content description is written only on a full rebind, and only for API 4 or later.
        if ((dirtyFlags & 0x2L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivInfo.setContentDescription("TODO");
        }
    }

    /**
     * bindViewModel stores the model and returns null for a null model, so the caller attaches no
     * listener. onClick forwards to the stored model.
     */
    public static class PopUpOverlayClickListener implements View.OnClickListener {
        private FlightSearchResultViewModel value;

        public PopUpOverlayClickListener bindViewModel(FlightSearchResultViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onFareConditionClick(view);
        }
    }
}
