package com.dalvilia.Activity;

import app.adapters2.SearchResultAdapter;
import app.handlers.SearchEditorActionListener;
import app.html.AppPrefs;
import app.ui.FilterFragment;

import api.MangaShipApi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.n_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import com.dalvilia.Pojos.Manga.SearchPojo.SearchProductPojo;
import com.dalvilia.Pojos.news.SearchAnimePojo.SearchAnimePojo;

import g.g_2;

import java.util.ArrayList;

import jc.b_2;
import jc.d_2;
import jc.z_2;

import listeners.CategorySelectionListener;
import listeners.SeriTypeSelectionListener;

import mb.f_2;

public final class SearchActivity extends g_2 implements AdapterView.OnItemSelectedListener, View.OnClickListener, CategorySelectionListener, SeriTypeSelectionListener {

    public EditText searchEditText;
    public Button btnFilter;

    public ImageButton searchButton;
    public RecyclerView resultsRecyclerView;

    public String categoryFilter = "";
    public Integer selectedId = 0;
    public int sortOption;
    public String seriesType = "Manga";
    public String statusFilter = "";
    public String genreFilter = "";
    public ArrayList<Integer> selectedCategories;

    public static final int DEFAULT_VALUE = 0;


    public final void searchAnime() {
        if (categoryFilter.length() > 0 && Character.valueOf(categoryFilter.charAt(0)).equals(',')) {
            String CategoryFilter = categoryFilter;
            f_2.e(CategoryFilter, "this as java.lang.String…ing(startIndex, endIndex)");
            categoryFilter = CategoryFilter.substring(1, categoryFilter.length());
        }

        String queryType = (getSearchEditText().getText() != null) ?
                getSearchEditText().getText().toString() : "";

        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = getSharedPreferences("Pref_Username", 0);
        f_2.e(sharedPreferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");

        b_2<SearchAnimePojo> mangaResults = ((MangaShipApi) n_2.d().b())
                .searchAnime(
                        "YOUR_API_KEY",
                        "YOUR_API_SECRET",
                        queryType,
                        categoryFilter,
                        String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""))
                );

        mangaResults.g(new d_2<SearchAnimePojo>() {
            @Override
            public final void c(b_2<SearchAnimePojo> call, z_2<SearchAnimePojo> response) {
                f_2.f(call, "call");
                f_2.f(response, "response");

                // Nothing found when neither list came back
                if ((response.b == null ? null : response.b.getProModel()) == null
                        && (response.b == null ? null : response.b.getCatProModel()) == null) {
                    Toast.makeText(SearchActivity.this, "Bulunamadı!", Toast.LENGTH_SHORT).show();
                } else {
                    f_2.c(response.b);
                    SearchResultAdapter favoritesAdapter = new SearchResultAdapter(SearchActivity.this, response.b);

                    RecyclerView.LayoutManager layoutManager;


                    // Three columns when either list has items, one otherwise
                    if (response.b.getProModel() != null && response.b.getProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(3);
                    }
                    else if (response.b.getCatProModel() != null && response.b.getCatProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(3);
                    }
                    else{
                        layoutManager = new GridLayoutManager(1);
                    }

                    resultsRecyclerView.setAdapter(favoritesAdapter);
                    resultsRecyclerView.setLayoutManager(layoutManager);
                }
            }

            @Override
            public final void b(b_2<SearchAnimePojo> call, Throwable t) {
                f_2.f(call, "call");
                f_2.f(t, "t");
                Toast.makeText(SearchActivity.this, "Beklenmeyen bir hata meydana geldi.S3", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void searchManga(Integer size,String statuss,String genr) {
        if (categoryFilter.length() > 0 && Character.valueOf(categoryFilter.charAt(0)).equals(',')) {
            String CategoryFilter = categoryFilter;
            f_2.e(CategoryFilter, "this as java.lang.String…ing(startIndex, endIndex)");
            categoryFilter = CategoryFilter.substring(1, categoryFilter.length());
        }

        String queryType = (getSearchEditText().getText() != null) ?
                getSearchEditText().getText().toString() : "";

        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = getSharedPreferences("Pref_Username", 0);
        f_2.e(sharedPreferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");

        b_2<SearchProductPojo> mangaResults = ((MangaShipApi) n_2.d().b())
                .searchManga(
                        "YOUR_API_KEY",
                        "YOUR_API_SECRET",
                        queryType,
                        categoryFilter,
                        size,
                        statuss,
                        genr,
                        String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")));

        mangaResults.g(new d_2<SearchProductPojo>() {
            @Override
            public final void c(b_2<SearchProductPojo> call, z_2<SearchProductPojo> response)
            {
                f_2.f(call, "call");
                f_2.f(response, "response");

                // Nothing found when neither list came back
                if ((response.b == null ? null : response.b.getProModel()) == null
                        && (response.b == null ? null : response.b.getCatProModel()) == null) {
                    Toast.makeText(SearchActivity.this, "Bulunamadı!", Toast.LENGTH_SHORT).show();
                } else {
                    f_2.c(response.b);
                    SearchResultAdapter favoritesAdapter = new SearchResultAdapter(SearchActivity.this, response.b);

                    RecyclerView.LayoutManager layoutManager;

                    // Three columns when either list has items, one otherwise
                    if (response.b.getProModel() != null && response.b.getProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(3);
                    }
                    else if (response.b.getCatProModel() != null && response.b.getCatProModel().size() > 0) {
                        layoutManager = new GridLayoutManager(3);
                    }
                    else{
                        layoutManager = new GridLayoutManager(1);
                    }

                    resultsRecyclerView.setAdapter(favoritesAdapter);
                    resultsRecyclerView.setLayoutManager(layoutManager);
                }
            }
            @Override
            public final void b(b_2<SearchProductPojo> call, Throwable t) {
                f_2.f(call, "call");
                f_2.f(t, "t");
                Toast.makeText(SearchActivity.this, "Beklenmeyen bir hata meydana geldi.S3", Toast.LENGTH_SHORT).show();
            }


        });
    }

    @Override
    public void onClick(View v) {
        f_2.c(v);
        if (v.getId() == searchButton.getId()) {
            if(seriesType.equals("Manga")) {
                this.searchManga(selectedId, genreFilter, statusFilter);
            } else if(seriesType.equals("Anime")) {
                this.searchAnime();
            }
        } else if (v.getId() == btnFilter.getId()) {
            FilterFragment filter = new FilterFragment();
            if (selectedCategories == null) {
                selectedCategories = new ArrayList<>();
            }
            filter.category = this.selectedCategories;
            filter.sortOption = this.sortOption;
            filter.contentType = seriesType;
            filter.stateFilter = genreFilter;

            filter.j0(this.f0(), "filter");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);
        View view = this.findViewById(R.id.ActSearch_Spinner);
        f_2.e(view, "findViewById(R.id.ActSearch_Spinner)");
        Spinner searchSpinner = (Spinner)view;
        view = this.findViewById(R.id.ActSearch_edt_search);
        f_2.e(view, "findViewById(R.id.ActSearch_edt_search)");
        this.searchEditText = (EditText)view;
        view = this.findViewById(R.id.ActSearch_imgbtn_searchbutton);
        f_2.e(view, "findViewById(R.id.ActSearch_imgbtn_searchbutton)");
        this.searchButton = (ImageButton)view;
        view = this.findViewById(R.id.ActSearch_recyclerView);
        f_2.e(view, "findViewById(R.id.ActSearch_recyclerView)");
        this.resultsRecyclerView = (RecyclerView)view;
        view = this.findViewById(R.id.ActSearch_btn_filter);
        f_2.e(view, "findViewById(R.id.ActSearch_btn_filter)");
        this.btnFilter = (Button)view;

        /*ARAMA BUTONU İÇİN TIKLAMA EVENTİ EKLEDİK*/
         this.searchButton.setOnClickListener((View.OnClickListener)this);
        this.btnFilter.setOnClickListener((View.OnClickListener)this);

        AppPrefs.prefFileName = "Pref_SwitchTurn";
        AppPrefs.prefKey = "Pref_SwitchTurn";
        int mode_constant_value = 0;
        SharedPreferences mSharedPreference;
        mSharedPreference = this.getSharedPreferences("Pref_SwitchTurn", mode_constant_value);
        f_2.e(mSharedPreference, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        if(String.valueOf(mSharedPreference.getString(AppPrefs.prefKey, "LEFT")).equals("LEFT"))
        {
            seriesType = "Manga";
            this.getSearchEditText().setHint("Manga Adı...");
        }
        else
        {
            seriesType = "Anime";
            this.getSearchEditText().setHint("Anime Adı...");

        }

        this.getSearchEditText().setOnEditorActionListener((TextView.OnEditorActionListener) (new SearchEditorActionListener(this)));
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
    public void onSortSelected(int _selectedId, int _selectedSort) {
        this.selectedId = _selectedId == -1 ? null : _selectedId;
        if (_selectedId != -1) {
            this.sortOption = _selectedSort;
        }
    }

    @Override
    public void onGenreSelected(String _selectedGenre) {
        this.genreFilter = _selectedGenre;
    }

    @Override
    public void onCategoriesSelected(ArrayList<Integer> _categoryList, ArrayList<Integer> _selectedCategories) {
        f_2.f(_categoryList, "_categoryList");
        this.selectedCategories = _selectedCategories;
        this.categoryFilter = "";

        for (Integer category : _categoryList) {
            this.categoryFilter += "," + category.intValue();
        }

    }

    public final EditText getSearchEditText() {
        EditText editText = this.searchEditText;
        if (editText == null) {
            f_2.l("edt_Search");
        }

        return editText;
    }

    /*DIŞARIDAN TETİKLENEN HEM ANİME HEM MANGA İÇİN ORTAK ALANIN SEC  ENEĞİ*/
    @Override
    public void onSeriesTypeChanged(String seriState) {
        f_2.f(seriState, "seriState");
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
