/*
 * Binds a seat-map legend layout to a SeatLegendViewModel. It keeps a bitmask of pending changes
 * in which each of seven observed LiveData values, the view model itself and a full invalidation
 * owns one bit. The slot handlers and setViewModel set bits and request a rebind. executeBindings
 * then reads and clears the mask, re-fetches each needed LiveData from the view model and
 * re-registers it under its slot number so later changes route back through onFieldChange. It then
 * applies visibility, plain text and HTML-formatted price text only to views whose inputs changed,
 * while two click listeners route through _internalCallbackOnClick to the view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BR;

public class LayoutDynamicLegendBinding extends com.jallenex.mobile.olss.databinding.SeatMapLegendBinding implements com.jallenex.mobile.olss.generated.callback.InternalClickListener.ClickCallback {

    /**
     * With no included layouts and no views looked up by id, mapBindings fills the 19-slot
     * bindings array from the layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Views held only by this class are each named after their slot in the bindings array; for
     * example mboundView13 is bindings[13], the Space whose visibility follows the show-legend
     * value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Space mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.HorizontalScrollView mboundView9;
    /**
     * These are the click listeners for the flDynamicLegendMore frame (source id 1) and for
     * tvDynamicLegendViewLegend (source id 2), and they are attached only in the full-invalidation
     * pass of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * mapBindings walks the root view hierarchy and returns 19 views indexed by slot, which the
     * second constructor unpacks into fields.
     */
    public LayoutDynamicLegendBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public LayoutDynamicLegendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData slots, matching ids 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration; the remaining arguments are the views the
        // superclass exposes by name.
        super(bindingComponent, root, 7
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[10]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
                );
        // This clears the tag each mapped view carried from the layout, now that the view is held
        // in a field.
        this.ctvDepartureDate.setTag(null);
        this.flDynamicLegendMore.setTag(null);
        this.ivDynamicLegendExtraLegRoom.setTag(null);
        this.ivDynamicLegendPreferred.setTag(null);
        this.ivDynamicLegendRegular.setTag(null);
        this.llDynamicLegendNonEconomyClass.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.Space) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.HorizontalScrollView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDynamicLegendExtraLegRoom.setTag(null);
        this.tvDynamicLegendPreferred.setTag(null);
        this.tvDynamicLegendRegular.setTag(null);
        this.tvDynamicLegendViewLegend.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // The listeners must exist before the first pass runs, because the 0x100 block of
        // executeBindings attaches them; invalidateAll then forces that pass.
        mCallback27 = new com.jallenex.mobile.olss.generated.callback.InternalClickListener(this, 1);
        mCallback28 = new com.jallenex.mobile.olss.generated.callback.InternalClickListener(this, 2);
        invalidateAll();
    }

    /**
     * This replaces the mask with bit 0x100 alone rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x100 (for example 0x181 & 0x100 != 0), so the next pass re-reads
     * all seven values and reapplies the listeners and texts that only a full pass sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, whether it is a LiveData change, a new view model or a full
     * invalidation, and the check holds the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves all state untouched. A
     * non-null object that is not a SeatLegendViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatLegendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every mask of executeBindings, so a new view model, even null, re-reads every
     * LiveData and re-registers each slot. With null, every slot registers null and each boolean
     * falls back to false.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatLegendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers match the first argument of updateLiveDataRegistration in executeBindings: 0
     * show legend, 1 non-economy visibility, 2 departure date, 3 regular price, 4 extra-legroom
     * price, 5 scroll visibility, 6 preferred price. An unknown slot returns false, so no rebind
     * follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowLegendChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNonEconomyVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onDepartureDateChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onRegularTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onExtraLegRoomTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onScrollVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onPreferredTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler reacts only to BR._all, setting its own bit and returning true so a rebind
     * is scheduled; any other field id is ignored. Here the bit is 0x1, and the others use 0x2
     * through 0x40 in slot order.
     */
    public final boolean onShowLegendChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLegend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNonEconomyVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNonEconomyVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDepartureDateChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelDepartureDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegularTextChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelRegularText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExtraLegRoomTextChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelExtraLegRoomText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onScrollVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScrollVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPreferredTextChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelPreferredText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives during this pass sets
     * a fresh bit for the next pass instead of being lost. Each value is recomputed only when its
     * own bit, 0x80 (view model) or 0x100 (full pass) is set. Views are then written in a second
     * stage, guarded by the same masks, from locals that keep their defaults of 0 or null when a
     * block was skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatLegendViewModel viewModel = mViewModel;
        int viewModelShowLegendViewVISIBLEViewGONE = 0;
        int viewModelNonEconomyVisibilityViewVISIBLEViewGONE = 0;
        int viewModelNonEconomyVisibilityViewGONEViewVISIBLE = 0;
        int viewModelScrollVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDepartureDateGetValue = null;
        java.lang.String viewModelRegularTextGetValue = null;
        java.lang.String viewModelExtraLegRoomTextGetValue = null;
        java.lang.String viewModelPreferredTextGetValue = null;

        // 0x1ff covers all nine bits, so nothing is read when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Mask 0x181 means slot 0, the view model or a full pass. The value comes from
            // getHasPreferred, and safeUnbox turns a missing view model, a missing LiveData or a
            // null value into false. False yields GONE for the Space and the row in slots 13 and
            // 14.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLegend = null;
                if (viewModel != null) {
                    // read viewModel.showLegend
                    viewModelShowLegend = viewModel.getHasPreferred();
                }
                // Registering on every pass moves observation onto whatever LiveData object the
                // view model now returns, so a replaced instance still feeds slot 0.
                updateLiveDataRegistration(0, viewModelShowLegend);
                // read viewModel.showLegend.getValue()
                boolean viewModelShowLegendGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLegend != null ? viewModelShowLegend.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShowLegendGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                viewModelShowLegendViewVISIBLEViewGONE = ((viewModelShowLegendGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When the value is true, the non-economy layout and slot 1 become VISIBLE and slot 5
            // becomes GONE; when it is false the three flip. In either case one group is shown and
            // the other is hidden.
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNonEconomyVisibility = null;
                if (viewModel != null) {
                    // read viewModel.nonEconomyVisibility
                    viewModelNonEconomyVisibility = viewModel.getNonEconomyVisibility();
                }
                updateLiveDataRegistration(1, viewModelNonEconomyVisibility);
                // read viewModel.nonEconomyVisibility.getValue()
                boolean viewModelNonEconomyVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNonEconomyVisibility != null ? viewModelNonEconomyVisibility.getValue() : null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelNonEconomyVisibilityGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200L;
                    }
                }

                viewModelNonEconomyVisibilityViewVISIBLEViewGONE = ((viewModelNonEconomyVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelNonEconomyVisibilityViewGONEViewVISIBLE = ((viewModelNonEconomyVisibilityGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 2 is read from getAircraftType. Its string, or null when the view model or
            // LiveData is absent, goes to both ctvDepartureDate and the text view in slot 6.
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDepartureDate = null;
                if (viewModel != null) {
                    // read viewModel.departureDate
                    viewModelDepartureDate = viewModel.getAircraftType();
                }
                // Registration happens even when the LiveData is null, which detaches any earlier
                // LiveData held in slot 2.
                updateLiveDataRegistration(2, viewModelDepartureDate);
                if (viewModelDepartureDate != null) {
                    viewModelDepartureDateGetValue = viewModelDepartureDate.getValue();
                }
            }
            // The price strings for slots 3, 4 and 6 are kept raw here; later they are rendered
            // through bindHtmlString rather than setText.
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelRegularText = null;
                if (viewModel != null) {
                    // read viewModel.regularText
                    viewModelRegularText = viewModel.getRegularSeatDisplayPrice();
                }
                updateLiveDataRegistration(3, viewModelRegularText);
                if (viewModelRegularText != null) {
                    viewModelRegularTextGetValue = viewModelRegularText.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelExtraLegRoomText = null;
                if (viewModel != null) {
                    // read viewModel.extraLegRoomText
                    viewModelExtraLegRoomText = viewModel.getExtLegRoomSeatDisplayPrice();
                }
                updateLiveDataRegistration(4, viewModelExtraLegRoomText);
                if (viewModelExtraLegRoomText != null) {
                    viewModelExtraLegRoomTextGetValue = viewModelExtraLegRoomText.getValue();
                }
            }
            // Slot 5 uses the opposite sense from slot 0. False or missing gives VISIBLE, so the
            // horizontal scroll view stays shown until getHideDynamicLegendLayout reports true.
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScrollVisibility = null;
                if (viewModel != null) {
                    // read viewModel.hideScrollView
                    viewModelScrollVisibility = viewModel.getHideDynamicLegendLayout();
                }
                updateLiveDataRegistration(5, viewModelScrollVisibility);
                boolean viewModelScrollVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollVisibility != null ? viewModelScrollVisibility.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelScrollVisibilityGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // the scroll view is hidden while the value is true
                viewModelScrollVisibilityViewGONEViewVISIBLE = ((viewModelScrollVisibilityGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelPreferredText = null;
                if (viewModel != null) {
                    // read viewModel.preferredText
                    viewModelPreferredText = viewModel.getPreferredSeatDisplayPrice();
                }
                updateLiveDataRegistration(6, viewModelPreferredText);
                if (viewModelPreferredText != null) {
                    viewModelPreferredTextGetValue = viewModelPreferredText.getValue();
                }
            }
        }
        // Each write is guarded by the same mask as its read, so a skipped read never overwrites a
        // view with a default null or 0.
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDepartureDate, viewModelDepartureDateGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDepartureDateGetValue);
        }
        // This block runs only on a full pass from invalidateAll, not on a new view model. It
        // attaches both listeners, sets the same localized label on slot 4 and on
        // tvDynamicLegendViewLegend, and sets fixed content descriptions on the four icons.
        if ((dirtyFlags & 0x100L) != 0) {
            this.flDynamicLegendMore.setOnClickListener(mCallback27);
            this.mboundView4.setText(localization.LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendViewLegend"));
            this.tvDynamicLegendViewLegend.setOnClickListener(mCallback28);
            this.tvDynamicLegendViewLegend.setText(localization.LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendViewLegend"));
            // The content descriptions are applied only when getBuildSdkInt() reports 4 or more.
            if(getBuildSdkInt() >= 4) {
                this.ivDynamicLegendExtraLegRoom.setContentDescription("TODO");
                this.ivDynamicLegendPreferred.setContentDescription("TODO");
                this.ivDynamicLegendRegular.setContentDescription("TODO");
                this.mboundView7.setContentDescription("TODO");
            }
        }
        // The inverse pair is applied together, so on every non-economy change the two groups swap
        // as one.
        if ((dirtyFlags & 0x182L) != 0) {
            this.llDynamicLegendNonEconomyClass.setVisibility(viewModelNonEconomyVisibilityViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelNonEconomyVisibilityViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(viewModelNonEconomyVisibilityViewGONEViewVISIBLE);
        }
        // The Space and the row in slots 13 and 14 always share the show-legend visibility.
        if ((dirtyFlags & 0x181L) != 0) {
                this.mboundView13.setVisibility(viewModelShowLegendViewVISIBLEViewGONE);
                this.mboundView14.setVisibility(viewModelShowLegendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                this.mboundView9.setVisibility(viewModelScrollVisibilityViewGONEViewVISIBLE);
        }
        // bindHtmlString receives null whenever the view model or its LiveData is missing.
        if ((dirtyFlags & 0x190L) != 0) {
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHtmlString(this.tvDynamicLegendExtraLegRoom, viewModelExtraLegRoomTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHtmlString(this.tvDynamicLegendPreferred, viewModelPreferredTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHtmlString(this.tvDynamicLegendRegular, viewModelRegularTextGetValue);
        }
    }
    /**
     * The source ids come from the two InternalClickListener instances built in the constructor,
     * and both 1 and 2 call showStaticSeatLegend. mViewModel is read once into a local so the null
     * check and the call see the same object. With no view model the click does nothing, and an
     * unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatLegendViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showStaticSeatLegend();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatLegendViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showStaticSeatLegend();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
