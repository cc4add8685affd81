package lin.core;

/**
 * Attribute values a view hands out through AttrsView. No view of the app implements AttrsView,
 * so nothing is read into it.
 */
public class Attrs {
}
