/*
 * Takes a notification intent, passes the message extracted from it to DeepLinkRouter to build the
 * target intent, starts that intent and closes itself.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.utils.DeepLinkRouter;
import com.salesforce.marketingcloud.notifications.NotificationManager;

/**
 * Activity class for handling the deeplink from notification
 */
public class OpenDirectActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        Intent notificationIntent = DeepLinkRouter.getInstance().createIntent(
                this,
                NotificationManager.extractMessage(getIntent()));
        // CLEAR_TOP brings an existing instance of the target activity forward, finishing the
        // activities above it, rather than stacking another copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(notificationIntent);
        finish();
    }
}
