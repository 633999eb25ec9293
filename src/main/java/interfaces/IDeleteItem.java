package interfaces;

/** The downloaded chapters' host: deletes one downloaded chapter. */
public interface IDeleteItem {
    void deleteItem(int chapterId, int productId);
}
