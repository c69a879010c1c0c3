package com.dralero.mid.inf;

/**
 * Shell and AT command helpers report failure only through their boolean result. None declares a
 * checked exception, so callers must test the return value.
 */
public interface SystemUtilInf {

    /**
     *#mount (read-only, read-write) /dev/block/mmcblk0p23 /boot
     *#mount (read-only, read-write) /dev/block/mmcblk0p24 /system
     * @param deviceNode  /dev/block/mmcblk0p23   /dev/block/mmcblk0p24
     * @return
     */
    boolean mount(String deviceNode, String cmdBody);

    /**
     * 卸载分区 ,比如mount   /boot 可以umount /boot
     * @param partition
     * @return
     */
    boolean umout(String partition);


    /**
     *#mount (read-only, read-write) /dev/block/mmcblk0p23 /boot
     *#mount (read-only, read-write) /dev/block/mmcblk0p24 /system
     *安装 apk chmod 777  /sdcard/XXXX.apk
     * @param apkPath   /sdcard/XXXX.apk
     * @return
     */
    boolean chmod(String apkPath, String cmdBody);

    /**
     * 安装APK
     * 执行安装 adb shell pm install -r /sdcard/XXXX.apk
     * @param apkPath   /sdcard/XXXX.apk
     * @return
     */
    boolean installApk(String apkPath);

    /**
     * 卸载APK
     * 卸载 adb shell pm uninstall <包名>
     * @param pack    包名
     * @return
     */
    boolean uninstallAPK(String pack);

    /**
     * 获取指定的APP进程
     * 获取指定app 的进程  adb shell am start -n "-c  android.intent.category.MONKEY --user 0 <包名>/.MainActivity  "
     * am start -n com.example.android.apis/com.example.android.apis.graphics.FingerPaint -a android.intent.action.MAIN -c android.intent.category.LAUNCHER
     * @param cmd    am start -n /.MainActivity --user 0 -c android.intent.category.MONKEY
     * @return
     */
    boolean am(String cmd);

    /**
     * 执行AT 指令
     * AT+XXXX=XXXX, XXXX为AT 指令
     * @param portPath  /dev/xxxx
     * @param cmdBody   AT+XXXX=XXXX
     * @return  取决于协议栈的返回 , 成功返回OK
     */
    boolean atCmd(String portPath, String cmdBody);

    /**
     * adb shell logcat | grep OpenGL > /sdcard/mylog.txt（可以取得含有OpenGL字符串的日志写到/sdcard/mylog.txt文件中）
     * @param cmdBody /sdcard/mylog.txt
     * @return
     */
    boolean logcat(String cmdBody);


}
