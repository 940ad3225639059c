// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth): the result of preparing the sign-in, as JSON.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String vendor, String ret);
}
