package com.mivivio.express.CallBack;

//this callback is used for notice list when item is clicked
public interface RecyclerviewItemClickForNotice {
    /**
     * Argument order is date, title, then the notice body text.
     */
    void onItemClick(String date,String title,String notice);
}
