/*
 * Turns the category reply into the choices of FilterFragment's two spinners. Each manga category
 * becomes a ReportDraft, with its id in choice and its name in text. When the manga list exists,
 * the series-type spinner also gets its adapter, the saved position and a
 * SeriTypeSelectedListener; when it is missing, the anime categories are read instead. Either way,
 * the category spinner then gets a CategorySpinnerAdapter over the drafts and the fragment's
 * selectedSeriTypes. A null body changes nothing, and a failure only shows a toast.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import app.adapters.CategorySpinnerAdapter;
import app.adapters.SeriTypeSpinnerAdapter;
import app.listeners.SeriTypeSelectionListener;
import app.moderator.dialog.ReportDraft;

import com.dalvilia.Pojos.Manga.MangaCategoryPojo.CategoryModel;
import com.dalvilia.Pojos.Manga.MangaCategoryPojo.MangaCategoryList;
import com.dalvilia.Pojos.Manga.MangaCategoryPojo.SeriTurModel;

import java.util.ArrayList;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryCallback implements Callback<MangaCategoryList> {
    public final FilterFragment fragment;

    public CategoryCallback(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MangaCategoryList> call, Response<MangaCategoryList> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // stays null when there is no manga category list, so the anime categories are used instead
        Unit result = null;
        // With no body neither spinner is touched, so their earlier contents stay.
        if (response.body() != null) {
            ArrayList<ReportDraft> list = new ArrayList<>();

            MangaCategoryList category = response.body();
            Intrinsics.checkNotNull(category);
            final ArrayList<CategoryModel> items = category.getCategoryModel();
            if (items != null) {
                final FilterFragment fragment = this.fragment;

                // One draft per category, in the reply's order; the list is shared with the anime
                // branch below, but only one of the two branches ever adds to it.
                for (Object item : items) {
                    Intrinsics.checkNotNullExpressionValue(item, "items");
                    CategoryModel cm = (CategoryModel) item;

                    final ReportDraft entry = new ReportDraft();
                    entry.choice = cm.getCategoryID();
                    String categoryName = cm.getCategoryName();
                    // A category with a null name throws here, which stops the whole reply from
                    // being shown.
                    Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
                    entry.text = categoryName;
                    list.add(entry);
                }

                final Context hostContext = fragment.hostContext;
                // hostContext must be set on the fragment; a null throws here, before either
                // spinner is changed.
                Intrinsics.checkNotNull(hostContext);

                MangaCategoryList pojo = response.body();
                Intrinsics.checkNotNull(pojo);
                ArrayList<SeriTurModel> seriTypes = pojo.getSeriTurleriModel();

                SeriTypeSpinnerAdapter seriTypeAdapter = new SeriTypeSpinnerAdapter(hostContext, seriTypes);

                Spinner seriTypeSpinner = fragment.seriTypeSpinner;
                if (seriTypeSpinner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinner_seritype");
                    throw null;
                }
                seriTypeSpinner.setAdapter(seriTypeAdapter);
                // selectedSeriType holds the last position picked in this spinner, written by
                // SeriTypeSelectedListener, so a repeated reply shows the same choice again.
                if (fragment.selectedSeriType != null) {
                    Spinner spinner = fragment.seriTypeSpinner;
                    if (spinner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinner_seritype");
                        throw null;
                    }
                    Integer num = fragment.selectedSeriType;
                    Intrinsics.checkNotNull(num);
                    spinner.setSelection(num.intValue());
                }

                seriTypeSpinner = fragment.seriTypeSpinner;
                if (seriTypeSpinner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinner_seritype");
                    throw null;
                }
                // The listener keeps this response so it can map a later position back to a series
                // id.
                seriTypeSpinner.setOnItemSelectedListener(new SeriTypeSelectedListener(fragment, response));

                result = Unit.INSTANCE;
            }

            // result is still null here only when getCategoryModel() returned null.
            if (result == null) {
                ArrayList<CategoryModel> animeItems = category.getAnimeCategoryModel();
                if (animeItems != null) {
                    for (Object item : animeItems) {
                        Intrinsics.checkNotNullExpressionValue(item, "items");
                        CategoryModel cm = (CategoryModel) item;

                        final ReportDraft entry = new ReportDraft();
                        // The anime categories are read with getKategoriID and getKategoriAdi
                        // rather than getCategoryID and getCategoryName.
                        entry.choice = cm.getKategoriID();
                        String kategoriAdi = cm.getKategoriAdi();
                        Intrinsics.checkNotNullParameter(kategoriAdi, "<set-?>");
                        entry.text = kategoriAdi;
                        list.add(entry);
                    }
                }
            }

            final Context hostContext = fragment.hostContext;
            Intrinsics.checkNotNull(hostContext);

            ArrayList<Integer> selectedSeriTypes = fragment.selectedSeriTypes;

            Intrinsics.checkNotNull(selectedSeriTypes);

            // selectedSeriTypes must be non-null and is handed to the adapter with the drafts; if
            // both category lists are null, the adapter is built over an empty list.
            CategorySpinnerAdapter adapter = new CategorySpinnerAdapter(hostContext, list, selectedSeriTypes);

            Spinner spinner = fragment.spinner;
            if (spinner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                throw null;
            }

            spinner.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(Call<MangaCategoryList> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Shows a fixed message; the failure's details are not shown.
        Toast.makeText(fragment.hostContext, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show();
    }

    /**
     * Records the chosen series-type position on FilterFragment. For any position after the first,
     * it reports the matching series id and the position to the fragment's
     * SeriTypeSelectionListener.
     */
    public static final class SeriTypeSelectedListener implements AdapterView.OnItemSelectedListener {
        public final FilterFragment fragment;
        public final Response<MangaCategoryList> response;

        public SeriTypeSelectedListener(FilterFragment fragment, Response<MangaCategoryList> response) {
            this.fragment = fragment;
            this.response = response;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Stored for every position, including 0; this is the value the callback's
            // setSelection restores.
            fragment.selectedSeriType = position;

            // position 0 is not a series type, so the list is offset by one
            if (position != 0) {
                SeriTypeSelectionListener seriTypeListener = fragment.getSeriTypeListener();
                MangaCategoryList category = response.body();
                Intrinsics.checkNotNull(category);
                // Example: position 3 reads getSeriTurleriModel().get(2). Picking position 0
                // updates selectedSeriType but reports nothing to the listener.
                int seriTurID = category.getSeriTurleriModel().get(position - 1).getSeriTurID();
                Integer selectedSeriType = fragment.selectedSeriType;
                Intrinsics.checkNotNull(selectedSeriType);
                seriTypeListener.onSeriTypeSelected(seriTurID, selectedSeriType);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
