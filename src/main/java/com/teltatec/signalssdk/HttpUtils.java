package com.teltatec.signalssdk;

import android.util.Log;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpUtils {
    private static final CookieManager cookieManager = new CookieManager();

    /**
     * Every failure, including non-2xx/3xx statuses, surfaces as RequestException. Cookies are
     * sent from the shared store before connecting and saved right after.
     */
    @NonNull
    public static HttpResponse request(@NonNull String url, @NonNull HttpMethod method) throws RequestException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            addCookies(conn);
            conn.setRequestMethod(method.name());
            conn.connect();
            storeCookies(conn);
            checkResponseCode(conn);

            InputStream inputStream = conn.getInputStream();
            String respString = readStream(inputStream);
            Map<String, List<String>> headers = conn.getHeaderFields();
            return new HttpResponse(respString, headers);
        } catch (Exception e) {
            throw new RequestException("Request failed", e);
        }

    }

    /**
     * Line breaks are dropped: lines are joined with no separator. The platform default charset is
     * used, and the stream is always closed.
     */
    public static String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            closeQuietly(r);
        }
        return sb.toString();
    }

    public static void closeQuietly(Closeable closealbe) {
        try {
            if (closealbe != null) {
                closealbe.close();
            }
        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "Failed to close closeable", new Object[0]);
        }
    }

    /**
     * Cookies from all hosts go into a single Cookie header joined by ";". Failures are logged and
     * the request still proceeds.
     */
    public static void addCookies(HttpURLConnection conn) {
        try {
            CookieManager cookieManager = HttpUtils.cookieManager;
            if (cookieManager.getCookieStore().getCookies().size() > 0) {
                conn.setRequestProperty("Cookie", TextUtils.join(";", cookieManager.getCookieStore().getCookies()));
            }
        } catch (Exception e) {
            Logger2.error(e, "Failed to add cookies to the request");
        }
    }

    /**
     * Only the first cookie parsed from each Set-Cookie value is kept, and it is stored with no
     * URI.
     */
    public static void storeCookies(HttpURLConnection conn) {
        try {
            Map<String, List<String>> headerFields = conn.getHeaderFields();
            List<String> cookiesHeader = headerFields.get("Set-Cookie");
            if (cookiesHeader != null) {
                for (String cookie : cookiesHeader) {
                    cookieManager.getCookieStore().add(null, HttpCookie.parse(cookie).get(0));
                }
            }
        } catch (Exception e) {
            Logger2.error(e, "Failed to extract cookies from the response");
        }
    }

    /**
     * 200 to 399 pass. Anything else throws with the error body, if it could be read, and the
     * status message, or a generated message when that is empty.
     */
    public static int checkResponseCode(HttpURLConnection conn) throws RequestException {
        int statusCode;
        try {
            statusCode = conn.getResponseCode();
        } catch (Exception e) {
            throw new RequestException("Request failed", e);
        }

        if (statusCode < 200 || statusCode >= 400) {
            String response = null;
            try {
                response = HttpUtils.readStream(conn.getErrorStream());
            } catch (Exception e) {
                Logger2.log(Log.DEBUG, e, "failed to parse error response", new Object[0]);
            }

            String responseMessage = readResponseMessage(conn);
            if (TextUtils.isEmpty(responseMessage)) {
                responseMessage = "request failed with status code: " + statusCode;
            }
            ErrorResponse errorResponse = ErrorResponse.parse(response, responseMessage);
            throw new RequestException(errorResponse, statusCode);
        }
        return statusCode;
    }

    @NonNull
    public static String readResponseMessage(HttpURLConnection conn) {
        try {
            return conn.getResponseMessage();
        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "failed to get response message", new Object[0]);
        }
        return "";
    }
}
