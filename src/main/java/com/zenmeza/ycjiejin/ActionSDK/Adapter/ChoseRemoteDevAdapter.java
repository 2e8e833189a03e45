/*
 * Multi-select list of remote devices whose chosen remote IDs collect in a set that callers read
 * through getSet. Each tap toggles the row's ID in the set and redraws, and each row shows the
 * checked or unchecked icon according to set membership. The pick count caps how many IDs can be
 * added, and -1 removes the cap.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoseRemoteDevAdapter extends BaseAdapter {

    private List<RemoteDevBean> mList;
    private Context mContext;
    /**
     * Selected remote IDs; being a set, an ID shared by two rows counts once, and ticking one row
     * also shows the other as checked.
     */
    private Set<String> mSet = new HashSet<>();
    private int mPickNum;

    public Set<String> getSet() {
        return mSet;
    }

    /**
     * @param pickNum 需要选择几个 如果为-1，选择全部
     */
    public ChoseRemoteDevAdapter(Context context, List<RemoteDevBean> list, int pickNum) {
        this.mContext = context;
        this.mList = list;
        mSet.clear();
        this.mPickNum = pickNum;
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
        // A new row is inflated on every call; convertView is not reused.
        final View itemView = View.inflate(mContext, R.layout.item_chose_remote_dev, null);
        //布局
        TextView id_name = itemView.findViewById(R.id.id_name);
        TextView id_detail = itemView.findViewById(R.id.id_detail);
        ImageView id_checked = itemView.findViewById(R.id.id_checked);
        ImageView id_unchecked = itemView.findViewById(R.id.id_unchecked);

        //内容
        RemoteDevBean bean = mList.get(position);
        final String autoID = bean.getRemoteID();
        // Concatenating with an empty string turns the name into text, so a null name is shown as
        // the word null.
        id_name.setText("" + bean.getRemoteName());
        id_detail.setText(bean.getRemoteID());

        if (mSet.contains(autoID)) {
            id_checked.setVisibility(View.VISIBLE);
            id_unchecked.setVisibility(View.GONE);
        } else {
            id_checked.setVisibility(View.GONE);
            id_unchecked.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticking is always allowed, but adding is refused with a warning once the set
                // holds mPickNum IDs; e.g. with pickNum 2, a third new pick is rejected until one
                // is unticked.
                if (mSet.contains(autoID)) {
                    mSet.remove(autoID);
                } else {
                    if (mPickNum == -1) {
                        mSet.add(autoID);
                    } else {
                        if (mSet.size() >= mPickNum) {
                            ToastUtil.warning("当前最多只能选择" + mPickNum + "个");
                        } else {
                            mSet.add(autoID);
                        }
                    }
                }
                // Redraws after every tap, including a rejected one, so the icons match the set.
                notifyDataSetChanged();
            }
        });
        return itemView;
    }
}
