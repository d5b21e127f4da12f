/*
 * Shows a CameraX preview and runs ML Kit text recognition on each analysis frame, looking for a
 * travel-document MRZ or the printed fields of a home return permit. The first complete result is
 * reported once to a MrzListener. Startup takes two passes: onViewCreated creates the executor and
 * recognizer and calls startCamera, but bindCamera returns early until the preview's first global
 * layout sets targetSize and starts the camera again; onResume also rebinds. Frames flow from the
 * analyzer on cameraExecutor through processImage to the recognizer. The recognized text reaches
 * processText, which feeds every line to both extractors and switches the on-screen hints once a
 * result is sent.
 */
package com.zenlabex.sbd.Camera;

import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.zenlabex.sbd.Camera.OCR.MrzLineAccumulator;
import com.zenlabex.sbd.Camera.OCR.PermitTextExtractor;
import com.zenlabex.sbd.Camera.OCR.MrzListener;
import com.zenlabex.sbd.Domain.MRZ;
import com.zenlabex.sbd.Domain.TDType;
import com.zenlabex.sbd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraXFragment extends Fragment {
    private static final int TD1_LINE_LENGTH = 30;
    private static final int TD2_LINE_LENGTH = 44;
    public static String conditionDate = "20190514";
    public static boolean showBox = false;
    public static int timeoutSec = 60000;
    /**
     * Single background thread that the analyzer delivers frames on, so processImage calls run one
     * frame at a time.
     */
    private ExecutorService cameraExecutor;
    private ProcessCameraProvider cameraProvider;
    private ImageView greenBorder;
    /**
     * Assigned in onCreateView; the runnable posted there fills its rect from the green border's
     * geometry.
     */
    private Overlay overlay;
    private PreviewView previewView;
    private TextRecognizer recognizer;
    /**
     * Gets at most one result per assignment: both report branches in processText require it to be
     * non-null, and each sets it to null right after calling onMrzResult.
     */
    private MrzListener scanListener;
    /**
     * Target resolution for preview and analysis, with width and height already swapped for
     * rotated displays; it stays null until the preview's first global layout, and bindCamera does
     * nothing while it is null.
     */
    Size targetSize;
    /**
     * Fed every non-empty normalized line after the MRZ check; processText reads its three isFound
     * flags and the permitId, dob and expiration entries of its result map.
     */
    private PermitTextExtractor HRPExtractor = new PermitTextExtractor();
    /**
     * Fed every non-empty normalized line first; processText reads isFoundKey and the "mrz" entry
     * of its result. Both extractors are fields, so whatever they keep carries across frames.
     */
    private MrzLineAccumulator mrzExtractor = new MrzLineAccumulator();
    private Map<String, Integer> mrzMap = new HashMap();
    private MRZ[] mrz = new MRZ[1];
    private boolean resultFound = false;

    /**
     * Runs from the recognizer task's success listener, which, with no executor given, ML Kit runs
     * on the main thread; that is why the views can be changed here directly.
     */
    public final void processText(Text text) {
        new ArrayList();
        for (Text.TextBlock block : text.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                // Spaces are removed and each « becomes <<, so a filler pair that OCR read as «
                // matches; e.g. "AB «C D" becomes "AB<<CD".
                String normalizedLine = line.getText().replace(" ", "").replace("«", "<<");
                // Lines left blank by the normalization are skipped and never reach either
                // extractor.
                if (!normalizedLine.isEmpty()) {
                    this.mrzExtractor.processLine(normalizedLine);
                    // The MRZ check comes first on each line; HRPExtractor still gets the same
                    // line whenever this branch does not break out.
                    if (this.mrzExtractor.isFoundKey && this.mrzExtractor.result.get("mrz") != null) {
                        MRZ mrz = this.mrzExtractor.result.get("mrz");
                        MrzListener mrzListener = this.scanListener;
                        // All fields passed to the listener must be present; surname and given
                        // name are not used here, so they may be null.
                        if (mrzListener != null && mrz.getFullString() != null && mrz.getDocumentNumber() != null && mrz.getDateOfBirth() != null && mrz.getExpiryDate() != null && mrz.getIsOldHksarPassport() != null && mrz.getDocumentType() != null && mrz.getIssuerCountry() != null) {
                            System.out.println("MRZ result found");
                            this.scanListener.onMrzResult(mrz.getFullString(), mrz.getDocumentNumber(), mrz.getDateOfBirth(), mrz.getExpiryDate(), mrz.getIsOldHksarPassport(), mrz.getDocumentType(), mrz.getIssuerCountry());
                            // Clears the listener, so later lines and frames cannot report a
                            // second result.
                            this.scanListener = null;
                            // getView() relies on the view still being attached.
                            TextView how = (TextView) getView().findViewById(R.id.howToScan);
                            TextView scan = (TextView) getView().findViewById(R.id.scanTDText);
                            ImageView imageBorder = (ImageView) getView().findViewById(R.id.greenBorder);
                            imageBorder.setBackgroundResource(R.drawable.ssbd_green_border);
                            scan.setText(R.string.frs_cx_scaning);
                            how.setText(R.string.frs_cx_scaningDesc);
                            // break leaves only the line loop; later blocks still feed both
                            // extractors, but with scanListener now null neither branch can report
                            // again.
                            break;
                        }
                    }
                    // Runs on every non-empty line, including lines that also carry MRZ text.
                    this.HRPExtractor.extractFields(normalizedLine);
                    if (this.HRPExtractor.isFoundDOB && this.HRPExtractor.isFoundEXP && this.HRPExtractor.isFoundDoc && this.scanListener != null && this.HRPExtractor.result.get("permitId") != null && this.HRPExtractor.result.get("dob") != null && this.HRPExtractor.result.get("expiration") != null) {
                        // A permit report passes fixed values not read from the text: an empty
                        // full string, false for the old-passport flag, TDType.HomeReturnPermit
                        // and issuer "CHN".
                        this.scanListener.onMrzResult("", this.HRPExtractor.result.get("permitId"), this.HRPExtractor.result.get("dob"), this.HRPExtractor.result.get("expiration"), false, TDType.HomeReturnPermit, "CHN");
                        this.scanListener = null;
                        TextView how2 = (TextView) getView().findViewById(R.id.howToScan);
                        TextView scan2 = (TextView) getView().findViewById(R.id.scanTDText);
                        ImageView imageBorder2 = (ImageView) getView().findViewById(R.id.greenBorder);
                        imageBorder2.setBackgroundResource(R.drawable.ssbd_green_border);
                        scan2.setText(R.string.frs_cx_scaning);
                        how2.setText(R.string.frs_cx_scaningDesc);
                        // Same single-report hint switch as in the MRZ branch.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Does nothing until onGlobalLayout has set targetSize; the layout callback then starts the
     * camera again.
     */
    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        if (this.targetSize == null) {
            return;
        }
        this.cameraProvider = cameraProvider;
        // Preview and analysis both take targetSize and the display rotation at bind time, so a
        // later rotation only applies on the next bind.
        Preview preview = new Preview.Builder().setTargetResolution(this.targetSize).setTargetRotation(this.previewView.getDisplay().getRotation()).build();
        preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(this.targetSize).setTargetRotation(this.previewView.getDisplay().getRotation()).setBackpressureStrategy(0).build();
        // Frames arrive on cameraExecutor rather than the main thread; processImage hands each one
        // to the recognizer.
        imageAnalysis.setAnalyzer(this.cameraExecutor, imageProxy -> processImage(imageProxy));
        // Lens facing 1 is the back camera.
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
        // startCamera is called from onViewCreated, from the first layout and on every onResume,
        // so earlier use cases are unbound before the new pair is bound to this fragment's
        // lifecycle.
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);
        CameraControl cameraControl = camera.getCameraControl();
        camera.getCameraInfo().getExposureState().isExposureCompensationSupported();
        // Requests exposure compensation index -2, two steps below the default index of 0.
        final ListenableFuture<Integer> exposureState = cameraControl.setExposureCompensationIndex(-2);
        // The applied exposure index is read but not used.
        exposureState.addListener(() -> {
            try {
                ((Integer) exposureState.get()).intValue();
            } catch (Exception e) {
                e.getMessage();
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    public final void startCamera() {
        // The provider arrives asynchronously; the listener runs bindCamera on the main executor.
        // An ExecutionException or InterruptedException is dropped, which leaves nothing bound for
        // that call.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                bindCamera(cameraProvider);
            } catch (ExecutionException e) {
            } catch (InterruptedException e2) {
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    public final void processImage(ImageProxy image) {
        // The frame's rotation degrees are passed so that text is read upright. The ImageProxy is
        // closed in the complete listener, not here, so the media image stays valid while the
        // recognizer works on it.
        InputImage im = InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees());
        // Failed frames are ignored; the frame is always released.
        this.recognizer.process(im)
                .addOnSuccessListener(text -> processText(text))
                .addOnFailureListener(e -> {
                })
                .addOnCompleteListener(task -> image.close());
    }

    /**
     * Arms a new one-time report; a listener set after a result has been sent can receive the next
     * result found.
     */
    public void setScanListener(MrzListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_x, container, false);
        TextView how = (TextView) view.findViewById(R.id.howToScan);
        TextView scan = (TextView) view.findViewById(R.id.scanTDText);
        ImageView imageBorder = (ImageView) view.findViewById(R.id.greenBorder);
        this.greenBorder = imageBorder;
        ((ImageView) imageBorder).post(new Runnable() {
            @Override
            public void run() {
                CameraXFragment.this.overlay.setMargins(0, 0, 0, 0);
                CameraXFragment.this.overlay.setRect(ViewGeometry.getRect(CameraXFragment.this.greenBorder));
            }
        });
        // Pre-scan hints and the light border; processText replaces them with the scanning strings
        // and the green border when it reports.
        scan.setText(R.string.frs_cx_scanBefore);
        how.setText(R.string.frs_cx_scanBeforeDesc);
        this.greenBorder.setBackgroundResource(R.drawable.ssbd_light_border);
        this.overlay = (Overlay) view.findViewById(R.id.overlay);
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the executor and recognizer when the fragment is destroyed.
        super.onDestroy();
        this.cameraExecutor.shutdown();
        this.recognizer.close();
        this.scanListener = null;
    }

    @Override
    public void onResume() {
        // Rebinds on every resume; bindCamera returns early if the first layout has not yet set
        // targetSize.
        startCamera();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreviewView previewView = (PreviewView) view.findViewById(R.id.previewView);
        this.previewView = previewView;
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so it sets targetSize and starts
                // the camera only once.
                CameraXFragment.this.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int previewWidth = CameraXFragment.this.previewView.getMeasuredWidth();
                int previewHeight = CameraXFragment.this.previewView.getMeasuredHeight();
                // For the two display rotations tested here the measured size is swapped, e.g. a
                // 1080x2160 view gives a 2160x1080 target.
                if (CameraXFragment.this.previewView.getDisplay().getRotation() == 1 || CameraXFragment.this.previewView.getDisplay().getRotation() == 3) {
                    int rotatedWidth = previewHeight;
                    previewHeight = previewWidth;
                    previewWidth = rotatedWidth;
                }
                CameraXFragment.this.targetSize = new Size(previewWidth, previewHeight);
                startCamera();
            }
        });
        // Created here, before any bind can set the analyzer on it; shut down in onDestroy.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
        // Recognizer built from default Latin-script options; it is closed in onDestroy.
        this.recognizer = TextRecognition.getClient(new TextRecognizerOptions.Builder().build());
        // This first call only fetches the provider; bindCamera returns early until onGlobalLayout
        // sets targetSize.
        startCamera();
    }
}
