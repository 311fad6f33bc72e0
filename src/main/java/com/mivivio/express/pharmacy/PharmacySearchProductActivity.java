package com.mivivio.express.pharmacy;

import android.app.Activity;

import com.mivivio.express.activity.BaseSearchProductActivity;

/**
 * Searches the pharmacy's products (type "1") by the typed text; a hit opens its details.
 */
public class PharmacySearchProductActivity extends BaseSearchProductActivity {

    @Override
    protected String searchType() {
        return "1";
    }

    @Override
    protected Class<? extends Activity> detailsActivity() {
        return PharmacyProductDetailsActivity.class;
    }
}
