/*
 * Requests the SDK configuration ("sdkConfig" / "obtain") at version "5.0.0" with authentication,
 * merging values collected from the request context into the extra map before the base execute
 * runs.
 */
package config;

import context.RequestContext;
import request.BaseRequest;
import util.LogUtils;
import util.RequestParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseRequest {
    @Override
    public String getVersion() {
        return "5.0.0";
    }


    @Override
    public boolean requiresAuth() {
        return true;
    }


    @Override
    public JSONObject getParams() throws JSONException {
        return buildParams("sdkConfig", "obtain");
    }


    @Override
    public String execute(RequestContext api, HashMap<String,String> headers, HashMap<String,String> tenantsToPaymentAccounts) throws JSONException {
        // A null map is replaced so that putAll can run; collected entries overwrite any caller
        // entries with the same key.
        if (tenantsToPaymentAccounts == null) {
            tenantsToPaymentAccounts = new HashMap<>();
        }
        tenantsToPaymentAccounts.putAll(RequestParams.collect(api));
        LogUtils.log("mspl", "cf "+tenantsToPaymentAccounts);
        return super.execute(api, headers, tenantsToPaymentAccounts);
    }
}
