/*
 * Shows the saved shortcuts as a list the user can reorder, and writes order and selection changes
 * back through AutoBeanSqlUtil. The constructor sets up drag handling on the
 * SwipeMenuRecyclerView. It then sorts the passed list in place by sortNum ascending, so the
 * caller's list object is reordered too. During a drag, each move callback swaps entries in mList
 * and renumbers every sortNum to its index, and the whole list is saved when the drag ends.
 * Tapping a row flips its isQuickerAuto flag and saves just that shortcut.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.ExecuteSDK;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 捷径适配器排序
 */
public class AutoAdapterSort extends RecyclerView.Adapter {

    /**
     * Used to inflate rows in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * Shared by binding, drag swaps and saving. Positions in it match adapter positions, and
     * sortNum values are rewritten from those positions after each move.
     */
    private List<AutoBean> mList;
    /**
     * The list view this adapter configures; the sort handles call startDrag on it.
     */
    SwipeMenuRecyclerView mIdGridview;

    public AutoAdapterSort(Context mContext, SwipeMenuRecyclerView idGridview, List<AutoBean> mList) {
        this.mContext = mContext;
        this.mIdGridview = idGridview;
        this.mList = mList;
        initGridView();
        sortList(this.mList);
    }

    /**
     * Swiping rows away is turned off. Only dragging is enabled, started either by a long press or
     * by touching a row's sort handle.
     */
    private void initGridView() {
        mIdGridview.setItemViewSwipeEnabled(false);
        mIdGridview.setLongPressDragEnabled(true);
        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder,
                                      RecyclerView.ViewHolder targetHolder) {
                // Adapter positions of the dragged row and of the row it is over; returning true
                // tells the list the move was accepted.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        };
        mIdGridview.setLongPressDragEnabled(true);
        mIdGridview.setOnItemMoveListener(onItemMoveListener); // 监听拖拽，更新UI。
        mIdGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Idle means the drag just ended, so the row's look is restored. The whole list,
                // carrying the sortNum values set by sortData, is then saved in one call, so order
                // is stored once per drag rather than on each step.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(1.0f);
                    View id_main = viewHolder.itemView.findViewById(R.id.id_main);
                    id_main.setBackgroundResource(R.drawable.whitebg5dp);

                    AutoBeanSqlUtil.getInstance().addList(mList);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // While dragged, the row is half transparent with a red background on id_main.
                    viewHolder.itemView.setAlpha(0.5f);
                    View id_main = viewHolder.itemView.findViewById(R.id.id_main);
                    id_main.setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout attributes of the item layout are not applied when
        // inflating.
        View inflate = View.inflate(mContext, R.layout.item_auto_gridview_sort, null);
        return new AutoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        {
            //取出viewhoder对应的数据
            bingView(holder, position);
        }
    }

    /**
     * Fills one row from mList at position. The click and touch listeners capture this row's bean
     * and holder, so they act on the bean that was bound rather than looking up a position later.
     */
    private void bingView(final RecyclerView.ViewHolder holder, int position) {
        final AutoViewHolder autoViewHolder = (AutoViewHolder) holder;
        final AutoBean autoBean = mList.get(position);
        ImgUtil.setAutoIcon(autoViewHolder.autoIcon, autoBean.getAutoIcon());

        // The accessibility marker shows when checkAsAction finds any action that needs it;
        // tapping the marker only shows a warning toast.
        if (checkAsAction(autoBean)) {
            autoViewHolder.as.setVisibility(View.VISIBLE);
        } else {
            autoViewHolder.as.setVisibility(View.GONE);
        }
        autoViewHolder.as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("出现该图标，说明此动作需要开启无障碍！");
            }
        });

        // Selected shortcuts (isQuickerAuto true) show the checked icon at full opacity;
        // unselected ones show the unchecked icon at half opacity.
        if (autoBean.getIsQuickerAuto()) {
            autoViewHolder.chose.setVisibility(View.VISIBLE);
            autoViewHolder.unChose.setVisibility(View.GONE);
            autoViewHolder.itemView.setAlpha(1);
        } else {
            autoViewHolder.chose.setVisibility(View.GONE);
            autoViewHolder.unChose.setVisibility(View.VISIBLE);
            autoViewHolder.itemView.setAlpha((float) 0.5);
        }

        autoViewHolder.sort.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A press on the handle starts the drag at once, without waiting for a long press.
                // Returning false leaves the event to other touch handlers.
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    mIdGridview.startDrag(autoViewHolder);
                }

                return false;
            }
        });
        autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and redraws this row directly without notifying the adapter, then
                // saves only this bean.
                if (autoBean.getIsQuickerAuto()) {
                    autoBean.setIsQuickerAuto(false);
                    autoViewHolder.chose.setVisibility(View.GONE);
                    autoViewHolder.unChose.setVisibility(View.VISIBLE);
                    autoViewHolder.itemView.setAlpha((float) 0.5);
                } else {
                    autoBean.setIsQuickerAuto(true);
                    autoViewHolder.chose.setVisibility(View.VISIBLE);
                    autoViewHolder.unChose.setVisibility(View.GONE);
                    autoViewHolder.itemView.setAlpha(1);
                }
                AutoBeanSqlUtil.getInstance().add(autoBean);
            }
        });
        autoViewHolder.name.setText(autoBean.getAutoName());
        ExecuteBean executeBean = autoBean.getExecuteBean();
        // A missing executeBean, or one whose type equals the Hand name of
        // ExecuteSDK.GroupExecuteType, shows manual triggering. Any other type gets a summary from
        // ExecuteSDK rendered as HTML.
        if (executeBean == null) {
            autoViewHolder.detail.setText("触发：手动执行");
        } else {
            if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.Hand.toString())) {
                autoViewHolder.detail.setText("触发：手动执行");
            } else {
                String showDetail = ExecuteSDK.getInstance().getShowDetail(executeBean);
                autoViewHolder.detail.setText(Html.fromHtml("方式：" + showDetail));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps the two entries rather than shifting those between them, which matches one step of a
     * drag, then sets every item's sortNum to its index. Example: [A,B,C] moved from 0 to 1
     * becomes [B,A,C] with sortNums 0, 1, 2. Any exception here is printed and swallowed.
     */
    public void sortData(int fromPosition, int toPosition) {
        try {
            Collections.swap(mList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                AutoBean autoBean = mList.get(i);
                autoBean.setSortNum(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list and redraws. Unlike the constructor it does not sort, so rows appear in
     * the order of the list passed in.
     */
    public void setData(List<AutoBean> mList, String key) {

        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Orders by sortNum ascending. Collections.sort is stable, so shortcuts with equal sortNum
     * keep their current relative order. Example: sortNums 2, 0, 2 become 0, 2, 2, with the two 2s
     * in their original order.
     */
    private void sortList(List<AutoBean> mList) {
        Collections.sort(mList, new Comparator<AutoBean>() {
            public int compare(AutoBean arg0, AutoBean arg1) {
                if (arg0.getSortNum() > arg1.getSortNum()) {
                    return 1;
                } else if (arg0.getSortNum() == arg1.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only has to set
     * values.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView autoIcon;
        TextView name;
        TextView detail;
        ImageView chose;
        ImageView unChose;
        ImageView as;
        ImageView sort;

        public AutoViewHolder(View itemView) {
            super(itemView);
            autoIcon = (RoundedImageView) itemView.findViewById(R.id.auto_icon);
            name = (TextView) itemView.findViewById(R.id.id_name);
            detail = (TextView) itemView.findViewById(R.id.id_detail);
            chose = (ImageView) itemView.findViewById(R.id.id_chose);
            unChose = (ImageView) itemView.findViewById(R.id.id_unchose);
            as = (ImageView) itemView.findViewById(R.id.id_as);
            sort = (ImageView) itemView.findViewById(R.id.id_sort);
        }
    }

    /**
     * Returns true as soon as one action's type maps to an ActionEnum whose isAs is true. Types
     * that map to no enum are skipped, and an empty action list gives false.
     */
    private boolean checkAsAction(AutoBean autoBean) {
        List<ActionBean> actionBeanList = autoBean.getActionList();
        for (ActionBean actionBean : actionBeanList) {
            String actionType = actionBean.getActionType();
            ActionEnum anEnum = ActionEnum.getEnum(actionType);
            if (anEnum != null && anEnum.isAs()) {
                return true;
            }
        }

        return false;
    }
}
