/*
 * Converts between ASCII hex digits held in byte arrays and packed bytes, and formats bytes as an
 * uppercase hex string. The allocating methods size the output and delegate to the Into variants,
 * where len counts hex digits and fromHigh makes an odd count pad the leading nibble with zero.
 */
package com.renletro.codec;

/*
 *  com.renletro.codec.HexCodec 用于Hex字节数组的编码
 */
public class HexCodec
{
    public static byte[] hexToBytes(byte[] hex, int off, int len, boolean fromHigh)
    { 
        byte[] buf = new byte[(len + 1) / 2]; 
        hexToBytesInto(hex, off, len, buf, 0, fromHigh);
        return buf; 
    } 

    public static void hexToBytesInto(byte[] hex, int off, int len, byte[] buf, int pos, boolean fromHigh)
    {
        // 0x55 means no pending nibble; starting at 0 for an odd len with fromHigh pairs the first
        // digit with a leading zero, so "ABC" gives 0x0A,0xBC.
        int b=((len&1)==1 && fromHigh) ? 0:0x55;
        for (int i = 0; i < len; i++)
        {
            int n;
            if(hex[off]>='a') n=hex[off]-'a'+10;
            else if(hex[off]>='A') n=hex[off]-'A'+10;
            else if(hex[off]>='0') n=hex[off]-'0';
            else n=0;
            off++;
            if(b==0x55){b=(byte)n;continue;}
            buf[pos]=(byte)((b<<4)|n);
            pos++;
            b=0x55;
        }
        // Without fromHigh a leftover digit fills the last byte's high nibble: "ABC" gives
        // 0xAB,0xC0.
        if(b!=0x55) buf[pos]=(byte)(b<<4);
    } 
    
    public static void bytesToHexInto(byte[] buf, int off, byte[] hex, int pos, int len, boolean fromHigh)
    {
        int n;
        // Starting n at 1 skips the first byte's high nibble, so 3 digits from 0x0A,0xBC print
        // "ABC".
        if((len&1)==1 && fromHigh)
        {
            len++;
            n=1;
        }
        else
        {
        	n=0;
        }
		for(;n<len;n++)
        {
            byte b;
            if((n&1)==1)
            {
                b=(byte)(buf[off]&15);
                off++;
            }
            else b=(byte)((buf[off]>>4)&15);
            hex[pos]=b;
            if(hex[pos]>9) hex[pos]+=(byte)('A'-10);
            else hex[pos]+=(byte)'0';
            pos++;
        }
    }
    
    public static byte[] bytesToHex(byte[] buf, int off, int len, boolean fromHigh)
    {
        byte[] hex=new byte[len];
        bytesToHexInto(buf, off, hex, 0, len, fromHigh);
        return hex;
    }
    
    public static String toHexString( byte[] bs, int len) {
        if( bs == null )
            return null;
        StringBuilder sb = new StringBuilder(len*2);
        for( int i = 0; i < len; ++i )
        {
        	sb.append( "0123456789abcdef".charAt( (bs[i] >> 4) & 0x0f)  );
            sb.append( "0123456789abcdef".charAt( bs[i] & 0x0f)  );
        }
        return sb.toString().toUpperCase();
    }
}
