/*
 * English letter keyboard: a BaseKeyboard set up with the letter key layout when it is
 * constructed.
 */
package com.xh.common.widget.keyboard;

import android.app.Activity;

import com.xh.common.R;

/**
 * @Description: 系统英文键盘
 */

public class KeyboardEnglish extends BaseKeyboard {	
	
	public KeyboardEnglish(Activity activity) {
		init(activity, R.xml.keyboard_letter);
	}
		
}
