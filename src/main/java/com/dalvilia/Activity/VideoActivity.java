/*
 * Inflates the activity_video layout and looks up its coordinator layout; no further setup happens
 * here.
 */
package com.dalvilia.Activity;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvilia.R;

public final class VideoActivity extends AppCompatActivity
{
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordi);
    }
}
