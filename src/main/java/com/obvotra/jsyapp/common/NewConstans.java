/*
 * Collects app-wide constants as static fields with no methods: int request codes, int result
 * codes, and string keys, event names and push settings that other classes read directly. Nothing
 * here is computed or checked. Most fields are static final, and the few that are not behave
 * differently, as noted below.
 */
package com.obvotra.jsyapp.common;

public class NewConstans {
//    微信相关
public final static String WXAppId = "YOUR_WX_APP_ID";

    public static final String GZ_TYPES = "gz_types";


    //    fragmentresult
    public static final int WX_REQUEST = 123;

    /**
     * Request codes are not unique. DAIBAN and GZ are 1, SPR and OA are 4, and LZ, JB and CSR are
     * 5. UPD_DA and MSG are 6, and BUG and XZ_JY_SET are 7. A test for one code also matches its
     * twins. A switch cannot list two equal constants as separate cases, because duplicate case
     * labels do not compile.
     */
    public static final int DAIBAN_REQUEST = 1;
    public static final int QJ_REQUEST = 2;
    public static final int JY_REQUEST = 3;
    public static final int SPR_REQUEST = 4;
    public static final int OA_REQUEST = 4;
    public static final int LZ_REQUEST = 5;
    public static final int JB_REQUEST = 5;
    public static final int CSR_REQUEST = 5;
    public static final int UPD_DA_REQUEST = 6;
    public static final int MSG_REQUEST = 6;
    public static final int BUG_REQUEST = 7;
    public static final int LIXIANG_REQUEST = 8;
    public static final int XZ_JY_SET_REQUEST = 7;
    public static final int SHANGXIAN_REQUEST = 9;
    public static final int SHEJI_REQUEST = 10;
    public static final int YANFA_REQUEST = 11;
    /**
     * The study results that go with this request are 82 and 83 below, not 81 with a digit
     * appended.
     */
    public static final int ZHKC_STUDY_REQUEST = 81;


    //请假结束回传
    public static final int QJ_RESULT = 23;
    //日搞
    public static final int GZ_REQUEST = 1;
    /**
     * Many result codes are the request code of the same prefix with one digit appended.
     * QJ_REQUEST 2 gives the QJ results 21 to 26. GZ_REQUEST 1 gives 11 to 15. SHEJI_REQUEST 10
     * gives 103.
     */
    public static final int GZ_RESULT = 13;
    public static final int GZ_SEL_RESULT = 15;
    public static final int GZ_READ_RESULT = 14;
    public static final int JY_RESULT = 33;
    public static final int JY_READ_RESULT = 34;
    public static final int SPR_RESULT = 41;
    public static final int CESI_RESULT = 123;
    /**
     * 41 is also SPR_RESULT, so these two cannot be told apart by value.
     */
    public static final int OA_UNREAD_NUM_RESULT = 41;
    //干部撤销
    public static final int LZ_RESULT = 63;
    public static final int JB_REVOKE_RESULT = 51;
    public static final int JB_REFUSE_RESULT = 54;
    public static final int JB_UPDATE_RESULT = 52;
    public static final int JB_RESULT = 53;
    /**
     * 51 equals JB_REVOKE_RESULT.
     */
    public static final int CSR_RESULT = 51;
    //拒绝
    public static final int GZ_REFUSE_RESULT = 12;
    public static final int JY_REFUSE_RESULT = 32;

    public static final int LI_XIANG_RESULT = 83;

    public static final int ZHKC_STUDY_RESULT = 82;
    /**
     * 83 equals LI_XIANG_RESULT.
     */
    public static final int ZHKC_STUDY_WZ_RESULT = 83;

    //上线部署
    public static final int SHANGXIAN_RESULT = 93;
    //设计
    public static final int SHEJI_RESULT = 103;
    //研发
    public static final int YANFA_RESULT = 113;
    //同意
    public static final int GZ_AGREE_RESULT = 11;
    public static final int JY_AGREE_RESULT = 31;
    public static final int DAIBAN_RESULT = 2;
    /**
     * 61 is shared by LZ_AGREE_RESULT, DA_REFUSE_RESULT, UPD_DA_RESULT and MSG_RESULT.
     */
    public static final int LZ_AGREE_RESULT = 61;
    //干部拒绝
    public static final int LZ_REFUSE_RESULT = 62;
    public static final int DA_REFUSE_RESULT = 61;

    //修改
    public static final int UPD_DA_RESULT = 61;
    public static final int MSG_RESULT = 61;
    public static final int XZ_JY_SET_RESULT = 71;
    public static final int BUG_RESULT = 73;

    /**
     * Together with QJ_RESULT 23 above, the QJ outcomes fill 21 to 26 with no gaps or repeats.
     */
    public static final int QJ_AGREE_RESULT = 21;
    public static final int QJ_REFUSE_RESULT = 22;
    public static final int QJ_READ_RESULT = 24;
    public static final int QJ_UPDATE_RESULT = 25;
    public static final int QJ_REVOKE_RESULT = 26;

    //H5跳转用
    public static final String SEL_GZ_TYPES = "sel_gz_types";
    public static final String SEL_SPR_JY_SECOND = "sel_spr_jy_first";


    //附件
    public static final String SQR_ID = "rw_sqr_id";
    public static final String TASK_ID = "rw_task_id";
    public static final String GZ_ID = "rw_gz_id";
    public static final String JY_ID = "rw_jy_id";
    public static final String QJ_ID = "rw_qj_id";
    public static final String JB_ID = "rw_jb_id";
    public static final String LZ_ID = "rw_lz_id";
    public final static String IS_GE_RN = "IS_GE_RN";
    public static final String RELATION_Id = "rw_relation_id";
    public static final String WEB_URL = "ys_yh_url";
    public static final String WEB_TIG = "WEB_TIG";
    public static final String WEB_TITLE = "ys_th_title";


    /**
     * Final String constants are compile-time constants. Java copies their values into every class
     * that reads them, so changing one needs those readers rebuilt as well.
     */
    public static final String AREA_ID = "area_id";
    public static final String ORGAN_ID = "organ_id";
    public static final String DEPART_ID = "depart_id";
    public static final String ORGAN_NAME = "organ_name";
    /**
     * These two are not final, so they are not inlined. Readers get the current value, and any
     * code can reassign it at runtime.
     */
    public static  String EVENTBUS_ORGAN = "EVENTBUS_ORGAN";
    public static  String EVENTBUS_DEL_ORGAN = "EVENTBUS_DEL_ORGAN";
    public static final String USER_UU_ID = "user_uuid";
    public static final String USER_DEPART_NAME = "user_depart_name";
    public static final String USER_NAME = "user_name";
    /**
     * USER_DE has the same value as USER_NAME, so both refer to one key.
     */
    public static final String USER_DE = "user_name";
    public static final String USER_WANSHAN = "is_wanshan ";
    public static final String USER_ID = "user_id";
    public static final String USER_CEN_ID = "user_cenid";
    public final static String TYPE="TYPE";
    /**
     * Unlike most keys here, these values are upper case and equal their field names.
     */
    public final static String ID = "ID";
    public final static String TITLE = "TITLE";
    public final static String MOBILE = "MOBILE";

//    消息代办公告汉等
    public static final String PUSH_NEW = "push_new";
    public static final String PUSH_GZ_NUM = "push_gz_num";
    public static final String PUSH_JY_NUM = "push_jy_num";
    public static final String PUSH_QJ_NUM = "push_qj_num";
    public static final String PUSH_DB_NUM = "push_db_num";
    public static final String PUSH_MSG_NUM = "push_msg_num";
    public static final String PUSH_LIZHI = "push_lizhi";
    public static final String PUSH_NEW_DB = "push_new_dai_ban";
    public static final String PUSH_NEW_MSG = "push_new_msg";
    public static  String RW_RESULT = "";

    public static final String PUSH_TOTAL_NO_READING = "push_total_no_reading";

    //   修改识别码
    public static final String BEAN = "BEAN";
    public static final String CSR_BEAN = "csr_bean";
    public static final String SPR_BEAN = "sqr_bean";
    public static final String QJ_BEAN = "qj_bean";
    public static final String MSG_BEAN = "msg_info_bean";
    /**
     * String keys are case-sensitive, so "mobile" here and "MOBILE" in MOBILE are two different
     * keys.
     */
    public static final String USER_MOBILE = "mobile";

    public static final String TO_FIXED_TYPE = "to_fixed_type";
    public static final String FROM_TYPE = "from_type";
    public static final String TO_TYPE = "to_type";


//    活动传递
    public static String RESULT_TYPE  = "RESULT_TYPE";

    /**
     * Like RESULT_TYPE, these are non-final and can be reassigned at runtime.
     */
    public static String RESULT_MSG = "RESULT_MSG";
    public static String INTENT_BEAN = "INTENT_BEAN";
    //    友盟
    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UM_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String UM_CHANNEL = "Umeng";
    //    小米
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";
    // oppo
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * 101 matches no other code in this class.
     */
    public static final int REQUEST_TO_RECORD = 101;
}
