/*
 * Binds a list of ActionBean entries to a SwipeMenuRecyclerView as an editable, drag-sortable list
 * of steps. Each row shows the entry's index, name, icon, delay and remark. Each row's controls
 * open dialogs: a delay editor, a detail or remark editor, and a seven-entry menu. Their callbacks
 * change the shared list in place and then refresh the adapter. Deletion, drag moves and menu
 * insertions renumber every bean's sortNum to its list index, and addBean gives a new bean the
 * index it lands at. The adapter keeps the caller's list reference and one reusable delay dialog;
 * drags start from each row's sort handle and are applied through sortData.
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
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.zenmeza.ycjiejin.ActionSDK.AddActionSDK;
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
import com.zenmeza.ycjiejin.imp.OnDialogShowListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ActionAdapter";

    Context mContext;
    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    /**
     * Held by reference and never copied here, so entries edited, inserted or removed by this
     * adapter change the caller's list as well.
     */
    private List<ActionBean> mList;
    /**
     * Only one delay dialog exists at a time: editDelayTime dismisses one still showing before it
     * builds the next.
     */
    private Dialog mDialog;

    public ActionAdapter(Context context, SwipeMenuRecyclerView swipeMenuRecyclerView, List<ActionBean> list) {
        mContext = context;
        mSwipeMenuRecyclerView = swipeMenuRecyclerView;
        // init() runs before mList is assigned; it only configures the view and registers
        // listeners, and those read mList when they fire, not during registration.
        init();
        mList = list;
    }

    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeMenuRecyclerView.setLayoutManager(manager);
        mSwipeMenuRecyclerView.setItemViewSwipeEnabled(false);//侧滑是否可以删除
        mSwipeMenuRecyclerView.setLongPressDragEnabled(false); // 拖拽是否可用。

        // 监听拖拽，更新UI。
        OnItemMoveListener o = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item，第二个是目标位置的Item。

                // 交换数据，并更新adapter。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Adapter positions are read at the moment of each move, so every call swaps the
                // two rows currently involved in the drag.
                sortData(fromPosition,toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
                srcHolder.getAdapterPosition();
            }
        };

        // This overrides the false set above, so long-press drag ends up enabled alongside the
        // handle drag started in bingView.
        mSwipeMenuRecyclerView.setLongPressDragEnabled(true); // 拖拽排序时开启Item的长按拖拽。
        mSwipeMenuRecyclerView.setOnItemMoveListener(o);// 监听拖拽，更新UI。
        mSwipeMenuRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Idle restores the normal look of an item (dimmed for a disabled action). While it
                // is being dragged, the item is half transparent with a red background.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {//返回正常
                    int idlePosition = viewHolder.getAdapterPosition();
                    // The holder may already be detached when a drag ends; a NO_POSITION check
                    // skips the list lookup and restores full opacity rather than indexing with
                    // -1.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout width and height written on the XML root are not
        // applied to the row.
        return new ActionViewHolder(View.inflate(mContext, R.layout.item_action, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bingView(viewHolder, position);

    }

    @Override
    public int getItemViewType(int position) {
        // One row layout serves every action type; the differences between groups are handled in
        // bingView.
        return 0;
    }


    private void bingView(final RecyclerView.ViewHolder holder, final int position) {
        final ActionViewHolder actionViewHolder = (ActionViewHolder) holder;

        actionViewHolder.sort.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing the handle starts a drag at once, without waiting for a long press;
                // returning false lets the touch go on to the view's other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mSwipeMenuRecyclerView.startDrag(actionViewHolder);
                }
                return false;
            }
        });

        // The click handlers below read the row's current index from the holder, as a drag moves
        // rows without rebinding them.
        final ActionBean actionBean = mList.get(position);

        String actionType = actionBean.getActionType();
        final DetailBean detailBean = actionBean.getDetailBean();
        // getEnum may return null for an unknown type. In that case the name and icon are left as
        // they were on the recycled view, and the handlers below offer no detail editor.
        ActionEnum actionEnum = ActionEnum.getEnum(actionType);
        if (actionEnum != null) {
            switch (actionEnum.getGroupType()) {
                case APP:
                    // With position 2 the label reads "2:", then the action name, "_" and the app
                    // name. The number is the index at bind time.
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName() + "_" + detailBean.getAppName());

                    // The installed app's own icon is preferred; when none is found for the
                    // package, the action type's generic icon is shown in the other image view
                    // instead.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(mContext, detailBean.getPackName());
                    if (drawable != null) {
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(drawable).into(actionViewHolder.imgShort);
                    } else {
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(mContext).load(getIconByActionType(actionBean.getActionType())).into(actionViewHolder.img);
                    }

                    break;
                case IMG:
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionViewHolder.img.setVisibility(View.GONE);
                    actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                    Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());

                    // Memory and disk caching are both off, so each bind shows the bitmap just
                    // decoded from the stored string rather than a cached image.
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter();

                    Glide.with(mContext).load(bitmap).apply(options).into(actionViewHolder.imgShort);
                    break;
                case AUTO:
                    // Unlike the other groups, this label takes the name stored on the bean, not
                    // the enum's name.
                    actionViewHolder.name.setText(position + ":" + actionBean.getActionName());
                    actionViewHolder.img.setVisibility(View.VISIBLE);
                    actionViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(mContext).load(getIconByActionType(actionBean.getActionType())).into(actionViewHolder.img);
                    break;
                default:
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionViewHolder.img.setVisibility(View.VISIBLE);
                    actionViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(mContext).load(getIconByActionType(actionBean.getActionType())).into(actionViewHolder.img);
                    break;
            }
        }


        // Disabled actions stay in the list but are drawn at 30% opacity; the drag-state listener
        // in init() restores the same value when a drag ends.
        if (actionBean.isEnable()) {
            actionViewHolder.itemView.setAlpha(1f);
        } else {
            actionViewHolder.itemView.setAlpha(0.3f);
        }

        // The number is shown with the unit the bean records, for example 500 with the
        // milliseconds string or 2 with the seconds string.
        if (actionBean.isMsUnit()) {
            actionViewHolder.time.setText(actionBean.getDelayTime() + mContext.getString(R.string.ms_) );
        } else {
            actionViewHolder.time.setText(actionBean.getDelayTime() + mContext.getString(R.string.s_));
        }

        actionViewHolder.actionDetail.setText(AutoUtils.getRemark(actionBean));

        actionViewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at click time. A row being removed or not yet laid out reports
                // NO_POSITION, and the click is then ignored.
                int current = actionViewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // Renumbering follows the removal: deleting index 1 of four entries moves the last
                // two to sortNum 1 and 2. A full refresh also redraws the index prefix on every
                // row.
                mList.remove(current);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSortNum(i);
                }
                ToastUtil.success("删除成功！");
                notifyDataSetChanged();
            }
        });

        actionViewHolder.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens with this bean's current delay and unit, and the callback
                // writes both back to the same bean, which stays with this row through drags.
                editDelayTime(mContext, actionBean.isMsUnit(), actionBean.getDelayTime() + "", new LayoutDialogUtil.EditDelayMethod() {
                    @Override
                    public void edit(int value, boolean isMs) {
                        actionBean.setDelayTime(value);
                        actionBean.setMsUnit(isMs);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        actionViewHolder.more.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press leads straight to the menu's first entry, but it does nothing for
                // action types without detail.
                if (actionEnum != null && actionEnum.isHasDetail()){
                    editDetail(actionBean);
                }
                return true;
            }
        });

        actionViewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu button and a tap on the row open the same menu; the index passed
                // decides where insertions and pastes are placed.
                int current = actionViewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                showMoreDialog(current, actionBean, actionEnum);
            }
        });

        actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = actionViewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                showMoreDialog(current, actionBean, actionEnum);
            }
        });

         }

    /**
     * With a DetailBean present, the type-specific editor opens. Without one, only the remark can
     * be edited. The floating editor stays under either dialog, so each way the editor closes ends
     * on it; it steps aside only while a place is picked on the screen.
     */
    private void editDetail(final ActionBean actionBean) {
        final DetailBean detailBean = actionBean.getDetailBean();
        if (detailBean != null) {
            // valueOf needs the type string to match a constant name exactly and throws otherwise,
            // unlike the getEnum lookup in bingView.
            final ActionEnum ae = ActionEnum.valueOf(actionBean.getActionType());
            EditAction.getInstance().choseActionType(mContext, ae, detailBean, new OnDetailBeanListener() {
                @Override
                public void result(boolean isEdit, DetailBean bean) {
                    // The detail editor may close without a change; only an edit replaces the
                    // bean's DetailBean and redraws the list.
                    if (isEdit) {
                        actionBean.setDetailBean(bean);
                        notifyDataSetChanged();
                    }
                }
            }, new OnDialogShowListener() {
                @Override
                public void showDialog(boolean isShow) {
                    if (isShow) {
                        AddActionSDK.getInstance().show();
                    } else {
                        AddActionSDK.getInstance().hide();
                    }
                }
            });
        }else {
            LayoutDialogUtil.getInstance().edit(mContext, 1, mContext.getString(R.string.note), mContext.getString(R.string.i_order), actionBean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                @Override
                public void edit(String remark) {
                    actionBean.setActionRemark(remark);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows nothing until setData
        // or getData supplies a list.
        return mList == null ? 0 : mList.size();
    }

    private class ActionViewHolder extends RecyclerView.ViewHolder {
        ImageView img, imgShort;
        TextView name;
        TextView actionDetail;
        ImageView offBg;
        ImageView onBg;
        ImageView more, del, sort;
        LinearLayout timeLayout;
        LinearLayout detailLayout;
        TextView time;


        /**
         * Child views are looked up once here; bingView then sets their listeners again on each
         * bind.
         */
        public ActionViewHolder(View view) {
            super(view);
            onBg = view.findViewById(R.id.cb_bg);
            offBg = view.findViewById(R.id.cb_bg_gray);
            img = view.findViewById(R.id.id_img);
            imgShort = view.findViewById(R.id.id_img_short);
            more = view.findViewById(R.id.id_more);
            del = view.findViewById(R.id.id_del);
            sort = view.findViewById(R.id.id_sort);
            name = view.findViewById(R.id.id_name);
            actionDetail = view.findViewById(R.id.id_detail_text);
            detailLayout = view.findViewById(R.id.id_detail_layout);
            timeLayout = view.findViewById(R.id.id_time_layout);
            time = view.findViewById(R.id.id_time);
        }

    }

    public void sortData(int fromPosition, int toPosition) {
        try {
            // 根据开始和结束的下标，移动数据。
            Collections.swap(mList, fromPosition, toPosition);

            // 移动后，更新adapter.
            notifyItemMoved(fromPosition, toPosition);

            for (int i=0;i<mList.size();i++){
                mList.get(i).setSortNum(i);
            }
        } catch (Exception e) {
            // A position of NO_POSITION (-1) makes swap throw IndexOutOfBoundsException before it
            // changes anything; the exception is printed and the list stays as it was.
            e.printStackTrace();
        }
    }

    public List<ActionBean> getData() {
        if (mList == null) {
            // An empty list is created on demand, so callers always get a list, and later changes
            // made through the adapter land in that same list.
            mList = new ArrayList<>();
        }
        return mList;
    }

    public void setData(List<ActionBean> list) {
        // The new list replaces the old reference as it is, with no renumbering of sortNum.
        mList = list;
        notifyDataSetChanged();
    }


    public void addBean(ActionBean action) {
        // The new bean's sortNum is the current size, which is the index it receives: with three
        // entries it gets 3.
        action.setSortNum(mList.size());
        mList.add(action);
        notifyDataSetChanged();

    }

    private void showMoreDialog(final int actionPosition, final ActionBean actionBean, final ActionEnum actionEnum) {

        // The order of this list fixes the indices handled in click below: 0 edit, 1 remark, 2
        // insert, 3 copy, 4 paste, 5 toggle, 6 copy to end.
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.ac_mm_edit, "编辑属性", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.remark, "标记动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.insert, "插入动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "粘贴动作", null));
        // The label follows the current state, so a disabled action offers to enable it again.
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use, actionBean.isEnable() ? "屏蔽动作" : "取消屏蔽", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "复制到最后", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index) {
                    case 0:
                        if (actionEnum != null && actionEnum.isHasDetail()) {
                            editDetail( actionBean);

                        } else {
                            ToastUtil.warning("此动作无属性可编辑！");
                        }

                        break;
                    case 1:
                     LayoutDialogUtil.getInstance().edit(mContext, 1, mContext.getString(R.string.note), mContext.getString(R.string.i_order), actionBean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                         @Override
                         public void edit(String remark) {
                             actionBean.setActionRemark(remark);
                             notifyDataSetChanged();
                         }
                     });
                        break;
                    case 2:
                        DialogChoseAction.getInstance().choseAction(mContext, new OnActionBeanListener() {
                            @Override
                            public void result(boolean islala, ActionBean bean) {
                                if (bean != null) {
                                    // The chosen action goes in at this row's own index, so the
                                    // row and every row after it move down one: inserting at 2
                                    // makes the old entry 2 become 3.
                                    mList.add(actionPosition, bean);
                                    for (int i = 0; i < mList.size(); i++) {
                                        mList.get(i).setSortNum(i);
                                    }
                                    ActionAdapter.this.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 3:
                        // Only the reference is stored, so edits made to this bean before pasting
                        // also show up in the pasted copy.
                        DataUtil.mCopyAction = actionBean;
                        ToastUtil.success("动作复制成功");
                        break;
                    case 4:
                        if (DataUtil.mCopyAction != null) {

                            // The clone comes from a Gson round trip. replaceAll changes every
                            // occurrence of the old ID in the JSON text to a fresh one, and reads
                            // its first argument as a regular expression.
                            String string = new Gson().toJson(DataUtil.mCopyAction);
                            String newID = TimeUtils.createID();
                            string = string.replaceAll(DataUtil.mCopyAction.getActionID(), newID);
                            ActionBean copy = new Gson().fromJson(string, ActionBean.class);
                            // The copy goes right after this row: pasting on row 2 places it at
                            // index 3.
                            mList.add(actionPosition + 1, copy);
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setSortNum(i);
                            }
                            notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");


                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                    case 5:
                        // Only the flag flips here; the row's opacity and the menu label change on
                        // the redraw that follows.
                        actionBean.setEnable(!actionBean.isEnable());
                        notifyDataSetChanged();
                        break;
                    case 6:
                        // Same cloning as paste, but taken from this row's bean and appended, so
                        // it receives the last sortNum.
                        String string = new Gson().toJson(actionBean);
                        String newID = TimeUtils.createID();
                        string = string.replaceAll(actionBean.getActionID(), newID);
                        ActionBean copy = new Gson().fromJson(string, ActionBean.class);
                        mList.add(copy);
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSortNum(i);
                        }
                        notifyDataSetChanged();
                        ToastUtil.success("复制成功！");
                        break;
                }
            }
        }, false);

    }

    private int getIconByActionType(String actionType) {
        // Enum.valueOf throws IllegalArgumentException for a string that is not a constant name;
        // bingView calls this only after getEnum has returned a match.
        ActionEnum ae = ActionEnum.valueOf(actionType);
        return ae.getActionImg();
    }

    public void editDelayTime(final Context context, boolean isMsunit, String timeValue, final LayoutDialogUtil.EditDelayMethod method) {
        try {

            if (this.mDialog != null && this.mDialog.isShowing()) {
                this.mDialog.dismiss();
            }
            // An Activity context can host an ordinary dialog; any other context gets the
            // system-dialog variant and, further down, an overlay window type.
            if (context instanceof Activity) {
                this.mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                this.mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }
            final EditText editText = this.mDialog.findViewById(R.id.editText);
            final TextView tvUnit = this.mDialog.findViewById(R.id.tv_unit);
            final CheckBox tvCheck = this.mDialog.findViewById(R.id.tv_check);

            // The checkbox holds the unit: checked means milliseconds, and the confirm handler
            // passes its state back as isMs.
            tvCheck.setChecked(isMsunit);
            tvUnit.setText(isMsunit ? "毫秒" : "秒");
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
            TextView tv_sure = this.mDialog.findViewById(R.id.tv_sure);
            TextView tv_cancel = this.mDialog.findViewById(R.id.tv_cancel);


            // An empty starting value leaves the field blank; otherwise the cursor is placed after
            // the text.
            if (!TextUtils.isEmpty(timeValue)) {
                editText.setText(timeValue);
                editText.setSelection(timeValue.length());
            }
            this.mDialog.getWindow().setSoftInputMode(5);

            // 非Activity上下文需要悬浮窗类型
            if (!(context instanceof Activity)) {
                // TYPE_APPLICATION_OVERLAY is the overlay type for apps from API 26 on, and
                // TYPE_SYSTEM_ALERT serves older releases.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    this.mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }


            tv_sure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    // The keyboard is hidden first, while the field's window token still belongs
                    // to a showing dialog.
                    mDialog.dismiss();
                    // The dialog closes even when the value is rejected; an empty field only shows
                    // a warning and calls nothing back.
                    String value = editText.getText().toString();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (method != null) {
                        try {

                            // Text that is not a whole int, such as "1.5" or a number beyond int
                            // range, falls to the catch and is reported as 0 with the chosen unit.
                            int a = Integer.parseInt(value);
                            method.edit(a, tvCheck.isChecked());
                        } catch (Exception e) {
                            e.printStackTrace();
                            method.edit(0, tvCheck.isChecked());

                        }
                    }
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    // Cancelling calls nothing back, so the bean keeps its old delay and unit.
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
