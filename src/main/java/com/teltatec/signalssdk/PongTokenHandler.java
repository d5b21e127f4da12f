/*
 * Connects PongTokenManager to the event dispatcher. refreshToken asks the manager for a pong and
 * passes this handler as the listener. When the manager calls onTokenReady, the current token is
 * logged and EventDispatcher's singleton is notified. getToken reads through to the manager on
 * every call.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.sdk.EventDispatcher;
import com.teltatec.signalssdk.sdk.TokenReadyListener;

public class PongTokenHandler implements TokenReadyListener {
    @NonNull
    private final PongTokenManager pongResult;

    public PongTokenHandler(@NonNull PongTokenManager pong) {
        if (pong == null) {
            throw new NullPointerException("pong is marked non-null but is null");
        } else {
            this.pongResult = pong;
        }
    }

    @Override
    public void onTokenReady() {
        // 4 is Android's Log.INFO priority; the token itself appears in the message.
        Logger2.log(4, "Token Ready:: " + this.getToken());
        EventDispatcher.getInstance().notifyTokenReady();
    }

    public void refreshToken(boolean isAutoRefresh) {
        this.pongResult.requestPong(isAutoRefresh, this);
    }

    @NonNull
    public String getToken() {
        return this.pongResult.getToken();
    }
}
