package com.zalnerex.open.msg

/**
 * One app's share entry, read from its assets/share.json: the action that receives shares and the
 * scenes with the media types each takes.
 */
class EntryItem {
    var action: String? = null
    var packageName: String? = null
    var scenes: List<Scene>? = null

    class Scene {
        var scene: String? = null
        var medias: List<String>? = null

        fun mediaSet(): Set<String> = medias?.toSet() ?: emptySet()
    }
}
