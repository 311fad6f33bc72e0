package com.mivivio.express.CallBack;

//this callback is used for passing product details of the clicked product
public interface ProductItemClickListener {
    /**
     * Price and image arrive as strings; parse price before any arithmetic.
     */
    void onProductItemAddListner(String productId, String productName, String productPrice, String productImage);
}
