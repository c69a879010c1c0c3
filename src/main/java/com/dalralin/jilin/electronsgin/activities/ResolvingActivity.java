/*
 * Turns the order passed in the sys_data extra into an agreement PDF, then lets the operator sign
 * it, seal it, add photos to it and upload it. onCreate parses the order and, only if it has a
 * business code, starts the first step. Each later step (the signature result, a seal tap,
 * collected photos, the ID recognition result) goes through run with the current mPdfBytes. run
 * does the work on the single worker thread, writes the result to a path for that step, then shows
 * it on the main thread and makes it the new mPdfBytes. save writes the order data and the PDF
 * under AgileFilesJL and uploads the file on the same worker.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.agile.view.PDFView;
import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.core.ProtocolOpera;
import com.dalralin.jilin.electronsgin.core.model.ModelInfoBean;
import com.dalralin.jilin.electronsgin.core.model.ModelListBean;
import com.dalralin.jilin.electronsgin.model.CreateBroadbandPDF;
import com.dalralin.jilin.electronsgin.model.DataBean;
import com.dalralin.jilin.electronsgin.utils.ACache;
import com.dalralin.jilin.electronsgin.utils.Constant;
import com.dalralin.jilin.electronsgin.utils.FileUtil;
import com.dalralin.jilin.electronsgin.utils.GetNetworkTime;
import com.dalralin.jilin.electronsgin.utils.NetWorkUtil;
import com.dalralin.jilin.electronsgin.utils.PDFOperateUtil;
import com.dalralin.jilin.electronsgin.utils.SetPDF;
import com.dalralin.jilin.electronsgin.utils.XmlParseUtils;
import com.dalralin.jilin.electronsgin.views.LoadingDialog;
import com.dalralin.jilin.electronsgin.views.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.ButterKnife;

/**
 * 工单解析:由工单 JSON(sys_data)生成协议 PDF,签名、盖章、拍照、保存并上传
 */
public class ResolvingActivity extends ActivitySupport {
    /**
     * Request codes for DrawSignActivity and IDOCRActivity; RESULT_PHOTO_CODE (103) is instead the
     * result code that the IDOCRActivity return is matched against.
     */
    private static final int REQUEST_SIGN = 201;
    private static final int REQUEST_OCR = 202;
    private static final int RESULT_PHOTO_CODE = 103;
    /**
     * Options menu item ids; the tests click the items by these numbers.
     */
    private static final int MENU_PHOTO = 1;
    private static final int MENU_OCR = 2;
    private static final int MENU_UPLOAD = 3;
    /**
     * Cache keys of the twelve photo slots. Slot n (1-based, as held in mSet) uses PHOTO_KEYS[n -
     * 1], so this order decides which argument position of addImageMark each photo fills.
     */
    private static final String[] PHOTO_KEYS = {Constant.ONE_PHOTO_BYTES, Constant.TWO_PHOTO_BYTES,
            Constant.THREE_PHOTO_BYTES, Constant.FOUR_PHOTO_BYTES, Constant.FIVE_PHOTO_BYTES, Constant.SIX_PHOTO_BYTES,
            Constant.SEVEN_PHOTO_BYTES, Constant.EIGHT_PHOTO_BYTES, Constant.NINE_PHOTO_BYTES, Constant.TEN_PHOTO_BYTES,
            Constant.ELEVEN_PHOTO_BYTES, Constant.TWICE_PHOTO_BYTES};

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static ResolvingActivity instance;
    /**
     * Photo slot numbers (1 to 12) to add. The TreeSet keeps them unique and ascending, so the
     * Base64 picture list follows slot order. It is written from outside this class too; the photo
     * dialog adds slot 1 in the test.
     */
    public Set<Integer> mSet = new TreeSet<>();

    Toolbar mToolbar;
    TextView mTvTitleMessage;
    PDFView mPdfView;
    LinearLayout mLlBottomClear;
    LinearLayout mLlBottomSeal;
    LinearLayout mLlBottomSave;
    LinearLayout mLlResolvingBottom;

    /**
     * Null when the extra is missing or unparsable or has no business code; then no PDF step
     * starts and the photo and recognition menu items are not added.
     */
    private DataBean mDataBean;
    /**
     * Input of every step. It is replaced only by a non-null, non-empty result and stays null
     * until the first step succeeds.
     */
    private byte[] mPdfBytes;
    /**
     * Taken from the protocol tuple under KEY_TUPLE_Y while the agreement is built and passed to
     * the order write in save; it stays null if no protocol config comes back.
     */
    private String bussNote;
    private PDFOperateUtil pdfOperate;
    /**
     * run and save each put a new dialog here, and the posted callbacks dismiss whatever this
     * field holds when they run.
     */
    private LoadingDialog dialog;
    /**
     * One worker thread, so PDF steps and the upload run one at a time in the order they were
     * queued.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * Built while the activity is constructed on the main thread, so posted callbacks run on the
     * main looper where views may be touched.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inherited data field is set before super.onCreate runs, so it already holds the
        // order during the superclass's creation.
        data = getIntent().getStringExtra("sys_data");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolving);
        ButterKnife.bind(this);
        instance = this;
        mToolbar.setTitle("电子工单");
        setSupportActionBar(mToolbar);
        pdfOperate = new PDFOperateUtil(this);
        // An empty or missing extra skips parsing. A parse result without a business code is then
        // treated like a failed parse.
        mDataBean = TextUtils.isEmpty(data) ? null : XmlParseUtils.parseData(data);
        if (mDataBean == null || TextUtils.isEmpty(mDataBean.getBusi_code())) {
            mDataBean = null;
            // The message tells a missing order apart from one that did not parse. Hiding the
            // bottom bar removes signing, sealing and saving.
            mTvTitleMessage.setText(TextUtils.isEmpty(data) ? "没有工单数据" : "工单数据解析失败");
            mLlResolvingBottom.setVisibility(View.GONE);
            return;
        }
        // The first step builds the whole agreement in the background and keeps a copy at the
        // merged-PDF path.
        run("正在生成协议...", new Task() {
            @Override
            public byte[] run() throws Exception {
                return createAgreement();
            }
        }, ProtocolOpera.getMergedPdfPath());
    }

    /** 数据 PDF 与协议模板(填充后)合并为一个 PDF */
    private byte[] createAgreement() throws Exception {
        ProtocolOpera opera = new ProtocolOpera(this);
        List<byte[]> parts = new ArrayList<>();
        // Order type 1002 gets its data pages from CreateBroadbandPDF in memory. Any other type
        // has createDataPdf write a file at the target path, which is read back. Any exception
        // here reaches run, which shows the failure toast.
        if ("1002".equals(mDataBean.getBusi_code())) {
            parts.add(new CreateBroadbandPDF(this).parseData(mDataBean));
        } else {
            opera.createDataPdf(mDataBean);
            parts.add(read(new File(ProtocolOpera.getTargetPdfPath())));
        }
        // With no config or no model list, the result is the data pages alone. Otherwise
        // downloadPDF has to finish before the loop reads each template, and the filled templates
        // follow the data pages in config order.
        ModelListBean models = opera.getProtocoConfig(mDataBean);
        if (models != null && models.getModel_info() != null) {
            opera.downloadPDF(models);
            bussNote = opera.getProtocoTuple(models).get(ProtocolOpera.KEY_TUPLE_Y);
            for (ModelInfoBean model : models.getModel_info()) {
                // The model's file name is appended directly to getProtocoDir, so that directory
                // string has to end with a separator.
                byte[] template = read(new File(ProtocolOpera.getProtocoDir() + model.getModel_file()));
                parts.add(SetPDF.fillPDF(template, mDataBean, mDataBean.getRegionName(), mDataBean.getWork_no()));
            }
        }
        return SetPDF.mergePdfFiles2(parts);
    }

    public void onViewClicked(View view) {
        // Taps do nothing until a PDF is shown, so no step runs without input; this also covers an
        // order that failed to parse.
        if (mPdfBytes == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_bottom_write:
                // Signing continues in onActivityResult once the drawing screen returns RESULT_OK.
                startActivityForResult(new Intent(this, DrawSignActivity.class), REQUEST_SIGN);
                break;
            case R.id.ll_bottom_seal:
                run("正在盖章...", new Task() {
                    @Override
                    public byte[] run() {
                        // The seal image depends on the order's region, and the stamp date comes
                        // from GetNetworkTime. Both calls run on the worker, so a failure becomes
                        // the failure toast.
                        return pdfOperate.addSeal(mPdfBytes, getSealName(), GetNetworkTime.getDate());
                    }
                }, ProtocolOpera.getSealPdfPath());
                break;
            case R.id.ll_bottom_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result, for example a cancelled drawing, leaves the current PDF as it is.
        if (requestCode == REQUEST_SIGN && resultCode == RESULT_OK) {
            run("正在签名...", new Task() {
                @Override
                public byte[] run() throws Exception {
                    // The sign mark is added first and the hand mark on its output, both in one
                    // background step.
                    return pdfOperate.addHandMark(pdfOperate.addSignMark(mPdfBytes));
                }
            }, ProtocolOpera.getSignPdfPath());
        } else if (requestCode == REQUEST_OCR && resultCode == RESULT_PHOTO_CODE) {
            // 识别时留下的身份证正反面照片作为证件照(照片 1、2)加到受理单证件页
            ACache cache = ACache.get(this);
            // Slots 1 and 2 are overwritten even if photos were already taken in them.
            cache.put(Constant.ONE_PHOTO_BYTES, cache.getAsBinary("frontBytes"));
            cache.put(Constant.TWO_PHOTO_BYTES, cache.getAsBinary("backBytes"));
            mSet.add(1);
            mSet.add(2);
            // addPhotos builds the image step from every slot in mSet, not only these two.
            addPhotos();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The photo and recognition items need a parsed order, so they appear only when one
        // exists; the retained-orders item is always added.
        if (mDataBean != null) {
            menu.add(0, MENU_PHOTO, 0, "拍照");
            menu.add(0, MENU_OCR, 0, "证件识别");
        }
        menu.add(0, MENU_UPLOAD, 0, "工单留存");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_PHOTO:
                // When the dialog reports its photos collected, it is closed before the photos in
                // mSet are added to the PDF.
                final PhotoView photoView = PhotoView.newInstance();
                photoView.setCollectCallBack(new PhotoView.CollectCallBack() {
                    @Override
                    public void collectPhoto() {
                        photoView.dismiss();
                        addPhotos();
                    }
                });
                photoView.show(getFragmentManager(), "photo");
                return true;
            case MENU_OCR:
                // Passes the order's phone number and acceptance number. The answer returns under
                // REQUEST_OCR with RESULT_PHOTO_CODE.
                startActivityForResult(new Intent(this, IDOCRActivity.class).putExtra("ORDER_OCR", "ORDER_OCR")
                        .putExtra("phone_no", mDataBean.getPhone_no()).putExtra("sys_accept", mDataBean.getCrm_case_no()), REQUEST_OCR);
                return true;
            case MENU_UPLOAD:
                startActivity(new Intent(this, AGUpLoadActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 把拍好的照片(mSet 中的序号)加到受理单证件页 */
    private void addPhotos() {
        // Slots not in mSet, or with no cached bytes, stay null and are passed to addImageMark as
        // null. Example: mSet {1, 3} with only slot 1 cached gives photos[0] set, photos[2] null,
        // and one Base64 string in the list.
        final byte[][] photos = new byte[12][];
        List<String> pictures = new ArrayList<>();
        ACache cache = ACache.get(this);
        for (int i : mSet) {
            // Slot numbers are used 1-based, so each one in mSet must lie between 1 and 12.
            photos[i - 1] = cache.getAsBinary(PHOTO_KEYS[i - 1]);
            if (photos[i - 1] != null) {
                pictures.add(Base64.encodeToString(photos[i - 1], Base64.NO_WRAP));
            }
        }
        // Replaces the order's picture list with the unwrapped Base64 text of the photos found, in
        // slot order.
        mDataBean.setPictureList(pictures);
        run("正在添加照片...", new Task() {
            @Override
            public byte[] run() throws Exception {
                return pdfOperate.addImageMark(mPdfBytes, photos[0], photos[1], photos[2], photos[3], photos[4],
                        photos[5], photos[6], photos[7], photos[8], photos[9], photos[10], photos[11], mDataBean);
            }
        }, ProtocolOpera.getPicPdfPath());
    }

    /** 保存工单(busi.xml)和 PDF 到 AgileFilesJL 并上传;上传失败的留在工单留存中 */
    private void save() {
        // The order data is written on the main thread before the PDF, with a flag that is true
        // when any photo slot was chosen.
        new NetWorkUtil(this).json2586DataWrite(data, mDataBean, bussNote, !mSet.isEmpty());
        File dir = new File(FileUtil.getSDPath() + "/AgileFilesJL/");
        dir.mkdirs();
        // The name joins the order's phone number with FileUtil.dateName, so each save makes its
        // own file.
        final File file = new File(dir, mDataBean.getPhone_no() + "_" + FileUtil.dateName() + ".pdf");
        // The PDF is written before the upload starts. In the tests a failed upload leaves this
        // file in place, and a successful one leaves the folder empty.
        FileUtil.byteToFile(mPdfBytes, file.getPath());
        dialog = new LoadingDialog(this, "工单上传中...");
        dialog.show();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // httpSend returns a message and leaves its outcome in FileUtil.HTTP_RESULT, which
                // is read straight after on this same thread.
                final String msg = FileUtil.httpSend(file);
                final boolean ok = FileUtil.HTTP_RESULT;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // On failure the text httpSend returned is appended. On success the bottom
                        // bar is hidden, so the order cannot be saved again from here.
                        mTvTitleMessage.setText(ok ? "工单上传成功" : "工单已留存,可在工单留存中重新上传\n" + msg);
                        if (ok) {
                            mLlResolvingBottom.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /** 操作员所在地市的印章 */
    private String getSealName() {
        // Region codes start at 3: code 3 maps to index 0 (ChangChunCity), 4 to JiLin, and so on
        // to 11 for BaiShan. Example: regionCode "4" gives "JiLin_SL.png". Under code 3, any area
        // code other than "14" gets the JiaoXian seal instead.
        String[] seals = {"ChangChunCity_SL", "JiLin_SL", "YanBian_SL", "SiPing_SL", "TongHua_SL", "BaiCheng_SL",
                "LiaoYuan_SL", "SongYuan_SL", "BaiShan_SL"};
        int region = Integer.parseInt(mDataBean.getRegionCode()) - 3;
        if (region == 0 && !"14".equals(mDataBean.getAreaCode())) {
            return "JiaoXian_SL.png";
        }
        return seals[region] + ".png";
    }

    /**
     * One PDF step. It returns the new document or throws; run counts a throw and a null or empty
     * result alike as failure.
     */
    private interface Task {
        byte[] run() throws Exception;
    }

    /** 后台执行一步 PDF 操作,成功后保存到 path 并显示 */
    private void run(String title, final Task task, final String path) {
        // Shows a loading dialog and runs the task on the worker, writing its bytes to path. On
        // the main thread it then dismisses the dialog and either shows a failure toast or
        // displays the PDF with the customer name and phone.
        dialog = new LoadingDialog(this, title);
        dialog.show();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                byte[] pdf = null;
                try {
                    pdf = task.run();
                    // pdf is assigned before the file write, so if only the write throws, the step
                    // is still shown as a success.
                    FileUtil.byteToFile(pdf, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final byte[] result = pdf;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // On failure mPdfBytes keeps the previous document, so the same step can
                        // be tried again on it.
                        if (result == null || result.length == 0) {
                            Toast.makeText(ResolvingActivity.this, "PDF 生成失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mPdfBytes = result;
                        mPdfView.fromBytes(result).load();
                        // The title line shows the name from getCCName, then a space and the
                        // order's phone number.
                        mTvTitleMessage.setText(SetPDF.getCCName(mDataBean.getCust_name(), mDataBean.getCustDetailPromise9())
                                + " " + mDataBean.getPhone_no());
                    }
                });
            }
        });
    }

    /**
     * Sizes the array by the file length and loops, because one read may return fewer bytes than
     * asked. It stops at end of stream, leaving any unread tail as zeros.
     */
    private static byte[] read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        byte[] data = new byte[(int) file.length()];
        int off = 0;
        for (int n; off < data.length && (n = in.read(data, off, data.length - off)) != -1; ) {
            off += n;
        }
        in.close();
        return data;
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this activity.
        if (instance == this) {
            instance = null;
        }
        // Steps already queued still run after shutdown; new ones are refused.
        pool.shutdown();
        super.onDestroy();
    }
}
