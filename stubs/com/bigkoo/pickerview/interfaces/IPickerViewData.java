// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): an option item
// that gives the text its wheel shows.
package com.bigkoo.pickerview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
