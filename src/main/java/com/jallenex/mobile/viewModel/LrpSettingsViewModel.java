package com.jallenex.mobile.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.activities.LocaleSelectionListActivity;
import com.jallenex.mobile.activities.SettingNotificationComposeActivity;
import com.jallenex.mobile.activities.SpecificPrivacyPolicyActivity;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.interfaces.ActionListener;
import com.jallenex.mobile.services.MetadataPreparationService;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import localization.LocalizedStrings;

/**
 * The settings page: country and language (changing it prepares the metadata of the new locale
 * again), notifications, legal advice, account deletion for a signed-in member, the app version
 * and, for the China site, the ICP filing number.
 */
public class LrpSettingsViewModel extends BaseObservable {

    /** Request code of the language list opened from this page. */
    public static final int REQUEST_SELECT_LANGUAGE = 21;

    public final String formHeader;
    public final String countryAndLanguage;
    public final String notifications;
    public final String deleteAccountTitle;
    public final String versionCode;
    public final String dateString;
    public final String icpFilingNumber;
    public final ObservableField<String> textSelectLanguage = new ObservableField<>();
    public final ObservableField<String> textLanguageInfo = new ObservableField<>();
    public final ObservableBoolean isSignInSettingShow = new ObservableBoolean();
    public final ObservableBoolean isIcpFilingNumberShow = new ObservableBoolean();
    public final ObservableBoolean isUAT = new ObservableBoolean();

    private final ActivityHelperImpl activityHelper;
    private final DialogFactory dialogFactory;
    private final LoadingCallback loadingCallback;
    private final Class<?> sourceClass;
    private ActionListener metadataListener;
    private String selectedLocale;

    public LrpSettingsViewModel(ActivityHelperImpl activityHelper, DialogFactory dialogFactory,
                                LoadingCallback loadingCallback, Class<?> sourceClass) {
        this.activityHelper = activityHelper;
        this.dialogFactory = dialogFactory;
        this.loadingCallback = loadingCallback;
        this.sourceClass = sourceClass;
        Context context = activityHelper.getContext();
        formHeader = LocalizedStrings.getLocalizedString("general.frmSettings.formHeader");
        countryAndLanguage = LocalizedStrings.getLocalizedString("general.frmSettings.countryAndLanguage");
        notifications = LocalizedStrings.getLocalizedString("general.frmSettings.notifications");
        deleteAccountTitle = LocalizedStrings.getLocalizedString("general.frmSettings.deleteAccount");
        icpFilingNumber = LocalizedStrings.getLocalizedString("general.frmSettings.icpFilingNumber");
        textLanguageInfo.set(LocalizedStrings.getLocalizedString("general.frmSettings.languageInfo"));
        selectedLocale = AppLocaleUtils.getLocale(context);
        textSelectLanguage.set(localeLabel(context, selectedLocale));
        isSignInSettingShow.set(AppUtils.isSignedIn());
        // The filing number is shown on the China site only.
        isIcpFilingNumberShow.set("CN".equalsIgnoreCase(AppUtils.getCountry()) && !TextUtils.isEmpty(icpFilingNumber));
        // The environment row is offered on test builds only.
        isUAT.set((context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        PackageInfo info = packageInfo(context);
        versionCode = info != null ? info.versionName : "";
        dateString = info != null
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(info.lastUpdateTime)) : "";
    }

    /** Whether the device lets this app show notifications. */
    public static boolean isSystemNotificationEnabled() {
        return NotificationManagerCompat.from(CXMobileApplication.getAppContext()).areNotificationsEnabled();
    }

    public void setMetadataListener(ActionListener metadataListener) {
        this.metadataListener = metadataListener;
    }

    public void onLanguageClick(View view) {
        activityHelper.startActivityForResult(LocaleSelectionListActivity.class, new Bundle(), REQUEST_SELECT_LANGUAGE);
    }

    public void onMarketingNotificationClick(View view) {
        activityHelper.startActivity(SettingNotificationComposeActivity.class, new Bundle());
    }

    public void onLegalAdviceClick(View view) {
        activityHelper.startActivity(SpecificPrivacyPolicyActivity.class, new Bundle());
    }

    public void onDeleteAccountClick(View view) {
        activityHelper.startActivity(AccountDeletionActivity.class, new Bundle());
    }

    /** Rows that only show a value (the version) take the tap and do nothing. */
    public void onNoOpClick(View view) {
    }

    /** A language picked in the list: its metadata is prepared before the page switches to it. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SELECT_LANGUAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String value = data.getStringExtra("languageSelectionValue");
        if (TextUtils.isEmpty(value) || value.equals(selectedLocale)) {
            return;
        }
        selectedLocale = value;
        String label = data.getStringExtra("languageSelectionLabel");
        textSelectLanguage.set(TextUtils.isEmpty(label) ? localeLabel(activityHelper.getContext(), value) : label);
        loadingCallback.onShow();
        if (metadataListener != null) {
            metadataListener.onConfirm();
        }
        Bundle parameter = new Bundle();
        parameter.putBoolean("shouldDownloadData", true);
        parameter.putString("locale", selectedLocale);
        parameter.putBoolean("freshDataOnly", true);
        activityHelper.startService(MetadataPreparationService.class, parameter);
    }

    /** The metadata service finished: on success the app switches to the new locale. */
    public void handleMetadataIntent(Intent intent) {
        loadingCallback.onDismiss();
        if (metadataListener != null) {
            metadataListener.onCancel();
        }
        if (intent.getBooleanExtra("metadata_preparation_result", false)) {
            AppLocaleUtils.setLocale(activityHelper.getContext(), selectedLocale);
            Intent restart = new Intent(activityHelper.getContext(), sourceClass);
            restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityHelper.startIntent(restart);
            activityHelper.finish();
        } else {
            selectedLocale = AppLocaleUtils.getLocale(activityHelper.getContext());
            textSelectLanguage.set(localeLabel(activityHelper.getContext(), selectedLocale));
            if (dialogFactory != null) {
                dialogFactory.newBuilder()
                        .setTitle(LocalizedStrings.getLocalizedString("general.frmLocale.errorTitle"))
                        .setContent(LocalizedStrings.getLocalizedString("general.frmLocale.errorMessage"))
                        .setPositiveStr(LocalizedStrings.getLocalizedString("general.frmSettings.close"))
                        .show();
            }
        }
    }

    private static String localeLabel(Context context, String localeCode) {
        String[] values = context.getResources().getStringArray(cn.ixtafen.cxmobile.R.array.general_frmLocale_selectorLocale_value);
        String[] labels = context.getResources().getStringArray(cn.ixtafen.cxmobile.R.array.general_frmLocale_selectorLocale_label);
        for (int i = 0; i < values.length && i < labels.length; i++) {
            if (values[i].equals(localeCode)) {
                return labels[i];
            }
        }
        return localeCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public interface LoadingCallback {
        void onShow();

        void onDismiss();
    }
}
