package com.garviria.ielts_writing;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static final int from_left = 2130771997;

    public static final int from_right = 2130771998;

    public static final int to_left = 2130772006;

    public static final int to_right = 2130772007;
  }

  public static final class color {
    private color() {
    }

    public static final int black = 2131099681;

    public static final int gray_light = 2131099774;

    public static final int green = 2131099775;

    public static final int primary_color = 2131100254;

    public static final int primary_color_dark = 2131100255;

    public static final int primary_color_light = 2131100256;

    public static final int purple_200 = 2131100265;

    public static final int purple_500 = 2131100266;

    public static final int purple_700 = 2131100267;

    public static final int red = 2131100269;

    public static final int secondary_color = 2131100272;

    public static final int secondary_color_dark = 2131100273;

    public static final int secondary_color_light = 2131100274;

    public static final int stroke = 2131100279;

    public static final int teal_200 = 2131100286;

    public static final int teal_700 = 2131100287;

    public static final int white = 2131100293;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int activity_horizontal_margin = 2131165266;

    public static final int activity_vertical_margin = 2131165267;

    public static final int answer = 2131165268;

    public static final int appbar_padding = 2131165269;

    public static final int appbar_padding_top = 2131165270;

    public static final int fab_margin = 2131165372;

    public static final int image_height = 2131165400;

    public static final int image_width = 2131165401;

    public static final int nav_header_height = 2131165798;

    public static final int nav_header_vertical_spacing = 2131165799;

    public static final int padding_button = 2131165815;

    public static final int sub_title = 2131165824;

    public static final int subtitle_dimen = 2131165825;

    public static final int text_button_size = 2131165839;

    public static final int title = 2131165840;

    public static final int tittle_dimen = 2131165841;

    public static final int txt_text = 2131165850;

    public static final int txt_title = 2131165851;

    public static final int width = 2131165852;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int advan = 2131230808;

    public static final int agree = 2131230809;

    public static final int b1 = 2131230812;

    public static final int barchart = 2131230813;

    public static final int cause = 2131230822;

    public static final int conversation = 2131230844;

    public static final int discuss = 2131230850;

    public static final int edic = 2131230851;

    public static final int general = 2131230931;

    public static final int graph_lesson_id_1 = 2131230936;

    public static final int graph_question_id_1 = 2131230937;

    public static final int graph_question_id_10 = 2131230938;

    public static final int graph_question_id_11 = 2131230939;

    public static final int graph_question_id_12 = 2131230940;

    public static final int graph_question_id_13 = 2131230941;

    public static final int graph_question_id_14 = 2131230942;

    public static final int graph_question_id_15 = 2131230943;

    public static final int graph_question_id_16 = 2131230944;

    public static final int graph_question_id_17 = 2131230945;

    public static final int graph_question_id_18 = 2131230946;

    public static final int graph_question_id_19 = 2131230947;

    public static final int graph_question_id_2 = 2131230948;

    public static final int graph_question_id_20 = 2131230949;

    public static final int graph_question_id_21 = 2131230950;

    public static final int graph_question_id_22 = 2131230951;

    public static final int graph_question_id_3 = 2131230952;

    public static final int graph_question_id_4 = 2131230953;

    public static final int graph_question_id_5 = 2131230954;

    public static final int graph_question_id_6 = 2131230955;

    public static final int graph_question_id_7 = 2131230956;

    public static final int graph_question_id_8 = 2131230957;

    public static final int graph_question_id_9 = 2131230958;

    public static final int ic_baseline_bookmark_24 = 2131230959;

    public static final int ic_baseline_bookmark_border_24 = 2131230960;

    public static final int ic_baseline_create_24 = 2131230961;

    public static final int ic_baseline_favorite_24 = 2131230962;

    public static final int ic_baseline_favorite_border_24 = 2131230963;

    public static final int ic_baseline_forward_10_24 = 2131230964;

    public static final int ic_baseline_g_translate_24 = 2131230965;

    public static final int ic_baseline_home_24 = 2131230966;

    public static final int ic_baseline_notifications_24 = 2131230967;

    public static final int ic_baseline_replay_5_24 = 2131230968;

    public static final int ic_baseline_thumb_up_alt_24 = 2131230969;

    public static final int ic_launcher_background = 2131230972;

    public static final int ic_launcher_foreground = 2131230973;

    public static final int ic_menu_camera = 2131230977;

    public static final int ic_menu_gallery = 2131230978;

    public static final int ic_menu_slideshow = 2131230979;

    public static final int ic_search_black_24dp = 2131230984;

    public static final int ielts_listening = 2131230986;

    public static final int ielts_speaking = 2131230987;

    public static final int letter = 2131230988;

    public static final int linegraph = 2131230989;

    public static final int piechart = 2131231031;

    public static final int problem = 2131231032;

    public static final int process = 2131231033;

    public static final int roundedbutton = 2131231034;

    public static final int side_nav_bar = 2131231035;

    public static final int speak = 2131231036;

    public static final int splash = 2131231037;

    public static final int table = 2131231038;

    public static final int text_line = 2131231041;

    public static final int text_line_gray = 2131231042;

    public static final int writing = 2131231045;
  }

  public static final class id {
    private id() {
    }

    public static final int action_nav_home_to_sampleFragment = 2131361860;

    public static final int action_nav_home_to_writingTask2Fragment = 2131361861;

    public static final int action_settings = 2131361862;

    public static final int action_writingTask2Fragment_to_lessons2Fragment = 2131361864;

    public static final int ad_choices_container = 2131361867;

    public static final int ad_container = 2131361868;

    public static final int ad_unit = 2131361870;

    public static final int add_fav_txt = 2131361872;

    public static final int answer = 2131361883;

    public static final int answer_layout = 2131361884;

    public static final int app_bar_main = 2131361887;

    public static final int b1Listening = 2131361895;

    public static final int bookmark = 2131361904;

    public static final int bookmarkBorder = 2131361905;

    public static final int bookmarkFull = 2131361906;

    public static final int cardView = 2131361922;

    public static final int comment = 2131361947;

    public static final int comment_layout = 2131361948;

    public static final int constraintLayout = 2131361952;

    public static final int cue_card = 2131361962;

    public static final int cue_card_layout = 2131361963;

    public static final int dialog_layout = 2131361983;

    public static final int dictionary = 2131361984;

    public static final int drawer_layout = 2131362000;

    public static final int eDictation = 2131362004;

    public static final int english_conversation = 2131362016;

    public static final int favBorder = 2131362072;

    public static final int favFull = 2131362073;

    public static final int frameLayout = 2131362091;

    public static final int ielts_listening = 2131362114;

    public static final int ielts_speaking = 2131362115;

    public static final int imageView = 2131362120;

    public static final int image_view = 2131362121;

    public static final int image_view_zoom = 2131362122;

    public static final int lang = 2131362133;

    public static final int language_option = 2131362134;

    public static final int lessons2Fragment = 2131362139;

    public static final int lessonsFragment = 2131362140;

    public static final int meaning = 2131362172;

    public static final int mobile_navigation = 2131362179;

    public static final int my_template = 2131362211;

    public static final int my_template2 = 2131362212;

    public static final int name = 2131362213;

    public static final int native_ad_body = 2131362214;

    public static final int native_ad_call_to_action = 2131362215;

    public static final int native_ad_container = 2131362216;

    public static final int native_ad_container2 = 2131362217;

    public static final int native_ad_icon = 2131362218;

    public static final int native_ad_media = 2131362219;

    public static final int native_ad_social_context = 2131362220;

    public static final int native_ad_sponsored_label = 2131362221;

    public static final int native_ad_title = 2131362222;

    public static final int nav_favourite = 2131362225;

    public static final int nav_graph = 2131362226;

    public static final int nav_home = 2131362227;

    public static final int nav_host_fragment_content_lesson = 2131362229;

    public static final int nav_host_fragment_content_main = 2131362230;

    public static final int nav_recommend = 2131362231;

    public static final int nav_view = 2131362232;

    public static final int part2_layout = 2131362266;

    public static final int part_1_layout = 2131362267;

    public static final int pronounce = 2131362279;

    public static final int rv = 2131362293;

    public static final int rv2 = 2131362294;

    public static final int sampleFragment = 2131362295;

    public static final int sample_button = 2131362296;

    public static final int scroll_view = 2131362306;

    public static final int search_item_view = 2131362314;

    public static final int setting_btn = 2131362323;

    public static final int speak = 2131362342;

    public static final int sub = 2131362365;

    public static final int tabs = 2131362371;

    public static final int task1_button = 2131362385;

    public static final int task2_button = 2131362386;

    public static final int textView = 2131362398;

    public static final int toolbar = 2131362415;

    public static final int translate = 2131362426;

    public static final int txt_desc = 2131362428;

    public static final int txt_title = 2131362429;

    public static final int view_pager = 2131362438;

    public static final int word = 2131362451;

    public static final int writingTask2Fragment = 2131362455;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_lesson = 2131558428;

    public static final int activity_main = 2131558429;

    public static final int activity_sample_detail = 2131558430;

    public static final int activity_task_detail = 2131558431;

    public static final int app_bar_main = 2131558432;

    public static final int content_lesson = 2131558435;

    public static final int content_main = 2131558436;

    public static final int custom_dialog_dic = 2131558438;

    public static final int custom_dialog_image = 2131558439;

    public static final int fragment_home = 2131558466;

    public static final int fragment_lesson = 2131558467;

    public static final int fragment_recommend = 2131558468;

    public static final int fragment_sample = 2131558469;

    public static final int fragment_sample_detail = 2131558470;

    public static final int fragment_task_detail = 2131558471;

    public static final int fragment_writing_part1 = 2131558472;

    public static final int item_ads = 2131558475;

    public static final int item_app = 2131558476;

    public static final int item_facebook_native_ad = 2131558477;

    public static final int item_facebook_native_ad_out = 2131558478;

    public static final int item_lesson = 2131558479;

    public static final int item_part1 = 2131558480;

    public static final int item_sample = 2131558481;

    public static final int nav_header_main = 2131558530;
  }

  public static final class menu {
    private menu() {
    }

    public static final int activity_main_drawer = 2131623936;

    public static final int fav = 2131623937;

    public static final int main = 2131623938;

    public static final int option_menu_search = 2131623939;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_background = 2131689473;

    public static final int ic_launcher_foreground = 2131689474;

    public static final int ic_launcher_round = 2131689475;
  }

  public static final class navigation {
    private navigation() {
    }

    public static final int mobile_navigation = 2131755008;

    public static final int nav_graph = 2131755009;
  }

  public static final class raw {
    private raw() {
    }

    public static final int click_btn = 2131886080;
  }

  public static final class string {
    private string() {
    }

    public static final int _1x = 2131951616;

    public static final int action_settings = 2131951644;

    public static final int app_name = 2131951646;

    public static final int b1_listening = 2131951648;

    public static final int b1_sub = 2131951649;

    public static final int bookmark = 2131951650;

    public static final int calculate_score = 2131951653;

    public static final int check_answer = 2131951657;

    public static final int conver_sub = 2131951678;

    public static final int default_web_client_id = 2131951679;

    public static final int dictation_sub = 2131951680;

    public static final int edictation = 2131951681;

    public static final int english_conversation = 2131951682;

    public static final int fav = 2131951740;

    public static final int favourite = 2131951741;

    public static final int favourite_samples = 2131951742;

    public static final int gcm_defaultSenderId = 2131951744;

    public static final int google_api_key = 2131951745;

    public static final int google_app_id = 2131951746;

    public static final int google_crash_reporting_api_key = 2131951747;

    public static final int google_storage_bucket = 2131951748;

    public static final int ielts_listening = 2131951751;

    public static final int ielts_speaking = 2131951752;

    public static final int ielts_sub = 2131951753;

    public static final int image = 2131951754;

    public static final int language_setting = 2131951757;

    public static final int learn_english_speaking = 2131951758;

    public static final int logo = 2131951759;

    public static final int menu_home = 2131951795;

    public static final int nav_header_desc = 2131951834;

    public static final int nav_header_subtitle = 2131951835;

    public static final int navigation_drawer_close = 2131951836;

    public static final int navigation_drawer_open = 2131951837;

    public static final int next = 2131951838;

    public static final int night_mode = 2131951839;

    public static final int previous = 2131951852;

    public static final int project_id = 2131951853;

    public static final int recommend = 2131951854;

    public static final int samples = 2131951862;

    public static final int section1 = 2131951864;

    public static final int section2 = 2131951865;

    public static final int section3 = 2131951866;

    public static final int show_answer = 2131951867;

    public static final int show_sample = 2131951868;

    public static final int sub_ielts_speaking = 2131951870;

    public static final int sub_speak = 2131951871;

    public static final int tab_text_1 = 2131951872;

    public static final int tab_text_2 = 2131951873;

    public static final int title_activity_detail = 2131951874;

    public static final int title_activity_detail_audio = 2131951875;

    public static final int title_activity_detail_topic = 2131951876;

    public static final int title_activity_ielts = 2131951877;

    public static final int title_activity_lesson = 2131951878;

    public static final int title_activity_sample_detail = 2131951879;

    public static final int translate = 2131951880;

    public static final int writing_task_1 = 2131951881;

    public static final int writing_task_2 = 2131951882;
  }

  public static final class style {
    private style() {
    }

    public static final int Button_Main = 2132017428;

    public static final int Ripple = 2132017498;

    public static final int Theme_IELTSWriting = 2132017731;

    public static final int Theme_IELTSWriting_AppBarOverlay = 2132017732;

    public static final int Theme_IELTSWriting_NoActionBar = 2132017733;

    public static final int Theme_IELTSWriting_PopupOverlay = 2132017734;

    public static final int splashScreenTheme = 2132018260;
  }

  public static final class xml {
    private xml() {
    }

    public static final int ads_id = 2132148224;

    public static final int backup_rules = 2132148225;

    public static final int data_extraction_rules = 2132148226;
  }
}
