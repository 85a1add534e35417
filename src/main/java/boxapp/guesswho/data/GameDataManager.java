/*
 * Keeps one process-wide cache of categories and games read from the bundled SQLite database
 * through SqlHelper, with one static list per game table. updateData fills each list the first
 * time it is found empty. After that, getGamesForSingleCategory picks the table list by category
 * id range and filters it. getCategoriesWithHeadrers builds the category list with topic header
 * rows for display, and playedGames holds the last round's results handed over by the game screen.
 * All lists are static, so every caller shares the same data no matter which instance it holds.
 */
package boxapp.guesswho.data;

import android.content.Context;

import boxapp.guesswho.R;
import boxapp.guesswho.model.Category;
import boxapp.guesswho.model.Game;
import boxapp.guesswho.utils.App;

import java.util.ArrayList;
import java.util.Collections;

public class GameDataManager {

    /**
     * Created lazily on the first getInstance call; the data lives in static fields, so the
     * instance only gives access to them.
     */
    private static GameDataManager instance = null;
    /**
     * Replaced on every getInstance call, so database access and string lookups use the most
     * recently passed context.
     */
    private static Context _context;

    private static ArrayList<Game> sportWhoGames = new ArrayList<>();
    private static ArrayList<Game> sportWhatGames = new ArrayList<>();
    private static ArrayList<Game> tvGames = new ArrayList<>();
    private static ArrayList<Game> booksGames = new ArrayList<>();
    private static ArrayList<Game> musicGames = new ArrayList<>();
    private static ArrayList<Game> geoGames = new ArrayList<>();
    private static ArrayList<Game> allWhoGames = new ArrayList<>();
    private static ArrayList<Game> allWhatGames = new ArrayList<>();
    private static ArrayList<Game> playedGames = new ArrayList<>();
    private static ArrayList<Category> categories = new ArrayList<>();

    public static GameDataManager getInstance(Context context) {
        _context = context;
        if (instance == null){
            instance = new GameDataManager();
        }
        return instance;
    }

    /**
     * Returns a new list that holds the same Game objects as the cache, so changes to a game, such
     * as its answered flag, are seen by the cache too. The result is empty until updateData has
     * loaded the matching table.
     */
    public ArrayList<Game> getGamesForSingleCategory(int id){
        ArrayList<Game> array = chooseArray(id);
        ArrayList<Game> games = new ArrayList<>();

        for(Game game : array){
            if(game.getCategoryId() == id)
                games.add(game);
        }

        return games;
    }

    /**
     * Maps a category id to its table list by fixed ranges: below 11 sport-who, 11 to 18
     * sport-what, 19 to 27 tv, 28 to 32 music, 33 to 41 geo, 42 to 44 books, 45 to 48 all-who, 49
     * and above all-what. For example, id 30 selects musicGames, which the caller then filters
     * down to category 30.
     */
    private ArrayList<Game> chooseArray(int id){
        if(id < 11)
            return sportWhoGames;
        else if(id < 19)
            return sportWhatGames;
        else if(id < 28)
            return tvGames;
        else if(id < 33)
            return musicGames;
        else if(id < 42)
            return geoGames;
        else if(id < 45)
            return booksGames;
        else if(id < 49)
            return allWhoGames;
        else
            return allWhatGames;
    }


    /**
     * Returns the stored list itself, not a copy.
     */
    public static ArrayList<Game> getPlayedGames() {
        return playedGames;
    }

    public static void setPlayedGames(ArrayList<Game> playedGames) {
        GameDataManager.playedGames = playedGames;
    }

    /**
     * Retags the cached Category objects as CATEGORY items (the shared objects are changed, not
     * copies) and inserts six TOPIC headers with ids 100 to 105. The insert positions need at
     * least 44 categories: after five earlier inserts, the add at index 49 needs 49 items already
     * in the list, and fewer throws IndexOutOfBoundsException. The sort using Category's natural
     * ordering then sets the final order.
     */
    public static ArrayList<Category> getCategoriesWithHeadrers() {
        ArrayList<Category> modifiedCategories = new ArrayList<>();

        for(Category c : categories){
            c.setItemType(Category.ItemType.CATEGORY);
            modifiedCategories.add(c);
        }
        modifiedCategories.add(0, new Category(100,_context.getString(R.string.sport), Category.ItemType.TOPIC,1));
        modifiedCategories.add(19, new Category(101, _context.getString(R.string.tv), Category.ItemType.TOPIC, 39));
        modifiedCategories.add(29, new Category(102, _context.getString(R.string.books), Category.ItemType.TOPIC, 59));
        modifiedCategories.add(33, new Category(103, _context.getString(R.string.music), Category.ItemType.TOPIC, 4));
        modifiedCategories.add(39, new Category(104, _context.getString(R.string.geo), Category.ItemType.TOPIC, 16));
        modifiedCategories.add(49, new Category(105, _context.getString(R.string.all), Category.ItemType.TOPIC, 36));
        Collections.sort(modifiedCategories);
        return modifiedCategories;
    }


    /**
     * Queries a table only while its list is empty, so after a full load this runs no queries. A
     * table that returned no rows, or whose read failed, is queried again on the next call.
     * Categories are sorted once, when they are loaded. The helper is closed at the end, and the
     * lists it returned stay usable.
     */
    public void updateData(){
        SqlHelper sqlHelper = new SqlHelper(_context);
        if(categories.size() == 0) {
            categories = sqlHelper.getAllCategories();
            Collections.sort(categories);
        }

        if(sportWhatGames.size() == 0){
            sportWhatGames = sqlHelper.getGames(App.SPORT_WHAT_TABLE);
        }

        if(sportWhoGames.size() == 0){
            sportWhoGames = sqlHelper.getGames(App.SPORT_WHO_TABLE);
        }

        if(booksGames.size() == 0){
            booksGames = sqlHelper.getGames(App.BOOKS_TABLE);
        }

        if(geoGames.size() == 0){
            geoGames = sqlHelper.getGames(App.GEO_TABLE);
        }

        if(musicGames.size() == 0){
            musicGames = sqlHelper.getGames(App.MUSIC_TABLE);
        }

        if(allWhatGames.size() == 0){
            allWhatGames = sqlHelper.getGames(App.ALL_WHAT_TABLE);
        }

        if(allWhoGames.size() == 0){
            allWhoGames = sqlHelper.getGames(App.ALL_WHO_TABLE);
        }

        if(tvGames.size() == 0){
            tvGames = sqlHelper.getGames(App.TV_TABLE);
        }
        sqlHelper.close();
    }
}
