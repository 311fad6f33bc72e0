package com.mivivio.express.CallBack;

//this callback is used for tracking section when an item in the list is clicked
public interface RecyclerViewItemClickListenerForTracking {
    /**
     * Position is an int; order id and both amounts arrive as strings.
     */
    void onItemClick(int clickedItemPosition, String clickedOrderId, String paidAmount, String balance);
}
