// Stand-in for the WLT photo decoder of the ID-card reader vendor (native libDecodeWlt.so, not to be had).
// Called by sunrise.IDImageUtil; without the library the call throws UnsatisfiedLinkError, which the caller catches.
package cn.com.shptbm.idcr;

public class DecodeWlt {

    /** Decodes the card's WLT photo file into an image file. */
    public native int Wlt2Bmp(String wltPath, String bmpPath);
}
