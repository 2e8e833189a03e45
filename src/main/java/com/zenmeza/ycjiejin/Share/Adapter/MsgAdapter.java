/*
 * Binds a list of comment records to list rows, inflating item_msg for each row and filling in the
 * author label, comment text, time, star rating and a delete icon. Each record's dev_id is
 * compared with this device's IMEI from PhoneUtil to tell the viewer's own comments from other
 * people's. That comparison, together with the check state, decides what text is shown and whether
 * delete is offered. Delete calls HttpUtilXYPro.delMsg, and on success it removes the record from
 * the list the caller passed in and refreshes the list.
 */
package com.zenmeza.ycjiejin.Share.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.SearchMsgListBeanRes;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnBasicListener;

import java.util.List;

public class MsgAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the very list object given to the constructor, so removals made by the delete handler
     * are also seen by the caller.
     */
    private List<SearchMsgListBeanRes.DataBean> mList;

    public MsgAdapter(Context context, final List<SearchMsgListBeanRes.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is discarded, so each
        // row gets fresh listeners bound to its own msgBean.
        view = View.inflate(mContext, R.layout.item_msg, null);
        TextView userView = view.findViewById(R.id.id_user);
        RatingBar starView = view.findViewById(R.id.id_start);
        TextView timeView = view.findViewById(R.id.id_time);
        TextView msgView = view.findViewById(R.id.id_msg);
        ImageView delView = view.findViewById(R.id.id_del);

        final SearchMsgListBeanRes.DataBean msgBean = mList.get(position);
        int comment_check_state = msgBean.getComment_check_state();
        String comment_msg = msgBean.getComment_msg();
        String dev_id = msgBean.getDev_id();
        // dev_id is dereferenced here, so every record needs a non-null dev_id; a match with this
        // device's IMEI labels the row as the viewer's own comment.
        if (dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            userView.setText("我的评论");
        } else {
            userView.setText("用户：" + HttpUtilXYPro.getInstance().getUserName(dev_id));
        }
        // Cases: state 1 shows the text to everyone and offers delete only on own rows. Any other
        // state shows own comments in full with delete, and shows others the pending placeholder
        // at 30% alpha. Example: state 0 with a foreign dev_id gives "评论审核中……", alpha 0.3, and no
        // delete icon.
        if (comment_check_state == 1) {
            msgView.setText(comment_msg);
            msgView.setAlpha(1.0f);
            if (dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                delView.setVisibility(View.VISIBLE);
            } else {
                delView.setVisibility(View.GONE);
            }
        } else {
            if (dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                msgView.setText(comment_msg);
                msgView.setAlpha(1.0f);
                delView.setVisibility(View.VISIBLE);
            } else {
                msgView.setText("评论审核中……");
                msgView.setAlpha(0.3f);
                delView.setVisibility(View.GONE);
            }
        }
        // The listener is attached even when delView is GONE; a gone view takes no clicks, so
        // delete can only start from the viewer's own rows.
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpUtilXYPro.getInstance().delMsg(msgBean.getFile_id(), msgBean.getComment_id(), new OnBasicListener() {
                    @Override
                    public void result(boolean success, String msg) {
                        // On failure the row is left as it is; on success the captured bean is
                        // removed by object rather than by position, so the right record goes even
                        // if positions have shifted since this row was built.
                        if (!success) return;
                        try {
                            mList.remove(msgBean);
                            MsgAdapter.this.notifyDataSetChanged();
                            ToastUtil.success("删除成功！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        timeView.setText(msgBean.getComment_time());
        float commentStart = msgBean.getComment_start();
        // An exception from setRating is only logged, so the row is still returned.
        try {
            starView.setRating(commentStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
