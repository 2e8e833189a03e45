/*
 * Keeps a dialog's title, search field and two layout views together with the chosen group and a
 * level counter, all shared with the inner group adapter. Each row the adapter draws compares its
 * group with the shared choice to pick its colours. A click on a row stores that group as the
 * choice, resets the search area, sets the title, redraws the list and passes the group to
 * showListView.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Enum.GroupEnum;
import com.zenmeza.ycjiejin.R;
import java.util.List;

public class ActionDialog {
    private TextView mTitle;
    private EditText mSearchEdit;
    private GroupEnum mGrouBeanChose;
    private RelativeLayout mTopLayout;
    private RelativeLayout mSearchLayout;
    /**
     * Starts at 1 and is only read when a click builds the title.
     */
    private int mNowLevel=1;

    // Adapter for the group list; the chosen group is highlighted and a click switches to it
    private class GropupAdapter extends BaseAdapter {
        List<GroupEnum> mList;

        public GropupAdapter(List<GroupEnum> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Every row returns null here and 0 from getItemId, so getView reads groups straight
            // from mList.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused.
            View view = View.inflate(MyApp.getContext(), R.layout.item_grouptype, null);
            TextView tv = (TextView) view.findViewById(R.id.id_name);

            View  vie=view.findViewById(R.id.id_view);
            final GroupEnum groupEnum = mList.get(position);
            tv.setText(groupEnum.getGroupName());
            // Identity comparison works because each enum constant exists only once.
            if (mGrouBeanChose == groupEnum) {
                vie.setVisibility(View.VISIBLE);
                tv.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                tv.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
            } else {
                vie.setVisibility(View.INVISIBLE);
                tv.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.maincolor));
                tv.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_color));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text and hiding the search layout brings back the top bar
                    // before the group changes.
                    mSearchEdit.setText("");
                    mTopLayout.setVisibility(View.VISIBLE);
                    mSearchLayout.setVisibility(View.GONE);
                    mGrouBeanChose = groupEnum;
                    // For a group named A at level 1 the title becomes A(第1层).
                    mTitle.setText(groupEnum.getGroupName()+"(第"+mNowLevel+"层)");
                    // Redraws the rows so the highlight moves to the new choice instead of staying
                    // on the old one.
                    notifyDataSetChanged();
                    showListView(groupEnum);
                }
            });
            return view;
        }

    }
}
