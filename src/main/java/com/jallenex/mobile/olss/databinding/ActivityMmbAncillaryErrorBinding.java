/*
 * Binds an error screen's root layout, title text, content text and retry button to the LiveData
 * strings of an AncillaryErrorViewModel, and sends retry clicks to that view model. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, then refreshes just the views whose bits are set. Bits 0 to 2 stand
 * for the content, retry text and title LiveData, bit 3 for a new view model, and bit 4 for a full
 * refresh from invalidateAll.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;

public class ActivityMmbAncillaryErrorBinding extends MmbAncillaryErrorBinding implements InternalClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Views come from fixed slots in bindings: 0 is the root, 1 the title, 2 the content and 3 the
     * retry button. The 3 passed up is the number of LiveData slots that onFieldChange serves.
     * Tags are cleared once the views are found. The trailing invalidateAll replaces the all-ones
     * start value of mDirtyFlags with only the full-refresh bit 0x10.
     */
    public ActivityMmbAncillaryErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMmbAncillaryErrorContent.setTag(null);
        this.tvMmbAncillaryErrorRetry.setTag(null);
        this.tvMmbAncillaryErrorTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jallenex.mobile.olss.generated.callback.InternalClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Finds the four tagged views under root and hands them to the main constructor.
     */
    public ActivityMmbAncillaryErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // content, 1 is retry text and 2 is title. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelRetryText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-value change (_all) marks bit 0x1 and returns true. Any other field id
        // returns false, so no rebind follows.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRetryText(androidx.lifecycle.LiveData<java.lang.String> ViewModelRetryText, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives during this pass then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelRetryTextGet = null;
        com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryErrorViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRetryText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

        // 0x1f means any of the five bits. Each inner mask adds the view-model bit 0x8 and the
        // refresh bit 0x10 to one LiveData bit. Example: the title LiveData emits, so only 0x4 is
        // set. 0x4 & 0x19 and 0x4 & 0x1a are both 0, but 0x4 & 0x1c is not, so only the title is
        // read again and set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.content
                    viewModelContent = (viewModel != null) ? viewModel.getContent() : null;
                    // Registering slot 0 again whenever this branch runs ties onFieldChange case 0
                    // to whatever LiveData the current view model returns. With no view model,
                    // both the LiveData and its value stay null, and the text is set to null.
                    updateLiveDataRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGet = viewModelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.retryText
                    viewModelRetryText = (viewModel != null) ? viewModel.getBtnText() : null;
                    updateLiveDataRegistration(1, viewModelRetryText);


                    if (viewModelRetryText != null) {
                        // read viewModel.retryText.getValue()
                        viewModelRetryTextGet = viewModelRetryText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Content goes through the hyperlink HTML adapter, while the title below is set as
            // plain text.
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.tvMmbAncillaryErrorContent, viewModelContentGet);
        }
        // The click listener is attached only on a full refresh (0x10), not when the view model
        // changes, because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvMmbAncillaryErrorRetry.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.tvMmbAncillaryErrorRetry, viewModelRetryTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMmbAncillaryErrorTitle, viewModelTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryErrorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once per click. A click before any view model is
        // set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.triggerOpenMmbHub();
        }
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryErrorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so every LiveData is fetched again from the new
            // view model and registered again. Bit 0x10 is not set, so the click listener stays as
            // it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the initial 0x10 until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops earlier bits. 0x10 lies in every mask, so
                // every view refreshes anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.retryText
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
