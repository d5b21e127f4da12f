/*
 * Runs a background loop that repeatedly captures a bitmap from the camera fragment and runs ML
 * Kit Latin text recognition on it. Once the same machine-readable zone has been read twice, it
 * hands the parsed MRZ back to the fragment. start creates the worker HandlerThread and handlers,
 * scheduleScan posts the scan loop onto that thread, and stop or stopAsync ends the loop and joins
 * the thread. OCR lines are filtered by length and filler characters and parsed by
 * MrzFormatParser, and for Hong Kong issuers an estimated issue date decides the old-passport
 * flag. Scan durations are shared under a lock between the loop and computeAverageTime.
 */
package com.zenlabex.sbd.Camera.OCR;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.zenlabex.sbd.Camera.CameraFragment;
import com.zenlabex.sbd.Domain.MRZ;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Semaphore;

public class OcrProvider {

    /**
     * Cutoff in yyyyMMdd form; a Hong Kong document whose estimated issue date falls before it is
     * flagged as an old passport.
     */
    public static String conditionDate = "20190514";
    private static final long OCR_SCAN_TIMEOUT_MILLIS = 5000;
    public static int timeoutSec = 60000;
    /**
     * Pause after each scan pass before the next bitmap is captured.
     */
    private static final long INTER_SCAN_DELAY_MILLIS = 1200;
    /**
     * Exact line lengths the filter in recognizeMrz accepts; TD1_LINE_LENGTH minus 2 is also the
     * lower bound for lines that contain a filler character.
     */
    private static final int TD1_LINE_LENGTH = 30;
    private static final int TD2_LINE_LENGTH = 44;
    private static final String WHITELIST_CHARACTER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789<";
    private static Semaphore mDeviceStorageAccessLock = new Semaphore(1);
    private static final String TAG = "ORCProvider";
    private final String name;
    /**
     * Volatile because stop sets it on one thread while the scan loop reads it on the worker
     * thread; it also makes recognizeMrz return null.
     */
    public volatile boolean stopping = false;
    /**
     * Set by start and cleared by stop; while false, recognizeMrz returns null and stop does
     * nothing.
     */
    public boolean isInitialized = false;
    public boolean ininTrainedData = false;
    private AssetManager assetManager;
    private CameraFragment fragment;
    private long totalTime = 0;
    private ArrayList<Long> times = new ArrayList<>();
    /**
     * Counts sightings of each full MRZ string since the last accepted result; a string must
     * already be present to be accepted, and the map is cleared after acceptance.
     */
    private ArrayMap<String, Integer> mrzMap = new ArrayMap<>();

    public OcrProvider(String name, CameraFragment fragment, AssetManager assetManager) {
        this.assetManager = assetManager;
        this.fragment = fragment;

        this.name = name;
    }

    private HandlerThread myThread;
    private Handler myHandler;
    private Handler timeoutHandler;
    private Handler cleanHandler;

    private Runnable timeout = new Runnable() {
        @Override public void run() {
        }
    };

    /**
     * Runs on the worker thread and occupies it until stopping turns true, so anything else posted
     * to myHandler waits until the loop ends. Each pass arms the timeout, captures and submits one
     * bitmap, records the elapsed time, disarms the timeout and sleeps.
     */
    private Runnable scan = new Runnable() {
        public void run() {
            while(!stopping) {
                timeoutHandler.postDelayed(timeout, OCR_SCAN_TIMEOUT_MILLIS);

                long t1 = System.currentTimeMillis();

                Bitmap bitmap = null;
                bitmap = fragment.captureScanBitmap();
                recognizeMrz(bitmap);

                long t2 = System.currentTimeMillis();

                // Synchronized on times because computeAverageTime iterates the same list from the
                // thread calling stop.
                synchronized (times) { times.add(Long.valueOf(t2-t1)); }

                timeoutHandler.removeCallbacks(timeout);
                try {
                    Thread.sleep(INTER_SCAN_DELAY_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                long tt = System.currentTimeMillis();
                // totalTime includes the inter-scan sleep, whereas each entry in times covers only
                // the capture and the call to recognizeMrz.
                totalTime += tt - t1;
            }
        }
    };


    public void stop() {
        if (this.isInitialized == false) {
            return;
        }

        computeAverageTime();

        // Must be set before join, otherwise the scan loop never leaves its while and join would
        // wait forever.
        stopping = true;

        // quitSafely lets the looper finish once the running scan returns, and removing callbacks
        // drops a scan still pending from scheduleScan.
        myThread.quitSafely();

        myHandler.removeCallbacks(scan);
        timeoutHandler.removeCallbacks(timeout);

        try {
            myThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        myThread = null;
        myHandler = null;
        this.isInitialized = false;
        // Reset so that a later start followed by scheduleScan can run the loop again.
        stopping = false;

    }

    /**
     * Submits the bitmap to a new text recognizer and returns at once. The parsed result is
     * delivered through fragment.showResult from the success listener, which writes into a
     * one-element array because locals used inside anonymous classes must be effectively final.
     * Returns null for a null bitmap, before start, or while stopping.
     */
    public MRZ recognizeMrz(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (!this.isInitialized || this.stopping) {
            return null;
        }
        final MRZ[] result = new MRZ[1];

        try {
            final TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            // Rotation 0: the bitmap is recognized as captured, without rotating it.
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            final String[] text = {""};
            final List<String> parsedMRZ = new ArrayList<>();
            recognizer.process(image)
                    .addOnSuccessListener(new OnSuccessListener<Text>() {
                        @Override
                        public void onSuccess(Text visionText) {
                            text[0] = visionText.getText();
                            for (Text.TextBlock block: visionText.getTextBlocks()) {
                                for (Text.Line line: block.getLines()) {
                                    String a = line.getText();
                                    // Removes spaces and maps « to < before the length test, so a
                                    // line where fillers were read as « can still match.
                                    a = a.replace(" ", "");
                                    a = a.replace("«", "<");
                                    if (a.isEmpty()) {
                                        continue;
                                    }

                                    // Keeps a line if it is exactly 30 or 44 characters, or longer
                                    // than 28 and containing a <. Lines starting with P< or
                                    // containing RNIRELAND are dropped. For example, a
                                    // 29-character line with fillers passes, while a 29-character
                                    // line without any < does not.
                                    if ((a.length() == TD1_LINE_LENGTH || a.length() == TD2_LINE_LENGTH || (a.length() > (TD1_LINE_LENGTH-2) && a.contains("<")))
                                            && !a.startsWith("P<")
                                            && !a.contains("RNIRELAND")) {
                                        parsedMRZ.add(a.toUpperCase());
                                    }
                                }
                            }
                            MrzFormatParser mrzFormatParser = new MrzFormatParser();
                            // A null result means the collected lines did not parse into an MRZ,
                            // so nothing is counted for this scan.
                            result[0] = mrzFormatParser.parseLines(parsedMRZ.toArray(new String[parsedMRZ.size()]));

                            if (result[0] == null) {
                                return;
                            }

                            // A first sighting is only recorded; the result is shown on a later
                            // scan that parses to the identical full string, so a single misread
                            // is never shown.
                            boolean neverReadEnough = !mrzMap.containsKey(result[0].getFullString());

                            if (neverReadEnough) {
                                mrzMap.put(result[0].getFullString(), 1);
                                return;
                            }

                            Boolean isOldHksarPassport = false;
                            if (result[0].getIssuerCountry().equals("HKG")) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                                Date time = Calendar.getInstance().getTime();
                                Date newDate = new Date();

                                Date birthDate = new Date();
                                Date vdate = new Date();
                                Date todayDate = new Date();
                                // getYear counts years since 1900, so subtracting 100 gives the
                                // current two-digit year within the 2000s, e.g. 124 becomes 24.
                                int yr = time.getYear() - 100;
                                String birthYear = result[0].getDateOfBirth().substring(0, 2);

                                try {
                                    int x = Integer.parseInt(birthYear);
                                    // Two-digit birth years above the current two-digit year are
                                    // taken as 1900s: with yr 24, 85 gets the 19 prefix and 10
                                    // gets 20. Expiry years always get the 20 prefix.
                                    if (x > yr) {

                                        birthDate = dateFormat.parse("19" + result[0].getDateOfBirth());
                                    } else {
                                        birthDate = dateFormat.parse("20" + result[0].getDateOfBirth());
                                    }
                                    vdate = dateFormat.parse("20" + result[0].getExpiryDate());
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(vdate);

                                    int bth = Integer.parseInt(dateFormat.format(birthDate));
                                    int today = Integer.parseInt(dateFormat.format(time));
                                    // Subtracting yyyyMMdd integers and dividing by 10000 yields
                                    // whole years of age: a difference of 390289 gives 39, while
                                    // 209999 gives 20 because the 21st birthday is not yet
                                    // reached.
                                    int diff = (today - bth) / 10000;

                                    // The issue date is estimated from expiry as ten years earlier
                                    // for holders aged 21 or more and five years earlier
                                    // otherwise; if that estimate precedes conditionDate the
                                    // passport is flagged old.
                                    if (diff >= 21) {
                                        c.add(Calendar.YEAR, -10);
                                        newDate = c.getTime();
                                    } else {
                                        c.add(Calendar.YEAR, -5);
                                        newDate = c.getTime();
                                    }

                                    todayDate = new Date();
                                    SimpleDateFormat formatter3 = new SimpleDateFormat("yyyyMMdd");
                                    Date d3 = formatter3.parse(conditionDate);

                                    if (newDate.getTime() < d3.getTime()) {
                                        isOldHksarPassport = true;
                                    }

                                } catch (Exception e) {
                                    // A parse failure leaves isOldHksarPassport false, and the
                                    // result is still shown.
                                    e.printStackTrace();
                                }
                            }

                            // HKG old passports manners
                            if (result[0].getIssuerCountry().equals("HKG")) {
                                // Every shown result gets an explicit flag: the computed value for
                                // HKG issuers and false for all others.
                                if (isOldHksarPassport) {
                                    result[0].setIsOldHksarPassport(true);
                                } else {
                                    result[0].setIsOldHksarPassport(false);
                                }
                            } else {
                                result[0].setIsOldHksarPassport(false);
                            }
                            // Clearing resets the sighting counts, so the next document must again
                            // be read twice before it is shown.
                            mrzMap.clear();
                            fragment.showResult(result[0]);
                        }
                    })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                }
                            })
                    .addOnCompleteListener(new OnCompleteListener<Text>() {
                        @Override
                        public void onComplete(@NonNull Task<Text> task) {
                            // The recognizer is created per call and closed here once the task
                            // finishes, whether it succeeded or failed.
                            recognizer.close();
                        }
                    });

        } catch (Exception e) {
            // Covers failures raised while creating the client, wrapping the bitmap or submitting
            // the task.
            result[0] = null;
        }
        return result[0];
    }

    /**
     * Walks the recorded scan durations under the times lock, tracking the largest and the sum;
     * stop calls it before signalling the loop to end.
     */
    public final void computeAverageTime() {
        long max = 0;
        long sum = 0;
        synchronized (times) {
            for (int i = 0; i < times.size(); i++) {
                if (times.get(i).longValue() > max) {
                    max = times.get(i).longValue();
                }
                sum += times.get(i).longValue();
            }
            if (times.size() > 0) {
                long average = sum / times.size();
            }
        }
    }

    /**
     * Must run on a thread with a Looper, since new Handler() binds timeoutHandler to the calling
     * thread's looper and throws otherwise. A fresh worker thread is created each time, and
     * isInitialized is set last so recognizeMrz stays disabled until the handlers exist.
     */
    public void start() {
        myThread = new HandlerThread(this.name);
        myThread.start();

        timeoutHandler = new Handler();
        myHandler = new Handler(myThread.getLooper());
        myHandler.post(
            new Runnable() {
                @Override
                public void run() {

                }
            }
        );

        this.isInitialized = true;
    }

    /**
     * Requires start first, since myHandler is created there and set to null by stop; the scan
     * loop begins after millis milliseconds.
     */
    public void scheduleScan(final int millis) {
        myHandler.postDelayed(scan, millis);
    }

    /**
     * Runs stop on a separate thread named stopper so the caller is not blocked by join;
     * quitSafely still lets the already posted stop run before that looper exits.
     */
    public void stopAsync() {
        HandlerThread t = new HandlerThread("stopper");
        t.start();
        cleanHandler = new Handler(t.getLooper());

        cleanHandler.post(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        });
        t.quitSafely();
    }
}
