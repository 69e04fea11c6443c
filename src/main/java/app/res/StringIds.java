/*
 * Holds named int constants used as string resource ids, kept in an abstract class and read
 * statically.
 */
package app.res;

/**
 * String resource ids.
 */
public abstract class StringIds
{
    /**
     * These fields are static but not final, so they are not compile-time constants: callers read
     * the current value at run time, and any code can reassign one. Values rise by one per name in
     * alphabetical order from abc_action_bar_home_description to abc_toolbar_collapse_description,
     * then jump before search_menu_title and status_bar_notification_info_overflow.
     */
    public static int
        abc_action_bar_home_description = 2131558401,
           abc_action_bar_up_description = 2131558402,
           abc_action_menu_overflow_description = 2131558403,
           abc_action_mode_done = 2131558404,
           abc_activity_chooser_view_see_all = 2131558405,
           abc_activitychooserview_choose_application = 2131558406,
           abc_capital_off = 2131558407,
           abc_capital_on = 2131558408,
           abc_menu_alt_shortcut_label = 2131558409,
           abc_menu_ctrl_shortcut_label = 2131558410,
           abc_menu_delete_shortcut_label = 2131558411,
           abc_menu_enter_shortcut_label = 2131558412,
           abc_menu_function_shortcut_label = 2131558413,
           abc_menu_meta_shortcut_label = 2131558414,
           abc_menu_shift_shortcut_label = 2131558415,
           abc_menu_space_shortcut_label = 2131558416,
           abc_menu_sym_shortcut_label = 2131558417,
           abc_prepend_shortcut_label = 2131558418,
           abc_search_hint = 2131558419,
           abc_searchview_description_clear = 2131558420,
           abc_searchview_description_query = 2131558421,
           abc_searchview_description_search = 2131558422,
           abc_searchview_description_submit = 2131558423,
           abc_searchview_description_voice = 2131558424,
           abc_shareactionprovider_share_with = 2131558425,
           abc_shareactionprovider_share_with_application = 2131558426,
           abc_toolbar_collapse_description = 2131558427,
           search_menu_title = 2131558516,
           status_bar_notification_info_overflow = 2131558517;
}
