package com.myscript.iink;

/**
 * A tool controller instance, managing the tool and tool style used for each pointer type.
 */
public class ToolController implements AutoCloseable
{

  /* package */ long nativeRef;

  /* package */ ToolController(Engine engine)
  {
    this.nativeRef = NativeFunctions.createToolController(engine.nativeRef);
  }

  /* package */ ToolController(long nativeRef)
  {
    this.nativeRef = nativeRef;
  }

  @Override
  protected void finalize() throws Throwable
  {

    synchronized (this) {}

    if (nativeRef != 0)
    {
      NativeFunctions.destroyToolController(nativeRef);
      nativeRef = 0;
    }
  }

  /* package */ synchronized void keepAlive() { }

  /**
   * close the ToolController.
   */
  @Override
  public final void close()
  {
    if (nativeRef != 0)
    {
      long savedRef = nativeRef;
      nativeRef = 0;
      NativeFunctions.destroyToolController(savedRef);
    }

    keepAlive();
  }

  /**
   * check if the ToolController is closed.
   *
   * @return true if the ToolController has been closed.
   */
  public final boolean isClosed()
  {
    return nativeRef == 0;
  }

  private void checkNotClosed()
  {
    if (nativeRef == 0)
      throw new IllegalStateException(getClass().getName() + " closed");
  }

  /**
   * Gets the tool for a given pointer type.
   *
   * @param pointerType the pointer type to get associated tool.
   * @return the tool associated with the given pointer
   */
  public final PointerTool getToolForType(PointerType pointerType)
  {

    checkNotClosed();


    int res = NativeFunctions.getToolForType(nativeRef, pointerType.ordinal());

    // Keep a reference to this object
    keepAlive();

    return PointerTool.values()[res];
  }

  /**
   * Sets the tool for a given pointer type.
   *
   * @param pointerType the pointer type to associate the tool with.
   * @param tool        the tool to associate to the given pointer type
   */
  public final void setToolForType(PointerType pointerType, PointerTool tool)
  {

    checkNotClosed();


    NativeFunctions.setToolForType(nativeRef, pointerType.ordinal(), tool.ordinal());

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Gets the style associated with a given tool.
   *
   * @param tool the tool from which the style is required.
   * @return the tool style
   */
  public final String getToolStyle(PointerTool tool)
  {
    checkNotClosed();
    String res = NativeFunctions.getToolStyle(nativeRef, tool.ordinal());

    // Keep a reference to this object
    keepAlive();

    return res;
  }

  /**
   * Sets the style associated with a given tool.
   *
   * @param tool  the tool from which the style is associated to.
   * @param style the style to associate
   */
  public final void setToolStyle(PointerTool tool, String style)
  {
    checkNotClosed();
    NativeFunctions.setToolStyle(nativeRef, tool.ordinal(), style);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Gets the style classes associated with a given tool.
   *
   * @param tool the tool from which the style classes are required.
   * @return the tool style classes
   */
  public final String getToolStyleClasses(PointerTool tool)
  {
    checkNotClosed();

    String res = NativeFunctions.getToolStyleClasses(nativeRef, tool.ordinal());

    // Keep a reference to this object
    keepAlive();

    return res;
  }

  /**
   * Sets the style classes associated with a given tool.
   *
   * @param tool  the tool from which the style classes are associated to.
   * @param style the style classes to associate
   */
  public final void setToolStyleClasses(PointerTool tool, String style)
  {
    checkNotClosed();
    NativeFunctions.setToolStyleClasses(nativeRef, tool.ordinal(), style);

    // Keep a reference to this object
    keepAlive();
  }

  @Override
  public String toString()
  {
    String s = getClass().getSimpleName() + " ";

    if (!isClosed())
      s += NativeFunctions.toolControllerToString(nativeRef);
    else
      s += "closed";

    keepAlive();

    return s;
  }

}
