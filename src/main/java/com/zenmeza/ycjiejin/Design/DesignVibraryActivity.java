/*
 * Lists the saved vibration entries from the database and shows an empty-state layout when there
 * are none. Both the title menu and the add button open the same add dialog. After a successful
 * add, or when the adapter reports a data change, showListView queries the table again and builds
 * a new adapter.
 */
package com.zenmeza.ycjiejin.Design;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.ActionSDK.Adapter.VibraryAdapter;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class DesignVibraryActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    LinearLayout mIdEmpty;
    ListView mIdListview;
    /**
     * This list is replaced with a fresh query result on every reload, not edited in place.
     */
    private List<VibraryBean> mVibraryBeanList;
    private VibraryAdapter mVibraryAdapter;
    TextView mIdAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_setvibrary);

        initView();
        //标题
        setTitle();
        showListView();
    }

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
                addVibraryDialog();
            }
        });
    }

    /**
     * Only a successful result shows a toast and reloads; a failure passes an error string that is
     * not used here.
     */
    private void addVibraryDialog() {
        LayoutDialogUtil.getInstance().addVibrary(this, new OnBasicListener() {
            @Override
            public void result(boolean b, String error) {
                if (b) {
                    ToastUtil.success("添加成功！");
                    showListView();
                }
            }
        });
    }


    // 加载震动列表，数据变化时重新加载
    private void showListView() {
        mVibraryBeanList = VibraryBeanSqlUtil.getInstance().searchAll();
        // The empty layout is shown only when the query returns zero rows; the list view itself
        // stays visible either way.
        if (mVibraryBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        mVibraryAdapter = new VibraryAdapter(this, mVibraryBeanList);
        // The callback ignores the list it is given and calls showListView to re-read the table,
        // so the screen always reflects what is stored.
        mVibraryAdapter.setOnDataListener(new VibraryAdapter.OnDataListener() {
            @Override
            public void result(List<VibraryBean> vibraryBeanList) {
                showListView();
            }
        });
        mIdListview.setAdapter(mVibraryAdapter);
    }


    /**
     * All view fields are assigned here, so it must run before setTitle and showListView use them.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdAdd = findViewById(R.id.id_add);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdListview = findViewById(R.id.id_listview);
        mIdAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add:
                addVibraryDialog();
                break;
        }
    }
}
