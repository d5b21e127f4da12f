/*
 * Runs a service call through LrpNetworkUtils' network-checking wrapper and relays its
 * loading-start, network-failure and finished signals to optional callbacks. A null callbacks
 * object is accepted, and every signal is then ignored.
 */
package com.jallenex.mobile.tl.uicomponent.utils;

import android.content.Context;

import com.jallenex.mobile.uicomponent.CXTheme;
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils;

import kotlin.Unit;

public class ServiceCallHelper {
    
    public static void callService(Context context, ServiceCallbacks callbacks) {
        callServiceChecked(context, true, callbacks);
    }
    
    public static void callServiceChecked(Context context, boolean checkServiceList, ServiceCallbacks callbacks) {
        // Each lambda adapts a Java callback to a Kotlin function by returning Unit.INSTANCE, and
        // the null argument supplies no handler for that slot.
        LrpNetworkUtils.INSTANCE
                .callServiceWithNetworkChecking(context, checkServiceList, true, CXTheme.CXMOBILE
                        , () -> {
                            if (callbacks != null) {
                                callbacks.onLoadingStart();
                            }
                            return Unit.INSTANCE;
                        }
                        , () -> {
                            if (callbacks != null) {
                                callbacks.onNetworkFailure();
                            }
                            return Unit.INSTANCE;
                        }
                        , null
                        , () -> {
                            if (callbacks != null) {
                                callbacks.onServiceFinished();
                            }
                            return Unit.INSTANCE;
                        });
    }
    
    /**
     * All methods have empty defaults, so callers override only the signals they care about.
     */
    public interface ServiceCallbacks {
        
        default void onLoadingStart() {}
        
        default void onNetworkFailure() {}
        
        default void onServiceFinished() {}
    }
}
