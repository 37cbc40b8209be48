/*
 * Describes a single card transaction as strings: amount, balance before and after, place, type
 * and time. Each field starts as "", so it is never null unless a setter is given null. Values are
 * stored exactly as given, and no arithmetic ties the amount to the two balances. toString builds
 * a bracketed one-line summary of the fields.
 */
package com.belsario.onecard.model;

/**
 * 类名 ConsumeInfo
 * 类描述 消费信息
 */
public class ConsumeInfo {
    /**
     * Has a setter but no getter and is left out of toString, so it cannot be read back from this
     * class.
     */
    private String serialNo = ""; // 流水号
    private String amount = ""; // 交易金额
    private String balanceAfter = ""; // 交易后余额
    private String balanceBefore = ""; // 交易前余额
    private String position = ""; // 交易地点
    private String type = ""; // 交易类型
    private String transTime = ""; // 交易时间

    public String getAmount() {
        return amount;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBalanceAfter() {
        return balanceAfter;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalanceBefore() {
        return balanceBefore;
    }

    public void setBalanceAfter(String balanceAfter) {
        this.balanceAfter = balanceAfter;
    }

    public String getPosition() {
        return position;
    }

    public void setBalanceBefore(String balanceBefore) {
        this.balanceBefore = balanceBefore;
    }

    public String getType() {
        return type;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    @Override
    public String toString() {
        // Labels differ from field names: aftbala shows balanceAfter and befbala shows
        // balanceBefore.
        return "OneCardConsumeInfo [amount=" + amount + ", aftbala=" + balanceAfter + ", befbala=" + balanceBefore + ", positon=" + position + ", type="
                + type + ", transtime=" + transTime + "]";
    }
}
