/*
 * Declares an identity card reader: open it, search for a card with a timeout to get the holder's
 * data as an IdCardInfo, then close it. IdCardInfo is a plain mutable holder with one getter and
 * one setter for each of its twelve fields, plus a multi-line text form for display or logging.
 */
package com.dralero.mid.inf;

import android.graphics.Bitmap;

import com.dralero.mid.exception.DraleroApiException$SocketReadCancelException;

public interface IdCardReader {
    void open() throws Exception;

    void close() throws Exception;

    /**
     * The cancel exception is declared beside Exception, so a caller that wants to treat a
     * cancelled search on its own must catch it before the broader Exception.
     */
    IdCardInfo searchIdCard(int timeout) throws DraleroApiException$SocketReadCancelException, Exception;

    /**
     * Nothing is checked on set, so any field may be null until a setter fills it in.
     */
    public static class IdCardInfo {
        private String name;                        //姓名
        private String address;                        //地址
        private String createOrg;                    //发证机关
        private String id;                            //身份证号
        private String mz;                            //民族
        private String birth;                        //出生日期
        private String newAdd;                        //最新地址
        private String sex;                            //性别
        private String validatebegin;                //有效期始
        private String validateend;                    //有效期止
        /**
         * Kept apart from pictureBytes, and neither setter updates the other, so the two can
         * disagree.
         */
        private Bitmap picture;                        //头像图片
        /**
         * Stored and returned as the same array reference, so changes by the caller after
         * setPictureBytes or getPictureBytes also change this object.
         */
        private byte[] pictureBytes;                //头像数据

        public String getAddress() {
            return address;
        }

        public String getBirth() {
            return birth;
        }

        public String getCreateOrg() {
            return createOrg;
        }

        public String getId() {
            return id;
        }

        public String getMz() {
            return mz;
        }

        public String getName() {
            return name;
        }

        public String getNewAdd() {
            return newAdd;
        }

        public Bitmap getPicture() {
            return picture;
        }

        /**
         * Returns the stored array itself, not a copy.
         */
        public byte[] getPictureBytes() {
            return pictureBytes;
        }

        public String getSex() {
            return sex;
        }

        public String getValidatebegin() {
            return validatebegin;
        }

        public String getValidateend() {
            return validateend;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setCreateOrg(String createOrg) {
            this.createOrg = createOrg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMz(String mz) {
            this.mz = mz;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewAdd(String newAdd) {
            this.newAdd = newAdd;
        }

        public void setPicture(Bitmap picture) {
            this.picture = picture;
        }

        /**
         * Keeps the caller's array without copying it.
         */
        public void setPictureBytes(byte[] pictureBytes) {
            this.pictureBytes = pictureBytes;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setValidatebegin(String validatebegin) {
            this.validatebegin = validatebegin;
        }

        public void setValidateend(String validateend) {
            this.validateend = validateend;
        }

        @Override
        public String toString() {
            // Leaves out picture and pictureBytes. Any null text field prints as "null" because of
            // Java string concatenation, and the last line has no trailing newline.
            return "姓名:" + name + "\n" +
                    "性别:" + sex + "\n" +
                    "出身年月:" +
                    birth + "\n" +
                    "名族:" + mz + "\n" +
                    "住址:" + address + "\n" +
                    "身份证号:" + id + "\n" +
                    "签发机关:" + createOrg + "\n" +
                    "有效期开始:" + validatebegin + "\n" +
                    "有效期截止:" + validateend + "\n" +
                    "最新住址:" + newAdd;
        }
    }
}
