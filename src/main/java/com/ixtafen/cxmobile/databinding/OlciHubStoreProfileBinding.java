/*
 * Fills a title, a description and a button with localized strings and forwards button clicks to a
 * PassengerCallbackNotifier. The texts and the click listener are written only when bit 0x2 is
 * dirty, which happens on the constructor's invalidateAll or a later invalidateAll call.
 * setViewModel marks bit 0x1, but no view write depends on it. The view model is read only when a
 * click arrives, so replacing it takes effect on the next click without any view being rewritten.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.module.olci.viewModel.PassengerCallbackNotifier;
import com.jallenex.mobile.ui.CustomTextView;
import com.ixtafen.cxmobile.generated.callback.ClickCallback;

import localization.LocalizedStrings;

public class OlciHubStoreProfileBinding extends LayoutStoreItemBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means every view is found through its layout tag: index 0 is the root, and 1 to 3 are
     * the title, the content and the button.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public OlciHubStoreProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OlciHubStoreProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed (0 local fields). bindings[3] is the button, [2] the content and
        // [1] the title.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoreTravelBtn.setTag(null);
        this.tvStoreTravelContent.setTag(null);
        this.tvStoreTravelTitle.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, whose scheduled rebind attaches it to the button. The 1
        // is the sourceId later passed to _internalCallbackOnClick.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((PassengerCallbackNotifier) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PassengerCallbackNotifier ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 causes a rebind, but executeBindings writes nothing for it alone, because
            // clicks read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Only a full invalidation rewrites the views. A new view model sets 0x1 alone and leaves
        // the texts and listener as they are. Each such pass looks the strings up again by key.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.tvStoreTravelBtn, LocalizedStrings.getLocalizedString("olci.hub.storeSolleBexButton"));
            this.tvStoreTravelBtn.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.tvStoreTravelContent, LocalizedStrings.getLocalizedString("olci.hub.storeSolleBexDescription"));
            TextViewBindingAdapter.setText(this.tvStoreTravelTitle, LocalizedStrings.getLocalizedString("olci.hub.storeSolleBexTitle"));
        }
    }
    /**
     * Runs on a click through mCallback1 with sourceId 1, which is not checked. When no view model
     * is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PassengerCallbackNotifier viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.notifyCallback();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
