/*
 * Holds a fixed table of named int constants, one per layout entry, with no state or behavior of
 * its own. Each field is a public static final int, which makes it a compile-time constant: Java
 * copies its value into every class that references it. Changing a value here therefore has no
 * effect on those callers until they are rebuilt.
 */
package com.chad.library;

/**
 * The class is final and has only static members, so it cannot be subclassed and there is no
 * reason to create an instance; code reads the fields through the class name.
 */
public final class R$layout {
        /**
         * Values rise by one from here through abc_tooltip (2131430577 to 2131430604, 28 entries),
         * in the same order as the names. Every value in this class is distinct, so a switch over
         * these constants has no duplicate case labels.
         */
        public static final int abc_action_bar_title_item=2131430577;
        public static final int abc_action_bar_up_container=2131430578;
        public static final int abc_action_menu_item_layout=2131430579;
        public static final int abc_action_menu_layout=2131430580;
        public static final int abc_action_mode_bar=2131430581;
        public static final int abc_action_mode_close_item_material=2131430582;
        public static final int abc_activity_chooser_view=2131430583;
        public static final int abc_activity_chooser_view_list_item=2131430584;
        public static final int abc_alert_dialog_button_bar_material=2131430585;
        public static final int abc_alert_dialog_material=2131430586;
        public static final int abc_alert_dialog_title_material=2131430587;
        public static final int abc_cascading_menu_item_layout=2131430588;
        public static final int abc_dialog_title_material=2131430589;
        public static final int abc_expanded_menu_layout=2131430590;
        public static final int abc_list_menu_item_checkbox=2131430591;
        public static final int abc_list_menu_item_icon=2131430592;
        public static final int abc_list_menu_item_layout=2131430593;
        public static final int abc_list_menu_item_radio=2131430594;
        public static final int abc_popup_menu_header_item_layout=2131430595;
        public static final int abc_popup_menu_item_layout=2131430596;
        public static final int abc_screen_content_include=2131430597;
        public static final int abc_screen_simple=2131430598;
        public static final int abc_screen_simple_overlay_action_mode=2131430599;
        public static final int abc_screen_toolbar=2131430600;
        public static final int abc_search_dropdown_item_icons_2line=2131430601;
        public static final int abc_search_view=2131430602;
        public static final int abc_select_dialog_material=2131430603;
        public static final int abc_tooltip=2131430604;
        /**
         * The sequence jumps here from 2131430604 to 2131430644, so code must not treat these
         * constants as one contiguous run or derive one from another by adding an offset.
         */
        public static final int brvah_quick_view_load_more=2131430644;
        public static final int custom_dialog=2131430645;
        /**
         * Another jump, from 2131430645 to 2131430729; the six notification_ entries then run
         * consecutively up to 2131430734.
         */
        public static final int notification_action=2131430729;
        public static final int notification_action_tombstone=2131430730;
        public static final int notification_template_custom_big=2131430731;
        public static final int notification_template_icon_group=2131430732;
        public static final int notification_template_part_chronometer=2131430733;
        public static final int notification_template_part_time=2131430734;
        /**
         * Three consecutive values follow, 2131430761 to 2131430763. The next field then skips two
         * numbers to 2131430766.
         */
        public static final int select_dialog_item_material=2131430761;
        public static final int select_dialog_multichoice_material=2131430762;
        public static final int select_dialog_singlechoice_material=2131430763;
        public static final int support_simple_spinner_dropdown_item=2131430766;

        /**
         * The private constructor stops code outside the class from creating an instance, which
         * would hold no data because every field is static.
         */
        private R$layout() {}
    }
