/*
 * Parcelable entry with a name, links, images and flags, built either by two four-argument
 * constructors that mark it as a default entry or from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because Parcel reads values back by position and has
 * no field names. Each MovieHeaderBoxText constructor and writeToParcel first asks
 * PatchProxy.isSupport and, when it returns true, passes the call to PatchProxy.accessDispatch and
 * skips its own body.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@ParseNodePath
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class MovieHeaderBoxText implements Parcelable {
    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public String schemeUrl;
    public String imgUrl;
    public int id;
    public boolean newButton;
    /**
     * subscriptButton is not written to the parcel, so a copy made through CREATOR holds false.
     */
    public boolean subscriptButton;

    /**
     * None of the fields from here down, and none of subscript, vajraImgUrl or vajraRule, is
     * parceled, except drawableId, enName and isDefault; the others come back as 0, false or null
     * after a parcel round trip.
     */
    public int vajraGifId;
    public String vajraGifUrl;
    public int vajraIsGif;
    public int changeRule;
    public int drawableId;
    public String enName;
    /**
     * Set only by the constructor that takes a Class, and never parceled, so it is null in a copy
     * made through CREATOR.
     */
    public Class jumpClass;
    /**
     * True only for objects built by the two four-argument constructors; the no-argument
     * constructor leaves it false, and the parcel carries its value across.
     */
    public boolean isDefault;

    public Subscript subscript;
    public String vajraImgUrl;
    public VajraRule vajraRule;

    public MovieHeaderBoxText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5265001)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5265001);
            return;
        }
        this.isDefault = false;
    }

    /**
     * Writes name, schemeUrl, imgUrl, id, newButton, enName, drawableId and isDefault in that
     * order; the Parcel constructor reads them back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 4852361)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 4852361);
            return;
        }
        dest.writeString(this.name);
        dest.writeString(this.schemeUrl);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.id);
        // Booleans go out as one byte, 1 or 0, and are read back with != 0.
        dest.writeByte((byte) (newButton ? 1 : 0));
        dest.writeString(this.enName);
        dest.writeInt(this.drawableId);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }


    /**
     * Builds a default entry that opens jumpClass; schemeUrl, imgUrl and id stay at null or 0.
     */
    public MovieHeaderBoxText(String name, String enName, int drawableId, Class jumpClass) {
        if (PatchProxy.isSupport(new Object[]{name, enName, new Integer(drawableId), jumpClass}, this, changeQuickRedirect, 9560148)) {
            PatchProxy.accessDispatch(new Object[]{name, enName, new Integer(drawableId), jumpClass}, this, changeQuickRedirect, 9560148);
            return;
        }
        this.name = name;
        this.enName = enName;
        this.drawableId = drawableId;
        this.jumpClass = jumpClass;
        this.isDefault = true;
        this.newButton = false;
    }

    /**
     * Same as the Class variant, but keeps a schemeUrl and leaves jumpClass null.
     */
    public MovieHeaderBoxText(String name, String enName, int drawableId, String schemeUrl) {
        if (PatchProxy.isSupport(new Object[]{name, enName, new Integer(drawableId), schemeUrl}, this, changeQuickRedirect, 3723016)) {
            PatchProxy.accessDispatch(new Object[]{name, enName, new Integer(drawableId), schemeUrl}, this, changeQuickRedirect, 3723016);
            return;
        }
        this.name = name;
        this.enName = enName;
        this.drawableId = drawableId;
        this.schemeUrl = schemeUrl;
        this.isDefault = true;
        this.newButton = false;
    }

    /**
     * isDefault is set to false first, then replaced by the last byte read, so the parceled value
     * wins.
     */
    public MovieHeaderBoxText(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 15306844)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 15306844);
            return;
        }
        this.isDefault = false;
        this.name = in.readString();
        this.schemeUrl = in.readString();
        this.imgUrl = in.readString();
        this.id = in.readInt();
        this.newButton = in.readByte() != 0;
        this.enName = in.readString();
        this.drawableId = in.readInt();
        this.isDefault = in.readByte() != 0;
    }

    /**
     * Rebuilds entries through the Parcel constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<MovieHeaderBoxText> CREATOR = new Creator<MovieHeaderBoxText>() {
        @Override
        public MovieHeaderBoxText createFromParcel(Parcel in) {
            return new MovieHeaderBoxText(in);
        }

        @Override
        public MovieHeaderBoxText[] newArray(int size) {
            return new MovieHeaderBoxText[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing MovieHeaderBoxText, for example
     * outer.new Subscript().
     */
    public class Subscript {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String imgGifUrl;
        public int isGif;
        public int cancelRule;
        public int subscriptId;
        public VajraRule ruleDetail;

        /**
         * The enclosing MovieHeaderBoxText.this is the only argument handed to PatchProxy here.
         */
        public Subscript() {
            if (PatchProxy.isSupport(new Object[]{MovieHeaderBoxText.this}, this, changeQuickRedirect, 16053563)) {
                PatchProxy.accessDispatch(new Object[]{MovieHeaderBoxText.this}, this, changeQuickRedirect, 16053563);

            }
        }
    }

    /**
     * Also a non-static inner class, holding begin and end times as strings and an int second
     * count.
     */
    public class VajraRule {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String beginTime;
        public String endTime;
        public int second;

    }
}
