/*
 * Shows a VIP purchase screen with three price tiers read from DataUtil.nowNoicBean, a choice
 * between two payment methods, and a pay button. Three fields carry the state: tier clicks set
 * mLevel and mPayMoneyNum, method clicks set mIsWx, and showFinaleMoney recomputes the shown total
 * from mIsWx and mPayMoneyNum. Pay calls either startWxPay, which passes the order to
 * HttpUtilXYPro, or aliPay, which fetches order info from the server and runs the Alipay PayTask
 * on a worker thread. That thread posts a PayResult over EventBus, and onMessageEvent receives it
 * on the main thread.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.VipSupportBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyGridView;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.wxapi.PayResult;
import com.zenmeza.ycjiejin.imp.OnBasicListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayVIPActivity extends BaseActivity {

    private static final String TAG = "PayVIPActivity";
    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_gridview)
    MyGridView mIdGridview;
    @Bind(R.id.id_money01)
    TextView mIdMoney01;
    @Bind(R.id.id_money01_old)
    TextView mIdMoney01Old;
    @Bind(R.id.id_money01_name)
    TextView mIdMoney01Name;
    @Bind(R.id.id_pay_day)
    LinearLayout mIdPayDay;
    @Bind(R.id.id_money02)
    TextView mIdMoney02;
    @Bind(R.id.id_money02_old)
    TextView mIdMoney02Old;
    @Bind(R.id.id_money02_name)
    TextView mIdMoney02Name;
    @Bind(R.id.id_pay_month)
    LinearLayout mIdPayMonth;
    @Bind(R.id.id_money03)
    TextView mIdMoney03;
    @Bind(R.id.id_money03_old)
    TextView mIdMoney03Old;
    @Bind(R.id.id_money03_name)
    TextView mIdMoney03Name;
    @Bind(R.id.id_pay_year)
    LinearLayout mIdPayYear;
    @Bind(R.id.id_zfb_chose)
    ImageView mIdZfbChose;
    @Bind(R.id.id_zfb_layout)
    LinearLayout mIdZfbLayout;
    @Bind(R.id.id_wx_chose)
    ImageView mIdWxChose;
    @Bind(R.id.id_wx_layout)
    LinearLayout mIdWxLayout;
    @Bind(R.id.id_money)
    TextView mIdMoney;
    @Bind(R.id.id_bt_pay)
    LinearLayout mIdBtPay;

    /**
     * Defaults to "month" to match showData, which preloads mPayMoneyNum with the V02 price.
     */
    private String mLevel = "month";//支付级别，day; month; year;
    /**
     * Starts false, so the first total is shown without the one-unit extra that the mIsWx branch
     * adds.
     */
    private boolean mIsWx;
    /**
     * Price in whole units as read from the bean; both pay methods multiply it by 100 before
     * sending it to the server.
     */
    private int mPayMoneyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, hence the check before
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // The feature grid is static and does not depend on the price data, so it is built before
        // any price check.
        showGridView();
        showMoney();
    }

    /**
     * Uses the cached bean when present; otherwise asks ADSDK to refresh and decides in the
     * callback.
     */
    private void showMoney() {
        if (DataUtil.nowNoicBean != null) {
            showData();
        }else {
            ADSDK.getInstance().freshAD(this, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean success) {
                    // On success the refresh is expected to have filled DataUtil.nowNoicBean,
                    // which showData reads without a null check.
                    if (success) {
                        showData();
                    } else {
                        ToastUtil.err("数据请求出错，请联系管理员！");
                        finish();
                    }
                }
            });
            ToastUtil.err("数据请求出错，请联系管理员！");
            finish();
        }
    }

    private void showData() {
        // A zero V01 counts as missing price data; only V01 is checked, so V02 and V03 are shown
        // as received.
        if (DataUtil.nowNoicBean.getV01() != 0) {
            mIdMoney01.setText("" + DataUtil.nowNoicBean.getV01());
            mIdMoney01Old.setText("原价：" + DataUtil.nowNoicBean.getV01_src());
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and only adds
            // the line through the old price.
            mIdMoney01Old.setPaintFlags(mIdMoney01Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mIdMoney02.setText("" + DataUtil.nowNoicBean.getV02());
            mIdMoney02Old.setText("原价：" + DataUtil.nowNoicBean.getV02_src());
            mIdMoney02Old.setPaintFlags(mIdMoney02Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mIdMoney03.setText("" + DataUtil.nowNoicBean.getV03());
            mIdMoney03Old.setText("原价：" + DataUtil.nowNoicBean.getV03_src());
            mIdMoney03Old.setPaintFlags(mIdMoney03Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Month is the default tier, so its price becomes the starting amount, matching
            // mLevel's initial value.
            mPayMoneyNum = DataUtil.nowNoicBean.getV02();
            showFinaleMoney();
        } else {
            ToastUtil.err("数据请求出错，请联系管理员！");
            finish();
        }
    }

    /**
     * The mIsWx branch adds one unit: with mPayMoneyNum 30 it shows ¥31, the other branch shows
     * ¥30. startWxPay applies the same +1, so display and charge agree.
     */
    private void showFinaleMoney() {
        if (mIsWx) {
            mIdMoney.setText("¥" + (mPayMoneyNum + 1));
        }else {
            mIdMoney.setText("¥" + mPayMoneyNum);
        }
    }

    /**
     * Six fixed entries, each a label and a drawable id; the adapter below depends on this count.
     */
    private void showGridView() {
        List<VipSupportBean> list = new ArrayList<>();
        list.add(new VipSupportBean("解锁所有功能", R.drawable.s_lock));
        list.add(new VipSupportBean("支持本地备份", R.drawable.s_yun));
        list.add(new VipSupportBean("去启动页广告", R.drawable.s_ad));
        list.add(new VipSupportBean("支持分享动作", R.drawable.share));
        list.add(new VipSupportBean("支持好友管理", R.drawable.s_group));
        list.add(new VipSupportBean("支持更多权益", R.drawable.s_more));
        MyAdapter adapter = new MyAdapter(list);
        mIdGridview.setAdapter(adapter);
    }

    /**
     * Inner class so getView can use the activity as the context for inflating and for Glide.
     */
    private class MyAdapter extends BaseAdapter{
        List<VipSupportBean> mList;

        public MyAdapter(List<VipSupportBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // Returns a fixed 6 rather than mList.size(), so the list must hold at least six
            // entries or mList.get(i) throws.
            return 6;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new item view on every call instead of reusing the convertView argument;
            // with six items the cost is small.
            View itemView = View.inflate(PayVIPActivity.this, R.layout.item_vip, null);
            ImageView imageView = (ImageView)itemView.findViewById(R.id.id_img);
            TextView tv_name = (TextView)itemView.findViewById(R.id.id_name);
            VipSupportBean bean = mList.get(i);
            tv_name.setText(bean.getName());
            // Boxing the drawable id to Integer makes Glide load it as a resource id.
            Glide.with(PayVIPActivity.this).load(Integer.valueOf(bean.getImg())).into(imageView);
            return itemView;
        }
    }

    /**
     * One handler for all six clickable views, split by view id.
     */
    @OnClick({R.id.id_pay_day, R.id.id_pay_month, R.id.id_pay_year, R.id.id_zfb_layout, R.id.id_wx_layout, R.id.id_bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_pay_day:
                // Background swapping is the only visible mark of the selected tier; exactly one
                // of the three layouts gets the chosen drawable.
                mIdPayDay.setBackgroundResource(R.drawable.vipbg01_chose);
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01);
                // When the bean is null the previous amount is kept, so the total can trail the
                // highlighted tier.
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getV01();
                }
                showFinaleMoney();
                // mLevel is what the pay methods send and turn into the D/M/Y letter, so it must
                // stay in step with mPayMoneyNum.
                mLevel = "day";
                break;
            case R.id.id_pay_month:
                mIdPayDay.setBackgroundResource(R.drawable.vipbg01);
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01_chose);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01);
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getV02();
                }
                showFinaleMoney();
                mLevel = "month";
                break;
            case R.id.id_pay_year:
                mIdPayDay.setBackgroundResource(R.drawable.vipbg01);
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01_chose);
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getV03();
                }
                showFinaleMoney();
                mLevel = "year";
                break;
            // Switching the payment method changes only mIsWx and the marks; the amount is
            // recomputed so the +1 is added or removed at once.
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
            case R.id.id_bt_pay:
                // Each branch first checks that the matching app package is installed and returns
                // with a warning if it is not, so no order is created.
                if (mIsWx) {
                    if (!ActionNormalSDK.getInstance().checkPackName(MyApp.getContext(), "com.tencent.mm")) {
                        ToastUtil.warning("请先安装微信！");
                        return ;
                    }
                    startWxPay();
                }else {
                    if (!ActionNormalSDK.getInstance().checkPackName(MyApp.getContext(), "com.eg.android.AlipayGphone")) {
                        ToastUtil.warning("请先安装支付宝！");
                        return ;
                    }
                    aliPay(this);
                }
                break;
        }
    }


    public void aliPay(Context context) {
        String level;
        // Maps mLevel to a one-letter code; because mLevel is only ever set to the three listed
        // values, the default branch is not reached by the shown code.
        switch (mLevel) {
            case "day":
                level = "D";
                break;
            case "month":
                level = "M";
                break;
            case "year":
                level = "Y";
                break;
            default:
                level = "D";
                break;
        }
        // Order name is the device IMEI, an underscore, the level letter and a fixed suffix, e.g.
        // month gives "<IMEI>_MVIP费用".
        String name = PhoneUtil.getIMEI(context) + "_"+level+"VIP费用";

        // Converts whole units to hundredths: a price of 30 is sent as "3000".
        int payNum = mPayMoneyNum * 100;
        HttpUtilXYPro.getInstance().zfbPay(mLevel, ""+payNum, name, new OnBasicListener() {
            @Override
            public void result(boolean success, String info) {
                // On success info is the signed order string passed to the SDK; on failure it is
                // an error message shown as is.
                if (success) {
                    payByInfo(info);
                } else {
                    ToastUtil.err(info);
                }
            }
        });
    }

    private void payByInfo(String orderInfo) {
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo;
        // payV2 blocks while the payment app runs, so it must not run on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayVIPActivity.this);
                // 调用支付接口，获取支付结果
                LogUtil.d(TAG, "支付宝付款信息：" + payInfo);
                // The second argument asks the SDK to show its own loading indicator while the
                // call is in progress.
                Map<String, String> result = alipay.payV2(payInfo,true);
                Log.i("msp", result.toString());

                PayResult payResult = new PayResult(result);
                LogUtil.d("PayDemoActivity", "付款结果：" + payResult.getResult()+":"+payResult.getResultStatus());
                // Posted from the worker thread; the MAIN thread mode on onMessageEvent moves
                // delivery back to the UI thread for the toasts.
                EventBus.getDefault().post(payResult);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResult result){
        LogUtil.d("PayVIPActivity", "支付宝付款结果：" + result.getResult());
        // The code treats status "9000" alone as success; every other status, including
        // cancellation, shows the failure toast.
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            ToastUtil.success("支付成功");
            // Reloads the user data after payment; the callback is empty, so nothing on this
            // screen updates from it.
            HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
                @Override
                public void result(boolean success, String info) {

                }
            }, null);

        } else {
            ToastUtil.err("支付失败");
        }
    }


    private void startWxPay() {
        String level;
        switch (mLevel) {
            case "day":
                level = "D";
                break;
            case "month":
                level = "M";
                break;
            case "year":
                level = "Y";
                break;
            default:
                level = "D";
                break;
        }
        String name = PhoneUtil.getIMEI(PayVIPActivity.this) + "_"+level+"VIP费用";
        // Charges one extra unit before the ×100 conversion, matching showFinaleMoney: a price of
        // 30 is sent as "3100".
        int payNum = (mPayMoneyNum + 1) * 100;
        // No listener is passed, so this method neither hears the result nor posts a PayResult
        // here.
        HttpUtilXYPro.getInstance().wxPay(mLevel, ""+payNum, name);
    }


}
