/*
 * Interface for an object that exposes its Attrs through getAttrs.
 */
package lin.core;

public interface AttrsView {
    Attrs getAttrs();
}
