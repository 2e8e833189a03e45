/*
 * Shows stored variables in a list, one row each with name, type and current value plus edit and
 * delete icons. Editing opens a two-field dialog whose hint and keyboard type follow the
 * variable's type. It then writes the new name and value into the same bean, updates that row's
 * text views and saves the bean through VibraryBeanSqlUtil. Deleting removes the record by ID from
 * storage and hands the adapter's list, unchanged, to the registered OnDataListener. The row
 * therefore stays until new data arrives through setList.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

import java.util.List;

public class VibraryAdapter extends BaseAdapter {
    private Context mContext;
    private List<VibraryBean> mList;

    public VibraryAdapter(Context context, List<VibraryBean> beanList){
        mContext=context;
        mList=beanList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or ID lookup is offered here, so callers read beans through getList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each row's
        // listeners capture only that position's bean and views.
        View itemView=View.inflate(mContext,R.layout.item_vibrary,null);
        TextView nameView=itemView.findViewById(R.id.id_name);
        TextView detailView=itemView.findViewById(R.id.id_detail);
        ImageView editView=itemView.findViewById(R.id.id_edit);
        ImageView delView=itemView.findViewById(R.id.id_del);

        VibraryBean bean=mList.get(position);
        nameView.setText(bean.getVibraryName());
        detailView.setText("类型："+bean.getVibraryType()+"，\r当前值："+bean.getVibraryValue());

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hind="请输入默认值";
                int inputType=InputType.TYPE_CLASS_TEXT;
                // Types that match no case keep the plain-text keyboard and the default hint set
                // above.
                switch (bean.getVibraryType()){
                    case ActionData.VibraryType_INT:
                        hind="请输入默认值";
                        inputType=InputType.TYPE_CLASS_NUMBER;
                        break;
                    case ActionData.VibraryType_BOOLEAN:
                        hind="只能输入true或false";
                        break;
                    case ActionData.VibraryType_FLOAT:
                        hind="请输入默认值";
                        inputType=InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        break;
                    case ActionData.VibraryType_STRING:
                        hind="请输入默认值";
                        break;
                }
                LayoutDialogUtil.getInstance().editTwo(MyApp.getContext(),"修改变量", "请输入变量名称", hind,bean.getVibraryName(),bean.getVibraryValue(),1,inputType,new LayoutDialogUtil.EditUserNameMethod() {
                    @Override
                    public void edit(String name, String value) {
                        bean.setVibraryName(name);
                        nameView.setText(name);

                        // For boolean variables anything other than exactly "true" or "false" is
                        // stored as "false", so "True" or "yes" becomes "false".
                        if (bean.getVibraryType().equals(ActionData.VibraryType_BOOLEAN)){
                            if (!value.equals("true") && !value.equals("false")){
                                value="false";
                            }
                        }
                        bean.setVibraryValue(value);
                        detailView.setText("类型："+bean.getVibraryType()+"，\r当前值："+bean.getVibraryValue());

                        // The same bean object, with its ID unchanged, is passed to add after the
                        // in-memory fields have been updated.
                        VibraryBeanSqlUtil.getInstance().add(bean);
                    }
                });
            }
        });

        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only storage is changed here; mList still holds this bean.
                VibraryBeanSqlUtil.getInstance().delByID(bean.getVibraryID());

                if (mOnDataListener !=null){
                    // The listener receives the same list reference, still containing the deleted
                    // bean.
                    mOnDataListener.result(mList);
                }
            }
        });

        return itemView;
    }

    public List<VibraryBean> getList() {
        return mList;
    }

    public void setList(List<VibraryBean> list) {
        // The reference is replaced, not copied, and the view is redrawn at once.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * This field is public and may be null, which is why the delete handler checks it before
     * calling.
     */
    public OnDataListener mOnDataListener;
    public void setOnDataListener(OnDataListener listener){
        mOnDataListener=listener;
    }
    public interface OnDataListener{
        void result(List<VibraryBean> list);
    }
}
