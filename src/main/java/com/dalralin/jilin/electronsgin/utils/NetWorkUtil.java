/*
 * Builds a business request as XML or JSON and saves it to the app's private file busi.xml in GBK
 * encoding. Each save replaces the file's previous contents. checkNetwork appends the device's
 * IPv4 address and Wi-Fi MAC to an XML request, but only while a network is connected. The two
 * xml2586DataWrite overloads reopen a request by cutting it at its first "</req>", insert
 * signature, seal, note and picture elements, and close it again. json2586DataWrite merges the
 * same data into a JSON system-data object. Every writer goes through xmlDataWrite and depends on
 * the Context passed to the constructor.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dalralin.jilin.electronsgin.model.DataBean;
import com.dalralin.jilin.electronsgin.model.ExtParamList;
import com.dalralin.jilin.electronsgin.model.SysDataBean;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkUtil {
    /**
     * Used both to look up system services and to open the private output file.
     */
    private Context context;

    public NetWorkUtil(Context context){
        this.context = context;
    }

    /**
     * 检查网络，已连接时把请求连同本机 IP 和 MAC 写入 busi.xml
     *
     * @return Boolean
     */
    public Boolean checkNetwork(String request) {

        // 检查网络连接
        ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cwjManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active; in that case nothing is
        // written and false is returned.
        if (info != null && info.isConnected()) {

            // String concatenation turns a null address into the text "null" inside the element.
            String clientIp = "<client_ip>" + getLocalIpAddress() + "</client_ip>";
            // This element supplies the closing "</req>", so the incoming request must arrive
            // without its own closing tag.
            String clientMac = "<client_mac>" + getLocalMac() + "</client_mac></req>";

            xmlDataWrite("busi.xml", request + clientIp + clientMac);
            return true;
        }

        return false;
    }

    /**
     * MODE_PRIVATE truncates any existing file. Exceptions are printed and swallowed, so callers
     * cannot tell whether the write succeeded.
     */
    private void xmlDataWrite(String fileName, String content) {
        try {
            FileOutputStream fos =
                    context.getApplicationContext().openFileOutput(
                            fileName, Context.MODE_PRIVATE);
            Writer osw = new OutputStreamWriter(fos, "GBK");
            osw.write(content);
            // Closing the writer flushes its buffered characters into fos, so it has to happen
            // before fos is closed.
            osw.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void xml2586DataWrite(String request, DataBean dataBean) {
        // Keeps only the text before the first "</req>", for example "<req><a>1</a></req>" becomes
        // "<req><a>1</a>". A request with no "</req>" is kept whole.
        String busi2586 = request.split("</req>")[0];
        StringBuilder stringBuilder = new StringBuilder(busi2586);
        // TextUtils.isEmpty is true for both null and "", so in either case the element is left
        // out rather than written empty.
        if(!TextUtils.isEmpty(dataBean.getSign_data())){
            stringBuilder.append("<sign_data>");
            stringBuilder.append(dataBean.getSign_data());
            stringBuilder.append("</sign_data>");
        }

        if(!TextUtils.isEmpty(dataBean.getBusiness_seal())){
            stringBuilder.append("<business_seal>");
            stringBuilder.append(dataBean.getBusiness_seal());
            stringBuilder.append("</business_seal>");
        }

        if(!TextUtils.isEmpty(dataBean.getCash_seal())){
            stringBuilder.append("<cash_seal>");
            stringBuilder.append(dataBean.getCash_seal());
            stringBuilder.append("</cash_seal>");
        }

        // A null or empty list adds no picture_list element at all; otherwise each entry becomes
        // its own picture_info, in list order.
        if(dataBean.getPictureList()!=null && dataBean.getPictureList().size()>0){
            stringBuilder.append("<picture_list>");
            for(String picture :dataBean.getPictureList()){
                stringBuilder.append("<picture_info>");
                stringBuilder.append(picture);
                stringBuilder.append("</picture_info>");
            }

            stringBuilder.append("</picture_list>");
        }

        // The closing tag removed by the split is restored here, so the file always ends with
        // "</req>".
        stringBuilder.append("</req>");
        xmlDataWrite("busi.xml", stringBuilder.toString());
    }

    /**
     * Extends the simpler overload with inform_sign_data, a scanned flag and a busi_note. Elements
     * are appended in a fixed order: inform_sign_data, scanned, sign_data, the seals, busi_note,
     * then pictures.
     */
    public void xml2586DataWrite(String request, DataBean dataBean,String bussNote,boolean isPhoto) {
        String busi2586 = request.split("</req>")[0];
        StringBuilder stringBuilder = new StringBuilder(busi2586);
        if(!TextUtils.isEmpty(dataBean.getInform_sign_data())){
            stringBuilder.append("<inform_sign_data>");
            stringBuilder.append(dataBean.getInform_sign_data());
            stringBuilder.append("</inform_sign_data>");
        }

        if(isPhoto) {
            stringBuilder.append("<scanned>");
            stringBuilder.append("1");
            stringBuilder.append("</scanned>");
        }

        if(!TextUtils.isEmpty(dataBean.getSign_data())){
            stringBuilder.append("<sign_data>");
            stringBuilder.append(dataBean.getSign_data());
            stringBuilder.append("</sign_data>");
        }

        if(!TextUtils.isEmpty(dataBean.getBusiness_seal())){
            stringBuilder.append("<business_seal>");
            stringBuilder.append(dataBean.getBusiness_seal());
            stringBuilder.append("</business_seal>");
        }

        if(!TextUtils.isEmpty(dataBean.getCash_seal())){
            stringBuilder.append("<cash_seal>");
            stringBuilder.append(dataBean.getCash_seal());
            stringBuilder.append("</cash_seal>");
        }

        if(!TextUtils.isEmpty(bussNote)){
            stringBuilder.append("<busi_note>");
            stringBuilder.append("我已阅读"+bussNote);
            stringBuilder.append("</busi_note>");
        }

        if(dataBean.getPictureList()!=null && dataBean.getPictureList().size()>0){
            stringBuilder.append("<picture_list>");
            for(String picture :dataBean.getPictureList()){
                stringBuilder.append("<picture_info>");
                stringBuilder.append(picture);
                stringBuilder.append("</picture_info>");
            }
            stringBuilder.append("</picture_list>");
        }

        stringBuilder.append("</req>");
        xmlDataWrite("busi.xml", stringBuilder.toString());
    }


    /**
     * Parses sysData with Gson, overrides signData and adds pictures, then serializes back and
     * adds further keys through org.json. Only JSONException is caught.
     */
    public void json2586DataWrite(String sysData, DataBean dataBean,String bussNote,boolean isPhoto) {
        try {
            Gson gson = new Gson();
            // Gson returns null for empty input, and the NullPointerException that would then
            // follow on the next use is not caught by this method.
            SysDataBean sysDataBean = gson.fromJson(sysData,SysDataBean.class);
            if(dataBean.getSignDatas()!=null) {
                // A null getSignDatas() leaves whatever signData came in sysData untouched.
                sysDataBean.signData = dataBean.getSignDatas();
            }
            if( sysDataBean.extParamList == null)
                sysDataBean.extParamList = new ArrayList<>();
            if(dataBean.getPictureList()!=null && dataBean.getPictureList().size()>0){
                // Keys are numbered from 1. With two pictures, entries pic1 and pic2 are added,
                // each with type "1", after any existing ext params.
                for(int i=0;i<dataBean.getPictureList().size();i++){
                    String picture =dataBean.getPictureList().get(i);
                    ExtParamList extParamList =new ExtParamList();
                    extParamList.type = "1";
                    extParamList.key = "pic"+(i+1);
                    extParamList.name = "手机拍照图片";
                    extParamList.value = picture;
                    sysDataBean.extParamList.add(extParamList);
                }
            }

            String  s1 = gson.toJson(sysDataBean);
            // Round-tripping through JSON text lets org.json add keys that SysDataBean does not
            // declare.
            JSONObject jsonObject = new JSONObject(s1);
            if(!TextUtils.isEmpty(dataBean.getInform_sign_data())){
                jsonObject.put("informSignData",dataBean.getInform_sign_data());
            }
            if(isPhoto) {
                jsonObject.put("scanned","1");
            }
            if(!TextUtils.isEmpty(dataBean.getBusiness_seal())){
                jsonObject.put("businessSeal",dataBean.getBusiness_seal());
            }

            if(!TextUtils.isEmpty(dataBean.getCash_seal())){
                jsonObject.put("cashSeal",dataBean.getCash_seal());
            }

            if(!TextUtils.isEmpty(bussNote)){
                jsonObject.put("busiNote","我已阅读"+bussNote);
            }

            // Pictures end up in the output twice: in extParamList and again as pictureInfo
            // objects under pictureList.
            if(dataBean.getPictureList()!=null && dataBean.getPictureList().size()>0){
                JSONArray jsonArray = new JSONArray();
                for(String picture :dataBean.getPictureList()){
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("pictureInfo",picture);
                    jsonArray.put(jsonObj);
                }
                jsonObject.put("pictureList",jsonArray);
            }

            // The JSON text goes to the same busi.xml file used for the XML payloads.
            xmlDataWrite("busi.xml", jsonObject.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Walks every interface and address and returns the first address that is non-loopback and
     * IPv4, so IPv6 addresses are skipped. It returns null if none is found or if listing
     * interfaces throws SocketException.
     */
    private String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info. Nothing ties this to the network
     * checkNetwork found to be active.
     */
    private String getLocalMac() {
        // 获取wifi服务
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // 返回wifi的连接信息
        WifiInfo info = wifi.getConnectionInfo();
        String macAddress = info.getMacAddress();
        return macAddress;

    }
}
