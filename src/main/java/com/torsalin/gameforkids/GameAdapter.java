/*
 * Feeds the game grid: each image resource in mData becomes a card that slides in from a direction
 * set by its position and passes taps to the listener supplied by the activity. Tile height is
 * derived from the grid so that two rows fill it, and each bind hides the tile's lose marker. The
 * list can be swapped with setMData, after which the caller must call notifyDataSetChanged.
 */
package com.torsalin.gameforkids;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class GameAdapter extends BaseAdapter{
    private Context mContext;
    private List<Integer> mData;
    private OnItemClickListener listener;
    private int horizontalSpacing;
    public interface OnItemClickListener{
        /**
         * Receives the grid, the tapped card, its position, its lose marker and its image view.
         */
        List<Integer> onItemClick(ViewGroup parent, View view, int position, View viewLose, View viewImg);
    }
    public GameAdapter(Context mContext, List<Integer> mData, int horizontalSpacing, OnItemClickListener listener){
        this.mContext = mContext;
        this.mData = mData;
        this.horizontalSpacing = horizontalSpacing;
        this.listener = listener;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are never looked up through the adapter; the listener reads images from its own
        // list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        float startX;
        float startY;
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.cardview_game, parent, false);
        }
        // Half the grid height minus twice the spacing and the vertical padding; for example, a
        // grid 1000 px high with spacing 10 and padding 20 and 20 gives 500 - 20 - 40 = 440 px.
        view.getLayoutParams().height =  parent.getHeight() / 2 - this.horizontalSpacing * 2
                - parent.getPaddingTop() - parent.getPaddingBottom();// set your size here
        final ViewHolder holder = new ViewHolder();
        holder.cardView = view.findViewById(R.id.game_cardview);
        holder.imageView = view.findViewById(R.id.game_img);
        holder.imageViewLose = view.findViewById(R.id.lose);
        // Hidden on every bind, so a reused or rebound tile starts a new round unmarked.
        holder.imageViewLose.setVisibility(View.GONE);
        view.setTag(holder);
        Glide.with(mContext).load(mData.get(position)).into(holder.imageView);
        // Start offsets are fractions of the card's own size: tile 0 enters from above, 1 from the
        // right, 2 from the left and 3 from below, and any other position comes from the bottom
        // right.
        switch (position){
            case 0:
                startX = -0.2f;
                startY = -1f;
                break;
            case 1:
                startX = 1f;
                startY = -0.2f;
                break;
            case 2:
                startX = -1f;
                startY = 0.2f;
                break;
            case 3:
                startX = 0.2f;
                startY = 1f;
                break;
            default:
                startX = 1f;
                startY = 1f;
                break;
        }
        TranslateAnimation a;
        a = new TranslateAnimation(Animation.RELATIVE_TO_SELF,startX,Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,startY,Animation.RELATIVE_TO_SELF,0);
        a.setDuration(300);
        holder.cardView.startAnimation(a);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the view was bound, so it matches
                // mData as it was at that bind.
                listener.onItemClick(parent,holder.cardView,position,holder.imageViewLose,holder.imageView);
            }
        });
        return view;
    }
    private static class ViewHolder{
        CardView cardView;
        ImageView imageView;
        ImageView imageViewLose;
    }
    public void setMData(List<Integer> mData){
        this.mData = mData;
    }
}
