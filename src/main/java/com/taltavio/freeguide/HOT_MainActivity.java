/*
 * Home screen whose open_guide button starts HOT_GuideForStar.
 */
package com.taltavio.freeguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen; its button opens the guide.
 */
public class HOT_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotstar_activity_main);
        // Must follow setContentView, because open_guide is looked up in that layout. A layout
        // without it makes findViewById return null and this call throw.
        findViewById(R.id.open_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HOT_MainActivity.this, HOT_GuideForStar.class));
            }
        });
    }
}
