/*
 * Binds a list of AutoBean automations to a SwipeMenuRecyclerView. Each row shows a tint, an icon,
 * the name with search hits in red, a trigger description and an enable switch. In normal mode a
 * tap asks for confirmation and then posts a DoAutoBean start event on EventBus. A long press
 * enters a multi-select mode whose chosen auto IDs live in mChoseSet and are reported to an
 * OnChoseItemListener. The more button opens a bottom menu to edit, copy, sort, export a .tsm
 * file, push to remote devices, make a QR code, upload to sharing, add a desktop shortcut or
 * delete. Copy, delete, reordering and the enable switch write through AutoBeanSqlUtil.
 */
package com.zenmeza.ycjiejin.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.AutoUtils;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.AutoUtils.ExecuteSDK;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.Friend.FriendGroupActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Share.ShareUploadActivity;
import com.zenmeza.ycjiejin.Share.ShareUtils;
import com.zenmeza.ycjiejin.UI.Activity.SortAutoListActivity;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.ShortCutUtils;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;
import com.zenmeza.ycjiejin.jpush.PushTemplate;
import com.zenmeza.ycjiejin.jpush.PushUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 场景模式列表适配器-RecyclerView
 */
public class AutoAdapter extends RecyclerView.Adapter {

    /**
     * Log tag passed to LogUtil when the push result in shareAuto is reported.
     */
    private static final String TAG = "AutoAdapter";
    //用来存储需要选中的场景模式集合
    private Set<String> mChoseSet = new HashSet<>();
    //是否是选择模式
    private boolean mIsChoseFlag = false;
    //是否全选
    private boolean mIsAllFlag = false;
    //选择监听
    private OnChoseItemListener mOnChoseItemListener;
    /**
     * Used to inflate rows, build dialogs and start activities. Several paths test whether it is
     * the MyApp application object and then add FLAG_ACTIVITY_NEW_TASK or use the system-dialog
     * factory, while the desktop-shortcut entry requires an Activity.
     */
    private Context mContext;
    //场景模式列表Gridview
    SwipeMenuRecyclerView mIdGridview;
    //场景模式列表
    private List<AutoBean> mList;
    /**
     * Current search term. When it is non-empty, bingView highlights its occurrences in each row's
     * name. It is set by setData or setSearchName, and both redraw every row.
     */
    private String mSearchName;
    /**
     * Holds the most recent run-confirmation dialog so that the button listeners made for it can
     * dismiss it. A tap on any row replaces it.
     */
    private Dialog mDailog;
    /**
     * Reused for the sort-screen and upload-screen intents built inside menu callbacks.
     */
    private Intent mIntent;

    /**
     * Returns the live selection set rather than a copy. Later changes made by the adapter are
     * visible to the caller, and changes made by the caller affect which rows bind as chosen.
     */
    public Set<String> getChoseSet() {
        return mChoseSet;
    }

    /**
     * 初始化Gridview
     */
    public AutoAdapter(Context context, SwipeMenuRecyclerView idGridview, List<AutoBean> list) {
        mContext = context;
        mIdGridview = idGridview;
        mList = list;
        // Drag settings are applied to the view first. sortList then reorders the caller's own
        // list in place, because mList is that same object.
        initGridView();
        sortList(mList);
    }

    /**
     * Only flips the mode and redraws. mChoseSet is left as it is, so leaving and re-entering
     * select mode keeps earlier choices until setCheckAll clears them.
     */
    public void setChoseFlag(boolean choseFlag) {
        mIsChoseFlag = choseFlag;
        notifyDataSetChanged();
    }

    /**
     * The listener receives the live mChoseSet after a long-press entry into select mode, after
     * each tap toggle, and after setCheckAll.
     */
    public void setOnChoseItemListener(OnChoseItemListener onChoseItemListener) {
        mOnChoseItemListener = onChoseItemListener;
    }

    /**
     * Turns off swipe and long-press drag, but still registers a move listener, so any item move
     * the view does report is routed to sortData.
     */
    private void initGridView() {
        mIdGridview.setItemViewSwipeEnabled(false);
        mIdGridview.setLongPressDragEnabled(false);
        //GridView数据移动监听
        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Positions are read from the holders at move time; sortData then swaps those two
                // entries and renumbers the whole list.
                int srcPos = srcHolder.getAdapterPosition();
                int targetPos = targetHolder.getAdapterPosition();
                sortData(srcPos, targetPos);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Dismissal only reads the position; no entry is removed from mList.
                srcHolder.getAdapterPosition();
            }
        };
        mIdGridview.setLongPressDragEnabled(false);
        mIdGridview.setOnItemMoveListener(onItemMoveListener);// 监听拖拽，更新UI。

        // The state listener has an empty body, so drag state changes trigger nothing in this
        // adapter.
        OnItemStateChangedListener mItemStateChangedListener = new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            }
        };
        mIdGridview.setOnItemStateChangedListener(mItemStateChangedListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, matching the single view type returned by
        // getItemViewType.
        return new AutoViewHolder(View.inflate(mContext, R.layout.item_auto_gridview, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding is delegated to bingView, which resets every view state the row uses, because
        // holders are recycled between items.
        bingView(holder, position);
    }

    /**
     * Fills one recycled row from mList at the given position. Each visibility, text and check
     * state is set on both branches, because a holder last bound to another item would otherwise
     * keep that item's state. Listeners are replaced on every bind and capture this row's autoBean
     * and holder.
     */
    private void bingView(RecyclerView.ViewHolder holder, int position) {
        final AutoViewHolder autoViewHolder = (AutoViewHolder) holder;
        final AutoBean autoBean = mList.get(position);
        //背景图片颜色
        String bgColorRgb = autoBean.getBgColorRgb();
        // An unparseable colour string is caught and logged. The previous filter is cleared
        // first, so such a row shows no tint.
        autoViewHolder.bgColorImg.clearColorFilter();
        if (!TextUtils.isEmpty(bgColorRgb)) {
            try {
                // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB". The resulting
                // colour tints the background image through setColorFilter.
                autoViewHolder.bgColorImg.setColorFilter(Color.parseColor(bgColorRgb));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //自动化图标
        ImgUtil.setAutoIcon(autoViewHolder.autoIcon, autoBean.getAutoIcon());

        //无障碍
        if (checkAsAction(autoBean)) {
            autoViewHolder.as.setVisibility(View.VISIBLE);
        } else {
            autoViewHolder.as.setVisibility(View.GONE);
        }
        // Tapping the accessibility marker only shows an explanatory warning toast. The marker is
        // visible only when checkAsAction found an action whose ActionEnum reports isAs.
        autoViewHolder.as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("出现该图标，说明此动作需要开启无障碍！");
            }
        });

        // In select mode the more button is hidden, and exactly one of the chose and unChose marks
        // shows, depending on whether this row's auto ID is in mChoseSet. In normal mode both
        // marks are hidden and the more button returns.
        if (mIsChoseFlag) {//多选模式
            autoViewHolder.autoMore.setVisibility(View.GONE);
            if (mChoseSet.contains(autoBean.getAutoID())) {
                autoViewHolder.chose.setVisibility(View.VISIBLE);
                autoViewHolder.unChose.setVisibility(View.GONE);
            } else {
                autoViewHolder.chose.setVisibility(View.GONE);
                autoViewHolder.unChose.setVisibility(View.VISIBLE);
            }
        } else {
            autoViewHolder.chose.setVisibility(View.GONE);
            autoViewHolder.unChose.setVisibility(View.GONE);
            autoViewHolder.autoMore.setVisibility(View.VISIBLE);
        }

        //自动化名称
        final String autoName = autoBean.getAutoName();
        if (TextUtils.isEmpty(mSearchName)) {
            autoViewHolder.name.setText(autoName);
        } else {
            // Matching is a literal, case-sensitive substring replace, and every occurrence is
            // wrapped in red font markup. The name and the term are HTML-escaped first.
            String[] parts = autoName.split(Pattern.quote(mSearchName), -1);
            // Splitting with limit -1 keeps trailing empty pieces, so a hit at the very end still
            // gets wrapped. For example, the name "Night light" with the term "light" splits to
            // ["Night ", ""] and joins to "Night <font color='#FF0000'>light</font>".
            for (int k = 0; k < parts.length; k++) {
                parts[k] = TextUtils.htmlEncode(parts[k]);
            }
            String newStr = TextUtils.join("<font color='#FF0000'>" + TextUtils.htmlEncode(mSearchName) + "</font>", parts);
            // Html.fromHtml turns the font tags into coloured spans. The escaping done above keeps
            // characters such as < or & in a name from being read as markup.
            CharSequence charSequence = Html.fromHtml(newStr);
            autoViewHolder.name.setText(charSequence);
        }

        //执行描述
        final ExecuteBean executeBean = autoBean.getExecuteBean();
        // A missing ExecuteBean is treated like a Hand-type trigger: the row shows the manual-run
        // text and no enable switch.
        if (executeBean == null) {
            autoViewHolder.detail.setText("触发：手动执行");
            autoViewHolder.autoSwitch.setVisibility(View.GONE);
        } else {
            String type = executeBean.getType();
            if (type.equals(ExecuteSDK.GroupExecuteType.Hand.toString())) {
                autoViewHolder.detail.setText("触发：手动执行");
                autoViewHolder.autoSwitch.setVisibility(View.GONE);
            } else {
                // For any other trigger type, ExecuteSDK builds the description, which is parsed
                // as HTML, and the enable switch is shown.
                String showDetail = ExecuteSDK.getInstance().getShowDetail(executeBean);
                autoViewHolder.detail.setText(Html.fromHtml("方式：" + showDetail));
                autoViewHolder.autoSwitch.setVisibility(View.VISIBLE);
                // An OnClickListener is used rather than a checked-change listener, so the
                // setChecked calls below that restore the stored state write nothing to the
                // database; only a user tap does.
                autoViewHolder.autoSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time the click listener runs, the switch has already toggled, so
                        // isChecked is the new state. That state is stored on the ExecuteBean and
                        // saved with the whole AutoBean through AutoBeanSqlUtil.add.
                        if (autoViewHolder.autoSwitch.isChecked()) {
                            executeBean.setEnable(true);
                            autoBean.setExecuteBean(executeBean);
                            AutoBeanSqlUtil.getInstance().add(autoBean);
                            ToastUtil.warning("触发已开启！");
                        } else {
                            executeBean.setEnable(false);
                            autoBean.setExecuteBean(executeBean);
                            AutoBeanSqlUtil.getInstance().add(autoBean);
                            ToastUtil.warning("触发已关闭！");
                        }
                    }
                });
                boolean enable = executeBean.isEnable();
                if (enable) {
                    autoViewHolder.autoSwitch.setChecked(true);
                } else {
                    autoViewHolder.autoSwitch.setChecked(false);
                }
            }
        }

        //长按更多进入编辑
        autoViewHolder.autoMore.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the more button skips the menu and opens the same edit screen as
                // the menu's first entry.
                AutoUtils.gotAddActionActivity(mContext, autoBean.getAutoID(), autoBean.getAutoName());
                return true;
            }
        });
        //更多
        autoViewHolder.autoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap opens the bottom menu built in showMoreDialog for this row's bean.
                showMoreDialog(autoBean);
            }
        });

        //长按触发多选模式
        autoViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press only acts outside select mode. There it vibrates, enters select
                // mode with this row already chosen, reports the set and redraws every row so the
                // marks appear. In select mode the press is still consumed by returning true, but
                // changes nothing.
                if (!mIsChoseFlag) {
                    ClickUtils.onlyVibrate(mContext);
                    mIsChoseFlag = true;
                    mChoseSet.add(autoBean.getAutoID());
                    if (mOnChoseItemListener != null) {
                        mOnChoseItemListener.relsult(mChoseSet);
                    }
                    notifyDataSetChanged();
                }
                return true;
            }
        });
        //【时间】
        String createTime = autoBean.getCreateTime();
        // The creation time is shown as stored, with no formatting.
        autoViewHolder.time.setText(createTime);

        autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Outside select mode a tap only opens a confirmation dialog; the automation is
                // started only when its sure button is pressed.
                if (!mIsChoseFlag) {//非多选模式
                    mDailog = null;
                    // When the adapter was built on the MyApp application object, the dialog comes
                    // from createSysDailog instead of createDailog.
                    if (mContext instanceof MyApp) {
                        mDailog = LayoutDialogUtil.createSysDailog(mContext, R.layout.dialog_doauto);
                    } else {
                        mDailog = LayoutDialogUtil.createDailog(mContext, R.layout.dialog_doauto);
                    }
                    TextView textView = (TextView) mDailog.findViewById(R.id.tv_detail);
                    TextView sure = (TextView) mDailog.findViewById(R.id.tv_sure);
                    ImageView cancel = (ImageView) mDailog.findViewById(R.id.iv_cancel);
                    String showText = "您是否要执行：" + "\n" + autoName;
                    textView.setText(showText);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog and the floating menu are closed first. Then a DoAutoBean
                            // carrying DOAUTO_TYPE_START and this bean is posted on the default
                            // EventBus. Whichever subscriber receives it runs the automation; this
                            // adapter does not.
                            mDailog.dismiss();
                            //隐藏menu
                            MyApp.getInstance().hideMenuDialog();
                            //点击item的时候，发送EventBus，执行自动化
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDailog.dismiss();
                        }
                    });
                } else {//多选模式
                    // In select mode a tap toggles this row's ID in mChoseSet and flips the two
                    // marks on this holder directly, instead of redrawing the list, then reports
                    // the live set.
                    if (mChoseSet.contains(autoBean.getAutoID())) {
                        mChoseSet.remove(autoBean.getAutoID());
                        autoViewHolder.chose.setVisibility(View.GONE);
                        autoViewHolder.unChose.setVisibility(View.VISIBLE);
                    } else {
                        mChoseSet.add(autoBean.getAutoID());
                        autoViewHolder.chose.setVisibility(View.VISIBLE);
                        autoViewHolder.unChose.setVisibility(View.GONE);
                    }
                    if (mOnChoseItemListener != null) {
                        mOnChoseItemListener.relsult(mChoseSet);
                    }
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // All items share one row type.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps the two entries, tells the view about the move, then sets every bean's sortNum to its
     * index and saves the list through AutoBeanSqlUtil.addList. For example, a move from 0 to 2 in
     * [A, B, C] gives [C, B, A] with sortNums 0, 1 and 2. Any exception, such as an out-of-range
     * position, is printed and stops the remaining steps.
     */
    public void sortData(int srcPos, int targetPos) {
        try {
            Collections.swap(mList, srcPos, targetPos);
            notifyItemMoved(srcPos, targetPos);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
                AutoBeanSqlUtil.getInstance().addList(mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference and the search term together, then redraws. The new list is used
     * in the order given; sortList is not applied here.
     */
    public void setData(List<AutoBean> list, String searchName) {
        mList = list;
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * Changes only the highlight term; the list itself is untouched.
     */
    public void setSearchName(String searchName) {
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    //显示更多
    private void showMoreDialog(final AutoBean autoBean) {
        // The positions 0 to 8 passed to the click callback follow the order in which these
        // entries are added. Inserting or reordering an entry means updating the switch cases
        // below to match.
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.sort, "排序", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.share_file, "分享文件", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.friend, "推送好友", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_zxing, "生成二维码", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.upload, "上传到共享", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_shortcut, "发送到桌面", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除自动化", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int pos) {
                switch (pos) {
                    case 0:
                        //添加指令
                        AutoUtils.gotAddActionActivity(mContext, autoBean.getAutoID(), autoBean.getAutoName());
                        break;
                    case 1:
                        //复制
                        copyAuto(autoBean);
                        break;
                    case 2:
                        //排序
                        mIntent = new Intent(mContext, SortAutoListActivity.class);
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, hence the flag when mContext is the MyApp
                        // application object.
                        if (mContext instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(mIntent);
                        break;
                    case 3:
                        //分享文件
                        List<AutoBean> autoBeanList = new ArrayList<>();
                        autoBeanList.add(autoBean);
                        String AutoName = autoBean.getAutoName();
                        // The single bean is wrapped in a list, so the exported .tsm file holds a
                        // one-element JSON array.
                        String jsonString = new Gson().toJson(autoBeanList);
                        // The file is named after the automation and written through
                        // FileUtils.saveAPPFile. The returned path is then turned into a URI that
                        // other apps can read.
                        String dirPath = FileUtils.saveAPPFile(AutoName + ".tsm", jsonString);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //判断系统版本为7.0以上时，用FileProvider来代替原来的Uri
                            String authority = mContext.getPackageName() + ".fileprovider";
                            uri = FileProvider.getUriForFile(mContext, authority, new File(dirPath));
                        } else {
                            uri = Uri.fromFile(new File(dirPath));
                        }

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("*/*");
                        if (mContext instanceof MyApp) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(Intent.createChooser(intent, "分享自动化文件"));
                        break;
                    case 4:
                        //通过推送进行分享
                        shareAuto(autoBean);
                        break;
                    case 5:
                        //生成二唯码
                        showZxing(autoBean);
                        break;
                    case 6:
                        //上传到共享
                        uploadAuto(autoBean);
                        break;
                    case 7:
                        //发送到桌面
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "发送到桌面需开启相应权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean flag) {
                                if (flag) {
                                    // Shortcut creation needs an Activity; with any other context
                                    // this entry stops after a warning toast.
                                    if (!(mContext instanceof Activity)) {
                                        ToastUtil.warning("请在应用内发送到桌面！");
                                        return;
                                    }
                                    //发送到桌面
                                    String autoIcon = autoBean.getAutoIcon();
                                    // The stored icon string is decoded to a bitmap. An empty
                                    // string or a failed decode that returns null falls back to
                                    // the shortcut call without a bitmap.
                                    if (!TextUtils.isEmpty(autoIcon)) {
                                        Bitmap myBitmap = ImgUtil.stringToBitMap(autoIcon);
                                        if (myBitmap != null) {
                                            // The context is cast to Activity; with the application
                                            // context this entry only shows a warning above.
                                            ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID(), myBitmap);
                                        } else {
                                            ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                        }
                                    } else {
                                        ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                    }
                                    ToastUtil.success("发送成功！");
                                } else {
                                    // A false result opens the app's own system settings page
                                    // through ActionNormalSDK, using the application context.
                                    ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                }
                            }
                        });
                        break;
                    case 8:
                        //删除
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "删除后不可恢复，您确定要删除:\n" + autoBean.getAutoName() + "吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean flag) {
                                if (flag) {
                                    // The automation is deleted by auto ID. mList is then reloaded
                                    // from the database and re-sorted by sortNum before the
                                    // redraw.
                                    AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                    ToastUtil.success("删除成功！");
                                    //刷新自动化列表
                                    mList = AutoBeanSqlUtil.getInstance().searchAll();
                                    sortList(mList);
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
     * Only beans that AutoUtils.canUpLoad accepts go further; others get a vibration and an error
     * toast. For accepted beans the server is asked for a file with the same auto ID. Only the
     * returned fileBean, not isSuccess, decides what happens next: null clears the shared
     * DataUtil.scriptBean, otherwise the found FileBean is stored there. In both cases
     * ShareUploadActivity starts with the auto ID extra, and only after uploadTipDialog reports
     * success.
     */
    private void uploadAuto(final AutoBean autoBean) {
        if (AutoUtils.canUpLoad(autoBean)) {
            HttpUtilXYPro.getInstance().searchOneFile(autoBean.getAutoID(), new HttpUtilXYPro.OnFileOneListener() {
                @Override
                public void result(boolean isSuccess, String tip, FileBean fileBean) {
                    if (fileBean == null) {
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String tip) {
                                if (isSuccess) {
                                    mIntent = new Intent(mContext, ShareUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    DataUtil.scriptBean = null;
                                    if (mContext instanceof MyApp) {
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    mContext.startActivity(mIntent);
                                }
                            }
                        });
                    } else {
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String tip) {
                                if (isSuccess) {
                                    //跳转到脚本修改页面
                                    mIntent = new Intent(mContext, ShareUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    DataUtil.scriptBean = fileBean;
                                    if (mContext instanceof MyApp) {
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    mContext.startActivity(mIntent);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            ClickUtils.onlyVibrate(mContext);
            ToastUtil.err("分享自动化不能被上传！");
        }
    }

    /**
     * Shows a progress dialog and uploads this bean as a one-element list of type "auto". The
     * callback hides the dialog on every outcome. On success the returned urlMsg goes to
     * AutoUtils.showAutoZxing, with the automation name used as both title and name; on failure
     * the server's tip is shown.
     */
    private void showZxing(final AutoBean autoBean) {
        LmiotDialog.show(mContext);
        List<AutoBean> list = new ArrayList<>();
        list.add(autoBean);
        HttpUtilXYPro.getInstance().uploadAutoList(mContext, list, "auto", new HttpUtilXYPro.OnUploadListener() {
            @Override
            public void result(boolean isSuccess, String tip, String urlMsg) {
                LmiotDialog.hidden();
                if (isSuccess) {
                    String titleName = autoBean.getAutoName();
                    String autoName = autoBean.getAutoName();
                    AutoUtils.showAutoZxing(mContext, titleName, autoName, "auto", urlMsg);
                } else {
                    ToastUtil.warning(tip);
                }
            }
        });
    }


    /**
     * 检查是否包含需要无障碍的动作
     *
     * @param autoBean
     */
    private boolean checkAsAction(AutoBean autoBean) {
        // Scans the actions in order and returns true at the first one whose ActionEnum reports
        // isAs. ActionEnum.valueOf throws for a null or unknown type name, and iterating a null
        // action list throws too. Any such exception ends the scan, and the method then returns
        // false.
        try {
            List<ActionBean> actionBeans = autoBean.getActionList();
            for (ActionBean actionBean : actionBeans) {
                String actionType = actionBean.getActionType();
                ActionEnum actionEnum = ActionEnum.valueOf(actionType);
                if (actionEnum != null && actionEnum.isAs()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 复制自动化
     *
     * @param autoBean
     */
    private void copyAuto(AutoBean autoBean) {
        // The bean is copied by a Gson round trip. It is serialized to JSON, every text match of
        // the old auto ID is replaced by a fresh one from TimeUtils.createAutoID, and the result
        // is parsed back, so any nested field holding the old ID carries the new one as well.
        String jsonMsg = new Gson().toJson(autoBean);
        String newAutoID = TimeUtils.createAutoID();
        String oldAutoID = autoBean.getAutoID();
        String newJsonMsg = jsonMsg.replaceAll(oldAutoID, newAutoID);
        AutoBean newAutoBean = new Gson().fromJson(newJsonMsg, AutoBean.class);
        // The copy keeps the source's fields except three: the id, set to null; the auto ID,
        // replaced above; and the name, which gains the _副本 suffix.
        newAutoBean.setId(null);
        newAutoBean.setAutoName(autoBean.getAutoName() + "_副本");
        AutoBeanSqlUtil.getInstance().add(newAutoBean);
        ToastUtil.success("复制成功！");
        // After the add, the list is reloaded from the database and every row is redrawn.
        mList = AutoBeanSqlUtil.getInstance().searchAll();
        notifyDataSetChanged();
    }

    /**
     * 对列表进行排序
     */
    private void sortList(List<AutoBean> list) {
        // Sorts in place by ascending sortNum. Collections.sort is stable, so beans with equal
        // sortNum keep their current order. For example, sortNums [3, 1, 1] for A, B and C give
        // the order B, C, A.
        Collections.sort(list, new Comparator<AutoBean>() {
            @Override
            public int compare(AutoBean o1, AutoBean o2) {
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() == o2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 获取背景颜色
     *
     * @param random
     * @return
     */
    private int getBgColorMethod(int random) {
        // Maps 0 to 18 onto auto_color01 to auto_color19, so 5 gives auto_color06. Every other
        // value, including negatives and 19 or more, gives auto_color20.
        switch (random) {
            case 0:
                return R.drawable.auto_color01;
            case 1:
                return R.drawable.auto_color02;
            case 2:
                return R.drawable.auto_color03;
            case 3:
                return R.drawable.auto_color04;
            case 4:
                return R.drawable.auto_color05;
            case 5:
                return R.drawable.auto_color06;
            case 6:
                return R.drawable.auto_color07;
            case 7:
                return R.drawable.auto_color08;
            case 8:
                return R.drawable.auto_color09;
            case 9:
                return R.drawable.auto_color10;
            case 10:
                return R.drawable.auto_color11;
            case 11:
                return R.drawable.auto_color12;
            case 12:
                return R.drawable.auto_color13;
            case 13:
                return R.drawable.auto_color14;
            case 14:
                return R.drawable.auto_color15;
            case 15:
                return R.drawable.auto_color16;
            case 16:
                return R.drawable.auto_color17;
            case 17:
                return R.drawable.auto_color18;
            case 18:
                return R.drawable.auto_color19;
        }
        return R.drawable.auto_color20;
    }

    /**
     * Clears the selection first. With allFlag true it then adds every auto ID currently in mList;
     * with false the selection ends empty. The listener is told and all rows are redrawn.
     * mIsChoseFlag is not changed, so the marks only show if select mode is already on.
     */
    public void setCheckAll(boolean allFlag) {
        mIsAllFlag = allFlag;
        mChoseSet.clear();
        if (mIsAllFlag) {
            for (AutoBean autoBean : mList) {
                mChoseSet.add(autoBean.getAutoID());
            }
        }
        if (mOnChoseItemListener != null) {
            mOnChoseItemListener.relsult(mChoseSet);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports the last value given to setCheckAll, not whether every row is actually chosen;
     * tapping rows afterwards does not change it.
     */
    public boolean getCheckAll() {
        return mIsAllFlag;
    }

    /**
     * 选择监听
     */
    public interface OnChoseItemListener {
        /**
         * Called with the adapter's live selection set, not a copy, after each selection change.
         */
        void relsult(Set<String> set);
    }

    /**
     * 自定义ViewHolder
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {
        //背景颜色
        ImageView bgColorImg;
        //自动化图标
        RoundedImageView autoIcon;
        //自动化名称
        TextView name;
        //执行的描述
        TextView detail;
        //创建时间
        TextView time;
        //选择
        ImageView chose;
        //未选中
        ImageView unChose;
        //更多
        ImageView autoMore;
        //无障碍
        ImageView as;
        //开关
        SwitchCompat autoSwitch;

        /**
         * Looks up every row view once, when the holder is created, so bingView can reuse the
         * references on each bind.
         */
        public AutoViewHolder(View itemView) {
            super(itemView);
            bgColorImg = (ImageView) itemView.findViewById(R.id.id_color_bg);
            autoIcon = (RoundedImageView) itemView.findViewById(R.id.auto_icon);
            name = (TextView) itemView.findViewById(R.id.id_name);
            detail = (TextView) itemView.findViewById(R.id.id_detail);
            time = (TextView) itemView.findViewById(R.id.id_time);
            chose = (ImageView) itemView.findViewById(R.id.id_chose);
            unChose = (ImageView) itemView.findViewById(R.id.id_unchose);
            autoMore = (ImageView) itemView.findViewById(R.id.id_more);
            as = (ImageView) itemView.findViewById(R.id.id_as);
            autoSwitch = (SwitchCompat) itemView.findViewById(R.id.id_auto_switch);
        }
    }

    /**
     * 分享到推送
     */
    private void shareAuto(final AutoBean autoBean) {
        //选择要分享的好友
        LayoutDialogUtil.getInstance().choseRemoteDevList(MyApp.getContext(), "请选择要分享给哪些远程设备", null, 9999, new LayoutDialogUtil.onRemoveDevListListener() {
            // The device picker is built on the application context. A null result shows a
            // no-device warning and opens FriendGroupActivity with DataUtil.fgTitle and fgID
            // preset. An empty list does nothing.
            @Override
            public void result(List<RemoteDevBean> list) {
                if (list == null) {
                    ToastUtil.warning("无设备可以导入,请先添加！");
                    DataUtil.fgTitle = "未分组设备";
                    DataUtil.fgID = "666";
                    ActivityUtil.skipActivity(mContext, FriendGroupActivity.class);
                } else if (list.size() > 0) {
                    // Remote IDs are collected into a set, so devices that share an ID are pushed
                    // to once.
                    final Set<String> userSet = new HashSet<>();
                    for (RemoteDevBean remoteDevBean : list) {
                        userSet.add(remoteDevBean.getRemoteID());
                    }
                    //显示进度框
                    LmiotDialog.show(mContext);
                    final List<AutoBean> autoBeanList = new ArrayList<>();
                    autoBeanList.add(autoBean);
                    // The push is sent only after the bean has been uploaded, because the push
                    // extra carries the returned urlMsg.
                    HttpUtilXYPro.getInstance().uploadAutoList(mContext, autoBeanList, "auto", new HttpUtilXYPro.OnUploadListener() {
                        @Override
                        public void result(boolean isSuccess, String tip, String urlMsg) {
                            if (isSuccess) {
                                String title = "收到分享自动化";
                                String body = "自动化名称：" + autoBean.getAutoName();
                                // The extra string is built by PushUtils.getAdminExtraString from
                                // the PUSH_TYPE_AUTO type, this phone's IMEI and the upload's
                                // urlMsg.
                                String extra = PushUtils.getInstance().getAdminExtraString("PUSH_TYPE_AUTO", PhoneUtil.getIMEI(MyApp.getContext()), urlMsg);
                                //推送
                                PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, userSet, title, body, extra, new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuccess, String tip) {
                                        // The progress dialog shown before the upload is hidden
                                        // here when the push result arrives, or in the else branch
                                        // below when the upload itself fails, so it closes on both
                                        // paths.
                                        LogUtil.d(TAG, "个推：推送结果：isSuccess:" + isSuccess);
                                        //隐藏进度框
                                        LmiotDialog.hidden();
                                        if (isSuccess) {
                                            ToastUtil.success("分享成功");
                                        } else {
                                            ToastUtil.err("分享失败");
                                        }
                                    }
                                });
                            } else {
                                //隐藏进度框
                                LmiotDialog.hidden();
                                ToastUtil.warning(tip);
                            }
                        }
                    });
                }
            }
        });
    }

}
