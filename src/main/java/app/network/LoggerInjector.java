/*
 * Static member-injection helper: writes a logging callback, taking a String and an Object,
 * straight into a JweEncryptionInterceptor's sendLoggerFunc field.
 */
package app.network;

import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoggerInjector {
    private Provider<Function2<String, Object, Unit>> sendLoggerFuncProvider;

    public static void injectSendLoggerFunc(JweEncryptionInterceptor instance, Function2<String, Object, Unit> sendLoggerFunc) {
        instance.sendLoggerFunc = sendLoggerFunc;
    }
}
