package com.xh.abrutchrank;

/**
 * Every field in this class is a static final int set from a constant expression, so the language
 * treats it as a compile-time constant. Any code that reads one keeps the value it was built with,
 * and changing a number here has no effect on that code until it is rebuilt.
 */
public final class R2 {
    /**
     * This class holds 547 int fields whose values run without a gap from 2474 to 3020 (3020 -
     * 2474 + 1 = 547). No value appears twice, so each number maps back to exactly one name.
     * Adding or removing a field breaks that dense run unless the neighbouring values are shifted
     * to match.
     */
    public static final class dimen {

        /**
         * The values follow the alphabetical order of the names, not the order of the lines. This
         * field and the two below it are written first, yet their numbers (2957, 2958, 2959) come
         * after dp_998 = 2956 and before exo_error_message_height = 2960, because "dqt_" sorts
         * between "dp_" and "exo_".
         */
        public static final int dqt_dp2_5 = 2959;


        /**
         * Within the "dqt_" group, "dqt_default_..." sorts before "dqt_dp2_5" because 'e' comes
         * before 'p'. That is why this field is 2957 and dqt_dp2_5, written above it, is 2959.
         */
        public static final int dqt_default_circle_indicator_radius = 2957;
        public static final int dqt_default_circle_indicator_stroke_width = 2958;
        /**
         * The "dp_" names are ordered as text, character by character, and not by the number in
         * the name. So dp_208 = 2474 comes before dp_21 = 2475, since "208" and "21" first differ
         * at '0' versus '1'. A new "dp_" name belongs at its text-sorted position, and every value
         * after that point moves up by one.
         */
        public static final int dp_208 = 2474;
        /**
         * The number in a name is not the field's value. dp_21 holds 2475, and nothing here
         * converts a name into its value or back. Any lookup has to go through the field itself.
         */
        public static final int dp_21 = 2475;
        public static final int dp_210 = 2476;
        public static final int dp_212 = 2477;
        public static final int dp_214 = 2478;
        public static final int dp_216 = 2479;
        public static final int dp_218 = 2480;
        public static final int dp_22 = 2481;
        public static final int dp_220 = 2482;
        public static final int dp_222 = 2483;
        public static final int dp_224 = 2484;
        public static final int dp_226 = 2485;
        public static final int dp_228 = 2486;
        public static final int dp_23 = 2487;
        public static final int dp_230 = 2488;
        public static final int dp_232 = 2489;
        public static final int dp_234 = 2490;
        public static final int dp_236 = 2491;
        public static final int dp_238 = 2492;
        public static final int dp_24 = 2493;
        public static final int dp_240 = 2494;
        public static final int dp_242 = 2495;
        public static final int dp_244 = 2496;
        public static final int dp_246 = 2497;
        public static final int dp_248 = 2498;
        public static final int dp_25 = 2499;
        public static final int dp_250 = 2500;
        public static final int dp_252 = 2501;
        public static final int dp_254 = 2502;
        public static final int dp_256 = 2503;
        public static final int dp_258 = 2504;
        public static final int dp_26 = 2505;
        public static final int dp_260 = 2506;
        public static final int dp_262 = 2507;
        public static final int dp_264 = 2508;
        public static final int dp_266 = 2509;
        public static final int dp_268 = 2510;
        public static final int dp_27 = 2511;
        public static final int dp_270 = 2512;
        /**
         * Most neighbouring names in the 200 range step by two (268, 270, 272). dp_271 breaks that
         * step. Code that builds a name or index by adding 2 would miss this field, and it would
         * also stop finding the fields that come after it.
         */
        public static final int dp_271 = 2513;
        public static final int dp_272 = 2514;
        public static final int dp_274 = 2515;
        public static final int dp_276 = 2516;
        public static final int dp_278 = 2517;
        public static final int dp_28 = 2518;
        public static final int dp_280 = 2519;
        public static final int dp_282 = 2520;
        public static final int dp_284 = 2521;
        public static final int dp_286 = 2522;
        public static final int dp_288 = 2523;
        public static final int dp_29 = 2524;
        public static final int dp_290 = 2525;
        public static final int dp_292 = 2526;
        public static final int dp_294 = 2527;
        public static final int dp_296 = 2528;
        public static final int dp_298 = 2529;
        /**
         * dp_3 = 2530 falls between dp_298 = 2529 and dp_30 = 2531, because "3" sorts after "298"
         * and before "30". Single-digit names are scattered through the run for the same reason:
         * dp_4 is 2591 and dp_9 is 2896.
         */
        public static final int dp_3 = 2530;
        public static final int dp_30 = 2531;
        public static final int dp_300 = 2532;
        public static final int dp_302 = 2533;
        public static final int dp_304 = 2534;
        public static final int dp_306 = 2535;
        public static final int dp_308 = 2536;
        public static final int dp_31 = 2537;
        public static final int dp_310 = 2538;
        public static final int dp_312 = 2539;
        public static final int dp_314 = 2540;
        public static final int dp_316 = 2541;
        public static final int dp_318 = 2542;
        public static final int dp_32 = 2543;
        public static final int dp_320 = 2544;
        public static final int dp_322 = 2545;
        public static final int dp_324 = 2546;
        public static final int dp_326 = 2547;
        public static final int dp_328 = 2548;
        public static final int dp_33 = 2549;
        public static final int dp_330 = 2550;
        public static final int dp_332 = 2551;
        public static final int dp_334 = 2552;
        public static final int dp_336 = 2553;
        public static final int dp_338 = 2554;
        public static final int dp_34 = 2555;
        public static final int dp_340 = 2556;
        public static final int dp_342 = 2557;
        public static final int dp_344 = 2558;
        public static final int dp_346 = 2559;
        public static final int dp_348 = 2560;
        public static final int dp_35 = 2561;
        public static final int dp_350 = 2562;
        public static final int dp_352 = 2563;
        public static final int dp_354 = 2564;
        public static final int dp_356 = 2565;
        public static final int dp_358 = 2566;
        public static final int dp_36 = 2567;
        public static final int dp_360 = 2568;
        public static final int dp_362 = 2569;
        public static final int dp_364 = 2570;
        public static final int dp_366 = 2571;
        public static final int dp_368 = 2572;
        public static final int dp_37 = 2573;
        public static final int dp_370 = 2574;
        public static final int dp_372 = 2575;
        public static final int dp_374 = 2576;
        public static final int dp_376 = 2577;
        public static final int dp_378 = 2578;
        public static final int dp_38 = 2579;
        public static final int dp_380 = 2580;
        public static final int dp_382 = 2581;
        public static final int dp_384 = 2582;
        public static final int dp_386 = 2583;
        public static final int dp_388 = 2584;
        public static final int dp_39 = 2585;
        public static final int dp_390 = 2586;
        public static final int dp_392 = 2587;
        public static final int dp_394 = 2588;
        public static final int dp_396 = 2589;
        public static final int dp_398 = 2590;
        public static final int dp_4 = 2591;
        public static final int dp_40 = 2592;
        public static final int dp_400 = 2593;
        public static final int dp_402 = 2594;
        public static final int dp_404 = 2595;
        public static final int dp_406 = 2596;
        public static final int dp_408 = 2597;
        public static final int dp_41 = 2598;
        public static final int dp_410 = 2599;
        public static final int dp_412 = 2600;
        public static final int dp_414 = 2601;
        public static final int dp_416 = 2602;
        public static final int dp_418 = 2603;
        public static final int dp_42 = 2604;
        public static final int dp_420 = 2605;
        public static final int dp_422 = 2606;
        public static final int dp_424 = 2607;
        public static final int dp_426 = 2608;
        public static final int dp_428 = 2609;
        public static final int dp_43 = 2610;
        public static final int dp_430 = 2611;
        public static final int dp_432 = 2612;
        public static final int dp_434 = 2613;
        public static final int dp_436 = 2614;
        public static final int dp_438 = 2615;
        public static final int dp_44 = 2616;
        public static final int dp_440 = 2617;
        public static final int dp_442 = 2618;
        public static final int dp_444 = 2619;
        public static final int dp_446 = 2620;
        public static final int dp_448 = 2621;
        public static final int dp_45 = 2622;
        public static final int dp_450 = 2623;
        public static final int dp_452 = 2624;
        public static final int dp_454 = 2625;
        public static final int dp_456 = 2626;
        public static final int dp_458 = 2627;
        public static final int dp_46 = 2628;
        public static final int dp_460 = 2629;
        public static final int dp_462 = 2630;
        public static final int dp_464 = 2631;
        public static final int dp_466 = 2632;
        public static final int dp_468 = 2633;
        public static final int dp_47 = 2634;
        public static final int dp_470 = 2635;
        public static final int dp_472 = 2636;
        public static final int dp_474 = 2637;
        public static final int dp_476 = 2638;
        public static final int dp_478 = 2639;
        public static final int dp_48 = 2640;
        public static final int dp_480 = 2641;
        public static final int dp_482 = 2642;
        public static final int dp_484 = 2643;
        public static final int dp_486 = 2644;
        public static final int dp_488 = 2645;
        public static final int dp_49 = 2646;
        public static final int dp_490 = 2647;
        public static final int dp_492 = 2648;
        public static final int dp_494 = 2649;
        public static final int dp_496 = 2650;
        public static final int dp_498 = 2651;
        /**
         * dp_5 = 2652 sits right before dp_50 = 2653 and well after dp_498 = 2651. This is the
         * same text ordering, so position in this list says nothing about the size of the number
         * in the name.
         */
        public static final int dp_5 = 2652;
        public static final int dp_50 = 2653;
        public static final int dp_500 = 2654;
        public static final int dp_502 = 2655;
        public static final int dp_504 = 2656;
        public static final int dp_506 = 2657;
        public static final int dp_508 = 2658;
        public static final int dp_51 = 2659;
        public static final int dp_510 = 2660;
        public static final int dp_512 = 2661;
        public static final int dp_514 = 2662;
        public static final int dp_516 = 2663;
        public static final int dp_518 = 2664;
        public static final int dp_52 = 2665;
        public static final int dp_520 = 2666;
        public static final int dp_522 = 2667;
        public static final int dp_524 = 2668;
        public static final int dp_526 = 2669;
        public static final int dp_528 = 2670;
        public static final int dp_53 = 2671;
        public static final int dp_530 = 2672;
        public static final int dp_532 = 2673;
        public static final int dp_534 = 2674;
        public static final int dp_536 = 2675;
        public static final int dp_538 = 2676;
        public static final int dp_54 = 2677;
        public static final int dp_540 = 2678;
        public static final int dp_542 = 2679;
        public static final int dp_544 = 2680;
        public static final int dp_546 = 2681;
        public static final int dp_548 = 2682;
        public static final int dp_55 = 2683;
        public static final int dp_550 = 2684;
        public static final int dp_552 = 2685;
        public static final int dp_554 = 2686;
        public static final int dp_556 = 2687;
        public static final int dp_558 = 2688;
        public static final int dp_56 = 2689;
        public static final int dp_560 = 2690;
        public static final int dp_562 = 2691;
        public static final int dp_564 = 2692;
        public static final int dp_566 = 2693;
        public static final int dp_568 = 2694;
        public static final int dp_57 = 2695;
        public static final int dp_570 = 2696;
        public static final int dp_572 = 2697;
        public static final int dp_574 = 2698;
        public static final int dp_576 = 2699;
        public static final int dp_578 = 2700;
        public static final int dp_58 = 2701;
        public static final int dp_580 = 2702;
        public static final int dp_582 = 2703;
        public static final int dp_584 = 2704;
        public static final int dp_586 = 2705;
        public static final int dp_588 = 2706;
        public static final int dp_59 = 2707;
        public static final int dp_590 = 2708;
        public static final int dp_592 = 2709;
        public static final int dp_594 = 2710;
        public static final int dp_596 = 2711;
        public static final int dp_598 = 2712;
        public static final int dp_6 = 2713;
        public static final int dp_60 = 2714;
        public static final int dp_600 = 2715;
        public static final int dp_602 = 2716;
        public static final int dp_604 = 2717;
        public static final int dp_606 = 2718;
        public static final int dp_608 = 2719;
        public static final int dp_61 = 2720;
        public static final int dp_610 = 2721;
        public static final int dp_612 = 2722;
        public static final int dp_614 = 2723;
        public static final int dp_616 = 2724;
        public static final int dp_618 = 2725;
        public static final int dp_62 = 2726;
        public static final int dp_620 = 2727;
        public static final int dp_622 = 2728;
        public static final int dp_624 = 2729;
        public static final int dp_626 = 2730;
        public static final int dp_628 = 2731;
        public static final int dp_63 = 2732;
        public static final int dp_630 = 2733;
        public static final int dp_632 = 2734;
        public static final int dp_634 = 2735;
        public static final int dp_636 = 2736;
        public static final int dp_638 = 2737;
        public static final int dp_64 = 2738;
        public static final int dp_640 = 2739;
        public static final int dp_642 = 2740;
        public static final int dp_644 = 2741;
        public static final int dp_646 = 2742;
        public static final int dp_648 = 2743;
        public static final int dp_65 = 2744;
        public static final int dp_650 = 2745;
        public static final int dp_652 = 2746;
        public static final int dp_654 = 2747;
        public static final int dp_656 = 2748;
        public static final int dp_658 = 2749;
        public static final int dp_66 = 2750;
        public static final int dp_660 = 2751;
        public static final int dp_662 = 2752;
        public static final int dp_664 = 2753;
        public static final int dp_666 = 2754;
        public static final int dp_668 = 2755;
        public static final int dp_67 = 2756;
        public static final int dp_670 = 2757;
        public static final int dp_672 = 2758;
        public static final int dp_674 = 2759;
        public static final int dp_676 = 2760;
        public static final int dp_678 = 2761;
        public static final int dp_68 = 2762;
        public static final int dp_680 = 2763;
        public static final int dp_682 = 2764;
        public static final int dp_684 = 2765;
        public static final int dp_686 = 2766;
        public static final int dp_688 = 2767;
        public static final int dp_69 = 2768;
        public static final int dp_690 = 2769;
        public static final int dp_692 = 2770;
        public static final int dp_694 = 2771;
        public static final int dp_696 = 2772;
        public static final int dp_698 = 2773;
        public static final int dp_7 = 2774;
        public static final int dp_70 = 2775;
        public static final int dp_700 = 2776;
        public static final int dp_702 = 2777;
        public static final int dp_704 = 2778;
        public static final int dp_706 = 2779;
        public static final int dp_708 = 2780;
        public static final int dp_71 = 2781;
        public static final int dp_710 = 2782;
        public static final int dp_712 = 2783;
        public static final int dp_714 = 2784;
        public static final int dp_716 = 2785;
        public static final int dp_718 = 2786;
        public static final int dp_72 = 2787;
        public static final int dp_720 = 2788;
        public static final int dp_722 = 2789;
        public static final int dp_724 = 2790;
        public static final int dp_726 = 2791;
        public static final int dp_728 = 2792;
        public static final int dp_73 = 2793;
        public static final int dp_730 = 2794;
        public static final int dp_732 = 2795;
        public static final int dp_734 = 2796;
        public static final int dp_736 = 2797;
        public static final int dp_738 = 2798;
        public static final int dp_74 = 2799;
        public static final int dp_740 = 2800;
        public static final int dp_742 = 2801;
        public static final int dp_744 = 2802;
        public static final int dp_746 = 2803;
        public static final int dp_748 = 2804;
        public static final int dp_75 = 2805;
        public static final int dp_750 = 2806;
        public static final int dp_752 = 2807;
        public static final int dp_754 = 2808;
        public static final int dp_756 = 2809;
        public static final int dp_758 = 2810;
        public static final int dp_76 = 2811;
        public static final int dp_760 = 2812;
        public static final int dp_762 = 2813;
        public static final int dp_764 = 2814;
        public static final int dp_766 = 2815;
        public static final int dp_768 = 2816;
        public static final int dp_77 = 2817;
        public static final int dp_770 = 2818;
        public static final int dp_772 = 2819;
        public static final int dp_774 = 2820;
        public static final int dp_776 = 2821;
        public static final int dp_778 = 2822;
        public static final int dp_78 = 2823;
        public static final int dp_780 = 2824;
        public static final int dp_782 = 2825;
        public static final int dp_784 = 2826;
        public static final int dp_786 = 2827;
        public static final int dp_788 = 2828;
        public static final int dp_79 = 2829;
        public static final int dp_790 = 2830;
        public static final int dp_792 = 2831;
        public static final int dp_794 = 2832;
        public static final int dp_796 = 2833;
        public static final int dp_798 = 2834;
        public static final int dp_8 = 2835;
        public static final int dp_80 = 2836;
        public static final int dp_800 = 2837;
        public static final int dp_802 = 2838;
        public static final int dp_804 = 2839;
        public static final int dp_806 = 2840;
        public static final int dp_808 = 2841;
        public static final int dp_81 = 2842;
        public static final int dp_810 = 2843;
        public static final int dp_812 = 2844;
        public static final int dp_814 = 2845;
        public static final int dp_816 = 2846;
        public static final int dp_818 = 2847;
        public static final int dp_82 = 2848;
        public static final int dp_820 = 2849;
        public static final int dp_822 = 2850;
        public static final int dp_824 = 2851;
        public static final int dp_826 = 2852;
        public static final int dp_828 = 2853;
        public static final int dp_83 = 2854;
        public static final int dp_830 = 2855;
        public static final int dp_832 = 2856;
        public static final int dp_834 = 2857;
        public static final int dp_836 = 2858;
        public static final int dp_838 = 2859;
        public static final int dp_84 = 2860;
        public static final int dp_840 = 2861;
        public static final int dp_842 = 2862;
        public static final int dp_844 = 2863;
        public static final int dp_846 = 2864;
        public static final int dp_848 = 2865;
        public static final int dp_85 = 2866;
        public static final int dp_850 = 2867;
        public static final int dp_852 = 2868;
        public static final int dp_854 = 2869;
        public static final int dp_856 = 2870;
        public static final int dp_858 = 2871;
        public static final int dp_86 = 2872;
        public static final int dp_860 = 2873;
        public static final int dp_862 = 2874;
        public static final int dp_864 = 2875;
        public static final int dp_866 = 2876;
        public static final int dp_868 = 2877;
        public static final int dp_87 = 2878;
        public static final int dp_870 = 2879;
        public static final int dp_872 = 2880;
        public static final int dp_874 = 2881;
        public static final int dp_876 = 2882;
        public static final int dp_878 = 2883;
        public static final int dp_88 = 2884;
        public static final int dp_880 = 2885;
        public static final int dp_882 = 2886;
        public static final int dp_884 = 2887;
        public static final int dp_886 = 2888;
        public static final int dp_888 = 2889;
        public static final int dp_89 = 2890;
        public static final int dp_890 = 2891;
        public static final int dp_892 = 2892;
        public static final int dp_894 = 2893;
        public static final int dp_896 = 2894;
        public static final int dp_898 = 2895;
        /**
         * dp_9 = 2896 comes right after dp_898 = 2895 and before dp_90 = 2897. The text ordering
         * holds all the way to the end of the "dp_" run.
         */
        public static final int dp_9 = 2896;
        public static final int dp_90 = 2897;
        public static final int dp_900 = 2898;
        public static final int dp_902 = 2899;
        public static final int dp_904 = 2900;
        public static final int dp_906 = 2901;
        public static final int dp_908 = 2902;
        public static final int dp_91 = 2903;
        public static final int dp_910 = 2904;
        public static final int dp_912 = 2905;
        public static final int dp_914 = 2906;
        public static final int dp_916 = 2907;
        public static final int dp_918 = 2908;
        public static final int dp_92 = 2909;
        public static final int dp_920 = 2910;
        public static final int dp_922 = 2911;
        public static final int dp_924 = 2912;
        public static final int dp_926 = 2913;
        public static final int dp_928 = 2914;
        public static final int dp_93 = 2915;
        public static final int dp_930 = 2916;
        public static final int dp_932 = 2917;
        public static final int dp_934 = 2918;
        public static final int dp_936 = 2919;
        public static final int dp_938 = 2920;
        public static final int dp_94 = 2921;
        public static final int dp_940 = 2922;
        public static final int dp_942 = 2923;
        public static final int dp_944 = 2924;
        public static final int dp_946 = 2925;
        public static final int dp_948 = 2926;
        public static final int dp_95 = 2927;
        public static final int dp_950 = 2928;
        public static final int dp_952 = 2929;
        public static final int dp_954 = 2930;
        public static final int dp_956 = 2931;
        public static final int dp_958 = 2932;
        public static final int dp_96 = 2933;
        public static final int dp_960 = 2934;
        public static final int dp_962 = 2935;
        public static final int dp_964 = 2936;
        public static final int dp_966 = 2937;
        public static final int dp_968 = 2938;
        public static final int dp_97 = 2939;
        public static final int dp_970 = 2940;
        public static final int dp_972 = 2941;
        public static final int dp_974 = 2942;
        public static final int dp_976 = 2943;
        public static final int dp_978 = 2944;
        public static final int dp_98 = 2945;
        public static final int dp_980 = 2946;
        public static final int dp_982 = 2947;
        public static final int dp_984 = 2948;
        public static final int dp_986 = 2949;
        public static final int dp_988 = 2950;
        public static final int dp_99 = 2951;
        public static final int dp_990 = 2952;
        public static final int dp_992 = 2953;
        public static final int dp_994 = 2954;
        public static final int dp_996 = 2955;
        /**
         * dp_998 = 2956 is the last "dp_" value. The run from dp_208 = 2474 up to here holds 483
         * fields (2956 - 2474 + 1). The next value, 2957, belongs to the "dqt_" fields written at
         * the top of the class.
         */
        public static final int dp_998 = 2956;
        /**
         * The "exo_" group starts at 2960, one past dqt_dp2_5 = 2959. Moving or renaming a "dqt_"
         * field would change where this group starts.
         */
        public static final int exo_error_message_height = 2960;
        public static final int exo_error_message_margin_bottom = 2961;
        public static final int exo_error_message_text_padding_horizontal = 2962;
        public static final int exo_error_message_text_padding_vertical = 2963;
        public static final int exo_error_message_text_size = 2964;
        public static final int exo_icon_horizontal_margin = 2965;
        public static final int exo_icon_padding = 2966;
        public static final int exo_icon_padding_bottom = 2967;
        public static final int exo_icon_size = 2968;
        public static final int exo_icon_text_size = 2969;
        public static final int exo_media_button_height = 2970;
        public static final int exo_media_button_width = 2971;
        public static final int exo_setting_width = 2972;
        public static final int exo_settings_height = 2973;
        public static final int exo_settings_icon_size = 2974;
        public static final int exo_settings_main_text_size = 2975;
        public static final int exo_settings_offset = 2976;
        public static final int exo_settings_sub_text_size = 2977;
        public static final int exo_settings_text_height = 2978;
        public static final int exo_small_icon_height = 2979;
        public static final int exo_small_icon_horizontal_margin = 2980;
        public static final int exo_small_icon_padding_horizontal = 2981;
        public static final int exo_small_icon_padding_vertical = 2982;
        public static final int exo_small_icon_width = 2983;
        public static final int exo_styled_bottom_bar_height = 2984;
        public static final int exo_styled_bottom_bar_margin_top = 2985;
        public static final int exo_styled_bottom_bar_time_padding = 2986;
        public static final int exo_styled_controls_padding = 2987;
        public static final int exo_styled_minimal_controls_margin_bottom = 2988;
        public static final int exo_styled_progress_bar_height = 2989;
        public static final int exo_styled_progress_dragged_thumb_size = 2990;
        public static final int exo_styled_progress_enabled_thumb_size = 2991;
        public static final int exo_styled_progress_layout_height = 2992;
        public static final int exo_styled_progress_margin_bottom = 2993;
        public static final int exo_styled_progress_touch_target_height = 2994;
        /**
         * "fastscroll_" sorts after every "exo_" name ('f' after 'e'), so this group continues
         * straight on from exo_styled_progress_touch_target_height = 2994.
         */
        public static final int fastscroll_default_thickness = 2995;
        public static final int fastscroll_margin = 2996;
        public static final int fastscroll_minimum_range = 2997;
        /**
         * "head_" sorts after "fastscroll_" and before "highlight_" ('e' before 'i'), so
         * head_center_title_size = 2998 follows fastscroll_minimum_range = 2997.
         */
        public static final int head_center_title_size = 2998;
        public static final int head_height = 2999;
        public static final int head_height_new = 3000;
        public static final int head_left_img_height = 3001;
        public static final int head_left_img_width = 3002;
        public static final int head_left_msg_img_padding = 3003;
        public static final int head_left_padding = 3004;
        public static final int head_left_red_point_height = 3005;
        public static final int head_left_red_point_text_size = 3006;
        public static final int head_left_red_point_width = 3007;
        public static final int head_left_text_size = 3008;
        public static final int head_right_padding = 3009;
        public static final int head_right_text_size = 3010;
        public static final int head_split_height = 3011;
        /**
         * Within each name the parts after the first underscore also sort as text.
         * "highlight_alpha_material_colored" comes before "_dark", which comes before "_light",
         * which gives 3012, 3013 and 3014.
         */
        public static final int highlight_alpha_material_colored = 3012;
        public static final int highlight_alpha_material_dark = 3013;
        public static final int highlight_alpha_material_light = 3014;
        /**
         * "hint_" sorts after "highlight_" because 'n' comes after 'g' at the second letter. The
         * same rule puts "hint_alpha_..." ahead of "hint_pressed_...", since 'a' comes before 'p'.
         */
        public static final int hint_alpha_material_dark = 3015;
        public static final int hint_alpha_material_light = 3016;
        public static final int hint_pressed_alpha_material_dark = 3017;
        public static final int hint_pressed_alpha_material_light = 3018;
        /**
         * "hw_" sorts after every "hint_" name ('w' after 'i'), so these last two fields take 3019
         * and 3020.
         */
        public static final int hw_arc_prev_offset = 3019;
        /**
         * 3020 is the highest value in the class. A field added after this name in text order
         * would take 3021 without shifting any existing value. A field added anywhere earlier
         * shifts every value that follows it.
         */
        public static final int hw_dp_10 = 3020;
    }

}
