package com.cynemex.ai11_1.net;

import com.cynemex.ai11_1.net.event.AutoLoginEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Login on the server.
 */
public class NetManager {

    /**
     * On success the user, password, token, config and use count go into CacheUtils. An
     * AutoLoginEvent with the outcome and the server's text is posted either way.
     */
    public static void login(String userName, String password) {
        HttpManager.post("user/login", HttpManager.params("name", userName, "password", password), response -> {
            if (response.isSuccess()) {
                JsonObject data = response.getData();
                Map<String, String> config = new Gson().fromJson(data.get("config"),
                        new TypeToken<Map<String, String>>() {}.getType());
                CacheUtils.saveLogin(userName, password, data.get("token").getAsString(), config,
                        data.get("useCount").getAsInt(), data.get("vip").getAsBoolean());
            }
            EventBus.getDefault().post(new AutoLoginEvent().setSuccess(response.isSuccess()).setMsg(response.getMsg()));
        });
    }
}
