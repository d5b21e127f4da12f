package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RemarkBarViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of layout_remark_bar_lrp_profile, the remark bar under the lounge pass cards. Slot 0 is
 * the root; slots 1 to 5 are the bar, its start icon box, message, end icon box and retry text;
 * slots 6 and 7 are the two icons. Every observable of the remark bar model is registered, and a
 * change to any of them redraws the bar.
 */
public class LayoutRemarkBarLrpProfileBinding extends LoungePassFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;

    /** One bit for the model, one for the observables; -1 marks everything dirty until bound. */
    private long mDirtyFlags = -1L;

    public LayoutRemarkBarLrpProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutRemarkBarLrpProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (CustomTextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (CustomTextView) bindings[5]
        );
        this.ctvErrorMessage.setTag(null);
        this.llEndIcon.setTag(null);
        this.llRemarkBar.setTag(null);
        this.llStartIcon.setTag(null);
        this.tvRetry.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
        if (ProfileBindingIds.remarkBarModel == variableId) {
            setRemarkBarModel((RemarkBarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRemarkBarModel(@Nullable RemarkBarViewModel RemarkBarModel) {
        this.mRemarkBarModel = RemarkBarModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProfileBindingIds.remarkBarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registered observable of the model redraws the whole bar.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        RemarkBarViewModel model = mRemarkBarModel;
        Observable[] observables = model == null ? new Observable[12] : new Observable[] {
                model.isRemarkBarShow, model.startIconBgColor, model.msgBgColor, model.msgTextColor,
                model.startIcon, model.isStartIconShow, model.endIcon, model.isEndContainerShow,
                model.isRetryTextButtonShow, model.remarkMsg, model.isStartIconBgTransparent,
                model.isEndAnimatedIconShow
        };
        for (int i = 0; i < observables.length; i++) {
            updateRegistration(i, observables[i]);
        }
        if (model == null) {
            return;
        }
        mboundView0.setVisibility(model.isRemarkBarShow.get() ? View.VISIBLE : View.GONE);
        llRemarkBar.setBackgroundColor(model.msgBgColor.get());
        llStartIcon.setVisibility(model.isStartIconShow.get() ? View.VISIBLE : View.GONE);
        if (model.isStartIconBgTransparent.get()) {
            llStartIcon.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        } else {
            llStartIcon.setBackgroundColor(model.startIconBgColor.get());
        }
        if (model.startIcon.get() != 0) {
            mboundView6.setImageResource(model.startIcon.get());
        }
        ctvErrorMessage.setText(model.remarkMsg.get());
        ctvErrorMessage.setTextColor(model.msgTextColor.get());
        llEndIcon.setVisibility(model.isEndContainerShow.get() ? View.VISIBLE : View.GONE);
        if (model.endIcon.get() != 0) {
            mboundView7.setImageResource(model.endIcon.get());
        }
        mboundView7.setVisibility(model.isEndAnimatedIconShow.get() || !model.isRetryTextButtonShow.get() ? View.VISIBLE : View.GONE);
        tvRetry.setVisibility(model.isRetryTextButtonShow.get() ? View.VISIBLE : View.GONE);
        final RemarkBarViewModel clickModel = model;
        llEndIcon.setOnClickListener(clickModel::onEndClick);
        tvRetry.setOnClickListener(clickModel::onRetryClick);
    }
}
