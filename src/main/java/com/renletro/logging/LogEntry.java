/*
 * Supplies the target log file name and the text line to write.
 */
package com.renletro.logging;

/**
 * 日志记录对象，实现该类，并且放入到队列中的日志将会被写入文件 只需要将自己的日志加入到队列即可， 由线程负责日志存盘
 */
public interface LogEntry {
    String getContent();

    String getName();
}
