/*
 * Binds the seat-selection footer CTA button to a SeatMapViewModel2: the button's text, disabled
 * state, loading animation and click handler follow three LiveData values. As in other bindings of
 * this kind, setters and LiveData callbacks only OR bits into mDirtyFlags, and executeBindings
 * snapshots those bits, re-reads each affected LiveData and applies results through the button's
 * static binding methods. Bits 0 to 2 match local field ids 0 (title), 1 (disabled) and 2
 * (loading), bit 3 is the view model and bit 4 the initial bind. One reusable CtaClickListener
 * forwards clicks to the current view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class LayoutSelectSeatDetailFooterBinding extends SeatSelectionFooterBinding {

    /**
     * The divider view carries no binding tag, so sViewsWithIds maps its resource id to slot 2 for
     * mapBindings to find it; the button and root LinearLayout in slots 1 and 0 are found by tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vCtaDivider, 2);
    }

    // listeners
    private CtaClickListener mCtaClickListener;

    /**
     * mapBindings fills three slots, matching the three views passed to the base class below.
     */
    public LayoutSelectSeatDetailFooterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 given to the base class is the count of observable local fields, matching ids 0 to 2
     * used in onFieldChange and updateLiveDataRegistration.
     */
    public LayoutSelectSeatDetailFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[2]
        );
        // Only the tagged views get their tag cleared; the divider was found by id and has no tag
        // to remove.
        this.ctaSeatSelection.setTag(null);
        this.llSeatSelectionBottomBtn.setTag(null);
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
            // 0x10 is in every mask in executeBindings (0x19, 0x1a, 0x1c), so this single bit
            // drives a complete first bind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is also in all three masks, so replacing the view model re-reads title,
            // disabled and loading state and rebuilds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false, so no rebind is scheduled for them.
        switch (localFieldId) {
            case 0:
                return onCtaTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onDisableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onShowAnimationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Like the other two handlers, only a whole-value change (BR._all) marks the bit and returns
     * true; other field ids are ignored.
     */
    public final boolean onCtaTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onDisableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCtaDisabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onShowAnimationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock so a change during the pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCtaDisabled = null;
        java.lang.String viewModelCtaTitleGetValue = null;
        boolean viewModelCtaDisabledGetValueJavaLangObjectNull = false;
        CtaClickListener viewModelIsLoadingViewModelCtaTitleDirectClick = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2 viewModel = mViewModel;
        boolean viewModelIsLoadingGetValueJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCtaTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        java.lang.Boolean viewModelCtaDisabledGetValue = null;

        // 0x1f is every defined bit; with none set nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is title, view model and initial bind; a null view model or null LiveData
            // leaves the title null, which is still passed to setText.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ctaTitle
                        viewModelCtaTitle = viewModel.getCtaTitle();
                    }
                    updateLiveDataRegistration(0, viewModelCtaTitle);


                    if (viewModelCtaTitle != null) {
                        // read viewModel.ctaTitle.getValue()
                        viewModelCtaTitleGetValue = viewModelCtaTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // The listener and the loading LiveData share mask 0x1c because the loading
                    // value decides whether the button is clickable; with a null view model the
                    // listener stays null.
                    if (viewModel != null) {
                        // read viewModel::onPrimaryButtonClick
                        viewModelIsLoadingViewModelCtaTitleDirectClick = (((mCtaClickListener == null) ? (mCtaClickListener = new CtaClickListener()) : mCtaClickListener).setValue(viewModel));
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registering null drops any observer left on a previous view model's loading
                    // LiveData.
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValueJavaLangObjectNull = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue;
            }
            // Mask 0x1a covers the disabled value; safeUnbox maps a null Boolean to false, so the
            // button is enabled unless the LiveData holds true.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ctaDisabled
                        viewModelCtaDisabled = viewModel.isCtaDisabled();
                    }
                    updateLiveDataRegistration(1, viewModelCtaDisabled);


                    if (viewModelCtaDisabled != null) {
                        // read viewModel.ctaDisabled.getValue()
                        viewModelCtaDisabledGetValue = viewModelCtaDisabled.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ctaDisabled.getValue())
                    viewModelCtaDisabledGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCtaDisabledGetValue);
            }
        }
        // Example: isLoading true gives showAnimation true and clickable false, so taps do nothing
        // while loading; isLoading null unboxes to false, giving no animation and a clickable
        // button.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.ctaSeatSelection, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
            // The third argument is the negated loading value, so clickability is tied to loading
            // state rather than to the disabled flag handled separately below.
            ViewBindingAdapter.setOnClick(this.ctaSeatSelection, viewModelIsLoadingViewModelCtaTitleDirectClick, viewModelIsLoadingGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setDisable(this.ctaSeatSelection, viewModelCtaDisabledGetValueJavaLangObjectNull);
        }
        // Text is updated only when the title, view model or initial-bind bit is set, so loading
        // or disabled changes leave the text alone.
        if ((dirtyFlags & 0x19L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaSeatSelection, viewModelCtaTitleGetValue);
        }
    }

    /**
     * A single instance is created lazily and reused across passes; setValue swaps in the current
     * view model instead of allocating a new listener.
     */
    public static class CtaClickListener implements android.view.View.OnClickListener {
        private com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2 value;

        public CtaClickListener setValue(com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2 value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no listener to the button,
            // so onClick is never wired to a null value.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrimaryButtonClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ctaTitle
        flag 1 (0x2L): viewModel.ctaDisabled
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial bind
    flag mapping end*/
}
