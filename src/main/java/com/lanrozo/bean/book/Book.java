/*
 * Carries one book both as parsed data and as a Room row in table Book, keyed by id, with the
 * images and imageDesc lists stored through BookConverters. It is Parcelable: writeToParcel and
 * the Parcel constructor move all twelve fields in one fixed order, cart quantity and checked
 * included, so a book keeps its cart state when handed between screens. diffCallback returns a new
 * BookDifferCallback on each call.
 */
package com.lanrozo.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lanrozo.adapter.BookDifferCallback;

import java.util.List;

import unnamed.BookConverters;

/**
 * A book of the shop, as the book list sends it; the same row is kept in the shopping cart (table
 * Book), where quantity and checked are the cart's own. Prices are in fen.
 */
@Entity(tableName = "Book")
@TypeConverters(BookConverters.class)
public class Book implements Parcelable {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String title;
    private String subtitle;
    private String author;
    private String cover;
    private List<String> images;
    private List<BookImageDesc> imageDesc;
    private int price;
    private int buyCount;
    private int saleNum;
    // 购物车中的数量与勾选
    private int quantity = 1;
    /**
     * Together with quantity's default of 1, a Book made with the no-arg constructor starts as one
     * copy that is checked.
     */
    private boolean checked = true;

    public Book() {
    }

    /**
     * Reads in exactly the order of writeToParcel; images comes back as an ArrayList, and a list
     * written as null reads back as null.
     */
    protected Book(Parcel in) {
        id = in.readString();
        title = in.readString();
        subtitle = in.readString();
        author = in.readString();
        cover = in.readString();
        images = in.createStringArrayList();
        imageDesc = in.createTypedArrayList(BookImageDesc.CREATOR);
        price = in.readInt();
        buyCount = in.readInt();
        saleNum = in.readInt();
        quantity = in.readInt();
        // checked travels as one byte, 1 for true and 0 for false.
        checked = in.readByte() != 0;
    }

    public static BookDifferCallback diffCallback() {
        return new BookDifferCallback();
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<BookImageDesc> getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(List<BookImageDesc> imageDesc) {
        this.imageDesc = imageDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeStringList(images);
        // Written as a typed list so the constructor can rebuild each entry through
        // BookImageDesc.CREATOR.
        dest.writeTypedList(imageDesc);
        dest.writeInt(price);
        dest.writeInt(buyCount);
        dest.writeInt(saleNum);
        // quantity and checked are written last and read last; moving either breaks parcels passed
        // between screens.
        dest.writeInt(quantity);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };
}
