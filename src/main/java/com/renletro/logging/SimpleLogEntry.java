/*
 * Log entry whose name selects the daily log file and whose content pieces are joined with commas
 * by IdGenerator.join.
 */
package com.renletro.logging;

import com.renletro.util.IdGenerator;

/**
 * 普通日志记录
 */
public class SimpleLogEntry implements LogEntry {

    private String content;
    private String name;

    public SimpleLogEntry(String name, String... content) {
        this.name = name;
        this.content = IdGenerator.join(content, ",");
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public String getName() {
        return this.name;
    }

}
