package com.dalralin.jilin.electronsgin.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dalralin.jilin.electronsgin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsProgressLayoutWithItsText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadingDialog dialog = new LoadingDialog(activity, "正在生成协议...");
        // Robolectric records each dialog shown, and the latest one must be this very instance.
        dialog.show();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == dialog && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.progress_dialog_waiting));
        assertNotNull(dialog.findViewById(R.id.progress_view));
        TextView text = (TextView) dialog.findViewById(R.id.tv_progress);
        assertEquals("正在生成协议...", text.getText().toString());

        // setText changes the TextView already looked up above in place, so the same reference
        // shows the new text without another lookup.
        dialog.setText("上传中");
        assertEquals("上传中", text.getText().toString());
    }
}
