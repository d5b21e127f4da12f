/*
 * Lets a HashMap of key-value pairs serve as a Payload2. getKey returns the map's JSON object text
 * from MapUtils.toJsonObject, and getBody returns that same text as bytes. freeze only sets the
 * flag that isFrozen reports.
 */
package com.lanvotro.instrument.internal;

import java.util.HashMap;

/**
 * A map of arbitrary key-value pairs that serializes to a JSON object.
 */
public final class JsonMap extends HashMap<String, Object> implements Payload2 {

	private boolean frozen = false;

	public JsonMap() {
		super();
	}

	public JsonMap(final HashMap<String, Object> delegate) {
		super(delegate);
	}

	@Override
	public final byte[] getBody() {
		return StringUtils.toBytes( //
				MapUtils.toJsonObject(this) //
						.toString() //
		);
	}

	@Override
	public final String getKey() {
		// Serialized afresh on every call, so the key follows the current contents.
		return MapUtils.toJsonObject(this).toString();
	}

	public final JsonMap freeze() {
		frozen = true;
		return this;
	}

	public final boolean isFrozen() {
		return frozen;
	}
}
