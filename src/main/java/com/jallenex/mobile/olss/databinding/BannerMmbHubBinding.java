package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.bindingAdapters.MessageRingBindings;
import com.jallenex.mobile.olss.mmb.promotionBanner.viewModels.PromotionBannerViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of banner_mmb_hub: the promotion banner shows the view model's header image, header
 * title and content, and a tap on the banner goes to the view model. Dirty bits: 0x1 header
 * title, 0x2 content, 0x4 header image, 0x8 view model, 0x10 full rebind.
 */
public class BannerMmbHubBinding extends PromotionBannerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    private long mDirtyFlags = -1L;

    public BannerMmbHubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerMmbHubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 header title, slot 1 content, slot 2 header image.
        super(bindingComponent, root, 3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PromotionBannerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PromotionBannerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PromotionBannerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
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
        final PromotionBannerViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> headerTitle = viewModel != null ? viewModel.headerTitle : null;
            updateRegistration(0, headerTitle);
            TextViewBindingAdapter.setText(this.mboundView2, headerTitle != null ? headerTitle.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.content : null;
            updateRegistration(1, content);
            TextViewBindingAdapter.setText(this.mboundView3, content != null ? content.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> headerImage = viewModel != null ? viewModel.headerImage : null;
            updateRegistration(2, headerImage);
            MessageRingBindings.bindImageUrl(this.mboundView1, headerImage != null ? headerImage.get() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null view model removes the click handler.
            this.mboundView0.setOnClickListener(viewModel != null ? viewModel::onClick : null);
        }
    }
}
