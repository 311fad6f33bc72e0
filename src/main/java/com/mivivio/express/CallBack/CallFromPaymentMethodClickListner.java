package com.mivivio.express.CallBack;

//this callback is used when a payment method is clicked
public interface CallFromPaymentMethodClickListner {
    /**
     * The clicked method arrives as its string value, not a position.
     */
    void onClick(String clickedPaymentMethod);
}
