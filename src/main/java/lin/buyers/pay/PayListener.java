/*
 * Receives the payment outcome that AliPayRunnable derives from Alipay's resultStatus.
 */
package lin.buyers.pay;

public interface PayListener {

    public void paySuccess();

    public void payConfirm();

    public void payFailed();

}
