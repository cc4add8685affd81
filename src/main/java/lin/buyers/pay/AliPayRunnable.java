/*
 * Runs one Alipay payment: run builds the order string from orderInfo, gets a signature for it
 * from the server, pays through PayTask.payV2 and reports the outcome to a PayListener.
 * setOrderInfo must be called before run, because both the order string and the signed content are
 * built from orderInfo.
 */
package lin.buyers.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lin.buyers.Util;
import lin.buyers.pack.GetPrivaryKeyPackage;
import lin.comm.http.HttpCommunicate;

public class AliPayRunnable implements Runnable {

    private Activity mActivity;
    private Map<String, String> orderInfo;
    private PayListener mListener;

    public AliPayRunnable(Activity activity, PayListener listener){
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void run() {
        payWithServer();
    }

    /**
     * Sorts the keys so the signed content has a fixed order, then joins the Util.buildKeyValue
     * output for each pair with & between pairs and none after the last; keys b and a give the
     * pair for a, then &, then the pair for b.
     */
    public String getSignStr(Map<String, String> params, boolean encode) {
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        StringBuilder authInfo = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = params.get(key);
            authInfo.append(Util.buildKeyValue(key, value, false));
            authInfo.append("&");
        }
        String tailKey = keys.get(keys.size() - 1);
        String tailValue = params.get(tailKey);
        authInfo.append(Util.buildKeyValue(tailKey, tailValue, false));
        return authInfo.toString();
    }

    private void payWithServer() {

        PayTask alipay = new PayTask(mActivity);

        String orderParam = Util.buildOrderParam(orderInfo, true);
        // Alipay receives the buildOrderParam string with encoding on, while the server signs the
        // sorted getSignStr string.
        String signOrderParam = getSignStr(orderInfo, true);

        // 由服务端签名
        GetPrivaryKeyPackage pack = new GetPrivaryKeyPackage();
        pack.setContent(signOrderParam);
        Object o =  HttpCommunicate.request(pack, null).getResult();
        // The request's result object is used as the signature text, appended as the sign
        // parameter.
        String sign = o.toString();
        final String orderStr = orderParam + "&" + "sign" + "=" + sign;

        Map<String, String> result = alipay.payV2(orderStr, true);

        String resultStatus = result.get("resultStatus");

        // Status 9000 reports success and 8000 reports payConfirm. Any other value, including a
        // missing status, reports failure, and each call is skipped when no listener was given.
        if (resultStatus != null && "9000".equals(resultStatus)) {
            if (mListener != null) {
                mListener.paySuccess();
            }
        } else if (resultStatus != null && "8000".equals(resultStatus)) {
            if (mListener != null) {
                mListener.payConfirm();
            }
        } else {
            if (mListener != null) {
                mListener.payFailed();
            }
        }

    }

    public void setOrderInfo(Map<String, String> orderInfo) {
        this.orderInfo = orderInfo;
    }
}
