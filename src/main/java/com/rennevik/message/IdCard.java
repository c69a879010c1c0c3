/*
 * Turns the raw bytes from an ID-card read into a populated object. The constructor splits an
 * optional trailer (UUID, timestamp, device id, signature) off the record, decodes the photo,
 * reads a one-character type code at byte offset 248, and dispatches to one of three fixed-offset
 * UTF-16LE layouts. Every text field goes through readUtf16String, and sex and ethnicity codes are
 * mapped to labels through the nested enums. Photos are decoded either by CardDecodeClient or by a
 * reader SDK reached through reflection, chosen by a static switch, and kept in a static cache
 * keyed by dn. Any failure during construction is printed and swallowed.
 */
package com.rennevik.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.rennevik.util.CardDecodeClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 读卡返回的身份证数据的解析。
 */
public class IdCard {
    /**
     * Log tag, used only by parseEthnicity.
     */
    private static final String TAG = "a";
    /**
     * Static cache of decoded photos, keyed by dn and shared by every instance; entries are only
     * added here, and only non-empty results.
     */
    private static final Map<String, byte[]> photoCache = new HashMap<String, byte[]>();
    /**
     * Result code supplied by the caller; the parsing constructor assigns it only after the
     * trailer is read, so a null or under-256-byte record leaves it at 0.
     */
    public int code;

    /**
     * Set only by the two-argument constructor; the parsing constructor leaves it null.
     */
    public String msg;

    /**
     * 设备ID
     */
    public String deviceId;
    /**
     * 时间戳
     */
    public String timeTag;
    /**
     * 业务唯一编号
     */
    public String UUID;
    /**
     * 设备唯一码，同时用作头像缓存的键
     */
    public String dn;
    /**
     * 签名串
     */
    public String signStr;

    /**
     * 证件类型
     * 空或 C：按身份证格式解析
     * J、I：各自的格式解析
     * 其余：不支持
     */
    public String certType;

    /**
     * 英文姓名
     */
    public String englishName;
    /**
     * 中文姓名
     */
    public String name;
    /**
     * 姓别 见 Sex
     */
    public String sex;
    /**
     * 民族 见 Ethnicity
     */
    public String ethnicity;
    /**
     * 出生日期
     */
    public String birth;
    /**
     * 地址
     */
    public String address;
    /**
     * 证件编号
     */
    public String cardNo;
    /**
     * 签发机关
     */
    public String authority;
    /**
     * 证件有效期 格式为：【开始日期】-【结束日期】
     */
    public String period;
    /**
     * 国籍
     */
    public String nationality;
    /**
     * 签发次数
     */
    public String custCertIssueNum;
    /**
     * 通行证号码
     */
    public String cardPassNo;
    /**
     * 证件照片数据
     */
    public byte[] photoByte;
    /**
     * Static switch read by loadPhoto: true decodes through CardDecodeClient to JPEG, false goes
     * through the reflective SDK path; it applies to every later construction.
     */
    private static boolean useBitmapDecoder = true;

    /**
     * Builds a result carrying only a code and message, with every card field left null.
     */
    public IdCard(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * cert_info holds a 256-byte card text block, optionally followed by a trailer whose shape is
     * chosen by total length; fp_data is the 1024-byte photo payload. Any exception, including the
     * one for an unknown type, is caught and printed, so the object is always returned with
     * whatever fields were set before the failure.
     */
    public IdCard(int code, byte[] cert_info, byte[] fp_data, String dn, Context context) {
        try {
            // 678 = 256 text + 32 UUID + 19 timestamp + 27 device id + 344 signature, so the
            // trailer fields start at offsets 256, 288, 307 and 334.
            if (cert_info.length == 678) {
                int kTimeFrom = 256;
                byte[] idBuffer = new byte[32];
                System.arraycopy(cert_info, kTimeFrom, idBuffer, 0, idBuffer.length);
                this.UUID = new String(idBuffer, "utf-8");
                kTimeFrom += 32;
                byte[] timeBuffer = new byte[19];
                System.arraycopy(cert_info, kTimeFrom, timeBuffer, 0, timeBuffer.length);
                this.timeTag = new String(timeBuffer, "utf-8");
                kTimeFrom += 19;
                byte[] snBuffer = new byte[27];
                System.arraycopy(cert_info, kTimeFrom, snBuffer, 0, snBuffer.length);
                this.deviceId = new String(snBuffer, "utf-8");
                kTimeFrom += 27;
                byte[] signature = new byte[344];
                System.arraycopy(cert_info, kTimeFrom, signature, 0, signature.length);
                this.signStr = new String(signature, "utf-8");
            } else if (cert_info.length == 284) {
                int kTimeFrom = 256;
                byte[] snBuffer = new byte[28];
                System.arraycopy(cert_info, kTimeFrom, snBuffer, 0, snBuffer.length);
                this.deviceId = new String(snBuffer, "utf-8");
            }
            byte[] cBuffer = new byte[256];
            // Copies the text block so the parsers never see trailer bytes; a record shorter than
            // 256 bytes throws here, before code, dn or the photo are set.
            System.arraycopy(cert_info, 0, cBuffer, 0, cBuffer.length);
            this.code = code;
            // dn must be assigned before loadPhoto because the photo cache is keyed by it.
            this.dn = dn;
            this.photoByte = loadPhoto(fp_data, context);
            this.certType = readCertType(cBuffer);
            // readCertType returns null only when readUtf16String fails; that case is parsed with
            // the resident layout, like an empty or C type.
            if (this.certType == null) {
                parseResidentCard(cBuffer);
                return;
            }
            switch (this.certType) {
                case "J":
                    parseResidentCardV2(cBuffer);
                    break;
                case "I":
                    parseForeignerCard(cBuffer);
                    break;
                case "":
                case "C":
                    parseResidentCard(cBuffer);
                    break;
                default:
                    // An unknown type ends the constructor through the catch below, leaving the
                    // text fields unparsed while certType, code, dn and photoByte stay set.
                    throw new RuntimeException("未知的身份证类型");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the decoder for all later instances; photos already in the cache keep being returned
     * whichever decoder is selected.
     */
    public static void setUseBitmapDecoder(boolean useBitmapDecoder) {
        IdCard.useBitmapDecoder = useBitmapDecoder;
    }

    /**
     * 通过 Bitmap 解码头像，并压缩为 JPEG
     */
    private byte[] decodeBitmapToJpeg(byte[] photoData) {
        Bitmap bitmap = CardDecodeClient.decodeCard(photoData);
        if (bitmap != null) {
            // Presizes the output stream to the bitmap's pixel byte count; the stream grows if the
            // JPEG at quality 100 turns out larger.
            ByteArrayOutputStream os = new ByteArrayOutputStream(bitmap.getByteCount());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            return os.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * 通过读卡 SDK 解码头像
     */
    private byte[] loadPhotoFromSdk(byte[] fpData, Context context) {
        // Runs a file-based decode. Support files are staged into the external cache dir and the
        // SDK is initialised on that dir. The SDK then writes zp.bmp there, and the bitmap is read
        // back and deleted. Any exception, including a reflection failure, yields null.
        try {
            byte[] photo = null;
            String cache = context.getExternalCacheDir().getAbsolutePath();
            String dataDir = cache + "/base.dat";
            File baseDatFile = new File(dataDir);
            // File.length is 0 for a missing file, so the asset is copied both when the file is
            // absent and when its size differs from 1920 bytes.
            if (baseDatFile.length() != 1920) {
                byte sign[] = new byte[1920];
                InputStream is = context.getAssets().open("base.dat");
                is.read(sign, 0, sign.length);
                is.close();
                FileOutputStream os = new FileOutputStream(dataDir);
                os.write(sign);
                os.flush();
                os.close();
            }
            String licenseDir = cache + "/license.lic";
            File licenseFile = new File(licenseDir);
            // The license is copied only when missing; an existing file of any size is kept.
            if (!licenseFile.exists()) {
                byte sign[] = new byte[32];
                InputStream is = context.getAssets().open("license.lic");
                is.read(sign, 0, sign.length);
                is.close();
                FileOutputStream os = new FileOutputStream(licenseDir);
                os.write(sign);
                os.flush();
                os.close();
            }
            String photoPath = cache + "/zp.bmp";
            // Deleting any leftover zp.bmp first makes the existence check after wltGetBMP reflect
            // this decode only.
            if (new File(photoPath).exists()) {
                new File(photoPath).delete();
            }
            String strClassName = "com.ivsign.android.IDCReader.IDCReaderSDK";
            // Loaded by name; if the class is not on the classpath, ClassNotFoundException is
            // caught below and null is returned.
            Class<?> classType = Class.forName(strClassName);
            Method init = classType.getMethod("wltInit", String.class);
            Method wltBMP = classType.getMethod("wltGetBMP",
                    byte[].class, //wlt数据包
                    byte[].class); //授权码
            // Init receives the cache dir with a trailing slash, where the staged files sit; any
            // result other than 0 aborts.
            Integer initResult = (Integer) init.invoke(null, cache + "/");
            if (initResult != 0) {
                return null;
            }
            // 授权码，需替换为实际的值
            byte byLicData[] = new byte[12];
            Integer recogFlag = (Integer) wltBMP.invoke(null, fpData, byLicData);
            // Only a return value of 1 counts as a successful decode.
            if (recogFlag != 1) {
                return null;
            }
            if (new File(photoPath).exists() == false) {
                return null;
            }
            // Uses a single read into a 40 KiB (40960-byte) buffer; len is the count that read
            // returned, and the copy below trims the array to it.
            byte photoArray[] = new byte[1024 * 40];
            FileInputStream fis = new FileInputStream(photoPath);
            int len = fis.read(photoArray);
            fis.close();
            // The bitmap file is removed once read, so the next decode starts without it.
            new File(photoPath).delete();
            byte huiyin[] = new byte[len];
            System.arraycopy(photoArray, 0, huiyin, 0, len);
            photo = huiyin;
            return photo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 解码头像，结果按 dn 缓存
     *
     * @return 头像数据，默认是 JPEG
     */
    private byte[] loadPhoto(byte[] fpData, Context context) {
        // Only a 1024-byte payload is decoded; anything else, including null, yields no photo
        // without touching the cache.
        if (fpData == null || fpData.length != 1024) {
            return null;
        }
        try {
            // A hit returns the cached array itself, so cards with the same dn share one byte
            // array.
            if (photoCache.containsKey(dn)) {
                return photoCache.get(dn);
            }
            byte[] photoData = null;
            if (useBitmapDecoder) {
                photoData = decodeBitmapToJpeg(fpData);
            } else {
                photoData = loadPhotoFromSdk(fpData, context);
            }
            // Null or empty results are not cached, so a failed decode is retried on the next card
            // with that dn.
            if (photoData != null && photoData.length > 0) {
                photoCache.put(dn, photoData);
            }
            return photoData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 证件类型
     */
    private String readCertType(byte[] cert_info) {
        // Bytes 248-249 form one UTF-16LE character. After trim, a space or NUL becomes the empty
        // string, which the constructor treats like C. A lower-case j or i is accepted through
        // toUpperCase.
        int readStart = 248;
        int readLen = 2;
        String result = readUtf16String(cert_info, readStart, readLen);
        if (result != null) {
            result = result.toUpperCase();
        }
        return result;
    }

    /**
     * 国家
     */
    private static String getCountry(String nationality) {
        // Matching upper-cases only the input, so chn becomes CHN and maps to that entry's label;
        // null or an unlisted code gives null.
        if (nationality != null) {
            for (Country country : Country.values()) {
                if (country.code.equals(nationality.toUpperCase())) {
                    return country.label;
                }
            }
        }
        return null;
    }

    /**
     * 按 UTF-16LE 读取一个字段
     */
    private static String readUtf16String(byte[] cert_info, int readStart, int readLen) {
        // Returns null only when the copy or decode throws, for example when readStart + readLen
        // exceeds the array.
        String result = null;
        try {
            byte[] buf = new byte[readLen];
            System.arraycopy(cert_info, readStart, buf, 0, buf.length);
            // Each UTF-16LE character takes two bytes, so readLen 30 yields up to 15 characters.
            // String.trim removes every leading and trailing char at or below U+0020, including
            // NUL padding.
            result = new String(buf, "utf-16le");
            result = result.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 民族
     */
    private static String parseEthnicity(String code) {
        try {
            // Normalises the two-character code by parsing it, so 01 becomes 1 and matches HAN; a
            // non-numeric or null code throws NumberFormatException, which is logged and gives
            // null.
            code = String.valueOf(Integer.parseInt(code));
            for (Ethnicity ethnicity : Ethnicity.values()) {
                if (ethnicity.code.equals(code)) {
                    return ethnicity.label;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取民族失败");
        }
        return null;
    }

    /**
     * 性别
     */
    private static String parseSex(String code) {
        // Exact string match on the one-character code, so 2 gives the Woman label; anything
        // unlisted, null included, gives null.
        for (Sex sex : Sex.values()) {
            if (sex.code.equals(code)) {
                return sex.label;
            }
        }
        return null;
    }

    /**
     * 按身份证格式解析（类型为空、C 或未读到类型）
     */
    private void parseResidentCard(byte[] cert_info) {
        // Fields are read back to back: name 0-29, sex 30-31, ethnicity 32-35, birth 36-51,
        // address 52-121, card number 122-157, authority 158-187, validity start 188-203 and end
        // 204-219, pass number 220-237, issue count 238-241. The last read ends before byte 242,
        // clear of the type code at 248.
        int readStart = 0;
        int readLen = 30;
        name = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 2;
        sex = parseSex(readUtf16String(cert_info, readStart, readLen));
        readStart += readLen;
        readLen = 4;
        ethnicity = parseEthnicity(readUtf16String(cert_info, readStart, readLen));
        readStart += readLen;
        readLen = 16;
        birth = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 70;
        address = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 36;
        cardNo = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 30;
        authority = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 16;
        String beginDate = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 16;
        String endDate = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        // For example, two 8-character dates give a 17-character string with the dash between
        // them.
        period = beginDate + "-" + endDate;
        readLen = 18;
        cardPassNo = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 4;
        custCertIssueNum = readUtf16String(cert_info, readStart, readLen);
    }

    /**
     * 解析 J 类证件
     */
    private void parseResidentCardV2(byte[] cert_info) {
        // Uses exactly the offsets and lengths of parseResidentCard, so both layouts stay in step
        // only if they are edited together.
        int readStart = 0;
        int readLen = 30;
        name = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 2;
        sex = parseSex(readUtf16String(cert_info, readStart, readLen));
        readStart += readLen;
        readLen = 4;
        ethnicity = parseEthnicity(readUtf16String(cert_info, readStart, readLen));
        readStart += readLen;
        readLen = 16;
        birth = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 70;
        address = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 36;
        cardNo = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 30;
        authority = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 16;
        String beginDate = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 16;
        String endDate = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        period = beginDate + "-" + endDate;
        readLen = 18;
        cardPassNo = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 4;
        custCertIssueNum = readUtf16String(cert_info, readStart, readLen);
    }

    /**
     * 解析 I 类证件（含英文名和国籍）
     */
    private void parseForeignerCard(byte[] cert_info) {
        // Layout: English name 0-119 (60 chars), sex 120-121, card number 122-151, nationality
        // 152-157 (3 chars), Chinese name 158-187, validity start 188-203 and end 204-219, birth
        // 220-235, a skipped 4-byte field 236-239, authority 240-247. The reads end exactly at
        // 248, where the type code begins.
        int readStart = 0;
        int readLen = 120;
        englishName = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 2;
        sex = parseSex(readUtf16String(cert_info, readStart, readLen));
        readStart += readLen;
        readLen = 30;
        cardNo = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 6;
        // Stored as the raw trimmed code, not mapped through getCountry.
        nationality = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 30;
        name = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 16;
        String beginDate = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 16;
        String endDate = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        period = beginDate + "-" + endDate;
        readLen = 16;
        birth = readUtf16String(cert_info, readStart, readLen);
        readStart += readLen;
        readLen = 4;
        // 该字段读取后不保存
        readUtf16String(cert_info, readStart, readLen);
        // Advancing past the skipped field keeps authority at offset 240.
        readStart += readLen;
        readLen = 8;
        // Only 8 bytes, at most 4 characters, unlike the 30 bytes used by the resident layouts.
        authority = readUtf16String(cert_info, readStart, readLen);
    }

    @Override
    public String toString() {
        // Null fields print as null; code, msg, signStr and photoByte are left out of the text.
        String result = "";
        result += "UUID:" + UUID + ",";
        result += "timeTag:" + timeTag + ",";
        result += "deviceId:" + deviceId + ",";
        result += "dn:" + dn + ",";
        result += "身份证号-cardNo:" + cardNo + ",";
        result += "中文名-name:" + name + ",";
        result += "性别-sex:" + sex + ",";
        result += "民族-ethnicity:" + ethnicity + ",";
        result += "生日-birth:" + birth + ",";
        result += "地址-address:" + address + ",";
        result += "签发机关-authority:" + authority + ",";
        result += "有效期-period:" + period + ",";
        result += "证件类型-certType:" + certType + ",";
        result += "国籍-nationality:" + nationality + ",";
        result += "英文名-englishName:" + englishName + ",";
        result += "签发次数-custCertIssueNum:" + custCertIssueNum + ",";
        result += "通行证号-cardPassNo:" + cardPassNo;
        return result;
    }

    /**
     * Codes carry no leading zeros, matching the integer normalisation in parseEthnicity.
     */
    private enum Ethnicity {
        HAN("1", "汉"),
        MENGGU("2", "蒙古"),
        HUI("3", "回"),
        ZANG("4", "藏"),
        WEIWUER("5", "维吾尔"),
        MIAO("6", "苗"),
        YI("7", "彝"),
        ZHUANG("8", "壮"),
        BUYI("9", "布依"),
        CHAOXIAN("10", "朝鲜"),
        MAN("11", "满"),
        DONG("12", "侗"),
        YAO("13", "瑶"),
        BAI("14", "白"),
        TUJIA("15", "土家"),
        HANI("16", "哈尼"),
        HASAKE("17", "哈萨克"),
        DAI("18", "傣"),
        LI("19", "黎"),
        LISU("20", "傈僳"),
        WA("21", "佤"),
        SHE("22", "畲"),
        GAOSHAN("23", "高山"),
        LAHU("24", "拉祜"),
        SHUI("25", "水"),
        DONGXIANG("26", "东乡"),
        NAXI("27", "纳西"),
        JINGPO("28", "景颇"),
        KEERKEZI("29", "柯尔克孜"),
        TU("30", "土"),
        DAWOER("31", "达斡尔"),
        MULAO("32", "仫佬"),
        QIANG("33", "羌"),
        BULANG("34", "布朗"),
        SALA("35", "撒拉"),
        MAONAN("36", "毛南"),
        GELAO("37", "仡佬"),
        XIBO("38", "锡伯"),
        ACHANG("39", "阿昌"),
        PUMI("40", "普米"),
        TAJIKE("41", "塔吉克"),
        NU("42", "怒"),
        WUZIBIEKE("43", "乌孜别克"),
        ELUOSI("44", "俄罗斯"),
        EWENKE("45", "鄂温克"),
        DEANG("46", "德昂"),
        BAOAN("47", "保安"),
        YUGU("48", "裕固"),
        JING("49", "京"),
        TATAER("50", "塔塔尔"),
        DULONG("51", "独龙"),
        ELUNCHUN("52", "鄂伦春"),
        HEZHE("53", "赫哲"),
        MENBA("54", "门巴"),
        LUOBOA("55", "珞巴"),
        JINUO("56", "基诺"),
        OTHER("97", "其他"),
        WAIGUO("98", "外国血统中国籍人士");

        private String code;
        private String label;

        Ethnicity(String code, String label) {
            this.code = code;
            this.label = label;
        }
    }

    /**
     * Codes are single characters, compared against the one-character sex field.
     */
    private enum Sex {
        Unknown("0", "未知"),
        Man("1", "男"),
        Woman("2", "女"),
        Unexplained("9", "未说明");

        private String code;
        private String label;

        Sex(String code, String label) {
            this.code = code;
            this.label = label;
        }
    }

    /**
     * getCountry compares these three-letter codes with an upper-cased nationality; the first
     * entry with a matching code wins.
     */
    private enum Country {
        ABW("ABW", "阿鲁巴"),
        AFG("AFG", "阿富汗"),
        AGO("AGO", "安哥拉"),
        AIA("AIA", "安圭拉"),
        ALB("ALB", "阿尔巴尼亚"),
        AND("AND", "安道尔"),
        ANT("ANT", "荷属安的列斯"),
        ARE("ARE", "阿联酋"),
        ARG("ARG", "阿根廷"),
        ARM("ARM", "亚美尼亚"),
        ASM("ASM", "美属萨摩亚"),
        ATA("ATA", "南极洲"),
        ATF("ATF", "法属南部领土"),
        ATG("ATG", "安提瓜和巴布达"),
        AUS("AUS", "澳大利亚"),
        AUT("AUT", "奥地利"),
        AZE("AZE", "阿塞拜疆"),
        BDI("BDI", "布隆迪"),
        BEL("BEL", "比利时"),
        BEN("BEN", "贝宁"),
        BFA("BFA", "布基纳法索"),
        BGD("BGD", "孟加拉国"),
        BGR("BGR", "保加利亚"),
        BHR("BHR", "巴林"),
        BHS("BHS", "巴哈马"),
        BIH("BIH", "波斯尼亚和黑塞哥维那"),
        BLR("BLR", "白俄罗斯"),
        BLZ("BLZ", "伯利兹"),
        BMU("BMU", "百幕大"),
        BOL("BOL", "玻利维亚"),
        BRA("BRA", "巴西"),
        BRB("BRB", "巴巴多斯"),
        BRN("BRN", "文莱"),
        BTN("BTN", "不丹"),
        BVT("BVT", "布维岛"),
        BWA("BWA", "博茨瓦纳"),
        CAF("CAF", "中非"),
        CAN("CAN", "加拿大"),
        CCK("CCK", "科科斯群岛"),
        CHE("CHE", "瑞士"),
        CHL("CHL", "智利"),
        CHN("CHN", "中国"),
        CIV("CIV", "科特迪瓦"),
        CMR("CMR", "喀麦隆"),
        CGO("CGO", "刚果共和国"),
        CHA("CHA", "乍得"),
        CHI("CHI", "智利"),
        COD("COD", "刚果民主共和国"),
        COK("COK", "库克群岛"),
        COL("COL", "哥伦比亚"),
        COM("COM", "科摩罗"),
        CPV("CPV", "佛得角"),
        CRC("CRC", "哥斯达黎加"),
        CRO("CRO", "克罗地亚"),
        CUB("CUB", "古巴"),
        CYP("CYP", "塞浦路斯"),
        CZE("CZE", "捷克"),
        DEN("DEN", "丹麦"),
        DJI("DJI", "吉布提"),
        DMA("DMA", "多米尼克"),
        DOM("DOM", "多米尼加"),
        ECU("ECU", "厄瓜多尔"),
        EGY("EGY", "埃及"),
        ERI("ERI", "厄立特里亚"),
        ESA("ESA", "萨尔瓦多"),
        ESP("ESP", "西班牙"),
        EST("EST", "爱沙尼亚"),
        ETH("ETH", "埃塞俄比亚"),
        FIJ("FIJ", "斐济"),
        FIN("FIN", "芬兰"),
        FRA("FRA", "法国"),
        FSM("FSM", "密克罗尼西亚"),
        GAB("GAB", "加蓬"),
        GAM("GAM", "冈比亚"),
        GBR("GBR", "英国"),
        GBS("GBS", "几内亚比绍"),
        GEO("GEO", "格鲁吉亚"),
        GEQ("GEQ", "赤道几内亚"),
        GER("GER", "德国"),
        GHA("GHA", "加纳"),
        GRE("GRE", "希腊"),
        GRN("GRN", "格林纳达"),
        GUA("GUA", "危地马拉"),
        GUI("GUI", "几内亚"),
        GUM("GUM", "关岛(美)"),
        GUY("GUY", "圭亚那"),
        HAI("HAI", "海地"),
        HKG("HKG", "中国香港"),
        HON("HON", "洪都拉斯"),
        HUN("HUN", "匈牙利"),
        INA("INA", "印度尼西亚"),
        IND("IND", "印度"),
        IRI("IRI", "伊朗"),
        IRL("IRL", "爱尔兰"),
        IRQ("IRQ", "伊拉克"),
        ISL("ISL", "冰岛"),
        ISR("ISR", "以色列"),
        ISV("ISV", "美属维尔京群岛"),
        ITA("ITA", "意大利"),
        IVB("IVB", "英属维尔京群岛"),
        JAM("JAM", "牙买加"),
        JOR("JOR", "约旦"),
        JPN("JPN", "日本"),
        KAZ("KAZ", "哈萨克斯坦"),
        KEN("KEN", "肯尼亚"),
        KGZ("KGZ", "吉尔吉斯斯坦"),
        KIR("KIR", "基里巴斯"),
        KOR("KOR", "韩国"),
        KSA("KSA", "沙特阿拉伯"),
        KUW("KUW", "科威特"),
        LAO("LAO", "老挝"),
        LAT("LAT", "拉脱维亚"),
        LBA("LBA", "利比亚"),
        LBR("LBR", "利比里亚"),
        LCA("LCA", "圣卢西亚"),
        LES("LES", "莱索托"),
        LIB("LIB", "黎巴嫩"),
        LIE("LIE", "列支敦士登"),
        LTU("LTU", "立陶宛"),
        LUX("LUX", "卢森堡"),
        MAD("MAD", "马达加斯加"),
        MAR("MAR", "摩洛哥"),
        MAS("MAS", "马来西亚"),
        MAW("MAW", "马拉维"),
        MDA("MDA", "摩尔多瓦"),
        MDV("MDV", "马尔代夫"),
        MEX("MEX", "墨西哥"),
        MGL("MGL", "蒙古"),
        MHL("MHL", "马绍尔群岛"),
        MKD("MKD", "马其顿"),
        MLI("MLI", "马里"),
        MLT("MLT", "马耳他"),
        MNE("MNE", "黑山"),
        MON("MON", "摩纳哥"),
        MOZ("MOZ", "莫桑比克"),
        MRI("MRI", "毛里求斯"),
        MTN("MTN", "毛里塔尼亚"),
        MYA("MYA", "缅甸"),
        NAM("NAM", "纳米比亚"),
        NCA("NCA", "尼加拉瓜"),
        NED("NED", "荷兰"),
        NEP("NEP", "尼泊尔"),
        NGR("NGR", "尼日利亚"),
        NIG("NIG", "尼日尔"),
        NOR("NOR", "挪威"),
        NRU("NRU", "瑙鲁"),
        NZL("NZL", "新西兰"),
        OMA("OMA", "阿曼"),
        PAK("PAK", "巴基斯坦"),
        PAN("PAN", "巴拿马"),
        PAR("PAR", "巴拉圭"),
        PER("PER", "秘鲁"),
        PHI("PHI", "菲律宾"),
        PLE("PLE", "巴勒斯坦"),
        PLW("PLW", "帕劳"),
        PNG("PNG", "巴布亚新几内亚"),
        POL("POL", "波兰"),
        POR("POR", "葡萄牙"),
        PRK("PRK", "朝鲜"),
        PUR("PUR", "波多黎各(美)"),
        QAT("QAT", "卡塔尔"),
        ROM("ROM", "罗马尼亚"),
        RSA("RSA", "南非"),
        RUS("RUS", "俄罗斯"),
        RWA("RWA", "卢旺达"),
        SAM("SAM", "萨摩亚"),
        SEN("SEN", "塞内加尔"),
        SEY("SEY", "塞舌尔"),
        SIN("SIN", "新加坡"),
        SKN("SKN", "圣基茨和尼维斯"),
        SLE("SLE", "塞拉利昂"),
        SLO("SLO", "斯洛文尼亚"),
        SMR("SMR", "圣马力诺"),
        SOL("SOL", "所罗门群岛"),
        SOM("SOM", "索马里"),
        SRB("SRB", "塞尔维亚"),
        SRI("SRI", "斯里兰卡"),
        STP("STP", "圣多美和普林西比"),
        SUD("SUD", "苏丹"),
        SUI("SUI", "瑞士"),
        SUR("SUR", "苏里南"),
        SVK("SVK", "斯洛伐克"),
        SWE("SWE", "瑞典"),
        SWZ("SWZ", "斯威士兰"),
        SYR("SYR", "叙利亚"),
        TAN("TAN", "坦桑尼亚"),
        TGA("TGA", "汤加"),
        THA("THA", "泰国"),
        TJK("TJK", "塔吉克斯坦"),
        TKM("TKM", "土库曼斯坦"),
        TLS("TLS", "东帝汶"),
        TOG("TOG", "多哥"),
        TPE("TPE", "中华台北"),
        TRI("TRI", "特立尼达和多巴哥"),
        TUN("TUN", "突尼斯"),
        TUR("TUR", "土耳其"),
        TUV("TUV", "图瓦卢"),
        UAE("UAE", "阿联酋"),
        UGA("UGA", "乌干达"),
        UKR("UKR", "乌克兰"),
        URU("URU", "乌拉圭"),
        USA("USA", "美国"),
        UZB("UZB", "乌兹别克斯坦"),
        VAN("VAN", "瓦努阿图"),
        VEN("VEN", "委内瑞拉"),
        VIE("VIE", "越南"),
        VIN("VIN", "圣文森特和格林纳丁斯"),
        YEM("YEM", "也门"),
        ZAM("ZAM", "赞比亚");
        private String code;
        private String label;

        Country(String code, String label) {
            this.code = code;
            this.label = label;
        }
    }


}
