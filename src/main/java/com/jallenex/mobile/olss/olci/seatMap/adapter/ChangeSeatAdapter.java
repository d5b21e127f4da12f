/*
 * Lists, in a RecyclerView, each passenger on the data model's flight who has an entry in its
 * seat-selection map, showing the seat they hold now and the seat chosen for them. The constructor
 * filters the flight's passengers once, by unique customer id, into a private list.
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder builds a fresh
 * PaxSeatState for that row's passenger and hands it to the binding. The previous-seat flag given
 * to the constructor is copied into the state of every row.
 */
package com.jallenex.mobile.olss.olci.seatMap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.AcceptancePassenger;
import com.jallenex.mobile.olss.databinding.SeatPassengerInfoBinding;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.olci.ChangeSeatDataModel;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat;
import com.jallenex.mobile.olss.utils.AnalyticsLogger;
import com.jallenex.mobile.dataModel.olci.acceptance.AcceptancePassengerHelper;
import app.mibenia.PaxSeatState;

import java.util.ArrayList;
import java.util.List;

public class ChangeSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passengers in the flight's own order, kept only if the selection map held their unique
     * customer id when the adapter was built. The list is filled in the constructor and nowhere
     * else, so later changes to the map do not add or remove rows.
     */
    private final List<AcceptancePassenger> mPassengerList;
    boolean fromOlci;
    private final ChangeSeatDataModel mDataModel;
    private final boolean isShowPreviousSeat;

    public ChangeSeatAdapter(Context context,
                             ChangeSeatDataModel changeSeatDataModel,
                             boolean isShowPreviousSeat) {

        mDataModel = changeSeatDataModel;
        this.isShowPreviousSeat = isShowPreviousSeat;

        mPassengerList = new ArrayList<>();
        for (AcceptancePassenger pax : changeSeatDataModel.getFlight().getPassengers()) {
            // The same id is the key that onBindViewHolder later uses to get the chosen seat, so
            // every listed passenger has a key in the map at construction time.
            if (changeSeatDataModel.getSeatSelection().containsKey(pax.getUniqueCustomerId())) {
                mPassengerList.add(pax);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mPassengerList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChangeSeatViewHolder viewHolder = (ChangeSeatViewHolder) holder;

        AcceptancePassenger passenger = mPassengerList.get(position);
        // A new state object is made on every bind, so nothing from the passenger a recycled row
        // showed before carries over. The infant name is set only when it is non-empty; otherwise
        // it keeps the default of the new object.
        PaxSeatState customer = new PaxSeatState();
        customer.paxIndex.set(passenger.getPaxIndex());
        customer.paxName.set(AcceptancePassengerHelper.getPassengerName(passenger));
        if (!AnalyticsLogger.isNullOrEmpty(AcceptancePassengerHelper.getInfantName(passenger))) {
            customer.infantName.set(AcceptancePassengerHelper.getInfantName(passenger));
        }
        // fromSeat is read from the passenger's current seat, while toSeat comes from the
        // selection-map entry for the same unique customer id.
        customer.fromSeat.set(passenger.getSeat().getSeatNum());
        PassengerSeat passengerSeat = mDataModel.getSeatSelection().get(passenger.getUniqueCustomerId());
        customer.toSeat.set(passengerSeat.getSeatNo());
        customer.isShowPreviousSeat.set(isShowPreviousSeat);
        viewHolder.binding.setViewModel(customer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SeatPassengerInfoBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.item_olci_change_seat_column, parent, false);
        return new ChangeSeatViewHolder(binding);
    }

    /**
     * The holder keeps the binding so that onBindViewHolder can swap in a new view model without
     * looking up views.
     */
    public class ChangeSeatViewHolder extends RecyclerView.ViewHolder {

        SeatPassengerInfoBinding binding;

        public ChangeSeatViewHolder(SeatPassengerInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
