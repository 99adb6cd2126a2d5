/*
 * Holds integer identifiers for layout resources as public static final int constants, one per
 * layout name, for code in this package to pass wherever a layout identifier is expected. Each
 * value in the class is distinct, so no two names resolve to the same layout. The class is final
 * and its only constructor is private, so it is never instantiated or extended and is used only
 * through its static fields.
 */
package com.kelin.banner;

public final class R$layout
{
    /**
     * Identifier for the banner's own show-more layout. Every other constant here carries an abc_,
     * notification_, select_dialog_, support_ or custom_ prefix.
     */
    public static final int kelin_banner_layout_show_more = 2131430683;
    /**
     * These are compile-time constants, so code that reads them copies the value in when it is
     * compiled. A changed number therefore takes effect only after that code is compiled again.
     */
    public static final int abc_action_bar_title_item = 2131430577;
    public static final int abc_action_bar_up_container = 2131430578;
    public static final int abc_action_menu_item_layout = 2131430579;
    public static final int abc_action_menu_layout = 2131430580;
    public static final int abc_action_mode_bar = 2131430581;
    public static final int abc_action_mode_close_item_material = 2131430582;
    public static final int abc_activity_chooser_view = 2131430583;
    public static final int abc_activity_chooser_view_list_item = 2131430584;
    public static final int abc_alert_dialog_button_bar_material = 2131430585;
    public static final int abc_alert_dialog_material = 2131430586;
    public static final int abc_alert_dialog_title_material = 2131430587;
    public static final int abc_cascading_menu_item_layout = 2131430588;
    public static final int abc_dialog_title_material = 2131430589;
    public static final int abc_expanded_menu_layout = 2131430590;
    public static final int abc_list_menu_item_checkbox = 2131430591;
    public static final int abc_list_menu_item_icon = 2131430592;
    public static final int abc_list_menu_item_layout = 2131430593;
    public static final int abc_list_menu_item_radio = 2131430594;
    public static final int abc_popup_menu_header_item_layout = 2131430595;
    public static final int abc_popup_menu_item_layout = 2131430596;
    public static final int abc_screen_content_include = 2131430597;
    public static final int abc_screen_simple = 2131430598;
    public static final int abc_screen_simple_overlay_action_mode = 2131430599;
    public static final int abc_screen_toolbar = 2131430600;
    public static final int abc_search_dropdown_item_icons_2line = 2131430601;
    public static final int abc_search_view = 2131430602;
    public static final int abc_select_dialog_material = 2131430603;
    public static final int abc_tooltip = 2131430604;
    /**
     * Fields are not in numeric order. These notification values are larger than the abc_ run
     * above, and custom_dialog at the end falls between the two groups, so find a constant by
     * name, not by position.
     */
    public static final int notification_action = 2131430729;
    public static final int notification_action_tombstone = 2131430730;
    public static final int notification_template_custom_big = 2131430731;
    public static final int notification_template_icon_group = 2131430732;
    public static final int notification_template_part_chronometer = 2131430733;
    public static final int notification_template_part_time = 2131430734;
    public static final int select_dialog_item_material = 2131430761;
    public static final int select_dialog_multichoice_material = 2131430762;
    public static final int select_dialog_singlechoice_material = 2131430763;
    public static final int support_simple_spinner_dropdown_item = 2131430766;
    public static final int custom_dialog = 2131430645;


    /**
     * Private constructor that blocks instantiation, since the class carries only static fields.
     */
    private R$layout()
    {
    }
}
