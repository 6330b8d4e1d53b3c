/*
 * A user who can be picked as an event participant, with a UI selection flag. The class is both
 * Serializable and Parcelable. The Parcel form writes five fields in a fixed order, and the
 * protected constructor reads them back in that same order, so adding a field means changing both
 * in step. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.yc.oa.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Partner implements Serializable, Parcelable {
    private String accountId;
    private String avatar;
    private String email;
    private String userName;

    /**
     * The selection state; it travels with the object in both serialized forms.
     */
    private boolean selected;

    /**
     * The only declared constructor, so no implicit no-argument one exists. Reads must follow
     * writeToParcel's order exactly, or fields shift into each other.
     */
    protected Partner(Parcel in) {
        accountId = in.readString();
        avatar = in.readString();
        email = in.readString();
        userName = in.readString();
        // The flag is stored as one byte, with any non-zero value read as true.
        selected = in.readByte() != 0;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(avatar);
        dest.writeString(email);
        dest.writeString(userName);
        // Written as 1 or 0 to match the byte read in the constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR; newArray supports unparcelling arrays of Partner.
     */
    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };
}
