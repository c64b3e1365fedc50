/*
 * Describes the ChatRecords entity to ObjectBox: its name, class, entity id, four properties,
 * cursor factory and id getter. Each is held in a static constant that one override returns
 * unchanged. ChatRecordsCursor also reads the property objects for its property ids, and the id
 * getter reads the entity's public id field.
 */
package com.lanrozo.bean.live;

import com.lanrozo.http.dao.ChatEntityConverter;

import e.a.d_2;
import e.a.i_2;
import e.a.l.n.c_2;
import e.a.n.b_2;

import java.util.List;

public final class ChatRecords_ implements d_2<ChatRecords> {
    public static final String __DB_NAME = "ChatRecords";

    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "ChatRecords";

    public static final Class<ChatRecords> __ENTITY_CLASS = ChatRecords.class;

    public static final b_2<ChatRecords> __CURSOR_FACTORY = new ChatRecordsCursor.Factory();

    @c_2
    public static final ChatRecordsIdGetter __ID_GETTER = new ChatRecordsIdGetter();

    /**
     * Declared after __CURSOR_FACTORY and __ID_GETTER but before the properties, which all take it
     * as their first argument; it must stay above them, or they would be built while it is still
     * null.
     */
    public final static ChatRecords_ __INSTANCE = new ChatRecords_();

    public final static i_2<ChatRecords> id = new i_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static i_2<ChatRecords> roomId = new i_2<>(__INSTANCE, 1, 2, String.class, "roomId");

    public final static i_2<ChatRecords> heart = new i_2<>(__INSTANCE, 2, 3, int.class, "heart");

    /**
     * The only property that names ChatEntityConverter and List, matching
     * ChatRecords.chatEntities, while its stored type is String.
     */
    public final static i_2<ChatRecords> chatEntities = new i_2<>(__INSTANCE, 3, 4, String.class, "chatEntities", false, "chatEntities", ChatEntityConverter.class, List.class);

    public final static i_2<ChatRecords>[] __ALL_PROPERTIES = new i_2[]{
            id,
            roomId,
            heart,
            chatEntities
    };

    /**
     * Index 0 must stay the id property; putting another property ahead of id in __ALL_PROPERTIES
     * would change what T returns.
     */
    @SuppressWarnings("unchecked")
    public final static i_2<ChatRecords> __ID_PROPERTY = __ALL_PROPERTIES[0];

    @Override
    public i_2<ChatRecords>[] U() {
        return __ALL_PROPERTIES;
    }

    @Override
    public i_2<ChatRecords> T() {
        return __ID_PROPERTY;
    }

    @Override
    public String Z() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ChatRecords> W() {
        return __ENTITY_CLASS;
    }

    @Override
    public int a0() {
        return __ENTITY_ID;
    }

    @Override
    public String X() {
        return __DB_NAME;
    }

    @Override
    public b_2<ChatRecords> Y() {
        return __CURSOR_FACTORY;
    }

    @Override
    public e.a.n.c_2<ChatRecords> S() {
        return __ID_GETTER;
    }


    /**
     * ChatRecordsCursor.t reaches this through ID_GETTER to read the entity's id.
     */
    @c_2
    public static final class ChatRecordsIdGetter implements e.a.n.c_2<ChatRecords> {

        @Override
        public long a(ChatRecords object) {
            return object.id;
        }
    }

}
