/*
 * Builds the rows of an action picker shown inside a dialog and turns a tapped entry into a new
 * ActionBean. Entries of type LOVE_ADD, AUTO_ADD and VIBRARY_ADD render as a single add button
 * that hides the dialog and opens another screen or flow. Any other non-null type renders as a
 * coloured icon with a name and a remark. Tapping an action either opens EditAction's editor, for
 * entries with details, or returns at once. Both paths end in returnData, which builds the
 * ActionBean and hands it to the OnActionBeanListener, while dialog visibility changes only
 * through hide and show.
 */
package com.zenmeza.ycjiejin.ActionSDK.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.ActionSDK.AddActionSDK;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ChoseActionBean;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.EditAction;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Design.DesiginLoveListActivity;
import com.zenmeza.ycjiejin.Design.DesignVibraryActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.imp.OnActionBeanListener;
import com.zenmeza.ycjiejin.imp.OnAutoBeanListener;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.imp.OnDetailBeanListener;
import com.zenmeza.ycjiejin.imp.OnDialogShowListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;
import java.util.regex.Pattern;

public class ChoseActionAdapter extends BaseAdapter {

    private static final String TAG = "ChoseActionAdapter";
    Context mContext;
    /**
     * Replaced as a whole by setData; positions index straight into it.
     */
    List<ChoseActionBean> mList;
    /**
     * Receives the finished ActionBean, or false and null when the editor reports failure; may be
     * null.
     */
    OnActionBeanListener mOnActionBeanListener;
    /**
     * Used to hide and re-show the hosting dialog. It may be null, in which case hide and show do
     * nothing.
     */
    OnDialogShowListener mOnDialogShowListener;
    /**
     * Search term set by setData; when null or empty, names are shown as they are.
     */
    String mSearchName;

    public ChoseActionAdapter(Context context, List<ChoseActionBean> list,
                              OnActionBeanListener onActionBeanListener,
                              OnDialogShowListener onDialogShowListener) {
        this.mContext = context;
        this.mList = list;
        this.mOnActionBeanListener = onActionBeanListener;
        this.mOnDialogShowListener = onDialogShowListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable ID is exposed; getView reads mList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so listeners set
        // below never carry over from another position. The row is inflated with the application
        // context, not mContext.
        View inflate = View.inflate(MyApp.getContext(), R.layout.item_grouptype_action, null);
        LinearLayout id_main_layout = (LinearLayout) inflate.findViewById(R.id.id_main_layout);
        TextView id_name = (TextView) inflate.findViewById(R.id.id_name);
        TextView id_detail = (TextView) inflate.findViewById(R.id.id_detail);
        ImageView id_img = (ImageView) inflate.findViewById(R.id.id_img);
        TextView id_add = (TextView) inflate.findViewById(R.id.id_add);

        final ChoseActionBean choseActionBean = mList.get(position);
        final ActionEnum actionType = choseActionBean.getActionType();

        // A null action type leaves the freshly inflated row with its layout defaults and no click
        // handling.
        if (actionType != null) {
            switch (actionType) {
                case LOVE_ADD:
                    id_main_layout.setVisibility(View.GONE);
                    id_add.setVisibility(View.VISIBLE);
                    id_add.setText("+添加收藏");
                    id_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is hidden before leaving it. The favourites screen needs
                            // FLAG_ACTIVITY_NEW_TASK because it is started from the application
                            // context.
                            hide();
                            Intent intent = new Intent(MyApp.getContext(), DesiginLoveListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(intent);

                        }
                    });
                    break;
                case AUTO_ADD:
                    id_main_layout.setVisibility(View.GONE);
                    id_add.setVisibility(View.VISIBLE);
                    id_add.setText("+添加捷径");
                    id_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide();
                            // Starts the add-shortcut flow with no preset values; its result is
                            // ignored here.
                            AddActionSDK.getInstance().choseAction(null, null, new OnAutoBeanListener() {
                                @Override
                                public void result(boolean b, AutoBean autoBean) {

                                }
                            });
                        }
                    });
                    break;
                case VIBRARY_ADD:
                    id_main_layout.setVisibility(View.GONE);
                    id_add.setVisibility(View.VISIBLE);
                    id_add.setText("+管理我的变量");
                    id_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide();
                            gotoSetVibrary();
                        }
                    });
                    break;
                default:
                    id_main_layout.setVisibility(View.VISIBLE);
                    id_add.setVisibility(View.GONE);

                    // Sixteen background drawables are cycled by position. For example, position
                    // 17 gives 17 % 16 = 1 and so cbg2; the default branch covers remainder 15.
                    int i = position % 16;
                    switch (i) {
                        case 0:
                            id_img.setBackgroundResource(R.drawable.cbg1);
                            break;
                        case 1:
                            id_img.setBackgroundResource(R.drawable.cbg2);
                            break;
                        case 2:
                            id_img.setBackgroundResource(R.drawable.cbg3);
                            break;
                        case 3:
                            id_img.setBackgroundResource(R.drawable.cbg4);
                            break;
                        case 4:
                            id_img.setBackgroundResource(R.drawable.cbg5);
                            break;
                        case 5:
                            id_img.setBackgroundResource(R.drawable.cbg6);
                            break;
                        case 6:
                            id_img.setBackgroundResource(R.drawable.cbg7);
                            break;
                        case 7:
                            id_img.setBackgroundResource(R.drawable.cbg8);
                            break;
                        case 8:
                            id_img.setBackgroundResource(R.drawable.cbg9);
                            break;
                        case 9:
                            id_img.setBackgroundResource(R.drawable.cbg10);
                            break;
                        case 10:
                            id_img.setBackgroundResource(R.drawable.cbg11);
                            break;
                        case 11:
                            id_img.setBackgroundResource(R.drawable.cbg12);
                            break;
                        case 12:
                            id_img.setBackgroundResource(R.drawable.cbg13);
                            break;
                        case 13:
                            id_img.setBackgroundResource(R.drawable.cbg14);
                            break;
                        case 14:
                            id_img.setBackgroundResource(R.drawable.cbg15);
                            break;
                        default:
                            id_img.setBackgroundResource(R.drawable.cbg16);
                            break;
                    }

                    // Glide sets the action image as the view's content, so it is drawn over the
                    // coloured background chosen above.
                    Glide.with(MyApp.getContext()).load(choseActionBean.getActionImg()).into(id_img);

                    String name = choseActionBean.getActionName();
                    // During a search, every occurrence of the term in the name is wrapped in red
                    // HTML; the name and term are HTML-escaped first, and name must be non-null here.
                    if (TextUtils.isEmpty(mSearchName)) {
                        id_name.setText(name);
                    } else {
                        // The limit of -1 keeps trailing empty parts, so a match at the end of the
                        // name is still highlighted. Example: name "abcab" with term "ab" splits
                        // into "", "c", "", and joining with the red term gives red ab, c, red ab.
                        // Quoting the term makes regex characters in it match literally.
                        String[] parts = name.split(Pattern.quote(mSearchName), -1);
                        for (int k = 0; k < parts.length; k++) {
                            parts[k] = TextUtils.htmlEncode(parts[k]);
                        }
                        id_name.setText(Html.fromHtml(TextUtils.join("<font color='#FF0000'>" + TextUtils.htmlEncode(mSearchName) + "</font>", parts)));
                    }
                    // An empty or null remark hides the detail line instead of leaving a blank
                    // gap.
                    String actionRemark = choseActionBean.getActionRemark();
                    if (TextUtils.isEmpty(actionRemark)) {
                        id_detail.setVisibility(View.GONE);
                    } else {
                        id_detail.setVisibility(View.VISIBLE);
                        id_detail.setText(actionRemark);
                    }

                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            {
                                // The dialog stays under an action's editor, so a cancelled editor
                                // leaves the user on it; it is hidden for the VIP prompt, while a
                                // place is picked on the screen (EditAction.hideAll) and when a
                                // result comes back (returnData).
                                // VIP actions are blocked for non-VIP users with a prompt, and no
                                // action is returned in that case.
                                if (choseActionBean.isVip() && !DataUtil.getVip(MyApp.getContext())) {
                                    hide();
                                    LayoutDialogUtil.checkVIP(MyApp.getContext(), new OnBasicListener() {
                                        @Override
                                        public void result(boolean b, String s) {

                                        }
                                    });
                                } else {

                                    // Entries with details open EditAction's editor for this type
                                    // with mContext. Its result goes to returnData, and its show
                                    // or hide requests are passed straight to this dialog. Entries
                                    // without details are returned at once with no DetailBean.
                                    if (choseActionBean.isHasDetail()) {
                                        EditAction.getInstance().choseActionType(mContext, actionType, null, new OnDetailBeanListener() {
                                            @Override
                                            public void result(boolean isSuccess, DetailBean detailBean) {
                                                returnData(isSuccess, detailBean, choseActionBean);
                                            }
                                        }, new OnDialogShowListener() {
                                            @Override
                                            public void showDialog(boolean show) {
                                                if (show) {
                                                    show();
                                                } else {
                                                    hide();
                                                }
                                            }
                                        });

                                    } else {
                                        returnData(true, null, choseActionBean);
                                    }
                                }

                            }
                        }
                    });
                    break;
            }
        }
        return inflate;
    }

    /**
     * Sets the new list and search term together before one redraw, so the rows and the
     * highlighting change at the same time.
     */
    public void setData(List<ChoseActionBean> mList, String name) {
        this.mList = mList;
        mSearchName = name;
        notifyDataSetChanged();
    }

    /**
     * Warns that no variable of the needed type exists and opens the variable screen.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context rather than from an activity.
     */
    private void gotoSetVibrary() {// 去变量配置页面


        ToastUtil.warning("没有满足类型的变量，请先添加一个！");
        Intent intent3 = new Intent(MyApp.getContext(), DesignVibraryActivity.class);
        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(intent3);
    }


    /**
     * Always hides the dialog first. On success it shows a toast and builds an ActionBean from
     * several values: a fresh ID from TimeUtils, the entry's type name and display name, the
     * default delay from DataUtil, the current time, the entry's isAs flag and the detail. On
     * failure it reports false and null, and a null listener just drops the result.
     */
    private void returnData(boolean isSuccess, DetailBean detailBean, ChoseActionBean choseActionBean) {
        hide();
        DetailBean detailBean1;
        if (isSuccess) {
            ToastUtil.success("添加成功！");

            // For AUTO_NAME entries the remark is used as the shortcut ID, so a DetailBean is
            // built from it and any detailBean passed in is ignored.
            if (choseActionBean.getActionType() == ActionEnum.AUTO_NAME) {
                detailBean1 = new DetailBean();
                detailBean1.setAutoID(choseActionBean.getActionRemark());
            } else {
                detailBean1 = detailBean;
            }

            ActionBean addActionBean = new ActionBean(TimeUtils.createActionID(),
                    choseActionBean.getActionType().toString(), choseActionBean.getActionName(),
                    "", DataUtil.getNormalDelayTime(MyApp.getContext()), false, 0,
                    TimeUtils.getCurrentTime(), true,choseActionBean.isAs(), detailBean1, "");

            if (mOnActionBeanListener != null) {
                mOnActionBeanListener.result(true, addActionBean);
            }
        } else {
            if (mOnActionBeanListener != null) {
                mOnActionBeanListener.result(false, null);
            }
        }
    }


    /**
     * Hide and show are the only ways this adapter changes dialog visibility; both tolerate a
     * missing listener.
     */
    private void hide() {
        if (mOnDialogShowListener != null) {
            mOnDialogShowListener.showDialog(false);
        }
    }

    private void show() {
        if (mOnDialogShowListener != null) {
            mOnDialogShowListener.showDialog(true);
        }
    }
}
