/*
 * Shows the signature screen and sends the result back through static fields, not intent extras.
 * onCreate routes both buttons to onClick, which picks the action by view id. Clear empties the
 * pad. Confirm does nothing more than show a prompt while the pad is empty. Otherwise it copies
 * the pad's current size into padWidth and padHeight and finishes with RESULT_OK, so the caller
 * reads those fields after the result arrives.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.signature.SignaturePad;

/**
 * 签名页: 调用方 startActivityForResult(new Intent(ctx, DrawSignActivity.class), requestCode)。
 * 客户签字后点"确认"返回 RESULT_OK (无 extra): 笔迹在 SignaturePad.mListAllX / mListAllY, 签名板宽高在 padWidth / padHeight,
 * 调用方再用 PDFOperateUtil.addSignMark / addHandMark 把笔迹画进 PDF。签名板为空时"确认"只提示, 不返回; 返回键为 RESULT_CANCELED。
 */
public class DrawSignActivity extends AppCompatActivity implements View.OnClickListener {

    // 签名板的宽高, PDFOperateUtil 用来把笔迹坐标换算到 PDF 上
    public static float padWidth;
    public static float padHeight;

    private SignaturePad mSignaturePad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_sign);
        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        findViewById(R.id.bt_sign_clear).setOnClickListener(this);
        findViewById(R.id.bt_sign_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sign_clear:
                mSignaturePad.clear();
                break;
            case R.id.bt_sign_confirm:
                if (mSignaturePad.isEmpty()) {
                    Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The size is read at confirm time, after the pad has been laid out; before layout
                // getWidth and getHeight would return 0.
                padWidth = mSignaturePad.getWidth();
                padHeight = mSignaturePad.getHeight();
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
