package com.dralero.mid.inf;

/**
 * VFD显示设备接口, 提供VFD 的初始化, 功能释放以及显示内容等基础接口
 *
 */
public interface VFDCustomDisplayDevInf {
    /**
     * This method is open VFD CustomDisplayDev</p>
     * Example:</p><code>
     * vfdDisplayDev.open()</code>
     *
     * @throws Exception
     */
    public void open() throws Exception;

    /**
     * This method is close VFD CustomDisplayDev</p>
     * Example:</p><code>
     * vfdDisplayDev.close()</code>
     *
     * @throws Exception
     */
    public void close() throws Exception;

    /**
     *  This method is initial VFD CustomDisplayDev</p>
     * initial before you can display the normal display function</p>
     * Example:</p><code>
     *         vfdDisplayDev.initial();<code>
     * @throws Exception
     */
    public void initial() throws Exception;

    /**
     *  This Method is clear VFD screen</p>
     * Example:</p><code>
     *         vfdDisplayDev.clear();<code>
     * @throws Exception
     */
    public void clear() throws Exception;

    /**
     *  This Method is display numeric and string on VFD</p>
     * Example:</p><code>
     *         vfdDisplayDev.display(new byte[]{(byte) 0xFE,(byte) 0xF0,0x20,0x20,0x00,0x08,(byte) 0xA0,(byte) 0xA3,(byte) 0xA4});<code>
     * @param data
     * @throws Exception
     */
    public void display(byte[] data) throws Exception;

    /**
     * This Method is showing various symbols for VFD</p>
     *  Example:</p><code>
     *         vfdDisplayDev.ledctrl(new byte[]{(byte) 0xA3,(byte) 0xFF});<code>
     * @param data 符号 + 开关状态
     *                有效输入小键盘符号表：
     *             -- 0x41:o  小写字母o
     *                0x42:k  小写字母k
     *                0x43:.  句点
     *                0x44:,  逗号
     *                0x45:-  短横线
     *                0xA1:VFD  大写字母VFD
     *                0xA2:ERROR
     *                0xA3:CORRECT 正确
     *                0xA4:PASS
     *                其它字符无效
     *                开关状态 open or close the led lights,
     *                以“FF”“00”作为后续处理标识位。
     * @throws Exception
     */
    public void ledctrl(byte[] data) throws Exception;
}
