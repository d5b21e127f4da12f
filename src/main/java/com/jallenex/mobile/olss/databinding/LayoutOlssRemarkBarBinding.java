package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.RemarkBarViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of layout_olss_remark_bar: the bar, its icon containers and the retry text follow the
 * remark bar model's flags, the message shows its text, text colour and background colour; the
 * message and retry text report a message click, the end container a close click. Any change of
 * an observed field, of the model or a full invalidate (bit 0x1) rebinds everything.
 */
public class LayoutOlssRemarkBarBinding extends RemarkBarErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (llRemarkBar); the other views are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvErrorMessage, 1);
        sViewsWithIds.put(R.id.llEndIcon, 2);
        sViewsWithIds.put(R.id.llStartIcon, 3);
        sViewsWithIds.put(R.id.tvRetry, 4);
    }

    /** Observed fields of the model, one local field slot each. */
    private static final int FIELD_COUNT = 8;

    private long mDirtyFlags = -1L;

    public LayoutOlssRemarkBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutOlssRemarkBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT
                , (CustomTextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (CustomTextView) bindings[4]
        );
        this.llRemarkBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (BR.remarkBarModel == variableId) {
            setRemarkBarModel((RemarkBarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRemarkBarModel(@Nullable RemarkBarViewModel remarkBarModel) {
        this.mRemarkBarModel = remarkBarModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remarkBarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x1L) == 0) {
            return;
        }
        final RemarkBarViewModel model = mRemarkBarModel;
        // Re-registered on every pass, so a replaced or cleared model drops the old listeners.
        updateRegistration(0, model != null ? model.isRemarkBarShow : null);
        updateRegistration(1, model != null ? model.isStartIconShow : null);
        updateRegistration(2, model != null ? model.isEndContainerShow : null);
        updateRegistration(3, model != null ? model.isRetryTextButtonShow : null);
        updateRegistration(4, model != null ? model.msgBgColor : null);
        updateRegistration(5, model != null ? model.msgTextColor : null);
        updateRegistration(6, model != null ? model.remarkMsg : null);
        updateRegistration(7, model != null ? model.startIconBgColor : null);
        if (model == null) {
            this.llRemarkBar.setVisibility(View.GONE);
            this.ctvErrorMessage.setOnClickListener(null);
            this.tvRetry.setOnClickListener(null);
            this.llEndIcon.setOnClickListener(null);
            return;
        }
        boolean show = model.isRemarkBarShow.get();
        int visibility = show ? View.VISIBLE : View.GONE;
        // The slide runs only when the bar actually appears or goes.
        if (this.llRemarkBar.getVisibility() != visibility) {
            this.llRemarkBar.setVisibility(visibility);
            RemarkBarViewModel.bindAnimatedVisibility(this.llRemarkBar, show);
        }
        this.llRemarkBar.setBackgroundColor(model.msgBgColor.get());
        this.llStartIcon.setVisibility(model.isStartIconShow.get() ? View.VISIBLE : View.GONE);
        this.llStartIcon.setBackgroundColor(model.startIconBgColor.get());
        this.llEndIcon.setVisibility(model.isEndContainerShow.get() ? View.VISIBLE : View.GONE);
        this.tvRetry.setVisibility(model.isRetryTextButtonShow.get() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.ctvErrorMessage, model.remarkMsg.get());
        this.ctvErrorMessage.setTextColor(model.msgTextColor.get());
        this.ctvErrorMessage.setOnClickListener(model::onMessageClick);
        this.tvRetry.setOnClickListener(model::onMessageClick);
        this.llEndIcon.setOnClickListener(model::onCloseClick);
    }
}
