/*
 * Binds shared-market script files into RecyclerView cards: title with optional search
 * highlighting, icon, tint colour, favourite state, counts, lock state and an owner-only delete
 * button. Favourite state comes from the local AutoBeanSqlUtil store, looked up by the part of the
 * file id after "_share". The loveText tag then carries the local id, so the toggle knows whether
 * to download or to delete. Server deletes go through HttpUtilXYPro and, on success, remove the
 * bean from mList and refresh. Tapping the comment area fetches the file's comments and opens a
 * bottom dialog that lists them through MsgAdapter and sends new ones with a 1 to 5 star rating.
 */
package com.zenmeza.ycjiejin.Store.Adapter;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.SearchMsgListBeanRes;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.DataDetailActivity;
import com.zenmeza.ycjiejin.Store.ShareUtils;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.DebugUtli;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Data adapter.
 */

public class ShareAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ShareAdapter";
    private Context mContext;
    /**
     * Shared with the caller by reference; the delete callbacks remove entries from it in place.
     */
    private List<FileBean> mList;
    /**
     * When false, the delete button stays hidden even on the device owner's own files.
     */
    boolean mShowDel;
    /**
     * Null or empty means no highlighting; it is set only through setData.
     */
    String mSearchName;

    public ShareAdapter(Context context, boolean showDel, List<FileBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mShowDel = showDel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // RecyclerView.
        View view = View.inflate(mContext, R.layout.item_share, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder autoViewHolder = (MyViewHolder) holder;
        final FileBean fileBean = mList.get(position);

        String app_name = fileBean.getApp_name();
        // app_name may carry a colour after "##". For example, "Foo##3366FF" splits into two parts
        // and tints bgColorImg with #3366FF. Any other split count leaves the tint untouched.
        String[] names = app_name.split("##");
        LogUtil.d(TAG, "app_name0000=" + app_name);
        if(names.length==2){
            String color = "#" + names[1];
            if(!TextUtils.isEmpty(color)){
                try {
                    // parseColor throws on an invalid colour string; the catch leaves the current
                    // tint and lets binding continue.
                    autoViewHolder.bgColorImg.setColorFilter(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String file_name = fileBean.getFile_name();
        // Strips the .tsm extension before the name is displayed or highlighted.
        file_name = file_name.replace(".tsm","");
        if(TextUtils.isEmpty(mSearchName)){
            autoViewHolder.name.setText(file_name);
        }else {
            // Every occurrence of the search term is wrapped in a red font tag and rendered by
            // Html.fromHtml. For example, "auto click" with the term "click" shows "auto " plain
            // and "click" in red.
            String newName= file_name.replace(mSearchName,"<font color='#FF0000'>"+mSearchName+"</font>");
            autoViewHolder.name.setText(Html.fromHtml(newName));
        }
        String file_img_url = fileBean.getFile_img_url();
        String script_img = null;
        if (!TextUtils.isEmpty(file_img_url)) {
            // The remote icon URL is a base taken from the ycjiejin.url system property (falling
            // back to a built-in default), then "images/", the package name and the stored
            // relative path.
            script_img = System.getProperty("ycjiejin.url", "https://www.images-host.example/") + "images/" + MyApp.getContext().getPackageName() + "/" + file_img_url;
            LogUtil.d(TAG, "script_img:" + script_img);
            RequestOptions options = new RequestOptions()
                    .fitCenter();
            Glide.with(MyApp.getContext()).load(script_img).apply(options)
                    .into(autoViewHolder.autoIcon);
        } else {
            // With no image path, the bundled small icon is loaded, which also replaces whatever a
            // recycled holder showed.
            Glide.with(mContext).load(R.drawable.icon_small).into(autoViewHolder.autoIcon);
        }

        final String file_id = fileBean.getFile_id();
        // 根据 localid 查询是否已收藏
        String[] ss = file_id.split("_share");
        // For example, "abc_share42.tsm" splits into "abc" and "42.tsm", giving local id "42". Ids
        // without exactly one "_share" split fall through to the not-favourited state.
        if(ss.length==2){
            String local_id = ss[1].replace(".tsm", "");
            AutoBean saveBean = AutoBeanSqlUtil.getInstance().searchByID(local_id);
            if (saveBean != null) {
                autoViewHolder.loveText.setText("已收藏");
                // The tag keeps the local AutoID so the toggle below can delete it without another
                // lookup; a null tag means not favourited.
                autoViewHolder.loveText.setTag(saveBean.getAutoID());
                Glide.with(mContext).load(R.drawable.group_love_01).into(autoViewHolder.loveImg);
            } else {
                autoViewHolder.loveText.setText("未收藏");
                autoViewHolder.loveText.setTag(null);
                Glide.with(mContext).load(R.drawable.group_love).into(autoViewHolder.loveImg);
            }
        }else{
            autoViewHolder.loveText.setText("未收藏");
            autoViewHolder.loveText.setTag(null);
            Glide.with(mContext).load(R.drawable.group_love).into(autoViewHolder.loveImg);
        }



        autoViewHolder.autoIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press deletion works only in debug builds and deletes with the file's own
                // dev id. The listener returns true in every build, so the long press is consumed
                // either way.
                if (DebugUtli.isDebugVersion(MyApp.getContext())) {
                    HttpUtilXYPro.getInstance().delShareFile(file_id, fileBean.getDev_id(), new OnBasicListener() {
                        @Override
                        public void result(boolean success, String result) {
                            if (success) {
                                ToastUtil.success("删除成功！");
                                mList.remove(fileBean);
                                notifyDataSetChanged();
                            } else {
                                ToastUtil.err(result);
                            }
                        }
                    });
                }
                return true;
            }
        });

        autoViewHolder.loveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means there is no local copy: the file is downloaded through
                // ShareUtils and the returned id becomes the tag. Otherwise the local record with
                // that id is deleted and the row is reset.
                Object object = autoViewHolder.loveText.getTag();
                if (object == null) {  // 未下载
                    ShareUtils.getInstance().downShareFile(mContext,fileBean,new OnBasicListener() {
                        @Override
                        public void result(boolean success, String pathOrAutoID) {
                            if(success){
                                ToastUtil.success("收藏成功！");
                                // The id returned by the download is stored so a later tap can
                                // pass it to delByID.
                                autoViewHolder.loveText.setTag(pathOrAutoID);
                                autoViewHolder.loveText.setText("已收藏");
                                Glide.with(mContext).load(R.drawable.group_love_01).into(autoViewHolder.loveImg);
                            }else{
                                ToastUtil.err(pathOrAutoID);
                            }
                        }
                    });
                }else{
                    String autoID = (String) object;
                    // Unfavouriting only removes the local record; the server is not contacted.
                    AutoBeanSqlUtil.getInstance().delByID(autoID);
                    autoViewHolder.loveText.setText("未收藏");
                    autoViewHolder.loveText.setTag(null);
                    Glide.with(mContext).load(R.drawable.group_love).into(autoViewHolder.loveImg);
                }
            }
        });


        // Counts are concatenated onto an empty string so setText gets text; an int would be taken
        // as a resource id.
        autoViewHolder.msgText.setText("" + fileBean.getFile_comment_num());
        String user_devid = fileBean.getDev_id();
        // Only the uploader's own device can see the delete button, and only when mShowDel is set.
        if (user_devid.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            if(mShowDel) {
                autoViewHolder.delBt.setVisibility(View.VISIBLE);
            }else{
                autoViewHolder.delBt.setVisibility(View.GONE);
            }
            int checkState = fileBean.getFile_check_state();
            if(checkState==1){
                String newName = "作者：我".replace("我", "<font color='#FF0000'>我</font>");
            }else{
                String newName = "作者：我(审核中)".replace("我(审核中)", "<font color='#FF0000'>我(审核中)</font>");
            }
        } else {
            autoViewHolder.delBt.setVisibility(View.GONE);
        }

        autoViewHolder.detail.setText("简介：" + fileBean.getFile_detail());
        autoViewHolder.pointText.setText("" + fileBean.getFile_point());
        String password = fileBean.getFile_password();
        // Any non-empty password marks the file as encrypted, shown in red.
        if(!TextUtils.isEmpty(password)){
            String newName = "已加密".replace("已加密", "<font color='#FF0000'>已加密</font>");
            autoViewHolder.lockText.setText(Html.fromHtml(newName));
        }else{
            autoViewHolder.lockText.setText("未加密");
        }
        autoViewHolder.downText.setText("" + fileBean.getFile_down_num());



        autoViewHolder.downBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected bean reaches DataDetailActivity through the static
                // DataUtil.mFileBean rather than the intent, so it must be set before
                // startActivity.
                DataUtil.mFileBean = fileBean;
                Intent intent = new Intent(mContext, DataDetailActivity.class);
                // An Application context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                if (mContext instanceof Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        });
        autoViewHolder.delBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete needs confirmation first, and the server call sends the current
                // device id as the owner.
                LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "您确定要删除共享市场的脚本吗？",
                        true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    HttpUtilXYPro.getInstance().delShareFile(file_id, PhoneUtil.getIMEI(MyApp.getContext()), new OnBasicListener() {
                                        @Override
                                        public void result(boolean success, String result) {
                                            if (success) {
                                                ToastUtil.success("删除成功！");
                                                // Removes the bean by object and refreshes the whole
                                                // list, since the bound position may be stale by the
                                                // time the callback runs.
                                                mList.remove(fileBean);
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtil.err(result);
                                            }
                                        }
                                    });
                                }
                            }
                        });
            }
        });


        // 评论
        autoViewHolder.msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsg(file_id);
            }
        });

    }

    /**
     * Starts a script by posting a DOAUTO_TYPE_START DoAutoBean on the default EventBus. If the
     * tag holds an id, the AutoBean is looked up locally. Otherwise the file is downloaded first
     * and the downloaded record is used.
     */
    private void executeAuto(final MyViewHolder autoViewHolder,FileBean fileBean) {
        Object object = autoViewHolder.loveText.getTag();
        if (object != null) {
            String pathOrAutoID = (String) object;
            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(pathOrAutoID);
            if(autoBean!=null) {
                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
            }else{
                ToastUtil.err("执行失败，文件不存在！");
            }
        } else {
            // With no local copy, the download callback resolves the record from the returned id
            // before posting the start event.
            ShareUtils.getInstance().downShareFile(mContext,fileBean,new OnBasicListener() {
                @Override
                public void result(boolean success, String pathOrAutoID) {
                    if(success){
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(pathOrAutoID);
                        AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                        if (autoBean != null) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        } else {
                            ToastUtil.err("执行失败，文件不存在！");
                        }
                    }else{
                        ToastUtil.err(pathOrAutoID);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor or to setData.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list and the search term together and rebinds every row, so the highlighting
     * matches the new list.
     */
    public void setData(List<FileBean> list, String searchName) {
        this.mList = list;
        this.mSearchName = searchName;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same item_share layout.
        return 0;
    }

    /**
     * Looks up each child view once, when the holder is created, so binding needs no findViewById
     * calls.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, detail, downBt, pointText, lockText, downText;
        ImageView bgColorImg;
        RoundedImageView autoIcon;
        LinearLayout loveLayout;
        TextView loveText;
        ImageView loveImg;
        TextView msgText;
        LinearLayout msgLayout;
        TextView delBt;
        LinearLayout bottomLayout;
        LinearLayout pointLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            bgColorImg = itemView.findViewById(R.id.id_color_bg);
            autoIcon = itemView.findViewById(R.id.auto_icon);
            name = itemView.findViewById(R.id.id_name);
            detail = itemView.findViewById(R.id.id_detail);
            downBt = itemView.findViewById(R.id.id_down);
            pointText = itemView.findViewById(R.id.id_point);
            lockText = itemView.findViewById(R.id.id_lock_text);
            downText = itemView.findViewById(R.id.id_down_num);
            loveLayout = itemView.findViewById(R.id.id_love_layout);
            loveText = itemView.findViewById(R.id.id_love_text);
            loveImg = itemView.findViewById(R.id.id_love_img);
            msgText = itemView.findViewById(R.id.id_msg_text);
            msgLayout = itemView.findViewById(R.id.id_msg_layout);
            delBt = itemView.findViewById(R.id.id_del);
            bottomLayout = itemView.findViewById(R.id.id_bottom_layout);
            pointLayout = itemView.findViewById(R.id.id_point_layout);
        }
    }


    //  1，获取所有的评论，2，输入评论，3，选择星级
    private void showMsg(final String file_id) {
        // 获取所有的评论
        HttpUtilXYPro.getInstance().searchMsgList(file_id, new HttpUtilXYPro.OnMsgListListener() {
            @Override
            public void result(boolean success, String errMsg, List<SearchMsgListBeanRes.DataBean> msgList) {
                // On failure, only a toast appears and no dialog opens. A null list from the
                // server becomes an empty one, so the dialog still opens with no rows.
                if (!success) {
                    ToastUtil.err(errMsg);
                    return;
                }
                if (msgList == null) {
                    msgList = new ArrayList<>();
                }
                showScriptMsgDialog(file_id, msgList);
            }
        });
    }

    /**
     * 显示脚本信息(分享)，输入评论和星级
     *参数：list，平台传过来
     */
    private void showScriptMsgDialog(final String file_id, List<SearchMsgListBeanRes.DataBean> list) {
        // Both buttons of MyButtomView only dismiss the dialog; sending is handled by sendText
        // below.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_msglist);
        dialog.setCancelable(true);
        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
            }
        });
        ListView listView = dialog.findViewById(R.id.id_listivew);
        final RatingBar ratingBar = dialog.findViewById(R.id.id_ratingbar);
        final EditText editText = dialog.findViewById(R.id.id_edit);
        TextView sendText = dialog.findViewById(R.id.id_send);
        final ImageView closeEdit = dialog.findViewById(R.id.img_close);

        closeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // The clear icon is visible only while the field contains text.
                if (TextUtils.isEmpty(content)) {
                    closeEdit.setVisibility(View.GONE);
                } else {
                    closeEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 设置评论列表
        MsgAdapter msgAdapter = new MsgAdapter(mContext, list);
        // The list is handed to MsgAdapter by reference, so a comment deleted there also
        // disappears from this list.
        listView.setAdapter(msgAdapter);

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送表扬（星级）和留言
                String text = editText.getText().toString();
                // Empty input vibrates, shows a warning and keeps the dialog open.
                if (TextUtils.isEmpty(text)) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    ToastUtil.warning("内容不能为空！");
                    return;
                }
                // The dialog closes before the request, so the result is reported only by toast
                // and the new comment is not added to any shown list.
                dialog.dismiss();
                // The float rating is truncated and then clamped to 1..5. For example, 0 or 0.5
                // becomes 1 and 3.5 becomes 3.
                int start = (int) ratingBar.getRating();
                if (start < 1) {
                    start = 1;
                } else if (start > 5) {
                    start = 5;
                }
                // The text and the clamped star count are sent together for this file id.
                HttpUtilXYPro.getInstance().addMsg(mContext, file_id, text, start, new OnBasicListener() {
                    @Override
                    public void result(boolean success, String result) {
                        if (success) {
                            ToastUtil.success("评价成功！");
                        } else {
                            ToastUtil.err(result);
                        }
                    }
                });
            }
        });


    }

}
