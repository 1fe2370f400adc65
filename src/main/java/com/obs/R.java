package com.obs;

public final class R
{
    private R(){}

    public static final class string
    {
        private string() {}

        public static final int app_name = 0x7f120029;
    }

    public static final class color
    {
        private color() {}

        public static final int colorAccent = 0x7f060046;
        public static final int colorPrimary = 0x7f060047;
        public static final int colorPrimaryDark = 0x7f060048;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f13000e;
    }
}
