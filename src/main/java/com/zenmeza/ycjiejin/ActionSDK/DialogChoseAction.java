/*
 * Shows a bottom-sheet dialog for picking an action: a left list of visible groups and a right
 * list of that group's actions, plus a search bar that filters actions from all visible groups by
 * name. choseAction rebuilds the dialog and wires every view; showListView fills the right list
 * for one group and records it in mGroupEnumChose, which the group adapter reads for highlighting.
 * Picking an action reports result(true, bean) to the caller's listener, while the confirm button
 * reports result(false, null). The single shared instance means only one such dialog exists at a
 * time, and show/hide let the item adapter temporarily hide it.
 */
package com.zenmeza.ycjiejin.ActionSDK;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeza.ycjiejin.ActionSDK.Adapter.ChoseActionAdapter;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ChoseActionBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.Enum.GroupEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.imp.OnActionBeanListener;
import com.zenmeza.ycjiejin.imp.OnDialogShowListener;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseAction {
    private ImageView mBtBack;
    private ListView mListView;
    private AppCompatCheckBox mCheckBack;
    private ListView mGroupListView;
    /**
     * Current group's entries; the search watcher puts this list back into the adapter when the
     * search text is cleared.
     */
    private List<ChoseActionBean> mChoseActionBeanList;
    private ChoseActionAdapter mChoseActionAdapter;
    /**
     * Group whose actions fill the right list; GropupAdapter compares against it to draw the
     * selected row.
     */
    private GroupEnum mGroupEnumChose;
    private TextView mTitle;
    private EditText mSearchEdit;
    /**
     * Latest search text, passed to the adapter along with the filtered results.
     */
    private String mSearchName;
    private RelativeLayout mTopLayout;
    private RelativeLayout mSearchLayout;

    /**
     * Eagerly created singleton, so all view fields and the dialog are shared across every
     * choseAction call.
     */
    private static final DialogChoseAction ourInstance = new DialogChoseAction();

    public static DialogChoseAction getInstance() {
        return ourInstance;
    }

    /**
     * Dialog built by the latest choseAction; stays non-null after hide so show can reopen it.
     */
    private Dialog mActionDialog;

    private DialogChoseAction() {
    }

    public void choseAction(final Context context, final OnActionBeanListener actionBeanListener) {
        // Any dialog from an earlier call is dismissed and dropped before a new one is built, so
        // repeated calls never stack dialogs.
        if (mActionDialog != null) {
            if (mActionDialog.isShowing()) {
                mActionDialog.dismiss();
            }
            mActionDialog = null;
        }

        mActionDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_add_action);
        releaseOnDestroy(context);

        // Only groups whose isShow is true appear in the left list, and the same flag limits
        // search results.
        GroupEnum[] values = GroupEnum.values();
        List<GroupEnum> list = new ArrayList<>();
        for (GroupEnum groupEnum : values) {
            if (groupEnum.isShow()) {
                list.add(groupEnum);
            }
        }

        // Not cancelable, so the dialog closes only through the back icon, the confirm button or
        // the adapter's hide request.
        mActionDialog.setCancelable(false);
        mTitle = (TextView) mActionDialog.findViewById(R.id.bt_title);
        mBtBack = (ImageView) mActionDialog.findViewById(R.id.id_cancel);
        mCheckBack = (AppCompatCheckBox) mActionDialog.findViewById(R.id.id_check_back);
        mGroupListView = (ListView) mActionDialog.findViewById(R.id.id_group_listview);
        mListView = (ListView) mActionDialog.findViewById(R.id.id_listview);
        final TextView tvSure = (TextView) mActionDialog.findViewById(R.id.tv_sure);
        mSearchEdit = (EditText) mActionDialog.findViewById(R.id.id_search_edit);
        ImageView searchBack = (ImageView) mActionDialog.findViewById(R.id.id_search_back);
        ImageView searchButton = (ImageView) mActionDialog.findViewById(R.id.id_search);
        final ImageView mIdSearchClear = (ImageView) mActionDialog.findViewById(R.id.id_search_clear);

        mTopLayout = (RelativeLayout) mActionDialog.findViewById(R.id.id_top_layout);
        mSearchLayout = (RelativeLayout) mActionDialog.findViewById(R.id.id_search_layout);

        mIdSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEdit.setText("");
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, including the setText("") calls made by the search,
                // back, clear and group-click handlers.
                mSearchName = s.toString();
                // Clearing the text restores the current group's list with no highlight string.
                if (TextUtils.isEmpty(mSearchName)) {
                    mIdSearchClear.setVisibility(View.GONE);
                    if (mChoseActionAdapter != null) {
                        mChoseActionAdapter.setData(mChoseActionBeanList, null);
                    }
                } else {
                    mIdSearchClear.setVisibility(View.VISIBLE);
                    // A non-empty query searches every action of every visible group, not only the
                    // selected group; AUTO saved automations are not included.
                    List<ChoseActionBean> list = new ArrayList<>();
                    ActionEnum[] values = ActionEnum.values();
                    for (ActionEnum actionEnum : values) {
                        if (actionEnum.getGroupType().isShow()) {
                            String lowerSearchName = mSearchName.toLowerCase();
                            String actionName = actionEnum.getActionName().toLowerCase();
                            // Case-insensitive substring match; e.g. "wi" matches an action named
                            // "WiFi On", and an exact name also passes through contains.
                            boolean contains = actionName.contains(lowerSearchName);
                            boolean equals = actionName.equals(lowerSearchName);
                            if (contains || equals) {
                                list.add(new ChoseActionBean(actionEnum.getGroupType(), actionEnum, actionEnum.getActionName(), actionEnum.getActionRemark(),
                                        actionEnum.getActionImg(), actionEnum.isAs(), actionEnum.isVip(), actionEnum.getAndroidOS(), actionEnum.isHasDetail()));
                            }
                        }
                    }
                    if (mChoseActionAdapter != null) {
                        mChoseActionAdapter.setData(list, mSearchName);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the search bar in place of the title bar, starting from an empty query, and raises
        // the keyboard.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEdit.setText("");
                mTopLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.VISIBLE);
                KeyBordUtils.openKeybord(MyApp.getContext(), mSearchEdit);
            }
        });
        // Returns to the title bar; emptying the text first makes the watcher restore the current
        // group's list.
        searchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEdit.setText("");
                mTopLayout.setVisibility(View.VISIBLE);
                mSearchLayout.setVisibility(View.GONE);
                KeyBordUtils.closeKeybord(mSearchEdit);
            }
        });


        mGroupListView.setAdapter(new GropupAdapter(context, list, actionBeanListener));
        // Preselects the first visible group, so at least one GroupEnum must have isShow true or
        // list.get(0) throws.
        showListView(MyApp.getContext(), list.get(0), actionBeanListener);

        // Back reports no action, as the confirm button below does.
        mBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (actionBeanListener != null) actionBeanListener.result(false, null);
            }
        });

        // Checkbox mirrors a stored preference and writes every change straight back through
        // DataUtil.
        mCheckBack.setChecked(DataUtil.getAutoBackEdit(MyApp.getContext()));
        mCheckBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DataUtil.setAutoBackEdit(MyApp.getContext(), isChecked);
            }
        });

        // Confirm closes the dialog and reports false with a null bean, telling the caller no
        // action was picked.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hide();

                if (actionBeanListener != null) {
                    actionBeanListener.result(false, null);
                }
            }
        });
    }

    /**
     * Builds the right-hand list for one group in two passes: special entries first, then the
     * group's own ActionEnum values; it also resets mChoseActionBeanList and the adapter.
     */
    private void showListView(Context context, GroupEnum groupEnum, final OnActionBeanListener actionBeanListener) {
        mGroupEnumChose = groupEnum;

        mChoseActionBeanList = new ArrayList<>();
        ActionEnum[] values = ActionEnum.values();

        switch (groupEnum) {
            // The favourites group gathers every action marked as loved in DataUtil, from any
            // group.
            case LOVE:
                for (ActionEnum actionEnum : values) {
                    boolean loveAction = DataUtil.getLoveAction(MyApp.getContext(), actionEnum.toString());
                    if (loveAction) {
                        mChoseActionBeanList.add(new ChoseActionBean(actionEnum.getGroupType(), actionEnum, actionEnum.getActionName(), actionEnum.getActionRemark(),
                                actionEnum.getActionImg(), actionEnum.isAs(), actionEnum.isVip(), actionEnum.getAndroidOS(), actionEnum.isHasDetail()));
                    }
                }
                break;
            // The auto group lists each saved automation as an AUTO_NAME entry, using the
            // automation name as the label and its ID in the remark slot.
            case AUTO:
                List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
                if (list.size() > 0) {
                    for (AutoBean autoBean : list) {
                        // Fixed flags for saved automations: the auto_play image, false for isAs,
                        // true for isVip, 26 for the Android OS value, and no detail page.
                        mChoseActionBeanList.add(new ChoseActionBean(groupEnum, ActionEnum.AUTO_NAME, autoBean.getAutoName(), autoBean.getAutoID(),
                                R.drawable.auto_play, false, true, 26, false));
                    }
                }
                break;
            default:
                break;
        }

        // AUTO_NAME is skipped here because the AUTO case already added one entry per saved
        // automation instead of the enum's own row.
        for (ActionEnum actionEnum : values) {
            if (actionEnum.getGroupType() == groupEnum) {
                if (actionEnum != ActionEnum.AUTO_NAME) {
                    mChoseActionBeanList.add(new ChoseActionBean(actionEnum.getGroupType(), actionEnum, actionEnum.getActionName(), actionEnum.getActionRemark(),
                            actionEnum.getActionImg(), actionEnum.isAs(), actionEnum.isVip(), actionEnum.getAndroidOS(), actionEnum.isHasDetail()));
                }
            }
        }
        // Item picks are always forwarded as result(true, bean), whatever needToFinish the adapter
        // passes, so the caller can tell a pick from a confirm.
        mChoseActionAdapter = new ChoseActionAdapter(context, mChoseActionBeanList, new OnActionBeanListener() {
            @Override
            public void result(boolean needToFinish, ActionBean actionBean) {
                if (actionBeanListener != null) {
                    actionBeanListener.result(true, actionBean);
                }
            }
        }, new OnDialogShowListener() {
            @Override
            public void showDialog(boolean showDialog) {
                Log.d("DialogChoseAction", "value000:" + showDialog);
                // Lets the item adapter hide this dialog, for example while another dialog is up,
                // and bring it back later.
                if (showDialog) {
                    show();
                } else {
                    hide();
                }
            }
        });
        mListView.setAdapter(mChoseActionAdapter);
    }

    private void releaseOnDestroy(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Dialog dialog = mActionDialog;
        final Application application = ((Activity) context).getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != context) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                if (mActionDialog == dialog) {
                    hide();
                    mActionDialog = null;
                    mBtBack = null;
                    mListView = null;
                    mCheckBack = null;
                    mGroupListView = null;
                    mChoseActionBeanList = null;
                    mChoseActionAdapter = null;
                    mTitle = null;
                    mSearchEdit = null;
                    mTopLayout = null;
                    mSearchLayout = null;
                }
            }
        });
    }

    /**
     * Returns true only when the dialog existed and was actually shown by this call; false if it
     * is missing or already visible.
     */
    public boolean show() {
        if (mActionDialog != null) {
            if (!mActionDialog.isShowing()) {
                mActionDialog.show();
                return true;
            }
        }

        return false;
    }

    /**
     * Dismisses without dropping mActionDialog, so a later show can reopen the same dialog with
     * its state.
     */
    public void hide() {
        if (mActionDialog != null) {
            if (mActionDialog.isShowing()) {
                mActionDialog.dismiss();
            }
        }
    }

    /**
     * Left-hand group list; each row selects its group and refreshes both lists.
     */
    private class GropupAdapter extends BaseAdapter {
        Context mContext;
        List<GroupEnum> mList;
        OnActionBeanListener mOnActionBeanListener;

        public GropupAdapter(Context context, List<GroupEnum> list, OnActionBeanListener actionBeanListener) {
            mContext = context;
            mList = list;
            mOnActionBeanListener = actionBeanListener;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem always returns null and getItemId always 0, so rows are resolved only
            // through mList.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = View.inflate(MyApp.getContext(), R.layout.item_grouptype, null);
            TextView name = (TextView) item.findViewById(R.id.id_name);
            final View mView = item.findViewById(R.id.id_view);
            final GroupEnum groupEnum = mList.get(position);
            name.setText(groupEnum.getGroupName());

            // The selected group gets a visible marker, white background and accent text; all
            // others use the main colour and normal text.
            if (mGroupEnumChose == groupEnum) {
                mView.setVisibility(View.VISIBLE);
                name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                name.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
            } else {
                mView.setVisibility(View.INVISIBLE);
                name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.maincolor));
                name.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_color));
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Switching groups leaves search mode and clears the query, so the right list
                    // shows the chosen group rather than search results.
                    mSearchEdit.setText("");
                    mTopLayout.setVisibility(View.VISIBLE);
                    mSearchLayout.setVisibility(View.GONE);

                    mTitle.setText(groupEnum.getGroupName());
                    // notifyDataSetChanged only requests a redraw, which runs in a later layout
                    // pass after showListView below has set mGroupEnumChose, so the new row is
                    // highlighted.
                    notifyDataSetChanged();


                    showListView(mContext, groupEnum, mOnActionBeanListener);
                }
            });
            return item;
        }
    }
}
