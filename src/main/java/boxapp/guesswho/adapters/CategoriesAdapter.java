/*
 * Shows the game's category list in a RecyclerView, where selectable categories are mixed with
 * topic header rows. The list is fetched once from GameDataManager when the adapter is built.
 * Every row inflates the same layout, and CategoryViewHolder.bind styles it by item type. A
 * category row gets two emoji images chosen by pickEmoji from its id and posts a
 * ChooseCategoryEvent on the default EventBus when tapped. A topic row is dimmed and has no click
 * action. The context passed to the constructor is used for Picasso loads and colour lookups
 * inside the holder.
 */
package boxapp.guesswho.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxapp.guesswho.R;
import boxapp.guesswho.data.GameDataManager;
import boxapp.guesswho.events.ChooseCategoryEvent;
import boxapp.guesswho.model.Category;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {

    /**
     * Rows in display order, headers included, read by position in every adapter callback.
     */
    private ArrayList<Category> categories;
    private Context context;

    /**
     * View type codes returned by getItemViewType for the two item kinds.
     */
    private static final int CATEGORY = 1;
    private static final int TOPIC = 2;



    public CategoriesAdapter(Context context) {
        this.context = context;
        // Fetched once here, so later changes in GameDataManager only show if this list itself
        // changes.
        this.categories = GameDataManager.getCategoriesWithHeadrers();
    }

    @Override
    public int getItemViewType(int position) {

        Category category = categories.get(position);
        if (category.getItemType() == Category.ItemType.CATEGORY) {
            return CATEGORY;
        }
        if (category.getItemType() == Category.ItemType.TOPIC) {
            return TOPIC;
        }

        return -1;
    }

    @Override
    @NonNull
    public CategoryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // Inflates with attachToRoot false, so the RecyclerView adds the row to the parent itself.
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Hands the Category at this position to the holder, which keeps it for the click
        // handlers.
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    /**
     * Returns the two drawable ids shown for a category id, in display order: the first goes to
     * emoji1, the second to emoji2. Each listed id, from 1 to 57, adds exactly two entries. An id
     * outside that range matches no case and yields an empty list.
     */
    private ArrayList<Integer> pickEmoji(int id) {

        ArrayList<Integer> emojis = new ArrayList<>();
        // There is no default branch, so an unmatched id falls through to the return with nothing
        // added.
        switch (id) {
            case 1:
                emojis.add(R.drawable.emoji10);
                emojis.add(R.drawable.emoji1);
                break;

            case 2:
                emojis.add(R.drawable.emoji10);
                emojis.add(R.drawable.emoji4);
                break;

            case 3:
                emojis.add(R.drawable.emoji5);
                emojis.add(R.drawable.emoji1);
                break;

            case 4:
                emojis.add(R.drawable.emoji5);
                emojis.add(R.drawable.emoji4);
                break;

            case 5:
                emojis.add(R.drawable.emoji6);
                emojis.add(R.drawable.emoji2);
                break;

            case 6:
                emojis.add(R.drawable.emoji7);
                emojis.add(R.drawable.emoji1);
                break;

            case 7:
                emojis.add(R.drawable.emoji8);
                emojis.add(R.drawable.emoji4);
                break;

            case 8:
                emojis.add(R.drawable.emoji13);
                emojis.add(R.drawable.emoji4);
                break;

            case 9:
                emojis.add(R.drawable.emoji9);
                emojis.add(R.drawable.emoji11);
                break;

            case 10:
                emojis.add(R.drawable.emoji19);
                emojis.add(R.drawable.emoji12);
                break;

            case 11:
                emojis.add(R.drawable.emoji16);
                emojis.add(R.drawable.emoji17);
                break;

            case 12:
                emojis.add(R.drawable.emoji14);
                emojis.add(R.drawable.emoji4);
                break;

            case 13:
                emojis.add(R.drawable.emoji15);
                emojis.add(R.drawable.emoji3);
                break;
            case 14:
                emojis.add(R.drawable.emoji15);
                emojis.add(R.drawable.emoji2);
                break;
            case 15:
                emojis.add(R.drawable.emoji18);
                emojis.add(R.drawable.emoji4);
                break;
            case 16:
                emojis.add(R.drawable.emoji20);
                emojis.add(R.drawable.emoji2);
                break;
            case 17:
                emojis.add(R.drawable.emoji21);
                emojis.add(R.drawable.emoji2);
                break;
            case 18:
                emojis.add(R.drawable.emoji22);
                emojis.add(R.drawable.emoji2);
                break;
            case 19:
                emojis.add(R.drawable.emoji23);
                emojis.add(R.drawable.emoji1);
                break;
            case 20:
                emojis.add(R.drawable.emoji23);
                emojis.add(R.drawable.emoji4);
                break;
            case 21:
                emojis.add(R.drawable.emoji24);
                emojis.add(R.drawable.emoji25);
                break;
            case 22:
                emojis.add(R.drawable.emoji26);
                emojis.add(R.drawable.emoji30);
                break;
            case 23:
                emojis.add(R.drawable.emoji31);
                emojis.add(R.drawable.emoji32);
                break;
            case 24:
                emojis.add(R.drawable.emoji33);
                emojis.add(R.drawable.emoji1);
                break;
            case 25:
                emojis.add(R.drawable.emoji33);
                emojis.add(R.drawable.emoji4);
                break;

            case 26:
                emojis.add(R.drawable.emoji34);
                emojis.add(R.drawable.emoji35);
                break;

            case 27:
                emojis.add(R.drawable.emoji35);
                emojis.add(R.drawable.emoji36);
                break;

            case 28:
                emojis.add(R.drawable.emoji27);
                emojis.add(R.drawable.emoji1);
                break;
            case 29:
                emojis.add(R.drawable.emoji29);
                emojis.add(R.drawable.emoji1);
                break;

            case 30:
                emojis.add(R.drawable.emoji28);
                emojis.add(R.drawable.emoji4);
                break;

            case 31:
                emojis.add(R.drawable.emoji29);
                emojis.add(R.drawable.emoji4);
                break;

            case 32:
                emojis.add(R.drawable.emoji37);
                emojis.add(R.drawable.emoji38);
                break;

            case 33:
                emojis.add(R.drawable.emoji39);
                emojis.add(R.drawable.emoji4);
                break;
            case 34:
                emojis.add(R.drawable.emoji40);
                emojis.add(R.drawable.emoji4);
                break;
            case 35:
                emojis.add(R.drawable.emoji39);
                emojis.add(R.drawable.emoji3);
                break;
            case 36:
                emojis.add(R.drawable.emoji40);
                emojis.add(R.drawable.emoji3);
                break;

            case 37:
                emojis.add(R.drawable.emoji40);
                emojis.add(R.drawable.emoji1);
                break;

            case 38:
                emojis.add(R.drawable.emoji41);
                emojis.add(R.drawable.emoji1);
                break;

            case 39:
                emojis.add(R.drawable.emoji44);
                emojis.add(R.drawable.emoji1);
                break;

            case 40:
                emojis.add(R.drawable.emoji43);
                emojis.add(R.drawable.emoji1);
                break;

            case 41:
                emojis.add(R.drawable.emoji42);
                emojis.add(R.drawable.emoji1);
                break;

            case 42:
                emojis.add(R.drawable.emoji45);
                emojis.add(R.drawable.emoji46);
                break;
            case 43:
                emojis.add(R.drawable.emoji48);
                emojis.add(R.drawable.emoji47);
                break;
            case 44:
                emojis.add(R.drawable.emoji49);
                emojis.add(R.drawable.emoji50);
                break;
            case 45:
                emojis.add(R.drawable.emoji51);
                emojis.add(R.drawable.emoji1);
                break;
            case 46:
                emojis.add(R.drawable.emoji52);
                emojis.add(R.drawable.emoji4);
                break;
            case 47:
                emojis.add(R.drawable.emoji53);
                emojis.add(R.drawable.emoji54);
                break;
            case 48:
                emojis.add(R.drawable.emoji55);
                emojis.add(R.drawable.emoji56);
                break;
            case 49:
                emojis.add(R.drawable.emoji57);
                emojis.add(R.drawable.emoji58);
                break;
            case 50:
                emojis.add(R.drawable.emoji59);
                emojis.add(R.drawable.emoji60);
                break;
            case 51:
                emojis.add(R.drawable.emoji61);
                emojis.add(R.drawable.emoji62);
                break;
            case 52:
                emojis.add(R.drawable.emoji63);
                emojis.add(R.drawable.emoji64);
                break;
            case 53:
                emojis.add(R.drawable.emoji65);
                emojis.add(R.drawable.emoji66);
                break;
            case 54:
                emojis.add(R.drawable.emoji67);
                emojis.add(R.drawable.emoji68);
                break;
            case 55:
                emojis.add(R.drawable.emoji69);
                emojis.add(R.drawable.emoji70);
                break;
            case 56:
                emojis.add(R.drawable.emoji72);
                emojis.add(R.drawable.emoji71);
                break;
            case 57:
                emojis.add(R.drawable.emoji73);
                emojis.add(R.drawable.emoji74);
                break;

        }

        return emojis;
    }

    /**
     * Inner (non-static) class, so bind can reach the adapter's context and pickEmoji.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * The four views below are filled in by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.category_item)
        LinearLayout layout;

        @BindView(R.id.category_item_name)
        TextView category_item_name;

        @BindView(R.id.emoji1)
        ImageView emoji1;
        @BindView(R.id.emoji2)
        ImageView emoji2;

        /**
         * Category last passed to bind. Read by chooseCategory and the label listener, so it must
         * be set before any click.
         */
        public Category category;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the row click listener. It must run before
            // bind uses those fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the label text for every item, then styles the row by kind.
         */
        public void bind(Category category) {
            this.category = category;
            category_item_name.setText(category.getName());
            if (category.getItemType() == Category.ItemType.CATEGORY) {
                // A tap on the label is handled by this listener, which is not debounced. A tap
                // elsewhere in the row reaches chooseCategory through the container. Both post the
                // same event with the category id.
                category_item_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ChooseCategoryEvent(category.getId()));
                    }
                });
                // bind reads indexes 0 and 1, so the id must be one that pickEmoji lists. For
                // example, id 3 gives emoji5 and then emoji1.
                ArrayList<Integer> emojis = pickEmoji(category.getId());
                // Picasso loads the drawable resource into the ImageView asynchronously.
                Picasso.with(context).load(emojis.get(0)).into(emoji1);
                Picasso.with(context).load(emojis.get(1)).into(emoji2);

            } else {
                // topic headers are shown dimmed and without emojis
                emoji1.setVisibility(View.GONE);
                emoji2.setVisibility(View.GONE);
                // Alpha 0.5 halves the opacity of the whole row, label included.
                layout.setAlpha(0.5f);
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                layout.setOnClickListener(null);

            }
        }

        /**
         * Attached to the whole row by the binding class, through a debouncing click listener. Bind
         * takes it off topic rows.
         */
        @OnClick(R.id.category_item)
        public void chooseCategory() {
            // Uses the holder's current category, that is, the one set by the most recent bind.
            EventBus.getDefault().post(new ChooseCategoryEvent(category.getId()));
        }
    }


}
