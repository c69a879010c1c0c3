package com.renletro.callback;

import android.content.Context;
import com.renletro.exception2.SunriseException;

// PrinterDevice - 对外暴露设备级能力
public interface PrinterDevice {
    // 初始化打印设备
    void initialize(Context context, PrintCallback callback);

    // 获取打印服务
    PrintService getPrinter() throws SunriseException;

    // 获取打印机的名称
    String getDeviceName() throws SunriseException;

    // 获取文本提供者
    TextProvider getTextProvider() throws SunriseException;
}
