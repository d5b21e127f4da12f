/*
 * Binds a LocalStoreCartViewModel to a cart layout. The root RelativeLayout is shown or hidden
 * from the model's cartVisible field. The cart ImageView shows the added or empty drawable from
 * localStoreAvailable and passes clicks to the model. Setters and field callbacks only OR bits
 * into mDirtyFlags under a lock; executeBindings later takes and clears those bits and refreshes
 * only the views whose masks match. Bit 0x1 is cartVisible, 0x2 localStoreAvailable, 0x4 the view
 * model and 0x8 a full refresh.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel;

import resources.ResourceDrawables;

public class LayoutAncillaryShoppingCartWithItemBinding extends ShoppingCartIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    private OnCartClickListener mOnCartClickListener;

    public LayoutAncillaryShoppingCartWithItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root layout and index 1 the cart icon,
        // which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LayoutAncillaryShoppingCartWithItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 handed to super is the number of observable slots, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
        );
        this.ivShoppingCartIcon.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // This sets only the full-refresh bit 0x8, which lies inside every mask executeBindings
        // tests, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops pending bits, which loses nothing because 0x8
            // already satisfies every mask.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id changes nothing and returns false, so
        // the caller knows the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocalStoreCartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in the masks 0xd, 0xe and 0xc, so a new model recomputes visibility,
            // drawable and click listener together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for cartVisible and 1 for
        // localStoreAvailable; true means a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onIsVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onIsAddedChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onIsVisibleChanged(ObservableField<Boolean> mViewModelCartVisible, int fieldId) {
        // Only a BR._all notification marks bit 0x1; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsAddedChanged(ObservableField<Boolean> mViewModelLocalStoreAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means changes that arrive while views
        // update set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCartVisibleViewVISIBLEViewGONE = 0;
        Drawable ivShoppingCartIconAndroidDrawableIconMmbShoppingCartAddedIvShoppingCartIconAndroidDrawableIconMmbShoppingCartEmpty = null;
        OnCartClickListener viewModelOnCartClickListener = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel viewModel = mViewModel;

        // 0xf is the union of the four input bits; with none set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only cartVisible changed, dirtyFlags is 0x1. 0x1 & 0xd is nonzero, but
            // 0x1 & 0xe and 0x1 & 0xc are zero, so only root visibility is recomputed and applied.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> viewModelCartVisible = null;
                if (viewModel != null) {
                    // read viewModel.cartVisible
                    viewModelCartVisible = viewModel.getCartVisible();
                }
                // Re-registering slot 0 with the current field, or null, moves observation onto a
                // replaced field so its later changes reach onFieldChange.
                updateRegistration(0, viewModelCartVisible);
                // read viewModel.cartVisible.get()
                boolean cartVisibleViewModelCartVisibleGet = safeUnbox(viewModelCartVisible != null ? viewModelCartVisible.get() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= cartVisibleViewModelCartVisibleGet ? 0x20L : 0x10L;
                }
                // read viewModel.cartVisible.get() ? View.VISIBLE : View.GONE
                viewModelCartVisibleViewVISIBLEViewGONE = (cartVisibleViewModelCartVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelLocalStoreAvailable = null;
                if (viewModel != null) {
                    // read viewModel.localStoreAvailable
                    viewModelLocalStoreAvailable = viewModel.getLocalStoreAvailable();
                }
                // Slot 1 tracks localStoreAvailable the same way slot 0 tracks cartVisible, so its
                // changes set bit 0x2 through onIsAddedChanged.
                updateRegistration(1, viewModelLocalStoreAvailable);
                // read viewModel.localStoreAvailable.get()
                boolean localStoreAvailableViewModelLocalStoreAvailableGet = safeUnbox(viewModelLocalStoreAvailable != null ? viewModelLocalStoreAvailable.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= localStoreAvailableViewModelLocalStoreAvailableGet ? 0x80L : 0x40L;
                }
                // read viewModel.localStoreAvailable.get() ? @drawable/icon_mmb_shopping_cart_added : @drawable/icon_mmb_shopping_cart_empty
                ivShoppingCartIconAndroidDrawableIconMmbShoppingCartAddedIvShoppingCartIconAndroidDrawableIconMmbShoppingCartEmpty = (localStoreAvailableViewModelLocalStoreAvailableGet) ? (ResourceDrawables.getDrawable(ivShoppingCartIcon.getContext(), R.drawable.icon_mmb_shopping_cart_added)) : (ResourceDrawables.getDrawable(ivShoppingCartIcon.getContext(), R.drawable.icon_mmb_shopping_cart_empty));
            }
            // The listener is built only for a non-null model; with a null model the local stays
            // null, and the call at 178 then removes the icon's click listener.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // reuse one click listener bound to the current view model
                if (mOnCartClickListener == null) {
                    mOnCartClickListener = new OnCartClickListener();
                }
                // A single listener instance is kept and pointed at the newest model, so rebinding
                // does not allocate a new one each time.
                viewModelOnCartClickListener = mOnCartClickListener.withValue(viewModel);
            }
        }
        // The drawable is written whenever any of its inputs may have changed, including when it
        // resolved to the empty icon.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivShoppingCartIcon, ivShoppingCartIconAndroidDrawableIconMmbShoppingCartAddedIvShoppingCartIconAndroidDrawableIconMmbShoppingCartEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0 && getBuildSdkInt() >= 4) {
            this.ivShoppingCartIcon.setContentDescription("TODO");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivShoppingCartIcon.setOnClickListener(viewModelOnCartClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mRootLayout.setVisibility(viewModelCartVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cartVisible
        flag 1 (0x2L): viewModel.localStoreAvailable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.cartVisible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.cartVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.localStoreAvailable.get() ? @drawable/icon_mmb_shopping_cart_added : @drawable/icon_mmb_shopping_cart_empty
        flag 7 (0x80L): viewModel.localStoreAvailable.get() ? @drawable/icon_mmb_shopping_cart_added : @drawable/icon_mmb_shopping_cart_empty
    flag mapping end*/
    public static class OnCartClickListener implements android.view.View.OnClickListener{
        private LocalStoreCartViewModel value;
        /**
         * Stores the model and returns this for chaining, or null for a null model so the view
         * ends up with no listener.
         */
        public OnCartClickListener withValue(LocalStoreCartViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Depends on withValue having stored a non-null model; the binding attaches this
            // listener only after such a call.
            this.value.onCartClick(view);
        }
    }
}
