package com.mivivio.express.CallBack;

//this callback is used when a generation item is clicked. It receives the clicked generation
public interface GenerationItemClickListner {
    /**
     * The generation arrives as a string, not as a list position.
     */
    void onItemClickListner(String generation);
}
