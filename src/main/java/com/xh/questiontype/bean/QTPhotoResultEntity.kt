package com.xh.questiontype.bean

/**
 * ### 拍照题及照片题结果数据集
 *
 * |字段|类型|描述|
 * |-|-|-|
 * |photoUrl| String | 图片地址 |
 * |photoWidthMdpi| Int | 宽(mdpi) |
 * |photoHeightMdpi| Int | 高(mdpi) |
 * |stuReviseData| String? | 修订笔迹(学生) |
 * |tchCorrect| String? | 批改笔迹(老师) |
 * |tchCorrectReviseData| String? | 修订批改笔迹(老师) |
 */
data class QTPhotoResultEntity(
    var photoUrl: String,
    var photoWidthMdpi: Int,
    var photoHeightMdpi: Int,
    var stuReviseData: String? = null,
    var tchCorrect: String? = null,
    var tchCorrectReviseData: String? = null
)
