package app.log2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Members injector of {@link MarketingCloudHelper}: sets the logger function and the context the
 * dependency graph provides.
 */
public final class LoggerInjector {

    private LoggerInjector() {
    }

    public static void injectSendLoggerFunc(MarketingCloudHelper instance, Function2<String, Object, Unit> sendLoggerFunc) {
        instance.setSendLoggerFunc(sendLoggerFunc);
    }

    public static void injectContext(MarketingCloudHelper instance, Context context) {
        instance.setContext(context);
    }
}
