/*
 * Turns the category list returned for the manga list screen into tabs. Each CategoryModelItem
 * yields one tab title and one CategoryMangaFragment carrying the activity's content type and the
 * item's two ids. Both lists feed a MangaTabsPagerAdapter on the activity's ViewPager, which the
 * TabLayout then mirrors. The pager then moves to the tab whose segment id equals the activity's
 * segmentId. A transport failure shows a fixed error toast.
 */
package app.handlers;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapters.MangaTabsPagerAdapter;
import app.ui.CategoryMangaFragment;

import com.google.android.material.tabs.TabLayout;
import com.dalvilia.Activity.MangaListActivity;
import com.dalvilia.Pojos.CategoryPack.CategoryModel;
import com.dalvilia.Pojos.CategoryPack.CategoryModelItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryCallback implements Callback<CategoryModel> {
    private final MangaListActivity activity;
    public CategoryCallback(MangaListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ArrayList<String> titlesList = new ArrayList<>();
        ArrayList<Fragment> fragmentsList = new ArrayList<>();

        // The body is iterated in order, so item order fixes tab order; titles and fragments stay
        // index-aligned because each list grows once per item.
        for(CategoryModelItem item : response.body()) {
            titlesList.add(item.getHeaderName());
            CategoryMangaFragment fragment = new CategoryMangaFragment();
            // The fragment fields take differently named sources: categoryId gets the content
            // type, page gets the category id and pageSize gets the segment id. The selection loop
            // below relies on pageSize holding the segment id.
            fragment.categoryId = activity.contentType;
            fragment.page = item.getCategoryID();
            fragment.pageSize = item.getSegmentID();
            fragmentsList.add(fragment);
            
        }
        
        FragmentManager supportFragmentManager =activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        MangaTabsPagerAdapter adapter = new MangaTabsPagerAdapter(supportFragmentManager, fragmentsList, titlesList);
        ViewPager viewPager =activity.viewPager;
        if(viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager= null;
        }
        viewPager.setAdapter(adapter);
        TabLayout tabLayout =activity.tabLayout;
        if(tabLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            tabLayout= null;
        }
        ViewPager mViewPager =activity.viewPager;
        if(mViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            mViewPager= null;
        }
        // The adapter is set first, so the tabs are built from its titles when the TabLayout is
        // linked.
        tabLayout.setupWithViewPager(mViewPager);
        
        // i counts the fragments passed without a match. On a match the pager moves to i and i is
        // not advanced. For example, segment ids 5, 7, 9 with segmentId 7 give i = 1 at the match,
        // so tab 1 is selected.
        int i = 0;

        for(Fragment pageFragment : fragmentsList) {
            
            
            CategoryMangaFragment categoryFragment = (CategoryMangaFragment)pageFragment;
            if(categoryFragment.pageSize == activity.segmentId) {
                ViewPager mViewPager2 =activity.viewPager;
                if(mViewPager2== null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    mViewPager2=null;
                }
                mViewPager2.setCurrentItem(i);
                continue;
            }
            i++;
        }

    }
    @Override
    public void onFailure(Call<CategoryModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The detail in t is not shown; the toast text is fixed.
        Toast.makeText(activity, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show();
    }
}
