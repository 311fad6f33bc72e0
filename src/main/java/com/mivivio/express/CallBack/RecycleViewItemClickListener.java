package com.mivivio.express.CallBack;

//this callback is used for recycle view item click
public interface RecycleViewItemClickListener {
    /**
     * Receives the clicked item's position as an int index into the list.
     */
    void onItemClick(int clickedDisCatPos);
}
