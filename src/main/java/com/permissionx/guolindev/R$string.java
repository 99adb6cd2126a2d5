/*
 * Holds integer identifiers for string resources in an Android library package; other code passes
 * these compile-time constants to resource lookups in place of the text itself.
 */
package com.permissionx.guolindev;

/**
 * Final and holding only static constants, so it acts purely as a namespace for the identifiers.
 */
public final class R$string {
    /**
     * The first twenty-seven constants take consecutive values, 0x7f100039 through 0x7f100053;
     * each value must stay distinct, since a lookup picks its text by the integer alone.
     */
    public static final int abc_action_bar_home_description = 0x7f100039;
    public static final int abc_action_bar_up_description = 0x7f10003a;
    public static final int abc_action_menu_overflow_description = 0x7f10003b;
    public static final int abc_action_mode_done = 0x7f10003c;
    public static final int abc_activity_chooser_view_see_all = 0x7f10003d;
    public static final int abc_activitychooserview_choose_application = 0x7f10003e;
    public static final int abc_capital_off = 0x7f10003f;
    public static final int abc_capital_on = 0x7f100040;
    public static final int abc_menu_alt_shortcut_label = 0x7f100041;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100042;
    public static final int abc_menu_delete_shortcut_label = 0x7f100043;
    public static final int abc_menu_enter_shortcut_label = 0x7f100044;
    public static final int abc_menu_function_shortcut_label = 0x7f100045;
    public static final int abc_menu_meta_shortcut_label = 0x7f100046;
    public static final int abc_menu_shift_shortcut_label = 0x7f100047;
    public static final int abc_menu_space_shortcut_label = 0x7f100048;
    public static final int abc_menu_sym_shortcut_label = 0x7f100049;
    public static final int abc_prepend_shortcut_label = 0x7f10004a;
    public static final int abc_search_hint = 0x7f10004b;
    public static final int abc_searchview_description_clear = 0x7f10004c;
    public static final int abc_searchview_description_query = 0x7f10004d;
    public static final int abc_searchview_description_search = 0x7f10004e;
    public static final int abc_searchview_description_submit = 0x7f10004f;
    public static final int abc_searchview_description_voice = 0x7f100050;
    public static final int abc_shareactionprovider_share_with = 0x7f100051;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100052;
    public static final int abc_toolbar_collapse_description = 0x7f100053;
    /**
     * These two fall outside the run above, at 0x7f10012d and 0x7f100140, so identifiers here need
     * not be contiguous.
     */
    public static final int search_menu_title = 0x7f10012d;
    public static final int status_bar_notification_info_overflow = 0x7f100140;

    /**
     * Private constructor blocks instantiation, so members are reached only statically.
     */
    private R$string() {
    }
}
