/*
 * Shows the saved scripts (AutoBean) as rows in a SwipeMenuRecyclerView and acts on them. Rows are
 * ordered by sort number, and each shows an icon, a name with search matches in red, an action
 * count and a marker for actions that need accessibility. A tap on a row confirms and then posts a
 * DoAutoBean start event on EventBus. In selection mode a tap instead toggles the row's AutoID in
 * mChoseSet and reports the set to OnChoseItemListener. The more button opens a ten-entry bottom
 * menu whose changes are saved through AutoBeanSqlUtil, after which the row or the whole list is
 * refreshed. mIsChoseFlag and mChoseSet are shared by binding, click handling and setCheckAll.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.ActionSDK.AddActionSDK;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.Design.DesignSortActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.DesignUploadActivity;
import com.zenmeza.ycjiejin.Store.ShareUtils;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ShortCutUtils;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnAutoBeanListener;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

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
 * Raw RecyclerView.Adapter: every holder is created and cast as AutoViewHolder, so getItemViewType
 * returns one type only.
 */
public class AutoAdapter extends RecyclerView.Adapter {

    private static final String TAG = "AutoAdapter";

    /**
     * Either an Activity or the MyApp application object. Code below checks instanceof MyApp to
     * pick a system dialog and to add FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
     * an activity from a non-Activity context.
     */
    private Context mContext;
    SwipeMenuRecyclerView mIdGridview;
    private OnChoseItemListener mOnChoseItemListener;
    /**
     * Holds the most recently built run-confirmation dialog; its button listeners dismiss through
     * this field rather than a local variable.
     */
    private Dialog mDailog;
    /**
     * Reused by several menu entries; each use builds a fresh Intent before starting it.
     */
    private Intent mIntent;
    /**
     * Stores AutoIDs rather than positions, so a selection follows the script across reorders and
     * data changes; adding an ID already present has no effect.
     */
    private Set<String> mChoseSet = new HashSet<>();
    // 是否是选择Item状态
    private boolean mIsChoseFlag = false;
    /**
     * Changed only by setCheckAll and read through getCheckAll; toggling single rows does not
     * update it.
     */
    private boolean mIsAllFlag = false;//当全选删除时，标志为全选状态
    private String mSearchName;
    /**
     * Returns the live set, so changes the caller makes are seen by the adapter's next bind.
     */
    public Set<String> getChoseSet() {
        return mChoseSet;
    }

    /**
     * Does not clear mChoseSet, so re-entering selection mode shows earlier choices still checked
     * unless the caller clears them; the full rebind swaps the more button for the check marks on
     * every row.
     */
    public void setChoseFlag(boolean isChoseFlag) {
        this.mIsChoseFlag = isChoseFlag;
        notifyDataSetChanged();
    }

    public void setOnChoseItemListener(OnChoseItemListener onChoseItemListener) {
        this.mOnChoseItemListener = onChoseItemListener;
    }

    /**
     * Called after each change with the same live mChoseSet instance, not a copy.
     */
    public interface OnChoseItemListener {
        void relsult(Set<String> set);
    }

    /**
     * Replaced as a whole by setData, by delete and by copy; sortData reorders it in place.
     */
    private List<AutoBean> mList;

    /**
     * sortList runs on the caller's list itself, so that list is reordered in place before the
     * first bind.
     */
    public AutoAdapter(Context context, SwipeMenuRecyclerView idGridview, List<AutoBean> list) {
        mContext = context;
        mIdGridview = idGridview;
        mList = list;
        initGridView();
        sortList(mList);
    }

    /**
     * Swipe and long-press drag are turned off because a long press on a row is used to enter
     * selection mode; the move listener still routes any item move to sortData.
     */
    private void initGridView() {
        mIdGridview.setItemViewSwipeEnabled(false);
        mIdGridview.setLongPressDragEnabled(false);

        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
                // The position is read and dropped; no row is removed on dismiss.
                viewHolder.getAdapterPosition();
            }
        };
        mIdGridview.setLongPressDragEnabled(false);
        mIdGridview.setOnItemMoveListener(mItemMoveListener);// RecyclerView的Item的Drag和Swipe的监听。
        mIdGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View.inflate is given a null parent, so layout_* attributes on the item root are not
        // resolved against the RecyclerView.
        return new AutoViewHolder(View.inflate(mContext, R.layout.item_auto_gridview, null));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder1, final int position) {
        bingView(viewHolder1, position);
    }

    /**
     * Runs on every bind and replaces all listeners, so each closure captures the AutoBean and
     * holder for the current position.
     */
    private void bingView(final RecyclerView.ViewHolder viewHolder1, final int position) {
        final AutoViewHolder viewHolder = (AutoViewHolder) viewHolder1;
        final AutoBean autoBean = mList.get(position);

        ImgUtil.setAutoIcon(viewHolder.autoIcon,autoBean.getAutoIcon());
        // The small marker appears when any action in the script maps to an ActionEnum whose isAs
        // is true; tapping it only shows an explanatory toast.
        if (checkAsAction(autoBean)){
            viewHolder.as.setVisibility(View.VISIBLE);
        }else {
            viewHolder.as.setVisibility(View.GONE);
        }
        viewHolder.as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.warning("出现该图标，说明此动作需要开启无障碍！");
            }
        });

        // In selection mode the more button is hidden and exactly one of chose/unChose is shown,
        // depending on whether this AutoID is in mChoseSet.
        if (mIsChoseFlag) {
            viewHolder.autoMore.setVisibility(View.GONE);

            if (mChoseSet.contains(autoBean.getAutoID())) {

                viewHolder.chose.setVisibility(View.VISIBLE);
                viewHolder.unChose.setVisibility(View.GONE);
            } else {
                viewHolder.chose.setVisibility(View.GONE);
                viewHolder.unChose.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.chose.setVisibility(View.GONE);
            viewHolder.unChose.setVisibility(View.GONE);
            viewHolder.autoMore.setVisibility(View.VISIBLE);
        }

        final String name = autoBean.getAutoName();
        if (TextUtils.isEmpty(mSearchName)) {
            viewHolder.name.setText(name);
        } else {
            // The name and the search term are HTML-escaped before the matches are wrapped in red.
            // Only exact, case-sensitive matches get highlighted.
            String format = "<font color='#FF0000'>"+TextUtils.htmlEncode(mSearchName)+"</font>";
            // Pattern.quote makes the search text match literally, and limit -1 keeps trailing
            // empty pieces so a match at the end still gets highlighted. For name "abcab" and
            // search "ab", parts is ["", "c", ""], and joining with the red tag gives red "ab",
            // then "c", then red "ab".
            String[] parts = name.split(Pattern.quote(mSearchName), -1);
            for (int k = 0; k < parts.length; k++) {
                parts[k] = TextUtils.htmlEncode(parts[k]);
            }
            // TextUtils.join puts the red-wrapped search term between each pair of pieces, so
            // there are exactly parts.length - 1 highlights.
            viewHolder.name.setText(Html.fromHtml(TextUtils.join(format, parts)));

        }
        // The count is the size of the script's action list.
        viewHolder.detail.setText("包含：" + autoBean.getActionList().size() + "个动作");

        // 长按更多按钮直接重新定义动作
        viewHolder.autoMore.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // When AutoUtils.canEdit is false, a warning toast is shown instead of opening the
                // editor (the toast text refers to encrypted scripts); returning true consumes the
                // long press either way.
                if (!AutoUtils.canEdit(autoBean)){
                    ToastUtil.warning("加密脚本不能被编辑哦！");
                    return true;
                }
                // The result callback is empty, so nothing here refreshes the row after
                // redefinition.
                AddActionSDK.getInstance().choseAction(autoBean.getAutoID(), autoBean.getAutoName(), new OnAutoBeanListener() {
                    @Override
                    public void result(boolean isSuccess, AutoBean autoBean) {

                    }
                });
                return true;
            }
        });

        // 更多的点击方式
        viewHolder.autoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreDialog(viewHolder.name, viewHolder.autoIcon,autoBean);
            }
        });

        // 注册一个选择按钮的点击事件
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press enters selection mode only from normal mode and preselects this
                // row; once in selection mode it does nothing, but it still returns true so no
                // click follows.
                if (!mIsChoseFlag) {
                    ClickUtils.onlyVibrate(mContext);
                    mIsChoseFlag = true;
                    mChoseSet.add(autoBean.getAutoID());
                    if (mOnChoseItemListener!=null){
                        mOnChoseItemListener.relsult(mChoseSet);
                    }
                    // A full rebind is needed because every row must hide its more button and show
                    // a check mark, not only this one.
                    notifyDataSetChanged();
                }
                return true;
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIsChoseFlag) {
                    // 弹出是否执行动作的对话框
                    mDailog = null;
                    // With the application context there is no activity window, so a system-level
                    // dialog is created instead.
                    if (mContext instanceof MyApp) {//需要用系统的彈窗
                        mDailog = LayoutDialogUtil.createSysDailog(mContext, R.layout.dialog_doauto);
                    } else {
                        mDailog = LayoutDialogUtil.createDailog(mContext, R.layout.dialog_doauto);
                    }
                    TextView tvDetail = mDailog.findViewById(R.id.tv_detail);
                    TextView tvSure = mDailog.findViewById(R.id.tv_sure);
                    ImageView ivCancel = mDailog.findViewById(R.id.iv_cancel);
                    // The message uses the plain name, without search highlighting.
                    tvDetail.setText("您是否要执行：\n" + name);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 要执行任务动作
                            mDailog.dismiss();
                            // The dialog and the app's floating menu are closed before the start
                            // event is posted; DoAutoBean carries the script and the
                            // DOAUTO_TYPE_START type to EventBus subscribers.
                            MyApp.getInstance().hideMenuDialog();
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                    });
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDailog.dismiss();
                        }
                    });
                } else {//点击事件
                    // Toggling updates this holder's two icons directly instead of notifying the
                    // adapter, so only this row changes on screen.
                    if (mChoseSet.contains(autoBean.getAutoID())) {
                        mChoseSet.remove(autoBean.getAutoID());
                        viewHolder.chose.setVisibility(View.GONE);
                        viewHolder.unChose.setVisibility(View.VISIBLE);
                    } else {
                        mChoseSet.add(autoBean.getAutoID());
                        viewHolder.chose.setVisibility(View.VISIBLE);
                        viewHolder.unChose.setVisibility(View.GONE);
                    }

                    if (mOnChoseItemListener != null) {
                        mOnChoseItemListener.relsult(mChoseSet);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 交换两个条目的位置并保存排序
     *
     * @param fromPosition
     * @param toPosition
     */
    public void sortData(final int fromPosition, final int toPosition) {
        try {
            Collections.swap(mList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
                AutoBeanSqlUtil.getInstance().addList(mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new list is shown in the order given, because sortList is not called here; a null or
     * empty searchName turns highlighting off.
     */
    public void setData(List<AutoBean> list, String searchName) {
        mList = list;
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    public void setSearchName(String searchName) {
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * The index passed to click matches the order in which entries are added below (0 rename … 9
     * delete), so adding or reordering entries requires matching changes to the switch cases.
     */
    private void showMoreDialog(TextView nameTV, RoundedImageView autoIconIMG, AutoBean autoBean) {
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.group_text, "修改名称", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.ac_group_img, "修改图片", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.ac_mm_edit, "重新定义", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.sort, "排序动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.share_file, "分享文件", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_zxing, "生成二维码", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.upload, "上传到共享", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_shortcut, "发送到桌面", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除捷径", null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int type) {
                switch (type) {
                    case 0:// 修改名字
                        // The rename is saved through AutoBeanSqlUtil.add on the existing bean and
                        // written straight into the row's TextView, without a rebind.
                        LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, "捷径名称", "输入名称",
                                autoBean.getAutoName(), new LayoutDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        autoBean.setAutoName(name);
                                        AutoBeanSqlUtil.getInstance().add(autoBean);
                                        nameTV.setText(name);
                                    }
                                });
                        break;
                    case 1://修改图标
                        AutoUtils.setAutoIcon(autoBean.getAutoIcon(), new AutoUtils.OnIconStringListener() {
                            @Override
                            public void result(String icon) {
                                // Like a rename, the new icon is written to the database.
                                autoBean.setAutoIcon(icon);
                                AutoBeanSqlUtil.getInstance().add(autoBean);
                                ImgUtil.setAutoIcon(autoIconIMG, icon);
                            }
                        });
                        break;
                    case 2:// 重新定义
                        // Same path as a long press on the more button, with the same canEdit
                        // guard.
                        if (!AutoUtils.canEdit(autoBean)){
                            ToastUtil.warning("加密脚本不能被编辑哦！");
                            return;
                        }
                        AddActionSDK.getInstance().choseAction(autoBean.getAutoID(), autoBean.getAutoName(), new OnAutoBeanListener() {
                            @Override
                            public void result(boolean isSuccess, AutoBean autoBean) {
                            }
                        });
                        break;
                    case 3://复制动作
                        if (!AutoUtils.canEdit(autoBean)){
                            ToastUtil.warning("加密脚本不能被复制哦！");
                            return;
                        }
                        copyAuto(autoBean);
                        break;
                    case 4://排序动作
                        // FLAG_ACTIVITY_NEW_TASK is added only when starting from the application
                        // context.
                        mIntent = new Intent(mContext, DesignSortActivity.class);
                        if (mContext instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(mIntent);
                        break;

                    case 5://分享文件
                        if (!AutoUtils.canEdit(autoBean)){
                            ToastUtil.warning("加密脚本不能被分享哦！");
                            return;
                        }
                        // The script is serialized as a one-element JSON array and saved as
                        // "<name>.tsm" through FileUtils.saveAPPFile, which returns the path to
                        // share.
                        List<AutoBean> list1 = new ArrayList<>();
                        list1.add(autoBean);
                        String json = new Gson().toJson(list1);
                        String filePath = FileUtils.saveAPPFile(autoBean.getAutoName() + ".tsm", json);

                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(filePath));
                        } else {
                            uri = Uri.fromFile(new File(filePath));
                        }
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        sendIntent.setType("*/*");
                        if (mContext instanceof MyApp){
                            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(Intent.createChooser(sendIntent, "分享捷径文件"));
                        break;
                    case 6://生成二维码
                        if (!AutoUtils.canEdit(autoBean)){
                            ToastUtil.warning("加密脚本不能被分享哦！");
                            return;
                        }
                        showZxing(autoBean);
                        break;
                    case 7://上传到共享
                        if (!AutoUtils.canEdit(autoBean)){
                            ToastUtil.warning("加密脚本不能被共享哦！");
                            return;
                        }
                        uploadAuto(autoBean);
                        break;
                    case 8://发送到桌面
                        //提示开启桌面快捷方式权限
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "发送到桌面需开启相应权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isOk) {
                                if (isOk){
                                    // ShortCutUtils needs an Activity, so from the application
                                    // context only a warning toast is shown.
                                    if (!(mContext instanceof Activity)) {
                                        ToastUtil.warning("请在应用内发送到桌面！");
                                        return;
                                    }
                                    String autoIcon = autoBean.getAutoIcon();
                                    // The stored icon string is decoded to a Bitmap; when the
                                    // string is empty or decoding returns null, the overload
                                    // without a bitmap is used.
                                    if (!TextUtils.isEmpty(autoIcon)){
                                        Bitmap bitmap = ImgUtil.stringToBitMap(autoIcon);
                                        if (bitmap!=null){
                                            // The context is cast to Activity; with the application
                                            // context this entry only shows a warning above.
                                            ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(),autoBean.getAutoID(),bitmap);
                                        }else {
                                            ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(),autoBean.getAutoID());
                                        }
                                    }else {
                                        ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(),autoBean.getAutoID());
                                    }
                                    ToastUtil.success("发送成功！");
                                }else {
                                    ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                }
                            }
                        });
                        break;
                    case 9:
                        //删除捷径
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "删除后不可恢复，您确定要删除:\n"+autoBean.getAutoName()+"吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isOk) {
                                if (isOk){
                                    // After deleting by AutoID, the list is reloaded from the
                                    // database and sorted, then replaces mList before the full
                                    // rebind.
                                    AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                    ToastUtil.success("删除成功！");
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
     * Scripts that fail AutoUtils.canUpLoad only get a vibration and an error toast (the text says
     * shared scripts cannot be uploaded). Otherwise the server is asked for a file already stored
     * under this AutoID before the upload screen is opened.
     */
    private void uploadAuto(AutoBean autoBean) {

        if (AutoUtils.canUpLoad(autoBean)) {
            HttpUtilXYPro.getInstance().searchOneFile(autoBean.getAutoID(), new HttpUtilXYPro.OnFileOneListener() {
                @Override
                public void result(boolean isSuccess, String result, FileBean fileBean) {
                    final FileBean bean = fileBean;
                    // Only fileBean is checked: a failed lookup that returns null takes the same
                    // path as no file on the server.
                    if (bean==null){
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String result) {
                                if (isSuccess){
                                    mIntent = new Intent(mContext, DesignUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    // The existing server record is handed to DesignUploadActivity
                                    // through the static DataUtil.scriptBean, not through an
                                    // extra. It is set to null here so a record left from an
                                    // earlier upload is not reused.
                                    DataUtil.scriptBean = null;
                                    if (mContext instanceof MyApp) {
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    mContext.startActivity(mIntent);
                                }
                            }
                        });
                    }else {
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String result) {
                                if (isSuccess){
                                    mIntent = new Intent(mContext, DesignUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    // The found record is stored in DataUtil.scriptBean before
                                    // startActivity, so it is in place when the upload screen
                                    // starts.
                                    DataUtil.scriptBean = bean;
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
            ToastUtil.err("分享捷径不能被上传！");
        }
    }

    /**
     * Uploads the script alone, under type "auto", to obtain a fileId, then shows a QR code for
     * it. A loading dialog covers the request and is hidden on both outcomes; on failure the
     * server's message is shown as a toast.
     */
    private void showZxing(AutoBean autoBean) {
        LoadingDialog.show(mContext, LoadingDialog.DialogType.CENTER,true,"");
        final List<AutoBean> list = new ArrayList<>();
        list.add(autoBean);
        HttpUtilXYPro.getInstance().uploadAutoList(mContext, list, "auto", new HttpUtilXYPro.OnUploadListener() {
            @Override
            public void result(boolean isSuccess, String result, String fileId) {
                LoadingDialog.hidden();
                if (isSuccess){
                    // The script name is passed for both of the first two text arguments.
                    AutoUtils.showAutoZxing(mContext,autoBean.getAutoName(),autoBean.getAutoName(),"auto",fileId);
                }else {//生成二维码失败
                    ToastUtil.warning(result);
                }
            }
        });
    }

    /**
     * Looks up each child view once per holder, so bingView only sets content and listeners.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView autoIcon;
        TextView name;
        TextView detail;
        ImageView chose;
        ImageView unChose;
        ImageView autoMore;
        ImageView as;

        public AutoViewHolder(View itemView) {
            super(itemView);
            autoIcon = itemView.findViewById(R.id.auto_icon);
            name = itemView.findViewById(R.id.id_name);
            detail = itemView.findViewById(R.id.id_detail);
            chose = itemView.findViewById(R.id.id_chose);
            unChose = itemView.findViewById(R.id.id_unchose);
            autoMore = itemView.findViewById(R.id.id_more);
            as =  itemView.findViewById(R.id.id_as);
        }
    }

    /**
     * 判断捷径中是否包含需要开启无障碍的动作
     * @param autoBean
     * @return
     */
    private boolean checkAsAction(AutoBean autoBean) {

        try {
            List<ActionBean> list = autoBean.getActionList();
            for (ActionBean bean:list){
                ActionEnum actionEnum = ActionEnum.getEnum(bean.getActionType());
                if (actionEnum!=null){
                    if (actionEnum.isAs()){
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Copies through a JSON round trip and replaces every occurrence of the old AutoID in the JSON
     * text with a new one, so fields holding the ID anywhere in the structure point to the copy.
     * The id is cleared and "_副本" is appended to the name before saving.
     */
    private void copyAuto(AutoBean autoBean) {//复制动作
        String json = new Gson().toJson(autoBean);
        String newID = TimeUtils.createAutoID();
        json = json.replaceAll(autoBean.getAutoID(),newID);
        AutoBean bean = new Gson().fromJson(json,AutoBean.class);
        bean.setId(null);
        bean.setAutoName(autoBean.getAutoName()+"_副本");
        AutoBeanSqlUtil.getInstance().add(bean);
        ToastUtil.success("复制成功！");
        // The reloaded list is not passed to sortList here, so rows appear in the order searchAll
        // returns them.
        mList = AutoBeanSqlUtil.getInstance().searchAll();
        notifyDataSetChanged();
    }
    /**
     * Sorts ascending by sortNum in place. Collections.sort is stable, so entries with equal
     * numbers keep their relative order; for example, numbers 2,0,1 become 0,1,2.
     */
    private void sortList(List<AutoBean> list){//按排序号从小到大排列
        Collections.sort(list, new Comparator<AutoBean>() {
            @Override
            public int compare(AutoBean bean1, AutoBean bean2) {
                if (bean1.getSortNum() > bean2.getSortNum()){
                    return 1;
                }else if (bean1.getSortNum() == bean2.getSortNum()){
                    return 0;
                }else {
                    return -1;
                }
            }
        });
    }

    /**
     * Always clears mChoseSet first. When isCheck is true it then adds every AutoID in mList, and
     * when false it leaves the set empty. The listener is notified and all rows are rebound, but
     * mIsChoseFlag is left unchanged.
     */
    public void setCheckAll(boolean isCheck) {
        mIsAllFlag = isCheck;
        mChoseSet.clear();
        if (mIsAllFlag){
            for (AutoBean bean:mList){
                mChoseSet.add(bean.getAutoID());
            }
        }
        if (mOnChoseItemListener != null) {
            mOnChoseItemListener.relsult(mChoseSet);
        }
        notifyDataSetChanged();
    }

    public boolean getCheckAll(){
        return mIsAllFlag;
    }
}
