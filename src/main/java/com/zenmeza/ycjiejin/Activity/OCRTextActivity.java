/*
 * Three steps do the work. onCreate reads the image path and the "showJiao" flag from the Intent;
 * the flag decides whether the image toggle button and its divider appear. onResume reloads the
 * image without cache and refreshes the edit box from the shared DataUtil.OCRResult. onClick
 * dispatches the copy, toggle and share buttons by view ID.
 */
package com.zenmeza.ycjiejin.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.UUID;

/**
 * Shows the OCR text from DataUtil.OCRResult next to the image at the path passed as "imgPath".
 * The text can be edited, copied and shared.
 */
public class OCRTextActivity extends BaseActivity implements View.OnClickListener {

    private EditText mIdResult;
    private ScrollView mIdResultLayout;
    private View mIdLine;
    private PhotoView mIdImg;
    private TextView mIdCopy;
    private TextView mIdCheck;
    private TextView mIdShare;
    private LinearLayout mIdLayout02;
    private TitleBarView mIdTitleBar;
    /**
     * Image path from the "imgPath" extra. It is read in onCreate and loaded in onResume, which
     * always runs after onCreate.
     */
    private String mImgPath;
    private View mIdCheckLine;
    /**
     * The DataUtil.OCRResult value last copied into the edit box. onResume compares against it to
     * decide whether to overwrite the box.
     */
    private String mShownResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_text);
        initView();
        setTitle();

        mImgPath = getIntent().getStringExtra("imgPath");

        // Defaults to true when the extra is absent. It shows or hides the image toggle button and
        // its divider line.
        boolean showJiao = getIntent().getBooleanExtra("showJiao", true);

        if (showJiao){
            mIdCheck.setVisibility(View.VISIBLE);
            mIdCheckLine.setVisibility(View.VISIBLE);
        }else {
            mIdCheck.setVisibility(View.GONE);
            mIdCheckLine.setVisibility(View.GONE);
        }
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A random signature forces Glide to reload the image instead of using its cache
        Glide.with(this)
                .load(mImgPath)
                .apply(new RequestOptions()
                        .signature(new ObjectKey(UUID.randomUUID().toString())))
                .into(mIdImg);

        // Re-read on resume, so the shown text follows the current shared result. Edits made
        // here are kept unless the shared result has changed.
        if (mShownResult == null || !TextUtils.equals(mShownResult, DataUtil.OCRResult)) {
            mShownResult = DataUtil.OCRResult;
            mIdResult.setText(DataUtil.OCRResult);
        }
    }

    private void initView() {
        mIdResult = (EditText) findViewById(R.id.id_result);
        mIdResultLayout = (ScrollView) findViewById(R.id.id_result_layout);
        mIdLine = findViewById(R.id.id_line);
        mIdImg = (PhotoView) findViewById(R.id.id_img);
        mIdCopy = (TextView) findViewById(R.id.id_copy);
        mIdCheck = (TextView) findViewById(R.id.id_check);
        mIdCheckLine = findViewById(R.id.id_check_line);
        mIdShare = (TextView) findViewById(R.id.id_share);
        mIdLayout02 = (LinearLayout) findViewById(R.id.id_layout02);
        mIdCopy.setOnClickListener(this);
        mIdCheck.setOnClickListener(this);
        mIdShare.setOnClickListener(this);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {
            case R.id.id_copy:
                // Copies the trimmed current contents of the edit box, so edits the user made are
                // what gets copied.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(mIdResult.getText().toString().trim());
                YYSDK.toast(YYSDK.YToastEnum.success, "已复制到剪切板！");
                break;

            case R.id.id_check:

                // Hides or shows the image and its divider line together. Each tap flips the
                // image's current visibility.
                if (mIdImg.getVisibility() == View.VISIBLE) {

                    mIdImg.setVisibility(View.GONE);
                    mIdLine.setVisibility(View.GONE);

                } else {

                    mIdImg.setVisibility(View.VISIBLE);
                    mIdLine.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.id_share:
                // Shares the trimmed current text of the edit box, including edits.
                shareApk(mIdResult.getText().toString().trim());
                break;
        }

    }

    /**
     * Sends the text as a plain-text ACTION_SEND. It is wrapped in a chooser so the user picks the
     * target app each time.
     */
    private void shareApk(String text) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        share_intent.setType("text/plain");

        share_intent = Intent.createChooser(share_intent, "分享到");
        startActivity(share_intent);
    }

}
