/*
 * Wraps a byte array as an InputStream so byte data can feed stream-based decoders.
 */
package com.thinkfree.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public class StreamUtil {

    /**
     * A stream over the given bytes.
     */
    public static InputStream fromBytes(byte[] data) {
        return new ByteArrayInputStream(data);
    }
}
