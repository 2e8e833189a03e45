package com.zenmeza.ycjiejin.Friend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RemoteGroupAdapter extends BaseAdapter {

    private Context mContext;
    private List<RemoteGroupBean> mList;

    public RemoteGroupAdapter(Context context, List<RemoteGroupBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // One extra row past the groups is the "add group" entry; a null list would throw here.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View itemLayout = View.inflate(mContext, R.layout.item_remote_group, null);
        TextView name = (TextView) itemLayout.findViewById(R.id.id_name);
        TextView detail = (TextView) itemLayout.findViewById(R.id.id_detail);
        ImageView more = (ImageView) itemLayout.findViewById(R.id.id_more);
        LinearLayout main = (LinearLayout) itemLayout.findViewById(R.id.id_main_layout);
        TextView addView = (TextView) itemLayout.findViewById(R.id.id_add);

        // The last position is the add row, so mList.get is never called with position equal to
        // the list size.
        if (position == mList.size()) {
            addView.setVisibility(View.VISIBLE);
            main.setVisibility(View.GONE);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutDialogUtil.getInstance().edit(mContext, 1, "添加分组", "请输入分组名称", "", new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String result) {
                            // The first constructor argument is null, likely so the database
                            // assigns the row key; the ID and time come from TimeUtils.
                            RemoteGroupBeanSqlUtil.getInstance().add(new RemoteGroupBean(null, TimeUtils.createID(), result, 0, TimeUtils.getCurrentTime()));
                            ToastUtil.success("添加成功！");
                            mList = RemoteGroupBeanSqlUtil.getInstance().searchAll();
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            main.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
            final RemoteGroupBean groupBean = mList.get(position);
            // Group ID "666" is the default, ungrouped bucket. Building its row also moves every
            // device with an empty group ID into "666" and saves it, so rendering this row writes
            // to the database.
            if (groupBean.getRemoteGroupID().equals("666")) {
                List<RemoteDevBean> devList = new ArrayList<>();
                List<RemoteDevBean> remoteDevBeanList = RemoteDevBeanSqlUtil.getInstance().searchAll();
                for (RemoteDevBean devBean : remoteDevBeanList) {
                    String groupID = devBean.getRemoteGroupID();
                    if (TextUtils.isEmpty(groupID)) {
                        devBean.setRemoteGroupID("666");
                        RemoteDevBeanSqlUtil.getInstance().add(devBean);
                        devList.add(devBean);
                    } else if (groupID.equals("666")) {
                        devList.add(devBean);
                    }
                }
                name.setText("未分组设备");
                detail.setText("数量：" + devList.size() + "个");

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The target screen reads the group title and ID from static fields in
                        // DataUtil, so they must be set before the activity starts.
                        DataUtil.fgTitle = "未分组设备";
                        DataUtil.fgID = "666";
                        ActivityUtil.skipActivity(mContext, FriendGroupActivity.class);
                    }
                });
            } else {
                name.setText(groupBean.getRemoteGroupName());
                detail.setText("数量：" + RemoteDevBeanSqlUtil.getInstance().searchAllByGroupID(groupBean.getRemoteGroupID()).size() + "个");

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DataUtil.fgTitle = groupBean.getRemoteGroupName();
                        DataUtil.fgID = groupBean.getRemoteGroupID();
                        ActivityUtil.skipActivity(mContext, FriendGroupActivity.class);
                    }
                });
            }

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();
                    menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "修改名称", null));
                    menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.fg_remove, "导入设备 ", null));
                    menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.del, "删除分组 ", null));
                    menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.share, "对该组分享数据", null));
                    menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.auto_play, "对该组执行动作", null));
                    menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.play_auto_blue_stop, "对该组停止动作", null));
                    LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
                        @Override
                        public void click(int index) {
                            switch (index) {
                                case 0:
                                    if (groupBean.getRemoteGroupID().equals("666")) {
                                        ToastUtil.warning("默认分组不支持修改名称");
                                    } else {
                                        LayoutDialogUtil.getInstance().edit(mContext, 1, "修改名称", "请输入分组名称", groupBean.getRemoteGroupName(), new LayoutDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String result) {
                                                groupBean.setRemoteGroupName(result);
                                                // Renamed groups are saved but mList is not
                                                // reloaded; the in-memory bean already carries the
                                                // new name.
                                                RemoteGroupBeanSqlUtil.getInstance().add(groupBean);
                                                ToastUtil.success("修该成功！");
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                    break;
                                case 1:
                                    // Only devices from other groups are offered for import. A
                                    // null result means there was nothing to choose, and an empty
                                    // result does nothing.
                                    final List<RemoteDevBean> list = RemoteDevBeanSqlUtil.getInstance().searchAllByGroupIDOther(groupBean.getRemoteGroupID());
                                    LayoutDialogUtil.getInstance().choseRemoteDevList(mContext, "请选择要导入的设备", list, 9999, new LayoutDialogUtil.onRemoveDevListListener() {
                                        @Override
                                        public void result(List<RemoteDevBean> idList) {
                                            if (idList == null) {
                                                ToastUtil.warning("无设备可以导入,请先添加新设备或用其他组导入！");
                                            } else if (idList.size() > 0) {
                                                for (RemoteDevBean remoteDevBean : idList) {
                                                    // This compares against "6666", not the default
                                                    // "666", so importing into the default group sets
                                                    // its ID to "666" like any other group.
                                                    if (!groupBean.getRemoteGroupID().equals("6666")) {
                                                        remoteDevBean.setRemoteGroupID(groupBean.getRemoteGroupID());
                                                        remoteDevBean.setRemoteGroupName(groupBean.getRemoteGroupName());
                                                    } else {
                                                        remoteDevBean.setRemoteGroupID("");
                                                        remoteDevBean.setRemoteGroupName("");
                                                    }
                                                    RemoteDevBeanSqlUtil.getInstance().update(remoteDevBean);
                                                }
                                                ToastUtil.success("导入成功！");
                                                mList = RemoteGroupBeanSqlUtil.getInstance().searchAll();
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    break;
                                case 2:
                                    // Devices of a deleted group are moved to "666" before the
                                    // group row is removed, and only after the user confirms. An
                                    // empty group is deleted without asking.
                                    final List<RemoteDevBean> remoteDevBeanList = RemoteDevBeanSqlUtil.getInstance().searchAllByGroupID(groupBean.getRemoteGroupID());
                                    // Deleting the "666" group itself is not blocked here; it is
                                    // only skipped by the rename branch.
                                    if (remoteDevBeanList.size() > 0) {
                                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "删除分组不会删除里面的设备，但会移动到默认分组，您确定要删除吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean sure) {
                                                if (sure) {
                                                    for (RemoteDevBean devBean : remoteDevBeanList) {
                                                        devBean.setRemoteGroupID("666");
                                                        devBean.setRemoteGroupName("");
                                                        RemoteDevBeanSqlUtil.getInstance().update(devBean);
                                                    }
                                                    RemoteGroupBeanSqlUtil.getInstance().delByID(groupBean.getRemoteGroupID());
                                                    mList = RemoteGroupBeanSqlUtil.getInstance().searchAll();
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                    } else {
                                        RemoteGroupBeanSqlUtil.getInstance().delByID(groupBean.getRemoteGroupID());
                                        mList = RemoteGroupBeanSqlUtil.getInstance().searchAll();
                                        notifyDataSetChanged();
                                    }
                                    break;
                                case 3:
                                    // Group-wide commands target every device ID in the group.
                                    // Unlike the single-device menu, execute here passes 999
                                    // rather than 1 as the time argument.
                                    Set<String> list0 = RemoteDevBeanSqlUtil.getInstance().searchAllByGroupIDSet(groupBean.getRemoteGroupID());
                                    RemoteDevUtils.getInstance().choseAutoDialog(mContext, list0, 999, "PUSH_TYPE_AUTO");
                                    break;
                                case 4:
                                    Set<String> list1 = RemoteDevBeanSqlUtil.getInstance().searchAllByGroupIDSet(groupBean.getRemoteGroupID());
                                    RemoteDevUtils.getInstance().choseAutoDialog(mContext, list1, 999, "push_run");
                                    break;
                                case 5:
                                    Set<String> list2 = RemoteDevBeanSqlUtil.getInstance().searchAllByGroupIDSet(groupBean.getRemoteGroupID());
                                    RemoteDevUtils.getInstance().choseAutoDialog(mContext, list2, 999, "push_stop");
                                    break;
                            }
                        }
                    }, false);
                }
            });
        }
        return itemLayout;
    }
}
