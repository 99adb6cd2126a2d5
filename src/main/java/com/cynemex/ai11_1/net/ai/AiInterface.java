package com.cynemex.ai11_1.net.ai;

import android.content.Context;

import com.cynemex.ai11_1.database.entity.ChatInfo;
import com.cynemex.ai11_1.net.DataResponse;
import com.cynemex.ai11_1.net.HttpManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Chat requests to the server's AI service. Every callback reaches the main thread: first
 * onCancel with the call (so the screen can cancel it), then onSucceed or onError followed by
 * onComplete. A cancelled call reports onError("Canceled"). When the server finds the request
 * too long and there is earlier context to leave out, only onToLongError is called (no
 * onComplete): the screen then sends again with less context.
 */
public class AiInterface {
    private static final int CODE_TOO_LONG = 413;

    public interface Listener {
        void onSucceed(String data);

        void onError(String data);

        void onCancel(Call call);

        void onToLongError();

        void onComplete();
    }

    /**
     * Sends the conversation (role 1 the user's questions, role 0 the model's answers) with the
     * model's system text.
     */
    public static void requestResponse(Context context, List<ChatInfo> list, String system, Listener listener) {
        JsonArray messages = new JsonArray();
        for (ChatInfo info : list) {
            messages.add(message(info.getRole() == 1 ? "user" : "assistant", info.getContent()));
        }
        send(messages, system, listener);
    }

    /**
     * Sends one question with the system text.
     */
    public static void requestResponse(Context context, String prompt, String system, Listener listener) {
        JsonArray messages = new JsonArray();
        messages.add(message("user", prompt));
        send(messages, system, listener);
    }

    private static JsonObject message(String role, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("role", role);
        message.addProperty("content", content);
        return message;
    }

    private static void send(JsonArray messages, String system, Listener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("system", system == null ? "" : system);
        body.add("messages", messages);
        Call call = HttpManager.newCall("ai/chat", body);
        HttpManager.runOnMain(() -> listener.onCancel(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String msg = call.isCanceled() ? "Canceled" : String.valueOf(e.getMessage());
                HttpManager.runOnMain(() -> {
                    listener.onError(msg);
                    listener.onComplete();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                DataResponse<JsonObject> dataResponse;
                try (Response r = response) {
                    dataResponse = HttpManager.parse(r);
                } catch (Exception e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e.getMessage()));
                    return;
                }
                HttpManager.runOnMain(() -> {
                    if (call.isCanceled()) {
                        listener.onError("Canceled");
                    } else if (dataResponse.getCode() == CODE_TOO_LONG && messages.size() > 1) {
                        listener.onToLongError();
                        return;
                    } else if (dataResponse.isSuccess()) {
                        listener.onSucceed(dataResponse.getData().get("content").getAsString());
                    } else {
                        listener.onError(dataResponse.getMsg());
                    }
                    listener.onComplete();
                });
            }
        });
    }
}
