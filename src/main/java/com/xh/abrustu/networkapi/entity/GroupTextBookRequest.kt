/*
 * Mutable request holding a region's province, city and district ids, its name and a stage type,
 * each defaulting to empty or zero.
 */
package com.xh.abrustu.networkapi.entity

class GroupTextBookRequest {
    var provinceId: String = ""
        set(value) {
            field = value
        }
    var cityId: String = ""
        set(value) {
            field = value
        }
    var districtId: String = ""
        set(value) {
            field = value
        }
    var stageType: Int = 0
    var regionName: String = ""
        set(value) {
            field = value
        }
}
