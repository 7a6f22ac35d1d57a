package cm.pass.sdk;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int umcsdk_anim_loading = 2130772021;
    }
    public static final class dimen {
        private dimen() {}
        public static final int umcsdk_btn_height = 2131166053;
        public static final int umcsdk_capaids_margin = 2131166054;
        public static final int umcsdk_dimen_eight = 2131166055;
        public static final int umcsdk_dimen_fifteen = 2131166056;
        public static final int umcsdk_dimen_ten = 2131166057;
        public static final int umcsdk_dimen_twenty = 2131166058;
        public static final int umcsdk_font_eighteen = 2131166059;
        public static final int umcsdk_font_eleven = 2131166060;
        public static final int umcsdk_font_fourteen = 2131166061;
        public static final int umcsdk_font_seventeen = 2131166062;
        public static final int umcsdk_font_sixteen = 2131166063;
        public static final int umcsdk_font_ten = 2131166064;
        public static final int umcsdk_font_thirteen = 2131166065;
        public static final int umcsdk_font_twenteen = 2131166066;
        public static final int umcsdk_loginbtn_left = 2131166067;
        public static final int umcsdk_loginbtn_margin = 2131166068;
        public static final int umcsdk_min_width = 2131166069;
        public static final int umcsdk_mobilelogo_margin = 2131166070;
        public static final int umcsdk_padding_account = 2131166071;
        public static final int umcsdk_padding_container = 2131166072;
        public static final int umcsdk_server_checkbox_size = 2131166073;
        public static final int umcsdk_server_clause_margin = 2131166074;
        public static final int umcsdk_smscode_login_margin = 2131166075;
        public static final int umcsdk_smscode_margin = 2131166076;
        public static final int umcsdk_title_height = 2131166077;
        public static final int umcsdk_version_margin = 2131166078;
    }
    public static final class drawable {
        private drawable() {}
        public static final int dialog_loading = 2131230841;
        public static final int loading = 2131230869;
        public static final int umcsdk_check_image = 2131231119;
        public static final int umcsdk_exception_bg = 2131231120;
        public static final int umcsdk_exception_icon = 2131231121;
        public static final int umcsdk_get_smscode_btn_bg = 2131231122;
        public static final int umcsdk_load_complete_w = 2131231123;
        public static final int umcsdk_load_dot_white = 2131231124;
        public static final int umcsdk_login_btn_bg = 2131231125;
        public static final int umcsdk_login_btn_normal = 2131231126;
        public static final int umcsdk_login_btn_press = 2131231127;
        public static final int umcsdk_login_btn_unable = 2131231128;
        public static final int umcsdk_mobile_logo = 2131231129;
        public static final int umcsdk_return_bg = 2131231130;
        public static final int umcsdk_shape_input = 2131231131;
        public static final int umcsdk_sms_normal = 2131231132;
        public static final int umcsdk_sms_press = 2131231133;
        public static final int umcsdk_sms_unable = 2131231134;
        public static final int umcsdk_toast_bg = 2131231135;
        public static final int umcsdk_uncheck_image = 2131231136;
    }
    public static final class string {
        private string() {}
        public static final int umcsdk_account_login = 2131821352;
        public static final int umcsdk_account_name = 2131821353;
        public static final int umcsdk_auto_login = 2131821354;
        public static final int umcsdk_auto_login_ing = 2131821355;
        public static final int umcsdk_capability = 2131821356;
        public static final int umcsdk_capaids_text = 2131821357;
        public static final int umcsdk_cmcc_wap = 2131821359;
        public static final int umcsdk_cmcc_wifi = 2131821360;
        public static final int umcsdk_get = 2131821361;
        public static final int umcsdk_get_sms_code = 2131821362;
        public static final int umcsdk_getphonenumber_timeout = 2131821363;
        public static final int umcsdk_getsmscode_failure = 2131821364;
        public static final int umcsdk_hint_passwd = 2131821365;
        public static final int umcsdk_hint_username = 2131821366;
        public static final int umcsdk_local_mobile = 2131821367;
        public static final int umcsdk_login = 2131821368;
        public static final int umcsdk_login_account_info_expire = 2131821369;
        public static final int umcsdk_login_failure = 2131821370;
        public static final int umcsdk_login_ing = 2131821371;
        public static final int umcsdk_login_limit = 2131821372;
        public static final int umcsdk_login_other_number = 2131821373;
        public static final int umcsdk_login_owner_number = 2131821374;
        public static final int umcsdk_login_success = 2131821375;
        public static final int umcsdk_network_error = 2131821376;
        public static final int umcsdk_oauth_version_name = 2131821377;
        public static final int umcsdk_openapi_error = 2131821378;
        public static final int umcsdk_other_wap = 2131821379;
        public static final int umcsdk_other_wifi = 2131821380;
        public static final int umcsdk_permission = 2131821381;
        public static final int umcsdk_permission_no = 2131821382;
        public static final int umcsdk_permission_ok = 2131821383;
        public static final int umcsdk_permission_tips = 2131821384;
        public static final int umcsdk_phonenumber_failure = 2131821385;
        public static final int umcsdk_pref_about = 2131821386;
        public static final int umcsdk_pref_item1 = 2131821387;
        public static final int umcsdk_pref_item2 = 2131821388;
        public static final int umcsdk_pref_value1 = 2131821389;
        public static final int umcsdk_pref_value2 = 2131821390;
        public static final int umcsdk_sms_login = 2131821391;
        public static final int umcsdk_smscode_error = 2131821392;
        public static final int umcsdk_smscode_wait_time = 2131821393;
        public static final int umcsdk_smslogin_failure = 2131821394;
        public static final int umcsdk_sure = 2131821395;
        public static final int umcsdk_switch_account = 2131821396;
        public static final int umcsdk_verify_identity = 2131821397;
        public static final int umcsdk_version_name = 2131821398;
    }
}
