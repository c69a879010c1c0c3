/*
 * Wraps a ReaderCore Bluetooth connection as a CardChannel, so that SimCardOperations can send
 * each card command through transmitCard. registerBluePos must connect first, which sets opened.
 * The methods that check opened power the card, run one operation, and call closedReader in a
 * finally block, so each of them ends the connection and the next one needs another
 * registerBluePos. The readBankCardNum, readMobile* and writeMobileCard* methods skip the opened
 * check and only power the card off afterwards, leaving the connection up. Failure results differ
 * by method: "-2" when power-on fails, "-1" when a query throws, and "-3" from writeScaleCard.
 */
package sunrise.bluetooth;

import android.content.Context;
import android.util.Log;

import com.renletro.idcard2.CardChannel;
import com.renletro.idcard2.SimCardOperations;
import com.renletro.codec2.HexCodec;
import com.renletro.icardreader.model.IDReadCardInfo;
import com.renletro.reader.ReaderCore;

public class SRBtPosReader
  implements CardChannel
{
  private ReaderCore core;
  /**
   * Set only from the result of registerBluePos and cleared by closedReader; methods that check it
   * return the no-device code without touching the card.
   */
  private boolean opened = false;
  private String tag = getClass().getName();

  public SRBtPosReader(Context context)
  {
    core = new ReaderCore(context);
  }

  /**
   * Same steps as writeIMSI, but it does not close the reader, so writeSimCard can follow it with
   * writeMSGNumber on the same connection. Returns 0 if an exception is thrown.
   */
  private int writeIMSItoUnicom(String imsi)
  {
    try
    {
      if (!opened)
      {
        Log.e(tag, "未连接写卡器");
        return Integer.parseInt( IDReadCardInfo.RES_CARD_NO_DERVICE);
      }
      if (!cardPowerOn())
      {
        Log.e(tag, "上电失败");
        return Integer.parseInt(IDReadCardInfo.RES_CARD_FAILED);
      }
      return new SimCardOperations(this).writeImsi(imsi);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  @Override
  public void cardPowerOff()
  {
    this.core.powerOff();
  }

  public boolean cardPowerOn()
  {
    return this.core.powerOn();
  }

  /**
   * Clears opened even when close throws, so later opened-checking calls report no device until
   * registerBluePos connects again.
   */
  public void closedReader()
  {
      System.out.println("关闭阅读器");
    try
    {
      this.core.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.opened = false;
  }

  /**
   * The finally block runs on every path, including the early returns, so the reader is closed
   * even when it was never opened.
   */
  public String queryImsi()
  {
    try
    {
      if (!this.opened)
        return IDReadCardInfo.RES_CARD_NO_DERVICE;
      if (!cardPowerOn())
        return IDReadCardInfo.RES_CARD_FAILED;
      return 
         new SimCardOperations(this).readImsi();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return "-1";
    }finally{ closedReader();}
  }

      public String queryPhoneNumber()
      {
        try
        {

          if (!this.opened)
            return IDReadCardInfo.RES_CARD_NO_DERVICE;
          if (!cardPowerOn())
            return IDReadCardInfo.RES_CARD_FAILED;
          return 
             new SimCardOperations(this).readPhoneNumber();
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return "-1";
        }finally{ closedReader();}
      }
  public String queryUsimNo()
  {
    try
    {
      if (!this.opened)
        return IDReadCardInfo.RES_CARD_NO_DERVICE;
      if (!cardPowerOn())
        return IDReadCardInfo.RES_CARD_FAILED;
      return 
         new SimCardOperations(this).readIccid();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return "-1";
    }finally{ closedReader();}
  }

  /**
   * There is no opened check and no try block. Power is turned off only on the success path, and
   * exceptions reach the caller.
   */
  public String readBankCardNum()
  {

      if (!cardPowerOn())
        return IDReadCardInfo.RES_CARD_FAILED;

      SimCardOperations operations=new SimCardOperations(this);
      String rs =
           operations.readBankCardNumber();
    cardPowerOff();
      return rs;
  }

  /**
   * Reads the IMSI and ICCID in one power-up and closes the reader afterwards on every path.
   */
  public IDReadCardInfo readCardInfo()
  {
      IDReadCardInfo r=new IDReadCardInfo();
    try
    {
      if (!this.opened){
          r.retCode= IDReadCardInfo.RES_CARD_NO_DERVICE;
          return r;
      }
      if (!cardPowerOn()){
          r.retCode= IDReadCardInfo.RES_CARD_FAILED;
          return r;
      }

        SimCardOperations operations=new SimCardOperations(this);
       String imsi=
             operations.readImsi();

       String iccid=
               operations.readIccid();
       // An IMSI result of "-1" marks type "1", otherwise "0". For example, IMSI "-1" with a
       // readable ICCID gives type "1" and success.
       r.CARDTYPE="-1".equalsIgnoreCase(imsi)?"1":"0";
        // An ICCID result of "-1" sets the failed code and stores an empty ICCID.
        if("-1".equalsIgnoreCase(iccid)){
            r.retCode= IDReadCardInfo.RES_CARD_FAILED;
            iccid="";
        }else{
            r.retCode= IDReadCardInfo.RES_CARD_SUCCESS;
        }
        r.ICCID=iccid;
    }
    catch (Exception e)
    {
      e.printStackTrace();
        r.retCode= IDReadCardInfo.RES_CARD_FAILED;
    }finally{
      closedReader();
    }
      return r;
  }

  /**
   * If the first read returns "-1", the alternate read runs while the card is still powered.
   */
  public String readMobileCardAllInfo()
  {
    if (!cardPowerOn())
      return "-2";
      SimCardOperations operations=new SimCardOperations(this);
        String rs =
             operations.readAllInfo();
        if(rs.equals("-1")){
            rs =
                    operations.readAllInfoAlternate();
        }
    cardPowerOff();
      return rs;
  }

  public String readMobileCardInfo()
  {
    if (!cardPowerOn())
      return "-2";
      String rs =
    new SimCardOperations(this).readMobileCardInfo();
    cardPowerOff();
      return rs;
  }

  /**
   * Unlike readMobileCardAllInfo, this powers the card off after the first attempt and powers it
   * on again before the alternate read. A failed second power-on returns "-2".
   */
  public String readMobileICCardSN()
  {
      if (!cardPowerOn())
          return "-2";

      SimCardOperations operations=new SimCardOperations(this);
      String rs =
               operations.readIcCardSn();
      cardPowerOff();

      if(rs.equals("-1")){
          if (!cardPowerOn())
              return "-2";
          rs=operations.readIcCardSnAlternate();
          cardPowerOff();
      }
      return rs;
  }

  /**
   * Proceeds only when retCode equals "0". It copies the ICCID's default-charset bytes to the
   * start of the caller's buffer and returns 1 for type "1" or 0 for type "0". A buffer shorter
   * than the ICCID throws, the exception is caught, and the method returns -1. Because
   * readCardInfo closes the reader, this call does too.
   */
  public int readSimICCID(byte[] iccid)
  {
      try{
        IDReadCardInfo  info =this.readCardInfo();
          if(info.retCode.equals("0")) {
              if(info.CARDTYPE.equals("1")){
                  byte[] idccidBuffer=info.ICCID.getBytes();
                  System.arraycopy(idccidBuffer, 0, iccid, 0, idccidBuffer.length);
                  return 1;
              }else if(info.CARDTYPE.equals("0")) {
                  byte[] idccidBuffer=info.ICCID.getBytes();
                  System.arraycopy(idccidBuffer, 0, iccid, 0, idccidBuffer.length);
                  return 0;
              }
          }
      }catch(Exception e){
          e.printStackTrace();
      }
      return -1;
  }

  public boolean registerBluePos(String macAddress)
  {
    this.opened = this.core.connect(macAddress);
    return this.opened;
  }

      @Override
      public byte[] transmitCard(byte[] cmdApdu){
        // Each command goes to the core as hex text, and the hex reply is decoded back to bytes.
        // Both are logged.
        String cmd= HexCodec.bytesToHex(cmdApdu, 0, 0, cmdApdu.length);
          String response=core.transmit(cmd);
          Log.d(tag,cmd+"\n"+response);
          return HexCodec.hexToBytes(response);
      }
  /**
   * Closes the reader on every path; returns 0 if an exception is thrown.
   */
  public int writeIMSI(String imsi)
  {
    try
    {
      if (!this.opened)
        return Integer.parseInt( IDReadCardInfo.RES_CARD_NO_DERVICE);
      if (!cardPowerOn())
        return Integer.parseInt(IDReadCardInfo.RES_CARD_FAILED);
        return  new SimCardOperations(this).writeImsi(imsi);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }finally{ closedReader();}
    return 0;
  }

  /**
   * The finally block closes the reader, so in writeSimCard this step ends the connection left
   * open by writeIMSItoUnicom.
   */
  public int writeMSGNumber(String number, byte small)
  {
    try
    {
      if (!this.opened){
        Log.e(tag,"未连接写卡器");
        return Integer.parseInt( IDReadCardInfo.RES_CARD_NO_DERVICE);
      }
      if (!cardPowerOn()){
         Log.e(tag,"上电失败");
        return Integer.parseInt(IDReadCardInfo.RES_CARD_FAILED);
      }
        return  new SimCardOperations(this).writeMessageNumber(number, small);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
      finally{ closedReader();}
    return 0;
  }

  /**
   * No opened check: "-2" if power-on fails, otherwise the operation's result after powering off.
   */
  public String writeMobileCard(String data)
  {
    if (!cardPowerOn())
      return "-2";
    String rs =  new SimCardOperations(this).writeMobileCard(data);
    cardPowerOff();
      return rs;
  }

  public String writeMobileCardSicuan(String rndCardData)
  {
      if (!cardPowerOn())
          return "-2";
      String rs =  new SimCardOperations(this).writeMobileCardSichuan(rndCardData);
      cardPowerOff();
      return rs;
  }

  /**
   * Not opened, power-on failure and any exception all give "-3". A result of "0" is passed
   * through. Any other result is expected as two parts joined by "||" and the second part is
   * returned, so "x||12" gives "12". A result without "||" throws on index 1 and ends as "-3".
   */
  public String writeScaleCard(String rndCardData, String checkCode, String cardNo, String password)
  {
    try
    {
      if (!this.opened)
        return "-3";
      if (!cardPowerOn())
        return "-3";
      String rs = new SimCardOperations(this).writeScaleCard(rndCardData, checkCode, cardNo, password);

        Log.d("DEBUG",""+rs);
        if(rs.equals("0")){
            return "0";
        }else {
           return rs.split("\\|\\|")[1];
        }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return "-3";
    }finally{ closedReader();}

  }

  /**
   * Both steps must return 1. If the IMSI step fails, the method returns before writeMSGNumber, so
   * the reader is not closed.
   */
  public boolean writeSimCard(String imsi, String smsCenterNo)
  {

    System.out.println("写入IMSI:" + imsi+",smsNo:"+smsCenterNo);
    int result = writeIMSItoUnicom(imsi);
    if(result!=1) return false;
      result=writeMSGNumber(smsCenterNo,(byte)0);
    if(result!=1) return false;
    return true;
  }
}
