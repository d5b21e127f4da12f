package com.teltatec.signalssdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a model field for JSON mapping: the concrete class to build for it ({@link #type}),
 * the element class of a collection or map ({@link #value}), and whether the field is itself a
 * model object to map field by field ({@link #complex}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMeta {
    boolean complex() default false;

    Class<?> type() default Object.class;

    Class<?> value() default Object.class;
}
