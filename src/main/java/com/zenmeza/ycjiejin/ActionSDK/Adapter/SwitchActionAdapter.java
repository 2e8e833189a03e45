/*
 * Shows a vertical, drag-reorderable list of ActionBean cases, each row with its index, name,
 * icon, remark and case value. The adapter keeps the caller's list object and changes it directly
 * on delete, drag, insert, paste and enable toggling. After delete, drag and paste it rewrites
 * every bean's sortNum to its list index. Tapping a row opens a six-item bottom menu that leads to
 * detail editing, remarks, insertion, copy and paste through DataUtil.mCopyAction, and enabling;
 * the case value has its own edit dialog whose hint depends on the isVibrary flag. editDelayTime
 * is a separate dialog helper that reports an integer and a milliseconds flag to a callback.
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

/**
 * A single view type is used, so every row has the same layout and bind logic.
 */
public class SwitchActionAdapter extends RecyclerView.Adapter{

    Context mContext;
    /**
     * This is the caller's list object itself, so any change made here is visible to whoever
     * passed or set it.
     */
    private List<ActionBean> mList;
    private static final String TAG = "ActionAdapter";
    /**
     * Only selects the hint text in the case-value dialog.
     */
    private final boolean mIsVibrary;
    /**
     * Holds only the delay-time dialog, so a later call can dismiss the one already on screen.
     */
    private Dialog mDialog;

    public SwitchActionAdapter(Context context, boolean isVibrary, SwipeMenuRecyclerView recy, List<ActionBean> list){
        mContext = context;
        mIsVibrary = isVibrary;
        // init runs before mList is assigned; this is fine because its listeners only read mList
        // later, when drag callbacks fire.
        init(recy);
        mList = list;
    }

    /**
     * Sets up the recycler view: vertical layout, swipe disabled, long-press drag enabled, and
     * move and drag-state callbacks that act on this adapter's list.
     */
    public void init(SwipeMenuRecyclerView recy){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(layoutManager);

        recy.setItemViewSwipeEnabled(false);//禁止右滑删除
        recy.setLongPressDragEnabled(true);//设置为可以拖拽

        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Adapter positions are read at callback time; each callback swaps only these two
                // rows, so a long drag is applied as a series of swaps.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                // Returning true tells the drag helper that the move was applied, so it keeps
                // tracking the dragged row at its new place.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

                srcHolder.getAdapterPosition();
            }
        };

        recy.setLongPressDragEnabled(true);
        recy.setOnItemMoveListener(onItemMoveListener);

        recy.setOnItemStateChangedListener(new OnItemStateChangedListener() {//拖拽状态改变
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Idle restores the bound opacity (dimmed for a disabled action) and the normal
                // background; dragging shows the row half transparent on the red background.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

                    // The position is NO_POSITION if the row left the adapter during the drag; in
                    // that case opacity is reset to 1 without reading the list.
                    int idlePosition = viewHolder.getAdapterPosition();
                    viewHolder.itemView.setAlpha(idlePosition != RecyclerView.NO_POSITION
                            && !mList.get(idlePosition).isEnable() ? 0.3f : 1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg);
                }else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_action_switch, matching the single view type from
        // getItemViewType.
        View v = View.inflate(mContext, R.layout.item_action_switch, null);
        return new ActionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bingView(holder,position);
    }

    /**
     * Looks up the bean, turns its stored type string into an ActionEnum, and picks the label and
     * icon by the enum's group. If the string maps to no enum, the switch is skipped, and only
     * opacity, remark, listeners and case value are set.
     */
    private void bingView(RecyclerView.ViewHolder h, final int position){

        final ActionViewHolder holder = (ActionViewHolder) h;
        final ActionBean bean = mList.get(position);
        String enumString = bean.getActionType();
        DetailBean detailBean = bean.getDetailBean();
        final ActionEnum actionEnum = ActionEnum.getEnum(enumString);
        if (actionEnum != null){
            switch (actionEnum.getGroupType()){
                case APP:
                    // The label is index, colon, action name, underscore, app name, so row 2 shows
                    // "2:" followed by the action and app names.
                    holder.name.setText(position+":"+actionEnum.getActionName()+"_"+detailBean.getAppName());
                    // The installed app's own icon goes into imgShort; if none is found (null),
                    // the action type's generic icon is shown in img instead.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(mContext,detailBean.getPackName());
                    if (drawable != null){
                        holder.img.setVisibility(View.GONE);
                        holder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(drawable).into(holder.imgShort);
                    }else {
                        holder.img.setVisibility(View.VISIBLE);
                        holder.imgShort.setVisibility(View.GONE);
                        Glide.with(mContext).load(getIconByActionType(bean.getActionType())).into(holder.img);
                    }
                    break;
                case IMG:
                    holder.name.setText(position + ":"+actionEnum.getActionName());
                    holder.img.setVisibility(View.GONE);
                    holder.imgShort.setVisibility(View.VISIBLE);
                    // The image is stored in the detail bean as a string and decoded into a Bitmap
                    // on every bind.
                    Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
                    // Glide keeps neither a memory nor a disk copy, so each bind loads the bitmap
                    // just decoded.
                    RequestOptions options = new RequestOptions().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter();
                    Glide.with(mContext).load(bitmap).apply(options).into(holder.imgShort);
                    break;
                case AUTO:
                    // AUTO rows use the bean's own action name rather than the enum's.
                    holder.name.setText(position+":"+bean.getActionName());
                    holder.img.setVisibility(View.VISIBLE);
                    holder.imgShort.setVisibility(View.GONE);
                    Glide.with(mContext).load(getIconByActionType(bean.getActionType())).into(holder.img);
                    break;
                default:
                    holder.name.setText(position+":"+actionEnum.getActionName());
                    holder.img.setVisibility(View.VISIBLE);
                    holder.imgShort.setVisibility(View.GONE);
                    Glide.with(mContext).load(getIconByActionType(bean.getActionType())).into(holder.img);
                    break;
            }
        }

        // The values 0.3 and 1.0 must match the idle branch of the drag-state listener, which
        // restores the same opacity after a drag.
        if (bean.isEnable()){
            holder.itemView.setAlpha(1.0f);
        }else {
            holder.itemView.setAlpha(0.3f);
        }

        // The detail line is the text AutoUtils builds from the whole bean.
        holder.actionDetail.setText(AutoUtils.getRemark(bean));

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the row's current adapter position; removing it shifts every
                // later row up by one before sortNum is rewritten to match.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                mList.remove(pos);
                for (int i=0;i<mList.size();i++){
                    ActionBean bean = mList.get(i);
                    bean.setSortNum(i);
                }
                // A full refresh is needed because every row's label starts with its index, and
                // all rows after the deleted one now have new indices.
                notifyDataSetChanged();
            }
        });
        holder.sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort icon only shows a warning toast; reordering is done by long-press drag,
                // as set up in init.
                ToastUtil.warning(mContext.getString(R.string.l_p_d));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current adapter position is used instead of the bound position, because drag
                // moves call notifyItemMoved without rebinding, which leaves the captured value
                // stale.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                showMoreDialog(pos,bean,actionEnum);
            }
        });

        //给case赋值
        holder.caseValue.setText(""+bean.getCaseValue());
        holder.caseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When mIsVibrary is true, the hint says the value must match the switch's data
                // type, with booleans typed as true or false; otherwise it asks for text that
                // appears on screen. The entered string is stored as-is.
                LayoutDialogUtil.getInstance().edit(mContext, 1, "case判断值", mIsVibrary? "需和switch数据类型一致，布尔值请输入true或false":"如果屏幕出现该文字", bean.getCaseValue(), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        bean.setCaseValue(s);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Beans with a DetailBean go to EditAction's type-specific editor; beans without one fall back
     * to editing the remark. The type string must be an exact ActionEnum constant name, because
     * Enum.valueOf throws IllegalArgumentException otherwise.
     */
    private void editDetail(final ActionBean bean){
        DetailBean detailBean = bean.getDetailBean();
        if (detailBean != null){
            ActionEnum actionEnum = Enum.valueOf(ActionEnum.class, bean.getActionType());
            EditAction.getInstance().choseActionType(mContext, actionEnum, detailBean, new OnDetailBeanListener() {
                @Override
                public void result(boolean isEdit, DetailBean detailBean) {
                    // A cancelled edit (isEdit false) leaves the bean's detail unchanged.
                    if (isEdit){
                        bean.setDetailBean(detailBean);
                        notifyDataSetChanged();
                    }
                }
            },null);
        }else {
            LayoutDialogUtil.getInstance().edit(mContext, 1, mContext.getString(R.string.note), mContext.getString(R.string.i_order), bean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                @Override
                public void edit(String string) {
                    bean.setActionRemark(string);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps two entries, announces the move so the row animates without a rebind, then renumbers
     * sortNum across the list. For example, A,B,C dragged 0→1 becomes B,A,C with sortNum 0,1,2.
     * Any exception, such as an out-of-range index, is printed and not rethrown.
     */
    public void sortData(int pos1,int pos2){
        try {
            Collections.swap(mList, pos1, pos2);
            notifyItemMoved(pos1, pos2);
            for (int i=0;i<mList.size();i++){
                ActionBean bean = mList.get(i);
                bean.setSortNum(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty list when none is set, so callers never get null; the list returned is the
     * adapter's own.
     */
    public List<ActionBean> getData(){
        if (mList == null){
            mList = new ArrayList<>();
        }
        return mList;
    }
    /**
     * Stores the given reference without copying it and redraws every row.
     */
    public void setData(List<ActionBean> list){
        mList = list;
        notifyDataSetChanged();
    }
    /**
     * Appends at the end and redraws all rows.
     */
    public void addBean(ActionBean bean){
        mList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Opens the bottom menu for one row. Here position is the adapter position at tap time, and
     * the click index matches the order in which the menu entries are added.
     */
    private void showMoreDialog(final int position, final ActionBean bean, final ActionEnum actionEnum){

        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(0,new LayoutDialogUtil.MenuBean(R.drawable.ac_mm_edit,"编辑属性",null));
        list.add(1,new LayoutDialogUtil.MenuBean(R.drawable.remark,"标记动作",null));
        list.add(2,new LayoutDialogUtil.MenuBean(R.drawable.insert,"插入动作",null));
        list.add(3,new LayoutDialogUtil.MenuBean(R.drawable.copy,"复制动作",null));
        list.add(4,new LayoutDialogUtil.MenuBean(R.drawable.past,"粘贴动作",null));
        // The last entry's label switches between block and unblock according to the bean's
        // current enabled state.
        list.add(5,new LayoutDialogUtil.MenuBean(R.drawable.no_use,bean.isEnable()? "屏蔽动作":"取消屏蔽",null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int menuPosition) {
                switch (menuPosition){
                    case 0://编辑属性
                        // Only action types marked as having detail can be edited; any other type,
                        // or a type string with no enum, gets a warning toast.
                        if (actionEnum != null && actionEnum.isHasDetail()){
                            editDetail(bean);
                        }else {
                            ToastUtil.warning("此动作无属性可编辑！");
                        }
                        break;
                    case 1://标记动作
                        LayoutDialogUtil.getInstance().edit(mContext, 1, mContext.getString(R.string.note), mContext.getString(R.string.i_order), bean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String string) {
                                bean.setActionRemark(string);
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case 2://插入动作
                        DialogChoseAction.getInstance().choseAction(mContext, new OnActionBeanListener() {
                            @Override
                            public void result(boolean hasChose, ActionBean actionBean) {
                                if (hasChose){
                                    // Adding at the tapped row's index puts the new action just
                                    // above it and pushes the tapped row down by one.
                                    mList.add(position,actionBean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 3://复制动作
                        // Only the reference is stored, so edits made to this bean after copying
                        // and before pasting show up in the pasted action.
                        DataUtil.mCopyAction = bean;
                        ToastUtil.success("动作复制成功");

                        break;
                    case 4://粘贴动作
                                if (DataUtil.mCopyAction != null){
                                    // Serializing and parsing back through Gson gives a copy that
                                    // shares no objects with the source. Every occurrence of the
                                    // source's action ID in the JSON text is replaced with a new
                                    // one from TimeUtils.createID. The copy is inserted just below
                                    // the tapped row: pasting on row 3 puts it at index 4, the old
                                    // row 4 moves to 5, and sortNum is renumbered.
                                    Gson gson = new Gson();
                                    String actionS = gson.toJson(DataUtil.mCopyAction);
                                    String newId = TimeUtils.createID();
                                    actionS = actionS.replaceAll(DataUtil.mCopyAction.getActionID(), newId);//新ID
                                    mList.add(position+1,gson.fromJson(actionS, ActionBean.class));
                                    for (int i=0;i<mList.size();i++){
                                        ActionBean bean = mList.get(i);
                                        bean.setSortNum(i);
                                    }
                                    notifyDataSetChanged();
                                    ToastUtil.success("动作粘贴成功！");
                                }else {
                                    ToastUtil.warning("请先复制一个动作到剪切板");
                                }
                        break;
                    case 5:
                        // Flips the enabled flag; the rebind then sets the row to 0.3 or full
                        // opacity, and the menu label changes the next time it opens.
                        bean.setEnable(!bean.isEnable());
                        notifyDataSetChanged();
                        break;
                }
            }
        }, false);
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets their contents.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {

        ImageView onBg, offBg, img, imgShort, more, edit, del, sort;
        TextView name,actionDetail;
        LinearLayout detailLayout,caseEdit;
        TextView caseValue;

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

    /**
     * Shows a delay-entry dialog and reports an integer and whether milliseconds are selected. Any
     * dialog already open is dismissed first, so at most one is shown. An Activity context gets a
     * normal dialog; any other context gets a system dialog.
     */
    public void editDelayTime(final Context context, boolean isUseMs, String delay, final LayoutDialogUtil.EditDelayMethod method) {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (context instanceof Activity) {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }
            final EditText editText = (EditText) mDialog.findViewById(R.id.editText);
            final TextView tvUnit = (TextView) mDialog.findViewById(R.id.tv_unit);
            //设置是否用毫秒
            final CheckBox tvCheck = (CheckBox) mDialog.findViewById(R.id.tv_check);
            tvCheck.setChecked(isUseMs);
            // The unit label follows the checkbox, both at first display and on each toggle.
            tvUnit.setText(isUseMs? "毫秒":"秒");
            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b){
                        tvUnit.setText("毫秒");
                    }else {
                        tvUnit.setText("秒");
                    }
                }
            });

            TextView tvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
            TextView tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            // Prefills the current delay and puts the cursor after its last character.
            if (!TextUtils.isEmpty(delay)) {
                editText.setText(delay);
                editText.setSelection(delay.length());
            }
            //弹出键盘
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (!(context instanceof Activity)) {
                // From API 26, TYPE_APPLICATION_OVERLAY is the window type apps must use for
                // overlays; earlier versions use TYPE_SYSTEM_ALERT.
                if (android.os.Build.VERSION.SDK_INT >= 26) {//8.0新特性
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keyboard is hidden and the dialog closed before the input is checked, so
                    // empty input closes the dialog with a toast and never reaches the callback.
                    InputMethodManager manager = ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    mDialog.dismiss();
                    String str = editText.getText().toString();
                    if (TextUtils.isEmpty(str)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (method != null) {
                        try {
                            // Input that is not a valid int, such as "1.5" or "99999999999", fails
                            // to parse and is reported as 0, still with the checkbox state. When
                            // method is null, nothing is reported.
                            int time = Integer.parseInt(str);
                            method.edit(time, tvCheck.isChecked());
                        } catch (Exception e) {
                            e.printStackTrace();
                            method.edit(0, tvCheck.isChecked());
                        }
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager manager = ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any failure while building the dialog, such as a missing view, is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so all rows share one view type and one holder class.
        return 0;
    }
    private int getIconByActionType(String actionType){
        // Maps the type string to its enum constant's icon resource id; valueOf throws if the
        // string is not an exact constant name.
        return Enum.valueOf(ActionEnum.class, actionType).getActionImg();
    }
}
