/*
 * Only inflates activity_blog_list, because no views are bound and no data is loaded here.
 */
package com.dalvilia.Activity;

import android.os.Bundle;

import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

/*
* Blog Listesini Kullanıcıya göstermek için açılan sayfa.
* */
public final class BlogListActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_list);
    }

}
