/*
 * Builds the input state for a booking login form from four text-input models and a CTA model. The
 * constructor gives each input localized labels, a length limit and regex validation. Each
 * validator gets this object as its Action, and execute() sets whether the CTA is enabled from the
 * fields' state. isBookingReferenceSelected picks whether the booking-reference field or the
 * e-ticket field counts, both for enabling the CTA and for the two getters. vmCTA is not assigned
 * here and must be set before execute() runs, since execute() dereferences it.
 */
package com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.interfaces.Action;
import com.jallenex.mobile.olss.utils.OlssHelper;
import core.error.ComponentHost;
import app.booking3.AppUtils;
import localization.LocalizedStrings;
import model.CtaModel;

public abstract class BookingLoginViewModel implements Action {

    private final Activity mActivity;
    // Constructor arguments are android.text.InputType flag combinations
    public TextInputViewModel vmFamilyName = new TextInputViewModel(8193);
    public TextInputViewModel vmGivenName = new TextInputViewModel(8193);
    public TextInputViewModel vmRloc = new TextInputViewModel(4097);
    /**
     * The e-ticket field uses the spaced subclass, and its patterns expect three digits and a
     * space before the number, which matches the "160 " prefix set in the constructor.
     */
    public TextInputViewModel vmET = new SpacedTextInputViewModel(8195);
    public CtaModel vmCTA;
    public String mInfoTitle;
    protected ComponentHost activityHelper;
    /**
     * Starts true, so the booking-reference path is active until switched; execute() and both
     * getters branch on it.
     */
    public ObservableBoolean isBookingReferenceSelected = new ObservableBoolean(true);
    public String mBookingReference;
    public String mEticket;
    /**
     * Only stored and exposed through the accessors below; nothing in this class reads it.
     */
    private boolean fromNdc;

    public BookingLoginViewModel(Activity activity, ComponentHost activityHelper) {
        mActivity = activity;
        this.activityHelper = activityHelper;
        // When reorder is true the two name fields keep their places but swap labels: vmFamilyName
        // shows the given-name title and hint, and vmGivenName shows the family-name ones.
        boolean reorder = AppUtils.isReorderCountry(OlssHelper.INSTANCE.getLocaleVariant());
        vmFamilyName.hint =
                LocalizedStrings.getLocalizedString(reorder ? "mmb.frmMmbBookingLogin.givenNameDefault" : "mmb.frmMmbBookingLogin.familyNameDefault");
        vmFamilyName.title =
                LocalizedStrings.getLocalizedString(reorder ? "mmb.frmMmbBookingLogin.givenName" :
                        "mmb.frmMmbBookingLogin.familyName");
        vmFamilyName.maxLength = 50;
        // The pattern accepts ASCII letters, whitespace, apostrophe and hyphen; because of the *
        // quantifier it also accepts an empty string.
        vmFamilyName.setValidation(new String[]{"[a-zA-Z\\s'-]*"}, new String[]{LocalizedStrings.getLocalizedString(
                "mmb.frmMmbBookingLogin" +
                ".clientSideErrors.errorFamilyNameInvalidChar")}, this);

        vmGivenName.hint =
                LocalizedStrings.getLocalizedString(reorder ? "mmb.frmMmbBookingLogin.familyNameDefault" : "mmb.frmMmbBookingLogin.givenNameDefault");
        vmGivenName.title =
                LocalizedStrings.getLocalizedString(reorder ? "mmb.frmMmbBookingLogin.familyName" :
                        "mmb.frmMmbBookingLogin.givenName");
        vmGivenName.maxLength = 50;
        vmGivenName.setValidation(new String[]{"[a-zA-Z\\s'-]*"}, new String[]{LocalizedStrings.getLocalizedString(
                "mmb.frmMmbBookingLogin" +
                ".clientSideErrors.errorGivenNameInvalidChar")}, this);

        // mBookingReference and mEticket are both looked up under the same selector key, by the
        // values "rloc" and "eticket".
        mBookingReference =
                LocalizedStrings.findValueMatching("mmb.frmMmbBookingLogin.bookingReferenceLoginTypeSelector", "rloc");

        vmRloc.title = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.bookingReferenceNo");
        vmRloc.hint = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.bookingRefNoDefault");
        vmRloc.maxLength = 6;
        // The messages are listed in the same order as the patterns. The first pattern allows only
        // letters and digits, and the second needs at least six; with maxLength 6 that means
        // exactly six, so "AB12C" fails the length check and "AB12CD" passes both.
        vmRloc.setValidation(new String[]{"[a-zA-Z0-9]*", "[a-zA-Z0-9]{6,}"},
                new String[]{LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin" +
                        ".clientSideErrors.errorBookingRefInvalidChar"),
                        LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin" +
                                ".clientSideErrors.errorBookingRefInvalidLength")}, this);

        mEticket = LocalizedStrings.findValueMatching("mmb.frmMmbBookingLogin.bookingReferenceLoginTypeSelector", "eticket");
        vmET.title = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.eTicketNumber");
        vmET.hint = LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.eTicketNoDefault");
        vmET.prefix = "160 ";
        // The patterns need three digits, a space and at least ten more digits, 3 + 1 + 10 = 14
        // characters, so a complete entry such as "160 1234567890" fills maxLength exactly.
        vmET.maxLength = 14;
        vmET.setValidation(new String[]{"\\d{3} \\d*", "\\d{3} \\d{10,}"},
                new String[]{LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin" +
                        ".clientSideErrors.errorETicketInvalidChar"),
                        LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin" +
                                ".clientSideErrors.errorETicketInvalidLength")}, this);
    }

    @Override
    public void execute() {
        // Both name fields must report isTitleShow and isContentValid, plus the identifier field
        // for the selected mode only. With booking reference selected, an invalid e-ticket entry
        // does not keep the CTA disabled.
        vmCTA.isEnabled.set(vmFamilyName.isTitleShow.get() &&
                vmFamilyName.isContentValid &&
                vmGivenName.isTitleShow.get() &&
                vmGivenName.isContentValid &&
                (isBookingReferenceSelected.get() ? vmRloc.isTitleShow.get() && vmRloc.isContentValid
                        : vmET.isTitleShow.get() && vmET.isContentValid)
        );
    }

    public String getETicketNumber() {
        // The field for the unselected mode always comes back as an empty string, so callers get
        // at most one identifier from the current mode.
        return isBookingReferenceSelected.get() ? "" : vmET.content.get();
    }

    public String getBookingReferenceInput() {
        return isBookingReferenceSelected.get() ? vmRloc.content.get() : "";
    }

    public void openHelp() {
        // Only an OLSSBaseActivity has its loading indicator hidden; with any other activity this
        // does nothing.
        if (mActivity instanceof OLSSBaseActivity) {
            ((OLSSBaseActivity) mActivity).hideLoading();
        }
    }

    public boolean isFromNdc() {
        return fromNdc;
    }

    public void setFromNdc(boolean fromNdc) {
        this.fromNdc = fromNdc;
    }

    public void showMessage(String title, String message) {
        // Shows the title and message through the activity's loading dialog; it does nothing for
        // other activity types.
        if (mActivity instanceof OLSSBaseActivity) {
            ((OLSSBaseActivity) mActivity).showLoadingDialog(title, message);
        }
    }
}
