package com.mivivio.express.activity;

import com.mivivio.express.activity.LandingPage.Landing_EcoProductDetails_Activity;

/**
 * The product page of the shop opened from the member screens ("ShoppingProduct_id" extra). It is
 * the guest shop's product page: details of type "0", add to the shop cart, open its checkout.
 */
public class EcoProductsDetailsActivity extends Landing_EcoProductDetails_Activity {
}
