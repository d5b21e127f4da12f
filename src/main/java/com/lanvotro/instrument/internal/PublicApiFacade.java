package com.lanvotro.instrument.internal;

import android.view.View;

import com.lanvotro.instrument.CriticalErrorListener;
import com.lanvotro.instrument.EventListener;
import com.lanvotro.instrument.QMMaskingMap;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Public entry points; most calls are no-ops that only log when capture is not initialized.
 */
public final class PublicApiFacade {

	private final SdkContext core;

	public PublicApiFacade(SdkContext core) {
		this.core = core;
	}

	/**
	 * public api to set the capture rules of the current session.
	 * @param isIncluded whether the rules are included
	 * @param rules the rules to set, may be null
	 */
	public final void configureCapture(boolean isIncluded, String... rules) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			// A null rules array clears the rules rather than leaving the old ones.
			Set<String> selectorSet = rules != null ? new HashSet<>(Arrays.asList(rules)) : new HashSet<>();

			SessionInfo session = core.getSession();
			session.getCaptureRules().setIncluded(isIncluded);
			session.getCaptureRules().setRules(selectorSet);
		}
	}

	/**
	 * public api removeEventListener to remove event listener.
	 */
	public final void removeEventListener(EventListener<?> eventListener) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			core.getSession().eventListeners.remove(eventListener);
		}
	}

	/**
	 * public api to excludeView that will not be recorded
	 */
	public final void excludeView(View rootView) {
		// Unlike most calls here, the view calls ignore an uninitialized state silently, without a
		// log.
		if (!core.isInitialized()) {/*Capture is currently uninitialized. Please call initialize and start first*/
		} else {
			ViewRegistry.exclude(rootView);
		}
	}

	/**
	 * public api to unexclude excludeView that will not be recorded
	 */
	public final void unexcludeView(View rootView) {
		if (!core.isInitialized()) {/*Capture is currently uninitialized. Please call initialize and start first*/
		} else {
			ViewRegistry.unexclude(rootView);
		}
	}

	/**
	 * public api to exclude an activity to record
	 */
	public final void excludeScreen(String name) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			Recorder.excludeScreen(name);
		}
	}

	/**
	 * public api removeMaskingRules to remove masking view ids.
	 */
	public final void removeMaskingRules(String... selectors) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			core.getSelectorRules().removeSelectors(selectors);
		}
	}

	/**
	 * public api removeSessionCookieListener to remove session cookie listener.
	 */
	public final boolean removeSessionCookieListener(SessionCookieOnChangeListener listener) {
		// Returns false when uninitialized, so callers cannot tell that from a listener that was
		// never added.
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
			return false;
		} else {
			return core.getSession().removeSessionCookieListener(listener);
		}
	}

	/**
	 * public api to include a viewId that has been excluded before. if this
	 * viewId has not been excluded before then nothing happen.
	 */
	public final void includeView(View rootView) {
		if (!core.isInitialized()) {/*Capture is currently uninitialized. Please call initialize and start first*/
		} else {
			ViewRegistry.include(rootView);
		}
	}

	/**
	 * public api setCriticalErrorListener to set critical error listener.
	 */
	public final void setCriticalErrorListener(CriticalErrorListener listener) {
		// Works before initialization, so a listener can be set before capture starts.
		core.setCriticalErrorListener(listener);
	}

	/**
	 * public api addEventListener to add event listener.
	 */
	public final void addEventListener(EventListener<View> eventListener) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			core.getSession().eventListeners.add(eventListener);
		}
	}

	/**
	 * public api addMaskingMap to add masking maps.
	 */
	public final void addMaskingMap(QMMaskingMap maskingMap) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			core.getSession().addMaskingMap(maskingMap);
		}
	}

	/**
	 * public api addSessionCookieListener to add session cookie listener.
	 */
	public final void addSessionCookieListener(SessionCookieOnChangeListener listener) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			core.getSession().addSessionCookieListener(listener);
		}
	}

	/**
	 * public api to include an Activity that has been excluded before. If this
	 * type of activity has not been excluded before then nothing happen.
	 */
	public final void includeScreen(String screenName) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			Recorder.includeScreen(screenName);
		}
	}

	/**
	 *
	 * public api to set stateRecording true / false
	 */
	public final void setRecordingEnabled(boolean enable) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			// Read before the override fields change so the comparison sees the previous state.
			boolean wasEnabled = AppState.isRecordingEnabled();
			// The override is stored even when not started, so it still holds once capture starts.
			EventRecord.recordingOverridden = true;
			EventRecord.recordingEnabled = enable;
			// Only push the change when started and the state actually changes
			if (core.isStarted() && wasEnabled != enable) {
				AppState.setRecordingEnabled(enable);
				SdkContext.getInstance().getSelectorRules().refresh(null);
			}
		}
	}

	/**
	 * Get session recording
	 *
	 * @return String url of the session recording, empty if capture is uninitialized
	 */
	public final String getSessionUrl() {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
			return "";
		} else {
			// Refreshes the session first so the URL uses the current session id.
			core.getSessionManager().refresh();
			return Config.buildSessionUrl(core.getSession().getSessionId());
		}
	}

	/**
	 * public api addMaskingRules to add masking view ids.
	 */
	public final void addMaskingRules(String... selectors) {
		if (!core.isInitialized()) {
			Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
		} else {
			core.getSelectorRules().addSelectors(selectors);
		}
	}
}
