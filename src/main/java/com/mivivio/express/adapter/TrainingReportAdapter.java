/*
 * Lists training report entries in a RecyclerView and fills each row with a serial number, title,
 * name, cost and date from the model at that position. Rows are inflated from
 * layout_training_report_list, and ButterKnife binds their views in the holder. Binding the last
 * row notifies the bottom-reached listener so more entries can be fetched into the shared list.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.R;
import com.mivivio.express.model.TrainingReportListModel;

import java.util.List;

public class TrainingReportAdapter  extends RecyclerView.Adapter<TrainingReportAdapter.MyViewHolder> {

    private List<TrainingReportListModel> dataListModels;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trainingReportSL)
        TextView trainingReportSL;

        @BindView(R.id.trainingReportTitle)
        TextView trainingReportTitle;

        @BindView(R.id.trainingReportUser)
        TextView trainingReportUser;

        @BindView(R.id.trainingReportCost)
        TextView trainingReportCost;

        @BindView(R.id.trainingReportDate)
        TextView trainingReportDate;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TrainingReportAdapter(List<TrainingReportListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_training_report_list, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        // With 5 entries, binding position 4 calls onBottomReached(4). The listener must be set
        // before the list is shown, because it is called unconditionally.
        if (position == dataListModels.size()-1) {
            onBottomReachedListener.onBottomReached(position);
        }
        TrainingReportListModel mModel = dataListModels.get(position);

        // The serial is the row position plus one and does not come from the model, so position 0
        // shows "1" and the numbers shift if entries are inserted above.
        myViewHolder.trainingReportSL.setText(String.valueOf(position+1));
        myViewHolder.trainingReportTitle.setText("Title: "+mModel.getTitle());
        myViewHolder.trainingReportUser.setText("Name: "+mModel.getName());
        // The amount is appended to the label as the model returns it, with no number or currency
        // formatting.
        myViewHolder.trainingReportCost.setText("Cost: "+mModel.getAmount());
        myViewHolder.trainingReportDate.setText("Date: "+mModel.getDate());


    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

}
