/*
 * Shows agent search results in a RecyclerView, reusing the product spinner row layout: the
 * agent's image goes in the icon view, the name in the name view and the place in the price view.
 * The full agentListModel list is kept, and searchList is what is shown. searchList starts empty
 * and is replaced by the filter, which keeps agents whose name equals the query ignoring case and
 * returns nothing for an empty query. A tap sends the agent's id, image path, name and place to
 * the callback.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.CallBack.AgentSearchCallback;
import com.mivivio.express.R;
import com.mivivio.express.model.AgentListModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class AgentSearchAdapter extends RecyclerView.Adapter<AgentSearchAdapter.MyViewHolder> implements Filterable {

    private final Context context;
    private final List<AgentListModel> agentListModel;
    /**
     * Starts empty, so no rows show until a filtered result is published.
     */
    private List<AgentListModel> searchList = new ArrayList<>();
    private final AgentSearchCallback agentSearchCallback;

    public AgentSearchAdapter(Context context, List<AgentListModel> agentListModel, AgentSearchCallback agentSearchCallback) {
        this.context = context;
        this.agentListModel = agentListModel;
        this.agentSearchCallback = agentSearchCallback;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout shared with the product spinner; MyViewHolder maps its ids to agent fields.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spinner_product, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AgentListModel model = searchList.get(position);

        // A session manager is built per bind, and the image URL is its baseURL entry followed by
        // the agent's image path with no separator added. With base B and path a.png, the request
        // is B directly followed by a.png, with a male user icon shown as placeholder.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        Glide.with(context).load(appSessionManager.getUserDetails().get("baseURL")+model.getImage()).placeholder(R.drawable.ic_user_male). into(holder.imageViewViewAgent);
        holder.textViewAgentName.setText(model.getName());
        holder.textViewAgentDetails.setText(model.getPlace());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is captured at bind time, so the callback receives the agent this row
                // last showed.
                agentSearchCallback.onClickAgent(model.getID(), model.getImage(), model.getName(), model.getPlace());
            }
        });

    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // The constraint must be non-null, since toString is called on it directly.
                String charString = constraint.toString();
                List<AgentListModel> resultList;
                if (charString.isEmpty()) {
                    resultList = new ArrayList<>();
                } else {
                    List<AgentListModel> filteredList = new ArrayList<>();

                    for (AgentListModel modelList : agentListModel) {
                        // Whole-name match ignoring case: a query of sam matches Sam but not
                        // Samir.
                        if (modelList.getName().equalsIgnoreCase(charString)) {
                            filteredList.add(modelList);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList; the swap and
                // notify run on the main thread.
                searchList = (ArrayList<AgentListModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewAgentName, textViewAgentDetails;
        private ImageView imageViewViewAgent;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The ids come from the product spinner layout, where the price view now holds the
            // agent's place.
            imageViewViewAgent = itemView.findViewById(R.id.payment_method_icon);
            textViewAgentName = itemView.findViewById(R.id.payment_method_name);
            textViewAgentDetails = itemView.findViewById(R.id.spinrProductPrice);
        }
    }
}
