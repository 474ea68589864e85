/*
 * Pairs two static arrays by index: entry i of getIds() is the image shown for the bracketed code
 * at entry i of getTexts(). Both arrays hold 195 entries. They must keep the same length and
 * order, because the position alone ties an image to its code.
 */
package com.weltario.sxchatapp.db;

import cn.weldalia.inputview.R;

/**
 * The emoji table of the expression panel: each emoji is written into the text as its code and
 * shown as its image.
 */
public class SmileyParser2 {

    /**
     * Holds only statics. Both arrays are built once when the class loads and are shared by every
     * caller.
     */
    public static class Smilies {

        /**
         * Position is the only link to TEXTS: index 0 is e_01_smile with "[smile]", 50 is
         * e_51_cold with "[cold]", and 51 is e_51_pray with "[pray]". The numbers in the resource
         * names repeat and skip (two e_51 images, no e_92), so a name's number is not its index.
         * Inserting or removing an image without the same change in TEXTS shifts every later
         * pairing by one.
         */
        private static final int[] IDS = {
                R.drawable.e_01_smile, R.drawable.e_02_joy, R.drawable.e_03_heart_eyes, R.drawable.e_04_sweat_smile,
                R.drawable.e_05_laughing, R.drawable.e_06_wink, R.drawable.e_07_yum, R.drawable.e_08_relieved,
                R.drawable.e_09_fearful, R.drawable.e_10_oh_yeah, R.drawable.e_11_cold_sweat, R.drawable.e_12_scream,
                R.drawable.e_13_kissing_heart, R.drawable.e_14_smirk, R.drawable.e_15_angry, R.drawable.e_16_sweat,
                R.drawable.e_17_stuck, R.drawable.e_18_rage, R.drawable.e_19_etriumph, R.drawable.e_20_mask,
                R.drawable.e_21_confounded, R.drawable.e_22_sunglasses, R.drawable.e_23_sob, R.drawable.e_24_blush,
                R.drawable.e_25_hushed, R.drawable.e_26_doubt, R.drawable.e_27_flushed, R.drawable.e_28_sleepy,
                R.drawable.e_29_sleeping, R.drawable.e_30_disappointed_relieved, R.drawable.e_31_tire, R.drawable.e_32_astonished,
                R.drawable.e_33_button_nose, R.drawable.e_34_frowning, R.drawable.e_35_shut_up, R.drawable.e_36_expressionless,
                R.drawable.e_37_confused, R.drawable.e_38_tired_face, R.drawable.e_39_grin, R.drawable.e_40_unamused,
                R.drawable.e_41_persevere, R.drawable.e_42_relaxed, R.drawable.e_43_pensive, R.drawable.e_44_no_mouth,
                R.drawable.e_45_worried, R.drawable.e_46_cry, R.drawable.e_47_pill, R.drawable.e_48_celebrate,
                R.drawable.e_49_gift, R.drawable.e_50_birthday, R.drawable.e_51_cold, R.drawable.e_51_pray,
                R.drawable.e_52_ok_hand, R.drawable.e_52_zipper_mouth, R.drawable.e_53_first, R.drawable.e_53_zany,
                R.drawable.e_54_v, R.drawable.e_54_woozy, R.drawable.e_55_punch, R.drawable.e_55_winking,
                R.drawable.e_56_thumbsup, R.drawable.e_56_upside_down, R.drawable.e_57_star, R.drawable.e_57_thumbsdown,
                R.drawable.e_58_muscle, R.drawable.e_58_star_struck, R.drawable.e_59_maleficeent, R.drawable.e_59_sneezing,
                R.drawable.e_60_broken_heart, R.drawable.e_60_cool, R.drawable.e_61_heart, R.drawable.e_61_yawning,
                R.drawable.e_62_smiling, R.drawable.e_62_taxi, R.drawable.e_63_eyes, R.drawable.e_63_smile_eye,
                R.drawable.e_64_rose, R.drawable.e_64_slightly_frowning, R.drawable.e_65_ghost, R.drawable.e_65_shushing,
                R.drawable.e_66_lip, R.drawable.e_66_saluting, R.drawable.e_67_fireworks, R.drawable.e_67_nauseated,
                R.drawable.e_68_balloon, R.drawable.e_68_smiling_right, R.drawable.e_69_clasphands, R.drawable.e_69_smiling_left,
                R.drawable.e_70_bye, R.drawable.e_70_rolling, R.drawable.e_71_clown, R.drawable.e_72_cowboy,
                R.drawable.e_73_exploding, R.drawable.e_74_disguised, R.drawable.e_75_face_head, R.drawable.e_76_face_monocle,
                R.drawable.e_77_disappointed, R.drawable.e_78_drooling, R.drawable.e_79_face_holding, R.drawable.e_80_face_diagonal,
                R.drawable.e_81_eye_hand, R.drawable.e_82_spit, R.drawable.e_83_face_hand, R.drawable.e_84_shout,
                R.drawable.e_85_eye_hands, R.drawable.e_86_eyebrow, R.drawable.e_87_white_eye, R.drawable.e_88_cursing,
                R.drawable.e_89_thermometer, R.drawable.e_90_tongue, R.drawable.e_91_flushed, R.drawable.e_93_grinning,
                R.drawable.e_94_hot_face, R.drawable.e_95_hugging, R.drawable.e_96_hushed, R.drawable.e_97_relieved,
                R.drawable.e_99_frowning, R.drawable.e_100_knocked_out, R.drawable.e_101_lying, R.drawable.e_102_melting,
                R.drawable.e_103_money_mouth, R.drawable.e_104_nerd_face, R.drawable.e_105_pleading, R.drawable.e_106_pinched_fingers,
                R.drawable.e_107_flexed_biceps, R.drawable.e_108_leg_3d, R.drawable.e_109_vulcan_salute, R.drawable.e_120_victory_hand,
                R.drawable.e_121_thumbs, R.drawable.e_122_thumbs_down, R.drawable.e_123_sign_of, R.drawable.e_124_raised,
                R.drawable.e_125_pinching, R.drawable.e_126_palm_up, R.drawable.e_127_oncoming, R.drawable.e_128_crossed_fingers,
                R.drawable.e_129_leftwards_hand, R.drawable.e_130_love_you, R.drawable.e_131_middle_finger, R.drawable.e_132_ok_hand,
                R.drawable.e_133_hand_fing, R.drawable.e_134_handshake, R.drawable.e_135_heart_hands, R.drawable.e_136_pointing,
                R.drawable.e_137_left_facing, R.drawable.e_138_banana, R.drawable.e_139_clapping, R.drawable.e_140_call_me,
                R.drawable.e_141_tophand, R.drawable.e_142_righthand, R.drawable.e_143_lefthand, R.drawable.e_144_downhand,
                R.drawable.e_145_pray, R.drawable.e_146_star_star, R.drawable.e_147_applause, R.drawable.e_148_medal,
                R.drawable.e_149_punch, R.drawable.e_150_thumbsup, R.drawable.e_151_thumbsdown, R.drawable.e_152_muscle,
                R.drawable.e_153_maleficeent, R.drawable.e_154_broken_heart, R.drawable.e_155_heart, R.drawable.e_156_yen_banknote,
                R.drawable.e_157_red_hz, R.drawable.e_158_rose, R.drawable.e_159_ghost, R.drawable.e_160_fireworks,
                R.drawable.e_161_balloon, R.drawable.e_161_bell_3d, R.drawable.e_162_bell_slash, R.drawable.e_162_clasphands,
                R.drawable.e_163_hit_target, R.drawable.e_164_framed_pic, R.drawable.e_165_game_die, R.drawable.e_166_money_wings,
                R.drawable.e_167_moon_cake, R.drawable.e_168_package, R.drawable.e_169_skull, R.drawable.e_170_airplane,
                R.drawable.e_171_balance_scale, R.drawable.e_172_quarter_moon, R.drawable.e_173_sun, R.drawable.e_174_sun_cloud,
                R.drawable.e_175_sun_rain, R.drawable.e_176_sun_behind, R.drawable.e_177_sun_large, R.drawable.e_178_sunflower,
                R.drawable.e_179_warning, R.drawable.e_180_yin_yang, R.drawable.e_181_zzz, R.drawable.e_182_taxi,
                R.drawable.e_183_btc, R.drawable.e_184_usdt, R.drawable.e_185_eth
        };

        // the text code of each image, in the order of IDS
        private static final String[] TEXTS = {
                "[smile]", "[joy]", "[heart_eyes]", "[sweat_smile]", "[laughing]", "[wink]",
                "[yum]", "[relieved]", "[fearful]", "[oh_yeah]", "[cold_sweat]", "[scream]",
                "[kissing_heart]", "[smirk]", "[angry]", "[sweat]", "[stuck]", "[rage]",
                "[etriumph]", "[mask]", "[confounded]", "[sunglasses]", "[sob]", "[blush]",
                "[hushed]", "[doubt]", "[flushed]", "[sleepy]", "[sleeping]", "[disappointed_relieved]",
                "[tire]", "[astonished]", "[button_nose]", "[frowning]", "[shut_up]", "[expressionless]",
                "[confused]", "[tired_face]", "[grin]", "[unamused]", "[persevere]", "[relaxed]",
                "[pensive]", "[no_mouth]", "[worried]", "[cry]", "[pill]", "[celebrate]",
                "[gift]", "[birthday]", "[cold]", "[pray]", "[ok_hand]", "[zipper_mouth]",
                "[first]", "[zany]", "[v]", "[woozy]", "[punch]", "[winking]",
                "[thumbsup]", "[upside_down]", "[star]", "[thumbsdown]", "[muscle]", "[star_struck]",
                "[maleficeent]", "[sneezing]", "[broken_heart]", "[cool]", "[heart]", "[yawning]",
                "[smiling]", "[taxi]", "[eyes]", "[smile_eye]", "[rose]", "[slightly_frowning]",
                "[ghost]", "[shushing]", "[lip]", "[saluting]", "[fireworks]", "[nauseated]",
                "[balloon]", "[smiling_right]", "[clasphands]", "[smiling_left]", "[bye]", "[rolling]",
                "[clown]", "[cowboy]", "[exploding]", "[disguised]", "[face_head]", "[face_monocle]",
                "[disappointed]", "[drooling]", "[face_holding]", "[face_diagonal]", "[eye_hand]", "[spit]",
                "[face_hand]", "[shout]", "[eye_hands]", "[eyebrow]", "[white_eye]", "[cursing]",
                "[thermometer]", "[tongue]", "[flushed2]", "[grinning]", "[hot_face]", "[hugging]",
                "[hushed2]", "[relieved2]", "[frowning2]", "[knocked_out]", "[lying]", "[melting]",
                "[money_mouth]", "[nerd_face]", "[pleading]", "[pinched_fingers]", "[flexed_biceps]", "[leg_3d]",
                "[vulcan_salute]", "[victory_hand]", "[thumbs]", "[thumbs_down]", "[sign_of]", "[raised]",
                "[pinching]", "[palm_up]", "[oncoming]", "[crossed_fingers]", "[leftwards_hand]", "[love_you]",
                "[middle_finger]", "[ok_hand2]", "[hand_fing]", "[handshake]", "[heart_hands]", "[pointing]",
                "[left_facing]", "[banana]", "[clapping]", "[call_me]", "[tophand]", "[righthand]",
                "[lefthand]", "[downhand]", "[pray2]", "[star_star]", "[applause]", "[medal]",
                "[punch2]", "[thumbsup2]", "[thumbsdown2]", "[muscle2]", "[maleficeent2]", "[broken_heart2]",
                "[heart2]", "[yen_banknote]", "[red_hz]", "[rose2]", "[ghost2]", "[fireworks2]",
                "[balloon2]", "[bell_3d]", "[bell_slash]", "[clasphands2]", "[hit_target]", "[framed_pic]",
                "[game_die]", "[money_wings]", "[moon_cake]", "[package]", "[skull]", "[airplane]",
                "[balance_scale]", "[quarter_moon]", "[sun]", "[sun_cloud]", "[sun_rain]", "[sun_behind]",
                "[sun_large]", "[sunflower]", "[warning]", "[yin_yang]", "[zzz]", "[taxi2]",
                "[btc]", "[usdt]", "[eth]"
        };

        /**
         * Returns the array itself, not a copy, so a write into it changes the table for every
         * caller. Index i here belongs to index i of getTexts().
         */
        public static int[] getIds() {
            return IDS;
        }

        /**
         * Later images that repeat an earlier name carry a 2 in their code: index 110
         * (e_91_flushed) is "[flushed2]", while index 26 (e_27_flushed) is "[flushed]". The
         * closing bracket keeps a short code such as "[sun]" from matching inside a longer one
         * such as "[sun_cloud]". The shared array itself is returned, as with getIds().
         */
        public static String[] getTexts() {
            return TEXTS;
        }
    }
}
