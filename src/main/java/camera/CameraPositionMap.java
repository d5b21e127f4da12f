/*
 * Builds a lookup from CameraPosition ordinal to a small switch index: USER_FACING 1, WORLD_FACING
 * 2, UNSPECIFIED 3, and 0 for any other constant. Each entry is set in its own try, so a constant
 * missing at runtime leaves only that slot at 0.
 */
package camera;

import com.belritra.datacapture.core.source.CameraPosition;

public abstract class CameraPositionMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

    static {
        int[] iArr = new int[CameraPosition.values().length];
        try {
            iArr[CameraPosition.USER_FACING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CameraPosition.WORLD_FACING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CameraPosition.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = iArr;
    }
}
