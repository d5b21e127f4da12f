package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel;

/**
 * Binding of layout_segment_info_tab_bar, the single-segment bar of the seat selection page. From
 * the segment view model: the travel city name (index 1), and on the second line (index 2, shown
 * while isSegmentsVisible) the departure date (index 3) and the segments text (index 4).
 */
public class LayoutSegmentInfoTabBarBinding extends OdCityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSegmentInfoTabBarBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutSegmentInfoTabBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.ctvDepartureDate.setTag(null);
        this.ctvODCity.setTag(null);
        this.ctvSecondLine.setTag(null);
        this.llSecondLine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FlightSegmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlightSegmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow updateLiveDataRegistration: 0 displayTravelCityName,
        // 1 displayDepartureDate, 2 displaySegments, 3 isSegmentsVisible.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightSegmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> cityName = null;
        androidx.lifecycle.LiveData<java.lang.String> departureDate = null;
        androidx.lifecycle.LiveData<java.lang.String> segments = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> segmentsVisible = null;
        java.lang.String cityNameValue = null;
        java.lang.String departureDateValue = null;
        java.lang.String segmentsValue = null;
        boolean segmentsVisibleValue = false;

        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    cityName = viewModel.getDisplayTravelCityName();
                }
                updateLiveDataRegistration(0, cityName);
                if (cityName != null) {
                    cityNameValue = cityName.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    departureDate = viewModel.getDisplayDepartureDate();
                }
                updateLiveDataRegistration(1, departureDate);
                if (departureDate != null) {
                    departureDateValue = departureDate.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    segments = viewModel.getDisplaySegments();
                }
                updateLiveDataRegistration(2, segments);
                if (segments != null) {
                    segmentsValue = segments.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    segmentsVisible = viewModel.isSegmentsVisible();
                }
                updateLiveDataRegistration(3, segmentsVisible);
                if (segmentsVisible != null) {
                    segmentsVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(segmentsVisible.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.ctvODCity, cityNameValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.ctvDepartureDate, departureDateValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.ctvSecondLine, segmentsValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.llSecondLine.setVisibility(segmentsVisibleValue ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayTravelCityName
        flag 1 (0x2L): viewModel.displayDepartureDate
        flag 2 (0x4L): viewModel.displaySegments
        flag 3 (0x8L): viewModel.isSegmentsVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
