/*
 * Mutable holder for a result code and return URL, reachable as public fields or through getters
 * and setters; both start null.
 */
package app.result;

public class AlipayResult {
    public String resultCode;
    public String returnUrl;

    public String getResultCode() {
        return this.resultCode;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public void setResultCode(String resultCode2) {
        this.resultCode = resultCode2;
    }

    public void setReturnUrl(String returnUrl2) {
        this.returnUrl = returnUrl2;
    }
}
