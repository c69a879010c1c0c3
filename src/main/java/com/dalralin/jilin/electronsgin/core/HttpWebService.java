/*
 * Sends SOAP 1.0 requests to the template web service and returns the first property of the reply
 * as text. It can also pull template fields out of an XML reply into instance fields. The two call
 * methods differ only in the operation name and the URL they are given, and each sends the XML
 * request string as the xmlStr parameter. Both return "1" when the call throws, an empty string
 * when no response comes back, and otherwise the reply text.
 */
package com.dalralin.jilin.electronsgin.core;

import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 与服务器交互
 */
public class HttpWebService {

	private String flag = null;

	String model_info = null, model_type = null, model_code = null,
			model_ed = null, model_file = null;

	// 查询协议模板
	public String httpSearchModel(String xmlStr, String address) {
		// Stays empty if the envelope carries no response, so callers can tell this case apart
		// from the "1" failure marker.
		String result = "";
		SoapObject soapObject = null;

		soapObject = new SoapObject("http://www.service.example/", "queryPhoneMode");
		soapObject.addProperty("xmlStr", xmlStr);// 添加参数

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER10);
		envelope.dotNet = false;
		envelope.bodyOut = soapObject;
		HttpTransportSE httpTransportSE = new HttpTransportSE(address);
		Log.e("URL地址:", "URL= " + address);

		try {
			httpTransportSE.debug = true;
			// The SOAP action is the namespace followed by the operation name, matching the
			// SoapObject built above.
			httpTransportSE.call("http://www.service.example/" + "queryPhoneMode", envelope);
			if (envelope.getResponse() != null) {
				SoapObject detail = (SoapObject) envelope.bodyIn;
				// The first property of the response body holds the service's XML reply, and its
				// string form becomes the result.
				result = detail.getProperty(0).toString();
				Log.e(".调用返回.", "result= " + detail.getProperty(0).toString());
			}
		} catch (Exception e) {
			Log.e("SOAP请求失败:", e.toString());
			// Any exception, whether from the network call or from reading the reply, is reduced
			// to the marker "1", which ProtocolOpera checks for.
			result = "1";
		}
		return result;
	}

	// pdf下载
	public String downLoadModel(String xmlStr, String  address) {
		String result = "";
		SoapObject soapObject = null;

		soapObject = new SoapObject("http://www.service.example/", "queryphoneModebase64");
		soapObject.addProperty("xmlStr", xmlStr);// 添加参数

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER10);
		envelope.dotNet = false;
		envelope.bodyOut = soapObject;
		HttpTransportSE httpTransportSE = new HttpTransportSE(address);
		Log.d("URL地址:", address);

		try {
			httpTransportSE.debug = true;
			// Same request shape as httpSearchModel but for the base64 download operation;
			// ProtocolOpera.modelJiexi later parses the reply.
			httpTransportSE.call("http://www.service.example/" + "queryphoneModebase64", envelope);
			if (envelope.getResponse() != null) {
				SoapObject detail = (SoapObject) envelope.bodyIn;
				result = detail.getProperty(0).toString();
				Log.d(".调用返回.", result + "");
			}
		} catch (Exception e) {
			Log.e("SOAP请求失败:", e.toString());
			result = "1";
		}
		return result;

	}

	/**
	 * 解析模板信息
	 */
	public String saveJiexi(byte[] xmlStream) {
		// Walks the pull-parser events, and for each start tag named model_info, model_type,
		// model_code, model_ed or model_file stores its trimmed text in the matching field; other
		// tags are passed over. Parse or read errors are printed and end the walk, keeping
		// whatever fields were already set.
		try {
			ByteArrayInputStream xmlStreamasStringWriter = new ByteArrayInputStream(
					xmlStream);
			XmlPullParser parser = Xml.newPullParser(); 
			parser.setInput(xmlStreamasStringWriter, "UTF-8");// 解析数据
			StringBuilder writer = new StringBuilder("");

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:

					String name = parser.getName();
					// Cleared at each start tag so that a stored value holds only that element's
					// text.
					writer.setLength(0);
					if (name.equals("model_info")) {
						// nextText reads the element's text and leaves the parser on its end tag,
						// so the following next() moves on to the next element.
						writer.append(parser.nextText());
						model_info = writer.toString().trim();
					}
					if (name.equals("model_type")) {
						writer.append(parser.nextText());
						model_type = writer.toString().trim();
					}
					if (name.equals("model_code")) {
						writer.append(parser.nextText());
						model_code = writer.toString().trim();
					}
					if (name.equals("model_ed")) {
						writer.append(parser.nextText());
						model_ed = writer.toString().trim();
					}
					if (name.equals("model_file")) {
						writer.append(parser.nextText());
						model_file = writer.toString().trim();
					}
					
					writer.append("\n");
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
