/*
 * Binds a flight segment header row (a root LinearLayout, an icon and a text view) to a
 * CancelledHeaderViewModel and observes its headerText and isCancelled LiveData fields.
 * setViewModel, the change callbacks and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose inputs changed. Bit 0x1 is headerText, 0x2 is isCancelled, 0x4 is the view
 * model and 0x8 is a full refresh. The header text drives the label, and the cancelled flag picks
 * both the icon and the label colour.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.CancelledHeaderViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemFlightRearrangeFlightSegmentHeaderBinding extends FlightRearrangementBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id, so mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final AppCompatImageView mboundView1;

    @NonNull
    private final CustomTextView mboundView2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;

    public ItemFlightRearrangeFlightSegmentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is ordered as 0 root, 1 icon, 2 text, and the next constructor casts by
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemFlightRearrangeFlightSegmentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the number of observed slots: headerText (0), isCancelled (1) and the view model
        // (2), matching the cases of onFieldChange.
        super(bindingComponent, root, 3
        );

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (AppCompatImageView) bindings[1];

        this.mboundView1.setTag(null);

        this.mboundView2 = (CustomTextView) bindings[2];

        this.mboundView2.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if
        // setViewModel is never called.
        invalidateAll();
    }

      public final boolean onHeaderTextChange(MutableLiveData<String> headerText, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCancelledChange(MutableLiveData<Boolean> cancelled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onViewModelChange(CancelledHeaderViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onHeaderTextChange((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onCancelledChange((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onViewModelChange((CancelledHeaderViewModel) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable CancelledHeaderViewModel ViewModel) {
        // Registers the view model in slot 2 so that its changes reach onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTextGet = null;
        androidx.lifecycle.LiveData headerTextGetValue = null;
        androidx.lifecycle.LiveData cancelledGetValue = null;
        java.lang.Boolean cancelledGet = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableIcnRearrangeCancelledMboundView1AndroidDrawableIcnRearrangeNew = null;
        int cancelledGetValueMboundView2AndroidColorCxSpecialRedMboundView2AndroidColorCxGreenSecondary = 0;
        boolean cancelledGetValueUnboxCancelled = false;
        boolean cancelledGetValue_1 = false;

        com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.CancelledHeaderViewModel viewModel = mViewModel;

        // 0xf covers every input; 0xd (0x1|0x4|0x8) selects the text path and 0xe (0x2|0x4|0x8)
        // the icon and colour path. For example, a headerText change alone gives 0x1, so only the
        // text is reset, while setViewModel gives 0x4 and runs both paths.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        headerTextGetValue = viewModel.headerText;
                    }
                // Slot 0 is re-registered on the current headerText LiveData on each pass, so a
                // new view model's LiveData gets observed; a null view model leaves it null and
                // the text is set to null.
                updateLiveDataRegistration(0, headerTextGetValue);


                if (headerTextGetValue != null) {
                    // read the current value of viewModel.headerText
                    headerTextGet = (java.lang.String) headerTextGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCancelled
                        cancelledGetValue = viewModel.isCancelled;
                    }
                // Same as slot 0, but for isCancelled in slot 1.
                updateLiveDataRegistration(1, cancelledGetValue);


                    if (cancelledGetValue != null) {
                        // read the current value of viewModel.isCancelled
                        cancelledGet = (java.lang.Boolean) cancelledGetValue.getValue();
                    }

                // safeUnbox turns a missing view model, a null LiveData or a null value into
                // false, so such a header shows as not cancelled.
                cancelledGetValueUnboxCancelled = ViewDataBinding.safeUnbox(cancelledGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(cancelledGetValueUnboxCancelled) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // read safeUnbox of the current value of viewModel.isCancelled
                    cancelledGetValue_1 = ViewDataBinding.safeUnbox(cancelledGet);

                    // true picks the cancelled icon; false, including the null cases above, picks
                    // the new icon.
                    mboundView1AndroidDrawableIcnRearrangeCancelledMboundView1AndroidDrawableIcnRearrangeNew = cancelledGetValue_1 ? resources.ResourceDrawables.getDrawable(mboundView1.getContext(), R.drawable.icn_rearrange_cancelled) : resources.ResourceDrawables.getDrawable(mboundView1.getContext(), R.drawable.icn_rearrange_new);

                    cancelledGetValueMboundView2AndroidColorCxSpecialRedMboundView2AndroidColorCxGreenSecondary = cancelledGetValue_1 ? getColorFromResource(mboundView2, R.color.cx_special_red) : getColorFromResource(mboundView2, R.color.cx_green_secondary);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Icon and colour are written only when bit 0x2, 0x4 or 0x8 is set, so a text-only
            // change leaves them alone.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableIcnRearrangeCancelledMboundView1AndroidDrawableIcnRearrangeNew);
            this.mboundView2.setTextColor(cancelledGetValueMboundView2AndroidColorCxSpecialRedMboundView2AndroidColorCxGreenSecondary);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, headerTextGet);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.CancelledHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
                // Assigns rather than ORs, since 0x8 alone passes both the 0xd and 0xe checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


}
