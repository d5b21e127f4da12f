/*
 * Keeps the four text views of the payment dialog layout in sync with a PaymentDialogViewModel.
 * Each of the view model's title, content, negative-text and positive-text LiveData is observed
 * through a numbered slot, and a change in one sets one bit of mDirtyFlags. setViewModel and
 * invalidateAll set their own bits and request a rebind. executeBindings later takes and clears
 * the bits under the object lock, reads only the LiveData that the set bits call for, and pushes
 * the values into the views. Taps on the two buttons go through two cached listener objects, which
 * forward them to the view model's notifyNegative and notifyPositive.
 */
package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.R;

public class PaymentLayoutDialogBindingImpl extends PaymentLayoutDialogBinding  {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag get a fixed slot here. llDialogBtnGroup takes
        // slot 5, after the tagged views in slots 0 to 4, so mapBindings can place it in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDialogBtnGroup, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private PaymentLayoutDialogBindingImpl.OnClickListenerImpl1 mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on the first executeBindings that has a non-null view model
     * and are reused after that. Each later rebind only swaps the view model they forward to.
     */
    private PaymentLayoutDialogBindingImpl.OnClickListenerImpl mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener;

    public PaymentLayoutDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array: tagged views go in by
        // their tag index, and llDialogBtnGroup goes in through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching LiveData slots 0 to 3 in
        // onFieldChange and executeBindings. bindings[1] is the title, [2] the content, [3] the
        // negative button and [4] the positive button.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the binding tags that the layout put on the bound views; setRootTag then tags the
        // root with this binding instead.
        this.ctvDialogContent.setTag(null);
        this.ctvDialogTitle.setTag(null);
        this.ctvNegativeBtn.setTag(null);
        this.ctvPositiveBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed: 0x20 alone is the full-refresh bit,
                // and every mask in executeBindings includes it, so all views are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means there is a change that no executeBindings has applied yet. This
            // includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted. Returning false for any other id tells the caller
        // that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel ViewModel) {
        // The field is written before bit 0x10 is set, so the next executeBindings reads the new
        // model. Because 0x10 appears in every read mask, all four texts and both listeners are
        // refreshed, and each LiveData slot moves to the new model's object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps a LiveData slot number to its handler: slot 0 is content, 1 is title, 2 is negative
     * text and 3 is positive text, as registered in executeBindings. True tells the caller that a
     * rebind is needed; false means nothing is marked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDialogTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNegativeBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPositiveBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-object notification sets the content bit 0x1; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNegativeBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNegativeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPositiveBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositiveBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed inside one lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetNegativeStr = null;
        PaymentLayoutDialogBindingImpl.OnClickListenerImpl viewModelOnNegativeBottonClickedAndroidViewViewOnClickListener = null;
        com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetPositiveStr = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetContent = null;
        PaymentLayoutDialogBindingImpl.OnClickListenerImpl1 viewModelOnPositiveBottonClickedAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetTitle = null;
        java.lang.String viewModelPositiveStrGet = null;
        java.lang.String viewModelNegativeStrGet = null;
        java.lang.String viewModelTitleGet = null;

        // 0x3f is the union of all six bits; with none of them set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Content is re-read when its LiveData fired (0x1), the view model changed (0x10) or
            // everything was invalidated (0x20). Example: a title change alone leaves dirtyFlags
            // at 0x2, so 0x2 & 0x31 is 0 and this block is skipped, while 0x2 & 0x32 is nonzero
            // and the title block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.content
                        viewModelGetContent = viewModel.getContent();
                    }
                // Called even when the LiveData is null, so slot 0 always follows the current view
                // model; passing null drops the earlier observer.
                updateLiveDataRegistration(0, viewModelGetContent);


                // With no view model or no LiveData the text stays null, and the setText call
                // below clears the view.
                if (viewModelGetContent != null) {
                    // read ViewModel.content.getValue()
                    viewModelContentGet = viewModelGetContent.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelGetTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(1, viewModelGetTitle);


                if (viewModelGetTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleGet = viewModelGetTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.negativeStr
                        viewModelGetNegativeStr = viewModel.getNegativeStr();
                    }
                updateLiveDataRegistration(2, viewModelGetNegativeStr);


                if (viewModelGetNegativeStr != null) {
                    // read ViewModel.negativeStr.getValue()
                    viewModelNegativeStrGet = viewModelGetNegativeStr.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.positiveStr
                        viewModelGetPositiveStr = viewModel.getPositiveStr();
                    }
                updateLiveDataRegistration(3, viewModelGetPositiveStr);


                if (viewModelGetPositiveStr != null) {
                    // read ViewModel.positiveStr.getValue()
                    viewModelPositiveStrGet = viewModelGetPositiveStr.getValue();
                }
            }
            // The listeners depend only on the view model, so only bits 0x10 and 0x20 rebuild
            // them.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model both locals stay null and the buttons lose their
                    // listeners below, while the cached listener objects keep their last target.
                    if (viewModel != null) {
                        // read ViewModel::onNegativeBottonClicked
                        viewModelOnNegativeBottonClickedAndroidViewViewOnClickListener = ((mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener = new PaymentLayoutDialogBindingImpl.OnClickListenerImpl()) : mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener).setValue(viewModel);
                        // read ViewModel::onPositiveBottonClicked
                        viewModelOnPositiveBottonClickedAndroidViewViewOnClickListener = ((mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener = new PaymentLayoutDialogBindingImpl.OnClickListenerImpl1()) : mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    }
            }
        }
        // The views are written only after all reads are done. Each write is guarded by the same
        // mask that produced its value, so a read that was skipped never writes its null into a
        // view.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDialogContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDialogTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNegativeBtn, viewModelNegativeStrGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.ctvNegativeBtn.setOnClickListener(viewModelOnNegativeBottonClickedAndroidViewViewOnClickListener);
            this.ctvPositiveBtn.setOnClickListener(viewModelOnPositiveBottonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPositiveBtn, viewModelPositiveStrGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value;
        public PaymentLayoutDialogBindingImpl.OnClickListenerImpl1 setValue(com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller never receives a listener that has no
            // target to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notifyPositive(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value;
        public PaymentLayoutDialogBindingImpl.OnClickListenerImpl setValue(com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notifyNegative(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
