/*
 * Pairs a region code with a name, and the name is the label shown in the picker.
 */
package com.xh.common.bean

import com.bigkoo.pickerview.interfaces.IPickerViewData

data class AdministrativeRegion(val regionCode:String,val regionName:String):IPickerViewData{
    override fun getPickerViewText(): String {
        return regionName
    }

}
