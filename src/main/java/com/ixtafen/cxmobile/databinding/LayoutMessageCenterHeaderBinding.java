/*
 * Binds the message-centre header. The back icon's content description and the title text are set
 * from localized strings once per full invalidate, and a click on the back icon is forwarded to
 * the notifications-hub model's onBackClick. The model is stored by setMessageCenterModel but read
 * only at click time, so swapping it takes effect on the next click without touching any view. The
 * root is slot 0, the icon slot 1, the title slot 2 and the divider slot 3.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import localization.LocalizedStrings;

public class LayoutMessageCenterHeaderBinding extends MessageCenterHeaderBinding implements com.ixtafen.cxmobile.generated.callback.ClickCallback.ClickCallbackListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the divider is found by id; the root, icon and title are tagged bound views.
        sViewsWithIds.put(R.id.vMessageCenterHeaderDivider, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;

    public LayoutMessageCenterHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutMessageCenterHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.ivMessageCenterHeaderBackIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageCenterHeaderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtafen.cxmobile.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 marks a model change.
                mDirtyFlags = 0x2L;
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
        // Id 90 is the only variable this layout accepts; any other id returns false.
        if (90 == variableId) {
            setMessageCenterModel((com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageCenterModel(@Nullable com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel MessageCenterModel) {
        this.mMessageCenterModel = MessageCenterModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the rebind requested here updates no
            // view; the new model is picked up when the back icon is next clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three view updates hang on the full-invalidate bit, because none of them depends on
        // the model.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.ivMessageCenterHeaderBackIcon.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));
            }
            // The same listener instance is attached on every full pass, so repeated passes create
            // no new listeners.
            this.ivMessageCenterHeaderBackIcon.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.tvMessageCenterHeaderTitle, LocalizedStrings.getLocalizedString("notificationsHub.label.messageCentre"));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // MessageCenterModel != null
        boolean MessageCenterModelJavaLangObjectNull = false;
        // MessageCenterModel
        com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel MessageCenterModel = mMessageCenterModel;



        // With no model set the click is ignored; sourceId is not consulted, since id 1 is the
        // only source created here.
        MessageCenterModelJavaLangObjectNull = (MessageCenterModel) != (null);
        if (MessageCenterModelJavaLangObjectNull) {




            // The clicked view is passed through as the argument.
            MessageCenterModel.onBackClick(callbackArg_0);
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MessageCenterModel
        flag 1 (0x2L): null
    flag mapping end*/
}
