/*
 * Binds a flight filter and sort bar to a FlightFilterViewModel. Each bit in mDirtyFlags records
 * what changed: 0x1 to 0x8 for four ObservableField<String> labels, 0x10 for a new view model and
 * 0x20 for a full invalidation. setViewModel and the field listeners behind onFieldChange set
 * bits, and a rebind follows. executeBindings then takes and clears the bits and re-reads only
 * what they cover. It re-registers the four fields and pushes text, backgrounds, visibility and
 * clickability to the views.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightFilterViewModel;

public class PupFlightFilteringAndSortingBinding extends FlightFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvFilter, 8);
    }
    /**
     * All bits are set at start, so a rebind is pending until the first executeBindings. Bits
     * above 0x20 never reach this field; executeBindings sets them only on its local copy.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public PupFlightFilteringAndSortingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 2 the inner LinearLayout whose visibility toggles and 8 the
        // RecyclerView; the others are the five text views and the single-text layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PupFlightFilteringAndSortingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each ObservableField that executeBindings registers under
        // ids 0 to 3; onFieldChange dispatches on the same ids.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[4]
            );
        this.lySingleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAllFlight.setTag(null);
        this.tvFlight.setTag(null);
        this.tvSort.setTag(null);
        this.tvTimeLong.setTag(null);
        this.tvTimeShort.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask that executeBindings tests (0x30, 0x31, 0x32, 0x34,
                // 0x38), so an invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the id that setViewModel also passes to notifyPropertyChanged is accepted; any
            // other id returns false. A variable of the wrong type fails the cast with
            // ClassCastException.
            if (156 == variableId) {
                setViewModel((FlightFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable FlightFilterViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings reads the new model.
        // Bit 0x10 then drives the model block and all four text refreshes, because every text
        // mask includes it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 flightFilterName, 1 timeFilterName, 2
        // sortingFilterName, 3 anytimeName. Returning true makes ViewDataBinding schedule a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onFlightFilterNameChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onTimeFilterNameChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onSortingFilterNameChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onAnytimeNameChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFlightFilterNameChange(ObservableField<String> ViewModelFlightFilterName, int fieldId) {
        // An ObservableField reports fieldId 0 when its value is set, so only then is bit 0x1
        // raised. The three handlers below follow the same pattern with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeFilterNameChange(ObservableField<String> ViewModelTimeFilterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortingFilterNameChange(ObservableField<String> ViewModelSortingFilterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnytimeNameChange(ObservableField<String> ViewModelAnytimeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightFilterViewModel viewModel = mViewModel;
        String viewModelAnytimeName = null;
        String viewModelSortingFilterName = null;
        String viewModelFlightFilterName = null;
        String viewModelTimeFilterName = null;
        String viewModelAllFlightText = null;
        boolean notShowSingleFlightFilter = false;
        int viewModelFlightFilterIcon = 0;
        int viewModelTimeLongIcon = 0;
        int viewModelTimeShortIcon = 0;
        int viewModelSortingIcon = 0;
        boolean tvSortClickable = false;
        int tvTimeLongVisibility = 0;
        int mboundView2Visibility = 0;

        // 0x3f covers every input bit; a pass with none set skips all reads.
        if ((dirtyFlags & 0x3fL) != 0) {

            // A new model or an invalidation re-reads every derived value. Example:
            // hasSingleFlight() true gives tvTimeLong VISIBLE and mboundView2 GONE, and false
            // gives the reverse. With a null model every value acts as false or 0: tvTimeLong is
            // GONE, mboundView2 VISIBLE, tvSort clickable and backgrounds 0.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean viewModelShowSingleFlightFilter = false;
                boolean viewModelSingleReturnFlight = false;

                if (viewModel != null) {
                    viewModelFlightFilterIcon = viewModel.getFlightFilterIcon();
                    viewModelAllFlightText = viewModel.getTimeOfDayFilterLabel();
                    viewModelShowSingleFlightFilter = viewModel.hasSingleFlight();
                    viewModelTimeLongIcon = viewModel.getAnytimeFilterIcon();
                    viewModelTimeShortIcon = viewModel.getTimeFilterIcon();
                    viewModelSortingIcon = viewModel.getSortFilterIcon();
                    viewModelSingleReturnFlight = viewModel.hasSingleReturnFlight();
                }
                // bits above 0x3f record which branch each condition took
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= viewModelShowSingleFlightFilter ? 0x2800L : 0x1400L;
                }

                notShowSingleFlightFilter = !viewModelShowSingleFlightFilter;
                // For any model state exactly one of tvTimeLong and mboundView2 is visible.
                tvTimeLongVisibility = viewModelShowSingleFlightFilter ? View.VISIBLE : View.GONE;
                mboundView2Visibility = viewModelShowSingleFlightFilter ? View.GONE : View.VISIBLE;
                tvSortClickable = !viewModelSingleReturnFlight;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (!viewModelShowSingleFlightFilter) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Runs when flightFilterName changed or the model changed or was invalidated.
            // updateRegistration moves listener slot 0 to the current field and drops the old one,
            // so a replaced or null field stops triggering rebinds. A null field leaves the text
            // null.
            if ((dirtyFlags & 0x31L) != 0) {
                        ObservableField<String> flightFilterNameField = null;
                        if (viewModel != null) {
                            flightFilterNameField = viewModel.flightFilterName;
                        }
                        updateRegistration(0, flightFilterNameField);

                        if (flightFilterNameField != null) {
                            viewModelFlightFilterName = flightFilterNameField.get();
                        }
            }
            // Same pattern for slot 1 and bit 0x2, feeding tvTimeShort.
            if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<String> timeFilterNameField = null;
                        if (viewModel != null) {
                            timeFilterNameField = viewModel.timeFilterName;
                        }
                        updateRegistration(1, timeFilterNameField);

                        if (timeFilterNameField != null) {
                            viewModelTimeFilterName = timeFilterNameField.get();
                        }
            }
            // Same pattern for slot 2 and bit 0x4, feeding tvSort.
            if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<String> sortingFilterNameField = null;
                        if (viewModel != null) {
                            sortingFilterNameField = viewModel.sortingFilterName;
                        }
                        updateRegistration(2, sortingFilterNameField);

                        if (sortingFilterNameField != null) {
                            viewModelSortingFilterName = sortingFilterNameField.get();
                        }
            }
            // Same pattern for slot 3 and bit 0x8, feeding tvTimeLong.
            if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<String> anytimeNameField = null;
                        if (viewModel != null) {
                            anytimeNameField = viewModel.anytimeName;
                        }
                        updateRegistration(3, anytimeNameField);

                        if (anytimeNameField != null) {
                            viewModelAnytimeName = anytimeNameField.get();
                        }
            }
        }

        // Stays false unless the shouldHideMixedFilter call below runs and returns true.
        boolean viewModelSingleTextVisible = false;
        // shouldHideMixedFilter is only read when bit 0x80 was set, meaning the single flight
        // filter is hidden: the single text shows where the mixed filter is hidden.
        if ((dirtyFlags & 0x80L) != 0 && viewModel != null) {
                viewModelSingleTextVisible = viewModel.shouldHideMixedFilter();
        }

        int lySingleTextVisibility = 0;
        // Example: hasSingleFlight() false with shouldHideMixedFilter() true shows lySingleText
        // beside mboundView2; hasSingleFlight() true forces the value false and lySingleText is
        // GONE. Outside a 0x30 pass the visibility keeps 0, which is never applied.
        if ((dirtyFlags & 0x30L) != 0) {
            // the single text is only shown while the single flight filter is hidden
            if (!notShowSingleFlightFilter) {
                viewModelSingleTextVisible = false;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= viewModelSingleTextVisible ? 0x200L : 0x100L;
            }
            lySingleTextVisibility = viewModelSingleTextVisible ? View.VISIBLE : View.GONE;
        }

        // Model-derived properties are written only on a new model or an invalidation; a change to
        // one ObservableField alone updates just its own text below.
        if ((dirtyFlags & 0x30L) != 0) {
            this.lySingleText.setVisibility(lySingleTextVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            TextViewBindingAdapter.setText(this.tvAllFlight, viewModelAllFlightText);
            // tvFlight gets its background here and its text in the 0x31 block, so both refresh on
            // a new model.
            FlightFilterViewModel.setBackgroundRes(this.tvFlight, viewModelFlightFilterIcon);
            this.tvSort.setClickable(tvSortClickable);
            FlightFilterViewModel.setBackgroundRes(this.tvSort, viewModelSortingIcon);
            this.tvTimeLong.setVisibility(tvTimeLongVisibility);
            FlightFilterViewModel.setBackgroundRes(this.tvTimeLong, viewModelTimeLongIcon);
            FlightFilterViewModel.setBackgroundRes(this.tvTimeShort, viewModelTimeShortIcon);
        }
        // Each text view updates when its own field bit, 0x10 or 0x20 is set. For example, a
        // timeFilterName change leaves dirtyFlags at 0x2, which passes only the 0x32 test.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvFlight, viewModelFlightFilterName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvSort, viewModelSortingFilterName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeLong, viewModelAnytimeName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeShort, viewModelTimeFilterName);
        }
    }
}
//         flag mapping
//        flag 0 (0x1L): viewModel.flightFilterName.get()
//        flag 1 (0x2L): viewModel.timeFilterName.get()
//        flag 2 (0x4L): viewModel.sortingFilterName.get()
//        flag 3 (0x8L): viewModel.anytimeName.get()
//        flag 4 (0x10L): viewModel
//        flag 5 (0x20L): null
//    flag mapping end
