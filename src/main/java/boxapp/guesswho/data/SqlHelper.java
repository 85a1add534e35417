/*
 * Gives read access to a prebuilt SQLite database shipped in the app assets. Constructing the
 * helper checks whether the database file can be opened in the app's database directory. If it
 * cannot, the helper creates that directory through SQLiteOpenHelper and copies the asset file
 * there byte for byte. The query methods then read whole tables through getWritableDatabase and
 * map rows by column position into Topic, Category and Game objects. Callers create a helper, run
 * their queries and call close, which also shuts any handle opened by openDatabase.
 */
package boxapp.guesswho.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import boxapp.guesswho.model.Category;
import boxapp.guesswho.model.Game;
import boxapp.guesswho.model.Topic;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlHelper extends SQLiteOpenHelper {

    /**
     * Static and overwritten in every constructor with the context's real database directory plus
     * a trailing slash, so it can be joined directly to DB_NAME.
     */
    private static String DB_PATH = "/data/data/boxapp.guesswho/databases/";

    private static String DB_NAME = "guesswho.db";

    private SQLiteDatabase _db;

    private final Context _context;

    /**
     * Uses version 1 with empty onCreate and onUpgrade, so the schema comes entirely from the
     * copied asset file. createDatabase runs on every construction but copies only when the
     * existing file cannot be opened.
     */
    public SqlHelper(Context context) {
        super(context, DB_NAME, null, 1);
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        this._context = context;
        createDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * getReadableDatabase creates the database directory and an empty file before the copy
     * overwrites it, and close releases that handle first. Errors are printed and swallowed, so a
     * failed setup shows up later as failing queries or empty lists.
     */
    public void createDatabase(){
        try{
            boolean dbExist = checkDatabase();
            if(!dbExist){
                this.getReadableDatabase();
                this.close();
                copyDatabase();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Treats the database as present only if it opens read-only; any exception, including a
     * missing file, counts as absent.
     */
    private boolean checkDatabase(){
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch(Exception e){
            e.printStackTrace();
        }
        if(checkDB != null){
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Streams the asset to the database path in 1024-byte chunks until read reports no more data.
     * On an IOException the partly written database is deleted, so the next checkDatabase fails
     * and the copy is tried again.
     */
    private void copyDatabase(){
        try {
            InputStream input = _context.getAssets().open(DB_NAME);
            String output = DB_PATH + DB_NAME;

            OutputStream localDBStream = new FileOutputStream(output);

            byte[] buffer = new byte[1024];

            int bytesRead;

            while ((bytesRead = input.read(buffer)) > 0) {
                localDBStream.write(buffer, 0, bytesRead);
            }

            localDBStream.flush();
            localDBStream.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
            _context.deleteDatabase(DB_NAME);
        }
    }

    /**
     * Opens a separate read-write handle and keeps it in _db, so that close() shuts it together
     * with the helper's own connection.
     */
    public SQLiteDatabase openDatabase() throws SQLException {

        String mPath = DB_PATH + DB_NAME;
        _db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
        return _db;
    }

    @Override
    public synchronized void close() {
        if (_db != null)
            _db.close();
        super.close();
    }




    /**
     * Reads column 0 as an integer id and column 1 as the name. Any exception while mapping rows
     * stops the loop and returns the rows read so far, and the cursor is closed in every case.
     */
    public ArrayList<Topic> getAllTopics(){
        ArrayList<Topic> topicsList = new ArrayList<>();

        String selectQuery = "SELECT * FROM topic";

        SQLiteDatabase dbase = this.getWritableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        try{
            if(cursor.moveToFirst()){
                do{
                    Topic topic = new Topic();
                    topic.setId(Integer.parseInt(cursor.getString(0)));
                    topic.setName(cursor.getString(1));

                    topicsList.add(topic);

                }while (cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return topicsList;
    }

    /**
     * Reads columns by position: id, name, image, topic id and order. Numeric columns are parsed
     * from strings, so a non-numeric value ends the read early and returns the partial list.
     */
    public ArrayList<Category> getAllCategories(){
        ArrayList<Category> categoriesList = new ArrayList<>();

        String selectQuery = "SELECT * FROM category";

        SQLiteDatabase dbase = this.getWritableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        try{
            if(cursor.moveToFirst()){
                do{
                    Category category = new Category();
                    category.setId(Integer.parseInt(cursor.getString(0)));
                    category.setName(cursor.getString(1));
                    category.setImage(Integer.parseInt(cursor.getString(2)));
                    category.setTopicId(Integer.parseInt(cursor.getString(3)));
                    category.setOrder(Integer.parseInt(cursor.getString(4)));

                    categoriesList.add(category);

                }while (cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return categoriesList;
    }

    /**
     * The table name goes directly into the SQL text, so it must be a real table name;
     * GameDataManager passes the App table constants. Rows map to id, name and category id. On
     * errors it returns a partial list, as getAllCategories does.
     */
    public ArrayList<Game> getGames(String tableName){
        ArrayList<Game> gamesList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + tableName;

        SQLiteDatabase dbase = this.getWritableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        try{
            if(cursor.moveToFirst()){
                do{
                    Game game = new Game();
                    game.setId(Integer.parseInt(cursor.getString(0)));
                    game.setName(cursor.getString(1));
                    game.setCategoryId(Integer.parseInt(cursor.getString(2)));

                    gamesList.add(game);

                }while (cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return gamesList;
    }


    /**
     * Counts rows with DatabaseUtils.queryNumEntries and narrows the long result to int.
     */
    public int numberOfTableRows(String tableName){
        SQLiteDatabase dbase = this.getWritableDatabase();
        return (int) DatabaseUtils.queryNumEntries(dbase, tableName);
    }

}
