/*
 * Eight kinds of attribute value: String, Drawable, Color, Int, Boolean, Float, Dimension and
 * Fraction.
 */
package lin.core;

public enum AttrType {
    String, Drawable, Color, Int, Boolean, Float, Dimension, Fraction;
}
