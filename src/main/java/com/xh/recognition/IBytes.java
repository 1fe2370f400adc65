/*
 * Contract for anything that can hand out its content as a byte array.
 */
package com.xh.recognition;

public interface IBytes {
    byte[] getBytes();
}
