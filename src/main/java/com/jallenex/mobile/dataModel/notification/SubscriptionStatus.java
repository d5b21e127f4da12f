package com.jallenex.mobile.dataModel.notification;

import java.io.Serializable;

/**
 * The notification-subscription state handed to the notification settings screen in its intent
 * (hence Serializable).
 */
public class SubscriptionStatus implements Serializable {
}
