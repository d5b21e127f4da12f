/*
 * Sends one JSON POST to a backend function off the main thread and hands the parsed reply to a
 * callback. The function name given at construction decides which constructor fills the needed
 * fields, which request body doInBackground builds, and which response fields onPostExecute reads.
 * It also decides whether the SemiTokenHandler or the SSBDAPIHandler receives them. doInBackground
 * returns the raw reply, a ready-made INVALID_INPUT JSON or an exception's text, and onPostExecute
 * turns anything it cannot parse into code -3. The HKID and travel-document checks are standalone
 * helpers that work on an MRZ string.
 */
package com.zenlabex.sbd.SemiToken;

import android.app.Activity;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.ArrayMap;
import android.util.Base64;

import com.zenlabex.sbd.Domain.PassengerName;
import com.zenlabex.sbd.R;
import com.zenlabex.sbd.RetrieveTravelDocument.RetrieveTravelDocument;

import util.DateFormats;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallAPI extends AsyncTask<String, String, String> {
    /**
     * This field is static and overwritten on every request with the base path for the app id, so
     * it holds the last path used by any instance.
     */
    public static String urlString = "";
    private String BCBP;
    /**
     * Maps data-group names to values, sent as the DGs object of a CreateSemiToken request.
     */
    private ArrayMap<String, String> DGs;
    private String APIKey;
    private String appId;
    private String timestamp;
    private SemiTokenHandler semiTokenHandler;
    private SSBDAPIHandler apiHandler;
    private Activity activity;
    private String function;
    private String message;
    private int currentVersion;
    private String type;
    private String nationality;
    private String model;
    private String lang;
    private int eventType;
    private int timeUsed;
    private String platform;
    private String docNo;
    private String remark;
    private List<PassengerName> passengerList;
    private String MRZ;
    private String DG1;
    private String DG2;
    private String SOD;

    /**
     * Fills only the credentials, handler and function name. It suits functions whose body needs
     * no other field; GetLicenseToken, for example, sends an empty JSON object.
     */
    public CallAPI(String appID, String APIKey, String timestamp, SSBDAPIHandler apiHandler, Activity activity, String function) {
        this.APIKey = APIKey;
        this.appId = appID;
        this.timestamp = timestamp;
        this.apiHandler = apiHandler;
        this.activity = activity;
        this.function = function;
    }

    public CallAPI(String appId, String APIKey, String timestamp, String message, SSBDAPIHandler apiHandler, Activity activity, String function) {
        this.APIKey = APIKey ;
        this.appId = appId;
        this.timestamp = timestamp;
        // GetDisplayMessage and GetSDKConfig send this argument as Lang, so it goes into lang;
        // every other function sends it as Message.
        if (function == "GetDisplayMessage" || function == "GetSDKConfig") {
            this.lang = message;
        } else {
            this.message = message;
        }
        this.apiHandler = apiHandler;
        this.activity = activity;
        this.function = function;
    }

    public CallAPI(String BCBP, ArrayMap<String, String> DGs, String appID, String APIKey, String timestamp, SemiTokenHandler semiTokenHandler, Activity activity, String function) {
        this.BCBP = BCBP;
        // A null map becomes an empty one, so CreateSemiToken then sends an empty DGs object.
        if (DGs == null){
            this.DGs = new ArrayMap<>();
        } else {
            this.DGs = DGs;
        }
        this.APIKey = APIKey;
        this.appId = appID;
        this.timestamp = timestamp;
        this.semiTokenHandler = semiTokenHandler;
        this.activity = activity;
        this.function = function;
    }

    /**
     * Sets the three data groups as separate fields and leaves DGs unset.
     */
    public CallAPI (String BCBP, String DG1, String DG2, String SOD, String appID, String APIKey, String timestamp, SemiTokenHandler semiTokenHandler, Activity activity, String function) {
        this.DG1 = DG1;
        this.BCBP = BCBP;
        this.DG2 = DG2;
        this.SOD = SOD;
        this.APIKey = APIKey;
        this.appId = appID;
        this.timestamp = timestamp;
        this.semiTokenHandler = semiTokenHandler;
        this.activity = activity;
        this.function = function;
    }

    public CallAPI(String appID, String APIKey, String timestamp, String lang, SSBDAPIHandler apiHandler, Activity activity, String function, String type, int currentVersion, String model, String nationality) {
        this.APIKey = APIKey;
        this.appId = appID;
        this.timestamp = timestamp;
        this.lang = lang;
        this.apiHandler = apiHandler;
        this.activity = activity;
        this.function = function;
        this.type = type;
        this.currentVersion = currentVersion;
        this.model = model;
        this.nationality = nationality;
    }

    /**
     * Platform is fixed to ANDROID for the event-log body.
     */
    public CallAPI(String appID, String APIKey, String timestamp, SSBDAPIHandler apiHandler, Activity activity, String function, String docNo, int eventType, int timeUsed, String remark, String nationality) {
        this.APIKey = APIKey;
        this.appId = appID;
        this.timestamp = timestamp;
        this.apiHandler = apiHandler;
        this.activity = activity;
        this.function = function;
        this.docNo = docNo;
        this.eventType = eventType;
        this.timeUsed = timeUsed;
        this.platform = "ANDROID";
        this.remark = remark;
        this.nationality = nationality;
    }

    /**
     * NameChecking sends this MRZ together with one Surname/GivenName/PaxId entry per passenger.
     */
    public CallAPI(String appID, String APIKey, String timestamp, String lang, SSBDAPIHandler apiHandler, Activity activity, String function, String MRZ, List<PassengerName> passengerList) {
        this.APIKey = APIKey;
        this.appId = appID;
        this.timestamp = timestamp;
        this.lang = lang;
        this.apiHandler = apiHandler;
        this.activity = activity;
        this.function = function;
        this.MRZ = MRZ;
        this.passengerList = passengerList;
    }



    /**
     * Weighted mod-11 HKID check; any length other than 7 or 8 returns false. An 8-character value
     * drops its first character and adds a fixed 8 in its place. The next character is weighted 8
     * and the rest 7 down to 2, and the expected digit is 11 minus (sum mod 11), with A standing
     * for 10 and 0 for 11. Example: A123456 gives 1×8 + 1×7+2×6+3×5+4×4+5×3+6×2 = 85, and 85 mod
     * 11 = 8, so the check digit must be 3.
     */
    private boolean HKID_checkdigit(String data, char CD){
        //This is for a 7 or 8 character HKID string without check digit (CD)
        if((data.length() != 7) && (data.length() != 8)){
            return false;
        }

        boolean L_IsNewHKID;

        if(data.length() == 8){
            L_IsNewHKID = true;
        }else{
            L_IsNewHKID = false;
        }
        if(L_IsNewHKID == true){
            data = data.substring(1, data.length()); //remove 1st char
        }

        int SUM = 0;
        //process 1st char
        int VAL = 0;
        int ACC = MRZ_char2int_HKID(data.charAt(0));

        SUM += 8 * ACC;
        if(L_IsNewHKID == true){
            SUM += 8;
        }
        data = data.substring(1, data.length()); //remove first char and process for 2nd char to last char
        for(int I = 0; I < data.length(); I++){
            VAL = MRZ_char2int_HKID(data.charAt(I));

            // After the first character is removed, data holds the rest, so weights run from its
            // length+1 down to 2.
            SUM += VAL * (data.length() + 1 - I);
        }
        //Process check digit
        int CCD2I;
        // The result lies between 1 and 11; a sum divisible by 11 gives 11, which is matched by
        // check digit 0.
        CCD2I = 11 - (SUM % 11);
        VAL = MRZ_char2int_HKID(CD);

        if(CD == 'A'){
            VAL = 10;
        }
        else if(CD == '0'){
            VAL = 11;
        }

        int TCD2I; //True check digit for given chars
        TCD2I = VAL;


        //Compare Check digit to determine result
        if(CCD2I == TCD2I){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Takes characters 72 to 80 of the one-string MRZ, where the second-line optional data of a
     * passport with 44-character lines starts, and strips fillers. The last remaining character is
     * the check digit for the 7 or 8 before it. Fewer than 8 characters, or a string too short for
     * the substring, gives false.
     */
    private boolean IsHKGpassport(String Data){
        try {
            String ACC1 = Data.substring(72,81).replace("<","");
            if (ACC1.length() < 8) return false;
            char ACC1_char = ACC1.charAt(ACC1.length()-1);
            ACC1 = ACC1.substring(0,ACC1.length()-1);
            return HKID_checkdigit(ACC1, ACC1_char);
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps an MRZ character to its check value: '<' is 0, digits are 0–9, letters from A upward
     * are 1 onward, and '*' or anything unmapped is -1.
     */
    private int MRZ_char2int_HKID(char d){
        if (d == '*')
            return -1;
        else if (d == '<')
            return 0;
        else if (d >= 'A') {
            if (d - 'A' + 1 > 35)
                return -1;
            return d - 'A' + 1;
        }
        else if (d >= '0') {
            if (d - '0' > 9)
                return -1;
            return d - '0';
        }
        return -1;
    }

    /**
     * Only passport MRZs (starting with P) can give true. The result is true when the nationality
     * at 54–56 is GBN. For CHN it is true only when the optional data passes the HKID check and
     * the estimated issue date falls before the fixed cutoff. Every other case gives false.
     */
    private boolean invalidTD(String strMRZ_Data){
        if(strMRZ_Data.startsWith("P")){

            String parse;
            String dobString = strMRZ_Data.substring(57,63); //get DOB
            String expString = strMRZ_Data.substring(65,71); //get EXP Date

            parse = strMRZ_Data.substring(54,57);
            if(parse.equals("GBN")){
                return true;
            }
            if(parse.equals("CHN")) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyMMdd");
                LocalDate dob, now;
                long dobAge;

                dob = LocalDate.parse(dobString, formatter);
                now = LocalDate.now();
                // Pattern yy parses into the 2000s, so a birth year in the 1900s yields a negative
                // span, and adding 99 brings it back close to the real age.
                dobAge = dob.until(now, ChronoUnit.YEARS);
                if (dobAge < 0 )
                    dobAge += 99;

                LocalDate exp;
                exp = LocalDate.parse(expString, formatter);

                // The issue date is estimated from the expiry date: a holder aged 21 or over is
                // assumed to have a 10-year passport, and a younger holder a 5-year one.
                if(dobAge >= 21)
                { //remove 10 years
                    exp=exp.plusYears(-10);
                }
                else
                {//remove 5 years
                    exp=exp.plusYears(-5);
                }

                LocalDate HKG_passport_valid_Date = LocalDate.of(2019,6,1);

                if(IsHKGpassport(strMRZ_Data)){
                    if(exp.isBefore(HKG_passport_valid_Date)) {//issued before the cutoff date
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Makes at most two attempts. A failed input check returns the INVALID_INPUT JSON (Code -2) at
     * once, and a JSONException returns its text, both with no retry. Any other exception, such as
     * a timeout or a failing HTTP status met when reading, stores its text, waits 2 seconds and
     * tries again. If both attempts fail, the last failure's text is returned.
     */
    @Override
    public String doInBackground(String... params) {
        String this_response = "";

        for(int i=0;i<2;i++){

            try {
                String data = "";

                if (function == "CreateSemiToken") {
                    if (APIKey != null && appId != null && timestamp != null) {
                        if (BCBP == null || BCBP.isEmpty() || APIKey.isEmpty() || appId.isEmpty() || timestamp.isEmpty())
                            return "{\"Code\": -2, \"Remarks\": \"INVALID_INPUT\"}";
                    } else {
                        return "{\"Code\": -2, \"Remarks\": \"INVALID_INPUT\"}";
                    }

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("BCBP", BCBP);
                        jsonObject.put("Model", DateFormats.getModel());
                        jsonObject.put("Platform", "ANDROID");

                        JSONObject tempDGjsonObject = new JSONObject();
                        ArrayMap<String, String> tempDGArray = DGs;
                        for (Map.Entry<String, String> temp : tempDGArray.entrySet()) {
                            String key = temp.getKey();
                            String value = temp.getValue();
                            // Missing values and the literal text "null" are both sent as empty
                            // strings.
                            if (value == null || "null".equals(value)) value = "";
                            tempDGjsonObject.put(key, value);
                        }
                        jsonObject.put("DGs", tempDGjsonObject);
                        String str_tmp1 = jsonObject.toString();

                        data = str_tmp1;

                    } catch (JSONException e) {
                        return e.toString();
                    }
                } else if (function == "GetDisplayMessage" || function == "GetSDKConfig") {
                    if(APIKey == null||appId == null||timestamp == null||lang == null||APIKey.equals("")||appId.equals("")||timestamp.equals("")||lang.equals("")){
                        return "{\"Code\": -2, \"Remarks\": \"INVALID_INPUT\"}";
                    }

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Lang", lang);

                        data = jsonObject.toString() ;

                    } catch (JSONException e) {
                        e.printStackTrace();
                        return e.toString();
                    }
                } else if (function == "GetImage") {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Lang", lang);
                        jsonObject.put("Type", type);
                        jsonObject.put("CurrentVersion", currentVersion);
                        jsonObject.put("Model", model);
                        jsonObject.put("Nationality", nationality);

                        data = jsonObject.toString() ;

                    } catch (JSONException e) {
                        e.printStackTrace();
                        return e.toString();
                    }
                } else if (function == "UploadEventLog") {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("DocNo", docNo);
                        jsonObject.put("EventType", eventType);
                        jsonObject.put("TimeUsed", timeUsed);
                        jsonObject.put("Platform", platform);
                        jsonObject.put("Nationality", nationality);
                        jsonObject.put("Remark", remark);

                        data = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return e.toString();
                    }
                } else if (function == "GetLicenseToken") {
                    // the token request carries an empty JSON body
                    data = new JSONObject().toString();
                } else if (function == "NameChecking") {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Lang", lang);
                        jsonObject.put("MRZ", MRZ);
                        JSONArray jsonArray = new JSONArray();
                        // An empty passenger list sends an empty PassengerList array.
                        for (PassengerName passenger : passengerList) {
                            JSONObject pName = new JSONObject();
                            pName.put("Surname", passenger.getSurname());
                            pName.put("GivenName", passenger.getGivenName());
                            pName.put("PaxId", passenger.getPaxId());
                            jsonArray.put(pName);
                        }
                        jsonObject.put("PassengerList", jsonArray);

                        data = jsonObject.toString() ;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return e.toString();
                    }
                } else {
                    // Any other function name sends a single Message field and requires all four
                    // strings to be non-null and non-empty.
                    if(APIKey == null||appId == null||timestamp == null||message == null||APIKey.equals("")||appId.equals("")||timestamp.equals("")||message.equals("")){
                        return "{\"Code\": -2, \"Remarks\": \"INVALID_INPUT\"}";
                    }

                    try {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("Message", message);

                        data = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return e.toString();
                    }
                }
                // The URL is the base path for this app id with the function name appended
                // directly.
                urlString = RetrieveTravelDocument.getConnectionPath(this.appId);
                URL url = new URL(urlString + function);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Content-Type", "application/json");
                // Connect and read each time out after 3 seconds; a timeout reaches the catch
                // below and triggers the retry.
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                conn.setRequestMethod("POST");

                String android_id = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The bearer credential is the Base64 (no line wrapping) of appId:APIKey:SHA-256
                // of the device's ANDROID_ID:timestamp.
                String authString = this.appId + ":" + this.APIKey + ":" + RetrieveTravelDocument.sha256String(android_id) + ":" +this.timestamp;

                String encoding = android.util.Base64.encodeToString(authString.getBytes(StandardCharsets.UTF_8),  android.util.Base64.NO_WRAP);

                conn.setRequestProperty("Authorization", "Bearer " + encoding);


                BufferedOutputStream bos;
                bos = new BufferedOutputStream(conn.getOutputStream());
                conn.connect();

                // The UTF-8 bytes of the JSON body are written in full to the connection's output
                // stream.
                try(OutputStream os = conn.getOutputStream()) {
                    byte[] input = data.getBytes("utf-8");
                    os.write(input, 0, input.length);
                }

                try(BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8"))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are trimmed and joined with no separator, so line breaks in the
                        // reply are dropped.
                        response.append(responseLine.trim());
                        this_response = response.toString();
                    }
                }
                // A successful read ends the loop, so a second attempt runs only after an
                // exception.
                break;
            }
            catch(Exception e)
            {
                this_response =e.toString();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return this_response;
    }

    /**
     * Runs on the UI thread and routes fields by function: GetSDKConfig reads Config, NameChecking
     * reads PaxId, and CreateSemiToken reads only Code and Remarks. GetImage reads the version and
     * image fields, GetLicenseToken reads Token, and the rest read Message. UploadLogMessage is
     * parsed but gets no callback.
     */
    @Override
    public void onPostExecute(String s) {

        try {
            JSONObject jsonObject = new JSONObject(s);
            if(function == "UploadLogMessage")
                return;
            if(function == "GetSDKConfig"){
                apiHandler.activeResult(jsonObject.getInt("Code"),jsonObject.getString("Remarks"), jsonObject.getString("Config"));
            } else if (function == "NameChecking") {
                apiHandler.activeResult(jsonObject.getInt("Code"),jsonObject.getString("Remarks"), jsonObject.getString("PaxId"));
            } else if(function == "CreateSemiToken"){
                semiTokenHandler.activeResult(jsonObject.getInt("Code"),jsonObject.getString("Remarks"));
            } else if (function == "GetImage"){
                apiHandler.activeResult(jsonObject.getInt("Code"), jsonObject.getString("Remarks"),
                                        jsonObject.getBoolean("UpToDate"), jsonObject.getInt("Version"), jsonObject.getString("FileType"),  jsonObject.getString("Image"));
            } else {
                if(function == "GetLicenseToken") {
                    apiHandler.tokenActiveResult(jsonObject.getInt("Code"), jsonObject.getString("Remarks"), jsonObject.getString("Token"));
                } else {
                    apiHandler.activeResult(jsonObject.getInt("Code"), jsonObject.getString("Remarks"), jsonObject.getString("Message"));
                }
            }
        } catch (Throwable t) {

            // The catch is reached when the text is not JSON or a required key is missing; for
            // example, the INVALID_INPUT reply to GetSDKConfig has no Config key. The text is
            // first shortened to Timeout or the general error string. Only NameChecking reports to
            // apiHandler, with code -3 and PaxId -1; otherwise the -3 result goes to
            // semiTokenHandler only if one was given.
            if(s.contains("SocketTimeoutException")){
                s = "Timeout";
            } else if (s.contains("UnknownHostException")){
                s = activity.getResources().getString(R.string.frs_message_generalError);
            }

            if(function == "NameChecking") {
                apiHandler.activeResult(-3, activity.getResources().getString(R.string.frs_message_generalError), "-1");
            } else {
                if (semiTokenHandler != null) semiTokenHandler.activeResult(-3, s);
            }
        }
    }
}
