package com.cynemex.ai11_1.net;

import com.cynemex.ai11_1.net.event.DeleteUserEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Requests on the server beyond the login itself.
 */
public class InterfaceManager {

    public static class LoginNet {

        /**
         * Fetches the guest config into CacheUtils.
         */
        public static void loadConfigs() {
            HttpManager.post("config/guest", new JsonObject(), response -> {
                if (response.isSuccess()) {
                    Map<String, String> config = new Gson().fromJson(response.getData().get("config"),
                            new TypeToken<Map<String, String>>() {}.getType());
                    CacheUtils.saveConfig(config);
                }
            });
        }

        /**
         * Deletes the logged-in account on the server, checked against the password. On success
         * the login is cleared; a DeleteUserEvent with the outcome and the server's text is posted
         * either way.
         */
        public static void deleteAccount(String password) {
            HttpManager.post("user/delete", HttpManager.params("password", password), response -> {
                if (response.isSuccess()) {
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.isSuccess()).setMsg(response.getMsg()));
            });
        }

        /**
         * Fetches the logged-in account's use count (and VIP state) into CacheUtils, then runs
         * onDone on the main thread. On a failure onDone does not run.
         */
        public static void loadUseCount(Runnable onDone) {
            HttpManager.post("user/useCount", new JsonObject(), response -> {
                if (response.isSuccess()) {
                    JsonObject data = response.getData();
                    CacheUtils.saveUseCount(data.get("useCount").getAsInt(), data.get("vip").getAsBoolean());
                    HttpManager.runOnMain(onDone);
                }
            });
        }
    }
}
