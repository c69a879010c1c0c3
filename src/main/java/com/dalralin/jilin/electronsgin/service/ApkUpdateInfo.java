/*
 * Holds the server's version data: version code, description, download URL, file size and a list
 * of geo strings. These fields are read through getters only, while cityList is a public field
 * read and written directly.
 */
package com.dalralin.jilin.electronsgin.service;

import com.dalralin.jilin.electronsgin.data.CityInfo;

import java.util.List;

/**
 * 服务器版本信息(APKINFO/apkversion.txt)
 */
public class ApkUpdateInfo {
    private int versioncode;
    private String description;
    private String apkurl;
    private long apkfilesize;
    private List<String> geos;
    public List<CityInfo> cityList;

    public int getVersioncode() {
        return versioncode;
    }

    public String getDescription() {
        return description;
    }

    public String getApkurl() {
        return apkurl;
    }

    public long getApkfilesize() {
        return apkfilesize;
    }

    public List<String> getGeos() {
        return geos;
    }
}
