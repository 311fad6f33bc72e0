package com.mivivio.express.CallBack;

//this callback is used when a supplier due is clicked
public interface CallFromSupplierDueClickListner {
    /**
     * Receives the clicked due as a string; parse before any arithmetic.
     */
    void onClickforDue(String supplierDue);
}
