/*
 * Lists ProfileListModel entries as rows with a plain title and details parsed as HTML. Each bind
 * takes the entry at the position, sets the title, and renders the details with the Html.fromHtml
 * form available on the running Android version.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.model.ProfileListModel;

import java.util.List;

public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ProfileInfoViewHolder> {

    private Context context;
    private List<ProfileListModel> profileList;

    public ProfileInfoAdapter(Context context, List<ProfileListModel> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @Override
    public ProfileInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context. attachToRoot is false so that RecyclerView
        // itself adds the row view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_profile_info,parent, false);
        return new ProfileInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileInfoViewHolder holder, int position) {
        ProfileListModel profileListModel = profileList.get(position);

        holder.profileTitle.setText(profileListModel.getTitle());
        // From API 24 the flagged overload is used, and compact mode separates block elements with
        // single line breaks. Older versions only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.profileDetails.setText(Html.fromHtml(profileListModel.getDetails(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.profileDetails.setText(Html.fromHtml(profileListModel.getDetails()));
        }
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView profileTitle;
        private TextView profileDetails;

        public ProfileInfoViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder here, so each bind only sets text.
            profileTitle = itemView.findViewById(R.id.profileTitle);
            profileDetails = itemView.findViewById(R.id.profileDetails);
        }
    }
}
