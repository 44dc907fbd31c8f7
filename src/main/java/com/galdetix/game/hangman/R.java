package com.galdetix.game.hangman;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int scale = 2130772000;

    public static final int shake = 2130772001;
  }

  public static final class array {
    private array() {}

    public static final int all_categories = 2130903040;

    public static final int all_categories_hints = 2130903041;

    public static final int animals = 2130903042;

    public static final int animals_hint = 2130903043;

    public static final int colors = 2130903044;

    public static final int colors_hint = 2130903045;

    public static final int food = 2130903046;

    public static final int food_hint = 2130903047;

    public static final int fruits = 2130903048;

    public static final int fruits_hint = 2130903049;

    public static final int hints = 2130903050;

    public static final int office_items = 2130903051;

    public static final int office_items_hint = 2130903052;

    public static final int stationary_items = 2130903053;

    public static final int stationary_items_hint = 2130903054;

    public static final int vegetables = 2130903055;

    public static final int vegetables_hint = 2130903056;

    public static final int words = 2130903057;

    public static final int words_3 = 2130903058;

    public static final int words_3_hint = 2130903059;

    public static final int words_4 = 2130903060;

    public static final int words_5 = 2130903061;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099681;

    public static final int dark_blue = 2131099710;

    public static final int gray = 2131099757;

    public static final int green = 2131099758;

    public static final int light_gray = 2131099761;

    public static final int light_yellow = 2131099762;

    public static final int menu_gray = 2131100185;

    public static final int orange = 2131100240;

    public static final int purple_200 = 2131100249;

    public static final int purple_500 = 2131100250;

    public static final int purple_700 = 2131100251;

    public static final int purpule = 2131100252;

    public static final int red = 2131100254;

    public static final int sky_blue = 2131100261;

    public static final int teal_200 = 2131100268;

    public static final int teal_700 = 2131100269;

    public static final int white = 2131100275;

    public static final int yellow = 2131100276;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ad = 2131230806;

    public static final int ad_free = 2131230807;

    public static final int add = 2131230808;

    public static final int anim_hanged = 2131230811;

    public static final int anim_w_hangman = 2131230812;

    public static final int back = 2131230815;

    public static final int back_arrow = 2131230816;

    public static final int bomb = 2131230817;

    public static final int border = 2131230818;

    public static final int circle = 2131230827;

    public static final int coins = 2131230828;

    public static final int grass = 2131230855;

    public static final int hang1 = 2131230856;

    public static final int hang1_hint = 2131230857;

    public static final int hang2 = 2131230858;

    public static final int hang2_hint = 2131230859;

    public static final int hang3 = 2131230860;

    public static final int hang3_hint = 2131230861;

    public static final int hang4 = 2131230862;

    public static final int hang4_hint = 2131230863;

    public static final int hang5 = 2131230864;

    public static final int hang5_hint = 2131230865;

    public static final int hang6 = 2131230866;

    public static final int hang6_hint = 2131230867;

    public static final int hang7 = 2131230868;

    public static final int hangmansmile = 2131230869;

    public static final int hangmansmile2 = 2131230870;

    public static final int help = 2131230871;

    public static final int hint = 2131230872;

    public static final int home = 2131230873;

    public static final int ic_baseline_replay_24 = 2131230874;

    public static final int ic_launcher_background = 2131230877;

    public static final int ic_launcher_foreground = 2131230878;

    public static final int letter_bg = 2131230886;

    public static final int letter_down = 2131230887;

    public static final int letter_up = 2131230888;

    public static final int oops = 2131230930;

    public static final int play = 2131230931;

    public static final int playbutton = 2131230932;

    public static final int random = 2131230933;

    public static final int rounded_corner = 2131230934;

    public static final int rounded_corner_deactive = 2131230935;

    public static final int rounded_corner_dialog = 2131230936;

    public static final int rounded_text_view = 2131230937;

    public static final int settings = 2131230938;

    public static final int sky = 2131230939;

    public static final int tile = 2131230942;

    public static final int warning = 2131230945;

    public static final int weldone = 2131230946;

    public static final int winning_coins = 2131230947;
  }

  public static final class id {
    private id() {}

    public static final int adView = 2131296327;

    public static final int animation = 2131296338;

    public static final int cb_animals = 2131296370;

    public static final int cb_colors = 2131296371;

    public static final int cb_food = 2131296372;

    public static final int cb_fruit = 2131296373;

    public static final int cb_office_items = 2131296374;

    public static final int cb_stationary_items = 2131296375;

    public static final int cb_vegetables = 2131296376;

    public static final int container = 2131296403;

    public static final int content_frame = 2131296406;

    public static final int edt_player_1_name = 2131296455;

    public static final int edt_player_2_name = 2131296456;

    public static final int gif_img_throw_coins = 2131296485;

    public static final int hang1 = 2131296493;

    public static final int hang2 = 2131296494;

    public static final int hang3 = 2131296495;

    public static final int hang4 = 2131296496;

    public static final int hang5 = 2131296497;

    public static final int hang6 = 2131296498;

    public static final int hang7 = 2131296499;

    public static final int img_back_arrow = 2131296513;

    public static final int img_play = 2131296514;

    public static final int img_play_again = 2131296515;

    public static final int img_result_message = 2131296516;

    public static final int img_settings = 2131296517;

    public static final int include_coin_menu = 2131296519;

    public static final int include_hangman_player = 2131296520;

    public static final int include_multi_view = 2131296521;

    public static final int include_play_again = 2131296522;

    public static final int letters = 2131296540;

    public static final int ll_20_coins_ad = 2131296547;

    public static final int ll_3_bombs_ad = 2131296548;

    public static final int ll_3_bombs_coins = 2131296549;

    public static final int ll_3_hint_ad = 2131296550;

    public static final int ll_3_hints_3_bombs_coins = 2131296551;

    public static final int ll_3_hints_coins = 2131296552;

    public static final int ll_ad_free = 2131296553;

    public static final int ll_instructions = 2131296554;

    public static final int ll_play_levels = 2131296555;

    public static final int ll_player_1 = 2131296556;

    public static final int ll_player_2 = 2131296557;

    public static final int ll_player_names = 2131296558;

    public static final int ll_single_player = 2131296559;

    public static final int ll_two_player = 2131296560;

    public static final int ll_update_status = 2131296561;

    public static final int ll_watch_ad = 2131296562;

    public static final int ll_words = 2131296563;

    public static final int rl_bombs = 2131296670;

    public static final int rl_coins = 2131296671;

    public static final int rl_coins_in_coins_ads = 2131296672;

    public static final int rl_coins_main = 2131296673;

    public static final int rl_hints = 2131296674;

    public static final int txt_button_cancel = 2131296789;

    public static final int txt_button_okay = 2131296790;

    public static final int txt_button_update = 2131296791;

    public static final int txt_coins_added_levelup = 2131296792;

    public static final int txt_current_level_main = 2131296793;

    public static final int txt_current_status = 2131296794;

    public static final int txt_exchange = 2131296795;

    public static final int txt_heading1 = 2131296796;

    public static final int txt_heading2 = 2131296797;

    public static final int txt_hint_description = 2131296798;

    public static final int txt_main_heading = 2131296799;

    public static final int txt_names_heading = 2131296800;

    public static final int txt_player_1_name = 2131296801;

    public static final int txt_player_1_score = 2131296802;

    public static final int txt_player_2_name = 2131296803;

    public static final int txt_player_2_score = 2131296804;

    public static final int txt_total_bombs = 2131296805;

    public static final int txt_total_coins = 2131296806;

    public static final int txt_total_hints = 2131296807;

    public static final int txt_update_app = 2131296808;

    public static final int txt_update_status = 2131296809;

    public static final int txt_watch_ads = 2131296810;

    public static final int txt_word_1 = 2131296811;

    public static final int txt_word_2 = 2131296812;

    public static final int txt_word_3 = 2131296813;

    public static final int txt_word_4 = 2131296814;

    public static final int txt_word_5 = 2131296815;

    public static final int txt_word_6 = 2131296816;

    public static final int word = 2131296834;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 2131492892;

    public static final int activity_splash_screen = 2131492893;

    public static final int adfree = 2131492894;

    public static final int adfreeinstructions = 2131492895;

    public static final int custom_dialog = 2131492898;

    public static final int fragment_coins_ads = 2131492914;

    public static final int fragment_levels = 2131492915;

    public static final int fragment_main = 2131492916;

    public static final int fragment_settings = 2131492917;

    public static final int fragment_two_player = 2131492918;

    public static final int hangman_player = 2131492919;

    public static final int instructions = 2131492920;

    public static final int letter = 2131492921;

    public static final int ll_coins_menu = 2131492922;

    public static final int ll_multiplayer_menu = 2131492923;

    public static final int ll_play_again = 2131492924;

    public static final int rl_ad = 2131492988;

    public static final int rl_bombs = 2131492989;

    public static final int rl_coins = 2131492990;

    public static final int rl_hints = 2131492991;

    public static final int rl_play_button_levels = 2131492992;

    public static final int two_players = 2131493013;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_icon = 2131623936;
  }

  public static final class string {
    private string() {}

    public static final int adfree_instructions = 2131755035;

    public static final int animals = 2131755037;

    public static final int app_name = 2131755038;

    public static final int bannerID = 2131755040;

    public static final int colors = 2131755048;

    public static final int food = 2131755071;

    public static final int fruit = 2131755072;

    public static final int guess = 2131755073;

    public static final int hello_blank_fragment = 2131755074;

    public static final int instructions = 2131755077;

    public static final int interID = 2131755078;

    public static final int office_items = 2131755152;

    public static final int player_1_name = 2131755165;

    public static final int player_2_name = 2131755166;

    public static final int rewardedID = 2131755167;

    public static final int stationary_items = 2131755176;

    public static final int vegetables = 2131755178;

    public static final int words_3 = 2131755179;

    public static final int words_4 = 2131755180;

    public static final int words_5 = 2131755181;

    public static final int words_6 = 2131755182;
  }

  public static final class style {
    private style() {}

    public static final int Default = 2131820816;

    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131821075;

    public static final int Theme_Hangman2022 = 2131821083;
  }
}
