package com.obvonia.ssbd;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.zendebex.AirlineTheme;
import app.zendebex.LocalizedStrings;

import com.google.gson.Gson;
import com.obvonia.ssbd.common.model.ActiveSessionState;
import com.obvonia.ssbd.common.model.ActiveSessionUpdate;
import com.obvonia.ssbd.common.model.BagDetail;
import com.obvonia.ssbd.common.model.BagTagPrintResponse;
import com.obvonia.ssbd.common.model.BcbpList;
import com.obvonia.ssbd.common.model.BcbpSessionRequest;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.CancelRequest;
import com.obvonia.ssbd.common.model.CarrierUpdate;
import com.obvonia.ssbd.common.model.ConfigResult;
import com.obvonia.ssbd.common.model.ContentMessage;
import com.obvonia.ssbd.common.model.CounterSessionQuery;
import com.obvonia.ssbd.common.model.DeskStatusFlags;
import com.obvonia.ssbd.common.model.DeviceInfo;
import com.obvonia.ssbd.common.model.FlightInfo;
import com.obvonia.ssbd.common.model.FunctionCodeResult;
import com.obvonia.ssbd.common.model.LightStatusResult;
import com.obvonia.ssbd.common.model.PassengerName2;
import com.obvonia.ssbd.common.model.SessionInfo;
import com.obvonia.ssbd.common.model.SystemParameters;
import com.obvonia.ssbd.common.model.WeightResult;
import com.obvonia.ssbd.service.WebSocketService;
import com.obvonia.ssbd.ui.BagManipulationFlow.BagManipulationEventListener;
import com.obvonia.ssbd.ui.BagManipulationFlow.BagManipulationViewListener;
import com.obvonia.ssbd.ui.PairingFlow.BagAttachedEventListener;
import com.obvonia.ssbd.ui.PairingFlow.DropEventListener;
import com.obvonia.ssbd.ui.PairingFlow.LoadingActivity;
import com.obvonia.ssbd.ui.PairingFlow.PairingActivity;
import com.obvonia.ssbd.ui.PairingFlow.PairingEventListener;
import com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow.ResultEventListener;
import com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow.ShowClaimTagListener;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.ScanBagTagEventListener;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SecurityConsentEventListener;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SelfZendeBexProcessEventListener;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.TypedValue2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.BarcodeGenerator;
import app.baggage3.ViewController;

/**
 * Holds the session state (ids, weights, tags, flight and passenger data) that the screens read
 * and write directly through public fields, plus the socket plumbing that fills it from server
 * replies.
 */
public class ZendeBexSessionManager {

    /**
     * The activity that owns the binding and the receiver registration; the same object is cast to
     * ActivityNavigator in the constructor, so it must implement that interface.
     */
    public AppCompatActivity baseApp;
    /**
     * Set by connectService and called with 1 after fetchConfig starts the first activity, or with
     * -1 when the watchdog gives up on the socket.
     */
    public StatusCallback listener;

    public ActivityNavigator selfZendeBexInterface;
    private BroadcastReceiver bReceiver;
    /**
     * Static, so every instance and every screen shares one service object; it is null until
     * onServiceConnected runs, and any send before then throws.
     */
    private static WebSocketService socketService;
    private static ServiceConnection serviceConnection;
    public String sessionId;
    public String counter;

    /**
     * Static id of the screen that should receive replies, compared against ViewController
     * constants; -1 matches no branch, so replies and alerts are dropped while it holds that
     * value.
     */
    public static int currentViewController = -1;
    /**
     * Static status passed in by the latest sendMessage call; the BeltAction reply reads it to
     * tell a dispatch from a plain belt move and then resets it to -1.
     */
    public static int currentStatus = -1;

    public boolean localMode;
    public boolean demoMode;

    public String lastSendJsonReqStr;
    /**
     * Static flag that, once true, stops session-expired (-4) replies from raising alerts; set by
     * AuthFail, CancelSession replies, cancelSession and onConnectionFailed, and cleared by the
     * constructor.
     */
    public static boolean shutDownFlag = false;

    /**
     * Starts null so fetchConfig installs defaults on its first call; a later GetConfig reply
     * replaces the whole object with the server's parsed values.
     */
    public SystemParameters configDict;
    public int expireTime;
    public FlightInfo flightInfo;

    public PassengerName2 pax;
    /**
     * Zeroed every time any broadcast arrives, so it counts attempts only since the last message
     * received.
     */
    public int wsgReconnectCount;

    public String lang;
    private AirlineTheme schemeManager;
    private LocalizedStrings languageManager;

    /**
     * BCBP strings pulled out of the JSON passed to the constructor; fetchConfig takes entry 0 as
     * selectedBcbp.
     */
    public List<String> bcbpList;
    public String hashAppId;
    public String pairInfo;

    public String selectedBcbp;
    public String currentTerminal;

    public PairingEventListener mPairingEventListener;
    public DropEventListener mScanPassportEventListener;
    public SelfZendeBexProcessEventListener mSelfZendeBexProcessEventListener;
    public SecurityConsentEventListener mSecurityConsentEventListener;
    public BagManipulationEventListener mBagManipulationEventListener;
    public ResultEventListener mShowResultEventListener;
    public BagAttachedEventListener mBagAttachedEventListener;
    public BagManipulationViewListener mBagAddSecondEventListener;
    public ShowClaimTagListener mShowClaimTagEventListener;
    public ScanBagTagEventListener mScanBagTagEventListener;

    public Hashtable<String, Object> serverInfoDict;
    /**
     * Random token for the reply timer armed by sendMessage; cancelThreadTimer resets it to the
     * empty literal, and the timer's onFinish raises a no-response alert only while it is not that
     * literal.
     */
    private String currentThreadToken;
    /**
     * The watchdog waits up to 3000 ms for the socket, checking every 500 ms, so at most six
     * checks run.
     */
    private static final long TIMEOUT = 3000L;
    private static final long POLL_INTERVAL = 500L;
    private CountDownTimer threadTimer;

    public String currentBcbpStr;
    public String currentBcbp;
    public String mrz;
    public String mrzDebug;

    public boolean bagTagPrinted;  
    public boolean needPresentTD;  
    public boolean extendSessionTime;
    public DeskStatusFlags beltStatus;

    public double lastWeight;
    public double currentWeight;
    public double confirmedWeight;
    /**
     * Bag tags waiting to be processed; a PushPassengerInfo reply replaces the list with one entry
     * of type "Bag" carrying the pushed tag number.
     */
    public ArrayList<TypedValue2> pendingTags;
    public String bagTagPrintTime;

    public String lpn;
    public int bagSequence;
    public int currentSecurityConsent;
    public List<BagDetail> confirmBagList;

    public boolean skipConsentFlag;

    /**
     * Base64 image text by request key, filled only by fetchAnimation with non-blank replies;
     * concurrent maps because callbacks may arrive off the main thread.
     */
    private final Map<String, String> animationCache;
    /**
     * Callbacks keyed by the unique id of the GetImage request that will answer them, filled by
     * requestImage.
     */
    public final Map<String, Consumer<String>> pendingAnimationCallbacks;

    /**
     * The most recently constructed manager; the constructor overwrites it, so getInstance returns
     * the latest session, not the first.
     */
    private static volatile ZendeBexSessionManager instance;
    /**
     * Set by the watchdog from the socket client's state; once true, the watchdog loop stops and
     * config is requested.
     */
    private boolean isOpen = false;

    /**
     * The lang argument must be non-null, since toUpperCase is called on it; bcbpList is JSON
     * text, while pairInfo and hashAppId are stored as given.
     */
    public ZendeBexSessionManager(AppCompatActivity baseApp, String lang,  String bcbpList, String pairInfo, String hashAppId)
    {
        serverInfoDict = new Hashtable<>();
        beltStatus = new DeskStatusFlags();
        
        this.selectedBcbp = "";
        this.currentTerminal = "T1-old";
        this.bcbpList = new ArrayList<>();
        this.hashAppId = "";
        this.pairInfo = "";
        this.lastWeight = 0;
        this.currentWeight = 0;
        this.confirmedWeight = 0;
        this.pendingTags = new ArrayList<>();
        this.lang = "ENG";
        this.mrz = "";
        this.mrzDebug = "";

        this.currentBcbp = "";

        this.demoMode = false;
        this.needPresentTD = true;
        this.bagTagPrinted = true;
        this.extendSessionTime = false;
        this.bagSequence = 1;
        this.currentSecurityConsent = 1;
        this.confirmBagList = new ArrayList<>();
        this.currentThreadToken = "";
        
        schemeManager = AirlineTheme.getInstance();
        languageManager = LocalizedStrings.getInstance();
        
        // Published before the rest of construction finishes, so getInstance can see a partly
        // initialised object if another thread calls it during the constructor.
        instance = this;
        
        this.lang = lang; 
        this.baseApp = baseApp;
        // Throws ClassCastException when the activity does not implement ActivityNavigator, which
        // aborts construction.
        this.selfZendeBexInterface = (ActivityNavigator)baseApp;
        this.lang = lang;
        this.skipConsentFlag = false;
        this.animationCache = new ConcurrentHashMap<>();
        this.pendingAnimationCallbacks = new ConcurrentHashMap<>();

        // Only ENG, CHT and CHS are kept, compared case-insensitively: "chs" is kept as lower-case
        // "chs", while "FRA" becomes "ENG".
        if (!this.lang.toUpperCase().equals("ENG") && !this.lang.toUpperCase().equals("CHT") && !this.lang.toUpperCase().equals("CHS")) {
            this.lang = "ENG";
        }
        this.hashAppId = hashAppId;
        this.pairInfo = pairInfo;

        this.shutDownFlag = false;
        this.wsgReconnectCount = 0;

        // A parse failure is only logged, so the session goes on with whatever BCBP strings were
        // added before the exception, possibly none; fetchConfig later treats an empty list as a
        // stop.
        try {
            
            Gson gson = new Gson();
            BcbpList bcbpListData = gson.fromJson(bcbpList, BcbpList.class);
            if (bcbpListData.getBcbpList() != null) {
                int bcbpListCount = bcbpListData.getBcbpList().size();
            }

            for (int i = 0; i < bcbpListData.getBcbpList().size(); i++) {
                this.bcbpList.add(bcbpListData.getBcbpList().get(i).getBcbp());
            }
        } catch (Exception e) {
            AppLogger.log("cannot decode BCBP json: " + e);
        }

        // These resets repeat earlier assignments, so per-bag state starts empty no matter what
        // the steps above did.
        this.serverInfoDict = new Hashtable<>();
        this.confirmedWeight = 0;
        this.confirmBagList = new ArrayList<>();
        this.lpn = "";
        this.pendingTags.clear();
        this.lastWeight = 0;
        this.extendSessionTime = false;

        // Theme and language receive the caller's lang argument rather than the normalized field;
        // any exception here is swallowed, which leaves skipConsentFlag false if applyTheme throws
        // first.
        try {
            schemeManager.applyTheme(this.baseApp, hashAppId, lang);
            languageManager.setLanguage(lang);
            
            this.skipConsentFlag = schemeManager.isBypassDG();
        } catch (Exception e) {
            
        }
    }

    /**
     * Static accessors taking the instance explicitly; the anonymous watchdog and receiver classes
     * call them with ZendeBexSessionManager.this.
     */
    public static boolean isSessionOpen(ZendeBexSessionManager instance) {
        return instance.isOpen;
    }

    /**
     * Returns the value just assigned, so the caller can test and set in one expression.
     */
    public static boolean setSessionOpen(ZendeBexSessionManager instance, boolean isOpen) {
        return instance.isOpen = isOpen;
    }

    public static WebSocketService getSocketService() {
        return socketService;
    }

    /**
     * Replaces the shared static service for all instances and returns the same reference.
     */
    public static WebSocketService setSocketService(WebSocketService socketService) {
        ZendeBexSessionManager.socketService = socketService;
        return socketService;
    }

    /**
     * Goes through fetchConfig, which does nothing after its first call because configDict is then
     * non-null.
     */
    public static void requestConfig(ZendeBexSessionManager instance) {
        instance.fetchConfig();
    }

    public static LocalizedStrings getLanguageManager(ZendeBexSessionManager instance) {
        return instance.languageManager;
    }

    /**
     * Static form of cancelThreadTimer, used inside the receiver so the reply timer stops before a
     * listener runs.
     */
    public static void stopThreadTimer(ZendeBexSessionManager instance) {
        instance.cancelThreadTimer();
    }

    public static String getCurrentThreadToken(ZendeBexSessionManager instance) {
        return instance.currentThreadToken;
    }

    /**
     * Builds appId, the digest of apiKey concatenated with timestampKey, the digest of timestamp,
     * and timestampKey, joined by colons, then Base64-encodes the UTF-8 bytes. For appId "A" and
     * timestampKey "K", the raw text is "A:" + sha256Hex(apiKey + "K") + ":" +
     * sha256Hex(timestamp) + ":K".
     */
    public static String buildAuthToken(String appId, String apiKey, String timestampKey, String timestamp) throws Exception {
        String digest1 = BarcodeGenerator.sha256Hex(apiKey + timestampKey);
        String digest2 = BarcodeGenerator.sha256Hex(timestamp);
        String raw = appId + ":" + digest1 + ":" + digest2 + ":" + timestampKey;
        // Android's Base64.DEFAULT wraps lines and ends with a newline, so every "\n" is removed
        // to leave a single-line token.
        String token = Base64.encodeToString(raw.getBytes("UTF-8"), Base64.DEFAULT).replaceAll("\n", "");
        return token;
    }

    public static ZendeBexSessionManager getInstance() {
        return instance;
    }

    /**
     * Uses the static service, so it closes the socket shared by every instance.
     */
    public void disconnectSocket()
    {
        this.socketService.shutdownSocket();
    }

    /**
     * Call this before anything that sends: it stores the listener, binds WebSocketService with
     * BIND_AUTO_CREATE and registers the reply receiver; sending works only after
     * onServiceConnected has run.
     */
    public void connectService(StatusCallback listener)
    {
        this.listener = listener;

        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // The binder is assumed to be the service's LocalBinder, so binding runs
                // in-process; the shared static service is set before the socket connects.
                WebSocketService.LocalBinder binder = (WebSocketService.LocalBinder) service;
                socketService = binder.getService();

                socketService.connectSocket();
                // The watchdog polls the socket's open state, so it starts only after
                // connectSocket has been called.
                startConnectionWatchdog();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                AppLogger.log("disconnected");
            }
        };
        Intent intent = new Intent(baseApp, WebSocketService.class);
        baseApp.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); 

        // Each broadcast carries one JSON reply in the "message" extra; it is decoded first as
        // FunctionCodeResult to read the code and function name, then decoded again into the type
        // that function needs.
        bReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wsgReconnectCount = 0;
                String receivedText = intent.getStringExtra("message");
                AppLogger.log("String received");
                AppLogger.log(receivedText);

                // In demo mode every incoming message is ignored after resetting the reconnect
                // count.
                if (!demoMode) {

                    try {
                        
                        Gson gson = new Gson();

                        FunctionCodeResult tempJson3 = gson.fromJson(receivedText, FunctionCodeResult.class);

                        // A -4 code means session expiry for any function and is handled before
                        // the function switch; the return skips the switch, so an expired reply is
                        // never processed as data.
                        if (tempJson3.getCode() == -4 && !shutDownFlag) {
                            CancelAlert tempCancelAlert = new CancelAlert();

                            tempCancelAlert.setAlertMsg(getLanguageManager(ZendeBexSessionManager.this).err_cm_session_expired);
                            tempCancelAlert.setCancelType("ERROR");
                            tempCancelAlert.setCancelCode(-1);

                            // Only the screen named by currentViewController gets the alert, and
                            // each branch uses that screen's listener field, which must have been
                            // registered; unknown views get nothing.
                            if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                tempCancelAlert.setErrMsg("Session expired in Scan passport");
                                mScanPassportEventListener.onAlert(tempCancelAlert);
                            } else if (currentViewController == ViewController.SELF_BAG_DROP_VIEW) {
                                tempCancelAlert.setErrMsg("Session expired in self bag drop");
                                mSelfZendeBexProcessEventListener.onDisplayAlert(tempCancelAlert);
                            } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                tempCancelAlert.setErrMsg("Session expired in security consent");
                                mSecurityConsentEventListener.onDisplayAlert(tempCancelAlert);
                            } else if (currentViewController == ViewController.SCAN_BAG_TAG_VIEW) {
                                tempCancelAlert.setErrMsg("Session expired in scan bag tag");
                                mScanBagTagEventListener.onDisplayAlert(tempCancelAlert);
                            } else if (currentViewController == ViewController.BAG_MOVE_VIEW) {
                                tempCancelAlert.setErrMsg("Session expired in bag move");
                                mBagManipulationEventListener.onDisplayAlert(tempCancelAlert);
                            } else if (currentViewController == ViewController.SHOW_RESULT_VIEW) {
                                tempCancelAlert.setErrMsg("Session expired in show result");
                                mShowResultEventListener.onAlert(tempCancelAlert);
                            } else if (currentViewController == ViewController.SHOW_CLAIM_TAG_VIEW) {
                                tempCancelAlert.setErrMsg("Session expired in show claim tag");
                                mShowClaimTagEventListener.onShowClaimTag(tempCancelAlert);
                            } else if (currentViewController == ViewController.BAG_ATTACHED) {
                                tempCancelAlert.setErrMsg("Session expired");
                                mBagAttachedEventListener.onAlert(tempCancelAlert);
                            } else if (currentViewController == ViewController.BAG_NEXT_BAG) {
                                tempCancelAlert.setErrMsg("Session expired");
                                mBagAddSecondEventListener.onDisplayAlert(tempCancelAlert);
                            }
                            return;
                        }
                        
                        // A null function name makes the String switch throw NullPointerException,
                        // which the outer catch logs.
                        switch (tempJson3.getFunction()) {
                            case "PushPassengerInfo":
                                try {
                                    BagTagPrintResponse.BagTagData tempJson = gson.fromJson(receivedText, BagTagPrintResponse.BagTagData.class);

                                    pax = new PassengerName2(tempJson.getGivenName(), tempJson.getMiddleName(), tempJson.getSurname());
                                    // A single flight leg is copied field by field, with false and
                                    // "" for the two trailing arguments; multiple legs go through
                                    // createPrintData instead.
                                    if (tempJson.getFlightInfo().size() == 1) {
                                        flightInfo = new FlightInfo(tempJson.getFlightInfo().get(0).getDepartureAirportCode(), tempJson.getFlightInfo().get(0).getArrivalAirportCode(), tempJson.getFlightInfo().get(0).getDepartureDate(), tempJson.getFlightInfo().get(0).getDepartureTime(), tempJson.getFlightInfo().get(0).getFlightNumber(), tempJson.getMaxWeightOfBag(), tempJson.getNoOfInactiveBag(),
                                                tempJson.getFlightInfo().get(0).getTimeBeforeDeparture(), tempJson.getFlightInfo().get(0).getArrivalAirportName(), tempJson.getFlightInfo().get(0).getArrivalTime(), tempJson.getBaggageWeight(), tempJson.getBagTagPrintTime(), false, "");
                                        
                                    } else {
                                        flightInfo = tempJson.createPrintData(tempJson);
                                    }

                                    lpn = tempJson.getBagTagNumber();

                                    // A new list replaces any earlier tags, so the pushed bag tag
                                    // is the only pending entry.
                                    pendingTags = new ArrayList<>();
                                    pendingTags.add(new TypedValue2("Bag", tempJson.getBagTagNumber()));
                                    // lastWeight and confirmedWeight both take the server's bag
                                    // weight, which later weight checks are compared against.
                                    lastWeight = tempJson.getBaggageWeight();
                                    confirmedWeight = tempJson.getBaggageWeight();

                                    // configDict must be non-null here, otherwise the
                                    // NullPointerException goes to the catch below and no screen
                                    // is notified.
                                    AppLogger.log("confirmedWeight:(PushPassengerInfo)" + confirmedWeight + "  currentWeight:" + currentWeight + "  getWeightDiffTolerance:" + configDict.getWeightDiffTolerance());
                                    if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                        // The reply timer is stopped only for the scan passport
                                        // and self bag drop views; in the other views an armed
                                        // timer keeps running.
                                        stopThreadTimer(ZendeBexSessionManager.this);
                                        mScanPassportEventListener.onFlightInfoResponse(receivedText);
                                    } else if (currentViewController == ViewController.SHOW_RESULT_VIEW) {
                                        mShowResultEventListener.onGeFlightInfoFinished(receivedText);
                                    } else if (currentViewController == ViewController.SELF_BAG_DROP_VIEW) {
                                        stopThreadTimer(ZendeBexSessionManager.this);
                                        mSelfZendeBexProcessEventListener.onFlightAndPaxUpdated(true);
                                    } else if (currentViewController == ViewController.BAG_MOVE_VIEW) {
                                        mBagManipulationEventListener.onFlightInfoFinished(receivedText);
                                    } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                        mSecurityConsentEventListener.onFlightInfoResult(receivedText);
                                    } else if (currentViewController == ViewController.BAG_NEXT_BAG) {
                                        mBagAddSecondEventListener.onBagVerifyFinished(receivedText);
                                    } else if (currentViewController == ViewController.PAIRING_VIEW) {
                                        mPairingEventListener.onFlightInfoResponse(receivedText);
                                    } else if (currentViewController == ViewController.BAG_ATTACHED) {
                                        mBagAttachedEventListener.onFlightInfoFinish(receivedText);
                                    }

                                } catch (Exception e) {
                                    AppLogger.log("Failed to parse push passenger info response: " + e.getMessage());
                                    e.printStackTrace();
                                }
                                break;

                            case "ScanQRCode":
                                // Stopped for every view, because the fall-through case below has
                                // no timer call of its own.
                                stopThreadTimer(ZendeBexSessionManager.this);
                                if (currentViewController == ViewController.PAIRING_VIEW) {
                                    mPairingEventListener.onPairingResponse(receivedText);
                                    break;
                                }
                                // other views continue with the passport verification handling below

                            case "VerifyPassport":
                                // Also reached from ScanQRCode in any view except PAIRING_VIEW, so
                                // those screens see the QR reply through their verify-passport
                                // callbacks.
                                if (currentViewController == ViewController.PAIRING_VIEW) {
                                    mPairingEventListener.onVerifyPassportResponse(receivedText);
                                } else if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                    mScanPassportEventListener.onVerifyPassportResponse(receivedText);
                                } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                    mSecurityConsentEventListener.onVerifyPassportResult(receivedText);
                                } else if (currentViewController == ViewController.BAG_ATTACHED) {
                                    mBagAttachedEventListener.onVerifyPassportResponse(receivedText);
                                }
                                break;

                            case "ScanTags":
                                if (currentViewController == ViewController.PAIRING_VIEW) {
                                    mPairingEventListener.onScanTagsResponse(receivedText);
                                } else if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                    mScanPassportEventListener.onScanTagsResponse(receivedText);
                                } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                    mSecurityConsentEventListener.onScanTagsResult(receivedText);
                                } else if (currentViewController == ViewController.BAG_ATTACHED) {
                                    mBagAttachedEventListener.onScanTagsResponse(receivedText);
                                } else if (currentViewController == ViewController.BAG_NEXT_BAG) {
                                    mBagAddSecondEventListener.onBagDispatchFinished(receivedText);
                                }
                                break;

                            case "BeltAction":
                                // The same BeltAction reply means a move or a dispatch depending
                                // on the status the last sendMessage call recorded; views other
                                // than BAG_MOVE_VIEW ignore it after the timer stops.
                                stopThreadTimer(ZendeBexSessionManager.this);
                                // Example: sendMessage(json, ViewController.BAG_DISPATCH, d) sets
                                // currentStatus, so the reply goes to onBagDispatchFinished; any
                                // other status gives onBagMoveFinished. Both paths reset the
                                // status to -1.
                                if (currentViewController == ViewController.BAG_MOVE_VIEW && currentStatus != ViewController.BAG_DISPATCH) {
                                    currentStatus = -1;
                                    if (mBagManipulationEventListener == null)
                                        AppLogger.log("mBagManipulationEventListener is null............");
                                    mBagManipulationEventListener.onBagMoveFinished(receivedText);
                                } else if (currentViewController == ViewController.BAG_MOVE_VIEW && currentStatus == ViewController.BAG_DISPATCH) {
                                    currentStatus = -1;
                                    mBagManipulationEventListener.onBagDispatchFinished(receivedText);
                                }
                                break;

                            case "SessionError":
                                // Only code -14 (no allowance) raises an alert, in four views;
                                // other SessionError codes fall to break and are ignored.
                                if (tempJson3.getCode() == -14) {
                                    CancelAlert tempCancelAlert = new CancelAlert();

                                    tempCancelAlert.setAlertMsg(getLanguageManager(ZendeBexSessionManager.this).err_pg_no_allownce_error);
                                    tempCancelAlert.setCancelType("ERROR");
                                    tempCancelAlert.setCancelCode(tempJson3.getCode());

                                    if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                        tempCancelAlert.setErrMsg("no allowance");
                                        mScanPassportEventListener.onAlert(tempCancelAlert);
                                    } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                        tempCancelAlert.setErrMsg("no allowance");
                                        mSecurityConsentEventListener.onDisplayAlert(tempCancelAlert);
                                    } else if (currentViewController == ViewController.BAG_NEXT_BAG) {
                                        tempCancelAlert.setErrMsg("no allowance");
                                        mBagAddSecondEventListener.onDisplayAlert(tempCancelAlert);
                                    } else if (currentViewController == ViewController.BAG_ATTACHED) {
                                        tempCancelAlert.setErrMsg("no allowance");
                                        mBagAttachedEventListener.onAlert(tempCancelAlert);
                                    }
                                    return;
                                }
                                break;

                            case "BaggageVerify":

                                break;

                            case "ReconnectSession":
                                // After a successful reconnect the belt weight and status are
                                // requested again, with the active flag true; each of these sends
                                // resets currentStatus to -1.
                                if (tempJson3.getCode() == 0) {
                                    
                                    requestBeltWeight();
                                    requestBeltStatus(true);

                                    // lastSendJsonReqStr must be non-null here, since equals is
                                    // called on it directly.
                                    if (!lastSendJsonReqStr.equals("")) {
                                        
                                        // Interval and tick are both the configured resend wait,
                                        // so only onFinish does anything; with the default "1000"
                                        // the last request is resent once after one second. A
                                        // non-numeric value throws and is logged by the outer
                                        // catch.
                                        CountDownTimer jsonTimer = new CountDownTimer((long) Long.parseLong(configDict.getServerConnFailureResendWaitInterval()), (long) Long.parseLong(configDict.getServerConnFailureResendWaitInterval())) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {

                                            }

                                            @Override
                                            public void onFinish() {
                                                // Checked again when the timer ends, so clearing
                                                // lastSendJsonReqStr during the wait stops the
                                                // resend.
                                                if (!lastSendJsonReqStr.equals("")){
                                                    getSocketService().sendMessage(lastSendJsonReqStr);
                                                }
                                            }
                                        }.start();
                                    }
                                }
                                break;

                            case "GetConfig":
                                try {
                                    
                                    ConfigResult tempJson2 = gson.fromJson(receivedText, ConfigResult.class);
                                    AppLogger.log(receivedText);
                                    // Only code 0 with a non-empty config string replaces
                                    // configDict; the new object comes purely from the server
                                    // JSON, so fields it leaves out do not fall back to the
                                    // defaults from fetchConfig.
                                    if (tempJson2.getCode() == 0) {
                                        if (tempJson2.getConfig() != null && !tempJson2.getConfig().equals("")) {
                                            SystemParameters configParams = gson.fromJson(tempJson2.getConfig(), SystemParameters.class);
                                            configDict = configParams;
                                            
                                        }
                                    }
                                } catch (Exception e) {
                                    AppLogger.log("Failed to parse get config response");
                                }
                                break;

                            case "GetBeltStatus":
                                try {
                                    LightStatusResult tempJson2 = gson.fromJson(receivedText, LightStatusResult.class);

                                    // Belt flags are updated only on code 0, but the pairing, scan
                                    // passport and self bag drop callbacks below run for any code
                                    // that parses.
                                    if (tempJson2.getCode() == 0) {
                                        // All belt flags are copied before getCollectorStop() is
                                        // asked. Moving that check above any setter would test a
                                        // mix of old and new flags.
                                        beltStatus.setCollectorStop(tempJson2.getLight().isCollectorStop());
                                        
                                        beltStatus.setDeskAvailable(tempJson2.getLight().isDeskAvailable());
                                        
                                        beltStatus.setDeskOn(tempJson2.getLight().isDeskOn());
                                        
                                        // The server's dispatch flag is stored through
                                        // setDespatch.
                                        beltStatus.setDespatch(tempJson2.getLight().isDispatch());
                                        
                                        beltStatus.setHeightSensor(tempJson2.getLight().isHeightSensor());
                                        
                                        beltStatus.setLabel(tempJson2.getLight().isLabel());
                                        
                                        beltStatus.setOverWeight(tempJson2.getLight().isOverWeight());
                                        
                                        beltStatus.setStop(tempJson2.getLight().isStop());
                                        
                                        beltStatus.setTransfer(tempJson2.getLight().isTransfer());
                                        // A stopped collector raises the unit-error alert in the
                                        // listed views; the refreshed flags are still stored and
                                        // the view callbacks below still run.
                                        if (beltStatus.getCollectorStop()) {
                                            CancelAlert tempCancelAlert = new CancelAlert();

                                            tempCancelAlert.setAlertMsg(getLanguageManager(ZendeBexSessionManager.this).err_pg_sbd_unit_error);
                                            tempCancelAlert.setCancelType("ERROR");
                                            tempCancelAlert.setCancelCode(-1);
                                            if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                                tempCancelAlert.setErrMsg("Belt stopped in Scan passport");
                                                mScanPassportEventListener.onAlert(tempCancelAlert);
                                            } else if (currentViewController == ViewController.SELF_BAG_DROP_VIEW) {
                                                tempCancelAlert.setErrMsg("Belt stopped in self bag drop");
                                                mSelfZendeBexProcessEventListener.onDisplayAlert(tempCancelAlert);
                                            } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                                tempCancelAlert.setErrMsg("Belt stopped in security consent");
                                                mSecurityConsentEventListener.onDisplayAlert(tempCancelAlert);
                                            } else if (currentViewController == ViewController.SCAN_BAG_TAG_VIEW) {
                                                tempCancelAlert.setErrMsg("Belt stopped in scan bag tag");
                                                mScanBagTagEventListener.onDisplayAlert(tempCancelAlert);
                                            } else if (currentViewController == ViewController.BAG_MOVE_VIEW) {
                                                tempCancelAlert.setErrMsg("Belt stopped in bag move");
                                                mBagManipulationEventListener.onDisplayAlert(tempCancelAlert);
                                            } else if (currentViewController == ViewController.SHOW_RESULT_VIEW) {
                                                tempCancelAlert.setErrMsg("Belt stopped in show result");
                                                mShowResultEventListener.onAlert(tempCancelAlert);
                                            } else if (currentViewController == ViewController.SHOW_CLAIM_TAG_VIEW) {
                                                tempCancelAlert.setErrMsg("Belt stopped in show claim tag");
                                                mShowClaimTagEventListener.onShowClaimTag(tempCancelAlert);
                                            }
                                        }
                                    }
                                    if (currentViewController == ViewController.PAIRING_VIEW) {
                                        mPairingEventListener.onBeltStatusFinish(receivedText);
                                    }
                                    if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                        // In the scan passport view a belt status reply is
                                        // delivered through onBagTagResult.
                                        mScanPassportEventListener.onBagTagResult(receivedText);
                                    } else if (currentViewController == ViewController.SELF_BAG_DROP_VIEW) {
                                        mSelfZendeBexProcessEventListener.onBeltStatusChanged(true);
                                    }
                                } catch (Exception e) {
                                    AppLogger.log("Failed to parse get belt status response" + e);
                                }
                                break;

                            case "GetSessionStatus":
                                // The reply timer is stopped only when the status reaches one of
                                // these two views; other views ignore the reply.
                                if (currentViewController == ViewController.SELF_BAG_DROP_VIEW) {
                                    stopThreadTimer(ZendeBexSessionManager.this);
                                    mSelfZendeBexProcessEventListener.onSessionStatus(receivedText);

                                } else if (currentViewController == ViewController.SCAN_BAG_TAG_VIEW) {
                                    stopThreadTimer(ZendeBexSessionManager.this);
                                    mScanBagTagEventListener.onSessionStatus(receivedText);
                                }
                                break;

                            case "GetBeltBaggageWeight":
                                try {
                                    WeightResult tempJson2 = gson.fromJson(receivedText, WeightResult.class);

                                    // A non-zero code leaves currentWeight unchanged and notifies
                                    // nobody.
                                    if (tempJson2.getCode() == 0) {
                                        currentWeight = tempJson2.getWeight();
                                        if (currentViewController == ViewController.SELF_BAG_DROP_VIEW) {
                                            mSelfZendeBexProcessEventListener.onWeightChanged(true);

                                        }
                                        if (currentViewController == ViewController.PAIRING_VIEW) {
                                            mPairingEventListener.onBeltBaggageWeightFinish();
                                        }
                                        if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                                            mScanPassportEventListener.onBeltBaggageWeightFinish();
                                        }
                                        AppLogger.log("confirmedWeight:" + confirmedWeight + "  currentWeight:" + currentWeight + "  getWeightDiffTolerance:" + configDict.getWeightDiffTolerance());
                                        // Example: a weight of 0.0 first notifies the listed
                                        // views, then raises the weight-drop alert with cancel
                                        // code -5004 in security consent or scan bag tag; other
                                        // views get no alert.
                                        if (currentWeight <= 0) {
                                            String errorMsg = getLanguageManager(ZendeBexSessionManager.this).err_cm_weight_drop;
                                            CancelAlert tempCancelAlert = new CancelAlert();

                                            tempCancelAlert.setAlertMsg(errorMsg);
                                            tempCancelAlert.setCancelType("ERROR");
                                            tempCancelAlert.setCancelCode(-5004);

                                            if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                                tempCancelAlert.setErrMsg("weight drop in security consent");
                                                mSecurityConsentEventListener.onDisplayAlert(tempCancelAlert);
                                            } else if (currentViewController == ViewController.SCAN_BAG_TAG_VIEW) {
                                                tempCancelAlert.setErrMsg("weight drop in scan bag tag");
                                                mScanBagTagEventListener.onDisplayAlert(tempCancelAlert);
                                            }
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    AppLogger.log("Error in parsing get weight json");

                                }
                                break;

                            case "GetBaggageTag":
                                // Stopped before dispatch; in BAG_NEXT_BAG the tag reply is
                                // delivered as onBagMoveFinished.
                                stopThreadTimer(ZendeBexSessionManager.this);
                                if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                                    mSecurityConsentEventListener.onBagTagResult(receivedText);
                                }
                                if (currentViewController == ViewController.BAG_ATTACHED) {
                                    mBagAttachedEventListener.onBagTagResult(receivedText);
                                }
                                if (currentViewController == ViewController.BAG_NEXT_BAG) {
                                    mBagAddSecondEventListener.onBagMoveFinished(receivedText);
                                }
                                break;

                            case "NewBag":
                                if (currentViewController == ViewController.SHOW_RESULT_VIEW) {
                                    mShowResultEventListener.onNewBagFinished(receivedText);
                                }
                                break;

                            case "AuthFail":
                                try {
                                    // The flag is set before the socket is shut, so any later -4
                                    // reply is silent; only the pairing view is told that the
                                    // server cannot be reached.
                                    shutDownFlag = true;
                                    getSocketService().shutdownSocket();
                                    CancelAlert tempCancelAlert = new CancelAlert();

                                    tempCancelAlert.setAlertMsg(getLanguageManager(ZendeBexSessionManager.this).err_cm_cannot_contact_server);
                                    tempCancelAlert.setCancelType("ERROR");
                                    tempCancelAlert.setCancelCode(-1);
                                    if (currentViewController == ViewController.PAIRING_VIEW) {
                                        tempCancelAlert.setErrMsg("cannot connect to WSG for bag move");
                                        mPairingEventListener.onAlert(tempCancelAlert);
                                    }
                                } catch (Exception e) {
                                    AppLogger.log("Error in parsing auth json");
                                }
                                break;

                            case "DisplayTubMessage":
                                if (currentViewController == ViewController.BAG_NEXT_BAG) {
                                    // In BAG_NEXT_BAG a tub message is delivered through
                                    // onFlightInfoFinished; all other views ignore it.
                                    mBagAddSecondEventListener.onFlightInfoFinished(receivedText);
                                }
                                break;

                            case "CancelSession":
                                // A server-side cancel shuts the socket and suppresses later
                                // expiry alerts, but no screen is notified.
                                shutDownFlag = true;
                                getSocketService().shutdownSocket();
                                break;
                        }
                    } catch (Exception e) {
                        AppLogger.log("Cannot parse the incoming json" + e);
                    }
                }
            }
        };

        // The receiver accepts only this action, and RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app, which is where the service posts replies.
        IntentFilter filter = new IntentFilter("com.obvonia.ssbd.WebSocket.RESULT");
        
        
        ContextCompat.registerReceiver(baseApp, bReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Stops the reply timer armed by sendMessage and resets the token, so a pending no-response
     * alert is never raised; with no timer armed, the token is left as it is.
     */
    public final void cancelThreadTimer()
    {
        try {
            if (threadTimer != null) {
                threadTimer.cancel();
                threadTimer = null;
                currentThreadToken = "";
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: clearing the view first means late replies match no screen, the cancel
     * request must go out while the socket is still up, and the receiver is removed before the
     * socket closes.
     */
    public void cancelSession() {
        currentViewController = -1;
        // Sends cancel type "NORMAL" with code 0 for the current sessionId and counter.
        sendCancelSession("NORMAL", "cancel session by airline", 0);
        shutDownFlag = true;

        unbindSocketService();

        unregisterResultReceiver();

        disconnectSocket();
    }

    /**
     * Unbinding a connection that was never bound throws IllegalArgumentException; that is caught
     * and printed, so calling this twice is harmless.
     */
    public void unbindSocketService()
    {
        try
        {
            baseApp.unbindService(serviceConnection);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check covers calls made before connectService; unregistering a receiver twice
     * throws, which is caught here.
     */
    public void unregisterResultReceiver()
    {
        try
        {
            if (bReceiver != null)
                baseApp.unregisterReceiver(bReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * type, remark and intCancelReason go straight into the request; sessionId and counter come
     * from the current fields, even when they are null.
     */
    public void sendCancelSession(String type, String remark, int intCancelReason)
    {
        try
        {
            
            Gson gson = new Gson();
            // Each request gets a fresh 23-character id drawn with SecureRandom from the fixed
            // alphabet, so replies can be told apart.
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();



            CancelRequest tempClass = new CancelRequest();

            tempClass.setFunction("CancelSession");
            tempClass.setSessionId(this.sessionId);
            tempClass.setCounter(this.counter);
            tempClass.setCancelType(type);
            tempClass.setCancelCode(intCancelReason);
            tempClass.setRemarks(remark);
            tempClass.setUniqueId(randomStr);

            // Sent with no reply timer (delay -1), and the status is reset to -1.
            sendMessage(gson.toJson(tempClass), -1, -1);
        } catch (Exception e) {
            AppLogger.log("cannot construct cancel session req json: " + e);
        }

    }

    /**
     * Example: "tablet" becomes "Tablet", "Tablet" comes back unchanged, and null or "" gives "".
     */
    public final String capitalizeFirst(String input) {
        if (input == null || input.length() == 0)
            return "";
        
        char firstChar = input.charAt(0);
        
        if (Character.isUpperCase(firstChar)) {
            return input;
        }
        
        return Character.toUpperCase(firstChar) + input.substring(1);
    }

    /**
     * Called on a socket failure; outside demo mode it marks shutdown, removes the receiver so no
     * further replies are handled, closes the socket and alerts the current screen.
     */
    public void onConnectionFailed() {
        if (!demoMode) {
            shutDownFlag = true;
            unregisterResultReceiver();

            socketService.shutdownSocket();

            CancelAlert tempCancelAlert = new CancelAlert();

            tempCancelAlert.setAlertMsg(getLanguageManager(ZendeBexSessionManager.this).err_cm_cannot_contact_server);
            tempCancelAlert.setCancelType("ERROR");
            tempCancelAlert.setCancelCode(-1);

            // Only five views get the alert, and the scan passport and self bag drop listeners are
            // called without a null check, so those screens must have registered them.
            if (currentViewController == ViewController.PAIRING_VIEW) {
                tempCancelAlert.setErrMsg("cannot connect to WSG for Pairing");
                if (mPairingEventListener != null) {
                    mPairingEventListener.onAlert(tempCancelAlert);
                }
            } else if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                tempCancelAlert.setErrMsg("cannot connect to WSG for Scan passport");
                mScanPassportEventListener.onAlert(tempCancelAlert);
            } else if (currentViewController == ViewController.SELF_BAG_DROP_VIEW) {
                tempCancelAlert.setErrMsg("cannot connect to WSG for self bag drop");
                mSelfZendeBexProcessEventListener.onDisplayAlert(tempCancelAlert);
            } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                tempCancelAlert.setErrMsg("cannot connect to WSG for security consent");
                if (mSecurityConsentEventListener != null) {
                    mSecurityConsentEventListener.onDisplayAlert(tempCancelAlert);
                }
            } else if (currentViewController == ViewController.BAG_MOVE_VIEW) {
                tempCancelAlert.setErrMsg("cannot connect to WSG for bag move");
                if (mBagManipulationEventListener != null) {
                    mBagManipulationEventListener.onDisplayAlert(tempCancelAlert);
                }
            }
        }
    }

    
    /**
     * A cached key answers at once on the calling thread; otherwise the image is fetched and
     * cached, and a null or blank reply is neither cached nor passed on, so the callback never
     * runs for it.
     */
    public void fetchAnimation(String key, Consumer<String> callback) {
        String cached = animationCache.get(key);
        if (cached != null) {
            callback.accept(cached);
            return;
        }

        // requestImage stores this lambda in pendingAnimationCallbacks under the request id; the
        // receiver here has no GetImage case, so the reply reaches the lambda only through that
        // public map.
        requestImage(key, base64Image -> {
            if (base64Image == null || base64Image.trim().isEmpty()) return;
            animationCache.put(key, base64Image);
            callback.accept(base64Image);
        });
    }

    
    /**
     * Requests the current belt weight; the reply is handled by the GetBeltBaggageWeight case,
     * which updates currentWeight.
     */
    public void requestBeltWeight() {
        try {
            
            Gson gson = new Gson();
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();

            ActiveSessionUpdate tempClass = new ActiveSessionUpdate();
            tempClass.setFunction("GetBeltBaggageWeight");
            tempClass.setSessionId(this.sessionId);
            tempClass.setCounter(this.counter);
            // The active flag is always true for weight requests.
            tempClass.setActive(true);
            tempClass.setUniqueId(randomStr);

            sendMessage(gson.toJson(tempClass), -1, -1);
        } catch (Exception e) {
            AppLogger.log("cannot construct get belt weight req json: " + e);
        }

    }

    
    /**
     * blSendContinue is sent as the request's active flag; ReconnectSession passes true.
     */
    public void requestBeltStatus(boolean blSendContinue) {

        try {
            
            Gson gson = new Gson();
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();

            ActiveSessionState tempClass = new ActiveSessionState();
            tempClass.setFunction("GetBeltStatus");
            tempClass.setSessionId(this.sessionId);
            tempClass.setActive(blSendContinue);
            tempClass.setCounter(this.counter);
            tempClass.setUniqueId(randomStr);

            sendMessage(gson.toJson(tempClass), -1, -1);
        } catch (Exception e) {
            AppLogger.log("cannot construct get belt status json: " + e);
        }
    }

    
    /**
     * Example: manufacturer "acme" with model "acme X1" gives "Acme X1", because the model already
     * starts with the maker's name, case-insensitively; model "Tab 7" gives "Acme Tab 7".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalizeFirst(model);
        } else {
            return capitalizeFirst(manufacturer) + " " + model;
        }
    }

    
    /**
     * Sends currentBcbp, which the constructor leaves empty, so a screen must set it before
     * calling this.
     */
    public void requestFlightInfo() {
        try {
            
            Gson gson = new Gson();
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();

            BcbpSessionRequest tempClass = new BcbpSessionRequest();
            tempClass.setFunction("GetPassengerInfo");
            tempClass.setSessionId(sessionId);
            tempClass.setCounter(counter);
            tempClass.setBcbp(this.currentBcbp);
            tempClass.setUniqueId(randomStr);

            sendMessage(gson.toJson(tempClass), -1, -1);
        } catch (Exception e) {
            AppLogger.log("cannot construct flight information req json: " + e);
        }
    }

    
    public void requestSessionStatus() {
        try {
            
            Gson gson = new Gson();
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();

            SessionInfo tempClass = new SessionInfo();
            tempClass.setFunction("GetSessionStatus");
            tempClass.setSessionId(sessionId);
            tempClass.setCounter(counter);
            tempClass.setUniqueId(randomStr);

            sendMessage(gson.toJson(tempClass), -1, -1);
        } catch (Exception e) {
            AppLogger.log("cannot construct get session status request json: " + e);
        }
    }

    
    /**
     * The first call fills configDict with defaults, all as strings, so later code has values
     * before the server answers; every call after that returns immediately.
     */
    public final void fetchConfig() {

        if (configDict != null)
            return;

        this.configDict = new SystemParameters();
        this.configDict.setFaceIdentRetryCount("3");
        this.configDict.setGetFlightInfoRetryCount("1");
        this.configDict.setSecurityConsentCount("1");
        this.configDict.setPrintBagTagRetryCount("3");
        this.configDict.setPrintHeavyTagRetryCount("1");
        this.configDict.setHeavyBagWeight("20");
        this.configDict.setScanBagTagRetryCount("1");
        this.configDict.setAllowedWeight("50");
        this.configDict.setBagOverLengthTolerance("0.2");
        this.configDict.setWeightDropTolerance("0.2");
        this.configDict.setWeightDiffTolerance("0.2");
        this.configDict.setBagMoveCounter("3");
        this.configDict.setClaimTagControl("0");
        this.configDict.setHeavyTagControl("1");
        this.configDict.setBagTransferCheckRetryCount("10");
        this.configDict.setBagTransferCheckInterval("0.5");
        this.configDict.setScanPassportRetryCount("3");
        this.configDict.setAllowDropBagGateOpenMin("999999");
        this.configDict.setAllowDropBagGateCloseMin("-999999");
        this.configDict.setServerConnFailureRetryCount("5");
        // The resend wait of "1000" is what the ReconnectSession branch parses as its timer length
        // in milliseconds.
        this.configDict.setServerConnFailureWaitInterval("2000");
        this.configDict.setServerConnFailureResendWaitInterval("1000");

        try {
            
            Gson gson = new Gson();
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();

            CarrierUpdate tempClass = new CarrierUpdate();

            tempClass.setFunction("GetConfig");
            // The carrier code comes from the theme manager using hashAppId; config is requested
            // per carrier, with no session id.
            tempClass.setOperatingCarrier(schemeManager.resolveAirlineCode(hashAppId));
            tempClass.setUniqueId(randomStr);

            sendMessage(gson.toJson(tempClass), -1, -1);

            // A null or empty BCBP list ends the method after the config request is sent: no
            // activity starts and the listener is not called.
            if (bcbpList == null || bcbpList.size() == 0) {
                CancelAlert tempCancelAlert = new CancelAlert();

                tempCancelAlert.setAlertMsg("bcbpList is null");
                tempCancelAlert.setCancelType("ERROR");
                tempCancelAlert.setCancelCode(-1);
                tempCancelAlert.setErrMsg("bcbpList is null");
                return;
            }

            // With no pairing info the pairing screen starts, otherwise the loading screen; either
            // way the first BCBP becomes selectedBcbp. REORDER_TO_FRONT reuses a running instance
            // of that activity.
            if (TextUtils.isEmpty(pairInfo)) {
                Intent tempIntent;
                selectedBcbp = bcbpList.get(0);
                tempIntent = new Intent(baseApp, PairingActivity.class);
                tempIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                baseApp.startActivity(tempIntent);
            } else {
                selectedBcbp = bcbpList.get(0);
                Intent tempIntent = new Intent(baseApp, LoadingActivity.class);
                tempIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                baseApp.startActivity(tempIntent);
            }
            // listener must have been set by connectService; a null listener throws here and only
            // the catch's log line records it.
            listener.onResult(1, "successfully");
        } catch (Exception e) {
            AppLogger.log("cannot construct config req json: " + e);
        }
    }

    /**
     * Log lines go to the server as a "Log" request with no session id or counter.
     */
    public void sendLog(String str) {

        try {
            

            Gson gson = new Gson();
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();


            ContentMessage tempClass = new ContentMessage();
            tempClass.setFunction("Log");
            tempClass.setContent(str);
            tempClass.setUniqueId(randomStr);


            sendMessage(gson.toJson(tempClass), -1, -1);
        } catch (Exception e) {
            AppLogger.log("cannot construct log request json: " + e);
        }
    }

    
    public void startConnectionWatchdog() {

        // Runs on its own thread so the service connection callback returns at once; fetchConfig,
        // and the activity start inside it, therefore run on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long expirationTime = System.currentTimeMillis() + TIMEOUT;

                // Stops as soon as the socket is open or 3000 ms have passed; each pass sleeps 500
                // ms, then reads the client's open state.
                while (System.currentTimeMillis() < expirationTime && !isSessionOpen(ZendeBexSessionManager.this)) {
                    try {
                        Thread.sleep(POLL_INTERVAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The shared service's client must exist by now; its open state becomes the
                    // session's open flag.
                    setSessionOpen(ZendeBexSessionManager.this, getSocketService().client.isOpen());

                    if (isSessionOpen(ZendeBexSessionManager.this))
                    {
                        // Reached at most once per watchdog run, because the loop condition fails
                        // as soon as the flag is true.
                        requestConfig(ZendeBexSessionManager.this);
                    }
                }

                // A socket still closed after the timeout cancels the whole session and reports -1
                // to the listener.
                if (!isSessionOpen(ZendeBexSessionManager.this)) {
                    AppLogger.log("socket connection timeout");
                    cancelSession();
                    listener.onResult(-1, "socket connection timeout");
                }
            }
        }).start();
    }

    
    /**
     * Does nothing until both counter and sessionId are non-empty; a successful reply is handled
     * by the ReconnectSession case, which refreshes belt data and may resend the last request.
     */
    public void reconnectSession() {

        try {
            if (counter == null || (counter != null && counter.equals("")))
                return;

            if (sessionId == null || (sessionId != null && sessionId.equals("")))
                return;

             
            Gson gson = new Gson();
            String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();

            CounterSessionQuery tempClass = new CounterSessionQuery();
            tempClass.setFunction("ReconnectSession");
            tempClass.setSessionId(this.sessionId);
            tempClass.setCounter(this.counter);
            tempClass.setUniqueId(randomStr);

            sendMessage(gson.toJson(tempClass), -1, -1);
        } catch (Exception e) {
            AppLogger.log("cannot construct reconnect session req json: " + e);
        }
    }

    
    /**
     * Asks for one image by name, sending the current language, the device name and "Android" with
     * it.
     */
    public final void requestImage(String strName, Consumer<String> callback) {

        
        Gson gson = new Gson();
        String randomStr = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                .nextString();

        DeviceInfo tempClass = new DeviceInfo();
        tempClass.setFunction("GetImage");
        tempClass.setLang(this.lang);
        tempClass.setType(strName);
        tempClass.setModel(getDeviceName());
        tempClass.setOS("Android");
        tempClass.setUniqueId(randomStr);

        String sendStr = gson.toJson(tempClass);

        // the request id links the server reply back to this callback
        pendingAnimationCallbacks.put(randomStr, callback);

        sendMessage(sendStr, -1, -1);
    }

    /**
     * A delay of -1 sends with no reply timer, which is what every call in this class passes; any
     * other value arms a timer of delay seconds that alerts the current screen unless
     * cancelThreadTimer runs first.
     */
    public void sendMessage(String jsonStr, int status, int delay)
    {
        if (delay != -1) {
            // Only one reply timer exists at a time: a new request cancels the old timer and its
            // token, so only the latest request can time out.
            if (threadTimer != null) {
                threadTimer.cancel();
                threadTimer = null;
                currentThreadToken = "";
            }

            currentThreadToken = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx")
                    .nextString();

            // delay is in seconds; for example 5 gives a 5000 ms timer whose only tick equals its
            // length, so only onFinish matters.
            threadTimer = new CountDownTimer(delay * 1000, delay * 1000) {
                @Override
                public void onTick(long l) {
                    
                }

                @Override
                public void onFinish() {

                    // the token is reset to the "" literal once a reply has arrived
                    if (ZendeBexSessionManager.getCurrentThreadToken(ZendeBexSessionManager.this) != "") {
                        CancelAlert tempCancelAlert = new CancelAlert();

                        tempCancelAlert.setAlertMsg(getLanguageManager(ZendeBexSessionManager.this).err_cm_no_response_from_server);
                        tempCancelAlert.setCancelType("ERROR");
                        tempCancelAlert.setCancelCode(-1);

                        // Only the pairing, scan passport, security consent and bag move views get
                        // the no-response alert; the scan passport listener is called without a
                        // null check.
                        if (currentViewController == ViewController.PAIRING_VIEW) {
                            tempCancelAlert.setErrMsg("no return from server for pairing");
                            if (mPairingEventListener != null) {
                                mPairingEventListener.onAlert(tempCancelAlert);
                            }
                        } else if (currentViewController == ViewController.SCAN_PASSPORT_VIEW) {
                            tempCancelAlert.setErrMsg("no return from server for Scan passport");
                            mScanPassportEventListener.onAlert(tempCancelAlert);
                        } else if (currentViewController == ViewController.SECRITY_CONSENT_VIEW) {
                            tempCancelAlert.setErrMsg("no return from server for security consent");
                            if (mSecurityConsentEventListener != null) {
                                mSecurityConsentEventListener.onDisplayAlert(tempCancelAlert);
                            }
                        } else if (currentViewController == ViewController.BAG_MOVE_VIEW) {
                            tempCancelAlert.setErrMsg("no return from server for bag move");
                            if (mBagManipulationEventListener != null) {
                                mBagManipulationEventListener.onDisplayAlert(tempCancelAlert);
                            }
                        }
                    }
                }
            }.start();
        }
        // The status is recorded before sending, even without a timer, so every call overwrites
        // the value a pending BeltAction reply will read.
        currentStatus = status;
        // Sends through the shared service, which must be bound; before onServiceConnected this
        // throws NullPointerException, caught only by callers that wrap the call.
        getSocketService().sendMessage(jsonStr);
    }

}
