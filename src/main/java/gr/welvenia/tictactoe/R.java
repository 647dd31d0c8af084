package gr.welvenia.tictactoe;

public final class R {

    public static final class array {
        public static final int ColourArray = 2131099648;
        public static final int LevelValues = 2131099649;
        public static final int SoundArray = 2131099650;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int backgroundColor = 2130771977;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int keywords = 2130771980;
        public static final int primaryTextColor = 2130771978;
        public static final int refreshInterval = 2130771981;
        public static final int scopeUris = 2130771976;
        public static final int secondaryTextColor = 2130771979;
    }

    public static final class color {
        public static final int black = 2131165184;
        public static final int blue = 2131165185;
        public static final int common_google_signin_btn_text_dark = 2131165195;
        public static final int common_google_signin_btn_text_dark_default = 2131165186;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165187;
        public static final int common_google_signin_btn_text_dark_focused = 2131165188;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165189;
        public static final int common_google_signin_btn_text_light = 2131165196;
        public static final int common_google_signin_btn_text_light_default = 2131165190;
        public static final int common_google_signin_btn_text_light_disabled = 2131165191;
        public static final int common_google_signin_btn_text_light_focused = 2131165192;
        public static final int common_google_signin_btn_text_light_pressed = 2131165193;
        public static final int red = 2131165194;
    }

    public static final class drawable {
        public static final int andr = 2130837504;
        public static final int andr_blue = 2130837505;
        public static final int andr_green = 2130837506;
        public static final int andr_red = 2130837507;
        public static final int btn_transparent = 2130837508;
        public static final int common_full_open_on_phone = 2130837509;
        public static final int common_google_signin_btn_icon_dark = 2130837510;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837512;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837513;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837514;
        public static final int common_google_signin_btn_icon_light = 2130837515;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837516;
        public static final int common_google_signin_btn_icon_light_focused = 2130837517;
        public static final int common_google_signin_btn_icon_light_normal = 2130837518;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837519;
        public static final int common_google_signin_btn_text_dark = 2130837520;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837521;
        public static final int common_google_signin_btn_text_dark_focused = 2130837522;
        public static final int common_google_signin_btn_text_dark_normal = 2130837523;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837524;
        public static final int common_google_signin_btn_text_light = 2130837525;
        public static final int common_google_signin_btn_text_light_disabled = 2130837526;
        public static final int common_google_signin_btn_text_light_focused = 2130837527;
        public static final int common_google_signin_btn_text_light_normal = 2130837528;
        public static final int common_google_signin_btn_text_light_pressed = 2130837529;
        public static final int common_ic_googleplayservices = 2130837530;
        public static final int game_bg = 2130837531;
        public static final int hum = 2130837532;
        public static final int hum_blue = 2130837533;
        public static final int hum_green = 2130837534;
        public static final int hum_red = 2130837535;
        public static final int icon = 2130837536;
        public static final int logo = 2130837537;
        public static final int mediacalc = 2130837538;
        public static final int menu_bg = 2130837539;
        public static final int o = 2130837540;
        public static final int o_blue = 2130837541;
        public static final int o_btn = 2130837542;
        public static final int o_green = 2130837543;
        public static final int o_red = 2130837544;
        public static final int radio = 2130837545;
        public static final int radio_off = 2130837546;
        public static final int radio_on = 2130837547;
        public static final int revelations = 2130837548;
        public static final int selector = 2130837549;
        public static final int shape = 2130837550;
        public static final int shape_btn = 2130837551;
        public static final int shape_btn_select = 2130837552;
        public static final int single_button = 2130837553;
        public static final int single_button_off = 2130837554;
        public static final int single_button_on = 2130837555;
        public static final int sudoku = 2130837556;
        public static final int trans = 2130837557;
        public static final int transparent = 2130837558;
        public static final int vsandroid = 2130837559;
        public static final int vshuman = 2130837560;
        public static final int x = 2130837561;
        public static final int x_blue = 2130837562;
        public static final int x_btn = 2130837563;
        public static final int x_green = 2130837564;
        public static final int x_red = 2130837565;
    }

    public static final class id {
        public static final int adjust_height = 2131230721;
        public static final int adjust_width = 2131230722;
        public static final int adlayout = 2131230760;
        public static final int adview = 2131230730;
        public static final int android_img = 2131230756;
        public static final int android_score = 2131230757;
        public static final int auto = 2131230727;
        public static final int back = 2131230739;
        public static final int btn1 = 2131230741;
        public static final int btn2 = 2131230742;
        public static final int btn3 = 2131230743;
        public static final int btn4 = 2131230745;
        public static final int btn5 = 2131230746;
        public static final int btn6 = 2131230747;
        public static final int btn7 = 2131230749;
        public static final int btn8 = 2131230750;
        public static final int btn9 = 2131230751;
        public static final int btnAbout = 2131230785;
        public static final int btnBack = 2131230758;
        public static final int btnNew = 2131230759;
        public static final int btnOptions = 2131230776;
        public static final int btnStart = 2131230775;
        public static final int crash_reporting_present = 2131230720;
        public static final int dark = 2131230728;
        public static final int game_outcome = 2131230752;
        public static final int human_img = 2131230754;
        public static final int human_score = 2131230755;
        public static final int icon_only = 2131230724;


        public static final int layout = 2131230740;
        public static final int lblInfo2 = 2131230774;
        public static final int light = 2131230729;
        public static final int logo = 2131230767;
        public static final int mediacalc = 2131230737;
        public static final int menu = 2131230766;
        public static final int none = 2131230723;
        public static final int player1_img = 2131230762;
        public static final int player1_score = 2131230763;
        public static final int player2_img = 2131230764;
        public static final int player2_score = 2131230765;
        public static final int rdbO = 2131230773;
        public static final int rdbVsAndroid = 2131230769;
        public static final int rdbVsHuman = 2131230770;
        public static final int rdbX = 2131230772;
        public static final int revelations = 2131230738;
        public static final int row2 = 2131230744;
        public static final int row3 = 2131230748;
        public static final int score = 2131230753;
        public static final int separator = 2131230732;
        public static final int separator2 = 2131230735;
        public static final int setting = 2131230786;
        public static final int spnLevel = 2131230778;
        public static final int spnOColour = 2131230782;
        public static final int spnSound = 2131230784;
        public static final int spnXColour = 2131230780;
        public static final int standard = 2131230725;
        public static final int triliza = 2131230736;
        public static final int txtChooseSign = 2131230771;
        public static final int txtCreatorLabel = 2131230731;
        public static final int txtCreatorText = 2131230733;
        public static final int txtGameType = 2131230768;
        public static final int txtMoreAppsLabel = 2131230734;
        public static final int txtOColour = 2131230781;
        public static final int txtSound = 2131230783;
        public static final int txtXColour = 2131230779;
        public static final int txtlevel = 2131230777;
        public static final int wide = 2131230726;
        public static final int winning_symbol = 2131230761;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int game1p = 2130903041;
        public static final int game2p = 2130903042;
        public static final int menu = 2130903043;
        public static final int preferences = 2130903044;
        public static final int spinner = 2130903045;
    }

    public static final class raw {
        public static final int laugh = 2130968576;
        public static final int tie = 2130968577;
        public static final int win = 2130968578;
    }

    public static final class string {
        public static final int About = 2131034132;
        public static final int AndroidWin = 2131034133;
        public static final int Back = 2131034134;
        public static final int Black = 2131034135;
        public static final int Blue = 2131034136;
        public static final int ChooseSign = 2131034137;
        public static final int Easy = 2131034138;
        public static final int GameType = 2131034139;
        public static final int Green = 2131034140;
        public static final int Hard = 2131034141;
        public static final int Medium = 2131034142;
        public static final int New = 2131034143;
        public static final int Off = 2131034144;
        public static final int On = 2131034145;
        public static final int Options = 2131034146;
        public static final int PlayerWin = 2131034147;
        public static final int Red = 2131034148;
        public static final int Sound = 2131034149;
        public static final int Start = 2131034150;
        public static final int Tie = 2131034151;
        public static final int Winner = 2131034152;
        public static final int about_title = 2131034153;
        public static final int accept = 2131034154;
        public static final int app_name = 2131034155;
        public static final int close_label = 2131034156;
        public static final int common_google_play_services_enable_button = 2131034112;
        public static final int common_google_play_services_enable_text = 2131034113;
        public static final int common_google_play_services_enable_title = 2131034114;
        public static final int common_google_play_services_install_button = 2131034115;
        public static final int common_google_play_services_install_text_phone = 2131034116;
        public static final int common_google_play_services_install_text_tablet = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_unsupported_title = 2131034122;
        public static final int common_google_play_services_update_button = 2131034123;
        public static final int common_google_play_services_update_text = 2131034124;
        public static final int common_google_play_services_update_title = 2131034125;
        public static final int common_google_play_services_updating_text = 2131034126;
        public static final int common_google_play_services_updating_title = 2131034127;
        public static final int common_google_play_services_wear_update_text = 2131034128;
        public static final int common_open_on_phone = 2131034129;
        public static final int common_signin_button_text = 2131034130;
        public static final int common_signin_button_text_long = 2131034131;
        public static final int create_calendar_message = 2131034157;
        public static final int create_calendar_title = 2131034158;
        public static final int creator_label = 2131034159;
        public static final int creator_text = 2131034160;
        public static final int debug_menu_ad_information = 2131034161;
        public static final int debug_menu_creative_preview = 2131034162;
        public static final int debug_menu_title = 2131034163;
        public static final int debug_menu_troubleshooting = 2131034164;
        public static final int decline = 2131034165;
        public static final int default_web_client_id = 2131034166;
        public static final int dontbother = 2131034167;
        public static final int firebase_database_url = 2131034168;
        public static final int gcm_defaultSenderId = 2131034169;
        public static final int google_api_key = 2131034170;
        public static final int google_app_id = 2131034171;
        public static final int google_crash_reporting_api_key = 2131034172;
        public static final int google_storage_bucket = 2131034173;
        public static final int later = 2131034174;
        public static final int level = 2131034175;
        public static final int more_apps_label = 2131034176;
        public static final int oColour = 2131034177;
        public static final int rate = 2131034178;
        public static final int ratemessage = 2131034179;
        public static final int store_picture_message = 2131034180;
        public static final int store_picture_title = 2131034181;
        public static final int xColour = 2131034182;
    }

    public static final class style {
        public static final int CustomTheme = 2131361792;
        public static final int RadioButton = 2131361793;
        public static final int Theme_IAPTheme = 2131361794;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] com_admob_android_ads_AdView = {R.attr.backgroundColor, R.attr.primaryTextColor, R.attr.secondaryTextColor, R.attr.keywords, R.attr.refreshInterval};
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    }
}
