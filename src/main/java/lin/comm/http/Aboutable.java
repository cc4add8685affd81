package lin.comm.http;

/**
 *
 * HTTP请求中断处理器
 */
public interface Aboutable {
    /**
     *
     * 中断HTTP请求
     */
    void abort();
}
