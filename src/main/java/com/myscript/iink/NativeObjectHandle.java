package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class NativeObjectHandle<T extends AutoCloseable> {
  T object;
  boolean ownsObject;

  NativeObjectHandle(T object)
  {
    this.object = object;
    this.ownsObject = true;
  }

  /**
   * Get a reference to the <code>AutoCloseable</code> object protected by this handle.
   *
   * You take ownership of this object, which means the handle will not close it anymore.
   */
  public T get()
  {
    this.ownsObject = false;
    return this.object;
  }

  final void close()
  {
    AppMethodBeat.i(75471);
    // The flag is cleared even when close throws, so repeated calls do nothing.
    if(this.ownsObject)
    {
      try
      {
        this.object.close();
      }
      catch (Exception e)
      {
        /* ok */
      }
      this.ownsObject = false;
    }
    AppMethodBeat.o(75471);
  }
}
