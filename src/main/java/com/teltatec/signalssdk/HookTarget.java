package com.teltatec.signalssdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-visible marker on types. Every attribute defaults to empty or false.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HookTarget {
    String packageName() default "";

    String decider() default "";

    boolean extendsClass() default false;
}
