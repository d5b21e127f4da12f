package com.zenlabex.sbd.Camera;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlabex.sbd.Camera.OCR.OcrProvider;
import com.zenlabex.sbd.Domain.MRZ;
import com.zenlabex.sbd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Hosts the camera preview and scan overlay and runs parallel OCR providers over the scan segment;
 * only the first MRZ found is handed to the OCR handler.
 */
public class CameraFragment extends Fragment {

    private static final String TAG = "CameraFragment";
    private static final String FRAGMENT_DIALOG = "dialog";
    private static final int DELAY_BETWEEN_OCR_THREADS_MILLIS = 500;
    public Semaphore mCameraOpenCloseLock = new Semaphore(1);
    private static final String OCRHANDLER_KEY = "ocrhandler_key";
    private AutoFitTextureView mTextureView;
    private Size mPreviewSize;
    private HandlerThread mBackgroundThread;
    private OCRHandler mOcrHandler;
    private CameraHandler mCameraHandler;
    private ImageView scanSegment;
    private ImageView focusSegment;
    String appId = "";
    String hashedAPIKey = "";
    String timestamp = "";
    String lang = "";
    /**
     * Filled in onCreate with half the available processors, e.g. 8 cores give 4 providers, but 1
     * core gives 0 and no scan ever runs.
     */
    private List<OcrProvider> tesseractThreads = new ArrayList<>();
    private Overlay overlay;
    /**
     * Latch read and set inside the synchronized showResult so concurrent OCR hits deliver one
     * result; nothing here resets it.
     */
    private boolean resultFound = false;
    /**
     * Handed out by getScanningTakingLongTimeout; the margin change is posted to the UI thread
     * because view layout may only change there.
     */
    private Runnable scanningTakingLongTimeout = new Runnable() {
        @Override
        public void run() {
            // Reset the overlay margins on the UI thread
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getOverlay(CameraFragment.this).setMargins(0, 0, 0, 0);
                }
            });
        }
    };
    private OrientationEventListener orientationListener = null;

    public static boolean firstShow;
    public static boolean showBox;

    /**
     * {@link TextureView.SurfaceTextureListener} handles several lifecycle events on a
     * {@link TextureView}.
     */
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener
            = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            // Rotation tracking runs only while a surface exists and is disabled again in
            // onSurfaceTextureDestroyed.
            getOrientationListener(CameraFragment.this).enable();
            getCameraHandler(CameraFragment.this).openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            configureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            getOrientationListener(CameraFragment.this).disable();
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }

    };

    /**
     * Gets overlay element to draw border rectangle based on scan/focus segments positions
     *
     * @param fragment: this Fragment
     * @return Overlay element of the fragment
     */
    public static Overlay getOverlay(CameraFragment fragment) {
        return fragment.overlay;
    }

    /**
     * Gets Orientation listener to determine when to fire screen rotation
     *
     * @param fragment: this Fragment
     * @return Orientation listener
     */
    public static OrientationEventListener getOrientationListener(CameraFragment fragment) {
        return fragment.orientationListener;
    }

    /**
     * Gets CameraHandler object of the given camera fragment
     *
     * @param fragment: current camera fragment
     * @return Camera handler for camera fragment
     */
    public static CameraHandler getCameraHandler(CameraFragment fragment) {
        return fragment.mCameraHandler;
    }

    public static AutoFitTextureView getTextureView(CameraFragment fragment) {
        return fragment.mTextureView;
    }

    /**
     * Configures the transform applied to the texture view.
     *
     * @param viewWidth  The width of the device preview view
     * @param viewHeight The height of the device preview view
     */
    public void configureTransform(int viewWidth, int viewHeight) {

        Activity activity = getActivity();

        // Returns early until setPreviewSize and onViewCreated have run.
        if (null == mTextureView || null == mPreviewSize || null == activity) {
            return;
        }

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        Matrix matrix = new Matrix();
        float centerX;
        float centerY;
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // Width and height are swapped because the preview buffer is landscape relative to a
        // portrait view.
        RectF bufferRect = new RectF(0, 0, mPreviewSize.getHeight(), mPreviewSize.getWidth());

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {

            // device is rotated so it's width and height are swapped
            // need to change view and buffer frame

            centerX = viewRect.centerX();
            centerY = viewRect.centerY();

            // change bufferRect position for being in the center of the viewRect
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            // define the scale and translation to be applied by transformation
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);

            // scale view so that there will be no voids or overlaps
            float scale = Math.max((float) viewHeight / mPreviewSize.getHeight(), (float) viewWidth / mPreviewSize.getWidth());
            // The larger ratio fills the view and crops overflow, e.g. view 2000x1000 and preview
            // 1600x1200 give max(0.83, 1.25) = 1.25.
            matrix.postScale(scale, scale, centerX, centerY);
            // rotate buffer rect so that it's on Portrait frame
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            centerX = viewRect.centerX();
            centerY = viewRect.centerY();
            // rotate buffer upside down
            matrix.postRotate(180, centerX, centerY);
        }
        // For ROTATION_0 the matrix stays identity.
        mTextureView.setTransform(matrix);

        // Pass the Rect of the scan segment to the overlay
        getOverlay(this).setRect(CameraUtils.getViewRect(scanSegment));
    }

    /**
     * Appends to the list, so each call adds providers to any already created.
     */
    public final void createTesseractThreads(int size) {
        for (int i = 0; i < size; i++) {
            tesseractThreads.add(new OcrProvider("Thread no " + i, this, getActivity().getAssets()));
        }
    }

    /**
     * Get scan segment ImageView as Bitmap
     *
     * @return Bitmap from current ImageView
     */
    public Bitmap captureScanBitmap() {
        try {
            // Capture screenshot to bitmap
            Bitmap screenBitmap = mTextureView.getBitmap();
            // Get the surface rotation to change bitmap angle if needed
            int surfaceRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
            int rotationAngle = 0;
            // If device is rotated, the screen bitmap should be rotated too
            switch (surfaceRotation) {
                // Bitmap rotation clockwise - do not rotate
                case Surface.ROTATION_0:
                    break;
                // Bitmap rotation clockwise - 270 degrees
                case Surface.ROTATION_90:
                    rotationAngle = 270;
                    break;
                // Bitmap rotation clockwise - 180 degrees
                case Surface.ROTATION_180:
                    rotationAngle = 180;
                    break;
                // Bitmap rotation clockwise - 90 degrees
                case Surface.ROTATION_270:
                    rotationAngle = 90;
                    break;
                default:
                    break;
            }
            // Rotate Bitmap if screen is rotated
            if (rotationAngle != 0) {
                screenBitmap = CameraUtils.rotateBitmap(screenBitmap, rotationAngle);
            }

            // Crop current bitmap with the size of the scan segment on screen
            screenBitmap = CameraUtils.cropBitmapToView(screenBitmap, scanSegment);
            // Return scaled copy of the cropped bitmap
            return CameraUtils.scaleBitmap(screenBitmap, screenBitmap.getWidth(), screenBitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Runnable getScanningTakingLongTimeout() {
        return scanningTakingLongTimeout;
    }

    public AutoFitTextureView getTextureView() {
        return mTextureView;
    }

    /**
     * Stops the OCR threads and passes the first found MRZ to the OCR handler
     *
     * @param mrz found MRZ
     */
    public synchronized void showResult(final MRZ mrz) {
        // Later calls return at once, so the handler receives the first MRZ only.
        if (resultFound) {
            return;
        }
        for (OcrProvider ocrProvider : tesseractThreads) {
            // Only raises a flag; each provider stops on its own.
            ocrProvider.stopping = true;
        }
        resultFound = true;
        TextView howTo = getView().findViewById(R.id.howToScan);
        TextView mrzText = getView().findViewById(R.id.scanTDText);
        ImageView borderImage = getView().findViewById(R.id.greenBorder);
        borderImage.setVisibility(View.VISIBLE);
        mrzText.setText(R.string.frs_cx_scaning);
        howTo.setText(R.string.frs_cx_scaningDesc);
        mOcrHandler.onMrz(mrz);

    }

    public void setAspectRatio(int width, int height) {
        mTextureView.setAspectRatio(width, height);
    }

    public void setPreviewSize(Size size) {
        mPreviewSize = size;
    }

    /**
     * Looks up the views of the fragment layout.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        mTextureView = view.findViewById(R.id.texture);
        scanSegment = view.findViewById(R.id.scan_segment);
        focusSegment = view.findViewById(R.id.focus_segment);
        overlay = view.findViewById(R.id.overlay);
    }

    /**
     * Starts multiple threads to parallelize OCR scan
     */
    public void startOcrThreads() {
        // Without camera permission no provider starts; this runs on every onResume.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            int startDelay = 0;
            for (OcrProvider tesseractThread : tesseractThreads) {
                tesseractThread.start();
                // Start times are staggered 0, 500, 1000 ms and so on, so providers scan at
                // different moments.
                tesseractThread.scheduleScan(startDelay);
                startDelay += DELAY_BETWEEN_OCR_THREADS_MILLIS;
            }
        }
    }

    /**
     * Stops multiple threads to stop parallel OCR scanning
     */
    public final void stopOcrThreads() {
        for (OcrProvider tesseractThread : tesseractThreads) {
            tesseractThread.stopAsync();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Sets up the orientation listener, OCR threads, camera handler and OCR handler
     *
     * @param savedInstanceState if the fragment is re-created from a previous saved state,
     *                           this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientationListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int i) {
                // Fires on every sensor reading, not only on display rotation changes; the
                // transform itself follows the display rotation.
                configureTransform
                        (
                                getTextureView(CameraFragment.this).getWidth(), getTextureView(CameraFragment.this).getHeight()
                        );
            }
        };

        // Integer division: 1 processor gives 0 providers.
        createTesseractThreads(Runtime.getRuntime().availableProcessors() / 2);
        mCameraHandler = new CameraHandler(this);
        // Retrieve Parcel Bundle argument and store it in private variable
        mOcrHandler = getArguments().getParcelable(OCRHANDLER_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Shows the pre-scan texts and hides the green border; showResult switches both.
        View view = inflater.inflate(R.layout.fragment_camera2_basic, container, false);
        TextView howTo = view.findViewById(R.id.howToScan);
        TextView mrzText = view.findViewById(R.id.scanTDText);
        ImageView borderImage = view.findViewById(R.id.greenBorder);
        mrzText.setText(R.string.frs_cx_scanBefore);
        howTo.setText(R.string.frs_cx_scanBeforeDesc);
        borderImage.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Removes the camera fragment from the fragment manager if it is found
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Fragment frag =
                getFragmentManager().findFragmentById(R.layout.fragment_camera2_basic);
        if (frag != null) {
            getFragmentManager().beginTransaction().remove(frag).commit();
        }
    }

    /**
     * Starts the background thread, opens the camera and starts the OCR threads.
     */
    @Override
    public void onResume() {
        // The background thread is started before the camera is opened, and the OCR providers
        // last.
        super.onResume();
        // Start background thread
        mCameraHandler.startBackgroundThread();
        // When the screen is turned off and turned back on, the SurfaceTexture is already
        // available, and "onSurfaceTextureAvailable" will not be called. In that case, we can open
        // a camera and start preview from here (otherwise, we wait until the surface is ready in
        // onSurfaceTextureAvailable).
        if (mTextureView.isAvailable()) {
            // Open the camera with the texture view size
            mCameraHandler.openCamera(mTextureView.getWidth(), mTextureView.getHeight());
        } else {
            // Initialize mSurfaceTextureListener so that every time surface ready again
            // onSurfaceTextureAvailable will be called which will open camera with correct
            // preview size.
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
        startOcrThreads();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // Close the camera, stop the background thread and the OCR threads
        mCameraHandler.closeCamera();
        mCameraHandler.stopBackgroundThread();
        stopOcrThreads();
        super.onPause();
    }

}
