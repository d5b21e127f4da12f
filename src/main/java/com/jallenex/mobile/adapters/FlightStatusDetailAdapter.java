/*
 * Renders one detail card for each leg of a single flight, taken from the flight model's leg list.
 * onCreateViewHolder inflates the card and captures the Context on its first call, and bindStatus
 * later needs that Context for colour lookups, so rows must be created before they are bound, as
 * RecyclerView does. onBindViewHolder sets the leg, flight, position and origin-destination pair
 * on the binding. It then runs the helper binders for status, operating carrier, scheduled labels,
 * terminals and advice title, and finally flushes pending bindings.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.LegModel;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppCacheUtils;
import app.travel.model.MetadataAirlineDetailModel;
import flightsummary.OdModel;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.ixtafen.cxmobile.databinding.FlightInfoBinding2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightStatusDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "i";

    private Context mContext;
    private FlightModel mFlightModel;
    private List<LegModel> legModels;
    private Date mSelectDate;
    private boolean isDeparting;

    public FlightStatusDetailAdapter(@NonNull FlightModel model, @NonNull Date selectDate, @NonNull boolean isDeparting) {
        mFlightModel = model;
        // Null legs become an empty list, so getItemCount returns 0 instead of failing.
        legModels = mFlightModel.getLegs() != null ? mFlightModel.getLegs() : new ArrayList<>();
        mSelectDate = selectDate;
        this.isDeparting = isDeparting;
    }

    @Override
    public int getItemCount() {
        return legModels.size();
    }

    public final void bindOperatedBy(DetailViewHolder viewHolder) {
        // Only flights with at least one code-share entry get an operated-by line. The condition
        // depends only on the flight, so every leg's card gets the same text.
        if (mFlightModel.getCodeShareFlights() != null && mFlightModel.getCodeShareFlights().size() != 0) {
            // Resolves the operating airline code through the cached airline map to get a display
            // name.
            final MetadataAirlineDetailModel airline = AppCacheUtils.getCachedFlightMap().get(mFlightModel.getOperatingAirline());
            String bindingValue = MessageHandler.getMessage("flightstatus.frmFlightStatusResultDetail.operatedBy");
            // The localized message is a Mustache template. defaultValue("") makes any placeholder
            // other than airlineName render as empty text.
            Template mustche = Mustache.compiler()
                    .defaultValue("")
                    .compile(bindingValue);
            Map<String, Object> context = new HashMap<>();
            context.put("airlineName", airline.getName());
            viewHolder.binding.tvOperated.setText(mustche.execute(context));
        }
    }


    public final void bindTerminals(FlightInfoBinding2 binding, LegModel model) {
        String depTerminal = model.getDeparture().getTerminal();
        String arrTerminal = model.getArrival().getTerminal();

        // Only an empty terminal is overwritten with the "no terminal" message; a non-empty
        // terminal is not set here.
        if (TextUtils.isEmpty(depTerminal)) {
            binding.tvDepartureTerminal.setText(MessageHandler.getMessage("flightstatus.frmFlightStatusResultDetail.terminalNotExist"));
        }
        if (TextUtils.isEmpty(arrTerminal)) {
            binding.tvArrivalTerminal.setText(MessageHandler.getMessage("flightstatus.frmFlightStatusResultDetail.terminalNotExist"));
        }
    }

    public final void bindScheduledLabels(FlightInfoBinding2 binding) {
        binding.tvDepartureStdLabel.setText(MessageHandler.getMessage("flightstatus.frmFlightStatusResultDetail.scheduled"));
        binding.tvArrivalStdLabel.setText(MessageHandler.getMessage("flightstatus.frmFlightStatusResultDetail.scheduled"));
    }

    public final void bindStatus(FlightInfoBinding2 binding, LegModel model) {

        // getFlightStatusColorRes(false) gives the summary background resource and
        // getFlightStatusColorRes(true) gives the text colour, so the background and both status
        // texts follow the leg's status.
        binding.lyFlightStatusSummary.setBackgroundResource(model.getFlightStatusColorRes(false));
        binding.tvFlightShortStatus.setTextColor(mContext.getResources().getColor(model.getFlightStatusColorRes(true)));
        binding.tvFlightStatus.setTextColor(mContext.getResources().getColor(model.getFlightStatusColorRes(true)));
        // A leg status of 0 on a partner code-share flight shows a message with the operating
        // airline's name and link, made clickable by AppHyperlinkHandler. Every other case shows
        // the leg summary parsed as HTML.
        if (model.getLegStatus() == 0) {
            if (mFlightModel.isPartnerCodeShare()) {
                MetadataAirlineDetailModel airline = AppCacheUtils.getCachedFlightMap().get(mFlightModel.getOperatingAirline());
                AppHyperlinkHandler handler = new AppHyperlinkHandler(binding.tvFlightStatus,
                        MessageHandler.buildPlaceholderMessage(model, "", airline.getName(), airline.getUrl()));
                handler.attachToApplication();
            } else {
                binding.tvFlightStatus.setText(Html.fromHtml(model.getLegFlightSummaryString()));
            }
        } else {
            binding.tvFlightStatus.setText(Html.fromHtml(model.getLegFlightSummaryString()));
        }

        binding.tvFlightShortStatus.setText(model.getStatus());
    }

    public final void bindAdviceTitle(FlightInfoBinding2 binding) {
        binding.tvAdviceTitle.setText(Html.fromHtml(MessageHandler.getMessage("flightstatus.frmFlightStatusSearchResult.adviceToPassengers")));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;

        LegModel model = legModels.get(i);

        // Layout variables are set before the helper binders run. executePendingBindings at the
        // end applies them now rather than on the next frame.
        detailViewHolder.binding.setLeg(model);
        detailViewHolder.binding.setFlight(mFlightModel);
        detailViewHolder.binding.setPosition(i);
        // Builds a fresh OdModel on each bind from the leg's departure and arrival airports.
        OdModel odModel = new OdModel(model.getDeparture().getAirport(), model.getArrival().getAirport());
        detailViewHolder.binding.setOdModel(odModel);

        bindStatus(detailViewHolder.binding, model);
        bindOperatedBy(detailViewHolder);
        bindScheduledLabels(detailViewHolder.binding);
        bindTerminals(detailViewHolder.binding, model);
        bindAdviceTitle(detailViewHolder.binding);

        detailViewHolder.binding.executePendingBindings();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The Context is taken from the first parent only and reused for every later inflation and
        // colour lookup.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }

        FlightInfoBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_flight_status_detail_card, viewGroup, false);
        return new DetailViewHolder(binding);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        FlightInfoBinding2 binding;

        public DetailViewHolder(FlightInfoBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
