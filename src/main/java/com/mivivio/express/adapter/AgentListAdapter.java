/*
 * Shows agents matching a search in a RecyclerView. The full list aList is kept unchanged, and
 * only the filtered list sList is displayed, so nothing shows until the filter has run with a
 * non-empty query. The filter keeps agents whose whole name equals the query ignoring case, and an
 * empty query yields an empty list. Tapping a row sends that agent's name and id to the callback.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.AgentDataCallBack;
import com.mivivio.express.R;
import com.mivivio.express.model.AgentListModel;

import java.util.ArrayList;
import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Source list searched by the filter; this adapter never modifies it.
     */
    private final List<AgentListModel> aList;
    /**
     * Starts empty, so getItemCount returns 0 until publishResults replaces it.
     */
    private List<AgentListModel> sList = new ArrayList<>();
    AgentDataCallBack clickListener;

    public AgentListAdapter(Context context, List<AgentListModel> aList, AgentDataCallBack clickListener) {
        this.context = context;
        this.aList = aList;
        this.clickListener = clickListener;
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
                    for (AgentListModel modelList : aList) {
                        // Whole-name match, not substring: a query of ali matches Ali but not
                        // Alia. Each agent's name must be non-null for this comparison.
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
                // The cast holds because performFiltering always stores an ArrayList.
                // publishResults runs on the main thread, so swapping the list and notifying
                // happen there.
                sList = (ArrayList<AgentListModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public AgentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_list, parent, false);
        return new AgentListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentListAdapter.ViewHolder holder, int position) {


        // Rows come from the filtered list, so positions refer to sList, not aList.
        final AgentListModel agentListModel = sList.get(position);
        holder.textViewAgentName.setText(agentListModel.getName());
        holder.textViewAgentPlace.setText(agentListModel.getPlace());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.getAgentData(agentListModel.getName(), agentListModel.getID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewAgentName, textViewAgentPlace;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewAgentName = itemView.findViewById(R.id.tv_agentName);
            textViewAgentPlace = itemView.findViewById(R.id.tv_agentPlace);
        }
    }
}
