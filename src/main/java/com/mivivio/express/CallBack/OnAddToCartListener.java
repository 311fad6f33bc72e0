package com.mivivio.express.CallBack;

//this callback is used when user clicks add to cart for a product
public interface OnAddToCartListener {
    /**
     * Passes an int for the clicked product, not the product data.
     */
    void getProductToAddCart(int clickedSparePartsProduct);
}
