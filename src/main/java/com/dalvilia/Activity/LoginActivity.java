package com.dalvilia.Activity;

import app.html.AppPrefs;
import app.ui.ProfileFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.z_2;

import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AuthListener;
import listeners.AvatarChangeListener;

/**
 * Hosts the profile screen and receives auth and avatar events from it.
 */
public final class LoginActivity extends AppCompatActivity implements AuthListener, AvatarChangeListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_login);
        showFragment(new ProfileFragment());
    }

    @Override
    public final void showFragment(Fragment fragment) {
        z_2 fragmentManager = f0();
        // Calling getClass() throws at once if the fragment manager is null.
        fragmentManager.getClass();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.d(R.id.ActLogin_frm_fragment, fragment);
        fragmentTransaction.f();
    }

    @Override
    public final void loadAvatar() {
        ProfileFragment profileImage = new ProfileFragment();
        Context context = this;
        // This overwrites the shared AppPrefs fields with the avatar preference name and key. A
        // missing avatar id is passed on as "".
        AppPrefs.prefKey = "Pref_avatarid";
        AppPrefs.prefFileName = "Pref_avatarid";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE);
        String getAvatarId = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
        profileImage.loadProfileImage(getAvatarId);
    }
}
