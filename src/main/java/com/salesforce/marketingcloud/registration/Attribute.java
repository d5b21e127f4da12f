package com.salesforce.marketingcloud.registration;

import android.os.Parcelable;

import com.salesforce.marketingcloud.MCKeep;

import java.io.Serializable;

/**
 * The smallest unit of data that can be passed as part of the registration.
 */
@Deprecated
public abstract class Attribute implements Parcelable, Serializable, Comparable {

    /**
     * Creates a {@link StringAttribute} instance to be used when setting attributes on a registration.
     *
     * @param key   a key to associate with a value.
     * @param value the value associated with the given key
     */
    public static Attribute create(String key, String value) {
        return new StringAttribute(key, value);
    }

    /**
     * Returns the key of this attribute.
     */
    @MCKeep
    public abstract String key();

    /**
     * Returns the value of this attribute.
     */
    @MCKeep
    public abstract String value();

    public final int compareKeys(Attribute other) {
        // Keys compare case-insensitively, so "Name" and "name" order as equal; a null key on
        // either side or a null other also yields 0.
        return (key() == null || other == null || other.key() == null) ? 0 : key().compareToIgnoreCase(other.key());
    }

    @Override
    public int compareTo(Object other) {
        // Any argument that is not an Attribute throws ClassCastException.
        return compareKeys((Attribute) other);
    }
}
