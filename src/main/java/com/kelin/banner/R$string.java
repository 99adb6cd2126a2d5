/*
 * Maps string resource names to integer identifiers, in the same final-class, private-constructor
 * shape as the layout constants. Code uses these when it needs a string identifier rather than the
 * text itself. Each value here is distinct.
 */
package com.kelin.banner;

public final class R$string
{
    /**
     * Listed first, though its value is larger than every abc_ entry below it. Field order in this
     * class does not follow value.
     */
    public static final int status_bar_notification_info_overflow = 2131755328;
    /**
     * The abc_ entries from here through abc_toolbar_collapse_description hold consecutive values
     * one apart, running from 2131755065 to 2131755091.
     */
    public static final int abc_action_bar_home_description = 2131755065;
    public static final int abc_action_bar_up_description = 2131755066;
    public static final int abc_action_menu_overflow_description = 2131755067;
    public static final int abc_action_mode_done = 2131755068;
    public static final int abc_activity_chooser_view_see_all = 2131755069;
    public static final int abc_activitychooserview_choose_application = 2131755070;
    public static final int abc_capital_off = 2131755071;
    public static final int abc_capital_on = 2131755072;
    public static final int abc_menu_alt_shortcut_label = 2131755073;
    public static final int abc_menu_ctrl_shortcut_label = 2131755074;
    public static final int abc_menu_delete_shortcut_label = 2131755075;
    public static final int abc_menu_enter_shortcut_label = 2131755076;
    public static final int abc_menu_function_shortcut_label = 2131755077;
    public static final int abc_menu_meta_shortcut_label = 2131755078;
    public static final int abc_menu_shift_shortcut_label = 2131755079;
    public static final int abc_menu_space_shortcut_label = 2131755080;
    public static final int abc_menu_sym_shortcut_label = 2131755081;
    public static final int abc_prepend_shortcut_label = 2131755082;
    public static final int abc_search_hint = 2131755083;
    public static final int abc_searchview_description_clear = 2131755084;
    public static final int abc_searchview_description_query = 2131755085;
    public static final int abc_searchview_description_search = 2131755086;
    public static final int abc_searchview_description_submit = 2131755087;
    public static final int abc_searchview_description_voice = 2131755088;
    public static final int abc_shareactionprovider_share_with = 2131755089;
    public static final int abc_shareactionprovider_share_with_application = 2131755090;
    public static final int abc_toolbar_collapse_description = 2131755091;
    public static final int search_menu_title = 2131755309;
    /**
     * The two banner-specific load-more strings, one for the release case and one for the slide
     * case. They hold adjacent values, 2131755156 and 2131755157.
     */
    public static final int kelin_banner_def_release_load_more_text = 2131755156;
    public static final int kelin_banner_def_slide_load_more_text = 2131755157;


    /**
     * Private constructor that prevents instantiation, leaving the static fields as the only way
     * to use the class.
     */
    private R$string()
    {
    }
}
