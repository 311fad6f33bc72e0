/*
 * Shows notices in a RecyclerView, one row per notice, with its date and a header text rendered
 * from HTML. A tap on a row passes the notice's id, student id and date to the click callback
 * supplied at construction.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.RecyclerviewItemClickForNotice;
import com.mivivio.express.Networks.Model.NoticeDataListModel;
import com.mivivio.express.R;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {

    private Context context;
    private List<NoticeDataListModel> ndlModel;
    private RecyclerviewItemClickForNotice onItemClickListner;

    public NoticeListAdapter(Context context, List<NoticeDataListModel> ndlModel, RecyclerviewItemClickForNotice onClickItemListener) {
        this.context = context;
        this.ndlModel = ndlModel;
        this.onItemClickListner = onClickItemListener;
    }


    @Override
    public NoticeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_noticelist, parent, false);
        return new NoticeListAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(NoticeListAdapter.MyViewHolder holder, int position) {

        final NoticeDataListModel mListItem = ndlModel.get(position);
        holder.textViewNoticeDate.setText(mListItem.getDate());
        // On API 24 (Build.VERSION_CODES.N) and later the two-argument fromHtml with compact mode
        // is used; older versions only have the one-argument form. Either way, markup in the
        // notice text shows as styled text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.textViewNoticeHeader.setText(Html.fromHtml(mListItem.getNotice(),Html.FROM_HTML_MODE_COMPACT));
        }else {
            holder.textViewNoticeHeader.setText(Html.fromHtml(mListItem.getNotice()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called without a null check, so the constructor must receive a
                // non-null one.
                onItemClickListner.onItemClick(mListItem.getNoticeId(), mListItem.getStudentId(), mListItem.getDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ndlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_date)
        TextView textViewNoticeDate;
        @BindView(R.id.header_noitce)
        TextView textViewNoticeHeader;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the two TextViews by id; both ids must exist in row_noticelist, or binding
            // throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
