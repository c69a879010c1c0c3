/*
 * Holds a type byte and hash, signature and message arrays that are passed to firmwareSignAuth. It
 * moves them across Binder as a Parcelable and flattens them into one command buffer with getCmd.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

public class PINSignCmd implements Parcelable {
   public static final Creator CREATOR = new Creator() {
      public PINSignCmd createFromParcel(Parcel parcel) {
         return new PINSignCmd(parcel);
      }

      public PINSignCmd[] newArray(int size) {
         return new PINSignCmd[size];
      }
   };
   /**
    * Public values callers can pass to setType. Without a setType call, type stays 0.
    */
   public static byte TYPE_A10_APP = 35;
   public static byte TYPE_A10_BOOT = 33;
   public static byte TYPE_A10_SYS = 34;
   public static byte TYPE_M3_APP = 18;
   public static byte TYPE_M3_BOOT = 17;
   private byte[] hash;
   private byte[] msg;
   private byte[] sign;
   private byte type;

   public PINSignCmd() {
   }

   PINSignCmd(Parcel parcel) {
      this.type = parcel.readByte();
      this.hash = ParcelableUtil.readByteArray(parcel);
      this.sign = ParcelableUtil.readByteArray(parcel);
      this.msg = ParcelableUtil.readByteArray(parcel);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Concatenates type, hash, sign and msg with no length prefixes and skips null arrays, so the
    * receiver must know each part's size. For example, type 17, a 32-byte hash, a null sign and a
    * 4-byte msg yield 37 bytes. write(int) keeps only the low eight bits, which hold the whole
    * type byte.
    */
   public byte[] getCmd() {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      stream.write(this.type);
      if(this.hash != null) {
         stream.write(this.hash, 0, this.hash.length);
      }

      if(this.sign != null) {
         stream.write(this.sign, 0, this.sign.length);
      }

      if(this.msg != null) {
         stream.write(this.msg, 0, this.msg.length);
      }

      return stream.toByteArray();
   }

   public void setHash(byte[] hash) {
      this.hash = hash;
   }

   public void setMsg(byte[] msg) {
      this.msg = msg;
   }

   public void setSign(byte[] sign) {
      this.sign = sign;
   }

   public void setType(byte type) {
      this.type = type;
   }

   /**
    * The order type, hash, sign, msg must match the parcel constructor, and getCmd uses the same
    * order.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeByte(this.type);
      ParcelableUtil.writeByteArray(parcel, this.hash);
      ParcelableUtil.writeByteArray(parcel, this.sign);
      ParcelableUtil.writeByteArray(parcel, this.msg);
   }
}
