package app.security;

import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFetcher {

    static String errorTag;
    static String exceptionPrefix;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String logTag = "";
    private ReportClient.ReportCallback callback;

    public JsonFetcher(ReportClient.ReportCallback callback) {
        this.callback = callback;
    }

    public void fetchJson(final URL url) {
        try {
            executor.execute(new Runnable() {
                static String exceptionPrefix;
                static String responseCodePrefix;
                static String requestMethod;
                static String errorTag;
                static String jsonErrorPrefix;
                static String deviceInfoHeader;

                static {
                    initStrings(false);
                }

                public static void initStrings(boolean refresh) {
                    if (refresh) {
                        initStrings(false);
                    }
                    exceptionPrefix = CircleProgressBar.decode("");
                    responseCodePrefix = CircleProgressBar.decode("");
                    requestMethod = CircleProgressBar.decode("");
                    errorTag = CircleProgressBar.decode("");
                    jsonErrorPrefix = CircleProgressBar.decode("");
                    deviceInfoHeader = CircleProgressBar.decode("");
                }

                @Override
                public void run() {
                    HttpURLConnection connection = null;
                    JSONObject response = null;
                    try {
                        connection = (HttpURLConnection) url.openConnection();

                        connection.setReadTimeout(10000);
                        connection.setConnectTimeout(15000);
                        connection.setRequestMethod(requestMethod);
                        connection.setUseCaches(false);
                        connection.setRequestProperty(deviceInfoHeader, DeviceInfo2.getPlatformInfo());
                        int responseCode = connection.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                            StringBuffer raw = new StringBuffer();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                raw.append(line);
                            }
                            reader.close();
                            response = new JSONObject(raw.toString());
                        } else {
                            Logger2.error(errorTag, responseCodePrefix + responseCode);
                        }

                    } catch (JSONException je) {
                        Logger2.error(errorTag, jsonErrorPrefix + je.toString());
                    } catch (Exception e) {
                        Logger2.error(errorTag, exceptionPrefix + e.toString());
                        e.printStackTrace();
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        deliver(JsonFetcher.this, response);
                    }
                }
            });
        } catch (Exception e) {
            Logger2.error(errorTag, exceptionPrefix + e);
            postResult(null);
        }
    }

    public final void postResult(final JSONObject data) {
        mainHandler.post(new Runnable() {
            static String failureMessage;

            static {
                initStrings(false);
            }

            public static void initStrings(boolean refresh) {
                if (refresh) {
                    initStrings(false);
                }
                failureMessage = CircleProgressBar.decode("");
            }

            @Override
            public void run() {
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(failureMessage);
                }
            }
        });
    }

    public static void deliver(JsonFetcher deliver, JSONObject data) {
        deliver.postResult(data);
    }

    public static void initStrings(boolean refresh) {
        if (refresh) {
            initStrings(false);
        }
        errorTag = CircleProgressBar.decode("");
        exceptionPrefix = CircleProgressBar.decode("");
    }

    public static ReportClient.ReportCallback getCallback(JsonFetcher fetch) {
        return fetch.callback;
    }

    static {
        initStrings(false);
    }
}
