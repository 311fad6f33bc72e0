/*
 * Lists advertisement applications in a RecyclerView, one row per ShowAdvApplicationModel, showing
 * the applicant's details beside a delete button. Delete removes the document in the Firestore
 * UserAdvRequest collection whose id is the applicant's user id, and shows a toast with the
 * outcome. The delete leaves advApplicationList unchanged and does not notify the adapter, so the
 * row stays on screen until the list is edited and the adapter is notified.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivivio.express.R;
import com.mivivio.express.model.ShowAdvApplicationModel;

import java.util.List;

public class ShowAdvApplicationAdapter extends RecyclerView.Adapter<ShowAdvApplicationAdapter.MyViewHolder> {

    private Context context;
    private List<ShowAdvApplicationModel> advApplicationList;
    /**
     * The default Firestore instance, used only for deletes started from row buttons.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    public ShowAdvApplicationAdapter(Context context, List<ShowAdvApplicationModel> advApplicationList) {
        this.context = context;
        this.advApplicationList = advApplicationList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_adv_application,parent,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Declared final so the click listener below can capture it. Each bind creates a new
        // listener tied to this row's model.
        final ShowAdvApplicationModel dataModel = advApplicationList.get(position);

        holder.textViewID.setText("ID: "+dataModel.getUserID());
        holder.textViewName.setText("Name: "+dataModel.getUserName());
        holder.textViewPhone.setText("Phone: "+dataModel.getAcPhoneNo());
        holder.textViewContactPhone.setText("Contact Phone: "+dataModel.getContactPhoneNo());
        holder.textViewLink.setText("Link: "+dataModel.getAdvLink());
        holder.textViewDescription.setText("Description: "+dataModel.getAdvDescription());

        // delete application..
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUserID is used as the document id, so rows with the same user id all delete
                // the same document.
                db.collection("UserAdvRequest").document(dataModel.getUserID()).delete()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Runs on the main thread once the delete task succeeds. This callback
                        // does not touch advApplicationList or the RecyclerView.
                        Toast.makeText(context,"Post has been deleted!",Toast.LENGTH_LONG).show();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Shows the exception's message text as it is.
                        Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return advApplicationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewID,textViewName,textViewPhone,textViewContactPhone;
        private TextView textViewLink,textViewDescription;
        private Button buttonDelete;

        /**
         * Looks up the six text views and the delete button once, by id, in
         * row_show_adv_application.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewID = itemView.findViewById(R.id.tv_applierID);
            textViewName = itemView.findViewById(R.id.tv_applierName);
            textViewPhone = itemView.findViewById(R.id.tv_applierPhone);
            textViewContactPhone = itemView.findViewById(R.id.tv_applierContactNo);
            textViewLink = itemView.findViewById(R.id.tv_advLink);
            textViewDescription = itemView.findViewById(R.id.tv_advDescription);
            buttonDelete = itemView.findViewById(R.id.btn_deleteAdvApplication);
        }
    }
}
