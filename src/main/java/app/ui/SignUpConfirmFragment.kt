/*
 * Second sign-up step: it validates email, password, repeated password and username, and on
 * success sends them to the sign-up API. The checks run in a fixed order: any empty field, then
 * mismatched passwords, then the email pattern. Only the first failure produces a message. The
 * reply goes to SignUpCallback. onAttach stores the host context before onViewCreated casts it to
 * AuthListener, and onTouch lets the right-hand icon of each password field toggle whether the
 * text is masked.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import api.ApiClient
import androidx.fragment.app.Fragment
import app.image.ImageConfig
import com.dalvilia.R
import app.listeners.AuthListener

/**
 * Sign-up form. It checks the fields locally, then sends them with name, surname, phone and
 * isAdult taken from the arguments SignUpFragment set.
 */
class SignUpConfirmFragment() : Fragment(), View.OnClickListener, View.OnTouchListener
{
    // Assigned in onAttach; getHostContext returns it.
    lateinit var appContext: Context
    lateinit var emailEdit: EditText
    lateinit var passwordEdit: EditText
    lateinit var passwordAgainEdit: EditText
    lateinit var usernameEdit: EditText
    lateinit var nextButton: Button
    lateinit var backButton: ImageView


    private lateinit var gifView: ImageView

    lateinit var authListener: AuthListener

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        // The host must implement AuthListener, or the cast throws. appContext must already be set
        // by onAttach.
        authListener = getHostContext() as AuthListener

        gifView = v.findViewById(R.id.gif2)
        emailEdit = v.findViewById(R.id.ftSignUp_edt_email)
        passwordEdit = v.findViewById(R.id.ftSignUp_edt_password)
        passwordAgainEdit = v.findViewById(R.id.ftSignUp_edt_againpassword)
        usernameEdit = v.findViewById(R.id.ftSignUp_edt_username)

        nextButton = v.findViewById(R.id.ftSignUp_btn_next)
        nextButton.setOnClickListener(this)

        backButton = v.findViewById(R.id.ftSignUp_btn_back)
        backButton.setOnClickListener(this)

        // One listener serves both password fields, and onTouch reads the field from the view it
        // is given.
        passwordEdit.setOnTouchListener(this)
        passwordAgainEdit.setOnTouchListener(this)

        val baseUrl = ImageConfig.baseUrl
        val hostContext = getHostContext()
        // Loads the login-screen image into gifView using the host context.
        ImageConfig.ImageHelpersKt.loadLoginScreen(hostContext, gifView)
    }

    override fun onClick(v: View?) {
        when(v!!.id)
        {
            R.id.ftSignUp_btn_back -> {
                val manager = parentFragmentManager
                manager.popBackStack()
            }

            R.id.ftSignUp_btn_next -> {
                // message and context are vals that every failing branch assigns once; the success
                // path returns before the final toast, so it never reads them.
                var canPress = true
                val context: Context;
                val message: String;


                // Only the first failing check sets the message; for example, an empty email
                // together with mismatched passwords shows just the empty-field message.
                if (emailEdit.text == null || emailEdit.text.length == 0) {
                    message = "Boş Alanları Doldurunuz"
                    context = requireContext()
                    canPress = false
                }
                else if (passwordEdit.text == null || passwordEdit.text.length == 0) {
                    message = "Boş Alanları Doldurunuz"
                    context = requireContext()
                    canPress = false
                }
                else if (passwordAgainEdit.text == null || passwordAgainEdit.text.length == 0) {
                    message = "Boş Alanları Doldurunuz"
                    context = requireContext()
                    canPress = false
                }
                else if (usernameEdit.text == null || usernameEdit.text.length == 0) {
                    message = "Boş Alanları Doldurunuz"
                    context = requireContext()
                    canPress = false
                }

                // Girilen şifreler birbirini onaylamıyorsa
                else if(passwordEdit.text.toString() != passwordAgainEdit.text.toString()){
                    message = "Şifreler Uyumlu Değil!"
                    context = requireContext()
                    canPress = false
                }
                else{
                    val password = passwordEdit.text.toString()
                    val passwordAgain = passwordAgainEdit.text.toString()
                    val email = emailEdit.text.toString()
                    // E-mail kontrol eden sistem ---- uymuyorsa false uyuyorsa true verecek.
                    if(email.matches(Patterns.EMAIL_ADDRESS.toRegex())){
                        canPress = true
                    }
                    else{
                        // With a bad email this toast shows, and the else branch below then sets a
                        // second message that the toast at the end also shows, so two toasts
                        // appear.
                        Toast.makeText(requireContext(), "E-mail adresi uyumsuz!", Toast.LENGTH_SHORT).show()
                        canPress = false
                    }

                    if(canPress){
                        //Post İşlemleri yapılacak.
                        val api = ApiClient.getInstance().getService()

                        // requireArguments throws if no arguments were set, each !! throws if
                        // name, surname or phone is missing, and getBoolean gives false when
                        // isAdult is absent.
                        api.signUp(
                            "YOUR_API_KEY", "YOUR_API_SECRET",
                            usernameEdit.text.toString(),
                            password, passwordAgain, email,
                            requireArguments().getString("name")!!, requireArguments().getString("surname")!!,
                            requireArguments().getString("phone")!!,requireArguments().getBoolean("isAdult")
                        ).enqueue(SignUpCallback(this))
                        return
                    }
                    else{
                        message = "Hatalı Email Adresi!"
                        context = getHostContext()
                    }

                }

                //Eğer bool değeri uymuyorsa alert yollar kullanıcıya.

                if(!canPress){
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    fun getHostContext(): Context {
        return appContext
    }

    // A touch counts as hitting the icon when rawX is at or beyond the field's right edge minus
    // the width of its right compound drawable; with right = 1000 and a 60-pixel drawable, that
    // means rawX ≥ 940. The field must have a right drawable, because its bounds are read.
    // ACTION_DOWN is consumed so that ACTION_UP arrives, ACTION_UP toggles masking, and any other
    // touch returns false so normal editing goes on.
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        var et = v as EditText;

        if (event.rawX >= et.right - et.compoundDrawables[2].bounds.width()){
            if(event.action == MotionEvent.ACTION_UP)
            {
                // Only an input type equal to TYPE_CLASS_TEXT becomes the masked password
                // variation; every other value, including a masked one, becomes plain
                // TYPE_CLASS_TEXT.
                et.inputType = if (et.inputType == InputType.TYPE_CLASS_TEXT)
                {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {InputType.TYPE_CLASS_TEXT}
                return true
            }
            else if(event.action == MotionEvent.ACTION_DOWN)
            {
                //Do Nothing Return True for Listen Action
                return true
            }

        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.appContext = context
    }

}
