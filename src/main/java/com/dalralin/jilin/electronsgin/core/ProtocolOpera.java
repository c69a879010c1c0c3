/*
 * Drives the protocol-template workflow. It asks the web service which templates apply to an org
 * and business pair, converts the XML reply into a ModelListBean, downloads any template files not
 * yet stored locally, and builds the data PDF. Requests are built by CreateXml and sent through
 * HttpWebService, and Tool writes the downloaded base64 content to disk. Static helpers fix the
 * on-disk layout: templates go under hljmob/protoco/ and generated PDFs under hljmob/pdf/ on the
 * SD path, and each directory is created when its path is first requested.
 */
package com.dalralin.jilin.electronsgin.core;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.dalralin.jilin.electronsgin.core.model.ModelInfoBean;
import com.dalralin.jilin.electronsgin.core.model.ModelListBean;
import com.dalralin.jilin.electronsgin.model.CreatePDF;
import com.dalralin.jilin.electronsgin.model.DataBean;
import com.dalralin.jilin.electronsgin.utils.FileUtil;
import com.dalralin.jilin.electronsgin.utils.GetNetworkTime;
import com.dalralin.jilin.electronsgin.utils.URLAddress;
import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.xmlpull.v1.XmlPullParser;

/**
 * 完成PDF相关的操作
 */
public class ProtocolOpera {
    private HttpWebService httpWebService;
    private CreateXml createXml;
    private Tool tool;
    private Context context;

    /**
     * Each instance creates its own helpers; context is only passed on to CreatePDF in
     * createDataPdf.
     */
    public ProtocolOpera(Context context) {
        this.context = context;
        httpWebService = new HttpWebService();
        createXml = new CreateXml();
        tool = new Tool();
    }

    /**
     * 根据参数获取协议列表
     *
     * @param dataBean 与服务器交互的参数
     * @return 协议列表
     * @throws Exception
     */
    public ModelListBean getProtocoConfig(DataBean dataBean) throws Exception {
        // 1. 拼接xml
        String s = createXml.saxSearch(dataBean.getOrg_info(), dataBean.getBusi_code());
        // 2. 调用接口
        String xmlStr = httpWebService.httpSearchModel(s, CoreConstant.ip_search);
        // An empty reply means the service sent no response and "1" means the call failed; both
        // give null, as does any reply that xmlToObject cannot map.
        if (!TextUtils.isEmpty(xmlStr) && !xmlStr.equals("1")) {
            //3. 返回结果转bean
            return xmlToObject(xmlStr);
        }
        return null;
    }

    /**
     * 根据配置下载新的协议文件
     *
     * @param modelListBean 协议列表
     * @throws Exception
     */
    public void downloadPDF(ModelListBean modelListBean) throws Exception {
        boolean isExists = false;
        // 1. 判断哪些是需要新下载的
        List fileNameList = tool.getFileName(getProtocoDir());
        for (int i = 0; i < modelListBean.getModel_info().size(); i++) {
            String modelFileStr = modelListBean.getModel_info().get(i).getModel_file();
            // A template counts as present only if its name is listed and its file has bytes
            // available. The stream is opened only when the name matches, because && stops at the
            // first false test. A zero-length file with the right name is therefore downloaded
            // again.
            if (fileNameList.contains(modelFileStr) && new FileInputStream(getProtocoDir() + modelFileStr.trim()).available() > 0 ) {
                isExists = true;
            } else {
                isExists = false;
                Log.e("fileNameList", "没有符合的模板，需要下载");
            }
            if (!isExists) {
                Log.e("fileNameList", "没有符合的模板，需要下载");
                try {
                    // 2. 下载
                    String xmlStr1 = createXml.saxDownLoad(modelFileStr);
                    Log.i("downXml", xmlStr1);
                    String xmlStr = httpWebService.downLoadModel(xmlStr1, CoreConstant.ip_downLoad);
                    // The reply is the service's XML; modelJiexi takes the base64 text of its
                    // model_b64 element, which Tool decodes into the template file.
                    String modelB64 = modelJiexi(xmlStr.getBytes());
                    // 3. 转文件
                    tool.encodeBase64ToFile(getProtocoDir() + modelFileStr, modelB64);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrowing ends the loop, so templates after a failed one are not fetched in
                    // this call.
                    throw e;
                }
            }
        }
    }

    // 分割符
    public static final String SEP = ";;;";
    // 对应的键值对
    public static final String KEY_TUPLE_Y = "y";
    public static final String KEY_TUPLE_O = "o";


    /**
     * Splits template names into two ";;;"-terminated strings: names whose model_select is exactly
     * "Y" go under key "y", and all others, null included, go under "o". For example, A with "Y",
     * B with "N" and C with none give y = "A;;;" and o = "B;;;C;;;". Both keys are always present
     * and hold empty strings when no name fits.
     */
    public ArrayMap<String, String> getProtocoTuple(ModelListBean modelListBean) {
        ArrayMap<String, String> map = null;
        StringBuilder y = new StringBuilder();
        StringBuilder o = new StringBuilder();
        for (ModelInfoBean bean : modelListBean.getModel_info()) {
            if ("Y".equals(bean.getModel_select())) {
                y.append(bean.getModel_name());
                y.append(SEP);
            } else {
                o.append(bean.getModel_name());
                o.append(SEP);
            }
        }
        map = new ArrayMap<>(2);
        map.put(KEY_TUPLE_O, o.toString());
        map.put(KEY_TUPLE_Y, y.toString());
        return map;
    }

    /**
     * 协议文件目录:
     *
     * @return /mnt/sdcard/hljmob/protoco
     */
    public static String getProtocoDir() {
        // The trailing slash lets callers append a file name directly, as downloadPDF does.
        String dir = FileUtil.getSDPath()
                + "/hljmob/protoco/";
        File file = new File(dir);
        if (!file.exists()) {
            // 创建文件夹
            file.mkdirs();
        }
        return dir;
    }

    // 合成PDF文件名
    public static final String DATA_PDF_NAME = "target.pdf";
    /**
     * Like DATA_PDF_NAME, these are fixed names inside getTargetDir(), so each path getter returns
     * the same file on every call.
     */
    public static final String MERGED_PDF_NAME = "merged_target.pdf";
    public static final String SIGN_PDF_NAME = "signed_merged_target.pdf";
    public static final String SEAL_PDF_NAME = "seal_merged_target.pdf";
    public static final String PIC_PDF_NAME = "pic_merged_target.pdf";

    /**
     * PDF文件目录:
     *
     * @return /mnt/sdcard/hljmob/pdf
     */
    public static String getTargetDir() {
        String dir = FileUtil.getSDPath()
                + "/hljmob/pdf/";
        File file = new File(dir);
        if (!file.exists()) {
            // 创建文件夹
            file.mkdirs();
        }
        return dir;
    }

    /**
     * 数据PDF文件路径:
     *
     * @return /mnt/sdcard/hljmob/pdf/target.pdf
     */
    public static String getTargetPdfPath() {
        // Calling any of these path getters creates hljmob/pdf/ if it is missing.
        return getTargetDir() + DATA_PDF_NAME;
    }

    /**
     * 合并模板、协议、内容的PDF文件目录:
     *
     * @return /mnt/sdcard/hljmob/pdf/merged_target.pdf
     */
    public static String getMergedPdfPath() {
        return getTargetDir() + MERGED_PDF_NAME;
    }

    /**
     * 添加签名后的PDf文件目录:
     *
     * @return /mnt/sdcard/hljmob/pdf/signed_merged_target.pdf
     */
    public static String getSignPdfPath() {
        return getTargetDir() + SIGN_PDF_NAME;
    }

    /**
     * 添加印章后的PDf文件目录:
     *
     * @return /mnt/sdcard/hljmob/pdf/seal_merged_target.pdf
     */
    public static String getSealPdfPath() {
        return getTargetDir() + SEAL_PDF_NAME;
    }

    /**
     * 导出为图片的PDF文件目录:
     *
     * @return /mnt/sdcard/hljmob/pdf/pic_merged_target.pdf
     */
    public static String getPicPdfPath() {
        return getTargetDir() + PIC_PDF_NAME;
    }

    /**
     * 转换xml成bean类型
     * 把xml字符串转换为json
     */
    private ModelListBean xmlToObject(String workFlow) {
        // XML.toJSONObject turns the reply into nested JSON. The method then requires resp to be
        // an object that holds a model_list object, and returns null at the first level that is
        // missing or of another type, for example when model_list is a plain string.
        JSONObject jsonObject = null;
        JSONObject respJson = null;
        JSONObject modelListJson = null;
        try {
            jsonObject = XML.toJSONObject(workFlow);
            if (jsonObject.has("resp")) {
                Object resp = jsonObject.opt("resp");
                if (resp != null) {
                    if (resp instanceof JSONObject) {
                        respJson = (JSONObject) jsonObject.opt("resp");
                        if (respJson.has("model_list")) {
                            Object model_list = respJson.opt("model_list");
                            if (model_list != null) {
                                if (model_list instanceof JSONObject) {
                                    modelListJson = (JSONObject) respJson.opt("model_list");
                                } else
                                    return null;
                            } else
                                return null;
                        } else
                            return null;
                    } else
                        return null;
                } else
                    return null;
            } else return null;
            Log.e("MainActivity", "jsonObject = " + modelListJson.toString());
            // 1. 先转bean
            ModelListBean modelListBean = JSON.parseObject(modelListJson.toString(), ModelListBean.class);
            Log.e("MainActivity", "parseObject = " + modelListBean.toString());
            return modelListBean;
        } catch (JSONException e) {
            // A reply that cannot be converted is treated like an absent list and gives null.
            Log.e("MainActivity", "该地区业务不需要协议");
            return null;
        }
    }

    /**
     * 下载协议的xml解析
     */
    public static String modelJiexi(byte[] xmlStream) {
        // Stays null unless a model_b64 element is found, so a reply without one, or one that
        // fails to parse, yields null.
        String model_b64 = null;
        try {
            ByteArrayInputStream xmlStreamasStringWriter = new ByteArrayInputStream(
                    xmlStream);
            XmlPullParser parser = Xml.newPullParser(); // 获取pull解析器对象
            parser.setInput(xmlStreamasStringWriter, "UTF-8");

            StringBuilder writer = new StringBuilder("");
            StringBuilder sBuilder = new StringBuilder(""),
                    sBuilder1 = new StringBuilder(""), sBuilder3 = new StringBuilder("");

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:

                        String name = parser.getName();
                        if (name.equals("model_b64")) {
                            // nextText returns the element's text and moves the parser to its end
                            // tag; trimming drops surrounding whitespace before the value is
                            // decoded.
                            sBuilder3.append(parser.nextText());
                            model_b64 = sBuilder3.toString().trim();
                            Log.e("model_b64", model_b64 + "\n\n\n");
                        }

                        writer.append("\n");
                        sBuilder3.append("\n");
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model_b64;
    }

    public CreatePDF createDataPdf(DataBean tempData) {
        // 1. 生成数据PDF
        String netTime = GetNetworkTime.getNetTime(URLAddress.webUrl);
        CreatePDF createPDF = new CreatePDF(context);
        createPDF.parseData(tempData, netTime, getTargetPdfPath());

        return createPDF;
    }
}
