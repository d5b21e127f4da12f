/*
 * Passes a Context to an AudioRecord.Builder through a single static call.
 */
package audio;

import android.content.Context;
import android.media.AudioRecord;

/** Utilities for {@link AudioRecord.Builder}. */
public final class AudioRecordBuilderHelper {

  public static void setContext(AudioRecord.Builder builder, Context context) {
    builder.setContext(context);
  }
}
