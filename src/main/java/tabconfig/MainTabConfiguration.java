/*
 * Gives each tab of a TabLayoutMediator its icon by position: 0 home, 1 downloads, 2 account, 3
 * chat.
 */
package tabconfig;

import androidx.annotation.NonNull;

import com.dalvilia.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** MainActivity's tabs: home, downloads, account and chat, each with its icon. */
public final class MainTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] ICONS = {R.drawable.ic_home_white_24dp, R.drawable.ic_file_download_white_24dp,
            R.drawable.ic_account_circle_black_24dp, R.drawable.ic_chat_white_24dp};

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // A position of 4 or more has no icon and throws ArrayIndexOutOfBoundsException.
        tab.setIcon(ICONS[position]);
    }
}
