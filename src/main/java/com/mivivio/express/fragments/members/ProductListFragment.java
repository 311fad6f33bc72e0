/*
 * Pages the product list from the backend into a RecyclerView, ten rows at a time. onCreateView
 * wires the adapter and asks for offset 0. The adapter's bottom-reached callback then asks for
 * loadMore + 10. loadProducts appends each successful page to the shared products list and records
 * that page's offset in loadMore. AppSessionManager's stored user details supply the base URL,
 * user name and category for every request.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ProductListDataListModel;
import com.mivivio.express.Networks.Model.ProductListDataModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.ProductListMLMAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Product List": the company's products with code, brand, price and point, 10 per page, loading
 * the next page when the last row is shown.
 */
public class ProductListFragment extends Fragment {
    private RecyclerView recyclerView;

    /**
     * The adapter is given this same list instance, and this class only ever appends to it, so
     * notifyDataSetChanged after addAll is enough to show a new page.
     */
    private final List<ProductListDataListModel> products = new ArrayList<>();
    private ProductListMLMAdapter adapter;
    private AppSessionManager appSessionManager;
    /**
     * Holds the offset of the last page that arrived, and the next request uses loadMore + 10. It
     * changes only on a successful reply, so after a failure or a non-zero error the next
     * bottom-reach asks for the same offset again.
     */
    private int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        recyclerView = view.findViewById(R.id.rv_productList);
        appSessionManager = new AppSessionManager(getActivity());

        adapter = new ProductListMLMAdapter(products, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // For example, once pages at offsets 0 and 10 have loaded, loadMore is 10 and reaching the
        // last row requests offset 20.
        adapter.setOnBottomReachedListener(position -> loadProducts(loadMore + 10));
        loadProducts(0);
        return view;
    }

    private void loadProducts(int offset) {
        // With no connected network, a toast is shown and no request is sent; loadMore is left
        // unchanged.
        if (!new CheckInternetConnection().isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit argument is built as "offset,10", so the third page goes out as "20,10".
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getProductList(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserCategory"), offset + ",10")
                .enqueue(new Callback<ProductListDataModel>() {
                    @Override
                    public void onResponse(Call<ProductListDataModel> call, Response<ProductListDataModel> response) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // early keeps the toasts below from running without a context.
                        if (getActivity() == null) return;
                        if (response.isSuccessful() && response.body() != null) {
                            // A non-zero error is treated as the end of the list: nothing is
                            // appended and loadMore stays where it was.
                            if (response.body().getError() == 0) {
                                products.addAll(response.body().getReport());
                                loadMore = offset;
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PRODUCT_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListDataModel> call, Throwable t) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
