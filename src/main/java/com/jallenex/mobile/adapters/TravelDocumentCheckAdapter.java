/*
 * Shows travel document check results in a RecyclerView: a first row with the passenger's name,
 * then one row per flight with its flight number and any messages. The constructor builds
 * viewTypeList and flightNoList side by side, so flight row p uses flightNoList and the flight
 * list at index p - 1. Binding a flight row shows the flight's OLSS errors if there are any,
 * otherwise its ADC messages with tappable links, otherwise empty text. The name row's visibility
 * comes from isErrorListEmpty.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.olci.passenger.TravelDocumentCheckModel;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.AdcMessage;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.utils.AppUtils;
import app.mmb.passenger.BookingPassenger;
import com.orhanobut.logger.Logger;
import com.ixtafen.cxmobile.databinding.AdcMessageItemBinding;
import com.ixtafen.cxmobile.databinding.NameBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class TravelDocumentCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    final private static int VIEW_EXTRA_INFO = 1;
    final private static int VIEW_ADC_MESSAGE = 2;

    private TravelDocumentCheckModel mTravelDocumentCheckModel;
    private Context mContext;
    /**
     * Created once from the constructor's context and reused by onCreateViewHolder for every row.
     */
    private LayoutInflater inflater;
    private List<String> flightNoList;
    private ArrayList<Integer> viewTypeList;

    public TravelDocumentCheckAdapter(Context context, TravelDocumentCheckModel travelDocumentCheckModel) {
        mTravelDocumentCheckModel = travelDocumentCheckModel;
        mContext = context;
        inflater = LayoutInflater.from(context);
        buildFlightNumbers();
    }

    public class ExtraInfoViewHolder extends RecyclerView.ViewHolder {

        private NameBinding binding;

        public ExtraInfoViewHolder(NameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public NameBinding getBinding() {
            return binding;
        }
    }

    public class AdcMessageViewHolder extends RecyclerView.ViewHolder {

        private AdcMessageItemBinding binding;

        public AdcMessageViewHolder(AdcMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AdcMessageItemBinding getBinding() {
            return binding;
        }
    }

    private void buildFlightNumbers() {
        viewTypeList = new ArrayList<>();
        flightNoList = new ArrayList<>();

        viewTypeList.add(VIEW_EXTRA_INFO);
        // A null model or a null flight list leaves only the name row.
        List<BookingPassenger> flights = mTravelDocumentCheckModel != null ? mTravelDocumentCheckModel.getFlights() : null;

        if(flights != null) {
            for(int i = 0; i < flights.size(); i ++) {
                StringBuilder builder = new StringBuilder();
                BookingPassenger object = flights.get(i);
                // Prefers the marketing company and segment number and falls back to the operating
                // pair. If both numbers are empty, the label is an empty string. Example:
                // marketing company "XX" with number "123" gives "XX123".
                if (!TextUtils.isEmpty(object.getMarketSegmentNo())) {
                    builder.append(object.getMarketCompany());
                    builder.append(object.getMarketSegmentNo());
                } else if (!TextUtils.isEmpty(object.getOperateFlightNumber())) {
                    builder.append(object.getOperateCompany());
                    builder.append(object.getOperateFlightNumber());
                }
                // Added even when empty, so flightNoList stays aligned index by index with the
                // flights and with positions 1 and up.
                flightNoList.add(builder.toString());
                viewTypeList.add(VIEW_ADC_MESSAGE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return viewTypeList.size();
    }

    @Override
    public int getItemViewType(int position) { return viewTypeList.get(position); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_EXTRA_INFO:
                bindExtraInfo(holder, position);
                break;
            case VIEW_ADC_MESSAGE:
                bindFlightItem(holder,position);
                break;
        }
    }

    public final void bindFlightItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdcMessageViewHolder adcMessageViewHolder = (AdcMessageViewHolder) holder;
        if (!AppUtils.isEmptyList(flightNoList)) {
            adcMessageViewHolder.getBinding().setTitle(flightNoList.get(position-1));
        }
        List<BookingPassenger> flights = mTravelDocumentCheckModel.getFlights();

        if(AppUtils.isEmptyList(flights)){
            return;
        }
        bindFlightMessages(adcMessageViewHolder, flights, position);
    }

    public final void bindFlightMessages(@NonNull AdcMessageViewHolder adcMessageViewHolder, List<BookingPassenger> flights, int position) {
	    List<OlssError> olssErrors = getOlssErrors(flights,position);

        // Errors take precedence: when a flight has OLSS errors, its ADC messages are not shown at
        // all.
        if(!AppUtils.isEmptyList(olssErrors)) {
            showOlssErrors(adcMessageViewHolder,olssErrors);
            return;
        }

        // ADC messages
        List<AdcMessage> adcMessages = getAdcMessages(flights,position);

        if(!AppUtils.isEmptyList(adcMessages)) {
            showAdcMessages(adcMessageViewHolder,adcMessages);
        } else {
            // Cleared explicitly because the holder may be recycled from a row that showed
            // messages.
            adcMessageViewHolder.getBinding().ctvDocumentCheckAdcContent.setText("");
        }
    }

    public final void showOlssErrors(@NonNull AdcMessageViewHolder adcMessageViewHolder, List<OlssError> olssErrors){

        StringBuilder builder = new StringBuilder();

        // Each message is followed by a newline, so the text ends with one; errors "A" and "B"
        // give "A\nB\n".
        for(OlssError adcMessage : olssErrors) {
            builder.append(adcMessage.getMessage());
            builder.append("\n");
        }
        adcMessageViewHolder.getBinding().ctvDocumentCheckAdcContent.setText(builder.toString());
    }

    public final void showAdcMessages(@NonNull AdcMessageViewHolder adcMessageViewHolder,  List<AdcMessage> adcMessages) {
        StringBuilder builder = new StringBuilder();

        for(AdcMessage adcMessage : adcMessages) {
            builder.append(adcMessage.getAdcCprMessage());
            builder.append("\n");
        }

        // Links in the ADC text open through an ACTION_VIEW intent started from mContext, which
        // passes the URL to whichever app handles it.
        new AppHyperlinkHandler(adcMessageViewHolder.getBinding().ctvDocumentCheckAdcContent, builder.toString(),(url, text, title) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            mContext.startActivity(i);
        }).attachToApplication();
    }

    public final List<OlssError> getOlssErrors(List<BookingPassenger> flights,int position) {

        List<OlssError> olssErrorList = new ArrayList<>();

        // An index out of range is logged and an empty list is returned instead. Otherwise the
        // value from getErrors is returned as it is.
        try {
            olssErrorList = flights.get(position - 1).getErrors();
        } catch (IndexOutOfBoundsException exception) {
            Logger.e(exception.getMessage());
        }
        return olssErrorList;
    }
    public final List<AdcMessage> getAdcMessages(List<BookingPassenger> flights,int position) {

        List<AdcMessage> adcMessages = new ArrayList<>();

        // Same index handling as getOlssErrors, applied to the flight's ADC messages.
        try {
            adcMessages = flights.get(position - 1).getAdcMessages();
        } catch (IndexOutOfBoundsException exception) {
            Logger.e(exception.getMessage());
        }
        return adcMessages;
    }

    public final void bindExtraInfo(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExtraInfoViewHolder extraInfoViewHolder = (ExtraInfoViewHolder) holder;
        if (mTravelDocumentCheckModel != null) {
            extraInfoViewHolder.getBinding().setName(mTravelDocumentCheckModel.getName());
            extraInfoViewHolder.getBinding().setIsMaskingName(mTravelDocumentCheckModel.getIsMaskingName());
        }
        // Position 0 is passed unchanged, so the flag comes from the first flight's errors, not
        // from an offset index.
        extraInfoViewHolder.getBinding().setIsNameFieldVisible(isErrorListEmpty(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;

        switch (viewType) {
            case VIEW_EXTRA_INFO:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_travel_document_check_extra_info, parent, false);
                return new TravelDocumentCheckAdapter.ExtraInfoViewHolder((NameBinding) binding);
            case VIEW_ADC_MESSAGE:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_travel_document_check_adcmessage, parent, false);
                return new TravelDocumentCheckAdapter.AdcMessageViewHolder((AdcMessageItemBinding) binding);
        }
        // Reached only for a view type that buildFlightNumbers never adds.
        return null;
    }

    public final boolean isErrorListEmpty(int position){
        // Returns true when the model or its flight list is null, when position is outside the
        // list, or when that flight's errors are null. Otherwise it returns true only if the error
        // list is empty.
        return Optional.ofNullable(mTravelDocumentCheckModel)
                .map(TravelDocumentCheckModel::getFlights)
                .filter(list -> position >= 0 && position < list.size())
                .map(list -> list.get(position).getErrors())
                .map(List::isEmpty).orElse(Boolean.TRUE);
    }
}
