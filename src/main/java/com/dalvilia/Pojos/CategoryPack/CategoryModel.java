/*
 * A list of CategoryModelItem on ArrayList, with the same layout as the category detail list.
 * Object-taking lookups and removals type-check their argument and forward to typed overloads,
 * which reach the ArrayList methods through super.
 */
package com.dalvilia.Pojos.CategoryPack;

import java.util.ArrayList;

public final class CategoryModel extends ArrayList<CategoryModelItem> {
    public boolean contains(CategoryModelItem item) {
        return super.contains(item);
    }

    public int indexOf(CategoryModelItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(CategoryModelItem item) {
        return super.lastIndexOf(item);
    }

    public boolean remove(CategoryModelItem item) {
        return super.remove(item);
    }

    public CategoryModelItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        // size() goes through getSize, which reads ArrayList's own count, so the two always report
        // the same number.
        return this.getSize();
    }

    @Override
    public final CategoryModelItem remove(int index) {
        return removeAt(index);
    }

    public int getSize() {
        return super.size();
    }

    // Objects of another type are never in the list.
    @Override
    public final boolean remove(Object o) { return !(o instanceof CategoryModelItem) ? false : remove((CategoryModelItem)o); }
    @Override
    public final boolean contains(Object o) { return !(o instanceof CategoryModelItem) ? false : contains((CategoryModelItem)o); }
    @Override
    public final int indexOf(Object o) { return !(o instanceof CategoryModelItem) ? -1 : indexOf((CategoryModelItem)o); }
    /**
     * For an argument that is not a CategoryModelItem, such as a String, this returns -1 without
     * searching. Otherwise the typed overload searches from the end using equals.
     */
    @Override
    public final int lastIndexOf(Object o) { return !(o instanceof CategoryModelItem) ? -1 : lastIndexOf((CategoryModelItem)o); }
}
