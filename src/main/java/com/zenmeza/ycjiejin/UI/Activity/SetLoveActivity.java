/*
 * Shows the actions from visible groups other than LOVE and AUTO in a list, filters it by a
 * substring typed into a search box, and toggles each action's love flag, stored through DataUtil,
 * when its row is tapped. onCreate binds the views, builds the full list once in showListView, and
 * then installs a text watcher. On each text change the watcher builds a filtered list and passes
 * it, with the query, to ActionAdapter.setData. The query lives in the activity's mSearchName,
 * which both the watcher and setData write; ActionAdapter is a non-static inner class, so getView
 * reads that field directly to choose between numbered plain text and highlighted HTML.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.Enum.GroupEnum;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SetLoveActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_search_edit)
    EditText mIdSearchEdit;
    @Bind(R.id.id_clear)
    ImageView mIdClear;
    @Bind(R.id.id_search_layout)
    LinearLayout mIdSearchLayout;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    /**
     * This is the full, unfiltered list built in showListView. The watcher filters from it on
     * every change, and it is not replaced while the screen is open.
     */
    private List<ActionEnum> mActionEnumList;
    private ActionAdapter mActionAdapter;

    /**
     * Holds the current query, where null or empty means no filter. The watcher and setData write
     * it, and getView reads it to pick the row format.
     */
    private String mSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setlove);
        ButterKnife.bind(this);

        // setTitle and showListView run after ButterKnife.bind because both dereference bound
        // fields.
        setTitle();

        showListView();

        // The watcher is registered after showListView, so mActionAdapter and mActionEnumList
        // already exist when the first change arrives.
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchName = s.toString();
                // Empty text restores the complete list and passes null as the query, which makes
                // getView fall back to numbered plain names.
                if (TextUtils.isEmpty(mSearchName)) {
                    mIdClear.setVisibility(View.GONE);
                    if (mActionAdapter != null) {
                        mActionAdapter.setData(mActionEnumList, null);
                    }
                } else {
                    mIdClear.setVisibility(View.VISIBLE);
                    // Filtering is a case-sensitive substring match on getActionName: the query
                    // "ab" keeps "xaby" but not "Ab". A query that matches nothing yields an empty
                    // list, which shows zero rows.
                    List<ActionEnum> list = new ArrayList<>();
                    if (mActionEnumList != null && mActionEnumList.size() > 0) {
                        for (ActionEnum ae : mActionEnumList) {
                            if (ae.getActionName().contains(mSearchName)) {
                                list.add(ae);
                            }
                        }
                        if (mActionAdapter != null) {
                            mActionAdapter.setData(list, mSearchName);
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
     * Only the back button does anything, and it finishes the activity; title and menu clicks are
     * ignored.
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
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


    @OnClick(R.id.id_clear)
    public void onViewClicked() {
        mIdSearchEdit.setText("");
    }

    /**
     * 显示可见分组中的动作（不含常用和自动分组）
     */
    private void showListView() {
        // The kept actions follow ActionEnum.values() declaration order, which is also the order
        // of the row numbers in the unfiltered view.
        mActionEnumList = new ArrayList<>();
        for (ActionEnum ae : ActionEnum.values()) {
            if (ae.getGroupType().isShow()
                    && ae.getGroupType() != GroupEnum.LOVE
                    && ae.getGroupType() != GroupEnum.AUTO) {
                mActionEnumList.add(ae);
            }
        }

        // The adapter holds this same list instance, so mActionEnumList and the adapter's initial
        // mList are one object until setData swaps in a filtered list.
        mActionAdapter = new ActionAdapter(mActionEnumList);
        mIdListview.setAdapter(mActionAdapter);
    }


    /**
     * Adapter over a list of ActionEnum whose rows are identified only by their position in mList.
     * getItem and getItemId return fixed values, and setData replaces both the list and the shared
     * query and then redraws.
     */
    private class ActionAdapter extends BaseAdapter {
        private List<ActionEnum> mList;

        public ActionAdapter(List<ActionEnum> list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so no state carries over
            // between rows and every listener and visibility is set from scratch.
            View itemView = View.inflate(MyApp.getContext(), R.layout.item_love_action, null);
            TextView name = (TextView) itemView.findViewById(R.id.id_name);
            TextView detail = (TextView) itemView.findViewById(R.id.id_detail);
            ImageView img = (ImageView) itemView.findViewById(R.id.id_img);
            final ImageView unlove = (ImageView) itemView.findViewById(R.id.id_unlove);
            final ImageView love = (ImageView) itemView.findViewById(R.id.id_love);
            final ActionEnum actionEnum = mList.get(position);
            // The background cycles through sixteen drawables by position: position 0 gets cbg1,
            // 15 gets cbg16, and 17 gets cbg2. The position indexes the current, possibly filtered
            // list, so a row's colour can change while filtering.
            switch (position % 16) {
                case 0:
                    img.setBackgroundResource(R.drawable.cbg1);
                    break;
                case 1:
                    img.setBackgroundResource(R.drawable.cbg2);
                    break;
                case 2:
                    img.setBackgroundResource(R.drawable.cbg3);
                    break;
                case 3:
                    img.setBackgroundResource(R.drawable.cbg4);
                    break;
                case 4:
                    img.setBackgroundResource(R.drawable.cbg5);
                    break;
                case 5:
                    img.setBackgroundResource(R.drawable.cbg6);
                    break;
                case 6:
                    img.setBackgroundResource(R.drawable.cbg7);
                    break;
                case 7:
                    img.setBackgroundResource(R.drawable.cbg8);
                    break;
                case 8:
                    img.setBackgroundResource(R.drawable.cbg9);
                    break;
                case 9:
                    img.setBackgroundResource(R.drawable.cbg10);
                    break;
                case 10:
                    img.setBackgroundResource(R.drawable.cbg11);
                    break;
                case 11:
                    img.setBackgroundResource(R.drawable.cbg12);
                    break;
                case 12:
                    img.setBackgroundResource(R.drawable.cbg13);
                    break;
                case 13:
                    img.setBackgroundResource(R.drawable.cbg14);
                    break;
                case 14:
                    img.setBackgroundResource(R.drawable.cbg15);
                    break;
                default:
                    img.setBackgroundResource(R.drawable.cbg16);
                    break;
            }

            // Glide loads the action's image into the same ImageView whose background was just
            // set, so the image is drawn over the coloured background.
            Glide.with(MyApp.getContext()).load(actionEnum.getActionImg()).into(img);
            String actionName = actionEnum.getActionName();
            if (TextUtils.isEmpty(mSearchName)) {
                // Unfiltered names get a 1-based position prefix, so position 0 shows "1:"
                // followed by the name.
                name.setText((position + 1) + ":" + actionName);
            } else {
                // Every occurrence of the query is replaced with a red font tag, then parsed as
                // HTML. The query and the name are HTML-escaped first.
                String[] parts = actionName.split(Pattern.quote(mSearchName), -1);
                // The split above uses limit -1, which keeps trailing empty strings, so a match at
                // the very end still gets a highlight. For example, name "abcab" with query "ab"
                // gives the parts "", "c", "", and joining them restores both matches.
                // Pattern.quote makes any regex characters in the query literal.
                for (int k = 0; k < parts.length; k++) {
                    parts[k] = TextUtils.htmlEncode(parts[k]);
                }
                // The parts and the query are escaped before the font tags are added, so only the
                // inserted tags are parsed as markup.
                name.setText(Html.fromHtml(TextUtils.join("<font color='#FF0000'>" + TextUtils.htmlEncode(mSearchName) + "</font>", parts)));
            }
            String actionRemark = actionEnum.getActionRemark();
            // A null or empty remark hides the detail line instead of leaving a blank gap.
            if (TextUtils.isEmpty(actionRemark)) {
                detail.setVisibility(View.GONE);
            } else {
                detail.setVisibility(View.VISIBLE);
                detail.setText(actionRemark);
            }
            // The flag is keyed by the enum constant's toString, so changing toString changes
            // which stored flag a row reads.
            if (DataUtil.getLoveAction(MyApp.getContext(), actionEnum.toString())) {
                love.setVisibility(View.VISIBLE);
                unlove.setVisibility(View.GONE);
            } else {
                love.setVisibility(View.GONE);
                unlove.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the stored flag again instead of relying on the icons,
                    // writes its negation, and swaps the two icons. The list is not redrawn, so
                    // only this row's views change.
                    if (DataUtil.getLoveAction(MyApp.getContext(), actionEnum.toString())) {
                        DataUtil.setLoveAction(MyApp.getContext(), actionEnum.toString(), false);
                        unlove.setVisibility(View.VISIBLE);
                        love.setVisibility(View.GONE);
                    } else {
                        DataUtil.setLoveAction(MyApp.getContext(), actionEnum.toString(), true);
                        unlove.setVisibility(View.GONE);
                        love.setVisibility(View.VISIBLE);
                    }
                }
            });
            return itemView;
        }

        /**
         * Besides the list, this also writes the activity's mSearchName, so every redrawn row
         * takes the new highlighting; passing null restores the numbered plain format.
         */
        public void setData(List<ActionEnum> mList, String searchName) {
            this.mList = mList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }

    }
}
