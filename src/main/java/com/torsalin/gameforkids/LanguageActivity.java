/*
 * Full-screen screen for picking the app language, with its images loaded through Glide.
 * languageClick hands a language code to LocaleHelper.setLocale and then recreates the activity.
 * Tapping the title or pressing back starts MainActivity and finishes this screen, so it does not
 * stay on the back stack.
 */
package com.torsalin.gameforkids;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class LanguageActivity extends Base {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the platform throws;
        // loadLocale also runs before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadLocale();
        setContentView(R.layout.activity_language);

        ImageView background = findViewById(R.id.background_language);
        ImageView title = findViewById(R.id.title_language);
        ImageView back = findViewById(R.id.back_language);
        ImageView ruLanguage = findViewById(R.id.ru);
        ImageView enLanguage = findViewById(R.id.en);

        Glide.with(this).load(R.drawable.backgroundmain).into(background);
        Glide.with(this).load(R.drawable.title_min).into(title);
        Glide.with(this).load(R.drawable.ic_arrow_back).into(back);
        Glide.with(this).load(R.drawable.btn_blue).into(ruLanguage);
        Glide.with(this).load(R.drawable.btn_blue).into(enLanguage);

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myintent = new Intent(LanguageActivity.this, MainActivity.class);
                startActivity(myintent);
                finish();

            }
        });
    }

    /**
     * Only the ru and en ids act here, and any other view id falls through with no effect.
     * recreate() runs onCreate again, which calls loadLocale before inflating, so the new choice
     * shows at once.
     */
    public void languageClick(View view){
        switch (view.getId()){
            case R.id.ru:{
                LocaleHelper.setLocale(getApplicationContext(), "ru");
                recreate();
                break;
            }
            case R.id.en: {
                LocaleHelper.setLocale(getApplicationContext(), "en");
                recreate();
                break;
            }
        }
    }

    /**
     * Back starts MainActivity again explicitly, because MainActivity finished itself when it
     * opened this screen.
     */
    @Override
    public void onBackPressed() {
        Intent myintent = new Intent(LanguageActivity.this, MainActivity.class);
        startActivity(myintent);
        finish();
    }
}
