/*
 * Hosts the app's main screen: a ViewPager2 with four pages (home, downloaded, sign-in root and
 * chat), driven only by a TabLayout whose tabs get custom icon views. A wish button and its
 * request dialog appear only when two preference flags allow it. The activity is also the callback
 * target for its fragments. Notification actions call the API service and then update the stored
 * unread count and the badge on tab 2. Chat moderation goes through a dialog, the API and
 * Firebase. Sign-in and profile pages are handed to the SignRootFragment at index 2. Every
 * preference read first sets the shared static AppPrefs.prefFileName and AppPrefs.prefKey, so
 * those two assignments must come right before each getSharedPreferences call.
 */
package com.dalvilia.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalvilia.R;
import com.dalvilia.Pojos.FirebasePojo.Messages;
import com.dalvilia.Pojos.FirebasePojo.Users;
import com.dalvilia.Pojos.User.Notification.NotificationDeleteAll.NotificationDeleteAll;
import com.dalvilia.Pojos.User.Notification.NotificationDeletePojo.NotificationDeletePojo;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.adapters.ChapterPagerAdapter;
import app.adapters.NotificationAdapter;
import app.handlers.MangaNotificationCallback;
import app.handlers.EmptyClickListener;
import app.handlers.SendFeedbackClickListener;
import app.html.AppPrefs;
import app.image.ImageConfig;
import app.moderator.dialog.FirebaseDatabaseProvider;
import app.moderator.dialog.ModeratorRadioListener;
import app.moderator.dialog.SubmitReportListener;
import tabconfig.MainTabConfiguration;
import app.ui.IbanCopyOrDismissClickListener;
import app.ui.BlockUserCallback;
import app.ui.ChatFragment;
import app.ui.DownloadedMangaFragment;
import app.ui.ForgetPasswordFragment;
import app.ui.HomeFragment;
import app.ui.LoginFragment;
import app.ui.NotificationFragment;
import app.ui.ProfileFragment;
import app.ui.ProfileSettingsCallback;
import app.ui.SignRootFragment;
import app.ui.SignUpFragment;
import app.ui.SignUpConfirmFragment;

import api.ApiClient;
import api.MangaShipApi;

import app.listeners.AuthListener;
import interfaces.IChangeAvatarProfile;
import interfaces.ChatMessageSelectListener;
import listeners.INotificationOpen;
import interfaces.SessionHelper;
import interfaces.CommentLongClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.json.JSONObject;

/**
 * Implements several listener interfaces so fragments and OneSignal can reach it directly. Many
 * methods cast pages out of lstFragment by fixed index, so that list's order is a contract with
 * the rest of the class.
 */
public final class MainActivity extends AppCompatActivity implements AuthListener, View.OnClickListener, ChatMessageSelectListener, SessionHelper, IChangeAvatarProfile, CommentLongClickListener, INotificationOpen, OneSignal.OSNotificationOpenedHandler {
    /**
     * Bound in onCreate and registered with this activity as click listener; onClick only acts on
     * the wish button's id, so clicks on this button do nothing there.
     */
    public Button btn_Para;
    public Button btn_check;
    public FloatingActionButton fab_wish;
    /**
     * Filled in onCreate in tab order: index 0 HomeFragment, 1 DownloadedMangaFragment, 2
     * SignRootFragment, 3 ChatFragment. Code elsewhere casts get(2) to SignRootFragment and
     * selects tab 3 for chat, so reordering breaks those casts.
     */
    public ArrayList<Fragment> lstFragment;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Set true by each back press and cleared by that press's two-second timer; while true, the
     * next back press leaves the screen.
     */
    public boolean backPressedOnce;
    /**
     * Starts as the home page and follows tab selection and showFragment. Methods that cast it to
     * ChatFragment assume the chat tab is the one showing.
     */
    public Fragment currentFragment;
    /**
     * Assigned each time the wish dialog is built in onClick; getLnrWishTeam throws if called
     * before any dialog has been built.
     */
    public LinearLayout lnr_wish_team;
    public LinearLayout lnr_wish_request;

    /**
     * Only a click on the wish button is handled: it builds the feedback dialog and shows it only
     * to a logged-in user. Every other view id falls through with no action.
     */
    @Override
    public void onClick(View view) {
        // Throws a NullPointerException right away if the framework passes a null view.
        Intrinsics.checkNotNull(view);
        if (view.getId() == R.id.ActMain_fab_wish) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_alert_wish, null);
            Intrinsics.checkNotNullExpressionValue(dialogView, "from(this).inflate(R.lay\u2026.custom_alert_wish, null)");
            // The dialog and the three inputs are wrapped in ObjectRef holders so
            // SendFeedbackClickListener receives them by reference, together with the dialog it
            // can dismiss.
            ObjectRef dialogRef = new ObjectRef();
            dialogRef.element = new AlertDialog.Builder(this).create();
            ObjectRef sendButtonRef = new ObjectRef();
            View sendButtonView = dialogView.findViewById(R.id.ftAlert_btn_send);
            Intrinsics.checkNotNullExpressionValue(sendButtonView, "view.findViewById(R.id.ftAlert_btn_send)");
            sendButtonRef.element = sendButtonView;
            ObjectRef subjectRef = new ObjectRef();
            View subjectView = dialogView.findViewById(R.id.ftAlert_edt_wishSubject);
            Intrinsics.checkNotNullExpressionValue(subjectView, "view.findViewById(R.id.ftAlert_edt_wishSubject)");
            subjectRef.element = subjectView;
            ObjectRef messageRef = new ObjectRef();
            View messageView = dialogView.findViewById(R.id.ftAlert_edt_wishMessage);
            Intrinsics.checkNotNullExpressionValue(messageView, "view.findViewById(R.id.ftAlert_edt_wishMessage)");
            messageRef.element = messageView;
            View discordView = dialogView.findViewById(R.id.ftAlert_img_discord);
            Intrinsics.checkNotNullExpressionValue(discordView, "view.findViewById(R.id.ftAlert_img_discord)");
            ImageView discordImage = (ImageView)discordView;
            View teamView = dialogView.findViewById(R.id.wish_lnr_team);
            Intrinsics.checkNotNullExpressionValue(teamView, "view.findViewById(R.id.wish_lnr_team)");
            // Stored on the activity rather than locally because the spinner listener below
            // reaches both sections through the activity.
            this.lnr_wish_team = (LinearLayout)teamView;
            View requestView = dialogView.findViewById(R.id.wish_lnr_request);
            Intrinsics.checkNotNullExpressionValue(requestView, "view.findViewById(R.id.wish_lnr_request)");
            this.lnr_wish_request = (LinearLayout)requestView;
            ((Spinner)subjectRef.element).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                    // Position 0 skips both inner branches and falls through to the shared hide of
                    // the team section at the end.
                    if (position != 0) {
                        if (position != 3) {
                            final View requestLayout = MainActivity.this.lnr_wish_request;
                            if (requestLayout != null) {
                                requestLayout.setVisibility(View.VISIBLE);
                            }
                            else {
                                // Only reached if the request layout was never bound. It throws
                                // UninitializedPropertyAccessException, so the throw null after it
                                // never runs.
                                Intrinsics.throwUninitializedPropertyAccessException("lnr_wish_request");
                                throw null;
                            }
                        }
                        else {
                            final View requestLayout = MainActivity.this.lnr_wish_request;
                            if (requestLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lnr_wish_request");
                                throw null;
                            }
                            requestLayout.setVisibility(View.GONE);
                            // Position 3 returns here, skipping the shared line below that would
                            // hide the team section again.
                            MainActivity.this.getLnrWishTeam().setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    else {
                        final View requestLayout = MainActivity.this.lnr_wish_request;
                        if (requestLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lnr_wish_request");
                            throw null;
                        }
                        requestLayout.setVisibility(View.GONE);
                    }
                    // Shared tail for position 0 and for the request case: the team section is
                    // hidden in both.
                    MainActivity.this.getLnrWishTeam().setVisibility(View.GONE);
                }
                
                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {
                }
            });
            // The Discord image is hidden and given a listener that does nothing, so the dialog
            // offers no tap on it.
            discordImage.setVisibility(View.GONE);
            discordImage.setOnClickListener(new EmptyClickListener());
            ((Button)sendButtonRef.element).setOnClickListener(new SendFeedbackClickListener(subjectRef, messageRef, sendButtonRef, this, dialogRef));
            ((AlertDialog)dialogRef.element).setCancelable(true);
            ((AlertDialog)dialogRef.element).setView(dialogView);
            // Selects the login flag's file and key; the read on the next line depends on these
            // two static fields being set first.
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";
            // The dialog is fully built either way, but it is shown only when Pref_Login is true
            // (default false). Otherwise the user gets a toast instead.
            if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, false)) {
                ((AlertDialog)dialogRef.element).show();
            }
            else {
                Toast.makeText(this, "Talep G\u00f6ndermek \u0130\u00e7in Giri\u015f Yapmal\u0131s\u0131n\u0131z !", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Binds the views, starts OneSignal, wires the click listeners and decides the wish button's
     * visibility. It then builds the four pages, the pager and the tabs, and finally replaces each
     * tab's content with a custom icon view. The nested null checks only guard fields assigned a
     * few lines earlier; the throws at the end run only if one of them is null.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        final View tabLayoutView = this.findViewById(R.id.actMain_tabLayoutMenu);
        Intrinsics.checkNotNullExpressionValue(tabLayoutView, "findViewById(R.id.actMain_tabLayoutMenu)");
        this.tabLayout = (TabLayout)tabLayoutView;
        final View billingButtonView = this.findViewById(R.id.actMain_btn_billing);
        Intrinsics.checkNotNullExpressionValue(billingButtonView, "findViewById(R.id.actMain_btn_billing)");
        this.btn_Para = (Button)billingButtonView;
        final View checkButtonView = this.findViewById(R.id.actMain_btn_check);
        Intrinsics.checkNotNullExpressionValue(checkButtonView, "findViewById(R.id.actMain_btn_check)");
        this.btn_check = (Button)checkButtonView;
        final View wishButtonView = this.findViewById(R.id.ActMain_fab_wish);
        Intrinsics.checkNotNullExpressionValue(wishButtonView, "findViewById(R.id.ActMain_fab_wish)");
        this.fab_wish = (FloatingActionButton)wishButtonView;
        final View pagerView = this.findViewById(R.id.main_frm);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.main_frm)");
        this.viewPager = (ViewPager2)pagerView;
        // OneSignal is initialised with this context and given this activity as the
        // opened-notification handler, so taps on pushes arrive in notificationOpened.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setNotificationOpenedHandler(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // Each field is copied to a local and null-checked before use. A null field leads to the
        // matching throw at the bottom of this method.
        final Button btn_check = this.btn_check;
        if (btn_check != null) {
            btn_check.setOnClickListener(this);
            final Button btn_Para = this.btn_Para;
            if (btn_Para != null) {
                btn_Para.setOnClickListener(this);
                // Buttons and the wish button all share onClick, which tells them apart only by
                // view id.
                this.getFab_wish().setOnClickListener(this);
                AppPrefs.prefFileName = "Pref_wishButton";
                AppPrefs.prefKey = "Pref_wishButton";
                // Visibility rule for the wish button, repeated in onResume and for tab 0:
                // Pref_wishButton (default true) and Pref_Login (default false) must both be true.
                // On a first launch with no saved login, the button is hidden.
                if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, true)) {
                    AppPrefs.prefFileName = "Pref_Login";
                    AppPrefs.prefKey = "Pref_Login";
                    if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, false)) {
                        this.getFab_wish().show();
                    }
                    else {
                        this.getFab_wish().hide();
                    }
                }
                else {
                    this.getFab_wish().hide();
                }
                // The order of these adds fixes tab positions and must match the four entries of
                // tabIcons below.
                this.lstFragment = new ArrayList<Fragment>();
                this.getLstFragment().add(new HomeFragment());
                this.getLstFragment().add(new DownloadedMangaFragment());
                this.getLstFragment().add(new SignRootFragment());
                this.getLstFragment().add(new ChatFragment());
                final Fragment firstFragment = this.getLstFragment().get(0);
                Intrinsics.checkNotNullExpressionValue(firstFragment, "lstFragment.get(0)");
                // The home page counts as current until a tab selection changes it.
                this.currentFragment = firstFragment;
                // Indexed by tab position, so entry i is the icon for page i; tab 2 uses its entry
                // only when no one is logged in.
                final Integer[] tabIcons = { R.drawable.ic_home_white_24dp, R.drawable.ic_file_download_white_24dp, R.drawable.ic_account_circle_black_24dp, R.drawable.ic_chat_white_24dp };
                final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                final ArrayList<Fragment> lstFragment = this.getLstFragment();
                final Lifecycle lifecycle = this.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                // ChapterPagerAdapter gets the fragment list plus the activity's FragmentManager
                // and lifecycle to host the pages.
                final ChapterPagerAdapter chapterPagerAdapter = new ChapterPagerAdapter(supportFragmentManager, lstFragment, lifecycle);
                final ViewPager2 viewPager = this.viewPager;
                if (viewPager != null) {
                    viewPager.setAdapter(chapterPagerAdapter);
                    final ViewPager2 viewPager2 = this.viewPager;
                    if (viewPager2 != null) {
                        // Swiping is turned off, so pages change only through tab selection,
                        // including selectMessagesTab.
                        viewPager2.setUserInputEnabled(false);
                        final TabLayout tabLayout = this.getTabLayout();
                        final ViewPager2 viewPager3 = this.viewPager;
                        if (viewPager3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                            throw null;
                        }
                        // Attaching the mediator creates one tab per adapter item. The custom-view
                        // loop below depends on those tabs already existing, so attach must come
                        // first.
                        new TabLayoutMediator(tabLayout, viewPager3, new MainTabConfiguration()).attach();
                        // On each selection the listener updates currentFragment and then applies
                        // the wish-button rule.
                        this.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabUnselected(final TabLayout.Tab tab) {
                            }
                            
                            @Override
                            public void onTabSelected(final TabLayout.Tab tab) {
                                final MainActivity activity = MainActivity.this;
                                final ArrayList<Fragment> fragments = activity.getLstFragment();
                                Integer position;
                                if (tab == null) {
                                    position = null;
                                }
                                else {
                                    position = tab.getPosition();
                                }
                                // A null tab makes this check throw, so every later branch can
                                // treat the position as known.
                                Intrinsics.checkNotNull(position);
                                final Fragment selectedFragment = fragments.get(position);
                                Intrinsics.checkNotNullExpressionValue(selectedFragment, "lstFragment.get(tab?.position!!)");
                                activity.currentFragment = selectedFragment;
                                // Selecting the chat tab re-runs its onViewCreated on its existing
                                // view; it is skipped if the view has not been created yet.
                                if (selectedFragment instanceof ChatFragment && selectedFragment.getView() != null) {
                                    selectedFragment.onViewCreated(selectedFragment.requireView(), null);
                                }
                                Integer selectedPosition;
                                if (tab == null) {
                                    selectedPosition = null;
                                }
                                else {
                                    selectedPosition = tab.getPosition();
                                }
                                // Tab 0 goes to the preference check and may show the button. Tabs
                                // 1 to 3 skip it and reach the hide at the end. Any other position
                                // returns with no change. For example, selecting tab 3 hides the
                                // button, and selecting tab 0 while logged in with the flag on
                                // shows it.
                                if (selectedPosition == null || selectedPosition.intValue() != 0) {
                                    if ((selectedPosition == null || selectedPosition.intValue() != 1) && (selectedPosition == null || selectedPosition.intValue() != 2)
                                            && (selectedPosition == null || selectedPosition.intValue() != 3)) {
                                        return;
                                    }
                                }
                                else {
                                    final Context context = MainActivity.this;
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    AppPrefs.prefFileName = "Pref_wishButton";
                                    AppPrefs.prefKey = "Pref_wishButton";
                                    if (context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, true)) {
                                        final Context loginContext = MainActivity.this;
                                        Intrinsics.checkNotNullParameter(loginContext, "context");
                                        AppPrefs.prefFileName = "Pref_Login";
                                        AppPrefs.prefKey = "Pref_Login";
                                        if (loginContext.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, false)) {
                                            MainActivity.this.getFab_wish().show();
                                            return;
                                        }
                                    }
                                }
                                // Reached for tabs 1 to 3, or for tab 0 when either preference is
                                // false.
                                MainActivity.this.getFab_wish().hide();
                            }
                            
                            @Override
                            public void onTabReselected(final TabLayout.Tab tab) {
                            }
                        });
                        // Each tab gets a freshly inflated custom_tab_item holding an icon and an
                        // unread point. The point is used only on tab 2; on every other tab it
                        // keeps its layout default.
                        for (int i = 0; i < this.getTabLayout().getTabCount(); ++i) {
                            final TabLayout.Tab tab = this.getTabLayout().getTabAt(i);
                            final View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_item, null);
                            Intrinsics.checkNotNullExpressionValue(tabView, "from(this).inflate(R.layout.custom_tab_item, null)");
                            final View iconView = tabView.findViewById(R.id.custom_tab_icon);
                            Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.custom_tab_icon)");
                            final ImageView tabIcon = (ImageView)iconView;
                            final View pointView = tabView.findViewById(R.id.custom_tab_point);
                            Intrinsics.checkNotNullExpressionValue(pointView, "view.findViewById(R.id.custom_tab_point)");
                            final ImageView unreadPoint = (ImageView)pointView;
                            // Tab 2 shows the saved avatar when logged in, loaded through
                            // ImageConfig with the id from Pref_avatarid (default empty string),
                            // and its static icon otherwise. Its point is visible only for a
                            // stored unread count above zero.
                            if (i == 2) {
                                AppPrefs.prefFileName = "Pref_Login";
                                AppPrefs.prefKey = "Pref_Login";
                                if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, false)) {
                                    AppPrefs.prefKey = "Pref_avatarid";
                                    AppPrefs.prefFileName = "Pref_avatarid";
                                    ImageConfig.ImageHelpersKt.loadAvatar(this, tabIcon, String.valueOf(this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, "")));
                                }
                                else {
                                    tabIcon.setImageResource(tabIcons[i]);
                                }
                                AppPrefs.prefFileName = "Pref_unreadmessage";
                                AppPrefs.prefKey = "Pref_unreadmessage";
                                if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getInt(AppPrefs.prefKey, 0) <= 0) {
                                    unreadPoint.setVisibility(View.INVISIBLE);
                                }
                                else {
                                    unreadPoint.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                tabIcon.setImageResource(tabIcons[i]);
                            }
                            Intrinsics.checkNotNull(tab);
                            // The color filter applies only if the tab already carries an icon;
                            // tabs with no icon skip it. setCustomView then places the inflated
                            // view on the tab.
                            final Drawable icon = tab.getIcon();
                            if (icon != null) {
                                // tabIconColor is an instance field initialised at construction,
                                // so it is set even though it is declared at the end of the class.
                                icon.setColorFilter(Color.parseColor(this.tabIconColor), PorterDuff.Mode.SRC_IN);
                            }
                            tab.setCustomView(tabView);
                        }
                        // Normal exit; the throws below are reached only when viewPager, btn_Para
                        // or btn_check was null.
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btn_Para");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btn_check");
        throw null;
    }
    
    /**
     * Returns the tracked page, or throws UninitializedPropertyAccessException if onCreate has not
     * yet set it.
     */
    public final Fragment getCurrentFragment() {
        final Fragment currentFragment = this.currentFragment;
        if (currentFragment != null) {
            return currentFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
        throw null;
    }
    
    /**
     * Returns the wish button bound in onCreate, or throws UninitializedPropertyAccessException
     * when it is still null.
     */
    public final FloatingActionButton getFab_wish() {
        final FloatingActionButton fab_wish = this.fab_wish;
        if (fab_wish != null) {
            return fab_wish;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fab_wish");
        throw null;
    }
    
    /**
     * Returns the team section bound by the latest wish dialog, or throws
     * UninitializedPropertyAccessException when no dialog has been built yet.
     */
    public final LinearLayout getLnrWishTeam() {
        final LinearLayout lnr_wish_team = this.lnr_wish_team;
        if (lnr_wish_team != null) {
            return lnr_wish_team;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lnr_wish_team");
        throw null;
    }
    
    /**
     * Returns the page list built in onCreate, or throws UninitializedPropertyAccessException
     * before that.
     */
    public final ArrayList<Fragment> getLstFragment() {
        final ArrayList<Fragment> lstFragment = this.lstFragment;
        if (lstFragment != null) {
            return lstFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lstFragment");
        throw null;
    }

    /**
     * Returns the tab bar bound in onCreate, or throws UninitializedPropertyAccessException before
     * that. updateUnreadBadge and selectMessagesTab depend on it.
     */
    public final TabLayout getTabLayout() {
        final TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            return tabLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
        throw null;
    }
    
    /**
     * Reapplies the wish-button rule on every return to the screen, so a login or preference
     * change made elsewhere takes effect. This path does not check which tab is selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppPrefs.prefFileName = "Pref_wishButton";
        AppPrefs.prefKey = "Pref_wishButton";
        if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, true)) {
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";
            if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, false)) {
                this.getFab_wish().show();
                return;
            }
        }
        this.getFab_wish().hide();
    }
    
    /**
     * An avatar change only redraws tab 2 through updateUnreadBadge, which reloads the avatar
     * along with the unread point.
     */
    @Override
    public void onAvatarChanged() {
        this.updateUnreadBadge();
    }
    
    /**
     * Sends the profile setting for the stored username with the given flag. It requires
     * currentFragment to be set. The current child of the SignRootFragment at index 2 must be a
     * ProfileFragment, or the cast throws ClassCastException. ProfileSettingsCallback receives
     * both the fragment and the flag to handle the reply.
     */
    @Override
    public void onConfirm(final boolean enabled) {
        final Fragment currentFragment = this.currentFragment;
        if (currentFragment != null) {
            final ProfileFragment profileFragment = (ProfileFragment)((SignRootFragment)this.getLstFragment().get(2)).getCurrentFragment();
            final MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
            final Context appContext = profileFragment.getAppContext();
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            mangaShipApi.getProfileSettings("YOUR_API_KEY", "YOUR_API_SECRET", String.valueOf(appContext.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, "")), enabled).enqueue(new ProfileSettingsCallback(profileFragment, enabled));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
        throw null;
    }
    
    /**
     * Selects tab 3, which runs onTabSelected and so sets currentFragment to the chat page and
     * hides the wish button. If tab 3 is already selected, TabLayout reports a reselection
     * instead, which this listener ignores.
     */
    @Override
    public void selectMessagesTab() {
        final TabLayout.Tab tab = this.getTabLayout().getTabAt(3);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Routes a tapped push by its additional data. A nonzero product_id wins and opens
     * MangaProfileActivity with extra productid. Otherwise a nonzero chapter_id opens
     * MangaReadingActivity with extra chapterid. A missing key reads as 0, so
     * {"product_id":5,"chapter_id":9} opens product 5, and a payload with neither key opens
     * nothing.
     */
    @Override
    public final void notificationOpened(final OSNotificationOpenedResult result){
        Intrinsics.checkNotNull(result);
        final OSNotification notification = result.getNotification();
        final JSONObject jsonObject = notification.getAdditionalData();
        // The full notification JSON is logged at info level before routing.
        Log.i("OSNotificationPayload", Intrinsics.stringPlus("result.notification.payload.toJSONObject().toString(): ", notification.toJSONObject()));
        if(jsonObject != null){
            final int productId = jsonObject.optInt("product_id", 0);
            final int chapterId = jsonObject.optInt("chapter_id", 0);
            if (productId != 0) {
                final Intent intent = new Intent(this, MangaProfileActivity.class);
                intent.putExtra("productid", productId);
                this.startActivity(intent);
            }
            else if (chapterId != 0) {
                final Intent intent = new Intent(this, MangaReadingActivity.class);
                intent.putExtra("chapterid", chapterId);
                this.startActivity(intent);
            }
        }
    }

    /**
     * Delegates unchanged to the framework's destroyed flag.
     */
    @Override
    public final boolean isDestroyed() {
        return super.isDestroyed();
    }

    /**
     * Reports the opened notification id with the stored username; MangaNotificationCallback gets
     * this activity, the type and the content id to act on the reply.
     */
    @Override
    public void openContent(final int contentId, final String type, final int notificationId) {
        final MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        mangaShipApi.openNotification("YOUR_API_KEY", "YOUR_API_SECRET", notificationId, String.valueOf(this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, ""))).enqueue(new MangaNotificationCallback(this, type, contentId));
    }
    
    /**
     * Asks the server to delete all notifications for the stored username. A failed call is
     * ignored and changes nothing locally.
     */
    @Override
    public void deleteAllNotifications() {
        final MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        mangaShipApi.deleteAllNotifications("YOUR_API_KEY", "YOUR_API_SECRET", String.valueOf(this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, ""))).enqueue(new Callback<NotificationDeleteAll>() {
            @Override
            public void onFailure(final Call<NotificationDeleteAll> apiCall, final Throwable t) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(t, "t");
            }
            
            @Override
            public void onResponse(final Call<NotificationDeleteAll> apiCall, final Response<NotificationDeleteAll> apiResponse) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                final Context context = MainActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                AppPrefs.prefKey = "Pref_unreadmessage";
                AppPrefs.prefFileName = "Pref_unreadmessage";
                final SharedPreferences.Editor edit = context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).edit();
                edit.putInt(AppPrefs.prefKey, 0);
                edit.commit();
                MainActivity.this.updateUnreadBadge();
                // Reaches the notification list through a chain of casts: page 2 must be a
                // SignRootFragment whose current child is a ProfileFragment, and that fragment's
                // page 2 must be a NotificationFragment. A different screen there throws
                // ClassCastException.
                final NotificationAdapter adapter = ((NotificationFragment)((ProfileFragment)((SignRootFragment)MainActivity.this.getLstFragment().get(2)).getCurrentFragment()).getFragments().get(2)).adapter;
                if (adapter != null) {
                    adapter.notifications.getBildirimModel().clear();
                    adapter.notifyDataSetChanged();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        });
    }
    
    @Override
    public void onDeleteSelected(final Messages messages) {
        final ChatFragment chatFragment = (ChatFragment)this.getCurrentFragment();
        final FirebaseDatabase database = FirebaseDatabaseProvider.database;
        DatabaseReference messagesRef;
        if (database == null) {
            messagesRef = null;
        }
        else {
            messagesRef = database.getReference("Messages");
        }
        if (messagesRef != null) {
            final String messageId = messages.getMessageID();
            Intrinsics.checkNotNull(messageId);
            messagesRef.child(messageId).setValue(null);
        }
    }

    @Override
    public void markAsRead(final int notificationId, final int position) {
        final MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        mangaShipApi.deleteNotification("YOUR_API_KEY", "YOUR_API_SECRET", notificationId, String.valueOf(this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, ""))).enqueue(new Callback<NotificationDeletePojo>() {
            @Override
            public void onFailure(final Call<NotificationDeletePojo> apiCall, final Throwable t) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A failure without a message of its own shows what kind of failure it is.
                final String message = t.getMessage() != null ? t.getMessage() : t.toString();
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
            
            @Override
            public void onResponse(final Call<NotificationDeletePojo> apiCall, final Response<NotificationDeletePojo> apiResponse) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                final NotificationDeletePojo body = apiResponse.body();
                // A server error reaches onFailure; a message that is no count is the server's own
                // explanation, and is shown. The notification stays in both cases.
                if (body == null) {
                    this.onFailure(apiCall, new HttpException(apiResponse));
                    return;
                }
                final int unreadCount;
                try {
                    // The server's message is read as the new unread count. For example, "3" is
                    // stored as 3, while a non-numeric text goes to the catch below.
                    unreadCount = Integer.parseInt(body.getMessage());
                }
                catch (NumberFormatException e) {
                    Toast.makeText(MainActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                final Context context = MainActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                AppPrefs.prefKey = "Pref_unreadmessage";
                AppPrefs.prefFileName = "Pref_unreadmessage";
                final SharedPreferences.Editor edit = context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).edit();
                edit.putInt(AppPrefs.prefKey, unreadCount);
                edit.commit();
                // Only a count of zero redraws the badge here. A reply of "3" stores 3 but leaves
                // the point as already drawn, and "0" hides it.
                if (unreadCount == 0) {
                    MainActivity.this.updateUnreadBadge();
                }
                final NotificationAdapter adapter = ((NotificationFragment)((ProfileFragment)((SignRootFragment)MainActivity.this.getLstFragment().get(2)).getCurrentFragment()).getFragments().get(2)).adapter;
                if (adapter != null) {
                    // position must be the item's index in the adapter's list; an index outside
                    // the list throws IndexOutOfBoundsException.
                    adapter.notifications.getBildirimModel().remove(position);
                    adapter.notifyDataSetChanged();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        });
    }

    @Override
    public void setUnreadNotificationCount(final int count) {
        AppPrefs.prefKey = "Pref_unreadmessage";
        AppPrefs.prefFileName = "Pref_unreadmessage";
        final SharedPreferences.Editor edit = this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).edit();
        edit.putInt(AppPrefs.prefKey, count);
        edit.commit();
        this.updateUnreadBadge();
    }
    
    @Override
    public void onChatMessageSelected(final Messages messages) {
        final Context appContext = ((ChatFragment)this.getCurrentFragment()).getAppContext();
        final View dialogView = LayoutInflater.from(appContext).inflate(R.layout.custom_alert_moderatorscreen, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "from(_context).inflate(R\u2026rt_moderatorscreen, null)");
        final ObjectRef dialogRef = new ObjectRef();
        dialogRef.element = new AlertDialog.Builder(appContext).create();
        final View goAheadView = dialogView.findViewById(R.id.alert_btn_goahead);
        Intrinsics.checkNotNullExpressionValue(goAheadView, "view.findViewById(R.id.alert_btn_goahead)");
        final Button goAheadButton = (Button)goAheadView;
        final View backView = dialogView.findViewById(R.id.alert_btn_back);
        Intrinsics.checkNotNullExpressionValue(backView, "view.findViewById(R.id.alert_btn_back)");
        final Button backButton = (Button)backView;
        final View blockUserView = dialogView.findViewById(R.id.custom_alert_moderator_rd_blockUser);
        Intrinsics.checkNotNullExpressionValue(blockUserView, "view.findViewById(R.id.c\u2026t_moderator_rd_blockUser)");
        final RadioButton blockUserButton = (RadioButton)blockUserView;
        final View deleteMessageView = dialogView.findViewById(R.id.custom_alert_moderator_rd_deleteMessage);
        Intrinsics.checkNotNullExpressionValue(deleteMessageView, "view.findViewById(R.id.c\u2026derator_rd_deleteMessage)");
        final RadioButton deleteMessageButton = (RadioButton)deleteMessageView;
        final ObjectRef causeRef = new ObjectRef();
        final View causeView = dialogView.findViewById(R.id.custom_alert_moderator_edt_cause);
        Intrinsics.checkNotNullExpressionValue(causeView, "view.findViewById(R.id.c\u2026lert_moderator_edt_cause)");
        causeRef.element = causeView;
        final ObjectRef causeLayoutRef = new ObjectRef();
        final View causeLayoutView = dialogView.findViewById(R.id.custom_alert_moderator_txtlayout_cause);
        Intrinsics.checkNotNullExpressionValue(causeLayoutView, "view.findViewById(R.id.c\u2026oderator_txtlayout_cause)");
        causeLayoutRef.element = causeLayoutView;
        final View radioGroupView = dialogView.findViewById(R.id.custom_alert_moderator_rdGroup);
        Intrinsics.checkNotNullExpressionValue(radioGroupView, "view.findViewById(R.id.c\u2026_alert_moderator_rdGroup)");
        final RadioGroup radioGroup = (RadioGroup)radioGroupView;
        final BooleanRef choiceRef = new BooleanRef();
        // The choice flag starts true before any radio change. ModeratorRadioListener updates it
        // and the cause layout, and SubmitReportListener reads it when Go Ahead is pressed.
        choiceRef.element = true;
        radioGroup.setOnCheckedChangeListener(new ModeratorRadioListener(causeLayoutRef, choiceRef));
        goAheadButton.setOnClickListener(new SubmitReportListener(appContext, choiceRef, messages, causeRef, causeLayoutRef, dialogRef));
        // The back button's listener gets mode 1 and the dialog reference, through which it can
        // dismiss the dialog.
        backButton.setOnClickListener(new IbanCopyOrDismissClickListener(1, dialogRef));
        // create() has already built the dialog's window, so it is styled here before setView and
        // show. The null check throws if no window exists.
        final Window window = ((AlertDialog)dialogRef.element).getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (((AlertDialog)dialogRef.element).getWindow() != null) {
            final Window window2 = ((AlertDialog)dialogRef.element).getWindow();
            Intrinsics.checkNotNull(window2);
            // The sliding animation style is set on the window attributes before show, so it also
            // applies to the opening.
            window2.getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        ((AlertDialog)dialogRef.element).setView(dialogView);
        ((AlertDialog)dialogRef.element).show();
    }
    
    @Override
    public void onReportSelected(final Messages messages, final String cause) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        final ChatFragment chatFragment = (ChatFragment)this.getCurrentFragment();
        final MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
        final Users users = messages.getUsers();
        Intrinsics.checkNotNull(users);
        final String userName = users.getUserName();
        Intrinsics.checkNotNull(userName);
        final StringBuilder sb = new StringBuilder();
        final String message = messages.getMessage();
        Intrinsics.checkNotNull(message);
        sb.append(message);
        sb.append("----");
        sb.append(cause);
        final String report = sb.toString();
        final Context appContext = chatFragment.getAppContext();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        mangaShipApi.blockLiveChatUser("YOUR_API_KEY", "YOUR_API_SECRET", userName, report, String.valueOf(appContext.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, ""))).enqueue(new BlockUserCallback(messages, chatFragment));
    }
    
    @Override
    public void showFragment(final Fragment fragment) {
        if (fragment instanceof ChatFragment) {
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";
            if (!this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, false)) {
                Toast.makeText(this, "Giri\u015f Yapman\u0131z Gerekiyor!", Toast.LENGTH_LONG).show();
                return;
            }
            // The chat is a tab of its own: selecting it makes it the current fragment.
            this.selectMessagesTab();
            return;
        }
        // Only these five fragment types go on; any other type returns before currentFragment
        // changes.
        if (!(fragment instanceof ProfileFragment) && !(fragment instanceof LoginFragment) && !(fragment instanceof ForgetPasswordFragment) && !(fragment instanceof SignUpFragment) && !(fragment instanceof SignUpConfirmFragment)) {
            return;
        }
        // currentFragment is set first, so the page handed to SignRootFragment is the new one read
        // back through the getter.
        this.currentFragment = fragment;
        ((SignRootFragment)this.getLstFragment().get(2)).showFragment(this.getCurrentFragment());
    }

    /**
     * Redraws tab 2's custom view. It finds the icon and point inside the tab's view, so it
     * depends on the custom views installed in onCreate. The icon shows the avatar when logged in
     * and the static account icon otherwise. Any nonzero stored count, negative included, shows
     * the point.
     */
    public final void updateUnreadBadge() {
        final TabLayout.Tab tab = this.getTabLayout().getTabAt(2);
        // Throws if tab 2 does not exist, for example before the mediator has created the tabs.
        Intrinsics.checkNotNull(tab);
        final View tabView = tab.view;
        Intrinsics.checkNotNullExpressionValue(tabView, "tabLayout.getTabAt(2)!!.view");
        final View iconView = tabView.findViewById(R.id.custom_tab_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.custom_tab_icon)");
        final ImageView tabIcon = (ImageView)iconView;
        final View pointView = tabView.findViewById(R.id.custom_tab_point);
        Intrinsics.checkNotNullExpressionValue(pointView, "view.findViewById(R.id.custom_tab_point)");
        final ImageView unreadPoint = (ImageView)pointView;
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey, false)) {
            AppPrefs.prefKey = "Pref_avatarid";
            AppPrefs.prefFileName = "Pref_avatarid";
            ImageConfig.ImageHelpersKt.loadAvatar(this, tabIcon, String.valueOf(this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, "")));
        }
        else {
            tabIcon.setImageResource(R.drawable.ic_account_circle_black_24dp);
        }
        AppPrefs.prefFileName = "Pref_unreadmessage";
        AppPrefs.prefKey = "Pref_unreadmessage";
        if (this.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getInt(AppPrefs.prefKey, 0) == 0) {
            unreadPoint.setVisibility(View.INVISIBLE);
        }
        else {
            unreadPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // A second press within two seconds leaves the screen
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onFinish() {
                MainActivity.this.backPressedOnce = false;
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
        // The first press only shows a toast; the flag is set below either way. For example,
        // presses at 0 s and 1.5 s leave the screen. A press at 3 s follows a timer that cleared
        // the flag at 2 s, so it shows the toast again.
        if (this.backPressedOnce) {
            super.onBackPressed();
        }
        else {
            Toast.makeText(this, "\u00c7\u0131kmak \u0130\u00e7in Bir Daha Bas\u0131n", Toast.LENGTH_SHORT).show();
        }
        this.backPressedOnce = true;
    }

    /**
     * Adds nothing to the framework's teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adds nothing to the framework's pause handling.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }
    
    /**
     * Hex color parsed with Color.parseColor for the tab icon filter in onCreate.
     */
    public final String tabIconColor = "#c1bcb8";
    /**
     * Assigned 0 once, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
    }
}
