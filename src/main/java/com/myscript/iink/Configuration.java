package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class Configuration extends ParameterSet
{
  final private ListenerList<IConfigurationListener> listeners;

  Configuration(long nativeRef)
  {
    super(nativeRef);
    AppMethodBeat.i(71930);
    // The list is created before this object is registered with native code, so a callback into
    // configurationChanged finds it.
    listeners = new ListenerList<>();
    NativeFunctions.setConfigurationListener(nativeRef, this);
    AppMethodBeat.o(71930);
  }

  /**
   * Adds an {@link IConfigurationListener}.
   *
   * @param listener listener to add
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final void addListener(IConfigurationListener listener)
  {
    AppMethodBeat.i(71935);
    checkNotClosed();
    // The field is final and set once in the constructor, so it can only be null before that
    // assignment.
    if (listeners == null)
    {
      AppMethodBeat.o(71935);
      throw new IllegalStateException();
    }
    listeners.add(listener);
    AppMethodBeat.o(71935);
  }

  /**
   * Removes an {@link IConfigurationListener}.
   *
   * @param listener listener to remove
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final void removeListener(IConfigurationListener listener)
  {
    AppMethodBeat.i(71937);
    checkNotClosed();
    if (listeners == null)
    {
      AppMethodBeat.o(71937);
      throw new IllegalStateException();
    }
    listeners.remove(listener);
    AppMethodBeat.o(71937);
  }

  /**
   * Passes this configuration to every registered listener, and does nothing if the list is not
   * set yet.
   */
  final void configurationChanged()
  {
    AppMethodBeat.i(71938);
    if (listeners != null)
    {
      listeners.forEach(new ListenerList.Consumer<IConfigurationListener>()
      {
        public void accept(IConfigurationListener listener)
        {
          AppMethodBeat.i(71920);
          listener.configurationChanged(Configuration.this);
          AppMethodBeat.o(71920);
        }
      });
    }
    AppMethodBeat.o(71938);
  }
}
