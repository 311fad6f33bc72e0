/*
 * Lists members and admins in a RecyclerView and supports a name search. searchList keeps the full
 * list given at construction. dataListModel holds what is shown, and the filter replaces it with a
 * matching subset. Each row shows mobile, name and role text. A tap on the row image sends the
 * row's id, its name and the type "member" to the click listener, and a tap on the call icon
 * passes the mobile number to the call listener.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.SearchSmsCallListener;
import com.mivivio.express.Networks.Model.MemberAdminDataListModel;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class MemberAdminListAdapter extends RecyclerView.Adapter<MemberAdminListAdapter.MyViewHolder> implements Filterable {

    private List<MemberAdminDataListModel> dataListModel;
    private Context context;
    private MemberAdminListAdapter.onClickEventListner listner;
    AppSessionManager appSessionManager;
    private List<MemberAdminDataListModel> searchList;
    SearchSmsCallListener searchSmsCallListener;

    public MemberAdminListAdapter(List<MemberAdminDataListModel> dataListModel, Context context, MemberAdminListAdapter.onClickEventListner listner, SearchSmsCallListener listener) {
        this.dataListModel = dataListModel;
        this.context = context;
        this.listner = listner;
        // Both fields start as the same list, but only dataListModel is reassigned later, so
        // searchList remains the full set that every filter runs over.
        this.searchList = dataListModel;
        this.searchSmsCallListener = listener;
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call; Filter runs performFiltering off the main thread and
        // publishResults on it, so only publishResults touches the adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<MemberAdminDataListModel> resultList;
                // An empty query restores the full list. Otherwise a row matches when its name
                // contains the query, ignoring case, so "ali" matches both "Alice" and "Khalid".
                if (charString.isEmpty()) {
                    resultList = searchList;
                } else {
                    ArrayList<MemberAdminDataListModel> filteredList = new ArrayList<>();
                    for (MemberAdminDataListModel rowItem : searchList) {
                        if (rowItem.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(rowItem);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list and redraws all rows; from then on getItemCount and
                // onBindViewHolder read the filtered list.
                dataListModel = (ArrayList<MemberAdminDataListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_member_admin_list, parent, false);
        // The holder keeps the click listener passed to the constructor, and the image click
        // handler reaches it through holder.mListner.
        return new MyViewHolder(mView, this.listner);
    }

    @Override
    public void onBindViewHolder(final MemberAdminListAdapter.MyViewHolder holder, int position) {

        // Both click handlers are replaced on every bind, so each one acts on the member last
        // bound to this holder.
        final MemberAdminDataListModel mddlModel = dataListModel.get(position);

        holder.textViewID.setText(mddlModel.getMobile());
        holder.textViewName.setText(mddlModel.getName());
        holder.textViewCategory.setText(mddlModel.getWho());

        appSessionManager = new AppSessionManager(context);
        String baseURLFlagImage = appSessionManager.getUserDetails().get("baseURL");
        String Img_URL = baseURLFlagImage+mddlModel.getImage();

        holder.imageViewMemberAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mListner.onClickItemEvent(mddlModel.getId(), mddlModel.getName(), "member");
            }
        });

        holder.callForHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty mobile number shows a short toast instead of asking the listener to
                // place a call.
                if (mddlModel.getMobile().isEmpty()) {
                    Toast.makeText(context, "Mobile Number not provided!", Toast.LENGTH_SHORT).show();
                } else {
                    searchSmsCallListener.makeCall(mddlModel.getMobile());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_row_MemberAdminList)
        ImageView imageViewMemberAdmin;
        @BindView(R.id.callForHelp)
        ImageView callForHelp;
        @BindView(R.id.tv_row_MemberAdminList_ID)
        TextView textViewID;
        @BindView(R.id.tv_row_MemberAdminList_Name)
        TextView textViewName;
        @BindView(R.id.tv_row_MemberAdminList_Category)
        TextView textViewCategory;
        private MemberAdminListAdapter.onClickEventListner mListner;

        public MyViewHolder(View itemView, MemberAdminListAdapter.onClickEventListner onClickEventListner) {
            super(itemView);
            mListner = onClickEventListner;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives image taps from the rows; this adapter always passes "member" as the type.
     */
    public interface onClickEventListner {
        void onClickItemEvent(String id, String name, String type);
    }
}
