/*
 * Mutable tree node linked to its parent and children, with selection state.
 */
package com.xh.abrustu.networkapi.entity

class TreeBean {
	var notes: String? = null
	/**	所属子父节点的set	 */
	var idSet: Set<Int> = LinkedHashSet()
	/**	下标	*/
	var index: Int? = null
	/**	子节点	 */
	var children: List<TreeBean>? = null
	/**	父节点	*/
	var parent: TreeBean? = null
	/**	是否选中	*/
	var isSelected = false
}
