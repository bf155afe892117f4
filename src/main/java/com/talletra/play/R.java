package com.talletra.play;

public final class R
{
    private R()
    {
    }

    public static final class drawable
    {

        public static int app_icon = 2131099733;

        public static int app_icon_foreground = 2131099734;

        public static int app_icon_round = 2131099735;


        private drawable()
        {
        }
    }

    public static final class string
    {

        public static int Shouhuzhemen = 2131492865;
        public static int TuiSong_content0 = 2131492866;
        public static int TuiSong_content1 = 2131492867;
        public static int TuiSong_content2 = 2131492868;
        public static int TuiSong_content3 = 2131492869;
        public static int TuiSong_content4 = 2131492870;
        public static int TuiSong_content5 = 2131492871;
        public static int TuiSong_title0 = 2131492872;
        public static int TuiSong_title1 = 2131492873;
        public static int TuiSong_title2 = 2131492874;
        public static int TuiSong_title3 = 2131492875;
        public static int TuiSong_title4 = 2131492876;
        public static int TuiSong_title5 = 2131492877;
        public static int app_name = 2131492919;
        public static int paycal = 2131492963;
        public static int payfaill = 2131492964;
        public static int paysucce = 2131492965;
        public static int queding = 2131492967;
        public static int quxiao = 2131492968;

        private string()
        {
        }
    }

}
