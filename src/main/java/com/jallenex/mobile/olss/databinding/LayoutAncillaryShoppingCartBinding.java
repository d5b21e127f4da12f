/*
 * Binds a cart-icon layout to an AncillaryBaseViewModel. The layout is a root RelativeLayout, a
 * static ImageView and a Lottie animation view. Setting the view model, or a change in any
 * observed field, sets a bit in mDirtyFlags and requests a rebind: 0x1 for the hide-animation
 * field, 0x2 for the cart-image field, 0x4 for the local-store-available field, 0x8 for the status
 * LiveData, 0x10 for the view model and 0x20 for a full invalidation. executeBindings then takes
 * and clears the bits, walks viewModel.getShoppingCartStatus() down to its observable fields,
 * re-registers observers on each one, and pushes visibility, the cart drawable and the click
 * listener into the views. Every flag read and write happens under synchronized(this).
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel;

/**
 * The superclass holds ivShoppingCartIconNoAnim, lavMmbCartIcon and mViewModel; this class adds
 * the root view, the dirty-bit bookkeeping and a reusable click listener.
 */
public class LayoutAncillaryShoppingCartBinding extends AncillaryShoppingCartBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before the first bind.
     */
    private long mDirtyFlags = -1;
    /**
     * Created on the first bind that has a non-null status and reused after that; later binds only
     * swap its target.
     */
    private LayoutAncillaryShoppingCartBinding.CartIconClickListener mCartIconClickListener;

    public LayoutAncillaryShoppingCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots that onFieldChange handles (0 to 3). bindings[1]
        // is the Lottie view and bindings[2] the static image, indexed as mapBindings filled them.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
        // Clearing the binding tags leaves the views' tags free, and setRootTag then links the
        // root view to this binding.
        this.ivShoppingCartIconNoAnim.setTag(null);
        this.lavMmbCartIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel ViewModel) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // one. Bit 0x10 falls inside masks 0x39, 0x3e and 0x38, so the whole status chain is read
        // again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x20 is inside every mask executeBindings tests,
            // so every branch runs again, and it is the only bit that triggers the
            // content-description step.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed when registering: 0 is the hide
        // field, 1 the cart image, 2 local-store-available and 3 the status LiveData. An unknown
        // slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeHideCartAnimView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCartImage((androidx.databinding.ObservableField<com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel>) object, fieldId);
            case 2 :
                return onChangeCartAdded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCartIconAnimate((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHideCartAnimView(androidx.databinding.ObservableField<java.lang.Boolean> HideCartAnimView, int fieldId) {
        // A true return makes the base class schedule a rebind. Only a whole-object change
        // (BR._all) counts; a change reported with any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCartImage(androidx.databinding.ObservableField<com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel> CartImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCartAdded(androidx.databinding.ObservableField<java.lang.Boolean> CartAdded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCartIconAnimate(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate> CartIconAnimate, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelCartIconAnimateCartAddedViewDrawableOfIvShoppingCartIconNoAnimAndroidDrawableIconMmbShoppingCartAddedIvShoppingCartIconNoAnimAndroidDrawableIconMmbShoppingCartEmpty = null;
        int viewModelCartIconAnimateHideCartAnimViewViewGoneViewVisible = 0;
        ObservableField<java.lang.Boolean> viewModelCartIconAnimateCartAdded = null;
        LocalStoreCartViewModel viewModelCartIconAnimateCartImageGet = null;
        ObservableField<java.lang.Boolean> viewModelCartIconAnimateHideCartAnimView = null;
        boolean viewModelCartIconAnimateHideCartAnimViewGet = false;
        int viewModelCartIconAnimateHideCartAnimViewViewVisibleViewGone = 0;
        MmbCartIconAnimate viewModelCartIconAnimate = null;
        ObservableField<LocalStoreCartViewModel> viewModelCartIconAnimateCartImage = null;
        AncillaryBaseViewModel viewModel = mViewModel;
        boolean viewModelCartIconAnimateCartAddedViewTrueViewFalse = false;
        androidx.lifecycle.LiveData viewModelCartIconAnimate1 = null;
        LayoutAncillaryShoppingCartBinding.CartIconClickListener viewModelCartIconAnimateOnCartIconClick = null;

        // 0x3f covers every input bit, so the read phase is skipped only when nothing changed.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.shoppingCartStatus
                    viewModelCartIconAnimate1 = viewModel.getShoppingCartStatus();
                }
                // This moves observer slot 3 to the current LiveData and drops it from any earlier
                // one; when the value is null the slot is simply unregistered.
                updateLiveDataRegistration(3, viewModelCartIconAnimate1);


                // A null model or a null LiveData leaves the status null, so every value derived
                // below keeps its default.
                if (viewModelCartIconAnimate1 != null) {
                    // read viewModel.shoppingCartStatus.getValue()
                    viewModelCartIconAnimate = (MmbCartIconAnimate) viewModelCartIconAnimate1.getValue();
                }


                // 0x39 covers the hide field, the status LiveData, the view model and a full
                // invalidation.
                if ((dirtyFlags & 0x39L) != 0) {

                        if (viewModelCartIconAnimate != null) {
                            // read viewModel.shoppingCartStatus.getValue().hideCartAnimView
                            viewModelCartIconAnimateHideCartAnimView = viewModelCartIconAnimate.isHideCartAnimView();
                        }
                        updateRegistration(0, viewModelCartIconAnimateHideCartAnimView);


                        // read safeUnbox(viewModel.shoppingCartStatus.getValue().hideCartAnimView.get())
                        viewModelCartIconAnimateHideCartAnimViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCartIconAnimateHideCartAnimView != null ? viewModelCartIconAnimateHideCartAnimView.get() : null);
                    if((dirtyFlags & 0x39L) != 0) {
                        if(viewModelCartIconAnimateHideCartAnimViewGet) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read safeUnbox(viewModel.shoppingCartStatus.getValue().hideCartAnimView.get()) ? View.GONE : View.VISIBLE
                        viewModelCartIconAnimateHideCartAnimViewViewGoneViewVisible = ((viewModelCartIconAnimateHideCartAnimViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read safeUnbox(viewModel.shoppingCartStatus.getValue().hideCartAnimView.get()) ? View.VISIBLE : View.GONE
                        viewModelCartIconAnimateHideCartAnimViewViewVisibleViewGone = ((viewModelCartIconAnimateHideCartAnimViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0x3e covers the cart-image field, the local-store-available field, the status
                // LiveData, the view model and a full invalidation.
                if ((dirtyFlags & 0x3eL) != 0) {


                        if (viewModelCartIconAnimate != null) {
                            // read viewModel.shoppingCartStatus.getValue().cartImage
                            viewModelCartIconAnimateCartImage = viewModelCartIconAnimate.getCartImage();
                        }
                        updateRegistration(1, viewModelCartIconAnimateCartImage);


                        if (viewModelCartIconAnimateCartImage != null) {
                            // read viewModel.shoppingCartStatus.getValue().cartImage.get()
                            viewModelCartIconAnimateCartImageGet = viewModelCartIconAnimateCartImage.get();
                        }


                        // The chain is status, then cartImage, then its value, then
                        // localStoreAvailable. Any null link leaves the field null, and
                        // updateRegistration(2, null) then drops the slot's observer.
                        if (viewModelCartIconAnimateCartImageGet != null) {
                            // read viewModel.shoppingCartStatus.getValue().cartImage.get().localStoreAvailable
                            viewModelCartIconAnimateCartAdded = viewModelCartIconAnimateCartImageGet.getLocalStoreAvailable();
                        }
                        updateRegistration(2, viewModelCartIconAnimateCartAdded);


                        // read safeUnbox(viewModel.shoppingCartStatus.getValue().cartImage.get().localStoreAvailable.get())
                        viewModelCartIconAnimateCartAddedViewTrueViewFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCartIconAnimateCartAdded != null ? viewModelCartIconAnimateCartAdded.get() : null);
                    if((dirtyFlags & 0x3eL) != 0) {
                        if(viewModelCartIconAnimateCartAddedViewTrueViewFalse) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read safeUnbox(viewModel.shoppingCartStatus.getValue().cartImage.get().localStoreAvailable.get()) ? @drawable/icon_mmb_shopping_cart_added : @drawable/icon_mmb_shopping_cart_empty
                        viewModelCartIconAnimateCartAddedViewDrawableOfIvShoppingCartIconNoAnimAndroidDrawableIconMmbShoppingCartAddedIvShoppingCartIconNoAnimAndroidDrawableIconMmbShoppingCartEmpty = ((viewModelCartIconAnimateCartAddedViewTrueViewFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivShoppingCartIconNoAnim.getContext(), R.drawable.icon_mmb_shopping_cart_added)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivShoppingCartIconNoAnim.getContext(), R.drawable.icon_mmb_shopping_cart_empty)));
                }


                // The listener depends only on the status object, so its mask leaves out the field
                // bits 0x1, 0x2 and 0x4.
                if ((dirtyFlags & 0x38L) != 0) {






                        // With no status, the listener stays null and the root's click listener is
                        // cleared at the apply step.
                        if ((viewModelCartIconAnimate != null)) {
                            if (mCartIconClickListener == null) {
                                    mCartIconClickListener = new LayoutAncillaryShoppingCartBinding.CartIconClickListener();
                            }
                            viewModelCartIconAnimateOnCartIconClick = mCartIconClickListener.setValue(viewModelCartIconAnimate) ;
                        }
                }
        }
        // Each view is written only under the same mask that computed its value, so a value still
        // at its default is never pushed when its inputs did not change.
        if ((dirtyFlags & 0x3eL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivShoppingCartIconNoAnim, viewModelCartIconAnimateCartAddedViewDrawableOfIvShoppingCartIconNoAnimAndroidDrawableIconMmbShoppingCartAddedIvShoppingCartIconNoAnimAndroidDrawableIconMmbShoppingCartEmpty);
        }
        // Bit 0x20 comes only from invalidateAll, so this runs on the first bind and after a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    this.ivShoppingCartIconNoAnim.setContentDescription("TODO");
                }
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.ivShoppingCartIconNoAnim.setVisibility(viewModelCartIconAnimateHideCartAnimViewViewVisibleViewGone);
            this.lavMmbCartIcon.setVisibility(viewModelCartIconAnimateHideCartAnimViewViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView0.setOnClickListener(viewModelCartIconAnimateOnCartIconClick);
        }
    }

    public LayoutAncillaryShoppingCartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 3 tagged views and fills an array indexed by tag, then
        // hands off to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Holds the status object and forwards the clicked view to its onCartIconClick. setValue
     * returns null for a null value, so the result can go straight to setOnClickListener.
     */
    public static class CartIconClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate value;
        public CartIconClickListener setValue(com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is done here: the listener is attached only after setValue received a
            // non-null value.
            this.value.onCartIconClick(arg0); 
        }
    }
}
