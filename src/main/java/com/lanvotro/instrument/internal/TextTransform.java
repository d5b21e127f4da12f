package com.lanvotro.instrument.internal;

/**
 * A rewrite of captured text, made by TransformFactory from a rule's JSON (RegexTransform,
 * CaseTransform).
 */
public interface TextTransform {
    String transform(String input);
}
