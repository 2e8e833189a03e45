/*
 * Shows an editable, reorderable list of ActionBean steps in a SwipeMenuRecyclerView and writes
 * each user edit straight into the list it holds. The constructor sets up the RecyclerView
 * (vertical layout, long-press drag, no swipe menu), and each drag step calls sortData, which
 * swaps two entries and renumbers sortNum to match list order. bingView fills each row and
 * attaches its taps: delete, case-value editing, and a bottom menu from showMoreDialog that edits
 * details or remarks, inserts, copies, pastes or toggles an action. Copy and paste go through the
 * static DataUtil.mCopyAction, so a copied action can be pasted wherever that field is read.
 * editDelayTime is a separate dialog that reports a whole number and a unit flag to a callback.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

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
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.DialogChoseAction;
import com.zenmeza.ycjiejin.ActionSDK.EditAction;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ApplicationInfoUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnActionBeanListener;
import com.zenmeza.ycjiejin.imp.OnDetailBeanListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserChoseAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ActionAdapter";

    /**
     * Used to inflate rows, load images with Glide, open the edit dialogs and look up strings.
     */
    Context mContext;
    /**
     * Held by reference, so removals, inserts and sortNum changes made here show in the caller's
     * list too. It may be null: getItemCount then reports 0 and getData swaps in a new empty list.
     */
    private List<ActionBean> mList;

    public UserChoseAdapter(Context context, SwipeMenuRecyclerView recyclerView, List<ActionBean> mList) {
        mContext = context;
        // init runs before mList is assigned, which works because its listeners only read mList
        // when a drag event fires later.
        init(recyclerView);
        this.mList = mList;
    }

    /**
     * Sets up the drag behaviour: long-press drag is on and the swipe menu is off. Each drag step
     * is passed to sortData, and row styling follows the drag state.
     */
    public void init(SwipeMenuRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemViewSwipeEnabled(false);// 侧滑菜单，禁止。
        recyclerView.setLongPressDragEnabled(true);
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

                // The positions come from the holders at the moment of the move, so they reflect
                // any swaps already made earlier in the same drag.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
            }
        };
        recyclerView.setLongPressDragEnabled(true);// 拖拽排序，开启。
        recyclerView.setOnItemMoveListener(mItemMoveListener);
        recyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {


                // A state of 2 means the row is being dragged, so it is dimmed and shown red. A
                // state of 0 means the drag ended and the normal look is restored (dimmed for a
                // disabled action).
                if (actionState == 0) {
                    // The row may have left the adapter by the time the drag ends. In that case it
                    // gets full opacity without reading mList.
                    int idlePosition = viewHolder.getAdapterPosition();
                    viewHolder.itemView.setAlpha(idlePosition != RecyclerView.NO_POSITION
                            && !mList.get(idlePosition).isEnable() ? 0.3f : 1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg);
                } else if (actionState == 2) {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root size attributes are not applied from a
        // parent view.
        return new ActionViewHolder(View.inflate(mContext, R.layout.item_action_user_chose, null));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is the same type and uses item_action_user_chose.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bingView(holder, position);
    }

    /**
     * Fills one row from mList and wires its taps. Each label starts with the row's position, e.g.
     * row 3 of an APP action reads "3:" followed by the action name, "_" and the app name.
     */
    private void bingView(RecyclerView.ViewHolder holder2, int position) {
        final ActionViewHolder holder = (ActionViewHolder) holder2;
        final ActionBean bean = mList.get(position);
        String actionType = bean.getActionType();
        final DetailBean detailBean = bean.getDetailBean();
        // When this lookup yields null the switch is skipped, so the name and icons keep whatever
        // this recycled holder showed before.
        final ActionEnum enumFromActionType = ActionEnum.getEnum(actionType);
        if (enumFromActionType != null) {
            switch (enumFromActionType.getGroupType()) {
                case APP:
                    holder.name.setText("" + (position) + ":" + enumFromActionType.getActionName() + "_" + detailBean.getAppName());
                    // APP rows prefer the installed app's own icon in imgShort. When findAppIcon
                    // returns null, the action type's stock image goes into img instead. Only one
                    // of the two ImageViews is visible at a time.
                    Drawable icon = ApplicationInfoUtil.findAppIcon(mContext, detailBean.getPackName());
                    if (icon != null) {
                        holder.img.setVisibility(View.GONE);
                        holder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(icon).into(holder.imgShort);
                    } else {
                        holder.img.setVisibility(View.VISIBLE);
                        holder.imgShort.setVisibility(View.GONE);
                        Glide.with(mContext).load(getIconByActionType(bean.getActionType())).into(holder.img);
                    }

                    break;
                case IMG:
                    holder.name.setText("" + (position) + ":" + enumFromActionType.getActionName());
                    holder.img.setVisibility(View.GONE);
                    holder.imgShort.setVisibility(View.VISIBLE);
                    // IMG actions keep their picture as a string in the DetailBean. It is turned
                    // into a Bitmap and loaded with memory and disk caching off, so Glide neither
                    // stores it nor reuses an earlier result.
                    Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
                    RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter();
                    Glide.with(mContext).load(bitmap).apply(options).into(holder.imgShort);
                    break;
                case AUTO:
                    // AUTO rows show the bean's own action name rather than the enum's name.
                    holder.name.setText("" + (position) + ":" + bean.getActionName());
                    holder.img.setVisibility(View.VISIBLE);
                    holder.imgShort.setVisibility(View.GONE);
                    Glide.with(mContext).load(getIconByActionType(bean.getActionType())).into(holder.img);
                    break;
                default:
                    holder.name.setText("" + (position) + ":" + enumFromActionType.getActionName());
                    holder.img.setVisibility(View.VISIBLE);
                    holder.imgShort.setVisibility(View.GONE);
                    Glide.with(mContext).load(getIconByActionType(bean.getActionType())).into(holder.img);
                    break;
            }
        }
        // Alpha is set on every bind because holders are reused. 0.3 marks a disabled action, the
        // same value the drag listener restores when a drag ends.
        if (bean.isEnable()) {
            holder.itemView.setAlpha(1);
        } else {
            holder.itemView.setAlpha(0.3f);
        }

        String remark = AutoUtils.getRemark(bean);
        holder.actionDetail.setText(remark);

        // After a delete, sortNum is renumbered from 0 so it matches list order again. The full
        // refresh also redraws the position prefixes in every label.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, so it stays current after a
                // drag that only notified item moves.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                mList.remove(current);
                for (int j = 0; j < mList.size(); j++) {
                    ActionBean beans = mList.get(j);
                    beans.setSortNum(j);
                }
                notifyDataSetChanged();
            }
        });
        // The sort handle only shows a toast. Reordering itself is done by the long-press drag set
        // up in init.
        holder.sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning(mContext.getString(R.string.l_p_d));
            }
        });

        // bean and enumFromActionType are the values captured when this holder was last bound, and
        // the position is read fresh at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                showMoreDialog(current, bean, enumFromActionType);
            }
        });
        // Appending an empty string turns the value into text even when it is not a String.
        holder.caseValue.setText(bean.getCaseValue() + "");
        holder.caseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text is stored on the bean unchanged, and all rows are redrawn.
                LayoutDialogUtil.getInstance().edit(mContext, 1, "case判断值", "需和switch数据类型一致，布尔值请输入true或false", bean.getCaseValue(), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String caseValue) {
                        bean.setCaseValue(caseValue);
                        notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * Actions that have a DetailBean open the type-specific editor from EditAction, and the detail
     * is replaced only when that editor reports success. Actions without one fall back to editing
     * the remark text.
     */
    private void editDetail(final ActionBean bean) {
        DetailBean detailBean = bean.getDetailBean();
        if (detailBean != null) {
            // Enum.valueOf needs the stored type to be an exact constant name. showMoreDialog
            // reaches this call only when the bind-time lookup found an enum whose isHasDetail is
            // true.
            ActionEnum ae = Enum.valueOf(ActionEnum.class, bean.getActionType());
            EditAction.getInstance().choseActionType(mContext, ae, detailBean, new OnDetailBeanListener() {
                @Override
                public void result(boolean isOk, DetailBean detailBean) {
                    if (isOk) {
                        bean.setDetailBean(detailBean);
                        notifyDataSetChanged();
                    }
                }
            }, null);
        } else {
            LayoutDialogUtil.getInstance().edit(mContext, 1, mContext.getString(R.string.note), mContext.getString(R.string.i_order), bean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                @Override
                public void edit(String mess) {
                    bean.setActionRemark(mess);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before data is set.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }


    //拖动方法
    public void sortData(int from_position, int to_position) {
        try {
            Collections.swap(mList, from_position, to_position);
            notifyItemMoved(from_position, to_position);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Never returns null: a null list is replaced with a new empty one, which the adapter keeps
     * from then on.
     */
    public List<ActionBean> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Takes the caller's list by reference and redraws all rows. sortNum values are left as they
     * arrive.
     */
    public void setData(List<ActionBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Appends at the end without touching sortNum. mList must be non-null at this point.
     */
    public void addBean(ActionBean actionBean) {
        mList.add(actionBean);
        notifyDataSetChanged();
    }

    /**
     * Builds a six-entry bottom menu. Entries 0 to 5 map to the switch cases below, so their order
     * must not change. The last entry's label depends on whether the action is currently enabled.
     */
    private void showMoreDialog(final int position, final ActionBean actionBean, final ActionEnum actionEnum) {
        List<LayoutDialogUtil.MenuBean> menuList = new ArrayList<>();
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.ac_mm_edit, "编辑属性", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.remark, "标记动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.insert, "插入动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "粘贴动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use, actionBean.isEnable() ? "屏蔽动作" : "取消屏蔽", null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index) {
                    case 0:
                        // Editing is offered only when the bind-time enum exists and says the
                        // action has details. Otherwise a toast is shown.
                        if (actionEnum != null && actionEnum.isHasDetail()) {
                            editDetail(actionBean);
                        } else {
                            ToastUtil.warning("此动作无属性可编辑！");
                        }
                        break;
                    case 1:
                        LayoutDialogUtil.getInstance().edit(mContext, 1, mContext.getString(R.string.note), mContext.getString(R.string.i_order), actionBean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String mess) {
                                actionBean.setActionRemark(mess);
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case 2:
                        // The callback's actionBean parameter hides the tapped row's bean inside
                        // this block. The chosen action is inserted at position, which pushes the
                        // tapped row and every row after it down by one.
                        DialogChoseAction.getInstance().choseAction(mContext, new OnActionBeanListener() {
                            @Override
                            public void result(boolean isOk, ActionBean actionBean) {
                                if (isOk) {
                                    mList.add(position, actionBean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 3:
                        // Stores a reference, not a snapshot. Edits made to this bean before
                        // pasting therefore show up in the pasted copy, because it is serialized
                        // only at paste time.
                        DataUtil.mCopyAction = actionBean;
                        ToastUtil.success("动作复制成功");
                        break;
                    case 4:
                        if (DataUtil.mCopyAction != null) {
                            // 说明剪切板有数据。
                            String json = new Gson().toJson(DataUtil.mCopyAction);
                            String uuid = TimeUtils.createID();
                            String jsonAfter = json.replaceAll(DataUtil.mCopyAction.getActionID(), uuid);
                            ActionBean after = new Gson().fromJson(jsonAfter, ActionBean.class);
                            // The copy lands right after the tapped row. For example, pasting on
                            // row 2 inserts it at 3, and sortNum is then reset to 0 through n-1.
                            mList.add(position + 1, after);
                            for (int j = 0; j < mList.size(); j++) {
                                ActionBean beans = mList.get(j);
                                beans.setSortNum(j);
                            }
                            notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                    case 5:
                        // Flips the enabled flag. The refresh then gives the row alpha 0.3 or 1
                        // and updates the menu label next time the menu opens.
                        actionBean.setEnable(!actionBean.isEnable());
                        notifyDataSetChanged();
                        break;
                }
            }
        }, false);
    }

    /**
     * Maps an action-type string to its enum's image resource. The string must exactly match a
     * constant name, or Enum.valueOf throws.
     */
    private int getIconByActionType(String actionType) {
        return Enum.valueOf(ActionEnum.class, actionType).getActionImg();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {

        ImageView onBg, offBg, img, imgShort, more, edit, del, sort;
        TextView name, actionDetail;
        LinearLayout detailLayout;
        TextView caseValue;//Case
        LinearLayout caseEdit;//Case编辑布局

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
     * Only one delay dialog exists at a time: one that is still showing is dismissed before a new
     * one is built.
     */
    private Dialog mDialog;

    /**
     * Asks for a delay as a whole number, with a checkbox that picks milliseconds when checked and
     * seconds otherwise, and passes both to method. Empty input shows a warning and calls nothing.
     * Text that does not parse as an int, e.g. "1.5" or a value above Integer.MAX_VALUE, is
     * reported as 0 with the current unit flag. Errors while building the dialog are printed.
     */
    public void editDelayTime(Context context, final boolean isMs, String defaultEc, final LayoutDialogUtil.EditDelayMethod method) {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // An Activity context gets an ordinary dialog. Any other context, such as a service,
            // gets one from createSysDailog, and its window type is set further down.
            if (context instanceof Activity) {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }
            final EditText editText = mDialog.findViewById(R.id.editText);
            final TextView tvUnit = mDialog.findViewById(R.id.tv_unit);
            final CheckBox tvCheck = mDialog.findViewById(R.id.tv_check);
            // The checkbox starts from isMs, and its listener keeps the unit label in step with
            // it.
            tvCheck.setChecked(isMs);
            tvUnit.setText(isMs ? "毫秒" : "秒");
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
            final TextView sureButton = mDialog.findViewById(R.id.tv_sure);
            final TextView cancelButton = mDialog.findViewById(R.id.tv_cancel);
            if (!TextUtils.isEmpty(defaultEc)) {
                editText.setText(defaultEc);
                editText.setSelection(defaultEc.length());
            }

            //设置软键盘的模式：SOFT_INPUT_STATE_ALWAYS_VISIBLE
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (!(context instanceof Activity)) {
                //8.0及以上使用悬浮窗类型
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }

            }
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘

                    // The dialog closes before the input is checked, so an empty entry also closes
                    // it and only shows a toast.
                    mDialog.dismiss();
                    String value = editText.getText().toString();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (method != null) {
                        try {
                            // e.g. "250" with the box checked reports 250 and true. The caller
                            // decides how to treat the unit.
                            int delayTime = Integer.parseInt(value);
                            method.edit(delayTime, tvCheck.isChecked());
                        } catch (Exception e) {
                            e.printStackTrace();
                            method.edit(0, tvCheck.isChecked());
                        }
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

}
