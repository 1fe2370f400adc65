/*
 * Holds a school's province, city and county as code and name pairs, plus its stage values and
 * grouped text-book results.
 */
package com.xh.abrustu.networkapi.entity

data class SchoolAddressBean(
    val groupTextBookResultList: List<GroupTextBookResult>? = null,
    val sCityCode: String = "",
    val sCityName: String = "",
    val sCountyCode: String = "",
    val sCountyName: String = "",
    val sProvinceCode: String = "",
    val sProvinceName: String = "",
    val schoolId: Int = 0,
    val stage: Int = 0,
    var stageList: MutableList<Int>? = null
)
