/*
 * Reports the model pattern "sh-m19" and sends both range-selection methods to the same q_2.e
 * call, so exact and closest selection agree for the same input. getCameraApi is not overridden,
 * so the FpsRangeProvider value applies.
 */
package app.camera.fpsrange;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.q_2;

import ls.FpsRangeProvider;

public final class FpsRangeProviderSh19 extends FpsRangeProvider {
    public static final FpsRangeProviderSh19 INSTANCE = new FpsRangeProviderSh19();
    public static final String DEVICE_MODEL = "sh-m19";

    @Override
    public String getModelPattern() {
        return DEVICE_MODEL;
    }

    @Override
    public Range selectRange(Range[] ranges, float frameRate) {
        return q_2.e(ranges, frameRate);
    }

    @Override
    public Range selectClosestRange(Range[] ranges, float frameRate) {
        return q_2.e(ranges, frameRate);
    }
}
