/*
 * Decodes a fixed-layout identity record into a map of named string fields. Each field is a run of
 * two-byte character codes at a fixed byte offset, read by readString. Gender and nation codes are
 * also translated through two static lookup tables, and an unknown code stores null as the name.
 * The fields lie back to back from byte 0 to byte 255.
 */
package com.renletro.codec2;

import com.renletro.util.ByteUtils;

import java.util.HashMap;
import java.util.Map;

public class IdCardParser {
	/**
	 * Nation codes as two-character strings: 01 to 57 plus 81, 97 and 98.
	 */
	private static Map nationNames = new HashMap();
	static {
	    nationNames.put("01", "汉族");
	    nationNames.put("02", "蒙古族");
	    nationNames.put("03", "回族");
	    nationNames.put("04", "藏族");
	    nationNames.put("05", "维吾尔族");
	    nationNames.put("06", "苗族");
	    nationNames.put("07", "彝族");
	    nationNames.put("08", "壮族");
	    nationNames.put("09", "布依族");
	    nationNames.put("10", "朝鲜族");
	    nationNames.put("11", "满族");
	    nationNames.put("12", "侗族");
	    nationNames.put("13", "瑶族");
	    nationNames.put("14", "白族");
	    nationNames.put("15", "土家族");
	    nationNames.put("16", "哈尼族");
	    nationNames.put("17", "哈萨克族");
	    nationNames.put("18", "傣族");
	    nationNames.put("19", "黎族");
	    nationNames.put("20", "傈僳族");
	    nationNames.put("21", "佤族");
	    nationNames.put("22", "畲族");
	    nationNames.put("23", "高山族");
	    nationNames.put("24", "拉祜族");
	    nationNames.put("25", "水族");
	    nationNames.put("26", "东乡族");
	    nationNames.put("27", "纳西族");
	    nationNames.put("28", "景颇族");
	    nationNames.put("29", "柯尔克孜族");
	    nationNames.put("30", "土族");
	    nationNames.put("31", "达斡尔族");
	    nationNames.put("32", "仫佬族");
	    nationNames.put("33", "羌族");
	    nationNames.put("34", "布朗族");
	    nationNames.put("35", "撒拉族");
	    nationNames.put("36", "毛南族");
	    nationNames.put("37", "仡佬族");
	    nationNames.put("38", "锡伯族");
	    nationNames.put("39", "阿昌族");
	    nationNames.put("40", "普米族");
	    nationNames.put("41", "塔吉克族");
	    nationNames.put("42", "怒族");
	    nationNames.put("43", "乌孜别克族");
	    nationNames.put("44", "俄罗斯族");
	    nationNames.put("45", "鄂温克族");
	    nationNames.put("46", "德昂族");
	    nationNames.put("47", "保安族");
	    nationNames.put("48", "裕固族");
	    nationNames.put("49", "京族");
	    nationNames.put("50", "塔塔尔族");
	    nationNames.put("51", "独龙族");
	    nationNames.put("52", "鄂伦春族");
	    nationNames.put("53", "赫哲族");
	    nationNames.put("54", "门巴族");
	    nationNames.put("55", "珞巴族");
	    nationNames.put("56", "基诺族");
	    nationNames.put("57", "其它");
	    nationNames.put("81", "穿青人");
	    nationNames.put("97", "其它");
	    nationNames.put("98", "外国人入籍");
	}
	
	/**
	 * Single-character gender codes 0, 1, 2 and 9.
	 */
	private static Map genderNames = new HashMap();
	static {
	    genderNames.put("0", "未知");
	    genderNames.put("1", "男");
	    genderNames.put("2", "女");
	    genderNames.put("9", "未说明");
	}
	
	/**
	 * The loop advances two bytes per character, each pair turned into one char through
	 * ByteUtils.toInt, so chars bytes give chars/2 characters; e.g. readString(data, 0, 30) builds
	 * 15 characters from bytes 0 to 29, then trims surrounding whitespace.
	 */
	private static String readString(byte[] data, int begin, int chars) {
		String v = "";
		for(int i=begin; i<begin+chars; i+=2) {
			v += (char)ByteUtils.toInt(false, i, 2, data);
		}
		return v.trim();
	}
	
	/**
	 * Writes into the map given, overwriting these keys, or into a new HashMap when card is null,
	 * and returns that map.
	 */
	public static Map parseIdCard(byte[] data, Map card) {
    	if (card == null) {
    		card = new HashMap();
    	}
    	card.put("ID_NAME", readString(data, 0, 30)); // 姓名, 15 个汉字
    	// The trimmed single character is the genderNames key, so a code outside 0, 1, 2 and 9
    	// leaves ID_GENDER_NAME null.
    	String gender = readString(data, 30, 2);
    	card.put("ID_GENDER_CODE", gender); // 性别代码, 1 个汉字
    	card.put("ID_GENDER_NAME", genderNames.get(gender)); // 性别名称
    	String nationCode = readString(data, 32, 4);
    	card.put("ID_NATION_CODE", nationCode); // 民族代码, 2 个汉字
    	card.put("ID_NATION_NAME", nationNames.get(nationCode)); // 民族名称
    	card.put("ID_BIRTHDAY", readString(data, 36, 16).trim()); // 出生日期, 8 个汉字
    	card.put("ID_ADDRESS", readString(data, 52, 70).trim()); // 住址, 35 个汉字
    	card.put("ID_NUMBER", readString(data, 122, 36)); // 公民身份号码, 18 个汉字
    	card.put("ID_ASSIGN_ORG", readString(data, 158, 30)); // 签发机关, 15 个汉字
    	card.put("ID_VALID_FROM", readString(data, 188, 16)); // 有效开始日期, 8 个汉字
    	card.put("ID_VALID_TO", readString(data, 204, 16)); // 有效结束日期, 8 个汉字
    	// This last field ends at byte 256, so data must hold at least 256 bytes for a full
    	// record.
    	card.put("ID_ADDRESS_NEW", readString(data, 220, 36)); // 新住址, 18 个汉字
		return card;
	}
}
