/*
 * Default identity fields of the ID card reader module: a 16-byte id buffer plus public, mutable
 * type, version and status fields.
 */
package sunrise;

public class DeviceInfo {
    public byte[] id =new byte[16];
    public byte factoryNo = 6 ; //二代证模块的厂商编号
    public String deviceType ="SR-10000-011"; //二代证模块的型号代码
    public byte useFlg; //模块启用状态
    public String softVersion="2.0";      //二代证模块软件版本信息
    public String hardwareVersion ="2.0";       //二代证模块硬件版本信息

}
