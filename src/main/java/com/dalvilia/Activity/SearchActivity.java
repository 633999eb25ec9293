/*
 * Runs a title search for either manga or anime and shows the results in a grid. Filter choices
 * arrive through the listener callbacks (categories, series type, status, payment) and are kept in
 * fields. A click on the search button reads those fields and calls one of the two search methods;
 * a click on the filter button opens a FilterFragment seeded with them. Each search reads the
 * stored username preference, sends an asynchronous request, and its callback fills the
 * RecyclerView or shows a toast. The mode ("Manga" or "Anime") starts from the switch preference
 * in onCreate and can change later through onSeriesTypeChanged.
 */
package com.dalvilia.Activity;

import app.adapters2.SearchResultAdapter;
import app.handlers.SearchEditorActionListener;
import app.html.AppPrefs;
import app.ui.FilterFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import api.ApiClient;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import com.dalvilia.Pojos.Manga.SearchPojo.SearchProductPojo;
import com.dalvilia.Pojos.news.SearchAnimePojo.SearchAnimePojo;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.listeners.CategorySelectionListener;
import app.listeners.SeriTypeSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, CategorySelectionListener, SeriTypeSelectionListener {

    public EditText searchEditText;
    public Button btnFilter;

    public ImageButton searchButton;
    public RecyclerView resultsRecyclerView;

    /**
     * Comma-separated category ids built by onCategoriesSelected with a leading comma, for example
     * ",3,7"; the search methods strip that first comma before sending.
     */
    public String categoryFilter = "";
    /**
     * Series-type id sent with manga searches; null when the filter reports -1, meaning no type
     * chosen.
     */
    public Integer selectedId = 0;
    /**
     * Sort choice handed back to the filter dialog; it keeps its old value when the filter reports
     * no type (-1).
     */
    public int sortOption;
    /**
     * Only the exact values "Manga" and "Anime" start a search in onClick; any other value makes
     * the search button do nothing.
     */
    public String seriesType = "Manga";
    public String statusFilter = "";
    public String paymentFilter = "";
    /**
     * Selection state passed back to each new filter dialog; null until the filter button is first
     * pressed or categories are reported.
     */
    public ArrayList<Integer> selectedCategories;

    public static final int DEFAULT_VALUE = 0;


    /**
     * The anime request sends the query, the category list and the stored username; status,
     * payment and series type are not used here.
     */
    public final void searchAnime() {
        // Removes one leading comma and writes the result back to the field, so later searches see
        // "3,7" and skip this step. Example: ",3,7" becomes "3,7"; an empty string is left as it
        // is.
        if (categoryFilter.length() > 0 && Character.valueOf(categoryFilter.charAt(0)).equals(',')) {
            String filter = categoryFilter;
            Intrinsics.checkNotNullExpressionValue(filter, "this as java.lang.String…ing(startIndex, endIndex)");
            categoryFilter = filter.substring(1, categoryFilter.length());
        }

        // A null editor text is sent as an empty query.
        String query = (getSearchEditText().getText() != null) ?
                getSearchEditText().getText().toString() : "";

        // The AppPrefs fields are static and shared, so these writes replace whatever file and key
        // other code set before.
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = getSharedPreferences("Pref_Username", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");

        Call<SearchAnimePojo> animeResults = ApiClient.getInstance().getService()
                .searchAnime(
                        "YOUR_API_KEY",
                        "YOUR_API_SECRET",
                        query,
                        categoryFilter,
                        String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""))
                );

        // enqueue runs the request off the main thread and delivers onResponse and onFailure back
        // to the activity.
        animeResults.enqueue(new Callback<SearchAnimePojo>() {
            @Override
            public final void onResponse(Call<SearchAnimePojo> call, Response<SearchAnimePojo> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                // Nothing found when neither list came back
                if ((response.body() == null ? null : response.body().getProModel()) == null
                        && (response.body() == null ? null : response.body().getCatProModel()) == null) {
                    Toast.makeText(SearchActivity.this, "Bulunamadı!", Toast.LENGTH_SHORT).show();
                } else {
                    // At least one list is non-null here, so the body cannot be null.
                    Intrinsics.checkNotNull(response.body());
                    SearchResultAdapter resultAdapter = new SearchResultAdapter(SearchActivity.this, response.body());

                    RecyclerView.LayoutManager layoutManager;


                    // Three columns when either list has items, one otherwise
                    if (response.body().getProModel() != null && response.body().getProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(SearchActivity.this, 3);
                    }
                    else if (response.body().getCatProModel() != null && response.body().getCatProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(SearchActivity.this, 3);
                    }
                    else{
                        // Reached when the non-null lists are both empty, for example when the
                        // server returns two empty lists, so the adapter gets a single column.
                        layoutManager = new GridLayoutManager(SearchActivity.this, 1);
                    }

                    // Each response replaces the adapter and layout manager, so the results of
                    // earlier searches are dropped.
                    resultsRecyclerView.setAdapter(resultAdapter);
                    resultsRecyclerView.setLayoutManager(layoutManager);
                }
            }

            @Override
            public final void onFailure(Call<SearchAnimePojo> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network or parse failures end here with a generic error toast; the grid keeps
                // its previous contents.
                Toast.makeText(SearchActivity.this, "Beklenmeyen bir hata meydana geldi.S3", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as searchAnime, but the manga request also carries the series-type id (it may be
     * null), status and payment filters.
     */
    public final void searchManga(Integer seriesTypeId,String status,String payment) {
        // Strips the leading comma in the same way as searchAnime; the shared field is changed
        // here too.
        if (categoryFilter.length() > 0 && Character.valueOf(categoryFilter.charAt(0)).equals(',')) {
            String filter = categoryFilter;
            Intrinsics.checkNotNullExpressionValue(filter, "this as java.lang.String…ing(startIndex, endIndex)");
            categoryFilter = filter.substring(1, categoryFilter.length());
        }

        String query = (getSearchEditText().getText() != null) ?
                getSearchEditText().getText().toString() : "";

        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = getSharedPreferences("Pref_Username", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");

        Call<SearchProductPojo> mangaResults = ApiClient.getInstance().getService()
                .searchManga(
                        "YOUR_API_KEY",
                        "YOUR_API_SECRET",
                        query,
                        categoryFilter,
                        seriesTypeId,
                        status,
                        payment,
                        String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")));

        mangaResults.enqueue(new Callback<SearchProductPojo>() {
            @Override
            public final void onResponse(Call<SearchProductPojo> call, Response<SearchProductPojo> response)
            {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                // Nothing found when neither list came back
                if ((response.body() == null ? null : response.body().getProModel()) == null
                        && (response.body() == null ? null : response.body().getCatProModel()) == null) {
                    // Shows the same not-found toast as the anime search when neither list came
                    // back.
                    Toast.makeText(SearchActivity.this, "Bulunamadı!", Toast.LENGTH_SHORT).show();
                } else {
                    Intrinsics.checkNotNull(response.body());
                    SearchResultAdapter resultAdapter = new SearchResultAdapter(SearchActivity.this, response.body());

                    RecyclerView.LayoutManager layoutManager;

                    // Three columns when either list has items, one otherwise
                    if (response.body().getProModel() != null && response.body().getProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(SearchActivity.this, 3);
                    }
                    else if (response.body().getCatProModel() != null && response.body().getCatProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(SearchActivity.this, 3);
                    }
                    else{
                        layoutManager = new GridLayoutManager(SearchActivity.this, 1);
                    }

                    resultsRecyclerView.setAdapter(resultAdapter);
                    resultsRecyclerView.setLayoutManager(layoutManager);
                }
            }
            @Override
            public final void onFailure(Call<SearchProductPojo> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Toast.makeText(SearchActivity.this, "Beklenmeyen bir hata meydana geldi.S3", Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * Both buttons use this handler, and the view id decides which action runs.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNull(v);
        if (v.getId() == searchButton.getId()) {
            if(seriesType.equals("Manga")) {
                // Sends the filters currently held in the fields; they change only through the
                // listener callbacks below.
                this.searchManga(selectedId, statusFilter, paymentFilter);
            } else if(seriesType.equals("Anime")) {
                this.searchAnime();
            }
        } else if (v.getId() == btnFilter.getId()) {
            // A new dialog is built on each click and given the current state, so its choices come
            // back through the listener methods rather than by return value.
            FilterFragment filter = new FilterFragment();
            if (selectedCategories == null) {
                // Created lazily so the dialog always gets a non-null list that both sides share.
                selectedCategories = new ArrayList<>();
            }
            filter.selectedSeriTypes = this.selectedCategories;
            filter.selectedSeriType = this.sortOption;
            filter.contentType = seriesType;
            filter.stateFilter = statusFilter;
            // A null payment filter is passed as an empty string.
            filter.paymentFilter = paymentFilter == null ? "" : paymentFilter;

            filter.show(this.getSupportFragmentManager(), "filter");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any click or getSearchEditText call; getSearchEditText throws
        // if searchEditText is still null.
        this.setContentView(R.layout.activity_search);
        View view = this.findViewById(R.id.ActSearch_Spinner);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSearch_Spinner)");
        Spinner searchSpinner = (Spinner)view;
        view = this.findViewById(R.id.ActSearch_edt_search);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSearch_edt_search)");
        this.searchEditText = (EditText)view;
        view = this.findViewById(R.id.ActSearch_imgbtn_searchbutton);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSearch_imgbtn_searchbutton)");
        this.searchButton = (ImageButton)view;
        view = this.findViewById(R.id.ActSearch_recyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSearch_recyclerView)");
        this.resultsRecyclerView = (RecyclerView)view;
        view = this.findViewById(R.id.ActSearch_btn_filter);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSearch_btn_filter)");
        this.btnFilter = (Button)view;

        /*ARAMA BUTONU İÇİN TIKLAMA EVENTİ EKLEDİK*/
         this.searchButton.setOnClickListener(this);
        this.btnFilter.setOnClickListener(this);

        // Sets the shared AppPrefs key to the switch preference before reading it, because the
        // read below uses AppPrefs.prefKey.
        AppPrefs.prefFileName = "Pref_SwitchTurn";
        AppPrefs.prefKey = "Pref_SwitchTurn";
        SharedPreferences switchTurnPrefs;
        switchTurnPrefs = this.getSharedPreferences("Pref_SwitchTurn", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(switchTurnPrefs, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        // A missing value defaults to "LEFT", so a fresh install starts in manga mode; any other
        // stored value selects anime.
        if(String.valueOf(switchTurnPrefs.getString(AppPrefs.prefKey, "LEFT")).equals("LEFT"))
        {
            seriesType = "Manga";
            this.getSearchEditText().setHint("Manga Adı...");
        }
        else
        {
            seriesType = "Anime";
            this.getSearchEditText().setHint("Anime Adı...");

        }

        // The keyboard action is handled by SearchEditorActionListener, which receives this
        // activity.
        this.getSearchEditText().setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onStatusSelected(String _status) {
        this.statusFilter = _status;
    }

    @Override
    public void onSeriTypeSelected(int _selectedId, int _selectedSort) {
        // -1 is the "none" marker from the filter; it turns into null so that the manga request
        // carries no series-type id.
        this.selectedId = _selectedId == -1 ? null : _selectedId;
        if (_selectedId != -1) {
            this.sortOption = _selectedSort;
        }
    }

    @Override
    public void onPaymentSelected(String payment) {
        this.paymentFilter = payment;
    }

    @Override
    public void onCategoriesSelected(ArrayList<Integer> _categoryList, ArrayList<Integer> _selectedCategories) {
        Intrinsics.checkNotNullParameter(_categoryList, "_categoryList");
        // The second list is kept as selection state for the dialog, while the first list is the
        // one used to build the filter string.
        this.selectedCategories = _selectedCategories;
        // Reset first so that repeated callbacks do not add to an old list. Example: [3, 7] gives
        // ",3,7"; an empty list leaves "".
        this.categoryFilter = "";

        for (Integer category : _categoryList) {
            this.categoryFilter += "," + category.intValue();
        }

    }

    public final EditText getSearchEditText() {
        EditText editText = this.searchEditText;
        if (editText == null) {
            // Throws when called before onCreate has bound the view.
            Intrinsics.throwUninitializedPropertyAccessException("edt_Search");
        }

        return editText;
    }

    /*DIŞARIDAN TETİKLENEN HEM ANİME HEM MANGA İÇİN ORTAK ALANIN SEC  ENEĞİ*/
    @Override
    public void onSeriesTypeChanged(String seriState) {
        Intrinsics.checkNotNullParameter(seriState, "seriState");
        // The mode is stored as given, but onClick only searches for the exact values "Manga" and
        // "Anime".
        seriesType = seriState;
        if(seriState.equals("Manga"))
        {
            this.getSearchEditText().setHint("Manga Adı...");

        }
        else {
            this.getSearchEditText().setHint("Anime Adı...");

        }

    }

}
