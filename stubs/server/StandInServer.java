/*
 * Stand-in for the operator's app server (URLAddress, http://203.0.113.10:9000/) and its agreement-template SOAP
 * server (CoreConstant, http://192.168.2.55:7001/webservice/), which can't be had here, and for the time server whose
 * Date header GetNetworkTime reads (URLAddress.webUrl). It serves on 127.0.0.1 and does each endpoint's work for real;
 * the system properties "electronsgin.server", "electronsgin.templates" and "electronsgin.time" point the app at it
 * (for example http://127.0.0.1:18090/, http://127.0.0.1:18090 and http://127.0.0.1:18090/time).
 * Run: java -cp target/classes server.StandInServer <port> <folder>; it keeps what it receives in <folder>, serves
 * <folder>/APKINFO/ (apkversion.txt and the APK it names) and the template PDFs <folder>/templates/<busi_code>/*.pdf.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private final HttpServer http;
    private final File folder;

    public StandInServer(int port, File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/billForward.go", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, upload(exchange));
            }
        });
        http.createContext("/workNoAuthenticationInter.go", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                answer(exchange, "method=faceRegister".equals(query) ? faceRegister(exchange) : resp("100", "未知的方法 " + query));
            }
        });
        http.createContext("/checkAuthenticationInter.go", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, faceCompare(form(exchange).get("xmlstr")));
            }
        });
        http.createContext("/time", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, -1); // the server's Date header is the network time
                exchange.close();
            }
        });
        http.createContext("/APKINFO/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serveFile(exchange);
            }
        });
        http.createContext("/webservice/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String request = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
                String operation = exchange.getRequestURI().getPath().substring("/webservice/".length());
                String xmlStr = unescape(element(request, "xmlStr"));
                String answer = "queryPhoneMode".equals(operation) ? queryPhoneMode(xmlStr)
                        : "queryphoneModebase64".equals(operation) ? queryphoneModebase64(xmlStr) : null;
                if (answer == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                answer(exchange, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                        + "<soap:Body><ns2:" + operation + "Response xmlns:ns2=\"http://www.service.example/\"><return>"
                        + escape(answer) + "</return></ns2:" + operation + "Response></soap:Body></soap:Envelope>");
            }
        });
        http.start();
    }

    /** checkAuthenticationInter.go?method=faceCompare: the card's ID number, name and birthday, as the OCR read them. */
    private String faceCompare(String xml) {
        if (xml == null) {
            return resp("201", "缺少请求数据");
        }
        if (!element(xml, "id_iccid").matches("\\d{17}[0-9Xx]")) {
            return resp("202", "身份证号码无效");
        }
        if (element(xml, "name").isEmpty()) {
            return resp("203", "缺少姓名");
        }
        if (!element(xml, "id_iccid").substring(6, 14).equals(element(xml, "birthday"))) {
            return resp("204", "出生日期与身份证号码不符");
        }
        return resp("0", "人证对比成功");
    }

    /** The fields of a form-urlencoded request body. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** The files under the folder (APKINFO/...): the version file and the APK it names, whole. */
    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
        if (!file.isFile() || file.getPath().contains("..")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] data = java.nio.file.Files.readAllBytes(file.toPath());
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : data.length);
        if (!head) {
            OutputStream out = exchange.getResponseBody();
            out.write(data);
            out.close();
        }
        exchange.close();
    }

    /** queryPhoneMode: the agreement templates of the request's busi_code (templates/<busi_code>/*.pdf). */
    private String queryPhoneMode(String xmlStr) {
        File[] files = new File(folder, "templates/" + element(xmlStr, "busi_code")).listFiles();
        if (files == null || files.length == 0) {
            return "<resp><ret_code>1</ret_code><ret_msg>该业务没有协议模板</ret_msg></resp>";
        }
        java.util.Arrays.sort(files);
        StringBuilder list = new StringBuilder("<resp><model_list>");
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            list.append("<model_info><model_type>1</model_type><model_name>").append(name.replace(".pdf", ""))
                    .append("</model_name><model_code>").append(i + 1).append("</model_code><model_ed>1</model_ed>")
                    .append("<model_select>Y</model_select><model_file>").append(name).append("</model_file></model_info>");
        }
        return list.append("</model_list></resp>").toString();
    }

    /** queryphoneModebase64: the template file the request names, base64. */
    private String queryphoneModebase64(String xmlStr) throws IOException {
        String name = new File(element(xmlStr, "model_file")).getName();
        File[] dirs = new File(folder, "templates").listFiles();
        for (File dir : dirs == null ? new File[0] : dirs) {
            File file = new File(dir, name);
            if (file.isFile()) {
                return "<resp><model_b64>" + java.util.Base64.getEncoder().encodeToString(
                        java.nio.file.Files.readAllBytes(file.toPath())) + "</model_b64></resp>";
            }
        }
        return "<resp><ret_code>1</ret_code><ret_msg>模板不存在</ret_msg></resp>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public File getFolder() {
        return folder;
    }

    public void stop() {
        http.stop(0);
    }

    /** billForward.go?method=init_wan: multipart "file", "MD5" and "fileSize"; keeps the file when both match. */
    private String upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return resp("101", "不是文件上传请求");
        }
        Map<String, String> names = new HashMap<String, String>();
        Map<String, byte[]> parts = multipart(read(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), names);
        byte[] file = parts.get("file");
        if (file == null || names.get("file") == null) {
            return resp("102", "缺少工单文件");
        }
        String size = text(parts.get("fileSize"));
        if (!String.valueOf(file.length).equals(size)) {
            return resp("103", "文件大小不符");
        }
        String md5 = text(parts.get("MD5"));
        if (md5 == null || !md5(file).equals(new BigInteger(md5, 16))) {
            return resp("104", "文件MD5校验失败");
        }
        FileOutputStream out = new FileOutputStream(new File(folder, new File(names.get("file")).getName()));
        out.write(file);
        out.close();
        return resp("0", "上传成功");
    }

    /**
     * workNoAuthenticationInter.go?method=faceRegister: form field "xmlstr" = &lt;req&gt; with id_iccid, cust_name, sex,
     * id_address, valid_term, prcnamet (ID photo), prcnamer (live photo) and login_no; keeps it as faceRegister.xml.
     */
    private String faceRegister(HttpExchange exchange) throws IOException {
        String xml = form(exchange).get("xmlstr");
        if (xml == null) {
            return resp("201", "缺少请求报文 xmlstr");
        }
        FileOutputStream out = new FileOutputStream(new File(folder, "faceRegister.xml"));
        out.write(xml.getBytes(StandardCharsets.UTF_8));
        out.close();
        if (element(xml, "id_iccid").isEmpty()) {
            return resp("202", "缺少身份证号码");
        }
        if (element(xml, "prcnamet").isEmpty() || element(xml, "prcnamer").isEmpty()) {
            return resp("203", "缺少证件照片或现场照片");
        }
        return resp("0", "人证校验通过");
    }

    /** The trimmed text of the first &lt;tag&gt;...&lt;/tag&gt; in xml, "" when there is none. */
    public static String element(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    static String resp(String code, String msg) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><resp><ret_code>" + code + "</ret_code><ret_msg>" + msg
                + "</ret_msg></resp>";
    }

    static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }

    private static BigInteger md5(byte[] data) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart/form-data body into its parts by name; file names go to fileNames. */
    static Map<String, byte[]> multipart(byte[] body, String boundary, Map<String, String> fileNames) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            if (name != null) {
                int from = headerEnd + 4;
                int to = next - 2;
                byte[] value = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, value, 0, value.length);
                parts.put(name, value);
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    fileNames.put(name, fileName);
                }
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in server on " + server.url() + ", keeping files in " + server.getFolder());
    }
}
