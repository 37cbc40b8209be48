/*
 * Holds one card's balance and holder details as plain strings, each starting as "" so an unset
 * field reads as empty rather than null. Only the balance can be read back; the other fields can
 * only be written through their setters.
 */
package com.belsario.onecard.model;

/**
 * 类名 CardInfo
 * 类描述 一卡通信息
 */
public class CardInfo {

    /**
     * Stored as text, so no numeric format or range is checked here.
     */
    private String balance = ""; // 卡内余额
    private String personCode = ""; // 人员编号
    private String cardNumber = ""; // 卡号
    private String name = ""; // 姓名
    private String department = ""; // 部门
    private String sendTime = ""; // 发生日期

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
