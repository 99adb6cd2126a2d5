package com.cynemex.ai11_1.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cynemex.ai11_1.MyApplication;
import com.cynemex.ai11_1.entity.ModelInfo;
import com.cynemex.ai11_1.entity.ModelJsonCollectBean;

import java.util.ArrayList;
import java.util.List;

import metadata.MetaDataReader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The saved-model history (newest first, as a JSON array in preferences), clipboard copy, time
 * texts, manifest meta-data and model lookup.
 */
public class AppUtils {
    private static final String PREFS = "app_utils";
    private static final String KEY_SAVED_MODELS = "saved_models";

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ArrayList<ModelJsonCollectBean> getSavedModels() throws JSONException {
        ArrayList<ModelJsonCollectBean> list = new ArrayList<>();
        JSONArray array = new JSONArray(prefs().getString(KEY_SAVED_MODELS, "[]"));
        for (int i = 0; i < array.length(); i++) {
            ModelJsonCollectBean bean = new ModelJsonCollectBean();
            bean.fromJSON(array.getJSONObject(i));
            list.add(bean);
        }
        return list;
    }

    /**
     * A null or empty list clears the history.
     */
    public static void saveModels(List<ModelJsonCollectBean> list) throws JSONException {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (ModelJsonCollectBean bean : list) {
                array.put(bean.toJSON());
            }
        }
        prefs().edit().putString(KEY_SAVED_MODELS, array.toString()).apply();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyAndToast(Context context, String text) {
        copyToClipboard(context, text);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Time text of a moment of today: "刚刚" under a minute ago, "N分钟前" under an hour ago, else
     * the given clock text (for example "14:05").
     */
    public static String formatTime(long time, String clockText) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        }
        return clockText;
    }

    public static String getMetaDataString(String key) {
        return MetaDataReader.getMetaData(MyApplication.getInstance(), key);
    }

    public static String getAppName() {
        return MetaDataReader.getAppName(MyApplication.getInstance());
    }

    /**
     * The first model whose title equals the given one, or null.
     */
    public static ModelInfo findModelByTitle(List<ModelInfo> list, String title) {
        for (ModelInfo info : list) {
            if (title.equals(info.getTitle())) {
                return info;
            }
        }
        return null;
    }
}
