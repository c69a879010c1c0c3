/*
 * Value holder for one stored work-order file: name, path, length kept as text, and an upload
 * message. Only upMessage can change after construction, through setUpMessage; the other three are
 * fixed by the constructor.
 */
package com.dalralin.jilin.electronsgin.model;

/**
 * 留存工单文件信息
 */
public class AGFilesInfo {
    private String fileName;
    private String filePath;
    private String fileLength;
    private String upMessage;

    public AGFilesInfo(String fileName, String filePath, String fileLength, String upMessage) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileLength = fileLength;
        this.upMessage = upMessage;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileLength() {
        return fileLength;
    }

    public String getUpMessage() {
        return upMessage;
    }

    public void setUpMessage(String upMessage) {
        this.upMessage = upMessage;
    }
}
