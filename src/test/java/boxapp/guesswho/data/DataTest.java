/*
 * Checks the database copied from the assets through SqlHelper, GameDataManager and App. It covers
 * the topic and category counts, that every category of each game table has at least five games of
 * its own, that the ad counter is stored, and that the headed list puts each topic header directly
 * above its categories. updateData is called before GameDataManager is read in each test.
 */
package boxapp.guesswho.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import boxapp.guesswho.R;
import boxapp.guesswho.model.Category;
import boxapp.guesswho.model.Game;
import boxapp.guesswho.utils.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The game data and the rules under it, on the database that App copies from its assets. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Each game table with the first and last category id that chooseArray reads from it. */
    private static final Object[][] TABLES = {
            {App.SPORT_WHO_TABLE, 1, 10}, {App.SPORT_WHAT_TABLE, 11, 18}, {App.TV_TABLE, 19, 27},
            {App.MUSIC_TABLE, 28, 32}, {App.GEO_TABLE, 33, 41}, {App.BOOKS_TABLE, 42, 44},
            {App.ALL_WHO_TABLE, 45, 48}, {App.ALL_WHAT_TABLE, 49, 57}};

    @Test
    public void sqlHelperAndGameDataManagerReadEveryTableAndCategory() {
        SqlHelper sqlHelper = new SqlHelper(context);
        assertEquals(6, sqlHelper.getAllTopics().size());
        assertEquals(57, sqlHelper.getAllCategories().size());

        GameDataManager gameDataManager = GameDataManager.getInstance(context);
        gameDataManager.updateData();
        // The ranges in TABLES run from 1 to 57 with no gaps, the same count as the category
        // table, so each category is checked against exactly one table.
        for (Object[] table : TABLES) {
            ArrayList<Game> games = sqlHelper.getGames((String) table[0]);
            // getGames must return the whole table, as many rows as numberOfTableRows counts.
            assertEquals(sqlHelper.numberOfTableRows((String) table[0]), games.size());
            // The bounds are inclusive: for example, 11 to 18 for SPORT_WHAT_TABLE checks eight
            // categories.
            for (int id = (int) table[1]; id <= (int) table[2]; id++) {
                ArrayList<Game> categoryGames = gameDataManager.getGamesForSingleCategory(id);
                // The message names the table and id, so a failure points at the category with
                // fewer than five games.
                assertTrue(table[0] + " " + id, categoryGames.size() >= 5);
                for (Game game : categoryGames) {
                    assertEquals(id, game.getCategoryId());
                }
            }
        }
    }

    @Test
    public void adCounterIsStoredAndStartsAtZero() {
        // Starts at 0 because Robolectric gives each test a new application with empty storage,
        // whatever MainActivityTest saved.
        assertEquals(0, App.getAdCounter(context).count);
        App.AdCounter adCounter = App.getAdCounter(context);
        adCounter.count = 7;
        App.saveAdCounter(context, adCounter);
        assertEquals(7, App.getAdCounter(context).count);
    }

    @Test
    public void everyHeaderStandsRightAboveItsOwnCategories() {
        GameDataManager.getInstance(context).updateData();
        ArrayList<Category> list = GameDataManager.getCategoriesWithHeadrers();
        // 63 is the 57 categories plus the 6 topic headers.
        assertEquals(63, list.size());
        // header string, then the category id ranges that chooseArray gives that topic
        Object[][] topics = {{R.string.sport, 1, 18}, {R.string.music, 28, 32}, {R.string.geo, 33, 41},
                {R.string.all, 45, 57}, {R.string.tv, 19, 27}, {R.string.books, 42, 44}};
        // position walks the flat list, a header and then its range in turn. For example, sport
        // takes position 0 and its ids 1 to 18 take positions 1 to 18, so the music header sits at
        // 19.
        int position = 0;
        for (Object[] topic : topics) {
            Category header = list.get(position++);
            assertSame(Category.ItemType.TOPIC, header.getItemType());
            assertEquals(context.getString((int) topic[0]), header.getName());
            for (int i = (int) topic[1]; i <= (int) topic[2]; i++) {
                Category category = list.get(position++);
                assertSame(Category.ItemType.CATEGORY, category.getItemType());
                int id = category.getId();
                // Only membership in the range is checked, not the order of the categories within
                // it.
                assertTrue(header.getName() + " " + id, id >= (int) topic[1] && id <= (int) topic[2]);
            }
        }
        // After the last topic, position must have reached the end, so nothing follows the final
        // header's categories.
        assertFalse(position < list.size());
    }
}
