/*
 * Keeps the bottom-sheet web view layout in step with five LiveData values of
 * CxBottomSheetViewModel: error message, load status, progress, WebView visibility and refresh
 * text. A 64-bit dirty mask records what changed: bits 0x1 to 0x10 stand for each LiveData, 0x20
 * for a new view model and 0x40 for a full invalidate. setViewModel, invalidateAll and
 * onFieldChange only set bits and ask for a rebind. executeBindings later takes and clears the
 * mask, re-reads just the groups whose bits are set, re-registers the LiveData observers and then
 * pushes the results into the views.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;

public class FragmentCxBottomSheetWebViewBindingImpl extends FragmentCxBottomSheetWebViewBinding {

    /**
     * Both are null here, so the layout has no included layouts and no views looked up by id
     * alone; mapBindings finds every bound view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This is the text view at binding index 4 that receives the error message; it has no public
     * field, so it is held privately here.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView4;

    public FragmentCxBottomSheetWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array that mapBindings fills, and the private constructor
        // unpacks indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCxBottomSheetWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the local field ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. The index order is 0 root RelativeLayout,
        // 1 WebView, 2 ProgressBar, 3 error LinearLayout, 4 error text and 5 refresh text.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.webkit.WebView) bindings[1]
            );
        // Each view's binding tag is reset to null once mapBindings has located the view.
        // setRootTag then ties the root to this binding, so a later bind on that root view finds
        // this binding again.
        this.layError.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.tvRefresh.setTag(null);
        this.wv.setTag(null);
        setRootTag(root);
        // This runs last, so the first executeBindings computes every value from whatever view
        // model has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough, because every group mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x70) includes 0x40, so all five groups run. It also replaces
                // any other pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value that mDirtyFlags holds
            // before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false without a change. A value
        // of the wrong type for that id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every group mask. A new or null view model therefore re-reads all
            // five LiveData and moves each observer registration to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case casts
        // to the LiveData type registered in that slot; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWebErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWebStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelWebProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowWebView((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelWebRefreshMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWebErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebErrorMsg, int fieldId) {
        // LiveData changes arrive with BR._all, so they pass this check, and returning true tells
        // the base class to schedule a rebind. For example, a webStatus update sets 0x2, and the
        // next pass runs only the 0x62 group, which updates the visibility of layError and
        // progressBar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWebStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWebProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWebView(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowWebView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebRefreshMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebRefreshMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Changes that arrive while the views are
        // being updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelWebStatusGetValue = null;
        int viewModelWebStatusGetValueInt = 0;
        int viewModelWebProgressGetValueInt = 0;
        java.lang.String viewModelWebErrorMsgGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWebStatus = null;
        java.lang.Integer viewModelWebProgressGetValue = null;
        java.lang.String viewModelWebRefreshMsgGetValue = null;
        java.lang.Boolean viewModelShowWebViewGetValue = null;
        boolean viewModelShowWebViewGetValueBoolean = false;
        boolean viewModelWebStatusViewModelWebStatusGetValueBoolean2 = false;
        int layErrorAndroidVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowWebView = null;
        int progressBarAndroidVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelWebStatusViewModelWebStatusGetValueBoolean1 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWebErrorMsg = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWebProgress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWebRefreshMsg = null;
        int wvAndroidVisibilityViewModelShowWebViewGetValueViewGONEViewVISIBLE = 0;
        // The view model is read once, so the whole pass uses one instance. When it is null, every
        // LiveData stays null, its registration is dropped and the views get default values.
        com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 combines the error-message bit with the view-model and full-invalidate bits;
            // the other groups follow the same pattern with their own bit.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.webErrorMsg
                    viewModelWebErrorMsg = viewModel.getWebErrorMsg();
                }
                // Registration follows the read so that the observer sits on the LiveData the view
                // model currently holds; a null argument removes the old observer.
                updateLiveDataRegistration(0, viewModelWebErrorMsg);


                if (viewModelWebErrorMsg != null) {
                    // read viewModel.webErrorMsg.getValue()
                    viewModelWebErrorMsgGetValue = viewModelWebErrorMsg.getValue();
                }
            }
            // safeUnbox turns a null status into 0. Status 2 shows layError and hides progressBar,
            // status 1 does the reverse, and any other value, such as 0 or 3, hides both.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.webStatus
                    viewModelWebStatus = viewModel.getWebStatus();
                }
                updateLiveDataRegistration(1, viewModelWebStatus);


                if (viewModelWebStatus != null) {
                    // read viewModel.webStatus.getValue()
                    viewModelWebStatusGetValue = viewModelWebStatus.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue())
                viewModelWebStatusGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWebStatusGetValue);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue()) == 2
                viewModelWebStatusViewModelWebStatusGetValueBoolean2 = (viewModelWebStatusGetValueInt) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue()) == 1
                viewModelWebStatusViewModelWebStatusGetValueBoolean1 = (viewModelWebStatusGetValueInt) == (1);
            // These bits go only into the local copy, where they record which side of each
            // visibility choice was taken, matching the flag mapping at the end of the class.
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelWebStatusViewModelWebStatusGetValueBoolean2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelWebStatusViewModelWebStatusGetValueBoolean1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.webStatus.getValue() == 2 ? View.VISIBLE : View.GONE
                layErrorAndroidVisibilityViewVISIBLEViewGONE = (viewModelWebStatusViewModelWebStatusGetValueBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.webStatus.getValue() == 1 ? View.VISIBLE : View.GONE
                progressBarAndroidVisibilityViewVISIBLEViewGONE = (viewModelWebStatusViewModelWebStatusGetValueBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // safeUnbox turns a missing progress value into 0, so the bar is reset to 0 rather
            // than left at its last value.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.webProgress
                    viewModelWebProgress = viewModel.getWebProgress();
                }
                updateLiveDataRegistration(2, viewModelWebProgress);


                if (viewModelWebProgress != null) {
                    // read viewModel.webProgress.getValue()
                    viewModelWebProgressGetValue = viewModelWebProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webProgress.getValue())
                viewModelWebProgressGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWebProgressGetValue);
            }
            // A null LiveData or value unboxes to false, which hides the WebView with GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showWebView
                    viewModelShowWebView = viewModel.getShowWebView();
                }
                updateLiveDataRegistration(3, viewModelShowWebView);


                if (viewModelShowWebView != null) {
                    // read viewModel.showWebView.getValue()
                    viewModelShowWebViewGetValue = viewModelShowWebView.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showWebView.getValue())
                viewModelShowWebViewGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWebViewGetValue);
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelShowWebViewGetValueBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read viewModel.showWebView.getValue() ? View.VISIBLE : View.GONE
                wvAndroidVisibilityViewModelShowWebViewGetValueViewGONEViewVISIBLE = (viewModelShowWebViewGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.webRefreshMsg
                    viewModelWebRefreshMsg = viewModel.getWebRefreshMsg();
                }
                // Slot 4 holds the refresh-message LiveData, and its current string goes to
                // tvRefresh unchanged, null included.
                updateLiveDataRegistration(4, viewModelWebRefreshMsg);


                if (viewModelWebRefreshMsg != null) {
                    // read viewModel.webRefreshMsg.getValue()
                    viewModelWebRefreshMsgGetValue = viewModelWebRefreshMsg.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // View writes wait until every value is computed and reuse each group's mask. A view
            // is therefore touched only when its source, the view model or a full invalidate asked
            // for it.
            this.layError.setVisibility(layErrorAndroidVisibilityViewVISIBLEViewGONE);
            this.progressBar.setVisibility(progressBarAndroidVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWebErrorMsgGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // progressBar is written from two groups, visibility from webStatus and progress from
            // webProgress here, so each change updates only its own property.
            this.progressBar.setProgress(viewModelWebProgressGetValueInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefresh, viewModelWebRefreshMsgGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.wv.setVisibility(wvAndroidVisibilityViewModelShowWebViewGetValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.webErrorMsg
        flag 1 (0x2L): viewModel.webStatus
        flag 2 (0x4L): viewModel.webProgress
        flag 3 (0x8L): viewModel.showWebView
        flag 4 (0x10L): viewModel.webRefreshMsg
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.webStatus.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.webStatus.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.webStatus.getValue() == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.webStatus.getValue() == 2 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showWebView.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showWebView.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
