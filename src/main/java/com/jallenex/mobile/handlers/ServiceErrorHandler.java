/*
 * Turns service error responses into UI: a dialog, a full-screen error stop page, or a list of
 * errors with codes derived from their messages and returned to the caller. RetrofitErrorModel
 * goes through processErrorModel or processOlssErrorModel, ErrorResponse through
 * processResponseErrors and dispatchByType, and BookingCheckResponse through showBusinessError.
 * Each reads the first error's title and message and falls back to MessageHandler keys. It then
 * fills the uuid and error code placeholders and branches on the type letter: "I" returns the
 * coded list, "F" opens the stop page and "P" shows a dialog. A timeout flag skips all of this and
 * shows a generic dialog.
 */
package com.jallenex.mobile.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api3.ErrorResponse;

import base.LogTags;

import app.booking.model.BookingCheckResponse;
import app.booking.model.ErrorModel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealSelectionActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.utils.AppSectionResolver;
import com.jallenex.mobile.utils.ApiHeaderHelper;
import com.orhanobut.logger.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import listeners.CustomErrorDialogCallback;

import navigation.AppRouter;

import app.boh.BookingSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class ServiceErrorHandler extends LogTags {
    /**
     * Returns null for a null or empty model. Otherwise it overwrites the code on each error
     * object and returns a new list holding those same objects.
     */
    public static List<RetrofitErrorModel.ErrorModel> extractErrorCodes(RetrofitErrorModel errorModel) {
        if (errorModel != null && errorModel.getErrors() != null && !errorModel.getErrors().isEmpty()) {
            List<RetrofitErrorModel.ErrorModel> errors = new ArrayList<>();
            for (RetrofitErrorModel.ErrorModel error : errorModel.getErrors()) {
                // Each hyphen-terminated word run is collected and joined, and the code is
                // everything before the first hyphen of the joined text. For "E11D17688-Seat
                // unavailable" the code becomes "E11D17688"; a message with no hyphen yields
                // an empty code.
                String pattern = "\\w*-";
                String message = error.getMessage();
                Pattern r = Pattern.compile(pattern);
                Matcher m = r.matcher(message);
                List<String> appender = new ArrayList<>();
                while (m.find()) {
                    appender.add(m.group());
                }

                StringBuffer sb = new StringBuffer();
                for (String tmp : appender) {
                    sb.append(tmp);
                }
                String result = sb.toString();
                error.setCode(result.contains("-") ? result.substring(0, result.indexOf("-")) : result);
                errors.add(error);
            }
            return errors;
        } else {
            return null;
        }
    }

    /**
     * Server text replaces the given strings only when isParameter is set and the message map
     * exists; in that case message starts as "". If parameters exist, the message is the map value
     * under the first parameter and the title stays as given: ["seatMsg"] with {seatMsg:"No seat"}
     * gives (titleStr, "No seat"). Without parameters, title and message come from the "title" and
     * "value" keys. Otherwise both inputs return unchanged. errorModel must be non-null.
     */
    public static Pair<String, String> buildTitleAndMessage(boolean isParameter, String titleStr, String messageStr, ErrorModel errorModel) {
        boolean isMessageStrExist = errorModel.getMessage() != null;
        boolean isParameterExist = errorModel.getParameters() != null;
        String title = titleStr;
        String message = messageStr;

        if (isParameter && isMessageStrExist) {
            Map<String, String> ocpBookingMap = errorModel.getMessage();
            message = "";
            if (isParameterExist && !errorModel.getParameters().isEmpty()) {
                String key = errorModel.getParameters().get(0);
                if (ocpBookingMap.get(key) != null) {
                    message = ocpBookingMap.get(key);
                }
            } else {
                title = ocpBookingMap.get("title") == null ? "" : ocpBookingMap.get("title");
                if (ocpBookingMap.get("value") != null) {
                    message = ocpBookingMap.get("value");
                }
            }
        }
        return new Pair<>(title, message);
    }

    /**
     * Returns false when the caller must not show its own dialog. Type "S" opens the stop page
     * from the message map's title and value; that check runs first and needs a non-null map. An
     * error whose code equals errorCode is suppressed with nothing shown, and a known code already
     * handled by handleKnownErrorCode also returns false.
     */
    public static boolean shouldShowError(Context context, ErrorModel errorModel, boolean isShowMessage, String errorCode) {
        if (errorModel.getType() != null && errorModel.getType().equals("S")) {
            showErrorPage(context, errorModel.getMessage().get("title")
                    , errorModel.getMessage().get("value")
                    , errorModel.getType());
            return false;
        }

        if (errorCode != null && errorCode.equals(errorModel.getCode())) {
            return false;
        }

        // Known codes are auto-handled only when the caller asked for a message.
        boolean isAutoHandled = isShowMessage && handleKnownErrorCode(context, errorModel);
        if (isShowMessage && isAutoHandled) {
            return false;
        }

        return true;
    }

    /**
     * Screen types are 1 for the MMB hub, 2 for meal selection, 4 for the OLCI section and 0
     * otherwise; a non-Activity context gives 0.
     */
    public static int getScreenType(Context context) {
        int screenType = 0;
        if (context instanceof MmbHubActivity) {
            screenType = 1;
        } else if (context instanceof MealSelectionActivity) {
            screenType = 2;
        } else if (context instanceof Activity && AppSectionResolver.getAppSection((Activity) context) == BookingSource.OLCI) {
            screenType = 4;
        }
        return screenType;
    }

    /**
     * Returns an unshown builder with an OK button that can't be dismissed by tapping outside, so
     * the caller must call show().
     */
    public static DialogFactory.DialogBuilder createErrorDialog(Context context, String title, String message) {
        return new DialogFactory(context)
                .newBuilder()
                .setTitle(title)
                .setContent(message)
                .setPositiveStr(MessageHandler.getString("common.ok"))
                .setNotCancelableOutside(true);
    }

    /**
     * Only the first error is read. After the shouldShowError gate, the code switch either sets
     * local text or overrides whether a dialog appears. A response with no errors still shows the
     * default header with an empty message when isShowMessage is true.
     */
    public static void showBusinessError(@NonNull Context context, BookingCheckResponse response, boolean isShowMessage, String errorCode) {
        Logger.t(TAG).e("business Error");
        String title = MessageHandler.getString("common.timeOutErrorHeader");
        String message = "";
        String positiveTitle = MessageHandler.getString("common.takeMeBack");
        if (response != null && response.getErrors() != null && !response.getErrors().isEmpty()) {
            ErrorModel errorModel = response.getErrors().get(0);
            if (!shouldShowError(context, errorModel, isShowMessage, errorCode)) {
                return;
            }
            if (errorModel.getCode() != null) {
                switch (errorModel.getCode()) {
                    case "technicalError":
                        title = MessageHandler.getString("ibe.common.technicalErrorTitle");
                        message = MessageHandler.getString("ibe.common.technicalErrorMessage");
                        positiveTitle = MessageHandler.getString("ibe.common.technicalErrorCta");
                        break;
                    case "errOlci008":
                        message = MessageHandler.getString("mmb.frmMmbFlightDetails.serverSideErrors.errOlci008");
                        break;
                    case "errSystem001":
                        message = MessageHandler.getString("common.serverSideErrors.errSystem001");
                        break;
                    // These codes force the dialog even when the caller passed false.
                    case "E10000000":
                    case "E10000001":
                    case "E11D19506":
                        isShowMessage = true;
                        break;
                    case "search.fareShopping.noScheduledFlights":
                    case "search.fareShopping.fullyBookedFlights":
                        positiveTitle = MessageHandler.getString("ibe.frmIbeFlightSearchResult.newSearch");
                        break;
                    case "errComm004":
                        // This code suppresses the dialog even when the caller asked for it.
                        isShowMessage = false;
                        break;
                }
            }
            // Server text is used only when no local message was chosen. For "errOlci008" the
            // local message wins and the default header stays; for "E10000000" the message is
            // empty, so the error's map supplies both.
            Pair<String, String> result = buildTitleAndMessage(TextUtils.isEmpty(message), title, message, errorModel);
            title = result.first;
            message = result.second;
            // Mustache fills {{uuid}} and {{errorCode}} here, and defaultValue("") turns any other
            // tag into empty text. replaceErrorPlaceholders, by contrast, uses a lowercase
            // {{errorcode}} and a uuid from AppLocaleUtils.
            Template template = Mustache.compiler().defaultValue("").compile(message);
            Map<String, String> params = new HashMap<>();
            params.put("uuid", ApiHeaderHelper.getShortDeviceId());
            params.put("errorCode", errorModel.getCode());
            message = template.execute(params);
        }

        if (isShowMessage) {
            showErrorDialog(context, title, message, positiveTitle, true, null);
        }
    }

    /**
     * The throwable is only logged and does not change the text. The listener is attached to the
     * dialog.
     */
    public static void showConnectivityError(@NonNull Context context, Throwable throwable, final CustomErrorDialogCallback listener) {
        String title = MessageHandler.getString("common.error.connectivity.title");
        String message = MessageHandler.getString("common.error.connectivity.msg");
        if (throwable != null) {
            Logger.t(TAG).e("Throwable onFailure(): " + throwable.toString());
        }
        showErrorDialog(context, title, message, MessageHandler.getString("common.takeMeBack"), true, listener);
    }

    /**
     * Caller type 3 takes the OLSS path and any other value takes the generic one; the listener
     * variant below always takes the generic path.
     */
    public static List<RetrofitErrorModel.ErrorModel> handleErrorModel(int callerActivityType, Context context, RetrofitErrorModel res) {
        if (callerActivityType == 3) {
            return processOlssErrorModel(context, false, res, null);
        }
        return processErrorModel(callerActivityType, context, false, res, null);
    }

    public static List<RetrofitErrorModel.ErrorModel> handleErrorModelWithListener(int callerActivityType, Context context, RetrofitErrorModel res, final CustomErrorDialogCallback listener) {
        return processErrorModel(callerActivityType, context, false, res, listener);
    }

    public static List<ErrorResponse.ErrorItem> handleResponseErrors(int callerActivityType, Context context, ErrorResponse response) {
        return processResponseErrors(callerActivityType, context, false, response, null, true);
    }

    /**
     * Only the first error is read. Caller type 0 picks OLCI fallback keys for a missing title or
     * message and any other value picks the generic ones. The result depends on the model type:
     * "I" returns the coded list, "F" opens the page and returns null, "P" shows a dialog and
     * returns an empty list, and anything else returns null.
     */
    public static List<RetrofitErrorModel.ErrorModel> processErrorModel(int callerActivityType, Context context, boolean showTimeoutError, RetrofitErrorModel res, final CustomErrorDialogCallback listener) {
        String title;
        String message;
        if (showTimeoutError) {
            showErrorDialog(context, MessageHandler.getString("common.timeOutErrorHeader"), MessageHandler.getString("common.serverSideErrors.genericErrorMessage"), MessageHandler.getString("common.ok"), true, listener);
            return null;
        }
        if (res == null) {
            res = new RetrofitErrorModel();
        }
        title = res.getErrors().get(0).getTitle();
        message = res.getErrors().get(0).getMessage();

        if (TextUtils.isEmpty(title)) {//trying to display server error else fall back to default system keys

            switch (callerActivityType) {
                case 0:
                    title = MessageHandler.getString("olci.common.genericOlciErrorTitle");
                    break;
                default:
                    title = MessageHandler.getString("common.timeOutErrorHeader"); //taken default message in case server code not exists
                    break;
            }
        }

        if (TextUtils.isEmpty(message)) {//trying to display server error else fall back to default system keys
            switch (callerActivityType) {
                case 0:
                    message = MessageHandler.getString("olci.common.serverSideErrors.genericOlciErrorMsg");
                    break;
                default:
                    message = MessageHandler.getString("common.serverSideErrors.genericErrorMessage");//taken default message in case server code not exists
                    break;
            }
        }

        // Placeholders are filled after the fallbacks, so default texts get them too.
        message = replaceErrorPlaceholders(context, message, res.getFirstErrorCode());
        switch (res.getType()) {
            case "I":
                return extractErrorCodes(res);
            case "F":
                showErrorPage(context, title, message, res.getType());
                return null;
            case "P":
                showErrorDialog(context, title, message, res.getErrors().get(0).getPositiveTitle(), true, listener);
                return Collections.emptyList();
            default:
                return null;
        }
    }

    /**
     * The first error supplies code, title, message and button label, each "" when there are no
     * errors. The code "OLSS_TECHNICAL_ERROR" forces all three texts to generic keys even when the
     * server sent its own.
     */
    public static List<ErrorResponse.ErrorItem> processResponseErrors(int callerActivityType, Context context, boolean showTimeoutError, ErrorResponse res, final CustomErrorDialogCallback listener, boolean isShowMessage) {
        String title;
        String message;
        String positiveTitle = "";
        String errorCode = "";
        if (showTimeoutError) {
            showErrorDialog(context, MessageHandler.getString("common.timeOutErrorHeader"), MessageHandler.getString("common.serverSideErrors.genericErrorMessage"), MessageHandler.getString("common.ok"), true, listener);
            return null;
        }
        if (res == null) {
            res = new ErrorResponse();
        }
        title = "";
        message = "";
        if (res.getErrors() != null && !res.getErrors().isEmpty()) {
            errorCode = res.getErrors().get(0).getCode();
            title = res.getErrors().get(0).getTitle();
            message = res.getErrors().get(0).getMessage();
            positiveTitle = res.getErrors().get(0).getPositiveTitle();
        }

        if (TextUtils.isEmpty(title) || TextUtils.equals("OLSS_TECHNICAL_ERROR", errorCode)) {//trying to display server error else fall back to default system keys
            title = MessageHandler.getString("common.timeOutErrorHeader");
        }

        if (TextUtils.isEmpty(message) || TextUtils.equals("OLSS_TECHNICAL_ERROR", errorCode)) {//trying to display server error else fall back to default system keys
            message = MessageHandler.getString("common.serverSideErrors.genericErrorMessage");
        }

        if (TextUtils.isEmpty(positiveTitle) || TextUtils.equals("OLSS_TECHNICAL_ERROR", errorCode)) {
            positiveTitle = MessageHandler.getString("common.ok");
        }
        message = replaceErrorPlaceholders(context, message, errorCode);
        return dispatchByType(res, title, message, positiveTitle, context, listener);
    }

    public static void showTimeoutError(int callerActivityType, Context context) {
        // Passing true returns right after the timeout dialog, so the null response is never read.
        processErrorModel(callerActivityType, context, true, null, null);
    }

    public static void showTimeoutErrorWithListener(int callerActivityType, Context context, final CustomErrorDialogCallback listener) {
        processErrorModel(callerActivityType, context, true, null, listener);
    }

    /**
     * Only "I" returns a list. "P" returns null here, unlike processErrorModel, which returns an
     * empty list.
     */
    public static List<ErrorResponse.ErrorItem> dispatchByType(ErrorResponse res, String title, String message, String positiveTitle, Context context, CustomErrorDialogCallback listener) {
        switch (res.getType()) {
            case "I":
                return extractResponseErrorCodes(res);
            case "F":
                showErrorPage(context, title, message, res.getType());
                return null;
            case "P":
                showErrorDialog(context, title, message, positiveTitle, true, listener);
                return null;
            default:
                return null;
        }
    }

    /**
     * The page heading is the current screen's tvTitle text. If the context is not an Activity or
     * that view is missing, the exception is logged and the heading falls back to the error title,
     * as it also does for an empty tvTitle.
     */
    public static void showErrorPage(Context context, String title, String message, String errorType) {
        String mmbTitle;
        try {
            mmbTitle = ((TextView) ((Activity) context).findViewById(R.id.tvTitle)).getText().toString();
        } catch (Exception ex) {
            Logger.t(TAG).e(ex, ex.getMessage());
            mmbTitle = "";
        }
        if (TextUtils.isEmpty(mmbTitle)) mmbTitle = title;

        Router.get(AppRouter.class).openGenericErrorStopPage(context,
                mmbTitle,
                title,
                message,
                getScreenType(context), errorType
        );
    }

    /**
     * Derives each item's code from its message the same way extractErrorCodes does, for
     * ErrorResponse items.
     */
    public static List<ErrorResponse.ErrorItem> extractResponseErrorCodes(ErrorResponse errorResponse) {
        if (errorResponse != null && errorResponse.getErrors() != null && !errorResponse.getErrors().isEmpty()) {
            List<ErrorResponse.ErrorItem> errors = new ArrayList<>();
            for (ErrorResponse.ErrorItem error : errorResponse.getErrors()) {
                String pattern = "\\w*-";
                String message = error.getMessage();
                Pattern r = Pattern.compile(pattern);
                Matcher m = r.matcher(message);
                List<String> appender = new ArrayList<>();
                while (m.find()) {
                    appender.add(m.group());
                }

                StringBuffer sb = new StringBuffer();
                for (String tmp : appender) {
                    sb.append(tmp);
                }
                String result = sb.toString();
                error.setCode(result.contains("-") ? result.substring(0, result.indexOf("-")) : result);
                errors.add(error);
            }
            return errors;
        } else {
            return null;
        }
    }

    /**
     * The single OLSS error gets its code derived from its message in the same way as
     * extractErrorCodes, so a hyphen-less message yields an empty code.
     */
    public static List<RetrofitErrorModel.ErrorModel> extractOlssErrorCodes(OlssError olssError) {
        if (olssError != null) {
            List<RetrofitErrorModel.ErrorModel> errorList = new ArrayList<>();
            String patternStr = "\\w*-";
            String message = olssError.getMessage();
            Pattern pattern = Pattern.compile(patternStr);
            Matcher m = pattern.matcher(message);
            List<String> appender = new ArrayList<>();
            while (m.find()) {
                appender.add(m.group());
            }
            StringBuffer sb = new StringBuffer();
            for (String tmp : appender) {
                sb.append(tmp);
            }
            String result = sb.toString();
            olssError.setCode(result.contains("-") ? result.substring(0, result.indexOf("-")) : result);
            // Wrapped only after setCode, so the derived code is already on the OLSS error it is
            // built from.
            RetrofitErrorModel.ErrorModel error = new RetrofitErrorModel.ErrorModel(olssError);
            errorList.add(error);
            return errorList;
        }
        return null;
    }

    /**
     * Returns true only when it showed a dialog. U10Z00504 opens MainActivity on OK. E13Z00100
     * uses fixed label texts with no navigation. The E11 codes listed use the server title and
     * message with no navigation. A null or other code shows nothing. The server text is built
     * before the null check, so errorModel must be non-null.
     */
    public static boolean handleKnownErrorCode(Context context, ErrorModel errorModel) {
        Pair<String, String> buildResult = buildTitleAndMessage(true, MessageHandler.getString("common.timeOutErrorHeader"), "", errorModel);
        String missingFieldsTitle = buildResult.first;
        String missingFieldsMsg = buildResult.second;
        String code = errorModel.getCode();
        if (code == null) {
            return false;
        }
        switch (code) {
            case "U10Z00504":
                showErrorDialogWithNavigation(context, missingFieldsTitle, missingFieldsMsg,
                        MainActivity.class);
                return true;
            case "E13Z00100":
                showErrorDialogWithNavigation(context, MessageHandler.getString("olci.popOlciETAuthen.dataPrivacyNotice"), MessageHandler.getString("olci.popOlciETAuthen.errorInvalidEticNo"),
                        null);
                return true;
            case "E11D17688":
            case "E11D17689":
            case "E11D19689":
            case "E11D60001":
            case "E11D60002":
            case "E11D60003":
            case "E11D60004":
            case "E11D60005":
            case "E11J17688":
            case "E11J27995":
                showErrorDialogWithNavigation(context, missingFieldsTitle, missingFieldsMsg,
                        null);
                return true;
            default:
                return false;
        }
    }

    public static List<RetrofitErrorModel.ErrorModel> processOlssErrorModel(Context context, boolean showTimeoutError, RetrofitErrorModel res, final CustomErrorDialogCallback listener) {
        String title;
        String message;
        if (showTimeoutError) {
            showErrorDialog(context, MessageHandler.getString("common.timeOutErrorHeader"), MessageHandler.getString("common.serverSideErrors.genericErrorMessage"), MessageHandler.getString("common.ok"), true, listener);
            return null;
        }
        if (res == null) {
            res = new RetrofitErrorModel();
        }
        // The first OLSS error's popup supplies the title and both button labels, and its message
        // the body.
        title = res.getFirstOlssError().getPopup().getTitle();
        message = res.getFirstOlssError().getMessage();

        if (TextUtils.isEmpty(title)) {
            title = MessageHandler.getString("common.timeOutErrorHeader");
        }
        if (TextUtils.isEmpty(message)) {
            message = MessageHandler.getString("common.serverSideErrors.genericErrorMessage");
        }
        message = replaceErrorPlaceholders(context, message, res.getFirstOlssError().getCode());
        // A null type becomes "" so the string switch matches nothing and returns null. The "F"
        // branch passes the model-level type, not this one, to the page.
        String type = res.getFirstOlssError().getType() != null ? res.getFirstOlssError().getType() : "";
        switch (type) {
            case "I":
                return extractOlssErrorCodes(res.getFirstOlssError());
            case "F":
                showErrorPage(context, title, message, res.getType());
                return null;
            case "P":
                DialogFactory.DialogBuilder builder = new DialogFactory(context)
                        .newBuilder()
                        .setTitle(title)
                        .setContent(message)
                        .setNegativeStr(res.getFirstOlssError().getPopup().getNegativeTitle())
                        .setPositiveStr(res.getFirstOlssError().getPopup().getPositiveTitle())
                        .setNotCancelableOutside(true);
                if (listener != null) {
                    builder.setDialogCallback(listener);
                }
                builder.show();
                return null;
        }
        return null;
    }

    /**
     * Always shows the fixed server-down title and message with no callback.
     */
    public static void showServerDownError(@NonNull Context context, Response<?> retrofitErrorModel) {
        Logger.t(TAG).e("ServerDownError");
        String title = MessageHandler.getString("common.error.serverdown.title");
        String message = MessageHandler.getString("common.error.serverdown.msg");
        showErrorDialog(context, title, message, MessageHandler.getString("common.takeMeBack"), true, null);
    }

    /**
     * Plain literal replacement, so "Ref {{uuid}} / {{errorcode}}" with code "E1" becomes "Ref " +
     * short uuid + " / E1". A null or empty code becomes "", and message must be non-null.
     */
    public static String replaceErrorPlaceholders(Context context, String message, String errorCode) {
        return message.replace("{{uuid}}", AppLocaleUtils.getShortUuid(context))
                .replace("{{errorcode}}", TextUtils.isEmpty(errorCode) ? "" : errorCode);
    }

    public static void showErrorDialog(Context context, String title, String message, String positiveTitle, boolean isNotCancelableOutside, final CustomErrorDialogCallback customErrorDialogCallback) {
        // Skips the dialog for a finishing Activity, whose window Android may refuse to show a new
        // dialog on.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        DialogFactory.DialogBuilder builder = new DialogFactory(context)
                .newBuilder()
                .setTitle(title)
                .setContent(message)
                .setPositiveStr(positiveTitle)
                .setNotCancelableOutside(isNotCancelableOutside);
        if (customErrorDialogCallback != null) {
            builder.setDialogCallback(customErrorDialogCallback);
        }
        builder.show();
    }

    /**
     * With a class given, OK starts that activity from ctx and the negative button does nothing. A
     * null class gives a plain dialog.
     */
    public static void showErrorDialogWithNavigation(final Context ctx, String title, String message, final Class toShowActivity) {
        DialogFactory.DialogBuilder builder = createErrorDialog(ctx, title, message);
        if (toShowActivity != null) {
            builder.setDialogCallback(new CustomErrorDialogCallback() {
                @Override
                public void onPositiveClick(View view) {
                    ctx.startActivity(new Intent(ctx, toShowActivity));
                }

                @Override
                @DialogCallbackMarker
                public void onNegativeClick(View view) {

                }
            });
        }
        builder.show();
    }

}
