package com.xh.dict.mutual;

/**
 * 内部常量类
 */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {}
        public static final int mutual_dict_auto_switch_page_receiver_action = 0x7f11019a;
        public static final int mutual_dict_search_word_action = 0x7f11019b;
    }
}
