package com.mivivio.express.CallBack;

//this callback is used when user scrolls down and reaches the bottom of list
public interface OnBottomReachedListener {
    // this method implemented by user class to notify recyclerView bottom reached
    void onBottomReached(int position);
}
