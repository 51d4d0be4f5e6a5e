package com.huawei.icrsdk;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int emui_color_gray_1 = 2131099841;

        public static final int emui_color_gray_10 = 2131099842;

        public static final int emui_color_gray_7 = 2131099843;

        private color() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131296591;

        public static final int mlkit_camera_auto_focus = 2131297108;

        public static final int mlkit_camera_ha_quit = 2131297109;

        public static final int mlkit_camera_picture_ha_begin = 2131297110;

        public static final int mlkit_camera_picture_ha_end = 2131297111;

        public static final int mlkit_camera_preview_ha_begin = 2131297112;

        public static final int mlkit_camera_preview_ha_end = 2131297113;

        private id() {
        }


    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492944;

        private layout() {
        }
    }

    public static final class string {

        public static final int hms_apk_not_installed_hints = 2131755139;

        public static final int hms_bindfaildlg_message = 2131755140;

        public static final int hms_bindfaildlg_title = 2131755141;

        public static final int hms_confirm = 2131755142;

        public static final int hms_is_spoof = 2131755143;

        public static final int hms_spoof_hints = 2131755145;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131820778;

        private style() {
        }
    }
}
