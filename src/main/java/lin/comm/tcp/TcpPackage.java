/*
 * Contract for a TCP package: its type byte, the long from getSequeue, serialized bytes from
 * write, and a PackageState.
 */
package lin.comm.tcp;

public interface TcpPackage{
    public byte getType();
    public long getSequeue();
    public byte[] write();
    public PackageState getState();
}
