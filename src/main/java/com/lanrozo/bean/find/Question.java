/*
 * Holds a list of questions; each entry carries a title, body, view count, integer id, asker
 * avatar and nickname, a creation time string and a list of answerer avatar strings. Entries
 * implement Parcelable so they can travel inside a Parcel. writeToParcel and the Parcel
 * constructor use the same field order, ending with the string list. The outer Question class is
 * not Parcelable, so only single entries or collections of entries can be parceled.
 */
package com.lanrozo.bean.find;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Question {

    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public static class QuestionListBean implements Parcelable {

        private String create_time;
        private int page_views;
        private String question_body;
        private int question_id;
        private String question_title;
        private String user_avatar;
        private String user_nickname;
        private List<String> answererAvatarList;

        /**
         * Package-private, so it is reached through CREATOR or from this package. Reads must
         * follow writeToParcel's order exactly. If a null list was written, createStringArrayList
         * gives back null rather than an empty list.
         */
        QuestionListBean(Parcel in) {
            create_time = in.readString();
            page_views = in.readInt();
            question_body = in.readString();
            question_id = in.readInt();
            question_title = in.readString();
            user_avatar = in.readString();
            user_nickname = in.readString();
            answererAvatarList = in.createStringArrayList();
        }

        /**
         * Parcelable requires this field; the framework calls it to rebuild single entries and
         * arrays of entries.
         */
        public static final Creator<QuestionListBean> CREATOR = new Creator<QuestionListBean>() {
            @Override
            public QuestionListBean createFromParcel(Parcel in) {
                return new QuestionListBean(in);
            }

            @Override
            public QuestionListBean[] newArray(int size) {
                return new QuestionListBean[size];
            }
        };

        public String getCreate_time() {
            return create_time;
        }

        /**
         * create_time is the only field with a setter.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getPage_views() {
            return page_views;
        }

        public String getQuestion_body() {
            return question_body;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public List<String> getAnswererAvatarList() {
            return answererAvatarList;
        }

        @Override
        public int describeContents() {
            // 0 because none of the fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes sets the layout that the Parcel constructor must mirror
            // field for field.
            dest.writeString(create_time);
            dest.writeInt(page_views);
            dest.writeString(question_body);
            dest.writeInt(question_id);
            dest.writeString(question_title);
            dest.writeString(user_avatar);
            dest.writeString(user_nickname);
            dest.writeStringList(answererAvatarList);
        }
    }
}
