/*
 * Exercises ListCacheConfig's favourite lists under Robolectric. POIs are kept per tag in the
 * "share_data" preferences as JSON texts joined by "<#>", newest first, and are read back,
 * checked, deleted and cleared. Home and company places are shown to share storage with the
 * TAG_HOME and TAG_COMPANY lists. The lists behind addFavorite2 and addFavorite3 are shown to keep
 * one entry per name or title. A stored entry that is not JSON makes getFavorite throw, and makes
 * adding return 0 without changing the stored text.
 */
package com.cynemex.ai11_1.entity;

import static com.cynemex.ai11_1.entity.ListCacheConfig.TAG_COLLECT;
import static com.cynemex.ai11_1.entity.ListCacheConfig.TAG_COMPANY;
import static com.cynemex.ai11_1.entity.ListCacheConfig.TAG_HOME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.net.util.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class ListCacheConfigTest extends RobolectricBase {

    /**
     * Builds a PoiBean through fromJSON from an object holding only a name, so beans built here
     * differ only by name and a fresh bean can match a stored one.
     */
    private static PoiBean poi(String name) throws JSONException {
        PoiBean poi = new PoiBean();
        poi.fromJSON(new JSONObject().put("name", name));
        return poi;
    }

    /**
     * Maps a favourite list to its names in stored order, so lists compare by equals against
     * List.of.
     */
    private static List<String> names(List<PoiBean> list) {
        return list.stream().map(PoiBean::getName).collect(Collectors.toList());
    }

    /**
     * Opens the same preferences file that ListCacheConfig writes, so a test can assert the raw
     * stored text and not only what is parsed back.
     */
    private static SharedPreferences store() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    @Test
    public void favouritesAreKeptPerTagNewestFirstAsJsonTextsInThePreferences() throws Exception {
        // The first add to an empty tag returns 1; the return of the later adds is not checked
        // here.
        assertEquals(1, ListCacheConfig.addFavorite(poi("西湖"), TAG_COLLECT));
        ListCacheConfig.addFavorite(poi("故宫"), TAG_COLLECT);
        ListCacheConfig.addFavorite(poi("小区"), TAG_HOME);
        // A raw 5 is used as the tag; the TAG_COMPANY read below returns this entry, so both land
        // in the same list.
        ListCacheConfig.addFavorite(poi("园区"), 5);

        // 故宫 was added after 西湖, so it comes first, and the stored text is the two JSON objects
        // joined by <#> in that same order.
        assertEquals(List.of("故宫", "西湖"), names(ListCacheConfig.getFavorite(TAG_COLLECT)));
        assertEquals("{\"name\":\"故宫\"}<#>{\"name\":\"西湖\"}", store().getString("config_collect", null));
        assertEquals(List.of("小区"), names(ListCacheConfig.getFavorite(TAG_HOME)));
        assertEquals(List.of("园区"), names(ListCacheConfig.getFavorite(TAG_COMPANY)));

        // Membership is checked by content within one tag: a fresh bean with the same name matches
        // under TAG_COLLECT but not under TAG_HOME.
        assertTrue(ListCacheConfig.isContainerFavorite(poi("西湖"), TAG_COLLECT));
        assertFalse(ListCacheConfig.isContainerFavorite(poi("西湖"), TAG_HOME));
        // Delete returns true only when an entry was removed; a second delete of the same name
        // finds nothing and returns false.
        assertTrue(ListCacheConfig.deleteFavorite(poi("西湖"), TAG_COLLECT));
        assertFalse(ListCacheConfig.deleteFavorite(poi("西湖"), TAG_COLLECT));
        assertEquals(List.of("故宫"), names(ListCacheConfig.getFavorite(TAG_COLLECT)));

        // Clearing stores an empty string rather than removing the key, and it leaves the other
        // tags' lists as they were.
        assertTrue(ListCacheConfig.clearFavorite(TAG_COLLECT));
        assertEquals("", store().getString("config_collect", null));
        assertTrue(ListCacheConfig.getFavorite(TAG_COLLECT).isEmpty());
        assertEquals(List.of("小区"), names(ListCacheConfig.getFavorite(TAG_HOME)));
    }

    @Test
    public void homeAndCompanyPlacesAreSetReadAndCleared() throws Exception {
        // Nothing is stored at the start, so the getter returns null.
        assertNull(ListCacheConfig.getHomePoi());
        ListCacheConfig.setHomePoi(poi("小区"));
        ListCacheConfig.setCompanyPoi(poi("园区"));
        assertEquals("小区", ListCacheConfig.getHomePoi().getName());
        assertEquals("园区", ListCacheConfig.getCompanyPoi().getName());
        // Places set through the setters are readable through the TAG_HOME and TAG_COMPANY
        // favourite lists.
        assertEquals(List.of("小区"), names(ListCacheConfig.getFavorite(TAG_HOME)));
        assertEquals(List.of("园区"), names(ListCacheConfig.getFavorite(TAG_COMPANY)));
        // Clearing the TAG_COLLECT list leaves the company place in place.
        ListCacheConfig.clearFavorite(TAG_COLLECT);
        assertEquals("园区", ListCacheConfig.getCompanyPoi().getName());

        // After setHomePoi(null), getHomePoi returns null while the TAG_HOME list still holds the
        // old entry.
        ListCacheConfig.setHomePoi(null);
        assertNull(ListCacheConfig.getHomePoi());
        assertEquals(List.of("小区"), names(ListCacheConfig.getFavorite(TAG_HOME)));
        // Clearing the TAG_COMPANY list, by contrast, also makes getCompanyPoi return null.
        ListCacheConfig.clearFavorite(TAG_COMPANY);
        assertNull(ListCacheConfig.getCompanyPoi());
        assertTrue(ListCacheConfig.getFavorite(TAG_COMPANY).isEmpty());
    }

    @Test
    public void spotsAndBrowsedPagesAreAddedOnceByNameOrTitle() throws Exception {
        // Each call returns 1, including the repeated name, yet the list keeps one entry per name,
        // with the newest first.
        assertEquals(1, ListCacheConfig.addFavorite2(poi("西湖")));
        assertEquals(1, ListCacheConfig.addFavorite2(poi("故宫")));
        assertEquals(1, ListCacheConfig.addFavorite2(poi("西湖")));
        assertEquals(List.of("故宫", "西湖"), names(ListCacheConfig.getFavorite2()));
        assertTrue(ListCacheConfig.deleteFavorite2(poi("故宫")));
        assertEquals(List.of("西湖"), names(ListCacheConfig.getFavorite2()));

        // Every field is set, so the round trip through storage can be checked field by field.
        BrowseScenicSpotVOEntity page = new BrowseScenicSpotVOEntity();
        page.title = "西湖全景";
        page.url = "http://example.com/xihu";
        page.vip = true;
        page.openType = 2;
        page.longitude = 120.15;
        page.latitude = 30.25;
        page.panoId = "p1";
        // Adding the same page twice leaves a single stored entry.
        ListCacheConfig.addFavorite3(page);
        ListCacheConfig.addFavorite3(page);
        List<BrowseScenicSpotVOEntity> pages = ListCacheConfig.getFavorite3();
        assertEquals(1, pages.size());
        BrowseScenicSpotVOEntity read = pages.get(0);
        assertEquals("http://example.com/xihu", read.url);
        assertTrue(read.vip);
        assertEquals(2, read.openType);
        assertEquals(30.25, read.latitude, 0);
        assertEquals("p1", read.panoId);
        // A new entity with only the title set is enough for the delete to succeed, so entries are
        // matched by title.
        BrowseScenicSpotVOEntity same = new BrowseScenicSpotVOEntity();
        same.title = "西湖全景";
        assertTrue(ListCacheConfig.deleteFavorite3(same));
        assertTrue(ListCacheConfig.getFavorite3().isEmpty());
    }

    @Test
    public void aBrokenStoredEntryFailsTheReadAndBlocksAdding() throws Exception {
        // Stores one valid JSON entry followed by one that is not JSON.
        SharePreferenceUtils.put("config_collect", "{\"name\":\"西湖\"}<#>not json");
        // getFavorite lets the JSONException through, whereas getFavoriteList returns an empty
        // list and the containment check is false even for the valid stored name.
        assertThrows(JSONException.class, () -> ListCacheConfig.getFavorite(TAG_COLLECT));
        assertTrue(ListCacheConfig.getFavoriteList(TAG_COLLECT).isEmpty());
        assertFalse(ListCacheConfig.isContainerFavorite(poi("西湖"), TAG_COLLECT));
        // Adding returns 0, and the stored text is left exactly as it was.
        assertEquals(0, ListCacheConfig.addFavorite(poi("故宫"), TAG_COLLECT));
        assertEquals("{\"name\":\"西湖\"}<#>not json", store().getString("config_collect", null));
    }
}
