/*
 * Binds each Category to a card in a grid. The background shows whether the category is open, and
 * each card's height is derived from the parent's width. A click first reports the position to the
 * listener, which may start a purchase. It then opens GameActivity or ItemsActivity, but only if
 * the category is open at the moment of the click.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private OnItemClickListener listener;

    private final int NUM_ROW = 4;
    private Boolean isGame;


    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    private Context mContext;
    private List<Category> mData;

    public CategoryAdapter(Context mContext, List<Category> mData, OnItemClickListener listener, Boolean isGame) {
        this.mContext = mContext;
        this.mData = mData;
        this.listener = listener;
        this.isGame = isGame;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View categoryCardView;

        categoryCardView = LayoutInflater.from(mContext).inflate(R.layout.cardview_category, viewGroup, false);

        // Example: for a parent 1080 wide with 20 padding on each side, (1040 / 2) = 520 in
        // integer division, and 520 / 1.147068 ≈ 453.3 is truncated to 453.
        ViewGroup.LayoutParams params = categoryCardView.getLayoutParams();
        // Two columns; height follows the card's aspect ratio
        params.height = (int) (((viewGroup.getWidth() - viewGroup.getPaddingStart() - viewGroup.getPaddingEnd()) / 2) / 1.147068);

        return new MyViewHolder(categoryCardView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

        // When isPay is true the plain background is loaded; when it is false the locked
        // background is loaded.
        if(mData.get(i).isPay())
            Glide.with(mContext).load(R.drawable.backgroundcategory).into(myViewHolder.bg);
        else
            Glide.with(mContext).load(R.drawable.backgroundcategorypay).into(myViewHolder.bg);

        // The title int is passed to setText(int), so it must be a string resource id.
        myViewHolder.tv_category_title.setText(mData.get(i).getTitle());

        if(isGame) {
            myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open flag is read when the card is clicked, not when it is bound, so a
                    // category unlocked in the meantime opens.
                    listener.onItemClick(myViewHolder.cardView, i);
                    Intent intent = new Intent(mContext, GameActivity.class);
                    // The position is sent as a string, which the receiving activities parse back
                    // to an int.
                    intent.putExtra("getPosition", "" + i);
                    intent.putExtra("isGame", "" + isGame);

                    if (mData.get(i).isPay())
                        mContext.startActivity(intent);
                }
            });
        }else {
            myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(myViewHolder.cardView, i);
                    Intent intent = new Intent(mContext,ItemsActivity.class);
                    intent.putExtra("getPosition","" + i);

                    if(mData.get(i).isPay())
                        mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the card's views so that binding does not look them up again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_category_title;
        ImageView bg;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            bg = itemView.findViewById(R.id.category_bg);
            tv_category_title = itemView.findViewById(R.id.category_title);
            cardView = itemView.findViewById(R.id.cardview_category);

        }
    }
}
