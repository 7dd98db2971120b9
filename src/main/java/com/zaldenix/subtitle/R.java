package com.zaldenix.subtitle;

public final class R {
    public static final class styleable {
        public static final int[] SubtitleSyncGenericView = { 2130969154, 2130969155, 2130969156, 2130969157, 2130969158 };
        public static final int SubtitleSyncGenericView_sub_background_color = 0;
        public static final int SubtitleSyncGenericView_sub_highlight_color = 1;
        public static final int SubtitleSyncGenericView_sub_line_spacing_multi = 2;
        public static final int SubtitleSyncGenericView_sub_normal_color = 3;
        public static final int SubtitleSyncGenericView_sub_text_size = 4;
    }

    public static final class attr {
        public static final int sub_background_color = 2130969154;
        public static final int sub_highlight_color = 2130969155;
        public static final int sub_line_spacing_multi = 2130969156;
        public static final int sub_normal_color = 2130969157;
        public static final int sub_text_size = 2130969158;
    }
}
