/*
 * One entry of the flat categories list, either a category row or a topic header, told apart by
 * itemType. The four-argument constructor sets only id, name, type and order; the other fields are
 * filled through setters.
 */
package boxapp.guesswho.model;

/**
 * A row of the category table, or a topic header of the categories list. Sorted by order.
 */
public class Category implements Comparable<Category> {

    public enum ItemType {
        CATEGORY, TOPIC
    }

    private int id;
    private String name;
    private int image;
    private int topicId;
    private int order;
    private ItemType itemType;

    public Category() {
    }

    /**
     * image and topicId stay 0 here until their setters are called.
     */
    public Category(int id, String name, ItemType itemType, int order) {
        this.id = id;
        this.name = name;
        this.itemType = itemType;
        this.order = order;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    @Override
    public int compareTo(Category other) {
        // Integer.compare gives the sign without subtracting, so no overflow can occur; for
        // example, order 3 against 7 is negative and equal orders give 0, with no second key to
        // break the tie.
        return Integer.compare(order, other.order);
    }
}
