package com.zenreria.zdzq;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.zenreria.zdzq.util.DatabaseCopier;
import com.zenreria.zdzq.util.OaidReporter;
import com.zenreria.zdzq.util.PrefsStore;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since getInstance() and getContext() hand out this field.
        instance = this;
        // data.db ships in assets; LitePal reads the copy.
        SQLiteDatabase database = new DatabaseCopier().openDatabase();
        // The database is opened only to bring the copy into place, then closed. Null means there
        // is nothing to close.
        if (database != null) {
            database.close();
        }
        // Initialised after the copy so that LitePal finds data.db in place.
        LitePal.initialize(this);
        OaidReporter.reportOaid();
    }

    /**
     * Keeps the colour chosen in ActivityMore.
     */
    public void setColor(String color) {
        // Stored under "color" in the "app" prefs, where ActivityMore's choice is read back.
        new PrefsStore(this, "app").putString("color", color);
    }

    /**
     * The folder photos and PS drawings are saved into.
     */
    public String getImagePath() {
        return folder("image");
    }

    /**
     * The folder doodles are saved into.
     */
    public String getSavePath() {
        return folder("save");
    }

    private String folder(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zdzq/" + name);
        // Makes the folder when it is missing; the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
