/*
 * Defines a fixed table of named int constants grouped by name prefix, with no methods and no
 * instance state. Declarations run in character order of their names, and the values rise with
 * them, so no two names share a number. Most fields are written with an inline value. Ten ucrop_
 * fields are declared blank and get their values in the static initializer at the end, which
 * changes how code outside this class sees them.
 */
package resources;

/**
 * Declared final, and every member is public static final, so no subclass can add or hide
 * constants and no caller can reassign one. Callers read each value through the class name.
 */
public final class Dimen {
    /**
     * The abc_ run starts here and ends at abc_text_size_title_material_toolbar, each value one
     * above the previous, from 2131099682 to 2131099756: 75 names for 75 numbers. Each inline
     * value is a compile-time constant, so the Java compiler copies the number into any class that
     * reads it. A value changed here reaches those classes only when they are recompiled as well.
     */
    public static final int abc_action_bar_content_inset_material = 2131099682;
    public static final int abc_action_bar_content_inset_with_nav = 2131099683;
    public static final int abc_action_bar_default_height_material = 2131099684;
    public static final int abc_action_bar_default_padding_end_material = 2131099685;
    public static final int abc_action_bar_default_padding_start_material = 2131099686;
    public static final int abc_action_bar_elevation_material = 2131099687;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099688;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099689;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099690;
    public static final int abc_action_bar_stacked_max_height = 2131099691;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099692;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099693;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099694;
    public static final int abc_action_button_min_height_material = 2131099695;
    public static final int abc_action_button_min_width_material = 2131099696;
    public static final int abc_action_button_min_width_overflow_material = 2131099697;
    public static final int abc_alert_dialog_button_bar_height = 2131099698;
    public static final int abc_alert_dialog_button_dimen = 2131099699;
    public static final int abc_button_inset_horizontal_material = 2131099700;
    public static final int abc_button_inset_vertical_material = 2131099701;
    public static final int abc_button_padding_horizontal_material = 2131099702;
    public static final int abc_button_padding_vertical_material = 2131099703;
    public static final int abc_cascading_menus_min_smallest_width = 2131099704;
    public static final int abc_config_prefDialogWidth = 2131099705;
    public static final int abc_control_corner_material = 2131099706;
    public static final int abc_control_inset_material = 2131099707;
    public static final int abc_control_padding_material = 2131099708;
    public static final int abc_dialog_corner_radius_material = 2131099709;
    public static final int abc_dialog_fixed_height_major = 2131099710;
    public static final int abc_dialog_fixed_height_minor = 2131099711;
    public static final int abc_dialog_fixed_width_major = 2131099712;
    public static final int abc_dialog_fixed_width_minor = 2131099713;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099714;
    public static final int abc_dialog_list_padding_top_no_title = 2131099715;
    public static final int abc_dialog_min_width_major = 2131099716;
    public static final int abc_dialog_min_width_minor = 2131099717;
    public static final int abc_dialog_padding_material = 2131099718;
    public static final int abc_dialog_padding_top_material = 2131099719;
    public static final int abc_dialog_title_divider_material = 2131099720;
    /**
     * This and the next abc_ name differ only in their last word, yet they hold consecutive
     * distinct numbers, 2131099721 and 2131099722. Code must pick the exact name it means.
     */
    public static final int abc_disabled_alpha_material_dark = 2131099721;
    public static final int abc_disabled_alpha_material_light = 2131099722;
    public static final int abc_dropdownitem_icon_width = 2131099723;
    public static final int abc_dropdownitem_text_padding_left = 2131099724;
    public static final int abc_dropdownitem_text_padding_right = 2131099725;
    public static final int abc_edit_text_inset_bottom_material = 2131099726;
    public static final int abc_edit_text_inset_horizontal_material = 2131099727;
    public static final int abc_edit_text_inset_top_material = 2131099728;
    public static final int abc_floating_window_z = 2131099729;
    public static final int abc_list_item_padding_horizontal_material = 2131099730;
    public static final int abc_panel_menu_list_width = 2131099731;
    public static final int abc_progress_bar_height_material = 2131099732;
    public static final int abc_search_view_preferred_height = 2131099733;
    public static final int abc_search_view_preferred_width = 2131099734;
    public static final int abc_seekbar_track_background_height_material = 2131099735;
    public static final int abc_seekbar_track_progress_height_material = 2131099736;
    public static final int abc_select_dialog_padding_start_material = 2131099737;
    public static final int abc_switch_padding = 2131099738;
    public static final int abc_text_size_body_1_material = 2131099739;
    public static final int abc_text_size_body_2_material = 2131099740;
    public static final int abc_text_size_button_material = 2131099741;
    public static final int abc_text_size_caption_material = 2131099742;
    public static final int abc_text_size_display_1_material = 2131099743;
    public static final int abc_text_size_display_2_material = 2131099744;
    public static final int abc_text_size_display_3_material = 2131099745;
    public static final int abc_text_size_display_4_material = 2131099746;
    public static final int abc_text_size_headline_material = 2131099747;
    public static final int abc_text_size_large_material = 2131099748;
    public static final int abc_text_size_medium_material = 2131099749;
    public static final int abc_text_size_menu_header_material = 2131099750;
    public static final int abc_text_size_menu_material = 2131099751;
    public static final int abc_text_size_small_material = 2131099752;
    public static final int abc_text_size_subhead_material = 2131099753;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099754;
    public static final int abc_text_size_title_material = 2131099755;
    public static final int abc_text_size_title_material_toolbar = 2131099756;
    /**
     * Values jump here from 2131099756 to 2131099759, so numbers are not contiguous across prefix
     * groups. No constant can be reached from another by adding a fixed offset.
     */
    public static final int cardview_compat_inset_shadow = 2131099759;
    public static final int cardview_default_elevation = 2131099760;
    public static final int cardview_default_radius = 2131099761;
    /**
     * Another jump, from 2131099761 to 2131099778. From here the compat_, design_ and disabled_
     * names run without a break up to 2131099830.
     */
    public static final int compat_button_inset_horizontal_material = 2131099778;
    public static final int compat_button_inset_vertical_material = 2131099779;
    public static final int compat_button_padding_horizontal_material = 2131099780;
    public static final int compat_button_padding_vertical_material = 2131099781;
    public static final int compat_control_corner_material = 2131099782;
    public static final int compat_notification_large_icon_max_height = 2131099783;
    public static final int compat_notification_large_icon_max_width = 2131099784;
    public static final int design_appbar_elevation = 2131099785;
    public static final int design_bottom_navigation_active_item_max_width = 2131099786;
    public static final int design_bottom_navigation_active_item_min_width = 2131099787;
    public static final int design_bottom_navigation_active_text_size = 2131099788;
    public static final int design_bottom_navigation_elevation = 2131099789;
    public static final int design_bottom_navigation_height = 2131099790;
    public static final int design_bottom_navigation_icon_size = 2131099791;
    public static final int design_bottom_navigation_item_max_width = 2131099792;
    public static final int design_bottom_navigation_item_min_width = 2131099793;
    public static final int design_bottom_navigation_margin = 2131099794;
    public static final int design_bottom_navigation_shadow_height = 2131099795;
    public static final int design_bottom_navigation_text_size = 2131099796;
    public static final int design_bottom_sheet_modal_elevation = 2131099797;
    public static final int design_bottom_sheet_peek_height_min = 2131099798;
    public static final int design_fab_border_width = 2131099799;
    public static final int design_fab_elevation = 2131099800;
    public static final int design_fab_image_size = 2131099801;
    public static final int design_fab_size_mini = 2131099802;
    public static final int design_fab_size_normal = 2131099803;
    public static final int design_fab_translation_z_hovered_focused = 2131099804;
    public static final int design_fab_translation_z_pressed = 2131099805;
    public static final int design_navigation_elevation = 2131099806;
    public static final int design_navigation_icon_padding = 2131099807;
    public static final int design_navigation_icon_size = 2131099808;
    public static final int design_navigation_item_horizontal_padding = 2131099809;
    public static final int design_navigation_item_icon_padding = 2131099810;
    public static final int design_navigation_max_width = 2131099811;
    public static final int design_navigation_padding_bottom = 2131099812;
    public static final int design_navigation_separator_vertical_padding = 2131099813;
    public static final int design_snackbar_action_inline_max_width = 2131099814;
    public static final int design_snackbar_background_corner_radius = 2131099815;
    public static final int design_snackbar_elevation = 2131099816;
    public static final int design_snackbar_extra_spacing_horizontal = 2131099817;
    public static final int design_snackbar_max_width = 2131099818;
    public static final int design_snackbar_min_width = 2131099819;
    public static final int design_snackbar_padding_horizontal = 2131099820;
    public static final int design_snackbar_padding_vertical = 2131099821;
    public static final int design_snackbar_padding_vertical_2lines = 2131099822;
    public static final int design_snackbar_text_size = 2131099823;
    public static final int design_tab_max_width = 2131099824;
    public static final int design_tab_scrollable_min_width = 2131099825;
    public static final int design_tab_text_size = 2131099826;
    public static final int design_tab_text_size_2line = 2131099827;
    public static final int design_textinput_caption_translate_y = 2131099828;
    /**
     * Shares its wording with abc_disabled_alpha_material_dark but holds 2131099829 against
     * 2131099721, so the two are separate entries and not aliases.
     */
    public static final int disabled_alpha_material_dark = 2131099829;
    public static final int disabled_alpha_material_light = 2131099830;
    /**
     * The fastscroll_ trio takes 2131099833 to 2131099835, skipping the two numbers after
     * 2131099830.
     */
    public static final int fastscroll_default_thickness = 2131099833;
    public static final int fastscroll_margin = 2131099834;
    public static final int fastscroll_minimum_range = 2131099835;
    /**
     * The highlight_, hint_ and item_touch_helper_ names follow on from 2131099861 through
     * 2131099870.
     */
    public static final int highlight_alpha_material_colored = 2131099861;
    public static final int highlight_alpha_material_dark = 2131099862;
    public static final int highlight_alpha_material_light = 2131099863;
    public static final int hint_alpha_material_dark = 2131099864;
    public static final int hint_alpha_material_light = 2131099865;
    public static final int hint_pressed_alpha_material_dark = 2131099866;
    public static final int hint_pressed_alpha_material_light = 2131099867;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099868;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099869;
    public static final int item_touch_helper_swipe_escape_velocity = 2131099870;
    /**
     * The mtrl_ run starts at 2131099872. This name sorts ahead of
     * mtrl_bottomappbar_fab_cradle_margin because uppercase O comes before the underscore in
     * character order. The list follows that order, not a case-insensitive one, and a new name
     * placed by the other rule would break the rising values.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131099872;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131099873;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131099874;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131099875;
    public static final int mtrl_bottomappbar_height = 2131099876;
    public static final int mtrl_btn_corner_radius = 2131099877;
    public static final int mtrl_btn_dialog_btn_min_width = 2131099878;
    public static final int mtrl_btn_disabled_elevation = 2131099879;
    public static final int mtrl_btn_disabled_z = 2131099880;
    public static final int mtrl_btn_elevation = 2131099881;
    public static final int mtrl_btn_focused_z = 2131099882;
    public static final int mtrl_btn_hovered_z = 2131099883;
    public static final int mtrl_btn_icon_btn_padding_left = 2131099884;
    public static final int mtrl_btn_icon_padding = 2131099885;
    public static final int mtrl_btn_inset = 2131099886;
    public static final int mtrl_btn_letter_spacing = 2131099887;
    public static final int mtrl_btn_padding_bottom = 2131099888;
    public static final int mtrl_btn_padding_left = 2131099889;
    public static final int mtrl_btn_padding_right = 2131099890;
    public static final int mtrl_btn_padding_top = 2131099891;
    public static final int mtrl_btn_pressed_z = 2131099892;
    public static final int mtrl_btn_stroke_size = 2131099893;
    public static final int mtrl_btn_text_btn_icon_padding = 2131099894;
    public static final int mtrl_btn_text_btn_padding_left = 2131099895;
    public static final int mtrl_btn_text_btn_padding_right = 2131099896;
    public static final int mtrl_btn_text_size = 2131099897;
    /**
     * Sorts last among the mtrl_btn_ names because z follows every other letter used in them. Its
     * value, 2131099898, is the highest of that subgroup.
     */
    public static final int mtrl_btn_z = 2131099898;
    public static final int mtrl_card_elevation = 2131099899;
    public static final int mtrl_card_spacing = 2131099900;
    public static final int mtrl_chip_pressed_translation_z = 2131099901;
    public static final int mtrl_chip_text_size = 2131099902;
    public static final int mtrl_fab_elevation = 2131099903;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131099904;
    public static final int mtrl_fab_translation_z_pressed = 2131099905;
    public static final int mtrl_navigation_elevation = 2131099906;
    public static final int mtrl_navigation_item_horizontal_padding = 2131099907;
    public static final int mtrl_navigation_item_icon_padding = 2131099908;
    /**
     * Not the same entry as design_snackbar_background_corner_radius despite the shared suffix.
     * This one is 2131099909 and that one is 2131099815.
     */
    public static final int mtrl_snackbar_background_corner_radius = 2131099909;
    public static final int mtrl_snackbar_margin = 2131099910;
    public static final int mtrl_textinput_box_bottom_offset = 2131099911;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131099912;
    public static final int mtrl_textinput_box_corner_radius_small = 2131099913;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131099914;
    public static final int mtrl_textinput_box_padding_end = 2131099915;
    public static final int mtrl_textinput_box_stroke_width_default = 2131099916;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131099917;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131099918;
    public static final int mtrl_toolbar_default_height = 2131099919;
    /**
     * The notification_ names run contiguously from 2131099920 to 2131099934.
     */
    public static final int notification_action_icon_size = 2131099920;
    public static final int notification_action_text_size = 2131099921;
    public static final int notification_big_circle_margin = 2131099922;
    public static final int notification_content_margin_start = 2131099923;
    public static final int notification_large_icon_height = 2131099924;
    public static final int notification_large_icon_width = 2131099925;
    public static final int notification_main_column_padding_top = 2131099926;
    public static final int notification_media_narrow_margin = 2131099927;
    public static final int notification_right_icon_size = 2131099928;
    public static final int notification_right_side_padding_top = 2131099929;
    public static final int notification_small_icon_background_padding = 2131099930;
    public static final int notification_small_icon_size_as_large = 2131099931;
    public static final int notification_subtext_size = 2131099932;
    public static final int notification_top_pad = 2131099933;
    public static final int notification_top_pad_large_text = 2131099934;
    /**
     * The tooltip_ names jump to 2131099944 and run to 2131099951. The next value, 2131099952,
     * goes to the first ucrop_ field, which is assigned in the static initializer.
     */
    public static final int tooltip_corner_radius = 2131099944;
    public static final int tooltip_horizontal_padding = 2131099945;
    public static final int tooltip_margin = 2131099946;
    public static final int tooltip_precise_anchor_extra_offset = 2131099947;
    public static final int tooltip_precise_anchor_threshold = 2131099948;
    public static final int tooltip_vertical_padding = 2131099949;
    public static final int tooltip_y_offset_non_touch = 2131099950;
    public static final int tooltip_y_offset_touch = 2131099951;
    /**
     * A blank final with no initializer, so it is not a constant variable. Other classes read it
     * at run time instead of copying its number. It cannot serve as a switch case label or an
     * annotation element value. Java's definite-assignment rule requires exactly one assignment
     * before class initialization ends, and the static block below provides it.
     */
    public static final int ucrop_default_crop_frame_stoke_width;
    public static final int ucrop_default_crop_grid_stoke_width;
    /**
     * Written inline between blank finals. Its value, 2131099954, sits between the frame and grid
     * values set in the block (2131099952, 2131099953) and the corner touch area one (2131099955).
     * Values stay ascending across both styles of declaration.
     */
    public static final int ucrop_default_crop_logo_size = 2131099954;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length;
    public static final int ucrop_default_crop_rect_corner_touch_threshold;
    public static final int ucrop_default_crop_rect_min_size;
    public static final int ucrop_height_crop_aspect_ratio_text = 2131099958;
    public static final int ucrop_height_divider_shadow = 2131099959;
    /**
     * Blank like the other ucrop_ fields without an inline value. Its block value, 2131099960,
     * falls between ucrop_height_divider_shadow at 2131099959 and ucrop_height_wrapper_controls at
     * 2131099961.
     */
    public static final int ucrop_height_horizontal_wheel_progress_line;
    public static final int ucrop_height_wrapper_controls = 2131099961;
    public static final int ucrop_height_wrapper_states = 2131099962;
    public static final int ucrop_margin_horizontal_wheel_progress_line;
    public static final int ucrop_margit_top_widget_text = 2131099964;
    public static final int ucrop_padding_crop_frame = 2131099965;
    public static final int ucrop_progress_size = 2131099966;
    /**
     * Its block value, 2131099967, fills the slot between ucrop_progress_size at 2131099966 and
     * ucrop_size_wrapper_rotate_button at 2131099968.
     */
    public static final int ucrop_size_dot_scale_text_view;
    public static final int ucrop_size_wrapper_rotate_button = 2131099968;
    public static final int ucrop_text_size_widget_text = 2131099969;
    public static final int ucrop_width_horizontal_wheel_progress_line;
    /**
     * The last field declared. Its value, 2131099971, assigned in the block, is the highest in the
     * table.
     */
    public static final int ucrop_width_middle_wheel_progress_line;

    static {
        // Runs once, when the class is first initialized, for example when another class first
        // reads one of these ten fields. Reading an inline constant from elsewhere does not start
        // it, because that number was copied at compile time. Assignments run in the order
        // written. Each target is a blank final, so assigning one twice or leaving one out is a
        // compile error.
        ucrop_default_crop_frame_stoke_width = 2131099952;
        ucrop_default_crop_grid_stoke_width = 2131099953;
        ucrop_default_crop_rect_corner_touch_area_line_length = 2131099955;
        ucrop_default_crop_rect_corner_touch_threshold = 2131099956;
        ucrop_default_crop_rect_min_size = 2131099957;
        // Assigned after the lower values above it, which keeps the rising order that the
        // declarations follow.
        ucrop_height_horizontal_wheel_progress_line = 2131099960;
        ucrop_margin_horizontal_wheel_progress_line = 2131099963;
        ucrop_size_dot_scale_text_view = 2131099967;
        ucrop_width_horizontal_wheel_progress_line = 2131099970;
        // Assigns the last blank final. All ten hold their values only after this block finishes.
        // A read of one of them from another static initializer that runs during a circular
        // initialization of this class could observe 0 instead.
        ucrop_width_middle_wheel_progress_line = 2131099971;
    }
}
