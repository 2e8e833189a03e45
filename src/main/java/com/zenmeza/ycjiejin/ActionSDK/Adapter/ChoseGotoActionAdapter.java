/*
 * Shows stored actions as rows of a single-choice list and holds the one chosen as the jump
 * target. Each row shows its index and a name, an icon picked by the action's group type, its
 * delay with a ms or s unit and a remark, and is dimmed when the action is disabled. Tapping a row
 * replaces the held choice and redraws the whole list, so only the row whose action ID equals the
 * chosen one shows the go-to marker. Callers read the choice back through getChoseActionBean and
 * can swap the rows with setData.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ApplicationInfoUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseGotoActionAdapter extends BaseAdapter {

    /**
     * Backing rows, kept as the reference passed in; null is allowed and getCount then reports
     * zero rows.
     */
    private List<ActionBean> mList;

    public ActionBean getChoseActionBean() {
        return mChoseActionBean;
    }

    /**
     * The chosen action, first taken from the constructor and replaced on each row tap; null means
     * no row is marked.
     */
    private ActionBean mChoseActionBean;


    /**
     * choseActionBean may be null, in which case no row shows the go-to marker until one is
     * tapped.
     */
    public ChoseGotoActionAdapter(List<ActionBean> list, ActionBean choseActionBean) {
        this.mList = list;
        this.mChoseActionBean = choseActionBean;
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row view is inflated on every call.
        final View itemView = View.inflate(MyApp.getContext(), R.layout.item_action_chose, null);
        ImageView cb_bg = itemView.findViewById(R.id.cb_bg);
        ImageView cb_bg_gray = itemView.findViewById(R.id.cb_bg_gray);
        ImageView id_img = itemView.findViewById(R.id.id_img);
        TextView id_name = itemView.findViewById(R.id.id_name);
        TextView id_detail_text = itemView.findViewById(R.id.id_detail_text);
        TextView id_time = itemView.findViewById(R.id.id_time);
        ImageView id_goto = itemView.findViewById(R.id.id_goto);
        final ImageView id_img_short = itemView.findViewById(R.id.id_img_short);

        final ActionBean actionBean = mList.get(position);
        // The marker is matched by action ID, not by object identity, so a chosen bean that is a
        // different instance of the same stored action still marks its row.
        if (mChoseActionBean != null) {
            if (mChoseActionBean.getActionID().equals(actionBean.getActionID())) {
                id_goto.setVisibility(View.VISIBLE);
            } else {
                id_goto.setVisibility(View.GONE);
            }
        } else {
            id_goto.setVisibility(View.GONE);
        }


        String actionType = actionBean.getActionType();
        DetailBean detailBean = actionBean.getDetailBean();
        // When the type string maps to no enum value the switch is skipped, and the name and icon
        // stay as the layout inflates them.
        ActionEnum ae = ActionEnum.getEnum(actionType);
        if (ae != null) {
            switch (ae.getGroupType()) {
                case AUTO:
                    // The label is the zero-based position joined to a name, e.g. position 3 gives
                    // "3:" followed by the name; auto actions use their own stored name rather
                    // than the enum's.
                    id_name.setText(position + ":" + actionBean.getActionName());
                    id_img.setVisibility(View.VISIBLE);
                    id_img_short.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(id_img);
                    break;
                case APP:
                    id_name.setText(position + ":" + ae.getActionName() + "_" + detailBean.getAppName());
                    // App actions prefer the installed app's icon looked up by package name, and
                    // fall back to the type icon when none is found.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), detailBean.getPackName());
                    if (drawable != null) {
                        id_img.setVisibility(View.GONE);
                        id_img_short.setVisibility(View.VISIBLE);
                        Glide.with(MyApp.getContext()).load(drawable).into(id_img_short);
                    } else {
                        id_img.setVisibility(View.VISIBLE);
                        id_img_short.setVisibility(View.GONE);
                        Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(id_img);
                    }
                    break;
                case IMG:
                    id_name.setText(position + ":" + ae.getActionName());
                    id_img.setVisibility(View.GONE);
                    id_img_short.setVisibility(View.VISIBLE);

                    // Image actions decode their stored image string to a bitmap; with memory and
                    // disk caching off, Glide loads the decoded bitmap afresh on each bind and
                    // centre-crops it.
                    Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
                    RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop();
                    Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(id_img_short);
                    break;
                default:
                    id_name.setText(position + ":" + ae.getActionName());
                    id_img.setVisibility(View.VISIBLE);
                    id_img_short.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(id_img);
                    break;
            }
        }

        // Disabled actions stay tappable but are drawn at 30% opacity.
        if (actionBean.isEnable()) {
            itemView.setAlpha(1.0f);
        } else {
            itemView.setAlpha(0.3f);
        }

        // The delay number is shown as stored, and only the unit string switches between
        // milliseconds and seconds.
        if (actionBean.isMsUnit()) {
            id_time.setText(actionBean.getDelayTime() + MyApp.getContext().getString(R.string.ms_));
        } else {
            id_time.setText(actionBean.getDelayTime() + MyApp.getContext().getString(R.string.s_));
        }
        //备注文本
        id_detail_text.setText(AutoUtils.getRemark(actionBean));


        // The listener captures this row's action, so a tap selects it and the full redraw moves
        // the marker to it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChoseActionBean = actionBean;
                notifyDataSetChanged();
            }
        });

        return itemView;
    }

    /**
     * Replaces a null list with an empty one so callers can add to the returned list; changes made
     * through it show only after notifyDataSetChanged.
     */
    public List<ActionBean> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Replaces the rows but keeps the current choice, so the marker lands on any new row with the
     * same action ID.
     */
    public void setData(List<ActionBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the drawable resource by exact enum constant name; Enum.valueOf throws
     * IllegalArgumentException when the string names no constant and NullPointerException on null.
     */
    private int getIconByActionType(String actionType) {
        return Enum.valueOf(ActionEnum.class, actionType).getActionImg();
    }

}
