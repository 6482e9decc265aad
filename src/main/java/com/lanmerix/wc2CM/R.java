package com.lanmerix.wc2CM;

public final class R {

	public static final class drawable {
		public static final int back_board = 2130837504;
		public static final int egame_logo = 2130837505;
		public static final int egame_logo_hd = 2130837506;
		public static final int gc_bg_small = 2130837507;
		public static final int gc_billing_blue = 2130837508;
		public static final int gc_billing_blue_selector = 2130837509;
		public static final int gc_billing_cancel = 2130837510;
		public static final int gc_billing_cancel_hl = 2130837511;
		public static final int gc_billing_cancel_selector = 2130837512;
		public static final int gc_billing_cancel_unenabled = 2130837513;
		public static final int gc_billing_green = 2130837514;
		public static final int gc_billing_green_selector = 2130837515;
		public static final int gc_billing_hl = 2130837516;
		public static final int gc_billing_red = 2130837517;
		public static final int gc_billing_red_selector = 2130837518;
		public static final int gc_billing_unenabled = 2130837519;
		public static final int gc_cmgc_logo_s = 2130837520;
		public static final int gc_gamehall = 2130837521;
		public static final int gc_logo = 2130837522;
		public static final int gc_more_game = 2130837523;
		public static final int icon = 2130837524;
		public static final int logo = 2130837525;
		public static final int xingzhi = 2130837526;
	}

	public static final class layout {
		public static final int activity_about = 2130903040;
		public static final int activity_backinmessage = 2130903041;
		public static final int activity_egame = 2130903042;
		public static final int activity_egame_hd = 2130903043;
		public static final int activity_exitmessage = 2130903044;
		public static final int activity_smscancel = 2130903045;
		public static final int main = 2130903046;
	}

	public static final class attr {
	}

	public static final class id {
		public static final int button1 = 2131296265;
		public static final int button2 = 2131296266;
		public static final int button4 = 2131296264;
		public static final int button_sms1 = 2131296268;
		public static final int button_sms2 = 2131296269;
		public static final int imageView1 = 2131296257;
		public static final int textView1 = 2131296256;
		public static final int textView2 = 2131296258;
		public static final int textView3 = 2131296259;
		public static final int textView4 = 2131296262;
		public static final int textView5 = 2131296263;
		public static final int textView6 = 2131296261;
		public static final int textView7 = 2131296260;
		public static final int textView_sms1 = 2131296267;
	}

	public static final class string {
		public static final int about_copy = 2131099713;
		public static final int about_copyright = 2131099712;
		public static final int about_desc = 2131099716;
		public static final int about_mail = 2131099715;
		public static final int about_rights = 2131099714;
		public static final int about_title = 2131099710;
		public static final int about_version = 2131099711;
		public static final int app_name = 2131099708;
		public static final int desc = 2131099709;
		public static final int g_class_name = 2131099648;
		public static final int gc_billing_check_network = 2131099672;
		public static final int gc_billing_cmgc_game_tag = 2131099675;
		public static final int gc_billing_dialog_cancel = 2131099703;
		public static final int gc_billing_dialog_clear = 2131099700;
		public static final int gc_billing_dialog_exit = 2131099698;
		public static final int gc_billing_dialog_getting_verifycode = 2131099705;
		public static final int gc_billing_dialog_getverifycode_again = 2131099704;
		public static final int gc_billing_dialog_handling = 2131099706;
		public static final int gc_billing_dialog_point = 2131099707;
		public static final int gc_billing_dialog_positive = 2131099702;
		public static final int gc_billing_dialog_reject = 2131099701;
		public static final int gc_billing_dialog_sure = 2131099699;
		public static final int gc_billing_error_network = 2131099665;
		public static final int gc_billing_exit_tip = 2131099696;
		public static final int gc_billing_fail = 2131099668;
		public static final int gc_billing_fail_phone = 2131099677;
		public static final int gc_billing_fail_vericode = 2131099678;
		public static final int gc_billing_gamehall = 2131099691;
		public static final int gc_billing_get_vericode = 2131099693;
		public static final int gc_billing_info_sms_1 = 2131099656;
		public static final int gc_billing_info_sms_2 = 2131099657;
		public static final int gc_billing_info_sms_3 = 2131099658;
		public static final int gc_billing_info_sms_4 = 2131099659;
		public static final int gc_billing_info_sms_6 = 2131099660;
		public static final int gc_billing_info_sms_7 = 2131099661;
		public static final int gc_billing_info_sms_8 = 2131099662;
		public static final int gc_billing_info_sms_9 = 2131099663;
		public static final int gc_billing_info_sms_a = 2131099664;
		public static final int gc_billing_invalid_china_mobile_card = 2131099676;
		public static final int gc_billing_is_no_network_tip = 2131099697;
		public static final int gc_billing_is_no_sound = 2131099652;
		public static final int gc_billing_islow_version = 2131099651;
		public static final int gc_billing_more = 2131099690;
		public static final int gc_billing_more_time_error = 2131099687;
		public static final int gc_billing_net_contacts = 2131099688;
		public static final int gc_billing_net_contacts_error = 2131099689;
		public static final int gc_billing_net_phone = 2131099685;
		public static final int gc_billing_net_phone_2 = 2131099686;
		public static final int gc_billing_net_verifycode = 2131099682;
		public static final int gc_billing_net_verifycode_1 = 2131099683;
		public static final int gc_billing_net_verifycode_2 = 2131099684;
		public static final int gc_billing_network_airplane = 2131099673;
		public static final int gc_billing_network_multi = 2131099674;
		public static final int gc_billing_no_charge = 2131099679;
		public static final int gc_billing_no_network_tip = 2131099694;
		public static final int gc_billing_no_phone_number = 2131099681;
		public static final int gc_billing_no_simcard = 2131099670;
		public static final int gc_billing_no_vericode = 2131099680;
		public static final int gc_billing_ok = 2131099666;
		public static final int gc_billing_ok_history = 2131099667;
		public static final int gc_billing_open_network_tip = 2131099695;
		public static final int gc_billing_package_id = 2131099649;
		public static final int gc_billing_package_name = 2131099650;
		public static final int gc_billing_purchase = 2131099692;
		public static final int gc_billing_require = 2131099669;
		public static final int gc_billing_sending = 2131099655;
		public static final int gc_billing_simcard_unavailable = 2131099671;
		public static final int gc_billing_title = 2131099653;
		public static final int gc_billing_title_2 = 2131099654;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131034112;
		public static final int activity_vertical_margin = 2131034113;
		public static final int text_size_large = 2131034114;
		public static final int text_size_normal = 2131034115;
	}

	public static final class style {
		public static final int Theme_billing_dialog = 2131165184;
		public static final int myDialogTheme = 2131165185;
		public static final int myDialogTheme2 = 2131165186;
	}

	public static final class raw {
		public static final int opening_sound = 2130968576;
	}

	public static final class color {
		public static final int dialogbackgournd = 2131230720;
	}

}
