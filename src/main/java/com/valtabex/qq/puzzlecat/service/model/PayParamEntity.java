/*
 * Read-only holder for payment parameters: an alipay string and the app id, nonce, package,
 * partner, prepay id, sign and timestamp strings. A needPay flag sits beside them. No field has a
 * setter, so unfilled strings are null.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class PayParamEntity {
    private String alipay;
    private String appId;
    private String nonceStr;
    private String packageValue;
    private String partnerId;
    private String prepayId;
    private String sign;
    /**
     * A string, not a number, so it needs parsing before any time arithmetic.
     */
    private String timeStamp;
    /**
     * Reads false on an unfilled instance.
     */
    private boolean needPay;

    public String getAlipay() {
        return alipay;
    }

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public boolean isNeedPay() {
        return needPay;
    }
}
