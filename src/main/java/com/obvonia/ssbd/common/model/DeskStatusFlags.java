/*
 * Tracks nine on/off desk signals, from collector stop and desk on through label, transfer, stop,
 * despatch, height sensor and overweight. Each has a setter, but only collector stop and height
 * sensor can be read back.
 */
package com.obvonia.ssbd.common.model;

public class DeskStatusFlags {
	/**
	 * The explicit false initialisers match the boolean default, so a fresh object reports every
	 * signal off until a setter changes it.
	 */
	private boolean CollectorStop = false;
	private boolean DeskOn = false;
	private boolean DeskAvailable = false;
	private boolean Label = false;
	private boolean Transfer = false;
	private boolean Stop = false;
	private boolean Despatch = false;
	private boolean HeightSensor = false;
	private boolean OverWeight = false;

	public boolean getCollectorStop() {
		return CollectorStop;
	}

	public boolean getHeightSensor() {
		return HeightSensor;
	}

	public void setCollectorStop(boolean collectorStop) {
		CollectorStop = collectorStop;
	}

	public void setDeskAvailable(boolean deskAvailable) {
		DeskAvailable = deskAvailable;
	}

	public void setDeskOn(boolean deskOn) {
		DeskOn = deskOn;
	}

	public void setDespatch(boolean despatch) {
		Despatch = despatch;
	}

	public void setHeightSensor(boolean heightSensor) {
		HeightSensor = heightSensor;
	}

	public void setLabel(boolean label) {
		Label = label;
	}

	public void setOverWeight(boolean overWeight) {
		OverWeight = overWeight;
	}

	public void setStop(boolean stop) {
		Stop = stop;
	}

	public void setTransfer(boolean transfer) {
		Transfer = transfer;
	}
}
