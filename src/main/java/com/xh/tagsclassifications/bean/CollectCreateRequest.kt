/*
 * Mutable request body in which both ids start as null and typeName starts as an empty string.
 */
package com.xh.tagsclassifications.bean

class CollectCreateRequest {

    var subjectId: Int? = null // 学科id
    var primaryId: String? = null // 掌握状态的id
    var typeName: String = "" // 用户创建的自定义标签名称

}
