/*
 * Builds the user profile screen by inflating its layout, binding views, filling a four-tab pager
 * of child fragments, and showing reward points, username and avatar from stored preferences.
 * Before each preference read, it sets the shared AppPrefs file name and key to that preference's
 * name. onStart rereads reward points and the avatar each time the screen starts. Clicks on the
 * badge, picture button and settings button arrive in onClick. Logout goes through a separate
 * listener that calls back into logout(), which asks the server and then clears the stored
 * session.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvilia.Pojos.User.LogoutPojo.LogoutPojo
import com.dalvilia.R

import api.ApiClient
import api.MangaShipApi
import app.adapters.ChapterPagerAdapter
import app.handlers.ReplyCancelClickListener
import app.html.AppPrefs
import app.html.SessionPrefs
import app.image.ImageConfig
import app.listeners.AuthListener
import interfaces.IChangeAvatarProfile
import app.moderator.dialog.CheckboxConfirmListener
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onAttach and used for every preference, inflater and dialog call, so none of the
     * methods below may run before attach.
     */
    lateinit var appContext: Context

    private lateinit var authListener: AuthListener
    private lateinit var viewPager: ViewPager2
    /**
     * Nullable, unlike the other views, so onStart checks it before refreshing.
     */
    private var rewardPointsText: TextView? = null
    private var profileImage: ImageView? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var badgeImage: ImageView
    private lateinit var logoutButton: ImageButton
    private lateinit var settingsButton: ImageButton
    private lateinit var usernameText: TextView
    private lateinit var changePictureButton: FloatingActionButton
    /**
     * Child pages in tab order, which must match the order of the titles list built alongside so
     * each label sits on its own page.
     */
    lateinit var fragments: ArrayList<Fragment>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        badgeImage = view.findViewById(R.id.ftUserScreen_img_rozet)
        rewardPointsText = view.findViewById(R.id.ftUserScreen_txt_rewardPoint)
        val mangaCounter = view.findViewById<TextView>(R.id.ftUserScreen_txt_historyMangaCount)
        val animeCounter = view.findViewById<TextView>(R.id.ftUserScreen_txt_historyAnimeCount)
        changePictureButton = view.findViewById(R.id.ftUserScreen_fab_userProfilePictureChange)
        val layout = view.findViewById<CoordinatorLayout>(R.id.ftUserScreen_CoordinatorLayout_Access)
        logoutButton = view.findViewById(R.id.ftUserScreen_btn_LogOut)
        settingsButton = view.findViewById(R.id.ftUserScreen_imgBtn_settings)
        usernameText = view.findViewById(R.id.ftUserScreen_txt_username)
        profileImage = view.findViewById(R.id.ftUserScreen_img_userProfilePicture)
        viewPager = view.findViewById(R.id.ftUserProfile_viewPager)
        tabLayout = view.findViewById(R.id.ftUserProfile_tabLayout)
        // Each preference lives in its own file; AppPrefs holds the current file name and key
        AppPrefs.prefKey = "Pref_avatarid"
        AppPrefs.prefFileName = "Pref_avatarid"
        // A missing avatar id falls back to an empty string, which is passed as is to the avatar
        // loader.
        val preferences = appContext.getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE)
        val avatarId = preferences.getString(AppPrefs.prefKey, "")
        loadProfileImage(avatarId.toString())
        val tabTitles = ArrayList<String>()
        fragments = ArrayList<Fragment>()
        tabTitles.add("BİLGİLER")
        tabTitles.add("GEÇMİŞ")
        tabTitles.add("BİLDİRİMLER")
        tabTitles.add("TAKİP ETTİKLERİM")
        fragments.add(
            UserProfileFragment()
        )
        fragments.add(
            HistoryFragment()
        )
        fragments.add(
            NotificationFragment()
        )
        fragments.add(
            FollowedFragment()
        )
        // The child fragment manager and this fragment's lifecycle make the pages belong to this
        // fragment rather than to the activity.
        val adapter = ChapterPagerAdapter(
            childFragmentManager,
            fragments,
            lifecycle
        )
        viewPager.setAdapter(adapter)
        // The binder supplies each tab's label by position, and attach links tab selection and
        // paging in both directions.
        TabLayoutMediator(tabLayout, viewPager, TabTitleBinder(tabTitles)).attach()
        AppPrefs.prefFileName = "Pref_unreadmessage"
        AppPrefs.prefKey = "Pref_unreadmessage"
        val unreadPreferences = appContext.getSharedPreferences("Pref_unreadmessage", Context.MODE_PRIVATE)
        val unreadMessageCount = unreadPreferences.getInt(AppPrefs.prefKey, 0)
        // Any unread message opens index 2, the notifications page in the list above; otherwise
        // DEFAULT_TAB is shown.
        if (unreadMessageCount > 0) {
            // without the scroll animation, which the pager drops before its first layout
            viewPager.setCurrentItem(2, false)
        } else {
            viewPager.setCurrentItem(DEFAULT_TAB)
        }
        // The hosting activity must implement AuthListener, or this cast throws
        // ClassCastException; logout later uses it to show the login page.
        authListener = requireActivity() as AuthListener
        badgeImage.setOnClickListener(this)
        changePictureButton.setOnClickListener(this)
        settingsButton.setOnClickListener(this)
        // Logout uses a listener built with action 0 and this fragment, not the onClick below.
        logoutButton.setOnClickListener(LogoutOrPurchaseClickListener(0, this))
        val sessionPrefs = SessionPrefs(appContext)
        // Only a logged-in session shows reward and name here, and onStart later rewrites the
        // reward text from its own preference file.
        if (sessionPrefs.isLoggedIn) {
            val reward = sessionPrefs.badge
            rewardPointsText?.text = reward.toString()
            usernameText.text = sessionPrefs.username
            // The context must implement IChangeAvatarProfile; onAvatarChanged asks the host to
            // refresh its avatar.
            val avatarListener = context as IChangeAvatarProfile
            sessionPrefs.avatarId
            avatarListener.onAvatarChanged()
        }
    }

    /**
     * Sends the stored username in a logout request, and nothing changes locally until the reply
     * arrives.
     */
    fun logout() {
        val api: MangaShipApi = ApiClient.getInstance().getService()
        AppPrefs.prefFileName = "Pref_Username"
        AppPrefs.prefKey = "Pref_Username"
        val preferences = appContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE)
        val userName = preferences.getString(AppPrefs.prefKey, "").toString()
        val apiLogout = api.logout("YOUR_API_KEY", "YOUR_API_SECRET", userName)
        // Retrofit runs the call in the background and delivers both callbacks on the Android main
        // thread, so the UI calls inside are allowed.
        apiLogout.enqueue(object : Callback<LogoutPojo> {
            override fun onResponse(call: Call<LogoutPojo>, response: Response<LogoutPojo>) {
                val results = response.body()
                // body() is null for non-success responses. Only this exact message clears the
                // local session; any other reply, or none, leaves stored credentials in place.
                if (results?.message.equals("Çıkış yapıldı.")) {
                    // Each stored field is reset to empty, false or zero before the login page is
                    // shown, so anything it reads sees a signed-out state.
                    this@ProfileFragment.appContext.let {
                        AppPrefs.setUsername(it, "")
                        AppPrefs.setPassword(it, "")
                        AppPrefs.setLogin(it, false)
                        AppPrefs.setVip(it, false)
                        AppPrefs.setVipDate(it, "")
                        AppPrefs.setEmail(it, "")
                        AppPrefs.setToken(it, "")
                        AppPrefs.setName(it, "")
                        AppPrefs.setBadge(it, 0)
                        AppPrefs.setAvatarId(it, "")
                        AppPrefs.setUnreadMessageCount(it, 0)
                        AppPrefs.clearRole(it)
                        AppPrefs.setBlockedMessage(it, "")
                        AppPrefs.setBlockedState(it, false)
                        AppPrefs.setUserId(it, "")
                        AppPrefs.setParentalControl(it, false)
                        authListener.showFragment(LoginFragment())
                        // Tells the host to refresh its avatar once the stored avatar id has been
                        // cleared above.
                        val avatarListener = this@ProfileFragment.appContext as IChangeAvatarProfile
                        AppPrefs.prefKey = "Pref_avatarid"
                        AppPrefs.prefFileName = "Pref_avatarid"
                        val avatarPreferences = it.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
                        avatarPreferences.getString(AppPrefs.prefKey, "")
                        avatarListener.onAvatarChanged()
                    }
                }
            }

            // A network failure is ignored, so the session stays stored and the screen is
            // unchanged.
            override fun onFailure(call: Call<LogoutPojo>, t: Throwable) {}
        })
    }

    /**
     * Loads the avatar for the given id into the profile image, so profileImage must already be
     * bound or the !! throws NullPointerException.
     */
    fun loadProfileImage(avatarIdentifier: String) {
        val baseUrl: String = ImageConfig.baseUrl
        ImageConfig.ImageHelpersKt.loadAvatar(appContext, (profileImage)!!, avatarIdentifier)
    }

    override fun onStart() {
        super.onStart()
        // Reward points come from their own preference file and default to 0 when none is stored.
        if (rewardPointsText != null) {
            AppPrefs.prefKey = "Pref_Rozet"
            AppPrefs.prefFileName = "Pref_Rozet"
            val sharedPreferences = appContext.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
            val rewardPoints = sharedPreferences.getInt(AppPrefs.prefKey, 0)
            rewardPointsText?.text = rewardPoints.toString()
        }

        // Reloading on every start shows an avatar id saved while this screen was stopped.
        if (profileImage != null) {
            AppPrefs.prefKey = "Pref_avatarid"
            AppPrefs.prefFileName = "Pref_avatarid"
            val sharedPreferences = appContext.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
            val profileImageString = sharedPreferences.getString(AppPrefs.prefKey, "")
            loadProfileImage(profileImageString.toString())
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here, and each branch handles one of the ids wired in onViewCreated.
        when (v!!.id) {
            R.id.ftUserScreen_img_rozet -> Toast.makeText(
                appContext,
                "Ücretsiz Okuma Hakkı, Reklam İzleyerek Kazanılır.",
                Toast.LENGTH_SHORT
            ).show()
            R.id.ftUserScreen_fab_userProfilePictureChange -> {
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                val alert = AvatarAlertFragment()
                alert.show(childFragmentManager, "avatar")
            }
            R.id.ftUserScreen_imgBtn_settings -> {
                val alertView: View = LayoutInflater.from(appContext).inflate(R.layout.custom_alert_profilesettings, null)
                // The dialog and checkbox are wrapped in Ref holders, the form that the two button
                // listeners take.
                val alert = Ref.ObjectRef<AlertDialog>()
                alert.element = AlertDialog.Builder(appContext).create()
                val button_save = alertView.findViewById<Button>(R.id.alert_btn_save)
                val button_back = alertView.findViewById<Button>(R.id.alert_btn_back)
                val checkBox = Ref.ObjectRef<View>()
                checkBox.element = alertView.findViewById(R.id.custom_alert_moderator_chk_familysafe)
                AppPrefs.prefKey = "Pref_ebevenyKontrol"
                AppPrefs.prefFileName = "Pref_ebevenyKontrol"
                val sharedPreferences = appContext.getSharedPreferences("Pref_ebevenyKontrol", Context.MODE_PRIVATE)
                // The checkbox starts from the stored parental-control flag, or false when none is
                // stored.
                val parentalControl = sharedPreferences.getBoolean(AppPrefs.prefKey, false)
                (checkBox.element as CheckBox).isChecked = parentalControl
                // Save gets the context, checkbox and dialog to act on the choice, and back gets
                // action 1 with the same dialog.
                button_save.setOnClickListener(CheckboxConfirmListener(appContext, checkBox, alert))
                button_back.setOnClickListener(ReplyCancelClickListener(1, alert))
                // A transparent window, so only the inflated layout draws a background.
                alert.element!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alert.element!!.setView(alertView)
                // The slide animation is set only when the dialog has a window.
                if (alert.element!!.window != null) alert.element!!.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
                alert.element!!.show()
            }
            R.id.ftUserScreen_btn_LogOut -> logout()
        }
    }

    companion object {
        /**
         * Index 0, the first page added, which holds the user info.
         */
        const val DEFAULT_TAB = 0
    }
}
