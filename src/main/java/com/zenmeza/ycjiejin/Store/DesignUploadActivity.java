/*
 * Lets the user publish one of the locally stored shortcuts to the share market with a category,
 * an optional password and a description. onCreate binds the views, wires the title menu to upLoad
 * and the category popup, then calls initData. initData picks the shortcut and, when
 * DataUtil.scriptBean holds an existing share, prefills the form from it. onResume draws the
 * chosen shortcut's name and icon, and is also called again after a new one is picked. mAutoBean
 * and mMarketEnum are the state shared by these steps; upLoad reads both, and only a new share
 * goes through the ten-share limit check.
 */
package com.zenmeza.ycjiejin.Store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Activity.H5Activity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 设计师上传捷径
 */
public class DesignUploadActivity extends BaseActivity implements View.OnClickListener {


    TitleBarView mIdTitleBar;
    LinearLayout mIdTipLayout;
    TextView mIdEmpty;
    RoundedImageView mAutoIcon;
    TextView mIdName;
    TextView mIdTime;
    TextView mIdChange;
    TextView mIdShareType;
    TextView mIdChangeType;
    EditText mIdEditPassword;
    EditText mIdEditDetail;

    private Intent mIntent;
    /**
     * Id from the "autoID" extra. When it is absent, initData falls back to the first stored
     * shortcut.
     */
    private String mAutoID;
    /**
     * Shortcut to upload. It is set by initData or chosAutoDialog and read by onResume and upLoad;
     * while it is null, upLoad stops with a warning.
     */
    private AutoBean mAutoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_upload);
        initView();
        setTitle();
        setSpinner();
        initData();
    }

    private void initData() {
        mAutoID = getIntent().getStringExtra("autoID");
        // Without an id, the title menu that starts upLoad is shown only when at least one
        // shortcut is stored; otherwise the empty hint is shown.
        if (TextUtils.isEmpty(mAutoID)) {
            List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            if (autoBeanList.size() > 0) {
                mAutoBean = autoBeanList.get(0);
                mIdEmpty.setVisibility(View.GONE);
                mIdTitleBar.showTvMenu(true);
            } else {
                mIdTitleBar.showTvMenu(false);
                mIdEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // Menu and empty-hint visibility are not changed on this path.
            mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
        }

        // A non-null scriptBean means an existing share is being edited. Its values, including its
        // shortcut, override whatever was picked above.
        if (DataUtil.scriptBean != null) {
            String file_password = DataUtil.scriptBean.getFile_password();
            // The stored password is encoded, so it is decoded here for display and encoded again
            // by upLoad. An empty one stays empty.
            if (TextUtils.isEmpty(file_password)) file_password = "";
            else file_password = FileUtils.decode(file_password);
            mIdEditPassword.setText(file_password);

            mIdEditDetail.setText(DataUtil.scriptBean.getFile_detail());

            DataUtil.scriptBean.getFile_point();

            String file_type = DataUtil.scriptBean.getFile_share_type();
            // file_type should be the name of a MarketEnum constant; any other value falls back to
            // TOOL. The result becomes the type sent on the next upload.
            try {
                mMarketEnum = MarketEnum.valueOf(file_type);
            } catch (IllegalArgumentException | NullPointerException e) {
                mMarketEnum = null;
            }
            if (mMarketEnum ==null) {
                mMarketEnum = MarketEnum.TOOL;
            }
            String shareTypeName =mMarketEnum.getShareTypeName();
            mIdShareType.setText(shareTypeName);

            // The shortcut id is recovered from the file id by removing "<IMEI>_share" and ".tsm".
            // With IMEI 123, "123_shareABC.tsm" becomes "ABC".
            mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(DataUtil.scriptBean.getFile_id().replace(PhoneUtil.getIMEI(MyApp.getContext()) + "_share", "").replace(".tsm", ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAutoBean != null) {
            String autoName = mAutoBean.getAutoName();
            mIdName.setText(autoName);
            String autoIcon = mAutoBean.getAutoIcon();
            // The icon is stored as a string and turned into a bitmap by ImgUtil. A missing icon
            // shows the bundled default instead.
            if (TextUtils.isEmpty(autoIcon)) {
                Glide.with(this).load(R.drawable.icon_small).into(mAutoIcon);
            } else {
                Glide.with(this).load(ImgUtil.stringToBitMap(autoIcon)).into(mAutoIcon);
            }
        }
    }

    /**
     * Category sent with the upload. It starts as TOOL and is changed by initData or the popup.
     */
    private MarketEnum mMarketEnum = MarketEnum.TOOL;

    /**
     * 设置spinner
     */
    private void setSpinner() {
        mIdShareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are filled in one loop that skips Hot, so popup position n maps to
                // marketEnumList.get(n). Hot cannot be picked here, although initData can still
                // set it from an existing share's type.
                List<String> shareTypeNameList = new ArrayList<>();
                List<MarketEnum> marketEnumList = new ArrayList<>();
                MarketEnum[] values = MarketEnum.values();
                for (MarketEnum en : values) {
                    if (!en.equals(MarketEnum.Hot)) {
                        marketEnumList.add(en);
                        shareTypeNameList.add(en.getShareTypeName());
                    }
                }

                String[] shareType = shareTypeNameList.toArray(new String[shareTypeNameList.size()]);
                YYSDK.getInstance().showPopup(DesignUploadActivity.this, shareType, null, v, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mMarketEnum = marketEnumList.get(position);
                        mIdShareType.setText(mMarketEnum.getShareTypeName());
                    }
                });
            }
        });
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
                // The title menu is the only place upLoad is started from.
                upLoad();
            }
        });
    }

    private void chosAutoDialog() {
        // Only the first shortcut in the result is used, and a null or empty result keeps the
        // current choice. onResume is called directly to redraw the name and icon.
        LayoutDialogUtil.getInstance().choseAutoList(this, "请选择一个捷径", null, 1, new LayoutDialogUtil.onAutoListListener() {
            @Override
            public void result(List<AutoBean> autoList) {
                if (autoList != null) {
                    if (autoList.size() > 0) {
                        mAutoBean = autoList.get(0);
                        onResume();
                    }
                }
            }
        });
    }


    private void upLoad() {

        // Any exception thrown while the values below are prepared lands in the catch at the end
        // and shows a read error instead of uploading.
        try {
            // Checks run in this order: description, shortcut, then points. The first one that
            // fails shows a warning and stops the upload.
            String detail = mIdEditDetail.getText().toString();
            if (TextUtils.isEmpty(detail)) {
                ToastUtil.warning("描述不能为空！");
                return;
            }

            if (mAutoBean == null) {
                ToastUtil.warning("请先选择一个捷径！");
                return;
            }

            final int point = getFen();
            if (point > 200) {
                ToastUtil.warning("积分不能超过200分！");
                return;
            }

            String autoData = new Gson().toJson(mAutoBean);

            String fileKey = mIdEditPassword.getText().toString().trim();
            mAutoBean.getAutoName();
            PhoneUtil.getIMEI(MyApp.getContext());
            final String autoIcon = mAutoBean.getAutoIcon();
            final String fileNote = mIdEditDetail.getText().toString().trim();
            FileUtils.getStringSize(autoData);
            final String encryption;
            // An empty password is sent as an empty string. Otherwise the result of
            // FileUtils.encode is sent, which is the form initData decodes.
            if (TextUtils.isEmpty(fileKey)) {
                encryption = "";
            } else {
                encryption=FileUtils.encode(fileKey);
            }
            mAutoBean.getActionList().size();
            PhoneUtil.getBrand();
            PhoneUtil.getModel();
            PhoneUtil.getAPPVersion();


            final String autoID = mAutoBean.getAutoID();

            // A new share first fetches the user's existing shares, and a null list counts as
            // zero. With ten or more, a dialog is shown instead of uploading, and its confirm
            // button opens ShareSelfActivity.
            if (DataUtil.scriptBean==null) {
                HttpUtilXYPro.getInstance().searchSelfShareFile(this, new HttpUtilXYPro.OnFileListener() {
                    @Override
                    public void result(boolean result, String ret, List<FileBean> fileBeans) {
                        if (fileBeans == null) {
                            fileBeans = new ArrayList<>();
                        }
                        int size = fileBeans.size();
                        if (size >= 10) {
                            LayoutDialogUtil.showSureDialog(DesignUploadActivity.this, false, "超出10个捷径", "为保障质量上传的质量;\n每个ID最多只能上传10个捷径;\n请先删除部分捷径后再重新上传，谢谢~",
                                    true, false, "返回", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isSure) {
                                            if (isSure) {
                                                ActivityUtil.skipActivity(DesignUploadActivity.this, ShareSelfActivity.class);
                                            }
                                        }
                                    });
                        } else {
                            // The upload sends the shortcut id, the category from
                            // mMarketEnum.toString(), the icon string, the trimmed description,
                            // the encoded password and the points.
                            HttpUtilXYPro.getInstance().uploadShareFile(DesignUploadActivity.this,
                                    autoID,mMarketEnum.toString(), autoIcon,fileNote, encryption, point,new HttpUtilXYPro.OnUploadListener() {
                                        @Override
                                        public void result(boolean result, String msg, String bean) {
                                            // On success the phone vibrates, a pending-review
                                            // message is shown and the screen closes. On failure
                                            // the form stays open for another try.
                                            if (result) {
                                                ClickUtils.onlyVibrate(MyApp.getContext());
                                                ToastUtil.success("上传成功,请等待审核！");
                                                finish();
                                            } else {
                                                ToastUtil.err("上传失败！");
                                            }
                                        }
                                    });
                        }
                    }
                });
            } else {
                // Editing an existing share uploads directly and skips the ten-share count check.
                HttpUtilXYPro.getInstance().uploadShareFile(DesignUploadActivity.this,
                        autoID,mMarketEnum.toString(), autoIcon,fileNote, encryption,point, new HttpUtilXYPro.OnUploadListener() {
                            @Override
                            public void result(boolean result, String msg, String bean) {
                                if (result) {
                                    ClickUtils.onlyVibrate(MyApp.getContext());
                                    ToastUtil.success("上传成功,请等待审核！");
                                    finish();
                                } else {
                                    ToastUtil.err("上传失败！");
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("读取数据错误！");
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mAutoIcon = (RoundedImageView) findViewById(R.id.auto_icon);
        mIdName = (TextView) findViewById(R.id.id_name);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdChange = (TextView) findViewById(R.id.id_change);
        mIdShareType = (TextView) findViewById(R.id.id_share_type);
        mIdChangeType = (TextView) findViewById(R.id.id_change_type);
        mIdEditPassword = (EditText) findViewById(R.id.id_edit_password);
        mIdEditDetail = (EditText) findViewById(R.id.id_edit_detail);

        mIdTipLayout.setOnClickListener(this);
        mIdChange.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tip_layout:
                // Opens the sharing notice page, built from ADSDK.HOST, in H5Activity with its
                // title.
                mIntent = new Intent(DesignUploadActivity.this, H5Activity.class);
                mIntent.putExtra("title", "《共享须知》");
                mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                startActivity(mIntent);
                break;
            case R.id.id_change:
                // Lets the user replace the shortcut chosen by initData.
                chosAutoDialog();
                break;

            default:
                break;
        }
    }




    /**
     * 获取价格
     */
    private int getFen() {
        // Always returns 0, so every upload sends 0 points.
        return 0;
    }
}
