/*
 * Stand-in for ksoap2-android's HttpTransportSE: POSTs the envelope's bodyOut as a SOAP 1.1 request
 * (text/xml, SOAPAction header) and reads the answer's Body into bodyIn (a SoapObject, or a SoapFault).
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    private final String url;
    public boolean debug;
    public String requestDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapObject body = (SoapObject) envelope.bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(SoapEnvelope.ENV).append("\"><v:Body>");
        xml.append("<n0:").append(body.getName()).append(" xmlns:n0=\"").append(body.getNamespace()).append("\">");
        // Only flat properties are written, each as String.valueOf its value; ksoap2 instead
        // serializes nested SoapObjects and typed values through the envelope.
        for (int i = 0; i < body.getPropertyCount(); i++) {
            xml.append('<').append(body.getPropertyName(i)).append('>')
                    .append(escape(String.valueOf(body.getProperty(i))))
                    .append("</").append(body.getPropertyName(i)).append('>');
        }
        xml.append("</n0:").append(body.getName()).append("></v:Body></v:Envelope>");
        // Only requestDump is kept; ksoap2 with debug also fills responseDump.
        if (debug) {
            requestDump = xml.toString();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", soapAction);
        OutputStream out = connection.getOutputStream();
        out.write(xml.toString().getBytes("UTF-8"));
        out.close();
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        try {
            envelope.bodyIn = readBody(in);
        } finally {
            in.close();
            connection.disconnect();
        }
    }

    private static Object readBody(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, "UTF-8");
        while (!(parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
            if (parser.next() == XmlPullParser.END_DOCUMENT) {
                throw new IOException("no SOAP Body in the answer");
            }
        }
        parser.nextTag();
        SoapObject result = new SoapObject(parser.getNamespace(), parser.getName());
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // Each child's text is stored as a String, and nextText fails on a nested element;
                // ksoap2 gives SoapPrimitive for simple values and SoapObject for nested ones.
                result.addProperty(name, parser.nextText());
            }
        }
        if ("Fault".equals(result.getName())) {
            String code = null, message = null;
            for (int i = 0; i < result.getPropertyCount(); i++) {
                if ("faultcode".equals(result.getPropertyName(i))) {
                    code = (String) result.getProperty(i);
                } else if ("faultstring".equals(result.getPropertyName(i))) {
                    message = (String) result.getProperty(i);
                }
            }
            return new SoapFault(code, message);
        }
        return result;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
