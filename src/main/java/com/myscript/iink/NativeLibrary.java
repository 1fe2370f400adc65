/*
 * Loads the engine's native libraries once, when the class is first initialized, unless a system
 * property opts out. It also converts between enum sets and integer bit masks, where each enum
 * constant sets the bit at its ordinal position.
 */
package com.myscript.iink;

import com.myscript.iink.graphics.IPath;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.EnumSet;
import java.util.Locale;

public final class NativeLibrary {
  static {
    AppMethodBeat.i(75463);
    // Loading is skipped only when the property is exactly "true"; an unset property or any other
    // value still loads the libraries.
    if (!"true".equals(System.getProperty("IINK_PREVENT_NATIVE_LIBS_LOADING"))) {
      NativeLibrary.clinit();
    }
    AppMethodBeat.o(75463);
  }
  private NativeLibrary() { }

  private static void clinit() {
    AppMethodBeat.i(75452);
    // The empty default keeps toLowerCase from failing when the property is unset; only on a
    // Dalvik VM is the C++ shared runtime loaded, ahead of the other two.
    if(System.getProperty("java.vm.name", "").toLowerCase(Locale.US).equals("dalvik")) {
      System.loadLibrary("c++_shared");
    }
    System.loadLibrary("MyScriptEngine");
    System.loadLibrary("iink");
    AppMethodBeat.o(75452);
  }
  /**
   * Calling this forces class initialization, which runs the static block above.
   */
  public static void init() {}

  static int getPathUnsupportedOperations(final IPath path) {
    AppMethodBeat.i(75456);
    // Only these three types are encoded; for example, if CURVE_OPS has ordinal 0 and ARC_OPS
    // ordinal 2, a set holding both yields 0b101 = 5.
    int operations = 0x0;
    final EnumSet<IPath.OperationType> unsupportedOperations = path.unsupportedOperations();
    if(unsupportedOperations.contains(IPath.OperationType.CURVE_OPS)) {
      operations |= (0x1 << IPath.OperationType.CURVE_OPS.ordinal());
    }
    if(unsupportedOperations.contains(IPath.OperationType.QUAD_OPS)) {
      operations |= (0x1 << IPath.OperationType.QUAD_OPS.ordinal());
    }
    if(unsupportedOperations.contains(IPath.OperationType.ARC_OPS)) {
      operations |= (0x1 << IPath.OperationType.ARC_OPS.ordinal());
    }
    AppMethodBeat.o(75456);
    return operations;
  }

  static EnumSet<IRenderTarget.LayerType> getLayerSet(final int layers)
  {
    AppMethodBeat.i(75460);
    final EnumSet<IRenderTarget.LayerType> layerTypes = EnumSet.noneOf(IRenderTarget.LayerType.class);

    if((layers & (0x1 << IRenderTarget.LayerType.MODEL.ordinal())) != 0)
    {
      layerTypes.add(IRenderTarget.LayerType.MODEL);
    }

    if((layers & (0x1 << IRenderTarget.LayerType.CAPTURE.ordinal())) != 0)
    {
      layerTypes.add(IRenderTarget.LayerType.CAPTURE);
    }

    AppMethodBeat.o(75460);
    return layerTypes;
  }

  /**
   * Only a mask with exactly one known layer bit matches; zero or combined bits return null.
   */
  static IRenderTarget.LayerType getLayer(final int layerBitSet)
  {
    AppMethodBeat.i(75462);
    if(layerBitSet == (0x1 << IRenderTarget.LayerType.MODEL.ordinal()))
    {
      AppMethodBeat.o(75462);
      return IRenderTarget.LayerType.MODEL;
    }
    else if(layerBitSet == (0x1 << IRenderTarget.LayerType.CAPTURE.ordinal()))
    {
      AppMethodBeat.o(75462);
      return IRenderTarget.LayerType.CAPTURE;
    }
    else
    {
      AppMethodBeat.o(75462);
      return null;
    }
  }
}
