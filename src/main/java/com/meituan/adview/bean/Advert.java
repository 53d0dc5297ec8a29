/*
 * Holds one advertisement: identity, schedule, display and image data. genContent() fills the
 * content map from a JSON object, and type decides which keys it copies. The constructor starts
 * the name, title, app, image URL and description strings as "" and content as an empty HashMap.
 * Other object fields, such as standIdList and imageUrl, start as null.
 */
package com.meituan.adview.bean;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Advert {
    /**
     * Methods that begin with PatchProxy.isSupport first check this redirect. When one is present,
     * the call goes to PatchProxy.accessDispatch instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private long id;
    private int type;
    private String app;
    private String imgUrl;
    private String typeDesc;
    private int level;
    private int newUser;
    private long startTime;
    private long endTime;
    private int closable;
    /**
     * Not set by the constructor, so it stays null until setStandIdList is called.
     */
    private List<Integer> standIdList;
    private String commonTitle;

    //这个TYPE决定content的内容
    private Map<String, String> content;

    /**
     * Being transient, the bitmap is skipped by Java serialization and by Gson's default rules.
     * Only the in-memory object keeps it.
     */
    private transient Bitmap image;//未持久化的图片
    /**
     * Separate from imgUrl and starts as null, not "".
     */
    private String imageUrl;//图片URL

    public Advert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d4f2c9194c98a548958f218bd4511e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d4f2c9194c98a548958f218bd4511e7", new Class[0], Void.TYPE);
            return;
        }
        this.name = "";
        this.commonTitle = "";
        this.app = "";
        this.imgUrl = "";
        this.typeDesc = "";
        // genContent() writes into this map, so it must exist before genContent() is called.
        this.content = new HashMap();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getClosable() {
        return closable;
    }

    public void setClosable(int closable) {
        this.closable = closable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // The long is boxed because PatchProxy takes its arguments as an Object array.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "95e1e8f44b00e0380f66857c31fa751c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "95e1e8f44b00e0380f66857c31fa751c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, "8442384b3218c64319f85b06d8b90487", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, "8442384b3218c64319f85b06d8b90487", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.startTime = startTime;
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "828d0010aa669c17f8cae9a1724f4139", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, "828d0010aa669c17f8cae9a1724f4139", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.endTime = endTime;
        }
    }

    public Map<String, String> getContent() {
        return content;
    }

    /**
     * Replaces the map genContent() writes into. If null is set here, a later genContent() throws
     * inside its try, which catches it and returns false.
     */
    public void setContent(Map<String, String> content) {
        this.content = content;
    }

    public List<Integer> getStandIdList() {
        return standIdList;
    }

    public void setStandIdList(List<Integer> standIdList) {
        this.standIdList = standIdList;
    }

    public Bitmap getImage() {
        return image;
    }


    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * Copies type-specific string fields from contentObject into content under the same key names,
     * and returns false if any copy fails.
     */
    public boolean genContent(JSONObject contentObject) {
        if (PatchProxy.isSupport(new Object[]{contentObject}, this, changeQuickRedirect, false, "aae8d0c4ece6b3f098872d13b6f887b7", 4611686018427387904L, new Class[]{JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{contentObject}, this, changeQuickRedirect, false, "aae8d0c4ece6b3f098872d13b6f887b7", new Class[]{JSONObject.class}, Boolean.TYPE)).booleanValue();
        }
        // getString throws JSONException when a key is missing. Keys copied before the failure
        // stay in content. For example, type 6 with "tel" but no "msg" stores tel and then returns
        // false. A null contentObject also ends here as false.
        try {
            // A type with no case here, such as 1, copies nothing and still returns true.
            switch (type) {
                case 2:
                    content.put("title", contentObject.getString("title"));
                    content.put("url", contentObject.getString("url"));
                    break;
                case 3:
                    content.put("url", contentObject.getString("url"));
                    break;
                case 4:
                    content.put("url1", contentObject.getString("url1"));
                    content.put("url2", contentObject.getString("url2"));
                    break;
                case 5:
                    content.put("tel", contentObject.getString("tel"));
                    break;
                case 6:
                    content.put("tel", contentObject.getString("tel"));
                    content.put("msg", contentObject.getString("msg"));
                    break;
                case 7:
                    content.put("subject", contentObject.getString("subject"));
                    content.put("text", contentObject.getString("text"));
                    content.put("to", contentObject.getString("to"));
                    break;
                case 8:
                    content.put("lng", contentObject.getString("lng"));
                    content.put("lat", contentObject.getString("lat"));
                    break;
                // Types 9 and 10 fall through to the same pair of keys, url and pkg.
                case 9:
                case 10:
                    content.put("url", contentObject.getString("url"));
                    content.put("pkg", contentObject.getString("pkg"));
                    break;
                // The last case needs no break because the switch ends after it.
                case 11:
                    content.put("url", contentObject.getString("url"));
                    content.put("bigImgUrl", contentObject.getString("bigImgUrl"));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getCommonTitle() {
        return commonTitle;
    }

    public void setCommonTitle(String commonTitle) {
        this.commonTitle = commonTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
