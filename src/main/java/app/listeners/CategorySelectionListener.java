package app.listeners;

import java.util.ArrayList;

/** The search screen, told the categories checked in the filter. */
public interface CategorySelectionListener {
    void onCategoriesSelected(ArrayList<Integer> values, ArrayList<Integer> ids);

    // the name under which the category spinner's check listener calls it
    default void onSelectionChanged(ArrayList<Integer> values, ArrayList<Integer> ids) {
        onCategoriesSelected(values, ids);
    }
}
