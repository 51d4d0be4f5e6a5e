/*
 * Holds shared compile-time constants: int codes written in a mix of hex and decimal, and String
 * keys whose value is each constant's own name.
 */
package com.obvotra.jsyapp.common;

public class Constants {

    public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";

    public static final int ADD_GONGZUO_JINGLI = 0x80;
    public static final int GE_REN_XINXI_BIANJI = 105;
    /**
     * 0x66, 0x67 and 0x68 are 102, 103 and 104, just below GE_REN_XINXI_BIANJI's 105. Every int
     * value in this class is distinct, so check a new one against both the hex and the decimal
     * entries.
     */
    public static final int GOOD_ADD_DANWEI = 0x66;
    public static final int GOOD_ADD_CATE = 0x67;
    public static final int GOOD_ADD_PINPAI = 0x68;
    public static final String GZ_REVOKE_SUCCESS = "GZ_REVOKE_SUCCESS";
    public static final String ADD_SHE_BEI = "ADD_SHE_BEI";
    public static final int ADD_JIAOYU_JINGLI = 121;
    public static final String JUMP_HOME_GUAN_LI_POP_DISS = "JUMP_HOME_GUAN_LI_POP_DISS";
    public static final String JUMP_HOME_GUAN_LI_POP = "JUMP_HOME_GUAN_LI_POP";
    public static final String JUMP_HOME_POP_DISS = "JUMP_HOME_POP_DISS";
    public static final String JUMP_HOME_POP = "JUMP_HOME_POP";
    public static final int HU_XING_XIN_XI = 32;
    public static final int SHOP_ADD = 1;
    public static final int BU_CHONG_SHE_BEI = 6;
    public static final int FA_HUO = 2;
    public static final String FA_SUCCESS = "FA_SUCCESS";
    public static final String ZI_CAN_ADD = "ZI_CAN_ADD";
    public static final String JUMP_UPD_BZ = "JUMP_UPD_BZ";
    public static final int SHE_BEI_CHOOSE = 0x11;
    public static final int ER_WEI_MA_FANG_AN =0x8  ;
    public static final int ZI_CAN_BIAN_JI =0x09  ;
    /**
     * 0x81 is 129, directly after ADD_GONGZUO_JINGLI's 0x80 (128).
     */
    public static final int ADD_JIA_REN =0x81  ;
    public static final String REFRESH_WcSq_Y =   "REFRESH_WcSq_Y" ;
}
