/*
 * Binds a vertical, drag-reorderable list of stored actions (ActionBean) to row views, and keeps
 * each bean's sortNum equal to its list index after moves and removals. Each row is drawn by
 * action group: app actions show the installed app's icon when it is found, image actions decode a
 * stored string into a bitmap, and other actions show the icon of their action type. Tapping a row
 * opens a bottom menu that edits, annotates, inserts, copies, pastes or toggles an action. Insert
 * and paste share state with the rest of the app through DataUtil's static insert index and copied
 * bean. The list passed in is changed in place, so callers read edits back through getData; a
 * separate delay-time dialog reports an integer and a unit flag to a callback.
 */
package com.zenmeza.ycjiejin.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
 * 简单Adapter，绑定代码
 */
public class UserChoseAdapter extends RecyclerView.Adapter{

    private static final String TAG = "ActionAdapter";

    /**
     * Backing list, changed in place by drag, delete, insert and paste. A bean's index in it is
     * its run order, and that index is copied into the bean's sortNum.
     */
    private List<ActionBean> mList;
    /**
     * Delay-time dialog is kept so that a later call to editDelayTime can dismiss one that is
     * still showing before it builds another.
     */
    private Dialog mDialog;

    /**
     * The recycler is configured before the list is stored. The list may be null, which
     * getItemCount treats as empty.
     */
    public UserChoseAdapter(SwipeMenuRecyclerView swipeMenuRecyclerView, List<ActionBean> list) {
        init(swipeMenuRecyclerView);
        mList = list;
    }

    /**
     * Sets up layout and drag on the given recycler: swiping is off and a long press starts a
     * drag. Each move goes through sortData, and finger-state changes restyle the dragged row.
     */
    public void init(SwipeMenuRecyclerView swipeMenuRecyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeMenuRecyclerView.setLayoutManager(linearLayoutManager);

            // 不可左右滑动
            swipeMenuRecyclerView.setItemViewSwipeEnabled(false);
            // 可拖拽，并设置拖拽监听。
            swipeMenuRecyclerView.setLongPressDragEnabled(true);
            // Called at each step of a drag with the two holders being crossed, so a long drag
            // arrives as a series of adjacent swaps.
            swipeMenuRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {// 监听拖拽，更新UI。
                @Override
                public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                    int fromPosition = srcHolder.getAdapterPosition();
                    int toPosition = targetHolder.getAdapterPosition();
                    // 更新UI。
                    sortData(fromPosition, toPosition);
                    return true;// 返回true表示处理了并更新了UI，返回false表示你没有处理并不会更新UI。
                }

                @Override
                public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                    int adapterPosition = srcHolder.getAdapterPosition();
                }
            });

        swipeMenuRecyclerView.setLongPressDragEnabled(true);
        // Item的拖拽/侧滑删除时，手指状态发生变化监听。
        swipeMenuRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Idle restores the row's bound opacity (dimmed for disabled actions) and the
                // normal background. Dragging dims the row to half and switches to the red
                // background, so both states must be handled to undo the highlight on release.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // A row that was just released may already have been removed, which gives
                    // NO_POSITION. The check avoids indexing the list with -1 and falls back to
                    // full opacity.
                    int idlePosition = viewHolder.getAdapterPosition();
                    viewHolder.itemView.setAlpha(idlePosition != RecyclerView.NO_POSITION
                            && !mList.get(idlePosition).isEnable() ? 0.3f : 1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the root layout parameters of the item layout are not
        // applied.
        return new ActionViewHolder(View.inflate(MyApp.getContext(), R.layout.item_action_user_chose, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bingView(holder,position);
    }

    /**
     * Fills one row. It parses the bean's JSON detail, picks the label and icon by the action's
     * group, dims disabled actions, and attaches delete, sort, row-tap and case-value handlers
     * that work on the bean captured here.
     */
    private void bingView(RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;

        ActionBean actionBean = mList.get(position);
        String actionType = actionBean.getActionType();
        String jsonDetail = actionBean.getJsonDetail();
        // The detail JSON is parsed again every time a row is bound, including each rebind while
        // scrolling.
        DetailBean mDetailBean = new Gson().fromJson(jsonDetail, DetailBean.class);
        // The stored type string must be the exact name of an ActionEnum constant; valueOf throws
        // IllegalArgumentException for any other string.
        ActionEnum actionEnum = ActionEnum.valueOf(actionType);

        if(actionEnum!=null){
            switch (actionEnum.getGroupType()){
                case APP:
                    // Labels start with the bound position. For example, the third row, if it
                    // holds an app action, reads "2:" followed by the action name, an underscore
                    // and the app name.
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName()+"_"+mDetailBean.getAppName());
                    // 获取当前应用图标
                    Drawable appIcon = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), mDetailBean.getPackName());
                    // If the package's icon is found, it goes in imgShort; otherwise the type's
                    // icon goes in img. Only one of the two image views is visible at a time.
                    if(appIcon != null) {
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(MyApp.getContext())
                                .load(appIcon)
                                .into(actionViewHolder.imgShort);
                    }else {
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(MyApp.getContext())
                                .load(getIconByActionType(actionBean.getActionType()))
                                .into(actionViewHolder.img);
                    }
                    break;
                case IMG:
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionViewHolder.img.setVisibility(View.GONE);
                    actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                    // The image is stored in the detail as a string and is decoded to a Bitmap on
                    // every bind.
                    Bitmap bitmap = ImgUtil.stringToBitMap(mDetailBean.getImgString());
                    // Memory and disk caching are both turned off for this decoded bitmap, which
                    // is center-cropped to fill the view.
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop();
                    Glide.with(MyApp.getContext())
                            .load(bitmap)
                            .apply(options)
                            .into(actionViewHolder.imgShort);
                    break;
                case AUTO:
                    // Unlike the other groups, AUTO rows show the bean's own stored name instead
                    // of the enum's action name.
                    actionViewHolder.name.setText(position + ":" + actionBean.getActionName());
                    actionViewHolder.img.setVisibility(View.VISIBLE);
                    actionViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext())
                            .load(getIconByActionType(actionBean.getActionType()))
                            .into(actionViewHolder.img);
                    break;
                default:
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionViewHolder.img.setVisibility(View.VISIBLE);
                    actionViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext())
                            .load(getIconByActionType(actionBean.getActionType()))
                            .into(actionViewHolder.img);
                    break;
            }
        }

        // Alpha is set on every bind because a recycled view keeps the alpha of the row it last
        // showed. The value 0.3 marks a disabled action and matches what the drag listener
        // restores on release.
        if (actionBean.isEnable()) {
            actionViewHolder.itemView.setAlpha(1f);
        }else {
            actionViewHolder.itemView.setAlpha(0.3f);
        }

        actionViewHolder.actionDetail.setText(AutoUtils.getRemark(actionBean));

        actionViewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so the
                // right entry is removed even after earlier rows have moved.
                int currentPosition = actionViewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mList.remove(currentPosition);
                // After a removal every later bean moves down by one, so each sortNum is rewritten
                // from its index. For example, removing index 1 from beans numbered 0,1,2,3
                // renumbers the remaining three to 0,1,2.
                for (int i = 0; i < mList.size(); i ++) {
                    ActionBean bean = mList.get(i);
                    bean.setSortNum(i);
                }
                // A full refresh also redraws the position prefix in every label.
                notifyDataSetChanged();
            }
        });

        // The sort handle only shows a hint; reordering comes from the long-press drag.
        actionViewHolder.sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning(MyApp.getContext().getString(R.string.l_p_d));
            }
        });

        // The row tap opens the action menu for the bean and enum captured at bind time.
        actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog(actionBean, actionEnum);
            }
        });

        // Concatenating with an empty string makes a null case value display as the text "null".
        actionViewHolder.caseValue.setText(""+actionBean.getCaseValue());
        actionViewHolder.caseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutDialogUtil.getInstance().edit(MyApp.getContext(),
                        1,
                        "case判断值",
                        "需和switch数据类型一致，布尔值请输入true或false",
                        actionBean.getCaseValue(),
                        new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String outString) {
                                // The entered text is stored as typed; nothing here checks it
                                // against the switch's data type.
                                actionBean.setCaseValue(outString);
                                notifyDataSetChanged();
                            }
                        });
            }
        });
    }

    /**
     * 编辑详情
     * @param actionBean
     */
    private void editDetail(final ActionBean actionBean) {
        // An action with a JSON detail reopens its type-specific editor prefilled with that
        // detail. An action without one falls back to editing its remark text.
        String jsonDetail = actionBean.getJsonDetail();
        if (!TextUtils.isEmpty(jsonDetail)) {
            DetailBean mDetailBean = new Gson().fromJson(jsonDetail, DetailBean.class);
            if (mDetailBean != null){
                // Looks up the enum constant by name, just as ActionEnum.valueOf does.
                ActionEnum aEnum = Enum.valueOf(ActionEnum.class, actionBean.getActionType());
                ActionDialog.getInstance().choseActionType(aEnum, mDetailBean, 1, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isComplised, DetailBean detailBean) {
                        // The result is written back as JSON only when the editor reports
                        // completion; a cancelled edit leaves the stored detail unchanged.
                        if (isComplised) {
                            actionBean.setJsonDetail(new Gson().toJson(detailBean));
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        } else {
            LayoutDialogUtil.getInstance().edit(
                    MyApp.getContext(),
                    1,
                    MyApp.getContext().getString(R.string.note),
                    MyApp.getContext().getString(R.string.i_order),
                    actionBean.getActionRemark(),
                    new LayoutDialogUtil.EditMethod() {
                @Override
                public void edit(String outString) {
                    actionBean.setActionRemark(outString);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as zero rows.
        return mList==null?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is one row layout, so every item shares one view type.
        return 0;
    }

    /**
     * 移动交换数据
     * @param fromPosition
     * @param toPosition
     */
    public void sortData(int fromPosition, int toPosition) {
        // Swaps the two entries, moves the row on screen, then renumbers every sortNum from its
        // index. For example, a drag from 1 to 2 on [A,B,C] gives [A,C,B] with sortNums 0,1,2. An
        // out-of-range index makes swap throw before the list changes; the exception is printed
        // and the move is ignored.
        try {
            Collections.swap(mList,fromPosition,toPosition);
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i ++) {
                mList.get(i).setSortNum(i);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If no list was set, creates and keeps an empty one, so the caller gets the same list the
     * adapter then uses.
     */
    public List<ActionBean> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Keeps the caller's list object itself as the backing list and redraws every row.
     */
    public void setData(List<ActionBean> actionBeans) {
        mList = actionBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends an action, or, when DataUtil.mInsertNum is not -1, inserts it right after that
     * index. The index is then reset to -1 so the next add appends again.
     */
    public void addBean(ActionBean actionBean) {
        // Built from every field of the incoming bean, including its ID; the append branch adds
        // this copy.
        ActionBean addAction = new ActionBean(
                actionBean.getActionID(),
                actionBean.getActionType(),
                actionBean.getActionName(),
                actionBean.getActionRemark(),
                actionBean.getAutoID(),
                actionBean.getDelayTime(),
                actionBean.isMsUnit(),
                actionBean.getSortNum(),
                actionBean.getCreateTime(),
                actionBean.isEnable(),
                actionBean.isAs(),
                actionBean.getJsonDetail(),
                actionBean.getCaseValue()
        );
        if (DataUtil.mInsertNum != -1) {
            // Beans ranked after the insertion point move down by one to open a gap. For example,
            // with mInsertNum 1 and sortNums 0 to 3, the beans at 2 and 3 become 3 and 4, and the
            // new bean takes sortNum 2 at index 2.
            for (ActionBean tBean : mList) {
                if (tBean.getSortNum() > DataUtil.mInsertNum) {
                    tBean.setSortNum(tBean.getSortNum() + 1);
                }
            }
            actionBean.setSortNum(DataUtil.mInsertNum +1);
            // The add is valid as long as mInsertNum, a list index set by the menu's insert entry,
            // is below the list size.
            mList.add(DataUtil.mInsertNum +1, actionBean);
            DataUtil.mInsertNum = -1;
        }else {
            // An appended bean takes the current size as its sortNum, which equals its new index.
            addAction.setSortNum(mList.size());
            mList.add(addAction);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the child views of one row. They are found once when the row is inflated, so binding
     * does no view lookups.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {

        ImageView onBg;
        ImageView offBg;

        ImageView img;
        ImageView imgShort;
        ImageView more;
        ImageView edit;
        ImageView del;
        ImageView sort;

        TextView name;
        TextView actionDetail;
        LinearLayout detailLayout;

        TextView caseValue;
        LinearLayout caseEdit;

        /**
         * Each ID looked up here must exist in item_action_user_chose, or the field is left null.
         */
        public ActionViewHolder(View itemView) {
            super(itemView);

            onBg = itemView.findViewById(R.id.cb_bg);
            offBg = itemView.findViewById(R.id.cb_bg_gray);
            img = itemView.findViewById(R.id.id_img);
            imgShort = itemView.findViewById(R.id.id_img_short);
            more = itemView.findViewById(R.id.id_more);
            edit = itemView.findViewById(R.id.id_edit);
            del = itemView.findViewById(R.id.id_del);
            sort = itemView.findViewById(R.id.id_sort);
            name = itemView.findViewById(R.id.id_name);

            actionDetail = itemView.findViewById(R.id.id_detail_text);
            detailLayout = itemView.findViewById(R.id.id_detail_layout);

            caseValue = itemView.findViewById(R.id.id_case);
            caseEdit = itemView.findViewById(R.id.id_case_edit);
        }
    }

    /**
     * Builds a six-entry bottom menu for one action. Click positions 0 to 5 follow the order in
     * which the entries are added below, so reordering the entries also means renumbering the
     * switch cases.
     */
    private void showMoreDialog(ActionBean actionBean, ActionEnum mEnum)
    {
        List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();

        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑属性",null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.remark, "标记动作",null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.insert, "插入动作",null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作",null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "粘贴动作",null));
        // The last label switches between blocking and unblocking based on the bean's current
        // enabled flag.
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use,actionBean.isEnable()?"屏蔽动作":"取消屏蔽",null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(
                MyApp.getContext(),
                menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                // 当前动作在列表中的位置
                int actionPosition = mList.indexOf(actionBean);
                // indexOf returns -1 when the bean is no longer in the list. Insert then stores
                // -1, which addBean treats as "append", and paste adds at index 0 after raising
                // every sortNum by one.
                switch (position) {
                    case 0: // 编辑属性
                        if (mEnum.isHasDetail()) {
                            editDetail(actionBean);
                        }else{
                            ToastUtil.warning("此动作无属性可编辑！");
                        }
                        break;
                    case 1: //标记动作
                        LayoutDialogUtil.getInstance().edit(
                                MyApp.getContext(),
                                1,
                                MyApp.getContext().getString(R.string.note),
                                MyApp.getContext().getString(R.string.i_order),
                                actionBean.getActionRemark(),
                                new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String outString) {
                                actionBean.setActionRemark(outString);
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case 2: // 插入动作
                        // The insert point is stored before the chooser opens; addBean uses it and
                        // resets it when the chosen action comes back.
                        DataUtil.mInsertNum = actionPosition;
                        ActionDialog.getInstance().choseAction(MyApp.getContext(), 1, new OnActionBeanListener() {
                            @Override
                            public void result(ActionBean bean) {
                                if (bean != null) {
                                    addBean(bean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 3: // 复制动作
                        // The copy gets a new ID but keeps the same type, detail and other fields.
                        // It is stored in a static field, so any later paste can use it.
                        DataUtil.mCopyAction = new ActionBean(
                                TimeUtils.createID(),
                                actionBean.getActionType(),
                                actionBean.getActionName(),
                                actionBean.getActionRemark(),
                                actionBean.getAutoID(),
                                actionBean.getDelayTime(),
                                actionBean.isMsUnit(),
                                actionBean.getSortNum(),
                                actionBean.getCreateTime(),
                                actionBean.isEnable(),
                                actionBean.isAs(),
                                actionBean.getJsonDetail(),
                                actionBean.getCaseValue()
                        );
                        ToastUtil.success("动作复制成功");
                        break;
                    case 4: // 粘贴动作
                        if (DataUtil.mCopyAction != null) {
                            // Opens a gap in the sortNums the same way addBean does, then places
                            // the pasted bean right after the tapped action. Each paste builds
                            // another copy with its own new ID, so one copied action can be pasted
                            // many times.
                            for (ActionBean tBean : mList) {
                                if (tBean.getSortNum() > actionPosition) {
                                    tBean.setSortNum(tBean.getSortNum() + 1);
                                }
                            }
                            ActionBean bean = new ActionBean(
                                    TimeUtils.createID(),
                                    DataUtil.mCopyAction.getActionType(),
                                    DataUtil.mCopyAction.getActionName(),
                                    DataUtil.mCopyAction.getActionRemark(),
                                    DataUtil.mCopyAction.getAutoID(),
                                    DataUtil.mCopyAction.getDelayTime(),
                                    DataUtil.mCopyAction.isMsUnit(),
                                    DataUtil.mCopyAction.getSortNum(),
                                    DataUtil.mCopyAction.getCreateTime(),
                                    DataUtil.mCopyAction.isEnable(),
                                    DataUtil.mCopyAction.isAs(),
                                    DataUtil.mCopyAction.getJsonDetail(),
                                    DataUtil.mCopyAction.getCaseValue()
                            );
                            bean.setSortNum(actionPosition +1);
                            mList.add(actionPosition +1, bean);
                            notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                    case 5: // 禁止此动作
                        // Toggles the enabled flag; the rebind that follows sets the row's alpha
                        // to 1 or 0.3.
                        actionBean.setEnable(!actionBean.isEnable());
                        notifyDataSetChanged();
                        break;
                }
            }
        }, false);
    }

    /**
     * 通过ActionType获取图标
     * @param actionType
     * @return
     */
    private int getIconByActionType(String actionType) {
        // Maps a type name to the icon resource of its enum constant. Used when no app icon or
        // decoded image applies.
        ActionEnum aEnum = Enum.valueOf(ActionEnum.class, actionType);
        return aEnum.getActionImg();
    }


    /**
     * 编辑延时时间
     * @param context
     * @param msUnit
     * @param initValue
     * @param method
     */
    public void editDelayTime(Context context, boolean msUnit, String initValue, final LayoutDialogUtil.EditDelayMethod method) {
        // Shows a delay-time dialog with a number field and a milliseconds/seconds checkbox. On
        // confirm, it passes the parsed integer and the checkbox state to method.
        try {

            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // An Activity context gets an ordinary dialog. Any other context, such as the
            // application, needs a system-level window instead.
            if (context instanceof Activity) {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }

            final EditText editText = mDialog.findViewById(R.id.editText);

            final TextView tvUnit = mDialog.findViewById(R.id.tv_unit);
            final CheckBox tvCheck = mDialog.findViewById(R.id.tv_check);

            tvCheck.setChecked(msUnit);
            tvUnit.setText(msUnit ? "毫秒" : "秒");

            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tvUnit.setText("毫秒");
                    }else {
                        tvUnit.setText("秒");
                    }
                }
            });

            TextView sureView = mDialog.findViewById(R.id.tv_sure);
            TextView cancelView = mDialog.findViewById(R.id.tv_cancel);

            if (!TextUtils.isEmpty(initValue)) {
                editText.setText(initValue);
                editText.setSelection(initValue.length());
            }

            // The keyboard opens together with the dialog.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // For a non-activity context, the window type is the overlay type on Android 8.0 and
            // later, and the older system-alert type before that. Both require the
            // draw-over-other-apps permission.
            if (!(context instanceof Activity)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }

            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    mDialog.dismiss();
                    String inString = editText.getText().toString();
                    if (!TextUtils.isEmpty(inString)) {
                        if (method != null) {
                            try {
                                // Text that is not a valid int, such as "1.5" or a value beyond
                                // the int range, is reported as 0 with the chosen unit.
                                int value = Integer.parseInt(inString);
                                method.edit(value, tvCheck.isChecked());
                            }catch (Exception e) {
                                e.printStackTrace();
                                method.edit(0, tvCheck.isChecked());
                            }
                        }
                    }else {
                        // Empty input only shows a warning. The dialog has already been dismissed,
                        // and the callback is not called.
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    mDialog.dismiss();
                }
            });
        }catch (Exception e) {
            // Any failure while building or wiring the dialog is printed and swallowed.
            e.printStackTrace();
        }
    }
}
