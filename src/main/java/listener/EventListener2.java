/*
 * Callback interface with one method that receives an Event.
 */
package listener;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface EventListener2 {
    void onEvent(Event event);
}
