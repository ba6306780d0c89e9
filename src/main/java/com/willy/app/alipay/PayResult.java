package com.willy.app.alipay;

import java.util.Map;

/**
 * The result of an Alipay payment as PayTask.payV2 returns it: "resultStatus" (for example 9000
 * paid, 6001 cancelled) and "result", the signed result string.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
