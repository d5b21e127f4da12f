/*
 * Binds the ancillary order-review screen's views to an AncillaryOrderReviewViewModel.
 * setViewModel and changes to the observed cart-empty LiveData set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under a lock and updates only the
 * views tied to them. The cart-empty value switches the screen between two states: the empty
 * layout alone, or the CTA, list and divider. A click on the payment CTA goes through
 * InternalClickListener into _internalCallbackOnClick, which asks the view model to check the
 * network connection.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.mmb.ancillary.adapter.ViewBindingAdapters;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryOrderReviewViewModel;
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel;
import com.jallenex.mobile.payment.widget.CXPaymentCTA;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;

public class MmbAncillaryOrderReviewBinding extends ActivityMmbAncillaryOrderReviewBinding implements InternalClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array built by mapBindings; slots 7 to 9 are views
     * found by id only and are not bound to any expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlMmbAncillaryOrderReview, 7);
        sViewsWithIds.put(R.id.headerMmbAncillaryOrderReview, 8);
        sViewsWithIds.put(R.id.vHeaderDivider, 9);
    }

    // views
    @NonNull
    private final android.widget.ImageView emptyIcon;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView emptyMessage;
    /**
     * Created once with source id 1 but attached to the CTA only during a full rebind (bit 0x4),
     * so that first pass must run before clicks reach the view model.
     */
    private final android.view.View.OnClickListener clickCallback;

    // bits: 0x1 empty-state live data, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public MmbAncillaryOrderReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 10 views into the array whose indices the next
        // constructor reads; with sIncludes null there are no included layouts to inflate.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MmbAncillaryOrderReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the cart-empty LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (CXPaymentCTA) bindings[1]
                , (DrawerLayout) bindings[7]
                , (CXNavigationBar) bindings[8]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (View) bindings[2]
                , (View) bindings[9]
        );
        this.cxPaymentCTA.setTag(null);
        this.llEmpty.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.emptyIcon = (ImageView) bindings[5];
        this.emptyIcon.setTag(null);
        this.emptyMessage = (CustomTextView) bindings[6];
        this.emptyMessage.setTag(null);
        this.rvMmbAncillaryOrderReviewContent.setTag(null);
        this.vCtaDivider.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new InternalClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings does the full pass, including the one-time
        // text and click listener setup.
        invalidateAll();
    }

    /**
     * Reached from onFieldChange slot 0; only BR._all marks bit 0x1, and returning true reports
     * that a rebind is needed.
     */
    public final boolean onEmptyStateChanged(androidx.lifecycle.MutableLiveData<Boolean> changedObservable, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        final AncillaryBaseViewModel viewModelAncillaryBaseViewModel = mViewModel;
        // viewModelAncillaryBaseViewModel != null
        boolean viewModelAncillaryBaseViewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local so a concurrent setViewModel cannot null it between
        // this check and the call.
        viewModelAncillaryBaseViewModelJavaLangObjectNull = (viewModelAncillaryBaseViewModel) != (null);
        if (viewModelAncillaryBaseViewModelJavaLangObjectNull) {
            viewModelAncillaryBaseViewModel.checkNetworkConnection();
        }
    }

    @Override
    public void setViewModel(@Nullable AncillaryOrderReviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; any other id is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onEmptyStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyStateGetViewVISIBLEViewGONE = 0;
        PaymentAmountViewModel viewModelCtaViewModel = null;
        // localize variables for thread safety
        final AncillaryOrderReviewViewModel viewModel = mViewModel;
        int viewModelShowEmptyLayoutViewVISIBLEViewGONE = 0;

        // 0x7 covers the cart-empty, view-model and full-rebind bits, so any of them re-reads the
        // LiveData. updateLiveDataRegistration(0, ...) moves slot 0 onto the current model's
        // LiveData; a null model leaves nothing observed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData emptyStateGet1 = null;
            emptyStateGet1 = (viewModel != null ? viewModel.isShoppingCartEmpty() : null);
            updateLiveDataRegistration(0, emptyStateGet1);
            // safeUnbox turns null into false. Example: with no view model or an unset value,
            // emptyStateGet is false, so the CTA, list and divider become VISIBLE and llEmpty
            // GONE.
            boolean emptyStateGet = ViewDataBinding.safeUnbox(emptyStateGet1 != null ? (Boolean) emptyStateGet1.getValue() : null);

            if ((dirtyFlags & 0x7L) != 0) {
                if (emptyStateGet) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            // content is hidden while the cart is empty, the empty layout only then
            emptyStateGetViewVISIBLEViewGONE = ((emptyStateGet) ? (View.GONE) : (View.VISIBLE));
            viewModelShowEmptyLayoutViewVISIBLEViewGONE = ((emptyStateGet) ? (View.VISIBLE) : (View.GONE));
            // The CTA model is fetched only for a view-model change or a full rebind. A pure
            // cart-empty change (0x1) leaves it null, but the bind below is skipped in that case
            // too.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelCtaViewModel = viewModel.getCtaViewModel();
            }
        }
        // One-time setup on full rebind: CTA click listener and the localized empty-cart message.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cxPaymentCTA.setOnClickListener(clickCallback);
            TextViewBindingAdapter.setText(this.emptyMessage, LocalizedStrings.getLocalizedString("mmb.frmShopCart.emptyCartMessage"));
            if (getBuildSdkInt() >= 4) {
                this.emptyIcon.setContentDescription("TODO");
            }
        }
        // With a null view model, bindCtaViewModel receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindCtaViewModel(this.cxPaymentCTA, viewModelCtaViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The CTA, list and divider share one visibility value and llEmpty takes the opposite,
            // so exactly one of the two states shows.
            this.cxPaymentCTA.setVisibility(emptyStateGetViewVISIBLEViewGONE);
            this.llEmpty.setVisibility(viewModelShowEmptyLayoutViewVISIBLEViewGONE);
            this.rvMmbAncillaryOrderReviewContent.setVisibility(emptyStateGetViewVISIBLEViewGONE);
            this.vCtaDivider.setVisibility(emptyStateGetViewVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are replaced by 0x4, which every mask in
            // executeBindings includes, so everything rebinds.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, meaning nothing was
        // set.
        if (BR.viewModel == variableId) {
            setViewModel((AncillaryOrderReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
