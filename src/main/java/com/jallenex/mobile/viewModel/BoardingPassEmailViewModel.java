/*
 * Keeps one email input per passenger for sending boarding passes, and enables the owning
 * activity's send button only while the entries are acceptable. The constructor creates the inputs
 * and registers one shared callback on each input's text, so any edit re-checks the whole list.
 * getEmailTexts and fillEmailTexts read and restore the typed values by position, and
 * notifyEmailChanged re-runs the check without an edit. The activity passed in must be a
 * BoardingPassSendViaEmailActivity, because the callback casts it to that type.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.activities.BoardingPassSendViaEmailActivity;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.EmailValidator;

import java.util.ArrayList;

public class BoardingPassEmailViewModel {
    private Activity activity;
    private String mbpJourneyId;
    private ArrayList<FlightInfoItemViewModel> flightSegments;
    private ArrayList<BoardingPassPassenger> mbpPassengerList;

    private ArrayList<EmailInputViewModel> emailItemViewModels;

    public ObservableField<EmailInputViewModel> lastEmailItemViewModel = new ObservableField<>();

    public BoardingPassEmailViewModel(Activity activity, String mbpJourneyId, ArrayList<FlightInfoItemViewModel> flightSegments, ArrayList<BoardingPassPassenger> mbpPassengerList, int numOfPassengers) {
        this.activity = activity;
        this.mbpJourneyId = mbpJourneyId;
        this.flightSegments = flightSegments;
        this.mbpPassengerList = mbpPassengerList;
        this.emailItemViewModels = new ArrayList<>();

        // Inputs are labelled from 1, so three passengers give the labels "1", "2" and "3".
        for (int i=0; i < numOfPassengers; i++) {
            EmailInputViewModel emailInputViewModel = new EmailInputViewModel(activity);
            emailInputViewModel.indexStr.set("" + (i + 1));
            emailInputViewModel.inputText.addOnPropertyChangedCallback(onEmailChangedCallback);
            this.emailItemViewModels.add(emailInputViewModel);
        }

        // numOfPassengers must be at least one: with zero the list is empty and get(-1) throws
        // IndexOutOfBoundsException.
        this.lastEmailItemViewModel.set(this.emailItemViewModels.get(this.emailItemViewModels.size() - 1));
    }

    public static Activity getActivityOf(BoardingPassEmailViewModel viewModel) {
        return viewModel.activity;
    }

    public static ArrayList getEmailItemsOf(BoardingPassEmailViewModel viewModel) {
        return viewModel.emailItemViewModels;
    }


    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor registers it on each input.
     */
    private Observable.OnPropertyChangedCallback onEmailChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Blank entries are skipped. The button needs no malformed non-blank entry and at
            // least one valid entry, so one valid, one blank and one malformed entry disable it,
            // while one valid and one blank entry enable it.
            boolean allEmailsValid = true;
            boolean anyEmailValid = false;
            for (EmailInputViewModel emailItem : BoardingPassEmailViewModel.this.emailItemViewModels) {
                String email = emailItem.inputText.get();

                if (! AppUtils.isEmptyText(email)) {
                    if (! EmailValidator.isValidEmail(email)) {
                        allEmailsValid = false;
                    } else if (! anyEmailValid) {
                        anyEmailValid = true;
                    }
                }
            }

            BoardingPassSendViaEmailActivity activity = (BoardingPassSendViaEmailActivity) getActivityOf(BoardingPassEmailViewModel.this);
            // Connectivity is read on every evaluation, so the button stays disabled while offline
            // even when every entry is valid.
            activity.ctaButtonViewModel.isEnabled.set(allEmailsValid && anyEmailValid && activity.isNetworkConnected());
        }
    };

    public ArrayList<String> getEmailTexts() {
        ArrayList<String> emails = new ArrayList<>();
        for (EmailInputViewModel emailItem : this.emailItemViewModels) {
            emails.add(emailItem.inputText.get());
        }

        return emails;
    }

    public ArrayList<FlightInfoItemViewModel> getFlightSegments() {
        return flightSegments;
    }

    public ArrayList<EmailInputViewModel> getEmailItemViewModels() {
        return emailItemViewModels;
    }

    public String getMbpJourneyId() {
        return mbpJourneyId;
    }

    public ArrayList<BoardingPassPassenger> getMbpPassengerList() {
        return mbpPassengerList;
    }

    public void fillEmailTexts(ArrayList<String> emails) {
        // Copies only as many values as both lists hold. Each set fires the validation callback,
        // and refresh updates that input.
        for (int i=0; i < this.emailItemViewModels.size() && i < emails.size(); i++) {
            this.emailItemViewModels.get(i).inputText.set(emails.get(i));
            this.emailItemViewModels.get(i).refresh();
        }
    }

    public void notifyEmailChanged() {
        // The callback ignores its sender and property id, so null and 0 only trigger a fresh
        // check of all inputs.
        onEmailChangedCallback.onPropertyChanged(null, 0);
    }
}
