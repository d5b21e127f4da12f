/*
 * Shared base activity for the bag drop screens. Subclasses call setCurrentActivity first, then
 * use the header, button and flight-box helpers to theme their layouts from the AirlineTheme
 * singleton and fill them from the ZendeBexSessionManager singleton. All dialog methods except the
 * quit prompt share one messageDisplayFlag, so only one of them is open at a time; each styles its
 * dialog after show() and wires the buttons from the custom layout. The exit paths release the
 * service, receiver and socket, report to selfZendeBexInterface (with the confirmed bags as JSON
 * on a normal exit) and finish the activity. The system bar helpers each overwrite the decor
 * view's whole visibility mask, so whichever runs last decides it.
 */
package com.obvonia.ssbd.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.BagDetail;
import com.obvonia.ssbd.common.model.BagTagRecord;

import app.zendebex.AirlineTheme;
import app.zendebex.LocalizedStrings;
import app.baggage3.ViewController;
import resources.ResourceDrawables;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base activity for the self bag drop screens. Provides the themed alert
 * dialogs, the loading spinner, header and flight information styling,
 * system bar handling and the language locale.
 */
public class SelfBagJobBaseActivity extends AppCompatActivity {

    private static final Logger log = LoggerFactory.getLogger(SelfBagJobBaseActivity.class);

    /**
     * Activity whose Resources the locale and status bar helpers use, and which is handed to the
     * exit callbacks. It is set only through setCurrentActivity, so that call must come before any
     * dialog, setupReturnButton or applyLanguageLocale, all of which dereference it.
     */
    protected AppCompatActivity currentActivity;
    /**
     * Process-wide session singleton shared by every screen. It holds the passenger, flight,
     * language, app id and confirmed bag list read here, and the socket link that the exit paths
     * tear down.
     */
    protected ZendeBexSessionManager selfZendeBexCore = ZendeBexSessionManager.getInstance();

    /**
     * Theme singleton supplying every colour, font and radius used below. The airline-specific
     * branches compare its resolveAirlineCode(hashAppId) result against literal codes.
     */
    protected AirlineTheme schemeManager = AirlineTheme.getInstance();
    protected LocalizedStrings languageManager = LocalizedStrings.getInstance();

    /**
     * Two-button quit prompt. Unlike the other dialogs it neither checks nor sets
     * messageDisplayFlag, so it opens even while a flagged dialog is up.
     */
    public void showQuitConfirmDialog() {
        // The locale is applied before the builder runs, so the dialog inflates with the session
        // language's resources.
        applyLanguageLocale();
             // The built-in buttons get empty labels and no listeners. The buttons that are
             // styled, labelled and wired are positive_button and negative_button of
             // custom_alert_dialog, found after show().
             AlertDialog.Builder _builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeOne)
                    
                    .setMessage(LocalizedStrings.btn_cm_back)
                    .setTitle(LocalizedStrings.lbl_cm_alertbox_title_confirm)
                    .setCancelable(false)
                    .setView(R.layout.custom_alert_dialog)
                    
                    .setPositiveButton("", null)
                .setNegativeButton("", null);

        AlertDialog _alert = _builder.create();
        _alert.show();
         // Views are looked up after show(), once the dialog's content views are installed.
         TextView alertTitle = _alert.findViewById(com.google.android.material.R.id.alertTitle);
        TextView alertMessage = _alert.findViewById(android.R.id.message);
       
        if (alertTitle != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertTitle.setTypeface(customFont);
            alertTitle.setTextColor(schemeManager.getFontColor());
            alertTitle.setIncludeFontPadding(false);
        }

        if (alertMessage != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertMessage.setTypeface(customFont);
            alertMessage.setTextColor(schemeManager.getFontColor());
            alertMessage.setIncludeFontPadding(false);
           
        }

        final Button buttonPositive = _alert.findViewById(R.id.positive_button);
        applyPrimaryButtonStyle(buttonPositive);
        buttonPositive.setText(LocalizedStrings.btn_cm_confirm_ok);
        buttonPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Teardown order: the "NORMAL" cancel with level code 0 is sent before the socket
                // is disconnected, then the shutdown flag is raised, then the service, receiver
                // and socket are released, and only then is the host told through onExit.
                selfZendeBexCore.sendCancelSession("NORMAL","manual quit self bag drop modular app",0);

                // Static, so the raised flag is seen through the class by every reader, not just
                // this instance.
                ZendeBexSessionManager.shutDownFlag = true;

                selfZendeBexCore.unbindSocketService();
                selfZendeBexCore.unregisterResultReceiver();
                selfZendeBexCore.disconnectSocket();

                // The confirmed-bag JSON is built from selfZendeBexCore.confirmBagList before
                // finish(). The host receives whatever bags were confirmed up to this point.
                selfZendeBexCore.selfZendeBexInterface.onExit(
                                currentActivity,
                        getConfirmBagJson(SelfBagJobBaseActivity.this)
                );
                // Dismissing before finish() keeps the dialog window from staying attached to a
                // finishing activity.
                _alert.dismiss();
                finish();


            }
        });

        final Button buttonNegative = _alert.findViewById(R.id.negative_button);
        applySecondaryButtonStyle(buttonNegative);
        buttonNegative.setVisibility(View.VISIBLE);
        buttonNegative.setText(LocalizedStrings.btn_cm_confirm_cancel);
        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the prompt and leaves the session running.
                _alert.dismiss();
            }
        });


    }

    /**
     * Static bridge used by the anonymous listeners. The bag list is read when the button is
     * clicked, not when the dialog is built, so bags confirmed in between are included.
     */
    public static String getConfirmBagJson(SelfBagJobBaseActivity obj) {

        String json = obj.toConfirmBagJson();
        return json;
    }

    /**
     * Single-dialog guard: each flagged dialog sets it on opening and its buttons clear it. While
     * it is true, further dialog calls return without showing anything, so a second message is
     * dropped, not queued.
     */
    protected boolean messageDisplayFlag = false;

    /**
     * Info-only alert. Its single button clears the guard and dismisses, and the session keeps
     * running.
     */
    public void showMessageDialog(String displayMsg) {
        if (messageDisplayFlag) {
            return;
        }
        messageDisplayFlag = true;
        applyLanguageLocale();
        AlertDialog.Builder _builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeOne)
                .setMessage(displayMsg)
                .setTitle(LocalizedStrings.lbl_cm_alertbox_title_alert)
                .setCancelable(false)
                .setView(R.layout.custom_alert_dialog)
                .setPositiveButton("", null);

        final AlertDialog _alert = _builder.create();
        _alert.show();

        TextView alertTitle = _alert.findViewById(com.google.android.material.R.id.alertTitle);
        TextView alertMessage = _alert.findViewById(android.R.id.message);

        if (alertTitle != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertTitle.setTypeface(customFont);
            alertTitle.setTextColor(schemeManager.getFontColor());
            alertTitle.setIncludeFontPadding(false);
        }

        if (alertMessage != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertMessage.setTypeface(customFont);
            alertMessage.setTextColor(schemeManager.getFontColor());
            alertMessage.setIncludeFontPadding(false);
          
        }

        // The OK label comes from the localized strings. showMessageDialogWithButton instead takes
        // the label from the caller.
        Button btn_Ok = _alert.findViewById(R.id.positive_button);
        applyPrimaryButtonStyle(btn_Ok);
        btn_Ok.setText(LocalizedStrings.btn_cm_confirm_ok);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDisplayFlag = false;
                _alert.dismiss();

            }
        });
    }

    /**
     * Alert whose single button, labelled btnName, ends the module with a normal exit. It releases
     * the service, receiver and socket and reports the confirmed bags through onExit, but sends no
     * cancel-session message and leaves shutDownFlag unchanged.
     */
    public void showMessageDialogWithButton(String displayMsg, String btnName) {
        if (messageDisplayFlag) {
            return;
        }
        messageDisplayFlag = true;
        applyLanguageLocale();
        AlertDialog.Builder _builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeOne)
                .setMessage(displayMsg)
                .setTitle(LocalizedStrings.lbl_cm_alertbox_title_alert)
                .setCancelable(false)
                .setView(R.layout.custom_alert_dialog)
                .setPositiveButton("", null);

        final AlertDialog _alert = _builder.create();
        _alert.show();

        TextView alertTitle = _alert.findViewById(com.google.android.material.R.id.alertTitle);
        TextView alertMessage = _alert.findViewById(android.R.id.message);

        if (alertTitle != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertTitle.setTypeface(customFont);
            alertTitle.setTextColor(schemeManager.getFontColor());
            alertTitle.setIncludeFontPadding(false);
        }

        if (alertMessage != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertMessage.setTypeface(customFont);
            alertMessage.setTextColor(schemeManager.getFontColor());
            alertMessage.setIncludeFontPadding(false);
          
        }

        Button btn_Ok = _alert.findViewById(R.id.positive_button);
        applyPrimaryButtonStyle(btn_Ok);
        btn_Ok.setText(btnName);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDisplayFlag = false;
                _alert.dismiss();
                selfZendeBexCore.unbindSocketService();
                selfZendeBexCore.unregisterResultReceiver();
                selfZendeBexCore.disconnectSocket();
                selfZendeBexCore.selfZendeBexInterface.onExit(
                        currentActivity,
                        getConfirmBagJson(SelfBagJobBaseActivity.this)
                );
                finish();
            }
        });
    }

    /**
     * Fatal-error alert. On OK the session is cancelled with "ERROR", errCode and l2Code, torn
     * down and reported through onErrorExit, which carries no bag JSON.
     */
    public void showErrorDialog(String displayMsg, String errCode, int l2Code) {
        if (messageDisplayFlag) {
            return;
        }
        messageDisplayFlag = true;
        applyLanguageLocale();
        AlertDialog.Builder _builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeOne)
                .setMessage(displayMsg)
                .setTitle(LocalizedStrings.lbl_cm_alertbox_title_alert)
                .setCancelable(false)
                .setView(R.layout.custom_alert_dialog)
                .setPositiveButton("", null);

        final AlertDialog _alert = _builder.create();
        _alert.show();

        TextView alertTitle = _alert.findViewById(com.google.android.material.R.id.alertTitle);
        TextView alertMessage = _alert.findViewById(android.R.id.message);

        if (alertTitle != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertTitle.setTypeface(customFont);
            alertTitle.setTextColor(schemeManager.getFontColor());
            alertTitle.setIncludeFontPadding(false);
        }

        if (alertMessage != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertMessage.setTypeface(customFont);
            alertMessage.setTextColor(schemeManager.getFontColor());
            alertMessage.setIncludeFontPadding(false);
         
        }

        Button btn_Ok = _alert.findViewById(R.id.positive_button);
        applyPrimaryButtonStyle(btn_Ok);
        btn_Ok.setText(LocalizedStrings.btn_cm_confirm_ok);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No cancel-session message is sent while the pairing view is current. Every other
                // teardown step below runs either way.
                if (ZendeBexSessionManager.currentViewController != ViewController.PAIRING_VIEW) {
                    selfZendeBexCore.sendCancelSession("ERROR", errCode, l2Code);

                }
                ZendeBexSessionManager.shutDownFlag = true;
                selfZendeBexCore.unbindSocketService();
                selfZendeBexCore.unregisterResultReceiver();
                selfZendeBexCore.disconnectSocket();
                selfZendeBexCore.selfZendeBexInterface.onErrorExit(
                        currentActivity
                );
                _alert.dismiss();
                finish();
                // The guard is cleared only after finish(), so until this click every other
                // flagged dialog call is ignored.
                messageDisplayFlag = false;
            }
        });
    }

    /**
     * Alert whose OK runs callbackMethod, then closes. The callback runs while messageDisplayFlag
     * is still true, so any flagged dialog it tries to open returns early. If the callback throws,
     * the exception is printed and the dialog still closes.
     */
    public void showCallbackDialog(String displayMsg, Callable<Void> callbackMethod) {
        if (messageDisplayFlag) {
            return;
        }
        messageDisplayFlag = true;
        applyLanguageLocale();
        AlertDialog.Builder _builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeOne)
                .setMessage(displayMsg)
                .setTitle(LocalizedStrings.lbl_cm_alertbox_title_alert)
                .setCancelable(false)
                .setView(R.layout.custom_alert_dialog)
                .setPositiveButton("", null);

        final AlertDialog _alert = _builder.create();
        _alert.show();

        TextView alertTitle = _alert.findViewById(com.google.android.material.R.id.alertTitle);
        TextView alertMessage = _alert.findViewById(android.R.id.message);

        if (alertTitle != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertTitle.setTypeface(customFont);
            alertTitle.setTextColor(schemeManager.getFontColor());
            alertTitle.setIncludeFontPadding(false);
        }

        if (alertMessage != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertMessage.setTypeface(customFont);
            alertMessage.setTextColor(schemeManager.getFontColor());
            alertMessage.setIncludeFontPadding(false);
           
        }

        Button btn_Ok = _alert.findViewById(R.id.positive_button);
        applyPrimaryButtonStyle(btn_Ok);
        btn_Ok.setText(LocalizedStrings.btn_cm_confirm_ok);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    callbackMethod.call();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                messageDisplayFlag = false;
                _alert.dismiss();

            }
        });
    }

    /**
     * Error alert that tears the session down as soon as it is shown, not when OK is clicked. The
     * cancel, shutdown flag and socket release at the end run right after show(); the OK button
     * then only reports onErrorExit and finishes.
     */
    public void showConfirmDialogWithErrorCode(final String displayMsg, final String errCode, final int l2ErrCode) {
        if (messageDisplayFlag) {
            return;
        }
        messageDisplayFlag = true;
        applyLanguageLocale();
        AlertDialog.Builder _builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeOne)
                .setMessage(displayMsg)
                .setTitle(LocalizedStrings.lbl_cm_alertbox_title_alert)
                .setCancelable(false)
                .setView(R.layout.custom_alert_dialog)
                .setPositiveButton("", null);

        AlertDialog _alert = _builder.create();
        _alert.show();

        TextView alertTitle = _alert.findViewById(com.google.android.material.R.id.alertTitle);
        TextView alertMessage = _alert.findViewById(android.R.id.message);

        if (alertTitle != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertTitle.setTypeface(customFont);
             alertTitle.setTextColor(schemeManager.getFontColor());
            alertTitle.setIncludeFontPadding(false);
           
        }

        if (alertMessage != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertMessage.setTypeface(customFont);
            alertMessage.setTextColor(schemeManager.getFontColor());
            alertMessage.setIncludeFontPadding(false);
         
        }

        Button btn_Ok = _alert.findViewById(R.id.positive_button);
        applyPrimaryButtonStyle(btn_Ok);
        btn_Ok.setText(LocalizedStrings.btn_cm_confirm_ok);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfZendeBexCore.selfZendeBexInterface.onErrorExit(
                        currentActivity
                );
                _alert.dismiss();
                finish();
                messageDisplayFlag = false;
            }
        });

        // This runs on the calling thread straight after the button is wired, so disconnectSocket
        // has already been called while the user is still reading the message.
        if (ZendeBexSessionManager.currentViewController != ViewController.PAIRING_VIEW) {
            selfZendeBexCore.sendCancelSession("ERROR", errCode, l2ErrCode);
        }
        ZendeBexSessionManager.shutDownFlag = true;
        selfZendeBexCore.unbindSocketService();
        selfZendeBexCore.unregisterResultReceiver();
        selfZendeBexCore.disconnectSocket();

    }

    /**
     * Two-button confirm dialog. The primary button runs {@code callbackMethod},
     * then resets {@code messageDisplayFlag} and dismisses the dialog; the
     * secondary button only resets the flag and dismisses.
     *
     * @param displayMsg     the message shown in the dialog body
     * @param btnName        the primary button label
     * @param btn2Name       the secondary button label
     * @param callbackMethod runs when the primary button is clicked; exceptions are printed
     */
    public void showConfirmDialog(
            final String displayMsg,
            final String btnName,
            final String btn2Name,
            final java.util.concurrent.Callable<Void> callbackMethod) {

        // Same guard as the other dialogs: a confirm requested while one is open is dropped.
        if (messageDisplayFlag) {
            return;
        }
        messageDisplayFlag = true;
        applyLanguageLocale();

        // Uses the confirm title, as the quit prompt does. The single-button dialogs use the alert
        // title.
        AlertDialog.Builder _builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeOne)
                .setMessage(displayMsg)
                .setTitle(LocalizedStrings.lbl_cm_alertbox_title_confirm)
                .setCancelable(false)
                .setView(R.layout.custom_alert_dialog)
                .setPositiveButton("", null)
                .setNegativeButton("", null);

        final AlertDialog _alert = _builder.create();
        _alert.show();

        TextView alertTitle = _alert.findViewById(com.google.android.material.R.id.alertTitle);
        TextView alertMessage = _alert.findViewById(android.R.id.message);

        if (alertTitle != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertTitle.setTypeface(customFont);
            alertTitle.setTextColor(schemeManager.getFontColor());
            alertTitle.setIncludeFontPadding(false);
        }

        if (alertMessage != null) {
            Typeface customFont = schemeManager.getMainFont();
            alertMessage.setTypeface(customFont);
            alertMessage.setTextColor(schemeManager.getFontColor());
            alertMessage.setIncludeFontPadding(false);
        }

        Button primary = _alert.findViewById(R.id.positive_button);
        applyPrimaryButtonStyle(primary);
        primary.setText(btnName);
        primary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // The callback runs before the guard is cleared, so a flagged dialog opened
                    // from inside it is skipped unless the callback clears messageDisplayFlag
                    // first.
                    callbackMethod.call();
                }catch (Exception ex){
                    ex.printStackTrace();
                }


                messageDisplayFlag = false;
                _alert.dismiss();

            }
        });

        Button secondary = _alert.findViewById(R.id.negative_button);
        applySecondaryButtonStyle(secondary);
        secondary.setVisibility(View.VISIBLE);
        secondary.setText(btn2Name);
        secondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDisplayFlag = false;
                _alert.dismiss();
            }
        });

    }


    /**
     * Generates JSON serialization of confirm bag list
     * @return the confirm bag list as JSON
     */
    public final String toConfirmBagJson() {

        Gson gson = new Gson();
        // Each confirmed bag becomes a BagTagRecord of claim tag, bag tag, print time, weight and
        // sequence, kept in list order. confirmBagList must be non-null, since the for-each
        // dereferences it.
        List<BagTagRecord> records = new ArrayList<>();

        for(BagDetail bag : selfZendeBexCore.confirmBagList) {

            BagTagRecord record = new BagTagRecord(bag.getClaimTagNo(), bag.getBagTagNo(), bag.getBagTagPrintTime(), bag.getWeight(), bag.getBagSequence());
            records.add(record);
        }

        // Gson writes the records as a JSON array, so an empty confirmed list gives "[]".
        String json = gson.toJson(records);
        return json;
    }

    /**
     * Fills the flight-info box from selfZendeBexCore.pax and flightInfo. Any exception, such as a
     * missing view or a null pax, is caught by the outer catch. That leaves the fields set so far
     * and prints one line.
     */
    public void updateFlightInformation() {
        try {
            // The name is the given name and a space, then the middle name and a space only when
            // it is non-null and non-empty, then the surname, all upper-cased. "Given", "" and
            // "Sur" give "GIVEN SUR"; with "Mid" as the middle name the result is "GIVEN MID SUR".
            // Upper-casing follows the default locale, which applyLanguageLocale sets.
            String passengerName = selfZendeBexCore.pax.getGivenName();
            passengerName += " ";
            if(selfZendeBexCore.pax.getMiddleName()!= null && !selfZendeBexCore.pax.getMiddleName().equals("")) {
                passengerName += selfZendeBexCore.pax.getMiddleName();
                passengerName += " ";
            }
            passengerName += selfZendeBexCore.pax.getSurName();
            ((TextView) findViewById(R.id.txtPassengerName)).setText(passengerName.toUpperCase());
            ((TextView) findViewById(R.id.txtFlightID)).setText(selfZendeBexCore.flightInfo.getFlightNumber());
            ((TextView) findViewById(R.id.txtAirportCodeFrom)).setText(selfZendeBexCore.flightInfo.getDepartureAirportCode());
            ((TextView) findViewById(R.id.txtAirportCodeTo)).setText(selfZendeBexCore.flightInfo.getArrivalAirportCode());
            // Multi-leg flights replace the from-to pair with a single transit line; otherwise the
            // transit line is hidden. Because both branches set every visibility, the same views
            // can be refilled when the leg type changes.
            if (selfZendeBexCore.flightInfo.getIsMultiLeg()) {
                ((TextView) findViewById(R.id.txtAirportCodeFrom)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.txtTo)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.txtAirportCodeTo)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.txtTransitFlight)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.txtTransitFlight)).setText(selfZendeBexCore.flightInfo.getTransitFlight());
            } else {
                ((TextView) findViewById(R.id.txtAirportCodeFrom)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.txtTo)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.txtAirportCodeTo)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.txtTransitFlight)).setVisibility(View.GONE);
            }


            // Stays empty if parsing fails, so the departure field is cleared rather than keeping
            // old text. A null departure date is not a ParseException: it reaches the outer catch,
            // and txtDepTime is left unchanged.
            String dateStr = "";
            // The input is read as year-month-day with Locale.ENGLISH pinned, so parsing does not
            // depend on the default locale that applyLanguageLocale changes.
            SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            try {

                Date date1 = iso8601Format.parse(selfZendeBexCore.flightInfo.getDepartureDate());

                // The output is the day without a leading zero, the English short month name and
                // the four-digit year. The English locale keeps month names English whatever
                // session language is set.
                SimpleDateFormat target_format = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

                dateStr = target_format.format(date1);

            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            ((TextView) findViewById(R.id.txtDepTime)).setText(dateStr);
        } catch(Exception ex){
            System.out.println("Error in update flight information");
        }
    }

    /**
     * Retrieves the height of the status bar. If the status bar is not present, 0 is returned.
     *
     * @param currentActivity  - current activity
     * @return the height of the status bar
     */
    public int getStatusBarHeight(Activity currentActivity) {
        int statusBarHeight = 0;
        // The platform's own status_bar_height dimension is looked up by name. getIdentifier
        // returns 0 when it does not exist, hence the > 0 test.
        int resourceId = currentActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = currentActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Non-null while a spinner created here has not yet been dismissed through
     * dismissLoadingSpinner. This makes repeated show and dismiss calls harmless and lets a later
     * show build a fresh dialog.
     */
    private AlertDialog loadingSpinner;

    public void showLoadingSpinner() {
        if (loadingSpinner != null) {
            return;
        }
        
// Non-cancelable, so a back press or outside touch does not close it; dismissLoadingSpinner does.
loadingSpinner = new AlertDialog.Builder(this, R.style.AlertDialogTransparentTheme)
                .setCancelable(false)
                .setView(R.layout.dialog_loading_spinner)
                .create();

        loadingSpinner.show();
    }

    public void dismissLoadingSpinner() {
        if (loadingSpinner == null) {
            return;
        }

        loadingSpinner.dismiss();
        // Cleared so the next showLoadingSpinner creates a new dialog instead of returning early.
        loadingSpinner = null;
    }
    /**
     * Applies the themed background colour to the activity's
     * root container view (id {@code R.id.layout}).
     */
    public void applyLayoutBackground() {
        // The layout must contain a view with id layout, since findViewById otherwise returns null
        // and this call throws.
        findViewById(R.id.layout).setBackgroundColor(schemeManager.getBackgroundColor());
    }

    /**
     * Themed styling for primary action buttons: HX gets a flat
     * theme-coloured background, other airlines a rounded one, and
     * SQ additionally a pressed-state colour. Text is white.
     */
    public void applyPrimaryButtonStyle(Button button) {
        button.setTypeface(schemeManager.getMainFont());
        button.setTextColor(Color.WHITE);
        // The plain colour is set first so every branch starts from the theme colour. The "HX"
        // branch repeats it, and the other branches replace it with a drawable.
        button.setBackgroundColor(schemeManager.getMainColor()); // Default fallback

        // resolveAirlineCode is called with the session's hashAppId, and equals is called on its
        // result, so it must return non-null.
        if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("HX"))
        {
            button.setBackgroundColor(schemeManager.getMainColor());
        }
        else
        {
            // Default rounded background
            GradientDrawable defaultDrawable = new GradientDrawable();
            defaultDrawable.setColor(schemeManager.getMainColor());
            defaultDrawable.setCornerRadius(schemeManager.getButtonRadius());
            button.setBackground(defaultDrawable);

            // Airline-specific styling
            if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("SQ")) {
                // The pressed fill uses the theme's pressed colour with the same radius, so only
                // the colour changes on press.
                GradientDrawable squareOrangeDrawable = new GradientDrawable();
                squareOrangeDrawable.setShape(GradientDrawable.RECTANGLE);
                squareOrangeDrawable.setColor(schemeManager.getPressedButtonColor());
                squareOrangeDrawable.setCornerRadius(schemeManager.getButtonRadius());

                GradientDrawable squareBlueDrawable = new GradientDrawable();
                squareBlueDrawable.setShape(GradientDrawable.RECTANGLE);
                squareBlueDrawable.setColor(schemeManager.getMainColor());
                squareBlueDrawable.setCornerRadius(schemeManager.getButtonRadius());

                // StateListDrawable uses the first entry whose states match. The empty state set
                // matches every state, so the pressed entry must come before it, or the pressed
                // colour would never show.
                StateListDrawable sld = new StateListDrawable();
                sld.addState(new int[]{android.R.attr.state_pressed}, squareOrangeDrawable);
                sld.addState(new int[]{}, squareBlueDrawable);

                button.setBackground(sld);
            }
        }
        // Clearing the tint list and mode stops a theme background tint from recolouring the
        // colour or drawables set above.
        button.setBackgroundTintList(null);
        button.setBackgroundTintMode(null);
    }
    /**
     * Disabled styling — solid grey fill, no border.
     */
    public void applyDisabledButtonStyle(Button button) {

        button.setTypeface(schemeManager.getMainFont());

        // For "HX" only the background changes. The text colour is set to white only in the
        // rounded branch.
        if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("HX"))
        {
            // The grey is a literal colour, not taken from the theme, so it is the same for every
            // airline.
            button.setBackgroundColor(Color.parseColor("#808080"));
        }
        else
        {
            // Solid fill
            GradientDrawable solidDrawable = new GradientDrawable();
            solidDrawable.setColor(Color.parseColor("#808080"));
            button.setTextColor(Color.WHITE);

            solidDrawable.setCornerRadius(schemeManager.getButtonRadius());

            button.setBackground(solidDrawable);
        }
    }

    /**
     * Themed styling for secondary action buttons: white fill with a
     * 2px theme-coloured border and theme-coloured text; HX uses a
     * theme-coloured background with white text instead.
     */
    public void applySecondaryButtonStyle(Button button) {
        button.setTypeface(schemeManager.getMainFont());

        // Theme-coloured text is the default. The "HX" branch replaces it with white text on a
        // theme-coloured fill.
        button.setTextColor(schemeManager.getMainColor());
        if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("HX"))
        {
            button.setTextColor(Color.WHITE);

            button.setBackgroundColor(schemeManager.getMainColor());
        }
        else
        {
            // White fill with border
            GradientDrawable solidDrawable = new GradientDrawable();
            solidDrawable.setColor(Color.WHITE);
            // The stroke width of 2 is in pixels, not dp, so the border looks thinner on denser
            // screens.
            solidDrawable.setStroke(2, schemeManager.getMainColor());
            solidDrawable.setCornerRadius(schemeManager.getButtonRadius());
            button.setBackground(solidDrawable);
        }
    }
    /**
     * Rounded themed background for panels. Reads
     * {@code schemeManager.getCardviewColor()} for the fill and
     * {@code schemeManager.getCardRadius()} for the corner radius.
     */
    public void applyRoundedBackground(View view) {
        GradientDrawable solidDrawable = new GradientDrawable();
        solidDrawable.setColor(schemeManager.getCardviewColor());
        solidDrawable.setCornerRadius(schemeManager.getCardRadius());
        view.setBackground(solidDrawable);
    }
    /**
     * Fills in and themes the rounded flight-info box and its child views
     * (passenger name, flight, departure date, airport codes, icons)
     * using {@code schemeManager}.
     */
    public void applyFlightInfoTheme() {
         // The text is filled first. updateFlightInformation catches its own failures, so the
         // styling below still runs when data is missing.
         updateFlightInformation();

        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(schemeManager.getCardviewColor());
        bgShape.setCornerRadius(schemeManager.getCardRadius());
        // Same fill and radius as applyRoundedBackground, applied to the flight box.
        findViewById(R.id.flightBox_1).setBackground(bgShape);
     
        TextView txtState = findViewById(R.id.txtPassengerName);
        txtState.setTypeface(schemeManager.getMainFont());
        txtState.setTextColor(schemeManager.getFontColor());

        TextView txtState2 = findViewById(R.id.txtFlightID);
        txtState2.setTypeface(schemeManager.getMainFont());
        txtState2.setTextColor(schemeManager.getFontColor());

        TextView txtState3 = findViewById(R.id.txtDepTime);
        txtState3.setTypeface(schemeManager.getMainFont());
        txtState3.setTextColor(schemeManager.getFontColor());

        TextView txtState4 = findViewById(R.id.txtAirportCodeFrom);
        // The airport codes and the transit line use the title font and colour; the other texts
        // use the body font and colour.
        txtState4.setTypeface(schemeManager.getFontTitle());
        txtState4.setTextColor(schemeManager.getTitleColor());

        TextView txtState5 = findViewById(R.id.txtAirportCodeTo);
        txtState5.setTypeface(schemeManager.getFontTitle());
        txtState5.setTextColor(schemeManager.getTitleColor());

        TextView txtState6 = findViewById(R.id.txtTo);
        txtState6.setTypeface(schemeManager.getMainFont());
        txtState6.setTextColor(schemeManager.getFontColor());

        ImageView paxView = findViewById(R.id.img_pax);
        Drawable paxIco = ResourceDrawables.getDrawable(this, R.drawable.display_info_pax);
        DrawableCompat.setTint(paxIco, schemeManager.getMainColor());
        paxView.setImageDrawable(paxIco);

        ImageView planeView = findViewById(R.id.img_plane);
        Drawable planeIco = ResourceDrawables.getDrawable(this, R.drawable.flight);
        DrawableCompat.setTint(planeIco, schemeManager.getMainColor());
        planeView.setImageDrawable(planeIco);

        TextView transitFlightView = findViewById(R.id.txtTransitFlight);
        transitFlightView.setTypeface(schemeManager.getFontTitle());
        transitFlightView.setTextColor(schemeManager.getTitleColor());

        if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("CX")) {
            // setImageResource replaces the tinted drawables set above, so the "CX" icons keep
            // their own colours. The width and height of 60 are raw pixels, not dp, and
            // requestLayout makes the new size take effect.
            paxView.setImageResource(R.drawable.display_info_pax_cx);
            paxView.getLayoutParams().width = 60;
            paxView.getLayoutParams().height = 60;

            paxView.requestLayout();

            planeView.setImageResource(R.drawable.display_info_flight_cx);
            planeView.getLayoutParams().width = 60;
            planeView.getLayoutParams().height = 60;

            planeView.requestLayout();

            // The airport codes switch to a bold font loaded by name, at 16 sp, the default unit
            // of setTextSize. The separator text gets the same font at its existing size.
            txtState4.setTypeface(schemeManager.loadFont(this,"gt_walsheim_bold"));
            txtState4.setTextSize(16);
            txtState5.setTypeface(schemeManager.loadFont(this,"gt_walsheim_bold"));
            txtState5.setTextSize(16);
            txtState6.setTypeface(schemeManager.loadFont(this,"gt_walsheim_bold"));

            float scale = getResources().getDisplayMetrics().density;
            // Converts 2 dp to pixels, rounded to the nearest whole number. Density 2.0 gives
            // (int) 4.5 = 4, and density 1.5 gives (int) 3.5 = 3.
            int pixels = (int) (2 * scale + 0.5f);

            // The casts need these three views' parents to supply margin-capable layout params.
            // setLayoutParams then applies the new top margins.
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) txtState.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) txtState3.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) txtState2.getLayoutParams();

            layoutParams1.topMargin = pixels;
            layoutParams2.topMargin = pixels;
            layoutParams3.topMargin = pixels;

            txtState.setLayoutParams(layoutParams1);
            txtState3.setLayoutParams(layoutParams2);
            txtState2.setLayoutParams(layoutParams3);
        }
    }

    /**
     * Standard return-action button wiring — sets up the back-arrow
     * that opens {@link #showQuitConfirmDialog()}, applies white
     * tinting, and pads it below the system status bar.
     */
    public void setupReturnButton() {

        // Order matters: applyStatusBarIconStyle overwrites the whole visibility mask set here,
        // leaving only LAYOUT_STABLE and LAYOUT_FULLSCREEN. The transparent bar colours from
        // applySystemUiFlags stay, because they are window settings.
        applySystemUiFlags(true,true);
          applyStatusBarIconStyle(this, false);

        ImageButton imgReturn = findViewById(R.id.img_return);
        imgReturn.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showQuitConfirmDialog();
            }
        });

        // Reads currentActivity, so setCurrentActivity must have run. The top margin is the status
        // bar height plus 15 dp truncated to int: a 63 px bar at density 2.625 gives 63 + (int)
        // 39.375 = 102 px.
        int statusBarHeight = getStatusBarHeight(this.currentActivity);
        // The cast requires img_return to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams margins = (ConstraintLayout.LayoutParams) imgReturn.getLayoutParams();
        margins.setMargins( 0, statusBarHeight + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()),0,0);
        imgReturn.setLayoutParams(margins);
    }

    /**
     * Configures the header bar inside the inflated activity layout
     * (id {@code R.id.appBarLayout}): pads it below the status bar
     * inset, paints the header background and icons, and styles
     * the title text.
     */
    public void setupHeader() {
        // Pad the header below the status bar inset
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.appBarLayout), (v, insets) -> {
            // Only the top padding changes, to the current status bar inset; left, right and
            // bottom are kept. Because the value is set, not added, repeated inset passes do not
            // stack padding.
            int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // Logged through the session on every inset dispatch, not just once.
            selfZendeBexCore.sendLog("Android PaddingLeft: " + v.getPaddingLeft() + " statusBarHeight: " + statusBarHeight + " PaddingRight: " + v.getPaddingRight() + " PaddingBottom: " + v.getPaddingBottom());
            v.setPadding(v.getPaddingLeft(), statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        ((LinearLayout) findViewById(R.id.appBarLayout)).setBackgroundColor(schemeManager.getHeaderColor());
        // Both header icons get the header colour as their background.
        findViewById(R.id.img_return).setBackgroundColor(schemeManager.getHeaderColor());
        findViewById(R.id.img_close).setBackgroundColor(schemeManager.getHeaderColor());

        TextView headerTitle = findViewById(R.id.header);
        headerTitle.setTypeface(schemeManager.getFontHeader());
        // The header title is 19 sp, the default unit of setTextSize.
        headerTitle.setTextSize(19);
        headerTitle.setTextColor(schemeManager.getForegroundColor());
        headerTitle.setText(LocalizedStrings.lbl_cm_title);
    }

    /**
     * Hides the back-arrow and shows the close X with a quit confirm
     * dialog behind it.
     */
    public void setupCloseButton() {
        // INVISIBLE rather than GONE keeps the back arrow's space in the layout.
        findViewById(R.id.img_return).setVisibility(View.INVISIBLE);

        ImageView img_close = findViewById(R.id.img_close);
        // The tint is set on the icon's current drawable. The listener opens the same quit prompt
        // that setupReturnButton wires to the back arrow.
        img_close.getDrawable().setTint(schemeManager.getForegroundColor());              img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showQuitConfirmDialog();
            }
        });
    }


    // Shows the back arrow with the given action and hides the close X
    public void showBackButton(View.OnClickListener onClickListener) {
        findViewById(R.id.img_close).setVisibility(View.INVISIBLE);
        ImageView imgReturn = findViewById(R.id.img_return);

       // The icon is tinted with the foreground colour, as the close icon is; setupReturnButton
       // uses a white colour filter instead.
       imgReturn.getDrawable().setTint(schemeManager.getForegroundColor());            imgReturn.setVisibility(View.VISIBLE);
        imgReturn.setOnClickListener(onClickListener);
    }
    /**
     * Themed body-text style — body typeface, themed body colour.
     */
    public void applyBodyTextStyle(TextView textView) {
        textView.setTypeface(schemeManager.getMainFont());
        textView.setTextColor(schemeManager.getFontColor());
    }

    /**
     * Themed alt-text style — highlight typeface, theme alt colour.
     */
    public void applyAltTextStyle(TextView textView) {
        textView.setTypeface(schemeManager.getFontTitle());
        textView.setTextColor(schemeManager.getTitleColor());
    }

    /**
     * Sets the activity whose resources and window the dialog,
     * locale and status bar helpers use.
     */
    public void setCurrentActivity(AppCompatActivity activity) {
        currentActivity = activity;
    }


    /**
     * Applies sticky immersive system-UI flags with the layout drawn
     * under the system bars, hides the status bar unless
     * {@code showStatusBar} and the navigation bar unless
     * {@code showNavigationBar}, then makes the system bars transparent.
     *
     * @param showStatusBar      false -> hide the status bar
     * @param showNavigationBar  false -> hide the navigation bar
     */
    public void applySystemUiFlags(boolean showStatusBar, boolean showNavigationBar) {
        int flags;
        // Every mask includes sticky immersive mode and the three layout flags, so content always
        // lays out under both bars. FULLSCREEN then hides the status bar and HIDE_NAVIGATION hides
        // the navigation bar; with both arguments false, all six flags are set.
        if (! showStatusBar) {
            flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (! showNavigationBar) {
            flags = flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // Replaces any previous visibility mask rather than adding to it.
        getWindow().getDecorView().setSystemUiVisibility(flags);

        setSystemBarColors(Color.TRANSPARENT);
    }

    /**
     * Sets the window's status and navigation bar colour and lets
     * the window draw the system bar backgrounds.
     */
    public void setSystemBarColors(int color) {
        // Without this window flag, the window does not draw the status and navigation bar colours
        // set next.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(color);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Sets the default locale from the session language and applies
     * it to the current activity's {@code Resources}.
     */
    public void applyLanguageLocale() {
        // Starts as en-US, so any unrecognised code also yields US English. lang must be non-null,
        // since equals is called on it.
        Locale locale = new Locale( "en",  "US");

        if (selfZendeBexCore.lang.equals("ENG") ) {
            locale = new Locale( "en",  "US");
        }
        else if (selfZendeBexCore.lang.equals("CHT") ) {
            locale = new Locale("zh", "TW");
        }
        else if (selfZendeBexCore.lang.equals("CHS") ) {
            locale = new Locale("zh", "CN");
        }

        // Locale.setDefault changes the default for the whole process, including
        // String.toUpperCase() in updateFlightInformation. The resource update goes to
        // currentActivity's Resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        currentActivity.getResources().updateConfiguration(config, currentActivity.getResources().getDisplayMetrics());
    }

    /**
     * Static and independent of instance state, and it also overwrites the whole mask. With
     * blackIcons the mask is LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR, which requests dark status
     * bar icons; otherwise it is LAYOUT_STABLE plus LAYOUT_FULLSCREEN.
     */
    public static void applyStatusBarIconStyle(Activity activity, boolean blackIcons) {
        View decor = activity.getWindow().getDecorView();

        if (blackIcons) {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        } else {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From here on, content draws behind the system bars. That is why setupHeader pads the app
        // bar by the status bar inset and setupReturnButton adds the status bar height to its
        // margin.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setTheme(R.style.whiteTheme);

        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        // The status bar starts in the header colour. A later applySystemUiFlags call, made by
        // setupReturnButton, sets it to transparent.
        Window window = getWindow();

        //  Enable status bar background color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //  Status bar in the header colour
        window.setStatusBarColor(schemeManager.getHeaderColor());
    }
}
