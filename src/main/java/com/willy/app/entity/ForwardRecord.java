/*
 * Holds an amount with a status and a status name, and implements Android Parcelable so it can be
 * put into an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: amount, status, then statusName.
 */
package com.willy.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ForwardRecord implements Parcelable {

    private double amount;
    private String status;
    private String statusName;

    public ForwardRecord() {
    }

    public ForwardRecord(double amount, String status, String statusName) {
        this.amount = amount;
        this.status = status;
        this.statusName = statusName;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so swapping two reads would mix up status
     * and statusName or misread the double.
     */
    protected ForwardRecord(Parcel in) {
        amount = in.readDouble();
        status = in.readString();
        statusName = in.readString();
    }

    public double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount);
        dest.writeString(status);
        dest.writeString(statusName);
    }

    /**
     * CREATOR is the static field that Parcelable looks up to rebuild instances, and it delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<ForwardRecord> CREATOR = new Creator<ForwardRecord>() {
        @Override
        public ForwardRecord createFromParcel(Parcel in) {
            return new ForwardRecord(in);
        }

        @Override
        public ForwardRecord[] newArray(int size) {
            return new ForwardRecord[size];
        }
    };
}
