/*
 * Builds the home page from a server response as blocks appended to a vertical LinearLayout.
 * onViewCreated wires the toolbar, the switch and swipe refresh, and starts loading a rewarded ad.
 * It then reads the stored switch direction to pick manga or anime and calls loadHomePage.
 * loadHomePage sends the stored username and token. When a body arrives, it keeps the first child
 * of lnr, removes the rest and adds one block per Content according to its design type. onResume
 * reloads when the login state or the parental control flag differs from the values last recorded.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import api.ApiClient;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvilia.Pojos.news.HomePagePojo.Content;
import com.dalvilia.Pojos.news.HomePagePojo.DataModel;
import com.dalvilia.Pojos.news.HomePagePojo.HomePagePojo;
import com.dalvilia.Activity.RecentlyActivity;
import com.dalvilia.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.ArrayList;

import api.MangaShipApi;
import app.adapters.ContentAdapter;
import app.handlers.ForwardClickListener;
import app.html.AppPrefs;
import app.html.SessionPrefs;
import app.image.ImageConfig;
import app.refresh.SwipeRefreshListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeFragment extends Fragment {
    public static final int defaultInt = 0;
    public Context _context;
    public SwipeRefreshLayout swipe;
    public LinearLayout lnr;
    public ImageView toolbar_img_search;
    public ImageView imgRozet;
    public StickySwitch sw_turn;
    /**
     * Last login state seen. onResume compares it with SessionPrefs to decide whether to reload.
     */
    public boolean loggedIn;
    public SessionPrefs loginSettings;
    /**
     * Stored switch direction name. "LEFT" maps to manga and any other value to anime.
     */
    public String kategori = "LEFT";
    /**
     * Last parental control flag seen. onViewCreated seeds it from Pref_ebevenyKontrol and
     * onResume compares it with SessionPrefs.
     */
    public boolean event_controll;
    public int selectedIndex;
    /**
     * Content kind sent with the request, either "manga" or "anime". onResume reloads with
     * whatever it currently holds.
     */
    public String tur = "manga";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _context = context;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getLoginSettings().isLoggedIn() != loggedIn){
            loggedIn = getLoginSettings().isLoggedIn();
            loadHomePage(tur);
        }
        if (getLoginSettings().isParentalControlEnabled() != event_controll){
            event_controll = getLoginSettings().isParentalControlEnabled();
            loadHomePage(tur);
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        swipe = v.findViewById(R.id.swipe);
        lnr = v.findViewById(R.id.lnr);
        toolbar_img_search = v.findViewById(R.id.toolbar_img_search);
        imgRozet = v.findViewById(R.id.toolbar_img_rozet);
        sw_turn = v.findViewById(R.id.myToolbar_sticky);
        toolbar_img_search.setVisibility(View.VISIBLE);
        getSwitchTurn().setVisibility(View.VISIBLE);
        // loginSettings must exist before onResume compares against it. onViewCreated runs before
        // onResume in the fragment lifecycle, so it is set in time.
        loginSettings = new SessionPrefs(requireContext());
        loggedIn = getLoginSettings().isLoggedIn();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        // Starts loading a rewarded ad in the background. The outcome goes to AdLoadListener,
        // which is given this fragment.
        RewardedAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                new AdLoadListener(this));

        // Pull-to-refresh is handed to SwipeRefreshListener. Both loadHomePage callbacks stop the
        // spinner, whether the request succeeds or fails.
        swipe.setOnRefreshListener(new SwipeRefreshListener(this));
        Context context = requireContext();
        AppPrefs.prefKey = "Pref_ebevenyKontrol";
        AppPrefs.prefFileName = "Pref_ebevenyKontrol";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_ebevenyKontrol", Context.MODE_PRIVATE);
        // Defaults to false when the flag was never stored.
        event_controll = sharedPreferences.getBoolean(AppPrefs.prefKey, false);
        toolbar_img_search.setOnClickListener(new ForwardClickListener(1, this));

        // appPrefs is passed to SwitchTurnListener. The static file name and key are then pointed
        // at Pref_SwitchTurn for the direction read just below.
        AppPrefs appPrefs = new AppPrefs();
        Context appContext = getAppContext();
        AppPrefs.prefFileName = "Pref_SwitchTurn";
        AppPrefs.prefKey = "Pref_SwitchTurn";
        // Defaults to LEFT, so with nothing stored the manga page is chosen.
        kategori = String.valueOf(AppPrefs.getPrefs(appContext).getString(AppPrefs.prefKey, "LEFT"));

        getSwitchTurn().setOnSelectedChangeListener(new SwitchTurnListener(appPrefs, this));
        // When the stored direction differs from the switch's, tur and the switch are brought in
        // line with it before loading. For example, stored RIGHT against a switch showing LEFT
        // sets tur to anime, loads anime and moves the switch to RIGHT.
        if(!kategori.equals(getSwitchTurn().getDirection().name())){
            if (kategori.equals("LEFT")) {
                tur = "manga";
                loadHomePage("manga");
                getSwitchTurn().setDirection(StickySwitch.Direction.LEFT, false, false);
            }else {
                tur = "anime";
                loadHomePage("anime");
                getSwitchTurn().setDirection(StickySwitch.Direction.RIGHT, false, false);
            }

        }else {


            // The stored and shown directions already agree, so the page loads with tur as it
            // currently stands.
            loadHomePage(tur);

        }


    }

    /**
     * Appends one section to lnr: a title row, an optional "see all" link, and a horizontal list
     * of the content. segmentId 0 means no "see all" link is added. twoRows selects two rows
     * instead of one.
     */
    public final void addContentSection(Content content, boolean twoRows, int segmentId) {
        // The list margins are 50 left and right and 20 top. The title frame gets a top
        // margin of 100, which separates it from the previous section.
        ViewGroup.MarginLayoutParams mylayoutparams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        mylayoutparams.setMargins(50, 20, 50, 0);
        ViewGroup.MarginLayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(50, 100, 50, 0);
        FrameLayout frameLayout = new FrameLayout(requireContext());
        frameLayout.setLayoutParams(layoutparams);
        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "raleway/Raleway-Bold.ttf");
        TextView title = new TextView(requireContext());

        title.setText(content.getTitle());
        title.setTextSize(20);
        // The title is at the start and the link at the end, so they sit at opposite ends of the
        // same frame.
        title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.MainPageSeeAllProductTextColor));
        title.setTypeface(font);
        if (segmentId != 0) {
            TextView see_all = new TextView(requireContext());
            see_all.setText("Tümünü Gör");
            see_all.setTextSize(14);
            see_all.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_right_white_24dp, 0);
            see_all.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            see_all.setTextColor(ContextCompat.getColor(requireContext(), R.color.MainPageSeeAllProductTextColor));
            see_all.setTypeface(font);
            see_all.setId(R.id.home_txt_seeall);
            // The link's listener receives this fragment and the section's segmentId.
            see_all.setOnClickListener(new SegmentClickListener(this, segmentId));
            frameLayout.addView(see_all);
        }

        // Each section gets its own RecyclerView, with a ContentAdapter built over the whole
        // Content.
        RecyclerView recycler = new RecyclerView(requireContext(), null);
        recycler.setLayoutParams(mylayoutparams);
        recycler.setAdapter(new ContentAdapter(content, requireContext()));
        LinearLayoutManager linearLayoutManager;
        // A horizontal GridLayoutManager with span 2 stacks items in two rows that scroll
        // sideways. Span 1 gives a single sideways row.
        if (twoRows) {
            linearLayoutManager = new GridLayoutManager(requireContext(), 2);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(linearLayoutManager);
        } else if (!twoRows) {
            linearLayoutManager = new GridLayoutManager(requireContext(), 1);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(linearLayoutManager);
        }
        // The title is added after the "see all" link. In a FrameLayout, later children are drawn
        // on top, so the title sits above the link wherever the two overlap.
        frameLayout.addView(title);
        // Vertical, so sections stack top to bottom in the order the response lists them.
        getLnr().setOrientation(LinearLayout.VERTICAL);
        // The frame goes in before the list, so each title appears directly above its own items.
        getLnr().addView(frameLayout);
        getLnr().addView(recycler);


    }

    /**
     * Requests the home page for tur with the stored username and token. Either value comes back
     * as the empty string when it was never saved.
     */
    public final void loadHomePage(@NonNull String tur) {
        MangaShipApi api = ApiClient.getInstance().getService();
        Context usernameContext = getAppContext();
        // AppPrefs.prefFileName and prefKey are static and shared by every lookup. They are reassigned
        // right before each read because getString takes its key from prefKey.
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences usernamePrefs = usernameContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        String username = String.valueOf(usernamePrefs.getString(AppPrefs.prefKey, ""));
        Context tokenContext = getAppContext();
        AppPrefs.prefKey = "Pref_Token";
        AppPrefs.prefFileName = "Pref_Token";
        SharedPreferences tokenPrefs = tokenContext.getSharedPreferences("Pref_Token", Context.MODE_PRIVATE);
        String token = String.valueOf(tokenPrefs.getString(AppPrefs.prefKey, ""));
        // The call runs without blocking. lnr is only cleared and rebuilt inside onResponse, so
        // the old sections stay visible until a body arrives.
        final Call<HomePagePojo> modelCall = api.getHomePage("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", username, token, tur);
        modelCall.enqueue(new Callback<HomePagePojo>() {

            @Override
            public void onFailure(Call<HomePagePojo> call, Throwable t) {
                // Stops the refresh spinner so a failed pull-to-refresh does not keep spinning.
                // The sections already shown remain.
                swipe.setRefreshing(false);
                Toast.makeText(getAppContext(), "Beklenmeyen bir hata meydana geldi.S141", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onResponse(Call<HomePagePojo> call, Response<HomePagePojo> response) {
                swipe.setRefreshing(false);
                HomePagePojo body = response.body();
                // A response without a body leaves the sections already on screen unchanged, and
                // one that arrives after the fragment has left its activity builds nothing. The
                // refresh spinner has been stopped just above.
                if (body == null || !isAdded())  return;
                // The first child of lnr is kept and every later one is removed, so a reload does
                // not stack on the previous one. For example, with 8 children removeViews(1, 7)
                // leaves only the first.
                if (getLnr().getChildCount() > 1) {
                    getLnr().removeViews(1, getLnr().getChildCount() - 1);
                }
                // Blocks are added in the order the response lists them. A design type outside 1
                // to 7 matches no branch and adds nothing.
                for (Content mContent : body.getContent()) {

                    int designType = mContent.getDesignType();
                    // Types 1, 3, 4 and 5 all become a one-row section, and type 6 becomes a
                    // two-row one. Only the twoRows flag passed differs between them.
                    if (designType == 1) {
                        addContentSection(mContent, false, mContent.getSegmentID());
                        continue;
                    }

                    if (designType == 2) {
                        ArrayList<DataModel> dataListModel = mContent.getDataListModel();
                        if (dataListModel == null)
                            continue;
                        // The announcement layout is inflated without a parent and added to lnr at
                        // the end of this branch.
                        View announceView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_announce, (ViewGroup) null);
                        View nextView = announceView.findViewById(R.id.ftBlog_img_duyuru_next);
                        ImageView nextArrow = (ImageView) nextView;
                        View previousView = announceView.findViewById(R.id.ftBlog_img_duyuru_previous);
                        View headerView = announceView.findViewById(R.id.ftBlog_txt_duyuru_header);
                        TextView headerText = (TextView) headerView;
                        View descriptionView = announceView.findViewById(R.id.ftBlog_txt_duyuru_aciklamasi);
                        TextView descriptionText = (TextView) descriptionView;
                        ImageView previousArrow = (ImageView) previousView;
                        // An empty list still adds the block, but with no text filled in. With two
                        // or more items the next arrow is made visible; the previous arrow's
                        // visibility is not changed here.
                        if (dataListModel.size() > 0) {
                            if (dataListModel.size() > 1) {
                                nextArrow.setVisibility(View.VISIBLE);
                            }
                            // selectedIndex is one field shared by every announcement block and is
                            // reset here. It must stay below the size of each list, or get()
                            // throws.
                            selectedIndex = 0;
                            String desc = dataListModel.get(selectedIndex).getDescription();
                            String str = "";
                            // A null or empty description leaves str empty. Otherwise the HTML is
                            // parsed and toString keeps only its plain text.
                            if (!"".equals(desc) && desc != null) {
                                // Android 7.0 (API 24) and newer take FROM_HTML_MODE_LEGACY; older
                                // releases offer only the one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Spanned spannedStyles = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY);
                                    str = spannedStyles.toString();
                                } else {
                                    //noinspection deprecation
                                    Spanned spannedStyles = Html.fromHtml(desc);
                                    str = spannedStyles.toString();
                                }

                            }

                            descriptionText.setText(str);
                            headerText.setText(dataListModel.get(selectedIndex).getName());
                        }
                        // Both arrow listeners receive the list and the two text views. The next
                        // listener gets the arrows as next then previous, and the previous
                        // listener gets them in the reverse order.
                        nextArrow.setOnClickListener(new AnnouncementClickListener(HomeFragment.this, descriptionText, dataListModel, headerText, nextArrow, previousArrow));
                        previousArrow.setOnClickListener(new PreviousAnnouncementClickListener(HomeFragment.this, descriptionText, dataListModel, headerText, previousArrow, nextArrow));
                        // Link handling and the blue link colour are set on the description view.
                        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                        descriptionText.setLinkTextColor(Color.BLUE);
                        getLnr().addView(announceView);
                        continue;
                    }

                    if (designType == 3) {
                        addContentSection(mContent, false, mContent.getSegmentID());
                        continue;
                    }

                    if (designType == 4) {
                        addContentSection(mContent, false, mContent.getSegmentID());
                        continue;
                    }

                    if (designType == 5) {
                        addContentSection(mContent, false, mContent.getSegmentID());
                        continue;
                    }

                    if (designType == 6) {
                        addContentSection(mContent, true, mContent.getSegmentID());
                        continue;
                    }

                    if (designType == 7) {
                        // The header frame fills its parent in both directions and uses the same
                        // 50, 100 and 50 margins as the other section titles.
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        ll.setMargins(50, 100, 50, 0);
                        FrameLayout frameLayout = new FrameLayout(requireContext());
                        frameLayout.setLayoutParams(ll);
                        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "raleway/Raleway-Regular.ttf");
                        TextView header = new TextView(requireContext());
                        ArrayList<DataModel> dataListModel = mContent.getDataListModel();
                        // As with type 2, a type 7 block with no list adds no view.
                        if (dataListModel == null)
                            continue;
                        header.setText(mContent.getTitle());
                        header.setTextSize(20);
                        header.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        header.setTextColor(ContextCompat.getColor(requireContext(), R.color.MainPageSeeAllProductTextColor));
                        header.setTypeface(font);
                        // The top list's title opens the whole recent and popular lists.
                        header.setId(R.id.home_txt_toplist);
                        header.setOnClickListener(view -> startActivity(new Intent(requireContext(), RecentlyActivity.class)));
                        frameLayout.addView(header);
                        getLnr().addView(frameLayout);
                        // i is raised before use, so ranks start at 1 and match each item's
                        // position in the list.
                        int i = 0;
                        for (DataModel item : dataListModel) {
                            i++;
                            LinearLayout row = new LinearLayout(getAppContext());
                            // Each row takes its view id from the item's id.
                            row.setId(item.getId());
                            row.setVisibility(View.VISIBLE);
                            row.setOrientation(LinearLayout.HORIZONTAL);
                            // Only the fifth row gets its own params, with a bottom margin of 50.
                            // Every other row is added with the default params for lnr.
                            if (i == 5) {
                                ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                ll.setMargins(0, 0, 0, 50);
                                row.setLayoutParams(ll);
                            }

                            TextView rankText = new TextView(getAppContext());
                            // ll gets a new params object for each child view. Changing the
                            // previous object instead would also change the params of the view
                            // that already holds it.
                            ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            ll.setMargins(50, 20, 10, 10);
                            // Gravity.CENTER centres the rank, picture and name vertically
                            // within their row.
                            ll.gravity = Gravity.CENTER;
                            rankText.setGravity(Gravity.CENTER);
                            rankText.setTextColor(getAppContext().getResources().getColor(R.color.MainPageTopTextColor));
                            rankText.setLayoutParams(ll);
                            rankText.setTextSize(14);
                            rankText.setText(String.valueOf(i));

                            ImageView img = new ImageView(getAppContext());
                            // The picture is a fixed 75 by 75 pixels, cropped to fill that square.
                            ll = new LinearLayout.LayoutParams(75, 75);
                            ll.leftMargin = 10;
                            ll.topMargin = 10;
                            ll.gravity = Gravity.CENTER;
                            img.setLayoutParams(ll);
                            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            Context context = getAppContext();
                            String picture = item.getPicture();
                            // An item without a picture keeps an empty image.
                            if (picture != null)
                                ImageConfig.ImageHelpersKt.loadProtectedPicture(context, img, picture);
                            TextView nameText = new TextView(getAppContext());
                            ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            ll.gravity = Gravity.CENTER;
                            ll.setMargins(20, 20, 10, 10);
                            nameText.setGravity(Gravity.CENTER);
                            nameText.setTextColor(getAppContext().getResources().getColor(R.color.MainPageTopTextColor));
                            nameText.setLayoutParams(ll);
                            nameText.setTextSize(14);
                            nameText.setText(item.getName());
                            row.addView(rankText);
                            row.addView(img);
                            row.addView(nameText);
                            // A tap on a row goes to TopListItemClickListener, which receives this
                            // fragment and that row's item.
                            row.setOnClickListener(new TopListItemClickListener(HomeFragment.this, item));
                            getLnr().addView(row);
                        }
                        continue;
                    }

                }

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public final LinearLayout getLnr() {
        return this.lnr;
    }


    public final SessionPrefs getLoginSettings() {
        return this.loginSettings;
    }


    public final StickySwitch getSwitchTurn() {
        return this.sw_turn;
    }


    /**
     * Returns the context kept by onAttach, which is null before attachment. requireContext, used
     * elsewhere here, instead throws when the fragment has no host.
     */
    public final Context getAppContext() {
        return _context;
    }

}
