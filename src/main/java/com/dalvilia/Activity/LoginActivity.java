package com.dalvilia.Activity;

import app.html.AppPrefs;
import app.ui.ProfileFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AuthListener;
import interfaces.IChangeAvatarProfile;

/**
 * Hosts the profile screen and receives auth and avatar events from it.
 */
public final class LoginActivity extends AppCompatActivity implements AuthListener, IChangeAvatarProfile {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_login);
        showFragment(new ProfileFragment());
    }

    @Override
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Calling getClass() throws at once if the fragment manager is null.
        fragmentManager.getClass();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ActLogin_frm_fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public final void onAvatarChanged() {
        // the profile shown in the frame, if it is still there
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.ActLogin_frm_fragment);
        if (!(shown instanceof ProfileFragment)) {
            return;
        }
        ProfileFragment profileImage = (ProfileFragment) shown;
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
