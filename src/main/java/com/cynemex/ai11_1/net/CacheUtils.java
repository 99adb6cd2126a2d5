/*
 * Keeps the current login and the server data as two immutable holder objects in static volatile
 * fields, and mirrors each change into SharePreferenceUtils under the KEY_ constants. init reloads
 * both holders from storage; before it runs, readers see empty strings, an empty config and use
 * count 0. The save methods are package-private, so only code in this package can change the
 * state. Each save method builds a new holder rather than changing the old one, while canUse,
 * isNeedPay and getConfigInt read the current one.
 */
package com.cynemex.ai11_1.net;

import android.content.Context;
import android.text.TextUtils;

import com.cynemex.ai11_1.net.constants.FeatureEnum;
import com.cynemex.ai11_1.net.constants.SysConfigEnum;
import com.cynemex.ai11_1.net.util.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The login (user name, password, token), the server's config and the account's use count, kept in
 * memory and in SharePreferenceUtils so that a login survives a restart of the app.
 */
public class CacheUtils {
    private static final String KEY_USER_NAME = "login_user_name";
    private static final String KEY_PASSWORD = "login_password";
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_CONFIG = "login_config";
    private static final String KEY_USE_COUNT = "login_use_count";
    private static final String KEY_VIP = "login_vip";

    /**
     * Each change swaps in a whole new holder whose fields are final. A reader that takes the
     * holder once therefore never mixes the token or use count of two different logins.
     */
    private static volatile UserPassword userPassword = new UserPassword("", "");
    private static volatile LoginData loginData = new LoginData("", new HashMap<>(), 0, false);

    public static void init(Context context) {
        userPassword = new UserPassword((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
        // The config is stored as a JSON object of strings. With nothing stored, the default "{}"
        // gives an empty map, so every lookup falls back to its default.
        Map<String, String> config = new Gson().fromJson((String) SharePreferenceUtils.get(KEY_CONFIG, "{}"),
                new TypeToken<Map<String, String>>() {}.getType());
        loginData = new LoginData((String) SharePreferenceUtils.get(KEY_TOKEN, ""), config,
                (Integer) SharePreferenceUtils.get(KEY_USE_COUNT, 0), (Boolean) SharePreferenceUtils.get(KEY_VIP, false));
    }

    public static UserPassword getUserPassword() {
        return userPassword;
    }

    public static LoginData getLoginData() {
        return loginData;
    }

    /**
     * Only the user name decides this; the token is not checked.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(userPassword.getUserName());
    }

    /**
     * Forgets the login. The config goes back to the guest config once the server sends it.
     */
    public static void exitLogin() {
        userPassword = new UserPassword("", "");
        // The config map is carried over and KEY_CONFIG stays in storage, so the old config
        // remains in use until loadConfigs brings another.
        loginData = new LoginData("", loginData.config, 0, false);
        SharePreferenceUtils.put(KEY_USER_NAME, "");
        SharePreferenceUtils.put(KEY_PASSWORD, "");
        SharePreferenceUtils.put(KEY_TOKEN, "");
        SharePreferenceUtils.put(KEY_USE_COUNT, 0);
        SharePreferenceUtils.put(KEY_VIP, false);
        InterfaceManager.LoginNet.loadConfigs();
    }

    public static int getConfigInt(SysConfigEnum configEnum) {
        // A missing key reads as "0", and text that is not an integer also gives 0. For example, "
        // 12 " yields 12 and "abc" yields 0.
        return parseInt(loginData.getConfig(configEnum.getKey(), "0"));
    }

    /**
     * A VIP account may always use the feature; any other only while its use count is below the
     * feature's free uses in the config.
     */
    public static boolean canUse(FeatureEnum featureEnum) {
        if (loginData.vip) {
            return true;
        }
        // For example, useCount 3 with a free count of "5" gives 3 < 5, which is true. A missing
        // free-count key gives 0, so a non-VIP account can then never use the feature.
        return loginData.useCount < parseInt(loginData.getConfig(featureEnum.getFreeCountKey(), "0"));
    }

    public static boolean isNeedPay() {
        // Only the exact text "true" counts; "TRUE" or a missing key gives false.
        return "true".equals(loginData.getConfig("need_pay", "false"));
    }

    static void saveLogin(String userName, String password, String token, Map<String, String> config, int useCount, boolean vip) {
        // Memory is replaced before storage is written, so readers see the new login even while
        // the six keys are still being saved.
        userPassword = new UserPassword(userName, password);
        loginData = new LoginData(token, config, useCount, vip);
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
        SharePreferenceUtils.put(KEY_TOKEN, token);
        SharePreferenceUtils.put(KEY_CONFIG, new Gson().toJson(config));
        SharePreferenceUtils.put(KEY_USE_COUNT, useCount);
        SharePreferenceUtils.put(KEY_VIP, vip);
    }

    static void saveConfig(Map<String, String> config) {
        // Token, use count and VIP flag carry over; only the config changes, in memory and in
        // storage.
        loginData = new LoginData(loginData.token, config, loginData.useCount, loginData.vip);
        SharePreferenceUtils.put(KEY_CONFIG, new Gson().toJson(config));
    }

    static void saveUseCount(int useCount, boolean vip) {
        // Token and config carry over; the stored config is not rewritten.
        loginData = new LoginData(loginData.token, loginData.config, useCount, vip);
        SharePreferenceUtils.put(KEY_USE_COUNT, useCount);
        SharePreferenceUtils.put(KEY_VIP, vip);
    }

    private static int parseInt(String value) {
        try {
            // trim allows surrounding spaces. A null value, a number beyond the int range or any
            // other text throws and is turned into 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An immutable pair; a new one replaces the old at each login and logout.
     */
    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    public static class LoginData {
        private final String token;
        private final Map<String, String> config;
        private final int useCount;
        private final boolean vip;

        LoginData(String token, Map<String, String> config, int useCount, boolean vip) {
            this.token = token;
            this.config = config;
            this.useCount = useCount;
            this.vip = vip;
        }

        public String getToken() {
            return token;
        }

        /**
         * The config value under key, or defaultValue when the config has no such key.
         */
        public String getConfig(String key, String defaultValue) {
            String value = config.get(key);
            // A key mapped to a null value is treated the same as a missing key.
            return value == null ? defaultValue : value;
        }
    }
}
