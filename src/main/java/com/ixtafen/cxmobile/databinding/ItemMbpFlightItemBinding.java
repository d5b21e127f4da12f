/*
 * Binds a FlightModel2 to a flight row. Plain getters such as origin, destination, flight code,
 * day, month and the update info are read again only when the model changes or everything is
 * invalidated. Four observable fields on the model (refreshBtStr, expandedIcon, displayRefreshBtn,
 * lastUpdateTimeStr) are watched one by one. setViewModel and the observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views tied to the bits that are set.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.boardingpass.FlightModel2;
import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemMbpFlightItemBinding extends ItemMbpFlightBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no binding tag take slots 14 and 15 of the bindings array, which is
        // why mapBindings is asked for 16 slots.
        sViewsWithIds.put(R.id.rlFlightLayout, 14);
        sViewsWithIds.put(R.id.llDepartureDateContainer, 15);
    }

    @NonNull
    private final LinearLayout boundView0;

    @NonNull
    private final ImageView boundView4;

    @NonNull
    private final LinearLayout boundView8;

    @NonNull
    private final ImageView boundView9;

    @NonNull
    private final CustomTextView boundView10;

    @NonNull
    private final CustomTextView boundView11;

    /**
     * Bits: 0x1 refreshBtStr, 0x2 expandedIcon, 0x4 displayRefreshBtn, 0x8 lastUpdateTimeStr
     * changed, 0x10 new view model, 0x20 full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemMbpFlightItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ItemMbpFlightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches registration ids 0 to 3, which executeBindings uses
        // for the four observables.
        super(bindingComponent, root, 4,
            (ImageView) bindings[6],
            (View) bindings[13],
            (LinearLayout) bindings[15],
            (RelativeLayout) bindings[14],
            (CustomTextView) bindings[2],
            (CustomTextView) bindings[5],
            (CustomTextView) bindings[7],
            (CustomTextView) bindings[1],
            (CustomTextView) bindings[3],
            (CustomTextView) bindings[12]);
        // Each setTag(null) clears the tag that mapBindings used to place the view, so the view's
        // tag is free for other use.
        this.ivDropDown.setTag(null);
        this.ivSeparator.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView10 = (CustomTextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (CustomTextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView4 = (ImageView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView8 = (LinearLayout) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (ImageView) bindings[9];
        this.boundView9.setTag(null);
        this.tvDay.setTag(null);
        this.tvDestination.setTag(null);
        this.tvFLightCode.setTag(null);
        this.tvMonth.setTag(null);
        this.tvOrigin.setTag(null);
        this.tvRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone passes every mask in executeBindings
                // (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38), so everything is recomputed, and it is the
                // only bit that reaches the content description step.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is taken; any other id returns false so the caller
        // knows the variable was not used here.
        if (156 == variableId) {
            setViewModel((FlightModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FlightModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 sits in every field mask, so a new model re-reads all values and moves all
            // four observable registrations onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        // requestRebind schedules executeBindings instead of running it, so several changes close
        // together fold into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, so case n matches registration n in
        // executeBindings. A true result asks for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshBtStr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeExpandedIcon((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDisplayRefreshBtn((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLastUpdateTimeStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRefreshBtStr(ObservableField<String> ViewModelRefreshBtStr, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes, as set() on
        // ObservableField does; other ids are ignored. Only bit 0x1 is set, so the next pass
        // touches only tvRefresh's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandedIcon(ObservableInt ViewModelExpandedIcon, int fieldId) {
        // Bit 0x2 limits the next pass to the icon applied to ivDropDown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDisplayRefreshBtn(ObservableBoolean ViewModelDisplayRefreshBtn, int fieldId) {
        // Bit 0x4 limits the next pass to tvRefresh's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLastUpdateTimeStr(ObservableField<String> ViewModelLastUpdateTimeStr, int fieldId) {
        // Bit 0x8 limits the next pass to the text of boundView10.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFlightCode = null;
        String ViewModelRefreshBtStrGet = null;
        String viewModelOrigin = null;
        int viewModelExpandedIconGet = 0;
        int viewModelUpdateInfoVisibility = 0;
        String viewModelDestination = null;
        String viewModelDay = null;
        boolean viewModelUpdateInfoShown = false;
        ObservableField<String> ViewModelLastUpdateTimeStr = null;
        ObservableInt ViewModelExpandedIcon = null;
        String viewModelUpdateInfoText = null;
        String ViewModelLastUpdateTimeStrGet = null;
        int viewModelFlightVisibility = 0;
        String viewModelMonth = null;
        ObservableField<String> ViewModelRefreshBtStr = null;
        ObservableBoolean ViewModelDisplayRefreshBtn = null;
        boolean ViewModelDisplayRefreshBtnGet = false;
        int viewModelRefreshVisibility = 0;

        // Reading mViewModel once keeps the whole pass on one model; a model set meanwhile marks
        // 0x10 again and is bound in a later pass.
        FlightModel2 viewModel = mViewModel;

        // 0x3f covers all six bits, so values are read only when at least one reason to rebind
        // exists.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {
                    // With a null model these keep their defaults, so the texts are cleared, the
                    // update row is GONE and the separator is VISIBLE.
                    if (viewModel != null) {
                        viewModelFlightCode = viewModel.getOperateFlightCode();
                        viewModelOrigin = viewModel.getOriginPort();
                        viewModelDestination = viewModel.getDestPort();
                        viewModelUpdateInfoShown = viewModel.isUpdateInfoShown();
                        viewModelDay = viewModel.getDay();
                        viewModelMonth = viewModel.getMonth();
                        viewModelUpdateInfoText = viewModel.getUpdateInfoText();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelUpdateInfoShown) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }

                    // the update info row and the separator are shown alternately
                    viewModelUpdateInfoVisibility = ((viewModelUpdateInfoShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelFlightVisibility = ((viewModelUpdateInfoShown) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshBtStr
                        ViewModelRefreshBtStr = viewModel.refreshBtStr;
                    }
                    // Passing null drops registration 0, and a new observable replaces the old
                    // listener, so a replaced model's refreshBtStr no longer triggers rebinds.
                    updateRegistration(0, ViewModelRefreshBtStr);


                    if (ViewModelRefreshBtStr != null) {
                        // read viewModel.refreshBtStr.get()
                        ViewModelRefreshBtStrGet = ViewModelRefreshBtStr.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expandedIcon
                        ViewModelExpandedIcon = viewModel.expandedIcon;
                    }
                    // Same re-registration as slot 0, for expandedIcon under id 1.
                    updateRegistration(1, ViewModelExpandedIcon);


                    if (ViewModelExpandedIcon != null) {
                        // read viewModel.expandedIcon.get()
                        viewModelExpandedIconGet = ViewModelExpandedIcon.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displayRefreshBtn
                        ViewModelDisplayRefreshBtn = viewModel.displayRefreshBtn;
                    }
                    // Registration id 2; a null model or field leaves the flag false, which hides
                    // tvRefresh.
                    updateRegistration(2, ViewModelDisplayRefreshBtn);


                    if (ViewModelDisplayRefreshBtn != null) {
                        // read viewModel.displayRefreshBtn.get()
                        ViewModelDisplayRefreshBtnGet = ViewModelDisplayRefreshBtn.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(ViewModelDisplayRefreshBtnGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.displayRefreshBtn.get() ? View.VISIBLE : View.GONE
                    viewModelRefreshVisibility = ((ViewModelDisplayRefreshBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lastUpdateTimeStr
                        ViewModelLastUpdateTimeStr = viewModel.lastUpdateTimeStr;
                    }
                    // Registration id 3; its value feeds only boundView10.
                    updateRegistration(3, ViewModelLastUpdateTimeStr);


                    if (ViewModelLastUpdateTimeStr != null) {
                        // read viewModel.lastUpdateTimeStr.get()
                        ViewModelLastUpdateTimeStrGet = ViewModelLastUpdateTimeStr.get();
                    }
            }
        }
        // FlightModel2.setExpandIcon decides how the int is shown on ivDropDown; with a null model
        // or field it receives 0.
        if ((dirtyFlags & 0x32L) != 0) {
            FlightModel2.setExpandIcon(this.ivDropDown, viewModelExpandedIconGet);
        }
        // Only a full invalidation sets 0x20, so these content descriptions are set after
        // construction or invalidateAll and never on a model or field change.
        if ((dirtyFlags & 0x20L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.ivDropDown.setContentDescription("TODO");
                this.boundView4.setContentDescription("TODO");
                this.boundView9.setContentDescription("TODO");
            }
        }
        // Trace: setViewModel gives 0x10, which passes this mask, so every plain text and both
        // alternate visibilities are pushed. A change to one observable alone, for example 0x4,
        // skips this block.
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivSeparator.setVisibility(viewModelFlightVisibility);
            TextViewBindingAdapter.setText(this.boundView11, viewModelUpdateInfoText);
            this.boundView8.setVisibility(viewModelUpdateInfoVisibility);
            TextViewBindingAdapter.setText(this.tvDay, viewModelDay);
            TextViewBindingAdapter.setText(this.tvDestination, viewModelDestination);
            TextViewBindingAdapter.setText(this.tvFLightCode, viewModelFlightCode);
            TextViewBindingAdapter.setText(this.tvMonth, viewModelMonth);
            TextViewBindingAdapter.setText(this.tvOrigin, viewModelOrigin);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.boundView10, ViewModelLastUpdateTimeStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tvRefresh.setVisibility(viewModelRefreshVisibility);
        }
        // Example: refreshBtStr set to a new value leads to onFieldChange(0, …, 0), then bit 0x1,
        // and only this setText runs; tvRefresh's visibility under 0x34 is left as it was.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefresh, ViewModelRefreshBtStrGet);
        }
    }
}
