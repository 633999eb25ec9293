/*
 * A list of MangaCategoryDetailModelItem built on ArrayList, with typed overloads for contains,
 * indexOf, lastIndexOf and remove. The Object-taking overrides type-check their argument and then
 * forward to those overloads. Size and index removal are routed through getSize and removeAt,
 * which call the ArrayList versions directly.
 */
package com.dalvilia.Pojos.CategoryDetailPack;

import java.util.ArrayList;

public final class MangaCategoryDetailModel extends ArrayList<MangaCategoryDetailModelItem> {
    public boolean contains(MangaCategoryDetailModelItem item) {
        return super.contains(item);
    }

    public int indexOf(MangaCategoryDetailModelItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(MangaCategoryDetailModelItem item) {
        return super.lastIndexOf(item);
    }

    public boolean remove(MangaCategoryDetailModelItem item) {
        return super.remove(item);
    }

    public MangaCategoryDetailModelItem removeAt(int index) {
        // Calls ArrayList.remove(int) through super rather than the overridden remove(int), so the
        // two methods never call each other in a loop.
        return super.remove(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final MangaCategoryDetailModelItem remove(int index) {
        return removeAt(index);
    }

    public int getSize() {
        return super.size();
    }

    // Objects of another type are never in the list.
    @Override
    public final boolean remove(Object o) { return !(o instanceof MangaCategoryDetailModelItem) ? false : remove((MangaCategoryDetailModelItem)o); }
    /**
     * A null argument fails instanceof, so contains(null) is false and indexOf(null) is -1 even
     * after null has been added to the list.
     */
    @Override
    public final boolean contains(Object o) { return !(o instanceof MangaCategoryDetailModelItem) ? false : contains((MangaCategoryDetailModelItem)o); }
    @Override
    public final int indexOf(Object o) { return !(o instanceof MangaCategoryDetailModelItem) ? -1 : indexOf((MangaCategoryDetailModelItem)o); }
    @Override
    public final int lastIndexOf(Object o) { return !(o instanceof MangaCategoryDetailModelItem) ? -1 : lastIndexOf((MangaCategoryDetailModelItem)o); }
}
