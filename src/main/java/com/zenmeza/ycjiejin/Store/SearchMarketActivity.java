/*
 * Runs the market search screen, which has a keyword box, a grid of hot keywords, a grid of saved
 * search history and a two-column result grid. Hot keywords are downloaded as a JSON file, parsed
 * into mHotBeanList and shown eight at a time by random pick; the refresh icon picks again. Every
 * search goes through searchKeyWord, whether it is typed, tapped from hot or history, or passed in
 * as the "keyword" extra. searchKeyWord stores the keyword in history, queries by name, shows the
 * results and redraws the history. mDelFlag switches the history grid between browse and delete
 * modes.
 */
package com.zenmeza.ycjiejin.Store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.HotBean;
import com.zenmeza.ycjiejin.Bean.SQL.SearchBean;
import com.zenmeza.ycjiejin.Bean.SQL.SearchBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.Adapter.ShareAdapter;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.RandomUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.View.MyGridView;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class SearchMarketActivity extends BaseActivity implements View.OnClickListener{

    EditText mIdSearchEdit;
    ImageView mIdSearchBack;
    ImageView mIdSearchClear;
    ImageView mIdSearchSearch;
    RelativeLayout mIdSearchLayout;
    ImageView mIdHotResh;
    MyGridView mIdHotGridview;
    TextView mIdHistroyClearAll;
    TextView mIdHistroyClearDone;
    ImageView mIdHistroyClear;
    MyGridView mIdHistoryGridview;
    RecyclerView mRecyclerView;
    /**
     * True while history is in delete mode. HistoryAdapter.getView reads it to show each row's
     * delete icon, so the adapter must be rebuilt or notified after this flag changes.
     */
    private boolean mDelFlag;
    /**
     * Null until the hot-list download succeeds; getRandom treats null as empty, so the hot grid
     * stays blank until then.
     */
    private ArrayList<HotBean> mHotBeanList;
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search);
        // initView must run first, because the status bar margin, the text watcher and the history
        // grid all use the views it looks up.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setMargin(this, mIdSearchLayout);
        // The watcher is attached before the intent keyword is put into the box, so that setText
        // also shows the clear button.
        setEdit();
        downHotList();
        showHistory();

        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent),
                DpUtil.dip2px(MyApp.getContext(), 10f),
                DpUtil.dip2px(MyApp.getContext(), 10f),
                99);
        mRecyclerView.addItemDecoration(mDefaultItemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setFocusable(false);

        // A keyword passed in the intent is filled in and searched at once, which also records it
        // in history.
        mKeyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(mKeyword)) {
            mIdSearchEdit.setText(mKeyword);
            searchKeyWord(mKeyword);
        }
    }

    private void showHistory() {
        List<SearchBean> searchList = SearchBeanSqlUtil.getInstance().searchAll();
        // When history exists, only the clear icon shows; the clear-all and done buttons of delete
        // mode stay hidden until that icon is tapped.
        if (searchList.size() > 0) {
            mIdHistroyClear.setVisibility(View.VISIBLE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
            mIdHistoryGridview.setAdapter(new HistoryAdapter(searchList));
        } else {
            mIdHistroyClear.setVisibility(View.GONE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
        }
    }

    private void downHotList() {
        String filePath = MyApp.getContext().getFilesDir().getAbsolutePath();
        String url = System.getProperty("ycjiejin.url", "https://www.store-files.example/") + "download/" + ADSDK.appFlag + "/hotlist.txt";
        // The response body is saved as a file in the app's files directory and then read back as
        // a JSON array of HotBean.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(filePath, "nt.xy") {
            @Override
            public void inProgress(float progress, long total) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(File response) {
                if (response != null) {
                    String nt = FileUtils.readFileToString(response);
                    LogUtil.d("SearchMarketActivity", "mHotBeanList.size():" + nt);
                    mHotBeanList = new ArrayGson().fromJsonList(nt, HotBean.class);
                    showRandomHistview();
                }
            }
        });
    }


    private void showRandomHistview() {
        try {
            // Picks 8 keywords each time; the refresh icon calls this again for a new pick from
            // the same downloaded list.
            List<HotBean> randomHotList = getRandom(mHotBeanList, 8);

            mIdHotGridview.setAdapter(new HotAdapter(randomHotList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input gives an empty list. With fewer items than count, the input itself comes
     * back in its order; for example, 5 keywords with count 8 show all 5. Otherwise RandomUtil
     * supplies count indices below list.size(), and their items are collected in the set's
     * iteration order.
     */
    private List<HotBean> getRandom(List<HotBean> list, int count) {
        List<HotBean> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            if (list.size() < count) {
                return list;
            } else {
                Set<Integer> random = RandomUtil.getRandomSet(count, list.size());
                for (int i : random) {
                    result.add(list.get(i));
                }
            }
        }
        return result;
    }

    private void initView() {
        mIdSearchEdit = (EditText) findViewById(R.id.id_search_edit);
        mIdSearchBack = (ImageView) findViewById(R.id.id_search_back);
        mIdSearchClear = (ImageView) findViewById(R.id.id_search_clear);
        mIdSearchSearch = (ImageView) findViewById(R.id.id_search_search);
        mIdSearchLayout = (RelativeLayout) findViewById(R.id.id_search_layout);
        mIdHotResh = (ImageView) findViewById(R.id.id_hot_resh);
        mIdHotGridview = (MyGridView) findViewById(R.id.id_hot_gridview);
        mIdHistroyClearAll = (TextView) findViewById(R.id.id_histroy_clear_all);
        mIdHistroyClearDone = (TextView) findViewById(R.id.id_histroy_clear_done);
        mIdHistroyClear = (ImageView) findViewById(R.id.id_histroy_clear);
        mIdHistoryGridview = (MyGridView) findViewById(R.id.id_history_gridview);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        mIdSearchBack.setOnClickListener(this);
        mIdSearchClear.setOnClickListener(this);
        mIdSearchSearch.setOnClickListener(this);
        mIdHotResh.setOnClickListener(this);
        mIdHistroyClearAll.setOnClickListener(this);
        mIdHistroyClearDone.setOnClickListener(this);
        mIdHistroyClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_search_back:
                finish();
                break;
            case R.id.id_search_clear:
                mIdSearchEdit.setText("");
                break;
            case R.id.id_search_search:
                // The input is trimmed, so a box holding only spaces counts as empty and gets a
                // warning instead of a search.
                String keyWord = mIdSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.warning("搜索内容不能为空！");
                    return;
                }
                searchKeyWord(keyWord);
                break;
            case R.id.id_hot_resh:
                showRandomHistview();
                break;
            // Clear-all deletes every stored keyword, leaves delete mode and hides all three
            // history controls. It then binds the grid to a fresh query of the stored rows.
            case R.id.id_histroy_clear_all:
                mIdHistroyClear.setVisibility(View.GONE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                SearchBeanSqlUtil.getInstance().delAll();
                mDelFlag = false;
                mIdHistoryGridview.setAdapter(new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll()));
                break;
            // Done leaves delete mode, and showHistory decides again from what is still stored
            // whether the clear icon shows.
            case R.id.id_histroy_clear_done:
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                mDelFlag = false;
                showHistory();
                break;
            // Entering delete mode swaps the clear icon for clear-all and done, and rebuilds the
            // grid so each row reads mDelFlag as true.
            case R.id.id_histroy_clear:
                mIdHistroyClear.setVisibility(View.GONE);
                mIdHistroyClearAll.setVisibility(View.VISIBLE);
                mIdHistroyClearDone.setVisibility(View.VISIBLE);
                mDelFlag = true;
                mIdHistoryGridview.setAdapter(new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll()));
                break;
        }
    }

    private void setEdit() {
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mIdSearchClear.setVisibility(View.GONE);
                } else {
                    mIdSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void searchKeyWord(String keyWord) {
        // The keyword goes into history before the request, so it is kept even when the search
        // finds nothing. The entry gets a null id and the current time.
        SearchBeanSqlUtil.getInstance().add(new SearchBean(null, keyWord, TimeUtils.getCurrentTime()));
        HttpUtilXYPro.getInstance().searchByName(keyWord, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean isOk, String friendAction, List<FileBean> shareList) {
                // A null result is handled as an empty one: the warning toast shows and the result
                // grid is shown with no items.
                if (shareList == null) {
                    shareList = new ArrayList<>();
                }
                if (shareList.size() == 0) {
                    ToastUtil.warning("搜索结果为空！");
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                ShareAdapter shareAdapter = new ShareAdapter(SearchMarketActivity.this, true, shareList);
                mRecyclerView.setAdapter(shareAdapter);
                mRecyclerView.setNestedScrollingEnabled(false);

                // Ends any delete mode and redraws history, so the keyword just stored appears in
                // the grid.
                mDelFlag = false;
                showHistory();
            }
        });
    }
    private class HotAdapter extends BaseAdapter {
        private List<HotBean> mList;

        public HotAdapter(List<HotBean> list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row without reusing convertView. A tap searches that hot
            // keyword directly, without copying it into the search box.
            View view = View.inflate(SearchMarketActivity.this, R.layout.item_hot, null);
            TextView name = view.findViewById(R.id.id_name);
            HotBean hotBean = mList.get(position);
            name.setText(hotBean.getKeyword());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyWord(hotBean.getKeyword());
                }
            });

            return view;
        }
    }

    private class HistoryAdapter extends BaseAdapter {
        private List<SearchBean> mList;

        public HistoryAdapter(List<SearchBean> list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated fresh each time, and the delete icon follows mDelFlag as it was
            // when the row was drawn.
            View view = View.inflate(SearchMarketActivity.this, R.layout.item_histroy, null);
            TextView name = view.findViewById(R.id.id_name);
            ImageView del = view.findViewById(R.id.id_del);
            SearchBean searchBean = mList.get(position);
            name.setText(searchBean.getKeyWord());
            if (mDelFlag) {
                del.setVisibility(View.VISIBLE);
            } else {
                del.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyWord(searchBean.getKeyWord());
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is keyed by the keyword text. The list is then queried again so the
                    // grid shows what remains, and delete mode stays on.
                    SearchBeanSqlUtil.getInstance().delByID(searchBean.getKeyWord());
                    mList = SearchBeanSqlUtil.getInstance().searchAll();
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

}
