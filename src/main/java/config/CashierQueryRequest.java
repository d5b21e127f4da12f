/*
 * Builds the request parameters for the "cashier" service's "main" action and marks the request as
 * needing no authentication.
 */
package config;

import request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierQueryRequest extends BaseRequest {
    @Override
    public JSONObject getParams() throws JSONException {
        return buildParams("cashier", "main");
    }

    @Override
    public boolean requiresAuth() {
        return false;
    }
}
