/*
 * Wires an EditText to a keyboard. Gaining focus attaches the keyboard; a click shows it again if
 * it is already attached, or attaches it if not.
 */
package com.xh.common.widget.keyboard;

import android.widget.EditText;

public class KeyboardUtils {
	
	public static void bindEditTextEvent(final BaseKeyboard kbdSys, final EditText editText){
		editText.setOnFocusChangeListener((v, hasFocus) ->{
			if(hasFocus){
				kbdSys.attachTo(editText);
			}
		});
		
		editText.setOnClickListener(v->{
			if(kbdSys.isAttached){
				kbdSys.showKeyboard();
			}else{
				kbdSys.attachTo(editText);
			}
		});
	}
}
