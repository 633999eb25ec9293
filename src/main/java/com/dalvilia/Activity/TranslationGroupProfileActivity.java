/*
 * Shows a translation group's profile screen for the group name passed in the launching intent.
 * onCreate shows that name right away and wires the back button. It then starts an asynchronous
 * Retrofit request for the group's details, keyed by the name. Retrofit delivers the result to the
 * callback on the main thread, and the callback fills the Discord button, the description card,
 * the name and the profile picture. An empty body or a failed call shows a short toast instead,
 * and the header keeps the name from the intent.
 */
package com.dalvilia.Activity;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;
import androidx.core.text.HtmlCompat;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvilia.Pojos.TranslationGroup.TranslationGroupInformationPojo.TranslationGroupInformationPojo;
import com.dalvilia.R;

import app.handlers.BackOrDismissClickListener;
import app.handlers.DiscordOrAdClickListener;

import app.image.ImageConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.text.StringsKt;

public final class TranslationGroupProfileActivity extends AppCompatActivity
{
    /**
     * These views are bound once in onCreate and later written from the network callback, so the
     * lookups must run before the request is enqueued.
     */
    public ImageView backButton;
    public TextView groupNameView;
    public ImageView groupPictureView;

    public LinearLayout discordLayout;
    public ImageView discordButton;

    public CardView descriptionCard;
    public TextView descriptionText;

    /**
     * Passed as the first constructor argument to both click listeners; its meaning lies in those
     * listener classes.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation_group_profile);

        descriptionCard = (CardView) findViewById(R.id.ActTranslationGroupProfile_crd_description);
        discordLayout = (LinearLayout) findViewById(R.id.ActTranslationGroupProfile_lnr_discord);
        groupNameView = (TextView) findViewById(R.id.ActTranslationGroupProfile_txt_username);
        groupPictureView = (ImageView) findViewById(R.id.ActTranslationGroupProfile_img_groupProfilePicture);
        backButton = (ImageView) findViewById(R.id.ActTranslationGroupProfile_img_back);
        discordButton = (ImageView) findViewById(R.id.ActTranslationGroupProfile_img_discord);
        descriptionText = (TextView) findViewById(R.id.ActTranslationGroupProfile_txt_description);


        // The same extra fills the header before the response arrives and keys the request. If the
        // extra is absent, both get null.
        String translationGroupName = getIntent().getStringExtra("translationGroupName");
        groupNameView.setText(translationGroupName);

        backButton.setOnClickListener(new BackOrDismissClickListener(DEFAULT_VALUE, this));

        // The two credential strings and the group name are sent as request arguments. Nothing
        // runs until enqueue below.
        Call<TranslationGroupInformationPojo> call = ApiClient.getInstance().getService()
                .getTranslationGroupProfile("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", translationGroupName);

        call.enqueue(new Callback<TranslationGroupInformationPojo>()
        {
            @Override
            public void onResponse(final Call<TranslationGroupInformationPojo> call, final Response<TranslationGroupInformationPojo> response)
            {
                // Retrofit returns a null body for non-2xx responses as well as for empty ones, so
                // both cases reach the toast.
                TranslationGroupInformationPojo groupInformationPojo = response.body();
                if (groupInformationPojo == null)
                {
                    Toast.makeText(TranslationGroupProfileActivity.this, "Çeviri Grubunun Bilgileri Gelmedi!", Toast.LENGTH_SHORT).show();
                } else
                {
                    // The Discord row is only ever made visible here and is never hidden in this
                    // code, so its starting visibility comes from the layout.
                    if (groupInformationPojo.getDiscordAddress() != null && !groupInformationPojo.getDiscordAddress().equals(""))
                    {
                        discordLayout.setVisibility(View.VISIBLE);
                        discordButton.setOnClickListener(new DiscordOrAdClickListener(DEFAULT_VALUE, TranslationGroupProfileActivity.this, groupInformationPojo));
                    }

                    // A null or empty description hides the whole card rather than showing a blank
                    // one.
                    if (StringsKt.equals(groupInformationPojo.getDescription(), "", false) || groupInformationPojo.getDescription() == null)
                    {
                        descriptionCard.setVisibility(View.GONE);
                    } else
                    {
                        descriptionCard.setVisibility(View.VISIBLE);
                        // Converts the description's HTML to plain text. API 24 and up use
                        // HtmlCompat in legacy mode; older devices use the one-argument
                        // Html.fromHtml.
                        String basicDetailsTxt = StringsKt.equals(groupInformationPojo.getDescription(), "", false) || groupInformationPojo.getDescription() == null ? "" :
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                        ? HtmlCompat.fromHtml(groupInformationPojo.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                                        : (Html.fromHtml(groupInformationPojo.getDescription()).toString());
                        // Line breaks from the conversion are stripped, so "a<br>b" becomes "a\nb"
                        // and then "ab".
                        descriptionText.setText(StringsKt.replace(basicDetailsTxt, "\n", "", false));
                    }

                    // The server's username replaces the name that was shown from the intent
                    // extra.
                    groupNameView.setText(groupInformationPojo.getUsername());

                    ImageConfig.ImageHelpersKt.loadThumbnail(TranslationGroupProfileActivity.this, groupPictureView, groupInformationPojo.getProfileImage());

                }
            }

            @Override
            public void onFailure(final Call<TranslationGroupInformationPojo> call, final Throwable t)
            {
                // Called when the request could not be sent or its response could not be
                // converted. The views keep their initial state.
                Toast.makeText(TranslationGroupProfileActivity.this, "Beklenmeyen bir hata meydana geldi.S1", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This overload only forwards to super; the views are set up in the single-argument onCreate.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState, final PersistableBundle persistentState)
    {
        super.onCreate(savedInstanceState, persistentState);
    }
}
