package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.ConfirmationMessageViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The binding that DataBinderMapperImpl makes for layout/layout_ancillary_confirmation_message_layer: the views of BookingConfirmationBinding, found by id
 * in the layout; the view model's booking reference and email message fill the PNR and content texts.
 */
public class LayoutAncillaryConfirmationMessageLayerBinding extends BookingConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvConfirmationContent, 1);
        sViewsWithIds.put(R.id.ctvConfirmationPnr, 2);
        sViewsWithIds.put(R.id.ctvConfirmationTitle, 3);
        sViewsWithIds.put(R.id.sdvItemHeaderBookingConfirmation, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutAncillaryConfirmationMessageLayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutAncillaryConfirmationMessageLayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariableIds.viewModel != variableId) return false;
        setViewModel((ConfirmationMessageViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ConfirmationMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the booking reference, 1 the content; either marks its own flag.
        if (fieldId != BindingVariableIds._all || localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmationMessageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<String> reference = viewModel == null ? null : viewModel.getBookingReference();
            updateLiveDataRegistration(0, reference);
            TextViewBindingAdapter.setText(ctvConfirmationPnr, reference == null ? null : reference.getValue());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<String> content = viewModel == null ? null : viewModel.getContent();
            updateLiveDataRegistration(1, content);
            TextViewBindingAdapter.setText(ctvConfirmationContent, content == null ? null : content.getValue());
        }
    }
}
