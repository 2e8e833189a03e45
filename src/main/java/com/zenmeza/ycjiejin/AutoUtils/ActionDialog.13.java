/*
 * Builds bottom-sheet dialogs for editing automation steps, and the list adapters those dialogs
 * use. buttomViewClickIDAll collects a target view id, an optional filter (by text or by a screen
 * rectangle) and a nested list of follow-up actions, then returns them as a new DetailBean through
 * the caller's listener. The setIfListSwitch, setChoseList, setIfList and setElseList helpers each
 * connect a list widget and an add button to an adapter. Every add button follows the same cycle:
 * dismiss the dialog, pick a child action one level deeper, append it, then show the dialog again.
 * ChoseActionAdapter draws a searchable catalog of actions, and PointListAdapter edits a list of
 * coordinate points in place. The shared fields mHandler, mNowLevel and mSearchName hold the
 * delayed re-show, the nesting depth and the search keyword.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenmeza.ycjiejin.Adapter.ActionAdapter;
import com.zenmeza.ycjiejin.Adapter.SwitchActionAdapter;
import com.zenmeza.ycjiejin.Adapter.UserChoseAdapter;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.ChoseActionBean;
import com.zenmeza.ycjiejin.AutoUtils.Bean.DetailBean;
import com.zenmeza.ycjiejin.AutoUtils.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Activity.SetLoveActivity;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.MyTitleView;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.inteface.OnActionBeanListener;
import com.zenmeza.ycjiejin.inteface.OnDetailBeanListener;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.util.ArrayList;
import java.util.List;

public class ActionDialog {

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs this object. It
     * is used only to show the edit dialog again 2000 ms after a failed view pick.
     */
    private Handler mHandler = new Handler();
    /**
     * Nesting depth of the dialog being edited. Add buttons request child actions at mNowLevel +
     * 1, while catalog item clicks pass mNowLevel unchanged. For example, at level 1 any action
     * added to a branch is chosen at level 2.
     */
    private int mNowLevel = 1;//第一层

    //超级点击通过id点击,all搜索
    public void buttomViewClickIDAll(DetailBean detailBean00, NoteInfoViewSDK.FindViewType findViewType, OnDetailBeanListener outListener) {
        // When detailBean00 is null a new entry is being created; otherwise its values prefill the
        // widgets. The caller hears back only through onSureClick, which always reports true with
        // a freshly built DetailBean. Cancelling never calls outListener.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(MyApp.getContext(), R.layout.dialog_buttom_edit_view_all, true);
        LinearLayout mViewLayoutFind = (LinearLayout) dialog.findViewById(R.id.id_view_layout_find);//查找控件弹窗id
        EditText mViewID = (EditText) dialog.findViewById(R.id.view_id);//要点击的控件id
        TextView mViewIDEdit = (TextView) dialog.findViewById(R.id.view_id_edit);//选择控件id
        Spinner spinner = (Spinner) dialog.findViewById(R.id.limit_spinner);//过滤动作
        LinearLayout mLimitValueLayout = (LinearLayout) dialog.findViewById(R.id.id_limit_value_layout);//过滤文字，控件布局
        EditText mLimitValue = (EditText) dialog.findViewById(R.id.limit_edit);//过滤动作，值
        TextView mRectValue = (TextView) dialog.findViewById(R.id.limit_rect_value);//区域文字
        TextView mRectEdit = (TextView) dialog.findViewById(R.id.limit_rect_edit);//区域重选

        // The dialog is dismissed, not rebuilt, while the view picker runs. The same Dialog
        // instance is shown again afterwards, so anything already typed into its fields survives
        // the round trip.
        mViewIDEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), findViewType, new NoteInfoViewSDK.OnChoseViewListener() {
                    @Override
                    public void result(ViewBean viewBean, String msg) {
                        // If no view was picked, a warning is shown and the dialog reappears after
                        // 2000 ms through mHandler. The id field keeps whatever text it had
                        // before.
                        if (viewBean == null) {
                            ToastUtil.warning("目标控件为0！");
                            //2秒后自动弹出吧
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.show();
                                }
                            }, 2000);
                        } else {
                            // A successful pick shows the dialog again at once and overwrites the
                            // id field with the picked view's id.
                            dialog.show();
                            mViewID.setText(viewBean.getViewID());
                        }
                    }
                });
            }
        });
        // Reselects the filter rectangle. The starting rectangle handed to the cutter comes from
        // the edited bean when one exists, and otherwise from the tag on mRectValue, which holds
        // the last choice made in this dialog.
        mRectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideAll here is paired with showAll at the start of the result callback, so
                // whatever it hides is restored before the dialog returns.
                hideAll();
                dialog.dismiss();
                Rect rect;
                if (detailBean00 != null) {
                    rect = detailBean00.getRect();
                } else {
                    //拿tag
                    rect = (Rect) mRectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean cancel, Rect rect) {
                        showAll();
                        dialog.show();
                        // Only a null rect decides the outcome; the cancel flag is not consulted.
                        // The tag on mRectValue is the one place the chosen rectangle lives:
                        // spinner case 2 and onSureClick both read it, and a null result clears
                        // it.
                        if (rect != null) {
                            // Shown as left, top, right, bottom. For example, Rect(10, 20, 300,
                            // 400) displays as "(10,20,300,400)".
                            mRectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                            mRectEdit.setText("重选");
                            mRectValue.setTag(rect);
                        } else {
                            mRectValue.setText("您还没选择区域哦");
                            mRectEdit.setText("选择");
                            mRectValue.setTag(null);
                        }
                    }
                });
            }
        });
        // Spinner position is stored directly as the limit type: 0 means no filter and hides the
        // whole value layout, 1 filters by view text, 2 filters by the selected rectangle.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mLimitValueLayout.setVisibility(View.GONE);
                        break;
                    case 1://按控件文字过滤
                        mLimitValueLayout.setVisibility(View.VISIBLE);
                        mLimitValue.setVisibility(View.VISIBLE);
                        mRectValue.setVisibility(View.GONE);
                        mRectEdit.setVisibility(View.GONE);
                        mLimitValue.setHint("请输入控件文字");
                        // Text filtering switches the value field back to plain text input,
                        // whatever input type it had before.
                        mLimitValue.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case 2://按选中区域过滤
                        mLimitValueLayout.setVisibility(View.VISIBLE);
                        mLimitValue.setVisibility(View.GONE);
                        mRectValue.setVisibility(View.VISIBLE);
                        mRectEdit.setVisibility(View.VISIBLE);
                        // The rectangle is redrawn from the tag, so switching to another filter
                        // type and back still shows the earlier choice.
                        Rect tag = (Rect) mRectValue.getTag();
                        if (tag != null) {
                            mRectValue.setText("(" + tag.left + "," + tag.top + "," + tag.right + "," + tag.bottom + ")");
                            mRectEdit.setText("重选");
                        } else {
                            mRectValue.setText("您还没选择区域哦");
                            mRectEdit.setText("选择");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (detailBean00 != null) {
            // Appending "" turns each stored value into a string before fillValue places it in the
            // field.
            fillValue(mLimitValue, detailBean00.getViewLimitValue() + "");
            fillValue(mViewID, detailBean00.getViewID() + "");
            int viewLimitType = detailBean00.getViewLimitType();
            Rect rect = detailBean00.getRect();
            // The tag is set before setSelection below, so when case 2 runs for a prefilled bean
            // it finds and shows this rectangle.
            if (rect != null) {
                mRectValue.setTag(rect);
                mRectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                mRectEdit.setText("重选");
            } else {
                mRectValue.setText("您还没选择区域哦");
                mRectEdit.setText("选择");
            }
            // The selection listener was registered above, so restoring the saved limit type also
            // applies the matching field visibility.
            spinner.setSelection(viewLimitType);
        }

        //if-------------------------------
        LinearLayout mViewIfLayout = (LinearLayout) dialog.findViewById(R.id.id_view_layout_if_action);//操作流程弹窗id
        MyTitleView mViewIfLayoutTitle = (MyTitleView) dialog.findViewById(R.id.id_view_layout_if_action_title);//标题
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(R.id.id_if_listview);//listview
        TextView mAddIf = (TextView) dialog.findViewById(R.id.id_add_if);//添加按钮

        // A new entry starts with an empty action list; an edited one hands its existing action
        // list to the adapter.
        List<ActionBean> list = new ArrayList<>();
        if (detailBean00 != null) {
            list = detailBean00.getActionBeanList();
        }
        final ActionAdapter ifActionAdapter = new ActionAdapter(mIfList, list);
        mIfList.setAdapter(ifActionAdapter);

        // Adds a follow-up action. A non-null result is appended, and the dialog comes back only
        // when the auto-back setting from DataUtil is on. A null result, meaning nothing was
        // chosen, always brings the dialog back so the user is not left without it.
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        MyButtomView mMyButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);//按钮布局
        // Cancel only dismisses the dialog, and outListener is never invoked on this path.
        mMyButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // The view id is the only required field. When checkEmpty reports it empty, the
                // method returns with the dialog still open.
                if (checkEmpty(mViewID)) return;
                dialog.dismiss();
                // The result is built from the current widget state. The filter value and the
                // rectangle tag are saved whatever limit type is selected, so switching back to
                // type 0 does not erase them.
                DetailBean detailBean = new DetailBean();
                detailBean.setViewID(getStrValue(mViewID));
                detailBean.setViewLimitType(spinner.getSelectedItemPosition());
                detailBean.setViewLimitValue(mLimitValue.getText().toString().trim() + "");
                detailBean.setRect((Rect) mRectValue.getTag());
                // The action list comes from the adapter, so it includes actions added during this
                // session.
                detailBean.setActionBeanList(ifActionAdapter.getData());
                outListener.result(true, detailBean);
            }
        });
    }

    //Switch流程
    private SwitchActionAdapter setIfListSwitch(final Dialog dialog, int id, int idAdd, DetailBean mBean) {
        // Connects the given list id and add-button id in the dialog to a SwitchActionAdapter
        // seeded with the bean's action list. It returns the adapter so the caller keeps a handle
        // on the edited list. The add cycle matches the one in buttomViewClickIDAll.
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddIf = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (mBean != null) {
            list = mBean.getActionBeanList();
        }
        final SwitchActionAdapter ifActionAdapter = new SwitchActionAdapter(mIfList, list);
        mIfList.setAdapter(ifActionAdapter);
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return ifActionAdapter;
    }

    //选择列表流程
    private UserChoseAdapter setChoseList(final Dialog dialog, int id, int idAdd, DetailBean mBean) {
        // Same wiring as setIfListSwitch, but backed by a UserChoseAdapter and seeded from the
        // bean's action list.
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddIf = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (mBean != null) {
            list = mBean.getActionBeanList();
        }
        final UserChoseAdapter ifActionAdapter = new UserChoseAdapter(mIfList, list);
        mIfList.setAdapter(ifActionAdapter);
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return ifActionAdapter;
    }

    //if流程
    private ActionAdapter setIfList(final Dialog dialog, int id, int idAdd, DetailBean mBean) {
        // Same wiring with a plain ActionAdapter, seeded from getActionBeanList, which holds the
        // actions of the if branch.
        SwipeMenuRecyclerView mIfList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddIf = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (mBean != null) {
            list = mBean.getActionBeanList();
        }
        final ActionAdapter ifActionAdapter = new ActionAdapter(mIfList, list);
        mIfList.setAdapter(ifActionAdapter);
        mAddIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(ActionBean actionBean) {
                        if (actionBean != null) {
                            ifActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return ifActionAdapter;
    }

    /**
     * Differs from setIfList only in its seed data: the list is read from getElseActionBeanList.
     * This lets a single dialog hold separate if and else lists, each bound to its own ids.
     */
    private ActionAdapter setElseList(final Dialog dialog, int id, int idAdd, DetailBean detailBean) {
        SwipeMenuRecyclerView mElseList = (SwipeMenuRecyclerView) dialog.findViewById(id);//listview
        TextView mAddElse = (TextView) dialog.findViewById(idAdd);//添加按钮
        List<ActionBean> list = new ArrayList<>();
        if (detailBean != null) {
            list = detailBean.getElseActionBeanList();
        }
        final ActionAdapter elseActionAdapter = new ActionAdapter(mElseList, list);
        mElseList.setAdapter(elseActionAdapter);
        mAddElse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choseAction(MyApp.getContext(), mNowLevel + 1, new OnActionBeanListener() {
                    @Override
                    public void result(ActionBean actionBean) {
                        if (actionBean != null) {
                            // The chosen action goes only into the else adapter. The if list of
                            // the same dialog is not touched.
                            elseActionAdapter.addBean(actionBean);
                            if (DataUtil.getAutoBackEdit(MyApp.getContext())) {
                                dialog.show();
                            }
                        } else {
                            dialog.show();
                        }
                    }
                });
            }
        });
        return elseActionAdapter;
    }

    private void reslove(String s) {
    }

    /**
     * Belongs to the outer dialog, not the adapter. ChoseActionAdapter.setData writes it and
     * getView reads it to highlight matches in action names.
     */
    private String mSearchName;//搜索关键字

    /**
     * Catalog of pickable actions. getView reads mList directly by position, so getItem and
     * getItemId are not used for row content.
     */
    private class ChoseActionAdapter extends BaseAdapter {
        List<ChoseActionBean> mList;

        public ChoseActionAdapter(List<ChoseActionBean> list) {
            this.mList = list;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing convertView. Each row's click
            // listeners and visibility therefore start fresh, and nothing carries over from a
            // recycled row.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_grouptype_action, null);//加载xml布局
            final LinearLayout mLayout = (LinearLayout) convertView.findViewById(R.id.id_main_layout);
            TextView mName = (TextView) convertView.findViewById(R.id.id_name);
            TextView mDetail = (TextView) convertView.findViewById(R.id.id_detail);
            ImageView mImg = (ImageView) convertView.findViewById(R.id.id_img);
            TextView mAdd = (TextView) convertView.findViewById(R.id.id_add);
            final ChoseActionBean bean = mList.get(position);
            final ActionEnum actionType = bean.getActionType();
            // A row whose action type is null is returned as inflated, with no text, image or
            // click listener set.
            if (actionType != null) {
                switch (actionType) {
                    // The three special types draw a single "+" button row in place of a normal
                    // action entry, each leading to a management screen.
                    case VIBRARY_ADD:
                        mLayout.setVisibility(View.GONE);
                        mAdd.setVisibility(View.VISIBLE);
                        mAdd.setText("+管理我的变量");
                        mAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoSetVibrary();
                            }
                        });
                        break;
                    case AUTO_ADD:
                        mLayout.setVisibility(View.GONE);
                        mAdd.setVisibility(View.VISIBLE);
                        mAdd.setText("+添加自动化");
                        mAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AutoUtils.gotAddActionActivity(MyApp.getContext(), null, null);
                                // The add-automation screen is opened first, and then this dialog
                                // is hidden so it does not cover that screen.
                                ActionDialog.this.hide();
                            }
                        });
                        break;
                    case LOVE_ADD:
                        mLayout.setVisibility(View.GONE);
                        mAdd.setVisibility(View.VISIBLE);
                        mAdd.setText("+添加收藏");
                        mAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyApp.getContext(), SetLoveActivity.class);
                                // The activity is started from the application context rather than
                                // from an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in
                                // that case.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                                hide();
                            }
                        });
                        break;
                    default:

                        mLayout.setVisibility(View.VISIBLE);
                        mAdd.setVisibility(View.GONE);
                        // The row background cycles through 16 drawables by position. For example,
                        // position 17 gives 17 % 16 = 1, which selects cbg2. Positions are never
                        // negative, so every row lands in one of the 16 cases.
                        switch (position % 16) {
                            case 0:
                                mImg.setBackgroundResource(R.drawable.cbg1);
                                break;
                            case 1:
                                mImg.setBackgroundResource(R.drawable.cbg2);
                                break;
                            case 2:
                                mImg.setBackgroundResource(R.drawable.cbg3);
                                break;
                            case 3:
                                mImg.setBackgroundResource(R.drawable.cbg4);
                                break;
                            case 4:
                                mImg.setBackgroundResource(R.drawable.cbg5);
                                break;
                            case 5:
                                mImg.setBackgroundResource(R.drawable.cbg6);
                                break;
                            case 6:
                                mImg.setBackgroundResource(R.drawable.cbg7);

                                break;
                            case 7:
                                mImg.setBackgroundResource(R.drawable.cbg8);

                                break;
                            case 8:
                                mImg.setBackgroundResource(R.drawable.cbg9);

                                break;
                            case 9:
                                mImg.setBackgroundResource(R.drawable.cbg10);

                                break;
                            case 10:
                                mImg.setBackgroundResource(R.drawable.cbg11);
                                break;
                            case 11:
                                mImg.setBackgroundResource(R.drawable.cbg12);
                                break;
                            case 12:
                                mImg.setBackgroundResource(R.drawable.cbg13);
                                break;
                            case 13:
                                mImg.setBackgroundResource(R.drawable.cbg14);
                                break;
                            case 14:
                                mImg.setBackgroundResource(R.drawable.cbg15);
                                break;
                            case 15:
                                mImg.setBackgroundResource(R.drawable.cbg16);
                                break;
                        }

                        // Glide loads the action image into the same ImageView. The background set
                        // above stays behind the loaded image.
                        Glide.with(MyApp.getContext()).load(bean.getActionImg()).into(mImg);
                        String actionName = bean.getActionName();
                        //高亮搜索关键字
                        if (TextUtils.isEmpty(mSearchName)) {
                            mName.setText(actionName);
                        } else {
                            // Every literal, case-sensitive occurrence of the keyword is wrapped
                            // in a red font tag, and the result is parsed as HTML. For example,
                            // the name "Click text" with keyword "text" becomes "Click <font
                            // color='#FF0000'>text</font>".
                            mName.setText(Html.fromHtml(actionName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
                        }

                        String actionRemark = bean.getActionRemark();
                        // The detail line is hidden when the remark is null or empty.
                        if (TextUtils.isEmpty(actionRemark)) {
                            mDetail.setVisibility(View.GONE);
                        } else {
                            mDetail.setVisibility(View.VISIBLE);
                            mDetail.setText(actionRemark);
                        }

                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Actions that need configuration hide this dialog and open their
                                // own editor at the current mNowLevel. The editor's back flag and
                                // bean are then passed to returnData together with the catalog
                                // entry. Actions without detail go straight to returnData with
                                // true and a null DetailBean.
                                if (bean.isHasDetail()) {
                                    hide();
                                    choseActionType(actionType, null, mNowLevel, new OnDetailBeanListener() {
                                        @Override
                                        public void result(boolean back, DetailBean detailBean) {
                                            returnData(back, detailBean, bean);
                                        }
                                    });
                                } else {
                                    returnData(true, null, bean);
                                }
                            }
                        });
                        break;
                }
            }
            return convertView;
        }


        /**
         * The list and the search keyword are replaced together, so the highlighting always
         * matches the list being drawn. notifyDataSetChanged then redraws every row.
         */
        public void setData(List<ChoseActionBean> list, String searchName) {
            mList = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }

    }

    /**
     * Edits coordinates in place on the PointBean objects in mList. getPointList returns that same
     * list, so edits and deletions made in the rows show up there.
     */
    private class PointListAdapter extends BaseAdapter {
        List<PointBean> mList;

        public PointListAdapter(List<PointBean> list) {
            mList = list;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row, so text watchers from earlier bindings never pile
            // up on the same EditText.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_point_manager, null);
            TextView mName = (TextView) convertView.findViewById(R.id.id_name);
            EditText mEditX = (EditText) convertView.findViewById(R.id.id_edit_x);
            EditText mEditY = (EditText) convertView.findViewById(R.id.id_edit_y);
            ImageView mDel = (ImageView) convertView.findViewById(R.id.id_del);

            // The label counts from one, so the row at position 0 shows number 1.
            mName.setText("位置" + (position + 1));

            final PointBean pointBean = mList.get(position);
            mEditX.setText(pointBean.getX() + "");
            mEditY.setText(pointBean.getY() + "");

            // The watchers are attached after the initial setText calls, so filling the fields
            // does not trigger a parse.
            mEditX.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit is parsed as an integer. Empty or non-numeric text, such as a
                    // cleared field, a lone "-" or "12a", throws and is caught, so the point keeps
                    // its last valid value.
                    try {
                        String str = s.toString().trim();
                        int value = Integer.parseInt(str);
                        pointBean.setX(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mEditY.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String str = s.toString().trim();
                        int value = Integer.parseInt(str);
                        pointBean.setY(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the point at the position captured when the row was bound, then
                    // redraws. The remaining rows are rebuilt with new positions, labels and
                    // delete targets.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public List<PointBean> getPointList() {
            return mList;
        }

        /**
         * The new point is appended to the shared list and appears as the last row after the
         * refresh.
         */
        public void addPoint(PointBean pointBean) {
            mList.add(pointBean);
            notifyDataSetChanged();
        }
    }

    /**
     * Callback that delivers a list of ActionBean.
     */
    public interface OnActionListenerRes {
        void result(List<ActionBean> list);
    }

    /**
     * Callback that carries two coordinate pairs, x1/y1 and x2/y2.
     */
    public interface OnSwipListener {
        void result(int x1, int y1, int x2, int y2);
    }

    /**
     * Callback that carries a single x/y coordinate pair.
     */
    public interface OnPointListener {
        void result(int x, int y);
    }

    /**
     * Callback that passes an x/y pair to edit().
     */
    public interface EditMethodXY {
        void edit(int x, int y);
    }
}
