package com.xh.common.bean

/**
 * One picture handed to the launcher's share message (XHImageObject.imagePath holds a JSON list of
 * these): the file and its size in pixels.
 */
class ImageItem {
    var path: String? = null
    var width: Int = 0
    var height: Int = 0
}
