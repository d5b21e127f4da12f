/*
 * Singleton front end for the DialogResult flow. start installs a callback that copies progress to
 * the Listener and reports completion. stop resets the state of that flow. The outcome callbacks
 * only fetch the external listener, which is null.
 */
package app.security;

public class OlciCabinPreferenceBinding {

    /**
     * Count that gates onFinished. Only setPendingCount changes it, and onFinish resets it to 0.
     */
    private int pendingCount;
    private static final OlciCabinPreferenceBinding INSTANCE = new OlciCabinPreferenceBinding();
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final String logTag = "";
    /**
     * Stays empty, so start5 receives "" and buildUrl leaves the device id out of the URL.
     */
    private String clientId = "";
    private Listener listener;
    private sdk.SdkInitializer.Listener externalListener;


    private float progress;

    public static int getPendingCount(OlciCabinPreferenceBinding instance2) {
        return instance2.pendingCount;
    }
    public static int setPendingCount(OlciCabinPreferenceBinding instance2, int count) {
        return instance2.pendingCount = count;
    }
    public static Listener getListener(OlciCabinPreferenceBinding instance2) {
        return instance2.listener;
    }
    public static float getProgress(OlciCabinPreferenceBinding i) {
        return i.progress;
    }
    public static float setProgress(OlciCabinPreferenceBinding i, float progress) {
        return i.progress = progress;
    }
    // the external listener is always null
    public static sdk.SdkInitializer.Listener getExternalListener(OlciCabinPreferenceBinding i) {
        return null;
    }


    public static OlciCabinPreferenceBinding getInstance() {
        return INSTANCE;
    }

    public void stop() {
        DialogResult.getInstance2().resetState();
    }

    public void start(Listener listener) {
        // The listener must be non-null, because startRequest calls onProgress on it right away.
        this.listener = listener;
        startRequest();
    }

    public final void startRequest() {
        DialogResult.Callback2 fetchCallback = new DialogResult.Callback2() {
            @Override
            public void onSuccess() {
                // Like onVerified and onError, this only fetches the external listener, which is
                // null, so it has no effect.
                getExternalListener(OlciCabinPreferenceBinding.this);
            }

            @Override
            public void onProgressUpdate(float progress) {
                setProgress(OlciCabinPreferenceBinding.this, progress);

                getListener(OlciCabinPreferenceBinding.this).onProgress(getProgress(OlciCabinPreferenceBinding.this));
            }

            @Override
            public void onVerified() {
                getExternalListener(OlciCabinPreferenceBinding.this);
            }

            @Override
            public void onError(String error) {
                getExternalListener(OlciCabinPreferenceBinding.this);
            }
            @Override
            public void onFinish() {

                // The Listener hears onFinished only while pendingCount is non-zero. Afterwards
                // the count and progress are reset, under a lock on this callback object.
                if (getPendingCount(OlciCabinPreferenceBinding.this) == 0)
                    return;

                getListener(OlciCabinPreferenceBinding.this).onFinished();
                synchronized (this) {
                    setPendingCount(OlciCabinPreferenceBinding.this, 0);
                    setProgress(OlciCabinPreferenceBinding.this, 0);
                }
            }
        };
        // start5 may return early in state 1 or 3. Even then, the current progress is reported to
        // the listener at once.
        DialogResult.getInstance2().start5(fetchCallback, clientId);
        listener.onProgress(progress);

    }

    public interface Listener {
        void onProgress(float progress);

        void onFinished();
    }
}
