/*
 * Goods record that Android can pass between components by flattening it into a Parcel.
 * writeToParcel writes the eighteen fields in one fixed sequence: five strings, then ints and
 * doubles interleaved, then url. The Parcel constructor reads them back in exactly that sequence,
 * and CREATOR invokes it when the platform rebuilds an instance. Apart from that, every field is a
 * plain getter and setter property with no validation, so counts, stock and prices hold whatever
 * the caller sets, including negatives.
 */
package com.willy.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopGoodsInfo implements Parcelable {

    private String goodsid;
    private String goodsname;
    private String goodsimg;
    private String goodsDesc;
    private String goodsTypeName;
    private int typeid;
    private double commission;
    private int count;
    private int number;
    private int selectorCount;
    private int goodsstock;
    private double vipprice;
    private double marketprice;
    private int integralPrice;
    private int totlaIntegralPrice;
    private double goodsTotlaMoney;
    private int payType;
    private String url;

    public ShopGoodsInfo() {
    }

    /**
     * Rebuilds an instance from a Parcel by reading values in the same order writeToParcel wrote
     * them. Parcel data carries no field names, so reading a double where an int was written, or
     * skipping one, shifts every later field and yields wrong values. Adding a field means adding
     * it at the same position here and in writeToParcel.
     */
    protected ShopGoodsInfo(Parcel in) {
        goodsid = in.readString();
        goodsname = in.readString();
        goodsimg = in.readString();
        goodsDesc = in.readString();
        goodsTypeName = in.readString();
        // Primitive reads begin here; the string reads above return null wherever a null string
        // was written.
        typeid = in.readInt();
        commission = in.readDouble();
        count = in.readInt();
        number = in.readInt();
        selectorCount = in.readInt();
        goodsstock = in.readInt();
        vipprice = in.readDouble();
        marketprice = in.readDouble();
        integralPrice = in.readInt();
        totlaIntegralPrice = in.readInt();
        goodsTotlaMoney = in.readDouble();
        payType = in.readInt();
        url = in.readString();
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSelectorCount() {
        return selectorCount;
    }

    public void setSelectorCount(int selectorCount) {
        this.selectorCount = selectorCount;
    }

    public int getGoodsstock() {
        return goodsstock;
    }

    public void setGoodsstock(int goodsstock) {
        this.goodsstock = goodsstock;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public int getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(int integralPrice) {
        this.integralPrice = integralPrice;
    }

    public int getTotlaIntegralPrice() {
        return totlaIntegralPrice;
    }

    public void setTotlaIntegralPrice(int totlaIntegralPrice) {
        this.totlaIntegralPrice = totlaIntegralPrice;
    }

    public double getGoodsTotlaMoney() {
        return goodsTotlaMoney;
    }

    public void setGoodsTotlaMoney(double goodsTotlaMoney) {
        this.goodsTotlaMoney = goodsTotlaMoney;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eighteen fields in the order the Parcel constructor reads them, and flags is not
     * consulted. Strings may be null, since writeString accepts null and readString gives it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsid);
        dest.writeString(goodsname);
        dest.writeString(goodsimg);
        dest.writeString(goodsDesc);
        dest.writeString(goodsTypeName);
        dest.writeInt(typeid);
        dest.writeDouble(commission);
        dest.writeInt(count);
        dest.writeInt(number);
        dest.writeInt(selectorCount);
        dest.writeInt(goodsstock);
        dest.writeDouble(vipprice);
        dest.writeDouble(marketprice);
        dest.writeInt(integralPrice);
        dest.writeInt(totlaIntegralPrice);
        dest.writeDouble(goodsTotlaMoney);
        dest.writeInt(payType);
        dest.writeString(url);
    }

    /**
     * The Android framework looks up this factory by the exact name CREATOR to recreate
     * ShopGoodsInfo objects and arrays from a Parcel, so renaming it or making it non-static
     * breaks unparceling.
     */
    public static final Creator<ShopGoodsInfo> CREATOR = new Creator<ShopGoodsInfo>() {
        @Override
        public ShopGoodsInfo createFromParcel(Parcel in) {
            return new ShopGoodsInfo(in);
        }

        @Override
        public ShopGoodsInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills.
            return new ShopGoodsInfo[size];
        }
    };
}
