/*
 * Plain bean for recognised ID card fields, each with a getter and setter that store values as
 * given, without checks. The birth date is split into separate year, month and day strings, and
 * the validity period is one string. headPicSaveResult is an int that stays 0 until it is set, and
 * this class does not interpret its values.
 */
package com.gardanex.ocrcore;

/**
 * 身份证识别结果
 */
public class IDCardInfo {
    /**
     * The text fields have no initializers, so each is null until its setter is called.
     */
    private String idNumber;
    private String name;
    private String gender;
    private String people;
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    private String address;
    private String authority;
    private String validDate;
    private int headPicSaveResult;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public int getHeadPicSaveResult() {
        return headPicSaveResult;
    }

    public void setHeadPicSaveResult(int headPicSaveResult) {
        this.headPicSaveResult = headPicSaveResult;
    }
}
