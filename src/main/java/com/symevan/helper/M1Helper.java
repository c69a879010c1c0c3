package com.symevan.helper;

import com.symevan.Settings;

/**
 * M1卡操作的辅助类。
 */
public final class M1Helper {
  /**
   * Every builder returns hex bytes separated by single spaces. Spaces in password or data
   * arguments are removed before the bytes are regrouped.
   */
  public static String PWD_TYPE_0A = "0a";
  public static String PWD_TYPE_0B = "0b";
  /**
   * Type 0c is private. Callers reach it through the default-password overloads, though the sector
   * builders also accept the string "0c".
   */
  private static String PWD_TYPE_0C = "0c";
  public static String _3DES = "3DES";
  public static String _DUKPT = "DUKPT";
  
  /**
   * 生成canPWD命令。
   * 
   * @param count 扇区号(0~15)
   * @param pwdType 0a 或者 0b
   * @param pwd 密码
   * 
   * @return 生成的canPWD命令。
   */
  public static String getCheckPWDCommand(int count, String pwdType, String pwd) {
    // The type is matched ignoring case but copied as given, so "0A" stays upper case in the
    // command. A null pwd throws NullPointerException below.
    if (pwdType == null || !(pwdType.equalsIgnoreCase(PWD_TYPE_0A) || pwdType.equalsIgnoreCase(PWD_TYPE_0B)))
      throw new IllegalArgumentException("PWDType must be M1Helper.PWD_TYPE_0A or M1Helper.PWD_TYPE_0B");
    StringBuffer buffer = new StringBuffer();
    buffer.append("0a0401");
    // Here the key type comes before the sector number; the sector builders put the sector number
    // first.
    buffer.append(pwdType).append(getHexString(count)).append(pwd.replaceAll(" ", "")); 
    // Regroups into byte pairs, e.g. "0a04010a05" becomes "0a 04 01 0a 05". An odd-length pwd
    // shifts every pair after it.
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * Gives two lowercase hex digits for 0 to 255, e.g. 5 gives "05" and 20 gives "14". Larger
   * values give three or more digits and negatives give eight, which moves every byte that
   * follows.
   */
  private static String getHexString(int i) {
    String str = Integer.toHexString(i);
    if (str.length() == 1)
      return "0" + str;
    return str;
  }
  
  /**
   * 生成readAmount命令。
   * 
   * @param count 块号（0~64）	
   * 
   * @return 生成的readAmount命令。
   */
  public static String getReadAmountCommand(int count) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("030405");
    buffer.append(getHexString(count));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 生成readBlock命令。
   * 
   * @param count 块号（0~64）	
   * 
   * @return 生成的readBlock命令。
   */
  public static String getReadBlockCommand(int count) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("030402");
    buffer.append(getHexString(count));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 生成ReadSector命令。
   * <p>
   * 注意：使用该方法时，默认密码为 0c  0000 0000 0000
   * 
   * @param count 扇区号(0~15)
   *
   * @return 生成的ReadSector命令。
   */
  public static String getReadSectorCommand(int count) {
    // Delegates with key type 0c and the default password named in the javadoc.
    return getReadSectorCommand(count, PWD_TYPE_0C, "000000000000");
  }
  
  /**
   * 生成ReadSector命令。
   * 
   * @param count 扇区号(0~15)
   * @param pwdType
   *        0a (密钥A)、0b (密钥B)
   * @param pwd 密码
   *
   * @return 生成的ReadSector命令。
   */
  public static String getReadSectorCommand(int count, String pwdType, String pwd) {
    if (pwdType == null || !(pwdType.equalsIgnoreCase(PWD_TYPE_0A) || pwdType.equalsIgnoreCase(PWD_TYPE_0B) || pwdType.equalsIgnoreCase(PWD_TYPE_0C)))
      throw new IllegalArgumentException("PWDType must be M1Helper.PWD_TYPE_0A or M1Helper.PWD_TYPE_0B");
    StringBuffer buffer = new StringBuffer();
    buffer.append("0a0407");
    // In this command the sector number comes before the key type.
    buffer.append(getHexString(count)).append(pwdType).append(pwd.replaceAll(" ", "")); 
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 生成设置读取M1卡的方式为自动的命令。
   * @return 生成的设置自动读取M1卡的方式的命令。	
   */
  public static String getSetAutoReadCommand() {
    return "03 04 0b 01";
  }
  
  /**
   *  生成设置读取M1卡的方式为手动的命令。
   *   
   *  @return 生成的设置手动读取M1卡的方式的命令。
   */
  public static String getSetManualReadCommand() {
    return "03 04 0b 00";
  }
  
  /**
   * 生成 WriteAmount 命令。
   * 
   * @param count 块号
   * @param amount 0x00~0xffffffff
   * 
   * @return 生成的 WriteAmount 命令。
   */
  public static String getWriteAmountCommand(int count, int amount) {
    // Only 0 to 0x7fffffff passes, since amount is a signed int.
    if (amount < 0) {
      throw new IllegalArgumentException("Amount must be 0x00 ~ 0xffffffff");
    }
    StringBuffer buffer = new StringBuffer();
    buffer.append("070404");
    buffer.append(getHexString(count));
    // The amount is written as four bytes, least significant first. Example: 0x123 pads to "0123",
    // is emitted as "23" then "01", then zero-filled to "23 01 00 00".
    String hex = Integer.toHexString(amount);
    int len = hex.length();
    // Pad to an even digit count so that substring always takes whole bytes.
    if (len % 2 != 0) {
      hex = "0" + hex;
      len ++;
    }
    for (int i = len - 2; i >= 0; i -= 2) 
      buffer.append(hex.substring(i, i + 2));
    // Fill the high-order bytes with zeros up to eight hex digits.
    if (len < 8) {
      for (int i = 0; i < 8 - len; i ++) 
        buffer.append("0");
    }
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 生成 WriteAmount 命令。
   * 
   * @param block 块号
   * @param load true 时命令带 01 标志，否则带 00
   * @param amount 0x00~0xffffffff
   * 
   * @return 生成的 WriteAmount 命令。
   */
  public static String getWriteAmountCommand(int block, boolean load, int amount) {
    if (amount < 0) {
      throw new IllegalArgumentException("Amount must be 0x00 ~ 0xffffffff");
    }
    StringBuffer buffer = new StringBuffer();
    buffer.append("080406");
		// The load flag byte comes before the block number. The amount follows in the same
		// four-byte order as above.
		buffer.append(load ? "01" : "00");
    buffer.append(getHexString(block));
    String hex = Integer.toHexString(amount);
    int len = hex.length();
    if (len % 2 != 0) {
      hex = "0" + hex;
      len ++;
    }
    for (int i = len - 2; i >= 0; i -= 2) 
      buffer.append(hex.substring(i, i + 2));
    if (len < 8) {
      for (int i = 0; i < 8 - len; i ++) 
        buffer.append("0");
    }
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 生成WriteBlock命令。
   *
   * @param count 块号（0~64）	
   * @param blockData 换成Hex格式的数据
   * 
   * @return 生成的WriteBlock命令。
   */
  public static String getWriteBlockCommand(int count, String blockData) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("130403");
    // Block data is copied as given; its length is not checked here.
    buffer.append(getHexString(count)).append(blockData.replaceAll(" ", ""));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }

  /**
   * 生成修改扇区密码的命令
   * @param count 扇区号(0~15)
   * @param PWDType0 密钥A的类型
   * @param pwdA 密钥A
   * @param PWDType1 密钥B的类型
   * @param pwdB 密钥B
   * @return 生成的修改密码命令。
   */
  public static String getWritePWDCommand(int count,String PWDType0, String pwdA, String PWDType1, String pwdB){
    StringBuffer buffer = new StringBuffer();
    buffer.append("110409");
    buffer.append(getHexString(count));
    // Neither key type is checked here.
    buffer.append(PWDType0).append(pwdA.replaceAll(" ", "")).append(PWDType1).append(pwdB.replaceAll(" ", ""));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 生成WriteSector命令。
   * <p>
   * 注意：使用该方法时，默认密码为 0c  0000 0000 0000
   *
   * @param count 扇区号（0~15）
   * @param sectorData 扇区的数据，需要是64个字符，32个字节
   * 
   * @return 生成的WriteSector命令。
   */
  public static String getWriteSectorCommand(int count, String sectorData) {
    return getWriteSectorCommand(count, PWD_TYPE_0C, "000000000000", sectorData);
  }
  
  /**
   * 生成WriteSector命令。
   *
   * @param count 扇区号（0~15）
   * @param pwdType 
   *        0a (密钥A)、0b (密钥B)、0c (密钥A或者密钥B)
   * @param pwd 密码
   * @param sectorData 扇区的数据，需要是64个字符，32个字节
   * 
   * @return 生成的WriteSector命令。
   */
  public static String getWriteSectorCommand(int count,  String pwdType, String pwd, String sectorData) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("3a0408");
    buffer.append(getHexString(count)).append(pwdType).append(pwd.replaceAll(" ", "")).append(sectorData.replaceAll(" ", ""));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 读取第0~44块。
   * 
   * @param st Settings对象。
   * @return 读取到的全部块的数据。
   */
  public static String readAllBlock(Settings st) {
    // Reads blocks 0 to 44 one at a time, pausing 100 ms after each read.
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i <= 44; i++) { 
      String str = st.getDataWithCipherCode(M1Helper.getReadBlockCommand(i)).trim();
      // Keeps only the first 11 characters of each reply; a shorter reply throws
      // StringIndexOutOfBoundsException.
      str = str.substring(0, 11);
      buffer.append(i + "_" + "Block:" + str + "\n");
      // An interrupt is only printed, and the loop goes on with the next block.
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    return buffer.toString();
  }
  
  /**
   * 读取块 0~64
   * 
   * @param st Settings对象。
   * @param count (0~64)
   * @return 读取的块信息
   */
  public static String readBlock(Settings st, int count) {
    String str = st.getDataWithCipherCode(M1Helper.getReadBlockCommand(count)).trim();
    // Uses the same 11-character cut as readAllBlock, with the same failure on shorter replies.
    str = str.substring(0, 11);
    return str;
  }
  
  /**
   * 使用3DES(或者DUKPT)验证扇区密码。
   * 
   * @param encrptMode 加密方式（3DES，DUKPT）
   * @param count 扇区号
   * @param pwdType 0a 或者 0b
   * @param pwd 密码
   * 
   * @return 生成的canPWD命令。
   */
  public static String receiveCheckPWDCommand(String encrptMode, int count, String pwdType, String pwd) {
    if (pwdType == null || !(pwdType.equalsIgnoreCase(PWD_TYPE_0A) || pwdType.equalsIgnoreCase(PWD_TYPE_0B)))
      throw new IllegalArgumentException("PWDType must be M1Helper.PWD_TYPE_0A or M1Helper.PWD_TYPE_0B");
    StringBuffer buffer = new StringBuffer();
    // The mode must equal _3DES or _DUKPT exactly; the match is case-sensitive.
    if (_3DES.equals(encrptMode)) {
      buffer.append("0c0411");
    }else if (_DUKPT.equals(encrptMode)) {
      buffer.append("0c0421");
    }
    buffer.append(pwdType).append(getHexString(count)).append(pwd.replaceAll(" ", "")); 
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 使用3DES(或者DUKPT)读取块
   * 
   * @param encrptMode 加密方式（3DES，DUKPT）
   * @param count 块号
   * 
   * @return 生成的ReadBlock命令。
   */
  public static String receiveReadBlockCommand(String encrptMode, int count) {
    StringBuffer buffer = new StringBuffer();
    if (_3DES.equals(encrptMode)) {
      buffer.append("030412");
    }else if (_DUKPT.equals(encrptMode)) {
      buffer.append("030422");
    }
    buffer.append(getHexString(count));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 使用3DES(或者DUKPT)读取扇区
   * <p>
   * 注意：使用该方法时，默认密码类型为 0c
   * 
   * @param encrptMode 加密方式（3DES，DUKPT）
   * @param count 扇区号(0~15)
   *
   * @return 生成的ReadSector命令。
   */
  public static String receiveReadSectorCommand(String encrptMode, int count) {
    // Delegates with key type 0c and the fixed password given here.
    return receiveReadSectorCommand(encrptMode, count, PWD_TYPE_0C, "da b1 77 d1 9a 68 0b e2");
  }
  
  /**
   * 使用3DES(或者DUKPT)读取扇区
   * 
   * @param encrptMode 加密方式（3DES，DUKPT）
   * @param count 扇区号(0~15)
   * @param pwdType
   *        0a (密钥A)、0b (密钥B)、0c (密钥A或者密钥B)
   * @param pwd 密码
   *
   * @return 生成的ReadSector命令。
   */
  public static String receiveReadSectorCommand(String encrptMode, int count, String pwdType, String pwd) {
    if (pwdType == null || !(pwdType.equalsIgnoreCase(PWD_TYPE_0A) || pwdType.equalsIgnoreCase(PWD_TYPE_0B) || pwdType.equalsIgnoreCase(PWD_TYPE_0C)))
      throw new IllegalArgumentException("PWDType must be M1Helper.PWD_TYPE_0A or M1Helper.PWD_TYPE_0B");
    StringBuffer buffer = new StringBuffer();
    if (_3DES.equals(encrptMode)) {
      buffer.append("0c0417");
    }else if (_DUKPT.equals(encrptMode)) {
      buffer.append("0c0427");
    }
    buffer.append(getHexString(count)).append(pwdType).append(pwd.replaceAll(" ", "")); 
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 使用3DES(或者DUKPT)写入块
   * 
   * @param encrptMode 加密方式（3DES，DUKPT）
   * @param count 块号（0~64）	
   * @param blockData 换成Hex格式的数据
   * 
   * @return 生成的WriteBlock命令。
   */
  public static String receiveWriteBlockCommand(String encrptMode, int count, String blockData) {
    StringBuffer buffer = new StringBuffer();
    if (_3DES.equals(encrptMode)) {
      buffer.append("130413");
    }else if (_DUKPT.equals(encrptMode)) {
      buffer.append("130423");
    }    
    buffer.append(getHexString(count)).append(blockData.replaceAll(" ", ""));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 使用3DES(或者DUKPT)写入密码
   * 
   * @param encrptMode 加密方式（3DES，DUKPT）
   * @param count 扇区号
   * @param pwdType          0a (密钥A)、0b (密钥B)、0c (密钥A和密钥B)
   * @param oldPwd    旧密码
   * @param newPwdType       0a (密钥A)、0b (密钥B)、0c (密钥A和密钥B) 
   * @param newPwd    新密码
   * 
   * @return 生成的WritePWD命令。
   */
  public static String receiveWritePWDCommand(String encrptMode, int count, String pwdType, String oldPwd, String newPwdType, String newPwd) {
    StringBuffer buffer = new StringBuffer();
    if (_3DES.equals(encrptMode)) {
      buffer.append("150419");
    }else if (_DUKPT.equals(encrptMode)) {
      buffer.append("150429");
    } 
    buffer.append(getHexString(count)).append(pwdType).append(oldPwd.replaceAll(" ", "")).append(newPwdType).append(newPwd.replaceAll(" ", ""));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 使用3DES(或者DUKPT)写入扇区
   * <p>
   * 注意：使用该方法时，默认密码类型为 0c
   * 
   * @param encrptMode 加密方式（3DES，DUKPT）
   * @param count 扇区号（0~15）
   * @param sectorData 扇区的数据，需要是64个字符
   * 
   * @return 生成的WriteSector命令。
   */
  public static String receiveWriteSectorCommand(String encrptMode, int count, String sectorData) {
    return receiveWriteSectorCommand(encrptMode,count, PWD_TYPE_0C,"da b1 77 d1 9a 68 0b e2",sectorData);
  }
  
  /**
   * 使用3DES(或者DUKPT)写入扇区
   * 
   * @param encrptMode
   *        加密方式（3DES，DUKPT）
   * @param count
   *        扇区号（0~15）
   * @param PWDType
   *        密码类型
   * @param pwd
   *        密码
   * @param sectorData
   *        扇区的数据，需要是64个字符
   * 
   * @return 生成的WriteSector命令。
   */
  public static String receiveWriteSectorCommand(String encrptMode, int count, String PWDType,String pwd, String sectorData) {
    StringBuffer buffer = new StringBuffer();
    if (_3DES.equals(encrptMode)) {
      buffer.append("3c0418");
    }else if (_DUKPT.equals(encrptMode)) {
      buffer.append("3c0428");
    }
    buffer.append(getHexString(count)).append(PWDType).append(pwd.replaceAll(" ", "")).append(sectorData.replaceAll(" ", ""));
    return buffer.toString().replaceAll("..", "$0 ").trim();
  }
  
  /**
   * 写入指定块。
   * 
   * @param st 
   *        Settings对象。
   * @param count 
   *        块号（0~64）
   * @param blockData 
   *        块的数据。
   *        <p>
   *        注意：需要为Hex格式的数据，即32个字符串
   * @return 设备有返回数据时为 true
   */
  public static boolean writeBlock (Settings st, int count, String blockData) {
    // Spaces are stripped, then short data is right-padded with '0' to 32 hex digits (16 bytes),
    // e.g. "1122" gets 28 zeros. Longer data is passed on unchanged.
    String temp = blockData.trim().replaceAll(" ", "");
    if (temp.length() != 32) {  //写入数据不足16个字节以上，用0补齐
      int temp1 = 32 - temp.length();
      for (int i = 0; i < temp1; i++) {
        temp += "0";
      } 
    }
    String writeBlock = M1Helper.getWriteBlockCommand(count, temp.replaceAll("..", "$0 ").trim());
    String hex = st.getDataWithCipherCode(writeBlock);
    // Any non-null reply counts as success; its content is not checked.
    if (hex == null) {
      return false;
    } else {
      return true;
    }
  }
}
