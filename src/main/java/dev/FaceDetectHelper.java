package dev;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 活体检测 SDK 的模型文件准备
 */
public class FaceDetectHelper {

    /**
     * 把 assets 下的 srcAssetDir 目录（含子目录）复制到 dstDir，已有的文件不再复制
     */
    public static void CopyAssets(Context context, String srcAssetDir, String dstDir) {
        try {
            String[] names = context.getAssets().list(srcAssetDir);
            if (names == null) {
                return;
            }
            new File(dstDir).mkdirs();
            for (String name : names) {
                String src = srcAssetDir + "/" + name;
                File dst = new File(dstDir, name);
                String[] children = context.getAssets().list(src);
                if (children != null && children.length > 0) {
                    CopyAssets(context, src, dst.getPath());
                } else if (!dst.exists()) {
                    copy(context.getAssets().open(src), dst);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, File dst) throws IOException {
        OutputStream out = new FileOutputStream(dst);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        out.close();
        in.close();
    }
}
