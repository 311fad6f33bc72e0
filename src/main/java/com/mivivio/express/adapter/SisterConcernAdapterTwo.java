/*
 * Shows a mixed list of section headers and icon rows built from ItemClass entries, and picks each
 * position's layout from the entry's view type. getItemViewType maps the entry's type to 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder switches on the same type
 * again to cast the holder and fill it. The switches must stay in step: a type 0 entry gets a
 * header holder with one text, and a type 1 entry gets a holder with an image and a text.
 */
package com.mivivio.express.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;

import java.util.List;

public class SisterConcernAdapterTwo extends RecyclerView.Adapter {

    private List<ItemClass> itemClassList;

    public SisterConcernAdapterTwo(List<ItemClass> itemClassList) {
        this.itemClassList = itemClassList;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 pass through unchanged, and any other value becomes -1.
        switch (itemClassList.get(position).getViewType()){
            case 0 :
                return 0;
            case 1 :
                return 1;
            default:
                return -1;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 0 selects the header layout and 1 the icon row
        // layout.
        switch (viewType) {
            case 0 :
                View layoutOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sister_heder, parent, false);
                return new LayoutOneViewHolder(layoutOne);

            case 1:
                View layoutTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sister, parent, false);
                return new LayoutTwoViewHolder(layoutTwo);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the entry's type rather than the holder's class. The casts below rely on
        // this type matching the one used when the holder was created.
        switch (itemClassList.get(position).getViewType()){
            case 0 :
                String text = itemClassList.get(position).getText();
                ((LayoutOneViewHolder) holder).setView(text);
                break;
            case 1 :
                // geticon goes to setImageResource, so it must be a drawable resource id.
                int image = itemClassList.get(position).geticon();
                String text_one = itemClassList.get(position).getText_one();
                ((LayoutTwoViewHolder) holder).setViews(image, text_one);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemClassList.size();
    }


    class LayoutOneViewHolder extends RecyclerView.ViewHolder{
        private TextView textview;
        public LayoutOneViewHolder(View itemView) {
            super(itemView);
            textview = itemView.findViewById(R.id.tv_title);
        }

        private void setView(String text){
            textview.setText(text);
        }
    }

    class LayoutTwoViewHolder extends RecyclerView.ViewHolder{
        private ImageView dashItemImage;
        private TextView title;

        public LayoutTwoViewHolder(View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.imageVIew);
            title = itemView.findViewById(R.id.title);
        }

        private void setViews(int image, String textOne){
            dashItemImage.setImageResource(image);
            title.setText(textOne);
        }
    }


}
