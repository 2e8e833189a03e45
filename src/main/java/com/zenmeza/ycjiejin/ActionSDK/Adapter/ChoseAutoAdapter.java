/*
 * Shows shortcuts as a tappable list and tracks which ones are picked, by autoID, in a set that
 * holds up to mPickNum IDs. Each tap toggles that row's ID in the set and redraws the list, and
 * callers read the picks through getSet.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择捷径列表的
 */
public class ChoseAutoAdapter extends BaseAdapter {

    private Context mContext;

    private List<AutoBean> mList;

    /**
     * IDs of the picked shortcuts. getSet returns this same set, not a copy, so a caller holding
     * it sees later taps.
     */
    private Set<String> mSet = new HashSet<>();

    private int mPickNum;//数字：选择几个

    public ChoseAutoAdapter(Context context, List<AutoBean> list, int pickNum) {
        this.mContext = context;
        this.mList = list;
        mSet.clear();
        mPickNum = pickNum;
    }

    public Set<String> getSet() {
        return mSet;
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
        View view = View.inflate(mContext, R.layout.item_chose_group_auto, null);
        TextView name = (TextView) view.findViewById(R.id.id_name);
        ImageView chose = (ImageView) view.findViewById(R.id.id_checked);
        ImageView unChose = (ImageView) view.findViewById(R.id.id_unchecked);
        RoundedImageView autoIcon = (RoundedImageView) view.findViewById(R.id.auto_icon);
        AutoBean autoBean = mList.get(position);
        ImgUtil.setAutoIcon(autoIcon, autoBean.getAutoIcon());
        name.setText(autoBean.getAutoName());

        final String autoID = autoBean.getAutoID();
        // The checked state is read from the set, so it survives redraws and the re-inflation of
        // rows.
        if(mSet.contains(autoID)){
            chose.setVisibility(View.VISIBLE);
            unChose.setVisibility(View.GONE);
        }else{
            chose.setVisibility(View.GONE);
            unChose.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSet.contains(autoID)){
                    mSet.remove(autoID);
                }else{
                    // When the set is already full, all picks are dropped before adding the new
                    // one instead of refusing it. Example: with mPickNum 2 and {A, B} picked,
                    // tapping C leaves {C}. With mPickNum 0 or less the set is cleared every time,
                    // so one ID still ends up picked.
                    if(mSet.size()>=mPickNum){
                        mSet.clear();
                    }
                    mSet.add(autoID);
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
