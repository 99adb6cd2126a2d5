package com.cynemex.ai11_1.net;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cynemex.ai11_1.net.common.vo.FindUserPasswordByOrderVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP to the app's server, whose base URL is the manifest meta-data SERVER_URL. Every request is
 * a JSON POST, sent with the login token when there is one; every answer is a DataResponse.
 * Also the account requests of the register and password reset screens.
 */
public class HttpManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String NET_ERROR = "网络异常，请稍后重试";
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();
    private static String baseUrl;

    public interface IResponse {
        /**
         * Called on okhttp's thread; a failed request comes as a DataResponse with a non-zero
         * code and the error text.
         */
        void onResponse(DataResponse<JsonObject> response);
    }

    public interface IRegisCallback {
        /**
         * isSuccess is non-empty on success; msg is the server's text.
         */
        void callback(String isSuccess, String msg);
    }

    public interface ISendCodeCallback {
        /**
         * "---" when the code was sent, otherwise the text to show.
         */
        void callback(String result);
    }

    public interface IRegisSmsCallback {
        /**
         * On success the new account's token and id; on failure an empty token and the message in
         * userId.
         */
        void callback(String userToken, String userId);
    }

    public interface IFindUserPasswordByOrderVO {
        void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO findUserPasswordByOrderVO);

        void error(String errorInfo);
    }

    static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            try {
                ApplicationInfo info = NetApplication.getContext().getPackageManager().getApplicationInfo(
                        NetApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
                baseUrl = info.metaData.getString("SERVER_URL");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseUrl;
    }

    public static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static Call newCall(String path, Object body) {
        Request.Builder builder = new Request.Builder()
                .url(getBaseUrl() + path)
                .post(RequestBody.create(gson.toJson(body), JSON));
        String token = CacheUtils.getLoginData().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return client.newCall(builder.build());
    }

    public static DataResponse<JsonObject> parse(Response response) throws IOException {
        return gson.fromJson(response.body().string(),
                TypeToken.getParameterized(DataResponse.class, JsonObject.class).getType());
    }

    public static void post(String path, Object body, IResponse callback) {
        newCall(path, body).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResponse(new DataResponse<>(-1, NET_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) {
                DataResponse<JsonObject> dataResponse;
                try (Response r = response) {
                    dataResponse = parse(r);
                } catch (Exception e) {
                    dataResponse = new DataResponse<>(-1, NET_ERROR);
                }
                callback.onResponse(dataResponse);
            }
        });
    }

    public static JsonObject params(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /**
     * Registers an account by name and password; answers on the main thread.
     */
    public static void regis(String name, String password, IRegisCallback callback) {
        post("user/register", params("name", name, "password", password), response ->
                runOnMain(() -> callback.callback(response.isSuccess() ? name : "", response.getMsg())));
    }

    /**
     * Asks the server to send a code to the phone; answers on the activity's UI thread.
     */
    public static void sendCode(String phone, ISendCodeCallback callback, Activity activity) {
        post("sms/send", params("phone", phone), response ->
                activity.runOnUiThread(() -> callback.callback(response.isSuccess() ? "---" : response.getMsg())));
    }

    /**
     * Registers an account by phone, password and the code sent to the phone; answers on the main
     * thread.
     */
    public static void regisSms(String phone, String password, String code, IRegisSmsCallback callback) {
        post("user/registerSms", params("phone", phone, "password", password, "code", code), response ->
                runOnMain(() -> {
                    if (response.isSuccess()) {
                        callback.callback(response.getData().get("token").getAsString(),
                                response.getData().get("userId").getAsString());
                    } else {
                        callback.callback("", response.getMsg());
                    }
                }));
    }

    /**
     * Sets a new password on the account that paid the given order; answers on the activity's UI
     * thread.
     */
    public static void findUserPasswordByOrder(String orderNo, String password, IFindUserPasswordByOrderVO callback, Activity activity) {
        post("user/resetPassword", params("orderNo", orderNo, "password", password), response ->
                activity.runOnUiThread(() -> {
                    if (response.isSuccess()) {
                        callback.callbackIFindUserPasswordByOrderVO(gson.fromJson(response.getData(), FindUserPasswordByOrderVO.class));
                    } else {
                        callback.error(response.getMsg());
                    }
                }));
    }
}
