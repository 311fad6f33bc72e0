/*
 * Binds a list of wallet balance entries to rows inflated from the row_account layout, one row per
 * entry, showing each entry's title and wallet value. The list given to the constructor is stored
 * by reference, not copied, so getItemCount and onBindViewHolder read it as it is at that moment,
 * and a caller that changes it must notify the adapter itself. Each view holder looks up its text
 * views once, when the row is inflated, and reuses them on every rebind.
 */
package com.mivivio.express.newdesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.data.listener.ServiceItemClickListener;
import com.mivivio.express.newdesign.other.NewWalletBalanceList;

import java.util.List;

public class NewWalletBalanceAdapter extends RecyclerView.Adapter<NewWalletBalanceAdapter.WithDrawAcceptViewHolder> {

    private List<NewWalletBalanceList> NewWalletBalanceListList;
    private Context context;
    ServiceItemClickListener buyItemClickListener;

    public NewWalletBalanceAdapter(Context context, List<NewWalletBalanceList> NewWalletBalanceListList) {
        this.context = context;
        this.NewWalletBalanceListList = NewWalletBalanceListList;
    }

    @NonNull
    @Override
    public NewWalletBalanceAdapter.WithDrawAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_account, parent, false);
        return new NewWalletBalanceAdapter.WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewWalletBalanceAdapter.WithDrawAcceptViewHolder holder, int position) {
        NewWalletBalanceList NewWalletBalanceLists = NewWalletBalanceListList.get(position);
        // Every underscore becomes a space, so a title stored as "Main_Wallet" is shown as "Main
        // Wallet".
        holder.NewWalletBalanceListTitle.setText(NewWalletBalanceLists.getTitle().replace("_", " "));
        holder.NewWalletBalanceListAmount.setText(NewWalletBalanceLists.getWallet());

    }

    @Override
    public int getItemCount() {
        return NewWalletBalanceListList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView NewWalletBalanceListTitle, NewWalletBalanceListAmount;
        private RelativeLayout lytroot;

        public WithDrawAcceptViewHolder(View view) {
            super(view);
            NewWalletBalanceListTitle = view.findViewById(R.id.incomeTitle);
            NewWalletBalanceListAmount = view.findViewById(R.id.incomeAmount);
            lytroot = view.findViewById(R.id.lytroot);
        }


    }


}
