/*
 * Shows travel posts in a RecyclerView and lets permitted users delete a post through Firestore.
 * Each bind fills eight text views from the post, then reads the current user's id and category
 * from AppSessionManager to decide whether the delete button appears. On a tap the same rules are
 * checked again, and the delete targets the "TravelPosts" document whose id is the post's user id.
 * A successful delete shows a toast and starts TravelMainActivity with FLAG_ACTIVITY_CLEAR_TOP,
 * and the adapter's own list is left unchanged.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.mivivio.express.activity.TravelMainActivity;
import com.mivivio.express.model.TravelPostModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

public class TravelAdapterMain extends RecyclerView.Adapter<TravelAdapterMain.ViewHolder> {
    ArrayList<TravelPostModel> travelPostModels;
    Context context;
    LayoutInflater inflater;
    /**
     * One Firestore instance serves this adapter, and both delete branches use it.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    public TravelAdapterMain(ArrayList<TravelPostModel> travelPostModels, Context context) {
        this.travelPostModels = travelPostModels;
        this.context = context;
        // The inflater comes from the constructor's context, not from the parent, so rows inflate
        // with that context's theme.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_travel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // postList is final so the click listener below can capture it, and a tap acts on the post
        // bound at this moment.
        final TravelPostModel postList = travelPostModels.get(position);

        holder.name.setText(postList.getName());
        holder.contact.setText(postList.getContact());
        holder.limit.setText(postList.getLimit());
        holder.duration.setText(postList.getDuration());
        holder.from.setText(postList.getFrom());
        holder.to.setText(postList.getTo());
        holder.date.setText(postList.getDate());
        holder.fee.setText(postList.getFee());


        // Session values are read again on every bind. userCategory is dereferenced in the
        // visibility check and userID in the click handler, so both keys must be present in the
        // session.
        final AppSessionManager appSessionManager = new AppSessionManager(context);
        final String userID = appSessionManager.getUserDetails().get("userid");
        final String userCategory = appSessionManager.getUserDetails().get("categoryType");

        // The delete button is shown to the post's owner and to categories "2" and "3". For
        // everyone else it is hidden.
        if(postList.getUserID().equals(userID)){
            holder.bt.setVisibility(View.VISIBLE);
        }else if(userCategory.equals("3") || userCategory.equals("2")){
            holder.bt.setVisibility(View.VISIBLE);
        }else{
            holder.bt.setVisibility(View.GONE);
        }


       // The handler checks permission again at tap time. For example, a user with id "7" and
       // category "1" on a post by "7" fails the category test, passes the id comparison, and gets
       // the owner's delete and message.
       holder.bt.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               // categories "2" and "3" may delete any post, others only their own
               if (userCategory.equals("3") || userCategory.equals("2")) {

                   // The document id used is the post's user id, so this removes the "TravelPosts"
                   // document stored under that id.
                   db.collection("TravelPosts").document(postList.getUserID()).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                       @Override
                       public void onSuccess(Void aVoid) {
                           Toast.makeText(context, "Post has been deleted", Toast.LENGTH_LONG).show();
                           Intent intent = new Intent(context, TravelMainActivity.class);
                           // CLEAR_TOP brings an existing TravelMainActivity back to the top and
                           // finishes the activities above it. Refreshing the shown posts is left
                           // to that screen.
                           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           context.startActivity(intent);

                       }
                   }).addOnFailureListener(new OnFailureListener() {
                       @Override
                       public void onFailure(@NonNull Exception e) {
                           // On failure the exception's message is shown as is, and no screen
                           // change happens.
                           Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                       }
                   });

               } else {

                   if(userID.equals(String.valueOf(postList.getUserID()))){

                       db.collection("TravelPosts").document(postList.getUserID()).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                           @Override
                           public void onSuccess(Void aVoid) {
                               Toast.makeText(context, "You have deleted your post.", Toast.LENGTH_LONG).show();
                               Intent intent = new Intent(context, TravelMainActivity.class);
                               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                               context.startActivity(intent);

                           }
                       }).addOnFailureListener(new OnFailureListener() {
                           @Override
                           public void onFailure(@NonNull Exception e) {
                               Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                           }
                       });
                   }else{
                       // No delete request is sent here; the user only sees this toast.
                       Toast.makeText(context,  "You have no permission to delete this post", Toast.LENGTH_LONG).show();
                   }
               }
           }
       });
    }

    @Override
    public int getItemCount() {
        return travelPostModels.size();
    }

    /**
     * The holder looks up its nine views once when it is created, so every later bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView contact;
        TextView fee;
        TextView date;
        TextView from;
        TextView to;
        TextView limit;
        TextView duration;
        Button bt;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.travel_name_list);
            contact = itemView.findViewById(R.id.travel_contact_list);
            fee = itemView.findViewById(R.id.travel_cost_list);
            date = itemView.findViewById(R.id.travel_date_list);
            from = itemView.findViewById(R.id.travel_from_list);
            to = itemView.findViewById(R.id.travel_destination_list);
            limit = itemView.findViewById(R.id.travel_person_limit_list);
            duration = itemView.findViewById(R.id.travel_duration_list);
            bt = itemView.findViewById(R.id.delete_button_travel);
        }
    }
}
