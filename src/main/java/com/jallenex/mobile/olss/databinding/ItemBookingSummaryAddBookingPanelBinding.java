/*
 * Binds a summary-banner view model to a panel made of a root layout, an image, a text view and a
 * call-to-action button. Setting the view model, or a change in one of its three observed fields
 * (content text, the button model's action name, the has-bookings flag), sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes those bits and updates only the views that
 * depend on them. Bits 1, 2 and 4 track the three fields, 8 tracks the view model reference and 16
 * means a full invalidation, so each view's mask is its field bit plus 24.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

import model.CtaModel;

public class ItemBookingSummaryAddBookingPanelBinding extends BookingSummaryBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout cvAddBooking;
    @NonNull
    private final ImageView ivAddBooking;
    @NonNull
    private final CustomTextView tvOneService;
    @NonNull
    private final CXCtaButton btnAddBooking;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the full-invalidation bit; it is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemBookingSummaryAddBookingPanelBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 3 is the count of observed fields, matching the local ids 0 to 2 handled in
        // onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 3
            );
        // Each view is taken from its fixed slot in the bindings array, and its tag is reset to
        // null once it has been mapped.
        this.cvAddBooking = (LinearLayout) bindings[0];
        this.cvAddBooking.setTag(null);
        this.ivAddBooking = (ImageView) bindings[1];
        this.ivAddBooking.setTag(null);
        this.tvOneService = (CustomTextView) bindings[2];
        this.tvOneService.setTag(null);
        this.btnAddBooking = (CXCtaButton) bindings[3];
        this.btnAddBooking.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so all views reflect the view model, or its absence,
        // from the start.
        invalidateAll();
    }

    public ItemBookingSummaryAddBookingPanelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the root, filling slots 0 to 3 that the other constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: bit 16 alone is enough because
                // every update mask in executeBindings includes it.
                mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                // The value for the viewModel id must be a SummaryBannerViewModel or the cast
                // throws; any other id is reported as not set.
                setViewModel((com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SummaryBannerViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts null; executeBindings then clears the text, clears the button's click listener and
     * falls back to the placeholder padding.
     */
    public void setViewModel(com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SummaryBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 refreshes every view that reads from the view model, since its fields may now
            // be different objects.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is content, 1 is the
        // button action name and 2 is hasBookings; unknown ids return false, so no rebind is
        // triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCxButtonActionName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHasBookings((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-object change notification marks the field dirty; any other property id is
        // ignored and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCxButtonActionName(ObservableField<java.lang.String> CxButtonActionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHasBookings(ObservableBoolean HasBookings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelHasBookingsBookingSummaryAddBookingMarginTop48BookingSummaryAddBookingMarginPlaceHolder = 0;
        java.lang.String viewModelContent = null;
        com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SummaryBannerViewModel viewModel = mViewModel;
        java.lang.String viewModelCxButtonActionName = null;
        ObservableBoolean viewModelHasBookings = null;
        boolean viewModelHasBookingsJavaLangBooleanFalse = false;
        ObservableField<java.lang.String> viewModelContent1 = null;
        ObservableField<java.lang.String> viewModelCxButtonActionName1 = null;
        CtaModel viewModelCxButtonViewModel = null;
        CxButtonClickListener viewModelCxButtonViewModelButtonOnClick = null;

        // 0x1f covers all five bits, so values are read only when something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is content (1), view model (8) and full invalidation (16).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent1 = viewModel.content;
                    }
                    // Re-registers the listener on the current content field and drops any earlier
                    // one; passing null only unregisters.
                    updateRegistration(0, viewModelContent1);

                    if (viewModelContent1 != null) {
                        // read viewModel.content.get()
                        viewModelContent = viewModelContent1.get();
                    }
            }
            // 0x1c adds the hasBookings bit 4 to bits 8 and 16.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasBookings
                        viewModelHasBookings = viewModel.hasBookings;
                    }
                    updateRegistration(2, viewModelHasBookings);


                        if (viewModelHasBookings != null) {
                            // read viewModel.hasBookings.get()
                            viewModelHasBookingsJavaLangBooleanFalse = viewModelHasBookings.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelHasBookingsJavaLangBooleanFalse) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // Example: hasBookings true gives the margin_top_48 dimension. False, or no
                    // view model or field, leaves the flag false and gives the placeholder
                    // dimension. The value is applied later as the top padding of cvAddBooking,
                    // not as a margin.
                    if(viewModelHasBookingsJavaLangBooleanFalse) {
                        viewModelHasBookingsBookingSummaryAddBookingMarginTop48BookingSummaryAddBookingMarginPlaceHolder = this.cvAddBooking.getResources().getDimension(R.dimen.booking_summary_add_booking_margin_top_48);
                    } else {
                        viewModelHasBookingsBookingSummaryAddBookingMarginTop48BookingSummaryAddBookingMarginPlaceHolder = this.cvAddBooking.getResources().getDimension(R.dimen.booking_summary_add_booking_margin_place_holder);
                    }
            }
            // 0x1a adds the action-name bit 2, so a new action name updates the button text
            // without touching its listener.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cxButtonViewModel
                        viewModelCxButtonViewModel = viewModel.cxButtonViewModel;
                    }
                    if (viewModelCxButtonViewModel != null) {
                        // read viewModel.cxButtonViewModel.actionName
                        viewModelCxButtonActionName1 = viewModelCxButtonViewModel.actionName;
                    }
                    updateRegistration(1, viewModelCxButtonActionName1);

                    if (viewModelCxButtonActionName1 != null) {
                        // read viewModel.cxButtonViewModel.actionName.get()
                        viewModelCxButtonActionName = viewModelCxButtonActionName1.get();
                    }
                    // The listener is rebuilt only when the view model is set or everything is
                    // invalidated (0x18). If the button model is null, the local listener stays
                    // null and the button's listener is cleared.
                    if (((dirtyFlags & 0x18L) != 0) && (viewModelCxButtonViewModel != null)) {
                        // reuse one listener instance and point it at the current button model
                        if (mViewModelCxButtonViewModelButtonOnClickAndroidViewViewOnClickListener == null) {
                            mViewModelCxButtonViewModelButtonOnClickAndroidViewViewOnClickListener = new CxButtonClickListener();
                        }
                        // setValue also retargets the instance already attached to the button, so
                        // clicks go to the newest button model.
                        viewModelCxButtonViewModelButtonOnClick = mViewModelCxButtonViewModelButtonOnClickAndroidViewViewOnClickListener.setValue(viewModelCxButtonViewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapter.setPaddingTop(this.cvAddBooking, viewModelHasBookingsBookingSummaryAddBookingMarginTop48BookingSummaryAddBookingMarginPlaceHolder);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The content description is written only on full invalidation (bit 16) and only
                // when the build SDK level is at least 4.
                if (getBuildSdkInt() >= 4) {
                    this.ivAddBooking.setContentDescription("TODO");
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvOneService, viewModelContent);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passing null here removes any click listener from the button.
            this.btnAddBooking.setOnClickListener(viewModelCxButtonViewModelButtonOnClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            CXCtaButton.setText(this.btnAddBooking, viewModelCxButtonActionName);
        }
    }
    /**
     * Forwards clicks to a CtaModel's buttonOnClick; one instance is kept per binding and reused
     * across rebinds.
     */
    public static class CxButtonClickListener implements android.view.View.OnClickListener{
        private CtaModel value;
        public CxButtonClickListener setValue(CtaModel value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the button's listener instead of
            // attaching one that would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands back
            // the instance only for a non-null model and is only called with one.
            this.value.buttonOnClick(arg0);
        }
    }
    /**
     * Created lazily on the first binding that has a button model, then kept and reused by later
     * passes.
     */
    private CxButtonClickListener mViewModelCxButtonViewModelButtonOnClickAndroidViewViewOnClickListener;
}
