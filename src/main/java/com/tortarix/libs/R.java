package com.tortarix.libs;

public final class R {
	public R() {
	}

	public static final class attr {
		public static final int calendar_card_view = 2130903121;
		public static final int calendar_content_view_id = 2130903122;
		public static final int calendar_height = 2130903123;
		public static final int current_day_lunar_text_color = 2130903171;
		public static final int current_day_text_color = 2130903172;
		public static final int current_month_lunar_text_color = 2130903173;
		public static final int current_month_text_color = 2130903174;
		public static final int day_text_size = 2130903176;
		public static final int default_status = 2130903178;
		public static final int fastScrollEnabled = 2130903210;
		public static final int fastScrollHorizontalThumbDrawable = 2130903211;
		public static final int fastScrollHorizontalTrackDrawable = 2130903212;
		public static final int fastScrollVerticalThumbDrawable = 2130903213;
		public static final int fastScrollVerticalTrackDrawable = 2130903214;
		public static final int focusLetterColor = 2130903215;
		public static final int font = 2130903216;
		public static final int fontProviderAuthority = 2130903218;
		public static final int fontProviderCerts = 2130903219;
		public static final int fontProviderFetchStrategy = 2130903220;
		public static final int fontProviderFetchTimeout = 2130903221;
		public static final int fontProviderPackage = 2130903222;
		public static final int fontProviderQuery = 2130903223;
		public static final int fontStyle = 2130903224;
		public static final int fontWeight = 2130903225;
		public static final int group_background = 2130903229;
		public static final int group_center = 2130903230;
		public static final int group_child_offset = 2130903231;
		public static final int group_has_header = 2130903232;
		public static final int group_height = 2130903233;
		public static final int group_padding_left = 2130903234;
		public static final int group_padding_right = 2130903235;
		public static final int group_text_color = 2130903236;
		public static final int group_text_size = 2130903237;
		public static final int ios = 2130903261;
		public static final int layoutManager = 2130903270;
		public static final int leftSwipe = 2130903328;
		public static final int letterColor = 2130903329;
		public static final int letterSize = 2130903330;
		public static final int letterSpacingExtra = 2130903331;
		public static final int lunar_text_size = 2130903345;
		public static final int max_year = 2130903350;
		public static final int max_year_month = 2130903351;
		public static final int min_year = 2130903385;
		public static final int min_year_month = 2130903386;
		public static final int month_view = 2130903387;
		public static final int only_week_view = 2130903406;
		public static final int other_month_lunar_text_color = 2130903407;
		public static final int other_month_text_color = 2130903408;
		public static final int reverseLayout = 2130903473;
		public static final int scheme_lunar_text_color = 2130903494;
		public static final int scheme_month_text_color = 2130903495;
		public static final int scheme_text = 2130903496;
		public static final int scheme_text_color = 2130903497;
		public static final int scheme_theme_color = 2130903498;
		public static final int selected_lunar_text_color = 2130903509;
		public static final int selected_text_color = 2130903510;
		public static final int selected_theme_color = 2130903511;
		public static final int spanCount = 2130903522;
		public static final int stackFromEnd = 2130903529;
		public static final int swipeEnable = 2130903542;
		public static final int week_background = 2130903632;
		public static final int week_bar_view = 2130903633;
		public static final int week_line_background = 2130903634;
		public static final int week_text_color = 2130903635;
		public static final int week_view = 2130903636;
		public static final int year_view_background = 2130903647;
		public static final int year_view_day_text_color = 2130903648;
		public static final int year_view_day_text_size = 2130903649;
		public static final int year_view_month_text_color = 2130903650;
		public static final int year_view_month_text_size = 2130903651;
		public static final int year_view_scheme_color = 2130903652;

		public attr() {
		}
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2130968576;

		public bool() {
		}
	}

	public static final class color {
		public static final int item_decoration_title_background = 2131034257;
		public static final int item_decoration_title_fontcolor = 2131034258;
		public static final int main_bg_color = 2131034287;
		public static final int main_font_grey = 2131034291;
		public static final int notification_action_color_filter = 2131034330;
		public static final int notification_icon_bg_color = 2131034331;
		public static final int ripple_material_light = 2131034373;
		public static final int secondary_text_default_material_light = 2131034382;

		public color() {
		}
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131099729;
		public static final int compat_button_inset_vertical_material = 2131099730;
		public static final int compat_button_padding_horizontal_material = 2131099731;
		public static final int compat_button_padding_vertical_material = 2131099732;
		public static final int compat_control_corner_material = 2131099733;
		public static final int fastscroll_default_thickness = 2131100170;
		public static final int fastscroll_margin = 2131100171;
		public static final int fastscroll_minimum_range = 2131100172;
		public static final int item_decoration_title_fontsize = 2131100208;
		public static final int item_decoration_title_height = 2131100209;
		public static final int item_decoration_title_start_margin = 2131100210;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100211;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131100212;
		public static final int item_touch_helper_swipe_escape_velocity = 2131100213;
		public static final int notification_action_icon_size = 2131100274;
		public static final int notification_action_text_size = 2131100275;
		public static final int notification_big_circle_margin = 2131100276;
		public static final int notification_content_margin_start = 2131100277;
		public static final int notification_large_icon_height = 2131100278;
		public static final int notification_large_icon_width = 2131100279;
		public static final int notification_main_column_padding_top = 2131100280;
		public static final int notification_media_narrow_margin = 2131100281;
		public static final int notification_right_icon_size = 2131100282;
		public static final int notification_right_side_padding_top = 2131100283;
		public static final int notification_small_icon_background_padding = 2131100284;
		public static final int notification_small_icon_size_as_large = 2131100285;
		public static final int notification_subtext_size = 2131100286;
		public static final int notification_top_pad = 2131100287;
		public static final int notification_top_pad_large_text = 2131100288;

		public dimen() {
		}
	}

	public static final class drawable {
		public static final int bg_material = 2131165283;
		public static final int notification_action_background = 2131165401;
		public static final int notification_bg = 2131165402;
		public static final int notification_bg_low = 2131165403;
		public static final int notification_bg_low_normal = 2131165404;
		public static final int notification_bg_low_pressed = 2131165405;
		public static final int notification_bg_normal = 2131165406;
		public static final int notification_bg_normal_pressed = 2131165407;
		public static final int notification_icon_background = 2131165408;
		public static final int notification_template_icon_bg = 2131165409;
		public static final int notification_template_icon_low_bg = 2131165410;
		public static final int notification_tile_bg = 2131165411;
		public static final int notify_panel_notification_icon_bg = 2131165412;

		public drawable() {
		}
	}

	public static final class id {
		public static final int action_container = 2131230735;
		public static final int action_divider = 2131230737;
		public static final int action_image = 2131230738;
		public static final int action_text = 2131230744;
		public static final int actions = 2131230745;
		public static final int async = 2131230751;
		public static final int blocking = 2131230756;
		public static final int chronometer = 2131230782;
		public static final int expand = 2131230841;
		public static final int forever = 2131230856;
		public static final int frameContent = 2131230857;
		public static final int icon = 2131230865;
		public static final int icon_group = 2131230866;
		public static final int info = 2131230921;
		public static final int italic = 2131230924;
		public static final int item_touch_helper_previous_elevation = 2131230925;
		public static final int line = 2131230939;
		public static final int line1 = 2131230940;
		public static final int line3 = 2131230941;
		public static final int ll_week = 2131230980;
		public static final int normal = 2131231146;
		public static final int notification_background = 2131231147;
		public static final int notification_main_column = 2131231148;
		public static final int notification_main_column_container = 2131231149;
		public static final int right_icon = 2131231196;
		public static final int right_side = 2131231197;
		public static final int selectLayout = 2131231246;
		public static final int selectView = 2131231247;
		public static final int shrink = 2131231254;
		public static final int text = 2131231284;
		public static final int text2 = 2131231285;
		public static final int time = 2131231299;
		public static final int title = 2131231301;
		public static final int tv_month = 2131231407;
		public static final int vp_calendar = 2131231478;
		public static final int vp_week = 2131231482;

		public id() {
		}
	}

	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 2131296266;

		public integer() {
		}
	}

	public static final class layout {
		public static final int cv_item_list_year = 2131361860;
		public static final int cv_layout_calendar_view = 2131361861;
		public static final int cv_week_bar = 2131361862;
		public static final int notification_action = 2131361934;
		public static final int notification_action_tombstone = 2131361935;
		public static final int notification_template_custom_big = 2131361942;
		public static final int notification_template_icon_group = 2131361943;
		public static final int notification_template_part_chronometer = 2131361947;
		public static final int notification_template_part_time = 2131361948;

		public layout() {
		}
	}

	public static final class string {
		public static final int app_name = 2131623973;
		public static final int status_bar_notification_info_overflow = 2131624217;

		public string() {
		}
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 2131689735;
		public static final int TextAppearance_Compat_Notification_Info = 2131689736;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131689738;
		public static final int TextAppearance_Compat_Notification_Time = 2131689741;
		public static final int TextAppearance_Compat_Notification_Title = 2131689743;
		public static final int Widget_Compat_NotificationActionContainer = 2131689862;
		public static final int Widget_Compat_NotificationActionText = 2131689863;

		public style() {
		}
	}

	public static final class styleable {
		public static final int CalendarLayout_calendar_content_view_id = 0;
		public static final int CalendarLayout_default_status = 1;
		public static final int CalendarLayout_only_week_view = 2;
		public static final int CalendarView_calendar_card_view = 0;
		public static final int CalendarView_calendar_height = 1;
		public static final int CalendarView_current_day_lunar_text_color = 2;
		public static final int CalendarView_current_day_text_color = 3;
		public static final int CalendarView_current_month_lunar_text_color = 4;
		public static final int CalendarView_current_month_text_color = 5;
		public static final int CalendarView_day_text_size = 6;
		public static final int CalendarView_lunar_text_size = 7;
		public static final int CalendarView_max_year = 8;
		public static final int CalendarView_max_year_month = 9;
		public static final int CalendarView_min_year = 10;
		public static final int CalendarView_min_year_month = 11;
		public static final int CalendarView_month_view = 12;
		public static final int CalendarView_other_month_lunar_text_color = 13;
		public static final int CalendarView_other_month_text_color = 14;
		public static final int CalendarView_scheme_lunar_text_color = 15;
		public static final int CalendarView_scheme_month_text_color = 16;
		public static final int CalendarView_scheme_text = 17;
		public static final int CalendarView_scheme_text_color = 18;
		public static final int CalendarView_scheme_theme_color = 19;
		public static final int CalendarView_selected_lunar_text_color = 20;
		public static final int CalendarView_selected_text_color = 21;
		public static final int CalendarView_selected_theme_color = 22;
		public static final int CalendarView_week_background = 23;
		public static final int CalendarView_week_bar_view = 24;
		public static final int CalendarView_week_line_background = 25;
		public static final int CalendarView_week_text_color = 26;
		public static final int CalendarView_week_view = 27;
		public static final int CalendarView_year_view_background = 28;
		public static final int CalendarView_year_view_day_text_color = 29;
		public static final int CalendarView_year_view_day_text_size = 30;
		public static final int CalendarView_year_view_month_text_color = 31;
		public static final int CalendarView_year_view_month_text_size = 32;
		public static final int CalendarView_year_view_scheme_color = 33;
		public static final int[] CalendarLayout;
		public static final int[] CalendarView;
		public static final int[] FontFamily;
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_font = 3;
		public static final int[] FontFamilyFont;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] GroupRecyclerView;
		public static final int GroupRecyclerView_group_background = 0;
		public static final int GroupRecyclerView_group_center = 1;
		public static final int GroupRecyclerView_group_child_offset = 2;
		public static final int GroupRecyclerView_group_has_header = 3;
		public static final int GroupRecyclerView_group_height = 4;
		public static final int GroupRecyclerView_group_padding_left = 5;
		public static final int GroupRecyclerView_group_padding_right = 6;
		public static final int GroupRecyclerView_group_text_color = 7;
		public static final int GroupRecyclerView_group_text_size = 8;
		public static final int[] IndexBar;
		public static final int IndexBar_focusLetterColor = 0;
		public static final int IndexBar_letterColor = 1;
		public static final int IndexBar_letterSize = 2;
		public static final int IndexBar_letterSpacingExtra = 3;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int[] RecyclerView;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
		public static final int[] SwipeMenuLayout;
		public static final int SwipeMenuLayout_ios = 0;
		public static final int SwipeMenuLayout_leftSwipe = 1;
		public static final int SwipeMenuLayout_swipeEnable = 2;

		static {
			int[] attrs = new int[] { 2130903122, 2130903178, 2130903406 };
			CalendarLayout = attrs;
			attrs = new int[] { 2130903121, 2130903123, 2130903171, 2130903172, 2130903173, 2130903174, 2130903176, 2130903345, 2130903350, 2130903351, 2130903385, 2130903386, 2130903387, 2130903407, 2130903408, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903509, 2130903510, 2130903511, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652 };
			CalendarView = attrs;
			attrs = new int[] { 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223 };
			FontFamily = attrs;
			attrs = new int[] { 16844082, 16844083, 16844095, 2130903216, 2130903224, 2130903225 };
			FontFamilyFont = attrs;
			attrs = new int[] { 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237 };
			GroupRecyclerView = attrs;
			attrs = new int[] { 2130903215, 2130903329, 2130903330, 2130903331 };
			IndexBar = attrs;
			attrs = new int[] { 16842948, 16842993, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903270, 2130903473, 2130903522, 2130903529 };
			RecyclerView = attrs;
			attrs = new int[] { 2130903261, 2130903328, 2130903542 };
			SwipeMenuLayout = attrs;
		}

		public styleable() {
		}
	}
}
