/*
 * Maps FrameSourceState ordinals to switch indexes, ON to 1 and STANDBY to 2, with 0 for every
 * other constant. Each assignment tolerates a constant that is missing at runtime.
 */
package camera;

import com.belritra.datacapture.core.source.FrameSourceState;

public abstract class FrameSourceStateMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState;

    static {
        int[] iArr = new int[FrameSourceState.values().length];
        try {
            iArr[FrameSourceState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FrameSourceState.STANDBY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState = iArr;
    }
}
