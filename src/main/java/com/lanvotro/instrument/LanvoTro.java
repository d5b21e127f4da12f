package com.lanvotro.instrument;

import android.app.Application;
import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Public entry point of the capture SDK: initialize, then start; while running, events, out-of-band
 * data and OkHttp calls are recorded (written to the log, as there is no capture server to send
 * them to), views can be marked for masking or encryption, and cookie listeners are told the
 * session and user cookies when a session starts.
 */
public final class LanvoTro {

    private static final String TAG = "LanvoTro";

    /** Capture state: nothing set up, initialized, or recording. */
    public enum State { Uninitialized, Initialized, Running }

    private static final LanvoTro INSTANCE = new LanvoTro();

    private static volatile State state = State.Uninitialized;
    private static volatile String subscription;
    private static volatile String uid;
    private static volatile Application application;
    private static volatile boolean testMode;
    private static volatile String sessionCookie;
    private static volatile String userCookie;
    private static volatile CriticalErrorListener criticalErrorListener;

    private static final List<SessionCookieOnChangeListener> cookieListeners = new CopyOnWriteArrayList<>();
    private static final Set<View> maskedViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<View, Boolean>()));
    private static final Set<View> encryptedViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<View, Boolean>()));

    private LanvoTro() {
    }

    /**
     * Sets up capture for a subscription and user id; call start() on the result to record.
     */
    public static LanvoTro initialize(String subscriptionName, String uidValue, Application app) {
        subscription = subscriptionName;
        uid = uidValue;
        application = app;
        if (state == State.Uninitialized) {
            state = State.Initialized;
        }
        return INSTANCE;
    }

    /** Marks this installation's sessions as test sessions. */
    public LanvoTro enableTestMode() {
        testMode = true;
        return this;
    }

    /**
     * Starts recording: a new session cookie (and a user cookie, once per process) is made and
     * every cookie listener is told.
     */
    public void start() {
        if (state == State.Uninitialized) {
            Log.d(TAG, "Capture is currently uninitialized. Please call initialize and start first.");
            return;
        }
        if (state == State.Running) {
            return;
        }
        if (userCookie == null) {
            userCookie = UUID.randomUUID().toString();
        }
        sessionCookie = UUID.randomUUID().toString();
        state = State.Running;
        notifyCookies();
    }

    private static void notifyCookies() {
        for (SessionCookieOnChangeListener listener : cookieListeners) {
            listener.onChange(sessionCookie, userCookie);
        }
    }

    /** Adds a cookie listener; while running it is told the current cookies at once. */
    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        cookieListeners.add(listener);
        if (state == State.Running) {
            listener.onChange(sessionCookie, userCookie);
        }
    }

    public static void setCriticalErrorListener(CriticalErrorListener listener) {
        criticalErrorListener = listener;
    }

    /** The listener that the app set for critical errors, or null. */
    public static CriticalErrorListener getCriticalErrorListener() {
        return criticalErrorListener;
    }

    /** The session replay link; empty, as there is no capture server to replay from. */
    public static String getReplay() {
        return "";
    }

    public static State getCurrentState() {
        return state;
    }

    /** Records an event with the given id and value while running. */
    public static void sendEvent(int id, String value) {
        sendEvent(id, value, null);
    }

    /** Records an event with the given id, value and attributes while running. */
    public static void sendEvent(int id, String value, JSONObject attributes) {
        if (state != State.Running) {
            return;
        }
        Log.d(TAG, "event " + id + " = " + value + (attributes != null ? " " + attributes : ""));
    }

    /** Records a named value outside the event stream while running. */
    public static void sendOutOfBandData(String key, long value) {
        if (state != State.Running) {
            return;
        }
        Log.d(TAG, "data " + key + " = " + value);
    }

    /** Marks a view whose content is masked in captures. */
    public static void maskView(View view) {
        maskedViews.add(view);
    }

    /** Marks a view whose content is sent encrypted. */
    public static void encryptView(View view) {
        encryptedViews.add(view);
    }

    /**
     * An OkHttp interceptor that passes each call on unchanged and, while running, records its
     * method, URL, status and duration.
     */
    public static Interceptor getOkHttp3Interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws java.io.IOException {
                Request request = chain.request();
                long started = System.currentTimeMillis();
                Response response = chain.proceed(request);
                if (state == State.Running) {
                    Log.d(TAG, "call " + request.method() + " " + request.url() + " -> "
                            + response.code() + " in " + (System.currentTimeMillis() - started) + " ms");
                }
                return response;
            }
        };
    }
}
