/*
 * Holder for one info row, set once in the constructor and only read afterwards; image is a
 * drawable resource id.
 */
package boxapp.guesswho.model;

/**
 * A row of the info menu: its id, its name and its drawable.
 */
public class Info {

    private int id;
    private String name;
    private int image;

    public Info(int id, String name, int image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
