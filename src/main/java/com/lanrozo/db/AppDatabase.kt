/*
 * Room database with five entity tables at schema version 5 and no exported schema file. Each
 * abstract method returns a DAO whose implementation Room generates. Changing any entity means
 * raising version, and a migration is needed whenever Room opens an existing database with a
 * different schema.
 */
package com.lanrozo.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanrozo.bean.AlbumRecord
import com.lanrozo.bean.AlbumRecordTeach
import com.lanrozo.bean.KeywordRecord
import com.lanrozo.bean.LiveChatData
import com.lanrozo.bean.book.Book
import unnamed.AlbumRecordDao
import unnamed.AlbumRecordTeachDao
import unnamed.KeywordDao
import unnamed.LiveChatDao
import unnamed.ShoppingCartDao

@Database(
    entities = [KeywordRecord::class,LiveChatData::class, Book::class, AlbumRecord::class, AlbumRecordTeach::class],
    version = 5,
    exportSchema = false)
abstract class AppDatabase : RoomDatabase(){


    abstract fun keywordDao(): KeywordDao

    abstract fun liveChatDao(): LiveChatDao

    abstract fun shoppingCartDao(): ShoppingCartDao

    abstract fun albumRecordDao(): AlbumRecordDao
    abstract fun albumRecordTeachDao(): AlbumRecordTeachDao

}
