/*
 * Persists three kinds of list through SharePreferenceUtils: place lists chosen by tag, one
 * scenic-spot favourites list and one browse history. Each list is stored as a single string, the
 * toJSON text of every entry joined with "<#>", and every edit reads the whole list, changes it in
 * memory and writes it all back. Additions go to index 0, so lists read newest first. Separate
 * home and company places sit beside the tag lists, and setting one also prepends it to its tag
 * list. Most wrappers catch JSONException and answer 0, false, null or an empty list, while the
 * list readers and writers that declare it let it propagate.
 */
package com.cynemex.ai11_1.entity;

import android.content.Context;
import android.text.TextUtils;

import com.cynemex.ai11_1.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringListUtils;

public class ListCacheConfig {
    /**
     * Tags pick the preference key: 0 uses "config_collect", 1 "config_home", and any other value,
     * negatives included, "config_company".
     */
    public static final int TAG_COLLECT = 0;
    public static final int TAG_HOME = 1;
    public static final int TAG_COMPANY= 2;
    private Context mContext;

    public ListCacheConfig(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 添加常用地点
     *
     * @param tag 0-收藏，1-家，2-公司
     */
    public static int addFavorite(PoiBean poi, int tag) {
        // Prepends without a duplicate check, so adding the same place twice stores it twice; for
        // example stored A<#>B plus C writes C<#>A<#>B. Returns 1 after the write, or 0 if a
        // stored entry failed to parse or an entry failed to serialize.
        try {
            List<PoiBean> list = getFavorite(tag);
            list.add(0, poi);
            addFavorite(list, tag);
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 添加景点收藏
     */
    public static int addFavorite2(PoiBean poi) {
        try {
            // A null list means an entry with the same name is already stored; nothing is written,
            // yet the method still returns 1, so 1 signals no error rather than an insertion.
            List<PoiBean> list = getFavorite2Hint(poi);
            if(list!=null) {
                list.add(0, poi);
                addFavorite2(list);
            }
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 添加浏览历史
     */
    public static int addFavorite3(BrowseScenicSpotVOEntity poi) {
        try {
            // Same scheme keyed on title: a browse entry whose title is already stored is not
            // added again and keeps its old position, and the method still returns 1.
            List<BrowseScenicSpotVOEntity> list = getFavorite3Hint(poi);
            if(list!=null) {
                list.add(0, poi);
                addFavorite3(list);
            }
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Rewrites the whole tag list; a null or empty list stores "", which getFavorite reads back as
     * an empty list.
     */
    public static void addFavorite(List<PoiBean> list, int tag) throws JSONException {
        if (list != null && !list.isEmpty()) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i).toJSON().toString());
            }
            // Two entries join as {...}<#>{...}; the readers split on the same separator, so both
            // sides must change together.
            String poiStr = StringListUtils.join(mList, "<#>");
            SharePreferenceUtils.put(tag == TAG_COLLECT ? "config_collect" : (tag == TAG_HOME ? "config_home" : "config_company"), poiStr);
        } else {
            SharePreferenceUtils.put(tag == TAG_COLLECT ? "config_collect" : (tag == TAG_HOME ? "config_home" : "config_company"), "");
        }
    }

    /**
     * 修改景点收藏
     *
     * @throws JSONException
     */
    public static void addFavorite2(List<PoiBean> list) throws JSONException {
        // Overwrites the whole "getFavorite2" value; null or empty stores "".
        if (list != null && !list.isEmpty()) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i).toJSON().toString());
            }
            String poiStr = StringListUtils.join(mList, "<#>");
            SharePreferenceUtils.put("getFavorite2", poiStr);
        } else {
            SharePreferenceUtils.put("getFavorite2", "");
        }
    }

    /**
     * 修改浏览历史
     *
     * @throws JSONException
     */
    public static void addFavorite3(List<BrowseScenicSpotVOEntity> list) throws JSONException {
        if (list != null && !list.isEmpty()) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i).toJSON().toString());
            }
            String poiStr = StringListUtils.join(mList, "<#>");
            SharePreferenceUtils.put("getFavorite3", poiStr);
        } else {
            SharePreferenceUtils.put("getFavorite3", "");
        }
    }
    /**
     * Empties the tag's list, then clears the matching place: "home_poi" for TAG_HOME and
     * "company_poi" for the company tags; TAG_COLLECT clears no place.
     */
    public static boolean clearFavorite(int tag) {
        try {
            addFavorite(new ArrayList<PoiBean>(), tag);
            if (tag == TAG_HOME) {
                SharePreferenceUtils.put("home_poi", "");
            } else if (tag != TAG_COLLECT) {
                SharePreferenceUtils.put("company_poi", "");
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * List.remove(Object) drops only the first entry equal to poi by PoiBean.equals; the list is
     * written back even when nothing matched, and the return value reports whether a match was
     * removed.
     */
    public static boolean deleteFavorite(PoiBean poi, int tag) {
        try {
            List<PoiBean> list = getFavorite(tag);
            boolean isSuccess = list.remove(poi);
            addFavorite(list, tag);
            return isSuccess;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean deleteFavorite2(PoiBean poi) {
        try {
            List<PoiBean> list = getFavorite2();
            // PoiBean.equals decides the match here, not the name comparison getFavorite2Hint uses
            // when adding.
            boolean isSuccess = list.remove(poi);
            addFavorite2(list);
            return isSuccess;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean deleteFavorite3(BrowseScenicSpotVOEntity poi) {
        try {
            List<BrowseScenicSpotVOEntity> list = getFavorite3();
            // Matches by title through BrowseScenicSpotVOEntity.equals; removing the last entry
            // stores "".
            boolean isSuccess = list.remove(poi);
            addFavorite3(list);
            return isSuccess;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setHomePoi(PoiBean poi) {
        // A null place clears only "home_poi"; copies already prepended to the home list stay
        // there.
        if (poi == null) {
            SharePreferenceUtils.put("home_poi", "");
            return;
        }
        try {
            // The place is stored before it is added to the list; addFavorite catches its own
            // errors, so a list failure still leaves "home_poi" set.
            SharePreferenceUtils.put("home_poi", poi.toJSON().toString());
            addFavorite(poi, TAG_HOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setCompanyPoi(PoiBean poi) {
        if (poi == null) {
            SharePreferenceUtils.put("company_poi", "");
            return;
        }
        try {
            // Same order as setHomePoi, with the list copy going to "config_company".
            SharePreferenceUtils.put("company_poi", poi.toJSON().toString());
            addFavorite(poi, TAG_COMPANY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static PoiBean getHomePoi() {
        PoiBean poi;
        try {
            // Returns null both when nothing is stored and when the stored text is not valid JSON.
            String home = (String) SharePreferenceUtils.get("home_poi", "");
            if (!TextUtils.isEmpty(home)) {
                poi = new PoiBean();
                poi.fromJSON(new JSONObject(home));
                return poi;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PoiBean getCompanyPoi() {
        PoiBean poi;
        try {
            String company = (String) SharePreferenceUtils.get("company_poi", "");
            if (!TextUtils.isEmpty(company)) {
                poi = new PoiBean();
                poi.fromJSON(new JSONObject(company));
                return poi;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<PoiBean> getFavorite(int tag) throws JSONException {
        // A fresh list on each call, so callers may change it before passing it back to
        // addFavorite.
        List<PoiBean> list = new ArrayList<>();
        String result = (String) SharePreferenceUtils.get(tag == TAG_COLLECT ? "config_collect" : (tag == TAG_HOME ? "config_home" : "config_company"), "");
        if (TextUtils.isEmpty(result)) {
            return list;
        }
        // Each piece must be one JSON object; one bad piece throws JSONException and discards the
        // whole read, not just that entry.
        String[] strings = StringListUtils.split(result, "<#>");
        if (strings.length > 0) {
            for (String str : strings) {
                PoiBean poi = new PoiBean();
                poi.fromJSON(new JSONObject(str));
                list.add(poi);
            }
        }
        return list;
    }

    public static List<PoiBean> getFavorite2() throws JSONException {
        List<PoiBean> list = new ArrayList<>();
        String result = (String) SharePreferenceUtils.get("getFavorite2", "");
        if (TextUtils.isEmpty(result)) {
            return list;
        }
        String[] strings = StringListUtils.split(result, "<#>");
        if (strings.length > 0) {
            for (String str : strings) {
                PoiBean poi = new PoiBean();
                poi.fromJSON(new JSONObject(str));
                list.add(poi);
            }
        }
        return list;
    }

    public static List<PoiBean> getFavorite2Hint(PoiBean poi) throws JSONException {
        List<PoiBean> list = new ArrayList<>();
        // Scans in stored order and stops at the first name match, returning null instead of a
        // partial list; for example, with stored names X and Y, a poi named Y gives null and one
        // named Z gives [X, Y].
        String result = (String) SharePreferenceUtils.get("getFavorite2", "");
        if (TextUtils.isEmpty(result)) {
            return list;
        }
        String[] strings = StringListUtils.split(result, "<#>");
        if (strings.length > 0) {
            for (String str : strings) {
                PoiBean poi2 = new PoiBean();
                poi2.fromJSON(new JSONObject(str));
                if(poi2.getName().equals(poi.getName())){
                    return  null;
                }
                list.add(poi2);
            }
        }
        return list;
    }
    public static List<BrowseScenicSpotVOEntity> getFavorite3() throws JSONException {
        List<BrowseScenicSpotVOEntity> list = new ArrayList<>();
        String result = (String) SharePreferenceUtils.get("getFavorite3", "");
        if (TextUtils.isEmpty(result)) {
            return list;
        }
        String[] strings = StringListUtils.split(result, "<#>");
        if (strings.length > 0) {
            for (String str : strings) {
                BrowseScenicSpotVOEntity  poi = new  BrowseScenicSpotVOEntity();
                poi.fromJSON(new JSONObject(str));
                list.add(poi);
            }
        }
        return list;
    }

    public static List<BrowseScenicSpotVOEntity> getFavorite3Hint(BrowseScenicSpotVOEntity poi) throws JSONException {
        List<BrowseScenicSpotVOEntity> list = new ArrayList<>();
        // Same as getFavorite2Hint but compares titles with String.equals, so poi.title must be
        // non-null.
        String result = (String) SharePreferenceUtils.get("getFavorite3", "");
        if (TextUtils.isEmpty(result)) {
            return list;
        }
        String[] strings = StringListUtils.split(result, "<#>");
        if (strings.length > 0) {
            for (String str : strings) {
                BrowseScenicSpotVOEntity  poi2 = new BrowseScenicSpotVOEntity();
                poi2.fromJSON(new JSONObject(str));
                if(poi.title.equals(poi2.title)){
                    return  null;
                }
                list.add(poi2);
            }
        }
        return list;
    }
    public static List<PoiBean> getFavoriteList(int tag) {
        // Wraps getFavorite and keeps the empty list when parsing fails, so the result is never
        // null.
        List<PoiBean> list = new ArrayList<>();
        try {
            list = ListCacheConfig.getFavorite(tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 判断是否已在收藏列表中
     */
    public static boolean isContainerFavorite(PoiBean item, int tag) {
        try {
            // Membership uses PoiBean.equals through List.contains, and a parse failure answers
            // false.
            List<PoiBean> list = ListCacheConfig.getFavorite(tag);
            if (list == null) {
                return false;
            }
            if (list.contains(item)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static void destroy(){

    }

}
