package cn.tellevel.qysdk;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static final int yq_logo = 2131099834;
        public static final int yqyx_bg_shape_gradual_black = 2131099835;
        public static final int yqyx_btn_shape_orange_line = 2131099836;
        public static final int yqyx_btn_shape_orange_radian = 2131099837;
        public static final int yqyx_btn_shape_orange_radian_deep = 2131099838;
        public static final int yqyx_floatmsg_left = 2131099839;
        public static final int yqyx_floatmsg_right = 2131099840;
        public static final int yqyx_floatwindow_shake = 2131099841;
        public static final int yqyx_floatwindow_shake_1 = 2131099842;
        public static final int yqyx_floatwindow_shake_2 = 2131099843;
        public static final int yqyx_hidefloat_orange_icon = 2131099844;
        public static final int yqyx_hidefloat_white_icon = 2131099845;
        public static final int yqyx_ic_privacy_cache_brush = 2131099846;
        public static final int yqyx_selector_float_hint_cancel = 2131099847;
        public static final int yqyx_selector_float_hint_confirm = 2131099848;
        public static final int clean = 2131099737;
    }
    public static final class id {
        private id() {}
        public static final int yqyx_hideView_rl = 2131165530;
        public static final int yqyx_hideView_text = 2131165531;
        public static final int yqyx_float_image = 2131165524;
        public static final int yqyx_float_msgview_left = 2131165527;
        public static final int yqyx_float_msgview_right = 2131165528;
        public static final int yqyx_float_msg_left = 2131165525;
        public static final int yqyx_float_msg_right = 2131165526;
        public static final int yqyx_float_hint_cancel = 2131165521;
        public static final int yqyx_float_hint_confirm = 2131165522;
        public static final int yqyx_float_hint_anim = 2131165520;
        public static final int yqyx_hideView_close = 2131165529;
        public static final int yqyx_float_hint_tv = 2131165523;
        public static final int yqyx_float_hide_confirm_view = 2131165519;
    }
    public static final class layout {
        private layout() {}
        public static final int yqyx_float_view = 2131296349;
        public static final int yqyx_float_hidetipsview = 2131296348;
        public static final int yqyx_float_hide_confirm = 2131296347;
    }
    public static final class style {
        private style() {}
        public static final int yqyx_dialog_style = 2131558765;
    }
}
