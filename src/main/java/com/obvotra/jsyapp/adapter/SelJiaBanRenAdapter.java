/*
 * Backs an expandable list of departments, each holding users who can be ticked. Selection is kept
 * on the model objects: each user's is_check flag and each group's check_num counter. The setCheck
 * overloads and changeSel update flag and counter together, and getSelNum and getSel read them
 * back. setCheck with a search result also records where the matched user sits, so the caller can
 * find that row. Group and child rows are recycled, with their found views kept in holders stored
 * in the row tags.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.JiabanSearchModel;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  : 选择加班人员
 */
public class SelJiaBanRenAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    private List<SqrJiabanListModel.DataDTO> mGroup;
    private Context mContext;
    /**
     * Last total computed by getSelNum or changeSel; getSelNum recounts it from the groups before
     * returning it.
     */
    private int mSelNum;

    /**
     * Group and child indexes of the user last matched by the search overload of setCheck; with no
     * match they keep their earlier values, 0 at first.
     */
    private int mSearchGroupPosition;
    private int mSearchChildPosition;

    public SelJiaBanRenAdapter(Context context) {
        this.mContext = context;
        mGroup = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the group references into the adapter's own list, so the caller's list can change
     * freely, though the group objects themselves are shared.
     */
    public void setData(List<SqrJiabanListModel.DataDTO> group) {
        mGroup.clear();
        mGroup.addAll(group);
        notifyDataSetChanged();
    }

    /**
     * Flips one user and moves the group counter the same way, e.g. ticking an unticked user in a
     * group with 2 ticked makes its count 3.
     */
    public void setCheck(int groupPosition, int childPosition) {
        if (mGroup.get(groupPosition).getUserList().get(childPosition).isIs_check()) {
            mGroup.get(groupPosition).getUserList().get(childPosition).setIs_check(false);
            mGroup.get(groupPosition).setCheck_num(mGroup.get(groupPosition).getCheck_num() - 1);
        } else {
            mGroup.get(groupPosition).getUserList().get(childPosition).setIs_check(true);
            mGroup.get(groupPosition).setCheck_num(mGroup.get(groupPosition).getCheck_num() + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the user by department id, then user id, and applies the search result's ticked state.
     * The counter moves only when the state actually differs, so applying the same result twice
     * leaves check_num as it was.
     */
    public void setCheck(JiabanSearchModel.DataDTO dto) {
        for (SqrJiabanListModel.DataDTO group : mGroup) {
            if (dto.getDepart_id().equals(group.getDepart_id())) {
                mSearchGroupPosition = mGroup.indexOf(group);
                for (SqrJiabanListModel.DataDTO.UserListDTO userListDTO : group.getUserList()) {
                    if (dto.getUser_id().equals(userListDTO.getUser_id())) {
                        mSearchChildPosition = group.getUserList().indexOf(userListDTO);
                        if (userListDTO.isIs_check() != dto.isIs_check()) {
                            userListDTO.setIs_check(dto.isIs_check());
                            if (userListDTO.isIs_check()) {
                                group.setCheck_num(group.getCheck_num() + 1);
                            } else {
                                group.setCheck_num(group.getCheck_num() - 1);
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSearchGroupPosition() {
        return mSearchGroupPosition;
    }

    public int getmSearchChildPosition() {
        return mSearchChildPosition;
    }

    //获取总数
    public int getTotal() {
        int total = 0;
        for (SqrJiabanListModel.DataDTO Data : mGroup) {
            total += Data.getUserList().size();
        }
        return total;
    }

    public List<SqrJiabanListModel.DataDTO> getData() {
        return mGroup;
    }

    /**
     * Sums each group's check_num, not the user flags, so the result is only as right as those
     * counters; it also overwrites mSelNum.
     */
    public int getSelNum() {
        mSelNum = 0;
        for (SqrJiabanListModel.DataDTO group : mGroup) {
            mSelNum += group.getCheck_num();
        }
        return mSelNum;
    }


    // 回调已选择的数据
    public List<SqrJiabanListModel.DataDTO.UserListDTO> getSel() {
        // Walks groups and users in display order, so ticked users come out in department order,
        // not the order they were ticked.
        List<SqrJiabanListModel.DataDTO.UserListDTO> userListDTOS = new ArrayList<>();
        for (SqrJiabanListModel.DataDTO group : mGroup) {
            for (SqrJiabanListModel.DataDTO.UserListDTO userListDTO : group.getUserList()) {
                if (userListDTO.isIs_check()) {
                    userListDTOS.add(userListDTO);
                }
            }
        }
        return userListDTOS;
    }

    // 根据传入的已选人员重新设置选中状态
    public void changeSel(List<SqrJiabanListModel.DataDTO.UserListDTO> userSel) {
        // 先把所有的被选择的取消选择
        for (SqrJiabanListModel.DataDTO group : mGroup) {
            // Setting check_num to 0 inside the user loop clears it for every group that has at
            // least one user.
            for (SqrJiabanListModel.DataDTO.UserListDTO userListDTO : group.getUserList()) {
                userListDTO.setIs_check(false);
                group.setCheck_num(0);
            }
        }
        // 然后再重新赋值
        mSelNum = 0;
        // Matches each wanted user by department id, then user id; a user listed twice in userSel
        // stays ticked once but adds 2 to check_num and mSelNum.
        for (SqrJiabanListModel.DataDTO group : mGroup) {
            for (SqrJiabanListModel.DataDTO.UserListDTO userSelItem : userSel) {
                if (userSelItem.getDepart_id().equals(group.getDepart_id())) {
                    for (SqrJiabanListModel.DataDTO.UserListDTO userListDTO : group.getUserList()) {
                        if (userListDTO.getUser_id().equals(userSelItem.getUser_id())) {
                            userListDTO.setIs_check(true);
                            group.setCheck_num(group.getCheck_num() + 1);
                            mSelNum++;
                        }
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroup == null ? 0 : mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroup.get(groupPosition).getUserList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroup.get(groupPosition).getUserList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, matching hasStableIds returning false, so an id does not follow
        // its item when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        SqrJiabanListModel.DataDTO group = mGroup.get(groupPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_group_sqr_jiaban, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvNameDepart = convertView.findViewById(R.id.tv_name_depart);
            groupViewHolder.tvSelNumDepart = convertView.findViewById(R.id.tv_sel_num_depart);
            groupViewHolder.ivStatueDepart = convertView.findViewById(R.id.iv_statue_depart);
            groupViewHolder.vDepart = convertView.findViewById(R.id.v_depart);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.tvNameDepart.setText(StringUtil.checkStringBlank(group.getName()));
        // Shows the group's stored counter, e.g. （已选3人） for three ticked users.
        groupViewHolder.tvSelNumDepart.setText("（已选" + group.getCheck_num() + "人）");
        if (isExpanded) {
            groupViewHolder.ivStatueDepart.setImageResource(R.mipmap.ic_open_sqr_jiaban);
        } else {
            groupViewHolder.ivStatueDepart.setImageResource(R.mipmap.ic_close_sqr_jiaban);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        SqrJiabanListModel.DataDTO.UserListDTO child = mGroup.get(groupPosition).getUserList().get(childPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_child_sqr_jiaban, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.cbChildJiaban = convertView.findViewById(R.id.cb_child_jiaban);
            childViewHolder.rl = convertView.findViewById(R.id.rl);
            childViewHolder.rivHeadChildJiaban = convertView.findViewById(R.id.riv_head_child_jiaban);
            childViewHolder.tvNameHeadChildJiaban = convertView.findViewById(R.id.tv_name_head_child_jiaban);
            childViewHolder.tvNameChildJiaban = convertView.findViewById(R.id.tv_name_child_jiaban);
            childViewHolder.vChild = convertView.findViewById(R.id.v_child);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // An avatar URL hides the name text; without one, the text shows the name's tail and the
        // image gets an empty address.
        String head;
        if (!StringUtil.isBlank(child.getTouxiang())) {
            childViewHolder.tvNameHeadChildJiaban.setVisibility(View.GONE);
            head = child.getTouxiang();
        } else {
            childViewHolder.tvNameHeadChildJiaban.setVisibility(View.VISIBLE);
            head = "";
            String name = StringUtil.checkStringBlank(child.getUsername());
            if (name.length() > 2) {
                childViewHolder.tvNameHeadChildJiaban.setText(name.substring(name.length() - 2));
            } else {
                childViewHolder.tvNameHeadChildJiaban.setText(name);
            }
        }
        GlideUtils.loadImageView(mContext, head, R.drawable.bg_3296fa_r5, childViewHolder.rivHeadChildJiaban);
        childViewHolder.tvNameChildJiaban.setText(StringUtil.checkStringBlank(child.getUsername()));
        // Set on every bind because a recycled row still shows the previous user's checkbox state.
        if (child.isIs_check()) {
            childViewHolder.cbChildJiaban.setChecked(true);
        } else {
            childViewHolder.cbChildJiaban.setChecked(false);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on users to its child click listeners.
        return true;
    }

    /**
     * Kept in the row tag so that recycled rows skip the findViewById lookups.
     */
    private class GroupViewHolder {
        private TextView tvNameDepart;
        private TextView tvSelNumDepart;
        private ImageView ivStatueDepart;
        private View vDepart;

    }

    private class ChildViewHolder {
        private RelativeLayout rl;
        private RoundCornerImageView rivHeadChildJiaban;
        private TextView tvNameHeadChildJiaban;
        private TextView tvNameChildJiaban;
        private CheckBox cbChildJiaban;
        private View vChild;
    }
}
