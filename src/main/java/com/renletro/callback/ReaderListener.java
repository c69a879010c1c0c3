package com.renletro.callback;

// 读卡器监听
public interface ReaderListener {
}
