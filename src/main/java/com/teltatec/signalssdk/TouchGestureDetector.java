package com.teltatec.signalssdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.UIModeling.UIControlModel;
import com.teltatec.signalssdk.model.behavioral.GestureType;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a touch gesture together with the motion sensor samples taken during it, then hands it
 * to the gesture storage.
 */
public class TouchGestureDetector extends GestureDetector.SimpleOnGestureListener implements KeyboardWatcher.TextEventListener {

	private SensorManager sensorManager;

	@NonNull
	private final Context context;
	/**
	 * Static, so every instance shares these samplers, and each construction replaces them.
	 */
	public static SensorSampler accelerometerListener;
	public static SensorSampler gyroscopeListener;
	public static SensorSampler linearAccelerometerListener;
	public static SensorSampler orientationListener;
	@NonNull
	private final BlackListValidator config;
	@NonNull
	private final SdkState deviceState;
	@NonNull
	private final BehavioralDataCollector gestureStorage;
	@NonNull
	private final ViewTreeScanner uiTouchResolver;
	private final Callback2 touchListener;

	private String screenName;
	private boolean scrolling = false;
	private boolean flinging = false;

	/**
	 * Holds copies made with MotionEvent.obtain, because the framework recycles the events it
	 * delivers.
	 */
	private ArrayList<MotionEvent> touchEvents = new ArrayList<>();
	private ArrayList<Double[]> accelerometerData = new ArrayList<>();
	private ArrayList<Double[]> gyroscopeData = new ArrayList<>();
	private ArrayList<Double[]> linearAccelerationData = new ArrayList<>();

	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private long downTime;
	private MotionEvent scrollStartEvent;
	private MotionEvent scrollEndEvent;

	private String gestureTag;

	private Runnable gyroscopeUnregisterTask = new Runnable() {
		@Override
		public void run() {
			try{
				unregisterSensor(gyroscopeListener);
			}catch (Exception e){
				Logger2.error(e, "unregister gyro failed on delayed execution");
			}
		}
	};

	private Runnable accelerometerUnregisterTask = new Runnable() {
		@Override
		public void run() {
			try{
				unregisterSensor(accelerometerListener);
			}catch (Exception e){
				Logger2.error(e, "unregister accelerometer failed on delayed execution");
			}
		}
	};

	private Runnable linearAccelerometerUnregisterTask = new Runnable() {
		@Override
		public void run() {
			try{
				unregisterSensor(linearAccelerometerListener);
			}catch (Exception e){
				Logger2.error(e, "unregister accelerometer failed on delayed execution");
			}
		}
	};

	private Runnable orientationUnregisterTask = new Runnable() {
		@Override
		public void run() {
			try{
				unregisterSensor(orientationListener);
			}catch (Exception e){
				Logger2.error(e, "unregister accelerometer failed on delayed execution");
			}
		}
	};

	public TouchGestureDetector(@NonNull Context context, @NonNull BlackListValidator config, @NonNull SdkState state, @NonNull BehavioralDataCollector storage, @NonNull ViewTreeScanner uiTouchResolver, Callback2 appLifecycleListener){
		this.context = context;
		this.config = config;
		this.deviceState = state;
		this.gestureStorage = storage;
		this.uiTouchResolver = uiTouchResolver;
		this.touchListener = appLifecycleListener;

		initSensors();
	}

	@Override
	public void onEvent(KeyboardEvent event) {
		Logger2.debug("don't add keyboard gesture as the keyboardEvent data already added to the keyboard interaction list");
	}

	@NonNull
	public final ArrayList<MotionEvent> copyTouchEvents(){
		ArrayList<MotionEvent> copy = new ArrayList<>();
		for(int i=0; i<touchEvents.size(); i++){
			copy.add(MotionEvent.obtain(touchEvents.get(i)));
		}
		return copy;
	}

	/**
	 * A shallow clone: the Double[] samples themselves are shared with the source list.
	 */
	public final ArrayList<Double[]> copyList(ArrayList<Double[]> list){
		ArrayList<Double[]> copy = new ArrayList<>();
		if(list.size() > 0){
			return (ArrayList<Double[]>)list.clone();
		}
		return copy;
	}

	public final void addTouchEvent(MotionEvent event){
		touchEvents.add(MotionEvent.obtain(event));
	}


	/**
	 * Records the final event and its sensor sample, then stops the sensors 3 s later unless a new
	 * touch cancels that.
	 */
	public void onActionUp(final MotionEvent event, String tag){
		Logger2.debug("Gestures - ActionUP");
		gestureTag = tag;

		if(event != null && isGestureAllowed()) {
			addTouchEvent(event);

			recordSensorData();
		}

		scheduleUnregister();
	}

	public void unregisterSensor(SensorSampler listener){
		try {
			sensorManager.unregisterListener(listener);
			Logger2.debug("unregistered listener %s", listener.name);
		} catch (Exception e){
			Logger2.error(e, "failed to unregsiter listener %s", listener.name);
		}
	}

	/**
	 * A sampling rate of 0 or less turns sensors off. 7500 is the sampling period in microseconds.
	 * Devices without the sensor are skipped.
	 */
	public final void registerSensor(SensorSampler listener, int sensorType){
		if(config.getConfiguration().getSensorRate() > 0) {
			try {
				Sensor sensor = sensorManager.getDefaultSensor(sensorType);
				if (sensor != null) {
					sensorManager.registerListener(listener, sensor, 7500);
				}
			} catch (Exception e) {
				Logger2.error(e, "failed to register sensor listener %s of type %d", listener.name, sensorType);
			}
		}
	}

	public final void addUiModel(UIControlModel uiModel){
		if(uiModel != null && uiModel.getTags() != null){
			gestureStorage.addTags(context, screenName, uiModel.getTags());
		}
	}

	/**
	 * Touch observers are notified even when the gesture is then dropped for having no events.
	 */
	public final void addGesture(@NonNull GestureType type, UIControlModel model){
		Logger2.debug("Gestures - addGesture of type " + type.name());
		notifyTouch();
		List<MotionEvent> events = copyTouchEvents();
		if(events.isEmpty()){
			Logger2.warn("Failed to add gesture, events vector is empty");
			return;
		}

		ArrayList<Double[]> accelerometer = copyList(accelerometerData);
		ArrayList<Double[]> gyro = copyList(gyroscopeData);
		ArrayList<Double[]> linearAcceleration = copyList(linearAccelerationData);

		try {
			addUiModel(model);
			// The first recorded event's time is the gesture start. downTime is wall-clock time
			// from onActionDown.
			gestureStorage.addGesture(new TouchSequence(
					events.get(0).getEventTime(),
					downTime,
					events,
					accelerometer,
					gyro,
					linearAcceleration,
					gestureTag,
					type.getValue(),
					model
			));
		} catch (Exception e){
			Logger2.error(e, "Failed to handle previous gesture");
		}
	}

	public final void cancelCallback(Runnable listener){
		try{
			mainHandler.removeCallbacks(listener);
		}catch(Exception e){
			Logger2.error(e, "failed to remove callbacks for listener " + listener.toString());
		}
	}

	/**
	 * A scroll that ended without a fling is saved before downTime and the screen are reset for
	 * the new touch.
	 */
	public void onActionDown(String screenName){
		Logger2.debug("Gestures - ActionDOWN");
		try{
			if(isGestureAllowed()) {
				addScrollGesture();
			}
		}catch(Exception e){
			Logger2.warn(e, "Failed to handle previous gesture");
		}

		downTime = System.currentTimeMillis();
		this.screenName = screenName;
	}

	public final void addScrollGesture(){
		// Flings are already recorded in onFling, so they are excluded here to avoid adding the
		// same swipe twice.
		if(scrolling && !flinging){
			MotionEvent start = MotionEvent.obtain(scrollStartEvent);
			MotionEvent end = MotionEvent.obtain(scrollEndEvent);
			addGesture(new ScrollGestureBuilder(start, end).getGestureType(), null);
		}
	}

	/**
	 * Each sensor's buffer is registered with the dispatcher under the same name as its sampler.
	 */
	public final void initSensors(){
		try {
			this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

			EventDispatcher dispatcher = EventDispatcher.getInstance();

			EventBuffer buffer = new EventBuffer("accelerometer",config);
			dispatcher.register("accelerometer",buffer);
			accelerometerListener = new SensorSampler("accelerometer", buffer, config, deviceState);

			buffer = new EventBuffer("gyroscope",config);
			gyroscopeListener = new SensorSampler("gyroscope", buffer, config, deviceState);
			dispatcher.register("gyroscope",buffer);

			buffer = new EventBuffer("linearAccelerometer",config);
			linearAccelerometerListener = new SensorSampler("linearAccelerometer", buffer, config, deviceState);
			dispatcher.register("linearAccelerometer",buffer);

			buffer = new EventBuffer("orientation",config);
			orientationListener = new SensorSampler("orientation", buffer, config, deviceState);
			dispatcher.register("orientation",buffer);
		} catch (Exception e){
			Logger2.error(e,"Failed to init sensors components");
		}
	}

	public final void notifyTouch(){
		try {
			if (touchListener != null) {
				touchListener.onComplete();
			}
		} catch (Exception e) {
			Logger2.error(e, "Failed to notify touch");
		}
	}

	/**
	 * Unregistering is delayed so that a quick follow-up touch can cancel it in registerSensors
	 * and keep the sensors running.
	 */
	public final void scheduleUnregister(){
		mainHandler.postDelayed(gyroscopeUnregisterTask, 3000);
		mainHandler.postDelayed(accelerometerUnregisterTask, 3000);
		mainHandler.postDelayed(linearAccelerometerUnregisterTask, 3000);
		mainHandler.postDelayed(orientationUnregisterTask, 3000);
	}

	/**
	 * Notified when a double-tap occurs.
	 *
	 * @param e The down motion event of the first tap of the double-tap.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		Logger2.debug("Gestures - onDoubleTap");
		if(isGestureAllowed()) {
			try {
				addGesture(GestureType.DoubleTap, null);
			} catch (Exception exception) {
				Logger2.error(exception, "Failed to create double tap gesture");
			}
		}

		return true;
	}

	/**
	 * Consumes the events within a double-tap gesture.
	 *
	 * @param e The event of the double tap.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	/**
	 * The down motion that initiates the swipe
	 *
	 * @param e The down motion event of the swipe.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		// Starts a fresh gesture: the samplers are reset and the sensors re-registered before old
		// events and samples are discarded.
		Logger2.debug("Gestures - onDown");
		if(isGestureAllowed()) {
			try {
				//reset the listeners
				accelerometerListener.reset();
				gyroscopeListener.reset();
				linearAccelerometerListener.reset();

				registerSensors();

				flinging = false;
				scrolling = false;
				touchEvents.clear();
				touchEvents = new ArrayList<>();
				accelerometerData.clear();
				accelerometerData = new ArrayList<>();
				gyroscopeData.clear();
				gyroscopeData = new ArrayList<>();
				linearAccelerationData.clear();
				linearAccelerationData = new ArrayList<>();

				// The down event is the first entry, and it gets the first sensor sample.
				addTouchEvent(e);
				recordSensorData();
			} catch (Exception ex) {
				Logger2.error(ex, ex.getMessage());
			}
		}
		return true;
	}

	/**
	 * Notified when the user performs a fling swipe
	 *
	 * @param e1        The down motion event where the fling initiated.
	 * @param e2        The move motion event that triggered the current onFling.
	 * @param velocityX The velocity of this fling measured in pixels per second
	 *                  along the x axis.
	 * @param velocityY The velocity of this fling measured in pixels per second
	 *                  along the y axis.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		Logger2.debug("Gestures - onFling");
		if(isGestureAllowed()) {
			try {
				// This flag stops the following onActionDown from saving the same swipe as a
				// scroll.
				this.flinging = true;
				addGesture(new FlingGestureBuilder(e1, e2, velocityX, velocityY).getGestureType(), null);
			} catch (Exception e) {
				Logger2.error(e, "Failed to create fling gesture");
			}
		}

		return true;
	}

	/**
	 * Notified when the user in the process of swiping.
	 * This is fired on each major update to the position swiped by the finger or stylus.
	 *
	 * @param e1        The down motion event reporting the beginning of the swipe
	 * @param e2        The latest move event of the swipe
	 * @param distanceX The distance along the x axis since the last call to onScroll
	 * @param distanceY The distance along the y axis since the last call to onScroll
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		Logger2.debug("Gestures - onScroll");
		if(isGestureAllowed()) {
			try {
				scrolling = true;
				// Copied because the detector recycles e1 and e2 after this callback.
				scrollStartEvent = MotionEvent.obtain(e1);
				scrollEndEvent = MotionEvent.obtain(e2);
				addTouchEvent(e2);
				recordSensorData();
			} catch (Exception ex) {
				Logger2.error(ex, "Failed to create scroll gesture");
			}
		}

		// Returning true keeps the GestureDetector delivering the rest of the sequence.
		return true;
	}

	/**
	 * Notified when a tap occurs with the up MotionEvent that triggered it.
	 *
	 * @param e The up motion event that completed the first tap
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Logger2.debug("Gestures - onSingleTapUp");
		if(isGestureAllowed()) {
			try {
				// Coordinates are rounded to whole pixels to look up the control under the tap.
				UIControlModel model = uiTouchResolver.getUIControl(context, screenName, Math.round(e.getX()), Math.round(e.getY()), false);
				addGesture(GestureType.Tap, model);
				if(model != null && model.getUiElement()!=null && !TextUtils.isEmpty(model.getUiElement().getElementId())){
					Logger2.log(Log.INFO, "Tapped on element with id '" + model.getUiElement().getElementId() + "'");
				}
			} catch (Exception ex) {
				Logger2.error(ex, "Failed to create tap gesture");
			}
		}

		return true;
	}

	/**
	 * Notified when a single-tap occurs.
	 * <p/>
	 * Unlike {@link #onSingleTapUp}, this will only be called after the detector is confident
	 * that the first tap is not followed by a second tap leading to a double-tap gesture.
	 *
	 * @param e The down motion event of the single-tap.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return true;
	}

	/**
	 * Requires an active SDK state, and allows a gesture only when isBlackListed returns true for
	 * this screen.
	 */
	public final boolean isGestureAllowed(){
		if(!deviceState.isActive()){
			return false;
		}

		if(!config.isBlackListed(BehavioralBlackList.BehavioralBlackListType.GESTURES, screenName)){
			return false;
		}
		return true;
	}

	/**
	 * Each pending delayed unregister is cancelled before its sensor is registered again.
	 */
	public final void registerSensors(){
		cancelCallback(accelerometerUnregisterTask);
		registerSensor(accelerometerListener, Sensor.TYPE_ACCELEROMETER);

		cancelCallback(gyroscopeUnregisterTask);
		registerSensor(gyroscopeListener, Sensor.TYPE_GYROSCOPE);

		cancelCallback(linearAccelerometerUnregisterTask);
		registerSensor(linearAccelerometerListener, Sensor.TYPE_LINEAR_ACCELERATION);

		cancelCallback(orientationUnregisterTask);
		registerSensor(orientationListener, Sensor.TYPE_ORIENTATION);
	}

	/**
	 * Adds one sample per sensor for each recorded touch event, keeping the lists index-aligned
	 * with touchEvents.
	 */
	public final void recordSensorData(){
		accelerometerData.add(accelerometerListener.getValues());
		gyroscopeData.add(gyroscopeListener.getValues());
		linearAccelerationData.add(linearAccelerometerListener.getValues());
	}
}
