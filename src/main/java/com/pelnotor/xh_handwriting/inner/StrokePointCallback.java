/*
 * Receives one sampled point of a path, with its pressure.
 */
package com.pelnotor.xh_handwriting.inner;

public interface StrokePointCallback {
    void onStrokePoint(int pathIndex, int pointIndex, float x, float y, float pressure);
}
