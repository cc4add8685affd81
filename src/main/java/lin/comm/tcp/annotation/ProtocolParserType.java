/*
 * Annotation holding one byte value; it declares neither a retention policy nor a target.
 */
package lin.comm.tcp.annotation;

public @interface ProtocolParserType {
    byte value();
}
