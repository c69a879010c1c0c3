/*
 * Carries six version fields across Binder as raw byte arrays: boot and application hardware
 * version, software version and build time. Each is turned into a String on request. The parcel
 * constructor and writeToParcel handle the fields in the same order, boot group first, so a change
 * to one must be matched in the other.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.mid.util.M3HexUtil;
import com.dralero.dev.util.ParcelableUtil;

public class PINPadVersion implements Parcelable {
   /**
    * CREATOR rebuilds instances through the package-private parcel constructor; newArray only
    * allocates.
    */
   public static final Creator CREATOR = new Creator() {
      public PINPadVersion createFromParcel(Parcel parcel) {
         return new PINPadVersion(parcel);
      }

      public PINPadVersion[] newArray(int size) {
         return new PINPadVersion[size];
      }
   };
   /**
    * A no-arg instance starts with zero-filled buffers: 32 bytes for build times and 16 for
    * versions. The parcel constructor and the setters replace them with whatever array they are
    * given.
    */
   private byte[] appBuildTime = new byte[32];
   private byte[] appHardVer = new byte[16];
   private byte[] appSoftVer = new byte[16];
   private byte[] bootBuildTime = new byte[32];
   private byte[] bootHardVer = new byte[16];
   private byte[] bootSoftVer = new byte[16];

   public PINPadVersion() {
   }

   PINPadVersion(Parcel parcel) {
      this.bootHardVer = ParcelableUtil.readByteArray(parcel);
      this.bootSoftVer = ParcelableUtil.readByteArray(parcel);
      this.bootBuildTime = ParcelableUtil.readByteArray(parcel);
      this.appHardVer = ParcelableUtil.readByteArray(parcel);
      this.appSoftVer = ParcelableUtil.readByteArray(parcel);
      this.appBuildTime = ParcelableUtil.readByteArray(parcel);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Each getter converts the stored bytes with M3HexUtil.charBytesToString at call time, and no
    * String is cached.
    */
   public String getAppBuildTime() {
      return M3HexUtil.charBytesToString(this.appBuildTime);
   }

   public String getAppHardVer() {
      return M3HexUtil.charBytesToString(this.appHardVer);
   }

   public String getAppSoftVer() {
      return M3HexUtil.charBytesToString(this.appSoftVer);
   }

   public String getBootBuildTime() {
      return M3HexUtil.charBytesToString(this.bootBuildTime);
   }

   public String getBootHardVer() {
      return M3HexUtil.charBytesToString(this.bootHardVer);
   }

   public String getBootSoftVer() {
      return M3HexUtil.charBytesToString(this.bootSoftVer);
   }

   /**
    * Setters keep the caller's array reference, so later changes to that array show up in this
    * object.
    */
   public void setAppBuildTime(byte[] appBuildTime) {
      this.appBuildTime = appBuildTime;
   }

   public void setAppHardVer(byte[] appHardVer) {
      this.appHardVer = appHardVer;
   }

   public void setAppSoftVer(byte[] appSoftVer) {
      this.appSoftVer = appSoftVer;
   }

   public void setBootBuildTime(byte[] bootBuildTime) {
      this.bootBuildTime = bootBuildTime;
   }

   public void setBootHardVer(byte[] bootHardVer) {
      this.bootHardVer = bootHardVer;
   }

   public void setBootSoftVer(byte[] bootSoftVer) {
      this.bootSoftVer = bootSoftVer;
   }

   /**
    * Write order must mirror the parcel constructor: boot hardware, boot software, boot build
    * time, then the app trio.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      ParcelableUtil.writeByteArray(parcel, this.bootHardVer);
      ParcelableUtil.writeByteArray(parcel, this.bootSoftVer);
      ParcelableUtil.writeByteArray(parcel, this.bootBuildTime);
      ParcelableUtil.writeByteArray(parcel, this.appHardVer);
      ParcelableUtil.writeByteArray(parcel, this.appSoftVer);
      ParcelableUtil.writeByteArray(parcel, this.appBuildTime);
   }
}
