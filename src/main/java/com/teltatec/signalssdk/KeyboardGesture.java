/*
 * Wraps a KeyboardEvent as a provider with a null name and code 0, reporting a TAP gesture.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

public class KeyboardGesture extends GestureBase
{
	private KeyboardEvent event;

	@Override
	@NonNull
	public Gesture getGesture(){
		return new Gesture(Gesture.GestureKind.TAP, 2, false);
	}

	/**
	 * Returns touch-up minus touch-down time in milliseconds. Throws if the event is null.
	 */
	public long getDuration(){
		return event.touchUpTimeMilli - event.touchDownTimeMilli;
	}

	protected KeyboardGesture(KeyboardEvent event){
		super(null, 0);
		this.event = event;
	}
}
