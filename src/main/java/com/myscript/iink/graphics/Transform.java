package com.myscript.iink.graphics;

import com.myscript.util.Numbers;

import java.util.Objects;

/**
 * A Transform represents a 3x3 matrix representing convertion between two 2D co-ordinate
 * systems. The transformation consist of:
 * <ul>
 *   <li>A translation (tx, ty).</li>
 *   <li>A linear transformation (xx, yx, xy, yy).</li>
 * </ul>
 * <p>
 *   Transformation matrix can thus be written:
 * </p>
 * <pre>
 *   | xx yx tx |
 *   | xy yy ty |
 *   |  0  0  1 |
 * </pre>
 * <p>
 *   Transform objects can also be compared using a notion of nearness (see isNear).
 * </p>
 *
 */
public class Transform
{
  /**
   * Fields are public and mutable. Every operation below changes this instance in place rather
   * than returning a new Transform.
   */
  public double xx;
  public double yx;
  public double tx;
  public double xy;
  public double yy;
  public double ty;

  /**
   * Construct a Transform with given matrix element values.
   * @param xx First row, left element.
   * @param yx First row, middle element.
   * @param tx First row, right element.
   * @param xy Second row, left element.
   * @param yy Second row, middle element.
   * @param ty Second row, right element.
   */
  public Transform(double xx, double yx, double tx, double xy, double yy, double ty)
  {
    this.xx = xx;
    this.yx = yx;
    this.tx = tx;
    this.xy = xy;
    this.yy = yy;
    this.ty = ty;
  }

  /**
   * Identity transform.
   */
  public Transform()
  {
    this(1.0, 0.0, 0.0, 0.0, 1.0, 0.0);
  }

  /**
   * Copy constructor.
   * @param iTransform Transform object to copy
   */
  public Transform(Transform iTransform)
  {
    this(iTransform.xx, iTransform.yx, iTransform.tx, iTransform.xy, iTransform.yy, iTransform.ty);
  }

  /**
   * Compare to another Transform object.
   * Individual elements of the matrix and NOT the result of some transformation are
   * compared using Numbers.isNear(double, double) method.
   * @param iTransform Another Transform object
   * @see Numbers#isNear(double, double)
   * @return true is kind of equality is satisfied
   */
  public final boolean isNear(Transform iTransform)
  {
    // Element-wise tolerance only. Two transforms that map points nearly alike can still fail if,
    // for example, large translations differ slightly.
    return Numbers.isNear(this.xx, iTransform.xx) && Numbers.isNear(this.yx, iTransform.yx) && Numbers.isNear(this.tx, iTransform.tx)
        && Numbers.isNear(this.xy, iTransform.xy) && Numbers.isNear(this.yy, iTransform.yy) && Numbers.isNear(this.ty, iTransform.ty);
  }

  /**
   * Invert transform matrix.
   * @throws IllegalStateException if matrix is not invertible
   */
  public final void invert()
  {
    // The originals are captured first because the fields are overwritten below while the old
    // values are still needed.
    final double a = xx;
    final double b = yx;
    final double c = tx;
    final double d = xy;
    final double e = yy;
    final double f = ty;
    final double det = a * e - b * d;

    // Near-singular matrices are rejected before dividing by det. Example: scale(2) gives det 4
    // and inverts to xx = yy = 0.5, while scale(1e-6) gives det 1e-12 and throws. The matrix is
    // left unchanged when it throws.
    if (Math.abs(det) < 1e-10)
    {
      throw new IllegalStateException("non invertible matrix");
    }

    xx = e / det;
    yx = -b / det;
    // The inverse translation is -A⁻¹·t. Example: translate-only (1, 0, 5, 0, 1, 7) inverts to tx
    // = -5, ty = -7.
    tx = (b * f - e * c) / det;

    xy = -d / det;
    yy = a / det;
    ty = -(a * f - c * d) / det;
  }

  /**
   * Multiply this matrix with another matrix.
   * @param iTransform A Transform
   */
  public final void multiply(Transform iTransform)
  {
    multiply(iTransform.xx, iTransform.yx, iTransform.tx, iTransform.xy, iTransform.yy, iTransform.ty);
  }

  /**
   * Multiply this matrix with another matrix.
   * @param xx_ First row, left element of another matrix.
   * @param yx_ First row, middle element of another matrix.
   * @param tx_ First row, right element of another matrix.
   * @param xy_ Second row, left element of another matrix.
   * @param yy_ Second row, middle element of another matrix.
   * @param ty_ Second row, right element of another matrix.
   */
  public final void multiply(double xx_, double yx_, double tx_, double xy_, double yy_, double ty_)
  {
    // Computes this × other, so the other matrix acts on points first and this one after. All
    // products are taken into temporaries before any field is written, because each uses the old
    // row values.
    final double xt = xx * tx_ + yx * ty_ + tx;
    final double yt = xy * tx_ + yy * ty_ + ty;
    final double xx_yx = xx * xx_ + yx * xy_;
    final double yx_yy = xx * yx_ + yx * yy_;
    final double xy_yx = xy * xx_ + yy * xy_;
    final double xy_yy = xy * yx_ + yy * yy_;
    xx = xx_yx;
    yx = yx_yy;
    tx = xt;
    xy = xy_yx;
    yy = xy_yy;
    ty = yt;
  }

  /**
   * Post-multiplies by a pure linear part and leaves tx and ty unchanged.
   */
  private void multiply_XY(double xx_, double yx_, double xy_, double yy_)
  {
    final double xx_yx = xx * xx_ + yx * xy_;
    final double yx_yy = xx * yx_ + yx * yy_;
    final double xy_yx = xy * xx_ + yy * xy_;
    final double xy_yy = xy * yx_ + yy * yy_;
    xx = xx_yx;
    yx = yx_yy;
    xy = xy_yx;
    yy = xy_yy;
  }

  /**
   * Post-multiplies by a pure translation, so (dx, dy) is expressed in the coordinates before this
   * transform. Example: after scale(2), translate(3, 4) adds (6, 8) to (tx, ty).
   */
  private void multiply_T(double dx, double dy)
  {
    final double xt = xx * dx + yx * dy + tx;
    final double yt = xy * dx + yy * dy + ty;
    tx = xt;
    ty = yt;
  }

  /**
   * Apply translation to this transform.
   * @param iDx X translation.
   * @param iDy Y translation.
   */
  public final void translate(double iDx, double iDy)
  {
    multiply_T(iDx, iDy);
  }

  /**
   * Apply isotropic scaling to this transform.
   * @param iIsoScale Scale.
   */
  public final void scale(double iIsoScale)
  {
    multiply_XY(iIsoScale, 0, 0, iIsoScale);
  }

  /**
   * Apply non isotropic scaling to this transform.
   * @param iScaleX Axis x scaling.
   * @param iScaleY Axis y scaling.
   */
  public final void scale(double iScaleX, double iScaleY)
  {
    multiply_XY(iScaleX, 0, 0, iScaleY);
  }

  /**
   * Apply rotation around origin.
   * @param iAngle Angle in radian.
   */
  public final void rotate(double iAngle)
  {
    rotate(Math.cos(iAngle), Math.sin(iAngle));
  }

  /**
   * Apply rotation around arbitrary coordinates.
   * @param iAngle Angle in radian.
   * @param xc X center of rotation.
   * @param yc Y center of rotation.
   */
  public final void rotate(double iAngle, double xc, double yc)
  {
    rotate(Math.cos(iAngle), Math.sin(iAngle), xc, yc);
  }

  /**
   * Apply rotation around origin.
   * Trigonometrics parameters are expect to be valid. i.e. assert(cos(angle) == cosAngle)
   * @param iCosAngle Cosinus.
   * @param iSinAngle Sinus.
   */
  public final void rotate(double iCosAngle, double iSinAngle)
  {
    // Uses [[cos, -sin], [sin, cos]]. The pair must satisfy cos² + sin² = 1, or the result also
    // scales.
    multiply_XY(iCosAngle, -iSinAngle, iSinAngle, iCosAngle);
  }

  /**
   * Apply rotation around arbitrary coordinates.
   * Trigonometrics parameters are expect to be valid. i.e. assert(cos(angle) == cosAngle)
   * @param iCosAngle Cosinus.
   * @param iSinAngle Sinus.
   * @param xc X center of rotation.
   * @param yc Y center of rotation.
   */
  public final void rotate(double iCosAngle, double iSinAngle, double xc, double yc)
  {
    final double tmpCos = iCosAngle;
    final double tmpNSin = -iSinAngle;
    final double tmpSin = iSinAngle;
    // Equivalent to translate(xc, yc) · rotate · translate(-xc, -yc), so (xc, yc) is a fixed point
    // of the rotation. This is the y component of its translation.
    final double tmpTe = tmpNSin * xc - tmpCos * yc + yc;

    multiply(tmpCos, tmpNSin, -tmpCos * xc + tmpSin * yc + xc, tmpSin, tmpCos, tmpTe);
  }

  /**
   * Apply transform on a given point.
   * @param px Input x coordinate.
   * @param py Input y coordinate.
   * @return result point.
   */
  public final Point apply(float px, float py)
  {
    // Arithmetic runs in double and is narrowed to float only at the end.
    final Point point = new Point(
        (float) (xx * px + yx * py + tx),
        (float) (xy * px + yy * py + ty));

    return point;
  }

  /**
   * Apply transform on a given point.
   * @param iPoint Input point.
   */
  public final void apply(Point iPoint)
  {
    // Both results are computed before writing, because the y formula still needs the original
    // iPoint.x.
    final float x = (float) (xx * iPoint.x + yx * iPoint.y + tx);
    final float y = (float) (xy * iPoint.x + yy * iPoint.y + ty);
    iPoint.x = x;
    iPoint.y = y;
  }

  /**
   * Apply affine transform on an array of point.
   * @param iPoints Array of points.
   */
  public final void apply(Point[] iPoints)
  {
    apply(iPoints, 0, iPoints.length);
  }

  /**
   * Apply affine transform on an array of point.
   * @param iPoints Array of points.
   * @param iOffset Offset in array of points.
   * @param iCount Number of points from offset to convert.
   */
  public final void apply(Point[] iPoints, int iOffset, int iCount)
  {
    // Points outside [iOffset, iOffset + iCount) are untouched. A count of 0 changes nothing, and
    // a range past the array end throws partway, leaving earlier points already transformed.
    for (int i = 0; i < iCount; i++)
    {
      apply(iPoints[iOffset + i]);
    }
  }

  /**
   * Compare to another Transform object for equality.
   * @param iObject Another Transform object
   * @return true if all matrix elements are exactly equal
   */
  @Override
  public boolean equals(Object iObject)
  {
    if (iObject == this)
      return true;

    if (!(iObject instanceof Transform))
      return false;

    final Transform otherTransform = (Transform) iObject;

    // Exact comparison, unlike isNear.
    return (xx == otherTransform.xx &&
        yx == otherTransform.yx &&
        tx == otherTransform.tx &&
        xy == otherTransform.xy &&
        yy == otherTransform.yy &&
        ty == otherTransform.ty);
  }

  /**
   * Compute hash code for this object.
   * @return the hash code
   */
  @Override
  public int hashCode()
  {
    // Adding 0.0 turns -0.0 into 0.0, so elements that equals treats as equal hash alike.
    return Objects.hash(this.xx + 0.0, this.yx + 0.0, this.tx + 0.0, this.xy + 0.0, this.yy + 0.0, this.ty + 0.0);
  }

  /**
   * @return the string representation of the transform
   */
  @Override
  public final String toString()
  {
    // Elements print column by column (xx, xy, yx, yy, tx, ty), not in constructor argument order.
    return String.format("Transform(%g, %g, %g, %g, %g, %g)", xx, xy, yx, yy, tx, ty);
  }
}
