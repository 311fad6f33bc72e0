/*
 * Gson target for one row of an income and balance report: a type label plus eighteen amounts,
 * each under its own JSON key. Values are kept as the strings the JSON holds, with no parsing,
 * checks or arithmetic between them, so any total a screen shows must be worked out by its caller.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class IncomeBalanceDataListModel {

    @SerializedName("Type")
    private String type;
    /**
     * The Java names differ freely from the keys, so renaming a field or getter does not change
     * parsing, but editing a key string does.
     */
    @SerializedName("Referral_Commission")
    private String referralCommission;
    @SerializedName("Matching_Bonus")
    private String matchingBonus;
    @SerializedName("Generation_Bonus")
    private String generationBonus;
    @SerializedName("Club_Bonus")
    private String clubBonus;
    @SerializedName("Daily_Bonus")
    private String dailyBonus;
    @SerializedName("Incentive_Commission")
    private String incentiveCommission;
    @SerializedName("Agent_Commission")
    private String agentCommission;
    @SerializedName("Purchase_Commission")
    private String purchaseCommission;
    /**
     * Numbers come as text; Gson also accepts a JSON number such as 25.5 into a String field,
     * where it arrives as "25.5".
     */
    @SerializedName("Income")
    private String income;
    @SerializedName("Service_Charge")
    private String serviceCharge;
    @SerializedName("Charity_Fund")
    private String charityFund;
    @SerializedName("Withdrawal")
    private String withdrawal;
    @SerializedName("Mobile_Recharge")
    private String mobileRecharge;
    @SerializedName("Product_Purchase")
    private String productPurchase;
    /**
     * The field starts with a lower-case s while its accessors are getSMSConsumption and
     * setSMSConsumption; Gson reads the field through its key, so only the key matters for
     * parsing.
     */
    @SerializedName("SMS_Consumption")
    private String sMSConsumption;
    /**
     * The key includes the parentheses, so the JSON must send Internal_Transfer_(Out) character
     * for character for this field to fill.
     */
    @SerializedName("Internal_Transfer_(Out)")
    private String internalTransferOut;
    @SerializedName("Expense")
    private String expense;
    /**
     * Parse before any arithmetic or ordering: as text, "9.00" sorts after "10.00".
     */
    @SerializedName("Balance")
    private String balance;

    /**
     * The accessors below only read or replace a field; none of them converts, trims or defaults a
     * value.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReferralCommission() {
        return referralCommission;
    }

    public void setReferralCommission(String referralCommission) {
        this.referralCommission = referralCommission;
    }

    public String getMatchingBonus() {
        return matchingBonus;
    }

    public void setMatchingBonus(String matchingBonus) {
        this.matchingBonus = matchingBonus;
    }

    public String getGenerationBonus() {
        return generationBonus;
    }

    public void setGenerationBonus(String generationBonus) {
        this.generationBonus = generationBonus;
    }

    public String getClubBonus() {
        return clubBonus;
    }

    public void setClubBonus(String clubBonus) {
        this.clubBonus = clubBonus;
    }

    public String getDailyBonus() {
        return dailyBonus;
    }

    public void setDailyBonus(String dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    public String getIncentiveCommission() {
        return incentiveCommission;
    }

    public void setIncentiveCommission(String incentiveCommission) {
        this.incentiveCommission = incentiveCommission;
    }

    public String getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(String agentCommission) {
        this.agentCommission = agentCommission;
    }

    public String getPurchaseCommission() {
        return purchaseCommission;
    }

    public void setPurchaseCommission(String purchaseCommission) {
        this.purchaseCommission = purchaseCommission;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getCharityFund() {
        return charityFund;
    }

    public void setCharityFund(String charityFund) {
        this.charityFund = charityFund;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getMobileRecharge() {
        return mobileRecharge;
    }

    public void setMobileRecharge(String mobileRecharge) {
        this.mobileRecharge = mobileRecharge;
    }

    public String getProductPurchase() {
        return productPurchase;
    }

    public void setProductPurchase(String productPurchase) {
        this.productPurchase = productPurchase;
    }

    public String getSMSConsumption() {
        return sMSConsumption;
    }

    public void setSMSConsumption(String sMSConsumption) {
        this.sMSConsumption = sMSConsumption;
    }

    public String getInternalTransferOut() {
        return internalTransferOut;
    }

    public void setInternalTransferOut(String internalTransferOut) {
        this.internalTransferOut = internalTransferOut;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Setters let a caller overwrite a parsed value; Gson itself writes the fields directly rather
     * than through these methods.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }
}
