/*
 * Turns the inherited booking-login form into an add-booking flow. Its primary button sends the
 * entered names, booking reference and e-ticket number through MmbHubHelper. On success it shows a
 * dialog and tracks the result; on failure it passes the error to the shared error handler and
 * analytics. The request is built only after ServiceCallHelper's check calls back. Confirming the
 * success dialog expires the summary cache and finishes the activity, navigating through AppRouter
 * first when isFromNdc holds.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest;
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.helper.TealiumTracker;
import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;

import app.booking3.AppUtils;
import model.CtaModel;
import app.error2.OlssErrorHandler;
import listeners.CtaClickListener;
import listeners.CustomErrorDialogCallback;
import navigation.AppRouter;

import java.util.Locale;

import localization.LocalizedStrings;

public class AddBookingViewModel extends BookingLoginViewModel {

    /**
     * Compared, ignoring case, with the response's add type to choose the alternate success
     * message.
     */
    private static final String ADD_TYPE_CUST = "CUST";
    private final Activity mActivity;
    private final MmbHubHelper mmbDataHelper;

    public AddBookingViewModel(Activity activity) {
        super(activity,null);
        this.mActivity = activity;
        // mInfoTitle and vmCTA come from BookingLoginViewModel and are replaced here with
        // add-booking text and a button that submits.
        this.mInfoTitle = LocalizedStrings.getLocalizedString("mmb.frmMmbAddBooking.addBookingInstruction");
        String cta="mmb.frmMmbAddBooking.ctaButton";
        CtaClickListener ctaClickListener = new CtaClickListener() {
            @Override
            public void onSecondaryClick(View view, int i) {

            }

            @Override
            public void onPrimaryClick(View view, int source) {
                submitAddBooking();
            }
        };
        vmCTA = new CtaModel(ctaClickListener, LocalizedStrings.getLocalizedString(cta));
        mmbDataHelper = new MmbHubHelper(activity);
    }

    public final void submitAddBooking() {
        // The request is built inside onServiceFinished, so nothing is read or sent until
        // callServiceChecked reports back.
        ServiceCallHelper.callServiceChecked(mActivity, false, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                // Names are read from the inherited form fields at submit time, so edits made
                // after construction are included.
                String lastName = vmFamilyName.content.get();
                String firstName = vmGivenName.content.get();
                showMessage(LocalizedStrings.getLocalizedString("common.loading"), "");
                // For reordering locales, last name and first name are swapped in the request payload
                if(AppUtils.isReorderLocale()){
                    lastName = vmGivenName.content.get();
                    firstName = vmFamilyName.content.get();
                }
                // The names were swapped above only for reorder locales. In that case the
                // given-name field goes in the last-name slot and the family-name field in the
                // first-name slot.
                AddBookingRequest addBookingRequest = new AddBookingRequest(lastName, firstName, getBookingReferenceInput(), getETicketNumber(), false);
                // Captured as a final Context so the anonymous callbacks below can pass it on.
                final Context context = mActivity;
                mmbDataHelper.addBooking(addBookingRequest, new MmbHubHelper.MmbHelperCallback<AddBookingResponse>() {

                    @Override
                    public void onSuccess(AddBookingResponse model) {
                        showAddSuccessPopup(model,context);
                    }

                    @Override
                    public void onFailure(int code, RetrofitErrorModel errorModel, Throwable t, AddBookingResponse model) {
                        // Empty strings are the fallback error code and description;
                        // processAddError replaces them with values from errorModel when one is
                        // present.
                        processAddError(code, errorModel, "", "", context);
                    }

                    @Override
                    public void onComplete() {
                        // openHelp runs from onComplete, separately from the success and failure
                        // branches.
                        openHelp();
                    }
                });
            }
        });
    }

    public final void showAddSuccessPopup(AddBookingResponse model, Context context) {
        // The default key is used unless the add type equals "CUST" in any case; "cust" also picks
        // the FqtvExists variant. Both messages have {{rloc}} replaced by model.getRloc().
        String messageKey = "mmb.frmMmbAddBooking.addSuccessPopupMessage";
        if(ADD_TYPE_CUST.equalsIgnoreCase(model.getAddType()))
            messageKey = "mmb.frmMmbAddBooking.addSuccessPopupMessageFqtvExists";

        new CustomErrorDialog(context).createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbAddBooking.addSuccessPopupTitle"))
                .setContent(LocalizedStrings.getLocalizedString(messageKey).replace("{{rloc}}", model.getRloc()), context)
                .setPositiveText(LocalizedStrings.getLocalizedString("mmb.frmMmbAddBooking.addSuccessPopupCta"))
                .setCallback(new CustomErrorDialogCallback() {

                    @Override
                    public void onNegativeClick(View view) {
                    }

                    @Override
                    public void onPositiveClick(View view) {
                        // The summary cache is expired before the activity finishes, on both the
                        // NDC and non-NDC paths.
                        mmbDataHelper.expireSummaryCache();
                        if(isFromNdc()){
                            Router.get(AppRouter.class).navigate(mActivity);
                        }
                        mActivity.finish();
                    }

                }).show();
        // Analytics receive the add type upper-cased in the default locale and the same rendered
        // message the dialog showed. getAddType is dereferenced here, so it must be non-null.
        TealiumTracker.INSTANCE.trackAddBookingSuccess(model.getAddType().toUpperCase(Locale.getDefault()),
                LocalizedStrings.getLocalizedString(messageKey).replace("{{rloc}}", model.getRloc()));
    }

    /**
     * Static and stateless, so callers need only a Context. Code 0 goes to the API error handler
     * and code 1 to the technical error handler; any other code does nothing, not even tracking.
     * The two string parameters are fallbacks for the tracked code and description.
     */
    public static void processAddError(int code, RetrofitErrorModel errorModel, String errorCodeParam, String errorMsgParam, Context context) {
        String errorCode = errorCodeParam;
        String errorDesp = errorMsgParam;
        switch (code) {
            case 0:
                OlssErrorHandler.Companion.createInstance().handleApiErrors(1,context, errorModel);
                // Only the first error entry is read, so a non-null errorModel must carry at least
                // one error.
                if(errorModel!=null){
                    errorCode = errorModel.getErrors().get(0).getCode();
                    errorDesp = errorModel.getErrors().get(0).getMessage();
                }
                TealiumTracker.INSTANCE.trackAddDorraVia(errorCode, errorDesp);
                break;
            case 1:
                OlssErrorHandler.Companion.createInstance().handleTechErrors(1,context);
                if(errorModel!=null){
                    errorCode = errorModel.getErrors().get(0).getCode();
                }
                // The technical path always tracks the generic localized message and keeps only
                // the code from errorModel.
                errorDesp = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage");
                TealiumTracker.INSTANCE.trackAddDorraVia(errorCode, errorDesp);
                break;
        }
    }
}
