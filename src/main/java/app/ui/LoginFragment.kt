/*
 * Shows the login form and routes its taps: sign-up, forgotten-password and back open another
 * fragment through the host's AuthListener, while login sends the typed credentials through
 * MangaShipApi and leaves the outcome to LoginCallback. onAttach must run before onViewCreated
 * because the progress bar manager and the image loading both take appContext. LoginCallback
 * reaches back into the fragment through getAppContext and getPasswordField. A touch listener on
 * the password field turns its right-hand drawable into a show/hide toggle.
 */
package app.ui

import android.os.Bundle
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import api.ApiClient
import api.MangaShipApi
import app.image.ImageConfig
import app.progress.ProgressBarManager
import com.dalvilia.R
import app.listeners.AuthListener

/** The main screen, which the back button opens. */
typealias MainFragment = HomeFragment

class LoginFragment : Fragment(), View.OnClickListener, View.OnTouchListener {

    internal lateinit var usernameInput: EditText
    internal lateinit var passwordInput: EditText
    internal lateinit var loginButton: Button
    internal lateinit var backButton: ImageView
    internal lateinit var signUpText: TextView
    internal lateinit var forgetPasswordText: TextView
    internal lateinit var loadingGif: ImageView
    internal lateinit var listener: AuthListener
    internal lateinit var progressBarManager: ProgressBarManager
    internal lateinit var appContext: Context

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built first so the login branch of onClick can show its progress bar; the bar is found
        // in this layout and handed over on the next line.
        progressBarManager = ProgressBarManager(appContext)
        progressBarManager.setProgressBar(view.findViewById(R.id.ftLogin_progressBar))
        forgetPasswordText = view.findViewById(R.id.ftLogin_txt_forgetPassword)
        passwordInput = view.findViewById(R.id.ftLogin_edt_password)
        usernameInput = view.findViewById(R.id.ftLogin_edt_username)
        loginButton = view.findViewById(R.id.ftLogin_btn_Login)
        backButton = view.findViewById(R.id.ftLogin_btn_Back)
        signUpText = view.findViewById(R.id.ftLogin_txt_signUp)
        loadingGif = view.findViewById(R.id.gif2)
        // Whatever requireContext() returns must implement AuthListener or this cast throws; every non-login
        // tap is routed through it.
        listener = requireContext() as AuthListener

        loginButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        signUpText.setOnClickListener(this)
        forgetPasswordText.setOnClickListener(this)
        passwordInput.setOnTouchListener(this)

        ImageConfig.ImageHelpersKt.loadLoginScreen(appContext, loadingGif)
    }

    override fun onClick(v: View?) {
        // Each navigation case yields the fragment to show after the when; the login and
        // unknown-id branches return early, so showFragment runs only for the three navigation
        // ids. A null view throws at the !!.
        val nextFragment: Fragment = when (v!!.id) {
            R.id.ftLogin_txt_signUp -> SignUpFragment()
            R.id.ftLogin_txt_forgetPassword -> ForgetPasswordFragment()
            R.id.ftLogin_btn_Back -> MainFragment()
            R.id.ftLogin_btn_Login -> {
                progressBarManager.getProgressBar()!!.visibility = View.VISIBLE
                if (passwordInput.getText() != null && usernameInput.getText() != null) {
                    progressBarManager.getProgressBar()!!.visibility = View.VISIBLE

                    // The shared client's service must be a MangaShipApi or this cast throws.
                    val api = ApiClient.getInstance().getService() as MangaShipApi
                    // The result arrives in LoginCallback and not here.
                    api.login("YOUR_API_KEY", "YOUR_API_SECRET", usernameInput.text.toString(),
                            passwordInput.text.toString()).enqueue(LoginCallback(this))
                } else {
                    Toast.makeText(appContext, "Boş", Toast.LENGTH_SHORT).show()
                }
                return
            }
            else -> return
        }

        listener.showFragment(nextFragment)
    }

    // LoginCallback reads these two under these names
    fun getAppContext(): Context = appContext

    fun getPasswordField(): EditText = passwordInput

    /**
     * Hides the soft keyboard for the window the given view belongs to; the 0 passes no extra hide
     * flags.
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,

                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }


    // Toggles the password visibility when the right-hand drawable is tapped
    override fun onTouch(v: View?, event: MotionEvent): Boolean {


        // Index 2 is the right slot in the left, top, right, bottom array that
        // getCompoundDrawables returns.
        val DRAWABLE_RIGHT = 2

        // Counts a touch as on the icon when its x is at or beyond the field's right edge minus
        // the icon width: with a right of 900 and a 60-wide icon, any rawX from 840 up qualifies.
        // A right compound drawable must be set, or the indexed element is null and this throws.
        if (event.rawX >= passwordInput.getRight() - passwordInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {

            if (event.action == MotionEvent.ACTION_UP) {

                val edt = v as EditText

                // Flips between the two input types; any other starting type goes to plain text.
                if (edt.inputType == InputType.TYPE_CLASS_TEXT) {

                    // Adding the password variation masks the text again; the else branch shows it
                    // in the clear.
                    edt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else
                    edt.inputType = InputType.TYPE_CLASS_TEXT


                return true
            } else if (event.action == MotionEvent.ACTION_DOWN) {

                // Consuming the down event keeps the rest of the gesture coming here, so the later
                // up can toggle.
                return true
            }

        } else {

            // Touches outside the icon return false so the field still handles focus and cursor
            // placement normally.
            return false
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // appContext is first usable from here on; onViewCreated and the click handlers read it.
        appContext = context
    }
}
