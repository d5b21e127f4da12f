/*
 * Lazily created shared listener whose onEvent ignores every event. getInstance is synchronized so
 * that concurrent first calls create only one instance.
 */
package listener;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class EventDispatcher implements EventListener2 {
    private static EventDispatcher sInstance = null;

    public static synchronized EventDispatcher getInstance() {
        if (sInstance == null) {
            sInstance = new EventDispatcher();
        }
        return sInstance;
    }

    @Override
    public void onEvent(Event event) {
        // no-op
    }
}
