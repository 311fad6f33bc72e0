/*
 * Lists saved emergency contacts, each row showing a name and a phone number with update and
 * delete controls. ButterKnife.bind in the holder constructor attaches the row's views to the
 * holder fields, and onBindViewHolder stores the model's id on the holder. A tap on either control
 * sends that id, the displayed name and number, and the action word "update" or "delete" to one
 * tracking listener, which decides what happens next.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.RecyclerViewItemClickListenerForTracking;
import com.mivivio.express.R;
import com.mivivio.express.model.EmergencyNumberModel;

import java.util.List;

public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.MyViewHolder> {

    /**
     * Held by reference; size and rows follow the caller's list, which must be followed by an
     * adapter notification when changed.
     */
    private List<EmergencyNumberModel> enList;
    private Context context;
    private RecyclerViewItemClickListenerForTracking clickListenerTracking;

    public EmergencyNumberAdapter(List<EmergencyNumberModel> enList, Context context,
                                  RecyclerViewItemClickListenerForTracking clickListenerTracking) {
        this.enList = enList;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context so the row takes on the RecyclerView's theme.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.emergencynumberlist_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        EmergencyNumberModel mModel = enList.get(position);
        // Keeping the id on the holder lets the listeners read it at tap time; it is reset on
        // every bind, so it matches the row currently shown.
        holder.rowID = mModel.gettID();
        holder.textViewUserName.setText(mModel.gettUserName());
        holder.textViewPhoneNumber.setText(mModel.gettUserPhoneNumber());

        holder.linearLayoutUpdateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and number are read back from the TextViews rather than the model, so the
                // listener receives exactly what the user sees; the last argument names the chosen
                // action.
                clickListenerTracking.onItemClick(holder.rowID ,holder.textViewUserName.getText().toString(),
                        holder.textViewPhoneNumber.getText().toString(),"update");
            }
        });

        holder.linearLayoutDeleteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical to the update call except for the "delete" word, which is the only way
                // the listener can tell the two apart.
                clickListenerTracking.onItemClick(holder.rowID ,holder.textViewUserName.getText().toString(),
                        holder.textViewPhoneNumber.getText().toString(),"delete");
            }
        });

    }

    @Override
    public int getItemCount() {
        return enList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_userName)
        TextView textViewUserName;

        @BindView(R.id.txt_userPhoneNumber)
        TextView textViewPhoneNumber;

        @BindView(R.id.lnr_updateEmergencyNumber)
        LinearLayout linearLayoutUpdateRow;

        @BindView(R.id.lnr_deleteEmergencyNumber)
        LinearLayout linearLayoutDeleteRow;

        /**
         * Plain copy of the model's id, not bound to any view.
         */
        int rowID;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class; without this call
            // they stay null and onBindViewHolder would fail.
            ButterKnife.bind(this,itemView);
        }
    }
}
