/*
 * Tags the two app-launch performance traces with attributes: a short UUID when one can be read,
 * and a fixed "false" for each page and flag attribute. mIsProgressBarShow is an observable flag
 * that starts false.
 */
package app.analytics3;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.utils.PerformanceTraces;

public class AnalyticsViewModel extends AndroidViewModel {
    public ObservableBoolean mIsProgressBarShow = new ObservableBoolean(false);
    public AnalyticsViewModel(@NonNull Application application) {
        super(application);
    }

    public void initAnalytics() {
        String uuid = AppLocaleUtils.getShortUuid(getApplication());
        // TextUtils.isEmpty is true for both null and "", so in either case neither trace gets a
        // UUID attribute, while the remaining attributes are still set.
        if (!TextUtils.isEmpty(uuid)) {
            PerformanceTraces.INSTANCE.getAppLaunchToSplash().putAttribute("UUID", uuid);
            PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("UUID", uuid);
        }
        // The splash trace gets only page_background, while the first-page trace gets all five
        // flags.
        PerformanceTraces.INSTANCE.getAppLaunchToSplash().putAttribute("page_background", "false");

        PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("translations_force_updated", "false");
        PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("page_background", "false");
        PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("page_first_time_tnc", "false");
        PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("page_lrp_auth", "false");
        PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("page_update_dialog", "false");

    }
}
