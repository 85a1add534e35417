/*
 * Holds a topic row's id and name, filled through its setters.
 */
package boxapp.guesswho.model;

/**
 * A row of the topic table.
 */
public class Topic {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
