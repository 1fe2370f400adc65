/*
 * Each startLeak call keeps one new bitmap in the inherited list, so the bitmap cannot be
 * collected.
 */
package com.kwai.koom.javaoom.test.leaked;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class BitmapLeakMaker extends LeakMaker<Bitmap> {
  @Override public void startLeak(Context context) {
    AppMethodBeat.i(42276);
    // ARGB_8888 uses 4 bytes per pixel, so this is 769 × 1367 × 4 = 4,204,892 bytes.
    Bitmap leakBitmap = Bitmap.createBitmap(769, 1367, Bitmap.Config.ARGB_8888);
    uselessObjectList.add(leakBitmap);
    AppMethodBeat.o(42276);
  }
}
