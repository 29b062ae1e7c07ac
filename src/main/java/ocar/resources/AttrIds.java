/*
 * Holds thirty-eight constant int arrays and no methods; the class is abstract, so only its static
 * fields are used. Within each array the values are distinct and strictly ascending, so any values
 * near 16.8 million come before those above two billion. Across all arrays the values run from
 * 16842766 to 2130970605. Several values recur in more than one array, so editing one entry in
 * place does not change its other copies.
 */
package ocar.resources;

public abstract class AttrIds {
    /**
     * Nine values. Its run 2130969948 to 2130969950 continues the consecutive run 2130969945 to
     * 2130969947 held in attrIdsGroup02.
     */
    public static final int[] attrIdsGroup01 = {
        16842964,
        16843919,
        16844096,
        2130969600,
        2130969640,
        2130969948,
        2130969949,
        2130969950,
        2130970330
    };
    public static final int[] attrIdsGroup02 = {
        2130969945,
        2130969946,
        2130969947
    };
    /**
     * Twenty-four values. The adjacent pair 2130970253, 2130970261 near its end recurs in many
     * other arrays here.
     */
    public static final int[] attrIdsGroup03 = {
        16843039,
        16843040,
        16843840,
        2130968688,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130969743,
        2130969983,
        2130969984,
        2130969985,
        2130970142,
        2130970144,
        2130970145,
        2130970150,
        2130970253,
        2130970261,
        2130970266
    };
    /**
     * Thirteen values. Its entries from 2130968950 to 2130968956 are five of the seven in the
     * contiguous run held by attrIdsGroup32, which also has 2130968952 and 2130968955.
     */
    public static final int[] attrIdsGroup04 = {
        16843071,
        16843072,
        2130968783,
        2130968784,
        2130968785,
        2130968787,
        2130968788,
        2130968789,
        2130968950,
        2130968951,
        2130968953,
        2130968954,
        2130968956
    };
    public static final int[] attrIdsGroup05 = {2130968791};
    /**
     * Forty-two values, the second largest array here; inserting or removing an entry shifts the
     * index of every later value.
     */
    public static final int[] attrIdsGroup06 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968803,
        2130968804,
        2130968808,
        2130968809,
        2130968819,
        2130968820,
        2130968821,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130968827,
        2130968828,
        2130968829,
        2130968834,
        2130968835,
        2130968836,
        2130968838,
        2130968850,
        2130968851,
        2130968852,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130969624,
        2130969764,
        2130969778,
        2130969784,
        2130970225,
        2130970253,
        2130970261,
        2130970271,
        2130970466,
        2130970476
    };
    public static final int[] attrIdsGroup07 = {
        2130968846,
        2130968849
    };
    /**
     * Its middle value 2130970014 is also the only value of attrIdsGroup28.
     */
    public static final int[] attrIdsGroup08 = {
        2130968847,
        2130970014,
        2130970252
    };
    /**
     * Twenty-four values, including the consecutive run 2130969642 to 2130969649.
     */
    public static final int[] attrIdsGroup09 = {
        2130968864,
        2130968865,
        2130968866,
        2130968957,
        2130969642,
        2130969643,
        2130969644,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969657,
        2130969734,
        2130970041,
        2130970229,
        2130970231,
        2130970331,
        2130970510,
        2130970513,
        2130970514,
        2130970521,
        2130970524,
        2130970530
    };
    public static final int[] attrIdsGroup10 = {
        2130969887,
        2130969888
    };
    public static final int[] attrIdsGroup11 = {
        2130968715,
        2130968716
    };
    /**
     * Equal to the first element of attrIdsGroup11 alone.
     */
    public static final int[] attrIdsGroup12 = {2130968715};
    public static final int[] attrIdsGroup13 = {
        2130969859,
        2130969953
    };
    public static final int[] attrIdsGroup14 = {
        16843017,
        16843264,
        2130969737
    };
    /**
     * All eight values except 2130970148 also appear in attrIdsGroup03, in the same relative
     * order.
     */
    public static final int[] attrIdsGroup15 = {
        2130969983,
        2130969984,
        2130969985,
        2130970142,
        2130970144,
        2130970145,
        2130970148,
        2130970150
    };
    public static final int[] attrIdsGroup16 = {
        16843296,
        16843916,
        2130969589,
        2130970279,
        2130970280,
        2130970281,
        2130970282
    };
    /**
     * Twenty-two values. Its second to fifth entries, 16843191 to 16843194, are also the first
     * four of attrIdsGroup20.
     */
    public static final int[] attrIdsGroup17 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968688,
        2130968689,
        2130968967,
        2130969600,
        2130969777,
        2130969779,
        2130969780,
        2130969782,
        2130969785,
        2130969786,
        2130970225,
        2130970253,
        2130970261,
        2130970333,
        2130970334,
        2130970529
    };
    public static final int[] attrIdsGroup18 = {
        16842766,
        2130968800,
        2130970251,
        2130970286
    };
    /**
     * Eleven values ending in the consecutive run 2130970603 to 2130970605; 2130970605 is the
     * largest value in any array here.
     */
    public static final int[] attrIdsGroup19 = {
        16843277,
        2130968688,
        2130969518,
        2130969521,
        2130969522,
        2130969523,
        2130970115,
        2130970209,
        2130970603,
        2130970604,
        2130970605
    };
    public static final int[] attrIdsGroup20 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969840,
        2130969852,
        2130969853,
        2130969860,
        2130969861,
        2130969866
    };
    /**
     * Thirteen values. Its last two, 2130970333 and 2130970334, also appear together in
     * attrIdsGroup17 and attrIdsGroup32.
     */
    public static final int[] attrIdsGroup21 = {
        16843237,
        2130968786,
        2130968803,
        2130968805,
        2130968806,
        2130968807,
        2130968808,
        2130970225,
        2130970253,
        2130970261,
        2130970323,
        2130970333,
        2130970334
    };
    public static final int[] attrIdsGroup22 = {
        16843015,
        2130968765,
        2130968768,
        2130968770,
        2130968771,
        2130968778,
        2130968792,
        2130968810,
        2130969627,
        2130969634,
        2130970572
    };
    /**
     * Both values also appear in attrIdsGroup22, at its sixth and last positions.
     */
    public static final int[] attrIdsGroup23 = {
        2130968778,
        2130970572
    };
    /**
     * The same two values also appear, adjacent and in this order, in attrIdsGroup03, 06, 17, 21,
     * 32, 33, 34 and 37.
     */
    public static final int[] attrIdsGroup24 = {
        2130970253,
        2130970261
    };
    public static final int[] attrIdsGroup25 = {
        16843958,
        16844159,
        2130969952
    };
    /**
     * Differs from attrIdsGroup25 only in its first value; the last two are the same.
     */
    public static final int[] attrIdsGroup26 = {
        16842804,
        16844159,
        2130969952
    };
    public static final int[] attrIdsGroup27 = {
        2130969977,
        2130969979,
        2130970107,
        2130970342,
        2130970512
    };
    public static final int[] attrIdsGroup28 = {2130970014};
    /**
     * This value and the one in the next array appear in no other array here.
     */
    public static final int[] attrIdsGroup29 = {2130969808};
    public static final int[] attrIdsGroup30 = {2130968722};
    /**
     * Ten values from 2130968962 to 2130968972 with 2130968967 left out; that value appears in
     * attrIdsGroup17.
     */
    public static final int[] attrIdsGroup31 = {
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972
    };
    public static final int[] attrIdsGroup32 = {
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968955,
        2130968956,
        2130970253,
        2130970261,
        2130970333,
        2130970334
    };
    /**
     * Repeats the first five values of attrIdsGroup03 and the pair 2130970253, 2130970261, and
     * adds only 2130968961.
     */
    public static final int[] attrIdsGroup33 = {
        16843039,
        16843040,
        16843840,
        2130968688,
        2130968717,
        2130968961,
        2130970253,
        2130970261
    };
    public static final int[] attrIdsGroup34 = {
        16843039,
        2130968610,
        2130968659,
        2130968684,
        2130968688,
        2130968689,
        2130969600,
        2130970034,
        2130970253,
        2130970261
    };
    /**
     * Sixteen values: twelve in the low range, followed by four above two billion.
     */
    public static final int[] attrIdsGroup35 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969723,
        2130969732,
        2130970426,
        2130970475
    };
    public static final int[] attrIdsGroup36 = {2130970470};
    /**
     * The largest array, with seventy-four values, mostly in consecutive runs such as 2130968742
     * to 2130968752. Its first value, 16842766, is the smallest value here and also opens
     * attrIdsGroup18.
     */
    public static final int[] attrIdsGroup37 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968742,
        2130968743,
        2130968744,
        2130968745,
        2130968746,
        2130968747,
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968752,
        2130969496,
        2130969497,
        2130969498,
        2130969499,
        2130969500,
        2130969501,
        2130969504,
        2130969505,
        2130969609,
        2130969610,
        2130969611,
        2130969612,
        2130969613,
        2130969614,
        2130969615,
        2130969616,
        2130969628,
        2130969629,
        2130969630,
        2130969631,
        2130969632,
        2130969633,
        2130969635,
        2130969636,
        2130969641,
        2130969759,
        2130969760,
        2130969761,
        2130969762,
        2130969768,
        2130969769,
        2130969770,
        2130969771,
        2130970155,
        2130970156,
        2130970157,
        2130970158,
        2130970159,
        2130970172,
        2130970173,
        2130970174,
        2130970191,
        2130970192,
        2130970193,
        2130970253,
        2130970261,
        2130970310,
        2130970311,
        2130970312,
        2130970313,
        2130970314,
        2130970315,
        2130970316,
        2130970347,
        2130970348,
        2130970349
    };
    /**
     * Shares its first value, 16842804, with attrIdsGroup06 and attrIdsGroup26, which also begin
     * with it.
     */
    public static final int[] attrIdsGroup38 = {
        16842804,
        2130969622,
        2130969623
    };
}
