/*
 * Shows a VIP purchase screen with day, month and year prices taken from DataUtil.nowNoicBean.
 * When that bean is not loaded yet, it is refreshed through ADSDK first. Tier clicks set mLevel
 * and mPayMoneyNum, and channel clicks set mIsWx; showFinaleMoney turns these into the displayed
 * total. The pay button checks that the chosen payment app is installed, then asks the server for
 * an order through HttpUtilXYPro. On the Alipay path, PayTask runs on a worker thread and its
 * PayResult comes back through EventBus to onMessageEvent on the main thread. That is why the
 * activity registers itself with EventBus in onCreate.
 */
package com.zenmeza.ycjiejin.Activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.VipSupportBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.View.MyGridView;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.wxapi.PayResult;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayMoneyActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PayMoneyActivity";

    /**
     * These view fields are null until initView runs, so any method that touches them must run
     * after onCreate has called initView.
     */
    TitleBarView mIdTitleBar;
    MyGridView mIdGridview;
    TextView mIdMoney01;
    TextView mIdMoney01Old;
    TextView mIdMoney01Name;
    LinearLayout mIdPayDay;
    TextView mIdMoney02;
    TextView mIdMoney02Old;
    TextView mIdMoney02Name;
    LinearLayout mIdPayMonth;
    TextView mIdMoney03;
    TextView mIdMoney03Old;
    TextView mIdMoney03Name;
    LinearLayout mIdPayYear;
    ImageView mIdZfbChose;
    LinearLayout mIdZfbLayout;
    ImageView mIdWxChose;
    LinearLayout mIdWxLayout;
    TextView mIdMoney;
    LinearLayout mIdBtPay;

    /**
     * Holds the selected tier's price in whole units, as the bean getters return it. It is
     * multiplied by 100 only when an order is created.
     */
    private int mPayMoneyNum;
    /**
     * Starts as false, so Alipay is the default channel until the user picks the other one.
     */
    private boolean mIsWx;
    /**
     * Holds one of "day", "month" or "year". It is sent to the server as the order level and
     * mapped to D, M or Y in the order title. The "month" default matches showData, which
     * preselects the monthly price.
     */
    private String mLevel = "month";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_money);

        initView();
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // register call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                PayMoneyActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }

        });

        // The feature grid is fixed and shows at once, while the prices may only appear after the
        // async refresh in showMoney.
        showGridView();
        showMoney();
    }

    /**
     * Cached pricing data is used directly. Otherwise the activity waits for the ADSDK refresh
     * callback, and showData then reads DataUtil.nowNoicBean again. A failed refresh shows an
     * error toast and closes the screen.
     */
    private void showMoney() {
        if (DataUtil.nowNoicBean != null) {
            showData();
        } else {
            ADSDK.getInstance().freshAD(PayMoneyActivity.this, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean success) {
                    if (success) {
                        showData();
                    } else {
                        ToastUtil.err("数据请求出错，请联系管理员！");
                        PayMoneyActivity.this.finish();
                    }
                }
            });
        }
    }

    private void showData() {
        // A day price of 0 is taken as missing pricing data, and the screen closes after an error
        // toast instead of showing zero prices.
        if (DataUtil.nowNoicBean.getVip_day() != 0) {
            mIdMoney01.setText("" + DataUtil.nowNoicBean.getVip_day());
            mIdMoney01Old.setText("原价：" + DataUtil.nowNoicBean.getVip_day_old());
            // Adding the flag with OR keeps the TextView's other paint flags while striking
            // through the old price.
            mIdMoney01Old.setPaintFlags(mIdMoney01Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            mIdMoney02.setText("" + DataUtil.nowNoicBean.getVip_month());
            mIdMoney02Old.setText("原价：" + DataUtil.nowNoicBean.getVip_month_old());
            mIdMoney02Old.setPaintFlags(mIdMoney02Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            mIdMoney03.setText("" + DataUtil.nowNoicBean.getVip_year());
            mIdMoney03Old.setText("原价：" + DataUtil.nowNoicBean.getVip_year_old());
            mIdMoney03Old.setPaintFlags(mIdMoney03Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            // Only the monthly price is preselected. mIsWx is left unchanged, so the first total
            // shown is the Alipay amount.
            mPayMoneyNum = DataUtil.nowNoicBean.getVip_month();
            showFinaleMoney();
        } else {
            ToastUtil.err("数据请求出错，请联系管理员！");
            PayMoneyActivity.this.finish();
        }
    }

    /**
     * The com.tencent.mm channel costs one unit more. For example, a month price of 30 shows "¥30"
     * on Alipay and "¥31" on the other channel. startWxPay charges the same +1, so the shown and
     * charged amounts agree.
     */
    private void showFinaleMoney() {
        if (mIsWx) {
            mIdMoney.setText("¥" + (mPayMoneyNum + 1));
        } else {
            mIdMoney.setText("¥" + mPayMoneyNum);
        }
    }

    //初始化GrdView
    private void showGridView() {
        // Lists five fixed entries, each a label and a drawable resource id that the adapter
        // renders.
        List<VipSupportBean> list = new ArrayList<>();
        list.add(new VipSupportBean("解锁所有功能", R.drawable.s_lock));
        list.add(new VipSupportBean("支持本地备份", R.drawable.s_yun));
        list.add(new VipSupportBean("去启动页广告", R.drawable.s_ad));
        list.add(new VipSupportBean("支持分享动作", R.drawable.share));
        list.add(new VipSupportBean("支持更多权益", R.drawable.s_more));

        MyAdapter myAdapter = new MyAdapter(list);
        mIdGridview.setAdapter(myAdapter);
    }

    private class MyAdapter extends BaseAdapter {
        List<VipSupportBean> mList;

        public MyAdapter(List<VipSupportBean> list) {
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
            // A new item view is inflated on every call instead of reusing convertView, which is
            // workable for the five fixed entries.
            View view = View.inflate(PayMoneyActivity.this, R.layout.item_vip, null);
            ImageView img = view.findViewById(R.id.id_img);
            TextView name = view.findViewById(R.id.id_name);

            VipSupportBean vipSupportBean = mList.get(position);
            name.setText(vipSupportBean.getName());
            // Glide loads the drawable resource id stored in the bean into the item icon.
            Glide.with(PayMoneyActivity.this).load(vipSupportBean.getImg()).into(img);

            return view;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGridview = (MyGridView) findViewById(R.id.id_gridview);
        mIdMoney01 = (TextView) findViewById(R.id.id_money01);
        mIdMoney01Old = (TextView) findViewById(R.id.id_money01_old);
        mIdMoney01Name = (TextView) findViewById(R.id.id_money01_name);
        mIdPayDay = (LinearLayout) findViewById(R.id.id_pay_day);
        mIdMoney02 = (TextView) findViewById(R.id.id_money02);
        mIdMoney02Old = (TextView) findViewById(R.id.id_money02_old);
        mIdMoney02Name = (TextView) findViewById(R.id.id_money02_name);
        mIdPayMonth = (LinearLayout) findViewById(R.id.id_pay_month);
        mIdMoney03 = (TextView) findViewById(R.id.id_money03);
        mIdMoney03Old = (TextView) findViewById(R.id.id_money03_old);
        mIdMoney03Name = (TextView) findViewById(R.id.id_money03_name);
        mIdPayYear = (LinearLayout) findViewById(R.id.id_pay_year);
        mIdZfbChose = (ImageView) findViewById(R.id.id_zfb_chose);
        mIdZfbLayout = (LinearLayout) findViewById(R.id.id_zfb_layout);
        mIdWxChose = (ImageView) findViewById(R.id.id_wx_chose);
        mIdWxLayout = (LinearLayout) findViewById(R.id.id_wx_layout);
        mIdMoney = (TextView) findViewById(R.id.id_money);
        mIdBtPay = (LinearLayout) findViewById(R.id.id_bt_pay);

        mIdPayDay.setOnClickListener(this);
        mIdPayMonth.setOnClickListener(this);
        mIdPayYear.setOnClickListener(this);
        mIdZfbLayout.setOnClickListener(this);
        mIdWxLayout.setOnClickListener(this);
        mIdBtPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tier case highlights its own layout and resets the other two. It takes the
            // price only when the bean exists; otherwise the previous mPayMoneyNum stays. It then
            // redraws the total. mLevel is set after the redraw, which is fine because the total
            // does not read it.
            case R.id.id_pay_day:
                mIdPayDay.setBackgroundResource(R.drawable.vipbg01_chose);
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01);
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getVip_day();
                }
                showFinaleMoney();
                mLevel = "day";
                break;
            case R.id.id_pay_month:
                mIdPayDay.setBackgroundResource(R.drawable.vipbg01);
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01_chose);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01);
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getVip_month();
                }
                showFinaleMoney();
                mLevel = "month";
                break;
            case R.id.id_pay_year:
                mIdPayDay.setBackgroundResource(R.drawable.vipbg01);
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01_chose);
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getVip_year();
                }
                showFinaleMoney();
                mLevel = "year";
                break;
            // Switching channel only swaps the tick icons and mIsWx. The stored price stays the
            // same, and just the displayed total is recomputed.
            case R.id.id_zfb_layout:
                mIdWxChose.setVisibility(View.GONE);
                mIdZfbChose.setVisibility(View.VISIBLE);
                mIsWx = false;
                showFinaleMoney();
                break;
            case R.id.id_wx_layout:
                mIdWxChose.setVisibility(View.VISIBLE);
                mIdZfbChose.setVisibility(View.GONE);
                mIsWx = true;
                showFinaleMoney();
                break;
            // If the needed app package is missing, break leaves the switch with a toast and no
            // order request.
            case R.id.id_bt_pay:
                if (mIsWx) {
                    if (!ActionNormalSDK.getInstance().checkPackName(MyApp.getContext(), "com.tencent.mm")) {
                        ToastUtil.warning("请先安装微信！");
                        break;
                    }
                    startWxPay();
                } else {
                    if (!ActionNormalSDK.getInstance().checkPackName(MyApp.getContext(), "com.eg.android.AlipayGphone")) {
                        ToastUtil.warning("请先安装支付宝！");
                        break;
                    }
                    aliPay(PayMoneyActivity.this);
                }
                break;
        }
    }

    /**
     * 支付宝相关
     */
    public void aliPay(Context context) {
        //订单标题：设备IMEI_会员等级VIP费用
        String contentUrl = "D";
        // A level outside the three cases keeps the "D" default.
        switch (mLevel) {
            case "day":
                contentUrl = "D";
                break;
            case "month":
                contentUrl = "M";
                break;
            case "year":
                contentUrl = "Y";
                break;
        }
        // For example, IMEI "123" with level "month" gives the title "123_MVIP费用".
        String title = PhoneUtil.getIMEI(context) + "_" + contentUrl + "VIP费用";
        // Converts to hundredths for the server request. For example, a month price of 30 becomes
        // "3000". Unlike the WeChat path, no extra unit is added.
        int payMoney = mPayMoneyNum * 100;

        // On success the server message is used as the order string for the Alipay SDK; on failure
        // the message is shown as an error toast.
        HttpUtilXYPro.getInstance().zfbPay(mLevel, payMoney + "", title, new OnBasicListener() {
            @Override
            public void result(boolean success, String msg) {
                if (success) {
                    payByInfo(msg);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    private void payByInfo(String msg) {
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String finalAliPayInfo = msg;
        // The result is not handled on this worker thread. It is posted through EventBus so that
        // onMessageEvent handles it on the main thread, where the toasts can be shown.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtil.d(TAG, "支付宝付款信息：" + finalAliPayInfo);
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayMoneyActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(finalAliPayInfo, true);

                Log.i("msp", result.toString());

                PayResult payResult = new PayResult(result);

                LogUtil.d("PayDemoActivity", "付款结果：" + payResult.getResult() + ":" + payResult.getResultStatus());
                EventBus.getDefault().post(payResult);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread() {
            @Override
            public void run() {
                super.run();
                payRunnable.run();
            }
        };
        payThread.start();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread. Any PayResult posted while this activity is
     * registered arrives here, not only those from payByInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResult payResult) {
        LogUtil.d(TAG, "支付宝付款结果：" + payResult.getResult());
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            ToastUtil.success("支付成功");

            // The callback body is empty and the second argument is null, so the outcome of this
            // user lookup is not used here.
            HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
                @Override
                public void result(boolean success, String msg) {

                }
            }, null);
        } else {
            ToastUtil.err("支付失败");

        }
    }

    /**
     * 微信相关
     */
    private void startWxPay() {
        // Builds the same D, M or Y title as aliPay, with "D" as the default for an unknown level.
        String contentUrl = "D";
        switch (mLevel) {
            case "day":
                contentUrl = "D";
                break;
            case "month":
                contentUrl = "M";
                break;
            case "year":
                contentUrl = "Y";
                break;
        }
        String title = PhoneUtil.getIMEI(this) + "_" + contentUrl + "VIP费用";
        // Includes the same +1 that showFinaleMoney displays. For example, a month price of 30 is
        // sent as "3100".
        int payMoney = (mPayMoneyNum + 1) * 100;

        // No callback is passed, so this class never sees the outcome of this payment request.
        HttpUtilXYPro.getInstance().wxPay(mLevel, payMoney + "", title);
    }
}
