/*
 * Device quirk for models matching "nokia 7\\.2", where the escaped dot matches only a literal
 * dot. It supplies a config derived from the base default and leaves frame-rate range selection to
 * q_2.e.
 */
package device.quirks;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.q_2;

import device.DeviceConfig;
import device.DeviceQuirk;

public final class Nokia7Quirk extends DeviceQuirk {

    public static final Nokia7Quirk instance = new Nokia7Quirk();

    public static final String modelPattern = "nokia 7\\.2";

    public static final DeviceConfig config;

    @Override
    public String getModelPattern() {
        return modelPattern;
    }

    @Override
    public DeviceConfig getConfig() {
        return config;
    }

    @Override
    public Range selectRange(Range[] ranges, float frameRate) {
        return q_2.e(ranges, frameRate);
    }

    static {
        // This runs in a static block after instance is assigned, because it reads that instance's
        // defaultConfig; field initializers run in textual order.
        config = DeviceConfig.copyWithDefaults(instance.defaultConfig, false, 0.0F, false, false, 0, 125);
    }
}
