/*
 * Renders each segment of a flight quote as one overlay row. Rows between segments describe the
 * stopover, and the last row shows the total duration plus a fare note. onBindViewHolder binds the
 * segment, then calls showTransitOverlay for every position except the last and
 * showLastSegmentOverlay for the last. Both fill message templates through Mustache and apply bold
 * text through AppHyperlinkHandler. The round-trip and tax flags fixed in the constructor choose
 * which fare note appears.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightSegments;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteTransitTextModel;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.ixtafen.cxmobile.databinding.FlightSelectionOverlayBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.booking3.AppUtils;

/**
 * Adapter for flight detailed info on top of flight selection page
 */

public class FlightDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FlightQuoteFlightsModel flightModel;
    /**
     * Together with isTaxInclude, selects one of four fare messages for the last row.
     */
    private boolean isRoundTrip;
    private boolean isTaxInclude;
    private ArrayList<Integer> viewTypeList;
    private Context context;
    private LayoutInflater inflater;


    public class FlightSegmentViewHolder extends RecyclerView.ViewHolder {
        private FlightSelectionOverlayBinding binding;

        public FlightSegmentViewHolder(FlightSelectionOverlayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public FlightSelectionOverlayBinding getBinding() {
            return binding;
        }
    }

    public FlightDetailAdapter(Context context, FlightQuoteFlightsModel model, boolean isRoundTrip, boolean isTaxInclude) {
        this.context = context;
        this.flightModel = model;
        this.isRoundTrip = isRoundTrip;
        this.isTaxInclude = isTaxInclude;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null model or a null segment list gives zero rows, so onBindViewHolder is never called
        // for it.
        if (flightModel != null && flightModel.getFlightSegments() != null)
            return flightModel.getFlightSegments().size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FlightSelectionOverlayBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_flight_selection_detail_overlay, parent, false);
        return new FlightSegmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlightSegmentViewHolder flightHolder = (FlightSegmentViewHolder) holder;
        FlightQuoteFlightSegments flightSegmentsModel = flightModel.getFlightSegments().get(position);

        flightHolder.getBinding().setSegment(flightSegmentsModel);
        // With three segments, positions 0 and 1 show transit entries 0 and 1 (the stops after
        // them), and position 2 shows the totals.
        if (position < flightModel.getFlightSegments().size() - 1) {
            showTransitOverlay(position, flightHolder);
        } else {
            showLastSegmentOverlay(flightHolder);
        }

    }

    /**
     * Show total flight duration and additional text for last flight segment
     */
    public final void showLastSegmentOverlay(FlightSegmentViewHolder holder) {
        // Both overlay views are set on every bind because row holders are reused; a transit row
        // set a drawable background and hid the fare text, and both are overwritten here.
        holder.getBinding().rlFlightSelectionOverlayTransit.setVisibility(View.VISIBLE);
        holder.getBinding().rlFlightSelectionOverlayTransit.setBackgroundColor(context.getResources().getColor(R.color.cx_transit_bg));
        // defaultValue("") turns a missing template variable into empty text, and
        // escapeHTML(false) lets the <b> tags around the duration reach AppHyperlinkHandler
        // unescaped.
        Template durationMustache = Mustache.compiler().defaultValue("").escapeHTML(false)
                .compile(MessageHandler.getMessage("ibe.popIbeFlightDetail.totalDuration"));
        Map<String, String> scopes = new HashMap<>();
        scopes.put("duration", "<b>" + AppUtils.INSTANCE.formatDuration(flightModel.getTotalDuration()) + "</b>");
        new AppHyperlinkHandler(holder.getBinding().ctvFlightSelectionOverlayTransit, durationMustache.execute(scopes))
                .applyBoldFont(context.getString(R.string.font_medium));

        // additional text for last segment
        String additionalMsg = "";
        // The two flags pick one of four messages; for example, a one-way trip without tax uses
        // the exclusive one-way key.
        if (isRoundTrip) {
            if (isTaxInclude)
                additionalMsg = MessageHandler.getMessage("ibe.popIbeFlightDetail.inclusiveRoundTripMessage212");
            else
                additionalMsg = MessageHandler.getMessage("ibe.popIbeFlightDetail.exclusiveRoundTripMessage212");
        } else {
            if (isTaxInclude)
                additionalMsg = MessageHandler.getMessage("ibe.popIbeFlightDetail.inclusiveOnewayMessage212");
            else
                additionalMsg = MessageHandler.getMessage("ibe.popIbeFlightDetail.exclusiveOnewayMessage212");
        }
        holder.getBinding().ctvFlightSelectionOverlayFareRule.setText(additionalMsg);
        holder.getBinding().ctvFlightSelectionOverlayFareRule.setVisibility(View.VISIBLE);
    }

    /**
     * Show the transit info in the top overlay
     */
    public final void showTransitOverlay(int index, FlightSegmentViewHolder holder) {
        // The stopover for a segment is looked up at the same index; a null or empty transit list,
        // or a null entry, hides the overlay instead.
        if (flightModel.getTransitInfo() != null && flightModel.getTransitInfo().size() > 0 && flightModel.getTransitInfo().get(index) != null) {
            FlightQuoteTransitTextModel transitModel = flightModel.getTransitInfo().get(index).getTransitText();
            holder.getBinding().rlFlightSelectionOverlayTransit.setBackgroundResource(R.drawable.img_transit_flight_overlay);
            holder.getBinding().rlFlightSelectionOverlayTransit.setVisibility(View.VISIBLE);

            // Hours and minutes are combined into minutes for formatDuration, so 1 hour 25 minutes
            // becomes 85.
            int durationInMin = (transitModel.getDuration().getHour() * 60) + (transitModel.getDuration().getMin());
            String duration = AppUtils.INSTANCE.formatDuration(durationInMin);
            // Bold tags are removed from the airport name before it goes into the stopover
            // template.
            String airport = transitModel.getAirport().replace("<b>", "").replace("</b>", "");

            Template durationMustache = Mustache.compiler().defaultValue("").escapeHTML(false)
                    .compile(MessageHandler.getMessage("ibe.popIbeFlightDetail.stopOver"));
            Map<String, String> scopes = new HashMap<>();
            scopes.put("duration", duration);
            scopes.put("airport", airport);
            new AppHyperlinkHandler(holder.getBinding().ctvFlightSelectionOverlayTransit, durationMustache.execute(scopes))
                    .applyBoldFont(context.getString(R.string.font_medium));
        } else {
            holder.getBinding().rlFlightSelectionOverlayTransit.setVisibility(View.GONE);
        }
        // The fare note belongs to the last row only, so it is hidden on every transit row,
        // including a reused holder that showed it before.
        holder.getBinding().ctvFlightSelectionOverlayFareRule.setVisibility(View.GONE);
    }


}
