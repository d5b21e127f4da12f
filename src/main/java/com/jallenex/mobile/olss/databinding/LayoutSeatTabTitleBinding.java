/*
 * Binds a SeatTabItemViewModel to a tab made of an image and a text view inside a LinearLayout.
 * The text comes from the view model's seatTabTitleText ObservableField. executeBindings registers
 * that field in slot 0, so a later change to it marks bit 0x1 and schedules another pass. Setting
 * a new view model marks 0x2 and a full invalidation marks 0x4. Each pass clears the flags and
 * pushes the current string to the text view.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.BR;

public class LayoutSeatTabTitleBinding extends SeatTabBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutSeatTabTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the image at 1 and the text view at 2, matching the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutSeatTabTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the observed title field.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ctvSeatText.setTag(null);
        this.ivSeatTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside the 0x7 test, so a full invalidation also rereads the title.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.seattabtitlevm is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.seattabtitlevm == variableId) {
            setSeattabtitlevm((com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeattabtitlevm(@Nullable com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel Seattabtitlevm) {
        this.mSeattabtitlevm = Seattabtitlevm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.seattabtitlevm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSeattabtitlevmSeatTabTitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onSeattabtitlevmSeatTabTitleText(ObservableField<String> ViewModelSeatTabTitleText, int fieldId) {
        // A change reported as BR._all marks 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String viewModelSeatTabTitleTextGet = null;
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel seattabtitlevm = mSeattabtitlevm;
        androidx.databinding.ObservableField<java.lang.String> viewModelSeatTabTitleText = null;

        // Any of the three bits rereads the title. For example, 0x1 after a field change picks up
        // the new string with no new view model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (seattabtitlevm != null) {
                    // read seattabtitlevm.seatTabTitleText
                    viewModelSeatTabTitleText = seattabtitlevm.seatTabTitleText;
                }
                // Moves observation to the current view model's field. With a null view model this
                // registers null and stops observing.
                updateRegistration(0, viewModelSeatTabTitleText);


                if (viewModelSeatTabTitleText != null) {
                    // read seattabtitlevm.seatTabTitleText.get()
                    viewModelSeatTabTitleTextGet = viewModelSeatTabTitleText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null string reaches the adapter when there is no view model or when the field
            // holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSeatText, viewModelSeatTabTitleTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                ivSeatTab.setContentDescription("TODO");
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): seattabtitlevm.seatTabTitleText
        flag 1 (0x2L): seattabtitlevm
        flag 2 (0x4L): null
    flag mapping end*/
}
