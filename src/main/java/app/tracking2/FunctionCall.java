package app.tracking2;

import android.text.TextUtils;

import app.tracking2.env.TrackingEnvironment;
import app.tracking2.tracker.IdTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A named call parsed from a JSON "name" field, holding its type and quoted arguments.
 */
public class FunctionCall {

    public CallType type;

    public String name;

    public String[] args;

    public FunctionCall(String name, CallType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Expects exactly three arguments, tid, key and value, and ignores empty keys or values.
     * Throws when args is null.
     */
    public static void handleTidCall(FunctionCall functionCall) {
        String[] args = functionCall.getArgs();
        if (args.length == 3 && TextUtils.equals("tid", args[0])) {
            IdTracker adobeMCTracker = IdTracker.getInstance(TrackingEnvironment.getInstance().getContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                adobeMCTracker.setId(args[1], args[2]);
            }
        }
    }

    public static List<FunctionCall> parseCalls(JSONObject jSONObject) {
        CallType a2;
        ArrayList arrayList = new ArrayList();
        if (jSONObject != null) {
            // Calls are separated by ";"; an empty or missing name gives no calls.
            String[] strArrSplitCalls = splitCalls(jSONObject.optString("name", ""));
            if (strArrSplitCalls != null) {
                for (int i = 0; i < strArrSplitCalls.length; i++) {
                    a2 = CallType.fromCall(strArrSplitCalls[i]);
                    // Unrecognised calls are skipped; args may be null when parentheses are
                    // missing.
                    if (a2 != CallType.None) {
                        FunctionCall functionCall2 = new FunctionCall(strArrSplitCalls[i], a2);
                        functionCall2.args = parseArguments(strArrSplitCalls[i]);
                        arrayList.add(functionCall2);
                    }
                }
            }
        }
        return arrayList;
    }

    public static String[] splitCalls(String str) {
        return !TextUtils.isEmpty(str) ? str.split(";") : null;
    }

    // Arguments between the outer parentheses, quotes removed
    public static String[] parseArguments(String str) {
        ArrayList arrayList = new ArrayList();
        // 40 and 41 are the code points of "(" and ")".
        int iIndexOf = str.indexOf(40);
        int iLastIndexOf = str.lastIndexOf(41);
        if (iIndexOf == -1 || iLastIndexOf == -1 || iLastIndexOf <= iIndexOf) {
            return null;
        }

        // Splits on quote-comma-quote, so commas inside quotes survive; the -1 limit keeps
        // trailing empty arguments. For f('a', 'b') the result is a and b.
        for (String str2 : str.substring(iIndexOf + 1, iLastIndexOf).split("' *, *'", -1)) {
            arrayList.add(str2.trim().replaceAll("'", "").replaceAll("\"", ""));
        }

        return (String[]) arrayList.toArray(new String[0]);
    }

    public CallType getType() {
        return this.type;
    }

    public String[] getArgs() {
        return this.args;
    }

}
