/*
 * Produces an encoded risk-data string for a MessageListener. A request schedules work on the
 * GET_DATA executor, which builds a RiskData from the session, package, device properties, token
 * and behavioral data, runs it through encodeData, and passes the result or an error to
 * deliverResult. Device properties come from a DeviceInfoCollector that is created once under the
 * instance lock and then reused. collectDeviceAttributes can create it in the background ahead of
 * the first request.
 */
package com.teltatec.signalssdk;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.RiskData;
import com.teltatec.signalssdk.sdk.MessageListener;
import com.teltatec.signalssdk.sdk.SdkConfig;

import java.io.IOException;

import es.DeviceInfo;

public class SignalsCollector {

    @NonNull
    private final SdkConfig initParams;
    @NonNull
    private final BehavioralConfig globals;
    @NonNull
    private final BlackListValidator pointerManager;
    @NonNull
    private final PongTokenHandler tokensManager;
    @NonNull
    private final BehavioralDataCollector matrixManager;
    @NonNull
    private final TlsDataCreator tlsDataCreator;
    /**
     * Set lazily by getOrCreateDeviceCollector and kept for the lifetime of this object.
     */
    private DeviceInfoCollector deviceCollector = null;

    public SignalsCollector(@NonNull SdkConfig initParams, @NonNull BehavioralConfig globals,
                     @NonNull BlackListValidator pointerManager,
                     @NonNull PongTokenHandler tokensManager, @NonNull BehavioralDataCollector matrixMng, @NonNull TlsDataCreator tlsDataCreator) {
        if (initParams == null) {
            throw new NullPointerException("initParams is marked non-null but is null");
        }
        if (globals == null) {
            throw new NullPointerException("globals is marked non-null but is null");
        }
        if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        }
        if (tokensManager == null) {
            throw new NullPointerException("tokensManager is marked non-null but is null");
        }
        if (matrixMng == null) {
            throw new NullPointerException("matrixMng is marked non-null but is null");
        }
        if (tlsDataCreator == null) {
            throw new NullPointerException("tlsDataCreator is marked non-null but is null");
        }
        this.initParams = initParams;
        this.globals = globals;
        this.pointerManager = pointerManager;
        this.tokensManager = tokensManager;
        this.matrixManager = matrixMng;
        this.tlsDataCreator = tlsDataCreator;
    }


    /**
     * RiskData is serialized to JSON, the bytes are gzipped, and the result goes to
     * CompressionUtils.encrypt with CompressionType.KEY. That output and the bytes of
     * CompressionType.KEY_ID are each Base64-encoded without line breaks and joined with a dot,
     * giving a string of the form payload.keyId.
     */
    public final String encodeData(@NonNull RiskData data) throws IOException {
        String json = JsonSerializer2.toJsonString(data);
        byte[] jsonAsBytes = json.getBytes();

        GzipCompressor gzipCompressor = new GzipCompressor();
        byte[] compressedBytes = gzipCompressor.gzip(jsonAsBytes);

        byte[] encodedData = CompressionUtils.encrypt(compressedBytes, CompressionType.KEY);
        String encodedPoor = CompressionType.KEY_ID;
        String result = Base64.encodeToString(encodedData, Base64.NO_WRAP) + "." +
                Base64.encodeToString(encodedPoor.getBytes(), Base64.NO_WRAP);
        Logger2.debug("encoded data: " + result);
        return result;
    }

    /**
     * Only fills the cached device collector. A failure is logged, and because the field stays
     * null, the next request tries creation again.
     */
    public void collectDeviceAttributes() throws Exception {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getOrCreateDeviceCollector();
                } catch (Exception e) {
                    Logger2.error(e, "Failed to calculate device attributes");
                }

            }
        }, TaskExecutor.ThreadType.GET_DATA);
    }

    /**
     * Equivalent to requestRiskDataWithThread with isMainThread true, so the listener is called on
     * the main thread.
     */
    public void requestRiskData(@NonNull final MessageListener listener) throws Exception {
        requestRiskDataWithThread(listener, true);
    }

    /**
     * Exactly one of onMessage or onError is called. Null data means an error with a prefixed
     * message: errMsg "timeout" gives "Failed to get data. timeout", and a null errMsg gives
     * "Failed to get data. ". When isMainThread is false, the listener runs on the calling thread.
     */
    public final void deliverResult(@NonNull final MessageListener listener,
                               final String data,
                               final String errMsg,
                               boolean isMainThread) {
        try {

            Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (data == null) {
                        String errorMessage = errMsg == null ? "" : errMsg;
                        listener.onError("Failed to get data. " + errorMessage);
                    } else {

                        listener.onMessage(data);
                    }

                }
            };
            if (isMainThread) {
                TaskExecutor.execute(run, TaskExecutor.ThreadType.MAIN_THREAD);
            } else {
                run.run();
            }

        } catch (Exception e) {

            // Catches scheduling failures and, on the inline path, exceptions thrown by the
            // listener, so they do not propagate to the worker.
            Logger2.log(6, "Failed to execute callback", e);
        }

    }

    public void requestRiskDataWithThread(@NonNull final MessageListener listener, final boolean isMainThread)
            throws Exception {
        // Both times are taken on the calling thread before scheduling, so they mark when the
        // request was made, not when the worker started; uptimeMillis does not count deep sleep.
        final long startTime = System.currentTimeMillis();
        final long timeFromBoot = SystemClock.uptimeMillis();

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // On the first request, evaluating these arguments may create the device
                    // collector. An exception from any collaborator goes to the catch below and is
                    // reported through onError.
                    RiskData rd = new RiskData(DeviceInfo.VERSION,
                            startTime,
                            timeFromBoot,
                            globals.getSessionId(),
                            globals.getContext().getPackageName(),
                            getOrCreateDeviceCollector().getProperties(),
                            tokensManager.getToken(),
                            matrixManager.buildBehavioralData(),
                            matrixManager.getTags(),
                            initParams);

                    String data = encodeData(rd);
                    // An empty or null encoded string is reported as an error and never reaches
                    // onMessage.
                    if (TextUtils.isEmpty(data)) {
                        Logger2.error("Failed to encode data");
                        deliverResult(listener, null, "Failed to encode data", isMainThread);
                    } else {
                        deliverResult(listener, data, null, isMainThread);
                    }
                } catch (Exception e) {
                    Logger2.log(6, "Failed to get data", e);
                    // e.getMessage() may be null, and deliverResult turns that into an empty
                    // suffix.
                    deliverResult(listener, null, e.getMessage(), isMainThread);
                }

            }
        }, TaskExecutor.ThreadType.GET_DATA);
    }


    /**
     * Synchronized so concurrent calls from collectDeviceAttributes and request threads build the
     * collector at most once. The field is set only after collect() returns, so a thrown exception
     * leaves it null for a later retry.
     */
    public final synchronized DeviceInfoCollector getOrCreateDeviceCollector() {
        if (this.deviceCollector == null) {
            DeviceInfoCollector2 deviceIdentity = new DeviceInfoCollector2(this.globals.getContext(), this.pointerManager);
            DeviceInfoProvider deviceInfoManager = new DeviceInfoProvider(this.globals.getContext(), this.pointerManager, this.tlsDataCreator);
            this.deviceCollector = (new DeviceInfoCollector(this.globals, deviceIdentity, deviceInfoManager)).collect();
        }

        return this.deviceCollector;
    }
}
