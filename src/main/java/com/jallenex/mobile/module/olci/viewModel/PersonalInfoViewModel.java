/*
 * Backs a personal info section with a country of residence selector, exposing its labels, chosen
 * code, displayed text and error state as LiveData for data binding. setCountryOfResidence fills
 * the text and code from the message catalogue and revalidates. validateAll records the selector's
 * view id when validation fails. applyCountryOfResidence copies the chosen code onto a
 * BookingPassenger, and taps on the selector are forwarded to an optional
 * CountryOfResidenceListener.
 */
package com.jallenex.mobile.module.olci.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.BookingHelper;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.utils.AppUtils;

import app.mmb.passenger.BookingPassenger;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoViewModel extends AndroidViewModel {

    /**
     * Cleared and refilled by each validateAll call; the getter returns this same list, not a
     * copy.
     */
    private List<Integer> mValidateFailedViewIdList = new ArrayList<>();
    private List<RetrofitErrorModel.ErrorModel> mSubmissionErrorList = new ArrayList<>();
    public MutableLiveData<String> mPersonalInfoHeader = new MutableLiveData<>();

    public MutableLiveData<Boolean> isPersonalInfoDisplay = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPersonalInfoMandatory = new MutableLiveData<>();

    public MutableLiveData<Boolean> isCORDisplay = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCORMandatory = new MutableLiveData<>();
    public MutableLiveData<String> mCORSelectionTitle = new MutableLiveData<>();
    public MutableLiveData<String> mCORSelectionContent = new MutableLiveData<>();
    public MutableLiveData<String> mCORSelectionHint = new MutableLiveData<>();
    public MutableLiveData<String> mCORSelectionNotifyMessage = new MutableLiveData<>();
    public MutableLiveData<Integer> mCORSelectionShowMoreIcon = new MutableLiveData<>();
    public MutableLiveData<Integer> mCORSelectionShowError = new MutableLiveData<>();
    public MutableLiveData<String> mCORValue = new MutableLiveData<>();
    /**
     * Bound in the constructor to onCorSelectionClick.
     */
    public CXSelectionField.OnSelectionFieldOnClickListener mOnCORSelectionFieldClickListener;

    private CountryOfResidenceListener mCountryOfResidenceListener;

    /**
     * Starts with the section and selector shown, nothing mandatory, and the error hidden, so
     * validation passes until isCORMandatory is set to true.
     */
    public PersonalInfoViewModel(@NonNull Application application) {
        super(application);

        isPersonalInfoDisplay.setValue(true);
        isPersonalInfoMandatory.setValue(false);
        mPersonalInfoHeader.setValue(MessageHandler.getMessage("olci.frmOlciRequireInfo.personalDetailsTitle"));

        isCORDisplay.setValue(true);
        isCORMandatory.setValue(false);
        mCORSelectionTitle.setValue(MessageHandler.getMessage("commonUi.common.titleCountryOfRez"));
        mCORSelectionHint.setValue(MessageHandler.getMessage("commonUi.common.enterCountryOfRez"));
        mCORSelectionNotifyMessage.setValue(MessageHandler.getMessage("commonUi.common.clientSideErrors.invalidCountryOfRez"));
        mCORSelectionShowMoreIcon.setValue(R.drawable.arrow_right_scx_link);
        mCORSelectionShowError.setValue(0);

        mOnCORSelectionFieldClickListener = this::onCorSelectionClick;
    }

    public void applyCountryOfResidence(BookingPassenger passenger) {
        // Writes the chosen code only while the selector is displayed and
        // BookingHelper.isValidInput accepts the passenger's current country together with the
        // chosen value.
        if (Boolean.TRUE.equals(this.isCORDisplay.getValue()) && BookingHelper.isValidInput(passenger.getResidentCountry(), this.mCORValue.getValue())) {
            passenger.setResidentCountry(this.mCORValue.getValue());
        }
    }

    public interface CountryOfResidenceListener {
        void onClick();
    }

    public List<Integer> getValidateFailedViewIdList() {
        return mValidateFailedViewIdList;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public final void onCorSelectionClick(View view) {
        if (null != mCountryOfResidenceListener) {
            mCountryOfResidenceListener.onClick();
        }
    }

    public void setCountryOfResidenceListener(CountryOfResidenceListener mCountryOfResidenceListener) {
        this.mCountryOfResidenceListener = mCountryOfResidenceListener;
    }

    public void setSubmissionErrorList(List<RetrofitErrorModel.ErrorModel> submissionErrorList) {
        this.mSubmissionErrorList = submissionErrorList;
    }

    public void setCountryOfResidence(String countryCode) {
        // Example: if the catalogue maps "FR" to "France", the content becomes "France (FR)" and
        // the value becomes "FR"; an unknown code clears both fields.
        String countryName = MessageHandler.getMessageForCode("olci.frmOlciSolleBex.countryOfRez", countryCode);
        if (!TextUtils.isEmpty(countryName)) {
            StringBuffer sb = new StringBuffer();
            sb.append(countryName).append(" (").append(countryCode).append(")");
            mCORSelectionContent.setValue(sb.toString());
            mCORValue.setValue(countryCode);
        } else {
            mCORSelectionContent.setValue("");
            mCORValue.setValue("");
        }
        // Revalidates immediately, so a mandatory selector shows its error as soon as the content
        // is cleared.
        validateCountryOfResidence();
    }

    /**
     * Country of residence is the only field checked, so at most one id is recorded.
     */
    public boolean validateAll() {
        mValidateFailedViewIdList.clear();
        if (!validateCountryOfResidence()) {
            mValidateFailedViewIdList.add(R.id.cxResidenceSelector);
            return false;
        }
        return true;
    }

    public boolean validateCountryOfResidence() {
        boolean isValid = true;
        // Fails only when the field is mandatory and the content is empty. postValue applies the
        // error flag asynchronously on the main thread, so observers see the change later than the
        // returned value.
        if (isCORMandatory.getValue() && AppUtils.isEmptyText(mCORSelectionContent.getValue())) {
            isValid = false;
        }
        // 1 shows the error, 0 hides it
        mCORSelectionShowError.postValue(isValid ? 0 : 1);
        return isValid;
    }
}
