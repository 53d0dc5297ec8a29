/*
 * Contact and location details of one project, filled in at once by the eight-argument
 * constructor.
 */
package com.sankuai.moviepro.model.entities.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ProjectContact {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 项目ID
    public long projectId;
    // 项目拍摄城市
    public String city;
    // 项目拍摄详细地址
    public String address;
    // 联系人职位
    public String contactPosition;
    // 项目联系人
    public String contactName;
    // 联系人手机号
    public String contactPhone;
    // 联系人微信号
    public String contactWeChat;
    // 联系人邮箱
    public String contactEmail;

    /**
     * Arguments map to fields in declaration order. Seven of them are Strings, so swapping two
     * still compiles and silently stores values in the wrong fields. No argument is checked, so
     * null or empty values are kept as given.
     */
    public ProjectContact(long projectId, String city, String address, String contactPosition, String contactName, String contactPhone, String contactWeChat, String contactEmail) {
        if (!(PatchProxy.isSupport(new Object[]{projectId, city, address, contactPosition, contactName, contactPhone, contactWeChat, contactEmail}, this, changeQuickRedirect, 3616065))) {
            this.projectId = projectId;
            this.city = city;
            this.address = address;
            this.contactPosition = contactPosition;
            this.contactName = contactName;
            this.contactPhone = contactPhone;
            this.contactWeChat = contactWeChat;
            this.contactEmail = contactEmail;
        } else {
            // With a patch installed, this body does not assign the fields.
            PatchProxy.accessDispatch(new Object[]{projectId, city, address, contactPosition, contactName, contactPhone, contactWeChat, contactEmail}, this, changeQuickRedirect, 3616065);
        }
    }

}
