/*
 * Writes ChatRecords entities into ObjectBox. The Factory builds a cursor for a transaction. F
 * gathers each non-null field with its property id from ChatRecords_, turns the chat list into its
 * String form with ChatEntityConverter, passes everything to collect313311 and stores the returned
 * id back on the entity.
 */
package com.lanrozo.bean.live;

import com.lanrozo.http.dao.ChatEntityConverter;

import e.a.l.n.c_2;
import e.a.n.b_2;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class ChatRecordsCursor extends Cursor<ChatRecords> {
    public final static ChatRecords_.ChatRecordsIdGetter ID_GETTER = ChatRecords_.__ID_GETTER;


    /**
     * Read once from ChatRecords_ when the class loads, then passed beside each value in F.
     */
    public final static int __ID_roomId = ChatRecords_.roomId.c;
    public final static int __ID_heart = ChatRecords_.heart.c;
    public final static int __ID_chatEntities = ChatRecords_.chatEntities.c;

    public final ChatEntityConverter chatEntitiesConverter = new ChatEntityConverter();

    public ChatRecordsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatRecords_.__INSTANCE, boxStore);
    }

    @Override
    public final long t(ChatRecords entity) {
        return ID_GETTER.a(entity);
    }

    @Override
    public final long F(ChatRecords entity) {
        // Zero means the field is left out. For example, a null roomId keeps __id2 at 0 and passes
        // null as its value, while heart, a primitive, always goes with __ID_heart.
        int __id2 = 0, __id5 = 0;

        String roomId = entity.getRoomId();
        if (roomId != null) {
            __id2 = __ID_roomId;

        }
        List<ChatEntity> chatEntities = entity.getChatEntities();
        if (chatEntities != null) {
            __id5 = __ID_chatEntities;
        }

        // The converter runs only when __id5 is set, so a null chat list is never handed to
        // convertToDatabaseValue.
        long insertId = collect313311(super.cursor, entity.id, 3, __id2, roomId, __id5, __id5 != 0 ? chatEntitiesConverter.convertToDatabaseValue(chatEntities) : null, 0, null, 0, null, __ID_heart, entity.getHeart(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Written back so the entity carries the id it was stored under.
        entity.id = insertId;

        return insertId;
    }

    @c_2
    public static final class Factory implements b_2<ChatRecords> {
        @Override
        public Cursor<ChatRecords> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChatRecordsCursor(tx, cursor, boxStore);
        }
    }
}
