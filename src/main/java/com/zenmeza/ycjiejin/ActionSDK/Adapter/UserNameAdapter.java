/*
 * Lists username and password pairs through a BaseAdapter backed by a caller-supplied list that it
 * changes in place. Each row gets edit and delete buttons. Editing replaces the entry for that row
 * through a two-field dialog and updates the row's text directly, while deleting removes the entry
 * and redraws the list. setList, addText and addTextList change the backing list and trigger
 * redraws.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Bean.TextUserName;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

import java.util.List;

public class UserNameAdapter extends BaseAdapter {

    private Context mContext;

    private List<TextUserName> mList;

    public UserNameAdapter(Context context, List<TextUserName> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor or setList must not be null, or this throws.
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
    public View getView(final int positon, View view, ViewGroup viewGroup) {
        // The view offered for reuse is ignored, so every call inflates a new row.
        View inflate = View.inflate(mContext, R.layout.item_text_username, null);
        final TextView name = inflate.findViewById(R.id.id_username);
        final TextView pass = inflate.findViewById(R.id.id_password);
        ImageView edit = inflate.findViewById(R.id.id_edit);
        ImageView del = inflate.findViewById(R.id.id_del);
        final TextUserName textUserName = mList.get(positon);
        name.setText("账号：" + textUserName.getUserName());
        pass.setText("密码：" + textUserName.getPassword());
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog starts with the entry's current values. Its result replaces the entry
               // with a new TextUserName and updates this row's two TextViews without a full
               // refresh.
               LayoutDialogUtil.getInstance().editTwo(mContext, "编辑账号密码", "请输入账号", "请输入密码", mList.get(positon).getUserName(), mList.get(positon).getPassword(), 1, 1, new LayoutDialogUtil.EditUserNameMethod() {
                    @Override
                    public void edit(String userName, String password) {
                        TextUserName newUser = new TextUserName(userName, password);
                        mList.set(positon, newUser);
                        name.setText("账号：" + userName);
                        pass.setText("密码：" + password);
                    }
                });
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the index this row was built for, then redraws every row.
                mList.remove(positon);
                notifyDataSetChanged();
            }
        });
        return inflate;
    }

    public List<TextUserName> getList() {
        return mList;
    }

    public void setList(List<TextUserName> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends one pair and redraws. The list must not be null.
     */
    public void addText(String name, String text) {
        mList.add(new TextUserName(name, text));
        notifyDataSetChanged();
    }


    /**
     * The list is redrawn at once, and again 500 ms later on the Handler of the thread that calls
     * this.
     */
    public void addTextList(List<TextUserName> list) {
        mList.addAll(list);
        notifyDataSetChanged();
        // 延迟刷新列表
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);

    }
}
