/*
 * Holds a fixed table of int constants, one per hue and shade, nested inside a holder class whose
 * only member is the ColorIds class. Nothing is computed at run time, and callers read the fields
 * directly. Every field is static final and set from an int literal, so each is a compile-time
 * constant that the Java compiler copies into calling code. A changed value therefore only reaches
 * callers after they are recompiled, and any field can serve as a switch case label.
 */
package unnamed;

/**
 * The outer class declares only the nested ColorIds class, so every value is read with two
 * qualifiers, for example MaterialColorIds.ColorIds.red_500.
 */
public final class MaterialColorIds {

    /**
     * Lists 254 constants across 19 hues in plain alphabetical order of their names, which is why
     * a hue's 50 shade sits between 400 and 500 instead of first. Within each hue the values rise
     * by exactly one per field in that listed order. The gaps between neighbouring hues vary from
     * none to several hundred, so no id may be derived from another by adding an offset across
     * hues.
     */
    public static final class ColorIds {

        /**
         * Amber holds the usual 14-field pattern: shades 100 to 900 plus 50, then accents a100,
         * a200, a400 and a700, numbered 2131099684 through 2131099697, so the last minus the first
         * is 13.
         */
        public static final int amber_100 = 2131099684;
        public static final int amber_200 = 2131099685;
        public static final int amber_300 = 2131099686;
        public static final int amber_400 = 2131099687;
        /**
         * amber_50 is 2131099688, one above amber_400 at 2131099687 and one below amber_500,
         * matching its alphabetical place rather than a numeric shade order.
         */
        public static final int amber_50 = 2131099688;
        public static final int amber_500 = 2131099689;
        public static final int amber_600 = 2131099690;
        public static final int amber_700 = 2131099691;
        public static final int amber_800 = 2131099692;
        public static final int amber_900 = 2131099693;
        /**
         * The four accent fields follow shade 900 directly, so amber_a100 is amber_900 plus one:
         * 2131099693 + 1 = 2131099694.
         */
        public static final int amber_a100 = 2131099694;
        public static final int amber_a200 = 2131099695;
        public static final int amber_a400 = 2131099696;
        public static final int amber_a700 = 2131099697;
        /**
         * Blue starts at 2131099704, seven above amber_a700's 2131099697, so the amber and blue
         * runs leave a gap between them.
         */
        public static final int blue_100 = 2131099704;
        public static final int blue_200 = 2131099705;
        public static final int blue_300 = 2131099706;
        public static final int blue_400 = 2131099707;
        public static final int blue_50 = 2131099708;
        public static final int blue_500 = 2131099709;
        public static final int blue_600 = 2131099710;
        public static final int blue_700 = 2131099711;
        public static final int blue_800 = 2131099712;
        public static final int blue_900 = 2131099713;
        public static final int blue_a100 = 2131099714;
        public static final int blue_a200 = 2131099715;
        public static final int blue_a400 = 2131099716;
        public static final int blue_a700 = 2131099717;
        /**
         * Blue grey has only the ten plain shades and no accent fields, and its run 2131099718 to
         * 2131099727 begins right after blue_a700.
         */
        public static final int blue_grey_100 = 2131099718;
        public static final int blue_grey_200 = 2131099719;
        public static final int blue_grey_300 = 2131099720;
        public static final int blue_grey_400 = 2131099721;
        /**
         * As in every hue, the 50 shade is numbered fifth: blue_grey_50 is 2131099718 + 4 =
         * 2131099722.
         */
        public static final int blue_grey_50 = 2131099722;
        public static final int blue_grey_500 = 2131099723;
        public static final int blue_grey_600 = 2131099724;
        public static final int blue_grey_700 = 2131099725;
        public static final int blue_grey_800 = 2131099726;
        public static final int blue_grey_900 = 2131099727;
        /**
         * Brown, like blue grey, stops at shade 900 with ten fields; it begins seven above
         * blue_grey_900.
         */
        public static final int brown_100 = 2131099734;
        public static final int brown_200 = 2131099735;
        public static final int brown_300 = 2131099736;
        public static final int brown_400 = 2131099737;
        public static final int brown_50 = 2131099738;
        public static final int brown_500 = 2131099739;
        public static final int brown_600 = 2131099740;
        public static final int brown_700 = 2131099741;
        public static final int brown_800 = 2131099742;
        public static final int brown_900 = 2131099743;
        /**
         * Cyan starts at 2131099775, 32 above brown_900 at 2131099743, and returns to the 14-field
         * pattern with accents.
         */
        public static final int cyan_100 = 2131099775;
        public static final int cyan_200 = 2131099776;
        public static final int cyan_300 = 2131099777;
        public static final int cyan_400 = 2131099778;
        public static final int cyan_50 = 2131099779;
        public static final int cyan_500 = 2131099780;
        public static final int cyan_600 = 2131099781;
        public static final int cyan_700 = 2131099782;
        public static final int cyan_800 = 2131099783;
        public static final int cyan_900 = 2131099784;
        public static final int cyan_a100 = 2131099785;
        public static final int cyan_a200 = 2131099786;
        public static final int cyan_a400 = 2131099787;
        public static final int cyan_a700 = 2131099788;
        /**
         * Deep orange takes 14 consecutive values starting exactly one above cyan_a700, and deep
         * purple likewise starts one above deep_orange_a700.
         */
        public static final int deep_orange_100 = 2131099789;
        public static final int deep_orange_200 = 2131099790;
        public static final int deep_orange_300 = 2131099791;
        public static final int deep_orange_400 = 2131099792;
        public static final int deep_orange_50 = 2131099793;
        public static final int deep_orange_500 = 2131099794;
        public static final int deep_orange_600 = 2131099795;
        public static final int deep_orange_700 = 2131099796;
        public static final int deep_orange_800 = 2131099797;
        public static final int deep_orange_900 = 2131099798;
        public static final int deep_orange_a100 = 2131099799;
        public static final int deep_orange_a200 = 2131099800;
        public static final int deep_orange_a400 = 2131099801;
        public static final int deep_orange_a700 = 2131099802;
        /**
         * Deep purple runs 2131099803 to 2131099816; its a700 field is the first value plus 13,
         * the same span as amber.
         */
        public static final int deep_purple_100 = 2131099803;
        public static final int deep_purple_200 = 2131099804;
        public static final int deep_purple_300 = 2131099805;
        public static final int deep_purple_400 = 2131099806;
        public static final int deep_purple_50 = 2131099807;
        public static final int deep_purple_500 = 2131099808;
        public static final int deep_purple_600 = 2131099809;
        public static final int deep_purple_700 = 2131099810;
        public static final int deep_purple_800 = 2131099811;
        public static final int deep_purple_900 = 2131099812;
        public static final int deep_purple_a100 = 2131099813;
        public static final int deep_purple_a200 = 2131099814;
        public static final int deep_purple_a400 = 2131099815;
        public static final int deep_purple_a700 = 2131099816;
        /**
         * Green begins at 2131099872, 56 above deep_purple_a700, the second-largest gap in the
         * table after the one before orange.
         */
        public static final int green_100 = 2131099872;
        public static final int green_200 = 2131099873;
        public static final int green_300 = 2131099874;
        public static final int green_400 = 2131099875;
        public static final int green_50 = 2131099876;
        public static final int green_500 = 2131099877;
        public static final int green_600 = 2131099878;
        public static final int green_700 = 2131099879;
        public static final int green_800 = 2131099880;
        public static final int green_900 = 2131099881;
        public static final int green_a100 = 2131099882;
        public static final int green_a200 = 2131099883;
        public static final int green_a400 = 2131099884;
        public static final int green_a700 = 2131099885;
        /**
         * Grey, the third hue without accents, runs ten values from 2131099886, directly after
         * green_a700.
         */
        public static final int grey_100 = 2131099886;
        public static final int grey_200 = 2131099887;
        public static final int grey_300 = 2131099888;
        public static final int grey_400 = 2131099889;
        /**
         * grey_50 at 2131099890 sits after grey_400, so a loop over shades in light-to-dark order
         * cannot simply step through consecutive ids.
         */
        public static final int grey_50 = 2131099890;
        public static final int grey_500 = 2131099891;
        public static final int grey_600 = 2131099892;
        public static final int grey_700 = 2131099893;
        public static final int grey_800 = 2131099894;
        public static final int grey_900 = 2131099895;
        /**
         * Indigo begins three above grey_900; from here through lime, four 14-field hues follow
         * one another with no gaps.
         */
        public static final int indigo_100 = 2131099898;
        public static final int indigo_200 = 2131099899;
        public static final int indigo_300 = 2131099900;
        public static final int indigo_400 = 2131099901;
        public static final int indigo_50 = 2131099902;
        public static final int indigo_500 = 2131099903;
        public static final int indigo_600 = 2131099904;
        public static final int indigo_700 = 2131099905;
        public static final int indigo_800 = 2131099906;
        public static final int indigo_900 = 2131099907;
        public static final int indigo_a100 = 2131099908;
        public static final int indigo_a200 = 2131099909;
        public static final int indigo_a400 = 2131099910;
        public static final int indigo_a700 = 2131099911;
        /**
         * Light blue starts at 2131099912, which is indigo_a700 at 2131099911 plus one.
         */
        public static final int light_blue_100 = 2131099912;
        public static final int light_blue_200 = 2131099913;
        public static final int light_blue_300 = 2131099914;
        public static final int light_blue_400 = 2131099915;
        public static final int light_blue_50 = 2131099916;
        public static final int light_blue_500 = 2131099917;
        public static final int light_blue_600 = 2131099918;
        public static final int light_blue_700 = 2131099919;
        public static final int light_blue_800 = 2131099920;
        public static final int light_blue_900 = 2131099921;
        public static final int light_blue_a100 = 2131099922;
        public static final int light_blue_a200 = 2131099923;
        public static final int light_blue_a400 = 2131099924;
        public static final int light_blue_a700 = 2131099925;
        /**
         * Light green repeats the pattern: 2131099926 for shade 100 up to 2131099939 for a700.
         */
        public static final int light_green_100 = 2131099926;
        public static final int light_green_200 = 2131099927;
        public static final int light_green_300 = 2131099928;
        public static final int light_green_400 = 2131099929;
        public static final int light_green_50 = 2131099930;
        public static final int light_green_500 = 2131099931;
        public static final int light_green_600 = 2131099932;
        public static final int light_green_700 = 2131099933;
        public static final int light_green_800 = 2131099934;
        public static final int light_green_900 = 2131099935;
        public static final int light_green_a100 = 2131099936;
        public static final int light_green_a200 = 2131099937;
        public static final int light_green_a400 = 2131099938;
        public static final int light_green_a700 = 2131099939;
        /**
         * Lime closes the lower block, ending at 2131099953 for lime_a700.
         */
        public static final int lime_100 = 2131099940;
        public static final int lime_200 = 2131099941;
        public static final int lime_300 = 2131099942;
        public static final int lime_400 = 2131099943;
        public static final int lime_50 = 2131099944;
        public static final int lime_500 = 2131099945;
        public static final int lime_600 = 2131099946;
        public static final int lime_700 = 2131099947;
        public static final int lime_800 = 2131099948;
        public static final int lime_900 = 2131099949;
        public static final int lime_a100 = 2131099950;
        public static final int lime_a200 = 2131099951;
        public static final int lime_a400 = 2131099952;
        public static final int lime_a700 = 2131099953;
        /**
         * Orange jumps to 2131100446, which is 493 above lime_a700 and the largest gap between any
         * two neighbouring hues here; pink then follows orange with no gap.
         */
        public static final int orange_100 = 2131100446;
        public static final int orange_200 = 2131100447;
        public static final int orange_300 = 2131100448;
        public static final int orange_400 = 2131100449;
        public static final int orange_50 = 2131100450;
        public static final int orange_500 = 2131100451;
        public static final int orange_600 = 2131100452;
        public static final int orange_700 = 2131100453;
        public static final int orange_800 = 2131100454;
        public static final int orange_900 = 2131100455;
        public static final int orange_a100 = 2131100456;
        public static final int orange_a200 = 2131100457;
        public static final int orange_a400 = 2131100458;
        public static final int orange_a700 = 2131100459;
        /**
         * Pink spans 2131100460 to 2131100473, and purple_100 then sits nine values higher.
         */
        public static final int pink_100 = 2131100460;
        public static final int pink_200 = 2131100461;
        public static final int pink_300 = 2131100462;
        public static final int pink_400 = 2131100463;
        public static final int pink_50 = 2131100464;
        public static final int pink_500 = 2131100465;
        public static final int pink_600 = 2131100466;
        public static final int pink_700 = 2131100467;
        public static final int pink_800 = 2131100468;
        public static final int pink_900 = 2131100469;
        public static final int pink_a100 = 2131100470;
        public static final int pink_a200 = 2131100471;
        public static final int pink_a400 = 2131100472;
        public static final int pink_a700 = 2131100473;
        /**
         * Purple runs 14 values from 2131100482, and red begins right after purple_a700.
         */
        public static final int purple_100 = 2131100482;
        public static final int purple_200 = 2131100483;
        public static final int purple_300 = 2131100484;
        public static final int purple_400 = 2131100485;
        public static final int purple_50 = 2131100486;
        public static final int purple_500 = 2131100487;
        public static final int purple_600 = 2131100488;
        public static final int purple_700 = 2131100489;
        public static final int purple_800 = 2131100490;
        public static final int purple_900 = 2131100491;
        public static final int purple_a100 = 2131100492;
        public static final int purple_a200 = 2131100493;
        public static final int purple_a400 = 2131100494;
        public static final int purple_a700 = 2131100495;
        /**
         * Red ends at 2131100509 for red_a700, and teal_100 follows 27 values later.
         */
        public static final int red_100 = 2131100496;
        public static final int red_200 = 2131100497;
        public static final int red_300 = 2131100498;
        public static final int red_400 = 2131100499;
        public static final int red_50 = 2131100500;
        /**
         * red_500 is 2131100501, five above red_100, because 50 is counted between 400 and 500 in
         * the name order.
         */
        public static final int red_500 = 2131100501;
        public static final int red_600 = 2131100502;
        public static final int red_700 = 2131100503;
        public static final int red_800 = 2131100504;
        public static final int red_900 = 2131100505;
        public static final int red_a100 = 2131100506;
        public static final int red_a200 = 2131100507;
        public static final int red_a400 = 2131100508;
        public static final int red_a700 = 2131100509;
        /**
         * Teal spans 2131100536 to 2131100549 with the standard shades and accents.
         */
        public static final int teal_100 = 2131100536;
        public static final int teal_200 = 2131100537;
        public static final int teal_300 = 2131100538;
        public static final int teal_400 = 2131100539;
        public static final int teal_50 = 2131100540;
        public static final int teal_500 = 2131100541;
        public static final int teal_600 = 2131100542;
        public static final int teal_700 = 2131100543;
        public static final int teal_800 = 2131100544;
        public static final int teal_900 = 2131100545;
        public static final int teal_a100 = 2131100546;
        public static final int teal_a200 = 2131100547;
        public static final int teal_a400 = 2131100548;
        public static final int teal_a700 = 2131100549;
        /**
         * Yellow starts four above teal_a700, and its a700 field, 2131100566, is the largest
         * value. That is still well below Integer.MAX_VALUE of 2147483647, so every constant fits
         * a signed int.
         */
        public static final int yellow_100 = 2131100553;
        public static final int yellow_200 = 2131100554;
        public static final int yellow_300 = 2131100555;
        public static final int yellow_400 = 2131100556;
        public static final int yellow_50 = 2131100557;
        public static final int yellow_500 = 2131100558;
        public static final int yellow_600 = 2131100559;
        public static final int yellow_700 = 2131100560;
        public static final int yellow_800 = 2131100561;
        public static final int yellow_900 = 2131100562;
        public static final int yellow_a100 = 2131100563;
        public static final int yellow_a200 = 2131100564;
        public static final int yellow_a400 = 2131100565;
        public static final int yellow_a700 = 2131100566;
    }
}
