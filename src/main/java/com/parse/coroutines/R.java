package com.parse.coroutines;

public final class R {

    public static final class attr {
        public static int alpha = 2130968629;
        public static int font = 2130969217;
        public static int fontProviderAuthority = 2130969219;
        public static int fontProviderCerts = 2130969220;
        public static int fontProviderFetchStrategy = 2130969222;
        public static int fontProviderFetchTimeout = 2130969223;
        public static int fontProviderPackage = 2130969224;
        public static int fontProviderQuery = 2130969225;
        public static int fontStyle = 2130969227;
        public static int fontVariationSettings = 2130969228;
        public static int fontWeight = 2130969229;
        public static int ttcIndex = 2130970118;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100767;
        public static int notification_icon_bg_color = 2131100768;
        public static int ripple_material_light = 2131100802;
        public static int secondary_text_default_material_light = 2131100815;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165414;
        public static int compat_button_inset_vertical_material = 2131165415;
        public static int compat_button_padding_horizontal_material = 2131165416;
        public static int compat_button_padding_vertical_material = 2131165417;
        public static int compat_control_corner_material = 2131165418;
        public static int compat_notification_large_icon_max_height = 2131165419;
        public static int compat_notification_large_icon_max_width = 2131165420;
        public static int notification_action_icon_size = 2131166487;
        public static int notification_action_text_size = 2131166488;
        public static int notification_big_circle_margin = 2131166489;
        public static int notification_content_margin_start = 2131166490;
        public static int notification_large_icon_height = 2131166491;
        public static int notification_large_icon_width = 2131166492;
        public static int notification_main_column_padding_top = 2131166493;
        public static int notification_media_narrow_margin = 2131166494;
        public static int notification_right_icon_size = 2131166495;
        public static int notification_right_side_padding_top = 2131166496;
        public static int notification_small_icon_background_padding = 2131166497;
        public static int notification_small_icon_size_as_large = 2131166498;
        public static int notification_subtext_size = 2131166499;
        public static int notification_top_pad = 2131166500;
        public static int notification_top_pad_large_text = 2131166501;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231248;
        public static int notification_bg = 2131231250;
        public static int notification_bg_low = 2131231251;
        public static int notification_bg_low_normal = 2131231252;
        public static int notification_bg_low_pressed = 2131231253;
        public static int notification_bg_normal = 2131231254;
        public static int notification_bg_normal_pressed = 2131231255;
        public static int notification_icon_background = 2131231256;
        public static int notification_template_icon_bg = 2131231259;
        public static int notification_template_icon_low_bg = 2131231260;
        public static int notification_tile_bg = 2131231261;
        public static int notify_panel_notification_icon_bg = 2131231262;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131296272;
        public static int accessibility_custom_action_0 = 2131296273;
        public static int accessibility_custom_action_1 = 2131296274;
        public static int accessibility_custom_action_10 = 2131296275;
        public static int accessibility_custom_action_11 = 2131296276;
        public static int accessibility_custom_action_12 = 2131296277;
        public static int accessibility_custom_action_13 = 2131296278;
        public static int accessibility_custom_action_14 = 2131296279;
        public static int accessibility_custom_action_15 = 2131296280;
        public static int accessibility_custom_action_16 = 2131296281;
        public static int accessibility_custom_action_17 = 2131296282;
        public static int accessibility_custom_action_18 = 2131296283;
        public static int accessibility_custom_action_19 = 2131296284;
        public static int accessibility_custom_action_2 = 2131296285;
        public static int accessibility_custom_action_20 = 2131296286;
        public static int accessibility_custom_action_21 = 2131296287;
        public static int accessibility_custom_action_22 = 2131296288;
        public static int accessibility_custom_action_23 = 2131296289;
        public static int accessibility_custom_action_24 = 2131296290;
        public static int accessibility_custom_action_25 = 2131296291;
        public static int accessibility_custom_action_26 = 2131296292;
        public static int accessibility_custom_action_27 = 2131296293;
        public static int accessibility_custom_action_28 = 2131296294;
        public static int accessibility_custom_action_29 = 2131296295;
        public static int accessibility_custom_action_3 = 2131296296;
        public static int accessibility_custom_action_30 = 2131296297;
        public static int accessibility_custom_action_31 = 2131296298;
        public static int accessibility_custom_action_4 = 2131296299;
        public static int accessibility_custom_action_5 = 2131296300;
        public static int accessibility_custom_action_6 = 2131296301;
        public static int accessibility_custom_action_7 = 2131296302;
        public static int accessibility_custom_action_8 = 2131296303;
        public static int accessibility_custom_action_9 = 2131296304;
        public static int action_container = 2131296316;
        public static int action_divider = 2131296319;
        public static int action_image = 2131296320;
        public static int action_text = 2131296330;
        public static int actions = 2131296331;
        public static int async = 2131296368;
        public static int blocking = 2131296393;
        public static int chronometer = 2131296811;
        public static int dialog_button = 2131296909;
        public static int forever = 2131297046;
        public static int icon = 2131297085;
        public static int icon_group = 2131297087;
        public static int info = 2131297100;
        public static int italic = 2131297114;
        public static int line1 = 2131297149;
        public static int line3 = 2131297150;
        public static int normal = 2131297288;
        public static int notification_background = 2131297292;
        public static int notification_main_column = 2131297293;
        public static int notification_main_column_container = 2131297294;
        public static int right_icon = 2131297413;
        public static int right_side = 2131297414;
        public static int tag_accessibility_actions = 2131297575;
        public static int tag_accessibility_clickable_spans = 2131297576;
        public static int tag_accessibility_heading = 2131297577;
        public static int tag_accessibility_pane_title = 2131297578;
        public static int tag_screen_reader_focusable = 2131297583;
        public static int tag_transition_group = 2131297586;
        public static int tag_unhandled_key_event_manager = 2131297587;
        public static int tag_unhandled_key_listeners = 2131297588;
        public static int text = 2131297598;
        public static int text2 = 2131297599;
        public static int time = 2131297618;
        public static int title = 2131297620;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361867;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131492965;
        public static int notification_action = 2131493107;
        public static int notification_action_tombstone = 2131493108;
        public static int notification_template_custom_big = 2131493115;
        public static int notification_template_icon_group = 2131493116;
        public static int notification_template_part_chronometer = 2131493120;
        public static int notification_template_part_time = 2131493121;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131888119;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952237;
        public static int TextAppearance_Compat_Notification_Info = 2131952238;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952240;
        public static int TextAppearance_Compat_Notification_Time = 2131952243;
        public static int TextAppearance_Compat_Notification_Title = 2131952245;
        public static int Widget_Compat_NotificationActionContainer = 2131952783;
        public static int Widget_Compat_NotificationActionText = 2131952784;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968629, 2130969355};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969217, 2130969227, 2130969228, 2130969229, 2130970118};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }

    private R() {
    }
}
