/*
 * Runs one WebSocket connection to the gateway as a bound Android service: components bind, get
 * the instance through LocalBinder, call connectSocket, then sendMessage. connectSocket opens a
 * GatewayClient at the theme's gateway URL with a bearer token from the session manager. GetImage
 * replies go to callbacks the session manager keeps in pendingAnimationCallbacks by UniqueId;
 * every other message is rebroadcast as a WEB_SOCKET_RESULT intent with the text in the "message"
 * extra. On close or error, GatewayClient reconnects through connectSocket, counting attempts in
 * the session manager's wsgReconnectCount, and calls onConnectionFailed at the configured limit.
 */
package com.obvonia.ssbd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.ImageResponse;

import app.zendebex.AirlineTheme;
import app.baggage3.AppLogger;
import app.baggage3.ViewController;

import java.net.URI;
import java.util.function.Consumer;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONException;
import org.json.JSONObject;

import org.java_websocket.handshake.ServerHandshake;

public class WebSocketService extends Service {


    public static final String TAG = "WebSocketService";
    public static final String WEB_SOCKET_RESULT = "com.obvonia.ssbd.WebSocket.RESULT";
    /**
     * Returned from every onBind; getService hands bound components this instance so they can call
     * connectSocket, sendMessage and shutdownSocket directly.
     */
    private LocalBinder binder = new LocalBinder();
    private ZendeBexSessionManager selfZendeBexCore = ZendeBexSessionManager.getInstance();
    private AirlineTheme schemeManager = AirlineTheme.getInstance();
    public GatewayClient client;
    /**
     * Last GetConfig request text given to sendMessage; onOpen resends it once and then clears it
     * to an empty string.
     */
    private String getConfigMessage;

    public WebSocketService() {
        super();
    }

    /**
     * Replaces the current client with a fresh one. Java-WebSocket's connect() does not wait for
     * the handshake, so the socket is usually not open yet when this method returns.
     */
    public void connectSocket() {
        String JWTauthToken = selfZendeBexCore.selfZendeBexInterface.getAuthToken();
        if (client != null) {
            // Flagged before close so the old client's onClose sees the flag and does not start
            // another reconnect.
            client.reconnectHandled = true;
            client.close();
        }
        client = new GatewayClient(URI.create(schemeManager.getGatewayUrl(selfZendeBexCore.hashAppId)));
        URI.create(schemeManager.getGatewayUrl(selfZendeBexCore.hashAppId)).toString();
        client.addHeader("Authorization", "Bearer " + JWTauthToken);
        client.addHeader("RequestVersion", "3.0");
        // Java-WebSocket uses this as the interval, in seconds, for detecting a lost connection.
        client.setConnectionLostTimeout(60);
        client.connect();
        AppLogger.log("WebSocketService connectSocket");
    }

    /**
     * connectSocket must have run first, because client is dereferenced here. A message sent while
     * the socket is closed is dropped, except that a GetConfig is still remembered and goes out on
     * the next onOpen. Text that is not JSON, or has no string Function key, only prints the
     * JSONException and is still sent if the socket is open.
     */
    public void sendMessage(String msg) {
        //keep track of GetConfig
        try {
            JSONObject json = new JSONObject(msg);
            String Function = json.getString("Function");
            if (Function.equals("GetConfig")) {
                getConfigMessage = msg;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (client.isOpen()) {
            client.send(msg);
            AppLogger.log("WebSocketService sendMessage true:" + msg);
        }
    }

    /**
     * Closes only an open client and logs any exception instead of throwing. It leaves
     * reconnectHandled unset, so the onClose that follows is still checked for a reconnect.
     */
    public void shutdownSocket() {
        try {
            if (client.isOpen())
                client.close();
        } catch (Exception e) {
            AppLogger.error(e.toString());
        }
        AppLogger.log("WebSocketService shutdown()");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public final class LocalBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    /**
     * Each retry builds a new GatewayClient through connectSocket instead of reconnecting this
     * one.
     */
    public class GatewayClient extends WebSocketClient {

        // Set once this client's failure has been handled or the client has been replaced, so its
        // later callbacks do not start another reconnect.
        private volatile boolean reconnectHandled;

        public GatewayClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            AppLogger.log("WebSocketService Connected (onOpen)");
            // resend a pending GetConfig request once connected
            if (!TextUtils.isEmpty(getConfigMessage)) {
                sendMessage(getConfigMessage);
                // Cleared after sendMessage, since sendMessage itself stores every GetConfig it is
                // given back into getConfigMessage.
                getConfigMessage = "";
            }
        }


        @Override
        public void onMessage(String message) {
            AppLogger.log("WebSocketService onMessage : " + message);
            // Matches the exact text "Function":"GetImage" with no spaces, so the same key written
            // with spacing is broadcast like any other message.
            if (message.contains("\"Function\":\"GetImage\"")) {
                try {
                    ImageResponse imageResponse = new Gson().fromJson(message, ImageResponse.class);
                    String uniqueId = imageResponse.getUniqueId();
                    // remove, not get, so each UniqueId's callback runs at most once. A reply with
                    // no waiting callback is still consumed and not broadcast.
                    Consumer<String> callback = selfZendeBexCore.pendingAnimationCallbacks.remove(uniqueId);
                    if (callback != null) {
                        if (imageResponse.getCode() == 0)
                            callback.accept(imageResponse.getImage());
                        else {
                            AppLogger.log("GetImage failed: code " + imageResponse.getCode());
                            // Any nonzero Code, for example 1, reaches the callback as null in
                            // place of an image.
                            callback.accept(null);
                        }
                    }
                    return; // handled, not broadcast
                } catch (Exception e) {
                    // A parse failure falls through to the broadcast below.
                    AppLogger.log("Failed to parse GetImage in WebSocketService " + e.toString());
                }
            }
            Intent intent = new Intent(WEB_SOCKET_RESULT);
            // setPackage limits the broadcast to receivers in this app's own package.
            intent.setPackage(getPackageName());
            intent.putExtra("message", message);
            sendBroadcast(intent);
        }

        /**
         * Retries only when not shutting down, this client's failure was not already handled, and
         * configDict is loaded; with no config nothing happens. The shared wsgReconnectCount caps
         * attempts: with ServerConnFailureRetryCount "3", counts 0, 1 and 2 reconnect and count 3
         * calls onConnectionFailed. An unparsable count keeps the default of 5.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            AppLogger.log("WebSocketService Closing Socket : " + code + " / " + reason);
            int maxWebSocketReconnect = 5;

            if (!ZendeBexSessionManager.shutDownFlag && !reconnectHandled && selfZendeBexCore.configDict != null) {
                if (ZendeBexSessionManager.currentViewController == ViewController.PAIRING_VIEW) {
                    try {
                        maxWebSocketReconnect = Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureRetryCount());
                    } catch (Exception e) {

                    }
                    if (selfZendeBexCore.wsgReconnectCount < maxWebSocketReconnect) {
                        // The first attempt skips the configured wait, and later ones sleep that
                        // many milliseconds first. Every attempt also sleeps the fixed 1000 ms
                        // below, all on the thread that delivered this callback.
                        if (selfZendeBexCore.wsgReconnectCount > 0) {
                            try {
                                Thread.sleep(Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureWaitInterval()));
                            } catch (Exception e) {
                                AppLogger.log("thread sleep fail for server connect failure");
                            }
                        }
                        selfZendeBexCore.wsgReconnectCount++;
                        shutdownSocket();
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            AppLogger.log("thread sleep fail for server connect failure");
                        }
                        connectSocket();
                    } else {
                        selfZendeBexCore.onConnectionFailed();
                    }
                } else {
                    try {
                        maxWebSocketReconnect = Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureRetryCount());
                    } catch (Exception e) {

                    }
                    if (selfZendeBexCore.wsgReconnectCount < maxWebSocketReconnect) {
                        if (selfZendeBexCore.wsgReconnectCount > 0) {
                            try {
                                Thread.sleep(Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureWaitInterval()));
                            } catch (Exception e) {
                                AppLogger.log("thread sleep fail for server connect failure");
                            }
                        }
                        selfZendeBexCore.wsgReconnectCount++;
                        shutdownSocket();
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            AppLogger.log("thread sleep fail for server connect failure");
                        }
                        connectSocket();
                        // Re-read after the sleeps, so a switch to the pairing view during the
                        // wait skips reconnectSession.
                        if (ZendeBexSessionManager.currentViewController != ViewController.PAIRING_VIEW) {
                            selfZendeBexCore.reconnectSession();
                        }
                    } else {
                        selfZendeBexCore.onConnectionFailed();
                    }
                }
            }
            AppLogger.log("shutdown flag: " + ZendeBexSessionManager.shutDownFlag);
        }

        /**
         * Sets reconnectHandled first, so an onClose that follows on this client does not retry a
         * second time. Unlike onClose, a missing configDict makes the parse throw into the empty
         * catch, and the null check then leads to onConnectionFailed instead of doing nothing.
         */
        @Override
        public void onError(Exception ex) {
            AppLogger.log("WebSocketService Error connection closed : " + ex.getMessage());
            int maxWebSocketReconnect = 5;
            if (!ZendeBexSessionManager.shutDownFlag && !reconnectHandled) {
                reconnectHandled = true;
                if (ZendeBexSessionManager.currentViewController == ViewController.PAIRING_VIEW) {
                    try {
                        maxWebSocketReconnect = Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureRetryCount());
                    } catch (Exception e) {

                    }
                    if (selfZendeBexCore.configDict != null && selfZendeBexCore.wsgReconnectCount < maxWebSocketReconnect) {
                        if (selfZendeBexCore.wsgReconnectCount > 0) {
                            try {
                                Thread.sleep(Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureWaitInterval()));
                            } catch (Exception e) {
                                AppLogger.log("thread sleep fail for server connect failure");
                            }
                        }
                        selfZendeBexCore.wsgReconnectCount++;
                        shutdownSocket();
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            AppLogger.log("thread sleep fail for server connect failure");
                        }
                        connectSocket();
                    } else {
                        selfZendeBexCore.onConnectionFailed();
                    }
                } else {
                    try {
                        maxWebSocketReconnect = Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureRetryCount());
                    } catch (Exception e) {

                    }
                    if (selfZendeBexCore.configDict != null && selfZendeBexCore.wsgReconnectCount < maxWebSocketReconnect) {
                        if (selfZendeBexCore.wsgReconnectCount > 0) {
                            try {
                                Thread.sleep(Integer.parseInt(selfZendeBexCore.configDict.getServerConnFailureWaitInterval()));
                            } catch (Exception e) {
                                AppLogger.log("thread sleep fail for server connect failure");
                            }
                        }
                        selfZendeBexCore.wsgReconnectCount++;
                        shutdownSocket();
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            AppLogger.log("thread sleep fail for server connect failure");
                        }
                        connectSocket();
                        if (ZendeBexSessionManager.currentViewController != ViewController.PAIRING_VIEW) {
                            selfZendeBexCore.reconnectSession();
                        }
                    } else {
                        selfZendeBexCore.onConnectionFailed();
                    }
                }
            }
            AppLogger.log("shutdown flag: " + ZendeBexSessionManager.shutDownFlag);
        }
    }


}
