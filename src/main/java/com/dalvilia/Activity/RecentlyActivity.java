/*
 * Shows the activity_recently layout and nothing more; this class loads or binds no data.
 */
package com.dalvilia.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvilia.R;

public final class RecentlyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently);
    }
}
