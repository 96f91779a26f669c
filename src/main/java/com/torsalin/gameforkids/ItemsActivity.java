/*
 * Shows the items of one category, chosen by the "getPosition" extra, as pages of eight in a
 * ViewPager. The item list is split into FragmentItems pages up front, and each page is given the
 * current posLanguage. The page listener keeps mCurrentPage and the next and previous button
 * images in step with the visible page. The arrow buttons move one page from mCurrentPage, and the
 * home button closes the screen.
 */
package com.torsalin.gameforkids;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ItemsActivity extends Base {
    private Button mNext, mBack, mHome;
    private int countPage;
    private int mCurrentPage;
    private ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadLocale();
        setContentView(R.layout.activity_items);
        viewPager = findViewById(R.id.viewpager_items);
        ItemsAdapter adapter = new ItemsAdapter(getSupportFragmentManager());

        // Rounds the page count up: 19 items give 19 / 8 + 1 = 3 pages, while 16 items give
        // exactly 2. An empty category gives 0 pages, so no fragments are built.
        if (lstCategory.get(Integer.parseInt(getIntent().getExtras().getString("getPosition"))).getLstItem().size() % 8 != 0){
            countPage = lstCategory.get(Integer.parseInt(getIntent().getExtras().getString("getPosition"))).getLstItem().size() / 8 + 1;
        }else {
            countPage = lstCategory.get(Integer.parseInt(getIntent().getExtras().getString("getPosition"))).getLstItem().size() / 8;
        }
        adapter.setSize(countPage);
        FragmentItems[] fragmentItems = new FragmentItems[countPage];
        // The loop below removes items from this list itself, the one getLstItem returned, as it
        // fills the pages.
        List<Item> lstCategoryItem = lstCategory.get(Integer.parseInt(getIntent().getExtras().getString("getPosition"))).getLstItem();
        for (int j = 0;j < countPage;j++){
            fragmentItems[j] = new FragmentItems();
            List<Item> pageItem = new ArrayList<>();
            // Takes items from the front of lstCategoryItem and removes them. The break ends the
            // last page once the list is empty, so get(0) never runs on an empty list.
            for (int i = 0; i < 8; i++) {
                pageItem.add(lstCategoryItem.get(0));
                lstCategoryItem.remove(0);
                if (lstCategoryItem.size() == 0){
                    break;
                }
            }
            fragmentItems[j].setLstItem(pageItem);
            fragmentItems[j].setPosLanguage(posLanguage);
            adapter.AddFragment(fragmentItems[j]);
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(viewListener);
        viewPager.setCurrentItem(0);
        mNext = findViewById(R.id.nav_next);
        mBack = findViewById(R.id.nav_prev);
        mHome = findViewById(R.id.nav_home);
        // The first page has nothing before it, so the previous button starts with its off image;
        // onPageSelected updates it later.
        mBack.setBackgroundResource(R.drawable.nav_prev_off);
        // With one page or none there is nowhere to go, so both arrows are hidden.
        if (countPage <= 1){
            mNext.setVisibility(View.INVISIBLE);
            mBack.setVisibility(View.INVISIBLE);
        }
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depends on onPageSelected keeping mCurrentPage current; the field starts at 0,
                // which matches setCurrentItem(0).
                viewPager.setCurrentItem(mCurrentPage + 1);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(mCurrentPage - 1);
            }
        });
        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(this).load(R.drawable.backgroundmain).into((ImageView) findViewById(R.id.background_category));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.setAdapter(null);
    }
    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPage = position;
            // With a single page, position 0 matches first, so the next button keeps its on image;
            // the arrows are hidden in that case anyway.
            if(position == 0){
                mNext.setBackgroundResource(R.drawable.nav_next);
                mBack.setBackgroundResource(R.drawable.nav_prev_off);
            }else if(position == countPage - 1){
                mNext.setBackgroundResource(R.drawable.nav_next_off);
                mBack.setBackgroundResource(R.drawable.nav_prev);
            }else{
                mNext.setBackgroundResource(R.drawable.nav_next);
                mBack.setBackgroundResource(R.drawable.nav_prev);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
