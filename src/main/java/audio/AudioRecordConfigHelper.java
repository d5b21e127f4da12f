/*
 * Static wrappers over AudioRecord recording-configuration calls: unregistering a recording
 * callback, reading the active configuration, and asking a configuration whether the client is
 * silenced.
 */
package audio;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

/** Utilities for {@link AudioRecord}. */
public final class AudioRecordConfigHelper {

  public static void unregisterCallback(
      AudioRecord audioRecord, AudioManager.AudioRecordingCallback callback) {
    audioRecord.unregisterAudioRecordingCallback(callback);
  }

  public static AudioRecordingConfiguration getActiveConfiguration(AudioRecord audioRecord) {
    return audioRecord.getActiveRecordingConfiguration();
  }

  /**
   * Expects a configuration from getActiveConfiguration; calling this on null throws.
   */
  public static boolean isClientSilenced(AudioRecordingConfiguration configuration) {
    return configuration.isClientSilenced();
  }
}
