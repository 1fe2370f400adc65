package com.xh.abrutchrank;

/**
 * Each field in the nested classes is a static final int with a literal initializer, so it is a
 * compile-time constant. javac copies the number into every class that reads it instead of looking
 * it up at run time. A changed value takes effect elsewhere only once those classes are recompiled
 * too; until then they keep the old number.
 */
public final class R2 {
  /**
   * Ids here run without gaps from 1555 to 1889, one per field, rising in the order the names are
   * listed. The order follows character codes, not meaning: digits sort before uppercase letters,
   * then '_', then lowercase letters.
   */
  public static final class color {
    /**
     * No number is shared by two fields in this class, and the color range does not overlap the
     * dimen range, so a value identifies exactly one name in either class.
     */
    public static final int abc_background_cache_hint_selector_material_dark=1555;
    public static final int abc_background_cache_hint_selector_material_light=1556;
    public static final int abc_btn_colored_borderless_text_material=1557;
    public static final int abc_btn_colored_text_material=1558;
    public static final int abc_color_highlight_material=1559;
    public static final int abc_decor_view_status_guard=1560;
    public static final int abc_decor_view_status_guard_light=1561;
    public static final int abc_hint_foreground_material_dark=1562;
    public static final int abc_hint_foreground_material_light=1563;
    public static final int abc_input_method_navigation_guard=1564;
    public static final int abc_primary_text_disable_only_material_dark=1565;
    public static final int abc_primary_text_disable_only_material_light=1566;
    public static final int abc_primary_text_material_dark=1567;
    public static final int abc_primary_text_material_light=1568;
    public static final int abc_search_url_text=1569;
    public static final int abc_search_url_text_normal=1570;
    public static final int abc_search_url_text_pressed=1571;
    public static final int abc_search_url_text_selected=1572;
    public static final int abc_secondary_text_material_dark=1573;
    public static final int abc_secondary_text_material_light=1574;
    public static final int abc_tint_btn_checkable=1575;
    public static final int abc_tint_default=1576;
    public static final int abc_tint_edittext=1577;
    public static final int abc_tint_seek_thumb=1578;
    public static final int abc_tint_spinner=1579;
    public static final int abc_tint_switch_thumb=1580;
    public static final int abc_tint_switch_track=1581;
    public static final int accent_material_dark=1582;
    public static final int accent_material_light=1583;
    public static final int androidx_core_ripple_material_light=1584;
    public static final int androidx_core_secondary_text_default_material_light=1585;
    public static final int arc_prev_color=1586;
    public static final int background_floating_material_dark=1587;
    public static final int background_floating_material_light=1588;
    public static final int background_material_dark=1589;
    public static final int background_material_light=1590;
    public static final int black=1591;
    public static final int bright_foreground_disabled_material_dark=1592;
    public static final int bright_foreground_disabled_material_light=1593;
    public static final int bright_foreground_inverse_material_dark=1594;
    public static final int bright_foreground_inverse_material_light=1595;
    public static final int bright_foreground_material_dark=1596;
    public static final int bright_foreground_material_light=1597;
    public static final int brush_black=1598;
    public static final int brush_colorAccent=1599;
    public static final int brush_colorPrimary=1600;
    public static final int brush_colorPrimaryDark=1601;
    public static final int brush_color_333333=1602;
    public static final int brush_color_474747=1603;
    public static final int brush_color_4ABF50=1604;
    public static final int brush_color_666666=1605;
    public static final int brush_color_6E9FF9=1606;
    public static final int brush_color_999999=1607;
    public static final int brush_color_BABABA=1608;
    public static final int brush_color_C3D7FA=1609;
    public static final int brush_color_f1f6ff=1610;
    public static final int brush_color_f2f2f2=1611;
    public static final int brush_color_f7f7f7=1612;
    /**
     * brush_coloreeeeee has no '_' after "color", so it is a different name from every
     * brush_color_ entry. It sorts after brush_color_f7f7f7 (1612) because '_' has a lower code
     * than 'e'.
     */
    public static final int brush_coloreeeeee=1613;
    public static final int brush_shadow_view_default_shadow_color=1614;
    public static final int brush_shadow_view_foreground_color_dark=1615;
    public static final int brush_shadow_view_foreground_color_light=1616;
    public static final int brush_test=1617;
    public static final int brush_white=1618;
    public static final int button_material_dark=1619;
    public static final int button_material_light=1620;
    public static final int cardview_dark_background=1621;
    public static final int cardview_light_background=1622;
    public static final int cardview_shadow_end_color=1623;
    public static final int cardview_shadow_start_color=1624;
    public static final int check_back=1625;
    public static final int checkbox_themeable_attribute_color=1626;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark (1627–1629) come before color_00AAFF (1630)
     * because 'A' and 'P' have lower codes than '_'.
     */
    public static final int colorAccent=1627;
    public static final int colorPrimary=1628;
    public static final int colorPrimaryDark=1629;
    public static final int color_00AAFF=1630;
    public static final int color_00c2f0=1631;
    public static final int color_00ecc6=1632;
    public static final int color_01c909=1633;
    public static final int color_0F86E5=1634;
    public static final int color_0a000000=1635;
    public static final int color_0bb7e0=1636;
    public static final int color_0d000000=1637;
    public static final int color_0d0008=1638;
    public static final int color_0f000000=1639;
    public static final int color_111111=1640;
    public static final int color_1369bf=1641;
    public static final int color_151515=1642;
    public static final int color_1890FF=1643;
    public static final int color_193587=1644;
    public static final int color_1a000000=1645;
    /**
     * Java names are case-sensitive, so color_1a668BFF (1646) and color_1a668bff (1647) are two
     * separate constants with different ids. Code that compares against one will not match the
     * other. The same holds for color_33668BFF/color_33668bff, color_C8C8C8/color_c8c8c8,
     * color_F2F2F2/color_f2f2f2, color_F05B5B/color_f05b5b and color_F5222D/color_f5222d.
     */
    public static final int color_1a668BFF=1646;
    public static final int color_1a668bff=1647;
    public static final int color_1f000000=1648;
    public static final int color_22a863=1649;
    public static final int color_23272B=1650;
    public static final int color_232E55=1651;
    public static final int color_24000000=1652;
    public static final int color_29000000=1653;
    public static final int color_2a2a2a=1654;
    public static final int color_2f3877=1655;
    public static final int color_303D6C=1656;
    public static final int color_313851=1657;
    public static final int color_322b64=1658;
    public static final int color_32365d=1659;
    public static final int color_333333=1660;
    public static final int color_33668BFF=1661;
    public static final int color_33668bff=1662;
    public static final int color_33ffffff=1663;
    public static final int color_353c58=1664;
    public static final int color_3952A6=1665;
    public static final int color_3adf1b=1666;
    public static final int color_3b4695=1667;
    public static final int color_3bffffff=1668;
    public static final int color_3f80ea=1669;
    public static final int color_40000000=1670;
    public static final int color_424C57=1671;
    public static final int color_43b2ef=1672;
    public static final int color_444444=1673;
    public static final int color_474747=1674;
    public static final int color_47D1A0=1675;
    public static final int color_47ffffff=1676;
    public static final int color_484a5a=1677;
    public static final int color_4893b0=1678;
    public static final int color_496496=1679;
    public static final int color_49a8ff=1680;
    /**
     * color_4D333333 (1681) comes before color_4a3006 (1682) because uppercase 'D' sorts ahead of
     * lowercase 'a'.
     */
    public static final int color_4D333333=1681;
    public static final int color_4a3006=1682;
    public static final int color_4a4a4a=1683;
    public static final int color_4b57af=1684;
    public static final int color_4d000000=1685;
    public static final int color_4d4893B0=1686;
    public static final int color_4fc274=1687;
    public static final int color_5190FF=1688;
    public static final int color_535567=1689;
    public static final int color_54ffffff=1690;
    public static final int color_555555=1691;
    public static final int color_57000000=1692;
    public static final int color_58c35e=1693;
    public static final int color_5a8948=1694;
    public static final int color_5ab948=1695;
    public static final int color_5acc5a=1696;
    public static final int color_616e9c=1697;
    public static final int color_6181e2=1698;
    public static final int color_627383=1699;
    public static final int color_64e4c7=1700;
    public static final int color_6560f6=1701;
    public static final int color_66000000=1702;
    public static final int color_666666=1703;
    public static final int color_6684f0=1704;
    public static final int color_668bff=1705;
    public static final int color_689af7=1706;
    public static final int color_69ffffff=1707;
    public static final int color_6c9fff=1708;
    public static final int color_6ca1ff=1709;
    public static final int color_728499=1710;
    public static final int color_72869B=1711;
    public static final int color_739151=1712;
    public static final int color_75ffffff=1713;
    public static final int color_777777=1714;
    public static final int color_79A9FF=1715;
    public static final int color_79ffffff=1716;
    public static final int color_7bffffff=1717;
    public static final int color_7fffe2=1718;
    public static final int color_85c43d=1719;
    public static final int color_888888=1720;
    public static final int color_8CF7DF=1721;
    public static final int color_8a9cbf=1722;
    public static final int color_8ccf3f=1723;
    public static final int color_8f000000=1724;
    public static final int color_8f8f8f=1725;
    public static final int color_91F896=1726;
    public static final int color_92ffffff=1727;
    public static final int color_93b1e8=1728;
    public static final int color_949494=1729;
    public static final int color_951b1b=1730;
    public static final int color_969696=1731;
    public static final int color_979797=1732;
    public static final int color_989898=1733;
    public static final int color_9908f9ff=1734;
    public static final int color_999999=1735;
    public static final int color_9babc9=1736;
    public static final int color_9d9d9d=1737;
    public static final int color_9da3ca=1738;
    /**
     * The uppercase-named entries color_BBE1FF through color_FF8686 (1739–1746) sit before
     * color_a23640 (1747) because every uppercase letter sorts ahead of every lowercase one.
     */
    public static final int color_BBE1FF=1739;
    public static final int color_C8C8C8=1740;
    public static final int color_E04E40=1741;
    public static final int color_F05B5B=1742;
    public static final int color_F23D3D=1743;
    public static final int color_F2F2F2=1744;
    public static final int color_F5222D=1745;
    public static final int color_FF8686=1746;
    public static final int color_a23640=1747;
    public static final int color_a6333333=1748;
    public static final int color_a6ffffff=1749;
    public static final int color_a8a8a8=1750;
    public static final int color_a8ffffff=1751;
    public static final int color_a98a58=1752;
    public static final int color_aaaaaa=1753;
    public static final int color_b07276=1754;
    public static final int color_b0b8c6=1755;
    public static final int color_b1b1b1=1756;
    public static final int color_b32452=1757;
    public static final int color_b3b3b3=1758;
    public static final int color_b98c47=1759;
    public static final int color_bfbfbf=1760;
    public static final int color_bg=1761;
    public static final int color_black=1762;
    public static final int color_blue_ability_end_color=1763;
    public static final int color_blue_ability_start_color=1764;
    public static final int color_book_tab_indicator=1765;
    public static final int color_book_tab_text_unselected=1766;
    public static final int color_c2c2c2=1767;
    public static final int color_c3c3c3=1768;
    public static final int color_c56f7a=1769;
    public static final int color_c8c8c8=1770;
    public static final int color_cc000000=1771;
    public static final int color_cccccc=1772;
    public static final int color_ccffffff=1773;
    public static final int color_compain_btn=1774;
    public static final int color_d0021b=1775;
    public static final int color_d3dff4=1776;
    public static final int color_d4daf1=1777;
    public static final int color_d6e6ff=1778;
    public static final int color_d8d8d8=1779;
    public static final int color_da4e4d=1780;
    public static final int color_dcdcdc=1781;
    public static final int color_dcfffd=1782;
    public static final int color_dddddd=1783;
    public static final int color_ddedff=1784;
    public static final int color_dialog_content=1785;
    public static final int color_dialog_gray=1786;
    public static final int color_e555d0=1787;
    public static final int color_e5a43b=1788;
    public static final int color_e5e5e5=1789;
    public static final int color_e7e7e7=1790;
    public static final int color_e9e9e9=1791;
    public static final int color_e9f0fc=1792;
    public static final int color_eaeaea=1793;
    public static final int color_ec4257=1794;
    public static final int color_ecf4ff=1795;
    public static final int color_edf3ff=1796;
    public static final int color_ee8282=1797;
    public static final int color_eeeeee=1798;
    public static final int color_efefef=1799;
    public static final int color_exam_question_more_add=1800;
    public static final int color_exittext=1801;
    public static final int color_f05b5b=1802;
    public static final int color_f08484=1803;
    public static final int color_f0f0f0=1804;
    public static final int color_f1f1f1=1805;
    public static final int color_f25e5e=1806;
    public static final int color_f2e6e8=1807;
    public static final int color_f2f2f2=1808;
    public static final int color_f37272=1809;
    public static final int color_f3f7ff=1810;
    public static final int color_f4f4f4=1811;
    public static final int color_f5222d=1812;
    public static final int color_f57e64=1813;
    public static final int color_f5a623=1814;
    public static final int color_f5f5f5=1815;
    public static final int color_f6ebeb=1816;
    public static final int color_f75555=1817;
    public static final int color_f7f7f7=1818;
    public static final int color_f8ba4e=1819;
    public static final int color_f8e71c=1820;
    public static final int color_f8f8f8=1821;
    public static final int color_f9f9fb=1822;
    public static final int color_fe9d19=1823;
    public static final int color_fef15a=1824;
    public static final int color_ff0000=1825;
    public static final int color_ff4c78=1826;
    public static final int color_ff4d6a=1827;
    public static final int color_ff5300=1828;
    public static final int color_ff952c=1829;
    public static final int color_ff9e00=1830;
    public static final int color_ffa003=1831;
    public static final int color_ffab00=1832;
    public static final int color_ffb02d=1833;
    public static final int color_ffb700=1834;
    public static final int color_ffb800=1835;
    public static final int color_ffba4a=1836;
    public static final int color_ffca61=1837;
    public static final int color_ffcd00=1838;
    public static final int color_fff13c=1839;
    public static final int color_fff322=1840;
    public static final int color_fff358=1841;
    public static final int color_fff3e1=1842;
    public static final int color_fff5e8=1843;
    public static final int color_fff8ee=1844;
    public static final int color_fffbca=1845;
    public static final int color_ffffff=1846;
    public static final int color_flex_tag=1847;
    public static final int color_gray2blue=1848;
    public static final int color_green2=1849;
    public static final int color_green3=1850;
    public static final int color_main_bottom_tab_select=1851;
    public static final int color_main_bottom_tab_unselect=1852;
    public static final int color_menu_pop_item=1853;
    public static final int color_orange=1854;
    public static final int color_rose_red=1855;
    public static final int color_scroll_bar=1856;
    public static final int color_split=1857;
    public static final int color_swipe_refresh=1858;
    public static final int color_title_bg=1859;
    public static final int color_title_pressed=1860;
    public static final int color_transparent=1861;
    public static final int color_type_help=1862;
    public static final int color_type_info=1863;
    public static final int color_type_success=1864;
    public static final int color_type_warning=1865;
    public static final int color_type_wrong=1866;
    public static final int color_white=1867;
    public static final int color_white_pressed=1868;
    public static final int color_white_translucency=1869;
    public static final int color_wrong_book_tag=1870;
    public static final int color_xhview_positive=1871;
    public static final int control_selector_blue=1872;
    public static final int control_selector_gray=1873;
    public static final int ct_ripple_bg=1874;
    public static final int dark_text=1875;
    public static final int design_bottom_navigation_shadow_color=1876;
    public static final int design_box_stroke_color=1877;
    public static final int design_dark_default_color_background=1878;
    public static final int design_dark_default_color_error=1879;
    public static final int design_dark_default_color_on_background=1880;
    public static final int design_dark_default_color_on_error=1881;
    public static final int design_dark_default_color_on_primary=1882;
    public static final int design_dark_default_color_on_secondary=1883;
    public static final int design_dark_default_color_on_surface=1884;
    public static final int design_dark_default_color_primary=1885;
    public static final int design_dark_default_color_primary_dark=1886;
    public static final int design_dark_default_color_primary_variant=1887;
    public static final int design_dark_default_color_secondary=1888;
    public static final int design_dark_default_color_secondary_variant=1889;
  }
  /**
   * Dimension ids run without gaps from 3406 to 3562, again rising in name order.
   */
  public static final class dimen {
    public static final int qt_dp_88=3406;
    public static final int qt_dp_90=3407;
    public static final int qt_dp_92=3408;
    public static final int qt_dp_93=3409;
    public static final int qt_dp_95=3410;
    public static final int qt_dp_96=3411;
    public static final int qt_dp_98=3412;
    public static final int qt_handwriting_bg_line_spacing=3413;
    public static final int qt_handwriting_bg_padding=3414;
    public static final int qt_handwriting_bg_stroke_width=3415;
    public static final int qt_revise_handwriting_bg_line_spacing=3416;
    public static final int qt_sp_10=3417;
    public static final int qt_sp_12=3418;
    public static final int qt_sp_13=3419;
    public static final int qt_sp_14=3420;
    public static final int qt_sp_15=3421;
    public static final int qt_sp_16=3422;
    public static final int qt_sp_17=3423;
    public static final int qt_sp_18=3424;
    public static final int qt_sp_19=3425;
    public static final int qt_sp_20=3426;
    public static final int qt_sp_22=3427;
    public static final int qt_sp_24=3428;
    public static final int qt_sp_26=3429;
    public static final int qt_sp_28=3430;
    public static final int qt_sp_30=3431;
    public static final int qt_sp_32=3432;
    public static final int qt_sp_40=3433;
    public static final int qt_sp_42=3434;
    public static final int qt_sp_50=3435;
    public static final int qt_sp_64=3436;
    /**
     * qt_sp_8 (3437) follows qt_sp_64 (3436) because names compare one character at a time, and
     * '8' is greater than '6'.
     */
    public static final int qt_sp_8=3437;
    public static final int qt_text_size=3438;
    public static final int qt_text_spelling_baseline_offset=3439;
    public static final int qt_write_head_height=3440;
    public static final int radius=3441;
    public static final int rippleRadius=3442;
    public static final int rippleStrokeWidth=3443;
    /**
     * The number in an sp_ name is ordered as text, not as a value. For example, sp_100 (3446)
     * falls between sp_10 (3445) and sp_11 (3447), and sp_2 (3457) comes after sp_19 (3456).
     * Stepping up from sp_1 one id at a time therefore does not give the sizes in numeric order.
     */
    public static final int sp_1=3444;
    public static final int sp_10=3445;
    public static final int sp_100=3446;
    public static final int sp_11=3447;
    public static final int sp_12=3448;
    public static final int sp_13=3449;
    public static final int sp_14=3450;
    public static final int sp_15=3451;
    public static final int sp_16=3452;
    public static final int sp_160=3453;
    public static final int sp_17=3454;
    public static final int sp_18=3455;
    public static final int sp_19=3456;
    public static final int sp_2=3457;
    public static final int sp_20=3458;
    public static final int sp_21=3459;
    public static final int sp_22=3460;
    public static final int sp_23=3461;
    public static final int sp_24=3462;
    public static final int sp_25=3463;
    public static final int sp_26=3464;
    public static final int sp_27=3465;
    public static final int sp_28=3466;
    public static final int sp_29=3467;
    public static final int sp_3=3468;
    public static final int sp_30=3469;
    public static final int sp_31=3470;
    public static final int sp_32=3471;
    public static final int sp_33=3472;
    public static final int sp_34=3473;
    public static final int sp_35=3474;
    public static final int sp_36=3475;
    public static final int sp_37=3476;
    public static final int sp_38=3477;
    public static final int sp_39=3478;
    public static final int sp_4=3479;
    public static final int sp_40=3480;
    public static final int sp_41=3481;
    public static final int sp_42=3482;
    public static final int sp_43=3483;
    public static final int sp_44=3484;
    public static final int sp_45=3485;
    public static final int sp_46=3486;
    public static final int sp_47=3487;
    public static final int sp_48=3488;
    public static final int sp_49=3489;
    public static final int sp_5=3490;
    public static final int sp_50=3491;
    public static final int sp_51=3492;
    public static final int sp_52=3493;
    public static final int sp_53=3494;
    public static final int sp_54=3495;
    public static final int sp_55=3496;
    public static final int sp_56=3497;
    public static final int sp_57=3498;
    public static final int sp_58=3499;
    public static final int sp_59=3500;
    public static final int sp_6=3501;
    public static final int sp_60=3502;
    public static final int sp_61=3503;
    public static final int sp_62=3504;
    public static final int sp_63=3505;
    public static final int sp_64=3506;
    public static final int sp_65=3507;
    public static final int sp_66=3508;
    public static final int sp_67=3509;
    public static final int sp_68=3510;
    public static final int sp_69=3511;
    public static final int sp_7=3512;
    public static final int sp_70=3513;
    public static final int sp_71=3514;
    public static final int sp_72=3515;
    public static final int sp_73=3516;
    public static final int sp_74=3517;
    public static final int sp_75=3518;
    public static final int sp_76=3519;
    public static final int sp_77=3520;
    public static final int sp_78=3521;
    public static final int sp_79=3522;
    public static final int sp_8=3523;
    public static final int sp_80=3524;
    public static final int sp_81=3525;
    public static final int sp_82=3526;
    public static final int sp_83=3527;
    public static final int sp_84=3528;
    public static final int sp_85=3529;
    public static final int sp_86=3530;
    public static final int sp_87=3531;
    public static final int sp_88=3532;
    public static final int sp_89=3533;
    public static final int sp_9=3534;
    public static final int sp_90=3535;
    public static final int sp_91=3536;
    public static final int sp_92=3537;
    public static final int sp_93=3538;
    public static final int sp_94=3539;
    public static final int sp_95=3540;
    public static final int sp_96=3541;
    public static final int sp_97=3542;
    public static final int sp_98=3543;
    public static final int sp_99=3544;
    public static final int stem_proofread_img_width=3545;
    public static final int subtitle_corner_radius=3546;
    public static final int subtitle_outline_width=3547;
    public static final int subtitle_shadow_offset=3548;
    public static final int subtitle_shadow_radius=3549;
    public static final int test_dp=3550;
    public static final int test_mtrl_calendar_day_cornerSize=3551;
    public static final int test_px=3552;
    public static final int test_sp=3553;
    public static final int text_area_min_width=3554;
    public static final int tooltip_corner_radius=3555;
    public static final int tooltip_horizontal_padding=3556;
    public static final int tooltip_margin=3557;
    public static final int tooltip_precise_anchor_extra_offset=3558;
    public static final int tooltip_precise_anchor_threshold=3559;
    public static final int tooltip_vertical_padding=3560;
    public static final int tooltip_y_offset_non_touch=3561;
    public static final int tooltip_y_offset_touch=3562;
  }
}
