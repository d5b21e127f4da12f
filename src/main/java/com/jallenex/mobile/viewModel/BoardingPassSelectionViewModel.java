/*
 * Splits a journey's passengers into those who can get a mobile boarding pass and those who
 * cannot, for binding on the selection screen, and opens the selection info page on request.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.activities.BoardingPassPassengerSelectionInfoPageActivity;

import java.util.ArrayList;

public class BoardingPassSelectionViewModel {

    public ObservableArrayList<FlightInfoItemViewModel> flightSegments = new ObservableArrayList<>();
    public ObservableArrayList<BoardingPassPassenger> mbpPassengerList = new ObservableArrayList<>();
    public ObservableArrayList<BoardingPassPassenger> noMbpPassengerList = new ObservableArrayList<>();
    public String mbpJourneyId;
    /**
     * Starts true; nothing here changes it.
     */
    public ObservableBoolean isAllMBPPassengersSelected = new ObservableBoolean(true);

    protected Activity activity;

    public BoardingPassSelectionViewModel(Activity activity,
                                          String journeyId,
                                          ArrayList<FlightInfoItemViewModel> flightSegments,
                                          ArrayList<BoardingPassPassenger> mbpPassengers) {

        this.activity = activity;
        this.mbpJourneyId = journeyId;
        this.flightSegments.addAll(flightSegments);

        // Separate MBP allowed passengers from not allowed passengers
        for (BoardingPassPassenger item : mbpPassengers) {
            // A passenger goes to mbpPassengerList only when allowed and not inhibited; for
            // example, allowed but inhibited goes to noMbpPassengerList. Flags are read once here,
            // so later changes do not move anyone.
            if(item.isMBPAllowed.get() && !item.inhibitBP.get()) {
                mbpPassengerList.add(item);
            } else {
                noMbpPassengerList.add(item);
            }
        }
    }

    public void onSelectionInfoClick(View view) {
        Intent mbpSelectionInfoIntent = new Intent(activity, BoardingPassPassengerSelectionInfoPageActivity.class);
        activity.startActivity(mbpSelectionInfoIntent);
    }
}
