/*
 * Holds a second set of endpoint constants for a separate server. IP and IMG_IP are absolute bases
 * on their own hosts, and the other fields are relative paths carrying v1/, v2/ or v3/. Many paths
 * come in pairs where an xx form mirrors a plain one, and the later entries end in ? so parameters
 * can follow.
 */
package com.obvotra.jsyapp.common;

public class HttpAPIQY {
    /**
     * Shares the name IP with HttpAPI.IP but points elsewhere. If both classes are static-imported
     * on demand, an unqualified IP becomes ambiguous and fails to compile, so qualify it with the
     * class name.
     */
    public static final String IP = "https://appapi.client.example/";
    public static final String GetWXUser = "v1/getWXUser"; //绑定学校
    public static final String GetWxData = "v1/getWxData"; //获取人员data
    public static final String URL_FIND_WX_WSER = "v1/findwxUser"; //找回微信号
    public static final String BaoxiuDetails = "v1/baoxiuDetails";   //报修设备
    public static final String URL_BINDING = "v1/binding";
    public static final String URL_WEIXIU_JL = "v1/queryRecordWeixiuren";    //查询维修记录  维修人
    public static final String URL_WEIXIU_JL_GL = "v1/queryRecordCompany"; //查询维修记录  管理人
    public static final String URL_GETTOKEN = "v1/getToken"; //获取token
    public static final String URL_SERVICES_LIST = "v1/getServicesList"; //获取设备列表
    /**
     * Same value as URL_PARTLIST on the next line, and xxpostSearchPart matches xxpostGetPartList
     * the same way. The duplicate fields are independent constants and have to be changed
     * together.
     */
    public static final String URL_SEARChPART = "v1/getDeviceParts"; //获取部件
    public static final String URL_PARTLIST = "v1/getDeviceParts"; //获取部件
    public static final String URL_FIXPAYINFO = "v1/fixPayInfo";
    public static final String GetVoucher = "v1/getWXPingzheng";
    public static final String URL_UPLOADVOUCHER = "v1/uploadVoucher";

    public static final String IMG_IP = "https://assets.client.example/";

    /**
     * Each xx constant inserts xx after the version segment of its plain counterpart, e.g.
     * v1/getWXUser becomes v1/xxgetWXUser, keeping the rest of the spelling.
     */
    public static final String xxPostGetWXUser = "v1/xxgetWXUser"; //绑定学校
    public static final String xxPostGetWxData = "v1/xxgetWxData"; //获取人员data
    public static final String xxPostFindwxUser = "v1/xxfindwxUser"; //找回微信号
    public static final String xxPostBaoxiuDetails = "v1/xxbaoxiuDetails";   //报修设备
    public static final String xxPostBinding = "v1/xxbinding";
    public static final String xxGetQueryRecordWeixiuren = "v1/xxqueryRecordWeixiuren";    //查询维修记录  维修人
    public static final String xxGetQueryRecordCompany = "v1/xxqueryRecordCompany"; //查询维修记录  管理人
    public static final String xxGetServicesList = "v1/xxgetServicesList"; //获取设备列表
    public static final String xxpostSearchPart = "v1/xxgetDeviceParts"; //获取部件
    public static final String xxpostGetPartList = "v1/xxgetDeviceParts"; //获取部件
    public static final String xxpostFixPayInfo = "v1/xxfixPayInfo";
    public static final String xxPostGetVoucher = "v1/xxgetWXPingzheng";
    public static final String xxpostUploadVoucher = "v1/xxuploadVoucher";

    public static final String getDetailDeviceList = "v2/getDetailDeviceList";
    public static final String detailAddDevice = "v2/detailAddDevice";
    public static final String progressDetails = "v2/progressDetails";
    public static final String getDetailDeviceData = "v2/getDetailDeviceData";
    public static final String getDetailDeviceSerialList = "v2/getDetailDeviceSerialList";

    public static final String xxgetDetailDeviceList = "v2/xxgetDetailDeviceList";
    public static final String xxdetailAddDevice = "v2/xxdetailAddDevice";
    public static final String xxprogressDetails = "v2/xxprogressDetails";
    public static final String xxgetDetailDeviceData = "v2/xxgetDetailDeviceData";
    public static final String xxgetDetailDeviceSerialList = "v2/xxgetDetailDeviceSerialList";
    /**
     * From here the values end with ?, so parameters follow directly as key=value pairs joined by
     * &. A second ? would become part of the query text rather than start it.
     */
    public static final String diningHallOrderList = "v1/diningHallOrderList?";
    public static final String getCompanyFoodsInCate = "v1/getCompanyFoodsInCate?";
    public static final String getFoodsCate = "v1/getFoodsCate?";
    public static final String addOrEditGoods = "v1/addOrEditGoods?";
    public static final String foodsOrderDetail = "v1/foodsOrderDetail?";
    public static final String foodsFahuo = "v1/foodsFahuo?";
    public static final String foodsDetail = "v1/foodsDetail?";
    public static final String delFoodsGoods = "v1/delFoodsGoods?";
    public static final String qiyeOrderList = "v1/qiyeOrderList?";
    public static final String qiyeTongjiList = "v1/qiyeTongjiList?";

    public static final String xxbxSchoolList="v1/xxbxSchoolList?";
    public static final String xxbxSheBeiQuery="v1/xxbxSheBeiQuery?";
    public static final String xxbxZiChanList="v1/xxbxZiChanList?";
    public static final String xxbxZiChanDetail="v1/xxbxZiChanDetail?";
    public static final String xxbxZiChanAdd="v1/xxbxZiChanAdd?";
    public static final String xxbxZiChanUpdate="v1/xxbxZiChanUpdate?";
    public static final String xxbxZiChanDelete="v1/xxbxZiChanDelete?";

    /**
     * Also ends with ?, and is the only v3/ path in this class.
     */
    public static final String getRepairStep = "v3/getRepairStep?";

}
