/*
 * Component host that also hands out a NotificationSubscriptionManager through getHandler.
 */
package com.jallenex.mobile.interfaces;

import com.jallenex.mobile.handlers.NotificationSubscriptionManager;

import core.error.ComponentHost;

public interface HandlerProvider extends ComponentHost {
    NotificationSubscriptionManager getHandler();
}
