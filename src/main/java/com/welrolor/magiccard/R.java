package com.welrolor.magiccard;

public final class R {

    public static final class anim {
        public static final int slide_in_left = 2130968576;
        public static final int slide_in_right = 2130968577;
        public static final int slide_in_up = 2130968578;
        public static final int slide_out_down = 2130968579;
        public static final int slide_out_left = 2130968580;
        public static final int slide_out_right = 2130968581;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int allowShortcuts = 2130771987;
        public static final int buttonSize = 2130772007;
        public static final int circleCrop = 2130771998;
        public static final int colorScheme = 2130772008;
        public static final int contentProviderUri = 2130771973;
        public static final int corpusId = 2130771971;
        public static final int corpusVersion = 2130771972;
        public static final int defaultIntentAction = 2130771984;
        public static final int defaultIntentActivity = 2130771986;
        public static final int defaultIntentData = 2130771985;
        public static final int documentMaxAgeSecs = 2130771977;
        public static final int featureType = 2130772006;
        public static final int imageAspectRatio = 2130771997;
        public static final int imageAspectRatioAdjust = 2130771996;
        public static final int indexPrefixes = 2130772003;
        public static final int inputEnabled = 2130771990;
        public static final int noIndex = 2130772001;
        public static final int paramName = 2130771979;
        public static final int paramValue = 2130771980;
        public static final int perAccountTemplate = 2130771978;
        public static final int schemaOrgProperty = 2130772005;
        public static final int schemaOrgType = 2130771975;
        public static final int scopeUris = 2130772009;
        public static final int searchEnabled = 2130771981;
        public static final int searchLabel = 2130771982;
        public static final int sectionContent = 2130771989;
        public static final int sectionFormat = 2130772000;
        public static final int sectionId = 2130771999;
        public static final int sectionType = 2130771988;
        public static final int sectionWeight = 2130772002;
        public static final int semanticallySearchable = 2130771976;
        public static final int settingsDescription = 2130771983;
        public static final int sourceClass = 2130771991;
        public static final int subsectionSeparator = 2130772004;
        public static final int toAddressesSection = 2130771995;
        public static final int trimmable = 2130771974;
        public static final int userInputSection = 2130771993;
        public static final int userInputTag = 2130771992;
        public static final int userInputValue = 2130771994;
    }

    public static final class bool {
        public static final int atLeastKitKat = 2131165184;
    }

    public static final class color {
        public static final int color_boton = 2131296264;
        public static final int common_google_signin_btn_text_dark = 2131296265;
        public static final int common_google_signin_btn_text_dark_default = 2131296256;
        public static final int common_google_signin_btn_text_dark_disabled = 2131296257;
        public static final int common_google_signin_btn_text_dark_focused = 2131296258;
        public static final int common_google_signin_btn_text_dark_pressed = 2131296259;
        public static final int common_google_signin_btn_text_light = 2131296266;
        public static final int common_google_signin_btn_text_light_default = 2131296260;
        public static final int common_google_signin_btn_text_light_disabled = 2131296261;
        public static final int common_google_signin_btn_text_light_focused = 2131296262;
        public static final int common_google_signin_btn_text_light_pressed = 2131296263;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int boton_volver = 2130837504;
        public static final int boton_volver_normal = 2130837505;
        public static final int boton_volver_pulsado = 2130837506;
        public static final int botones_principales = 2130837507;
        public static final int common_full_open_on_phone = 2130837508;
        public static final int common_google_signin_btn_icon_dark = 2130837509;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837510;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837511;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837512;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837513;
        public static final int common_google_signin_btn_icon_light = 2130837514;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837515;
        public static final int common_google_signin_btn_icon_light_focused = 2130837516;
        public static final int common_google_signin_btn_icon_light_normal = 2130837517;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837518;
        public static final int common_google_signin_btn_text_dark = 2130837519;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837520;
        public static final int common_google_signin_btn_text_dark_focused = 2130837521;
        public static final int common_google_signin_btn_text_dark_normal = 2130837522;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837523;
        public static final int common_google_signin_btn_text_light = 2130837524;
        public static final int common_google_signin_btn_text_light_disabled = 2130837525;
        public static final int common_google_signin_btn_text_light_focused = 2130837526;
        public static final int common_google_signin_btn_text_light_normal = 2130837527;
        public static final int common_google_signin_btn_text_light_pressed = 2130837528;
        public static final int estrella_amarilla = 2130837529;
        public static final int estrella_blanca = 2130837530;
        public static final int favorito_checkbox = 2130837531;
        public static final int ic_arrow_back_white_48dp = 2130837532;
        public static final int ic_arrow_back_white_48dp_press = 2130837533;
        public static final int ic_launcher = 2130837534;
        public static final int ico = 2130837535;
        public static final int m1 = 2130837536;
        public static final int m2 = 2130837537;
        public static final int mano = 2130837538;
        public static final int sensores = 2130837539;
    }

    public static final class id {
        public static final int action_settings = 2131492924;
        public static final int adView = 2131492906;
        public static final int adjust_height = 2131492877;
        public static final int adjust_width = 2131492878;
        public static final int auto = 2131492893;
        public static final int bplay = 2131492911;
        public static final int bt = 2131492919;
        public static final int btnFavorito = 2131492907;
        public static final int btnVolverBarra = 2131492898;
        public static final int button1 = 2131492914;
        public static final int button2 = 2131492912;
        public static final int button3 = 2131492913;
        public static final int contact = 2131492874;
        public static final int dark = 2131492894;
        public static final int demote_common_words = 2131492884;
        public static final int demote_rfc822_hostnames = 2131492885;
        public static final int email = 2131492875;
        public static final int etComentario = 2131492918;
        public static final int etTitulo = 2131492917;
        public static final int html = 2131492880;
        public static final int i1 = 2131492921;
        public static final int i2 = 2131492922;
        public static final int i3 = 2131492923;
        public static final int icon_only = 2131492890;
        public static final int icon_uri = 2131492864;
        public static final int imageSwitcher = 2131492908;
        public static final int imageView1 = 2131492909;
        public static final int index_entity_types = 2131492886;
        public static final int instant_message = 2131492876;
        public static final int intent_action = 2131492865;
        public static final int intent_activity = 2131492866;
        public static final int intent_data = 2131492867;
        public static final int intent_data_id = 2131492868;
        public static final int intent_extra_data = 2131492869;
        public static final int large_icon_uri = 2131492870;
        public static final int light = 2131492895;
        public static final int linearLayout = 2131492910;
        public static final int linearLayout1 = 2131492915;
        public static final int lv = 2131492905;
        public static final int match_global_nicknames = 2131492887;
        public static final int menu_settings = 2131492920;
        public static final int none = 2131492879;
        public static final int omnibox_title_section = 2131492888;
        public static final int omnibox_url_section = 2131492889;
        public static final int plain = 2131492881;
        public static final int progressBar = 2131492903;
        public static final int rb = 2131492916;
        public static final int relativeLayout = 2131492896;
        public static final int rfc822 = 2131492882;
        public static final int scrollView = 2131492899;
        public static final int standard = 2131492891;
        public static final int text1 = 2131492871;
        public static final int text2 = 2131492872;
        public static final int textView1 = 2131492900;
        public static final int textView2 = 2131492901;
        public static final int textView3 = 2131492902;
        public static final int thing_proto = 2131492873;
        public static final int tvResultadoTest = 2131492904;
        public static final int txtTituloBarra = 2131492897;
        public static final int url = 2131492883;
        public static final int wide = 2131492892;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int activity_ayuda = 2130903040;
        public static final int activity_conf_main = 2130903041;
        public static final int activity_galeria = 2130903042;
        public static final int activity_mag_card_main = 2130903043;
        public static final int activity_menu_main = 2130903044;
        public static final int activity_rate_app = 2130903045;
    }

    public static final class menu {
        public static final int activity_conf_main = 2131427328;
        public static final int activity_mag_card_main = 2131427329;
        public static final int activity_menu_main = 2131427330;
        public static final int activity_rate_app = 2131427331;
        public static final int menu_ayuda = 2131427332;
        public static final int menu_configuracion = 2131427333;
        public static final int menu_galeria = 2131427334;
    }

    public static final class string {
        public static final int Ayuda_Activity_1 = 2131034139;
        public static final int Ayuda_Activity_2 = 2131034140;
        public static final int Ayuda_Activity_3 = 2131034141;
        public static final int Sensor = 2131034142;
        public static final int accept = 2131034112;
        public static final int action_settings = 2131034143;
        public static final int app_name = 2131034144;
        public static final int ayu1 = 2131034145;
        public static final int ayu2 = 2131034146;
        public static final int banner_ad_unit_id = 2131034161;
        public static final int common_google_play_services_enable_button = 2131034113;
        public static final int common_google_play_services_enable_text = 2131034114;
        public static final int common_google_play_services_enable_title = 2131034115;
        public static final int common_google_play_services_install_button = 2131034116;
        public static final int common_google_play_services_install_text = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_update_button = 2131034122;
        public static final int common_google_play_services_update_text = 2131034123;
        public static final int common_google_play_services_update_title = 2131034124;
        public static final int common_google_play_services_updating_text = 2131034125;
        public static final int common_google_play_services_wear_update_text = 2131034126;
        public static final int common_open_on_phone = 2131034127;
        public static final int common_signin_button_text = 2131034128;
        public static final int common_signin_button_text_long = 2131034129;
        public static final int create_calendar_message = 2131034130;
        public static final int create_calendar_title = 2131034131;
        public static final int debug_menu_ad_information = 2131034132;
        public static final int debug_menu_creative_preview = 2131034133;
        public static final int debug_menu_title = 2131034134;
        public static final int debug_menu_troubleshooting = 2131034135;
        public static final int decline = 2131034136;
        public static final int default_web_client_id = 2131034162;
        public static final int delante = 2131034147;
        public static final int detras = 2131034148;
        public static final int firebase_database_url = 2131034163;
        public static final int gcm_defaultSenderId = 2131034164;
        public static final int google_api_key = 2131034165;
        public static final int google_app_id = 2131034166;
        public static final int google_crash_reporting_api_key = 2131034167;
        public static final int google_storage_bucket = 2131034168;
        public static final int hello_world = 2131034149;
        public static final int help = 2131034150;
        public static final int menu_settings = 2131034151;
        public static final int opciones = 2131034152;
        public static final int store_picture_message = 2131034137;
        public static final int store_picture_title = 2131034138;
        public static final int title_activity_ayuda = 2131034153;
        public static final int title_activity_conf_main = 2131034154;
        public static final int title_activity_configuracion = 2131034155;
        public static final int title_activity_galeria = 2131034156;
        public static final int title_activity_menu_main = 2131034157;
        public static final int title_activity_rate_app = 2131034158;
        public static final int txt = 2131034159;
        public static final int txt2 = 2131034160;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int Theme_IAPTheme = 2131099650;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int Corpus_contentProviderUri = 2;
        public static final int Corpus_corpusId = 0;
        public static final int Corpus_corpusVersion = 1;
        public static final int Corpus_documentMaxAgeSecs = 6;
        public static final int Corpus_perAccountTemplate = 7;
        public static final int Corpus_schemaOrgType = 4;
        public static final int Corpus_semanticallySearchable = 5;
        public static final int Corpus_trimmable = 3;
        public static final int FeatureParam_paramName = 0;
        public static final int FeatureParam_paramValue = 1;
        public static final int GlobalSearchCorpus_allowShortcuts = 0;
        public static final int GlobalSearchSection_sectionContent = 1;
        public static final int GlobalSearchSection_sectionType = 0;
        public static final int GlobalSearch_defaultIntentAction = 3;
        public static final int GlobalSearch_defaultIntentActivity = 5;
        public static final int GlobalSearch_defaultIntentData = 4;
        public static final int GlobalSearch_searchEnabled = 0;
        public static final int GlobalSearch_searchLabel = 1;
        public static final int GlobalSearch_settingsDescription = 2;
        public static final int IMECorpus_inputEnabled = 0;
        public static final int IMECorpus_sourceClass = 1;
        public static final int IMECorpus_toAddressesSection = 5;
        public static final int IMECorpus_userInputSection = 3;
        public static final int IMECorpus_userInputTag = 2;
        public static final int IMECorpus_userInputValue = 4;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SectionFeature_featureType = 0;
        public static final int Section_indexPrefixes = 4;
        public static final int Section_noIndex = 2;
        public static final int Section_schemaOrgProperty = 6;
        public static final int Section_sectionFormat = 1;
        public static final int Section_sectionId = 0;
        public static final int Section_sectionWeight = 3;
        public static final int Section_subsectionSeparator = 5;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] AppDataSearch = new int[0];
        public static final int[] Corpus = {R.attr.corpusId, R.attr.corpusVersion, R.attr.contentProviderUri, R.attr.trimmable, R.attr.schemaOrgType, R.attr.semanticallySearchable, R.attr.documentMaxAgeSecs, R.attr.perAccountTemplate};
        public static final int[] FeatureParam = {R.attr.paramName, R.attr.paramValue};
        public static final int[] GlobalSearch = {R.attr.searchEnabled, R.attr.searchLabel, R.attr.settingsDescription, R.attr.defaultIntentAction, R.attr.defaultIntentData, R.attr.defaultIntentActivity};
        public static final int[] GlobalSearchCorpus = {R.attr.allowShortcuts};
        public static final int[] GlobalSearchSection = {R.attr.sectionType, R.attr.sectionContent};
        public static final int[] IMECorpus = {R.attr.inputEnabled, R.attr.sourceClass, R.attr.userInputTag, R.attr.userInputSection, R.attr.userInputValue, R.attr.toAddressesSection};
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int[] Section = {R.attr.sectionId, R.attr.sectionFormat, R.attr.noIndex, R.attr.sectionWeight, R.attr.indexPrefixes, R.attr.subsectionSeparator, R.attr.schemaOrgProperty};
        public static final int[] SectionFeature = {R.attr.featureType};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }
}
