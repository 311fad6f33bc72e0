package com.mivivio.express.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A saved account of the multi-account list: the credentials it signs in with, and the name and
 * picture the server gave for it when it was added.
 */
@Entity(tableName = "multi_login")
public class MultiLogin {

    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "username")
    private String username;

    @ColumnInfo(name = "password")
    private String password;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "image_url")
    private String imageUrl;

    /** When the account was added, in milliseconds since the epoch. */
    @ColumnInfo(name = "added_at")
    private long addedAt;

    public MultiLogin(int id, String username, String password, String name, String imageUrl, long addedAt) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.name = name;
        this.imageUrl = imageUrl;
        this.addedAt = addedAt;
    }

    @Ignore
    public MultiLogin(String username, String password, String name, String imageUrl, Date addedAt) {
        this(0, username, password, name, imageUrl, addedAt.getTime());
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getAddedAt() {
        return addedAt;
    }

    @NonNull
    @Override
    public String toString() {
        return "MultiLogin{id=" + id + ", username='" + username + "', name='" + name + "'}";
    }
}
