/*
 * Keeps the origin-style payment dialog's views in sync with a PaymentDialogViewModel. The stored
 * card, content, title, negative text and positive text LiveData each sit in a numbered slot, and
 * a change in one sets one bit of mDirtyFlags. setViewModel and invalidateAll set their own bits.
 * executeBindings then takes and clears the bits, reads only what the set bits call for, and
 * writes the texts, the card holder name, the card number and the click listeners. Two cached
 * listener objects forward button taps to the view model's notifyNegative and notifyPositive.
 */
package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.R;

public class PaymentLayoutDialogOriginStyleBindingImpl extends PaymentLayoutDialogOriginStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivCardType, llDialogBtnGroup and vDivision are found by id, so they get slots 7 to 9,
        // after the seven tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.ivCardType, 7);
        sViewsWithIds.put(R.id.llDialogBtnGroup, 8);
        sViewsWithIds.put(R.id.vDivision, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBindingImpl.OnClickListenerImpl mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener;
    /**
     * Created the first time it is needed and reused after that; each rebind only swaps the view
     * model it forwards to.
     */
    private com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBindingImpl.OnClickListenerImpl1 mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener;

    public PaymentLayoutDialogOriginStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 6 come from tags and slots 7 to 9 from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutDialogOriginStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the observed-field count, for LiveData slots 0 to 4. The argument order follows the
        // base constructor: bindings[6] is btPositive, [2] the holder name, [3] the card number,
        // [4] the content, [1] the title and [5] ctvPositiveBtn.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.btPositive.setTag(null);
        this.ctvCardHolderName.setTag(null);
        this.ctvCardNum.setTag(null);
        this.ctvDialogContent.setTag(null);
        this.ctvDialogTitle.setTag(null);
        this.ctvPositiveBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even when no view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means at least one change since the last executeBindings, or the
            // all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the view-model id returns false, so the caller knows this layout did
        // not take the variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel ViewModel) {
        // Bit 0x20 is in every read mask, so a new view model triggers a full refresh. All five
        // LiveData are re-read, each slot's observer moves to the new objects, and both listeners
        // are rebuilt.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // stored card, 1 content, 2 title, 3 negative text and 4 positive text. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStoredCard((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDialogTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPositiveBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBtPositiveText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStoredCard(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard> ViewModelStoredCard, int fieldId) {
        // Only a whole-object notification counts here. It sets 0x1, which the 0x61 mask turns
        // into a re-read of the card and both card texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositiveBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtPositiveText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtPositiveText, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared inside one lock, so a change that arrives
            // during this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetTitle = null;
        androidx.lifecycle.LiveData<com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard> viewModelGetStoredCard = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetContent = null;
        java.lang.String viewModelPositiveStrGet = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelDisplayHolderName = null;
        android.view.View.OnClickListener viewModelOnNegativeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnPositiveAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDisplayCardNum = null;
        com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard viewModelStoredCardGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetBtPositiveStr = null;
        java.lang.String viewModelBtPositiveStrGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetNegativeStr = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if the stored-card LiveData fires alone, dirtyFlags is 0x1. Since 0x1 &
            // 0x61 is nonzero, this read and the holder-name and card-number writes run, while
            // every other mask gives 0.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.storedCard
                        viewModelGetStoredCard = viewModel.getStoredCard();
                    }
                // Registering with a null LiveData drops slot 0's earlier observer, so a view
                // model that has been removed no longer drives updates.
                updateLiveDataRegistration(0, viewModelGetStoredCard);


                if (viewModelGetStoredCard != null) {
                    // read ViewModel.storedCard.getValue()
                    viewModelStoredCardGet = viewModelGetStoredCard.getValue();
                }


                // A missing card leaves both display strings null, and the writes below then clear
                // the holder-name and card-number views.
                if (viewModelStoredCardGet != null) {
                    // read ViewModel.storedCard.getValue().displayHolderName
                    viewModelDisplayHolderName = viewModelStoredCardGet.getDisplayHolderName();
                    // read ViewModel.storedCard.getValue().displayCardNum
                    viewModelDisplayCardNum = viewModelStoredCardGet.getDisplayCardNum();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.content
                        viewModelGetContent = viewModel.getContent();
                    }
                updateLiveDataRegistration(1, viewModelGetContent);


                if (viewModelGetContent != null) {
                    // read ViewModel.content.getValue()
                    viewModelContentGet = viewModelGetContent.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelGetTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(2, viewModelGetTitle);


                if (viewModelGetTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleGet = viewModelGetTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.negativeStr
                        viewModelGetNegativeStr = viewModel.getNegativeStr();
                    }
                updateLiveDataRegistration(3, viewModelGetNegativeStr);


                if (viewModelGetNegativeStr != null) {
                    // read ViewModel.negativeStr.getValue()
                    viewModelPositiveStrGet = viewModelGetNegativeStr.getValue();
                }
            }
            // positiveStr is observed in slot 4 and becomes btPositive's text.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.positiveStr
                        viewModelGetBtPositiveStr = viewModel.getPositiveStr();
                    }
                updateLiveDataRegistration(4, viewModelGetBtPositiveStr);


                if (viewModelGetBtPositiveStr != null) {
                    // read ViewModel.positiveStr.getValue()
                    viewModelBtPositiveStrGet = viewModelGetBtPositiveStr.getValue();
                }
            }
            // Only a view-model change or a full refresh rebuilds the listeners. With a null model
            // both locals stay null, and the writes below remove the listeners.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel::onNegativeBottonClicked
                        viewModelOnNegativeAndroidViewViewOnClickListener = ((mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener = new com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBindingImpl.OnClickListenerImpl()) : mViewModelOnNegativeBottonClickedAndroidViewViewOnClickListener).setValue(viewModel);
                        // read ViewModel::onPositiveBottonClicked
                        viewModelOnPositiveAndroidViewViewOnClickListener = ((mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener = new com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBindingImpl.OnClickListenerImpl1()) : mViewModelOnPositiveBottonClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    }
            }
        }
        // All writes come after all reads, each under the mask that produced its value, so views
        // whose inputs did not change keep their current text.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btPositive, viewModelBtPositiveStrGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.btPositive.setOnClickListener(viewModelOnPositiveAndroidViewViewOnClickListener);
            this.ctvPositiveBtn.setOnClickListener(viewModelOnNegativeAndroidViewViewOnClickListener);
        }
        // Both card texts come from the same stored-card read, so they share the 0x61 mask.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCardHolderName, viewModelDisplayHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCardNum, viewModelDisplayCardNum);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDialogContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDialogTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPositiveBtn, viewModelPositiveStrGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value;
        public com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBindingImpl.OnClickListenerImpl setValue(com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller never receives a listener that has no
            // target to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notifyNegative(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value;
        public com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBindingImpl.OnClickListenerImpl1 setValue(com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notifyPositive(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
