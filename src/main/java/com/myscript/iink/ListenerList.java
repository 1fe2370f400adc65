/*
 * Keeps listeners in a list guarded by the instance lock: add, remove and toArray synchronize,
 * while forEach iterates a snapshot so callbacks run without holding the lock and may add or
 * remove listeners.
 */
package com.myscript.iink;

import java.util.ArrayList;

class ListenerList<T>
{
  private final ArrayList<T> listeners;

  public ListenerList()
  {
    listeners = new ArrayList<T>();
  }

  public final synchronized void add(T l)
  {
    if (l == null)
      throw new IllegalArgumentException("`listener` is null");
    listeners.add(l);
  }

  public final synchronized void remove(T l)
  {
    if(l == null)
      throw new IllegalArgumentException("`listener` is null");
    final int n = listeners.size();
    // Matches by identity, not equals, and removes only the first match, because add accepts the
    // same listener more than once.
    for(int i = 0 ; i < n ; ++i)
    {
      if (listeners.get(i) == l)
      {
        listeners.remove(i);
        break;
      }
    }
  }

  public final synchronized T[] toArray()
  {
    @SuppressWarnings("unchecked")
    final T[] empty = (T[])new Object[0];
    return listeners.toArray(empty);
  }

  public final void forEach(Consumer<T> function)
  {
    final T[] l = toArray();
    for (T listener : l)
      function.accept(listener);
  }

  interface Consumer<T>
  {
    void accept(T value);
  }
}
