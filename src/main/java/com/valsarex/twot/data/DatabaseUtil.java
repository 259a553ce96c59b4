/*
 * Reads game-guide and news rows from a prepackaged SQLite file, and copies valsarex.db from
 * assets into the app's databases directory on first use. Each query opens the database through
 * openDatabase, maps the title, image, content and desstr columns into a fresh entity list, then
 * closes both the cursor and the database, so nothing is cached between calls.
 */
package com.valsarex.twot.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valsarex.twot.App;
import com.valsarex.twot.entity.GonglueEntity;
import com.valsarex.twot.entity.ZixunEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseUtil {
    /**
     * Returns every gonglueentity row whose youxi column equals game, which is bound as a
     * parameter; no match gives an empty list.
     */
    public static List<GonglueEntity> queryGonglueByGame(String game) {

        SQLiteDatabase database = new DatabaseUtil().openDatabase(App.getInstance());
        Cursor cursor = database.rawQuery("select * from gonglueentity where youxi=?",new String[]{game});
        List<GonglueEntity> list = new ArrayList<>();
        // moveToFirst is false on an empty result, so the do-while body never runs and the empty
        // list is returned.
        if ( cursor.moveToFirst() ) {
            do {
                GonglueEntity gonglueEntity = new GonglueEntity();
                gonglueEntity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                gonglueEntity.setImage(cursor.getString(cursor.getColumnIndex("image")));
                gonglueEntity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                gonglueEntity.setDesStr(cursor.getString(cursor.getColumnIndex("desstr")));
                list.add(gonglueEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    public static List<ZixunEntity> queryZixun() {

        SQLiteDatabase database = new DatabaseUtil().openDatabase(App.getInstance());
        Cursor cursor = database.rawQuery("select * from zixunentity",null);
        List<ZixunEntity> list = new ArrayList<>();
        if ( cursor.moveToFirst() ) {
            do {
                ZixunEntity zixunEntity = new ZixunEntity();
                zixunEntity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                zixunEntity.setImage(cursor.getString(cursor.getColumnIndex("image")));
                zixunEntity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                zixunEntity.setDesStr(cursor.getString(cursor.getColumnIndex("desstr")));
                list.add(zixunEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Returns an open handle that the caller must close; returns null if copying the asset throws
     * an IOException.
     */
    public SQLiteDatabase openDatabase(Context context){
        String DATABASE_PATH = context.getApplicationInfo().dataDir
                + "/databases";
        String DATABASE_FILENAME = "valsarex.db";
        //判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
        File dbf=new File(DATABASE_PATH + "/" + DATABASE_FILENAME);
        // Only existence is checked and contents are not compared with the asset, so a changed
        // asset is not copied again once the file exists.
        if(dbf.exists()){
            Log.i("test","存在数据库");
            //存在数据库文件
            return SQLiteDatabase.openOrCreateDatabase(dbf, null);
        }else{
            //判断文件夹是否存在。不存在则新建
            File f = new File(DATABASE_PATH);
            Log.i("test","pathStr="+f);
            // mkdir creates only the last directory and returns false when it already exists;
            // either way the copy below still runs.
            if(f.mkdir()){
                Log.i("test","创建成功");
            }else{
                Log.i("test","创建失败");
            }
            //通过IO流的方式将assets目录下的数据库文件写入到应用的数据库目录中
            try{
                InputStream is = context.getAssets().open("valsarex.db");
                Log.i("test",""+is);
                FileOutputStream fos = new FileOutputStream(dbf);
                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // count bytes just read.
                while((count = is.read(buffer)) > 0){
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
                // The file now exists, so this recursive call takes the open branch instead of
                // copying again.
                return openDatabase(context);
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return null;

    }

}
