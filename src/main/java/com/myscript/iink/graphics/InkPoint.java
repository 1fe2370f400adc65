package com.myscript.iink.graphics;

import java.util.Objects;

public class InkPoint
{
  public float x;
  public float y;
  public long t;
  public float f;

  /**
   * Creates an ink point with the given values.
   */
  public InkPoint(float x, float y, long t, float f)
  {
    this.x = x;
    this.y = y;
    this.t = t;
    this.f = f;
  }

  /**
   * Creates an ink point (the default values are 0 for x and y, -1 for t, and 0 for f).
   */
  public InkPoint()
  {
    this.x = 0.0f;
    this.y = 0.0f;
    this.t = -1L;
    this.f = 0.0f;
  }

  @Override
  public boolean equals(Object obj)
  {

    if (obj == this) {
      return true;
    } else if (!(obj instanceof InkPoint)) {
      return false;
    }

    InkPoint other = (InkPoint) obj;
    return x == other.x && y == other.y && t == other.t && f == other.f;

  }

  @Override
  public int hashCode()
  {

    return Objects.hash(x + 0.0f, y + 0.0f, t, f + 0.0f);
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "(" + x + ", " + y + ", " + t + ", " + f + ")";
  }

}
