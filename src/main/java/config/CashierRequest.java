/*
 * Behaves the same as the query variant: its parameters name "cashier" and "main", and no
 * authentication is required.
 */
package config;

import request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {
    @Override
    public JSONObject getParams() throws JSONException {
        return buildParams("cashier", "main");
    }

    @Override
    public boolean requiresAuth() {
        return false;
    }
}
