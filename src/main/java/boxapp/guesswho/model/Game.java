/*
 * Data holder for one question. categoryId ties it to a Category's id, and answered starts false
 * until a caller sets it.
 */
package boxapp.guesswho.model;

/**
 * One question of a category, a row of a game table. answered is set when it is played.
 */
public class Game {

    private int id;
    private String name;
    private int categoryId;
    private boolean answered;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
