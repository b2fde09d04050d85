/*
 * Opens data.db from the app's databases folder, first copying it out of the assets when the file
 * is absent. The copy streams the asset into the target in 1 KB chunks, and then openDatabase
 * calls itself, which now finds the file and opens it. On an IOException it returns null and
 * leaves no partial file behind.
 */
package com.zenreria.zdzq.util;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenreria.zdzq.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseCopier {
    public SQLiteDatabase openDatabase() {
        String dbName="data.db";
        String path=App.getInstance().getDatabasePath(dbName).getParent();//the app's own databases folder
        File file=new File(path+"/"+dbName);//数据库将要被拷贝进的地址
        // An existing file is opened as it is; it is never compared with or refreshed from the
        // assets.
        if (file.exists()){
            Log.i("test","存在数据库");
            SQLiteDatabase database=SQLiteDatabase.openOrCreateDatabase(file,null);
            return database;
        }
        File pathFile=new File(path);
        Log.i("test","pathStr="+pathFile);
        // mkdir also returns false when the folder already exists; the result is only logged, and
        // the copy goes ahead either way.
        boolean mkdir=pathFile.mkdir();
        Log.i("test",mkdir?"创建成功":"创建失败");
        InputStream is= null;
        FileOutputStream fos=null;
        try {
            is = App.getInstance().getAssets().open(dbName);//数据库原本的地方
            Log.i("test",""+is);
            fos=new FileOutputStream(file);
            int len=-1;
            byte[] buffer=new byte[1024];
            // read returns -1 at the end of the asset, which ends the loop.
            while ((len=is.read(buffer))>0){
                fos.write(buffer,0,len);
            }
            fos.flush();
            fos.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Both files are closed, and a partial copy is removed so the next call copies again.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
            file.delete();
            return null;
        }
        // This second pass takes the exists branch above.
        return openDatabase();
    }
}
