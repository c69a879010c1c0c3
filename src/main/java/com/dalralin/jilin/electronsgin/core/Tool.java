/*
 * File helpers for the template workflow: list the names in a directory, write base64-decoded
 * content to a file, and append text to a file. Names returned by getFileName collect in the list
 * field, which the instance keeps between calls.
 */
package com.dalralin.jilin.electronsgin.core;

import android.util.Base64;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @说明：文件操作工具类
 */
public class Tool {
    List list = new ArrayList();

    /**
     * 获取该目录下所有文件和文件夹的名称
     * 
     * @param dir
     * @return 将所有文件和文件夹的名称存在list中
     */
    public List getFileName(String dir) {
        File f = new File(dir);
        File[] files = null;
        if (!f.exists()) {
            System.out.println(dir + " not exists");
            // A missing directory gives null rather than an empty list.
            return null;
        }
        files = f.listFiles();
        for (int i = 0; i < files.length; i++) {
            File fs = files[i];
            // Only bare names are stored, not paths, and directories are listed alongside files.
            list.add(fs.getName());
            if (fs.isDirectory()) {
                System.out.println(fs.getName() + " [目录]");
            } else {
                System.out.println(fs.getName());
            }
        }
        return list;
    }

    /**
     * 将base64字符串转换为文件
     * 
     * @param path 文件路径
     * @param base64 base64数据
     * @return
     */
    public  File encodeBase64ToFile(String path, String base64) throws Exception {
        FileOutputStream fstream = null;
        File targetFile = new File(path);
        try {
            // FileOutputStream below truncates an existing file, so old content is replaced rather
            // than appended to.
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            // Malformed base64 makes Base64.decode throw IllegalArgumentException, which is not an
            // IOException and so passes on to the caller.
            final byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            int n;
            byte[] buffer = new byte[1024];
            fstream = new FileOutputStream(targetFile);
            // Copies the decoded bytes in 1024-byte chunks; the finally block closes the output
            // stream even if writing fails.
            while ((n = stream.read(buffer)) != -1) {
                fstream.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }
    
    
    /**
     * 将字符串追加写入文件
     */
    public static String appendToFile(String path,String con) {
        String flag;
        FileOutputStream fileOutputStream = null;
        BufferedWriter bufferedWriter = null;
        try{
            // The true flag opens the file in append mode, so con goes after any existing content.
            // The method returns "0" on success and "1" on any exception.
            fileOutputStream = new FileOutputStream(path,true);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            
            String builder = con;
            bufferedWriter.write(builder);
            bufferedWriter.close();
            flag = "0";
        }catch (Exception e){
            e.printStackTrace();
            flag = "1";
        }
        return flag;
    }
}
