/*
 * Screen for sharing one stored automation (an AutoBean) to the server, either as a new upload or
 * as an edit of the file held in DataUtil.scriptBean. onCreate binds the views, wires the title
 * bar and the type picker, and then calls initData, which picks the automation and, when editing,
 * pre-fills the password, detail, fen and share type. onResume draws the chosen automation's name
 * and icon. The title bar menu calls upLoad, which validates the form. For a new upload it checks
 * how many files the user has already shared before uploading; for an edit it uploads straight
 * away. It finishes the screen on success.
 */
package com.zenmeza.ycjiejin.Share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.ShareSelfActivity;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Activity.H5Activity;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.ClickUtils;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:XY共享上传界面
 */
public class ShareUploadActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_empty)
    TextView mIdEmpty;

    @Bind(R.id.auto_icon)
    RoundedImageView mAutoIcon;
    @Bind(R.id.id_name)
    TextView mIdName;
    @Bind(R.id.id_time)
    TextView mIdTime;
    @Bind(R.id.id_change)
    TextView mIdChange;
    @Bind(R.id.id_share_type)
    TextView mIdShareType;
    @Bind(R.id.id_edit_fen)
    EditText mIdEditFen;
    @Bind(R.id.id_edit_password)
    EditText mIdEditPassword;
    @Bind(R.id.id_edit_detail)
    EditText mIdEditDetail;
    @Bind(R.id.id_tip_layout)
    LinearLayout mIdTipLayout;
    @Bind(R.id.id_change_type)
    TextView mIdChangeType;

    private Intent mIntent;

    /**
     * The automation being shared. It is null until one is found or chosen, and upLoad refuses to
     * proceed while it is null.
     */
    private AutoBean mAutoBean;

    private String mAutoID;

    /**
     * Share category sent with the upload. It starts as TOOL and is replaced by the stored type
     * when editing, or by a popup choice.
     */
    private MarketEnum mShareTypeEnum = MarketEnum.TOOL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_upload);
        // Views must be bound before the three setup calls below, which all dereference the bound
        // fields.
        ButterKnife.bind(this);

        setTitle();
        setSpinner();
        initData();

    }

    private void initData(){
        // Without an autoID extra, the first automation in the local store is used, and the empty
        // hint and menu button reflect whether any exist. With an autoID, that id is looked up
        // directly.
        mAutoID = getIntent().getStringExtra("autoID");
        if(TextUtils.isEmpty(mAutoID)){
            List<AutoBean> mAutoList = AutoBeanSqlUtil.getInstance().searchAll();
            if(mAutoList.size() > 0){
                mAutoBean = mAutoList.get(0);
                mIdEmpty.setVisibility(View.GONE);
                mIdTitleBar.showTvMenu(true);
            }else {
                mIdTitleBar.showTvMenu(false);
                mIdEmpty.setVisibility(View.VISIBLE);
            }
        }else {
            mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
        }

        // A non-null scriptBean means an existing shared file is being edited. Its values
        // overwrite the form, and its file_id replaces whatever automation was picked above.
        if(DataUtil.scriptBean != null){
            String password = DataUtil.scriptBean.getFile_password();
            // An empty stored password stays empty. Otherwise the stored value goes through
            // FileUtils.decode, while upLoad applies FileUtils.encode before sending.
            mIdEditPassword.setText(TextUtils.isEmpty(password)?"":FileUtils.decode(password));
            mIdEditDetail.setText(DataUtil.scriptBean.getFile_detail());
            int fen = DataUtil.scriptBean.getFile_point();
            mIdEditFen.setText(fen+"");
            // valueOf throws for a type name that matches no constant, or for a null one, so any
            // failure falls back to TOOL. For example, a stored type of "XYZ" shows the TOOL name.
            try {
                mShareTypeEnum = MarketEnum.valueOf(DataUtil.scriptBean.getFile_type());
            }catch (Exception e){
                mShareTypeEnum = null;
            }
            if(mShareTypeEnum == null){
                mShareTypeEnum = MarketEnum.TOOL;
            }
            String typeName = mShareTypeEnum.getShareTypeName();
            mIdShareType.setText(typeName);

            mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(DataUtil.scriptBean.getFile_id());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initData on first show, and again when chosAutoDialog calls it directly, so a
        // new pick refreshes the name and icon. Nothing changes while mAutoBean is null.
        if(mAutoBean != null){
            String name = mAutoBean.getAutoName();
            mIdName.setText(name);
            String icon = mAutoBean.getAutoIcon();
            // With no stored icon, the bundled small icon is shown. Otherwise ImgUtil turns the
            // icon string into a bitmap before Glide loads it.
            if(TextUtils.isEmpty(icon)){
                Glide.with(this).load(R.drawable.icon_small).into(mAutoIcon);
            }else {
                Glide.with(this)
                        .load(ImgUtil.stringToBitMap(icon))
                        .into(mAutoIcon);
            }
        }

    }

    private void setSpinner() {

        mIdShareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup labels come from MarketEnum.values() in declaration order, so the
                // position passed to onSelect indexes the same array. For example, choosing the
                // third label selects types[2].
                final List<String> typeList = new ArrayList<>();
                final MarketEnum[] types = MarketEnum.values();
                for (MarketEnum t : types) {
                    typeList.add(t.getShareTypeName());
                }
                String[] items = typeList.toArray(new String[typeList.size()]);

                YYSDK.getInstance().showPopup(ShareUploadActivity.this, items, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mShareTypeEnum = types[position];
                        mIdShareType.setText(mShareTypeEnum.getShareTypeName());
                    }
                });
            }
        });
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                upLoad();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @OnClick({R.id.id_tip_layout, R.id.id_change})
    public void onViewClicked(View view) {
        // Both the notice layout and the change label arrive here through the binder. The switch
        // sends the first to the H5 notice page and the second to the automation picker.
        switch (view.getId()) {
            case R.id.id_tip_layout:
                mIntent = new Intent(this, H5Activity.class);
                mIntent.putExtra("title", "《共享须知》");
                mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                startActivity(mIntent);
                break;
            case R.id.id_change:
                chosAutoDialog();
                break;
        }
    }

    private void chosAutoDialog(){
        // Only the first entry of a non-empty result is kept, and onResume is then called by hand
        // so the header redraws. An empty or null result leaves the current choice in place.
        LayoutDialogUtil.getInstance().choseAutoList(ShareUploadActivity.this, "请选择一个自动化", null,
                1, new LayoutDialogUtil.onAutoListListener() {
                    @Override
                    public void result(List<AutoBean> list) {
                        if(list != null && list.size() > 0){
                            mAutoBean = list.get(0);
                            onResume();
                        }
                    }
                });
    }


    private void upLoad(){
        // Any exception thrown while reading the form or building the request here ends in the
        // generic read-error toast.
        try {
            String detail = mIdEditDetail.getText().toString();
            // Checks run in order: empty detail, then no automation, then fen. The first failure
            // shows a warning and stops.
            if(TextUtils.isEmpty(detail)){
                ToastUtil.warning("描述不能为空！");
                return;
            }
            if(mAutoBean == null){
                ToastUtil.warning("请先选择一个自动化！");
                return;
            }

            // getFen turns unparseable input into 0, and only values above 200 are rejected here.
            // For example, "abc" passes as 0, while "201" is refused.
            int fen = getFen();
            if(fen > 200){
                ToastUtil.warning("积分不能超过200分！");
                return;
            }

            Gson gson = new Gson();
            String autoJson = gson.toJson(mAutoBean);
            String password = mIdEditPassword.getText().toString().trim();
            String file_name = mAutoBean.getAutoName();
            String file_number = PhoneUtil.getIMEI(MyApp.getContext());
            String file_image = mAutoBean.getAutoIcon();
            String file_detail = mIdEditDetail.getText().toString().trim();
            String file_size = FileUtils.getStringSize(autoJson);
            // A blank password is sent as an empty string rather than encoded.
            String file_password = TextUtils.isEmpty(password)?"":FileUtils.encode(password);
            int action_count = mAutoBean.getActionList().size();

            String brand = PhoneUtil.getBrand();
            String model = PhoneUtil.getModel();
            int width = MyApp.mWidth;
            int height = MyApp.mHeight;
            // The device description is joined with '#' as brand#model#width#height. For example,
            // brand X, model Y and a 1080 by 1920 screen give "X#Y#1080#1920".
            String phoneInfo = brand+"#"+model+"#"+width+"#"+height;
            String version_desc = PhoneUtil.getAPPVersion();

            String autoID = mAutoBean.getAutoID();

            // Editing an existing file skips the quota check and uploads directly in the else
            // branch.
            if(DataUtil.scriptBean == null){
                // New uploads are limited to 10 shared files per ID
                HttpUtilXYPro.getInstance().searchSelfShareFile(this, new HttpUtilXYPro.OnFileListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, List<FileBean> list) {
                        // A null list counts as zero existing files, so the upload proceeds
                        // whatever isSuccess says.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // With nine existing files this upload goes ahead; ten or more show the
                        // limit dialog instead.
                        if(list.size() < 10){
                            HttpUtilXYPro.getInstance().uploadShareFile(ShareUploadActivity.this, autoID, mShareTypeEnum.toString(),
                                    file_image, file_detail, file_password, fen, new HttpUtilXYPro.OnUploadListener() {
                                        @Override
                                        public void result(boolean isSuccess, String msg, String file_id) {
                                            // On success the phone vibrates, a toast announces
                                            // pending review and the screen closes. On failure the
                                            // form stays open so the user can retry.
                                            if(isSuccess){
                                                ClickUtils.onlyVibrate(MyApp.getContext());
                                                ToastUtil.success("上传成功,请等待审核！");
                                                finish();
                                            }else {
                                                ToastUtil.err("上传失败！");
                                            }
                                        }
                                    });
                        }else {
                            LayoutDialogUtil.showSureDialog(ShareUploadActivity.this, false, "超出10个自动化", "为保障质量上传的质量;\n" +
                                    "每个ID最多只能上传10个自动化;\n请先删除部分自动化后再重新上传，谢谢~", true, false,
                                    "返回", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isDetermine) {
                                            // Confirming opens ShareSelfActivity so files can be
                                            // removed; the other choice does nothing here.
                                            if(isDetermine){
                                                ActivityUtil.skipActivity(ShareUploadActivity.this,ShareSelfActivity.class);
                                            }
                                        }
                                    });
                        }
                    }

                });
            }else {
                // Same upload call and result handling as the new-file path.
                HttpUtilXYPro.getInstance().uploadShareFile(ShareUploadActivity.this, autoID, mShareTypeEnum.toString(),
                        file_image, file_detail, file_password, fen, new HttpUtilXYPro.OnUploadListener() {
                            @Override
                            public void result(boolean isSuccess, String msg, String file_id) {
                                if(isSuccess){
                                    ClickUtils.onlyVibrate(MyApp.getContext());
                                    ToastUtil.success("上传成功,请等待审核！");
                                    finish();
                                }else {
                                    ToastUtil.err("上传失败！");
                                }
                            }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.err("读取数据错误！");
        }
    }

    private int getFen(){
        // Trims the text first. Empty or non-numeric input, including values beyond int range,
        // yields 0.
        try{
            return Integer.parseInt(mIdEditFen.getText().toString().trim());
        }catch (Exception e){
            return 0;
        }

    }

}
