/*
 * Keeps device quirks that arrive asynchronously: a static initializer passes an executor and a
 * callback to i3_2.b().c, and each callback run replaces sQuirks with the quirks from
 * QuirkFactory.collectQuirks and logs them.
 */
package app.quirks2;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.i3_2;
import androidx.camera.core.impl.j3_2;
import androidx.camera.core.impl.utils.executor.a_2;
import androidx.camera.core.Logger;

import java.util.concurrent.Executor;

public class DeviceQuirks {
    private static final String TAG = "DeviceQuirks";

    /**
     * Volatile so a value written by the callback is seen by readers on other threads.
     */
    private static volatile j3_2 sQuirks;

    static {
        Executor executor = a_2.a();
        i3_2.b().c(executor, quirks -> {
            sQuirks = new j3_2(QuirkFactory.collectQuirks(quirks));
            Logger.a(TAG, "core DeviceQuirks = " + j3_2.d(sQuirks));
        });
    }

    /**
     * sQuirks stays null until the callback first runs, so calls must come after that.
     */
    public static <T extends Quirk> T findQuirk(Class<T> quirkType) {
        return sQuirks.b(quirkType);
    }

    public static j3_2 getQuirks() {
        return sQuirks;
    }
}
