/*
 * Holds the header state for a two-step passenger flow: the step labels, title, indicator text and
 * passenger icon, all as LiveData for observers. setSteps must be called first to name the two
 * steps. setCurrentStep then compares the given step with them to choose the title and builds the
 * indicator.
 */
package com.jallenex.mobile.viewModel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.handlers.MessageHandler;

import androidx.lifecycle.MutableLiveData;

public class PassengerStepViewModel {

    public static final String SEPARATOR = "|";
    private String mStep1;
    private String mStep2;
    private String mCurStep;

    public MutableLiveData<Integer> mPaxIcon = new MutableLiveData<>();
    public MutableLiveData<String> mPassengerName = new MutableLiveData<>();
    public MutableLiveData<String> mStepInfo = new MutableLiveData<>();
    public MutableLiveData<String> mStepIndicator = new MutableLiveData<>();
    public MutableLiveData<String> mStepTitle = new MutableLiveData<>();
    /**
     * Starts true, so the name is masked until this is set otherwise.
     */
    public MutableLiveData<Boolean> mIsMaskingPassengerName = new MutableLiveData<>(true);

    private String mStepLabel;
    private String mCurrentLocale;

    public PassengerStepViewModel() {
        mCurrentLocale = AppLocaleUtils.getLocale(CXMobileApplication.getAppContext());
    }

    public void setSteps(String step1, String step2) {
        this.mStep1 = step1;
        this.mStep2 = step2;
    }

    /**
     * Only ADULT and INFANT set an icon. The value uses setValue, so this must run on the main
     * thread.
     */
    public void updatePaxIcon(PassengerType paxType) {
        if (paxType.equals(PassengerType.ADULT)) {
            mPaxIcon.setValue(R.drawable.passenger_adult_white);
        } else if (paxType.equals(PassengerType.INFANT)) {
            mPaxIcon.setValue(R.drawable.passenger_infant_white);
        }
    }

    /**
     * updateStepLabels runs first so that mStepTitle copies the fresh info. With step label "Step"
     * and step "2", the indicator reads "Step 2".
     */
    public void setCurrentStep(String step) {
        this.mCurStep = step;
        updateStepLabels();
        mStepTitle.setValue(mStepInfo.getValue());
        mStepIndicator.setValue(String.format("%s %s", mStepLabel, step));
    }

    /**
     * When the current step matches neither step name, mStepInfo keeps its previous value, and so
     * does the title set from it.
     */
    public final void updateStepLabels() {
        mStepLabel = MessageHandler.getMessage("common.step");
        if (mCurStep.equals(mStep1)) {
            mStepInfo.setValue(MessageHandler.getMessage("olci.frmOlciSolleBex.passengerInformation"));
        } else if (mCurStep.equals(mStep2)) {
            mStepInfo.setValue(MessageHandler.getMessage("olci.frmOlciRequireInfo.travelDocumentTitle"));
        }

    }

    public enum PassengerType {
        ADULT,
        INFANT
    }

}
