/*
 * Two-outcome callback: success carries an untyped result, failed carries a message.
 */
package lin.buyers.wxapi;

public interface GetWxPayOrderListenner
{
    void success(Object result);

    void failed(String msg);
}
