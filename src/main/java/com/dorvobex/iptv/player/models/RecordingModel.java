package com.dorvobex.iptv.player.models;

/** A recorded file on the device: its name and its path. */
public class RecordingModel {
    public String fileName;
    public String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
