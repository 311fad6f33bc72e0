/*
 * Lists the services the member made and turns taps into outside links or the service map. The
 * list plumbing comes from the ReportListActivity hooks, with getServiceList called using the
 * session's user name and password. ServiceListAdapter reports three kinds of tap through
 * ServiceItemClickListener. The two link icons pass the row's links to openLink, and a tap on the
 * row itself starts ServiceMapActivity with the row's id and name as extras.
 */
package com.mivivio.express.activity.allservice.servicelist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.ReportListActivity;
import com.mivivio.express.activity.allservice.adapter.ServiceListAdapter;
import com.mivivio.express.activity.allservice.data.ServiceData;
import com.mivivio.express.activity.allservice.data.ServiceList;
import com.mivivio.express.activity.allservice.data.listener.ServiceItemClickListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Lists the services the member made. The Facebook and YouTube icons open the service's links; a
 * row opens the map of that service's points.
 */
public class ServiceListActivity extends ReportListActivity<ServiceData, ServiceList> implements ServiceItemClickListener {

    @Override
    protected int layoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_serviceList;
    }

    @Override
    protected int listId() {
        return R.id.rv_serviceList;
    }

    @Override
    protected String screenTitle() {
        return "Service List";
    }

    @Override
    protected String logTag() {
        return "SERVICE_LIST";
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<ServiceList> rows) {
        ServiceListAdapter serviceListAdapter = new ServiceListAdapter(this, rows);
        serviceListAdapter.setClickListener(this);
        return serviceListAdapter;
    }

    @Override
    protected Call<ServiceData> request(APIService api, HashMap<String, String> user) {
        return api.getServiceList(user.get("UserName"), user.get("UserPass"));
    }

    @Override
    protected int error(ServiceData body) {
        return body.getError();
    }

    @Override
    protected String errorReport(ServiceData body) {
        return body.getErrorReport();
    }

    @Override
    protected List<ServiceList> report(ServiceData body) {
        return body.getReport();
    }

    /**
     * Opens a link in the browser or its app; an empty link only shows a toast, and a link without
     * a scheme gets https:// first.
     */
    private void openLink(String link) {
        if (link == null || link.trim().isEmpty()) {
            Toast.makeText(this, "Link not provided!", Toast.LENGTH_SHORT).show();
            return;
        }
        link = link.trim();
        if (!link.startsWith("http")) {
            link = "https://" + link;
        }
        // ACTION_VIEW leaves the choice of browser or app for the parsed URI to the system.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onFacebookCLick(View view, int position) {
        // The position is looked up in rows() from the base class; both link icons use the same
        // lookup.
        openLink(rows().get(position).getFacebook());
    }

    @Override
    public void onYouTubeCLick(View view, int position) {
        openLink(rows().get(position).getYoutube());
    }

    @Override
    public void onItemCLick(View view, int position) {
        Intent intent = new Intent(this, ServiceMapActivity.class);
        // ServiceMapActivity reads both extras: "service_id" for its request and "service_name"
        // for its toolbar title.
        intent.putExtra("service_id", rows().get(position).getId());
        intent.putExtra("service_name", rows().get(position).getName());
        startActivity(intent);
    }
}
