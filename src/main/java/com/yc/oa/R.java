package com.yc.oa;

public final class R {
  private R() {}

  public static final class attr {
    /** Corner radius for inner view. */
    public static final int appWidgetInnerRadius = 2130968630;

    /** Padding of the widget. */
    public static final int appWidgetPadding = 2130968631;

    /** Corner radius for outer layout. */
    public static final int appWidgetRadius = 2130968632;

    public static final int canNav = 2130968731;

    public static final int demo_login_bg = 2130968986;

    public static final int demo_login_btn_disable_color = 2130968987;

    public static final int demo_login_btn_normal_color = 2130968988;

    public static final int demo_login_btn_pressed_color = 2130968989;

    /** 登录页面 logo 图标 */
    public static final int demo_login_ic_logo = 2130968990;

    public static final int demo_login_language_arrow = 2130968991;

    public static final int demo_login_language_icon = 2130968992;

    public static final int demo_login_theme_icon = 2130968993;

    public static final int demo_login_theme_language_text_color = 2130968994;

    public static final int demo_main_tab_community_normal_bg = 2130968995;

    public static final int demo_main_tab_community_selected_bg = 2130968996;

    public static final int demo_main_tab_contact_normal_bg = 2130968997;

    public static final int demo_main_tab_contact_selected_bg = 2130968998;

    public static final int demo_main_tab_conversation_normal_bg = 2130968999;

    public static final int demo_main_tab_conversation_selected_bg = 2130969000;

    /** 首页 demo tab 的文字默认颜色 */
    public static final int demo_main_tab_normal_text_color = 2130969001;

    public static final int demo_main_tab_profile_normal_bg = 2130969002;

    /** 首页 demo tab 的选中背景 */
    public static final int demo_main_tab_profile_selected_bg = 2130969003;

    /** 首页 demo tab 的最近通话的默认背景 */
    public static final int demo_main_tab_recent_calls_normal_bg = 2130969004;

    /** 首页 demo tab 的最近通话的选中背景 */
    public static final int demo_main_tab_recent_calls_selected_bg = 2130969005;

    /** 首页 demo tab 的文字选中颜色 */
    public static final int demo_main_tab_selected_text_color = 2130969006;

    public static final int demo_navigate_bar_bg = 2130969007;

    public static final int demo_phone_login_logo = 2130969008;

    public static final int demo_theme_style_setting_about = 2130969009;

    public static final int demo_theme_style_setting_bg = 2130969010;

    public static final int demo_theme_style_setting_im = 2130969011;

    public static final int demo_title_bar_more = 2130969012;

    public static final int demo_title_bar_search = 2130969013;

    public static final int group_background = 2130969132;

    public static final int group_center = 2130969133;

    public static final int group_child_offset = 2130969135;

    public static final int group_has_header = 2130969136;

    public static final int group_height = 2130969137;

    public static final int group_padding_left = 2130969138;

    public static final int group_padding_right = 2130969139;

    public static final int group_text_color = 2130969140;

    public static final int group_text_size = 2130969141;

    public static final int isBottom = 2130969202;

    public static final int isSwitch = 2130969205;

    public static final int name = 2130969441;

    public static final int subject = 2130969702;

    private attr() {}
  }

  public static final class color {
    /** accentColor */
    public static final int colorAccent = 2131099778;

    /** backgroundDarkColor */
    public static final int colorBackgroundDark = 2131099779;

    /** 分割线颜色 */
    public static final int colorDivision = 2131099780;

    /** 主要颜色 */
    public static final int colorPrimary = 2131099781;

    /** primaryDarkColor */
    public static final int colorPrimaryDark = 2131099782;

    /** redColor */
    public static final int colorRed = 2131099783;

    /** textAssistantColor */
    public static final int colorTextAssistant = 2131099784;

    /** contentTextColor */
    public static final int colorTextContent = 2131099785;

    /** titleTextColor */
    public static final int colorTextTitle = 2131099786;

    public static final int demo_login_theme_language_text_color_light = 2131099928;

    public static final int demo_login_theme_language_text_color_lively = 2131099929;

    public static final int demo_login_theme_language_text_color_serious = 2131099930;

    public static final int demo_main_tab_text_selected_color_light = 2131099931;

    public static final int demo_main_tab_text_selected_color_lively = 2131099932;

    public static final int demo_main_tab_text_selected_color_serious = 2131099933;

    public static final int demo_navigate_bar_bg_light = 2131099934;

    public static final int demo_navigate_bar_bg_lively = 2131099935;

    public static final int demo_navigate_bar_bg_serious = 2131099936;

    public static final int demo_profile_bg = 2131099937;

    public static final int demo_self_detail_icon_title_bg = 2131099938;

    public static final int div_line = 2131099982;

    public static final int dk_ddk = 2131099983;

    public static final int dk_yc = 2131099984;

    public static final int dk_zc = 2131099985;

    public static final int gray = 2131099994;

    public static final int item_split_color = 2131100003;

    public static final int light_blue_200 = 2131100004;

    public static final int light_blue_50 = 2131100005;

    public static final int light_blue_600 = 2131100006;

    public static final int light_blue_900 = 2131100007;

    public static final int loading = 2131100010;

    public static final int login_bg = 2131100011;

    public static final int page_background_color = 2131100104;

    public static final int select_text = 2131100137;

    public static final int text_ev_count = 2131100152;

    public static final int text_ev_total = 2131100153;

    public static final int un_select_text = 2131100238;

    public static final int white = 2131100241;

    private color() {}
  }

  public static final class dimen {
    public static final int btn_margin_bottom = 2131165269;

    public static final int btn_margin_left = 2131165270;

    public static final int btn_margin_right = 2131165271;

    public static final int btn_margin_top = 2131165272;

    /** 内边距 */
    public static final int btn_padding_left = 2131165273;

    public static final int btn_padding_right = 2131165274;

    /** 注销高度 */
    public static final int demo_logout_btn_height = 2131165393;

    public static final int demo_profile_account_text_size = 2131165394;

    public static final int demo_profile_face_margin_left = 2131165395;

    public static final int demo_profile_face_margin_right = 2131165396;

    public static final int demo_profile_face_margin_top = 2131165397;

    public static final int demo_profile_face_radius = 2131165398;

    public static final int demo_profile_face_size = 2131165399;

    public static final int demo_profile_item_height = 2131165400;

    public static final int demo_profile_nick_name_text_size = 2131165401;

    /** "我" 界面的高度 */
    public static final int demo_profile_self_height = 2131165402;

    public static final int demo_profile_signature_text_size = 2131165403;

    public static final int demo_profile_text_margin = 2131165404;

    public static final int demo_self_detail_face_area_height = 2131165405;

    public static final int demo_self_profile_text_size = 2131165406;

    /** 首页 demo tab 的宽 */
    public static final int demo_tab_bottom_item_width = 2131165407;

    public static final int demo_title_bar_icon_size = 2131165408;

    public static final int dimenPaddingCommon = 2131165456;

    public static final int dimenPaddingDiminutive = 2131165457;

    public static final int dimenPaddingHorizontal = 2131165458;

    public static final int dimenPaddingVertical = 2131165459;

    public static final int division_line = 2131165462;

    public static final int page_margin = 2131165737;

    public static final int page_title_height = 2131165738;

    public static final int switch_thumb_height = 2131165759;

    public static final int switch_thumb_padding = 2131165760;

    public static final int switch_thumb_radius = 2131165761;

    public static final int switch_thumb_width = 2131165762;

    public static final int textsize_content = 2131165776;

    public static final int textsize_title = 2131165777;

    public static final int widget_margin = 2131165837;

    private dimen() {}
  }

  public static final class drawable {
    public static final int app_widget_background = 2131230819;

    public static final int app_widget_inner_view_background = 2131230820;

    public static final int bc_background_panel = 2131230823;

    public static final int bg_bottom_btn = 2131230824;

    public static final int bg_item_rc = 2131230825;

    public static final int bg_page = 2131230826;

    public static final int bg_page_offset = 2131230827;

    public static final int bg_ripple = 2131230828;

    public static final int bg_white_12 = 2131230830;

    public static final int border_item_rc = 2131230831;

    public static final int btn_rc = 2131230842;

    public static final int button_cancel = 2131230844;

    public static final int button_main = 2131230845;

    public static final int button_main_4 = 2131230846;

    public static final int button_ok = 2131230847;

    public static final int card_mini = 2131230850;

    public static final int chat_bottom_sheet_dialog_border = 2131230855;

    public static final int check_circle_fill = 2131231029;

    public static final int create_c2c = 2131231216;

    /** 加好友的Icon的Drawable */
    public static final int demo_add_friend = 2131231219;

    /** 加群的Icon的Drawable */
    public static final int demo_add_group = 2131231220;

    public static final int demo_back = 2131231221;

    /** 首页 community tab 文字的默认图标 */
    public static final int demo_community_not_selected = 2131231222;

    /** 首页 contact tab 文字的默认图标 */
    public static final int demo_contact_not_selected = 2131231223;

    /** 首页 conversation tab 文字的默认图标 */
    public static final int demo_conversation_not_selected = 2131231224;

    /** 登录页在亮色模式下的图标 */
    public static final int demo_ic_logo_light = 2131231225;

    /** 登录页在活泼模式下的图标 */
    public static final int demo_ic_logo_lively = 2131231226;

    /** 登录页在严肃模式下的图标 */
    public static final int demo_ic_logo_serious = 2131231227;

    public static final int demo_login_language_arrow_light = 2131231228;

    public static final int demo_login_language_arrow_lively = 2131231229;

    public static final int demo_login_language_arrow_serious = 2131231230;

    public static final int demo_login_language_icon_light = 2131231231;

    public static final int demo_login_language_icon_lively = 2131231232;

    public static final int demo_login_language_icon_serious = 2131231233;

    public static final int demo_login_theme_icon_light = 2131231234;

    public static final int demo_login_theme_icon_lively = 2131231235;

    public static final int demo_login_theme_icon_serious = 2131231236;

    public static final int demo_main_tab_community_selected_lively = 2131231237;

    public static final int demo_main_tab_community_selected_serious = 2131231238;

    public static final int demo_main_tab_contact_selected_lively = 2131231239;

    public static final int demo_main_tab_contact_selected_serious = 2131231240;

    public static final int demo_main_tab_conversation_selected_lively = 2131231241;

    public static final int demo_main_tab_conversation_selected_serious = 2131231242;

    public static final int demo_main_tab_profile_selected_lively = 2131231243;

    public static final int demo_main_tab_profile_selected_serious = 2131231244;

    public static final int demo_minimalist_recent_calls_not_selected = 2131231245;

    public static final int demo_minimalist_recent_calls_selected = 2131231246;

    public static final int demo_permission_icon_camera = 2131231247;

    public static final int demo_permission_icon_mic = 2131231248;

    /** 手机号登录页的 logo */
    public static final int demo_phone_login_logo_light = 2131231249;

    public static final int demo_phone_login_logo_lively = 2131231250;

    public static final int demo_phone_login_logo_serious = 2131231251;

    public static final int demo_profile_button_border = 2131231252;

    /** 首页 profile tab 文字的默认图标 */
    public static final int demo_profile_not_selected = 2131231253;

    /** 首页 demo tab 的最近通话的默认图标 */
    public static final int demo_recent_calls_not_selected_light = 2131231254;

    /** 首页 demo tab 的最近通话的默认图标 */
    public static final int demo_recent_calls_not_selected_lively = 2131231255;

    /** 首页 demo tab 的最近通话的默认图标 */
    public static final int demo_recent_calls_not_selected_serious = 2131231256;

    /** 首页 demo tab 的最近通话的选中图标 */
    public static final int demo_recent_calls_selected_light = 2131231257;

    /** 首页 demo tab 的最近通话的选中图标 */
    public static final int demo_recent_calls_selected_lively = 2131231258;

    /** 首页 demo tab 的最近通话的选中图标 */
    public static final int demo_recent_calls_selected_serious = 2131231259;

    public static final int demo_title_bar_more_lively = 2131231260;

    public static final int demo_title_bar_more_serious = 2131231261;

    public static final int edit_box_bg = 2131231267;

    public static final int example_appwidget_preview = 2131231269;

    public static final int folder_fill = 2131231274;

    public static final int group_icon = 2131231291;

    public static final int ic_about = 2131231305;

    public static final int ic_account = 2131231306;

    public static final int ic_add_rc = 2131231307;

    public static final int ic_arrow_back_white_24dp = 2131231308;

    public static final int ic_back = 2131231310;

    public static final int ic_bz = 2131231312;

    public static final int ic_cf = 2131231314;

    public static final int ic_check = 2131231316;

    public static final int ic_clock = 2131231317;

    public static final int ic_defut_avater = 2131231320;

    public static final int ic_dot = 2131231321;

    public static final int ic_dot_unread = 2131231322;

    public static final int ic_edit = 2131231324;

    public static final int ic_face = 2131231323;

    public static final int ic_empty = 2131231325;

    public static final int ic_img_fail = 2131231326;

    public static final int ic_item_more = 2131231327;

    public static final int ic_launcher_background = 2131231329;

    public static final int ic_list_divider = 2131231330;

    public static final int ic_locations = 2131231331;

    public static final int ic_log_tj = 2131231332;

    public static final int ic_login_tips = 2131231333;

    public static final int ic_mima = 2131231334;

    public static final int ic_more = 2131231335;

    public static final int ic_more_down = 2131231337;

    public static final int ic_right_qh = 2131231349;

    public static final int ic_saoma_lb = 2131231350;

    public static final int ic_saoma_lt = 2131231351;

    public static final int ic_saoma_rb = 2131231352;

    public static final int ic_saoma_rt = 2131231353;

    public static final int ic_search = 2131231354;

    public static final int ic_setting_yhxy = 2131231356;

    public static final int ic_setting_yszc = 2131231357;

    public static final int ic_sex_nan = 2131231358;

    public static final int ic_sex_nv = 2131231359;

    public static final int ic_sys_msg = 2131231360;

    public static final int ic_tb_email = 2131231361;

    public static final int ic_tb_email_s = 2131231362;

    public static final int ic_tb_msg = 2131231363;

    public static final int ic_tb_msg_s = 2131231364;

    public static final int ic_tb_txl = 2131231365;

    public static final int ic_tb_txl_s = 2131231366;

    public static final int ic_tb_work = 2131231367;

    public static final int ic_tb_work_s = 2131231368;

    public static final int ic_text_location = 2131231369;

    public static final int ic_time = 2131231370;

    public static final int ic_tx = 2131231371;

    public static final int ic_txl_setting = 2131231777;

    public static final int ic_un_check = 2131231372;

    public static final int ic_user_add = 2131231373;

    public static final int ic_wz = 2131231385;

    public static final int ic_wz_list = 2131231386;

    public static final int ic_xs_hy = 2131231387;

    public static final int ic_yszc = 2131231388;

    public static final int image_weibo_home_2 = 2131231389;

    public static final int jc = 2131231392;

    public static final int location = 2131231395;

    public static final int location_png = 2131231396;

    /** 登录时在亮色模式下的背景 */
    public static final int login_im_bg_light = 2131231397;

    /** 登录时在活泼模式下的背景 */
    public static final int login_im_bg_lively = 2131231398;

    /** 登录时在严肃模式下的背景 */
    public static final int login_im_bg_serious = 2131231399;

    public static final int login_tips_bg = 2131231400;

    public static final int round_gray = 2131231467;

    public static final int round_green = 2131231468;

    public static final int round_red = 2131231469;

    public static final int shape_circle_gray = 2131231504;

    public static final int shape_dialog = 2131231505;

    public static final int signin_round = 2131231506;

    public static final int signin_round_in = 2131231507;

    public static final int square_head = 2131231508;

    public static final int state_select = 2131231509;

    public static final int state_un_select = 2131231510;

    public static final int theme_style_setting_about_light = 2131231519;

    public static final int theme_style_setting_about_lively = 2131231520;

    public static final int theme_style_setting_about_serious = 2131231521;

    public static final int theme_style_setting_bg_light = 2131231522;

    public static final int theme_style_setting_bg_lively = 2131231523;

    public static final int theme_style_setting_bg_serious = 2131231524;

    /** 设置里 demo 页面在亮色模式下对应的 IM 背景图 */
    public static final int theme_style_setting_im_light = 2131231525;

    /** 设置里 demo 页面在活泼模式下对应的 IM 背景图 */
    public static final int theme_style_setting_im_lively = 2131231526;

    /** 设置里 demo 页面在严肃模式下对应的 IM 背景图 */
    public static final int theme_style_setting_im_serious = 2131231527;

    public static final int white_button_border = 2131231875;

    private drawable() {}
  }

  public static final class id {
    public static final int about_im = 2131296290;

    public static final int about_im_lv = 2131296291;

    public static final int about_im_privacy_lv = 2131296292;

    public static final int about_im_title_bar = 2131296293;

    public static final int about_sdk_version_lv = 2131296294;

    public static final int about_statement_lv = 2131296295;

    public static final int about_user_agreement_lv = 2131296296;

    public static final int address = 2131296375;

    public static final int appwidget_text = 2131296390;

    public static final int avatar = 2131296405;

    public static final int avatar_sm = 2131296407;

    public static final int bmapView = 2131296428;

    public static final int bottom_line_1 = 2131296437;

    public static final int btn_cancel = 2131296451;

    public static final int btn_confirm = 2131296456;

    public static final int btn_ok = 2131296488;

    public static final int btn_pz = 2131296491;

    public static final int btn_request_location = 2131296496;

    public static final int btn_search = 2131296498;

    public static final int btn_send_call = 2131296500;

    public static final int btn_send_msg = 2131296501;

    public static final int btn_tj = 2131296504;

    public static final int buttonBarLayout = 2131296505;

    public static final int calendarLayout = 2131296508;

    public static final int calendarView = 2131296509;

    public static final int cancel_account_lv = 2131296515;

    public static final int cb_no_more = 2131296523;

    public static final int cb_yhsy = 2131296525;

    public static final int cb_yszc = 2131296526;

    public static final int cd_sign = 2131296528;

    public static final int cl_content = 2131296570;

    public static final int cl_e = 2131296571;

    public static final int cl_info = 2131296575;

    public static final int cl_item_root = 2131296578;

    public static final int cl_s = 2131296586;

    public static final int cl_search = 2131296592;

    public static final int cl_sign_in = 2131296595;

    public static final int cl_sign_in_border = 2131296596;

    public static final int cl_start_time_select = 2131296597;

    public static final int cl_sw = 2131296598;

    public static final int cl_switch = 2131296599;

    public static final int cl_tips = 2131296601;

    public static final int cl_user = 2131296603;

    public static final int cl_wc = 2131296607;

    public static final int cl_xw = 2131296608;

    public static final int cl_zc = 2131296609;

    public static final int cl_zw = 2131296610;

    public static final int company_name_tv = 2131296645;

    public static final int content = 2131296665;

    public static final int copyright_tv = 2131296708;

    public static final int cv_2 = 2131296731;

    public static final int cv_zc = 2131296732;

    public static final int et_account = 2131296814;

    public static final int et_content = 2131296816;

    public static final int et_key = 2131296818;

    public static final int et_password = 2131296819;

    public static final int fab = 2131296839;

    public static final int face_url_area = 2131296851;

    public static final int failure_back = 2131296855;

    public static final int failure_content = 2131296856;

    public static final int failure_ok = 2131296857;

    public static final int failure_title = 2131296858;

    public static final int fl_current = 2131296892;

    public static final int fl_number = 2131296897;

    public static final int fl_title = 2131296901;

    public static final int flush_btn = 2131296907;

    /** 内容容器区域 */
    public static final int fragment_container = 2131296938;

    public static final int gr_request_location = 2131296971;

    public static final int header = 2131297056;

    public static final int home_rtcube = 2131297063;

    public static final int icon = 2131297068;

    public static final int icon_0 = 2131297069;

    public static final int icon_1 = 2131297070;

    public static final int icon_2 = 2131297071;

    public static final int icon_3 = 2131297072;

    public static final int icon_4 = 2131297073;

    public static final int icp_num_tv = 2131297078;

    public static final int im_nq = 2131297083;

    public static final int im_tips = 2131297084;

    public static final int im_wc = 2131297085;

    public static final int img_call_delete = 2131297116;

    public static final int img_cancel_set_time = 2131297119;

    public static final int iv_account = 2131297210;

    public static final int iv_avatar = 2131297213;

    public static final int iv_back = 2131297214;

    public static final int iv_check = 2131297217;

    public static final int iv_clock = 2131297218;

    public static final int iv_empty = 2131297219;

    public static final int iv_has = 2131297225;

    public static final int iv_location = 2131297226;

    public static final int iv_logo = 2131297227;

    public static final int iv_more = 2131297228;

    public static final int iv_more_1 = 2131297229;

    public static final int iv_more_2 = 2131297230;

    public static final int iv_password = 2131297233;

    public static final int iv_qh = 2131297234;

    public static final int iv_search = 2131297236;

    public static final int iv_sex = 2131297237;

    public static final int iv_unread = 2131297240;

    public static final int iv_user_avatar = 2131297241;

    public static final int iv_yszc = 2131297243;

    public static final int line = 2131297272;

    public static final int line1 = 2131297273;

    public static final int line_1 = 2131297275;

    public static final int list = 2131297280;

    public static final int list_partner = 2131297283;

    public static final int ll_bh = 2131297293;

    public static final int ll_container = 2131297305;

    public static final int ll_db = 2131297307;

    public static final int ll_delete = 2131297309;

    public static final int ll_fq = 2131297316;

    public static final int ll_left = 2131297327;

    public static final int ll_location = 2131297328;

    public static final int ll_meeting = 2131297329;

    public static final int ll_name = 2131297333;

    public static final int ll_nq = 2131297334;

    public static final int ll_settings_container = 2131297351;

    public static final int ll_sign_tips = 2131297353;

    public static final int ll_start_time_close = 2131297354;

    public static final int ll_start_time_confirm = 2131297355;

    public static final int ll_time = 2131297357;

    public static final int ll_time_select = 2131297358;

    public static final int ll_title = 2131297362;

    public static final int ll_tjcg = 2131297363;

    public static final int ll_wc = 2131297365;

    public static final int ll_wz = 2131297367;

    public static final int ll_wzgxsj = 2131297368;

    public static final int login_btn = 2131297369;

    public static final int logo_p = 2131297370;

    public static final int logout = 2131297371;

    public static final int logout_btn = 2131297372;

    public static final int main_navigation_bar = 2131297373;

    public static final int main_title_bar = 2131297375;

    public static final int mask = 2131297380;

    public static final int message_read_setting_area = 2131297422;

    public static final int message_read_setting_text = 2131297423;

    public static final int message_read_status_subtitle = 2131297424;

    public static final int message_read_switch = 2131297425;

    public static final int modify_account_lv = 2131297442;

    public static final int modify_allow_type = 2131297443;

    public static final int modify_birthday_lv = 2131297444;

    public static final int modify_gender_lv = 2131297445;

    public static final int modify_nick_name_lv = 2131297446;

    public static final int modify_signature_lv = 2131297447;

    public static final int name = 2131297520;

    public static final int nickname = 2131297545;

    public static final int np_start_time_date = 2131297565;

    public static final int np_start_time_hour = 2131297566;

    public static final int np_start_time_minute = 2131297567;

    public static final int page_title = 2131297584;

    public static final int page_title_left_group = 2131297586;

    public static final int page_title_left_icon = 2131297587;

    public static final int page_title_left_text = 2131297588;

    public static final int page_title_right_group = 2131297589;

    public static final int page_title_right_icon = 2131297590;

    public static final int page_title_right_text = 2131297592;

    public static final int parallax = 2131297593;

    public static final int profile_header_layout = 2131297627;

    public static final int profile_image = 2131297630;

    public static final int profile_view = 2131297632;

    public static final int recyclerView = 2131297677;

    public static final int refreshLayout = 2131297678;

    public static final int rim = 2131297716;

    public static final int rl_bz = 2131297719;

    public static final int rl_cf = 2131297720;

    public static final int rl_cyz = 2131297723;

    public static final int rl_nickname = 2131297735;

    public static final int rl_search = 2131297738;

    public static final int rl_tool = 2131297741;

    public static final int rl_tx = 2131297742;

    public static final int rl_user = 2131297743;

    public static final int rl_wz = 2131297746;

    public static final int root = 2131297755;

    public static final int scan_area = 2131297775;

    public static final int scrollView = 2131297797;

    public static final int search_key = 2131297813;

    public static final int select_style = 2131297831;

    public static final int select_theme = 2131297833;

    public static final int self_account = 2131297842;

    public static final int self_account_tag = 2131297843;

    public static final int self_detail_area = 2131297844;

    public static final int self_detail_title_bar = 2131297845;

    public static final int self_icon = 2131297848;

    public static final int self_infomation_collection_lv = 2131297849;

    public static final int self_nick_name = 2131297850;

    public static final int self_signature = 2131297852;

    public static final int self_signature_tag = 2131297853;

    public static final int show_recent_calls = 2131297879;

    public static final int spin_kit = 2131297899;

    public static final int sv_content = 2131297934;

    public static final int tab_icon = 2131297941;

    public static final int tab_list = 2131297945;

    public static final int tab_text = 2131297946;

    public static final int textClock = 2131297971;

    public static final int third_part_shared_lv = 2131298003;

    public static final int time = 2131298004;

    public static final int tips = 2131298009;

    public static final int title = 2131298011;

    public static final int title_bar = 2131298013;

    public static final int title_bg = 2131298014;

    public static final int title_rtcube = 2131298015;

    public static final int toolbar = 2131298021;

    public static final int top_bar = 2131298026;

    public static final int top_menu = 2131298029;

    public static final int total_unread = 2131298047;

    public static final int tt_bm = 2131298058;

    public static final int tt_email = 2131298059;

    public static final int tt_phone = 2131298060;

    public static final int tv_account_login = 2131298274;

    public static final int tv_app_name = 2131298275;

    public static final int tv_bdc_wc = 2131298278;

    public static final int tv_bdc_zc = 2131298279;

    public static final int tv_bm = 2131298281;

    public static final int tv_bz = 2131298282;

    public static final int tv_call_delete = 2131298283;

    public static final int tv_cf = 2131298289;

    public static final int tv_content = 2131298306;

    public static final int tv_count = 2131298307;

    public static final int tv_current_day = 2131298310;

    public static final int tv_cyz = 2131298311;

    public static final int tv_day_end = 2131298312;

    public static final int tv_day_s = 2131298313;

    public static final int tv_day_week = 2131298314;

    public static final int tv_dc_wc = 2131298315;

    public static final int tv_dc_zc = 2131298316;

    public static final int tv_dk_sw = 2131298320;

    public static final int tv_dk_xw = 2131298321;

    public static final int tv_dk_zw = 2131298322;

    public static final int tv_email = 2131298323;

    public static final int tv_hit_e = 2131298330;

    public static final int tv_hit_s = 2131298331;

    public static final int tv_jr = 2131298336;

    public static final int tv_keep_time = 2131298337;

    public static final int tv_kq = 2131298339;

    public static final int tv_ljdk = 2131298341;

    public static final int tv_location = 2131298342;

    public static final int tv_month_day = 2131298350;

    public static final int tv_my_kq = 2131298354;

    public static final int tv_name = 2131298355;

    public static final int tv_nl = 2131298357;

    public static final int tv_nq = 2131298360;

    public static final int tv_org = 2131298362;

    public static final int tv_phone = 2131298365;

    public static final int tv_read = 2131298366;

    public static final int tv_sm = 2131298405;

    public static final int tv_sm_1 = 2131298406;

    public static final int tv_start_time_title = 2131298408;

    public static final int tv_time = 2131298410;

    public static final int tv_time_end = 2131298411;

    public static final int tv_time_s = 2131298412;

    public static final int tv_time_sw = 2131298413;

    public static final int tv_time_xw = 2131298414;

    public static final int tv_tips = 2131298419;

    public static final int tv_title = 2131298420;

    public static final int tv_total = 2131298421;

    public static final int tv_tx = 2131298422;

    public static final int tv_wc = 2131298428;

    public static final int tv_week = 2131298429;

    public static final int tv_welcome = 2131298430;

    public static final int tv_wz = 2131298431;

    public static final int tv_yhsy = 2131298432;

    public static final int tv_yhxy = 2131298433;

    public static final int tv_yszc = 2131298434;

    public static final int tv_zw = 2131298435;

    public static final int tv_zw1 = 2131298436;

    public static final int unread_view = 2131298447;

    public static final int urt_number = 2131298450;

    public static final int user_nick_name_tv = 2131298462;

    public static final int user_sin = 2131298465;

    public static final int user_status_layout = 2131298467;

    public static final int user_status_setting = 2131298468;

    public static final int user_status_subtitle = 2131298469;

    public static final int user_status_switch = 2131298470;

    public static final int v_left = 2131298471;

    public static final int view_finder = 2131298500;

    public static final int view_pager = 2131298507;

    public static final int work_list = 2131298530;

    public static final int wzgxsj = 2131298534;

    public static final int zw = 2131298538;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about_im = 2131492892;

    public static final int activity_by_webview = 2131492893;

    public static final int activity_camera_viewer = 2131492894;

    public static final int activity_edit_schedule = 2131492895;

    public static final int activity_index = 2131492899;

    public static final int activity_kq_list = 2131492900;

    public static final int activity_location = 2131492901;

    public static final int activity_location_list = 2131492902;

    public static final int activity_msg = 2131492904;

    public static final int activity_msg_details = 2131492905;

    public static final int activity_search_user = 2131492906;

    public static final int activity_select_location = 2131492907;

    public static final int activity_self_detail = 2131492908;

    public static final int activity_setting = 2131492910;

    public static final int activity_signin = 2131492911;

    public static final int activity_signin_start = 2131492912;

    public static final int activity_splash = 2131492913;

    public static final int activity_tips = 2131492914;

    public static final int activity_txl = 2131492915;

    public static final int activity_txl_details = 2131492916;

    public static final int activity_user_ask = 2131492917;

    public static final int activity_work_log = 2131492918;

    public static final int classic_title_bar_layout = 2131492972;

    public static final int color_title_bar_layout = 2131492973;

    public static final int demo_profile_minimalist_header_view_layout = 2131493099;

    public static final int dialog_confirm = 2131493115;

    public static final int dialog_edit = 2131493116;

    public static final int dialog_permissions = 2131493117;

    public static final int dialog_wait = 2131493118;

    public static final int fragment_by_webview = 2131493122;

    public static final int fragment_camera = 2131493123;

    public static final int fragment_scan = 2131493124;

    public static final int fragment_txl = 2131493125;

    public static final int fragment_work = 2131493126;

    public static final int header_layout = 2131493158;

    public static final int item_list_article = 2131493161;

    public static final int item_list_image = 2131493162;

    public static final int item_list_location = 2131493163;

    public static final int item_list_schedule = 2131493164;

    public static final int item_list_search_user = 2131493165;

    public static final int item_list_work = 2131493166;

    public static final int item_menu = 2131493167;

    public static final int item_select = 2131493168;

    public static final int item_txl = 2131493169;

    public static final int item_txl_bm = 2131493170;

    public static final int layout_empty = 2131493171;

    public static final int list_search = 2131493172;

    public static final int list_select = 2131493173;

    public static final int login_for_account_activity = 2131493174;

    public static final int login_for_dev_activity = 2131493175;

    public static final int main_activity = 2131493176;

    public static final int main_classic_bottom_tab_item_layout = 2131493177;

    public static final int main_minimalist_bottom_tab_item_layout = 2131493178;

    public static final int main_title_bar_layout = 2131493179;

    public static final int minimalist_activity_about_im = 2131493204;

    public static final int minimalist_activity_self_detail = 2131493205;

    public static final int minimalist_profile_fragment = 2131493239;

    public static final int minimalist_profile_layout = 2131493240;

    public static final int minimalist_profile_settings_about_im = 2131493241;

    public static final int minimalist_profile_settings_allow_type = 2131493242;

    public static final int minimalist_profile_settings_recent_calls = 2131493243;

    public static final int minimalist_profile_settings_select_style = 2131493244;

    public static final int minimalist_profile_settings_select_theme = 2131493245;

    public static final int minimalist_profile_status_layout = 2131493246;

    public static final int overseas_main_activity = 2131493293;

    public static final int profile_fragment = 2131493298;

    public static final int profile_layout = 2131493299;

    public static final int profile_settings_about_im = 2131493300;

    public static final int profile_settings_allow_type = 2131493301;

    public static final int profile_settings_recent_calls = 2131493302;

    public static final int profile_settings_select_style = 2131493303;

    public static final int profile_settings_select_theme = 2131493304;

    public static final int profile_status_layout = 2131493305;

    public static final int time_select = 2131493355;

    public static final int top_menu = 2131493356;

    public static final int white_title_bar_layout = 2131493484;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131558400;

    public static final int ic_launcher_foreground = 2131558401;

    public static final int ic_launcher_round = 2131558402;

    public static final int image_practice_repast_1 = 2131558403;

    public static final int image_practice_repast_3 = 2131558404;

    private mipmap() {}
  }

  public static final class string {
    public static final int about_im = 2131755391;

    public static final int account = 2131755395;

    public static final int account_hint = 2131755396;

    public static final int action_share = 2131755397;

    public static final int add_friend = 2131755398;

    public static final int add_group = 2131755399;

    public static final int add_rule = 2131755405;

    public static final int add_widget = 2131755406;

    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755407;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755408;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755409;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755410;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755411;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755412;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131755413;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755414;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755415;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755416;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755417;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755418;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755419;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755420;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755421;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755422;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755423;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755424;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755425;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755426;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755427;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755428;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755429;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755430;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755431;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755432;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755433;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755434;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755435;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755436;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755437;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755438;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755439;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755440;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755441;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755442;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755443;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755444;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755445;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755446;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755447;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755448;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755449;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755450;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131755451;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755452;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755453;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755454;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755455;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755456;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755457;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755458;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131755459;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755460;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755461;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755462;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131755463;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755464;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755465;

    public static final int allow_type_allow_any = 2131755466;

    public static final int allow_type_deny_any = 2131755467;

    public static final int allow_type_need_confirm = 2131755468;

    /** 主页面标题 */
    public static final int app_title = 2131755471;

    public static final int app_title_content = 2131755472;

    public static final int app_widget_description = 2131755473;

    public static final int appkit_recent_calls_tab_name = 2131755475;

    public static final int appkit_show_recent_calls = 2131755476;

    public static final int appwidget_text = 2131755477;

    public static final int background_tip = 2131755486;

    public static final int button_enter = 2131755492;

    public static final int button_login = 2131755493;

    public static final int call_nos = 2131755496;

    /** 通知栏通话内容 */
    public static final int call_notification = 2131755497;

    /** 呼叫超时 */
    public static final int call_time_out = 2131755498;

    public static final int call_timeout = 2131755499;

    public static final int cancel_account = 2131755502;

    public static final int cancel_account_alert_tip = 2131755503;

    public static final int cancel_account_error_msg = 2131755504;

    public static final int cancel_account_successful = 2131755505;

    public static final int cancel_account_tip = 2131755506;

    public static final int change_style = 2131755512;

    public static final int change_theme = 2131755513;

    public static final int chat_security_warning = 2131755596;

    public static final int chat_security_warning_click_to_report = 2131755597;

    public static final int chat_security_warning_report = 2131755598;

    /** 联系人 tab 名字 */
    public static final int contact_title = 2131755783;

    /** 会话 tab 名字 */
    public static final int conversation_title = 2131755844;

    /** 连接中 */
    public static final int conversation_title_connecting = 2131755845;

    /** 未连接 */
    public static final int conversation_title_disconnected = 2131755846;

    /** 消息加载中 */
    public static final int conversation_title_loading = 2131755848;

    public static final int create_chat_room = 2131755858;

    public static final int create_community = 2131755859;

    public static final int create_group_chat = 2131755861;

    public static final int create_private_group = 2131755862;

    public static final int debug_mode_summary = 2131755874;

    public static final int default_web_client_id = 2131755876;

    public static final int demo_about_im = 2131755881;

    public static final int demo_about_sdk_version = 2131755882;

    public static final int demo_account_tag = 2131755883;

    public static final int demo_app_name = 2131755884;

    public static final int demo_area_code_title = 2131755885;

    public static final int demo_buying_guidelines = 2131755886;

    public static final int demo_buying_tips = 2131755887;

    /** 选择头像 */
    public static final int demo_choose_avatar = 2131755888;

    public static final int demo_contact_us = 2131755889;

    /** 当前语言为 */
    public static final int demo_current_language = 2131755890;

    public static final int demo_i_know = 2131755891;

    public static final int demo_im_flagship = 2131755892;

    public static final int demo_im_flagship_edition_update_tip = 2131755893;

    /** 同意 */
    public static final int demo_im_privacy_agree = 2131755894;

    public static final int demo_im_privacy_dialog_tips = 2131755895;

    /** 拒绝并退出 */
    public static final int demo_im_privacy_refuse_and_exit = 2131755896;

    public static final int demo_language = 2131755897;

    /** 阿拉伯语 */
    public static final int demo_language_arabic = 2131755898;

    /** 中文 */
    public static final int demo_language_chinese = 2131755899;

    /** 英语 */
    public static final int demo_language_english = 2131755900;

    /** 语言 */
    public static final int demo_language_title = 2131755901;

    /** 繁体中文 */
    public static final int demo_language_traditional_chinese = 2131755902;

    public static final int demo_login_chinese_mainland = 2131755903;

    public static final int demo_login_country_or_region_label = 2131755904;

    public static final int demo_login_mobile_phone_number = 2131755905;

    public static final int demo_login_verification_code_label = 2131755906;

    public static final int demo_message_read_switch_close_text = 2131755907;

    public static final int demo_message_read_switch_open_text = 2131755908;

    public static final int demo_message_read_switch_open_tip = 2131755909;

    /** 开启消息已读模式 */
    public static final int demo_message_read_switch_title = 2131755910;

    public static final int demo_no_more_reminders = 2131755911;

    /** 无状态 */
    public static final int demo_no_status = 2131755912;

    public static final int demo_permission_camera_dialog_alert = 2131755913;

    public static final int demo_permission_camera_reason = 2131755914;

    public static final int demo_permission_camera_reason_title = 2131755915;

    public static final int demo_permission_mic_dialog_alert = 2131755916;

    public static final int demo_permission_mic_reason = 2131755917;

    public static final int demo_permission_mic_reason_title = 2131755918;

    public static final int demo_permission_storage_dialog_alert = 2131755919;

    public static final int demo_permission_storage_reason = 2131755920;

    public static final int demo_permission_storage_reason_title = 2131755921;

    public static final int demo_profile_back = 2131755922;

    public static final int demo_profile_detail = 2131755923;

    public static final int demo_profile_edit = 2131755924;

    public static final int demo_profile_user_id = 2131755925;

    public static final int demo_search = 2131755926;

    public static final int demo_self_detail_gender_female = 2131755927;

    public static final int demo_self_detail_gender_male = 2131755928;

    public static final int demo_self_detail_gender_unknown = 2131755929;

    public static final int demo_self_detail_modify_gender = 2131755930;

    public static final int demo_self_detail_modify_nickname = 2131755931;

    public static final int demo_self_detail_modify_nickname_rule = 2131755932;

    /** 点击设置用户签名 */
    public static final int demo_self_detail_modify_signature = 2131755933;

    /** 签名: */
    public static final int demo_signature_tag = 2131755934;

    public static final int demo_style_sub_title = 2131755935;

    /** 界面风格 */
    public static final int demo_style_title = 2131755936;

    /** demo 首页底部会话的 tab 名称 */
    public static final int demo_tab_overseas_conversation_tab_text = 2131755937;

    public static final int demo_theme_light = 2131755938;

    public static final int demo_ui_sub_title = 2131755939;

    /** 界面主题 */
    public static final int demo_ui_title = 2131755940;

    public static final int demo_user_status = 2131755941;

    public static final int demo_user_status_switch_off_text = 2131755942;

    public static final int demo_user_status_switch_on_text = 2131755943;

    public static final int demo_user_status_switch_title = 2131755944;

    public static final int exit = 2131755958;

    public static final int expired_login_tip = 2131755960;

    public static final int failed_login_tip = 2131755964;

    public static final int firebase_database_url = 2131755968;

    public static final int gcm_defaultSenderId = 2131755993;

    public static final int get_verify_code = 2131755995;

    public static final int get_verify_code_error = 2131755996;

    public static final int google_api_key = 2131755997;

    public static final int google_app_id = 2131755998;

    public static final int google_crash_reporting_api_key = 2131755999;

    public static final int google_storage_bucket = 2131756000;

    public static final int http_error_invalid = 2131756090;

    public static final int http_error_no_user = 2131756091;

    public static final int http_error_password = 2131756092;

    public static final int http_error_server = 2131756093;

    public static final int http_error_user = 2131756094;

    public static final int im_about_detail = 2131756098;

    public static final int im_about_known = 2131756099;

    public static final int im_about_subtitle_custom = 2131756100;

    public static final int im_about_subtitle_mau = 2131756101;

    public static final int im_about_subtitle_success = 2131756102;

    public static final int im_about_subtitle_time = 2131756103;

    public static final int im_about_title_custom = 2131756104;

    /** 服务用户数 */
    public static final int im_about_title_mau = 2131756105;

    /** 消息成功率 */
    public static final int im_about_title_success = 2131756106;

    /** 消息到达速度 */
    public static final int im_about_title_time = 2131756107;

    public static final int im_privacy = 2131756108;

    /** 《隐私权政策》 */
    public static final int im_privacy_tips = 2131756109;

    public static final int im_statement = 2131756110;

    public static final int im_statement_content = 2131756111;

    public static final int im_user_agreement = 2131756112;

    public static final int input_number = 2131756118;

    /** 输入手机号 */
    public static final int input_phone = 2131756119;

    /** 输入验证码 */
    public static final int input_phone_code = 2131756120;

    public static final int input_tip = 2131756121;

    public static final int input_verification = 2131756122;

    /** 亮色主题 */
    public static final int light_theme = 2131756137;

    public static final int live = 2131756139;

    /** 活泼主题 */
    public static final int lively_theme = 2131756140;

    public static final int living = 2131756141;

    public static final int login_agree_privacy_regulations = 2131756144;

    public static final int login_agree_privacy_regulations_summary = 2131756145;

    public static final int login_agree_self_infomation_collection_list = 2131756146;

    public static final int login_agree_third_part_shared_list = 2131756147;

    /** 用户协议 */
    public static final int login_agree_user_agreement = 2131756148;

    public static final int login_fail_tip = 2131756149;

    public static final int login_password_tips = 2131756150;

    public static final int login_sub_title = 2131756151;

    /** 登录成功 */
    public static final int login_suc_tip = 2131756152;

    public static final int login_title = 2131756153;

    public static final int login_user_tips = 2131756154;

    public static final int logout_tip = 2131756155;

    public static final int low_version = 2131756156;

    public static final int mark_all_message_as_read_err_format = 2131756159;

    public static final int mark_all_message_as_read_succ = 2131756160;

    /** 联系人 */
    public static final int minimalist_tab_contacts_tab_text = 2131756184;

    /** 邮箱 */
    public static final int minimalist_tab_email_tab_text = 2131756185;

    public static final int minimalist_tab_settings_tab_text = 2131756186;

    /** 工作 */
    public static final int minimalist_tab_work_tab_text = 2131756187;

    public static final int modify_account = 2131756188;

    public static final int modify_birthday = 2131756189;

    public static final int modify_gender = 2131756191;

    public static final int modify_group_name = 2131756196;

    public static final int modify_language = 2131756204;

    public static final int modify_nick_name = 2131756205;

    public static final int modify_signature = 2131756210;

    public static final int modify_style = 2131756211;

    public static final int modify_theme = 2131756212;

    public static final int modify_user_icon = 2131756217;

    public static final int new_msg = 2131756260;

    public static final int new_msg_notification = 2131756261;

    public static final int no_support_msg = 2131756264;

    public static final int not_retry_more = 2131756266;

    /** 官网 */
    public static final int official_website = 2131756267;

    public static final int online = 2131756268;

    public static final int online_fail = 2131756269;

    public static final int password = 2131756273;

    /** 密码登录 */
    public static final int password_login = 2131756274;

    public static final int permission_tip = 2131756282;

    public static final int privacy_text = 2131756287;

    public static final int profile = 2131756289;

    public static final int project_id = 2131756299;

    public static final int repeat_login_tip = 2131756328;

    public static final int scan_tip = 2131756345;

    public static final int second = 2131756369;

    public static final int self_infomation_collection_list = 2131756372;

    public static final int send_verify_code = 2131756377;

    public static final int serious_theme = 2131756380;

    public static final int signin_title = 2131756385;

    public static final int start_conversation = 2131756407;

    /** 关闭直播 */
    public static final int stop_live = 2131756412;

    /** 经典风格 */
    public static final int style_classic = 2131756413;

    /** 简约风格 */
    public static final int style_minimalist = 2131756414;

    /** 社区 tab 名字 */
    public static final int tab_community_tab_text = 2131756419;

    public static final int tab_contact_tab_text = 2131756420;

    /** 会话 tab 名字 */
    public static final int tab_conversation_tab_text = 2131756421;

    public static final int tab_profile_tab_text = 2131756422;

    public static final int test_custom_message = 2131756427;

    public static final int test_excluded_from_unread_count_action = 2131756428;

    public static final int third_part_shared_list = 2131756429;

    public static final int translation_target_language = 2131756440;

    public static final int unknow_error = 2131756891;

    /** 确定 */
    public static final int upgrade_sure = 2131756894;

    public static final int verification_code = 2131756896;

    public static final int verify_code_fail = 2131756897;

    public static final int you_app = 2131756905;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131820552;

    public static final int AppThemeBase = 2131820570;

    public static final int AppTheme_AppWidgetContainer = 2131820553;

    public static final int AppTheme_AppWidgetContainerParent = 2131820554;

    public static final int AppTheme_CommonBar = 2131820555;

    public static final int AppTheme_CommonBar_Bar = 2131820556;

    public static final int AppTheme_CommonBar_Content = 2131820557;

    public static final int AppTheme_CommonBar_Content_Value = 2131820558;

    public static final int AppTheme_CommonBar_Panel = 2131820559;

    public static final int AppTheme_Division = 2131820560;

    public static final int AppTheme_Label = 2131820561;

    public static final int AppTheme_Label_Description = 2131820562;

    public static final int AppTheme_Label_Layout = 2131820563;

    public static final int AppTheme_Label_Title = 2131820564;

    public static final int AppTheme_Text = 2131820565;

    public static final int AppTheme_Text_Tips = 2131820566;

    public static final int AppTheme_Toolbar = 2131820567;

    public static final int AppTheme_Toolbar_Light = 2131820568;

    public static final int AppTheme_Toolbar_Light_Title = 2131820569;

    public static final int BottomSheet = 2131820798;

    public static final int BottomSheetDialogStyle = 2131820969;

    public static final int DemoAppTheme = 2131820817;

    public static final int DemoLightTheme = 2131820818;

    public static final int DemoLivelyTheme = 2131820819;

    public static final int DemoSeriousTheme = 2131820820;

    public static final int MainCheckBox = 2131820822;

    public static final int OAButtonTheme = 2131820833;

    public static final int SplashTheme = 2131820939;

    public static final int WaitDialog = 2131821194;

    public static final int Widget_Oa_AppWidget_Container = 2131821400;

    public static final int Widget_Oa_AppWidget_InnerView = 2131821401;

    public static final int dialogs = 2131821403;

    private style() {}
  }

  public static final class styleable {
    /** Attributes that can be used with a AppWidgetAttrs. */
    public static final int[] AppWidgetAttrs = {2130968630, 2130968631, 2130968632};

    public static final int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static final int AppWidgetAttrs_appWidgetPadding = 1;

    public static final int AppWidgetAttrs_appWidgetRadius = 2;

    /** Attributes that can be used with a GroupRecyclerView. */
    public static final int[] GroupRecyclerView = {2130969132, 2130969133, 2130969135, 2130969136, 2130969137,
        2130969138, 2130969139, 2130969140, 2130969141};

    public static final int GroupRecyclerView_group_background = 0;

    public static final int GroupRecyclerView_group_center = 1;

    public static final int GroupRecyclerView_group_child_offset = 2;

    public static final int GroupRecyclerView_group_has_header = 3;

    public static final int GroupRecyclerView_group_height = 4;

    public static final int GroupRecyclerView_group_padding_left = 5;

    public static final int GroupRecyclerView_group_padding_right = 6;

    public static final int GroupRecyclerView_group_text_color = 7;

    public static final int GroupRecyclerView_group_text_size = 8;

    /** Attributes that can be used with a LineControllerView. */
    public static final int[] LineControllerView = {2130968731, 2130969202, 2130969205, 2130969206, 2130969441,
        2130969702};

    public static final int LineControllerView_canNav = 0;

    public static final int LineControllerView_isBottom = 1;

    public static final int LineControllerView_isSwitch = 2;

    public static final int LineControllerView_isTop = 3;

    public static final int LineControllerView_name = 4;

    public static final int LineControllerView_subject = 5;

    private styleable() {}
  }

  public static final class xml {
    public static final int data_extraction_rules = 2131951616;

    public static final int network_security_config = 2131951618;

    public static final int top_menu_info = 2131951624;

    private xml() {}
  }
}
