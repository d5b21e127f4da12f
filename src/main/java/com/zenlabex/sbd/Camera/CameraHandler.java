package com.zenlabex.sbd.Camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Runs the back camera's preview for CameraFragment (the Camera2 scanning page): opens the camera
 * on a background thread, sizes the preview to the fragment's texture view and keeps a repeating
 * auto-focus preview request on it. The OCR threads read the frames from the texture view.
 */
public class CameraHandler {

    private static final String TAG = "CameraHandler";
    /** Camera2 guarantees preview sizes up to 1920x1080. */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;

    private final CameraFragment fragment;
    private String cameraId;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private Size previewSize;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    public CameraHandler(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    public void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            Log.e(TAG, "interrupted while stopping the camera thread", e);
        }
        backgroundThread = null;
        backgroundHandler = null;
    }

    /**
     * Picks the back camera and a preview size for a texture of the given size, then opens the
     * camera; the preview starts once the device is open.
     */
    @SuppressLint("MissingPermission")
    public void openCamera(int width, int height) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            setUpCameraOutputs(activity, manager, width, height);
            if (cameraId == null) {
                return;
            }
            fragment.configureTransform(width, height);
            if (!fragment.mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            try {
                manager.openCamera(cameraId, stateCallback, backgroundHandler);
            } catch (CameraAccessException e) {
                fragment.mCameraOpenCloseLock.release();
                throw e;
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "cannot open the camera", e);
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }
    }

    public void closeCamera() {
        try {
            fragment.mCameraOpenCloseLock.acquire();
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            fragment.mCameraOpenCloseLock.release();
        }
    }

    private void setUpCameraOutputs(Activity activity, CameraManager manager, int width, int height) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                continue;
            }
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                continue;
            }
            Size largest = Collections.max(Arrays.asList(map.getOutputSizes(SurfaceTexture.class)), new CameraUtils.AreaComparator());

            boolean swapped = CameraUtils.areDimensionsSwapped(activity, characteristics);
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            int rotatedWidth = swapped ? height : width;
            int rotatedHeight = swapped ? width : height;
            int maxWidth = Math.min(swapped ? displaySize.y : displaySize.x, MAX_PREVIEW_WIDTH);
            int maxHeight = Math.min(swapped ? displaySize.x : displaySize.y, MAX_PREVIEW_HEIGHT);

            previewSize = CameraUtils.chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),
                    rotatedWidth, rotatedHeight, maxWidth, maxHeight, largest);
            fragment.setPreviewSize(previewSize);
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
            } else {
                fragment.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            }
            cameraId = id;
            return;
        }
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            fragment.mCameraOpenCloseLock.release();
            cameraDevice = camera;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            fragment.mCameraOpenCloseLock.release();
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            fragment.mCameraOpenCloseLock.release();
            camera.close();
            cameraDevice = null;
            Log.e(TAG, "camera error " + error);
        }
    };

    private void createPreviewSession() {
        try {
            SurfaceTexture texture = fragment.getTextureView().getSurfaceTexture();
            if (texture == null || cameraDevice == null) {
                return;
            }
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            final CaptureRequest.Builder requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        Log.e(TAG, "cannot start the preview", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e(TAG, "preview session configuration failed");
                }
            }, null);
        } catch (CameraAccessException e) {
            Log.e(TAG, "cannot create the preview session", e);
        }
    }
}
