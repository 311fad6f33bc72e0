package com.mivivio.express.activity;

import android.app.Activity;

/**
 * Searches the shop's products (type "0") by the typed text; a hit opens its details.
 */
public class EcoSearchProductActivity extends BaseSearchProductActivity {

    @Override
    protected String searchType() {
        return "0";
    }

    @Override
    protected Class<? extends Activity> detailsActivity() {
        return EcoProductsDetailsActivity.class;
    }
}
