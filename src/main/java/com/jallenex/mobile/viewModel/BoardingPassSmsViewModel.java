/*
 * Keeps one phone number input per passenger for sending boarding passes by SMS, and enables the
 * owning activity's send button only while the entries are acceptable. The constructor creates the
 * inputs and registers one shared callback on each input's number text, so any edit re-checks
 * every input through the input's own validate method. getMobileEntries and fillMobileEntries move
 * country code and number pairs in and out by position, and notifyMobileChanged re-runs the check
 * without an edit. The activity must be a BoardingPassSendViaSmsActivity, because the callback
 * casts it.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.activities.BoardingPassSendViaSmsActivity;
import com.jallenex.mobile.utils.AppUtils;

import java.util.ArrayList;

public class BoardingPassSmsViewModel {
    private Activity activity;
    private String mbpJourneyId;
    private ArrayList<FlightInfoItemViewModel> flightSegments;
    private ArrayList<BoardingPassPassenger> mbpPassengerList;

    private ArrayList<PhoneNumberViewModel> mobileItemViewModels;

    public ObservableField<PhoneNumberViewModel> lastSmsItemViewModel = new ObservableField<>();

    public BoardingPassSmsViewModel(Activity activity, String mbpJourneyId, ArrayList<FlightInfoItemViewModel> flightSegments, ArrayList<BoardingPassPassenger> mbpPassengerList, int numOfPassengers) {
        this.activity = activity;
        this.mbpJourneyId = mbpJourneyId;
        this.flightSegments = flightSegments;
        this.mbpPassengerList = mbpPassengerList;
        this.mobileItemViewModels = new ArrayList<>();
        // Inputs are labelled from 1, so two passengers give the labels "1" and "2".
        for (int i=0; i < numOfPassengers; i++) {
            PhoneNumberViewModel smsItemViewModel = new PhoneNumberViewModel(activity);
            smsItemViewModel.indexStr.set("" + (i + 1));
            smsItemViewModel.inputText.addOnPropertyChangedCallback(onMobileChangedCallback);
            this.mobileItemViewModels.add(smsItemViewModel);
        }

        // numOfPassengers must be at least one: with zero, get(-1) throws
        // IndexOutOfBoundsException.
        this.lastSmsItemViewModel.set(this.mobileItemViewModels.get(this.mobileItemViewModels.size() - 1));
    }

    public static Activity getActivityOf(BoardingPassSmsViewModel viewModel) {
        return viewModel.activity;
    }

    public static ArrayList getMobileItemsOf(BoardingPassSmsViewModel viewModel) {
        return viewModel.mobileItemViewModels;
    }


    public ArrayList<FlightInfoItemViewModel> getFlightSegments() {
        return flightSegments;
    }

    public ArrayList<PhoneNumberViewModel> getMobileItemViewModels() {
        return mobileItemViewModels;
    }

    public String getMbpJourneyId() {
        return mbpJourneyId;
    }

    public ArrayList<BoardingPassPassenger> getMbpPassengerList() {
        return mbpPassengerList;
    }

    /**
     * This field initializer runs before the constructor body, so the callback is non-null when
     * the constructor registers it.
     */
    private Observable.OnPropertyChangedCallback onMobileChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Blank numbers are ignored. Any non-blank number that fails validation disables the
            // button, and at least one valid number is required, so one valid and one blank entry
            // enable it.
            boolean allMobiesValid = true;
            boolean anyMobieEntered = false;
            for (PhoneNumberViewModel mobileItem : BoardingPassSmsViewModel.this.mobileItemViewModels) {
                String mobile = mobileItem.inputText.get();

                if (! AppUtils.isEmptyText(mobile)) {
                    // validate returns null when the number is valid
                    if (mobileItem.validate(mobile) == null) {
                        anyMobieEntered = true;
                    } else {
                        allMobiesValid = false;
                    }
                }
            }

            BoardingPassSendViaSmsActivity activity = (BoardingPassSendViaSmsActivity) BoardingPassSmsViewModel.getActivityOf(BoardingPassSmsViewModel.this);
            // Only the entries decide the button here; connectivity is not part of this check.
            activity.ctaButtonViewModel.isEnabled.set(allMobiesValid && anyMobieEntered);
        }
    };

    public ArrayList<String[]> getMobileEntries() {
        ArrayList<String[]> mobileEntries = new ArrayList<>();
        for (PhoneNumberViewModel mobileItem : mobileItemViewModels) {
            // Each entry is a two-element array, with the country code at index 0 and the number
            // at index 1. fillMobileEntries reads the same layout back.
            String[] mobileEntry = new String[] { mobileItem.countryCode.get(), mobileItem.inputText.get() };
            mobileEntries.add(mobileEntry);
        }

        return mobileEntries;
    }

    public void fillMobileEntries(ArrayList<String[]> mobileEntries) {
        // Copies only as many pairs as both lists hold, and each array needs at least two
        // elements. Setting inputText fires the validation callback for that input.
        for (int i=0; i < this.mobileItemViewModels.size() && i < mobileEntries.size(); i++) {
            this.mobileItemViewModels.get(i).countryCode.set(mobileEntries.get(i)[0]);
            this.mobileItemViewModels.get(i).inputText.set(mobileEntries.get(i)[1]);
            this.mobileItemViewModels.get(i).refresh();
        }
    }

    public void notifyMobileChanged() {
        // The callback ignores its arguments, so null and 0 only force a fresh check of every
        // input.
        onMobileChangedCallback.onPropertyChanged(null, 0);
    }
}
