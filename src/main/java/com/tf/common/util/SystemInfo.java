/*
 * Reports whether AWT runs headless, as GraphicsEnvironment decides it.
 */
package com.tf.common.util;

/**
 * Facts about the running system.
 */
public class SystemInfo {

    /**
     * True when there is no screen, keyboard or mouse.
     */
    public static boolean isHeadless() {
        return java.awt.GraphicsEnvironment.isHeadless();
    }
}
