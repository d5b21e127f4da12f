/*
 * Turns a JSON object's name string into typed calls. The string is split on semicolons, and each
 * piece is typed by CallType.fromCall. Pieces typed None are dropped, and the rest get their
 * quoted arguments parsed into args. handleTidCall acts only on a call whose three arguments start
 * with tid, passing the other two, when both are non-empty, to IdTracker.setId.
 */
package app.tracking2;

import android.text.TextUtils;

import app.tracking2.env.TrackingEnvironment;
import app.tracking2.tracker.IdTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FunctionCall {

    public CallType type;

    public String name;

    public String[] args;

    public FunctionCall(String name, CallType type) {
        this.name = name;
        this.type = type;
    }

    public static void handleTidCall(FunctionCall functionCall) {
        String[] args = functionCall.getArgs();
        // Needs exactly three arguments with tid first. Anything else is silently ignored.
        if (args.length == 3 && TextUtils.equals("tid", args[0])) {
            IdTracker adobeMCTracker = IdTracker.getInstance(TrackingEnvironment.getInstance().getContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                adobeMCTracker.setId(args[1], args[2]);
            }
        }
    }

    public static List<FunctionCall> parseCalls(JSONObject jSONObject) {
        CallType callType;
        ArrayList calls = new ArrayList();
        if (jSONObject != null) {
            // A missing or empty name yields an empty list.
            String[] callTexts = splitCalls(jSONObject.optString("name", ""));
            if (callTexts != null) {
                for (int i = 0; i < callTexts.length; i++) {
                    callType = CallType.fromCall(callTexts[i]);
                    if (callType != CallType.None) {
                        FunctionCall call = new FunctionCall(callTexts[i], callType);
                        call.args = parseArguments(callTexts[i]);
                        calls.add(call);
                    }
                }
            }
        }
        return calls;
    }

    public static String[] splitCalls(String names) {
        // split drops trailing empty strings, so a();b(); gives two pieces.
        return !TextUtils.isEmpty(names) ? names.split(";") : null;
    }

    // Arguments between the outer parentheses, quotes removed
    public static String[] parseArguments(String callText) {
        ArrayList arguments = new ArrayList();
        // Character codes 40 and 41 are the opening and closing parentheses.
        int openIndex = callText.indexOf(40);
        int closeIndex = callText.lastIndexOf(41);
        // Returns null when either parenthesis is missing or the last ) comes before the first (.
        if (openIndex == -1 || closeIndex == -1 || closeIndex <= openIndex) {
            return null;
        }

        // For f('a', 'b') the inner text splits into 'a and b', which lose their quotes to give a
        // and b. Limit -1 keeps trailing empty pieces. f() yields one empty argument.
        for (String argument : callText.substring(openIndex + 1, closeIndex).split("' *, *'", -1)) {
            arguments.add(argument.trim().replaceAll("'", "").replaceAll("\"", ""));
        }

        return (String[]) arguments.toArray(new String[0]);
    }

    public CallType getType() {
        return this.type;
    }

    public String[] getArgs() {
        return this.args;
    }

}
