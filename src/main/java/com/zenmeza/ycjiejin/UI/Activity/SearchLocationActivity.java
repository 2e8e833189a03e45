/*
 * Lets the user set a home or company location, either from the device's current position or from
 * a keyword search result, and saves it as JSON through DataUtil. On every resume the screen
 * checks GPS, asks for location permission, takes a fix, stores its coordinates and shows a
 * current-location row. A search sends the typed keyword with those stored coordinates and lists
 * the results through ObjAdapter. The rows read the shared fields mPoisBeanList and mSearchName.
 * Choosing either the current row or a result writes the slot chosen by mType and closes the
 * screen.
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

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.locationlibrary.LocationUtil;
import com.xiaoyi.locationlibrary.NowLocationBean;
import com.xiaoyi.locationlibrary.SearchLocationBean;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SaveLocationBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.text.DecimalFormat;
import java.util.List;

public class SearchLocationActivity extends BaseActivity {

    private static final String TAG = "SearchLocationActivity";

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_search_edit)
    EditText mIdSearchEdit;
    @Bind(R.id.id_clear)
    ImageView mIdClear;
    @Bind(R.id.id_search)
    TextView mIdSearch;
    @Bind(R.id.id_search_layout)
    LinearLayout mIdSearchLayout;
    @Bind(R.id.id_img)
    ImageView mIdImg;
    @Bind(R.id.id_name)
    TextView mIdName;
    @Bind(R.id.id_detail)
    TextView mIdDetail;
    @Bind(R.id.id_chose)
    TextView mIdChose;
    @Bind(R.id.id_location_now)
    LinearLayout mIdLocationNow;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    /**
     * Read from the launching intent. The value "home" saves to the home slot, and any other value
     * saves to the company slot.
     */
    private String mType;
    /**
     * Set on the UI thread once a location fix succeeds. The current-location choose button reads
     * it.
     */
    private NowLocationBean mNowLocationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        String title = getIntent().getStringExtra("title");
        mIdTitleBar.setTitle(title);
        mType = getIntent().getStringExtra("type");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View mView) {
                finish();
            }

            @Override
            public void onMenuClick(View mView) {

            }

            @Override
            public void onTitleClick(View mView) {

            }
        });
        // The clear button is shown only while the box holds at least one character and is hidden
        // again when it is emptied.
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence mCharSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence mCharSequence, int i, int i1, int i2) {
                if (mCharSequence != null) {
                    if (!TextUtils.isEmpty(mCharSequence.toString())) {
                        mIdClear.setVisibility(View.VISIBLE);
                    } else {
                        mIdClear.setVisibility(View.GONE);
                    }
                } else {
                    mIdClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable mEditable) {

            }
        });
    }

    /**
     * Location is requested only after permission is granted. If permission is refused, the screen
     * closes. A successful fix also stores longitude and latitude in DataUtil, which the search in
     * onViewClicked later reads as its centre point.
     */
    private void nowLocationMethod() {
        YYPerUtils.location(new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String errStr) {
                LogUtil.d(TAG, "isSuccess:" + isSuccess);
                if (isSuccess) {
                    LocationUtil.getLocation(MyApp.getContext(), new LocationUtil.OnLocationListener() {
                        @Override
                        public void result(boolean isSuccess, String errStr, final NowLocationBean mNowLocationBean) {
                            LogUtil.d(TAG, "请求结果：" + isSuccess + "：" + errStr + new Gson().toJson(mNowLocationBean));
                            if (isSuccess) {
                                // The coordinates are stored before switching to the UI thread, so
                                // they are already saved even if the screen is closing.
                                DataUtil.SetLongtitude(mNowLocationBean.getLongitude());
                                DataUtil.setLatitude(mNowLocationBean.getLatitude());
                                // The views must be touched on the main thread, so the field
                                // assignment and the row updates are posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SearchLocationActivity.this.mNowLocationBean = mNowLocationBean;
                                        mIdLocationNow.setVisibility(View.VISIBLE);
                                        mIdName.setText(R.string.ff14);
                                        mIdDetail.setText(mNowLocationBean.getAddress());
                                    }
                                });
                            } else {
                                LogUtil.d(TAG, "请求结果：定位失败");
                                ToastUtil.err("定位失败！");
                            }
                        }
                    });
                } else {
                    ToastUtil.err("授权失败！");
                    finish();
                }
            }
        });
    }

    /**
     * Runs on every resume, so coming back from the GPS settings screen checks again and takes a
     * fresh fix.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkGPS();
    }

    /**
     * Results of the latest search that returned a list. Replaced wholly on each such search, and
     * null until one has.
     */
    private List<SearchLocationBean.DataBean> mPoisBeanList;

    /**
     * One handler for three buttons, told apart by view id.
     */
    @OnClick({R.id.id_clear, R.id.id_search, R.id.id_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_clear:
                mIdSearchEdit.setText("");
                break;
            case R.id.id_search:
                // The trimmed keyword is kept in a field because the adapter reuses it to
                // highlight matches in each result title.
                mSearchName = mIdSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchName)) {
                    ToastUtil.warning(getString(R.string.ff12));
                } else {
                    LmiotDialog.show(this);
                    // The search is centred on the coordinates DataUtil last saved. A loading
                    // dialog is shown first and hidden on every result path.
                    LocationUtil.searchLocation(mSearchName, DataUtil.GetLongtitude(), DataUtil.GetLatitude(), new LocationUtil.OnLocationSearchListener() {
                        @Override
                        public void result(boolean isSuccess, String errStr, List<SearchLocationBean.DataBean> mPoisBeen) {
                            if (isSuccess) {
                                LmiotDialog.hidden();
                                // A null list keeps the previous results and adapter and only
                                // shows a warning.
                                if (mPoisBeen != null) {
                                    mPoisBeanList = mPoisBeen;
                                    showListView();
                                } else {
                                    ToastUtil.warning(getString(R.string.ff15));
                                }
                            } else {
                                LmiotDialog.hidden();
                                ToastUtil.err("搜索失败：" + errStr);
                            }
                        }
                    });
                }
                break;
            case R.id.id_chose:
                // The current position has no separate name, so its address is used as both the
                // name and the address.
                SaveLocationBean saveLocation = new SaveLocationBean(mNowLocationBean.getAddress(), mNowLocationBean.getAddress(), mNowLocationBean.getLongitude(), mNowLocationBean.getLatitude());
                if (mType.equals("home")) {
                    DataUtil.setLocationHome(MyApp.getContext(), new Gson().toJson(saveLocation));
                } else {
                    DataUtil.setLocationCompany(MyApp.getContext(), new Gson().toJson(saveLocation));
                }
                ToastUtil.success("设置成功！");
                finish();
                break;
        }
    }

    private ObjAdapter mObjAdapter;
    private String mSearchName;

    /**
     * A new adapter is set after every successful search, so the list is rebuilt from the newly
     * assigned mPoisBeanList.
     */
    private void showListView() {
        mObjAdapter = new ObjAdapter();
        mIdListview.setAdapter(mObjAdapter);
    }

    private class ObjAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Before any search has returned a list, the count is zero and getView is never
            // called.
            return mPoisBeanList == null ? 0 : mPoisBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows do not use getItem or getItemId. getView reads mPoisBeanList by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View mView, ViewGroup mViewGroup) {
            View inflate = View.inflate(SearchLocationActivity.this, R.layout.item_chose_location, null);
            TextView mIdName = (TextView) inflate.findViewById(R.id.id_name);
            TextView mIdDetail = (TextView) inflate.findViewById(R.id.id_detail);
            TextView mIdChose = (TextView) inflate.findViewById(R.id.id_chose);
            TextView mDistnce = (TextView) inflate.findViewById(R.id.id_distance);
            final SearchLocationBean.DataBean poisBean = mPoisBeanList.get(i);
            String title = poisBean.getTitle();
            // Highlight the searched keyword inside the result title
            if (TextUtils.isEmpty(mSearchName)) {
                mIdName.setText(title);
            } else {
                // Every literal, case-sensitive match of the keyword is wrapped in a red font tag
                // and then parsed as HTML. For example, the title "Central Park" with the keyword
                // "Park" becomes "Central <font color='#FF0000'>Park</font>". A title without an
                // exact match shows unchanged.
                mIdName.setText(Html.fromHtml(title.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            mIdDetail.setText(poisBean.getAddress());
            // The distance is divided by 1000 and shown with two decimals. For example, 1534
            // becomes "1.53", labelled in kilometres.
            String format = new DecimalFormat("0.00").format(poisBean.get_distance() / 1000f);
            mDistnce.setText("距离您：" + format + "公里");
            mIdChose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    double lng = poisBean.getLocation().getLng();
                    double lat = poisBean.getLocation().getLat();
                    // A search result is saved with its title as the name and the coordinates
                    // reported for it, unlike the current-location case.
                    SaveLocationBean saveLocation = new SaveLocationBean(poisBean.getTitle(), poisBean.getAddress(), lng, lat);
                    if (mType.equals("home")) {
                        DataUtil.setLocationHome(MyApp.getContext(), new Gson().toJson(saveLocation));
                    } else {
                        DataUtil.setLocationCompany(MyApp.getContext(), new Gson().toJson(saveLocation));
                    }
                    ToastUtil.success("设置成功！");
                    SearchLocationActivity.this.finish();
                }
            });
            return inflate;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * When GPS is off, the user is sent to the dialog and no location is requested. When it is on,
     * permission and the fix follow.
     */
    public void checkGPS() {
        boolean gpsOPen = ActionNormalSDK.isGPSOPen(this);
        if (!gpsOPen) {
            showGpsDialog();
        } else {
            nowLocationMethod();
        }
    }

    private void showGpsDialog() {
        // Confirming opens the system GPS settings and leaves this screen open, so the next
        // onResume checks again. Declining closes the screen.
        LayoutDialogUtil.showSureDialog(this, false, "温馨提示", "您还没开启定位，请先开启～", true, true, "退出", "立即开启", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isSure) {
                if (isSure) {
                    ActionNormalSDK.gotoSetGPS(MyApp.getContext());
                } else {
                    finish();
                }
            }
        });
    }

}
