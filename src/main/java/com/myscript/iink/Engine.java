package com.myscript.iink;

import java.io.File;
import java.io.IOException;

/**
 *  Engine of the MyScript SDK, owning the native engine object. */
public class Engine implements AutoCloseable
{
  /**
   * Handle to the native engine, 0 once closed or finalized; other wrappers in this package read
   * it to create their own native objects.
   */
  long nativeRef;
  private final Configuration configuration;

  /**
   * @param certificate certificate.
   * @return a new Engine.
   * @throws NullPointerException if certificate is null.
   */
  public static Engine create(final byte[] certificate) throws IllegalArgumentException
  {
    // Rejects null here so it never reaches the native call.
    if (certificate == null)
      throw new NullPointerException("certificate is required");
    return new Engine(certificate);
  }

  private Engine(final byte[] certificate)
  {
    nativeRef = NativeFunctions.createEngine(certificate);
    // Must follow the assignment of nativeRef, since it reads the engine's native configuration.
    configuration = new Configuration(NativeFunctions.getConfiguration(nativeRef));
  }

  @Override
  protected void finalize() throws Throwable
  {
    // Shares the monitor that keepAlive takes, so destruction cannot overlap a call that is still
    // inside keepAlive.
    synchronized(this)
    {
      // An engine already closed has nativeRef 0 and is not destroyed a second time.
      if (nativeRef != 0)
      {
        NativeFunctions.destroyEngine(nativeRef);
        nativeRef = 0;
      }
    }
  }

  /**
   * Prevents the internal engine object from being destroyed during close() invocation time.
   * This is usually needed when the object is referenced in a local block scope which allows
   * automatic garbage collection of that object before the finalizer runs to destroy associated
   * native C/C++ object.
   */
  synchronized void keepAlive()
  {
  }

  @Override
  public final void close()
  {
    // A repeated close finds nativeRef 0 and destroys nothing.
    if (nativeRef != 0)
    {
      // The configuration comes from this engine, so it is closed before the engine is destroyed.
      configuration.close();
      // nativeRef is cleared before the destroy call, so isClosed reports true from then on and
      // the finalizer will not destroy the same handle again.
      final long ref = nativeRef;
      nativeRef = 0;
      NativeFunctions.destroyEngine(ref);
    }
    // Calling a synchronized method on this keeps the engine reachable until the native destroy
    // above has returned.
    keepAlive();
  }
  
  public final boolean isClosed()
  {
    return (nativeRef == 0);
  }

  /**
   * Every public method except isClosed and nativeResources calls this first, so use after close
   * fails with IllegalStateException instead of passing 0 to native code.
   */
  private void checkNotClosed()
  {
    if (nativeRef == 0)
      throw new IllegalStateException(getClass().getName() + " closed");
  }

  public final Configuration getConfiguration()
  {
    checkNotClosed();
    return configuration;
  }

  /**
   * Create a content package.
   *
   * @param path the package path.
   * @return a new content package.
   * @throws IOException I/O error
   */
  public final ContentPackage createPackage(final File path) throws IOException
  {
    checkNotClosed();
    // The open option is passed as its ordinal, so the declaration order of PackageOpenOption is
    // part of the native contract.
    final ContentPackage result = NativeFunctions.openPackage(nativeRef, path.getAbsolutePath(), PackageOpenOption.CREATE_NEW.ordinal());
    // Same pattern in every method: keepAlive after the native call keeps this engine from being
    // finalized while native code still uses nativeRef.
    keepAlive();
    return result;
  }

  /**
   * Create a content package.
   *
   * @param path the package path.
   * @return a new content package.
   * @throws IOException I/O error
   */
  public final ContentPackage createPackage(final String path) throws IOException
  {
    checkNotClosed();
    final ContentPackage result = NativeFunctions.openPackage(nativeRef, path, PackageOpenOption.CREATE_NEW.ordinal());
    keepAlive();
    return result;
  }

  /**
   * Open a content package using {@link com.myscript.iink.PackageOpenOption#EXISTING} open option.
   *
   * @param path the package path.
   * @return a new content package.
   * @throws IOException I/O error.
   * @see #openPackage(String, PackageOpenOption)
   */
  public final ContentPackage openPackage(final File path) throws IOException
  {
    checkNotClosed();
    final ContentPackage result = NativeFunctions.openPackage(nativeRef, path.getAbsolutePath(), PackageOpenOption.EXISTING.ordinal());
    keepAlive();
    return result;
  }

  /**
   * Open a content package.
   *
   * @param path the package path.
   * @param openOption The package open option (see {@link com.myscript.iink.PackageOpenOption}).
   * @return a new content package.
   * @throws IOException I/O error.
   */
  public final ContentPackage openPackage(final File path, final PackageOpenOption openOption) throws IOException
  {
    checkNotClosed();
    // A null openOption throws NullPointerException from ordinal() before any native call.
    final ContentPackage result = NativeFunctions.openPackage(nativeRef, path.getAbsolutePath(), openOption.ordinal());
    keepAlive();
    return result;
  }

  /**
   * Open a content package using {@link com.myscript.iink.PackageOpenOption#EXISTING} open option.
   *
   * @param path the package path.
   * @return a new content package.
   * @throws IOException I/O error.
   * @see #openPackage(String, PackageOpenOption)
   */
  public final ContentPackage openPackage(final String path) throws IOException
  {
    checkNotClosed();
    final ContentPackage result = NativeFunctions.openPackage(nativeRef, path, PackageOpenOption.EXISTING.ordinal());
    keepAlive();
    return result;
  }

  /**
   * Open a content package.
   *
   * @param path the package path.
   * @param openOption The package open option (see {@link com.myscript.iink.PackageOpenOption}).
   * @return a new content package.
   * @throws IOException I/O error.
   */
  public final ContentPackage openPackage(final String path, final PackageOpenOption openOption) throws IOException
  {
    checkNotClosed();
    final ContentPackage result = NativeFunctions.openPackage(nativeRef, path, openOption.ordinal());
    keepAlive();
    return result;
  }

  /**
   * Deletes a package.
   *
   * @param path the package path.
   * @throws IOException the specified package cannot be opened.
   * @throws IllegalArgumentException the specified package has already been deleted or is currently open.
   */
  public final void deletePackage(final File path) throws IOException,
                                                          IllegalArgumentException
  {
    checkNotClosed();
    NativeFunctions.deletePackage(nativeRef, path.getAbsolutePath());
    keepAlive();
  }

  /**
   * Deletes a package.
   *
   * @param path the package path.
   * @throws IOException the specified package cannot be opened.
   * @throws IllegalArgumentException the specified package has already been deleted or is currently open.
   */
  public final void deletePackage(final String path) throws IOException,
                                                            IllegalArgumentException
  {
    checkNotClosed();
    NativeFunctions.deletePackage(nativeRef, path);
    keepAlive();
  }

  /**
   * Create a new renderer.
   *
   * @param nativeDpiX DPI for horizontal axis.
   * @param nativeDpiY DPI for vertical axis.
   * @param renderTarget the rendering target created by user
   * @return a new renderer.
   */
  public final Renderer createRenderer(final float nativeDpiX, final float nativeDpiY, final IRenderTarget renderTarget)
  {
    checkNotClosed();
    // The Renderer receives this engine itself, not just its handle.
    final Renderer result = new Renderer(this, nativeDpiX, nativeDpiY, renderTarget);
    keepAlive();
    return result;
  }

  /**
   * Create a new tool controller.
   *
   * see also Engine.createEditor
   */
  public final ToolController createToolController()
  {
    checkNotClosed();
    final ToolController result = new ToolController(this);
    keepAlive();
    return result;
  }

  /**
   * Create a new Editor for `renderer`.
   */
  public final Editor createEditor(final Renderer renderer)
  {
    checkNotClosed();
    final Editor result = new Editor(this, renderer);
    keepAlive();
    return result;
  }

  /**
   * Create a new Editor for `renderer` that monitors `toolController`.
   *
   * see also Engine.createToolController()
   */
  public final Editor createEditor(final Renderer renderer, final ToolController toolController)
  {
    checkNotClosed();
    final Editor result = new Editor(this, renderer, toolController);
    keepAlive();
    return result;
  }

  /**
   * Create an OffscreenEditor given a widthMm and a heightMm.
   *
   * This is an editor that doesn't need a renderer.
   */
  public final OffscreenEditor createOffscreenEditor(final float widthMm, final float heightMm)
  {
    checkNotClosed();
    final OffscreenEditor result = new OffscreenEditor(this, widthMm, heightMm);
    keepAlive();
    return result;
  }

  /**
   * Create an ItemIdHelper given editor.
   */
  public final ItemIdHelper createItemIdHelper(final OffscreenEditor editor)
  {
    checkNotClosed();
    final ItemIdHelper result = new ItemIdHelper(this, editor);
    keepAlive();
    return result;
  }

  /**
   * The types of parts that are currently supported.
   *
   * @return An array of the parts currently supported.
   */
  public final String[] getSupportedPartTypes()
  {
    checkNotClosed();
    final String[] result = NativeFunctions.getSupportedPartTypes(nativeRef);
    keepAlive();
    return result;
  }

  /**
   * Create an empty set of parameters for the SDK.
   *
   * @return An empty set of parameters for the SDK.
   */
  public final ParameterSet createParameterSet()
  {
    checkNotClosed();
    // The raw handle is wrapped before keepAlive, so the engine stays reachable until the wrapper
    // exists.
    final long parameterSetRef = NativeFunctions.createParameterSet(nativeRef);
    final ParameterSet result = new ParameterSet(parameterSetRef);
    keepAlive();
    return result;
  }

  /**
   * Create an object that helps into packing together various recognition assets.
   *
   * @return An empty object that can be filled with assets.
   */
  public final RecognitionAssetsBuilder createRecognitionAssetsBuilder()
  {
    checkNotClosed();
    final long builderRef = NativeFunctions.createRecognitionAssetsBuilder(nativeRef);
    final RecognitionAssetsBuilder result = new RecognitionAssetsBuilder(builderRef);
    keepAlive();
    return result;
  }

  /**
   * The languages, types, and scripts that are currently supported.
   *
   * @return An array of the languages, types, and scripts that are currently supported.
   */
  public final String[] getSupportedRecognizerTypes()
  {
    checkNotClosed();
    final String[] result = NativeFunctions.getSupportedRecognizerTypes(nativeRef);
    keepAlive();
    return result;
  }

  /**
   * Create a new recognizer.
   *
   * @param nativeDpiX The recognizer horizontal dpi.
   * @param nativeDpiY The recognizer vertical dpi.
   * @param recoType The string that identifies the language, type, and script of the recognizer.
   * @return A new recognizer.
   */
  public final Recognizer createRecognizer(final float nativeDpiX, final float nativeDpiY, final String recoType)
  {
    checkNotClosed();
    final Recognizer result = new Recognizer(this, nativeDpiX, nativeDpiY, recoType);
    keepAlive();
    return result;
  }

  /**
   * Returns a listing of the native JNI objects.
   */
  static public String nativeResources()
  {
    // Static and independent of any engine, so it also works after close.
    return NativeFunctions.listJniObjects();
  }
}
