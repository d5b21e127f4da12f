/*
 * Binds a swipe-to-delete seat row to an AncillarySeatViewModel. The row is a CXSwipeDeleteMenu
 * root holding a CardView, an ImageView and an included seat-summary layout. bindViewModel, or a
 * change in the model's menuState LiveData, sets a bit in mDirtyFlags (0x1 for menu state, 0x2 for
 * the view model, 0x4 for a full invalidation) and requests a rebind. executeBindings takes and
 * clears the bits, pushes the menu state, swipe listener, delete listener and view model into the
 * views, then runs the included binding. The lifecycle owner, pending-binding checks and
 * invalidation are all passed on to the included binding so that both stay in step.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class LayoutMmbAncillaryOrderReviewPaxOrderSeatBinding extends SwipeDeleteMenuBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized by bound-view count; the root (index 0) includes the seat-summary layout, whose
        // binding lands at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_mmb_ancillary_order_review_pax_sub_view_seat"},
                        new int[]{3}, new int[]{R.layout.layout_mmb_ancillary_order_review_pax_sub_view_seat});
        sViewsWithIds = null;
    }

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * This is a child binding, not a view. The constructor registers it with setContainedBinding
     * so it is rebound together with this one.
     */
    private final com.jallenex.mobile.olss.databinding.SeatSummaryBinding mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    private long mDirtyFlags = -1;
    private LayoutMmbAncillaryOrderReviewPaxOrderSeatBinding.DeleteClickListener mDeleteClickListener;

    public LayoutMmbAncillaryOrderReviewPaxOrderSeatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot, used for menuState.
        super(bindingComponent, root, 1
                , (com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu) bindings[0]
        );
        this.cxSwipeDeleteMenu.setTag(null);
        this.mboundView0 = (com.jallenex.mobile.olss.databinding.SeatSummaryBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void bindViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel ViewModel) {
        // Bit 0x2 falls inside both masks 0x7 and 0x6, so every model-dependent value is
        // re-applied.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe its own LiveData under the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x4 alone, which is inside every mask, and also invalidates the child so both
            // bind fully.
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            bindViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the menuState LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MenuState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so a change arriving mid-bind causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel viewModel = mViewModel;
        int viewModelMenuState = 0;
        androidx.lifecycle.LiveData viewModelMenuState1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.menuState
                    viewModelMenuState1 = viewModel.getMenuState();
                }
                // Moves observer slot 0 to the current menuState LiveData; when it is null the
                // slot is just unregistered.
                updateLiveDataRegistration(0, viewModelMenuState1);


                // read safeUnbox(viewModel.menuState.getValue())
                java.lang.Integer ViewModelMenuStateViewModelMenuState1Value = viewModelMenuState1 != null ? (Integer) viewModelMenuState1.getValue() : null;
                // A null model, LiveData or value all give 0 through safeUnbox.
                viewModelMenuState = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelMenuStateViewModelMenuState1Value);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cxSwipeDeleteMenu.setMenuState(viewModelMenuState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model clears the swipe listener and the card's click listener.
            com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu.CXSwipeDeleteMenuBinder.swipeActionListener(this.cxSwipeDeleteMenu, ((viewModel != null) ? viewModel.getSwipeActionListener() : null));

            this.mboundView0.setViewModel(viewModel);
            // The delete listener is created once and retargeted on later binds; setValue returns
            // the listener itself for a non-null model.
            this.mboundView1.setOnClickListener((((viewModel) != null) ? (((mDeleteClickListener == null) ? (mDeleteClickListener = new LayoutMmbAncillaryOrderReviewPaxOrderSeatBinding.DeleteClickListener()) : mDeleteClickListener).setValue(viewModel)) : null));
        }
        // Runs only when the bits include 0x4, which only invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    this.mboundView2.setContentDescription("TODO");
                }
        }
        executeBindingsOn(mboundView0);
    }

    public LayoutMmbAncillaryOrderReviewPaxOrderSeatBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root, the card, the image and the included layout's binding slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Holds the seat view model and forwards the clicked view to its onItemDelete. It is attached
     * only for a non-null model, so value is never null when onClick runs.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel value;
        public DeleteClickListener setValue(com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemDelete(arg0); 
        }
    }
}
