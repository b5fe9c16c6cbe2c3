package com.ixdefen.player.monitor;

public final class R {
    private R() {
    }
    public static final class array {
        private array() {
        }
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;
    }
    public static final class color {
        private color() {
        }
        public static int black = 2131099681;
        public static int ic_launcher_background = 2131099744;
        public static int ixdefen_blue = 2131099745;
        public static int ixdefen_light_blue = 2131099746;
        public static int monitor_logo_background = 2131100315;
        public static int purple_200 = 2131100381;
        public static int purple_500 = 2131100382;
        public static int purple_700 = 2131100383;
        public static int teal_200 = 2131100396;
        public static int teal_700 = 2131100397;
        public static int white = 2131100400;
    }
    public static final class drawable {
        private drawable() {
        }
        public static int logo_ixdefen_monitor = 2131230872;
        public static int rounded_button_focused = 2131230944;
        public static int rounded_button_main = 2131230945;
        public static int rounded_button_normal = 2131230946;
    }
    public static final class font {
        private font() {
        }
        public static int poppins_bold = 2131296256;
    }
    public static final class id {
        private id() {
        }
        public static int ConfigTextView = 2131361796;
        public static int StatusTextView = 2131361805;
        public static int allowNotificationsButton = 2131361865;
        public static int allowOverlayButton = 2131361866;
        public static int binarySwitch = 2131361881;
        public static int downloadButton = 2131361934;
        public static int firstLinearLayout = 2131361961;
        public static int imageView = 2131361991;
        public static int lh = 2131362005;
        public static int privacyButton = 2131362103;
        public static int textView = 2131362206;
    }
    public static final class layout {
        private layout() {
        }
        public static int activity_main = 2131558428;
    }
    public static final class mipmap {
        private mipmap() {
        }
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_background = 2131689473;
        public static int ic_launcher_foreground = 2131689474;
        public static int ic_launcher_round = 2131689475;
        public static int monitor_logo_foreground = 2131689476;
    }
    public static final class string {
        private string() {
        }
        public static int app_name = 2131820572;
    }
    public static final class style {
        private style() {
        }
        public static int Theme_IxdeFenMonitor = 2131886622;
    }
    public static final class xml {
        private xml() {
        }
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }
}
