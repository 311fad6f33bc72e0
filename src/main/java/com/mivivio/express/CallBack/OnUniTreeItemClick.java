package com.mivivio.express.CallBack;

//this callback is used when user clicks an item of the tree. It receives the value to search for
public interface OnUniTreeItemClick {
    /**
     * Receives one search value taken from a single clicked tree node.
     */
    void getUniTreeItem(String singleNodeSearch);
}
