/*
 * Region lists nested by depth: cities per province, and counties per city per province.
 */
package com.xh.common.bean

data class AddressData(
    val provinceList: List<AdministrativeRegion>,
    val cityList: MutableList<MutableList<AdministrativeRegion>>,
    val countyList: MutableList<MutableList<MutableList<AdministrativeRegion>>>
)
