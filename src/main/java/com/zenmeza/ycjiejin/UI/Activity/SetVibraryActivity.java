/*
 * Lists the stored VibraryBean records and lets the user add new ones from either the title-bar
 * menu or the add button. Both entry points open the same dialog from LayoutDialogUtil, and a
 * successful result reloads the list. showListView is the single refresh path: it queries
 * VibraryBeanSqlUtil for all rows, toggles the empty placeholder, and installs a new
 * VibraryAdapter whose data listener calls showListView again.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.VibraryAdapter;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;

import java.util.List;

public class SetVibraryActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_add)
    TextView mIdAdd;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;

    private List<VibraryBean> mVibraryBeanList;
    private VibraryAdapter mVibraryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setvibrary);
        ButterKnife.bind(this);

        setTitle();

        showListView();
    }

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
                addVibraryDialog();
            }
        });
    }

    private void addVibraryDialog() {
        LayoutDialogUtil.getInstance().addVibrary(SetVibraryActivity.this, new OnBasicListener() {
            @Override
            public void result(boolean result, String data) {
                // Only a true result shows the success toast and reloads; a false result leaves
                // the list as it was.
                if (result) {
                    ToastUtil.success("添加成功！");
                    showListView();
                }
            }
        });
    }


    private void showListView() {
        // A new adapter is built on each call instead of updating the old one, so every change
        // reported by the dialog or the adapter leads to a full reload from the database.
        mVibraryBeanList = VibraryBeanSqlUtil.getInstance().searchAll();
        // The placeholder is shown only when the query returns zero rows, and the list view stays
        // attached either way.
        if (mVibraryBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        mVibraryAdapter = new VibraryAdapter(this, mVibraryBeanList);
        mVibraryAdapter.setOnDataListener(new VibraryAdapter.OnDataListener() {
            @Override
            public void result(List<VibraryBean> list) {
                showListView();
            }
        });
        mIdListview.setAdapter(mVibraryAdapter);
    }

    @OnClick(R.id.id_add)
    public void onViewClicked() {
        addVibraryDialog();
    }

}
