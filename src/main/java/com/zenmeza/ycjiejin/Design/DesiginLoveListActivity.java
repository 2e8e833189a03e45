/*
 * Lets the user mark actions as favourites. It lists every ActionEnum whose group is shown and is
 * neither LOVE nor AUTO, filters that list as the user types in the search box, and toggles a
 * stored favourite flag when a row is tapped. The activity and its adapter share mSearchName: the
 * text watcher writes it, the adapter's setData overwrites it, and getView reads it to choose
 * between numbered names and highlighted matches. initView must run before the other setup calls
 * because the view fields are null until it assigns them.
 */
package com.zenmeza.ycjiejin.Design;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.Enum.GroupEnum;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 动作收藏
 */

public class DesiginLoveListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references stay null until initView assigns them from the layout.
     */
    ListView mIdListview;
    ImageView mIdClear;
    LinearLayout mIdSearchLayout;
    TitleBarView mIdTitleBar;
    EditText mIdSearchEdit;

    private ActionAdapter mActionAdapter;
    /**
     * The full, unfiltered list; each search builds a new sublist from it and leaves it unchanged.
     */
    private List<ActionEnum> mActionEnumList;

    private ActionEnum[] mValues;
    /**
     * Null or empty means no search is active, and getView then numbers the rows instead of
     * highlighting matches.
     */
    private String mSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_love_list);

        // Runs first because setTitle, showListView and the search listener all use the view
        // fields it assigns.
        initView();
        //标题
        setTitle();
        showListView();
        //搜索
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit, so the list is re-filtered on each keystroke, not only when
            // typing ends.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchName = s.toString();
                // An empty box hides the clear button and gives the adapter the full list with a
                // null term, which brings back the numbered names.
                if (TextUtils.isEmpty(mSearchName)) {
                    mIdClear.setVisibility(View.GONE);
                    if (mActionAdapter != null) {
                        mActionAdapter.setData(mActionEnumList, null);
                    }
                } else {
                    mIdClear.setVisibility(View.VISIBLE);
                    // The filter is a case-sensitive substring test on the action name. For
                    // example, the term "ab" keeps a name "xaby" but drops "xAby".
                    List<ActionEnum> searchList = new ArrayList<>();
                    if (mActionEnumList != null && mActionEnumList.size() > 0) {
                        for (ActionEnum autoBean : mActionEnumList) {
                            if (autoBean.getActionName().contains(mSearchName)) {
                                searchList.add(autoBean);
                            }
                        }
                        // The adapter is updated only when the full list has entries, so with an
                        // empty list the display stays as it was.
                        if (mActionAdapter != null) {
                            mActionAdapter.setData(searchList, mSearchName);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only the back button does anything here; the title and menu clicks are left empty.
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
            }
        });
    }

    // 列出可收藏的动作
    private void showListView() {
        // Rebuilds the candidate list from every enum value, skipping groups that are hidden as
        // well as the LOVE and AUTO groups.
        mActionEnumList = new ArrayList<>();
        for (ActionEnum ae : ActionEnum.values()) {
            if (ae.getGroupType().isShow() && ae.getGroupType() != GroupEnum.LOVE && ae.getGroupType() != GroupEnum.AUTO) {
                mActionEnumList.add(ae);
            }
        }
        mActionAdapter = new ActionAdapter(mActionEnumList);

        mIdListview.setAdapter(mActionAdapter);

    }


    /**
     * An inner class, so it reads and writes the activity's mSearchName directly and has no copy
     * of its own.
     */
    private class ActionAdapter extends BaseAdapter {
        private List<ActionEnum> mList;

        public ActionAdapter(List<ActionEnum> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * getView reads the action from mList by position, while getItem and getItemId return
         * fixed placeholders.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and the passed-in convertView is ignored, so
            // nothing from a recycled row carries over.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_love_action, null);
            TextView id_name = convertView.findViewById(R.id.id_name);
            TextView id_detail = convertView.findViewById(R.id.id_detail);
            ImageView id_img = convertView.findViewById(R.id.id_img);
            ImageView id_unlove = convertView.findViewById(R.id.id_unlove);
            ImageView id_love = convertView.findViewById(R.id.id_love);
            ActionEnum actionEnum = mList.get(position);

            // 按位置循环使用16种背景
            switch (position % 16) {

                // Positions 0 to 14 pick cbg1 to cbg15 and position 15 falls to default for cbg16.
                // For example, position 17 gives 17 % 16 = 1, so it gets cbg2.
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

            // The action image is loaded into the same ImageView, on top of the background set
            // above.
            Glide.with(MyApp.getContext()).load(Integer.valueOf(actionEnum.getActionImg())).into(id_img);

            String actionName = actionEnum.getActionName();
            // Without a search, rows show their 1-based position, so the first row reads "1:"
            // followed by the name.
            if (TextUtils.isEmpty(mSearchName)) {
                id_name.setText((position + 1) + ":" + actionName);
            } else {
                // Every occurrence of the term is wrapped in red markup. The term and the name are
                // HTML-escaped first.
                String[] parts = actionName.split(Pattern.quote(mSearchName), -1);
                for (int k = 0; k < parts.length; k++) {
                    parts[k] = TextUtils.htmlEncode(parts[k]);
                }
                // The split used limit -1 so trailing empty parts are kept and a match at the end
                // of the name is still highlighted. For example, the name "abcab" with the term
                // "ab" splits into "", "c" and "", and joining them gives red ab, then c, then red
                // ab. Pattern.quote makes characters such as "." in the term match literally
                // instead of acting as regex.
                CharSequence charSequence = Html.fromHtml(TextUtils.join("<font color='#FF0000'>" + TextUtils.htmlEncode(mSearchName) + "</font>", parts));
                id_name.setText(charSequence);
            }
            // The detail line is hidden when the remark is null or empty, so rows without a remark
            // take up less height.
            String actionRemark = actionEnum.getActionRemark();
            if (TextUtils.isEmpty(actionRemark)) {
                id_detail.setVisibility(View.GONE);
            } else {
                id_detail.setVisibility(View.VISIBLE);
                id_detail.setText(actionRemark);
            }
            // The favourite flag is stored under the enum constant's toString(), so renaming a
            // constant changes its key.
            if (DataUtil.getLoveAction(MyApp.getContext(), actionEnum.toString())) {
                id_love.setVisibility(View.VISIBLE);
                id_unlove.setVisibility(View.GONE);
            } else {
                id_love.setVisibility(View.GONE);
                id_unlove.setVisibility(View.VISIBLE);
            }
            // The tap toggles the stored flag and swaps the two icons on this row without calling
            // notifyDataSetChanged.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read again at tap time rather than captured when the row was
                    // built, so the toggle goes from the currently stored value.
                    if (DataUtil.getLoveAction(MyApp.getContext(), actionEnum.toString())) {
                        DataUtil.setLoveAction(MyApp.getContext(), actionEnum.toString(), false);
                        id_unlove.setVisibility(View.VISIBLE);
                        id_love.setVisibility(View.GONE);
                    } else {
                        DataUtil.setLoveAction(MyApp.getContext(), actionEnum.toString(), true);
                        id_unlove.setVisibility(View.GONE);
                        id_love.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }

        /**
         * This swaps the list the adapter reads from and sets the shared search term, then
         * redraws. A null term restores the numbered, unhighlighted names.
         */
        public void setData(List<ActionEnum> searchList, String searchName) {
            mList = searchList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }


    /**
     * The clear button is the only view that gets a click listener here; row taps are wired in
     * getView.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdSearchEdit = findViewById(R.id.id_search_edit);
        mIdClear = findViewById(R.id.id_clear);
        mIdSearchLayout = findViewById(R.id.id_search_layout);
        mIdListview = findViewById(R.id.id_listview);

        mIdClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_clear:
                // Clearing the text triggers the search watcher, which hides this button and
                // restores the full list.
                mIdSearchEdit.setText("");
                break;
        }
    }
}
