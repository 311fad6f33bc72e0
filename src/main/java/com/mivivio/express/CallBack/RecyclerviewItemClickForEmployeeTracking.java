package com.mivivio.express.CallBack;

//this callback is used for employee tracking when an item in the list is clicked
public interface RecyclerviewItemClickForEmployeeTracking {
    /**
     * Unlike the other tracking callback, the item position arrives here as a string.
     */
    void onItemClick(String clickedInvoiceNumber, String clickedNumber, String clickedItemPosition);
}
