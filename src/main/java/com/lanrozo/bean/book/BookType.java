/*
 * Groups a list of Book objects under a type name, exposed through plain getters and setters.
 */
package com.lanrozo.bean.book;

import java.util.ArrayList;

public class BookType {
    private ArrayList<Book> bookList;
    private String bookType;

    /**
     * Returns the stored list itself, so a caller's changes to it show up here.
     */
    public ArrayList<Book> getBookList() {
        return bookList;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookList(ArrayList<Book> bookList) {
        this.bookList = bookList;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }
}
