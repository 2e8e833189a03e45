/*
 * Fills a ListView with comment rows for one shared file. Each getView call inflates a fresh
 * item_msg row and fills it from the DataBean at that position: user label, star rating, time and
 * text. It also wires the delete icon. The id from PhoneUtil.getIMEI decides both the "我的评论" label
 * and whether the delete icon shows. Comments whose check state is not 1 are shown in full only to
 * their author and dimmed for everyone else. A successful server delete removes the bean from the
 * list passed to the constructor, so the caller's list shrinks too.
 */
package com.zenmeza.ycjiejin.Store.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.SearchMsgListBeanRes;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class MsgAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; the delete callback removes entries from it.
     */
    private List<SearchMsgListBeanRes.DataBean> mList;

    public MsgAdapter(Context context, List<SearchMsgListBeanRes.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row and repeats each findViewById
        // lookup.
        View view = View.inflate(mContext, R.layout.item_msg, null);
        TextView userText = (TextView) view.findViewById(R.id.id_user);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.id_start);
        TextView timeText = (TextView) view.findViewById(R.id.id_time);
        TextView msgText = (TextView) view.findViewById(R.id.id_msg);
        ImageView delImg = (ImageView) view.findViewById(R.id.id_del);
        final SearchMsgListBeanRes.DataBean msgBean = mList.get(position);
        int checkState = msgBean.getComment_check_state();
        String msg_str = msgBean.getComment_msg();
        String user_dev_id = msgBean.getDev_id();
        // getDev_id must return non-null here, since equals is called on it directly.
        if(user_dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))){
            userText.setText("我的评论");
        }else{
            userText.setText("用户：" + HttpUtilXYPro.getInstance().getUserName(user_dev_id));
        }
        // State 1 shows the text to everyone; any other value takes the pending branch below.
        if(checkState==1) {
            msgText.setText(msg_str);
            msgText.setAlpha(1.0f);
            if(user_dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                delImg.setVisibility(View.VISIBLE);
            }else{
                delImg.setVisibility(View.GONE);
            }
        }else{
            // 待审核 ，
            if(user_dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                msgText.setText(msg_str);
                msgText.setAlpha(1.0f);
                delImg.setVisibility(View.VISIBLE);
            }else {
                msgText.setText("评论审核中……");
                msgText.setAlpha(0.3f);
                delImg.setVisibility(View.GONE);
            }
        }

        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server needs both the file id and the comment id, and the row only changes
                // once the callback reports success.
                HttpUtilXYPro.getInstance().delMsg(msgBean.getFile_id(), msgBean.getComment_id(), new OnBasicListener() {
                    @Override
                    public void result(boolean success, String result) {
                        try{
                            if (!success) {
                                ToastUtil.err(result);
                                return;
                            }
                            // Removing by object rather than by position keeps the right entry
                            // even if rows have shifted since this view was built.
                            mList.remove(msgBean);
                            notifyDataSetChanged();
                            ToastUtil.success("删除成功！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        timeText.setText(msgBean.getComment_time());
        float start = msgBean.getComment_start();
        // A failure in setRating is only logged, so the row is still returned with its other
        // fields filled.
        try {
            ratingBar.setRating(start);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
}
