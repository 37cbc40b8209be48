package com.belsario.studentinfo;

public final class R {

    public static final class drawable {
        public static final int ico_more_01 = 0x7f02009e;
        public static final int ico_more_02 = 0x7f02009f;
        public static final int photodefult_bg = 0x7f020169;
    }

    public static final class id {
        public static final int bt_studentInfo_back = 0x7f0a02f6;
        public static final int iv_page_inner_loading = 0x7f0a008d;
        public static final int iv_studentPhoto = 0x7f0a02fb;
        public static final int iv_studentinfo_line = 0x7f0a0121;
        public static final int iv_sutdentinfo_arrow = 0x7f0a0301;
        public static final int ll_page_inner_loading = 0x7f0a01b5;
        public static final int ll_privateInfoDetail = 0x7f0a0302;
        public static final int ll_schoolRollDetail = 0x7f0a0305;
        public static final int rl_privateInfo = 0x7f0a02ff;
        public static final int sv_studentInfo = 0x7f0a02f8;
        public static final int tv_info = 0x7f0a0120;
        public static final int tv_lable = 0x7f0a011f;
        public static final int tv_page_inner_loading_text = 0x7f0a008e;
        public static final int tv_studentEnglishName = 0x7f0a02fe;
        public static final int tv_studentName = 0x7f0a02fd;
    }

    public static final class layout {
        public static final int item_studentinfo = 0x7f03005c;
        public static final int page_studentinfo = 0x7f0300ad;
    }

    public static final class string {
        public static final int str_tv_get_data_err_text = 0x7f050070;
        public static final int str_tv_loading_text = 0x7f050062;
        public static final int str_tv_student_IDCard = 0x7f050083;
        public static final int str_tv_student_IDCard_ = 0x7f050084;
        public static final int str_tv_student_colon = 0x7f050086;
        public static final int str_tv_student_shenglve = 0x7f050085;
    }
}
