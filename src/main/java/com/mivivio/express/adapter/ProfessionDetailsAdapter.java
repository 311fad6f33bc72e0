/*
 * Shows ProfessionDetailsListModel entries as rows with a name, a note and a circular image. The
 * image URL is built from the base URL held by AppSessionManager. Tapping a row hands the entry's
 * mobile number to the SearchSmsCallListener given at construction, or shows a short toast when
 * the number is empty. MyViewHolder gets its views through ButterKnife.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivio.express.CallBack.SearchSmsCallListener;
import com.mivivio.express.R;
import com.mivivio.express.model.ProfessionDetailsListModel;
import com.mivivio.express.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProfessionDetailsAdapter extends RecyclerView.Adapter<ProfessionDetailsAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The list is stored by reference and read on every bind and count, so caller changes appear
     * only after the adapter is notified.
     */
    private List<ProfessionDetailsListModel> brandAmbassadorList;
    private SearchSmsCallListener searchSmsCallListener;

    public ProfessionDetailsAdapter(Context context, List<ProfessionDetailsListModel> brandAmbassadorList, SearchSmsCallListener searchSmsCall) {
        mContext = context;
        this.brandAmbassadorList = brandAmbassadorList;
        this.searchSmsCallListener = searchSmsCall;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profession_details, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ProfessionDetailsListModel mModel = brandAmbassadorList.get(position);
        holder.textViewUserName.setText("Name: " + mModel.getName());
        holder.textViewUserRank.setText(mModel.getNote());

        // A new AppSessionManager is created on every bind just to read the base URL from the user
        // details map.
        AppSessionManager appSessionManager = new AppSessionManager(mContext);
        String baseURL = appSessionManager.getUserDetails().get("baseURL");
        // Plain concatenation: a base of "B/" and an image path "p.jpg" give "B/p.jpg". If the map
        // has no "baseURL" entry, the string starts with "null".
        String img_URL = baseURL + mModel.getImage();
        // The launcher icon is shown while loading and again if the load fails, so the row always
        // ends up with some image.
        Glide.with(mContext)
                .load(img_URL)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.AmbassadorImage);

        // The listener is replaced on each bind, so a recycled holder acts on the entry it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string triggers the toast; any other value, even one made
                // of spaces, is passed to makeCall.
                if (mModel.getMobile().isEmpty()) {
                    Toast.makeText(mContext, "Mobile Number not provided!", Toast.LENGTH_SHORT).show();
                } else {
                    searchSmsCallListener.makeCall(mModel.getMobile());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return brandAmbassadorList.size();
    }

    /**
     * The fields are package-visible so the binding class can assign them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_ambassador_name)
        TextView textViewUserName;
        @BindView(R.id.brand_ambassador_rank)
        TextView textViewUserRank;

        @BindView(R.id.brand_ambassador_image)
        CircleImageView AmbassadorImage;

        @BindView(R.id.brand_ambassador_call)
        ImageView callToAmassador;
        @BindView(R.id.smsToAmbassador)
        ImageView smsToAmbassador;

        MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates the view binding class for this holder type and fills the
            // annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
