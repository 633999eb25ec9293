package app.listeners;

import androidx.fragment.app.Fragment;

/** A host that shows the account screens (login, sign-up, password, profile) in its frame. */
public interface AuthListener {
    void showFragment(Fragment fragment);
}
