/*
 * Shows an ordered list of ActionBean steps in a SwipeMenuRecyclerView and edits that list in
 * place. Each row shows an icon, a delay and a remark, and offers a drag handle, a delete button,
 * a delay editor and a bottom menu. The menu can edit, mark, insert, copy, paste, disable or
 * duplicate a step. Most changes rewrite sortNum so it matches each bean's list index, then call a
 * notify method. The static fields DataUtil.mInsertNum and DataUtil.mCopyAction carry state
 * between calls: the insert menu entry sets mInsertNum and addBean reads and clears it, and the
 * copy entry sets mCopyAction for a later paste.
 */
package com.zenmeza.ycjiejin.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnActionBeanListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list given to the constructor or setData is stored by reference, so every edit made here is
 * also seen by the code that owns that list.
 */
public class ActionAdapter extends RecyclerView.Adapter {

    /**
     * List order is the order the steps appear in; after a drag, delete, paste or duplicate,
     * sortNum is renumbered to equal the index.
     */
    private List<ActionBean> mList;
    /**
     * Holds the one delay-time dialog; editDelayTime dismisses any earlier one that is still
     * showing before building a new one.
     */
    private Dialog mDialog;
    /**
     * Kept after setup because the sort handle calls startDrag on it directly.
     */
    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    private static final String TAG = "ActionAdapter";

    /**
     * init runs before mList is assigned; that is fine because init only registers listeners, and
     * they read mList later, when events arrive.
     */
    public ActionAdapter(SwipeMenuRecyclerView swipeMenuRecyclerView, List<ActionBean> list) {
        mSwipeMenuRecyclerView = swipeMenuRecyclerView;
        init();
        mList = list;
    }

    /**
     * Sets a vertical layout, turns off swipe-to-dismiss and wires drag callbacks so a drag
     * reorders the data as the rows move.
     */
    public void init() {
        // 布局管理器。
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApp.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mSwipeMenuRecyclerView.setLayoutManager(layoutManager);
        mSwipeMenuRecyclerView.setItemViewSwipeEnabled(false);// 关闭全部滑动删除
        mSwipeMenuRecyclerView.setLongPressDragEnabled(false);// 关闭全部拖动

        // Called each time the dragged row passes over another row, so a long drag becomes a
        // series of single swaps.
        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // Example: dragging the row at index 3 up past index 2 swaps beans 2 and 3;
                // sortData then renumbers every sortNum as 0..n-1.
                sortData(fromPosition, toPosition);

                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
                srcHolder.getAdapterPosition();
            }
        };

        // This later call overrides the disable a few lines above, so a long press on a row also
        // starts a drag, as the handle does.
        mSwipeMenuRecyclerView.setLongPressDragEnabled(true);// 开启拖拽
        mSwipeMenuRecyclerView.setOnItemMoveListener(onItemMoveListener);// 监听拖拽，更新UI。
        // The state values match ItemTouchHelper: 0 is idle (finger released) and 2 is dragging.
        mSwipeMenuRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState == 0) {
                    // 手指结束状态
                    // A disabled action stays dimmed.
                    int idlePosition = viewHolder.getAdapterPosition();
                    // NO_POSITION can occur while a row is being removed; in that case the list is
                    // not read and the row is simply made fully opaque. The 0.3 value matches
                    // bingView.
                    viewHolder.itemView.setAlpha(idlePosition != RecyclerView.NO_POSITION
                            && !mList.get(idlePosition).isEnable() ? 0.3f : 1f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg);
                } else if (actionState == 2) {
                    // 手指拖动状态
                    viewHolder.itemView.setAlpha(0.5f);
                    // While dragging, the row is half transparent with a red background; the idle
                    // branch restores the normal background.
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });



    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so the view type is always 0.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied
        // when the view is created.
        return new ActionViewHolder(View.inflate(MyApp.getContext(), R.layout.item_action, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bingView(viewHolder, i);
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row skips repeated
     * findViewById calls.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {
        ImageView onBg;
        ImageView offBg;
        ImageView img;
        ImageView imgShort;
        ImageView more;
        ImageView del;
        ImageView sort;
        TextView name;
        TextView time;
        TextView actionDetail;
        LinearLayout detailLayout;
        LinearLayout timeLayout;

        public ActionViewHolder(View itemview) {
            super(itemview);
            onBg = (ImageView) itemview.findViewById(R.id.cb_bg);
            offBg = (ImageView) itemview.findViewById(R.id.cb_bg_gray);
            img = (ImageView) itemview.findViewById(R.id.id_img);
            imgShort = (ImageView) itemview.findViewById(R.id.id_img_short);
            more = (ImageView) itemview.findViewById(R.id.id_more);
            del = (ImageView) itemview.findViewById(R.id.id_del);
            sort = (ImageView) itemview.findViewById(R.id.id_sort);
            name = (TextView) itemview.findViewById(R.id.id_name);
            actionDetail = (TextView) itemview.findViewById(R.id.id_detail_text);
            detailLayout = (LinearLayout) itemview.findViewById(R.id.id_detail_layout);
            timeLayout = (LinearLayout) itemview.findViewById(R.id.id_time_layout);
            time = (TextView) itemview.findViewById(R.id.id_time);
        }
    }

    /**
     * Runs on every bind and sets all row listeners again. The listeners capture this row's bean,
     * which stays correct after a drag because the holder moves together with its bean. The number
     * prefix in the name is the bind-time index.
     */
    private void bingView(@NonNull RecyclerView.ViewHolder holde, int position) {
        ActionViewHolder jsonListViewHolder = (ActionViewHolder) holde;

        // Pressing the handle starts a drag at once, with no long press needed; returning false
        // lets the event still reach other handlers.
        jsonListViewHolder.sort.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//如果是按下的话
                    mSwipeMenuRecyclerView.startDrag(jsonListViewHolder);//开始拖动。
                }
                return false;
            }
        });

        ActionBean actionBean = mList.get(position);
        String actionType = actionBean.getActionType();

        String jsonString = actionBean.getJsonDetail();
        // The parsed detail is read only by the IMG and APP branches below; the other groups never
        // use it.
        DetailBean detailBean = new Gson().fromJson(jsonString, DetailBean.class);

        // actionType must be the exact name of an ActionEnum constant; the enum's group type
        // decides how the icon is shown.
        ActionEnum actionEnum = ActionEnum.valueOf(actionType);
        if (actionEnum != null) {
            // Two image views share the icon slot: img shows a drawable resource for the action
            // type, and imgShort shows a captured picture or an app icon. Each branch shows one
            // and hides the other.
            switch (actionEnum.getGroupType()) {
                case IMG:
                    jsonListViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    jsonListViewHolder.img.setVisibility(View.GONE);
                    jsonListViewHolder.imgShort.setVisibility(View.VISIBLE);
                    // The stored image string is decoded to a Bitmap and loaded with both memory
                    // and disk caching switched off.
                    Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop();
                    Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(jsonListViewHolder.imgShort);
                    break;
                case APP:
                    jsonListViewHolder.name.setText(position + ":" + actionEnum.getActionName() + "_" + detailBean.getAppName());
                    // Looks up the installed app's icon by package name; if none is found, the row
                    // falls back to the type's resource icon.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), detailBean.getPackName());
                    if (drawable != null) {
                        jsonListViewHolder.img.setVisibility(View.GONE);
                        jsonListViewHolder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(MyApp.getContext()).load(drawable).into(jsonListViewHolder.imgShort);
                    } else {
                        jsonListViewHolder.img.setVisibility(View.VISIBLE);
                        jsonListViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(jsonListViewHolder.img);
                    }
                    break;
                case AUTO:
                    // AUTO rows use the bean's own actionName instead of the enum's fixed name.
                    jsonListViewHolder.name.setText(position + ":" + actionBean.getActionName());
                    jsonListViewHolder.img.setVisibility(View.VISIBLE);
                    jsonListViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(jsonListViewHolder.img);
                    break;
                default:
                    jsonListViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    jsonListViewHolder.img.setVisibility(View.VISIBLE);
                    jsonListViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(jsonListViewHolder.img);
                    break;
            }
        }


        // Disabled steps are drawn at 0.3 alpha, the same value the drag-end handler restores.
        if (actionBean.isEnable()) {
            jsonListViewHolder.itemView.setAlpha(1f);
        } else {
            jsonListViewHolder.itemView.setAlpha(0.3f);
        }
        // The ms flag picks only the unit suffix; the stored number is shown unchanged, e.g. 500
        // with ms set shows 500 plus the ms string.
        if (actionBean.isMsUnit()) {
            jsonListViewHolder.time.setText(actionBean.getDelayTime() + MyApp.getContext().getString(R.string.ms_));
        } else {
            jsonListViewHolder.time.setText(actionBean.getDelayTime() + MyApp.getContext().getString(R.string.s_));
        }

        // The detail line text comes from AutoUtils.getRemark for the bean.
        jsonListViewHolder.actionDetail.setText(AutoUtils.getRemark(actionBean));

        jsonListViewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the holder at tap time, as a drag moves rows without
                // rebinding them; notifyDataSetChanged below rebinds every row.
                int current = jsonListViewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // After removal the remaining beans are renumbered; e.g. deleting index 1 from
                // sortNums 0,1,2 leaves 0,2, which becomes 0,1.
                mList.remove(current);
                for (int i1 = 0; i1 < mList.size(); i1++) {
                    mList.get(i1).setSortNum(i1);
                }
                ToastUtil.success("删除成功！");
                notifyDataSetChanged();
            }
        });
        jsonListViewHolder.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current delay is passed in as text. The callback writes the new number and
                // unit straight into the captured bean, then rebinds all rows.
                editDelayTime(MyApp.getContext(), actionBean.isMsUnit(), actionBean.getDelayTime() + "", new LayoutDialogUtil.EditDelayMethod() {
                    @Override
                    public void edit(int time, boolean ms) {
                        actionBean.setDelayTime(time);
                        actionBean.setMsUnit(ms);
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // A long press opens the detail editor only for types whose enum reports a detail.
        // Returning true consumes the press, so the click handler below does not also fire.
        jsonListViewHolder.more.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionEnum.isHasDetail()) {
                    editDetail(actionBean);
                }

                return true;
            }
        });
        // A plain tap opens the bottom menu, using the adapter position read at tap time.
        jsonListViewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = jsonListViewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                showMoreDialog(current,actionBean,actionEnum);


            }
        });

        // Tapping anywhere else on the row opens the same menu as the more button.
        jsonListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = jsonListViewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                showMoreDialog(current,actionBean,actionEnum);
            }
        });

    }

    /**
     * Two paths. If the bean has JSON detail, it is parsed and opened in ActionDialog for its
     * type, and a confirmed result is written back as JSON. If the JSON is empty or null, only the
     * text remark is offered for editing instead.
     */
    private void editDetail(ActionBean actionBean) {
        String jsonString1 = actionBean.getJsonDetail();
        if (!TextUtils.isEmpty(jsonString1)) {
            DetailBean detailBean1 = new Gson().fromJson(jsonString1, DetailBean.class);
            if (detailBean1 != null) {
                // Same lookup as ActionEnum.valueOf; the type name must match a constant.
                ActionEnum enum1 = Enum.valueOf(ActionEnum.class, actionBean.getActionType());
                ActionDialog.getInstance().choseActionType(enum1, detailBean1, 1, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOK, DetailBean detailBean) {
                        if (isOK) {
                            actionBean.setJsonDetail(new Gson().toJson(detailBean));
                            notifyDataSetChanged();
                        }
                    }
                });
            }

        } else {
            LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1,
                    MyApp.getContext().getString(R.string.note),
                    MyApp.getContext().getString(R.string.i_order), actionBean.getActionRemark(),
                    new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String string) {
                            actionBean.setActionRemark(string);
                            notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 交换数据
     *
     * @param fromPosition
     * @param toPosition
     */
    public void sortData(int fromPosition, int toPosition) {
        try {
            Collections.swap(mList, fromPosition, toPosition);
            // notifyItemMoved moves the existing row views without rebinding them; the sortNum
            // renumbering that follows does not change what the rows show.
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Never returns null: if no list is set, an empty list is created, kept as the adapter's own,
     * and returned.
     */
    public List<ActionBean> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
            return mList;
        } else {
            return mList;
        }
    }

    /**
     * Replaces the list reference and rebinds every row; the caller's list is used as is, not
     * copied.
     */
    public void setData(List<ActionBean> actionBeans) {
        mList = actionBeans;
        notifyDataSetChanged();
    }

    /**
     * Two modes chosen by DataUtil.mInsertNum. When the insert menu has set it to a row index, the
     * new step goes right after that row and later steps shift down; otherwise a copy is appended
     * at the end. Example: five steps with mInsertNum 2, so sortNums 3 and 4 become 4 and 5, and
     * the new step gets sortNum 3 at index 3.
     */
    public void addBean(ActionBean actionBean) {
        LogUtil.d(TAG, "添加结果：" + new Gson().toJson(actionBean));
        // This field-by-field copy is what the append branch adds; the insert branch adds the
        // passed bean itself.
        ActionBean bean = new ActionBean(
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
                actionBean.getCaseValue());
        if (DataUtil.mInsertNum != -1) {
            for (ActionBean actionBean1 : mList) {
                if (actionBean1.getSortNum() > DataUtil.mInsertNum) {
                    actionBean1.setSortNum(actionBean1.getSortNum() + 1);
                }
            }

            actionBean.setSortNum(DataUtil.mInsertNum + 1);
            mList.add(DataUtil.mInsertNum + 1, actionBean);
            // Reset after use, so the next addBean call appends unless the insert menu sets the
            // index again.
            DataUtil.mInsertNum = -1;
        } else {
            bean.setSortNum(mList.size());
            mList.add(bean);
        }

        notifyDataSetChanged();
    }

    /**
     * 更多功能
     *
     * @param position
     */
    private void showMoreDialog(int position, ActionBean actionBean, ActionEnum actionEnum) {
        List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();

        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑属性", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.remark, "标记动作", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.insert, "插入动作", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "粘贴动作", null));
        // The label follows the current state: disable for an enabled step, enable for a disabled
        // one.
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use, actionBean.isEnable() ? "屏蔽动作" : "取消屏蔽", null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "复制到最后", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int i) {
                switch (i) {
                    case 5://屏蔽动作
                        // Toggles the flag; the rebind applies the 0.3 or 1 alpha set in bingView.
                        actionBean.setEnable(!actionBean.isEnable());
                        notifyDataSetChanged();
                        break;
                    case 1://标记动作
                        LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1,
                                MyApp.getContext().getString(R.string.note),
                                MyApp.getContext().getString(R.string.i_order), actionBean.getActionRemark(),
                                new LayoutDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String string) {
                                        actionBean.setActionRemark(string);
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    case 2://插入动作
                        // Stores the tapped row before the chooser opens; addBean later reads this
                        // value to insert after that row, then clears it.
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
                    case 0://编辑属性
                        if (actionEnum.isHasDetail()) {
                            editDetail(actionBean);
                        } else {
                            ToastUtil.warning("此动作无属性可编辑！");
                        }
                        break;
                    case 3://复制动作
                        // Stores a reference, not a copy, so edits made to this step before
                        // pasting also appear in what is pasted.
                        DataUtil.mCopyAction = actionBean;
                        ToastUtil.success("动作复制成功");
                        break;
                    case 4://粘贴动作
                        if (DataUtil.mCopyAction != null) {
                            // The copy is made by converting to JSON, replacing every occurrence
                            // of the old ID text with a fresh ID, and parsing the result back.
                            // This gives a separate bean, which is inserted right after the tapped
                            // row before every sortNum is renumbered.
                            String strCopyAction = new Gson().toJson(DataUtil.mCopyAction);
                            String id=TimeUtils.createID();
                            String action = strCopyAction.replaceAll(DataUtil.mCopyAction.getActionID(), id );
                            mList.add(position + 1, new Gson().fromJson(action, ActionBean.class));
                            for (int i1 = 0; i1 < mList.size(); i1++) {
                                mList.get(i1).setSortNum(i1);
                            }
                            notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                    case 6://复制到最后
                        // Same JSON copy with a new ID as paste, but taken from this row and
                        // appended at the end.
                        String strCopyAction = new Gson().toJson(actionBean);
                        String id=TimeUtils.createID();
                        String action = strCopyAction.replaceAll(actionBean.getActionID(), id );
                        mList.add(new Gson().fromJson(action, ActionBean.class));
                        for (int i1 = 0; i1 < mList.size(); i1++) {
                            mList.get(i1).setSortNum(i1);
                        }
                        notifyDataSetChanged();
                        ToastUtil.success("复制成功！");
                        break;
                }
            }
        }, false);
    }

    /**
     * 通过动作类型获取动作图片
     *
     * @param type
     * @return
     */
    private int getIconByActionType(String type) {
        // Maps a type name to the drawable resource for its icon; an unknown name throws
        // IllegalArgumentException.
        ActionEnum enum1 = Enum.valueOf(ActionEnum.class, type);
        return enum1.getActionImg();
    }

    /**
     * 设置延迟时间
     *
     * @param context
     * @param ms
     * @param delayTime
     * @param editMethod
     */
    public void editDelayTime(Context context, boolean ms, String delayTime, LayoutDialogUtil.EditDelayMethod editMethod) {
        try {
            // Ensures only one delay dialog is open at a time.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (context instanceof Activity) {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }
            EditText editText = (EditText) mDialog.findViewById(R.id.editText);
            TextView unit = (TextView) mDialog.findViewById(R.id.tv_unit);
            CheckBox ms_s = (CheckBox) mDialog.findViewById(R.id.tv_check);
            // A checked box means milliseconds; the unit label follows the box as it changes.
            ms_s.setChecked(ms);
            unit.setText(ms ? "毫秒" : "秒");
            ms_s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        unit.setText("毫秒");
                    } else {
                        unit.setText("秒");
                    }
                }
            });
            TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
            TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);

            // Pre-fills the current value and puts the cursor after its last character.
            if (!TextUtils.isEmpty(delayTime)) {
                editText.setText(delayTime);
                editText.setSelection(delayTime.length());
            }

            // Asks for the keyboard to be shown as soon as the dialog opens.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (!(context instanceof Activity)) {
                // A non-Activity context has no activity window to attach to, so the window type
                // is chosen by API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //android8.0，全屏显示的时候要改成TYPE_APPLICATION_OVERLAY
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    //TYPE_SYSTEM_ALERT比dialog层级高，避免被遮挡
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }

            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                    // The dialog is dismissed before the field is read; the EditText still holds
                    // its text.
                    mDialog.dismiss();
                    String msg = editText.getText().toString();
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                    } else {
                        if (editMethod != null) {
                            try {
                                // A value such as "abc", or one too large for an int, throws
                                // NumberFormatException, and the catch below reports 0 instead.
                                int time1 = Integer.parseInt(msg);
                                editMethod.edit(time1, ms_s.isChecked());
                            } catch (Exception e) {
                                e.printStackTrace();
                                editMethod.edit(0, ms_s.isChecked());
                            }
                        }
                    }

                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
