package lin.comm.http;

import java.util.List;

/**
 * 请求结果回调
 */
public abstract class ResultListener<T> {
    /**
     * 请求成功
     * @param obj     回应中result解析成的对象
     * @param warning 回应中的警告, 可能为null
     */
    public abstract void result(T obj, List<Error> warning);

    /**
     * 请求失败
     */
    public abstract void fault(Error error);
}
