/*
 * Holds observable state that data binding reads for a mandatory contact form with country code,
 * phone and email inputs. The constructor records whether the form comes from the current-booking
 * tab, loads two localized booking labels, and resets the inputs to unfocused, valid, a localized
 * default country code and normal backgrounds. Each of the three update methods picks one field's
 * background from the shared lock and validity flags: locked first, then a red border when
 * invalid, otherwise normal. Callers must set those flags before calling an update method for the
 * new look to appear.
 */
package com.jallenex.mobile.olss.mmb.contactInfo.viewModels;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.utils.OlssHelper;

import resources.ResourceDrawables;
import localization.LocalizedStrings;

public class MandatoryContactViewModel extends BaseObservable {
    private final Context mContext;

    public ObservableField<Boolean> isLayoutDisplay = new ObservableField<>();
    public ObservableField<Boolean> isTabLayoutDisplay = new ObservableField<>();

    /**
     * The update methods unbox these lock flags and the validity flags, so they must hold a value;
     * the constructor's reset sets validity before any update can run.
     */
    public ObservableField<Boolean> isPhoneInputLocked = new ObservableField<>(false);
    public ObservableField<Boolean> isPhoneInputValid = new ObservableField<>();
    public boolean isPreFillPhone;

    public ObservableField<Boolean> isEmailInputLocked = new ObservableField<>(false);
    public ObservableField<Boolean> isEmailInputValid = new ObservableField<>();
    public boolean isPreFillEmail;

    public ObservableField<Boolean> isFocusOnPhone = new ObservableField<>();
    public ObservableField<Boolean> isFocusOnEmail = new ObservableField<>();

    public ObservableField<Boolean> isCurrentBookingTab = new ObservableField<>();

    public ObservableField<Boolean> isShowMoreArrowDisplay = new ObservableField<>(true);
    /**
     * When true, the country code keeps its normal or error background even while the phone input
     * is locked; see updateCountryCodeBackground.
     */
    public ObservableField<Boolean> isAllowCodeSelection = new ObservableField<>(true);

    public ObservableField<String> useBookingLabel = new ObservableField<>();
    public ObservableField<String> useOtherBookingLabel = new ObservableField<>();

    public ObservableField<String> displayCountryCode = new ObservableField<>();
    public ObservableField<String> displayPhoneNumber = new ObservableField<>();
    public ObservableField<String> displayEmail = new ObservableField<>();

    public ObservableField<Boolean> isTabOpen = new ObservableField<>(true);

    public ObservableField<Drawable> bgLayoutCountryCode = new ObservableField<>();
    public ObservableField<Drawable> bgLayoutPhoneNumber = new ObservableField<>();
    public ObservableField<Drawable> bgLayoutEmail = new ObservableField<>();

    /**
     * The application context is kept so drawables can be loaded whenever an update method runs.
     */
    public MandatoryContactViewModel(Application application, boolean isFromCurrentBookingTab){
        this.mContext = application;

        isCurrentBookingTab.set(isFromCurrentBookingTab);

        loadBookingLabels();
        resetInputStates();
    }

    /**
     * Declared final because the constructor calls it, so a subclass override cannot run before
     * the subclass's own fields are set up.
     */
    public final void resetInputStates(){
        isFocusOnPhone.set(false);
        isFocusOnEmail.set(false);
        isPhoneInputValid.set(true);
        isEmailInputValid.set(true);

        // The default country code is looked up against the current locale variant rather than
        // read as a fixed localized string, so it can differ by region.
        String localizedCountryCode = LocalizedStrings.findValueMatching("ibe.frmIbePassengerDetails.countryCodeLetterToNumeric", OlssHelper.INSTANCE.getLocaleVariant());
        displayCountryCode.set(localizedCountryCode);
        // All three backgrounds are set to normal regardless of the lock flags, so a locked field
        // needs its update method called again after a reset.
        bgLayoutCountryCode.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_normal));
        bgLayoutPhoneNumber.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_normal));
        bgLayoutEmail.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_normal));
    }

    /**
     * Final for the same reason as resetInputStates: the constructor calls it.
     */
    public final void loadBookingLabels(){
        String useBooking = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactBookingInfo");
        useBookingLabel.set(useBooking);

        String useOtherBooking = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactNewInfo");
        useOtherBookingLabel.set(useOtherBooking);
    }

    /**
     * Shows the locked look only when the phone is locked and code selection is disallowed. For
     * example, with the phone locked, selection allowed and the phone valid, the code shows the
     * normal background while the phone number shows locked.
     */
    public void updateCountryCodeBackground(){
        if(isPhoneInputLocked.get() && !isAllowCodeSelection.get()){
            bgLayoutCountryCode.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_locked));
        }else{
            if(!isPhoneInputValid.get()){
                // The red border comes from the shared UI component library's resources, not this
                // app's.
                bgLayoutCountryCode.set(ResourceDrawables.getDrawable(mContext, com.jallenex.mobile.uicomponent.R.drawable.bg_general_rect_red_border));
            }else{
                bgLayoutCountryCode.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_normal));
            }
        }
    }

    /**
     * Lock takes precedence over validity, so a locked but invalid number still shows the locked
     * look rather than the red border.
     */
    public void updatePhoneNumberBackground(){
        if(isPhoneInputLocked.get()){
            bgLayoutPhoneNumber.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_locked));
        }else{
            if(!isPhoneInputValid.get()){
                bgLayoutPhoneNumber.set(ResourceDrawables.getDrawable(mContext, com.jallenex.mobile.uicomponent.R.drawable.bg_general_rect_red_border));
            }else{
                bgLayoutPhoneNumber.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_normal));
            }
        }
    }

    /**
     * Uses the same precedence as the phone number, driven only by the email lock and validity
     * flags.
     */
    public void updateEmailBackground(){
        if(isEmailInputLocked.get()){
            bgLayoutEmail.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_locked));
        }else{
            if(!isEmailInputValid.get()){
                bgLayoutEmail.set(ResourceDrawables.getDrawable(mContext, com.jallenex.mobile.uicomponent.R.drawable.bg_general_rect_red_border));
            }else{
                bgLayoutEmail.set(ResourceDrawables.getDrawable(mContext, R.drawable.bg_mandatory_contact_input_normal));
            }
        }
    }

}
