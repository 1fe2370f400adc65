package com.myscript.iink;

import java.util.Objects;

/** Describes the levels of indentation in a text block. */
public final class IndentationLevels
{
  /**
   * Final public fields; instances cannot change after construction.
   */
  public final long low;
  public final long high;
  public final long max;
  
  /**
   * Describes the levels of indentation in a text block
   * 
   * @param low the first level of indentation that has text.
   * @param high the last level of indentation that has text.
   * @param max the highest level of indentation in the entire text block.
   */
  public IndentationLevels(long low, long high, long max)
  {
    this.low = low;
    this.high = high;
    this.max = max;
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    
    // The class is final, so instanceof cannot match a subclass and equals stays symmetric.
    if (!(o instanceof IndentationLevels))
      return false;
    
    final IndentationLevels l = (IndentationLevels)o;
    if (low != l.low || high != l.high || max != l.max)
      return false;
    
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Uses the same three fields as equals, keeping hashCode consistent with it.
    return Objects.hash(low, high, max);
  }
  
  @Override
  public String toString()
  {
    // For example, low 0, high 2, max 3 gives "IndentationLevels(0, 2, 3)".
    return getClass().getSimpleName() + "(" + low + ", " + high + ", " + max + ")";
  }
}
