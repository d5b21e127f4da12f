/*
 * Keeps the filter and sort bar views in step with a flight filter view model. It pushes filter
 * names, the icon, backgrounds, text colours, visibility and clickability into the inherited text
 * views and into two layouts of its own. Changes come in through setViewModel, invalidateAll or
 * the five observable fields registered as local fields 0 to 4, and each of them only sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, reads
 * just the view model values the set bits cover, and writes only the affected views. mDirtyFlags
 * is the shared state and is always read and written inside synchronized(this).
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Adds the root RelativeLayout and the mixed filter LinearLayout to the base binding's views, kept
 * private so only this class writes to them.
 */
public class FilteringAndSortingItemBinding extends FlightSortBinding {

    /**
     * Both are null and are only handed to mapBindings in the two-argument constructor, so the
     * mapping gets no included layouts and no extra id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout mixedFilterLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x40. The
     * bits are 0x1 flightFilterName, 0x2 timeFilterName, 0x4 sortingFilterName, 0x8 anytimeName,
     * 0x10 iconRes, 0x20 a new view model and 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FilteringAndSortingItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 is the number of observable local fields watched, slots 0 to 4, matching the cases
        // in onFieldChange; bindings indexes 1, 3, 4 and 5 go to the base's text views.
        super(bindingComponent, root, 5
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        this.mixedFilterLayout = (android.widget.LinearLayout) bindings[2];
        this.mixedFilterLayout.setTag(null);
        this.tvFlight.setTag(null);
        this.tvSort.setTag(null);
        this.tvTimeLong.setTag(null);
        this.tvTimeShort.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full bind, so the views get default values even if no view model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags instead of ORing them in, because 0x40 alone is enough: every
                // mask tested in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; only executeBindings resets
            // the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the id this binding accepts as its view model. Any other id returns false so the
        // caller knows it was not handled, and a value of another type fails the cast.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.FlightFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks 0x20, which makes every block in executeBindings re-read it and
     * re-register its observables. It then notifies variable 156 and schedules a rebind; null is
     * allowed, and the next bind then writes default values.
     */
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.FlightFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration; returning true
        // asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onFlightFilterNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTimeFilterNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSortingFilterNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAnytimeNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onIconResChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onFlightFilterNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFlightFilterName, int fieldId) {
        // Only fieldId 0 counts as a change to the field's value; it sets bit 0x1 so the flight
        // filter text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeFilterNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeFilterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 leads to tvTimeShort's text being rewritten.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSortingFilterNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSortingFilterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 leads to tvSort's text being rewritten.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAnytimeNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAnytimeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 leads to tvTimeLong's text being rewritten.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIconResChanged(androidx.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 leads to tvSort's background being set again from the icon resource.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and starts another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay whenever the model or one of its fields is null: null text, 0 for
        // colours, backgrounds and the icon, and false for booleans.
        int viewModelFlightFilterBackground = 0;
        java.lang.String viewModelFlightFilterNameGet = null;
        boolean viewModelHasSingleReturnFlight = false;
        int viewModelTimeFilterBackground = 0;
        int viewModelSelectionColorFlightFilterDisabled = 0;
        java.lang.String viewModelAnytimeNameGet = null;
        int viewModelShouldHideMixedFilterViewGONEViewVISIBLE = 0;
        int viewModelAnytimeFilterBackground = 0;
        int viewModelSelectionColorTimeFilterDisabled = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFlightFilterName = null;
        boolean viewModelShouldHideMixedFilter = false;
        int viewModelSelectionColorAnytimeFilterDisabled = 0;
        java.lang.String viewModelSortingFilterNameGet = null;
        boolean viewModelIsFlightFilterDisabled = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeFilterName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortingFilterName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnytimeName = null;
        java.lang.String viewModelTimeFilterNameGet = null;
        boolean viewModelHasSingleFlight = false;
        boolean viewModelIsAnytimeFilterDisabled = false;
        androidx.databinding.ObservableInt viewModelIconRes = null;
        boolean viewModelIsTimeFilterDisabled = false;
        int viewModelIconResInt = 0;
        com.jallenex.mobile.viewModel.FlightFilterViewModel viewModel = mViewModel;
        boolean viewModelHasSingleFlightFalseTrue = false;
        boolean viewModelHasSingleReturnFlightFalseTrue = false;
        int viewModelSelectionColorHasSingleReturnFlightFalseTrue = 0;
        int viewModelShouldHideMixedFilterViewVISIBLEViewGONE = 0;

        // 0x7f covers every bit that can be set from outside. Each inner block tests its own field
        // bit together with 0x60, so a new model or a full rebind refreshes all of them.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Example: a change to flightFilterName sets 0x1. Since 0x1 & 0x61 is non-zero,
                // this block and the tvFlight text write run; since 0x1 & 0x60 is zero,
                // backgrounds and colours are left alone.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.flightFilterName
                            viewModelFlightFilterName = viewModel.flightFilterName;
                        }
                        // Runs even when the field or the model is null, so listener slot 0 is
                        // pointed at the current model's field object and its later changes reach
                        // onFieldChange.
                        updateRegistration(0, viewModelFlightFilterName);

                        if (viewModelFlightFilterName != null) {
                            // read viewModel.flightFilterName.get()
                            viewModelFlightFilterNameGet = viewModelFlightFilterName.get();
                        }
                }
                // Uses the same read-and-register pattern for slot 1; the sorting, anytime and
                // icon blocks below repeat it for slots 2, 3 and 4.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.timeFilterName
                            viewModelTimeFilterName = viewModel.timeFilterName;
                        }
                        updateRegistration(1, viewModelTimeFilterName);

                        if (viewModelTimeFilterName != null) {
                            // read viewModel.timeFilterName.get()
                            viewModelTimeFilterNameGet = viewModelTimeFilterName.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortingFilterName
                            viewModelSortingFilterName = viewModel.sortingFilterName;
                        }
                        updateRegistration(2, viewModelSortingFilterName);

                        if (viewModelSortingFilterName != null) {
                            // read viewModel.sortingFilterName.get()
                            viewModelSortingFilterNameGet = viewModelSortingFilterName.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.anytimeName
                            viewModelAnytimeName = viewModel.anytimeName;
                        }
                        updateRegistration(3, viewModelAnytimeName);

                        if (viewModelAnytimeName != null) {
                            // read viewModel.anytimeName.get()
                            viewModelAnytimeNameGet = viewModelAnytimeName.get();
                        }
                }

                // These getters return plain values, not observables, so they are re-read only
                // when a new model is set or everything is invalidated. A change inside the model
                // shows only after one of those happens.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shouldHideMixedFilter()
                            viewModelShouldHideMixedFilter = viewModel.shouldHideMixedFilter();
                            // read viewModel.getFlightFilterBackground()
                            viewModelFlightFilterBackground = viewModel.getFlightFilterBackground();
                            // read viewModel.getAnytimeFilterBackground()
                            viewModelAnytimeFilterBackground = viewModel.getAnytimeFilterBackground();
                            // read viewModel.hasSingleFlight()
                            viewModelHasSingleFlight = viewModel.hasSingleFlight();
                            // read viewModel.isTimeFilterDisabled()
                            viewModelIsTimeFilterDisabled = viewModel.isTimeFilterDisabled();
                            // read viewModel.isFlightFilterDisabled()
                            viewModelIsFlightFilterDisabled = viewModel.isFlightFilterDisabled();
                            // read viewModel.isAnytimeFilterDisabled()
                            viewModelIsAnytimeFilterDisabled = viewModel.isAnytimeFilterDisabled();
                            // read viewModel.getTimeFilterBackground()
                            viewModelTimeFilterBackground = viewModel.getTimeFilterBackground();
                            // read viewModel.hasSingleReturnFlight()
                            viewModelHasSingleReturnFlight = viewModel.hasSingleReturnFlight();
                        }
                        if((dirtyFlags & 0x60L) != 0) {
                            if(viewModelShouldHideMixedFilter) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                        }

                            // read viewModel.shouldHideMixedFilter() ? View.GONE : View.VISIBLE
                            viewModelShouldHideMixedFilterViewGONEViewVISIBLE = ((viewModelShouldHideMixedFilter) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read viewModel.shouldHideMixedFilter() ? View.VISIBLE : View.GONE
                            viewModelShouldHideMixedFilterViewVISIBLEViewGONE = ((viewModelShouldHideMixedFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read viewModel.hasSingleFlight() ? false : true
                            viewModelHasSingleFlightFalseTrue = ((viewModelHasSingleFlight) ? (false) : (true));
                            // read viewModel.hasSingleReturnFlight() ? false : true
                            viewModelHasSingleReturnFlightFalseTrue = ((viewModelHasSingleReturnFlight) ? (false) : (true));

                        // All four colours come from getSelectionColor. It is given the three
                        // disabled flags and, for the sort text, the negation of
                        // hasSingleReturnFlight; without a model the call is skipped and the
                        // colour stays 0.
                        if (viewModel != null) {
                            // read viewModel.getSelectionColor(viewModel.isTimeFilterDisabled())
                            viewModelSelectionColorTimeFilterDisabled = viewModel.getSelectionColor(viewModelIsTimeFilterDisabled);
                            // read viewModel.getSelectionColor(viewModel.isFlightFilterDisabled())
                            viewModelSelectionColorFlightFilterDisabled = viewModel.getSelectionColor(viewModelIsFlightFilterDisabled);
                            // read viewModel.getSelectionColor(viewModel.isAnytimeFilterDisabled())
                            viewModelSelectionColorAnytimeFilterDisabled = viewModel.getSelectionColor(viewModelIsAnytimeFilterDisabled);
                            // read viewModel.getSelectionColor(viewModel.hasSingleReturnFlight() ? false : true)
                            viewModelSelectionColorHasSingleReturnFlightFalseTrue = viewModel.getSelectionColor(viewModelHasSingleReturnFlightFalseTrue);
                        }
                }

                // The icon resource has its own mask, 0x70, and is written as tvSort's background
                // outside the 0x60 group, so an icon change alone touches no other view.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.iconRes
                            viewModelIconRes = viewModel.iconRes;
                        }
                        updateRegistration(4, viewModelIconRes);

                        if (viewModelIconRes != null) {
                            // read viewModel.iconRes.get()
                            viewModelIconResInt = viewModelIconRes.get();
                        }
                }
        }
        // Only a new model or a full rebind reaches this group. The static setBackgroundRes and
        // setTextColorRes helpers receive 0 when there is no model.
        if ((dirtyFlags & 0x60L) != 0) {

            // The mixed filter layout and tvTimeLong get opposite visibilities. Example: a hide
            // result of true gives GONE here and VISIBLE on tvTimeLong, and false gives the
            // reverse; with no model the result stays false, so this layout shows and tvTimeLong
            // is hidden.
            this.mixedFilterLayout.setVisibility(viewModelShouldHideMixedFilterViewGONEViewVISIBLE);
            com.jallenex.mobile.viewModel.FlightFilterViewModel.setBackgroundRes(this.tvFlight, viewModelFlightFilterBackground);
            com.jallenex.mobile.viewModel.FlightFilterViewModel.setTextColorRes(this.tvFlight, viewModelSelectionColorFlightFilterDisabled);
            // tvSort is clickable only when the model has no single return flight, and tvTimeLong
            // only when it has no single flight; with no model both are clickable.
            this.tvSort.setClickable(viewModelHasSingleReturnFlightFalseTrue);
            com.jallenex.mobile.viewModel.FlightFilterViewModel.setTextColorRes(this.tvSort, viewModelSelectionColorHasSingleReturnFlightFalseTrue);
            com.jallenex.mobile.viewModel.FlightFilterViewModel.setBackgroundRes(this.tvTimeLong, viewModelAnytimeFilterBackground);
            this.tvTimeLong.setClickable(viewModelHasSingleFlightFalseTrue);
            this.tvTimeLong.setVisibility(viewModelShouldHideMixedFilterViewVISIBLEViewGONE);
            com.jallenex.mobile.viewModel.FlightFilterViewModel.setTextColorRes(this.tvTimeLong, viewModelSelectionColorAnytimeFilterDisabled);
            com.jallenex.mobile.viewModel.FlightFilterViewModel.setBackgroundRes(this.tvTimeShort, viewModelTimeFilterBackground);
            com.jallenex.mobile.viewModel.FlightFilterViewModel.setTextColorRes(this.tvTimeShort, viewModelSelectionColorTimeFilterDisabled);
        }
        // Each text write is gated by the same mask as the read that fed it, so a text view is
        // rewritten only when its own field or the whole model changed.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlight, viewModelFlightFilterNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.jallenex.mobile.viewModel.FlightFilterViewModel.setBackgroundRes(this.tvSort, viewModelIconResInt);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSort, viewModelSortingFilterNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLong, viewModelAnytimeNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeShort, viewModelTimeFilterNameGet);
        }
    }

    public FilteringAndSortingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's six views into an array indexed as the main constructor expects, then
        // hands off to it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
}
