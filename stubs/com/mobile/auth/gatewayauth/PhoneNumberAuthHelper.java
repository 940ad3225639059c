// Stand-in for the one-tap phone sign-in SDK (com.mobile.auth.gatewayauth): SIM sign-in with a token configured per machine.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The carrier's SIM sign-in cannot run here, so the SIM's token is whatever this machine configures in the system
 * property "puzzlecat.simToken" (unset or empty = no SIM). Results are JSON: {"code":..., "msg":..., "token":...}.
 */
public class PhoneNumberAuthHelper {

    public static final String SIM_TOKEN_PROPERTY = "puzzlecat.simToken";
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener tokenResultListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    /** The carrier gateway key; there is no gateway to present it to here. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenResultListener = listener;
    }

    /** Orientation of the carrier sign-in page, which this stand-in does not show. */
    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    /** Taps on the carrier sign-in page, which this stand-in does not show, so it is never called. */
    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** Reports 600016 (ready) when a SIM token is configured, else 600007 (no SIM). */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (simToken() == null) {
            listener.onTokenFailed("", result("600007", "未检测到sim卡", null));
        } else {
            listener.onTokenSuccess(result("600016", "预取号成功", null));
        }
    }

    /** Reports {"code":"600000","token":...} when a SIM token is configured, else a 600007 (no SIM) failure. */
    public void getLoginToken(Context context, int timeout) {
        String token = simToken();
        if (tokenResultListener == null) {
            return;
        }
        if (token == null) {
            tokenResultListener.onTokenFailed(result("600007", "未检测到sim卡", null));
        } else {
            tokenResultListener.onTokenSuccess(result("600000", "获取token成功", token));
        }
    }

    /** No sign-in page is open in this stand-in, so there is nothing to close. */
    public void quitLoginPage() {
    }

    private static String simToken() {
        String token = System.getProperty(SIM_TOKEN_PROPERTY);
        return token == null || token.isEmpty() ? null : token;
    }

    private static String result(String code, String message, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", message);
        if (token != null) {
            map.put("token", token);
        }
        return new JSONObject(map).toString();
    }
}
