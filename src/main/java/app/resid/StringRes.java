/*
 * Maps string names to fixed int ids. Literal-initialized fields are compile-time constants copied
 * into readers, and the blank finals get their values once in the closing static block.
 */
package app.resid;

public final class StringRes {

    /**
     * Changing a literal value here reaches other classes only after they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131755008;

    public static final int abc_action_menu_overflow_description = 2131755010;

    public static final int abc_action_mode_done = 2131755011;

    public static final int abc_capital_off = 2131755014;

    public static final int abc_capital_on = 2131755015;

    public static final int abc_search_hint = 2131755026;

    public static final int abc_searchview_description_clear = 2131755027;

    public static final int abc_searchview_description_query = 2131755028;

    public static final int abc_searchview_description_submit = 2131755030;

    public static final int abc_searchview_description_voice = 2131755031;

    public static final int abc_toolbar_collapse_description = 2131755034;

    /**
     * These two ids, 2131755103 and 2131755106, lie outside the contiguous run that the other
     * fields share.
     */
    public static final int search_menu_title = 2131755103;

    public static final int status_bar_notification_info_overflow = 2131755106;

    // Assigned in the static initializer below.
    public static final int abc_action_bar_up_description;

    /**
     * These blank finals are read when the program runs and cannot serve as switch case labels.
     */
    public static final int abc_activity_chooser_view_see_all;

    public static final int abc_activitychooserview_choose_application;

    public static final int abc_menu_alt_shortcut_label;

    public static final int abc_menu_ctrl_shortcut_label;

    public static final int abc_menu_delete_shortcut_label;

    public static final int abc_menu_enter_shortcut_label;

    public static final int abc_menu_function_shortcut_label;

    public static final int abc_menu_meta_shortcut_label;

    public static final int abc_menu_shift_shortcut_label;

    public static final int abc_menu_space_shortcut_label;

    public static final int abc_menu_sym_shortcut_label;

    public static final int abc_prepend_shortcut_label;

    public static final int abc_searchview_description_search;

    public static final int abc_shareactionprovider_share_with;

    public static final int abc_shareactionprovider_share_with_application;

    static {
        // Each blank final must be assigned exactly once here. Combined with the first group,
        // these values fill every number from 2131755008 to 2131755034 without a repeat. For
        // example, 2131755009 sits between abc_action_bar_home_description at 2131755008 and the
        // overflow description at 2131755010.
        abc_action_bar_up_description = 2131755009;
        abc_activity_chooser_view_see_all = 2131755012;
        abc_activitychooserview_choose_application = 2131755013;
        abc_menu_alt_shortcut_label = 2131755016;
        abc_menu_ctrl_shortcut_label = 2131755017;
        abc_menu_delete_shortcut_label = 2131755018;
        abc_menu_enter_shortcut_label = 2131755019;
        abc_menu_function_shortcut_label = 2131755020;
        abc_menu_meta_shortcut_label = 2131755021;
        abc_menu_shift_shortcut_label = 2131755022;
        abc_menu_space_shortcut_label = 2131755023;
        abc_menu_sym_shortcut_label = 2131755024;
        abc_prepend_shortcut_label = 2131755025;
        abc_searchview_description_search = 2131755029;
        abc_shareactionprovider_share_with = 2131755032;
        abc_shareactionprovider_share_with_application = 2131755033;
    }
}
