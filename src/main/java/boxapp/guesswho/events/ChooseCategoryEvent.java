/*
 * Carries the id of a chosen category as a plain event object.
 */
package boxapp.guesswho.events;

public class ChooseCategoryEvent {

    private int categoryId;

    public ChooseCategoryEvent(int id){
        this.setCategoryId(id);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
