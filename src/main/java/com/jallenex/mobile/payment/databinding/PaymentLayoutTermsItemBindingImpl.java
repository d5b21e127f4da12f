/*
 * Binds one terms-and-conditions row to a TermsItemViewModel. Five LiveData values from the model
 * (expanded, first item, content visible, last item and the terms record) drive the row's title
 * text, arrow icon, title click handler and the visibility of its parts. Each source owns one bit
 * in mDirtyFlags, and observers and setters only set bits and request a rebind. executeBindings
 * later reads the bits, re-registers the LiveData observers, computes values and pushes them onto
 * the views. Bit 0x20 marks a new view model and 0x40 a full invalidation, and every update mask
 * includes both, so either one refreshes each dependent view.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.service.dataModel.TermsAndConditions;
import com.jallenex.mobile.payment.viewModel.TermsItemViewModel;

import resources.ResourceDrawables;

public class PaymentLayoutTermsItemBindingImpl extends PaymentLayoutTermsItemBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView0 (slot 0) only has its tag cleared, mboundView1 (slot 1) follows contentVisible,
     * and mboundView8 (slot 8) follows lastItem.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Cached click listener, created on the first bind with a non-null view model and then
     * re-targeted on later binds instead of being reallocated.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor at once replaces this with the
     * full-invalidation bit 0x40. Bits: 0x1 expand, 0x2 first item, 0x4 content visible, 0x8 last
     * item, 0x10 terms, 0x20 view model, 0x40 all.
     */
    private long mDirtyFlags = -1L;
    public PaymentLayoutTermsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns nine view slots, indices 0 to 8, which the next
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutTermsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the local field ids 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clears the tags mapBindings used to find each view, so the views carry no binding tags
        // afterwards.
        this.ctvTermsContent.setTag(null);
        this.ctvTermsHeader.setTag(null);
        this.ctvTermsTitle.setTag(null);
        this.ivTermsArrow.setTag(null);
        this.llTermsTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.vDivider.setTag(null);
        // setRootTag links the root view to this binding so a later bind on the same view can find
        // it; invalidateAll then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x40 alone is enough because every apply mask below
                // includes it, and the localized header text is set only under this bit.
                mDirtyFlags = 0x40L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 expand, 1 first item, 2
        // content visible, 3 last item, 4 terms. An unknown id returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onExpandedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHeaderVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onContentVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onDividerVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTermsChanged((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.service.dataModel.TermsAndConditions>) object, fieldId);
        }
        return false;
    }
    public final boolean onExpandedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Observable, int fieldId) {
        // Only BR._all counts as a change; returning true tells the base class a rebind is needed,
        // and any other id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTermsChanged(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.payment.service.dataModel.TermsAndConditions> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.TermsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 matches every mask in executeBindings, so swapping the view model re-reads all
            // five LiveData sources and the listener, but not the header text, which needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs anything observing the viewModel property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.TermsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TermsItemViewModel viewModel = mViewModel;
        int headerVisibility;
        int contentVisibility;
        Spanned viewModelTermsAndConditionsTitleString;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener;
        int lastItemVisibility;
        Drawable arrowDrawable;
        int termsContentVisibility;
        int dividerVisibility;

        // 0x7f covers all seven source bits, and each apply block below tests a subset of them, so
        // with none set no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Starts GONE, so the bottom view becomes visible only when lastItem is read as true.
            lastItemVisibility = View.GONE;
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelExpand = null;
                if (viewModel != null) {
                    // read viewModel.expand
                    viewModelExpand = viewModel.isExpand();
                }
                // Points observer slot 0 at the current LiveData, or clears it when the view model
                // or its LiveData is null, so later emissions come back through onExpandedChanged.
                updateLiveDataRegistration(0, viewModelExpand);
                // safeUnbox turns null into false. For example, a new view model whose expand
                // LiveData holds no value yet gives a collapsed row: content GONE and the down
                // arrow.
                boolean expanded = ViewDataBinding.safeUnbox(viewModelExpand != null ? viewModelExpand.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (expanded) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                arrowDrawable = expanded
                        ? ResourceDrawables.getDrawable(this.ivTermsArrow.getContext(), R.drawable.payment_secondary_arrow_up)
                        : ResourceDrawables.getDrawable(this.ivTermsArrow.getContext(), R.drawable.payment_secondary_arrow_down);
                termsContentVisibility = expanded ? View.VISIBLE : View.GONE;
            }
            else {
                arrowDrawable = null;
                termsContentVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelFirstItem = null;
                if (viewModel != null) {
                    // read viewModel.firstItem
                    viewModelFirstItem = viewModel.isFirstItem();
                }
                updateLiveDataRegistration(1, viewModelFirstItem);
                boolean firstItem = ViewDataBinding.safeUnbox(viewModelFirstItem != null ? viewModelFirstItem.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (firstItem) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Only the first row shows the header; with no view model, firstItem is false and
                // the header is GONE.
                headerVisibility = firstItem ? View.VISIBLE : View.GONE;
            }
            else {
                headerVisibility = View.VISIBLE;
            }

            // Needs 0x20 or 0x40. A null view model leaves the listener null, which removes any
            // click handler from the title row.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read (viewModel::onClick)
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            else {
                viewModelOnClickAndroidViewViewOnClickListener = null;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelContentVisible = null;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.isItemVisible();
                }
                updateLiveDataRegistration(2, viewModelContentVisible);
                boolean contentVisible = ViewDataBinding.safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (contentVisible) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // contentVisible false hides mboundView1, the ConstraintLayout slot.
                contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
            }
            else {
                contentVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> viewModelLastItem = null;
                if (viewModel != null) {
                    // read viewModel.lastItem
                    viewModelLastItem = viewModel.isLastItem();
                }
                updateLiveDataRegistration(3, viewModelLastItem);
                boolean lastItem = ViewDataBinding.safeUnbox(viewModelLastItem != null ? viewModelLastItem.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (lastItem) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // the divider is hidden on the last item, the bottom view is shown only there
                dividerVisibility = lastItem ? View.GONE : View.VISIBLE;
                if (lastItem) {
                    lastItemVisibility = View.VISIBLE;
                }
            }
            else {
                lastItemVisibility = View.VISIBLE;
                dividerVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<TermsAndConditions> viewModelTermsAndConditions = null;
                if (viewModel != null) {
                    // read viewModel.termsAndConditions
                    viewModelTermsAndConditions = viewModel.getTermsAndConditions();
                }
                // Observes the LiveData itself, so replacing its value reruns this block through
                // onTermsChanged and bit 0x10.
                updateLiveDataRegistration(4, viewModelTermsAndConditions);
                TermsAndConditions viewModelTermsAndConditionsValue = null;
                if (viewModelTermsAndConditions != null) {
                    // read viewModel.termsAndConditions.getValue()
                    viewModelTermsAndConditionsValue = viewModelTermsAndConditions.getValue();
                }
                // A null LiveData, value or title leaves the text null; a non-null title is parsed
                // by Html.fromHtml, so markup in it is rendered as styled text rather than shown
                // as written.
                String viewModelTermsAndConditionsTitle = null;
                if (viewModelTermsAndConditionsValue != null) {
                    viewModelTermsAndConditionsTitle = viewModelTermsAndConditionsValue.getTitle();
                }
                // read android.text.Html.fromHtml(viewModel.termsAndConditions.getValue().getTitle().toString())
                viewModelTermsAndConditionsTitleString = viewModelTermsAndConditionsTitle != null ? Html.fromHtml(viewModelTermsAndConditionsTitle.toString()) : null;
            }
            else {
                viewModelTermsAndConditionsTitleString = null;
            }
        }
        else {
            lastItemVisibility = View.VISIBLE;
            termsContentVisibility = View.VISIBLE;
            dividerVisibility = View.VISIBLE;
            headerVisibility = View.VISIBLE;
            arrowDrawable = null;
            contentVisibility = View.VISIBLE;
            viewModelTermsAndConditionsTitleString = null;
            viewModelOnClickAndroidViewViewOnClickListener = null;
        }
        // Each apply block tests the same mask used to compute its values, so a view is written
        // only when one of its sources, the view model or a full invalidation changed.
        if ((dirtyFlags & 0x61L) != 0) {
            this.ctvTermsContent.setVisibility(termsContentVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivTermsArrow, arrowDrawable);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The header text comes from a localization lookup by key and is set only on a full
            // invalidation, not on each view model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTermsHeader, localization.LocalizedStrings.getLocalizedString("payment.frmPaymentTermsOfUse.formHeader"));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.ctvTermsHeader.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTermsTitle, viewModelTermsAndConditionsTitleString);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passing null clears the click handler.
            this.llTermsTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView1.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // lastItem true gives divider GONE and bottom view VISIBLE; false gives divider
            // VISIBLE and bottom view GONE.
            this.mboundView8.setVisibility(lastItemVisibility);
            this.vDivider.setVisibility(dividerVisibility);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks; setValue re-targets the same instance on each
         * rebind.
         */
        private com.jallenex.mobile.payment.viewModel.TermsItemViewModel value;
        public OnClickListenerImpl setValue(com.jallenex.mobile.payment.viewModel.TermsItemViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller pass null to setOnClickListener
            // instead of a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClick.
            this.value.onClick(arg0); 
        }
    }
}
