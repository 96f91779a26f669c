/*
 * Binds each Item to a card that shows its image over a default or item-specific background. A
 * card's height comes from the parent's height divided into NUM_ROW rows. A click opens
 * BigImgActivity, passing one of the item's big images, the sound for the chosen language and the
 * item's object sound, all as strings.
 */
package com.torsalin.gameforkids;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class FragmentItemsAdapter extends RecyclerView.Adapter<FragmentItemsAdapter.MyViewHolder> {

    private final int NUM_ROW = 4;

    private Context mContext;
    private List<Item> mData;
    private int posLanguage;

    public FragmentItemsAdapter(Context mContext, List<Item> mData, int posLanguage) {
        this.mContext = mContext;
        this.mData = mData;
        this.posLanguage = posLanguage;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemCardView;

        itemCardView = LayoutInflater.from(mContext).inflate(R.layout.cardview_item,viewGroup,false);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemCardView.getLayoutParams();

        // Example: a parent 1600 high with 20 padding top and bottom gives 1560 / 4 = 390;
        // subtracting start and end margins of 8 each gives 374.
        itemCardView.getLayoutParams().height = ((viewGroup.getHeight() - viewGroup.getPaddingBottom() - viewGroup.getPaddingTop())/ NUM_ROW) - marginLayoutParams.getMarginStart() - marginLayoutParams.getMarginEnd();

        return new MyViewHolder(itemCardView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

        Glide.with(mContext).load(mData.get(i).getImg()).into(myViewHolder.img);
        // The default background is loaded first and is replaced when the item has an
        // other-background id that is not 0.
        Glide.with(mContext).load(R.drawable.backgrounditems).into(myViewHolder.bg);
        if(mData.get(i).getOtherBg() != 0)
            Glide.with(mContext).load(mData.get(i).getOtherBg()).into(myViewHolder.bg);

        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own counter, starting at the last index. Every click uses
            // the image at count and then steps down, wrapping after 0. For example, three images
            // show in the order 2, 1, 0, 2, and so on.
            int count = mData.get(i).getBigImg().size()-1;
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigImgActivity.class);
                intent.putExtra("getBigImg",""+ mData.get(i).getBigImg().get(count--));
                if(count<0)
                    count = mData.get(i).getBigImg().size()-1;
                // posLanguage selects the entry in the item's sound list, so it must be a valid
                // index in that list.
                intent.putExtra("getSound",""+ mData.get(i).getListSound().get(posLanguage).getSound());
                intent.putExtra("getWhereIsSound",""+ mData.get(i).getListSound().get(posLanguage).getWhereIs());
                // A value of "0" tells BigImgActivity that the item has no object sound.
                intent.putExtra("getObjectSound",""+ mData.get(i).getObjectSound());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView img,bg;
        private CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            bg=itemView.findViewById(R.id.item_bg);
            img=itemView.findViewById(R.id.item_img);
            cardView=itemView.findViewById(R.id.item_cardview);
        }
    }
}
