/*
 * Runs a search screen: the user types a keyword or taps a hot or history entry, and searchKeyWord
 * saves that keyword to the local history store, asks HttpUtilXYPro for matching files, and shows
 * them in the RecyclerView through ShareAdapter. Hot keywords arrive as a JSON file downloaded
 * when the screen opens; eight random ones fill the hot grid, and the refresh button draws a new
 * eight from the same list. The history grid has a browse mode and a delete mode. The delete mode
 * is held in mDelFlag, which onViewClicked and searchKeyWord set and HistoryAdapter reads each
 * time it draws a row.
 */
package com.zenmeza.ycjiejin.Share;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.HotBean;
import com.zenmeza.ycjiejin.Bean.SQL.SearchBean;
import com.zenmeza.ycjiejin.Bean.SQL.SearchBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.Adapter.ShareAdapter;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.View.MyGridView;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.RandomUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class SearchShareActivity extends BaseActivity {
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind. They are null
     * before that call and after unbind.
     */
    @Bind(R.id.id_search_edit)
    EditText mIdSearchEdit;
    @Bind(R.id.id_search_back)
    ImageView mIdSearchBack;
    @Bind(R.id.id_search_clear)
    ImageView mIdSearchClear;
    @Bind(R.id.id_search_search)
    ImageView mIdSearchSearch;
    @Bind(R.id.id_search_layout)
    RelativeLayout mIdSearchLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_hot_resh)
    ImageView mIdHotResh;
    @Bind(R.id.id_hot_gridview)
    MyGridView mIdHotGridview;
    @Bind(R.id.id_histroy_clear_all)
    TextView mIdHistroyClearAll;
    @Bind(R.id.id_histroy_clear_done)
    TextView mIdHistroyClearDone;
    @Bind(R.id.id_histroy_clear)
    ImageView mIdHistroyClear;
    @Bind(R.id.id_history_gridview)
    MyGridView mIdHistoryGridview;
    /**
     * Holds the optional "keyword" intent extra. When it is non-empty, the screen opens with that
     * text already searched.
     */
    private String mKeyword; //关键字
    /**
     * HistoryAdapter reads this when each row is drawn, not when the adapter is built. So any code
     * that changes it must do so before setting a new adapter, or the old rows keep the old mode.
     */
    private boolean mDelFlag; //删除模式标记
    /**
     * This stays null until the hot-list download succeeds. Until then getRandom turns the null
     * into an empty list, so the refresh button shows an empty grid.
     */
    private ArrayList<HotBean> mHotBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_search);
        // Binding must come before setEdit and the other calls below, because they all use the
        // bound fields.
        ButterKnife.bind(this);
        StateBarUtil.immersive(this);
        StateBarUtil.setMargin(this, mIdSearchLayout);

        setEdit();
        // The download is asynchronous. The hot grid stays unset until onResponse runs, while
        // history and the initial search go ahead at once.
        downHotList();
        showHistory();

        DefaultItemDecoration divider = new DefaultItemDecoration(
                getResources().getColor(R.color.transparent), -1, 20, 99);
        mRecyclerView.addItemDecoration(divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setFocusable(false);//让recycleView不聚焦

        mKeyword = getIntent().getStringExtra("keyword");
        // A missing or empty extra skips this block. Setting the text also fires the TextWatcher
        // from setEdit, which shows the clear icon.
        if (!TextUtils.isEmpty(mKeyword)) {
            mIdSearchEdit.setText(mKeyword);
            searchKeyWord(mKeyword);
        }
    }

    /**
     * Rebuilds the history grid from every stored SearchBean and puts the header back in browse
     * mode, with the trash icon shown and clear-all/done hidden. When the store is empty, only the
     * three controls are hidden and the grid's adapter is left unchanged.
     */
    private void showHistory() {
        List<SearchBean> list = SearchBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            mIdHistroyClear.setVisibility(View.VISIBLE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
            mIdHistoryGridview.setAdapter(new HistoryAdapter(list));
        } else {
            mIdHistroyClear.setVisibility(View.GONE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the hot-keyword file with a GET request. The base address comes from the
     * "ycjiejin.url" system property, with a built-in default, and the path includes
     * ADSDK.appFlag. The response is saved under a fixed file name in the app's files directory,
     * so each download overwrites the last one. Progress and errors are ignored; on failure the
     * hot grid simply stays as it was.
     */
    private void downHotList() {
        File outputFile = MyApp.getContext().getFilesDir();  //是真机文件路径
        String fileUrl = System.getProperty("ycjiejin.url", "https://www.files.example/") + "download/" + ADSDK.appFlag + "/hotlist.txt";
        OkHttpUtils//
                .get()//
                .url(fileUrl)//
                .build()//
                .execute(new FileCallBack(outputFile.getAbsolutePath(), "nt.xy")//
                {
                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onResponse(File response) {
                        if (response != null) {
                            String jsonStr = FileUtils.readFileToString(response);
                            LogUtil.d("SearchShareActivity", "mHotBeanList.size():" + jsonStr);
                            // The parsed list replaces mHotBeanList as a whole, and the refresh
                            // button then picks from it.
                            mHotBeanList = new ArrayGson().fromJsonList(jsonStr, HotBean.class);
                            showRandomHistview();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                }); // end 下载HotList
    }

    /**
     * Any exception thrown while picking entries or building the adapter is printed and swallowed.
     * In that case the grid keeps whatever adapter it had before.
     */
    private void showRandomHistview() {
        try {
            List<HotBean> list = getRandom(mHotBeanList, 8);
            mIdHotGridview.setAdapter(new HotAdapter(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 随机取出 selectNum 个元素；列表不足 selectNum 个时返回原列表
     */
    private List<HotBean> getRandom(List<HotBean> list, int selectNum) {
        // Example: with 20 entries and selectNum 8, RandomUtil supplies a set of 8 indices and
        // each one is read with list.get, so every index must lie in 0 to 19. Because they come
        // from a Set, no entry appears twice, and the order follows the set's iteration order.
        // With exactly 8 entries the check 8 < 8 is false, so the random branch still runs. A null
        // or empty list gives a new empty list.
        List<HotBean> dataList = new ArrayList<>();
        if (list != null) {
            if (list.size() > 0) {
                if (list.size() < selectNum) {
                    return list;
                } else {
                    Set<Integer> set = RandomUtil.getRandomSet(selectNum, list.size());
                    for (Integer item : set) {
                        dataList.add(list.get(item));
                    }
                    return dataList;
                }
            } else {
                return dataList;
            }
        } else {
            return dataList;
        }
    }

    /**
     * 设置EditText有内容出现叉叉
     */
    private void setEdit() {
        // 输入框输入事件
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs for programmatic changes too, such as setText("") from the clear
                // button, so the clear icon hides itself with no extra code.
                if (TextUtils.isEmpty(s.toString())) {
                    mIdSearchClear.setVisibility(View.GONE);
                } else {
                    mIdSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.id_search_back, R.id.id_search_clear, R.id.id_search_search, R.id.id_hot_resh, R.id.id_histroy_clear_all, R.id.id_histroy_clear_done, R.id.id_histroy_clear})
    public void onViewClicked(View view) {
        // The switch handles the seven ids bound in the ViewBinder. Any other id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.id_search_back:
                finish();
                break;
            case R.id.id_search_clear:
                mIdSearchEdit.setText("");
                break;
            case R.id.id_search_search:
                // The text is trimmed first, so input such as "   " counts as empty. It is then
                // neither searched nor saved to history.
                String keyword = mIdSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.warning("搜索内容不能为空！");
                    return;
                }
                searchKeyWord(keyword);
                break;
            case R.id.id_hot_resh:
                showRandomHistview();
                break;
            case R.id.id_histroy_clear_all:
                mIdHistroyClear.setVisibility(View.GONE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                // Rows are deleted before the grid is rebuilt from a fresh query, and mDelFlag is
                // cleared first so any rows that are drawn show no delete icons.
                SearchBeanSqlUtil.getInstance().delAll();
                mDelFlag = false;
                mIdHistoryGridview.setAdapter(new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll()));
                break;
            case R.id.id_histroy_clear_done:
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                mDelFlag = false;
                // showHistory sets the three controls again and replaces the adapter, so the rows
                // are redrawn in browse mode.
                showHistory();
                break;
            case R.id.id_histroy_clear:
                mIdHistroyClear.setVisibility(View.GONE);
                mIdHistroyClearAll.setVisibility(View.VISIBLE);
                mIdHistroyClearDone.setVisibility(View.VISIBLE);
                // The flag is set before the new adapter is installed. That way every row, drawn
                // again from scratch, shows its delete icon.
                mDelFlag = true;
                mIdHistoryGridview.setAdapter(new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll()));
                break;
            default:
                break;
        }
    }

    /**
     * The keyword is stored before the network call, so it goes into history even when the search
     * returns nothing.
     */
    private void searchKeyWord(String keyword) {
        //保存到本地
        SearchBeanSqlUtil.getInstance().add(new SearchBean(null, keyword, TimeUtils.getCurrentTime()));
        HttpUtilXYPro.getInstance().searchByName(keyword, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean bResult, String strMsg, List<FileBean> fileBeanList) {
                // A null result is treated as an empty list. The RecyclerView still gets a new,
                // empty ShareAdapter, which replaces any results from an earlier search.
                if (fileBeanList == null) {
                    fileBeanList = new ArrayList<>();
                }
                if (fileBeanList.size() == 0) {
                    ToastUtil.warning("搜索结果为空！");
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                ShareAdapter adapter = new ShareAdapter(SearchShareActivity.this, true, fileBeanList);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setNestedScrollingEnabled(false);
                //刷新搜索记录
                mDelFlag = false;
                showHistory();
            }
        }); // end HttpUtil.
    }

    /**
     * Fills the hot grid. Each row is inflated fresh because convertView is not reused, and
     * tapping a row runs searchKeyWord with that row's keyword.
     */
    private class HotAdapter extends BaseAdapter {

        private List<HotBean> mList;

        public HotAdapter(List<HotBean> datas) {
            mList = datas;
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View view = View.inflate(SearchShareActivity.this, R.layout.item_hot, null);
            TextView textView = (TextView) view.findViewById(R.id.id_name);
            final HotBean bean = mList.get(position);
            textView.setText(bean.getKeyword());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchKeyWord(bean.getKeyword());
                }
            });
            return view;
        }
    }

    /**
     * Fills the history grid. Each row's delete icon depends on mDelFlag when the row is drawn,
     * and the adapter can replace its own list after a delete.
     */
    private class HistoryAdapter extends BaseAdapter {

        private List<SearchBean> mList;

        public HistoryAdapter(List<SearchBean> datas) {
            mList = datas;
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View view = View.inflate(SearchShareActivity.this, R.layout.item_histroy, null);
            TextView textView = (TextView) view.findViewById(R.id.id_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_del);
            final SearchBean bean = mList.get(position);
            textView.setText(bean.getKeyWord());

            if (mDelFlag) { //是否进入删除模式
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // Tapping a row searches even in delete mode. The search callback then clears mDelFlag
            // and calls showHistory, which returns the grid to browse mode.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchKeyWord(bean.getKeyWord());
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword string is what is passed to delByID here. After the delete, the
                    // adapter reloads the full list from the store and redraws, without going
                    // through showHistory, so the header controls are left as they were.
                    SearchBeanSqlUtil.getInstance().delByID(bean.getKeyWord());
                    //更新adapter
                    mList = SearchBeanSqlUtil.getInstance().searchAll();
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}
