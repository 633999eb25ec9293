/*
 * Hosts the sign-in screens in its FrameLayout through the child fragment manager and serves as
 * their AuthListener. onViewCreated finds the frame and, from the Pref_Login boolean, places a
 * ProfileFragment or a LoginFragment in it. Later screens arrive through showFragment, which
 * replaces the frame content and puts SignUpFragment and SignUpConfirmFragment on the back stack.
 * currentFragment holds the last screen chosen by either path.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvilia.R;

import app.html.AppPrefs;
import app.listeners.AuthListener;
import kotlin.jvm.internal.Intrinsics;

public final class SignRootFragment extends Fragment implements AuthListener {
    public FrameLayout rootFrame;
    /**
     * Written by both showFragment and onViewCreated; getCurrentFragment throws while it is null.
     */
    public Fragment currentFragment;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sign_root, container, false);

    }

    /**
     * Reaches the throw if read before onViewCreated or showFragment has set it.
     */
    public final Fragment getCurrentFragment() {
        Fragment currentFragment = this.currentFragment;
        if (currentFragment != null) {
            return currentFragment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentFt");
            throw null;
        }
    }

    /**
     * rootFrame is set in onViewCreated. Earlier calls reach the throw.
     */
    public final FrameLayout getRootFrame() {
        FrameLayout rootFrame = this.rootFrame;
        if (rootFrame != null) {
            return rootFrame;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("frmRoot");
            throw null;
        }
    }

    @Override
    public void showFragment(Fragment fragment) {
        this.currentFragment = fragment;
        if (!isAdded()) {
            return; // not shown yet: onViewCreated shows login or profile by the login flag
        }

        // Other screens replace the frame without adding a back-stack entry.
        if (!(fragment instanceof SignUpConfirmFragment) && !(fragment instanceof SignUpFragment)) {
            FragmentManager manager = getChildFragmentManager();
            // getClass() only dereferences manager, throwing NullPointerException if it were null.
            manager.getClass();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(getRootFrame().getId(), fragment);
            // commit() schedules the transaction rather than running it at once, and throws
            // IllegalStateException if the state has already been saved.
            transaction.commit();
        } else {
            FragmentManager manager = getChildFragmentManager();
            manager.getClass();
            FragmentTransaction transaction = manager.beginTransaction();
            // sign-up screens go on the back stack under the name "signUp"
            if (!transaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // Example: Login, then SignUp, then SignUpConfirm leaves two "signUp" entries, so one
            // pop from the confirm screen restores SignUpFragment.
            transaction.addToBackStack("signUp");
            transaction.replace(getRootFrame().getId(), fragment);
            transaction.commit();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        View findViewById = view.findViewById(R.id.ftSignRoot);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ftSignRoot)");
        this.rootFrame = (FrameLayout) findViewById;

        // requireContext throws if the fragment is not attached.
        Context context = requireContext();
        AppPrefs.prefFileName = "Pref_Login";
        // These are static fields, so the values stay for other readers of AppPrefs.
        AppPrefs.prefKey = "Pref_Login";

        SharedPreferences shp = context.getSharedPreferences(AppPrefs.prefFileName, 0);
        Intrinsics.checkNotNullExpressionValue(shp, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        // A missing flag reads as false, so the login screen is shown.
        if (shp.getBoolean(AppPrefs.prefKey, false)) {
            this.currentFragment = new ProfileFragment();

            FragmentManager manager = getChildFragmentManager();
            manager.getClass();
            FragmentTransaction transaction = manager.beginTransaction();

            // currentFragment was assigned just above, so getCurrentFragment cannot throw here.
            transaction.replace(getRootFrame().getId(), getCurrentFragment());
            transaction.commit();

        } else {
            this.currentFragment = new LoginFragment();

            FragmentManager manager = getChildFragmentManager();
            manager.getClass();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(getRootFrame().getId(), getCurrentFragment());
            transaction.commit();
        }
    }

}
