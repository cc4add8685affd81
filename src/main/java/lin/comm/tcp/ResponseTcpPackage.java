package lin.comm.tcp;

/**
 * 回应的TCP包, 由具体的回应包实现 TcpPackage 的方法(见 annotation.RespType)
 */
public abstract class ResponseTcpPackage implements TcpPackage {
}
