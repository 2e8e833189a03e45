/*
 * Lists stored log entries from LogBeanSqlUtil in a vertical RecyclerView, coloring each by level,
 * and lets the user delete one entry or clear them all. onCreate sets up the layout manager and
 * item spacing once. showListView re-queries the whole table and installs a new adapter; it runs
 * on each onResume, after clearing and after each single delete, so the list is always rebuilt
 * from storage instead of edited in place.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.LogBean;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LogListActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_recycle)
    RecyclerView mIdRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);
        ButterKnife.bind(this);
        // RecyclerView lays out no items until it has a LayoutManager.
        mIdRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyItemDecoration Decoration = new MyItemDecoration(10);
        // Added once here, because showListView only swaps the adapter and would otherwise stack
        // the spacing.
        mIdRecycle.addItemDecoration(Decoration);
        setTitle();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            // The menu button asks for confirmation before clearing every stored log.
            @Override
            public void onMenuClick(View view) {

                LayoutDialogUtil.showSureDialog(LogListActivity.this, true,
                        "温馨提示", "清空后，将无法恢复哦！\n您确定要清空吗？",
                        true, true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean b) {
                                // Only the confirm choice clears; cancelling leaves the table and
                                // the list untouched.
                                if (b) {
                                    LogBeanSqlUtil.getInstance().delAll();
                                    showListView();
                                }

                            }
                        }
                );
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    public void showListView() {
        // Reads every row on each call; an empty table gives an empty list.
        final List<LogBean> list = LogBeanSqlUtil.getInstance().searchAll();
        // A new adapter is built on every refresh and held in mCommonAdapter.
        mCommonAdapter = new CommonAdapter<LogBean>(this, R.layout.item_log, list) {
            @Override
            protected void convert(ViewHolder holder, final LogBean LogBean, int position) {
                final ImageView id_img = holder.getView(R.id.id_img);
                final TextView id_name = holder.getView(R.id.id_name);
                TextView id_time = holder.getView(R.id.id_time);
                final ImageView id_del = holder.getView(R.id.id_del);
                id_name.setText(LogBean.getLogName());
                id_time.setText(LogBean.getLogTime());
                // Levels 0 to 3 pick the v, w, e and s colors for both icon and name; any other
                // level leaves the colors unchanged.
                switch (LogBean.getLogLevel()) {
                    case 0:
                        id_img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
                        id_name.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
                        break;
                    case 1:
                        id_img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
                        id_name.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
                        break;
                    case 2:
                        id_img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
                        id_name.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
                        break;
                    case 3:
                        id_img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
                        id_name.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
                        break;

                }

                //删除
                id_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the row by its ID, then reloads the whole list rather than
                        // removing one item from the adapter.
                        LogBeanSqlUtil.getInstance().delByID(LogBean.getLogID());
                        showListView();
                    }
                });
            }
        };
        mIdRecycle.setAdapter(mCommonAdapter);
    }

    /**
     * Assigned only in showListView and replaced on each refresh.
     */
    private CommonAdapter<LogBean> mCommonAdapter;

}
