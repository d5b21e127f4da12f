/*
 * Drives the first-run country and language screen. The constructor loads the legal notices and
 * labels, builds a code-to-label map from two parallel string arrays, and preselects a locale code
 * derived from the device locale. Choosing another locale goes through a list activity whose
 * result comes back in onActivityResult. On continue, the app version metadata for the chosen
 * locale is fetched, and either outcome leads to startMetadataPreparation, which starts a
 * background service. The result arrives in onMetadataPreparationResult, which either moves on to
 * the terms-of-use screen and applies the locale or shows an error dialog. setReceiverControl must
 * be called before continue, because both steps call that listener.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.activities.AcceptTermsOfUseActivity;
import com.jallenex.mobile.activities.LocaleSelectionListActivity;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.dataModel.metadata.MetadataAppVersionV2Model;
import com.jallenex.mobile.handlers.AppVersionHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.NotificationSubscriptionManager;
import com.jallenex.mobile.interfaces.ActionListener;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.jallenex.mobile.services.MetadataPreparationService;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.service.ConfigService;
import app.booking3.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import app.crashreport.ClientSideException;
import localization.StringLookup;
import listeners.CustomErrorDialogCallback;
import okhttp3.ResponseBody;

public class LocaleSelectionViewModel extends BaseObservable {

    public ObservableField<String> selectLanguage = new ObservableField<>();
    public String legalAdviceTitleEN;
    public String legalAdviceTitleZH;
    public String countryAndLanguage;
    public String confirmAndContinue;
    public Map<String, String> localeNameMapping;
    public String selectedLocale;

    private Context context;
    private HandlerProvider activityHelper;
    private DialogFactory dialogHandler;
    private ActionListener receiverControl;
    public CharSequence legalAdviceContentEN;
    public CharSequence legalAdviceContentZH;
    public String strErrorTitle;
    public String strErrorMsg;
    public String strErrorBack;
    private LoadingListener mLoadinglistener;

    public LocaleSelectionViewModel(HandlerProvider activityHelper, StringLookup stringLookup, DialogFactory dialogHandler, LoadingListener loadingListener, Context context) {
        this.context = context;
        this.activityHelper = activityHelper;
        this.dialogHandler = dialogHandler;
        mLoadinglistener = loadingListener;
        this.legalAdviceTitleEN = context.getString(R.string.general_frmAppTour_legalAdviceTitle_EN);
        this.legalAdviceContentEN = htmlToSpanned(context.getString(R.string.general_frmAppTour_legalAdviceContent_EN));
        this.legalAdviceTitleZH = context.getString(R.string.general_frmAppTour_legalAdviceTitle_SC);
        this.legalAdviceContentZH = htmlToSpanned(context.getString(R.string.general_frmAppTour_legalAdviceContent_SC));
        // Upper-cased with the device's default locale, so that locale's case rules apply.
        this.countryAndLanguage = stringLookup.getString("general.frmLocale.formHeader").toUpperCase(Locale.getDefault());
        this.confirmAndContinue = stringLookup.getString("general.frmAppTour.confirmAndContinue");
        this.strErrorTitle = stringLookup.getString("common.timeOutErrorHeader");
        this.strErrorMsg = MessageHandler.getString("common.unplannedOutageDetail");
        this.strErrorBack = stringLookup.getString("common.takeMeBack");
        localeNameMapping = buildLocaleNameMapping();
        selectedLocale = getDefaultLocaleCode();
        // If the derived code is not among the array values, the label is null.
        this.selectLanguage.set(localeNameMapping.get(selectedLocale));
    }

    /**
     * Static entry point used by the network callbacks to start preparation on the given instance.
     */
    public static void restartMetadataPreparation(LocaleSelectionViewModel currentViewModel) {
        currentViewModel.startMetadataPreparation();
    }

    public static Spanned htmlToSpanned(String html) {
        // FROM_HTML_MODE_LEGACY needs API level 24 or higher.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public final void fetchAppVersionInfo(final Context context, String selectedLocale) {
        // The call is asynchronous and this method returns at once. Every path through the
        // callback ends in restartMetadataPreparation, so preparation runs whether or not the
        // version metadata was fetched.
        ConfigService service = RetrofitFactory.createMetaRetrofit(context).create(ConfigService.class);
        service.fetchAppVersion("v2", selectedLocale, AppVersionHandler.isChinaRegion()).enqueue(new AuthAwareCallback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the queue configuration is cleared before preparation
                // starts.
                AppVersionHandler.clearQueueConfig();
                restartMetadataPreparation(LocaleSelectionViewModel.this);
            }

            @Override
            public void handleResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Set only after applyMetadata succeeds. If the exception comes later, from the
                // restart itself, the catch neither clears the applied config nor restarts a
                // second time.
                boolean isAppQueueDataRetrieved = false;
                try {
                    // body() may be null on a non-success response; the resulting exception is
                    // caught below, and then preparation is restarted as on a failure.
                    String returnedResult = response.body().string();
                    Logger.t(BoardingPassViewModel.TAG).d("getAppVersionInfo: %s", returnedResult);
                    MetadataAppVersionV2Model mMetaModel;
                    // A body that is not valid JSON for the model makes Gson throw, and the catch
                    // then runs with the flag still false.
                    mMetaModel = new Gson().fromJson(returnedResult, MetadataAppVersionV2Model.class);
                    AppVersionHandler.applyMetadata(context, mMetaModel);
                    isAppQueueDataRetrieved = true;

                    restartMetadataPreparation(LocaleSelectionViewModel.this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppUtils.logError(new ClientSideException(call.request().url().toString(), ex));
                    if (!isAppQueueDataRetrieved) {
                        AppVersionHandler.clearQueueConfig();
                        restartMetadataPreparation(LocaleSelectionViewModel.this);
                    }
                }
            }
        });
    }

    public final Map<String, String> buildLocaleNameMapping() {
        // The value and label arrays are paired by index, so the label array must be at least as
        // long as the value array or the loop throws. A repeated code keeps the last label.
        String[] localeNameKeyValues = context.getResources().getStringArray(R.array.general_frmLocale_selectorLocale_value);

        String[] localeNameValues = context.getResources().getStringArray(R.array.general_frmLocale_selectorLocale_label);
        Map<String, String> localeNames = new HashMap<>();
        for (int i = 0; i < localeNameKeyValues.length; i++) {
            localeNames.put(localeNameKeyValues[i], localeNameValues[i]);
        }
        return localeNames;
    }

    public final String getDefaultLocaleCode() {
        // Locale.toString appends the script after "_#", which tells Traditional and Simplified
        // Chinese apart. Examples: "zh_TW_#Hant" gives "zh_HK", "zh_CN_#Hans" gives "sc_CN", plain
        // "zh_CN" gives "en_HK", "ja_JP" is kept, and "fr_FR" gives "en_HK".
        String localCode = Locale.getDefault().toString();
        if (localCode.startsWith("zh")) {
            if (localCode.contains("#Hant")) {
                localCode = "zh_HK";
            } else if (localCode.contains("#Hans")) {
                localCode = "sc_CN";
            } else {
                localCode = "en_HK";
            }
        } else if (localCode.equals("ja_JP") || localCode.equals("ko_KR")) {
            return localCode;
        } else {
            localCode = "en_HK";
        }
        return localCode;
    }

    public final void startMetadataPreparation() {
        // receiverControl must already be set; if it is null, this throws before the service
        // starts.
        receiverControl.onConfirm();
        Bundle mParameter = new Bundle();
        mParameter.putBoolean("shouldDownloadData", true);
        mParameter.putString("locale", selectedLocale);
        mParameter.putBoolean("freshDataOnly", true);
        activityHelper.startService(MetadataPreparationService.class, mParameter);
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 21 is the one used in onLocaleSelectionClicked. The result is ignored when
        // the label extra is empty, while the value extra is copied as is, which leaves
        // selectedLocale null if it is missing.
        if (data != null) {
            if (requestCode == 21
                    && resultCode == Activity.RESULT_OK
                    && !TextUtils.isEmpty(data.getStringExtra("languageSelectionLabel"))) {
                setSelectLanguageLabel(data.getStringExtra("languageSelectionLabel"));
                selectedLocale = data.getStringExtra("languageSelectionValue");
            }
        }
    }

    public void onMetadataPreparationResult(final Intent intent) {
        // Hides the loading indicator shown in onContinueClicked and signals the receiver control,
        // whatever the outcome.
        mLoadinglistener.onDismiss();
        receiverControl.onCancel();
        // A missing extra counts as failure.
        final boolean isSuccess = intent.getBooleanExtra("metadata_preparation_result", false);
        if (isSuccess) {
            SharedPreferenceHelper.setForceLogout(context, "15.2.0");
            // The current activity's intent is reused with only its target class changed, so its
            // extras carry over to the terms screen. The locale is applied after finish, and the
            // notification manager is then told the resulting locale.
            Intent nextIntent = activityHelper.getIntent();
            nextIntent.setClass(activityHelper.getContext(), AcceptTermsOfUseActivity.class);
            activityHelper.startIntent(nextIntent);
            activityHelper.finish();
            AppLocaleUtils.setLocale(activityHelper.getContext(), selectedLocale);
            new NotificationSubscriptionManager(CXMobileApplication.getAppContext()).onLocaleChanged(
                    AppLocaleUtils.getLocale(CXMobileApplication.getAppContext())
            );
        } else if (dialogHandler != null) {
            dialogHandler.newBuilder()
                    .setTitle(strErrorTitle)
                    .setMessage(strErrorMsg)
                    .setPositiveStr(strErrorBack)
                    .setCancelable(true)
                    .setCallback(new CustomErrorDialogCallback() {
                        @Override
                        @DialogCallbackMarker
                        public void onPositiveClick(View view) {
                        }

                        @Override
                        public void onNegativeClick(View view) {
                        }
                    }).show();
        }
    }

    //Action Handler
    public void onContinueClicked(View view) {
        // The fetch only queues the request, so the loading indicator is shown straight after. It
        // is dismissed in onMetadataPreparationResult.
        fetchAppVersionInfo(context, selectedLocale);
        mLoadinglistener.onShow();
    }

    public void onLocaleSelectionClicked(View view) {
        final Bundle mParameter = new Bundle();
        mParameter.putBoolean("IS_FIRST_INSTALLATION", true);
        // Request code 21 must match the check in onActivityResult.
        activityHelper.startActivityForResult(LocaleSelectionListActivity.class, mParameter, 21);
    }

    public void setReceiverControl(ActionListener receiverControl) {
        this.receiverControl = receiverControl;
    }

    public void setSelectLanguageLabel(String selectLanguageLabel) {
        selectLanguage.set(selectLanguageLabel);
    }

    /**
     * onShow is called when continue is pressed, and onDismiss when the preparation result
     * arrives.
     */
    public interface LoadingListener {
        public void onShow();
        public void onDismiss();
    }
}
