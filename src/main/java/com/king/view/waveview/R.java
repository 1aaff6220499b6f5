package com.king.view.waveview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int waveAmplitude = 2130970728;
        public static final int waveAutoAnim = 2130970729;
        public static final int waveColor = 2130970730;
        public static final int waveCount = 2130970731;
        public static final int waveDirection = 2130970732;
        public static final int waveInverted = 2130970734;
        public static final int waveMaxSpeed = 2130970735;
        public static final int waveMinSpeed = 2130970736;
        public static final int waveRefreshInterval = 2130970738;
        public static final int waveVertical = 2130970739;

        private attr() {
        }
    }

    public static final class id {
        public static final int LEFT_TO_RIGHT = 2131296279;
        public static final int RIGHT_TO_LEFT = 2131296293;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820576;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] WaveView = new int[]{2130970728, 2130970729, 2130970730, 2130970731, 2130970732, 2130970734, 2130970735, 2130970736, 2130970738, 2130970739};
        public static final int WaveView_waveAmplitude = 0;
        public static final int WaveView_waveAutoAnim = 1;
        public static final int WaveView_waveColor = 2;
        public static final int WaveView_waveCount = 3;
        public static final int WaveView_waveDirection = 4;
        public static final int WaveView_waveInverted = 5;
        public static final int WaveView_waveMaxSpeed = 6;
        public static final int WaveView_waveMinSpeed = 7;
        public static final int WaveView_waveRefreshInterval = 8;
        public static final int WaveView_waveVertical = 9;

        private styleable() {
        }
    }
}
