package cn.weldalia.inputview;

public final class R {

    private R() {
    }

    public static final class array {
        private array() {
        }

        /**
         * Emoji表情
         */
        public static final int emoji_types = 2130903040;


        /**
         * Emoji表情
         */
        public static final int emoji_types_en = 2130903041;


        /**
         * 录音音量
         */
        public static final int record_volume_array = 2130903043;

    }


    public static final class attr {


        private attr() {
        }

        public static final int audioIconResId = 2130968642;
        public static final int emojiBackIconResId = 2130968972;
        public static final int emojiColumnNumber = 2130968973;
        public static final int emojiDeleteIconResId = 2130968975;
        public static final int emojiIconResId = 2130968976;
        public static final int emojiTypeListBgColor = 2130968977;
        public static final int emojiTypeSelectBgColor = 2130968978;
        public static final int funCationColumnNumber = 2130969078;
        public static final int funCationIconResId = 2130969079;
        public static final int inputViewBgColor = 2130969133;
        public static final int keyboardIconResId = 2130969170;
        public static final int panelBackgroundColor = 2130969444;
        public static final int sendBtnBackgroundResId = 2130969556;

        /**
         * voice max record time
         */
        public static final int voiceMaxTime = 2130969985;

        /**
         * voice min record time
         */
        public static final int voiceMinTime = 2130969986;

    }

    public static final class color {

        /**
         * 黑色
         */
        public static final int black = 2131099699;

        public static final int emoji_type_SelectBgColor = 2131099788;
        public static final int emoji_type_list_bg = 2131099789;
        public static final int grey = 2131099820;
        public static final int input_bg = 2131099823;

        public static final int panel_function_bg = 2131100306;
        public static final int send_btn_bg = 2131100383;
        /**
         * 透明
         */
        public static final int transparent = 2131100398;

        /**
         * 白色
         */
        public static final int white = 2131100429;

        private color() {
        }
    }

    public static final class drawable {
        public static final int btn_normal = 2131230847;
        public static final int e_01_smile = 2131230866;
        public static final int e_02_joy = 2131230867;
        public static final int e_03_heart_eyes = 2131230868;
        public static final int e_04_sweat_smile = 2131230869;
        public static final int e_05_laughing = 2131230870;
        public static final int e_06_wink = 2131230871;
        public static final int e_07_yum = 2131230872;
        public static final int e_08_relieved = 2131230873;
        public static final int e_09_fearful = 2131230874;
        public static final int e_100_knocked_out = 2131230875;
        public static final int e_101_lying = 2131230876;
        public static final int e_102_melting = 2131230877;
        public static final int e_103_money_mouth = 2131230878;
        public static final int e_104_nerd_face = 2131230879;
        public static final int e_105_pleading = 2131230880;
        public static final int e_106_pinched_fingers = 2131230881;
        public static final int e_107_flexed_biceps = 2131230882;
        public static final int e_108_leg_3d = 2131230883;
        public static final int e_109_vulcan_salute = 2131230884;
        public static final int e_10_oh_yeah = 2131230885;
        public static final int e_11_cold_sweat = 2131230886;
        public static final int e_120_victory_hand = 2131230887;
        public static final int e_121_thumbs = 2131230888;
        public static final int e_122_thumbs_down = 2131230889;
        public static final int e_123_sign_of = 2131230890;
        public static final int e_124_raised = 2131230891;
        public static final int e_125_pinching = 2131230892;
        public static final int e_126_palm_up = 2131230893;
        public static final int e_127_oncoming = 2131230894;
        public static final int e_128_crossed_fingers = 2131230895;
        public static final int e_129_leftwards_hand = 2131230896;
        public static final int e_12_scream = 2131230897;
        public static final int e_130_love_you = 2131230898;
        public static final int e_131_middle_finger = 2131230899;
        public static final int e_132_ok_hand = 2131230900;
        public static final int e_133_hand_fing = 2131230901;
        public static final int e_134_handshake = 2131230902;
        public static final int e_135_heart_hands = 2131230903;
        public static final int e_136_pointing = 2131230904;
        public static final int e_137_left_facing = 2131230905;
        public static final int e_138_banana = 2131230906;
        public static final int e_139_clapping = 2131230907;
        public static final int e_13_kissing_heart = 2131230908;
        public static final int e_140_call_me = 2131230909;
        public static final int e_141_tophand = 2131230910;
        public static final int e_142_righthand = 2131230911;
        public static final int e_143_lefthand = 2131230912;
        public static final int e_144_downhand = 2131230913;
        public static final int e_145_pray = 2131230914;
        public static final int e_146_star_star = 2131230915;
        public static final int e_147_applause = 2131230916;
        public static final int e_148_medal = 2131230917;
        public static final int e_149_punch = 2131230918;
        public static final int e_14_smirk = 2131230919;
        public static final int e_150_thumbsup = 2131230920;
        public static final int e_151_thumbsdown = 2131230921;
        public static final int e_152_muscle = 2131230922;
        public static final int e_153_maleficeent = 2131230923;
        public static final int e_154_broken_heart = 2131230924;
        public static final int e_155_heart = 2131230925;
        public static final int e_156_yen_banknote = 2131230926;
        public static final int e_157_red_hz = 2131230927;
        public static final int e_158_rose = 2131230928;
        public static final int e_159_ghost = 2131230929;
        public static final int e_15_angry = 2131230930;
        public static final int e_160_fireworks = 2131230931;
        public static final int e_161_balloon = 2131230932;
        public static final int e_161_bell_3d = 2131230933;
        public static final int e_162_bell_slash = 2131230934;
        public static final int e_162_clasphands = 2131230935;
        public static final int e_163_hit_target = 2131230936;
        public static final int e_164_framed_pic = 2131230937;
        public static final int e_165_game_die = 2131230938;
        public static final int e_166_money_wings = 2131230939;
        public static final int e_167_moon_cake = 2131230940;
        public static final int e_168_package = 2131230941;
        public static final int e_169_skull = 2131230942;
        public static final int e_16_sweat = 2131230943;
        public static final int e_170_airplane = 2131230944;
        public static final int e_171_balance_scale = 2131230945;
        public static final int e_172_quarter_moon = 2131230946;
        public static final int e_173_sun = 2131230947;
        public static final int e_174_sun_cloud = 2131230948;
        public static final int e_175_sun_rain = 2131230949;
        public static final int e_176_sun_behind = 2131230950;
        public static final int e_177_sun_large = 2131230951;
        public static final int e_178_sunflower = 2131230952;
        public static final int e_179_warning = 2131230953;
        public static final int e_17_stuck = 2131230954;
        public static final int e_180_yin_yang = 2131230955;
        public static final int e_181_zzz = 2131230956;
        public static final int e_182_taxi = 2131230957;
        public static final int e_183_btc = 2131230958;
        public static final int e_184_usdt = 2131230959;
        public static final int e_185_eth = 2131230960;
        public static final int e_18_rage = 2131230961;
        public static final int e_19_etriumph = 2131230962;
        public static final int e_20_mask = 2131230963;
        public static final int e_21_confounded = 2131230964;
        public static final int e_22_sunglasses = 2131230965;
        public static final int e_23_sob = 2131230966;
        public static final int e_24_blush = 2131230967;
        public static final int e_25_hushed = 2131230968;
        public static final int e_26_doubt = 2131230969;
        public static final int e_27_flushed = 2131230970;
        public static final int e_28_sleepy = 2131230971;
        public static final int e_29_sleeping = 2131230972;
        public static final int e_30_disappointed_relieved = 2131230973;
        public static final int e_31_tire = 2131230974;
        public static final int e_32_astonished = 2131230975;
        public static final int e_33_button_nose = 2131230976;
        public static final int e_34_frowning = 2131230977;
        public static final int e_35_shut_up = 2131230978;
        public static final int e_36_expressionless = 2131230979;
        public static final int e_37_confused = 2131230980;
        public static final int e_38_tired_face = 2131230981;
        public static final int e_39_grin = 2131230982;
        public static final int e_40_unamused = 2131230983;
        public static final int e_41_persevere = 2131230984;
        public static final int e_42_relaxed = 2131230985;
        public static final int e_43_pensive = 2131230986;
        public static final int e_44_no_mouth = 2131230987;
        public static final int e_45_worried = 2131230988;
        public static final int e_46_cry = 2131230989;
        public static final int e_47_pill = 2131230990;
        public static final int e_48_celebrate = 2131230991;
        public static final int e_49_gift = 2131230992;
        public static final int e_50_birthday = 2131230993;
        public static final int e_51_cold = 2131230994;
        public static final int e_51_pray = 2131230995;
        public static final int e_52_ok_hand = 2131230996;
        public static final int e_52_zipper_mouth = 2131230997;
        public static final int e_53_first = 2131230998;
        public static final int e_53_zany = 2131230999;
        public static final int e_54_v = 2131231000;
        public static final int e_54_woozy = 2131231001;
        public static final int e_55_punch = 2131231002;
        public static final int e_55_winking = 2131231003;
        public static final int e_56_thumbsup = 2131231004;
        public static final int e_56_upside_down = 2131231005;
        public static final int e_57_star = 2131231006;
        public static final int e_57_thumbsdown = 2131231007;
        public static final int e_58_muscle = 2131231008;
        public static final int e_58_star_struck = 2131231009;
        public static final int e_59_maleficeent = 2131231010;
        public static final int e_59_sneezing = 2131231011;
        public static final int e_60_broken_heart = 2131231012;
        public static final int e_60_cool = 2131231013;
        public static final int e_61_heart = 2131231014;
        public static final int e_61_yawning = 2131231015;
        public static final int e_62_smiling = 2131231016;
        public static final int e_62_taxi = 2131231017;
        public static final int e_63_eyes = 2131231018;
        public static final int e_63_smile_eye = 2131231019;
        public static final int e_64_rose = 2131231020;
        public static final int e_64_slightly_frowning = 2131231021;
        public static final int e_65_ghost = 2131231022;
        public static final int e_65_shushing = 2131231023;
        public static final int e_66_lip = 2131231024;
        public static final int e_66_saluting = 2131231025;
        public static final int e_67_fireworks = 2131231026;
        public static final int e_67_nauseated = 2131231027;
        public static final int e_68_balloon = 2131231028;
        public static final int e_68_smiling_right = 2131231029;
        public static final int e_69_clasphands = 2131231030;
        public static final int e_69_smiling_left = 2131231031;
        public static final int e_70_bye = 2131231032;
        public static final int e_70_rolling = 2131231033;
        public static final int e_71_clown = 2131231034;
        public static final int e_72_cowboy = 2131231035;
        public static final int e_73_exploding = 2131231036;
        public static final int e_74_disguised = 2131231037;
        public static final int e_75_face_head = 2131231038;
        public static final int e_76_face_monocle = 2131231039;
        public static final int e_77_disappointed = 2131231040;
        public static final int e_78_drooling = 2131231041;
        public static final int e_79_face_holding = 2131231042;
        public static final int e_80_face_diagonal = 2131231043;
        public static final int e_81_eye_hand = 2131231044;
        public static final int e_82_spit = 2131231045;
        public static final int e_83_face_hand = 2131231046;
        public static final int e_84_shout = 2131231047;
        public static final int e_85_eye_hands = 2131231048;
        public static final int e_86_eyebrow = 2131231049;
        public static final int e_87_white_eye = 2131231050;
        public static final int e_88_cursing = 2131231051;
        public static final int e_89_thermometer = 2131231052;
        public static final int e_90_tongue = 2131231053;
        public static final int e_91_flushed = 2131231054;
        public static final int e_93_grinning = 2131231055;
        public static final int e_94_hot_face = 2131231056;
        public static final int e_95_hugging = 2131231057;
        public static final int e_96_hushed = 2131231058;
        public static final int e_97_relieved = 2131231059;
        public static final int e_99_frowning = 2131231060;
        public static final int e_del = 2131231061;
        public static final int record_voice_bg = 2131231444;
        public static final int shap_white_bg_radius8 = 2131231447;
        public static final int shape_white_bg = 2131231448;
        public static final int tv_cursor_blue2 = 2131231456;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bt_chat_send = 2131361979;
        public static final int et_chat_input = 2131362149;
        public static final int forbiddenTv = 2131362242;
        public static final int forbiddenView = 2131362243;
        public static final int gv_symbols_emoji = 2131362265;
        public static final int ib_symbols_emoji_type_back = 2131362286;
        public static final int inputLayout = 2131362310;
        public static final int itemLayout = 2131362321;
        public static final int iv_add_image = 2131362339;
        public static final int iv_emoji = 2131362356;
        public static final int iv_item = 2131362365;
        public static final int iv_symbols_emoji_type_delete = 2131362390;
        public static final int iv_voice = 2131362397;
        public static final int iv_volume = 2131362398;
        public static final int ll_symbols_emoji_type_item = 2131362469;
        public static final int long_press_tv = 2131362491;
        public static final int root_view = 2131362726;
        public static final int rv_symbols_emoji_type = 2131362733;
        public static final int tv_name = 2131363089;
        public static final int tv_volume_duration = 2131363140;
        public static final int tv_volume_tip = 2131363141;

        private id() {
        }
    }

    public static final class layout {
        private layout() {
        }

        /**
         * Emoji标签布局
         */
        public static final int emoji_type_view = 2131558491;

        /**
         * InputView
         */
        public static final int input_view = 2131558567;

        /**
         * 表情布局
         */
        public static final int item_emoji = 2131558596;

        /**
         * 功能布局
         */
        public static final int item_funcation = 2131558600;
        public static final int item_type_textview = 2131558621;
        public static final int layout_record_voice = 2131558631;
        public static final int symbols_emoji_recycleview = 2131558744;

    }

    public static final class mipmap {
        public static final int btn_skb_file = 2131689476;
        public static final int btn_skb_picture = 2131689477;
        public static final int btn_skb_record = 2131689478;
        public static final int delete_icon = 2131689485;
        public static final int ic_add_image = 2131689488;
        public static final int ic_emjio = 2131689494;
        public static final int ic_read_voice = 2131689499;
        public static final int icon_keyboard = 2131689509;
        public static final int icon_up_canel = 2131689519;
        public static final int icon_volume_0 = 2131689524;
        public static final int icon_volume_1 = 2131689525;
        public static final int icon_volume_3 = 2131689526;
        public static final int icon_volume_5 = 2131689527;
        public static final int icon_volume_7 = 2131689528;
        public static final int icon_volume_9 = 2131689529;
        public static final int revert = 2131689549;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int RECORD_AUDIO_ERROR = 2131951620;
        public static final int RECORD_AUDIO_Permission = 2131951621;
        public static final int RECORD_AUDIO_TIME_SHORT = 2131951622;
        public static final int chat_send_message = 2131951823;
        public static final int fullStaffing = 2131952008;
        public static final int on_the_cancel = 2131952242;
        public static final int press_record = 2131952284;
        public static final int record_status_recording_up = 2131952375;
        public static final int staffing = 2131952444;
        public static final int stop_press_record = 2131952446;

        private string() {
        }
    }

    public static final class style {
        public static final int dialogCustom = 2132018249;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] InputView = {2130968642, 2130968972, 2130968973, 2130968975, 2130968976, 2130968977, 2130968978, 2130969078, 2130969079, 2130969133, 2130969170, 2130969444, 2130969556, 2130969985, 2130969986};
        public static final int InputView_audioIconResId = 0;
        public static final int InputView_emojiBackIconResId = 1;
        public static final int InputView_emojiColumnNumber = 2;
        public static final int InputView_emojiDeleteIconResId = 3;
        public static final int InputView_emojiIconResId = 4;
        public static final int InputView_emojiTypeListBgColor = 5;
        public static final int InputView_emojiTypeSelectBgColor = 6;
        public static final int InputView_funCationColumnNumber = 7;
        public static final int InputView_funCationIconResId = 8;
        public static final int InputView_inputViewBgColor = 9;
        public static final int InputView_keyboardIconResId = 10;
        public static final int InputView_panelBackgroundColor = 11;
        public static final int InputView_sendBtnBackgroundResId = 12;
        public static final int InputView_voiceMaxTime = 13;
        public static final int InputView_voiceMinTime = 14;

        private styleable() {
        }
    }
}
