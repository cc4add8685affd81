// Stand-in for Alipay's com.alipay.sdk.app.PayTask (alipaysdk-android). Payment is billing: this
// keeps every order string handed to payV2 and answers unpaid, resultStatus "6001" (the user
// cancelled in Alipay). Only a test's own call PayTask.setAnswerPaid(true) makes it answer paid
// ("9000") until setAnswerPaid(false).
// Test-facing calls: PayTask.setAnswerPaid(boolean); PayTask.orders() -> the order strings so far.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {

    private static final List<String> orders = new ArrayList<String>();
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (orders) {
            orders.add(orderInfo);
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "" : "用户取消");
        return result;
    }

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static List<String> orders() {
        synchronized (orders) {
            return new ArrayList<String>(orders);
        }
    }
}
