/*
 * Stand-in for LitePal (org.litepal), which no registry serves: reads the database that
 * assets/litepal.xml names, with a where(...).find(Class) query.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static Context context;
    private static String dbName;

    /** Keeps the context and reads the database name from assets/litepal.xml. */
    public static void initialize(Context appContext) {
        context = appContext;
        // This stub parses litepal.xml here and throws if it is missing, while LitePal's
        // initialize only keeps the context and reads the file later.
        try (InputStream in = appContext.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "value");
                    dbName = name.endsWith(".db") ? name : name + ".db";
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
    }

    /** conditionAndArgs: the condition, then one value for each ? in it. */
    public static Query where(String... conditionAndArgs) {
        return new Query(conditionAndArgs[0], Arrays.copyOfRange(conditionAndArgs, 1, conditionAndArgs.length));
    }

    public static final class Query {
        private final String condition;
        private final String[] args;

        Query(String condition, String[] args) {
            this.condition = condition;
            this.args = args;
        }

        /** One object a row of the class's table (its simple name in lower case), column to field. */
        public <T> List<T> find(Class<T> modelClass) {
            List<T> found = new ArrayList<>();
            // Unlike LitePal, this stub never creates or upgrades the database or its tables, and
            // converts only int columns, where LitePal also handles long, boolean and other types.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor cursor = db.query(modelClass.getSimpleName().toLowerCase(), null, condition, args, null, null, null)) {
                while (cursor.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : modelClass.getDeclaredFields()) {
                        int column = cursor.getColumnIndex(field.getName());
                        if (column >= 0) {
                            field.setAccessible(true);
                            field.set(model, field.getType() == int.class ? (Object) cursor.getInt(column) : cursor.getString(column));
                        }
                    }
                    found.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(modelClass + " cannot be filled", e);
            } finally {
                db.close();
            }
            return found;
        }
    }
}
