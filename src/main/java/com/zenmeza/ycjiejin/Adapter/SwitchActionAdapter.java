/*
 * Shows the ordered actions of one switch/case branch as a RecyclerView list and lets the user
 * edit that list in place. The constructor sets up the SwipeMenuRecyclerView for long-press drag
 * and keeps the caller's list as mList, so every edit also changes the caller's list. bingView
 * decodes each ActionBean's JSON detail into a DetailBean and picks label and icon by the
 * ActionEnum group type. Row buttons and the bottom menu change mList, renumber sortNum to match
 * list indexes, and then refresh the list. Insert and paste go through the static
 * DataUtil.mInsertNum and DataUtil.mCopyAction, and editDelayTime is a separate dialog helper that
 * keeps the open dialog in mDialog.
 */
package com.zenmeza.ycjiejin.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.ActionDialog;
import com.zenmeza.ycjiejin.AutoUtils.AutoUtils;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ApplicationInfoUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnActionBeanListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述: 判断的动作列表
 */
public class SwitchActionAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ActionAdapter";
    /**
     * Backing list, the same object the caller passed in. Delete, drag, insert and paste change it
     * in place, and the renumbering loops keep each sortNum equal to its index.
     */
    private List<ActionBean> mList;
    /**
     * Delay-time dialog last opened by editDelayTime, kept so that a later call can dismiss it
     * before building a new one.
     */
    private Dialog mDialog;

    public SwitchActionAdapter(SwipeMenuRecyclerView rvList, List<ActionBean> data) {
        // init runs before mList is assigned, which works because the listeners only read mList
        // when drag events arrive.
        init(rvList);
        this.mList = data;
    }

    /**
     * 适配器的初始化
     * @param rvList
     */
    public void init(SwipeMenuRecyclerView rvList) {
        // Vertical list built with the application context.
        LinearLayoutManager manager = new LinearLayoutManager(MyApp.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        // Swiping rows away is turned off, so rows are only reordered by long-press drag and
        // removed with the delete icon.
        rvList.setItemViewSwipeEnabled(false);
        rvList.setLongPressDragEnabled(true);
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Both positions are read when the move event arrives. sortData swaps the two rows
                // and renumbers, and returning true tells the library the move was accepted.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 拖拽侧滑删除
                srcHolder.getAdapterPosition();
            }
        };
        rvList.setLongPressDragEnabled(true);// 长按后拖动
        rvList.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。
        rvList.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // 拖拽的时候背景
                if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                    // 拖拽完毕之后、滑动删除之后恢复正常。
                    // A disabled action stays dimmed.
                    int idlePosition = viewHolder.getAdapterPosition();
                    // When a drag ends the row gets its normal look back. NO_POSITION is checked
                    // because the holder may no longer be bound, and a disabled action goes back
                    // to 0.3 alpha as in bingView. For example, a disabled row shows 0.5 while
                    // dragged and 0.3 again once dropped.
                    viewHolder.itemView.setAlpha(idlePosition != RecyclerView.NO_POSITION
                            && !mList.get(idlePosition).isEnable() ? 0.3f : 1f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg);
                } else if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                    // 拖拽时交互。
                    viewHolder.itemView.setAlpha(0.5f);
                    // While dragging, the row is half transparent on a red background.
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which matches getItemViewType returning 0.
        return new ActionViewHolder(View.inflate(MyApp.getContext(), R.layout.item_action_switch, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bingView(holder, position);
    }

    /**
     * 绑定布局
     * @param holder
     * @param position
     */
    private void bingView(RecyclerView.ViewHolder holder, final int position) {
        ActionViewHolder actionHolder = (ActionViewHolder) holder;
        final ActionBean actionBean = mList.get(position);
        String actionType = actionBean.getActionType();
        String jsonDetail = actionBean.getJsonDetail();
        Gson gson = new Gson();
        // The detail JSON is parsed again on every bind. The IMG and APP branches read fields from
        // detailBean, so rows of those groups depend on a stored detail.
        final DetailBean detailBean = gson.fromJson(jsonDetail, DetailBean.class);
        // ActionEnum.valueOf needs actionType to match a constant name exactly and throws for any
        // other string.
        final ActionEnum actionEnum = ActionEnum.valueOf(actionType);
        if (actionEnum != null) {
            // The group type decides what the row shows. IMG shows the stored image decoded to a
            // bitmap, APP shows the installed app's icon or falls back to the action icon, AUTO
            // uses the bean's own name, and every other group shows the enum name with the action
            // icon.
            switch (actionEnum.getGroupType()) {
                case IMG:
                    // Labels start with the zero-based index, so the third row reads "2:" followed
                    // by the name. The full refreshes after edits keep these prefixes current.
                    actionHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionHolder.img.setVisibility(View.GONE);
                    actionHolder.imgShort.setVisibility(View.VISIBLE);
                    Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
                    // Memory and disk caching are skipped so each bind shows the bitmap decoded
                    // just now.
                    RequestOptions mRequestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop();
                    Glide.with(MyApp.getContext()).load(bitmap).apply(mRequestOptions).into(actionHolder.imgShort);
                    break;
                case APP:
                    actionHolder.name.setText(position + ":" + actionEnum.getActionName() + "_" + detailBean.getAppName());
                    // A null drawable means no icon was found for the package, and the row then
                    // falls back to the action type's own icon.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), detailBean.getPackName());
                    if (drawable != null) {
                        actionHolder.img.setVisibility(View.GONE);
                        actionHolder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(MyApp.getContext()).load(drawable).into(actionHolder.imgShort);
                    } else {
                        actionHolder.img.setVisibility(View.VISIBLE);
                        actionHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(actionHolder.img);
                    }
                    break;
                case AUTO:
                    // AUTO rows use the name stored on the bean instead of the enum's name.
                    actionHolder.name.setText(position + ":" + actionBean.getActionName());
                    actionHolder.img.setVisibility(View.VISIBLE);
                    actionHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(actionHolder.img);
                    break;
                default:
                    actionHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionHolder.img.setVisibility(View.VISIBLE);
                    actionHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(actionHolder.img);
                    break;
            }
        }
        // Alpha is set in both branches because recycled holders would otherwise keep the previous
        // row's value.
        if (actionBean.isEnable()) {
            actionHolder.itemView.setAlpha(1);
        } else {
            actionHolder.itemView.setAlpha(0.3f);
        }
        actionHolder.actionDetail.setText(AutoUtils.getRemark(actionBean));
        //删除一个动作
        actionHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed by object rather than by the captured position, which may be
                // out of date after drags. Renumbering then keeps sortNum at 0 to n-1, and the
                // full refresh updates the index prefix of every label.
                mList.remove(actionBean);
                for (int i = 0; i < mList.size(); i++){
                    mList.get(i).setSortNum(i);
                }
                notifyDataSetChanged();
            }
        });

        //排序一个动作
        actionHolder.sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sort icon only shows a hint, because reordering works through
                // long-press drag.
                ToastUtil.warning(MyApp.getContext().getString(R.string.l_p_d));
            }
        });

        //点击事件
        actionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog(actionBean, actionEnum);
            }
        });

        // Concatenating with "" turns a null case value into the text "null".
        actionHolder.caseValue.setText(actionBean.getCaseValue() + "");
        actionHolder.caseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens with the current case value. The hint asks for the switch's
                // data type and booleans as true or false, and the text is stored exactly as
                // entered.
                LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, "case判断值", "需和switch数据类型一致，布尔值请输入true或false", actionBean.getCaseValue(), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String caseValue) {
                        actionBean.setCaseValue(caseValue);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * With a stored detail JSON, this opens the type-specific editor on the parsed bean and stores
     * the confirmed result as re-serialized JSON. Without one, it falls back to editing the
     * remark.
     */
    private void editDetail(ActionBean actionBean){
        String jsonDetail = actionBean.getJsonDetail();
        if(!TextUtils.isEmpty(jsonDetail)){
            Gson gson = new Gson();
            DetailBean bean = gson.fromJson(jsonDetail, DetailBean.class);
            // If parsing gives null, nothing is opened.
            if(bean != null){
                ActionEnum actionEnum = Enum.valueOf(ActionEnum.class,actionBean.getActionType());
                ActionDialog.getInstance().choseActionType(actionEnum, bean, 1, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isSure, DetailBean detailBean) {
                        if(isSure){
                            Gson json = new Gson();
                            actionBean.setJsonDetail(json.toJson(detailBean));
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }else{
            // With no detail JSON, the remark is edited instead, using the same dialog as menu
            // entry 1.
            LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, MyApp.getContext().getString(R.string.note),
                    MyApp.getContext().getString(R.string.i_order),
                    actionBean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String result) {
                            actionBean.setActionRemark(result);
                            notifyDataSetChanged();
                        }
                    });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps two rows, tells the RecyclerView about the move, then sets every sortNum to its index.
     * For example, swapping indexes 3 and 2 leaves sortNum 2 and 3 at their new places. Any
     * exception, such as an index out of range, is printed and the move is dropped.
     */
    public void sortData(int oldPosition, int newPosition) {
        try {
            Collections.swap(mList, oldPosition, newPosition);
            //更新界面
            notifyItemMoved(oldPosition, newPosition);
            // Renumbering happens after the swap so each sortNum ends up matching its final index.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有的数据
     */
    public List<ActionBean> getData() {
        // Creates an empty list on demand so callers never get null. That list also becomes the
        // adapter's backing list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * 设置所有数据
     */
    public void setData(List<ActionBean> list) {
        // Replaces the reference, so later edits change the new list and not the old one.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 添加一条数据动作
     */
    public void addBean(ActionBean actionBean) {
        // Field-by-field copy of the chosen action, keeping its ID and all other values.
        ActionBean bean = new ActionBean(actionBean.getActionID(), actionBean.getActionType(), actionBean.getActionName(), actionBean.getActionRemark(), actionBean.getAutoID(),
                actionBean.getDelayTime(), actionBean.isMsUnit(), actionBean.getSortNum(), actionBean.getCreateTime(), actionBean.isEnable(), actionBean.isAs(), actionBean.getJsonDetail(), actionBean.getCaseValue());

        //插入一条数据
        if (DataUtil.mInsertNum != -1) {
            // Insert mode, set by menu entry 2, places the action right below the tapped row. For
            // example, with mInsertNum 2, rows with sortNum 3 and 4 become 4 and 5 and the new
            // action takes index and sortNum 3. This branch inserts the passed actionBean itself,
            // not the copy, and then resets the marker to -1.
            for (ActionBean action : mList) {
                if (action.getSortNum() > DataUtil.mInsertNum) {
                    action.setSortNum(action.getSortNum() + 1);
                }
            }
            actionBean.setSortNum(DataUtil.mInsertNum + 1);
            mList.add(DataUtil.mInsertNum + 1, actionBean);
            DataUtil.mInsertNum = -1;
        } else {
            // Append mode puts the copy at the end, so with 4 rows it gets sortNum 4.
            bean.setSortNum(mList.size());
            mList.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * 动作更多的菜单显示
     *
     * @param actionBean
     */
    private void showMoreDialog(final ActionBean actionBean, final ActionEnum actionEnum) {
        // The order of this list sets the index handled in click: 0 edit, 1 mark, 2 insert, 3
        // copy, 4 paste, 5 toggle enable. Changing the order means changing the switch cases too.
        List<LayoutDialogUtil.MenuBean> menuList = new ArrayList<>();
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑属性", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.remark, "标记动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.insert, "插入动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "粘贴动作", null));
        // The last entry reads as disable or re-enable, depending on the current state.
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use, actionBean.isEnable() ? "屏蔽动作" : "取消屏蔽", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), menuList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                // 被点击动作在列表中的位置
                int position = mList.indexOf(actionBean);
                // The position is looked up when the menu item is tapped, so it reflects any drags
                // made since the row was bound.
                switch (index) {
                    case 0://编辑属性
                        // Only actions whose enum reports a detail can be edited.
                        if (actionEnum.isHasDetail()) {
                            editDetail(actionBean);
                        } else {
                            ToastUtil.warning("此动作无属性可编辑！");
                        }
                        break;
                    case 1:  //标记一个
                        LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, MyApp.getContext().getString(R.string.note),
                                MyApp.getContext().getString(R.string.i_order),
                                actionBean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String result) {
                                        actionBean.setActionRemark(result);
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    case 2: //插入一个
                        // The target is stored in a static field because addBean runs later, from
                        // the chooser callback, and reads it there.
                        DataUtil.mInsertNum = position;
                        ActionDialog.getInstance().choseAction(MyApp.getContext(), 1, new OnActionBeanListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                if (actionBean != null) {
                                    addBean(actionBean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 3: //复制一个
                        // The copy gets a fresh ID from TimeUtils.createID and is kept in a static
                        // field, so it outlives this dialog and this adapter.
                        DataUtil.mCopyAction = new ActionBean(TimeUtils.createID(), actionBean.getActionType(), actionBean.getActionName(), actionBean.getActionRemark(),
                                actionBean.getAutoID(), actionBean.getDelayTime(), actionBean.isMsUnit(), actionBean.getSortNum(), actionBean.getCreateTime(), actionBean.isEnable(), actionBean.isAs(), actionBean.getJsonDetail(), actionBean.getCaseValue());
                        ToastUtil.success("动作复制成功");
                        break;
                    case 4: //粘贴一个
                        if (DataUtil.mCopyAction != null) {
                            // Paste shifts the later sortNums and inserts below the tapped row,
                            // the same way insert does. Each paste builds a new bean with another
                            // fresh ID, so pasting twice gives two separate entries.
                            for (ActionBean action : mList) {
                                if (action.getSortNum() > position) {
                                    action.setSortNum(action.getSortNum() + 1);
                                }
                            }
                            ActionBean bean = new ActionBean(TimeUtils.createID(), DataUtil.mCopyAction.getActionType(), DataUtil.mCopyAction.getActionName(), DataUtil.mCopyAction.getActionRemark(),
                                    DataUtil.mCopyAction.getAutoID(), DataUtil.mCopyAction.getDelayTime(), DataUtil.mCopyAction.isMsUnit(), DataUtil.mCopyAction.getSortNum(), DataUtil.mCopyAction.getCreateTime(), DataUtil.mCopyAction.isEnable(), DataUtil.mCopyAction.isAs(), DataUtil.mCopyAction.getJsonDetail(), DataUtil.mCopyAction.getCaseValue());
                            bean.setSortNum(position + 1);
                            mList.add(position + 1, bean);
                            notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                    case 5: //屏蔽一个
                        // Flips the flag. Both bingView and the drag-idle handler read it to
                        // choose the row's alpha.
                        actionBean.setEnable(!actionBean.isEnable());
                        notifyDataSetChanged();
                        break;
                }
            }
        }, false);
    }

    /**
     * 获取动作的图像
     *
     * @param actionType
     * @return
     */
    private int getIconByActionType(String actionType) {
        // Throws for a type string that has no matching constant.
        ActionEnum actionEnum = Enum.valueOf(ActionEnum.class, actionType);
        return actionEnum.getActionImg();
    }

    /**
     * 编辑延迟时间
     */
    public void editDelayTime(Context context, boolean msUnit, String time, LayoutDialogUtil.EditDelayMethod editMethod) {
        try {
            // Any dialog still open from an earlier call is dismissed before it is replaced.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

            // An Activity context gets a normal dialog. Any other context gets a system dialog,
            // which needs the overlay window type set below.
            if (context instanceof Activity) {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }
            final EditText editText = (EditText) mDialog.findViewById(R.id.editText);
            final TextView tvUnit = (TextView) mDialog.findViewById(R.id.tv_unit);
            final CheckBox tvCheck = (CheckBox) mDialog.findViewById(R.id.tv_check);
            // A checked box means milliseconds, and the unit label follows the box as it changes.
            tvCheck.setChecked(msUnit);
            tvUnit.setText(msUnit ? "毫秒" : "秒");
            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tvUnit.setText("毫秒");
                    } else {
                        tvUnit.setText("秒");
                    }
                }
            });
            final TextView sureView = (TextView) mDialog.findViewById(R.id.tv_sure);
            final TextView cancelView = (TextView) mDialog.findViewById(R.id.tv_cancel);
            // Fills in the existing value and puts the cursor at its end.
            if (!TextUtils.isEmpty(time)) {
                editText.setText(time);
                editText.setSelection(time.length());
            }
            // The soft keyboard opens together with the dialog.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (!(context instanceof Activity)) {
                // Android 8.0 (API 26) and later need TYPE_APPLICATION_OVERLAY for windows outside
                // an activity, while older releases use TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= 26) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the dialog closes.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    mDialog.dismiss();
                    String delayTime = editText.getText().toString();
                    // Empty input shows a warning and does not call the callback.
                    if (TextUtils.isEmpty(delayTime)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    } else {
                        if (editMethod != null) {
                            try {
                                // Input that is not an int, such as "abc", "1.5" or a number
                                // beyond int range, throws here and is reported as 0 with the
                                // chosen unit.
                                int mDelayTime = Integer.parseInt(delayTime);
                                editMethod.edit(mDelayTime, tvCheck.isChecked());
                            } catch (Exception e) {
                                e.printStackTrace();
                                editMethod.edit(0, tvCheck.isChecked());
                            }
                        }
                    }

                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any failure while building the dialog is printed and goes no further.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Looks up each row's child views once per inflated layout so that binding reuses them.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {
        ImageView onBg, offBg;
        ImageView img, imgShort, more, edit, del, sort;
        TextView name, actionDetail;
        LinearLayout detailLayout;
        TextView caseValue;
        LinearLayout caseEdit;

        public ActionViewHolder(View itemView) {
            super(itemView);
            onBg = (ImageView) itemView.findViewById(R.id.cb_bg);
            offBg = (ImageView) itemView.findViewById(R.id.cb_bg_gray);
            img = (ImageView) itemView.findViewById(R.id.id_img);
            imgShort = (ImageView) itemView.findViewById(R.id.id_img_short);
            more = (ImageView) itemView.findViewById(R.id.id_more);
            edit = (ImageView) itemView.findViewById(R.id.id_edit);
            del = (ImageView) itemView.findViewById(R.id.id_del);
            sort = (ImageView) itemView.findViewById(R.id.id_sort);
            name = (TextView) itemView.findViewById(R.id.id_name);
            actionDetail = (TextView) itemView.findViewById(R.id.id_detail_text);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.id_detail_layout);
            caseValue = (TextView) itemView.findViewById(R.id.id_case);
            caseEdit = (LinearLayout) itemView.findViewById(R.id.id_case_edit);
        }
    }
}
