// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth): the sign-in token result, as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
