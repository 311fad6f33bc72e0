/*
 * Builds the screen with data binding and makes the toolbar's up arrow close the activity. It then
 * attaches an adapter that starts with an empty list and fills it from one asynchronous news
 * request. The member id comes from the stored session, and the reply arrives on Retrofit's
 * callback. Either a refreshed list or a short toast follows, and nothing retries or reloads after
 * that.
 */
package com.mivivio.express.activity.news;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.activity.news.ModelClass.ShowNews.NewNewsList;
import com.mivivio.express.activity.news.ModelClass.ShowNews.NewsShow;
import com.mivivio.express.adapter.NewsViewAdapter;
import com.mivivio.express.databinding.ActivityNewsDashboardBinding;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News tile of the home menus: lists the signed-in member's news (title, text, date and publish
 * state) from the company portal.
 */
public class NewsDashboardActivity extends AppCompatActivity {

    private ActivityNewsDashboardBinding binding;
    private NewsViewAdapter newsViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_dashboard);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("News");
        }
        // Setting this listener after setSupportActionBar makes the up arrow call finish()
        // directly instead of going through onSupportNavigateUp.
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // The list starts empty so the RecyclerView has an adapter at once; loadNews later passes
        // it the fetched items.
        newsViewAdapter = new NewsViewAdapter(this, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(newsViewAdapter);

        loadNews();
    }

    private void loadNews() {
        String memberId = new AppSessionManager(this).getUserDetails().get("userid");
        ApiUtils.getNewsService().getMembweNews(memberId).enqueue(new Callback<NewsShow>() {
            @Override
            public void onResponse(Call<NewsShow> call, Response<NewsShow> response) {
                // All three checks must pass. An error status, an empty body and a missing "news"
                // array all end in the same toast, so a server failure reads as "No news found".
                if (response.isSuccessful() && response.body() != null && response.body().getNews() != null) {
                    // The copy gives the adapter its own list, separate from the parsed reply.
                    newsViewAdapter.newItems(new ArrayList<NewNewsList>(response.body().getNews()));
                } else {
                    Toast.makeText(NewsDashboardActivity.this, "No news found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NewsShow> call, Throwable t) {
                Toast.makeText(NewsDashboardActivity.this, "Could not load news", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
