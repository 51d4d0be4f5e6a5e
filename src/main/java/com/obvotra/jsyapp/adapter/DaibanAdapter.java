/*
 * Binds pending-approval task rows of many kinds into one multi-layout list. The constructor
 * registers a layout for each numeric item type, and the library inflates the layout that matches
 * each bean's reported item type. convert then switches on the bean's getType() and fills view ids
 * that exist only in that layout, so both lookups must name the same layout for each bean. Every
 * handled row shows a relative update time, a creation date and an avatar image loaded through
 * GlideUtils with the stored context.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.List;

public class DaibanAdapter extends BaseMultiItemQuickAdapter<RenwuModel.DataBean, BaseViewHolder> {
    /**
     * Context passed to GlideUtils for every avatar load in convert; it is held for as long as the
     * adapter lives.
     */
    private Context mContext;

    /**
     * The given list becomes the adapter's data, and convert binds nothing for a type code that is
     * not handled in its switch.
     */
    public DaibanAdapter(Context mContext, List<RenwuModel.DataBean> mData) {
        super(mData);
        this.mContext = mContext;
        // Each registration pairs a type code with a layout. The groupings here must match the
        // case groupings in convert, because each layout has its own view ids.
        addItemType(1, R.layout.item_daiban_gz_sq);
        addItemType(2, R.layout.item_daiban_qj);
        addItemType(4, R.layout.item_daiban_jy_sq);
        addItemType(10, R.layout.item_daiban_lz_sq);
        addItemType(13, R.layout.item_daiban_jb_sq);
        addItemType(14, R.layout.item_daiban_personal_file);
        addItemType(15, R.layout.item_daiban_he_tong);
        // Codes 34 and 43 share one layout, and they also share one branch in convert.
        addItemType(34, R.layout.item_daiban_bug_sb);
        addItemType(43, R.layout.item_daiban_bug_sb);
        // From here on, fifteen codes share one layout. Adding a code means registering it here
        // and also listing it in the matching case group in convert.
        addItemType(30, R.layout.item_daiban_lx_sq);
        addItemType(303, R.layout.item_daiban_lx_sq);
        addItemType(31, R.layout.item_daiban_lx_sq);
        addItemType(32, R.layout.item_daiban_lx_sq);
        addItemType(33, R.layout.item_daiban_lx_sq);

        addItemType(311, R.layout.item_daiban_lx_sq);
        addItemType(321, R.layout.item_daiban_lx_sq);
        addItemType(35, R.layout.item_daiban_lx_sq);
        addItemType(40, R.layout.item_daiban_lx_sq);
        addItemType(37, R.layout.item_daiban_lx_sq);

        addItemType(41, R.layout.item_daiban_lx_sq);
        addItemType(36, R.layout.item_daiban_lx_sq);
        addItemType(38, R.layout.item_daiban_lx_sq);
        addItemType(39, R.layout.item_daiban_lx_sq);
        addItemType(42, R.layout.item_daiban_lx_sq);
    }

    /**
     * Called for each row as it is bound; the update-time string is worked out once before the
     * switch and then reused by every branch.
     */
    @Override
    protected void convert(BaseViewHolder helper, RenwuModel.DataBean item) {
        item.getStatus();

        String date;
        // Rows updated in the current year show month, day, hour and minute. Older rows show year,
        // month and day with no time, so the year takes the place of the clock.
        if (StringUtil.isThisYear(item.getUpdate_time())) {
            date = StringUtil.getIntegerTime(item.getUpdate_time(), "MM-dd HH:mm");
        } else {
            date = StringUtil.getIntegerTime(item.getUpdate_time(), "yyyy-MM-dd");
        }
        int type = item.getType();

        // In every branch the creation time is shown as year-month-day, whatever year it falls in.
        switch (type) {
            case 1:
                //盖章申请
                helper.setText(R.id.tv_rw_time_gz_rw, date)
                        .setText(R.id.iv_time_gz_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.iv_title_gz_rw, "盖章主题 : " + StringUtil.checkStringBlank(item.getGaizhang_title()))
                        .setText(R.id.iv_sqr_title_gz_rw, StringUtil.checkStringBlank(item.getUsername()) + "的盖章申请");
                // The icon path is appended to a fixed host prefix, and each branch repeats this
                // load against its own image view id.
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_gz_rw));
                break;
            // The leave type shown here is read from the same gaizhang title field that case 1
            // shows as the stamp subject.
            case 2:
                //请假申请
                helper.setText(R.id.tv_rw_time_qj_rw, date)
                        .setText(R.id.tv_time_qj_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_type_qj_rw, "请假类型 : " + StringUtil.checkStringBlank(item.getGaizhang_title()))
                        .setText(R.id.tv_sqr_title_qj_rw, StringUtil.checkStringBlank(item.getUsername()) + "的请假申请")
                        .setText(R.id.tv_start_time_qj_rw, "开始时间 : " + StringUtil.checkStringBlank(item.getStarttime()))
                        .setText(R.id.tv_end_time_qj_rw, "结束时间 : " + StringUtil.checkStringBlank(item.getEndtime()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_qj_rw));

                break;
            // Fuel rows show the departure, destination and distance text from the bean as given.
            case 4:
                //加油申请
                helper.setText(R.id.tv_rw_time_jy_rw, date)
                        .setText(R.id.tv_time_jy_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_sqr_title_jy_rw, StringUtil.checkStringBlank(item.getUsername()) + "的加油申请")
                        .setText(R.id.tv_cf_area_jy_rw, StringUtil.checkStringBlank(item.getChufa()))
                        .setText(R.id.tv_md_area_jy_rw, StringUtil.checkStringBlank(item.getDestination()))
                        .setText(R.id.tv_km_jy_rw, StringUtil.checkStringBlank(item.getKm()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_jy_rw));

                break;
            // The join and leave times are integer timestamps formatted as dates, unlike the
            // overtime branch, which shows its content fields unformatted.
            case 10:
                //离职申请
                helper.setText(R.id.tv_rw_time_lz_rw, date)
                        .setText(R.id.tv_time_lz_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_sqr_title_lz_rw, StringUtil.checkStringBlank(item.getUsername()) + "的离职申请")
                        .setText(R.id.tv_date_lz_rw, StringUtil.getIntegerTime(item.getRz_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_date_li_rw, StringUtil.getIntegerTime(item.getLz_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_reason_lz_rw, StringUtil.checkStringBlank(item.getLz_reason()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_lz_rw));

                break;
            // Overtime rows put content, content1 and content2 into the start, end and duration
            // views with no formatting.
            case 13:
                //加班申请
                helper.setText(R.id.tv_rw_time_jb_rw, date)
                        .setText(R.id.tv_time_jb_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_sqr_title_jb_rw, StringUtil.checkStringBlank(item.getUsername()) + "的加班申请")
                        .setText(R.id.tv_sdate_jb_rw, StringUtil.checkStringBlank(item.getContent()))
                        .setText(R.id.tv_edate_jb_rw, StringUtil.checkStringBlank(item.getContent1()))
                        .setText(R.id.tv_shichang_jb_rw, StringUtil.checkStringBlank(item.getContent2()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_jb_rw));

                break;
            case 14:
                //档案修改
                helper.setText(R.id.tv_rw_time_personal_file_rw, date)
                        .setText(R.id.tv_time_personal_file_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_updr_title_personal_file_rw, StringUtil.checkStringBlank(item.getUsername()) + "的档案修改")
                        .setText(R.id.tv_content_personal_file_rw, StringUtil.checkStringBlank(item.getContent()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_personal_file_rw));

                break;
            // The title ends with content3 instead of a fixed label, so the kind of contract named
            // comes from the bean.
            case 15:
                //合同
                helper.setText(R.id.tv_rw_time_ht_rw, date)
                        .setText(R.id.tv_time_ht_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_sqr_title_ht_rw, StringUtil.checkStringBlank(item.getUsername()) + "的" + StringUtil.checkStringBlank(item.getContent3()))
                        .setText(R.id.tv_sdate_ht_rw, StringUtil.checkStringBlank(item.getContent()))
                        .setText(R.id.tv_edate_ht_rw, StringUtil.checkStringBlank(item.getContent1()))
                        .setText(R.id.tv_shichang_ht_rw, StringUtil.checkStringBlank(item.getContent2()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_ht_rw));

                break;
            // These codes show no applicant name. The title is content, and the three lines below
            // it are content1 to content3, all shown as given.
            case 30:
            case 31:
            case 32:
            case 33:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 303:
            case 311:
            case 321:
                //这些类型共用同一布局
                helper.setText(R.id.tv_rw_time_lx_sq_rw, date)
                        .setText(R.id.tv_time_lx_sq_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_sqr_title_lx_sq_rw, StringUtil.checkStringBlank(item.getContent()))
                        .setText(R.id.tv_sdate_lx_sq_rw, StringUtil.checkStringBlank(item.getContent1()))
                        .setText(R.id.tv_edate_lx_sq_rw, StringUtil.checkStringBlank(item.getContent2()))
                        .setText(R.id.tv_glmk_lx_sq_rw, StringUtil.checkStringBlank(item.getContent3()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_lx_sq_rw));
                break;
            // Same pattern as the group above, but only content to content2 are shown, matching
            // the shorter layout's three text lines.
            case 34:
            case 43:
                //BUG上报
                helper.setText(R.id.tv_rw_time_bug_sb_rw, date)
                        .setText(R.id.tv_time_bug_sb_rw, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd"))
                        .setText(R.id.tv_sqr_title_bug_sb_rw, StringUtil.checkStringBlank(item.getContent()))
                        .setText(R.id.tv_sdate_bug_sb_rw, StringUtil.checkStringBlank(item.getContent1()))
                        .setText(R.id.tv_edate_bug_sb_rw, StringUtil.checkStringBlank(item.getContent2()));
                GlideUtils.loadImageView(mContext, "https://img.cdn.example/" + StringUtil.checkStringBlank(item.getIcon()), (ImageView) helper.getView(R.id.iv_logo_bug_sb_rw));
                break;
            // Any other type leaves the row's views untouched.
            default:
                break;

        }
    }
}
