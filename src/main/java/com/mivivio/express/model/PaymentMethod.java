package com.mivivio.express.model;

/**
 * One mobile banking choice of the spinner: name, logo (drawable resource id) and operator code.
 */
public class PaymentMethod {

    private String name;
    private int icon;
    private String operator;

    public PaymentMethod(String name, int icon, String operator) {
        this.name = name;
        this.icon = icon;
        this.operator = operator;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getOperator() {
        return operator;
    }
}
