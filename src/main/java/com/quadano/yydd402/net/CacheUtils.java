package com.quadano.yydd402.net;

import android.content.Context;
import android.text.TextUtils;

import com.quadano.yydd402.net.constants.FeatureEnum;
import com.quadano.yydd402.net.util.SharePreferenceUtils;

/**
 * The logged-in account and what the server said about it at login (vip, needPay).
 */
public class CacheUtils {
    private static final String USER_NAME = "USER_NAME";
    private static final String PASSWORD = "PASSWORD";
    private static final String VIP = "VIP";
    private static final String NEED_PAY = "NEED_PAY";

    public static void init(Context context) {
        SharePreferenceUtils.init(context);
    }

    /**
     * Never null; the name is empty when logged out.
     */
    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get(USER_NAME, ""), (String) SharePreferenceUtils.get(PASSWORD, ""));
    }

    /**
     * Keeps the account and the server's answer to its login.
     */
    static void saveLogin(String userName, String password, boolean vip, boolean needPay) {
        SharePreferenceUtils.put(USER_NAME, userName);
        SharePreferenceUtils.put(PASSWORD, password);
        SharePreferenceUtils.put(VIP, vip);
        SharePreferenceUtils.put(NEED_PAY, needPay);
    }

    public static void exitLogin() {
        SharePreferenceUtils.put(USER_NAME, "");
        SharePreferenceUtils.put(PASSWORD, "");
        SharePreferenceUtils.put(VIP, false);
        SharePreferenceUtils.put(NEED_PAY, true);
    }

    /**
     * The server's needPay from the last login; true until a login says otherwise.
     */
    public static boolean isNeedPay() {
        return (Boolean) SharePreferenceUtils.get(NEED_PAY, true);
    }

    /**
     * True only for a logged-in user whom the server called vip.
     */
    public static boolean canUse(FeatureEnum feature) {
        return !TextUtils.isEmpty(getUserPassword().getUserName()) && (Boolean) SharePreferenceUtils.get(VIP, false);
    }
}
