/*
 * Lists background images named in a remote JSON list, lets the user filter them by name and mark
 * one, then downloads the marked image into the app's files directory and saves it as the chosen
 * background. onCreate loads the previously saved choice, builds the views and starts the list
 * download; the adapter is created only when that download succeeds. After that, the search box
 * and row clicks work on mBgInfoBeanList and mChoseBean. The title bar's menu button is the
 * confirm action: it downloads the marked image, stores its local path on the bean, persists it
 * and closes the screen.
 */
package com.brabevel.yyaddbglibrary.Core;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.brabevel.yyaddbglibrary.R;
import com.brabevel.yyaddbglibrary.YYAddBgSDK;
import com.brabevel.yyviewsdklibrary.ArrayGson;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择外壳背景
 */
public class ChoseBgListActivity extends AppCompatActivity {
    private static final String TAG = "ChoseBgListActivity";

    private TitleBarView mIdTitleBar;
    private TextView mIdTipMsg;
    private MySearchView mIdSearchView;
    private ListView mIdListview;

    /**
     * The full list parsed from the downloaded JSON; it stays null until the list download
     * succeeds.
     */
    private List<BgInfoBean> mBgInfoBeanList;
    /**
     * The current search text, which the adapter uses to highlight matches in names.
     */
    private String mSearchName;
    /**
     * The marked background. It starts as the saved one or null, a row tap replaces it, and it is
     * persisted only after its image downloads.
     */
    private BgInfoBean mChoseBean;
    private MyAdapter mMyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._view_activity_chose_bg_list);
        mChoseBean = YYAddBgSDK.getBgJson(this);

        initView();
        downImgList();
    }

    //加载文件
    private void downImgList() {
        // The list is saved as bglist.txt in the files directory and then read and parsed. Any
        // failure shows an error and closes the screen, since there is nothing to show.
        LoadingDialog.show(this);
        File dirFile = ChoseBgListActivity.this.getFilesDir();
        OkHttpUtils.get().url("https://www.bgshell.example/download/xycphonebgcut/bglist/list.txt").build().execute(new FileCallBack(dirFile.getAbsolutePath(), "bglist.txt") {
            @Override
            public void onError(Call call, Exception e) {
                LoadingDialog.hidden();
                ToastUtil.err("资源加载失败");
                finish();
            }

            @Override
            public void onResponse(File file) {
                LoadingDialog.hidden();
                if (file != null) {
                    String content = YYAddBgSDK.readFileToString(file);
                    // Parsed as a JSON array of BgInfoBean. The result is both the adapter's first
                    // data set and the source the search filters.
                    mBgInfoBeanList = new ArrayGson().fromJsonList(content, BgInfoBean.class);
                    showListView();
                } else {
                    ToastUtil.err("资源加载失败");
                    finish();
                }
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTipMsg = (TextView) findViewById(R.id.id_tip_msg);
        mIdSearchView = (MySearchView) findViewById(R.id.id_search_view);
        mIdListview = (ListView) findViewById(R.id.id_listview);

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
                // A background must be marked first; otherwise nothing is downloaded.
                if (mChoseBean == null) {
                    ToastUtil.warning("请先选择一个外壳");
                    return;
                }
                downLoadBg(mChoseBean, new OnLibBasicListener() {
                    @Override
                    public void result(boolean success, String msg) {
                        // On failure the screen stays open; downLoadBg already showed the error
                        // toast.
                        if (success) {
                            mChoseBean.setSd_path(msg);
                            YYAddBgSDK.setBgJson(ChoseBgListActivity.this, mChoseBean);
                            finish();
                        }
                    }
                });
            }
        });
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String searchStr) {

            }

            @Override
            public void change(String searchStr) {
                // Empty text restores the full list; otherwise matching is a case-insensitive
                // substring test, which already covers the equals test. For example, "Blue"
                // matches "sky_blue.png". This callback uses mMyAdapter and mBgInfoBeanList, which
                // exist only after the list download succeeds.
                mSearchName = searchStr;
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mBgInfoBeanList);
                } else {
                    List<BgInfoBean> list = new ArrayList<>();
                    for (BgInfoBean bean : mBgInfoBeanList) {
                        String name = bean.getName();
                        String lowerName = name.toLowerCase();
                        if (lowerName.equals(mSearchName.toLowerCase()) || lowerName.contains(mSearchName.toLowerCase())) {
                            list.add(bean);
                        }
                    }
                    mMyAdapter.setData(list);
                }
            }
        });
    }

    private void downLoadBg(BgInfoBean bean, OnLibBasicListener onBasicListener) {
        File dirFile = ChoseBgListActivity.this.getFilesDir();
        // The image name comes from the remote list and becomes a file name, so its canonical path
        // must lie inside the files directory before anything is downloaded. A name like
        // "../x.png" resolves outside it and is rejected with a false result.
        if (!isInsideDir(dirFile, new File(dirFile, bean.getName()))) {
            ToastUtil.err("图片加载失败");
            if (onBasicListener != null) {
                onBasicListener.result(false, "图片加载失败");
            }
            return;
        }
        LoadingDialog.show(this);
        // The same base URL plus the name serves both the thumbnail in the list and the full
        // download saved under that name.
        String url = "https://www.bgshell.example/download/xycphonebgcut/bglist/" + bean.getName();
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dirFile.getAbsolutePath(), bean.getName()) {
            @Override
            public void onError(Call call, Exception e) {
                LoadingDialog.hidden();
                ToastUtil.err("图片加载失败");
                if (onBasicListener != null) {
                    onBasicListener.result(false, e.getMessage());
                }
            }

            @Override
            public void onResponse(File file) {
                LoadingDialog.hidden();
                if (file != null) {
                    if (onBasicListener != null) {
                        // On success the listener gets the absolute local path, which the caller
                        // stores as the bean's sd_path.
                        onBasicListener.result(true, file.getAbsolutePath());
                    }
                } else {
                    ToastUtil.err("图片加载失败");
                    if (onBasicListener != null) {
                        onBasicListener.result(false, "图片加载失败");
                    }
                }
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }

    /**
     * Appending the separator makes the prefix test match whole directory names only. For dir
     * /data/files, the path /data/files2/x does not start with /data/files/, so it is rejected,
     * and so is the directory itself. If canonical paths cannot be resolved, the file counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void showListView() {
        mMyAdapter = new MyAdapter(mBgInfoBeanList);
        mIdListview.setAdapter(mMyAdapter);
    }

    private class MyAdapter extends BaseAdapter {
        private List<BgInfoBean> mList;

        public MyAdapter(List<BgInfoBean> list) {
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
            // Rows are inflated anew on every call, without reusing convertView.
            View view = View.inflate(ChoseBgListActivity.this, R.layout._view_item_chose_bg, null);
            RoundedImageView mIdImg = view.findViewById(R.id.id_img);
            TextView mIdName = view.findViewById(R.id.id_name);
            ImageView mIdChose = view.findViewById(R.id.id_chose);
            ImageView mIdUnchose = view.findViewById(R.id.id_unchose);

            BgInfoBean bgInfoBean = mList.get(position);
            String imgName = bgInfoBean.getName();
            String imgUrl = "https://www.bgshell.example/download/xycphonebgcut/bglist/" + imgName;
            Glide.with(ChoseBgListActivity.this).load(imgUrl).into(mIdImg);

            // Matches are wrapped in a red font tag and rendered by Html.fromHtml. replace is
            // case-sensitive, so a name found only by the case-insensitive filter is listed but
            // not highlighted; for example, searching "blue" lists "Blue.png" without highlighting
            // it.
            if (!TextUtils.isEmpty(mSearchName)) {
                String title = imgName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                mIdName.setText(Html.fromHtml(title));
            } else {
                mIdName.setText(imgName);
            }

            mIdImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showBigImg(ChoseBgListActivity.this, mIdImg, imgUrl, false);
                }
            });

            // Selection is compared by name, so the saved choice stays marked after a search
            // refilters the list.
            if (mChoseBean != null) {
                if (mChoseBean.getName().equals(imgName)) {
                    mIdChose.setVisibility(View.VISIBLE);
                    mIdUnchose.setVisibility(View.GONE);
                } else {
                    mIdChose.setVisibility(View.GONE);
                    mIdUnchose.setVisibility(View.VISIBLE);
                }
            } else {
                mIdChose.setVisibility(View.GONE);
                mIdUnchose.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row only marks it; nothing is downloaded or saved until the title
                    // bar menu is pressed.
                    mChoseBean = bgInfoBean;
                    MyAdapter.this.notifyDataSetChanged();
                }
            });

            return view;
        }

        /**
         * Replaces the shown list with a filtered or full list, leaving the activity's full list
         * unchanged.
         */
        public void setData(List<BgInfoBean> list) {
            mList = list;
            notifyDataSetChanged();
        }
    }
}
