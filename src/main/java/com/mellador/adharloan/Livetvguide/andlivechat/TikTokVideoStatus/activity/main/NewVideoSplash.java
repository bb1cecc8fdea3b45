/*
 * Activity whose whole screen is one TextView built in code and showing the app_name string. It
 * uses no layout file, no extras and no stored state.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.TikTokVideoStatus.activity.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mellador.adharloan.R;

/**
 * The entry of the video section, which lives outside this part of the app: it shows the app's
 * name.
 */
public class NewVideoSplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        setContentView(name);
    }
}
