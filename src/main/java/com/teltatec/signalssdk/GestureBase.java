/*
 * Abstract gesture provider that holds a name, a fixed code and a mutable priority. Subclasses
 * still supply getGesture.
 */
package com.teltatec.signalssdk;

public abstract class GestureBase implements Gesture.GestureProvider
{
	/**
	 * Stays zero until setPriority is called.
	 */
	private int priority;
	private final int code;
	private final String name;

	public GestureBase(String gestureName, int code)
	{
		this.name = gestureName;
		this.code = code;
	}
	public void setPriority(int priority){ this.priority = priority; }

	public int getPriority(){ return this.priority; }
	public int getCode(){
		return this.code;
	}
	public String getName(){ return this.name; }
}
