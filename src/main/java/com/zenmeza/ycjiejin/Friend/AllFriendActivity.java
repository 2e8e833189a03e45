package com.zenmeza.ycjiejin.Friend;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;

import java.util.List;

/**
 * The remote device groups: the default "666" group of ungrouped devices first, then the user's
 * groups, each opening FriendGroupActivity through RemoteGroupAdapter, which also adds the
 * "add group" row. The title menu opens the remote settings.
 */
public class AllFriendActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_friend);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdTitleBar.setTitle("远程设备");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(AllFriendActivity.this, FriendSettingActivity.class);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // RemoteGroupAdapter reloads its list from the table, so the default group is kept there.
        List<RemoteGroupBean> list = RemoteGroupBeanSqlUtil.getInstance().searchAll();
        boolean hasDefault = false;
        for (RemoteGroupBean groupBean : list) {
            if ("666".equals(groupBean.getRemoteGroupID())) {
                hasDefault = true;
            }
        }
        if (!hasDefault) {
            RemoteGroupBeanSqlUtil.getInstance().add(new RemoteGroupBean(null, "666", "未分组设备", 0, TimeUtils.getCurrentTime()));
            list = RemoteGroupBeanSqlUtil.getInstance().searchAll();
        }
        mIdListview.setAdapter(new RemoteGroupAdapter(this, list));
    }
}
