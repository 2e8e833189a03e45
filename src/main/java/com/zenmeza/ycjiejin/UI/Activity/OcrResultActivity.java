/*
 * Shows the text held in DataUtil.OCRResult in an editable field under a title bar. The back item
 * closes the screen. The menu item copies the trimmed field text through ActionNormalSDK and shows
 * a success toast. onCreate makes the status bar immersive and pads the title bar. onResume
 * refills the field only when the shared value differs from the one last shown.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class OcrResultActivity extends AppCompatActivity {
    @Bind(R.id.id_yideng168_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_result)
    EditText mIdResult;
    @Bind(R.id.id_result_layout)
    ScrollView mIdResultLayout;
    /**
     * The value last copied from DataUtil.OCRResult into the field; it stays null until the first
     * resume.
     */
    private String mShownResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View imageView) {
                finish();
            }

            @Override
            public void onMenuClick(View imageView) {
                // Copies what the field holds now, including any user edits, not the stored OCR
                // value.
                String text = mIdResult.getText().toString().trim();
                ActionNormalSDK.getInstance().setCopyText(OcrResultActivity.this, text);
                ToastUtil.success("复制成功！");
            }

            @Override
            public void onTitleClick(View textView) {

            }
        });
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on resume from the shared static DataUtil.OCRResult only when it has changed,
        // so edits are kept when the screen comes back.
        if (mShownResult == null || !TextUtils.equals(mShownResult, DataUtil.OCRResult)) {
            mShownResult = DataUtil.OCRResult;
            mIdResult.setText(DataUtil.OCRResult);
        }
    }
}
