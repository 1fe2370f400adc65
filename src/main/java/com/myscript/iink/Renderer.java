package com.myscript.iink;

import com.myscript.iink.graphics.ICanvas;
import com.myscript.iink.graphics.IStrokerFactory;
import com.myscript.iink.graphics.Point;
import com.myscript.iink.graphics.Transform;

public class Renderer implements AutoCloseable
{
  /* package */ long         nativeRef;
  private final IRenderTarget   renderTarget;
  
  private final ListenerList<IRendererListener> listeners;

  /* package */ Renderer(Engine engine, float dpiX, float dpiY, IRenderTarget renderTarget)
  {

    this.nativeRef = NativeFunctions.createRenderer(engine.nativeRef, dpiX, dpiY, renderTarget, this);
    this.renderTarget = renderTarget;

    this.listeners = new ListenerList<>();
  }

  /* package */ Renderer(long nativeRef, IRenderTarget renderTarget)
  {

    this.nativeRef = nativeRef;
    this.renderTarget = renderTarget;

    this.listeners = new ListenerList<>();
  }

  @Override
  protected void finalize() throws Throwable {

    synchronized
      (this)
      {
      }

    if (nativeRef != 0)
    {
      NativeFunctions.destroyRenderer(nativeRef);

      nativeRef = 0;
    }

  }

  /* package */ synchronized void keepAlive() { }

  /**
   * close the Renderer.
   */
  @Override
  public final void close()
  {

    if (nativeRef != 0)
    {
      long savedRef = nativeRef;

      nativeRef = 0;

      NativeFunctions.destroyRenderer(savedRef);
    }

    // Keep a reference to this object until the native call has returned
    keepAlive();

  }

  /**
   * check if the Renderer is closed.
   *
   * @return true if the Renderer has been closed.
   */
  public final boolean isClosed()
  {
    return nativeRef == 0;
  }

  private void checkNotClosed()
  {
    if (nativeRef == 0)
    {
      throw new IllegalStateException(getClass().getName() + " closed");
    }
  }

  /**
   * Add a listener to the renderer.
   *
   * @param listener a {@link IRendererListener} to add to renderer listeners
   */
  public final void addListener(IRendererListener listener)
  {
    checkNotClosed();

    this.listeners.add(listener);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Remove a listener on the renderer.
   *
   * @param listener a {@link IRendererListener} to remove from renderer listeners
   */
  public final void removeListener(IRendererListener listener)
  {
    checkNotClosed();

    this.listeners.remove(listener);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Get the horizontal resolution for the renderer, in dots per inch (DPI).
   *
   * @return the horizontal resolution of the renderer
   */
  public float getDpiX()
  {
    checkNotClosed();

    float res = NativeFunctions.rendererGetDpiX(nativeRef);

    // Keep a reference to this object
    keepAlive();

    return res;
  }

  /**
   * Get the vertical resolution for the renderer, in dots per inch (DPI).
   *
   * @return the vertical resolution of the renderer
   */
  public float getDpiY()
  {
    checkNotClosed();

    float res = NativeFunctions.rendererGetDpiY(nativeRef);

    // Keep a reference to this object
    keepAlive();

    return res;
  }

  /**
   * Get the renderer pixel size.
   *
   * @return renderer pixel size
   */
  public float getPixelSize()
  {
    checkNotClosed();

    float res = NativeFunctions.rendererGetPixelSize(nativeRef);

    // Keep a reference to this object
    keepAlive();

    return res;
  }

  /**
   * Returns viewScale value used by the renderer.
   * @return the scale value.
   */
  public final float getViewScale()
  {
    checkNotClosed();

    float res = NativeFunctions.rendererGetViewScale(nativeRef);

    // Keep a reference to this object
    keepAlive();

    return res;
  }

  /**
   * Set the viewScale value to be used by the renderer.
   * @param value the scale value.
   * @throws IllegalArgumentException
   */
  public final void setViewScale(float value) throws IllegalArgumentException
  {
    checkNotClosed();

    NativeFunctions.rendererSetViewScale(nativeRef, value);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Zoom the renderer view by the provided scale value.
   * @param value the additional scale to be applied.
   * @throws IllegalArgumentException
   */
  public final void zoom(float value) throws IllegalArgumentException
  {
    checkNotClosed();

    NativeFunctions.rendererZoom(nativeRef, value);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Zoom the renderer view by the provided scale value, around the given coordinate.
   * @param coord the coordinate to zoom at.
   * @param value the additional scale to be applied.
   * @throws IllegalArgumentException
   */
  public final void zoomAt(Point coord, float value) throws IllegalArgumentException
  {
    checkNotClosed();

    NativeFunctions.rendererZoomAt(nativeRef, coord.x, coord.y, value);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Get the renderer view origin.
   *
   * @return renderer view origin
   */

  public final Point getViewOffset()
  {
    checkNotClosed();

    Point offset = NativeFunctions.rendererGetViewOffset(nativeRef);

    // Keep a reference to this object
    keepAlive();

    return offset;
  }

  /**
   * Set the renderer view origin.
   *
   * @param offsetX
   * @param offsetY
   */
  public final void setViewOffset(float offsetX, float offsetY)
  {
    checkNotClosed();

    NativeFunctions.rendererSetViewOffset(nativeRef, offsetX, offsetY);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Get updated view transformation data.
   *
   * @return an object of type Transform holding updated view transformation data
   */
  public Transform getViewTransform()
  {
    checkNotClosed();

    Transform xform = NativeFunctions.rendererGetViewTransform(nativeRef);

    // Keep a reference to this object
    keepAlive();

    return xform;
  }

  /**
   * Get the render target used by this renderer.
   *
   * @return the render target used by this renderer
   */
  public IRenderTarget getRenderTarget()
  {

    return renderTarget;

  }

  public final void registerStroker(String version, IStrokerFactory strokerFactoryArg)
  {
    checkNotClosed();

    NativeFunctions.registerStroker(nativeRef, version, strokerFactoryArg);

    // Keep a reference to this object
    keepAlive();
  }

  public final void unregisterStroker(String version)
  {
    checkNotClosed();

    NativeFunctions.unregisterStroker(nativeRef, version);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Create a processing job to draw the model.
   * <p>
   * The job paints the part of the model contained in the region defined by the x, y, width,
   * and height parameters into the given canvas.
   * </p>
   *
   * @param x      the x coordinate of the left (west) edge of the region
   * @param y      the y coordinate of the top (north) edge of the region
   * @param width  the width of the region
   * @param height the height of the region
   * @return a reference to the job, to be passed to commitModelDraw()
   */

  public final long drawModelAsync(int x, int y, int width, int height, ICanvas canvas)
  {
    checkNotClosed();

    long res = NativeFunctions.drawModelAsync(nativeRef, x, y, width, height, canvas);

    // Keep a reference to this object
    keepAlive();

    return res;
  }

  /**
   * Commits a drawing job created by drawModelAsync().
   *
   * @param nativeRef task reference from drawModelAsync() function
   */
    public final void commitModelDraw(long nativeRef)
  {
    checkNotClosed();

    NativeFunctions.commitModelDraw(this.nativeRef, nativeRef);

    // Keep a reference to this object
    keepAlive();
  }

  /**
   * Draw the part of the model contained in the region defined by the x, y, width, and height parameters.
   * <p>
   * This is a shortcut for calling drawModelAsync() and commitModelDraw().
   * </p>
   *
   * @param x      the x coordinate of the left (west) edge of the region
   * @param y      the y coordinate of the top (north) edge of the region
   * @param width  the width of the region
   * @param height the height of the region
   */
  public final void drawModel(int x, int y, int width, int height, ICanvas canvas)
  {
    commitModelDraw(drawModelAsync(x, y, width, height, canvas));
  }

  /**
   * Draw the part of the capture strokes contained in the region defined by the x, y, width, and height parameters.
   *
   * @param x      the x coordinate of the left (west) edge of the region
   * @param y      the y coordinate of the top (north) edge of the region
   * @param width  the width of the region
   * @param height the height of the region
   */
  public final void drawCaptureStrokes(int x, int y, int width, int height, ICanvas canvas)
  {
    checkNotClosed();

    NativeFunctions.drawCaptureStrokes(nativeRef, x, y, width, height, canvas);

    // Keep a reference to this object
    keepAlive();
  }

  /* package */ final void viewTransformChanged()
  {

    listeners.forEach(l -> l.viewTransformChanged(this));

    // Keep a reference to this object
    keepAlive();
  }
}
