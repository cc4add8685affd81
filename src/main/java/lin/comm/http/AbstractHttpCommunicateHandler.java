/*
 * Base class for HttpCommunicateHandler implementations. The three setters only store the params,
 * package and impl in protected fields, and subclasses read those fields when they implement
 * process and abort.
 */
package lin.comm.http;

public abstract class AbstractHttpCommunicateHandler <T extends HttpCommunicateImpl> implements HttpCommunicateHandler<T> {
    /**
     * 请求参数
     */
    protected HttpCommunicate.Params mParams;

    /**
     * 请求对象
     */
    protected HttpPackage mPack;

    /**
     * 底层通信实现
     */
    protected T mImpl;

    protected AbstractHttpCommunicateHandler(){
    }

    /**
     * Http请求对象 被称为HttpPackage
     * @param pack   一个http的请求封装信息
     */
    @Override
    public void setPackage(HttpPackage pack) {
        mPack = pack;
    }

    @Override
    public void setImpl(T impl) {
        mImpl = impl;
    }

    @Override
    public void setParams(HttpCommunicate.Params params) {
        mParams = params;
    }
}
