package app.listeners;

import java.util.ArrayList;

/** The search screen, told the categories checked in the filter. */
public interface CategorySelectionListener {
    void onCategoriesSelected(ArrayList<Integer> values, ArrayList<Integer> ids);
}
