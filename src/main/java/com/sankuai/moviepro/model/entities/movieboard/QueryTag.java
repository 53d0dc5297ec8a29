/*
 * Filter tags for a library query: the movieTabVO and shortTvTabVO tabs, a filings tab, the ip and
 * ipTab label groups and a list of labels. Only movieTabVO, labelVOList, ipTab and ip are in the
 * parcel format, written and read in that order, so shortTvTabVO and filingTab come back null from
 * a Parcel.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class QueryTag implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieTabVO movieTabVO;

    public MovieTabVO shortTvTabVO;

    public FilingsTab filingTab;

    public LibraryLabelList ip;

    public LibraryLabelList ipTab;

    public List<LibraryLabelList> labelVOList;

    public QueryTag(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 4708565)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 4708565);
            return;
        }
        // Reads must follow writeToParcel's order exactly: tab, label list, ipTab, then ip.
        // Reading ip before ipTab would swap the two groups.
        movieTabVO = in.readParcelable(MovieTabVO.class.getClassLoader());
        // A list written as null (size -1) is read back as null.
        labelVOList = in.createTypedArrayList(LibraryLabelList.CREATOR);
        ipTab = in.readParcelable(LibraryLabelList.class.getClassLoader());
        ip = in.readParcelable(LibraryLabelList.class.getClassLoader());
    }

    /**
     * 这里写入你想保存的数据到 dest 中, 反序列化的时候会根据写入顺序
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 16006183)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 16006183);
            return;
        }
        // writeParcelable stores the class name and contents, or a null marker, so a null tab or
        // group round-trips as null.
        dest.writeParcelable(movieTabVO, flags);
        dest.writeTypedList(labelVOList);
        // ipTab goes before ip here and in the constructor; the declared field order differs, but
        // only this sequence matters.
        dest.writeParcelable(ipTab, flags);
        dest.writeParcelable(ip, flags);
    }

    public static final Parcelable.Creator<QueryTag> CREATOR = new Parcelable.Creator<QueryTag>() {
        @Override
        public QueryTag createFromParcel(Parcel in) {
            return new QueryTag(in);
        }

        @Override
        public QueryTag[] newArray(int size) {
            return new QueryTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
