/*
 * Marker type for events that declares no members.
 */
package listener;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface Event {
}
