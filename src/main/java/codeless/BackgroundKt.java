package codeless;

import android.app.Activity;
import com.facebook.appevents.aam.MetadataViewObserver;

/**
 * Starts watching an activity's views for the metadata rules that CodelessManager loaded
 * (facebook-core's MetadataViewObserver; Java reaches it although Kotlin marks it internal).
 */
public final class BackgroundKt {
    private BackgroundKt() {
    }

    public static void startTracking(Activity activity) {
        MetadataViewObserver.startTrackingActivity(activity);
    }
}
