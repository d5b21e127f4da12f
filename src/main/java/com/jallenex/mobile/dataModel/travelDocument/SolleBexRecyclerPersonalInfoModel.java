/*
 * Holds the state of one personal-details row in a recycler list: country, gender and date of
 * birth, each with a title, hint, validity flag and displayed value, plus name parts and an error
 * bar model. Most members are plain getters and setters, but setDateOfBirth builds the displayed
 * date. Its int overload turns a zero-based month into two-digit strings and passes them to the
 * String overload. That overload stores the parts, picks a format from the app locale and writes
 * the result into uiValueDateOfBirth. getDateOfBirth reads that observable back, so it returns
 * formatted text rather than the stored parts.
 */
package com.jallenex.mobile.dataModel.travelDocument;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.handlers.MessageHandler;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import model.ErrorBarModel;

public class SolleBexRecyclerPersonalInfoModel extends BaseSolleBexModel implements Serializable {
    private String countryTitle;
    private String countryHint;
    private boolean countryValid;
    private String genderTitle;
    private String genderHint;
    private boolean genderValid;
    private String dateOfBirthTitle;
    private String dateOfBirthHint;
    private boolean dobValid;
    private String name;
    private String familyName;
    private String givenName;

    /**
     * These are stored apart from uiValueCountry and uiValueGender, and nothing here links the two
     * sides.
     */
    private String apiValueCountry;
    private String apiValueGender;
    /**
     * Date parts kept as strings. Only setDateOfBirth writes all three together, alongside the
     * displayed text.
     */
    private String yearOfDob;
    private String monthOfDob;
    private String dayOfDob;
    private ErrorBarModel errorBarModel;
    /**
     * The title flags start at ObservableBoolean's default of false, and the displayed values
     * start as null.
     */
    public final ObservableBoolean isDobLock = new ObservableBoolean(false);
    public final ObservableBoolean countryTitleShow = new ObservableBoolean();
    public final ObservableBoolean genderTitleShow = new ObservableBoolean();
    public final ObservableField<String> uiValueCountry = new ObservableField<>();
    public final ObservableField<String> uiValueGender = new ObservableField<>();
    public final ObservableField<String> uiValueDateOfBirth = new ObservableField<>();

    /**
     * Selection and error flags all start false, so a new row shows no error.
     */
    public ObservableField<Boolean> isCountrySelected = new ObservableField<>(false);
    public ObservableField<Boolean> isCountryErrorDisplay = new ObservableField<>(false);
    public ObservableField<Boolean> isGenderSelected = new ObservableField<>(false);
    public ObservableField<Boolean> isGenderErrorDisplay = new ObservableField<>(false);
    public ObservableField<Boolean> isBirthDaySelected = new ObservableField<>(false);
    public ObservableField<Boolean> isBirthDayErrorDisplay = new ObservableField<>(false);

    /**
     * Masking flags start true. No method here reads them, and setDateOfBirth decides masking from
     * locale and input instead.
     */
    public ObservableField<Boolean> isPreviousErrorShow = new ObservableField<>(false);
    public ObservableField<Boolean> isMaskingName = new ObservableField<>(true);
    public ObservableField<Boolean> isMaskingDOB = new ObservableField<>(true);

    public String getApiValueCountry() {
        return apiValueCountry;
    }

    public String getApiValueGender() {
        return apiValueGender;
    }

    public String getCountryHint() {
        return countryHint;
    }

    public String getCountryTitle() {
        return countryTitle;
    }

    /**
     * Returns null until setDateOfBirth succeeds or uiValueDateOfBirth is set directly.
     */
    public String getDateOfBirth() {
        return uiValueDateOfBirth.get();
    }

    public String getDateOfBirthHint() {
        return dateOfBirthHint;
    }

    public String getDateOfBirthTitle() {
        return dateOfBirthTitle;
    }

    public String getDayOfDob() {
        return dayOfDob;
    }

    public ErrorBarModel getErrorBarModel() {
        return errorBarModel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGenderHint() {
        return genderHint;
    }

    public String getGenderTitle() {
        return genderTitle;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getMonthOfDob() {
        return monthOfDob;
    }

    public String getName() {
        return name;
    }

    public String getYearOfDob() {
        return yearOfDob;
    }

    public boolean isCountryValid() {
        return countryValid;
    }

    public boolean isDobValid() {
        return dobValid;
    }

    public boolean isGenderValid() {
        return genderValid;
    }

    public void setApiValueCountry(String apiValueCountry) {
        this.apiValueCountry = apiValueCountry;
    }

    public void setApiValueGender(String apiValueGender) {
        this.apiValueGender = apiValueGender;
    }

    public void setCountryHint(String countryHint) {
        this.countryHint = countryHint;
    }

    public void setCountryTitle(String countryTitle) {
        this.countryTitle = countryTitle;
    }

    public void setCountryValid(boolean countryValid) {
        this.countryValid = countryValid;
    }

    /**
     * The month is zero-based, so 1 is added before padding: (1990, 0, 5) becomes "1990", "01",
     * "05".
     */
    public void setDateOfBirth(int year, int month, int day) {
        setDateOfBirth(String.valueOf(year), String.format(Locale.getDefault(), "%02d", month + 1), String.format(Locale.getDefault(), "%02d", day));
    }

    /**
     * Does nothing when any part is null, leaving the stored parts, the displayed text and
     * dobValid unchanged. Otherwise it stores the parts and sets dobValid true whatever they
     * contain.
     */
    public void setDateOfBirth(String year, String month, String day) {
        if (year != null && month != null && day != null) {
            this.setYearOfDob(year);
            this.setMonthOfDob(month);
            this.setDayOfDob(day);
            // "+" needs at least one digit, so an empty part is not passed to Integer.valueOf
            // below.
            Pattern pattern = Pattern.compile("[0-9]+");
            String date;
            if (pattern.matcher(year).matches() && pattern.matcher(month).matches() && pattern.matcher(day).matches()) {
                // For all-digit parts, locales not starting with "zh" or "sc" get day, short month
                // label and year. For example, "05", "01", "1990" gives "05", then the selector
                // option for "01", then "1990". Other locales go through Calendar and a pattern
                // from messages.
                if (!AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).startsWith("zh") && !AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).startsWith("sc")) {
                    date = String.format("%s %s %s", day, MessageHandler.getSelectorOption("common.shortMonthSelectorMobile", month), year);
                } else {
                    // Calendar.getInstance starts from the current time, so the time of day
                    // carries over. It is also lenient, so an out-of-range day rolls forward: year
                    // "2023", month "02", day "30" becomes 2 March 2023.
                    Calendar cal = Calendar.getInstance();
                    // A digit run too long for an int makes Integer.valueOf throw
                    // NumberFormatException, and nothing here catches it.
                    cal.set(Calendar.YEAR, Integer.valueOf(year));
                    cal.set(Calendar.MONTH, Integer.valueOf(month) - 1);
                    cal.set(Calendar.DAY_OF_MONTH, Integer.valueOf(day));
                    // The pattern is applied with Locale.getDefault(), so month and weekday names
                    // follow that locale rather than the app locale checked above.
                    String dateFromat = MessageHandler.getMessage("olci.frmOlciSolleBex.dateFormat");
                    SimpleDateFormat format = new SimpleDateFormat(dateFromat, Locale.getDefault());
                    date = format.format(cal.getTime());
                }
            } else if (!AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).startsWith("zh") && !AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).startsWith("sc")) {
                date = String.format("%s %s %s", day, MessageHandler.getSelectorOption("common.shortMonthSelectorMobile", month), year);
            } else {
                // Masked date of birth: only the month stays visible
                StringBuffer sb = new StringBuffer();
                sb.append("****年").append(month).append("月**日");
                date = sb.toString();
            }

            // set() notifies bound views, so the shown date changes as soon as it is called.
            this.uiValueDateOfBirth.set(date);
            this.setDobValid(true);
        }
    }

    public void setDateOfBirthHint(String dateOfBirthHint) {
        this.dateOfBirthHint = dateOfBirthHint;
    }

    public void setDateOfBirthTitle(String dateOfBirthTitle) {
        this.dateOfBirthTitle = dateOfBirthTitle;
    }

    public void setDayOfDob(String dayOfDob) {
        this.dayOfDob = dayOfDob;
    }

    public void setDobValid(boolean dobValid) {
        this.dobValid = dobValid;
    }

    public void setErrorBarModel(ErrorBarModel errorBarModel) {
        this.errorBarModel = errorBarModel;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGenderHint(String genderHint) {
        this.genderHint = genderHint;
    }

    public void setGenderTitle(String genderTitle) {
        this.genderTitle = genderTitle;
    }

    public void setGenderValid(boolean genderValid) {
        this.genderValid = genderValid;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setMonthOfDob(String monthOfDob) {
        this.monthOfDob = monthOfDob;
    }

    /**
     * name is kept apart from familyName and givenName, and nothing here joins or splits them.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setYearOfDob(String yearOfDob) {
        this.yearOfDob = yearOfDob;
    }
}
