/*
 * Exposes AudioRecord.getTimestamp as a static call that fills the given AudioTimestamp and
 * returns the platform status code.
 */
package audio;

import android.media.AudioRecord;
import android.media.AudioTimestamp;

/** Utilities for {@link AudioRecord}. */
public final class AudioRecordTimestampHelper {

  public static int getTimestamp(
      AudioRecord audioRecord, AudioTimestamp timestamp, int timebase) {
    return audioRecord.getTimestamp(timestamp, timebase);
  }
}
