/*
 * Shows variables as a single-choice list in which each row has name, type and value and a checked
 * or unchecked icon. Tapping a row stores that variable's ID in choseID and redraws every row, so
 * only the row whose ID matches shows the checked icon. Callers read the selection with
 * getChoseID, which stays null until a row is tapped. The listener can be set but is not called in
 * this class.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.R;

import java.util.List;

public class VibraryChoseAdapter extends BaseAdapter {
    private Context mContext;
    private List<VibraryBean> mList;
    /**
     * Holds the ID of the tapped variable rather than a position, so the selection follows the
     * bean if the list order changes.
     */
    private String choseID;

    public VibraryChoseAdapter(Context context, List<VibraryBean> beanList){
        mContext=context;
        mList=beanList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView=View.inflate(mContext,R.layout.item_vibrary_chose,null);
        TextView nameView=itemView.findViewById(R.id.id_name);
        TextView detailView=itemView.findViewById(R.id.id_detail);
        ImageView check_select=itemView.findViewById(R.id.id_checked);
        ImageView check_unSelect=itemView.findViewById(R.id.id_unchecked);

        VibraryBean bean=mList.get(position);
        nameView.setText(bean.getVibraryName());
        detailView.setText("类型："+bean.getVibraryType()+"，\r当前值："+bean.getVibraryValue());

        String vibraryID=bean.getVibraryID();
        // With nothing chosen yet, every row shows the unchecked icon.
        if (TextUtils.isEmpty(choseID)){
            check_select.setVisibility(View.GONE);
            check_unSelect.setVisibility(View.VISIBLE);
        }else {
            if (vibraryID.equals(choseID)){
                check_select.setVisibility(View.VISIBLE);
                check_unSelect.setVisibility(View.GONE);
            }else {
                check_select.setVisibility(View.GONE);
                check_unSelect.setVisibility(View.VISIBLE);
            }
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen row again keeps it chosen; rows can't be deselected here.
                choseID=vibraryID;
                notifyDataSetChanged();
            }
        });

        return itemView;
    }

    public List<VibraryBean> getList() {
        return mList;
    }

    /**
     * choseID is not reset here, so getChoseID can still return an ID that is absent from the new
     * list, in which case no row appears checked.
     */
    public void setList(List<VibraryBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public String getChoseID() {
        return choseID;
    }

    public OnDataListener mOnDataListener;
    public void setOnDataListener(OnDataListener listener){
        mOnDataListener=listener;
    }
    public interface OnDataListener{
        void result(List<VibraryBean> list);
    }
}
