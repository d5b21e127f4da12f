/*
 * Keeps one tracker per WebView in a static map keyed by the view's hash code, each holding a weak
 * reference to the view, a page bridge, an optional Recorder and a JavaScript object registered as
 * QM. Trackers are created on demand through getOrCreate or through the provider hook that
 * initHooks installs. applyConfig marks the SDK started and subscribes to lifecycle events, which
 * start, stop or clean up recorders across all trackers; recorders are only created while the SDK
 * is started. When the bridge reports a finished page load, the session cookie is sent if the
 * session is not paused, and cookie changes are pushed to every loaded, shown view.
 */
package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.v0_2;

import org.json.JSONObject;

/**
 * Tracks WebViews, attaches the "QM" JavaScript interface to them and forwards
 * session changes to their pages.
 */
public final class WebViewTracker {

   /**
    * Weak, so the tracker does not keep the view alive; getLiveView drops the tracker once the
    * view is gone.
    */
   private final WeakReference<WebView> viewRef;

   private final WebViewLogger logger;
   /**
    * Keyed by WebView.hashCode; a lookup returns the stored tracker for that hash, so a second
    * view with an equal hash gets the first one's tracker.
    */
   private static final ConcurrentHashMap<Integer, WebViewTracker> instances;

   /**
    * Shared by all trackers: factoryHooked and initialized limit initHooks, and sdkStarted gates
    * recorder creation, set by applyConfig and cleared on SDK_STOP.
    */
   private static boolean factoryHooked = false;
   private static boolean sdkStarted    = false;
   private static boolean initialized   = false;
   /**
    * True from the bridge's onClose until the next onOpen; cookies reach the page only while it is
    * true.
    */
   private boolean loaded = false;

   private OnLoadListener onLoadListener;

   private final int viewHash;

   private final SessionState2 sessionState;

   private final WebViewBridge pageLoader;


   public interface ViewAction { void accept(WebViewTracker tracker); }

   public interface OnLoadListener {
        void onLoad();
    }

    /**
     * Set a listener that is called after the page has reported its frame.
     *
     * @param onLoadListener an instance of OnLoadListener
     */
    public final void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public static WebViewTracker getOrCreate(WebView webView) {
        return getOrCreateTracker(webView, false);
    }

    /**
     * sampled is true only for trackers created through the factory hook and is only passed on to
     * logDetected; a failed construction is logged, nothing is stored, null is returned, and the
     * next call tries again.
     */
    private static WebViewTracker getOrCreateTracker(WebView webView, boolean sampled) {
        if (webView == null) return null;
        final ConcurrentHashMap<Integer, WebViewTracker> trackers = instances;
        final int key = webView.hashCode();
        WebViewTracker tracker = trackers.get(key);
        final WebViewLogger logger;
        if (tracker == null) {
            logger = new WebViewLogger(String.valueOf(key));
            try {
                tracker = new WebViewTracker(SdkContext.getInstance(), webView, logger, sampled);
                trackers.put(tracker.viewHash, tracker);
            } catch (Throwable t) {
                logger.logWvmException();
            }
        }
        return tracker;
    }

    /**
     * Creates the recorder of the given tracker if it has none yet.
     * @param instance a tracker of type "WebViewTracker"
     */
    public static void initRecorder(WebViewTracker instance) {
        instance.createRecorder();
    }

    /**
     * Does its work only until one run completes; if prepareWebViews or the hook install throws,
     * initialized stays false, so a later call, for example from applyConfig, tries again.
     */
    public static void initHooks(SdkContext context, String projectKey, boolean hookFactory) {
        if (!initialized) {
            try {
                context.prepareWebViews(projectKey);
                if (hookFactory && !factoryHooked) {
                    WebViewProviderHook.install(webView -> hookIfNeeded(webView));
                    factoryHooked = true;
                }
                initialized = true;
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Returns the active instance of JsBridge.
     * @param instance the WebViewTracker instance
     * @return the WebViewTracker's JsBridge
     */
    public static JsBridge getJsBridge(WebViewTracker instance) {
        return instance.jsBridge;
    }

    /**
     * Views implementing WebViewHooks.HookedView are skipped; any other view gets a tracker marked
     * as sampled.
     */
    private static void hookIfNeeded(final WebView webView) {
        if (webView instanceof WebViewHooks.HookedView) return;
        getOrCreateTracker(webView, true);
    }

    private Recorder recorder;


    public static SessionState2 getSessionState(WebViewTracker tracker) {
        return tracker.sessionState;
    }

    /**
     * Each WebView will have its own internal WebViewBridge.
     * @param tracker A WebViewTracker instance for the WebView.
     * @return a WebViewBridge instance for the WebView.
     */
    public static WebViewBridge getPageLoader(WebViewTracker tracker) {
        return tracker.pageLoader;
    }

    public static WebViewLogger getLogger(WebViewTracker tracker) {
        return tracker.logger;
    }

    public static WebView getView(WebViewTracker tracker) {
        return tracker.getLiveView();
    }

    /**
     * When the recorder reports it is enabled, the unload flag is cleared so the next beforeunload
     * from the page is handled again.
     */
    private final Recorder.StateCallback stateListener = new Recorder.StateCallback() {
        @Override
        public final void onReady(boolean enabled) {
            if (enabled) {
                getJsBridge(WebViewTracker.this).unloading = false;
            }
        }
    };


    /**
     * Sends only when the view is still live, its page has loaded and it is shown; a hidden view
     * is logged as not_shown instead.
     */
    public static void sendIfShown(WebViewTracker instance, String cookieName, String cookieValue) {
        final WebView webView = getView(instance);
        if (webView != null && instance.loaded) {
            if (webView.isShown()) {
                instance.sendMessage(cookieName, cookieValue);
            } else {
                getLogger(instance).logStartFailed("not_shown");
            }
        }
    }

    /**
     * Object exposed to page JavaScript as QM; Android calls its annotated methods on a background
     * thread, so each one hands its work to the Dispatcher.
     */
    public final class JsBridge {

        private WebViewTracker owner = WebViewTracker.this;

        /**
         * Tries to create the recorder before notifying it, so an unload can still reach a
         * recorder that was not built earlier.
         */
        private void onUnload() {
            final WebViewTracker tracker;
             tracker = owner;
            initRecorder(tracker);
            if (getRecorder(tracker) != null) {
                getRecorder(tracker).onPageUnload();
            }
        }

        /**
         * Set by the first beforeunload so repeats are ignored; cleared when the bridge opens a
         * new connection or the recorder becomes ready.
         */
        boolean unloading = false;

        @JavascriptInterface
        public final void onBeforeUnload() {
            if (unloading) return;
            unloading = true;
            Dispatcher.post(() -> {
                onUnload();
            });
        }

        @JavascriptInterface
        public final void onSecurityPolicyViolation(final String directive, final String blockedUri) {
            Dispatcher.execute(() -> reportViolation(directive, blockedUri));
        }


        private void reportViolation(String directive, String blockedUri) {
            getLogger(owner).logCspError(directive, blockedUri);
        }
    }

    static {
        instances = new ConcurrentHashMap<>();
    }
    private final JsBridge jsBridge;


     /**
      * Returns the state it was given, so callers can use it inline.
      */
     public static boolean setLoaded(WebViewTracker instance, boolean state) {
        instance.loaded = state;
        return state;
    }


    /**
     * All three conditions must hold and the view must be live, and an existing recorder is kept;
     * a construction error is logged and leaves recorder null, so resumeRecorder tries again
     * later.
     */
    private void createRecorder() {
        if (sdkStarted && Recorder.isAvailable() && Dispatcher.isReady()) {
            final WebView webView = getLiveView();
            if (webView != null && recorder == null) {
                try {
                    recorder = new Recorder(webView, logger, stateListener);
                } catch (Throwable t) {
                    logger.logJsiException();
                }
            }
        }
    }

    /**
     * The bridge is built before the QM object is added, and resumeRecorder runs last, so a
     * recorder starts at once only if the SDK has already started.
     */
    private WebViewTracker(
            SdkContext context,
            WebView webView,
            WebViewLogger logger,
            boolean sampled) {
        viewRef = new WeakReference<>(webView);
        viewHash = webView.hashCode();
        this.logger = logger;
        sessionState = context.getSessionState();

        final MessageFactory messageFactory = context.getMessageFactory();
        // Without a MessageFactory the constructor fails, and getOrCreateTracker logs this and
        // returns null.
        if (messageFactory == null) {
            final String err = "MessageFactory has not been initialized";
            v0_2.a(err);
            throw null;
        }

        pageLoader = new WebViewBridge(webView, messageFactory,
                context.getBridgeOptions(), logger, context.getBridgeHandler(), new ConnectionListener() {
            @Override
            public void onOpen() {
                // A new connection marks the page as not loaded and re-arms the unload handler.
                setLoaded(WebViewTracker.this, false);
                getJsBridge(WebViewTracker.this).unloading = false;
            }

            @Override
            public void onClose() {
                WebView webView = getView(WebViewTracker.this);
                if (webView != null) {
                    setLoaded(WebViewTracker.this, true);
                    if (isActive(WebViewTracker.this)) {
                        sendEvent(WebViewTracker.this,
                                getSessionState(WebViewTracker.this).getCookieName(),
                                getSessionState(WebViewTracker.this).getCookieValue());
                    } else {
                        getLogger(WebViewTracker.this).logStartFailed("wait");
                    }
                }
            }

            @Override
            public void onError(String text) {
                // The error text is stored as a qframe attribute for the view's element, and the
                // load listener fires here, not in onClose.
                WebView webView = getView(WebViewTracker.this);
                if (webView != null) {
                    final String identifier = ElementTracker.getIdentifier(webView);
                    ElementTracker.setAttribute(identifier, "qframe", text);
                }
                if (getOnLoadListener(WebViewTracker.this) != null) {
                    getOnLoadListener(WebViewTracker.this).onLoad();
                }
            }
        });

        jsBridge = new JsBridge();
        webView.addJavascriptInterface(jsBridge, "QM");
        logger.logDetected(sampled);
        resumeRecorder();
    }

    public static OnLoadListener getOnLoadListener(WebViewTracker tracker) {
        return tracker.onLoadListener;
    }

    /**
     * When the view is gone, this tracker is removed from the map and logged as destroyed, so
     * later lookups by its hash find nothing.
     */
    private WebView getLiveView() {
        final WebView webView = viewRef.get();
        if (isViewGone(webView)) {
            logger.logDestroyed();
            instances.remove(viewHash);
            return null;
        }
        return webView;
    }
    public static boolean isActive(WebViewTracker trackerInstance) {
        return !trackerInstance.sessionState.isPaused();
    }


    /**
     * Iterates a snapshot of the keys, so actions may remove entries, as getLiveView does, and
     * entries removed after the snapshot are skipped by the null check.
     */
    private static void forEachLive(ViewAction action) {
        for (final Integer key : new HashSet<>(instances.keySet())) {
            final int hash = key;
            final WebViewTracker tracker = instances.get(hash);
            if (tracker != null) {
                action.accept(tracker);
            }
        }
    }

    /**
     * Removes through the map's own iterator, which ConcurrentHashMap allows during iteration.
     */
    private static void cleanupDestroyed() {
        for (final Iterator<Map.Entry<Integer, WebViewTracker>> iterator = instances.entrySet().iterator(); iterator.hasNext(); ) {
            final WebViewTracker tracker = iterator.next().getValue();
            if (tracker != null) {
                if (isViewGone(tracker.viewRef.get())) {
                    getLogger(tracker).logDestroyed();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Resume and first start do the same thing: recreate any missing recorder and start it.
     */
    private static void resumeAll() {
        forEachLive(WebViewTracker::resumeRecorder);
    }
    private static void startAll() {
        forEachLive(WebViewTracker::resumeRecorder);
    }
    /**
     * SDK_START subscribes a cookie listener that pushes each change to every tracker through
     * sendIfShown.
     */
    private static void onLifecycleEvent(PageEventSource.PageEvent event) {
        switch (event) {
            case SDK_START:
                LanvoTro.addSessionCookieOnChangeListener(new SessionCookieOnChangeListener() {
                    private static void sendCookie(String cookieName,
                                                   String cookieValue,
                                                   WebViewTracker tracker) {
                        sendIfShown(tracker, cookieName, cookieValue);
                    }

                    @Override
                    public final void onChange(final String cookieName,
                                               final String cookieValue) {
                        forEachInstance(new ViewAction() {
                        @Override
                        public final void accept(WebViewTracker tracker) {
                            sendCookie(cookieName, cookieValue, tracker);
                        }
                    });
                    }
                });
                break;
            case SDK_RESUME:
                Dispatcher.post(WebViewTracker::resumeAll);
                break;
            // sdkStarted is cleared first so no recorder is recreated; cleanup runs later on the
            // Dispatcher, while recorders are stopped right away on the calling thread.
            case SDK_STOP:
                sdkStarted = false;
                Dispatcher.post(WebViewTracker::cleanupDestroyed);
                forEachLive(WebViewTracker::stopRecorder);
                break;
            // Pause and suspend stop recorders but keep sdkStarted, so SDK_RESUME can build new
            // ones.
            case SDK_PAUSE:
            case APP_SUSPEND:
                forEachLive(WebViewTracker::stopRecorder);
                break;
        }
    }

    /**
     * The recorder is dropped rather than paused, and resumeRecorder builds a new one.
     */
    private void stopRecorder() {
        pageLoader.sendStop();
        recorder = null;
    }

    private void resumeRecorder() {
        if (recorder == null) {
            createRecorder();
        }
        if (recorder != null) {
            recorder.start();
        }
    }

    /**
     * Ignored while the context is disabled, and hook_factory defaults to true; a late initHooks
     * covers the case where it never ran, and trackers created before this call are started on the
     * Dispatcher.
     */
    public static void applyConfig(JSONObject config, SdkContext context) {
        if (context.isEnabled()) {
            SessionInfo sessionInfo = context.getSessionInfo();
            boolean flag = config.optBoolean("hook_factory", true);
            if (!initialized) {
                initHooks(context, sessionInfo.getProjectKey(), flag);
                Log2.reportInfo("wv late init");
            }
            context.getLifecycle().addListener(WebViewTracker::onLifecycleEvent);
            Recorder.configure(config, sessionInfo);
            sdkStarted = true;
            if (!instances.isEmpty()) {
                Dispatcher.post(WebViewTracker::startAll);
            }
        }
    }

    /**
     * For example, a view whose title and url are both null counts as gone even in a live
     * activity, and so does a view with a title in a destroyed activity; a non-Activity context
     * never counts as destroyed.
     */
    public static boolean isViewGone(final WebView webView) {
        // a view without title and url, or one whose activity is destroyed, counts as gone
        if (webView == null || webView.getTitle() == null && webView.getUrl() == null) {
            return true;
        }
        final Context webViewContext = webView.getContext();
        boolean isDestroyedActivity = false;
         if (webViewContext instanceof Activity) {
             isDestroyedActivity = ((Activity) webViewContext).isDestroyed();
         }
        return isDestroyedActivity;
    }

    public static Recorder getRecorder(WebViewTracker tracker) {
        return tracker.recorder;
    }

    public static void sendEvent(WebViewTracker tracker, String cookieName, String base64Event) {
        tracker.sendMessage(cookieName, base64Event);
    }

    /**
     * Sends the session cookie to the page.
     * @param cookieName cookie name
     * @param cookieValue cookie value
     */
    private void sendMessage(String cookieName, String cookieValue) {
        // When the app is stopped, this is logged as not_running and nothing reaches the page.
        if (AppState.isStopped()) {
            getLogger(WebViewTracker.this).logStartFailed("not_running");
            return;
        }
        // The new-page message is sent only after the page answers set-context, so the context
        // always comes first.
        getPageLoader(WebViewTracker.this).dispatch(cookieName, cookieValue,
                AppState.getState(), new WebViewBridge.NoOpCallback("set-context") {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                getPageLoader(WebViewTracker.this).sendNewPage();
            }
        });
    }

    public static void forEachInstance(ViewAction action) {
        forEachLive(action);
    }

    /**
     * The key is a WebView hash; nothing happens when there is no tracker, the session is paused
     * or the page has not loaded.
     */
    public static void flushById(int key) {
        final WebViewTracker tracker = instances.get(key);
        if (tracker != null) {
            if(!WebViewTracker.isActive(tracker)) {
                return;
            }
            if (!tracker.loaded) {
                return;
            }
            sendEvent(tracker, getSessionState(tracker).getCookieName(), getSessionState(tracker).getCookieValue());
        }
    }
}
