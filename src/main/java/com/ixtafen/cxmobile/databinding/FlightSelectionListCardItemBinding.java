/*
 * Binds one flight option card from a FlightQuoteFlightsModel. The card shows departure and
 * arrival times and codes, day difference, formatted duration, currency and total amount, button
 * text, a travel bubble and a lowest-price icon. setData stores the model, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings snapshots and clears the flags,
 * reads every field once when either bit is set, derives visibility values and writes all views in
 * one block. A null model gives null texts, a hidden bubble and a hidden icon.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteRtxtTotalAmountModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import app.booking3.AppUtils;

public class FlightSelectionListCardItemBinding extends FlightSelectionItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the data was replaced and bit 2 means a full refresh; the constructor's
     * invalidateAll overwrites the initial all-bits value with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomTextView mboundView9;

    public FlightSelectionListCardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 19 binding slots; four are found by id and the rest by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FlightSelectionListCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 17, 13, 1, 16, 18 and 15 in the base constructor's parameter order; any
        // change to the layout's tags or ids shifts these indices.
        super(bindingComponent, root, 0, (CustomTextView) bindings[17], (CustomTextView) bindings[13], (CustomTextView) bindings[1], (LinearLayout) bindings[16], (LinearLayout) bindings[18], (LinearLayout) bindings[15]);
        this.ctvFlightSelectionListSelectBtn.setTag((Object) null);
        this.ctvFlightSelectionTravelBubble.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setData(@Nullable FlightQuoteFlightsModel data) {
        this.mData = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies with the same id that setVariable accepts for the data variable.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String dataRtxtTotalAmountGetFormattedAmount = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Local copy of the dirty flags; the visibility branches below add bits 4 to 32 to record
        // which case was chosen, while the later tests read only bits 1 and 2.
        long viewDataShowTravelBubbleViewGONEViewVISIBLE = dirtyFlags;
        FlightQuoteFlightsModel data = this.mData;
        String dataLblDepartureTime = null;
        String dataCtaButtonStr = null;
        FlightQuoteRtxtTotalAmountModel dataRtxtTotalAmount = null;
        String dataLblArrivalCode = null;
        String dataArrivalDayDiff = null;
        String dataLblDepartureCode = null;
        String dataCurrency = null;
        boolean dataShowTravelBubble = false;
        // These defaults stand when data is null: strings null, flags false and duration 0, which
        // is still formatted below.
        int dataTotalDuration = 0;
        String dataTravelBubbleStr = null;
        boolean dataIsLowestPrice = false;
        String dataLblArrivalTime = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (data != null) {
                dataLblDepartureTime = data.getLblDepartureTime();
                dataCtaButtonStr = data.getCtaButtonStr();
                dataRtxtTotalAmount = data.getRtxtTotalAmount();
                dataLblArrivalCode = data.getLblArrivalCode();
                dataArrivalDayDiff = data.getArrivalDayDiff();
                dataLblDepartureCode = data.getLblDepartureCode();
                dataCurrency = data.getCurrency();
                dataShowTravelBubble = data.isShowTravelBubble();
                dataTotalDuration = data.getTotalDuration();
                dataTravelBubbleStr = data.getTravelBubbleStr();
                dataIsLowestPrice = data.isLowestPrice();
                dataLblArrivalTime = data.getLblArrivalTime();
            }

            // Bit 32 marks the bubble shown, bit 16 hidden.
            if ((viewDataShowTravelBubbleViewGONEViewVISIBLE & 3L) != 0L) {
                if (dataShowTravelBubble) {
                    viewDataShowTravelBubbleViewGONEViewVISIBLE |= 32L;
                } else {
                    viewDataShowTravelBubbleViewGONEViewVISIBLE |= 16L;
                }
            }

            // Bit 8 marks the lowest-price case, bit 4 the other.
            if ((viewDataShowTravelBubbleViewGONEViewVISIBLE & 3L) != 0L) {
                if (dataIsLowestPrice) {
                    viewDataShowTravelBubbleViewGONEViewVISIBLE |= 8L;
                } else {
                    viewDataShowTravelBubbleViewGONEViewVISIBLE |= 4L;
                }
            }

            // The amount model may be null even when data is not; the price text is then cleared.
            dataRtxtTotalAmountGetFormattedAmount = dataRtxtTotalAmount != null ? dataRtxtTotalAmount.getFormattedAmount() : null;
        }

        String dataRtxtTotalAmountGetFormattedAmount2 = null;
        int viewDataShowTravelBubbleViewGONEViewVISIBLE2 = 0;
        String dataTravelDurationWithTimeZone = null;
        int dataIsLowestPriceViewGoneViewVISIBLE = 0;
        if ((viewDataShowTravelBubbleViewGONEViewVISIBLE & 3L) != 0L) {
            dataRtxtTotalAmountGetFormattedAmount2 = dataRtxtTotalAmountGetFormattedAmount;
            // A shown bubble gets View.VISIBLE (0); otherwise View.INVISIBLE (4), which hides it
            // but keeps its space in the card.
            viewDataShowTravelBubbleViewGONEViewVISIBLE2 = dataShowTravelBubble ? 0 : 4;
            // Runs even for a null model, so the duration text then shows the result of
            // formatDuration(0).
            dataTravelDurationWithTimeZone = AppUtils.INSTANCE.formatDuration(dataTotalDuration);
            // The lowest-price icon is View.GONE (8) unless the option is the lowest price; for
            // example isLowestPrice true gives 0 and the icon shows.
            dataIsLowestPriceViewGoneViewVISIBLE = !dataIsLowestPrice ? 8 : 0;
        }

        // Every view is written on any change, so giving this binding a new model leaves no text
        // from the previous one.
        if ((viewDataShowTravelBubbleViewGONEViewVISIBLE & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.ctvFlightSelectionListSelectBtn, dataCtaButtonStr);
            TextViewBindingAdapter.setText(this.ctvFlightSelectionTravelBubble, dataTravelBubbleStr);
            this.ctvFlightSelectionTravelBubble.setVisibility(viewDataShowTravelBubbleViewGONEViewVISIBLE2);
            TextViewBindingAdapter.setText(this.mboundView11, dataCurrency);
            TextViewBindingAdapter.setText(this.mboundView12, dataRtxtTotalAmountGetFormattedAmount2);
            this.mboundView14.setVisibility(dataIsLowestPriceViewGoneViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, dataLblDepartureTime);
            TextViewBindingAdapter.setText(this.mboundView4, dataLblDepartureCode);
            TextViewBindingAdapter.setText(this.mboundView6, dataLblArrivalCode);
            TextViewBindingAdapter.setText(this.mboundView7, dataLblArrivalTime);
            TextViewBindingAdapter.setText(this.mboundView8, dataArrivalDayDiff);
            TextViewBindingAdapter.setText(this.mboundView9, dataTravelDurationWithTimeZone);
        }

        // The four images get content descriptions only on a full refresh, on API level 4 and up.
        if ((viewDataShowTravelBubbleViewGONEViewVISIBLE & 2L) != 0L && getBuildSdkInt() >= 4) {
            this.mboundView10.setContentDescription("TODO");
            this.mboundView14.setContentDescription("TODO");
            this.mboundView2.setContentDescription("TODO");
            this.mboundView5.setContentDescription("TODO");
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return  false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable id is accepted; any other returns false and changes nothing.
        if (27 == variableId) {
            this.setData((FlightQuoteFlightsModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        // These four views are bound by id; their slot numbers must match the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFlightSelectionListCardMainContainer, 15);
        sViewsWithIds.put(R.id.llFlightSelectionCardFlightInfo, 16);
        sViewsWithIds.put(R.id.ctvFlightSelectionListItemFlightNumber, 17);
        sViewsWithIds.put(R.id.llFlightSelectionCardSeatClass, 18);
    }
}
