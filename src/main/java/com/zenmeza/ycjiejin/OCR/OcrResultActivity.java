/*
 * Shows the OCR text held in DataUtil.OCRResult in an editable field. The title bar's back item
 * closes the screen, and its menu item copies the field's current text through ActionNormalSDK and
 * shows a success toast. onCreate inflates the layout, looks up the views, wires the title bar and
 * sets an immersive status bar, and onResume then fills the field.
 */
package com.zenmeza.ycjiejin.OCR;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.StateBarUtil;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class OcrResultActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    EditText mIdResult;
    ScrollView mIdResultLayout;
    /**
     * Last result written into the field; onResume compares it with DataUtil.OCRResult to decide
     * whether to overwrite the field.
     */
    private String mShownResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        // Must run before the listener is attached, since mIdTitleBar is only assigned in
        // initView.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Reads the field rather than DataUtil.OCRResult, so the user's edits are what
                // gets copied, with leading and trailing whitespace trimmed.
                String content = mIdResult.getText().toString().trim();
                ActionNormalSDK.getInstance().setCopyText(OcrResultActivity.this, content);
                ToastUtil.success("复制成功！");
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on resume rather than once in onCreate, so a newer DataUtil.OCRResult appears
        // when the activity comes back to the front. Edits are kept while it is unchanged.
        if (mShownResult == null || !TextUtils.equals(mShownResult, DataUtil.OCRResult)) {
            mShownResult = DataUtil.OCRResult;
            mIdResult.setText(DataUtil.OCRResult);
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdResult = findViewById(R.id.id_result);
        mIdResultLayout = findViewById(R.id.id_result_layout);
    }

}
