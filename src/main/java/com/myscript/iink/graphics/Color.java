package com.myscript.iink.graphics;

/**
 * A color, composed of a Red, Green, Blue, and Alpha component.
 */
public class Color
{
  public static final Color NONE  = new Color(0);
  public static final Color BLACK = new Color(0xff);
  public static final Color WHITE = new Color(0xffffffff);

  /**
   * The color data as a 32 bits field: 0xRRGGBBAA (Red, Green, Blue, and Alpha channels are expressed as 8-bit values).
   */
  public final int rgba;

  public Color(Color c)
  {
    rgba = c.rgba;
  }

  /**
   * @param rgba the 32 bits color data as 0xRRGGBBAA (Red, Green, Blue, and Alpha channels are expressed as 8-bit values).
   */
  public Color(int rgba)
  {
    this.rgba = rgba;
  }

  /**
   * Creates this color with the given values for the Red, Green, Blue, and Alpha channels.
   *
   * @param r The Red component.
   * @param g The Green component.
   * @param b The Blue component.
   * @param a The Alpha component.
   */
  public Color(int r, int g, int b, int a)
  {
    rgba = ((r & 0xFF) << 24) | ((g & 0xFF) << 16) | ((b & 0xFF) << 8) | (a & 0xFF);
  }

  /**
   * Creates this color with the given values for the Red, Green, and Blue channels and the given float value for the Alpha channel.
   *
   * @param r The Red component.
   * @param g The Green component.
   * @param b The Blue component.
   * @param a The Alpha component.
   */
  public Color(int r, int g, int b, float a)
  {
    this(r, g, b, Math.round(a * 255F));
  }

  /**
   * @return the Red component of the color.
   */
  public final int r()
  {
    return (rgba >> 24) & 0xFF;
  }

  /**
   * @return the Green component of the color.
   */
  public final int g()
  {
    return (rgba >> 16) & 0xFF;
  }

  /**
   * @return the Blue component of the color.
   */
  public final int b()
  {
    return (rgba >> 8) & 0xFF;
  }

  /**
   * @return the Alpha component of the color.
   */
  public final int a()
  {
    return rgba & 0xFF;
  }

  /**
   * @return the float Red component of the color.
   */
  public final float r_f()
  {
    return (float) r() / 255F;
  }

  /**
   * @return the float Green component of the color.
   */
  public final float g_f()
  {
    return (float) g() / 255F;
  }

  /**
   * @return the float Blue component of the color.
   */
  public final float b_f()
  {
    return (float) b() / 255F;
  }

  /**
   * @return the float Alpha component of the color.
   */
  public final float a_f()
  {
    return (float) a() / 255F;
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof Color && rgba == ((Color) obj).rgba);
  }

  @Override
  public final int hashCode()
  {
    return rgba;
  }

  @Override
  public final String toString()
  {
    return getClass().getSimpleName() + "(" + r() + ", " + g() + ", " + b() + ", " + a() + ")";
  }
}
