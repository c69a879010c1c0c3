/*
 * A single recursive method that mirrors an asset directory onto disk, so files packed in the APK
 * can be opened by path.
 */
package dev;

import android.content.Context;

import com.cyvitor.seetaverify.utils.FileUtils;

import java.io.File;
import java.io.IOException;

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
            // Creates dstDir and any missing parent folders before the first entry is written into
            // it.
            new File(dstDir).mkdirs();
            for (String name : names) {
                String src = srcAssetDir + "/" + name;
                File dst = new File(dstDir, name);
                String[] children = context.getAssets().list(src);
                // AssetManager.list gives an empty array for a plain file, so only an entry with
                // children recurses and every other entry is copied as a file.
                if (children != null && children.length > 0) {
                    CopyAssets(context, src, dst.getPath());
                } else {
                    FileUtils.copyFromAsset(context, src, dst, false);
                }
            }
        } catch (IOException e) {
            // The exception ends only this level's loop; a failure inside a recursive call stops
            // that subdirectory and the parent goes on with its next entry.
            e.printStackTrace();
        }
    }
}
