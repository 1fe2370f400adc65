package com.xh.recognition;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820585;

        private string() {
        }
    }

    public static final class id {
        public static final int tag_recognition_task = 2131363884;

        private id() {
        }
    }
}
