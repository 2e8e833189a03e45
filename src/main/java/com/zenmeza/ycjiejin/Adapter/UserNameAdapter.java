/*
 * Shows a list of account-and-password pairs, each row with an edit button and a delete button
 * that change the shared list in place. Edit opens a two-field dialog and replaces the entry at
 * the row's position; callers read the result back through getList.
 */
package com.zenmeza.ycjiejin.Adapter;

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
        // Requires a non-null list, given either to the constructor or to setList.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed by position; getList returns the data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
            // A new row is inflated on every call, and convertView is never reused.
            view = View.inflate(mContext, R.layout.item_text_username, null);

        final TextView name = view.findViewById(R.id.id_username);
        final TextView pass = view.findViewById(R.id.id_password);

        ImageView edit = view.findViewById(R.id.id_edit);
        ImageView del = view.findViewById(R.id.id_del);

        final TextUserName textUserName = mList.get(position);

        name.setText("账号：" + textUserName.getUserName());

        pass.setText("密码：" + textUserName.getPassword());

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is prefilled from the list at the position captured when this row was
                // built.
                LayoutDialogUtil.getInstance().editTwo(mContext,
                        "编辑账号密码",
                        "请输入账号",
                        "请输入密码",
                        mList.get(position).getUserName(),
                        mList.get(position).getPassword(),
                        1,1,
                        new LayoutDialogUtil.EditUserNameMethod() {
                    @Override
                    public void edit(String newName, String newPass) {
                        TextUserName userName = new TextUserName(newName, newPass);
                        // The entry is replaced with a new object. The row's two text views are
                        // updated directly, without a full refresh.
                        mList.set(position, userName);
                        name.setText("账号："+newName);
                        pass.setText("密码："+newPass);
                    }
                });
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position captured when the row was built.
                // notifyDataSetChanged then rebuilds every row, so later rows pick up their new
                // positions.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });

        return view;
    }

    public List<TextUserName> getList() {
        return mList;
    }

    /**
     * Keeps the given list object itself, so later edits and deletions also appear in the caller's
     * list.
     */
    public void setList(List<TextUserName> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addText(String username, String password) {
        mList.add(new TextUserName(username, password));
        notifyDataSetChanged();
    }

    /**
     * Adds to the list and redraws at once, and again 500 ms later on a Handler of the calling
     * thread, which must therefore have a Looper.
     */
    public void addTextList(List<TextUserName> userNames) {
        mList.addAll(userNames);
        notifyDataSetChanged();
        // The delayed second refresh runs on the calling thread's Looper, so it works only when
        // that thread has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);
    }
}
