package com.velvonex.sdk.mkt;

public final class R {

    public static final class anim {
        public static final int jh_in_from_left = 0x7f080000;
        public static final int jh_in_from_right = 0x7f080001;
        public static final int jh_out_to_left = 0x7f080002;
        public static final int jh_out_to_right = 0x7f080003;
        public static final int jh_slide_top_in = 0x7f080004;
        public static final int jh_slide_top_out = 0x7f080005;
    }


    public static final class attr {
    }


    public static final class color {
        public static final int velvonex_error_view_bg_color = 0x7f040000;
        public static final int velvonex_refresh_button_normal_color = 0x7f040001;
        public static final int velvonex_refresh_button_selected_color = 0x7f040002;
        public static final int velvonex_refresh_text_color = 0x7f040003;
        public static final int jh_button_blue_press = 0x7f040004;
        public static final int jh_button_blue_default = 0x7f040005;
        public static final int jh_button_white_default = 0x7f040006;
        public static final int jh_button_white_press = 0x7f040007;
        public static final int jh_list_item_click_pressed = 0x7f040008;
        public static final int jh_list_item_click_focused = 0x7f040009;
        public static final int jh_list_item_click_drawable = 0x7f04000a;
        public static final int jh_uc_transparent = 0x7f04000b;
        public static final int jh_main_color = 0x7f04000c;
        public static final int jh_main_color_pressed = 0x7f04000d;
        public static final int jh_main_color_background = 0x7f04000e;
        public static final int jh_main_color_driver = 0x7f04000f;
        public static final int jh_white = 0x7f040010;
        public static final int jh_text_color_dark = 0x7f040011;
        public static final int jh_text_color_normal = 0x7f040012;
        public static final int jh_text_color_light = 0x7f040013;
        public static final int jh_text_color = 0x7f040014;
        public static final int jh_text_color_blue = 0x7f040015;
        public static final int jh_line_color = 0x7f040016;
        public static final int jh_line_color_little = 0x7f040017;
        public static final int jh_color_ff7 = 0x7f040018;
    }


    public static final class dimen {
        public static final int jh_dialog_width = 0x7f0a0000;
        public static final int jh_dialog_height = 0x7f0a0001;
        public static final int jh_dilog_height_bind = 0x7f0a0002;
        public static final int jh_authentication_width = 0x7f0a0003;
        public static final int jh_authentication_height = 0x7f0a0004;
    }


    public static final class drawable {
        public static final int jh_base_black = 0x7f020008;
        public static final int jh_base_gray = 0x7f020009;
        public static final int jh_base_white = 0x7f02000a;
        public static final int jh_base_white_little = 0x7f02000b;
        public static final int jh_account = 0x7f020005;
        public static final int jh_accounts = 0x7f020006;
        public static final int jh_back = 0x7f020007;
        public static final int jh_code = 0x7f02000e;
        public static final int jh_getcode_pressed = 0x7f020016;
        public static final int jh_getcode_no_pressed = 0x7f020015;
        public static final int jh_location = 0x7f020017;
        public static final int jh_mobilelogin = 0x7f020018;
        public static final int jh_password = 0x7f02001b;
        public static final int jh_phone = 0x7f02001c;
        public static final int jh_point = 0x7f02001e;
        public static final int jh_selector_protocol = 0x7f020023;
        public static final int jh_selector_bt = 0x7f020021;
        public static final int jh_visible = 0x7f020027;
        public static final int jh_unvisible = 0x7f020025;
        public static final int jh_select = 0x7f020020;
        public static final int jh_unselect = 0x7f020024;
        public static final int jh_down = 0x7f020011;
        public static final int jh_dialog = 0x7f020010;
        public static final int jh_close = 0x7f02000d;
        public static final int jh_delete = 0x7f02000f;
        public static final int jh_phones = 0x7f02001d;
        public static final int jh_selector_getcode = 0x7f020022;
        public static final int jh_getcode = 0x7f020014;
        public static final int jh_notpoint = 0x7f020019;
        public static final int jh_up = 0x7f020026;
        public static final int jh_fast = 0x7f020012;
        public static final int jh_fastgame = 0x7f020013;
        public static final int jh_screenshot = 0x7f02001f;
        public static final int jh_cardnum = 0x7f02000c;
        public static final int jh_number = 0x7f02001a;
        public static final int error = 0x7f020003;
        public static final int velvonex_refresh_button_bg = 0x7f020000;
        public static final int velvonex_refresh_button_normal = 0x7f020001;
        public static final int velvonex_refresh_button_selected = 0x7f020002;
        public static final int icon = 0x7f020004;
    }


    public static final class id {
        public static final int img_back = 0x7f07001e;
        public static final int img_password = 0x7f070014;
        public static final int bt_enter = 0x7f070012;
        public static final int et_name = 0x7f070010;
        public static final int et_idcard = 0x7f070011;
        public static final int bt_next = 0x7f07001f;
        public static final int bt_down = 0x7f07000f;
        public static final int img_account_close = 0x7f070027;
        public static final int tv_protocol = 0x7f070019;
        public static final int txt_title = 0x7f070007;
        public static final int img_delete = 0x7f070035;
        public static final int tv_register = 0x7f070030;
        public static final int tv_title = 0x7f070023;
        public static final int tv_user_name = 0x7f070034;
        public static final int tv_chance = 0x7f070024;
        public static final int et_account = 0x7f070026;
        public static final int bt_bind = 0x7f07001a;
        public static final int bt_entergame = 0x7f07002c;
        public static final int txt_msg = 0x7f070008;
        public static final int et_phonenum = 0x7f070013;
        public static final int linearLayout = 0x7f070003;
        public static final int tv_account = 0x7f070038;
        public static final int wv_h5 = 0x7f070002;
        public static final int dialog_view = 0x7f07001b;
        public static final int checkbox = 0x7f070018;
        public static final int tv_message_toast = 0x7f07003c;
        public static final int tv_forget = 0x7f07002b;
        public static final int lin_phone = 0x7f07002f;
        public static final int img_account = 0x7f070025;
        public static final int bt_getcode = 0x7f070017;
        public static final int img_visible = 0x7f070016;
        public static final int tv_location = 0x7f07000e;
        public static final int progressBar = 0x7f07001c;
        public static final int tv_password = 0x7f070039;
        public static final int lin = 0x7f070022;
        public static final int view_line = 0x7f070033;
        public static final int web_view = 0x7f070032;
        public static final int btn_pos = 0x7f07000b;
        public static final int img_password_close = 0x7f070029;
        public static final int et_password = 0x7f070015;
        public static final int img_person = 0x7f070037;
        public static final int root_layout = 0x7f070004;
        public static final int img_location = 0x7f07000d;
        public static final int mir_wv_h5 = 0x7f070000;
        public static final int tv_bind = 0x7f070020;
        public static final int bt_finish = 0x7f070021;
        public static final int lin_account = 0x7f07002d;
        public static final int lin_fast = 0x7f07002e;
        public static final int btn_neg = 0x7f070009;
        public static final int ll_pop_item = 0x7f070036;
        public static final int mir_loading_text = 0x7f070001;
        public static final int lLayout_bg = 0x7f070006;
        public static final int text = 0x7f07001d;
        public static final int lin_fastgame = 0x7f07003a;
        public static final int img_close = 0x7f07000c;
        public static final int img_line = 0x7f07000a;
        public static final int re = 0x7f070031;
        public static final int lin_phonenum = 0x7f07003b;
        public static final int img_down = 0x7f070028;
        public static final int lin_protocol = 0x7f07002a;
        public static final int view = 0x7f070005;
    }


    public static final class layout {
        public static final int h5_main_activity = 0x7f030000;
        public static final int h5_wv = 0x7f030001;
        public static final int jh_activity_base = 0x7f030002;
        public static final int jh_alert_dialog = 0x7f030003;
        public static final int jh_authentication = 0x7f030004;
        public static final int jh_bind_activity = 0x7f030005;
        public static final int jh_dialog_loading = 0x7f030006;
        public static final int jh_forget_account = 0x7f030007;
        public static final int jh_forget_first = 0x7f030008;
        public static final int jh_forget_second = 0x7f030009;
        public static final int jh_line = 0x7f03000a;
        public static final int jh_line_little = 0x7f03000b;
        public static final int jh_log = 0x7f03000c;
        public static final int jh_login_first = 0x7f03000d;
        public static final int jh_pay = 0x7f03000e;
        public static final int jh_popup_window_item = 0x7f03000f;
        public static final int jh_popup_window_item_close = 0x7f030010;
        public static final int jh_popup_window_view = 0x7f030011;
        public static final int jh_protocol = 0x7f030012;
        public static final int jh_register_first = 0x7f030013;
        public static final int jh_screenshot = 0x7f030014;
        public static final int jh_selectlogin = 0x7f030015;
        public static final int jh_toast_view = 0x7f030016;
    }


    public static final class mipmap {
        public static final int icon = 0x7f060000;
    }


    public static final class string {
        public static final int app_name = 0x7f050000;
        public static final int jh_hours_ago = 0x7f050001;
        public static final int jh_just_now = 0x7f050002;
        public static final int jh_minutes_ago = 0x7f050003;
    }


    public static final class style {
        public static final int jh_dialogMsgStyle = 0x7f0b0000;
        public static final int jh_dialogTheme = 0x7f0b0001;
        public static final int jh_alertDialogStyle = 0x7f0b0002;
        public static final int jh_dialogstyle = 0x7f0b0003;
        public static final int jh_translucent = 0x7f0b0004;
    }


    public static final class xml {
        public static final int jh_network_security_config = 0x7f090000;
    }

}
