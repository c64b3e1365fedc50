/*
 * Stores the chat history of one room as an ObjectBox entity: an id, the room id, a heart count
 * and the list of chat entries. ChatRecordsCursor writes it, and ChatRecords_ describes its
 * properties.
 */
package com.lanrozo.bean.live;

import com.lanrozo.http.dao.ChatEntityConverter;

import e.a.l.c_2;
import e.a.l.d_2;
import e.a.l.m;

import io.objectbox.annotation.Entity;

import java.util.List;

@Entity
public class ChatRecords {
    @d_2
    public long id;

    @m
    public String roomId;

    public int heart;

    /**
     * The list is kept in a single String-typed column through ChatEntityConverter.
     */
    @c_2(converter = ChatEntityConverter.class, dbType = String.class)
    public List<ChatEntity> chatEntities;

    public List<ChatEntity> getChatEntities() {
        return chatEntities;
    }

    public int getHeart() {
        return heart;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setChatEntities(List<ChatEntity> chatEntities) {
        this.chatEntities = chatEntities;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
