/*
 * Turns the portrait bytes read from an ID card into Bitmaps and starts generation of card images.
 * Data of exactly 1024 bytes is written to a fixed .wlt file on external storage, converted by
 * DecodeWlt into a fixed .png file, and that PNG is read back. Any other length is decoded
 * directly as an image. Both file paths are fixed names in the external storage root, so every
 * call overwrites the same two files. Errors are printed or logged and then turned into null
 * results rather than thrown.
 */
package sunrise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import cn.com.shptbm.idcr.DecodeWlt;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.reader.ConsoleLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class IDImageUtil {

    /**
     * 将二代证解码的头像转换为比特图
     *
     * @param image 二代证解码的头像字节数组
     * @return 比特图，失败返回null
     */
    public static Bitmap dealIDImage(byte[] image) {
        Bitmap map = null;

        try {
            // 1024字节的定长数据需要先解码，其他数据直接按图片解析
            if (image.length == 1024) {
                // The stream returned here may be null when the PNG cannot be opened; it is not
                // closed in this method.
                map = BitmapFactory.decodeStream(IDImageUtil.decodeImageToFileInputStream(image));
            } else {
                map = BitmapFactory.decodeByteArray(image, 0, image.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 将二代证解码的头像转换为字节数组
     *
     * @param image 二代证解码的头像字节数组
     * @return 头像字节数组，1024字节的定长数据返回null
     */
    public static byte[] dealIDImageToByteArray(byte[] image) {
        byte[] bi = null;

        // For 1024-byte input, bi stays null, so the result is null; other lengths return the same
        // array, not a copy.
        try {
            if (image.length == 1024) {
                decodeImage(null);
            } else {
                bi = image;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bi;
    }

    // 将头像数据写入wlt文件，再解码为png文件
    private static void decodeImage(byte[] image) {
        String wltPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/123.wlt";
        String pngPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/123.png";
        // The Throwable catch also takes Errors, not only Exceptions, so no failure of the decode
        // step reaches the caller. Callers can see a failure only through the PNG being absent.
        try {
            FileOutputStream fos = new FileOutputStream(new File(wltPath));
            try {
                fos.write(image);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Wlt2Bmp reads wltPath and writes pngPath, so the write above must finish first.
            new DecodeWlt().Wlt2Bmp(wltPath, pngPath);
        } catch (FileNotFoundException e) {
            ConsoleLog.error("解码头像失败");
            System.out.println("解码头像失败");
            e.printStackTrace();
        } catch (Throwable e) {
            ConsoleLog.error("解码头像失败，不支持64位处理器");
            System.out.println("解码头像失败，不支持64位处理器");
            e.printStackTrace();
        }
    }

    /**
     * Must run decodeImage before opening the PNG, because the PNG it reads is the file that
     * decodeImage writes.
     */
    private static FileInputStream decodeImageToFileInputStream(byte[] image) {
        decodeImage(image);
        FileInputStream fis;
        try {
            fis = new FileInputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/123.png");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fis = null;
        }
        return fis;
    }

    public static Bitmap getImageToChange(Bitmap bitmap) {
        // Result is a new ARGB_8888 bitmap of the same size, so alpha can be set per pixel.
        Bitmap mBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (null == bitmap) {
            return mBitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int color = bitmap.getPixel(j, i);
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                int a = Color.alpha(color);

                // 图片白色背景，设为透明
                if (r >= 225 && g >= 225 && b >= 225) {
                    a = 0x00;
                }
                mBitmap.setPixel(j, i, Color.argb(a, r, g, b));
            }
        }
        return mBitmap;
    }

    /**
     * 生成二代证照片
     *
     * @param activity {@link Activity}
     * @param card     {@link IdentityCardZ}
     * @return 成功或失败均返回：{@link com.renletro.result.Result}
     */
    public static Object makeIDImage(Activity activity, IdentityCardZ card) {
        // Each call builds a new IdCardImage, so no field state is shared between calls.
        return new IdCardImage(activity).generate(card);
    }
}
