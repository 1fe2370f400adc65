/*
 * Mutable personal selection: region ids as strings, a stage type, and subject, grade and book
 * version each kept as id, name and list position.
 */
package com.xh.abrustu.bookstore.ui.selector.bean

data class PersonalBean(var provinceId:String = "",//省id
                        var cityId:String = "",//市id
                        var districtId:String= "",//区id
                        var stageType:Int = 0,
                        var subjectId:Int? = null,
                        var subjectName:String = "",
                        var subjectPos:Int = 0,
                        var gradeId:Int? = null,
                        var gradePos:Int = 0,
                        var gradeName:String = "",
                        var bookVersion:Int? = null,
                        var bookVersionPos:Int = 0,
                        var bookVersionName:String = "",
                        var regionName:String = ""

)
