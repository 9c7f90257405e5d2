/*
 * Declares one query, getVersion, giving the renderer's version string.
 */
package com.tf.xcom.pattern;

/**
 * Describes the pattern renderer.
 */
public interface PatternInfo {

    String getVersion();
}
