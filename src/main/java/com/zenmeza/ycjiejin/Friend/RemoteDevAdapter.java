package com.zenmeza.ycjiejin.Friend;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemoteDevAdapter extends BaseAdapter {

    private static final String TAG = RemoteDevAdapter.class.getSimpleName();
    private Context mContext;
    private List<RemoteDevBean> mList;
    private boolean mCheckFlag;
    private Set<String> mChoseIDSet = new HashSet<>();
    private String mSearchName;
    private OnLongChoseListener mOnLongChoseListener;// 长按多选监听
    private boolean mCheckAllFlag;

    public RemoteDevAdapter(Context mContext, List<RemoteDevBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public boolean isCheckFlag() {
        return mCheckFlag;
    }

    public void setOnLongChoseListener(OnLongChoseListener onLongChoseListener) {
        this.mOnLongChoseListener = onLongChoseListener;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.mCheckFlag = checkFlag;
        if (mOnLongChoseListener != null)
            mOnLongChoseListener.result(this.mCheckFlag);
        notifyDataSetChanged();
    }

    public Set<String> getChoseIDSet() {
        return mChoseIDSet;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call and the recycled view is ignored, so each row's
        // listeners and checkbox state are rebuilt from mChoseIDSet each time.
        View itemLayout = View.inflate(mContext, R.layout.item_remote_dev, null);
        TextView userNameTv = (TextView) itemLayout.findViewById(R.id.id_user_name);
        TextView userIDTv = (TextView) itemLayout.findViewById(R.id.id_user_id);
        ImageView more = (ImageView) itemLayout.findViewById(R.id.id_more);
        ImageView checked = (ImageView) itemLayout.findViewById(R.id.id_checked);
        ImageView unChecked = (ImageView) itemLayout.findViewById(R.id.id_unchecked);
        final RemoteDevBean remoteDevBean = mList.get(position);
        final String userID = remoteDevBean.getRemoteID();
        // Concatenating with an empty string turns a null remote name into the text "null" rather
        // than failing in replace below.
        String userName = "" + remoteDevBean.getRemoteName();
        if (TextUtils.isEmpty(mSearchName)) {
            userIDTv.setText(userID);
            userNameTv.setText(userName);
        } else {
            // Every occurrence of the search text is wrapped in a red font tag and rendered as
            // HTML; matching is case-sensitive and literal, and a null remote ID here would throw.
            userIDTv.setText(Html.fromHtml(userID.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            userNameTv.setText(Html.fromHtml(userName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
        }
        if (mCheckFlag) {
            more.setVisibility(View.GONE);
            if (mChoseIDSet.contains(userID)) {
                checked.setVisibility(View.VISIBLE);
                unChecked.setVisibility(View.GONE);
            } else {
                checked.setVisibility(View.GONE);
                unChecked.setVisibility(View.VISIBLE);
            }
            // Tapping a row in check mode toggles its ID in the set and flips the two icons
            // directly, without notifyDataSetChanged, so other rows are not redrawn.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mChoseIDSet.contains(userID)) {
                        mChoseIDSet.remove(userID);
                        checked.setVisibility(View.GONE);
                        unChecked.setVisibility(View.VISIBLE);
                    } else {
                        mChoseIDSet.add(userID);
                        checked.setVisibility(View.VISIBLE);
                        unChecked.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            more.setVisibility(View.VISIBLE);
            checked.setVisibility(View.GONE);
            unChecked.setVisibility(View.GONE);
        }

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUserMoreDialog(remoteDevBean);
            }
        });
        // A long press only acts outside check mode: it vibrates, starts a fresh selection holding
        // just this row, enters check mode and notifies the listener. The event is consumed so no
        // click follows.
        itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!mCheckFlag) {
                    ClickUtils.onlyVibrate(mContext);
                    mCheckFlag = true;
                    mChoseIDSet.clear();
                    mChoseIDSet.add(userID);
                    setCheckFlag(mCheckFlag);
                    notifyDataSetChanged();
                }
                return true;
            }
        });
        return itemLayout;
    }

    /**
     * Replaces the list and search text together; the chosen-ID set is kept, so IDs missing from
     * the new list can stay selected.
     */
    public void setData(List<RemoteDevBean> userBeanList, String searchName) {
        this.mList = userBeanList;
        this.mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * Selecting all adds every ID in the current list to the existing set; clearing empties the
     * whole set. A null list would throw here.
     */
    public void checkAll(boolean checkAllFlag) {
        if (checkAllFlag) {
            for (RemoteDevBean remoteDevBean : mList) {
                mChoseIDSet.add(remoteDevBean.getRemoteID());
            }
        } else
            mChoseIDSet.clear();
        notifyDataSetChanged();
    }


    private void showUserMoreDialog(final RemoteDevBean friendBean) {
        List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "备注设备", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time, "修改ID", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.share, "分享数据", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.auto_play, "执行动作", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.play_auto_blue_stop, "停止动作", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.del, "删除设备", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index) {
                    case 0:
                        // After saving, the list is reloaded from the database, so any search
                        // filter set through setData is dropped.
                        LayoutDialogUtil.getInstance().edit(mContext, 1, "备注设备", "请输入备注名称", friendBean.getRemoteName(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String result) {
                                friendBean.setRemoteName(result);
                                RemoteDevBeanSqlUtil.getInstance().add(friendBean);
                                mList = RemoteDevBeanSqlUtil.getInstance().searchAll();
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case 1:
                        LayoutDialogUtil.getInstance().edit(mContext, 1, "修改ID", "请输入ID", friendBean.getRemoteID(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String result) {
                                // The ID is changed on the bean and saved through add; whether the
                                // row under the old ID is replaced depends on how the database
                                // keys the bean.
                                friendBean.setRemoteID(result);
                                RemoteDevBeanSqlUtil.getInstance().add(friendBean);
                                mList = RemoteDevBeanSqlUtil.getInstance().searchAll();
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    // The three single-device commands replace any current selection with just
                    // this device before sending, so an earlier multi-selection is lost.
                    case 2://分享数据
                        mChoseIDSet.clear();
                        mChoseIDSet.add(friendBean.getRemoteID());
                        control("PUSH_TYPE_AUTO", 999);
                        break;
                    case 3://执行动作
                        mChoseIDSet.clear();
                        mChoseIDSet.add(friendBean.getRemoteID());
                        control("push_run", 1);
                        break;
                    case 4://停止动作
                        mChoseIDSet.clear();
                        mChoseIDSet.add(friendBean.getRemoteID());
                        control("push_stop", 999);
                        break;
                    case 5:
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "您是否要删除当前设备？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    RemoteDevBeanSqlUtil.getInstance().delByID(friendBean.getRemoteID());
                                    mList = RemoteDevBeanSqlUtil.getInstance().searchAll();
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                }
            }
        }, false);
    }


    /**
     * Sends the command to every ID in mChoseIDSet. The set is passed as is, so later changes to
     * the selection reach whatever holds it.
     */
    private void control(String order, int time) {
        RemoteDevUtils.getInstance().choseAutoDialog(mContext, mChoseIDSet, time, order);
    }


    public interface OnLongChoseListener {
        void result(boolean longFlag);
    }


    /**
     * Each bulk action refuses an empty selection, then sends its command and leaves check mode.
     * The selection set is not cleared here.
     */
    public void share() {
        if (mChoseIDSet.size() == 0) {
            ToastUtil.warning("请先选择一个设备！");
            return;
        }
        control("PUSH_TYPE_AUTO", 999);
        setCheckFlag(false);
    }


    public void execute() {
        if (mChoseIDSet.size() == 0) {
            ToastUtil.warning("请先选择一个设备！");
            return;
        }
        control("push_run", 1);
        setCheckFlag(false);
    }


    public void stop() {
        if (mChoseIDSet.size() == 0) {
            ToastUtil.warning("请先选择一个设备！");
            return;
        }
        control("push_stop", 999);
        setCheckFlag(false);
    }


    /**
     * Flips a stored toggle rather than reading the current selection, so after manual ticks the
     * next press may clear the set instead of filling it.
     */
    public void setcheckAll() {
        mCheckAllFlag = !mCheckAllFlag;
        checkAll(mCheckAllFlag);

    }
}
