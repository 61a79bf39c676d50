/*
 * Holds named int constants for other code to read, with no methods or instance state. Most fields
 * are compile-time constants. Four are blank finals that the static block fills in when the class
 * is initialized. Within each run of related names, each value is one higher than the one before
 * it.
 */
package b.b.g.f;

/**
 * Marked final and given no constructor, so it is never subclassed and is only used through its
 * static fields.
 */
public final class StringIds
{
    /**
     * This run counts up by one from 2131689473 to 2131689492. A new entry placed in the middle
     * would need its own value so that no two names share a number.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_font_family_body_1_material = 2131689481;
    public static final int abc_font_family_body_2_material = 2131689482;
    public static final int abc_font_family_button_material = 2131689483;
    public static final int abc_font_family_caption_material = 2131689484;
    public static final int abc_font_family_display_1_material = 2131689485;
    public static final int abc_font_family_display_2_material = 2131689486;
    public static final int abc_font_family_display_3_material = 2131689487;
    public static final int abc_font_family_display_4_material = 2131689488;
    public static final int abc_font_family_headline_material = 2131689489;
    public static final int abc_font_family_menu_material = 2131689490;
    public static final int abc_font_family_subhead_material = 2131689491;
    public static final int abc_font_family_title_material = 2131689492;

    /**
     * This run continues from 2131689503 to 2131689511, one step per field.
     */
    public static final int abc_search_hint = 2131689503;
    public static final int abc_searchview_description_clear = 2131689504;
    public static final int abc_searchview_description_query = 2131689505;
    public static final int abc_searchview_description_search = 2131689506;
    public static final int abc_searchview_description_submit = 2131689507;
    public static final int abc_searchview_description_voice = 2131689508;
    public static final int abc_shareactionprovider_share_with = 2131689509;
    public static final int abc_shareactionprovider_share_with_application = 2131689510;
    public static final int abc_toolbar_collapse_description = 2131689511;

    /**
     * This run climbs by one from 2131689589 to 2131689609, including the four fields assigned in
     * the static block.
     */
    public static final int mr_button_content_description = 2131689589;
    public static final int mr_cast_button_connected = 2131689590;
    public static final int mr_cast_button_connecting = 2131689591;
    public static final int mr_cast_button_disconnected = 2131689592;
    public static final int mr_chooser_searching = 2131689593;
    public static final int mr_chooser_title = 2131689594;
    public static final int mr_controller_album_art = 2131689595;
    public static final int mr_controller_casting_screen = 2131689596;
    public static final int mr_controller_close_description = 2131689597;
    /**
     * This has no initializer here, so it is not a constant variable. Other classes read it at run
     * time, which triggers class initialization, and it cannot appear as a switch case label.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131689599;
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131689601;
    public static final int mr_controller_no_media_selected = 2131689602;
    public static final int mr_controller_pause = 2131689603;
    public static final int mr_controller_play = 2131689604;
    public static final int mr_controller_stop = 2131689605;
    public static final int mr_controller_stop_casting = 2131689606;
    public static final int mr_controller_volume_slider = 2131689607;
    /**
     * This and the next field are also blank finals. They must each be assigned exactly once in
     * the static block, or the class does not compile.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;

    public static final int search_menu_title = 2131689639;

    public static final int status_bar_notification_info_overflow = 2131689640;

    /**
     * These values fill the holes in the sequence. For example, 2131689598 lies between 2131689597
     * and 2131689599.
     */
    static
    {
        // These assignments run once, on first use of the class, before any reader can see the
        // fields.
        mr_controller_collapse_group = 2131689598;
        mr_controller_expand_group = 2131689600;
        mr_system_route_name = 2131689608;
        mr_user_route_category_name = 2131689609;
    }

}
