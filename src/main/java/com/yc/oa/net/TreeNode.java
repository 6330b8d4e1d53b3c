/*
 * Models the directory as a recursive tree that can be passed between screens. The Parcel
 * constructor and writeToParcel handle the five strings in the same order and then the children
 * list, which is written and read again through CREATOR. Parceling one node therefore carries its
 * whole subtree along.
 */
package com.yc.oa.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A node of the company directory: a department with children, or a user when children is null
 * or empty. sex "1" is male.
 */
public class TreeNode implements Parcelable {
    private String id;
    private String name;
    private String sex;
    private String levelName;
    private String avatar;
    private List<TreeNode> children;

    protected TreeNode(Parcel in) {
        id = in.readString();
        name = in.readString();
        sex = in.readString();
        levelName = in.readString();
        avatar = in.readString();
        // Reads back what writeTypedList stored, calling CREATOR once for each child, and so on
        // down the tree. A null list is written as a length of -1 and comes back as null, so a
        // user leaf stays a leaf after crossing screens.
        children = in.createTypedArrayList(CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(levelName);
        dest.writeString(avatar);
        // Must stay the last write, because the constructor reads the children after the five
        // strings.
        dest.writeTypedList(children);
    }

    public static final Creator<TreeNode> CREATOR = new Creator<TreeNode>() {
        @Override
        public TreeNode createFromParcel(Parcel in) {
            return new TreeNode(in);
        }

        @Override
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    };
}
