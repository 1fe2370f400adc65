/*
 * Serializable holder of an integer type plus optional min and max bounds that stay null until
 * set.
 */
package com.xh.common.db.questionBean

import java.io.Serializable

class Qualification : Serializable{

    var type: Int = 0
    var min: Int? = null
    var max: Int? = null

}
